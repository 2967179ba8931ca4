// Stand-in for Firebase's FirebaseApp: initializeApp only; there is no Firebase service to set up.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context) = FirebaseApp()
    }
}
