/*
 * Robolectric tests of the password generator, which is opened from home before each test. The
 * generate helper ticks a chosen subset of the checkboxes numbered 2 to 7, clicks generate and
 * strips the label that precedes the password in the view. The tests pin down the length spinner,
 * which characters each box adds or removes, the warning when no set is ticked, and what copy puts
 * on the clipboard.
 */
package com.velmetra.password.strength.checker.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;

import com.velmetra.password.strength.checker.v2.ui.act.Act2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {
    private MainActivity activity;
    private Act2 generator;
    private String label;

    @Before
    public void openGenerator() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_generator).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        generator = (Act2) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        label = activity.getString(R.string.your_password_is_here);
    }

    /** Ticks exactly the given options (2 to 7), then generates and returns the password without its label. */
    private String generate(int... ticked) {
        CheckBox[] options = {generator.option2CheckBox, generator.option3CheckBox, generator.option4CheckBox,
                generator.option5CheckBox, generator.option6CheckBox, generator.option7CheckBox};
        // Box i stands for option i + 2. For example, generate(3, 5) ticks the boxes at indices 1
        // and 3 and unticks all others, including option 6, which is on by default.
        for (int i = 0; i < options.length; i++) {
            boolean tick = false;
            for (int option : ticked) {
                tick |= option == i + 2;
            }
            options[i].setChecked(tick);
        }
        generator.binding.btnGeneratePassword.performClick();
        String text = generator.generatedPasswordView.getText().toString();
        assertTrue(text.startsWith(label));
        return text.substring(label.length());
    }

    @Test
    public void generateWritesLabelAndPasswordOfChosenLength() {
        assertEquals("3", generator.lengthSpinner.getItemAtPosition(0));
        assertEquals("50", generator.lengthSpinner.getItemAtPosition(generator.lengthSpinner.getCount() - 1));
        assertEquals("12", generator.lengthSpinner.getSelectedItem());
        // With these defaults the first password must leave out i, l, 1, L, o, 0 and O, which is
        // the set option 6 removes.
        assertTrue(generator.option6CheckBox.isChecked());
        assertFalse(generator.option7CheckBox.isChecked());

        generator.binding.btnGeneratePassword.performClick();
        String text = generator.generatedPasswordView.getText().toString();
        assertEquals(label.length() + 12, text.length());
        assertFalse(text.substring(label.length()).matches(".*[il1Lo0O].*"));

        // Position 47 is the last item when the list runs one by one from 3 to 50, which is 48
        // items. The selection then stays for the later generate calls.
        generator.lengthSpinner.setSelection(47);
        assertEquals(50, generate(2, 3, 4, 5).length());
    }

    @Test
    public void passwordTakesOnlyTheTickedSets() {
        assertTrue(generate(3).matches("[0-9]{12}"));
        assertTrue(generate(4).matches("[a-z]{12}"));
        assertTrue(generate(5).matches("[A-Z]{12}"));
        assertTrue(generate(3, 5).matches("[0-9A-Z]{12}"));
        assertTrue(generate(2).matches("[^0-9A-Za-z]{12}"));
    }

    @Test
    public void exclusionsLeaveOutTheirCharacters() {
        generator.lengthSpinner.setSelection(47);
        // The check is repeated because each password is random, and a single run could avoid an
        // excluded character by chance.
        for (int i = 0; i < 5; i++) {
            assertTrue(generate(3, 4, 5, 6).matches("[2-9a-hj-km-np-zA-KM-NP-Z]{50}"));
            assertTrue(generate(2, 7).matches("[^{}\\[\\]()/\\\\'\"`~,;:.<>]{50}"));
        }
        // Without option 7, a 50-character password from option 2 should contain at least one of
        // the characters option 7 removes. This shows that set really holds them.
        assertTrue(generate(2).matches(".*[{}()/\\\\'\",;:.<>].*"));
    }

    @Test
    public void noSetTickedWarnsAndWritesNothing() {
        // A first password makes the text non-empty, so an unchanged text proves the warned click
        // wrote nothing.
        generate(3);
        String before = generator.generatedPasswordView.getText().toString();
        // This leaves no box ticked, since generate(3) already unticked the others.
        generator.option3CheckBox.setChecked(false);
        generator.binding.btnGeneratePassword.performClick();
        assertEquals(activity.getString(R.string.checkbox_warning), ShadowToast.getTextOfLatestToast());
        assertEquals(before, generator.generatedPasswordView.getText().toString());
    }

    @Test
    public void copyPutsThePasswordWithoutLabelOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        generator.binding.btnCopyPassword.performClick();
        assertEquals(activity.getString(R.string.you_have_generated_password_hint), ShadowToast.getTextOfLatestToast());
        // Before any password exists, copy only warns and leaves the clipboard empty.
        assertNull(clipboard.getPrimaryClip());

        String password = generate(3, 4);
        generator.binding.btnCopyPassword.performClick();
        ClipData clip = clipboard.getPrimaryClip();
        // The clip is labelled with R.string.PASSWORD and holds the password alone, without the
        // view's label.
        assertEquals(activity.getString(R.string.PASSWORD), clip.getDescription().getLabel().toString());
        assertEquals(password, clip.getItemAt(0).getText().toString());
    }
}
