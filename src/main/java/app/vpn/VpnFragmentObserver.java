/*
 * LiveData observer with two uses, chosen by constructor: for a VPN fragment (kind 0) it shows
 * traffic speeds, and for the main fragment (kind 1) it refreshes the score views. The observed
 * value is cast per kind: a kotlin Pair of numbers for kind 0 and an Integer for kind 1.
 */
package app.vpn;

import android.text.format.Formatter;

import androidx.lifecycle.Observer;

import binding.VpnFragmentBinding;

import com.ralrobex.all.page.connection.VPNFragment;
import com.ralrobex.all.page.main.MainFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class VpnFragmentObserver implements Observer {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                VPNFragment vpnFragment = (VPNFragment) fragment;
                Pair trafficStats = (Pair) obj;
                Intrinsics.checkNotNullParameter(vpnFragment, "this$0");
                VpnFragmentBinding binding = vpnFragment.vpnFragmentBinding;
                if (binding != null) {
                    // The pair's second number goes to the upload label and its first to download,
                    // each formatted by Formatter.formatFileSize with "/s" appended; zero reads "0
                    // B/s" in an English locale.
                    binding.uploadSpeed.setText(Intrinsics.stringPlus(Formatter.formatFileSize(vpnFragment.requireContext(), ((Number) trafficStats.getSecond()).longValue()), "/s"));
                    // The binding is read again before the second label, and a null result throws
                    // the same exception.
                    VpnFragmentBinding binding2 = vpnFragment.vpnFragmentBinding;
                    if (binding2 != null) {
                        binding2.downloadSpeed.setText(Intrinsics.stringPlus(Formatter.formatFileSize(vpnFragment.requireContext(), ((Number) trafficStats.getFirst()).longValue()), "/s"));
                        return;
                    } else {
                        // A null binding raises UninitializedPropertyAccessException naming
                        // vpnFragmentBinding, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("vpnFragmentBinding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("vpnFragmentBinding");
                throw null;
            default:
                MainFragment mainFragment = (MainFragment) fragment;
                // The Integer itself is not read; any change simply triggers a refresh.
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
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
