/*
 * Static loader whose choice of decoder depends only on the running API level.
 */
package resources;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.IOException;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    /**
     * The drawable of that resource. From API 28 it is decoded with ImageDecoder, so that an
     * animated GIF comes back as an AnimatedImageDrawable.
     */
    public static Drawable load(Context context, int resId) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // ImageDecoder.decodeDrawable declares IOException, which is why load declares it too.
            // The ContextCompat branch does not throw it.
            return ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.getResources(), resId));
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
