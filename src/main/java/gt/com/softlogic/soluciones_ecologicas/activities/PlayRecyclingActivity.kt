/*
 * Drives the recycling game screen: it shows the user's name, points, badges and ranking, and lets
 * a logged-in user check in at their current location. initView first fills both lists from the
 * local cache read through paperRead so the screen has content at once, then getBadgeTask and
 * getRankingTask refresh them over Retrofit and write the results back to that cache. A check-in
 * flows from the card click through getCurrentLocation (a Dexter permission request, then the
 * fused provider's last location) into checkInTask, whose success starts a silent ranking refresh.
 * Login state is worked out each time from the token of the AuthModel read once at construction.
 */
package gt.com.softlogic.soluciones_ecologicas.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.google.android.gms.location.LocationServices
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.adapters.BadgeAdapter
import gt.com.softlogic.soluciones_ecologicas.adapters.RankingAdapter
import gt.com.softlogic.soluciones_ecologicas.apis.RetrofitClientInstance
import gt.com.softlogic.soluciones_ecologicas.databinding.ActivityPlayRecyclingBinding
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_AUTH_MODEL
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_BADGE_LIST
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_MY_POINTS
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_MY_RANKING
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_RANKING_LIST
import gt.com.softlogic.soluciones_ecologicas.global.TOASTY_ERROR
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.hideProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.isNoInternet
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.global.showConfirmDialog
import gt.com.softlogic.soluciones_ecologicas.global.showProgressDialog
import gt.com.softlogic.soluciones_ecologicas.global.showResponseError
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import gt.com.softlogic.soluciones_ecologicas.models.BadgeModel
import gt.com.softlogic.soluciones_ecologicas.models.CheckInModel
import gt.com.softlogic.soluciones_ecologicas.models.RankingModel
import gt.com.softlogic.soluciones_ecologicas.structures.BadgeInfo
import gt.com.softlogic.soluciones_ecologicas.structures.RankingInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.max

class PlayRecyclingActivity : BaseActivity<ActivityPlayRecyclingBinding>({ ActivityPlayRecyclingBinding.inflate(it) }) {

    // The auth model is read once, when the activity is constructed, so every later isLoggedIn
    // check uses this same instance for the life of the activity.
    private val mAuthModel = paperRead(PAPER_AUTH_MODEL, AuthModel())
    private val mBadgeAdapter = BadgeAdapter()
    private val mRankingAdapter = RankingAdapter()

    override fun initView() {
        mBinding.btnInfo.setOnClickListener { gotoActivity(PlayRecyclingInfoActivity::class.java) }
        mBinding.cardCheckIn.setOnClickListener {
            if (isLoggedIn()) {
                getCurrentLocation()
            } else {
                showToasty(R.string.alert_login_for_check_in, TOASTY_ERROR)
            }
        }

        // Guests see a fixed Spanish prompt in place of a name.
        mBinding.txtUserName.text = if (isLoggedIn()) mAuthModel.nombre else "Inicia sesión para participar"
        // Show the larger of the account points and the locally cached points
        mBinding.txtUserPoints.text = "${max(mAuthModel.points ?: 0, paperRead(PAPER_MY_POINTS, 0))} puntos"
        // The share button appears only for logged-in users. Its message reads the cached ranking
        // at click time, so it reflects the latest getRankingTask result and falls back to 0
        // before any ranking has been stored.
        if (isLoggedIn()) {
            mBinding.btnShare.isVisible = true
            mBinding.btnShare.setOnClickListener { share("Estoy en ranking ${paperRead(PAPER_MY_RANKING, 0)}") }
        }else{
            mBinding.btnShare.isVisible = false
        }

        mBinding.recyclerViewBadge.adapter = mBadgeAdapter
        mBinding.recyclerViewRanking.adapter = mRankingAdapter

        // Cached lists are shown immediately. An empty cache is treated as a first load, so only
        // then does the matching network task show a blocking progress dialog; for example, an
        // empty badge list passes true to getBadgeTask.
        val badgeList = paperRead(PAPER_BADGE_LIST, ArrayList<BadgeInfo>())
        val rankingList = paperRead(PAPER_RANKING_LIST, ArrayList<RankingInfo>())
        mBadgeAdapter.setList(badgeList)
        mRankingAdapter.setList(rankingList)

        getBadgeTask(badgeList.isEmpty())
        getRankingTask(rankingList.isEmpty())
    }

    // Login is judged only by a non-empty token in the auth model read at construction.
    private fun isLoggedIn(): Boolean {
        return mAuthModel.token.isNotEmpty()
    }

    // Requests both location permissions through Dexter, then reads the fused provider's last
    // known location and hands it to checkInTask. If either permission is still missing after the
    // request, no location is fetched and no check-in is attempted.
    private fun getCurrentLocation() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // The toast does not stop the flow; the explicit grant check below still
                    // decides whether a location is fetched.
                    if (report != null && report.isAnyPermissionPermanentlyDenied) {
                        showToasty(R.string.alert_not_allowed_all_permissions, TOASTY_ERROR)
                    }

                    // Both fine and coarse must be granted. With only coarse granted, no location
                    // request is made and nothing is shown apart from any toast above.
                    if (ActivityCompat.checkSelfPermission(this@PlayRecyclingActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this@PlayRecyclingActivity, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED) {
                        LocationServices.getFusedLocationProviderClient(this@PlayRecyclingActivity)
                            .lastLocation.addOnCompleteListener {
                                // lastLocation can complete with null when no recent fix exists,
                                // or fail; checkInTask handles null with a toast.
                                checkInTask(if (it.isSuccessful) it.result else null)
                            }
                    }
                }

                // Continuing the token lets Dexter show the system permission dialog again without
                // a custom rationale screen.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            }).onSameThread()
            .check()
    }

    // Builds a plain-text ACTION_SEND intent with the app name as subject and opens the system
    // chooser, so the user picks the target app.
    private fun share(msg: String) {
        Intent().also { intent ->
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, msg)
            startActivity(Intent.createChooser(intent, "Share"))
        }
    }

    override fun activityFinish() {
        finish()
    }

    // Loads badges, using the personal endpoint when logged in and the public list otherwise. It
    // returns silently when offline, leaving the cached list on screen. On success it caches and
    // shows the badges and, if the response carries points, stores and displays them.
    private fun getBadgeTask(showProgress: Boolean) {
        if (isNoInternet(this)) return
        if (showProgress) showProgressDialog(this)

        val call = if (isLoggedIn()) {
            RetrofitClientInstance.getInstance().getMyBadges()
        } else {
            RetrofitClientInstance.getInstance().getBadges()
        }

        call.enqueue(object : Callback<BadgeModel> {
            override fun onResponse(call: Call<BadgeModel>, response: Response<BadgeModel>) {
                hideProgressDialog(this@PlayRecyclingActivity)
                if (response.isSuccessful && response.body() != null) {
                    val model = response.body()!!
                    paperWrite(PAPER_BADGE_LIST, model.badges)
                    mBadgeAdapter.setList(model.badges)
                    // Server points replace the value shown by initView. For example, with 120
                    // cached and 80 on the account the label first reads 120, then whatever the
                    // server returns.
                    model.points?.let {
                        paperWrite(PAPER_MY_POINTS, it)
                        mBinding.txtUserPoints.text = "$it puntos"
                    }
                    // Guests see no points at all: the label is blanked after any update above.
                    if (!isLoggedIn()) {
                        mBinding.txtUserPoints.text = ""
                    }
                } else {
                    showResponseError(response)
                }
            }

            // A network failure keeps the cached list and shows the exception message, or a
            // generic error when there is none.
            override fun onFailure(call: Call<BadgeModel>, t: Throwable) {
                hideProgressDialog(this@PlayRecyclingActivity)
                showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }

    // Follows the same pattern as getBadgeTask for the ranking, choosing the personal endpoint
    // when logged in. Success caches both the user's own ranking, which the share button reads,
    // and the full list, then refreshes the adapter.
    private fun getRankingTask(showProgress: Boolean) {
        if (isNoInternet(this)) return
        if (showProgress) showProgressDialog(this)

        val call = if (isLoggedIn()) {
            RetrofitClientInstance.getInstance().getMyRanking()
        } else {
            RetrofitClientInstance.getInstance().getRanking()
        }

        call.enqueue(object : Callback<RankingModel> {
            override fun onResponse(call: Call<RankingModel>, response: Response<RankingModel>) {
                hideProgressDialog(this@PlayRecyclingActivity)
                if (response.isSuccessful && response.body() != null) {
                    val model = response.body()!!
                    paperWrite(PAPER_MY_RANKING, model.myRanking)
                    paperWrite(PAPER_RANKING_LIST, model.ranking)
                    mRankingAdapter.setList(model.ranking)
                } else {
                    showResponseError(response)
                }
            }

            override fun onFailure(call: Call<RankingModel>, t: Throwable) {
                hideProgressDialog(this@PlayRecyclingActivity)
                showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }

    // Sends the location as a check-in. A null location stops with a toast before the connectivity
    // check, while being offline returns silently with no message.
    private fun checkInTask(location: Location?) {
        if (location == null) {
            showToasty(R.string.alert_unable_to_get_location, TOASTY_ERROR)
            return
        }
        if (isNoInternet(this)) return

        // Coordinates are sent as decimal strings in a string map; for example, latitude 14.6349
        // becomes "14.6349".
        val body = HashMap<String, String>()
        body["latitude"] = location.latitude.toString()
        body["longitude"] = location.longitude.toString()

        showProgressDialog(this)
        RetrofitClientInstance.getInstance().checkIn(body).enqueue(object : Callback<CheckInModel> {
            override fun onResponse(call: Call<CheckInModel>, response: Response<CheckInModel>) {
                hideProgressDialog(this@PlayRecyclingActivity)
                if (response.isSuccessful && response.body() != null) {
                    val model = response.body()!!
                    // Points from the check-in update only the label here and are not written to
                    // the cache, so the next initView uses whatever values were stored before.
                    model.points?.let {
                        mBinding.txtUserPoints.text = "$it puntos"
                    }

                    // The dialog shows the center text plus a prompt, while confirming shares a
                    // message built from model.message rather than model.center.
                    showConfirmDialog("${model.center}\n${getString(R.string.share_confirm)}") { _, _ ->
                        share("Hoy hice check-in en ${model.message}")
                    }
                    // Refreshes the ranking without a progress dialog, because the check-in may
                    // change the user's position.
                    getRankingTask(false)
                } else {
                    showResponseError(response)
                }
            }

            override fun onFailure(call: Call<CheckInModel>, t: Throwable) {
                hideProgressDialog(this@PlayRecyclingActivity)
                showToasty(t.localizedMessage ?: getString(R.string.unexpected_server_error), TOASTY_ERROR)
            }
        })
    }
}
