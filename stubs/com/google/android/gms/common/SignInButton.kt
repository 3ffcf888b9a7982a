// Stand-in for Google Play services' sign-in button (com.google.android.gms.common: needs Google
// Play services, which can't be had here): a plain button the layouts can hold.
package com.google.android.gms.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class SignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr)
