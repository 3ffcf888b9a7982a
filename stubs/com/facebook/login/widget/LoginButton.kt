// Stand-in for the Facebook SDK's login button (com.facebook.login.widget: needs the Facebook
// app/servers, which can't be had here): a plain button whose click runs the stand-in login.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.facebook.login.LoginManager

class LoginButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr) {

    /** The read permissions the login asks for. */
    var permissions: List<String> = listOf("public_profile", "email")

    override fun performClick(): Boolean {
        super.performClick()
        LoginManager.getInstance().logIn(permissions)
        return true
    }
}
