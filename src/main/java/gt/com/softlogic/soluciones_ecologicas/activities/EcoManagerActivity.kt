/*
 * Screen with two cards, each of which opens a fixed web address through an ACTION_VIEW intent, so
 * another app such as a browser handles it. Back closes the screen.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.content.Intent
import android.net.Uri
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityEcoManagerBinding

class EcoManagerActivity : BaseActivity<ActivityEcoManagerBinding>({
    ActivityEcoManagerBinding.inflate(it)
}) {
    override fun initView() {

        mBinding.cardLogin.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.greenportal.example")
                )
            )
        }

        mBinding.cardRegister.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.greenportal.example/register")
                )
            )
        }
    }

    // Reached from both the system back key and btnBack through BaseActivity.
    override fun activityFinish() {
        finish()
    }
}
