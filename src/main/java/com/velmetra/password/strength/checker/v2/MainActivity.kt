/*
 * Single activity that keeps one screen at a time in R.id.nav_host_fragment, starting with home,
 * and turns an unhandled Back into a start of MyExitDialog instead of finishing.
 */
package com.velmetra.password.strength.checker.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.velmetra.password.strength.checker.v2.ui.exitdialog.MyExitDialog
import com.velmetra.password.strength.checker.v2.ui.home.HomeFragment

/**
 * Hosts the screens in R.id.nav_host_fragment, HomeFragment first.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on a fresh start: after recreation the fragment manager restores whichever screen
        // was shown, and replacing it here would reset the user to home.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, HomeFragment()).commit()
        }
        // Added first, so a screen that handles Back itself (About) wins while it is shown.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@MainActivity, MyExitDialog::class.java))
            }
        })
    }
}
