/*
 * Builds a password generator form, with a spinner offering lengths from 3 to 50, six option
 * checkboxes, generate and copy buttons, and a text view for the result. onCreateView looks up
 * each required view in turn and builds the binding only when all of them are found. It then fills
 * the spinner, copies the controls into public fields, applies the default choices and attaches
 * two click listeners. Each listener is constructed with the argument 0 and this fragment. Only
 * the binding is cleared when the view is destroyed.
 */
package com.velmetra.password.strength.checker.v2.ui.act;

import app.listeners.ActionClickListener;
import app.listeners.CopyOrQuitClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.velmetra.password.strength.checker.v2.R;

import views.ViewLookup;

import java.util.ArrayList;

import databinding.FragmentAct2Binding;

public final class Act2 extends Fragment {
    /**
     * The spinner items are the strings "3" to "50", so position p stands for length p + 3. For
     * example, position 0 is 3 and position 47 is 50.
     */
    public AppCompatSpinner lengthSpinner;
    public CheckBox option2CheckBox;
    public CheckBox option3CheckBox;
    public CheckBox option4CheckBox;
    public CheckBox option5CheckBox;
    public CheckBox option6CheckBox;
    public CheckBox option7CheckBox;
    public TextView generatedPasswordView;
    public static final int DEFAULT_VALUE = 0;
    public FragmentAct2Binding binding;

    public Act2() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_act2, container, false);
        // i always holds the id of the view being looked up. Each lookup that succeeds overwrites
        // it with the next id, so if a lookup fails, the exception at the end names exactly that
        // view.
        int i = R.id.btn_Copy_Password;
        Button btnCopyPassword = (Button) ViewLookup.findChildViewById(inflate, i);
        if (btnCopyPassword != null) {
            i = R.id.btn_Generate_Password;
            Button btnGeneratePassword = (Button) ViewLookup.findChildViewById(inflate, i);
            if (btnGeneratePassword != null) {
                i = R.id.option_1;
                AppCompatSpinner option1Spinner = (AppCompatSpinner) ViewLookup.findChildViewById(inflate, i);
                if (option1Spinner != null) {
                    i = R.id.option_2;
                    CheckBox option2CheckBox = (CheckBox) ViewLookup.findChildViewById(inflate, i);
                    if (option2CheckBox != null) {
                        i = R.id.option_3;
                        CheckBox option3CheckBox = (CheckBox) ViewLookup.findChildViewById(inflate, i);
                        if (option3CheckBox != null) {
                            i = R.id.option_4;
                            CheckBox option4CheckBox = (CheckBox) ViewLookup.findChildViewById(inflate, i);
                            if (option4CheckBox != null) {
                                i = R.id.option_5;
                                CheckBox option5CheckBox = (CheckBox) ViewLookup.findChildViewById(inflate, i);
                                if (option5CheckBox != null) {
                                    i = R.id.option_6;
                                    CheckBox option6CheckBox = (CheckBox) ViewLookup.findChildViewById(inflate, i);
                                    if (option6CheckBox != null) {
                                        i = R.id.option_7;
                                        CheckBox option7CheckBox = (CheckBox) ViewLookup.findChildViewById(inflate, i);
                                        if (option7CheckBox != null) {
                                            i = R.id.tv_Generated_Password;
                                            TextView generatedPasswordTextView = (TextView) ViewLookup.findChildViewById(inflate, i);
                                            if (generatedPasswordTextView != null) {
                                                CoordinatorLayout layout = (CoordinatorLayout) inflate;
                                                // This is reached only when all ten child views were
                                                // found. The cast below it requires the layout root
                                                // to be a CoordinatorLayout.
                                                binding = new FragmentAct2Binding(layout, btnCopyPassword, btnGeneratePassword, option1Spinner, option2CheckBox, option3CheckBox, option4CheckBox, option5CheckBox, option6CheckBox, option7CheckBox, generatedPasswordTextView);

                                                lengthSpinner = binding.option1;
                                                if (lengthSpinner != null) {
                                                    // Password lengths 3 to 50
                                                    ArrayList<String> arrayList = new ArrayList<>();
                                                    // The upper bound of 51 is exclusive, so the list
                                                    // has 48 entries, from 3 to 50.
                                                    for (int length = 3; length < 51; length++) {
                                                        arrayList.add(String.valueOf(length));
                                                    }
                                                    // simple_spinner_item draws the closed spinner and
                                                    // the dropdown resource draws the open list.
                                                    // requireActivity is safe to call here because
                                                    // onCreateView runs only while the fragment is
                                                    // attached.
                                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, arrayList);
                                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    lengthSpinner.setAdapter(arrayAdapter);
                                                }

                                                this.option2CheckBox = binding.option2;
                                                this.option3CheckBox = binding.option3;
                                                this.option4CheckBox = binding.option4;
                                                this.option5CheckBox = binding.option5;
                                                this.option6CheckBox = binding.option6;
                                                this.option7CheckBox = binding.option7;
                                                generatedPasswordView = binding.tvGeneratedPassword;
                                                // Index 9 is a length of 12
                                                if (lengthSpinner != null) {
                                                    lengthSpinner.setSelection(9, true);
                                                }
                                                // Options 2 to 6 start checked. Option 7 keeps
                                                // whatever checked state the layout gives it.
                                                if (this.option2CheckBox != null) {
                                                    this.option2CheckBox.setChecked(true);
                                                }
                                                if (this.option3CheckBox != null) {
                                                    this.option3CheckBox.setChecked(true);
                                                }
                                                if (this.option4CheckBox != null) {
                                                    this.option4CheckBox.setChecked(true);
                                                }
                                                if (this.option5CheckBox != null) {
                                                    this.option5CheckBox.setChecked(true);
                                                }
                                                if (this.option6CheckBox != null) {
                                                    this.option6CheckBox.setChecked(true);
                                                }
                                                // Both listeners are created after the fields above
                                                // are set, so the fragment they receive already has
                                                // its controls and default choices in place.
                                                binding.btnGeneratePassword.setOnClickListener(new ActionClickListener(0, this));
                                                binding.btnCopyPassword.setOnClickListener(new CopyOrQuitClickListener(0, this));

                                                return layout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. For example, a missing
        // option_4 gives a message ending in "id/option_4".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released here. The spinner, checkbox and text view fields keep their
        // last values until onCreateView runs again and replaces them.
        binding = null;
    }
}
