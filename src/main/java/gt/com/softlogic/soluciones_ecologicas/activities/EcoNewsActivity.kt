/*
 * Shows a news list, first from a locally saved copy and then from a network request that replaces
 * it. The cached list under PAPER_NEWS_LIST goes to the adapter at start. Each later fetch result
 * is written back under the same key and shown, so the next launch opens with the latest list.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import gt.com.softlogic.soluciones_ecologicas.adapters.NewsAdapter
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityEcoNewsBinding
import gt.com.softlogic.soluciones_ecologicas.global.hideProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.global.showProgressDialog
import gt.com.softlogic.soluciones_ecologicas.models.NewsModel
import gt.com.softlogic.soluciones_ecologicas.structures.NewsInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EcoNewsActivity : BaseActivity<ActivityEcoNewsBinding>(
    {ActivityEcoNewsBinding.inflate(it)}
) {

    private val mAdapter = NewsAdapter()

    override fun initView() {
        val oldList = paperRead("PAPER_NEWS_LIST", arrayListOf<NewsInfo>())
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setList(oldList)
        // The loader appears only when nothing was cached, as on a first launch. With a cached
        // list, the refresh runs silently behind the items already shown.
        getNewsListTask(oldList.isEmpty())
    }

    override fun activityFinish() {
        finish()
    }

    private fun getNewsListTask(isNeedLoader: Boolean) {
        // With no connection, no request is made and the cached list stays on screen.
        if (isNoInternet()) return

        if (isNeedLoader) showProgressDialog()
        RetrofitClientInstance.getInstance().getNewsList()
            .enqueue(object : Callback<NewsModel> {
                override fun onResponse(call: Call<NewsModel>, response: Response<NewsModel>) {
                    hideProgressDialog()
                    // A missing body or an unsuccessful status leaves both the saved copy and the
                    // shown list unchanged.
                    if (response.body() == null) return
                    if (response.isSuccessful) {
                        val model = response.body()!!
                        paperWrite("PAPER_NEWS_LIST", model.news)
                        mAdapter.setList(model.news)
                    }
                }
                override fun onFailure(call: Call<NewsModel>, t: Throwable) {
                    hideProgressDialog()
                }
            })
    }
}
