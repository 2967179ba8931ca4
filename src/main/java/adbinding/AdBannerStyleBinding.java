package adbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.booster.fast.cleaner.tool.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of ad_banner_style, the banner twin of NativeAdBinding.inflate (ad_list_style).
 * AdController.populateNativeAd finds the native_id_* views itself, so only the root is kept.
 */
public final class AdBannerStyleBinding {
    public final NativeAdView root;

    public AdBannerStyleBinding(NativeAdView root) {
        this.root = root;
    }

    public static AdBannerStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        NativeAdView root = (NativeAdView) inflater.inflate(R.layout.ad_banner_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdBannerStyleBinding(root);
    }
}
