/*
 * Handles taps for two screens, with the integer kind picking the branch. Kind 0 treats the target
 * as Act2 and builds a random password from the checked character groups. Any other kind treats it
 * as MyExitDialog and tries to open the app's store page. The target is cast to the type the kind
 * expects, so a mismatched pair throws ClassCastException on the first click. The store branch
 * tries three ways to open a page, each only when the one before finds no activity.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.velmetra.password.strength.checker.v2.R
import com.velmetra.password.strength.checker.v2.ui.act.Act2
import com.velmetra.password.strength.checker.v2.ui.exitdialog.MyExitDialog
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Collections

class ActionClickListener(val kind:Int,val target:Any) : View.OnClickListener{

    override fun onClick(v:View?) {
        when(kind){
            0->{
                var act = target as Act2

                act.apply {
                    // The warning only fires when the spinner shows a non-empty value and all four
                    // group boxes (2 to 5) are unchecked. Boxes 6 and 7 only remove characters, so
                    // they do not count here.
                    if(lengthSpinner?.selectedItem.toString() != "")
                        if(option2CheckBox?.isChecked == false)
                            if(option3CheckBox?.isChecked == false)
                                if(option4CheckBox?.isChecked == false)
                                    if(option5CheckBox?.isChecked == false)
                                    {
                                        Toast.makeText(context,getString(R.string.checkbox_warning),Toast.LENGTH_SHORT).show()
                                        return
                                    }


                    var canUseSpecials = option2CheckBox?.isChecked == true
                    var canUseNumbers = option3CheckBox?.isChecked == true
                    var canUseMiniscules = option4CheckBox?.isChecked == true
                    var canUseMajuscules = option5CheckBox?.isChecked == true
                    var removeSimilars = option6CheckBox?.isChecked == true
                    var leaveBracketsOut = option7CheckBox?.isChecked == true
                    // The spinner item's text is parsed as the length, so it must hold only
                    // digits.
                    var passwordLength = lengthSpinner?.selectedItem.toString().toInt()
                    var alphabet:MutableList< String> = ArrayList()

                    if(canUseSpecials)
                        alphabet.addAll("\u00e9,;.:-_*?=})](/{&%+\$#'!<>\\\"".split(""))
                    if(canUseNumbers)
                        alphabet.addAll("1234567890".split(""))
                    if(canUseMiniscules)
                        alphabet.addAll("abcdefghijklmnopqrstuvwxyz".split(""))
                    if(canUseMajuscules)
                        alphabet.addAll("ABCDEFGHIJKLMNOPQRSTUVWXYZ".split(""))

                    // Removals run after every group is added, so they win over any group. For
                    // example, with only numbers checked and removeSimilars on, 1 and 0 are
                    // dropped and eight digits remain.
                    if(removeSimilars)
                        alphabet.removeAll("il1Lo0O".split(""))
                    if(leaveBracketsOut)
                        alphabet.removeAll("{}[]()/\\'\"`~,;:.<>".split(""))


                    var label = getString(R.string.your_password_is_here)
                    var p:String = ""
                    var r = SecureRandom()
                    // Each pick below indexes the list uniformly with SecureRandom, so the shuffle
                    // does not change which entries can be drawn.
                    Collections.shuffle(alphabet)

                    // Each pick adds at most one character, so the loop ends at exactly
                    // passwordLength characters, for example 12 for a spinner value of 12.
                    while (p.length < passwordLength){
                        p+=alphabet[r.nextInt(alphabet.size)]
                    }

                    // The label is prepended for display, and CopyOrQuitClickListener strips this
                    // same string back out before copying.
                    p = label + p
                    generatedPasswordView?.text=p
                }


            }

            else->{

                var dialog = target as MyExitDialog

                dialog.apply {
                    try{
                        // The market scheme asks an installed store app for this package's
                        // listing. With no handler it throws ActivityNotFoundException, and the
                        // web link is tried next.
                        startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+packageName)))
                    }
                    catch(e:ActivityNotFoundException){
                        try {
                            var uri =  Uri.parse("http://onelink.to/8n2ndk")
                            val viewIntent = Intent(Intent.ACTION_VIEW,uri)
                            viewIntent.run {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // From API 30 these flags make the start fail unless a
                                    // non-browser default handler takes the link, which leads to
                                    // the custom tab fallback. Earlier versions let any handler
                                    // open it.
                                    flags=(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER or Intent.FLAG_ACTIVITY_REQUIRE_DEFAULT)
                                }else{
                                    flags=Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                            }
                            startActivity(viewIntent)
                        }
                        catch(o : ActivityNotFoundException){
                            // Fall back to opening the link as a custom tab
                            var i :Intent = Intent(Intent.ACTION_VIEW)
                               if(!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                                var b = Bundle();
                                b.putBinder(CustomTabsIntent.EXTRA_SESSION, null);
                                i.putExtras(b);
                            }
                            i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                            val extras = Bundle();
                            i.putExtras(extras);
                            i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);

                            var uri =  Uri.parse("http://onelink.to/8n2ndk")
                            i.setData(uri);
                            // An ActivityNotFoundException thrown here is not caught and leaves
                            // onClick.
                            ContextCompat.startActivity(this, i, null);
                        }
                    }
                }



            }
        }
    }
}
