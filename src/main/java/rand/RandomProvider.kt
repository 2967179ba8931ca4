/*
 * Backs the JavaRandom overrides with the calling thread's ThreadLocalRandom, so each thread draws
 * from its own generator.
 */
package rand

import app.random.JavaRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : JavaRandom() {
    override fun nextIntInRange(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
