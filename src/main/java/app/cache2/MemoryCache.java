/*
 * One shared LRU store of compositions by string key; with LruCache's default entry size of one,
 * it keeps at most 20.
 */
package app.cache2;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public class MemoryCache {
    public static final MemoryCache instance = new MemoryCache();
    public final LruCache<String,LottieComposition> cache = new LruCache<>(20);

    public void put(String key,LottieComposition value){
        // A null key is dropped silently, since LruCache rejects null keys.
        if (key==null){
            return;
        }
        cache.put(key,value);
    }
}
