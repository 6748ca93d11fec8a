/*
 * Tests registration. A valid form must store the user in Paper under PAPER_AUTH_MODEL and start
 * MainActivity with the task cleared. Invalid forms must be stopped field by field before any
 * request is sent, and a taken email must show the server's field error. form fills the four
 * fields, taps register and returns the screen, so each call starts a fresh activity.
 */
package gt.com.softlogic.soluciones_ecologicas

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import gt.com.softlogic.soluciones_ecologicas.activities.MainActivity
import gt.com.softlogic.soluciones_ecologicas.activities.RegisterActivity
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RegisterTest : AppTest() {
    private fun form(name: String, email: String, password: String, confirmation: String): RegisterActivity {
        val register = launch(RegisterActivity::class.java)
        register.mBinding.editName.setText(name)
        register.mBinding.editEmail.setText(email)
        register.mBinding.editPassword.setText(password)
        register.mBinding.editConfirmPassword.setText(confirmation)
        register.mBinding.cardRegister.performClick()
        return register
    }

    @Test
    fun registerStoresTheUserAndClearsToMain() {
        val register = form("Luis Pérez", "luis@example.com", "reciclo1", "reciclo1")
        // peekNextStartedActivity leaves the Intent in the queue, so follow can still open it
        // later.
        waitUntil { shadowOf(register).peekNextStartedActivity() != null }
        assertEquals("Luis Pérez", paperRead("PAPER_AUTH_MODEL", AuthModel()).nombre)
        // Masking with FLAG_ACTIVITY_CLEAR_TASK checks that this flag is set, whatever other flags
        // the Intent carries.
        assertEquals(FLAG_ACTIVITY_CLEAR_TASK, shadowOf(register).peekNextStartedActivity().flags and FLAG_ACTIVITY_CLEAR_TASK)
        val main = follow(register, MainActivity::class.java)
        assertEquals("Luis Pérez", main.mBinding.txtUserName.text.toString())
    }

    @Test
    fun registerChecksFieldsInOrderThenShowsTheServerErrors() {
        // Each later case corrects only the field that failed before it. This shows the checks run
        // in order: name, email ("luis@" is not valid), password, then confirmation.
        var r = form("", "luis@", "", "x")
        assertAsked(r.mBinding.editName, R.string.alert_input_name)
        r = form("Luis", "luis@", "", "x")
        assertAsked(r.mBinding.editEmail, R.string.alert_input_valid_email)
        r = form("Luis", "luis@example.com", "", "x")
        assertAsked(r.mBinding.editPassword, R.string.alert_input_password)
        r = form("Luis", "luis@example.com", "reciclo1", "reciclo2")
        assertAsked(r.mBinding.editConfirmPassword, R.string.alert_password_does_not_match)
        // A password mismatch is caught before the progress HUD is shown.
        assertFalse(r.mKProgressHUD.isShowing)
        form("Ana", "ana@example.com", "reciclo1", "reciclo1")
        waitUntil { toast() != null }
        assertEquals("email: El correo ya está registrado.", toast())
    }
}
