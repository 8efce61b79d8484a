/*
 * Holds the root CoordinatorLayout of layout/fragment_about and its six TextViews. All of them are
 * found by the caller and kept in final fields for direct access, so the class does no lookup of
 * its own.
 */
package databinding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Binding of layout/fragment_about. */
public final class AboutBinding {
    public final CoordinatorLayout root;
    public final TextView aboutTxt1;
    public final TextView aboutTxt2;
    public final TextView aboutTxt3;
    public final TextView aboutTxt4;
    public final TextView aboutTxt5;
    public final TextView aboutTxt6;

    /**
     * Each argument is stored exactly as given, with no check.
     */
    public AboutBinding(CoordinatorLayout root, TextView aboutTxt1, TextView aboutTxt2, TextView aboutTxt3,
                        TextView aboutTxt4, TextView aboutTxt5, TextView aboutTxt6) {
        this.root = root;
        this.aboutTxt1 = aboutTxt1;
        this.aboutTxt2 = aboutTxt2;
        this.aboutTxt3 = aboutTxt3;
        this.aboutTxt4 = aboutTxt4;
        this.aboutTxt5 = aboutTxt5;
        this.aboutTxt6 = aboutTxt6;
    }
}
