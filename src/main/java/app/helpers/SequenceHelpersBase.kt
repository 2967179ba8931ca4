package app.helpers

/**
 * Root of the sequence helper classes; it adds no members.
 */
open class SequenceHelpersBase
