package gt.com.softlogic.soluciones_ecologicas

import gt.com.softlogic.soluciones_ecologicas.activities.LoginActivity
import gt.com.softlogic.soluciones_ecologicas.activities.MainActivity
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    @Test
    fun emailLoginStoresTheUserAndOpensMain() {
        val login = launch(LoginActivity::class.java)
        login.mBinding.editEmail.setText("ana@example.com")
        login.mBinding.editPassword.setText("secreto123")
        login.mBinding.cardLogin.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals("Ana López", paperRead("PAPER_AUTH_MODEL", AuthModel()).nombre)
        val main = follow(login, MainActivity::class.java)
        assertEquals("Ana López", main.mBinding.txtUserName.text.toString())
    }
}
