/*
 * Returns a drawable's intrinsic height in pixels, which is -1 when it has none.
 */
package graphics;

import android.graphics.drawable.Drawable;

public final class DrawableSize {
    private DrawableSize() {
    }

    public static int height(Drawable drawable) {
        return drawable.getIntrinsicHeight();
    }
}
