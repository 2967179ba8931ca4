/*
 * Holds the server list page's views as fields: the linear root, the vDefault layout, a native ad
 * frame, the toolbar and the server RecyclerView.
 */
package app.viewbinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of page_select_serv, the server list page.
 */
public final class PageSelectServBinding {
    public final LinearLayout root;
    public final LinearLayoutCompat vDefault;
    public final FrameLayout vlistNativeAdContainer;
    public final Toolbar vpnBar;
    public final RecyclerView vpnList;

    /**
     * Does no lookup or null checks; the caller must pass views of the inflated page.
     */
    public PageSelectServBinding(LinearLayout root, LinearLayoutCompat vDefault, FrameLayout vlistNativeAdContainer, Toolbar vpnBar, RecyclerView vpnList) {
        this.root = root;
        this.vDefault = vDefault;
        this.vlistNativeAdContainer = vlistNativeAdContainer;
        this.vpnBar = vpnBar;
        this.vpnList = vpnList;
    }
}
