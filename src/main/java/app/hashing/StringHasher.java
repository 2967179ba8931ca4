package app.hashing;

public final class StringHasher {

    /**
     * Adds the string's hash to seed and multiplies the sum by mult.
     */
    public static int hash(String s, int seed, int mult) {
        return (seed + s.hashCode()) * mult;
    }
}
