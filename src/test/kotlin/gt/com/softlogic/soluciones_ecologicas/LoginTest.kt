/*
 * Robolectric tests of the login screen: email and password login against the backend replacement,
 * the order of its form checks, and sign-in through FirebaseUI's provider screen. signIn installs
 * a fake current FirebaseAuth user, taps a provider card, checks the sign-in intent the screen
 * started, and feeds back a result carrying the provider type and an optional error. Success is
 * judged by the AuthModel stored under PAPER_AUTH_MODEL and by the next started activity, so every
 * test relies on the empty cache AppTest prepares. Failures are judged by the toast and by a token
 * that stays empty.
 */
package gt.com.softlogic.soluciones_ecologicas

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import gt.com.softlogic.soluciones_ecologicas.activities.LoginActivity
import gt.com.softlogic.soluciones_ecologicas.activities.MainActivity
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    @Test
    fun emailLoginStoresTheUserAndOpensMain() {
        val login = launch(LoginActivity::class.java)
        login.mBinding.editEmail.setText("ana@example.com")
        login.mBinding.editPassword.setText("secreto123")
        login.mBinding.cardLogin.performClick()
        // The login request answers asynchronously; a started activity is the sign that the
        // response arrived and was handled.
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        // The stored name is the seed user's name sent back by the backend replacement.
        assertEquals("Ana López", paperRead("PAPER_AUTH_MODEL", AuthModel()).nombre)
        val main = follow(login, MainActivity::class.java)
        assertEquals("Ana López", main.mBinding.txtUserName.text.toString())
    }

    @Test
    fun emailLoginChecksFieldsInOrderThenShowsTheServerMessage() {
        val login = launch(LoginActivity::class.java)
        val b = login.mBinding
        b.editEmail.setText("ana@example")
        b.cardLogin.performClick()
        // The email check comes first: this address is rejected and its field gets the focus and
        // error.
        assertAsked(b.editEmail, R.string.alert_input_valid_email)
        b.editEmail.setText("ana@example.com")
        b.cardLogin.performClick()
        assertAsked(b.editPassword, R.string.alert_input_password)
        // Stopping at a field error leaves the progress indicator hidden, since no request is
        // made.
        assertFalse(login.mKProgressHUD.isShowing)
        b.editPassword.setText("mala")
        b.cardLogin.performClick()
        // A wrong password does reach the server; the toast shows the server's message, and
        // nothing is stored.
        waitUntil { toast() != null }
        assertEquals("Correo o contraseña incorrectos.", toast())
        assertEquals("", paperRead("PAPER_AUTH_MODEL", AuthModel()).token)
    }

    private fun signIn(card: Int, provider: String, email: String?, code: Int, error: String? = null): LoginActivity {
        // Sets the user FirebaseAuth will report; its one UserInfo carries the provider, a uid
        // built from it, the given email and a display name.
        FirebaseAuth.getInstance().currentUser = FirebaseUser(listOf(object : UserInfo {
            override val providerId = provider
            override val uid = "u-$provider"
            override val email = email
            override val displayName = "Sofía Ruiz"
        }))
        val login = launch(LoginActivity::class.java)
        login.findViewById<android.view.View>(card).performClick()
        // Takes the sign-in intent the card started and checks it asks for the one provider only.
        val asked = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(AuthUI.ACTION_SIGN_IN, asked.action)
        assertEquals(listOf(provider), asked.getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS))
        val answer = Intent().putExtra(IdpResponse.EXTRA_PROVIDER_TYPE, provider)
        // Delivers code and the answer to the screen's result handling; with no error given, the
        // error extra is null.
        shadowOf(login).receiveResult(asked, code, answer.putExtra(IdpResponse.EXTRA_ERROR_MESSAGE, error))
        return login
    }

    @Test
    fun googleSignInStoresTheUserAndOpensMain() {
        val login = signIn(R.id.cardGoogle, "google.com", "sofia@example.com", RESULT_OK)
        // The sign-in screen stays in the started list, so wait for the stored answer instead.
        waitUntil { paperRead("PAPER_AUTH_MODEL", AuthModel()).token.isNotEmpty() }
        // The name stored is the fake user's display name.
        assertEquals("Sofía Ruiz", paperRead("PAPER_AUTH_MODEL", AuthModel()).nombre)
        follow(login, MainActivity::class.java)
    }

    @Test
    fun socialSignInNeedsAnEmailAndShowsFailures() {
        // A provider user with no email must end in the toast below and no stored token.
        signIn(R.id.cardFacebook, "facebook.com", null, RESULT_OK)
        assertEquals(app.getString(R.string.alert_unable_to_get_email), toast())
        assertEquals("", paperRead("PAPER_AUTH_MODEL", AuthModel()).token)
        // A cancelled result with an error message shows that message as the toast.
        signIn(R.id.cardGoogle, "google.com", "sofia@example.com", RESULT_CANCELED, "Sin conexión con Google")
        assertEquals("Sin conexión con Google", toast())
    }
}
