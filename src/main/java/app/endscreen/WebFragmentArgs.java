/*
 * Carries one required string, postUrl, between a Bundle and a map-backed object. fromBundle
 * rejects a missing or null postUrl. equals, hashCode and toString all read it through getPostUrl.
 */
package app.endscreen;

import android.os.Bundle;

import java.util.HashMap;

public class WebFragmentArgs {
    /**
     * Map from argument name to value; only postUrl is read from it.
     */
    public final HashMap values = new HashMap();

    public WebFragmentArgs() {
    }

    public static WebFragmentArgs fromBundle(Bundle bundle) {
        WebFragmentArgs webFragmentArgs = new WebFragmentArgs();
        // Sets this class's loader on the bundle before reading, as EndFragmentArgs does.
        bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("postUrl")) {
            String string = bundle.getString("postUrl");
            // Unlike the required titles in EndFragmentArgs, a postUrl that is present but null is
            // rejected too, so every object from fromBundle holds a non-null URL.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"postUrl\" is marked as non-null but was passed a null value.");
            }
            webFragmentArgs.values.put("postUrl", string);
        } else {
            throw new IllegalArgumentException("Required argument \"postUrl\" is missing and does not have an android:defaultValue");
        }
        return webFragmentArgs;
    }

    public String getPostUrl() {
        return (String) this.values.get("postUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && WebFragmentArgs.class == obj.getClass()) {
            WebFragmentArgs webFragmentArgs = (WebFragmentArgs) obj;
            if (this.values.containsKey("postUrl") != webFragmentArgs.values.containsKey("postUrl")) {
                return false;
            }
            // Null matches only null; otherwise String.equals decides.
            return getPostUrl() == null ? webFragmentArgs.getPostUrl() == null : getPostUrl().equals(webFragmentArgs.getPostUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Adds 31 to the URL's hash, so a null URL hashes to 31.
        return (getPostUrl() != null ? getPostUrl().hashCode() : 0) + 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WebFragmentArgs{postUrl=");
        sb.append(getPostUrl());
        sb.append("}");
        return sb.toString();
    }

    // the marker parameter is unused; it only sets this constructor apart
    public WebFragmentArgs(HashMap hashMap, WebFragmentArgsMarker marker) {
        // Copies the given map with putAll without checking for postUrl, so on this path
        // getPostUrl can return null.
        this.values.putAll(hashMap);
    }
}
