/*
 * Holds the views of layout/fragment_act2 in final fields, all supplied by the caller. These are
 * the copy and generate buttons, the option controls and the TextView for the result. The class
 * finds nothing itself, so the caller must pass each view in the constructor's parameter order.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Binding of layout/fragment_act2. */
public final class FragmentAct2Binding {
    public final CoordinatorLayout root;
    public final Button btnCopyPassword;
    public final Button btnGeneratePassword;
    /**
     * The numbering runs over all seven options: option1 is the one spinner, and option2 to
     * option7 are checkboxes.
     */
    public final AppCompatSpinner option1;
    public final CheckBox option2;
    public final CheckBox option3;
    public final CheckBox option4;
    public final CheckBox option5;
    public final CheckBox option6;
    public final CheckBox option7;
    public final TextView tvGeneratedPassword;

    /**
     * The parameters come in field order, so the spinner is passed before the six checkboxes and
     * the result TextView comes last.
     */
    public FragmentAct2Binding(CoordinatorLayout root, Button btnCopyPassword, Button btnGeneratePassword,
                               AppCompatSpinner option1, CheckBox option2, CheckBox option3, CheckBox option4,
                               CheckBox option5, CheckBox option6, CheckBox option7, TextView tvGeneratedPassword) {
        this.root = root;
        this.btnCopyPassword = btnCopyPassword;
        this.btnGeneratePassword = btnGeneratePassword;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.tvGeneratedPassword = tvGeneratedPassword;
    }
}
