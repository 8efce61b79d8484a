/*
 * Robolectric tests of the home screen's GifImageView. The view's measured size must follow the
 * GIF it shows, both for the one set in the layout and for one loaded later from a Uri. The
 * drawable's bounds must also cover the whole image.
 */
package com.velmetra.password.strength.checker.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.velmetra.password.strength.checker.v2.utils.GifImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GifImageViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GifImageView homeGif() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.gif_view);
    }

    @Test
    public void layoutBackgroundSizesTheViewToItsGif() {
        GifImageView view = homeGif();
        assertNotNull(view.getDrawable());
        assertEquals(96, view.getMeasuredWidth());
        assertEquals(64, view.getMeasuredHeight());
        // the drawable is drawn into its bounds, so they must hold the whole GIF
        assertEquals(new Rect(0, 0, 96, 64), view.getDrawable().getBounds());
    }

    @Test
    public void gifFromUriResizesTheView() throws IOException {
        File gif = folder.newFile("other.gif");
        // ImageIO writes a real 40 by 30 GIF, and a blank image is enough because only its size is
        // checked.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "gif", gif);
        GifImageView view = homeGif();
        view.setGifImageUri(Uri.fromFile(gif));
        // The view is measured again by hand because nothing lays it out after the new image.
        // UNSPECIFIED lets it take its preferred size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(40, view.getMeasuredWidth());
        assertEquals(30, view.getMeasuredHeight());
    }
}
