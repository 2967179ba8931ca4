/*
 * Handles clicks on the end screen's tool entries; the action index picks battery (0), fast clean
 * (1) or app scan (any other value). Each entry checks the root activity's intoInterstitialAd with
 * hasCachedInterstitial. When an ad is cached it shows the interstitial with a callback object
 * built from the fragment and returns; otherwise it navigates to the destination with no
 * arguments. Fast clean first requires storage access, and without it opens the loading dialog and
 * flags the fragment's fastCleanRequestLazy state instead.
 */
package app.endscreen;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import ads.fast.AdController;
import kotlin.jvm.internal.Intrinsics;
import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.EndFragment;
import androidx.core.content.ContextCompat;
import state.PermissionState;

public final class EndFragmentToolClickListener implements View.OnClickListener {

    /**
     * Picks the case in onClick. Only 0 and 1 are matched; every other value runs the app-scan
     * default.
     */
    public final int action;
    public final EndFragment fragment;

    public EndFragmentToolClickListener(EndFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int flag;
        // action picks the tool; if an interstitial is ready it runs first and navigates afterwards
        switch (this.action) {
            case 0:
                EndFragment fragment = this.fragment;
                // Throws before any work if the fragment given to the constructor was null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                flag = 0;
                RootActivity2 rootActivity1 = fragment.getRootActivity();
                if (rootActivity1 != null) {
                    AdController adController = rootActivity1.intoInterstitialAd;
                    // The ad path needs both the activity and its intoInterstitialAd to be
                    // non-null. A null at either level means direct navigation.
                    if (adController != null && adController.hasCachedInterstitial()) {
                        flag = 1;
                    }
                }
                if (flag != 0) {
                    RootActivity2 rootActivity2 = fragment.getRootActivity();
                    if (rootActivity2 != null) {
                        AdController adController2 = rootActivity2.intoInterstitialAd;
                        if (adController2 != null) {
                            // The activity is fetched again here. If it has become null since the
                            // check, the click ends without navigating, and checkNotNull throws if
                            // it is null at this call.
                            RootActivity2 currentActivity = fragment.getRootActivity();
                            Intrinsics.checkNotNull(currentActivity);
                            adController2.showInterstitial(currentActivity, new NavigateBatteryAction(fragment));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Null arguments: the destination receives no Bundle.
                fragment.navigateWithArgs(R.id.batteryFragment, null);
                return;
            case 1:
                EndFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Context context = fragment2.requireActivity();
                // all-files access on Android 11 and later, read permission before
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED : ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Storage counts as granted only on MODE_ALLOWED (Android 11 and later) or
                    // PERMISSION_GRANTED (earlier). The same test guards the big-file entry of the
                    // navigation listener.
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    // flag is reset so it can be reused for the interstitial check.
                    flag = 0;
                    RootActivity2 rootActivity3 = fragment2.getRootActivity();
                    if (rootActivity3 != null) {
                        AdController adController3 = rootActivity3.intoInterstitialAd;
                        if (adController3 != null && adController3.hasCachedInterstitial()) {
                            flag = 1;
                        }
                    }
                    if (flag != 0) {
                        RootActivity2 rootActivity4 = fragment2.getRootActivity();
                        if (rootActivity4 != null) {
                            AdController adController4 = rootActivity4.intoInterstitialAd;
                            if (adController4 != null) {
                                RootActivity2 currentActivity2 = fragment2.getRootActivity();
                                Intrinsics.checkNotNull(currentActivity2);
                                // The boolean returned by showInterstitial is ignored. Once an ad
                                // is cached, this method does no navigation itself.
                                adController4.showInterstitial(currentActivity2, new NavigateFastCleanAction(fragment2));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    fragment2.navigateWithArgs(R.id.fastCleanFragment, null);
                    return;
                }
                // Without storage access the click shows the loading dialog and marks
                // permissionRequested on the fastCleanRequestLazy state. This is a different holder
                // from the one the navigation listener flags.
                RootActivity2 rootActivity5 = fragment2.getRootActivity();
                if (rootActivity5 != null) {
                    rootActivity5.showLoadingDialog();
                }
                PermissionState fastCleanRequest = (PermissionState) fragment2.fastCleanRequestLazy.getValue();
                fastCleanRequest.permissionRequested = true;
                return;
            default:
                EndFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                flag = 0;
                RootActivity2 rootActivity6 = fragment3.getRootActivity();
                if (rootActivity6 != null) {
                    AdController adController5 = rootActivity6.intoInterstitialAd;
                    if (adController5 != null && adController5.hasCachedInterstitial()) {
                        flag = 1;
                    }
                }
                if (flag != 0) {
                    RootActivity2 rootActivity7 = fragment3.getRootActivity();
                    if (rootActivity7 != null) {
                        AdController adController6 = rootActivity7.intoInterstitialAd;
                        if (adController6 != null) {
                            RootActivity2 currentActivity3 = fragment3.getRootActivity();
                            Intrinsics.checkNotNull(currentActivity3);
                            adController6.showInterstitial(currentActivity3, new NavigateAppScanAction(fragment3));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Taken when no interstitial is cached or the root activity or its ad controller
                // is null.
                fragment3.navigateWithArgs(R.id.scanAppFragment, null);
                return;
        }
    }
}
