package app.click;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's dialog. Its go button runs an action and then dismisses it (GoDismissClickListener,
 * ProfileClickListener kind 0); its cancel button only dismisses it (FragmentClickListener and
 * PageClickListener kind 0).
 */
public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context) {
        super(context);
    }
}
