/*
 * Finds a view by id in root's subtree, root itself included, and returns null when nothing
 * matches.
 */
package views;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with that id below root, or null. */
    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
