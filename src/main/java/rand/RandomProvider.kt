package rand

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : ed.a_2() {
    /**
     * ThreadLocalRandom.nextInt returns origin up to bound minus one and throws if origin is not
     * below bound.
     */
    override fun d(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun e(): Random {
        return ThreadLocalRandom.current()
    }
}
