package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    /**
     * Arguments are positional with long runs of one type: several TextViews in the middle, two
     * ImageViews and four LinearLayouts near the end. A reordered call still compiles, so callers
     * must be matched by parameter name, not type, when editing. Only the views assigned below
     * become fields.
     */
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
}
