package app.cache2;

import app.collection.BoundedCache;
import app.values.ResourceValue;

public class MemoryCache {
    public static final MemoryCache instance = new MemoryCache();
    public final BoundedCache<String,ResourceValue> cache = new BoundedCache<>(20);

    /**
     * Null keys are dropped without error. The shared cache is built with limit 20.
     */
    public void put(String key,ResourceValue value){
        if (key==null){
            return;
        }
        cache.put(key,value);
    }
}
