/*
 * Holds ten views of a tab settings screen as final fields. The constructor stores them exactly as
 * given, with no lookup or null check, so whoever builds it must pass views already found. getRoot
 * returns the LinearLayout root.
 */
package app.binding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class TabSettingsBinding {
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ImageView backIcon;
    public final ImageView menuIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionButton;
    public final RecyclerView itemList;
    public final CheckBox enableCheckBox;
    public final LinearLayout footerLayout;

    /**
     * Assigns each argument to its same-named field, except menuIcon1, which is stored as
     * menuIcon.
     */
    public TabSettingsBinding(LinearLayout rootLayout, TabLayout tabLayout, ImageView backIcon, ImageView menuIcon1, TextView titleText, TextView subtitleText, Button actionButton, RecyclerView itemList, CheckBox enableCheckBox, LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon1;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.enableCheckBox = enableCheckBox;
        this.footerLayout = footerLayout;
    }

    /**
     * Returns the LinearLayout passed to the constructor as rootLayout, unchanged.
     */
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
