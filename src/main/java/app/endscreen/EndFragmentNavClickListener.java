/*
 * Handles clicks on the end screen's shortcut entries, one listener per entry, picked by the
 * action index. Entry 0 shows the result interstitial through showInterstitial and calls
 * navigateUp only when that call returns false. Entries 1, 2 and every other index check
 * intoInterstitialAd with hasCachedInterstitial. When an ad is cached they show it with a callback
 * built from the fragment and return; otherwise they navigate straight to the boost, big-file or
 * VPN destination. Entry 2 also requires storage access; without it, it opens the loading dialog
 * and flags the fragment's permission state instead of navigating.
 */
package app.endscreen;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ads.fast.AdController;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.EndFragment;
import androidx.core.content.ContextCompat;
import state.PermissionState;
import app.vpn.VpnFragmentArgs;

import java.util.HashMap;

public final class EndFragmentNavClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Only 0, 1 and 2 have their own cases, so every other value runs
     * the default VPN case.
     */
    public final int action;
    /**
     * Supplies the root activity (ads and loading dialog), the navigation helpers and the
     * permission state, and is passed to each callback object.
     */
    public final EndFragment fragment;

    public EndFragmentNavClickListener(EndFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int flag;
        // action picks the end-screen entry; if an interstitial is ready it runs first and navigates afterwards
        switch (this.action) {
            case 0:
                EndFragment fragment = this.fragment;
                // Throws before any work if the listener was built with a null fragment; each case
                // repeats this check.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                flag = 0;
                RootActivity2 rootActivity1 = fragment.getRootActivity();
                if (rootActivity1 != null) {
                    AdController adController = rootActivity1.resultInterstitialAd;
                    // This case alone uses resultInterstitialAd and relies on showInterstitial's
                    // boolean: when it returns true, this method does no navigation itself.
                    if (adController != null && adController.showInterstitial((AppCompatActivity) fragment.requireActivity(), new PopBackStackAction(fragment))) {
                        flag = 1;
                    }
                }
                // Also reached when the root activity or its resultInterstitialAd is null, so the
                // click always goes up in that case.
                if (flag == 0) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
                return;
            case 1:
                EndFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                flag = 0;
                RootActivity2 rootActivity2 = fragment2.getRootActivity();
                if (rootActivity2 != null) {
                    AdController adController2 = rootActivity2.intoInterstitialAd;
                    // Here hasCachedInterstitial decides the path, and showInterstitial's return
                    // value below is ignored.
                    if (adController2 != null && adController2.hasCachedInterstitial()) {
                        flag = 1;
                    }
                }
                if (flag != 0) {
                    RootActivity2 rootActivity3 = fragment2.getRootActivity();
                    if (rootActivity3 != null) {
                        AdController adController3 = rootActivity3.intoInterstitialAd;
                        if (adController3 != null) {
                            // getRootActivity is called again at each step. The nested null
                            // returns are reached only if it changes after the check above, and
                            // then the click does nothing. checkNotNull throws if it is null at
                            // this call.
                            RootActivity2 currentActivity = fragment2.getRootActivity();
                            Intrinsics.checkNotNull(currentActivity);
                            adController3.showInterstitial(currentActivity, new NavigateBoostAction(fragment2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Passing null arguments navigates with no Bundle.
                fragment2.navigateWithArgs(R.id.boostPhoneFragment, null);
                return;
            case 2:
                EndFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                Context context = fragment3.requireActivity();
                // all-files access on Android 11 and later, read permission before
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED : ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Granted means MODE_ALLOWED from the app-op check, or PERMISSION_GRANTED on
                    // older releases. Any other result, MODE_DEFAULT included, goes to the
                    // loading-dialog branch.
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    // flag is reset to 0 and reused, so it now tracks whether an interstitial is
                    // cached.
                    flag = 0;
                    RootActivity2 rootActivity4 = fragment3.getRootActivity();
                    if (rootActivity4 != null) {
                        AdController adController4 = rootActivity4.intoInterstitialAd;
                        if (adController4 != null && adController4.hasCachedInterstitial()) {
                            flag = 1;
                        }
                    }
                    if (flag != 0) {
                        RootActivity2 rootActivity5 = fragment3.getRootActivity();
                        if (rootActivity5 != null) {
                            AdController adController5 = rootActivity5.intoInterstitialAd;
                            if (adController5 != null) {
                                RootActivity2 currentActivity2 = fragment3.getRootActivity();
                                Intrinsics.checkNotNull(currentActivity2);
                                adController5.showInterstitial(currentActivity2, new NavigateBigFileAction(fragment3));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    fragment3.navigateWithArgs(R.id.scanBigFileFragment, null);
                    return;
                }
                RootActivity2 rootActivity6 = fragment3.getRootActivity();
                if (rootActivity6 != null) {
                    // The dialog opens before the permission state is flagged. This listener
                    // neither closes the dialog nor asks for the permission itself.
                    rootActivity6.showLoadingDialog();
                }
                // The flag is set on the fragment's scanBigFileRequestLazy state, not on this
                // listener, so it outlasts the click.
                PermissionState scanBigFileRequest = (PermissionState) fragment3.scanBigFileRequestLazy.getValue();
                scanBigFileRequest.permissionRequested = true;
                return;
            default:
                EndFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                flag = 0;
                RootActivity2 rootActivity7 = fragment4.getRootActivity();
                if (rootActivity7 != null) {
                    AdController adController6 = rootActivity7.intoInterstitialAd;
                    if (adController6 != null && adController6.hasCachedInterstitial()) {
                        flag = 1;
                    }
                }
                if (flag != 0) {
                    RootActivity2 rootActivity8 = fragment4.getRootActivity();
                    if (rootActivity8 != null) {
                        AdController adController7 = rootActivity8.intoInterstitialAd;
                        if (adController7 != null) {
                            RootActivity2 currentActivity3 = fragment4.getRootActivity();
                            Intrinsics.checkNotNull(currentActivity3);
                            adController7.showInterstitial(currentActivity3, new ConnectVpnAction(fragment4));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The VPN destination gets isAutoConnect set to TRUE. It is built as a map,
                // wrapped in VpnFragmentArgs through its map constructor and turned into a Bundle
                // with toBundle.
                HashMap vpnArgsMap = new HashMap();
                vpnArgsMap.put("isAutoConnect", Boolean.TRUE);
                fragment4.navigateWithArgs(R.id.VPNFragment, new VpnFragmentArgs(vpnArgsMap, null).toBundle());
                return;
        }
    }
}
