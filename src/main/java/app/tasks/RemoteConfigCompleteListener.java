package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralrobex.all.FastApp;

import app.cache.FastCleanPrefs;

/**
 * Completion of the remote-config fetch. Copies the fetched values of the settings the app reads
 * into the places it reads them from; an empty value keeps the stored one, so defaults stay.
 * Update text, with force_update "true" or not, is posted to FastApp.updateData.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final FastApp app;

    public RemoteConfigCompleteListener(FastApp app) {
        this.app = app;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig config = this.app.getRemoteConfig();
        SharedPreferences.Editor fast = this.app.getSharedPreferences("FAST", Context.MODE_PRIVATE).edit();
        for (String key : new String[]{"s_func", "ddddConfig"}) {
            String value = config.getString(key);
            if (!value.isEmpty()) {
                fast.putString(key, value);
            }
        }
        fast.apply();
        FastCleanPrefs prefs = FastCleanPrefs.Companion.getInstance(this.app);
        for (String key : new String[]{"f1", "fast_user_show"}) {
            String value = config.getString(key);
            if (!value.isEmpty()) {
                prefs.putString(key, value);
            }
        }
        String updateContent = config.getString("update_content");
        if (!updateContent.isEmpty()) {
            FastApp.Companion.getUpdateData().postValue(new FastApp.UpdateData(config.getString("force_update").equals("true"), updateContent));
        }
    }
}
