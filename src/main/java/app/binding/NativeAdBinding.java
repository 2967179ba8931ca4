/*
 * Six Object fields are shared by several holders. One constructor stores ad pipeline objects,
 * four store differing view sets under the same field names, and inflate builds the native ad
 * layout. inflate inflates ad_list_style without a parent, finds five children by id in order, and
 * throws a NullPointerException naming the first missing one. When all are present, it casts the
 * root to NativeAdView and builds the holder. Callers must cast each field back to the type its
 * constructor stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.booster.fast.cleaner.tool.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import adcore.AdConfiguration;
import adcore.AdModule;
import adcore.RequestContext;
import adcore.ResponseParser;
import adcore.TaskRunner;

import model.Descriptor;

public final class NativeAdBinding {
    public final Object adView;
    public final Object bodyText;
    public final Object iconImage;
    public final Object headlineText;
    public final Object mediaView;
    public final Object callToActionButton;

    /**
     * Stores pipeline objects under view names: requestContext in bodyText, adConfiguration in
     * adView, adModule in headlineText, responseParser in callToActionButton, taskRunner in
     * iconImage and descriptor in mediaView.
     */
    public NativeAdBinding(RequestContext requestContext, AdConfiguration adConfiguration, AdModule adModule, ResponseParser responseParser, TaskRunner taskRunner, Descriptor descriptor) {
        this.bodyText = requestContext;
        this.adView = adConfiguration;
        this.headlineText = adModule;
        this.callToActionButton = responseParser;
        this.iconImage = taskRunner;
        this.mediaView = descriptor;
    }

    /**
     * The adView parameter goes into callToActionButton and headlineProgress into headlineText, so
     * field names do not describe what this constructor stores.
     */
    public NativeAdBinding(ConstraintLayout rootView, FrameLayout adView, TextView bodyText, ImageView headlineImage, LinearProgressIndicator headlineProgress, ConstraintLayout mediaLayout) {
        this.adView = rootView;
        this.callToActionButton = adView;
        this.bodyText = bodyText;
        this.iconImage = headlineImage;
        this.headlineText = headlineProgress;
        this.mediaView = mediaLayout;
    }

    public NativeAdBinding(LinearLayout rootLayout, ImageView imageView, FrameLayout frameLayout, FrameLayout mediaContainer, FrameLayout headContainer, TextView tt) {
        this.adView = rootLayout;
        this.iconImage = imageView;
        this.callToActionButton = frameLayout;
        this.headlineText = mediaContainer;
        this.mediaView = headContainer;
        this.bodyText = tt;
    }

    public NativeAdBinding(FrameLayout rootView, TextView headline, ImageView media, ListView bodyRoot, LinearLayout advertiserText, Button starRating1) {
        this.adView = rootView;
        this.bodyText = headline;
        this.iconImage = media;
        this.headlineText = bodyRoot;
        this.mediaView = advertiserText;
        this.callToActionButton = starRating1;
    }

    /**
     * Parameter names differ from what inflate passes. Traced through: adAction lands in
     * callToActionButton, adBody in bodyText, adHeadline in headlineText, adImage in iconImage and
     * the MediaView in mediaView, so for this path each field matches its name.
     */
    public NativeAdBinding(NativeAdView rootView, Button advertiserText, TextView headline, TextView callToAction, ImageView attributionIcon, MediaView starRatingLayout) {
        this.adView = rootView;
        this.callToActionButton = advertiserText;
        this.bodyText = headline;
        this.headlineText = callToAction;
        this.iconImage = attributionIcon;
        this.mediaView = starRatingLayout;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attach) {
        // Always inflates with a null parent, so the parent argument is never used. Inflation runs
        // before the attach check, even when attach is true.
        View root = inflater.inflate(R.layout.ad_list_style, null, false);
        // attaching to a parent is not supported
        if (attach) {
            // throw null raises a NullPointerException, so attach must be false.
            throw null;
        }
        // id is set before each lookup so that the final message names the first absent view, for
        // example native_id_img if the action, body and headline were found.
        int id = R.id.native_id_action;
        Button adAction = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.native_id_action);
        if (adAction != null) {
            id = R.id.native_id_body;
            TextView adBody = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.native_id_body);
            if (adBody != null) {
                id = R.id.native_id_headline;
                TextView adHeadline = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.native_id_headline);
                if (adHeadline != null) {
                    id = R.id.native_id_img;
                    ImageView adImage = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.native_id_img);
                    if (adImage != null) {
                        id = R.id.native_id_media;
                        MediaView mediaView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.native_id_media);
                        if (mediaView != null) {
                            // The inflated root must be a NativeAdView; otherwise this cast throws
                            // ClassCastException after all five lookups succeed.
                            return new NativeAdBinding((NativeAdView) root, adAction, adBody, adHeadline, adImage, mediaView);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
