// Stand-in for Firebase Auth (the sign-in service is not rebuilt): holds the current user, which
// stays null until a run or test sets it; it signs nobody in by itself.
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null

    companion object {
        private val sInstance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = sInstance
    }
}
