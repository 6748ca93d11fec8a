// Stand-in for Firebase Auth's user: the provider entries it signed in with.
package com.google.firebase.auth

class FirebaseUser(val providerData: List<UserInfo>)
