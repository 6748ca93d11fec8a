/*
 * Collects name, email, password and confirmation, checks them locally and posts them to the
 * register endpoint through Retrofit. The confirm field's Done key and the register card both run
 * registerTask, so validation and the request live in one place. A progress dialog is shown before
 * the asynchronous call and hidden in both callbacks. A successful reply with a body is stored
 * under PAPER_AUTH_MODEL and the app moves to MainActivity; otherwise an error is shown and the
 * form stays.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.view.inputmethod.EditorInfo
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityRegisterBinding
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_AUTH_MODEL
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_SUCCESS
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

class RegisterActivity : BaseActivity<ActivityRegisterBinding>({ ActivityRegisterBinding.inflate(it) }) {
    override fun initView() {
        mBinding.editConfirmPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                registerTask()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        mBinding.cardRegister.setOnClickListener {
            registerTask()
        }
    }

    override fun activityFinish() {
        finish()
    }

    private fun registerTask() {
        if (isNoInternet(this)) {
            return
        }

        // Checks run in field order and stop at the first failure, so only one field and its alert
        // are handed to showKeyboard at a time.
        if (mBinding.editName.text.toString().isEmpty()) {
            showKeyboard(mBinding.editName, R.string.alert_input_name)
            return
        }

        val email = mBinding.editEmail.text.toString()
        if (email.isEmpty() || isInvalidEmail(email)) {
            showKeyboard(mBinding.editEmail, R.string.alert_input_valid_email)
            return
        }

        val password = mBinding.editPassword.text.toString()
        if (password.isEmpty()) {
            showKeyboard(mBinding.editPassword, R.string.alert_input_password)
            return
        }

        val confirmPassword = mBinding.editConfirmPassword.text.toString()
        // The confirmation needs no emptiness check of its own, because with a non-empty password
        // an empty confirmation already fails this equality test.
        if (password != confirmPassword) {
            showKeyboard(mBinding.editConfirmPassword, R.string.alert_password_does_not_match)
            return
        }

        // These are the field names sent to the endpoint. device_name is always "Android", and the
        // confirmation is sent alongside the password.
        val map = HashMap<String, String>()
        map["name"] = mBinding.editName.text.toString()
        map["email"] = email
        map["password"] = password
        map["password_confirmation"] = confirmPassword
        map["device_name"] = "Android"

        showProgressDialog(this)
        val call = RetrofitClientInstance.getInstance().register(map)
        call.enqueue(object : Callback<AuthModel> {
            override fun onResponse(call: Call<AuthModel>, response: Response<AuthModel>) {
                // The dialog is hidden first in both onResponse and onFailure, so it closes
                // whichever way Retrofit reports the outcome.
                hideProgressDialog(this@RegisterActivity)

                val model = response.body()
                // A successful status is not enough on its own; the body must also be present
                // before the auth model is persisted.
                if (model != null && response.isSuccessful) {
                    paperWrite(PAPER_AUTH_MODEL, model)

                    showToasty(this@RegisterActivity, R.string.alert_register_success, TOASTY_SUCCESS)
                    gotoActivityClear(this@RegisterActivity, MainActivity::class.java)
                } else {
                    showResponseError(this@RegisterActivity, response)
                }
            }

            override fun onFailure(call: Call<AuthModel>, t: Throwable) {
                hideProgressDialog(this@RegisterActivity)

                // A Throwable may carry no localized message, in which case the
                // unexpected_server_error string is shown.
                val message = t.localizedMessage ?: getString(R.string.unexpected_server_error)
                showToasty(this@RegisterActivity, message, TOASTY_ERROR)
            }
        })
    }
}
