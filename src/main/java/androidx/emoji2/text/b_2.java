package androidx.emoji2.text;

import android.graphics.Canvas;
import android.graphics.drawable.AnimatedImageDrawable;

/** The calls GifImageView makes on an AnimatedImageDrawable (API 28 and up). */
public final class b_2 {
    private b_2() {
    }

    /** Width of the drawable. */
    public static int a(AnimatedImageDrawable drawable) {
        return drawable.getIntrinsicWidth();
    }

    /** Starts the animation; a running one goes on. */
    public static void n(AnimatedImageDrawable drawable) {
        drawable.start();
    }

    /** Draws the current frame. */
    public static void o(AnimatedImageDrawable drawable, Canvas canvas) {
        drawable.draw(canvas);
    }
}
