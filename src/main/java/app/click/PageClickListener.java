/*
 * Routes clicks for a dialog, a context and six screens through one listener: each constructor
 * records target and kind, and onClick casts target back by kind. Branches dismiss a dialog, open
 * the app's store listing, start uninstalling the selected apps through the shared static state of
 * AppUninstaller, save the scanned size and open the clean screen, or request VPN permission
 * unless a connection change is under way. The remaining branches show the host activity's cached
 * result interstitial with a follow-up action, and navigate up or home at once when no ad is
 * cached.
 */
package app.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import ads.fast.AdController;
import cache.CleanCache;
import app.clean.FastCleanViewModel;
import app.ui.appmanager.AppRemoveHandler;
import app.vpn.NavigateUpFromSelectPage;
import app.ui.appmanager.ScanAppAction;
import boost.BoostAdCallback;
import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.appm.AppManagerFragment;
import com.ralrobex.all.page.appm.ScanAppFragment;
import com.ralrobex.all.page.clean.FastCleanFragment;
import com.ralrobex.all.page.connection.VPNFragment;
import com.ralrobex.all.page.connection.VSelectPage;
import com.ralrobex.all.page.phoneboost.BoostPhoneFragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavAnimationsKt;
import uninstall.AppUninstaller;

public final class PageClickListener implements View.OnClickListener {
    /**
     * Its type depends on kind: a dialog, a Context, or one of six screens; onClick casts it
     * without a type check.
     */
    public final Object target;
    public final int kind;

    public PageClickListener(ConfirmDialog target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Kind 1 takes any Context because that branch needs only startActivity.
     */
    public PageClickListener(Context target) {
        this.kind = 1;
        this.target = target;
    }

    public PageClickListener(AppManagerFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public PageClickListener(ScanAppFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public PageClickListener(FastCleanFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public PageClickListener(VPNFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public PageClickListener(VSelectPage target) {
        this.kind = 6;
        this.target = target;
    }

    public PageClickListener(BoostPhoneFragment target) {
        this.kind = 7;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ConfirmDialog this$0 = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                break;
            }
            case 1: {
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    // The first attempt pins the intent to the store app package so the listing
                    // opens there.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.booster.fast.cleaner.tool"));
                    intent.setPackage("com.android.vending");
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.booster.fast.cleaner.tool"));
                        context.startActivity(intent);
                    } catch (Throwable th) {
                        // A second failure is wrapped in a Result failure and dropped, so the
                        // click then has no visible effect.
                        kotlin.ResultKt.createFailure(th);
                    }
                }
                break;
            }
            case 2: {
                AppManagerFragment this$02 = (AppManagerFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppUninstaller uninstaller = AppUninstaller.INSTANCE;
                Context context = this$02.requireActivity();
                Iterable pkgs = this$02.selectedApps;
                AppRemoveHandler handler = new AppRemoveHandler(this$02);
                // Each selected pair is stored in the shared pending map with its first value as
                // key and its second as value; a repeated key keeps the last value.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pkgs, "pkgs");
                // The removal handler is stored statically before the receiver is registered, so
                // it is in place when the first broadcast arrives.
                AppUninstaller.callback = handler;
                for (kotlin.Pair pair : (Iterable<kotlin.Pair>) pkgs) {
                    ((ConcurrentHashMap) AppUninstaller.pendingPackages).put(pair.getFirst(), pair.getSecond());
                }
                // The filter needs the package data scheme because removal broadcasts carry a
                // package URI, and a filter without a scheme only matches intents that have no
                // data.
                BroadcastReceiver broadcastReceiver = AppUninstaller.removedReceiver;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                intentFilter.addDataScheme("package");
                context.registerReceiver(broadcastReceiver, intentFilter);
                // The receiver is registered before uninstallNext starts the first removal, so
                // that removal's broadcast is received.
                uninstaller.uninstallNext(context);
                break;
            }
            case 3: {
                ScanAppFragment this$03 = (ScanAppFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                // stopped becomes true once an ad has shown with ScanAppAction as the follow-up;
                // after that, later clicks do nothing.
                if (!this$03.stopped) {
                    RootActivity2 activity = this$03.getRootActivity();
                    boolean z = false;
                    AdController adController8;
                    if ((activity == null || (adController8 = activity.resultInterstitialAd) == null || !adController8.hasCachedInterstitial()) ? false : true) {
                        RootActivity2 activity2 = this$03.getRootActivity();
                        AdController adController7;
                        if (activity2 != null && (adController7 = activity2.resultInterstitialAd) != null) {
                            z = adController7.showInterstitial((AppCompatActivity) this$03.requireActivity(), new ScanAppAction(this$03));
                        }
                        this$03.stopped = z;
                        break;
                    }
                }
                if (!this$03.stopped) {
                    // Reached only when stopped is false and no usable cached ad exists.
                    this$03.navigateToHome();
                    break;
                }
                break;
            }
            case 4: {
                FastCleanFragment this$04 = (FastCleanFragment) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                FastCleanViewModel fastCleanViewModel = this$04.viewModel;
                if (fastCleanViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The scanned byte count is copied into the static CleanCache.cleanSize at the moment
                // of the click, before navigating to cleanFragment.
                CleanCache.cleanSize = fastCleanViewModel.getScannedBytes().get();
                // The clean screen opens with the shared page animations, and everything above
                // home is popped while home stays, so going back from it returns home.
                NavController controller = NavHostFragment.findNavController(this$04);
                NavOptions.Builder builder = new NavOptions.Builder();
                NavAnimationsKt.withPageAnimations(builder);
                builder.setPopUpTo(R.id.navigation_home, false);
                controller.navigate(R.id.cleanFragment, null, builder.build());
                break;
            }
            case 5: {
                VPNFragment this$05 = (VPNFragment) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                LiveData stateLive = RootActivity2.stateLive;
                // Connecting, Stopping or the fragment's own connecting flag each mean a
                // connection change is under way; the click then only shows a short toast.
                if (stateLive.getValue() == com.github.shadowsocks.bg.BaseService.State.Connecting || stateLive.getValue() == com.github.shadowsocks.bg.BaseService.State.Stopping || this$05.connecting) {
                    app.core.AppHolder appHolder = app.core.AppHolder.INSTANCE;
                    String string3 = appHolder.getApp().getString(R.string.vpn_work_tips);
                    Intrinsics.checkNotNullExpressionValue(string3, "Core.app.getString(R.string.vpn_work_tips)");
                    Toast.makeText(appHolder.getApp(), string3, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Otherwise the VPN permission launcher starts with input FALSE and no launch
                    // options.
                    this$05.getVpnPermissionLauncher().launch(Boolean.FALSE, null);
                    break;
                }
            }
            case 6: {
                VSelectPage this$06 = (VSelectPage) this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                RootActivity2 activity3 = this$06.getRootActivity();
                AdController adController6;
                // No flag is checked or set in this branch, so each click with a cached ad shows
                // the ad again.
                if ((activity3 == null || (adController6 = activity3.resultInterstitialAd) == null || !adController6.hasCachedInterstitial()) ? false : true) {
                    RootActivity2 activity4 = this$06.getRootActivity();
                    AdController adController5;
                    if (activity4 != null && (adController5 = activity4.resultInterstitialAd) != null) {
                        // NavigateUpFromSelectPage leaves the page after the ad; if the activity
                        // is null on this second lookup, the click does nothing.
                        adController5.showInterstitial((AppCompatActivity) this$06.requireActivity(), new NavigateUpFromSelectPage(this$06));
                        break;
                    }
                } else {
                    NavHostFragment.findNavController(this$06).navigateUp();
                    break;
                }
                break;
            }
            default: {
                BoostPhoneFragment this$07 = (BoostPhoneFragment) this.target;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // finished is written below but not read before the ad check, so each click with a
                // cached ad tries to show it.
                RootActivity2 activity5 = this$07.getRootActivity();
                boolean z3 = false;
                AdController adController4;
                if ((activity5 == null || (adController4 = activity5.resultInterstitialAd) == null || !adController4.hasCachedInterstitial()) ? false : true) {
                    RootActivity2 activity6 = this$07.getRootActivity();
                    AdController adController3;
                    if (activity6 != null && (adController3 = activity6.resultInterstitialAd) != null) {
                        z3 = adController3.showInterstitial((AppCompatActivity) this$07.requireActivity(), new BoostAdCallback(this$07));
                    }
                    // Records whether the ad showed, with BoostAdCallback as the follow-up.
                    this$07.finished = z3;
                    break;
                } else {
                    // No cached ad: navigate up directly.
                    NavHostFragment.findNavController(this$07).navigateUp();
                    break;
                }
            }
        }
    }
}
