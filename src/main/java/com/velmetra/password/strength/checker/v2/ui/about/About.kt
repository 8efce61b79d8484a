/*
 * Shows a static about screen made of six text views filled from string resources, and returns to
 * the home screen when back is pressed. onCreateView inflates the layout and checks each required
 * child in a fixed order. When all are present it wraps them in an AboutBinding and sets their
 * texts; if one is absent the chain ends in an exception naming it. The binding exists only
 * between onCreateView and onDestroyView. The back callback registered in onCreate swaps a new
 * HomeFragment into the navigation host.
 */
package com.velmetra.password.strength.checker.v2.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velmetra.password.strength.checker.v2.MainActivity
import com.velmetra.password.strength.checker.v2.R
import com.velmetra.password.strength.checker.v2.ui.home.HomeFragment
import databinding.AboutBinding
import views.ViewLookup

class About : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below hold only while the
     * view exists.
     */
    var binding: AboutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as lifecycle owner ties the callback to the fragment's lifecycle.
        // The true argument enables it from the start, so back presses are intercepted while the
        // fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    // The host activity must be MainActivity, or this cast throws.
                    val manager: FragmentManager = (activity as MainActivity).supportFragmentManager
                    val frag: Fragment = HomeFragment()
                    val transaction: FragmentTransaction = manager.beginTransaction()
                    // Set before replace so the slide animations apply to that operation in this
                    // transaction.
                    transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right)
                    // The new HomeFragment replaces whatever occupies the nav host container,
                    // including this fragment.
                    transaction.replace(R.id.nav_host_fragment, frag)
                    transaction.commit()
                }
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_about, container, false)
        // The root must be a CoordinatorLayout, because the binding takes it as its root.
        val layout = view as CoordinatorLayout
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.about_txt1
        val aboutTxt1 = ViewLookup.findChildViewById(view, R.id.about_txt1) as TextView?
        if (aboutTxt1 != null) {
            // Each step sets missingId before its lookup, so a null result falls through to the
            // throw carrying that view's id. For example, a missing about_txt3 leaves missingId at
            // about_txt3.
            missingId = R.id.about_txt2
            val aboutTxt2 = ViewLookup.findChildViewById(view, R.id.about_txt2) as TextView?
            if (aboutTxt2 != null) {
                missingId = R.id.about_txt3
                val aboutTxt3 = ViewLookup.findChildViewById(view, R.id.about_txt3) as TextView?
                if (aboutTxt3 != null) {
                    missingId = R.id.about_txt4
                    val aboutTxt4 = ViewLookup.findChildViewById(view, R.id.about_txt4) as TextView?
                    if (aboutTxt4 != null) {
                        missingId = R.id.about_txt5
                        val aboutTxt5 = ViewLookup.findChildViewById(view, R.id.about_txt5) as TextView?
                        if (aboutTxt5 != null) {
                            missingId = R.id.about_txt6
                            val aboutTxt6 = ViewLookup.findChildViewById(view, R.id.about_txt6) as TextView?
                            if (aboutTxt6 != null) {
                                missingId = R.id.toolbar
                                // The toolbar is only checked for presence and is not passed into
                                // the binding.
                                if (ViewLookup.findChildViewById(view, R.id.toolbar) as Toolbar? != null) {
                                    binding = AboutBinding(
                                        layout, aboutTxt1, aboutTxt2, aboutTxt3,
                                        aboutTxt4, aboutTxt5, aboutTxt6
                                    )
                                    val root: View = binding!!.root

                                    // txt1
                                    var txt1: String = getString(R.string.txt1_about)
                                    binding!!.aboutTxt1.text = txt1

                                    // txt2
                                    var txt2: String = getString(R.string.txt2_about)
                                    binding!!.aboutTxt2.text = txt2

                                    // txt3
                                    var txt3: String = getString(R.string.txt3_about)
                                    binding!!.aboutTxt3.text = txt3

                                    // txt4
                                    var txt4: String = getString(R.string.txt4_about)
                                    binding!!.aboutTxt4.text = txt4

                                    // t5
                                    var txt5: String = getString(R.string.txt5_about)
                                    binding!!.aboutTxt5.text = txt5

                                    // t6
                                    var txt6: String = getString(R.string.txt6_about)
                                    binding!!.aboutTxt6.text = txt6
                                    // This is the only return; every failed lookup reaches the
                                    // throw below.
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into the package:type/entry form used in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference once the view is destroyed keeps the fragment from holding the
        // old view tree.
        binding = null
    }
}
