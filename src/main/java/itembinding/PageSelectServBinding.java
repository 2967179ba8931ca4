/*
 * Looks up the four widgets of one large file row once, when bind wraps the row, so later binds
 * read fields instead of searching the view tree.
 */
package itembinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.booster.fast.cleaner.tool.R;

/**
 * Binding of large_file_item_ly: one large file row.
 */
public final class PageSelectServBinding {
    public final View root;
    public final TextView name;
    public final TextView size;
    public final ImageView icon;
    public final CheckBox checkBox;

    /**
     * Private, so bind is the only way in. findViewById gives null for an id the row lacks, and
     * nothing checks it.
     */
    private PageSelectServBinding(View root) {
        this.root = root;
        this.name = root.findViewById(R.id.large_file_name);
        this.size = root.findViewById(R.id.large_file_size);
        this.icon = root.findViewById(R.id.large_file_icon);
        this.checkBox = root.findViewById(R.id.large_file_check);
    }

    public static PageSelectServBinding bind(View view) {
        return new PageSelectServBinding(view);
    }
}
