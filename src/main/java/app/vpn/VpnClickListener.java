/*
 * Click handler for the VPN screen whose branch is picked by kind: kind 0 leads to the VSelectPage
 * destination, and any other kind navigates back. Both branches first read the shared connection
 * state, and while it is Connecting or Stopping they show a vpn_work_tips toast instead. Each
 * branch may first show an interstitial from the root activity, passing it a follow-up object
 * built on the fragment, and navigates directly when no ad is shown.
 */
package app.vpn;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.connection.VPNFragment;
import com.github.shadowsocks.bg.BaseService;

import androidx.appcompat.app.AppCompatActivity;

import ads.fast.AdController;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppHolder;

public final class VpnClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 for the select page, any other value for going back.
     */
    public final int kind;
    public final VPNFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VPNFragment vpnFragment = this.fragment;
                Intrinsics.checkNotNullParameter(vpnFragment, "this$0");
                // Kind 0 also refuses while the fragment's own connecting flag is set.
                if (RootActivity2.stateLive.getValue() != BaseService.State.Connecting && RootActivity2.stateLive.getValue() != BaseService.State.Stopping && !vpnFragment.connecting) {
                    RootActivity2 rootActivity = vpnFragment.getRootActivity();
                    boolean adShown = false;
                    if (rootActivity != null) {
                        AdController adController = rootActivity.intoInterstitialAd;
                        if (adController != null) {
                            // The root activity is fetched again and checked as non-null; if it
                            // has gone, checkNotNull throws NullPointerException.
                            RootActivity2 rootActivity2 = vpnFragment.getRootActivity();
                            Intrinsics.checkNotNull(rootActivity2);
                            adShown = adController.showInterstitial(rootActivity2, new NavigateToSelectPage(vpnFragment));
                        }
                    }
                    // No activity, no ad controller, or a false return from showInterstitial all
                    // lead straight to VSelectPage with no arguments.
                    if (!adShown) {
                        vpnFragment.navigateWithArgs(R.id.VSelectPage, null);
                        return;
                    }
                    return;
                }
                String string = vpnFragment.getString(R.string.vpn_work_tips);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vpn_work_tips)");
                // The toast uses the application context from AppHolder rather than the
                // fragment's.
                Toast.makeText(AppHolder.INSTANCE.getApp(), string, Toast.LENGTH_SHORT).show();
                return;
            default:
                VPNFragment vpnFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(vpnFragment2, "this$0");
                // Going back ignores the fragment's connecting flag and checks only the shared
                // state.
                if (RootActivity2.stateLive.getValue() != BaseService.State.Connecting && RootActivity2.stateLive.getValue() != BaseService.State.Stopping) {
                    RootActivity2 rootActivity3 = vpnFragment2.getRootActivity();
                    AdController adController2;
                    // Only an interstitial already cached on resultInterstitialAd is shown;
                    // without one, the fragment navigates up at once.
                    boolean hasCachedAd = rootActivity3 != null && (adController2 = rootActivity3.resultInterstitialAd) != null && adController2.hasCachedInterstitial();
                    if (hasCachedAd) {
                        RootActivity2 rootActivity4 = vpnFragment2.getRootActivity();
                        AdController adController;
                        // The activity and controller are read again, and if either is now null
                        // the click does nothing.
                        if (rootActivity4 == null || (adController = rootActivity4.resultInterstitialAd) == null) {
                            return;
                        }
                        adController.showInterstitial((AppCompatActivity) vpnFragment2.requireActivity(), new NavigateUpFragment(vpnFragment2));
                        return;
                    }
                    NavHostFragment.findNavController(vpnFragment2).navigateUp();
                    return;
                }
                String string2 = vpnFragment2.getString(R.string.vpn_work_tips);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.vpn_work_tips)");
                Toast.makeText(AppHolder.INSTANCE.getApp(), string2, Toast.LENGTH_SHORT).show();
        }
    }

    public VpnClickListener(VPNFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
