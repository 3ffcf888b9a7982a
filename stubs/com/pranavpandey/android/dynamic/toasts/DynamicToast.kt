// Stand-in for DynamicToast (com.pranavpandey.android:dynamic-toasts), which is not served here.
// Only the calls the app makes: a success and a warning toast, shown as a plain android Toast.
package com.pranavpandey.android.dynamic.toasts

import android.content.Context
import android.widget.Toast

object DynamicToast {
    @JvmStatic
    fun makeSuccess(context: Context, text: CharSequence?): Toast =
        Toast.makeText(context, text ?: "", Toast.LENGTH_SHORT)

    @JvmStatic
    fun makeWarning(context: Context, text: CharSequence?): Toast =
        Toast.makeText(context, text ?: "", Toast.LENGTH_LONG)
}
