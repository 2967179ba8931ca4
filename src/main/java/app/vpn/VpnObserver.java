package app.vpn;

import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.binding.AdSignalGenerator;
import app.click.ConnectDialog;

import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.FastApp;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.connection.StateButton;
import com.ralrobex.all.page.connection.VPNFragment;
import com.github.shadowsocks.bg.a_2;
import com.github.shadowsocks.database.e_2;

import ads.fast.AdController;

import app.checks.Preconditions;

import app.core.AppHolder;

/**
 * One class serves three sources, chosen by kind. Kind 0 receives a profile and kind 1 a
 * connection state. Any other kind receives update data for the root activity. target is cast to
 * match, so kind must fit the constructor used.
 */
public final class VpnObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        String str = null;
        switch (kind) {
            case 0:
                VPNFragment vpnFragment = (VPNFragment) target;
                e_2 profile = (e_2) obj;
                int i = VPNFragment.DEFAULT_STATE;
                Preconditions.checkParameterIsNotNull(vpnFragment, "this$0");
                AdSignalGenerator binding = vpnFragment.vpnFragmentBinding;
                // Observing before the binding exists goes to throwUninitialized. The throw null
                // that follows runs only if that call returns.
                if (binding == null) {
                    Preconditions.throwUninitialized("vpnFragmentBinding");
                    throw null;
                }
                ((TextView) binding.signalProvider).setText(profile.q);
                VpnViewModel.Companion companion = VpnViewModel.Companion;
                // Only a profile that differs from VpnViewModel.selectedProfile starts a connect.
                // While the state is Connecting or Stopping, or the fragment is busy, the user
                // gets a toast instead.
                if (!Preconditions.areEqual(profile, VpnViewModel.selectedProfile)) {
                    RootActivity2.Companion companion2 = RootActivity2.Companion;
                    if (RootActivity2.stateLive.getValue() != a_2.Connecting && RootActivity2.stateLive.getValue() != a_2.Stopping && !vpnFragment.busy) {
                        vpnFragment.connectLauncher.a(Boolean.TRUE, null);
                        return;
                    }
                    AppHolder appHolder = AppHolder.INSTANCE;
                    String string = appHolder.getApp().getString(R.string.vpn_work_tips);
                    Preconditions.checkExpressionNotNull(string, "Core.app.getString(R.string.vpn_work_tips)");
                    Toast.makeText(appHolder.getApp(), string, 0).show();
                    return;
                }
                return;
            case 1:
                VPNFragment vpnFragment2 = (VPNFragment) target;
                a_2 state = (a_2) obj;
                int i2 = VPNFragment.DEFAULT_STATE;
                Preconditions.checkParameterIsNotNull(vpnFragment2, "this$0");
                Preconditions.checkExpressionNotNull(state, "state");
                // LOADING is the value shared by ordinals 1 and 3.
                StateButton.ConnectionState connectionState = StateButton.ConnectionState.LOADING;
                // This switches on the ordinal, so reordering the enum's constants changes which
                // branch runs. Ordinals 0 and 4 set the button to OFF, swap the icon and reset
                // both speed labels.
                switch (state.ordinal()) {
                    case 0:
                    case 4:
                        AdSignalGenerator binding2 = vpnFragment2.vpnFragmentBinding;
                        if (binding2 != null) {
                            ((StateButton) binding2.responseProvider).setState(StateButton.ConnectionState.OFF);
                            AdSignalGenerator binding3 = vpnFragment2.vpnFragmentBinding;
                            if (binding3 != null) {
                                ((ImageView) binding3.requestProvider).setImageResource(R.mipmap.no_connect);
                                AdSignalGenerator binding4 = vpnFragment2.vpnFragmentBinding;
                                if (binding4 != null) {
                                    ((TextView) binding4.keyProvider).setText(Preconditions.concat(Formatter.formatFileSize(vpnFragment2.w0(), 0L), "/s"));
                                    AdSignalGenerator binding5 = vpnFragment2.vpnFragmentBinding;
                                    if (binding5 != null) {
                                        ((TextView) binding5.configProvider).setText(Preconditions.concat(Formatter.formatFileSize(vpnFragment2.w0(), 0L), "/s"));
                                        return;
                                    } else {
                                        str = "vpnFragmentBinding";
                                        Preconditions.throwUninitialized(str);
                                        throw null;
                                    }
                                }
                                str = "vpnFragmentBinding";
                                Preconditions.throwUninitialized(str);
                                throw null;
                            }
                            str = "vpnFragmentBinding";
                            Preconditions.throwUninitialized(str);
                            throw null;
                        }
                        str = "vpnFragmentBinding";
                        Preconditions.throwUninitialized(str);
                        throw null;
                    case 1:
                        AdSignalGenerator binding6 = vpnFragment2.vpnFragmentBinding;
                        if (binding6 != null) {
                            ((StateButton) binding6.responseProvider).setState(connectionState);
                            return;
                        } else {
                            Preconditions.throwUninitialized("vpnFragmentBinding");
                            throw null;
                        }
                    case 2:
                        // With the flag set, this call only reloads the two ads and clears the
                        // flag. The icon and button are not switched to ON on this call.
                        if (vpnFragment2.reloadAdsOnConnect) {
                            RootActivity2 rootActivity = vpnFragment2.getRootActivity();
                            if (rootActivity != null) {
                                AdController adController = rootActivity.connectingInterstitialAd;
                                if (adController != null) {
                                    AdController.reload(adController, false, 1, null);
                                }
                            }
                            RootActivity2 rootActivity2 = vpnFragment2.getRootActivity();
                            if (rootActivity2 != null) {
                                AdController adController2 = rootActivity2.scannerNativeAd;
                                if (adController2 != null) {
                                    AdController.reload(adController2, false, 1, null);
                                }
                            }
                            vpnFragment2.reloadAdsOnConnect = false;
                            return;
                        }
                        AdSignalGenerator binding7 = vpnFragment2.vpnFragmentBinding;
                        if (binding7 != null) {
                            ((ImageView) binding7.requestProvider).setImageResource(R.mipmap.connect);
                            AdSignalGenerator binding8 = vpnFragment2.vpnFragmentBinding;
                            if (binding8 != null) {
                                ((StateButton) binding8.responseProvider).setState(StateButton.ConnectionState.ON);
                                return;
                            }
                            str = "vpnFragmentBinding";
                            Preconditions.throwUninitialized(str);
                            throw null;
                        }
                        str = "vpnFragmentBinding";
                        Preconditions.throwUninitialized(str);
                        throw null;
                    case 3:
                        AdSignalGenerator binding9 = vpnFragment2.vpnFragmentBinding;
                        if (binding9 != null) {
                            ((StateButton) binding9.responseProvider).setState(connectionState);
                            return;
                        } else {
                            Preconditions.throwUninitialized("vpnFragmentBinding");
                            throw null;
                        }
                    // Ordinals above 4 leave the views unchanged.
                    default:
                        return;
                }
            default:
                RootActivity2 activity = (RootActivity2) target;
                FastApp.UpdateData updateData = (FastApp.UpdateData) obj;
                RootActivity2.Companion companion3 = RootActivity2.Companion;
                Preconditions.checkParameterIsNotNull(activity, "this$0");
                // Null update data means there is nothing to show.
                if (updateData != null) {
                    new ConnectDialog(activity, updateData.forceUpdate, updateData.updateContent).show();
                    return;
                }
                return;
        }
    }

    /**
     * Always uses kind 2, which falls into the default branch.
     */
    public VpnObserver(RootActivity2 activity) {
        this.kind = 2;
        this.target = activity;
    }

    /**
     * i must be 0 or 1 here, because any other value casts the fragment to RootActivity2.
     */
    public VpnObserver(VPNFragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }
}
