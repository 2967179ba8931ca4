package app.click;

import android.view.View;

import com.ralrobex.all.page.connection.VSelectPage;

/**
 * first and second change meaning with kind. Kind 0 holds an action and the ActionDialog it
 * belongs to. Kind 1 holds a server row holder and its profile.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ProfileClickListener(bd.a_2 go, ActionDialog this$0) {
        this.kind = 0;
        this.first = go;
        this.second = this$0;
    }

    public ProfileClickListener(VSelectPage.ServerViewHolder holder, com.github.shadowsocks.database.e_2 profile) {
        this.kind = 1;
        this.first = holder;
        this.second = profile;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                bd.a_2 go = (bd.a_2) this.first;
                ActionDialog this$0 = (ActionDialog) this.second;
                p3.j_2.f(go, "$go");
                p3.j_2.f(this$0, "this$0");
                // The action runs before dismiss, so it runs while the dialog is still showing.
                go.b();
                this$0.dismiss();
                break;
            }
            default: {
                com.github.shadowsocks.database.e_2 profile = (com.github.shadowsocks.database.e_2) this.second;
                VSelectPage.ServerViewHolder this$02 = (VSelectPage.ServerViewHolder) this.first;
                int i = VSelectPage.ServerViewHolder.ZERO_INDEX;
                p3.j_2.f(this$02, "this$0");
                p3.j_2.f(profile, "$profile");
                // The profile was captured when this listener was built, so the click reports the
                // profile the row held at that time.
                this$02.clickListener.l(profile);
                break;
            }
        }
    }
}
