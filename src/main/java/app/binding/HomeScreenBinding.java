/*
 * Binds the home screen layout. bind looks up 26 views under a ScrollView root in a fixed order
 * and builds the holder only if every one is present. A local id always names the view currently
 * being looked up, so when the nested chain falls through, the thrown NullPointerException names
 * exactly the first absent view. The holder then exposes the root and sixteen feature views for
 * callers to wire up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.booster.fast.cleaner.tool.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class HomeScreenBinding {
    /**
     * Root of the layout and the value getRoot returns; bind requires rootView to be a ScrollView,
     * otherwise its final cast throws.
     */
    public final ScrollView scrollView;
    public final TextView junkSizeText;
    /**
     * Comes from accelerate_percentage, and bind requires the XML to declare this exact Material
     * progress widget.
     */
    public final CircularProgressIndicator percentageIndicator;
    public final TextView scanText;
    public final TextView scoreText;
    /**
     * Filled from dump_game_center, not from a game_center_* id; the cancel and entry icons come
     * from game_center_cancel and game_center_entry.
     */
    public final FrameLayout gameCenterLayout;
    public final ImageView gameCenterCancelIcon;
    public final ImageView gameCenterEntryIcon;
    public final ImageView gameSwitcherIcon;
    public final LinearLayout homeBatteryLayout;
    /**
     * Typed LinearLayoutCompat, unlike the ConstraintLayout feature cells, so the XML for
     * home_clean_temp must use that class.
     */
    public final LinearLayoutCompat homeCleanTempLayout;
    public final ConstraintLayout homeLargeFileLayout;
    /**
     * Filled from home_native_ad_container, the only FrameLayout among the home_* lookups.
     */
    public final FrameLayout homeNativeAdContainer;
    public final ConstraintLayout homePhoneAccelerateLayout;
    public final ConstraintLayout homePhoneBoosterLayout;
    public final ConstraintLayout homeUninstallLayout;
    public final ConstraintLayout homeVpnLayout;

    /**
     * Parameters follow bind's lookup order one for one. Ten of them (the accelerate and booster
     * titles, booster icon, homeSlogan, and the large-file, uninstall and vpn icons and titles)
     * have no field and are not stored, so the fields keep the root plus sixteen views.
     */
    public HomeScreenBinding(ScrollView scrollView, TextView junkSizeText, CircularProgressIndicator percentageIndicator, TextView scanText, TextView scoreText, TextView accelerateTitle, ImageView boosterIcon, TextView boosterTitle, FrameLayout gameCenterLayout, ImageView gameCenterCancelIcon, ImageView gameCenterEntryIcon, ImageView gameSwitcherIcon, LinearLayout homeBatteryLayout, LinearLayoutCompat homeCleanTempLayout, ConstraintLayout homeLargeFileLayout, FrameLayout homeNativeAdContainer, ConstraintLayout homePhoneAccelerateLayout, ConstraintLayout homePhoneBoosterLayout, ImageView homeSlogan, ConstraintLayout homeUninstallLayout, ConstraintLayout homeVpnLayout, ImageView largeFileIcon, TextView largeFileTitle, ImageView uninstallIcon, TextView uninstallTitle, ImageView vpnIcon, TextView vpnTitle) {
        this.scrollView = scrollView;
        this.junkSizeText = junkSizeText;
        this.percentageIndicator = percentageIndicator;
        this.scanText = scanText;
        this.scoreText = scoreText;
        this.gameCenterLayout = gameCenterLayout;
        this.gameCenterCancelIcon = gameCenterCancelIcon;
        this.gameCenterEntryIcon = gameCenterEntryIcon;
        this.gameSwitcherIcon = gameSwitcherIcon;
        this.homeBatteryLayout = homeBatteryLayout;
        this.homeCleanTempLayout = homeCleanTempLayout;
        this.homeLargeFileLayout = homeLargeFileLayout;
        this.homeNativeAdContainer = homeNativeAdContainer;
        this.homePhoneAccelerateLayout = homePhoneAccelerateLayout;
        this.homePhoneBoosterLayout = homePhoneBoosterLayout;
        this.homeUninstallLayout = homeUninstallLayout;
        this.homeVpnLayout = homeVpnLayout;
    }

    public ScrollView getRoot() {
        return scrollView;
    }

    /**
     * rootView must be the inflated home layout. Each step sets id, looks the view up, and
     * descends only when the result is non-null, so the constructor is reached only from the
     * innermost branch after all 26 lookups succeed.
     */
    public static HomeScreenBinding bind(View rootView) {
        // Seeded with the first id so that a missing accelerate_junk_size is reported by name even
        // though no later assignment ran.
        int id = R.id.accelerate_junk_size;
        // Each lookup assumes the layout declares this id with this widget type. If the XML type
        // changes, the failure is a ClassCastException here, not the missing-view message.
        TextView speederJunkSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.accelerate_junk_size);
        if (speederJunkSize != null) {
            // Setting id before the lookup is what makes the error name the right view. If it were
            // assigned after, a missing accelerate_percentage would be reported as
            // accelerate_junk_size.
            id = R.id.accelerate_percentage;
            CircularProgressIndicator percentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.accelerate_percentage);
            if (percentage != null) {
                id = R.id.accelerate_scan;
                TextView speederScan = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.accelerate_scan);
                if (speederScan != null) {
                    id = R.id.accelerate_score;
                    TextView speederScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.accelerate_score);
                    if (speederScore != null) {
                        id = R.id.accelerate_title;
                        TextView speederTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.accelerate_title);
                        if (speederTitle != null) {
                            // Worked case: if booster_ic is absent, id already equals
                            // R.id.booster_ic, so this branch is skipped, every enclosing if falls
                            // through, and the message names booster_ic.
                            id = R.id.booster_ic;
                            ImageView boostIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.booster_ic);
                            if (boostIcon != null) {
                                id = R.id.booster_title;
                                TextView boostTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.booster_title);
                                if (boostTitle != null) {
                                    // The game center icons and switcher that follow are looked up
                                    // from rootView, not from inside this FrameLayout, so they may
                                    // sit anywhere in the tree.
                                    id = R.id.dump_game_center;
                                    FrameLayout gameBoosterHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dump_game_center);
                                    if (gameBoosterHolder != null) {
                                        id = R.id.game_center_cancel;
                                        ImageView gameBoosterCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.game_center_cancel);
                                        if (gameBoosterCancel != null) {
                                            id = R.id.game_center_entry;
                                            ImageView gameBoosterEntry = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.game_center_entry);
                                            if (gameBoosterEntry != null) {
                                                id = R.id.game_switcher;
                                                ImageView gameBoosterSwitcher = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.game_switcher);
                                                if (gameBoosterSwitcher != null) {
                                                    // From here to home_vpn come the feature cells.
                                                    // home_battery is a LinearLayout, home_clean_temp a
                                                    // LinearLayoutCompat, home_native_ad_container a
                                                    // FrameLayout and home_slogen an ImageView; the rest
                                                    // are ConstraintLayouts.
                                                    id = R.id.home_battery;
                                                    LinearLayout featureBattery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_battery);
                                                    if (featureBattery != null) {
                                                        id = R.id.home_clean_temp;
                                                        LinearLayoutCompat featureCleanTemp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_clean_temp);
                                                        if (featureCleanTemp != null) {
                                                            id = R.id.home_large_file;
                                                            ConstraintLayout featureLargeFile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_large_file);
                                                            if (featureLargeFile != null) {
                                                                id = R.id.home_native_ad_container;
                                                                FrameLayout homeBannerAdHolder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_native_ad_container);
                                                                if (homeBannerAdHolder != null) {
                                                                    id = R.id.home_phone_accelerate;
                                                                    ConstraintLayout phoneToolAccelerateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_phone_accelerate);
                                                                    if (phoneToolAccelerateLayout != null) {
                                                                        id = R.id.home_phone_booster;
                                                                        ConstraintLayout phoneToolBoosterLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_phone_booster);
                                                                        if (phoneToolBoosterLayout != null) {
                                                                            // home_slogen must exist even though the holder
                                                                            // keeps no field for it; a layout without it fails
                                                                            // the whole bind.
                                                                            id = R.id.home_slogen;
                                                                            ImageView textSlogan = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_slogen);
                                                                            if (textSlogan != null) {
                                                                                id = R.id.home_uninstall;
                                                                                ConstraintLayout phoneToolUninstallLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_uninstall);
                                                                                if (phoneToolUninstallLayout != null) {
                                                                                    id = R.id.home_vpn;
                                                                                    ConstraintLayout featureVpn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_vpn);
                                                                                    if (featureVpn != null) {
                                                                                        // The last six lookups are the icon and title pairs
                                                                                        // for large file, uninstall and vpn. All six are
                                                                                        // required, though none becomes a field.
                                                                                        id = R.id.large_file_ic;
                                                                                        ImageView largeFileIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.large_file_ic);
                                                                                        if (largeFileIcon != null) {
                                                                                            id = R.id.large_file_title;
                                                                                            TextView largeFileTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.large_file_title);
                                                                                            if (largeFileTitle != null) {
                                                                                                id = R.id.uninstall_ic;
                                                                                                ImageView uninstallIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.uninstall_ic);
                                                                                                if (uninstallIcon != null) {
                                                                                                    id = R.id.uninstall_title;
                                                                                                    TextView uninstallTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.uninstall_title);
                                                                                                    if (uninstallTitle != null) {
                                                                                                        id = R.id.vpn_ic;
                                                                                                        ImageView vpnIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.vpn_ic);
                                                                                                        if (vpnIcon != null) {
                                                                                                            id = R.id.vpn_title;
                                                                                                            TextView vpnTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.vpn_title);
                                                                                                            if (vpnTitle != null) {
                                                                                                                // Reached only when all 26 lookups returned
                                                                                                                // non-null. Casting rootView to ScrollView is the
                                                                                                                // last check and throws ClassCastException for any
                                                                                                                // other root type.
                                                                                                                return new HomeScreenBinding((ScrollView) rootView, speederJunkSize, percentage, speederScan, speederScore, speederTitle, boostIcon, boostTitle, gameBoosterHolder, gameBoosterCancel, gameBoosterEntry, gameBoosterSwitcher, featureBattery, featureCleanTemp, featureLargeFile, homeBannerAdHolder, phoneToolAccelerateLayout, phoneToolBoosterLayout, textSlogan, phoneToolUninstallLayout, featureVpn, largeFileIcon, largeFileTitle, uninstallIcon, uninstallTitle, vpnIcon, vpnTitle);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed branch, with id holding the first missing view. For
        // example, if only vpn_title is absent, id is R.id.vpn_title and getResourceName returns
        // its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no throws clause, and a missing view surfaces as
        // an uncaught failure unless the caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
