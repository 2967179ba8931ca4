/*
 * inflate inflates fragment_scan_big_file and hands the result to the private constructor, which
 * keeps it as root and finds the back icon in it. With attachToParent true, LayoutInflater returns
 * the parent rather than the new layout, so root is then the parent.
 */
package wa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.booster.fast.cleaner.tool.R;

/**
 * Binding of fragment_scan_big_file: the big-file scan page.
 */
public final class PageSelectServBinding {
    public final View root;
    public final ImageView scanIcBack;

    private PageSelectServBinding(View root) {
        this.root = root;
        this.scanIcBack = root.findViewById(R.id.scan_ic_back);
    }

    public static PageSelectServBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PageSelectServBinding(inflater.inflate(R.layout.fragment_scan_big_file, parent, attachToParent));
    }
}
