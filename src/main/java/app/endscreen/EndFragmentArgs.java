/*
 * Holds the arguments of an end screen in a map keyed by name, and moves them to and from an
 * Android Bundle. fromBundle reads six keys. It rejects a missing displayTitle or hintTitle and
 * fills fallbacks ("Junk Clean", -1, -1, false) for the other four. toBundle writes the same keys
 * with the same fallbacks. The nested Builder fills its own map through setters and hands it to
 * the two-argument constructor, which copies it. The typed getters, equals, hashCode and toString
 * all read that one map.
 */
package app.endscreen;

import android.os.Bundle;

import java.util.HashMap;

public class EndFragmentArgs {
    /**
     * Map from argument name to boxed value. The getters cast on read, so each key must hold the
     * type its getter expects. The int and boolean getters unbox, so their keys must be present.
     */
    public final HashMap values = new HashMap();

    public EndFragmentArgs() {
    }

    /**
     * Throws IllegalArgumentException when displayTitle or hintTitle is absent, or when backTitle
     * is present but null. For the two required titles only the key's presence is checked, so
     * either may still hold null.
     */
    public static EndFragmentArgs fromBundle(Bundle bundle) {
        EndFragmentArgs endFragmentArgs = new EndFragmentArgs();
        // The loader is set before any read, so any unparcelling of the bundle uses this class's
        // loader.
        bundle.setClassLoader(EndFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("backTitle")) {
            String string = bundle.getString("backTitle");
            // A key that maps to null is rejected here. An absent key instead falls through to the
            // default below.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"backTitle\" is marked as non-null but was passed a null value.");
            }
            endFragmentArgs.values.put("backTitle", string);
        } else {
            // Used when the caller never supplied backTitle. toBundle writes the same fallback, so
            // a missing backTitle reads as "Junk Clean" both ways.
            endFragmentArgs.values.put("backTitle", "Junk Clean");
        }
        if (bundle.containsKey("displayTitle")) {
            String string2 = bundle.getString("displayTitle");
            // Stored as read, null included; only a missing key is an error.
            endFragmentArgs.values.put("displayTitle", string2);
        } else {
            throw new IllegalArgumentException("Required argument \"displayTitle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hintTitle")) {
            String string3 = bundle.getString("hintTitle");
            endFragmentArgs.values.put("hintTitle", string3);
        } else {
            throw new IllegalArgumentException("Required argument \"hintTitle\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("iconRes")) {
            int i = bundle.getInt("iconRes");
            endFragmentArgs.values.put("iconRes", i);
        } else {
            // -1 is the fallback for both int fields when their key is absent, and toBundle
            // substitutes the same -1.
            endFragmentArgs.values.put("iconRes", -1);
        }
        if (bundle.containsKey("pageBackground")) {
            int i2 = bundle.getInt("pageBackground");
            endFragmentArgs.values.put("pageBackground", i2);
        } else {
            endFragmentArgs.values.put("pageBackground", -1);
        }
        if (bundle.containsKey("isFromPostConnect")) {
            boolean z = bundle.getBoolean("isFromPostConnect");
            endFragmentArgs.values.put("isFromPostConnect", z);
        } else {
            // Boolean.FALSE keeps the stored value a Boolean, which isFromPostConnect casts and
            // unboxes.
            endFragmentArgs.values.put("isFromPostConnect", Boolean.FALSE);
        }
        return endFragmentArgs;
    }

    public String getBackTitle() {
        return (String) this.values.get("backTitle");
    }

    public String getDisplayTitle() {
        return (String) this.values.get("displayTitle");
    }

    public String getHintTitle() {
        return (String) this.values.get("hintTitle");
    }

    /**
     * Precondition: the map must contain iconRes, because the stored Integer is unboxed.
     */
    public int getIconRes() {
        return ((Integer) this.values.get("iconRes")).intValue();
    }

    public boolean isFromPostConnect() {
        return ((Boolean) this.values.get("isFromPostConnect")).booleanValue();
    }

    /**
     * Equal only when, for each of the six keys, both maps agree on whether the key is present and
     * the getters return equal values. Strings are compared with equals, and null matches only
     * null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && EndFragmentArgs.class == obj.getClass()) {
            EndFragmentArgs endFragmentArgs = (EndFragmentArgs) obj;
            // Presence is checked apart from value, so a backTitle key that holds null differs
            // from having no backTitle key, although both getters return null.
            if (this.values.containsKey("backTitle") != endFragmentArgs.values.containsKey("backTitle")) {
                return false;
            }
            if (getBackTitle() == null ? endFragmentArgs.getBackTitle() != null : !getBackTitle().equals(endFragmentArgs.getBackTitle())) {
                return false;
            }
            if (this.values.containsKey("displayTitle") != endFragmentArgs.values.containsKey("displayTitle")) {
                return false;
            }
            if (getDisplayTitle() == null ? endFragmentArgs.getDisplayTitle() != null : !getDisplayTitle().equals(endFragmentArgs.getDisplayTitle())) {
                return false;
            }
            if (this.values.containsKey("hintTitle") != endFragmentArgs.values.containsKey("hintTitle")) {
                return false;
            }
            if (getHintTitle() == null ? endFragmentArgs.getHintTitle() != null : !getHintTitle().equals(endFragmentArgs.getHintTitle())) {
                return false;
            }
            // The three primitive fields are compared in one chain that stops at the first
            // difference. Each getter unboxes, so both maps need these keys by this point.
            if (this.values.containsKey("iconRes") != endFragmentArgs.values.containsKey("iconRes") || getIconRes() != endFragmentArgs.getIconRes() || this.values.containsKey("pageBackground") != endFragmentArgs.values.containsKey("pageBackground") || getPageBackground() != endFragmentArgs.getPageBackground() || this.values.containsKey("isFromPostConnect") != endFragmentArgs.values.containsKey("isFromPostConnect") || isFromPostConnect() != endFragmentArgs.isFromPostConnect()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * No Builder setter writes pageBackground, so this key exists only after fromBundle or the map
     * constructor is given it.
     */
    public int getPageBackground() {
        return ((Integer) this.values.get("pageBackground")).intValue();
    }

    /**
     * Writes the same keys back and substitutes the fromBundle fallbacks for backTitle, iconRes,
     * pageBackground and isFromPostConnect. displayTitle and hintTitle are written only when
     * present, so fromBundle on the result throws if either was never set. A stored null is
     * written as null and reads back as null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("backTitle")) {
            bundle.putString("backTitle", (String) this.values.get("backTitle"));
        } else {
            bundle.putString("backTitle", "Junk Clean");
        }
        if (this.values.containsKey("displayTitle")) {
            bundle.putString("displayTitle", (String) this.values.get("displayTitle"));
        }
        if (this.values.containsKey("hintTitle")) {
            bundle.putString("hintTitle", (String) this.values.get("hintTitle"));
        }
        if (this.values.containsKey("iconRes")) {
            bundle.putInt("iconRes", ((Integer) this.values.get("iconRes")).intValue());
        } else {
            bundle.putInt("iconRes", -1);
        }
        if (this.values.containsKey("pageBackground")) {
            bundle.putInt("pageBackground", ((Integer) this.values.get("pageBackground")).intValue());
        } else {
            bundle.putInt("pageBackground", -1);
        }
        if (this.values.containsKey("isFromPostConnect")) {
            bundle.putBoolean("isFromPostConnect", ((Boolean) this.values.get("isFromPostConnect")).booleanValue());
        } else {
            bundle.putBoolean("isFromPostConnect", false);
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        // Folds the six getter results with the multiplier 31 in int arithmetic, which wraps on
        // overflow; a null title counts as 0 and true as 1. With all titles null, iconRes -1,
        // pageBackground -1 and false, the running value goes 31, 961, 29791, 923521, 923520,
        // 28629120, 28629119, 887502689.
        return (((((((((((getBackTitle() != null ? getBackTitle().hashCode() : 0) + 31) * 31) + (getDisplayTitle() != null ? getDisplayTitle().hashCode() : 0)) * 31) + (getHintTitle() != null ? getHintTitle().hashCode() : 0)) * 31) + getIconRes()) * 31) + getPageBackground()) * 31) + (isFromPostConnect() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Calls the same getters, so it also unboxes the three primitive fields and needs their
        // keys present.
        StringBuilder sb = new StringBuilder("EndFragmentArgs{backTitle=");
        sb.append(getBackTitle());
        sb.append(", displayTitle=");
        sb.append(getDisplayTitle());
        sb.append(", hintTitle=");
        sb.append(getHintTitle());
        sb.append(", iconRes=");
        sb.append(getIconRes());
        sb.append(", pageBackground=");
        sb.append(getPageBackground());
        sb.append(", isFromPostConnect=");
        sb.append(isFromPostConnect());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Builds the arguments with setters; hintTitle starts empty, so it may be left out.
     */
    public static final class Builder {
        /**
         * Filled only by the constructors and setters; build passes it on to the copying
         * constructor.
         */
        private final HashMap values = new HashMap();

        public Builder() {
            // Seeds hintTitle with an empty string, so every built instance has that key even if
            // setHintTitle is never called. displayTitle gets no seed.
            this.values.put("hintTitle", "");
        }

        public Builder(String backTitle) {
            // Calls the no-argument constructor first, so the hintTitle seed is in place before
            // backTitle is added.
            this();
            this.values.put("backTitle", backTitle);
        }

        public Builder setBackTitle(String backTitle) {
            this.values.put("backTitle", backTitle);
            return this;
        }

        public Builder setDisplayTitle(String displayTitle) {
            this.values.put("displayTitle", displayTitle);
            return this;
        }

        public Builder setHintTitle(String hintTitle) {
            this.values.put("hintTitle", hintTitle);
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.values.put("iconRes", iconRes);
            return this;
        }

        public Builder setIsFromPostConnect(boolean isFromPostConnect) {
            this.values.put("isFromPostConnect", isFromPostConnect);
            return this;
        }

        public EndFragmentArgs build() {
            // The constructor copies the entries with putAll, so setter calls made after build()
            // leave the returned instance unchanged.
            return new EndFragmentArgs(this.values, null);
        }
    }

    // the marker parameter is unused; it only sets this constructor apart
    public EndFragmentArgs(HashMap hashMap, EndFragmentArgsMarker marker) {
        // Copies into the field's own map; the argument map is not kept.
        this.values.putAll(hashMap);
    }
}
