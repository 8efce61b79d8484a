package androidx.appcompat.widget;

import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Binding of layout/fragment_act1: the root in a, WebView webView1 in b. */
public final class l_2 {
    public final CoordinatorLayout a;
    public final WebView b;

    public l_2(CoordinatorLayout a, WebView b) {
        this.a = a;
        this.b = b;
    }
}
