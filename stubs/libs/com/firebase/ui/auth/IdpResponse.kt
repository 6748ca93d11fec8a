// Stand-in for FirebaseUI's IdpResponse: what the sign-in screen reported, read from the extras of
// its result Intent (keys below, so a host or test can build that Intent).
package com.firebase.ui.auth

import android.content.Intent

class IdpResponse(val providerType: String?, val error: FirebaseUiException?) {

    companion object {
        // Provider id used, e.g. "google.com" or "facebook.com".
        const val EXTRA_PROVIDER_TYPE = "com.firebase.ui.auth.PROVIDER_TYPE"
        // Message of a failed sign-in; absent when it succeeded.
        const val EXTRA_ERROR_MESSAGE = "com.firebase.ui.auth.ERROR_MESSAGE"

        // No result Intent (e.g. the screen was closed) gives no response.
        @JvmStatic
        fun fromResultIntent(intent: Intent?): IdpResponse? {
            if (intent == null) return null
            val error = intent.getStringExtra(EXTRA_ERROR_MESSAGE)?.let { FirebaseUiException(it) }
            return IdpResponse(intent.getStringExtra(EXTRA_PROVIDER_TYPE), error)
        }
    }
}
