// Stand-in for Firebase Auth's per-provider user data.
package com.google.firebase.auth

interface UserInfo {
    val providerId: String
    val uid: String
    val email: String?
    val displayName: String?
}
