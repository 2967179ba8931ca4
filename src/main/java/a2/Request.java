package a2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of state_button: the root, the sliding icon btn_ic and the two tips.
 */
public final class Request {
    public final FrameLayout root;
    public final ImageView icon;
    public final TextView firstTip;
    public final TextView secondTip;

    public Request(FrameLayout root, ImageView icon, TextView firstTip, TextView secondTip) {
        this.root = root;
        this.icon = icon;
        this.firstTip = firstTip;
        this.secondTip = secondTip;
    }
}
