/*
 * Holds the VPN page's views as fields: the root frame, download and upload speed texts, server
 * icon and name, state background and StateButton, back icon and native ad frame. The constructor
 * only stores what it is given.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.all.page.connection.StateButton;

/**
 * View binding of vpn_fragment: the root and its eight views, in the order VPNFragment finds them.
 */
public final class VpnFragmentBinding {
    public final FrameLayout root;
    public final TextView downloadSpeed;
    public final ImageView servIcon;
    public final TextView sevName;
    public final ImageView stateBg;
    public final StateButton stateBtn;
    public final TextView uploadSpeed;
    public final ImageView vIcBack;
    public final FrameLayout vNativeAdContainer;

    /**
     * Arguments are positional, and three are TextViews and three ImageViews, so swapping two of
     * the same type compiles and only shows as the wrong view at runtime.
     */
    public VpnFragmentBinding(FrameLayout root, TextView downloadSpeed, ImageView servIcon, TextView sevName, ImageView stateBg, StateButton stateBtn, TextView uploadSpeed, ImageView vIcBack, FrameLayout vNativeAdContainer) {
        this.root = root;
        this.downloadSpeed = downloadSpeed;
        this.servIcon = servIcon;
        this.sevName = sevName;
        this.stateBg = stateBg;
        this.stateBtn = stateBtn;
        this.uploadSpeed = uploadSpeed;
        this.vIcBack = vIcBack;
        this.vNativeAdContainer = vNativeAdContainer;
    }
}
