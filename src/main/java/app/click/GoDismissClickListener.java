package app.click;

import android.view.View;

/**
 * Runs the action first, then dismisses the ConfirmDialog, in that order.
 */
public final class GoDismissClickListener implements View.OnClickListener {
    public final app.click.ConfirmDialog dialog;
    public final bd.a_2 go;

    public GoDismissClickListener(bd.a_2 go, ConfirmDialog dialog) {
        this.go = go;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        bd.a_2 go = this.go;
        ConfirmDialog confirmDialog = dialog;
        p3.j_2.f(go, "$go");
        p3.j_2.f(confirmDialog, "this$0");
        go.b();
        confirmDialog.dismiss();
    }
}
