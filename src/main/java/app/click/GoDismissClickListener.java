/*
 * Runs a supplied action and then dismisses the confirmation dialog it belongs to.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GoDismissClickListener implements View.OnClickListener {
    public final app.click.ConfirmDialog dialog;
    public final Function0 go;

    public GoDismissClickListener(Function0 go, ConfirmDialog dialog) {
        this.go = go;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Function0 go = this.go;
        ConfirmDialog confirmDialog = dialog;
        Intrinsics.checkNotNullParameter(go, "$go");
        Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
        // The action runs first, while the dialog is still showing, and only then is the dialog
        // dismissed.
        go.invoke();
        confirmDialog.dismiss();
    }
}
