package app.random

import java.util.Random

/** [RandomSource] implementation delegating to a [java.util.Random]. */
abstract class JavaRandom : RandomSource() {
	/**
	 * All three methods draw from this instance.
	 */
	abstract fun getRandom(): Random

	// Takes the top bitCount bits of a random Int; yields 0 when bitCount is 0.
	override fun nextBits(bitCount: Int) = (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

	/**
	 * A shift by 32 acts as a shift by 0, hence the mask in nextBits.
	 */
	override fun nextInt() = getRandom().nextInt()

	override fun nextInt(until: Int) = getRandom().nextInt(until)
}
