package databinding;

import android.view.View;

/**
 * Binding of a page root and four views, in the order the page passes them: fragment_web
 * (WebView, progress bar, back icon, title) and app_manager_fragment (action button, list, back
 * icon, progress bar).
 */
public final class PageSelectServBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public PageSelectServBinding(View rootView, View firstView, View secondView, View thirdView, View fourthView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    public View getRoot() {
        return rootView;
    }
}
