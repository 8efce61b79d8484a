/*
 * Holds the root CoordinatorLayout of layout/fragment_act1 and its WebView, both supplied by the
 * caller and kept in final fields.
 */
package databinding;

import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Binding of layout/fragment_act1. */
public final class FragmentAct1Binding {
    public final CoordinatorLayout root;
    public final WebView webView1;

    public FragmentAct1Binding(CoordinatorLayout root, WebView webView1) {
        this.root = root;
        this.webView1 = webView1;
    }
}
