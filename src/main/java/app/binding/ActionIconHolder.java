/*
 * Holds a root LinearLayout, a Button and an ImageView together with an int variant. Both switch
 * branches, and default for any other value, store the same three views, so the variant is
 * recorded but never changes which view lands in which field.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ActionIconHolder {
    public final int variant;
    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final ImageView iconImage;

    public ActionIconHolder(LinearLayout rootLayout, Button actionButton, ImageView iconImage, int variant) {
        this.variant = variant;
        switch (variant) {
            case 0:
            default:
                this.rootLayout = rootLayout;
                this.actionButton = actionButton;
                this.iconImage = iconImage;
                break;
            case 1:
                this.rootLayout = rootLayout;
                this.actionButton = actionButton;
                this.iconImage = iconImage;
                break;
        }
    }
}
