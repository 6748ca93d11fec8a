/*
 * Signs the user in, either with an email and password form or through FirebaseUI with Google or
 * Facebook. Both paths end in a Retrofit call whose AuthModel response is saved under
 * PAPER_AUTH_MODEL before the app moves to MainActivity with gotoActivityClear. The social path
 * has two stages. FirebaseUI runs first, then onSignInResult picks the matching provider entry,
 * and authSocialTask posts it to the server. Every request shows the progress dialog first and
 * hides it in both callbacks.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserInfo
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityLoginBinding
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_AUTH_MODEL
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_SUCCESS
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivityClear
import gt.com.softlogic.soluciones_ecologicas.global.hideProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.isInvalidEmail
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.global.showKeyboard
import gt.com.softlogic.soluciones_ecologicas.global.showProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.showResponseError
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : BaseActivity<ActivityLoginBinding>({
    ActivityLoginBinding.inflate(it)
}) {
    // registerForActivityResult has to be registered before the activity starts, so it sits in a
    // property initializer that runs during construction. Each FirebaseUI result comes back
    // through onSignInResult.
    private val mAuthUILauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { firebaseResult ->
        onSignInResult(firebaseResult)
    }

    override fun initView() {
        // Pressing Done on the password field starts the same login as the login card. Returning
        // true consumes that action, and any other action returns false so the default handling
        // still runs.
        mBinding.editPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                loginTask()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        mBinding.cardGoogle.setOnClickListener {
            openAuthUI()
        }

        mBinding.cardFacebook.setOnClickListener {
            openAuthUI(true)
        }

        mBinding.cardLogin.setOnClickListener {
            loginTask()
        }

        mBinding.cardRegister.setOnClickListener {
            gotoActivity(this, RegisterActivity::class.java)
        }

    }

    // Builds a one-item provider list, so FirebaseUI offers only the provider whose card was
    // tapped. For example, openAuthUI(true) offers just Facebook.
    private fun openAuthUI(isFacebook: Boolean = false) {
        val providers = listOf(
            if (isFacebook) AuthUI.IdpConfig.FacebookBuilder().build() else AuthUI.IdpConfig.GoogleBuilder().build()
        )
        val intent = AuthUI
            .getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .setIsSmartLockEnabled(false)
            .build()
        mAuthUILauncher.launch(intent)
    }

    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        // On success, the current Firebase user is required, and a null user ends the flow with no
        // message.
        if (result.resultCode == RESULT_OK) {
            val user = FirebaseAuth.getInstance().currentUser ?: return
            // Matches the provider entry whose id equals the FirebaseUI provider type, such as
            // "google.com". If nothing matches or idpResponse is null, no request is sent.
            val info = user.providerData.firstOrNull {
                it.providerId == result.idpResponse?.providerType
            }
            info?.let { authSocialTask(it) }
        } else {
            // With no error details, such as when idpResponse is null, the generic unknown-error
            // string is shown.
            val message =
                result.idpResponse?.error?.localizedMessage ?: getString(R.string.fui_error_unknown)
            showToasty(this, message, TOASTY_ERROR)
        }
    }

    override fun activityFinish() = finish()

    private fun loginTask() {
        // The checks run in a fixed order (connection, then email, then password), and the first
        // failure stops the login.
        if (isNoInternet(this)) return

        val email = mBinding.editEmail.text.toString()
        if (email.isEmpty() || email.isInvalidEmail()) {
            // An empty or malformed email moves focus back to the email field with a hint, so no
            // request is sent.
            showKeyboard(mBinding.editEmail, R.string.alert_input_valid_email)
            return
        }

        val password = mBinding.editPassword.text.toString()
        if (password.isEmpty()) {
            showKeyboard(mBinding.editPassword, R.string.alert_input_password)
            return
        }

        // These are the form fields for loginEmail, and device_name is always "Android".
        val fields = HashMap<String, String>()
        fields["email"] = email
        fields["password"] = password
        fields["device_name"] = "Android"

        // The dialog is shown before the call is queued, and both callbacks hide it first, so it
        // is dismissed on every outcome.
        showProgressDialog(this)

        // enqueue returns at once. On Android, Retrofit runs these callbacks on the main thread,
        // so they can touch the UI.
        RetrofitClientInstance.getInstance().loginEmail(fields).enqueue(object : Callback<AuthModel> {
            override fun onResponse(call: Call<AuthModel>, response: Response<AuthModel>) {
                hideProgressDialog(this@LoginActivity)
                val body = response.body()
                // Success needs both a successful status and a parsed body. A successful status
                // with an empty body still goes to showResponseError.
                if (body != null && response.isSuccessful) {
                    // The auth model is saved before navigating, so MainActivity can read it from
                    // PAPER_AUTH_MODEL.
                    paperWrite(PAPER_AUTH_MODEL, body)
                    showToasty(this@LoginActivity, R.string.alert_login_success, TOASTY_SUCCESS)
                    gotoActivityClear(this@LoginActivity, MainActivity::class.java)
                } else {
                    showResponseError(this@LoginActivity, response)
                }
            }

            // Runs when no response arrives or it cannot be parsed. It falls back to the generic
            // server error text when the exception has no message.
            override fun onFailure(call: Call<AuthModel>, t: Throwable) {
                hideProgressDialog(this@LoginActivity)
                showToasty(
                    this@LoginActivity,
                    t.localizedMessage ?: getString(R.string.unexpected_server_error),
                    3
                )
            }
        })
    }

    private fun authSocialTask(userInfo: UserInfo) {
        if (isNoInternet(this)) return
        // Maps the Firebase provider id to the server's type value, for example "facebook.com"
        // becomes "facebook". Any other provider maps to the empty string and is rejected below.
        val provider = when (userInfo.providerId) {
            "facebook.com" -> "facebook"
            "google.com" -> "google"
            else -> ""
        }
        if (provider.isEmpty()) {
            showToasty(this, R.string.alert_unable_to_get_provider, TOASTY_ERROR)
            return
        }
        val email = userInfo.email
        // A null or empty email stops the social login with an error toast.
        if (email.isNullOrEmpty()) {
            showToasty(this, R.string.alert_unable_to_get_email, TOASTY_ERROR)
            return
        }
        val fields = HashMap<String, String>()
        // The Firebase uid is sent as the id, and a missing display name is sent as an empty
        // string rather than left out.
        fields["id"] = userInfo.uid
        fields["name"] = userInfo.displayName ?: ""
        fields["type"] = provider
        fields["device_name"] = "Android"
        showProgressDialog(this)
        RetrofitClientInstance.getInstance().authSocial(fields).enqueue(object : Callback<AuthModel> {
            // Handles the response the same way as loginTask, saving the model and clearing the
            // back stack into MainActivity on success.
            override fun onResponse(call: Call<AuthModel>, response: Response<AuthModel>) {
                hideProgressDialog(this@LoginActivity)
                val body = response.body()
                if (body != null && response.isSuccessful) {
                    paperWrite(PAPER_AUTH_MODEL, body)
                    showToasty(this@LoginActivity, R.string.alert_login_success, TOASTY_SUCCESS)
                    gotoActivityClear(this@LoginActivity, MainActivity::class.java)
                } else {
                    showResponseError(this@LoginActivity, response)
                }
            }

            override fun onFailure(call: Call<AuthModel>, t: Throwable) {
                hideProgressDialog(this@LoginActivity)
                showToasty(
                    this@LoginActivity,
                    t.localizedMessage ?: getString(R.string.unexpected_server_error),
                    3
                )
            }
        })
    }
}
