// Stand-in for FirebaseUI's AuthUI (the sign-in service is not rebuilt): builds the Intent that
// asks a sign-in screen for the chosen providers. Whoever answers it returns a result Intent read by
// IdpResponse.fromResultIntent.
package com.firebase.ui.auth

import android.content.Intent

class AuthUI private constructor() {

    class IdpConfig private constructor(val providerId: String) {
        class GoogleBuilder {
            fun build() = IdpConfig(GOOGLE_PROVIDER)
        }

        class FacebookBuilder {
            fun build() = IdpConfig(FACEBOOK_PROVIDER)
        }
    }

    class SignInIntentBuilder {
        private var mProviders: List<IdpConfig> = emptyList()

        fun setAvailableProviders(providers: List<IdpConfig>): SignInIntentBuilder {
            mProviders = providers
            return this
        }

        // Smart Lock (saved credentials) is not part of the stand-in, so the flag is not used.
        fun setIsSmartLockEnabled(enabled: Boolean): SignInIntentBuilder = this

        fun build(): Intent = Intent(ACTION_SIGN_IN)
            .putStringArrayListExtra(EXTRA_PROVIDERS, ArrayList(mProviders.map { it.providerId }))
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        // ArrayList<String> of provider ids, e.g. "google.com".
        const val EXTRA_PROVIDERS = "com.firebase.ui.auth.PROVIDERS"
        const val GOOGLE_PROVIDER = "google.com"
        const val FACEBOOK_PROVIDER = "facebook.com"

        private val sInstance = AuthUI()

        @JvmStatic
        fun getInstance() = sInstance
    }
}
