/*
 * Activity showing R.layout.dialog_exit whose behaviour lives entirely in the two click listeners,
 * each built from the value 1 and this activity.
 */
package com.velmetra.password.strength.checker.v2.ui.exitdialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActionClickListener
import app.listeners.CopyOrQuitClickListener
import com.velmetra.password.strength.checker.v2.R

/**
 * Asked on Back from the home screen: Rate opens the app's store page, Quit ends the app.
 */
class MyExitDialog : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exit)
        // The !! makes a layout without the button fail at once with a NullPointerException
        // instead of leaving the button inert.
        findViewById<View>(R.id.btn_rate)!!.setOnClickListener(ActionClickListener(1, this))
        findViewById<View>(R.id.btn_quit)!!.setOnClickListener(CopyOrQuitClickListener(1, this))
    }
}
