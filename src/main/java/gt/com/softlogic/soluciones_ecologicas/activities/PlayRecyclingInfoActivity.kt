/*
 * Shows the full badge catalogue in a list backed by BadgeFullAdapter, with no network or cache
 * access; finishing simply closes the screen.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import gt.com.softlogic.soluciones_ecologicas.adapters.BadgeFullAdapter
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityPlayRecyclingInfoBinding

class PlayRecyclingInfoActivity : BaseActivity<ActivityPlayRecyclingInfoBinding>({ ActivityPlayRecyclingInfoBinding.inflate(it) }) {

    override fun initView() {
        mBinding.recyclerViewRanking.adapter = BadgeFullAdapter()

    }

    override fun activityFinish() {
        finish()
    }
}
