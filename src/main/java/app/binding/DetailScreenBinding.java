/*
 * Binds the end screen layout. bind looks up sixteen views in one loop and stops at the first
 * missing one with a NullPointerException that names it. It then casts each view to its declared
 * type and passes them to the constructor, which keeps the root and thirteen of them as fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.booster.fast.cleaner.tool.R;

public final class DetailScreenBinding {
    public final LinearLayout rootLayout;
    public final View divider;
    public final FrameLayout frameContainer;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView labelText;
    public final TextView descriptionText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout rowOneLayout;
    public final LinearLayout rowTwoLayout;
    public final LinearLayout rowThreeLayout;
    public final LinearLayout rowFourLayout;

    public DetailScreenBinding(LinearLayout rootLayout, View divider, TextView subtitleText, TextView valueText, FrameLayout frameContainer, TextView titleText, LinearLayout contentLayout, LinearLayout footerLayout, TextView labelText, TextView descriptionText, ImageView leftIcon, ImageView rightIcon, LinearLayout rowOneLayout, LinearLayout rowTwoLayout, LinearLayout rowThreeLayout, LinearLayout rowFourLayout, TextView diverView) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;
        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds end_fragment. Its views are looked up in constructor order, and the first one missing
     * is named in the exception.
     */
    public static DetailScreenBinding bind(View rootView) {
        // Index i here must match parameter i+1 of the constructor. For example, ids[3]
        // end_ad_content becomes v[3] and is cast to FrameLayout for frameContainer, and ids[9]
        // end_ic_back becomes leftIcon. Reordering an entry without the matching cast misassigns
        // or mistypes views.
        int[] ids = {R.id.anim_view, R.id.card_desc, R.id.card_title, R.id.end_ad_content, R.id.end_back_title,
                R.id.end_battery_item, R.id.end_booster_item, R.id.end_dis_title, R.id.end_hint_title, R.id.end_ic_back,
                R.id.end_icon, R.id.end_item_clean, R.id.end_largefile_item, R.id.end_uninstall_item, R.id.end_vpn_item,
                R.id.tools_title};
        // Filled completely before any cast, so a missing view is reported before any type
        // mismatch could be.
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (v[i] == null) {
                // getResourceName gives the id's full resource name, so if only v[14] is absent,
                // the message ends with the end_vpn_item entry.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // rootView must be a LinearLayout. Every cast throws ClassCastException if the XML widget
        // differs, and this happens only after all sixteen lookups have succeeded.
        return new DetailScreenBinding((LinearLayout) rootView, v[0], (TextView) v[1], (TextView) v[2], (FrameLayout) v[3],
                (TextView) v[4], (LinearLayout) v[5], (LinearLayout) v[6], (TextView) v[7], (TextView) v[8], (ImageView) v[9],
                (ImageView) v[10], (LinearLayout) v[11], (LinearLayout) v[12], (LinearLayout) v[13], (LinearLayout) v[14],
                (TextView) v[15]);
    }
}
