/*
 * Robolectric tests of navigation in MainActivity. Home shows at start, and its buttons open Act1
 * with a WebView, Act2 with a spinner, and About with its texts. Back on About returns home
 * without starting anything, and Back on home starts MyExitDialog.
 */
package com.velmetra.password.strength.checker.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.velmetra.password.strength.checker.v2.ui.about.About;
import com.velmetra.password.strength.checker.v2.ui.act.Act1;
import com.velmetra.password.strength.checker.v2.ui.act.Act2;
import com.velmetra.password.strength.checker.v2.ui.exitdialog.MyExitDialog;
import com.velmetra.password.strength.checker.v2.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set up activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * The looper is idled first because commit only schedules the transaction; without this, the
     * previous fragment would still be found.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Clicks a button in the view of the screen shown now and returns whatever screen replaced it.
     */
    private Fragment open(int buttonId) {
        shown().requireView().findViewById(buttonId).performClick();
        return shown();
    }

    @Test
    public void startShowsHome() {
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void homeOpensTheThreeScreens() {
        assertTrue(open(R.id.btn_checker) instanceof Act1);
        assertTrue(shown().requireView().findViewById(R.id.webView1) instanceof WebView);

        // Opening a screen replaced home, so home is put back before its next button can be found.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HomeFragment()).commit();
        assertTrue(open(R.id.btn_generator) instanceof Act2);
        assertTrue(shown().requireView().findViewById(R.id.option_1) instanceof AppCompatSpinner);

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new HomeFragment()).commit();
        View about = open(R.id.btn_about).requireView();
        assertEquals(activity.getString(R.string.txt1_about), ((TextView) about.findViewById(R.id.about_txt1)).getText().toString());
        assertEquals(activity.getString(R.string.txt6_about), ((TextView) about.findViewById(R.id.about_txt6)).getText().toString());
    }

    @Test
    public void backOnAboutComesHome() {
        assertTrue(open(R.id.btn_about) instanceof About);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown() instanceof HomeFragment);
        // Nothing was started, which shows About's own Back handler took the event before
        // MainActivity's callback, since that callback would have started the exit dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnHomeStartsExitDialog() {
        // Called only to run the pending commit, so home is on screen before Back is pressed.
        shown();
        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyExitDialog.class.getName(), started.getComponent().getClassName());
    }
}
