/*
 * Shows a password strength checker as an HTML page rendered in a WebView. onCreateView inflates
 * the layout and builds the binding. It then turns two colour resources into CSS hex values and
 * two string resources into class names, and puts all four into a page held in one string. The
 * page is loaded with the asset folder as its base URL, and its scripts score the password as the
 * user types. The WebView and binding fields are set in onCreateView and cleared in onDestroyView.
 * The lifecycle overrides pass pause and resume on to the WebView and destroy it.
 */
package com.velmetra.password.strength.checker.v2.ui.act;

import colors.ColorResolver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.velmetra.password.strength.checker.v2.R;

import databinding.FragmentAct1Binding;
import views.ViewLookup;

/**
 * Both fields are null before onCreateView runs and after onDestroyView has run, so each lifecycle
 * callback that uses the WebView checks for null first.
 */
public final class Act1 extends Fragment {
    /**
     * Like binding, this field is cleared in onDestroyView, so the lifecycle methods below
     * null-check it directly.
     */
    public WebView webView;

    /**
     * Wraps the inflated CoordinatorLayout root and its WebView. It is dropped in onDestroyView
     * together with webView, so the fragment keeps no reference to a view hierarchy that has been
     * torn down.
     */
    public FragmentAct1Binding binding;

    /**
     * Fragments need a public no-argument constructor, because the framework uses it when it
     * recreates the fragment after a configuration change or process restart.
     */
    public Act1() {
    }

    /**
     * The SuppressLint annotation silences the lint warning raised by setJavaScriptEnabled(true)
     * below. The method returns the inflated root, or throws if the layout has no webView1.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        View inflate = inflater.inflate(R.layout.fragment_act1, container, false);

        // The id is kept in a variable so that the error below can name it. getResourceName gives
        // the full "package:id/webView1" form.
        int i = R.id.webView1;
        WebView webView1 = (WebView) ViewLookup.findChildViewById(inflate, i);
        if (webView1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        // This cast requires fragment_act1 to have a CoordinatorLayout as its root element, or it
        // throws ClassCastException.
        CoordinatorLayout layout = (CoordinatorLayout) inflate;
        binding = new FragmentAct1Binding(layout, webView1);

        // Colours are passed to the page as CSS hex values without alpha
        String bcJS = String.format("#%06x", ColorResolver.getColor(requireContext(), R.color.password_box_background) & 0x00FFFFFF);
        // Same masking as the line above. An opaque colour 0xFF0A0B0C becomes 0x0A0B0C and prints
        // as "#0a0b0c". Without the mask, %06x would print all eight digits of the int
        // ("ff0a0b0c"), which CSS would read as a colour with an alpha channel.
        String infoJS = String.format("#%06x", ColorResolver.getColor(requireContext(), R.color.pswd_info_background) & 0x00FFFFFF);
        // Both strings go into class attributes without escaping, so they must be plain class
        // tokens with no double quotes.
        String primary = getString(R.string.txt_primary);
        String style1 = getString(R.string.text_info);

        // This is the same WebView as webView1 above. Storing it in the field lets the lifecycle
        // methods reach it after onCreateView returns.
        webView = binding.webView1;

        // The head loads stylesheets and scripts from the assets and sets the two colours as the
        // backgrounds of #pswd_info and #password-box. The body holds the password input, a
        // show/hide toggle, a copy button, #password-time for the crack-time text, a list of
        // requirements and #password-checks. hsimp is set up to assume 10e9 guesses per second.
        // Its "good" threshold is 31557600e9 seconds, which is one billion years of 31,557,600
        // seconds (365.25 days each), and its "ok" threshold is one thousand years.
        String html = "<html>\n" +
                "    <head>\n" +
                "        <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "        <meta charset=\"utf-8\">\n" +
                "        <title>Password Strength Checker</title>\n" +
                "        <link href=\"file:///android_asset/css/bootstrap.min.css\" rel=\"stylesheet\">\n"+
                "    <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/css/styles.css\">\n"+
                "    <script src=\"file:///android_asset/js/pstrength.js\"></script>\n"+
                "    <script src=\"file:///android_asset/js/slim.min.js\"></script>\n"+
                "        \n\n" +
                "        <style>\n" +
                "            body {\n" +
                "            background-image: url(file:///android_asset/back.jpg);\n" +
                "                font-family: sans-serif;\n" +
                "                font-size: 1em;\n" +
                "                font-weight: 300;\n" +
                "            }\n\n" +
                "            input {\n" +
                "                border: 1px solid #bbb;\n" +
                "                border-radius: 3px;\n" +
                "                padding: 0.25em 10px;\n" +
                "                line-height: 1.5em;\n" +
                "            }\n\n" +
                "            label::after {\n" +
                "                content: \":\";\n" +
                "            }\n\n" +
                "            div {\n" +
                "                margin-bottom: 10px;\n" +
                "                min-width: 90vw;\n" +
                "                max-width: 90vw;\n" +
                "                margin:-top: 10px;\n" +
                "                margin-left: 5px;\n" +
                "                margin:-right: 5px;\n" +
                "            }\n\n" +
                "            .hsimp-time {\n" +
                "                display: inline;\n" +
                "                margin-left: 1px;\n" +
                "            }\n\n" +
                "            .hsimp-checks li {\n" +
                "                list-style: none;\n" +
                "            }\n\n" +
                "            .hsimp-checks h2 {\n" +
                "                font-size: 0.8em;\n" +
                "                margin-bottom: 0;\n" +
                "            }\n\n" +
                "            .hsimp-checks p {\n" +
                "                margin-top: 0;\n" +
                "                font-size: 0.7em;\n" +
                "            }\n\n" +
                "            #pswd_info {\n" +
                "                background: " + infoJS + " none repeat scroll 0 0;\n" +
                "                color: #fff;\n" +
                "            }\n\n\n" +
                "            #password-box {\n" +
                "                background: " + bcJS + " none repeat scroll 0 0;\n" +
                "                color: #000000;\n" +
                "            }\n\n" +
                "        </style>\n\n" +

                "        <link rel=\"stylesheet\" href=\"file:///android_asset/css/hsimp.css\">\n" +


                "        \n" +
                "    </head>\n" +
                "    <body>\n" +
                "    \t<center>\n" +
                "    \t\t<br>\n" +
                "            <div>\n" +
                "                <label>Пароль</label>\n" +
                "                <input id=\"password-box\" type=\"password\" placeholder=\"Пароль\" ></input>\n" +
                "                <button onclick=\"show()\"><img src=\"file:///android_asset/png/eye_hide.png\" id=\"EYE\" class=\"fa fa-eye-slash\" ></button>\n" +
                "                <button type=\"button\" class=\"btn btn-outline-success btn-sm float-right\" onclick=\"myCopy()\">Копировать</button>\n" +

                "            </div>\n\n" +
                "        <p class=\"" + primary + "\" style=\"font-size:12px\" >Потребуется компьютер</p>\n" +
                "        <h3 id=\"password-time\" class=\"border " + style1 + "\" ></h3>\n" +
                "        <p class=\"" + primary + "\" style=\"font-size:12px\">взломать твой пароль</p>\n" +
                "    \t\n\n" +
                " \n" +
                "    \n" +
                "                <div id=\"pswd_info\" class=\"form-group\">\n" +
                "                    <h4>Password must be requirements</h4>\n" +
                "                    <ul >\n" +
                "                        <li id=\"letter\" class=\"invalid\">At least <strong>one letter</strong></li>\n" +
                "                        <li id=\"capital\" class=\"invalid\">At least <strong>one capital letter</strong></li>\n" +
                "                        <li id=\"number\" class=\"invalid\">At least <strong>one number</strong></li>\n" +
                "                        <li id=\"length\" class=\"invalid\">Be at least <strong>8 characters</strong></li>\n" +
                "                        <li id=\"space\" class=\"invalid\">be<strong> use [~,!,@,#,$,%,^,&,*,-,=,.,;,']</strong></li>\n" +
                "                    </ul>\n" +
                "                </div>\n" +
                " \n" +
                "  \n" +
                "\n" +
                "        <ul id=\"password-checks\" style=\"font-size:12px\" class=\"" + primary + " mw-25\"></ul>\n" +

                "        <br>\n" +
                "        <br>\n" +
                "        <br>\n" +
                "        <br>\n" +
                "    </center>\n" +
                "\n" +
                "        <script src=\"file:///android_asset/js/hsimp.min.js\"></script>\n" +
                "        <script>\n" +
                "            (function (doc) {\n" +
                "                var passwordInput = doc.getElementById(\"password-box\"),\n" +
                "                    timeDiv = doc.getElementById(\"password-time\"),\n" +
                "                    checksList = doc.getElementById(\"password-checks\");\n" +
                "                    text1 = doc.getElementById(\"txt1\");\n" +
                "                    text2 = doc.getElementById(\"txt2\");\n\n" +
                "                // Code to render the time returned by HSIMP\n" +
                "                var renderTime = function (time, input) {\n" +
                "                    timeDiv.innerHTML = time || \"\";\n" +
                "                };\n\n" +
                "                // Code to output the checks returned by HSIMP\n" +
                "                var renderChecks = function (checks, input) {\n" +
                "                    checksList.innerHTML = \"\";\n\n" +
                "                    for (var i = 0, l = checks.length; i < l; i++) {\n" +
                "                        var li = doc.createElement(\"li\"),\n" +
                "                            title = doc.createElement(\"h6\"),\n" +
                "                            message = doc.createElement(\"p\");\n\n" +
                "                        title.innerHTML = checks[i].name;\n" +
                "                        li.appendChild(title);\n\n" +
                "                        message.innerHTML = checks[i].message;\n" +
                "                        li.appendChild(message);\n\n" +
                "                        checksList.appendChild(li);\n" +
                "                    }\n" +
                "                };\n\n" +
                "                // Setup the HSIMP object\n" +
                "                var attachTo = hsimp({\n" +
                "                    options: {\n" +
                "                        calculationsPerSecond: 10e9, // 10 billion calculations per second\n" +
                "                        good: 31557600e9, // 1 billion years\n" +
                "                        ok: 31557600e3 // 1 thousand years\n" +
                "                    },\n" +
                "                    outputTime: renderTime,\n" +
                "                    outputChecks: renderChecks\n" +
                "                });\n" +
                "                \n" +
                "                // setup custom values for \"instantly\"/\"forever\"\n" +
                "                hsimp.setDictionary({\n" +
                "                    \"instantly\": \"Immediately\",\n" +
                "                    \"forever\": \"Aaaaaaaaaaaaaaaages\",\n" +
                "                });\n\n" +
                "                // Run the HSIMP\n" +
                "                attachTo(passwordInput);\n" +
                "            }(this.document));\n\n" +
                "        </script>\n" +
                "<script type=\"text/javascript\">\n\n" +
                "function myCopy() {\n" +
                "          var copyText = document.getElementById(\"password-box\");\n" +
                "          copyText.select();\n" +
                "          document.execCommand(\"Copy\");\n" +
                "        }\n\n" +
                "function show() {\n" +
                "  var a = document.getElementById(\"password-box\");\n" +
                "  var b = document.getElementById(\"EYE\");\n" +
                "  if (a.type == \"password\") {\n" +
                "    a.type = \"text\";\n" +
                "    b.src = \"file:///android_asset/png/eye_show.png\";\n" +
                "  } else {\n" +
                "    a.type = \"password\";\n" +
                "    b.src = \"file:///android_asset/png/eye_hide.png\";\n" +
                "  }\n}\n\n" +
                "$(document).ready(function(){\n    \n" +
                "    $(\'input[type=password]\').keyup(function() {\n" +
                "        var pswd = $(this).val();\n        \n" +
                "        //validate the length\n" +
                "        if ( pswd.length < 8 ) {\n" +
                "            $(\'#length\').removeClass(\'valid\').addClass(\'invalid\');\n" +
                "        } else {\n" +
                "            $(\'#length\').removeClass(\'invalid\').addClass(\'valid\');\n" +
                "        }\n        \n" +
                "        //validate letter\n" +
                "        if ( pswd.match(/[A-Za-z]/) ) {\n" +
                "            $(\'#letter\').removeClass(\'invalid\').addClass(\'valid\');\n" +
                "        } else {\n" +
                "            $(\'#letter\').removeClass(\'valid\').addClass(\'invalid\');\n" +
                "        }\n\n" +
                "        //validate capital letter\n" +
                "        if ( pswd.match(/[A-Z]/) ) {\n" +
                "            $(\'#capital\').removeClass(\'invalid\').addClass(\'valid\');\n" +
                "        } else {\n" +
                "            $(\'#capital\').removeClass(\'valid\').addClass(\'invalid\');\n" +
                "        }\n\n" +
                "        //validate number\n" +
                "        if ( pswd.match(/[0-9]/) ) {\n" +
                "            $(\'#number\').removeClass(\'invalid\').addClass(\'valid\');\n" +
                "        } else {\n" +
                "            $(\'#number\').removeClass(\'valid\').addClass(\'invalid\');\n" +
                "        }\n        \n" +
                "        //validate space\n" +
                "        if ( pswd.match(/[^a-zA-Z0-9\\-\\/]/) ) {\n" +
                "            $(\'#space\').removeClass(\'invalid\').addClass(\'valid\');\n" +
                "        } else {\n" +
                "            $(\'#space\').removeClass(\'valid\').addClass(\'invalid\');\n        }\n        \n" +
                "    }).focus(function() {\n        $(\'#pswd_info\').show();\n    \n" +
                "    });\n    \n" +
                "});\n" +
                "        </script>\n" +
                "    </body>\n" +
                "</html>\n";

        // The settings object is read only when a WebView exists, and each setting below is
        // applied under that same null check.
        WebSettings webSettings = webView != null ? webView.getSettings() : null;
        if (webSettings != null) {
            // Every part of the page that reacts depends on JavaScript, including the hsimp
            // scoring, show(), myCopy() and the keyup checks. Without it the page shows only empty
            // result areas.
            webSettings.setJavaScriptEnabled(true);
        }
        if (webSettings != null) {
            // The page needs this to show its background image and the eye icons that show()
            // swaps.
            webSettings.setLoadsImagesAutomatically(true);
        }
        if (webSettings != null) {
            // The page asks for no location, so geolocation stays off.
            webSettings.setGeolocationEnabled(false);
        }
        if (webSettings != null) {
            // With this set to false, the WebView does not move focus to a page element when it is
            // asked to take focus. The password box then gains focus only when the user taps it.
            webSettings.setNeedInitialFocus(false);
        }

        if (webView != null) {
            // UTF-8 matches the non-ASCII labels in the page, and the null history URL leaves
            // nothing to go back to. Once the page loads, each keyup marks each requirement item
            // valid or invalid. For example, "Abc1" passes the letter, capital and number checks
            // but fails length (fewer than 8). The "space" item passes when any character other
            // than a letter, digit, hyphen or slash appears, so "abc!" passes and "a-b/c" fails.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        }

        // The root returned here is the same view that the binding wraps.
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragments call onDestroy after onDestroyView, which has already destroyed the WebView
        // and set the field to null, so these calls only act on a view that is still alive.
        if (webView != null) {
            webView.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Child views are removed before destroy. After destroy the WebView must not be used, so
        // the field is cleared.
        if (webView != null) {
            webView.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
        }
        // Clearing both fields lets onPause, onResume and onDestroy skip the destroyed WebView
        // while the fragment itself lives on without a view, for example on the back stack.
        webView = null;
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Passes the fragment's pause on to the WebView so it can suspend extra work while
            // hidden. onResume below reverses this.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Pairs with onPause. It does nothing after onDestroyView, because webView is null by
            // then.
            webView.onResume();
        }
    }
}
