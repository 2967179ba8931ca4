package app.random

import platform.Platforms

import java.io.Serializable

/**
 * Minimal random number source: subclasses supply the raw values and [nextIntInRange] is built on top of them.
 */
abstract class RandomSource {
	abstract fun nextBits(bitCount: Int): Int

	/** Should return a random number that is uniformly distributed over all Int values */
	abstract fun nextInt(): Int

	/** Should return a random number that is uniformly distributed in `[0, until)` */
	abstract fun nextInt(until: Int): Int

	/** Should return a random number that is uniformly distributed in `[from, until)` */
	open fun nextIntInRange(from: Int, until: Int): Int {
		require(until > from) { "Random range is empty: [$from, $until)." }
		val n = until - from

		// A non-positive n means until - from overflowed. For example, from = -10 and until =
		// Int.MAX_VALUE gives such an n, so full-range Ints are drawn until one falls in range.
		if (n <= 0 && n != Int.MIN_VALUE) {
			var r: Int
			do {
				r = nextInt()
			} while (r < from || r >= until)
			return r
		}

		val r = when {
			// Powers of two, including Int.MIN_VALUE as a span of 2^31, take exact bits. For n =
			// 8, 31 - 28 = 3 bits.
			n and -n == n -> nextBits(31 - n.countLeadingZeroBits())
			else -> {
				var v: Int
				do {
					// The shift gives a non-negative 31-bit value.
					val bits = nextInt().ushr(1)
					v = bits % n
				} while (bits - v + (n - 1) < 0)
				v
			}
		}

		return from + r
	}

	/** Shared instance that delegates to the platform's random source; serializes as [Default]. */
	companion object DefaultRandom : RandomSource(), Serializable {
		@JvmField
		val PLATFORM: RandomSource = Platforms.current.defaultRandom()

		object Default : Serializable {
			private const val serialVersionUID = 0L

			// Deserialization resolves back to the single DefaultRandom.
			private fun readResolve(): Any = DefaultRandom
		}

		/**
		 * DefaultRandom serializes as Default.
		 */
		private fun writeReplace(): Any = Default

		override fun nextBits(bitCount: Int) = PLATFORM.nextBits(bitCount)

		override fun nextInt() = PLATFORM.nextInt()

		override fun nextInt(until: Int) = PLATFORM.nextInt(until)

		override fun nextIntInRange(from: Int, until: Int) = PLATFORM.nextIntInRange(from, until)
	}
}
