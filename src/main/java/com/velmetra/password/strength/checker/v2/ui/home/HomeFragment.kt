/*
 * Home screen fragment that inflates fragment_home and wires its three buttons. Each click swaps
 * this fragment out of the activity's R.id.nav_host_fragment container for a newly built screen,
 * with slide animations. A fresh fragment is made on every click, so a screen's state is not
 * carried from one visit to the next.
 */
package com.velmetra.password.strength.checker.v2.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velmetra.password.strength.checker.v2.R
import com.velmetra.password.strength.checker.v2.ui.about.About
import com.velmetra.password.strength.checker.v2.ui.act.Act1
import com.velmetra.password.strength.checker.v2.ui.act.Act2

/**
 * Home screen: a GIF and three buttons opening the checker, the generator and About.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_home, container, false)
        view.findViewById<View>(R.id.btn_checker)!!.setOnClickListener { open(Act1()) }
        view.findViewById<View>(R.id.btn_generator)!!.setOnClickListener { open(Act2()) }
        view.findViewById<View>(R.id.btn_about)!!.setOnClickListener { open(About()) }
        return view
    }

    private fun open(frag: Fragment) {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_left, R.anim.slide_right)
        // No back-stack entry is added, so Back never pops this replacement. Back reaches
        // MainActivity's exit callback unless the new screen handles Back itself.
        transaction.replace(R.id.nav_host_fragment, frag)
        transaction.commit()
    }
}
