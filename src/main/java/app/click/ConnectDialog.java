package app.click;

import android.view.View;
import android.widget.TextView;

import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.RootActivity2;

/**
 * The app-update dialog: Update opens the store page; a forced update cannot be put off or
 * cancelled.
 */
public final class ConnectDialog extends ConfirmDialog {
    public ConnectDialog(RootActivity2 activity, boolean forceUpdate, String updateContent) {
        super(activity);
        setContentView(R.layout.connect_dialog);
        setCancelable(!forceUpdate);
        ((TextView) findViewById(R.id.update_content)).setText(updateContent);
        findViewById(R.id.update_now).setOnClickListener(new PageClickListener(activity));
        View later = findViewById(R.id.update_later);
        if (forceUpdate) {
            later.setVisibility(View.GONE);
        } else {
            later.setOnClickListener(new PageClickListener(this));
        }
    }
}
