/*
 * LiveData observer serving three roles, picked by kind. Kind 0 reacts to a chosen server profile:
 * it shows the profile's name and may start a connection through the fragment's permission
 * launcher. Kind 1 mirrors the service state onto the state button, background image and speed
 * labels, and after a requested connect it asks two ads to load. Kind 2, set by the activity
 * constructor, shows an update dialog when update data arrives. Wherever a read finds
 * vpnFragmentBinding null, it throws UninitializedPropertyAccessException.
 */
package app.vpn;

import android.text.format.Formatter;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import binding.VpnFragmentBinding;
import app.click.ConnectDialog;

import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.FastApp;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.connection.StateButton;
import com.ralrobex.all.page.connection.VPNFragment;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;

import ads.fast.AdController;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppHolder;

public final class VpnObserver implements Observer {
    /**
     * Fixed at construction: 0 or 1 comes from the fragment constructor, and 2 from the activity
     * constructor.
     */
    public final int kind;
    /**
     * The VPNFragment for kinds 0 and 1, or the RootActivity2 for kind 2; each branch casts it to
     * match.
     */
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        // Holds the property name only for the exception calls in the state branch.
        String str = null;
        switch (kind) {
            case 0:
                VPNFragment vpnFragment = (VPNFragment) target;
                // Kind 0 expects a Profile, and getName is called on it directly, so a null
                // profile throws NullPointerException.
                Profile profile = (Profile) obj;
                Intrinsics.checkNotNullParameter(vpnFragment, "this$0");
                VpnFragmentBinding binding = vpnFragment.vpnFragmentBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vpnFragmentBinding");
                    throw null;
                }
                // The name label is updated for every profile, before the code decides whether to
                // connect.
                binding.sevName.setText(profile.getName());
                // Only a profile that differs from VPNViewModel.selectedProfile starts a connect.
                // While the state is Connecting or Stopping, or the fragment is busy, the user
                // gets a toast instead.
                if (!Intrinsics.areEqual(profile, VPNViewModel.selectedProfile)) {
                    if (RootActivity2.stateLive.getValue() != BaseService.State.Connecting && RootActivity2.stateLive.getValue() != BaseService.State.Stopping && !vpnFragment.connecting) {
                        // A connection starts through the permission launcher, with TRUE as input
                        // and no launch options.
                        vpnFragment.getVpnPermissionLauncher().launch(Boolean.TRUE, null);
                        return;
                    }
                    AppHolder appHolder = AppHolder.INSTANCE;
                    String string = appHolder.getApp().getString(R.string.vpn_work_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "Core.app.getString(R.string.vpn_work_tips)");
                    Toast.makeText(appHolder.getApp(), string, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A profile equal to the selected one only refreshes the name.
                return;
            case 1:
                VPNFragment vpnFragment2 = (VPNFragment) target;
                BaseService.State state = (BaseService.State) obj;
                Intrinsics.checkNotNullParameter(vpnFragment2, "this$0");
                // The state must be non-null; otherwise checkNotNullExpressionValue throws before
                // ordinal is read.
                Intrinsics.checkNotNullExpressionValue(state, "state");
                // LOADING is the button state shared by ordinals 1 and 3.
                StateButton.ConnectionState connectionState = StateButton.ConnectionState.LOADING;
                // Branches on the enum's declaration position rather than on named constants, so
                // reordering BaseService.State would change which branch runs.
                switch (state.ordinal()) {
                    // Ordinals 0 and 4 both show the off look: button OFF, the no_connect
                    // background, and both speed labels reset to a formatted zero with "/s".
                    case 0:
                    case 4:
                        VpnFragmentBinding binding2 = vpnFragment2.vpnFragmentBinding;
                        if (binding2 != null) {
                            binding2.stateBtn.setState(StateButton.ConnectionState.OFF);
                            VpnFragmentBinding binding3 = vpnFragment2.vpnFragmentBinding;
                            if (binding3 != null) {
                                binding3.stateBg.setImageResource(R.mipmap.no_connect);
                                VpnFragmentBinding binding4 = vpnFragment2.vpnFragmentBinding;
                                if (binding4 != null) {
                                    binding4.uploadSpeed.setText(Intrinsics.stringPlus(Formatter.formatFileSize(vpnFragment2.requireContext(), 0L), "/s"));
                                    VpnFragmentBinding binding5 = vpnFragment2.vpnFragmentBinding;
                                    if (binding5 != null) {
                                        binding5.downloadSpeed.setText(Intrinsics.stringPlus(Formatter.formatFileSize(vpnFragment2.requireContext(), 0L), "/s"));
                                        return;
                                    } else {
                                        str = "vpnFragmentBinding";
                                        Intrinsics.throwUninitializedPropertyAccessException(str);
                                        throw null;
                                    }
                                }
                                str = "vpnFragmentBinding";
                                Intrinsics.throwUninitializedPropertyAccessException(str);
                                throw null;
                            }
                            str = "vpnFragmentBinding";
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        str = "vpnFragmentBinding";
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    // Ordinal 1 only switches the button to LOADING; the background and speed
                    // labels keep their last values.
                    case 1:
                        VpnFragmentBinding binding6 = vpnFragment2.vpnFragmentBinding;
                        if (binding6 != null) {
                            binding6.stateBtn.setState(connectionState);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vpnFragmentBinding");
                            throw null;
                        }
                    case 2:
                        // Just after a requested connect, the two ads on the root activity are
                        // asked to load, the flag is cleared, and the call returns without
                        // touching the button or background. Later ordinal 2 updates, with the
                        // flag clear, set the connect background and ON.
                        if (vpnFragment2.getConnectRequested()) {
                            RootActivity2 rootActivity = vpnFragment2.getRootActivity();
                            if (rootActivity != null) {
                                AdController adController = rootActivity.connectingInterstitialAd;
                                if (adController != null) {
                                    // Each ad is skipped when the activity or its controller is
                                    // null.
                                    adController.tryLoad(false);
                                }
                            }
                            RootActivity2 rootActivity2 = vpnFragment2.getRootActivity();
                            if (rootActivity2 != null) {
                                AdController adController2 = rootActivity2.scannerNativeAd;
                                if (adController2 != null) {
                                    adController2.tryLoad(false);
                                }
                            }
                            vpnFragment2.setConnectRequested(false);
                            return;
                        }
                        VpnFragmentBinding binding7 = vpnFragment2.vpnFragmentBinding;
                        if (binding7 != null) {
                            binding7.stateBg.setImageResource(R.mipmap.connect);
                            VpnFragmentBinding binding8 = vpnFragment2.vpnFragmentBinding;
                            if (binding8 != null) {
                                binding8.stateBtn.setState(StateButton.ConnectionState.ON);
                                return;
                            }
                            str = "vpnFragmentBinding";
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        str = "vpnFragmentBinding";
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    case 3:
                        VpnFragmentBinding binding9 = vpnFragment2.vpnFragmentBinding;
                        if (binding9 != null) {
                            binding9.stateBtn.setState(connectionState);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vpnFragmentBinding");
                            throw null;
                        }
                    // Any other ordinal leaves the views as they are.
                    default:
                        return;
                }
            // Any kind other than 0 or 1 lands here and treats the target as RootActivity2.
            default:
                RootActivity2 activity = (RootActivity2) target;
                FastApp.UpdateData updateData = (FastApp.UpdateData) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null update value shows nothing; otherwise ConnectDialog gets the force-update
                // flag and the content text.
                if (updateData != null) {
                    new ConnectDialog(activity, updateData.getForceUpdate(), updateData.getUpdateContent()).show();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 2 is fixed here, which routes every change to the default branch.
     */
    public VpnObserver(RootActivity2 activity) {
        this.kind = 2;
        this.target = activity;
    }

    /**
     * kind must be 0 or 1 here, because any other value casts the fragment to RootActivity2.
     */
    public VpnObserver(VPNFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }
}
