package app.vpn;

import android.text.format.Formatter;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.AdSignalGenerator;

import com.ralrobex.all.page.connection.VPNFragment;
import com.ralrobex.all.page.main.MainFragment;

import app.checks.Preconditions;

import app.traffic.TrafficStats;

/**
 * Kind 0 shows traffic speeds on the VPN page. Kind 1 refreshes the score views on the main page
 * and ignores the value.
 */
public final class VpnFragmentObserver implements Observer {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                VPNFragment vpnFragment = (VPNFragment) fragment;
                TrafficStats trafficStats = (TrafficStats) obj;
                int i = VPNFragment.DEFAULT_STATE;
                Preconditions.checkParameterIsNotNull(vpnFragment, "this$0");
                AdSignalGenerator binding = vpnFragment.vpnFragmentBinding;
                if (binding != null) {
                    ((TextView) binding.keyProvider).setText(Preconditions.concat(Formatter.formatFileSize(vpnFragment.w0(), ((Number) trafficStats.second).longValue()), "/s"));
                    AdSignalGenerator binding2 = vpnFragment.vpnFragmentBinding;
                    if (binding2 != null) {
                        ((TextView) binding2.configProvider).setText(Preconditions.concat(Formatter.formatFileSize(vpnFragment.w0(), ((Number) trafficStats.first).longValue()), "/s"));
                        return;
                    } else {
                        Preconditions.throwUninitialized("vpnFragmentBinding");
                        throw null;
                    }
                }
                Preconditions.throwUninitialized("vpnFragmentBinding");
                throw null;
            default:
                MainFragment mainFragment = (MainFragment) fragment;
                // num is never read, so every change triggers a full refresh.
                Integer num = (Integer) obj;
                int i2 = MainFragment.DEFAULT_STATE;
                Preconditions.checkParameterIsNotNull(mainFragment, "this$0");
                mainFragment.updateScoreViews();
                return;
        }
    }

    public VpnFragmentObserver(VPNFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    public VpnFragmentObserver(MainFragment fragment) {
        this.kind = 1;
        this.fragment = fragment;
    }
}
