/*
 * Handles two click behaviours picked by kind: running a confirmation action and then dismissing
 * its dialog, or passing a server profile to its row's click callback.
 */
package app.click;

import android.view.View;

import com.ralrobex.all.page.connection.VSelectPage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * first and second change meaning with kind. Kind 0 holds an action and the ConfirmDialog it
 * belongs to. Kind 1 holds a server row holder and its profile.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Kind 0: go runs first and the dialog is dismissed afterwards.
     */
    public ProfileClickListener(Function0 go, ConfirmDialog this$0) {
        this.kind = 0;
        this.first = go;
        this.second = this$0;
    }

    /**
     * Kind 1: the profile is fixed when the listener is created, not read from the clicked view.
     */
    public ProfileClickListener(VSelectPage.ServerViewHolder holder, com.github.shadowsocks.database.Profile profile) {
        this.kind = 1;
        this.first = holder;
        this.second = profile;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                Function0 go = (Function0) this.first;
                ConfirmDialog this$0 = (ConfirmDialog) this.second;
                Intrinsics.checkNotNullParameter(go, "$go");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                go.invoke();
                this$0.dismiss();
                break;
            }
            // Every kind other than 0 lands here, so second is cast to a profile and first to a
            // row holder.
            default: {
                com.github.shadowsocks.database.Profile profile = (com.github.shadowsocks.database.Profile) this.second;
                VSelectPage.ServerViewHolder this$02 = (VSelectPage.ServerViewHolder) this.first;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                // The holder's onClick function receives the profile bound at construction, so the
                // callback decides what selecting a server does.
                this$02.getOnClick().invoke(profile);
                break;
            }
        }
    }
}
