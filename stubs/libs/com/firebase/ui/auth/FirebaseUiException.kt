// Stand-in for FirebaseUI's sign-in error: carries the message a failed sign-in reported.
package com.firebase.ui.auth

class FirebaseUiException(message: String) : Exception(message)
