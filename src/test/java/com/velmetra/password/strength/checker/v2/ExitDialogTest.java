/*
 * Robolectric tests of the exit dialog, reached the way a user reaches it: Back on home, then the
 * intent MainActivity started. Rate must send the store URI for this package, and when no activity
 * takes that, a plain browsable web link. Quit must finish the dialog before ending the process
 * with status 0.
 */
package com.velmetra.password.strength.checker.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsIntent;

import com.velmetra.password.strength.checker.v2.ui.exitdialog.MyExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    /** The dialog as Back on the home screen starts it. */
    private MyExitDialog openDialog() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        main.getOnBackPressedDispatcher().onBackPressed();
        // Robolectric records the started intent instead of launching it, so the dialog is built
        // from that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MyExitDialog.class, intent).setup().get();
    }

    @Test
    public void rateOpensTheStoreElseTheWebLink() {
        MyExitDialog dialog = openDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals(Uri.parse("market://details?id=" + dialog.getPackageName()),
                shadowOf(dialog).getNextStartedActivity().getData());

        // No store app: an app that handles the link takes it as a browsable view
        shadowOf(dialog.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://onelink.to/8n2ndk"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(dialog.getPackageManager()).addResolveInfoForIntent(web, browser);
        dialog.findViewById(R.id.btn_rate).performClick();
        Intent started = shadowOf(dialog).getNextStartedActivity();
        assertEquals(web.getData(), started.getData());
        // No Custom Tabs session extra means the link went out as a plain VIEW intent rather than
        // as a Custom Tab.
        assertFalse(started.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void quitFinishesThenEndsTheProcess() {
        MyExitDialog dialog = openDialog();
        boolean[] finishedBeforeExit = {false};
        SecurityManager previous = System.getSecurityManager();
        // This manager allows every permission, which also lets the previous manager be restored
        // afterwards. It intercepts process exit, records whether the dialog was already
        // finishing, then throws to keep the test JVM alive.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                finishedBeforeExit[0] = dialog.isFinishing();
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.btn_quit).performClick();
            fail("the process did not end");
        } catch (SecurityException e) {
            // The message carries the exit status, so this proves an exit with status 0 and not
            // merely any exit.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(finishedBeforeExit[0]);
    }
}
