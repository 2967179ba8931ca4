/*
 * Navigation arguments for the VPN fragment, holding one boolean, isAutoConnect, in a map. The
 * Builder fills its own map, and build copies it into a new instance. fromBundle and toBundle
 * convert to and from an Android Bundle, and both default the flag to false when it is absent.
 * Equality and hashing depend only on that one flag.
 */
package app.vpn;

import android.os.Bundle;

import java.util.HashMap;

public class VpnFragmentArgs {
    public final HashMap values = new HashMap();

    public VpnFragmentArgs() {
    }

    public VpnFragmentArgs(HashMap map) {
        values.putAll(map);
    }

    // the marker parameter is unused; it only sets this constructor apart
    public VpnFragmentArgs(HashMap map, Object marker) {
        this(map);
    }

    public static final class Builder {
        private final HashMap values = new HashMap();

        public Builder setIsAutoConnect(boolean isAutoConnect) {
            this.values.put("isAutoConnect", isAutoConnect);
            return this;
        }

        public VpnFragmentArgs build() {
            return new VpnFragmentArgs(this.values);
        }
    }

    public static VpnFragmentArgs fromBundle(Bundle bundle) {
        VpnFragmentArgs args = new VpnFragmentArgs();
        bundle.setClassLoader(VpnFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isAutoConnect")) {
            boolean z = bundle.getBoolean("isAutoConnect");
            args.values.put("isAutoConnect",z);
        } else {
            args.values.put("isAutoConnect",false);
        }
        return args;
    }

    /**
     * The stored value is unboxed, so the key must be present. fromBundle always sets it, but the
     * no-arg constructor, or a Builder never given the flag, leaves it out, and unboxing then
     * throws NullPointerException.
     */
    public boolean isAutoConnect(){
        return (Boolean)values.get("isAutoConnect");
    }

    public Bundle toBundle(){
        Bundle bundle = new Bundle();
        if (values.containsKey("isAutoConnect")){
            bundle.putBoolean("isAutoConnect",(Boolean)values.get("isAutoConnect"));
        }else {
            bundle.putBoolean("isAutoConnect",false);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        boolean res = false;
        if (this==o){
            res = true;
        }else {
            if (o==null || VpnFragmentArgs.class!=o.getClass()){
                res = false;
            }else {
                VpnFragmentArgs other = (VpnFragmentArgs)o;
                // Two instances differ when only one of them holds the key, before the values are
                // compared.
                if (values.containsKey("isAutoConnect")!=other.values.containsKey("isAutoConnect")){
                    return false;
                }
                return isAutoConnect()== other.isAutoConnect();
            }
        }
        return res;
    }

    @Override
    public int hashCode() {
        // Gives 32 for true and 31 for false.
        return 31+(isAutoConnect() ? 1:0);
    }

    public String toString(){
        return "VPNFragmentArgs{" + "isAutoConnect=" + isAutoConnect() + "}";
    }
}
