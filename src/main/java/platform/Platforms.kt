package platform

import app.random.RandomSource
import rand.RandomProvider

/**
 * Supplies the platform's implementations; the default random source draws from ThreadLocalRandom.
 */
class Platforms {
    fun defaultRandom(): RandomSource = RandomProvider()

    companion object {
        val current = Platforms()
    }
}
