/*
 * Handles two buttons through one listener class. Kind 0 copies the password shown in Act2 to the
 * clipboard, and any other kind closes MyExitDialog and ends the process. The target is cast
 * according to kind, so a mismatched pair throws ClassCastException when clicked.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.velmetra.password.strength.checker.v2.R
import com.velmetra.password.strength.checker.v2.ui.act.Act2
import com.velmetra.password.strength.checker.v2.ui.exitdialog.MyExitDialog
import android.view.View

class CopyOrQuitClickListener(val kind:Int, val target:Any) : View.OnClickListener{

    override fun onClick(v:View?) {
        when(kind){
            0->{
                var act = target as Act2

                act.apply {
                    // Removing the label that ActionClickListener prepends leaves only the
                    // generated characters, so an empty result means nothing was generated yet.
                    var txt = generatedPasswordView?.text.toString().replace(getString(R.string.your_password_is_here),"")

                    if(txt.length > 0){
                        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                            setPrimaryClip(ClipData.newPlainText(getString(R.string.PASSWORD),txt))
                            // The confirmation toast, which shows the password itself, appears
                            // only up to API 32.
                            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) //tiramisu
                                Toast.makeText(requireContext(),
                                    "Copied to clipboard! Your Password is $txt",Toast.LENGTH_SHORT).show()
                        }
                    }
                    else{
                        Toast.makeText(context,
                            getString(R.string.you_have_generated_password_hint),Toast.LENGTH_SHORT).show()
                    }
                }


            }

            else->{

                var dialog = target as MyExitDialog

                dialog.apply {
                    finish()
                    // This stops the whole process right after finish(), so nothing after it runs.
                    System.exit(0)
                }



            }
        }
    }
}
