// Stand-in for Firebase (needs Google Play services and Google's servers): nothing to set up here.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = FirebaseApp()
    }
}
