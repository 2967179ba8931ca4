/*
 * Holds the views of a row-style layout with a variant tag. Two constructors take the same five
 * views in different parameter orders. bind finds the views by id and uses the constructor that
 * sets variant to 2.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.booster.fast.cleaner.tool.R;

public final class ListRowBinding {
    public final int variant;
    public final FrameLayout rootLayout;
    public final LinearLayoutCompat contentLayout;
    public final ImageView leftIcon;
    public final TextView titleText;
    public final ImageView rightIcon;

    /**
     * Every case, including values outside 0 to 2 through default, returns the same rootLayout, so
     * the switch never changes the result.
     */
    public FrameLayout getRootLayout() {
        switch (variant) {
            case 0:
            default:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            case 2:
                return this.rootLayout;
        }
    }

    public ListRowBinding(FrameLayout rootLayout, LinearLayoutCompat contentLayout, ImageView leftIcon, TextView titleText, ImageView rightIcon, int variant) {
        this.variant = variant;
        // Variant 1 and every other value, 2 included, store the five views identically; only the
        // recorded variant differs.
        switch (variant) {
            case 0:
            default:
                this.rootLayout = rootLayout;
                this.contentLayout = contentLayout;
                this.leftIcon = leftIcon;
                this.titleText = titleText;
                this.rightIcon = rightIcon;
                break;
            case 1:
                this.rootLayout = rootLayout;
                this.contentLayout = contentLayout;
                this.leftIcon = leftIcon;
                this.titleText = titleText;
                this.rightIcon = rightIcon;
                break;
        }
    }

    /**
     * titleText comes before leftIcon here, unlike in the other constructor, and bind depends on
     * this order to put scan_display_title into titleText.
     */
    public ListRowBinding(FrameLayout rootLayout, LinearLayoutCompat contentLayout, TextView titleText, ImageView leftIcon, ImageView rightIcon) {
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.leftIcon  = leftIcon;
        this.rightIcon = rightIcon;
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds scan_app_fragment: leftIcon is the spinning scan_ic_anim, rightIcon the back arrow
     * clean_ic_back.
     */
    public static ListRowBinding bind(View view) {
        // Uses plain findViewById without null checks, so a missing id leaves that field null
        // instead of throwing. Each result's type is inferred from its parameter, so a view of the
        // wrong class throws ClassCastException here.
        return new ListRowBinding((FrameLayout) view, view.findViewById(R.id.scan_app_content),
                view.findViewById(R.id.scan_display_title), view.findViewById(R.id.scan_ic_anim),
                view.findViewById(R.id.clean_ic_back));
    }
}
