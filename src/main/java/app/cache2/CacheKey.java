/*
 * Holds shape groups, a weight, a name, a key and a separator char; its hash comes only from the
 * separator, key and name, so items and weight never affect it.
 */
package app.cache2;

import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;
import app.hashing.StringHasher;

public class CacheKey {
    public final List<ShapeGroup> items;
    public final double weight;
    public final String name;
    public final String key;
    public final char separator;

    public CacheKey(List<ShapeGroup> options,char separator,double size,double weight,String name,String key) {
        this.items = options;
        this.separator = separator;
        this.weight =weight;
        this.name = name;
        this.key = key;
    }

    /**
     * The char is widened to int before multiplying, so ':' (58) gives a seed of 1798; the name's
     * String hash is then added, and a null name throws NullPointerException.
     */
    public static int computeHash(char c,String key,String name){
        int hash = StringHasher.hash(key,(c + 0) * 31,31);
        return name.hashCode() + hash;
    }

    @Override
    public int hashCode(){
        return computeHash(separator,key,name);
    }
}
