package app.types

/**
 * A source of values of type V.
 */
interface ValueSource<out V>

/**
 * Base of the holders a ParamProvider hands out.
 */
interface ParamBase
