/*
 * Declares the backend's REST endpoints for Retrofit. Each method returns a Call that the caller
 * must still enqueue or execute, and the JSON body of the reply is mapped onto the named model
 * class.
 */
package gt.com.softlogic.soluciones_ecologicas.apis

import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import gt.com.softlogic.soluciones_ecologicas.models.BadgeModel
import gt.com.softlogic.soluciones_ecologicas.models.BarCodeModel
import gt.com.softlogic.soluciones_ecologicas.models.CheckInModel
import gt.com.softlogic.soluciones_ecologicas.models.MapActivityModel
import gt.com.softlogic.soluciones_ecologicas.models.MapModel
import gt.com.softlogic.soluciones_ecologicas.models.MaterialsModel
import gt.com.softlogic.soluciones_ecologicas.models.NewsModel
import gt.com.softlogic.soluciones_ecologicas.models.RankingModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MyAPI {
    /**
     * actividadId fills the path, so id 4 requests /api/catalogs/activities/4/materials.
     */
    @GET("/api/catalogs/activities/{actividadId}/materials")
    fun getMapMaterials(@Path("actividadId") actividadId: Int): Call<MaterialsModel>

    @GET("/api/catalogs/activities")
    fun getMapActivities(): Call<MapActivityModel>

    /**
     * Paths with a leading slash resolve against the host root, while those without one resolve
     * against the base URL's path.
     */
    @POST("api/users/checkin")
    fun checkIn(@Body params: HashMap<String, String>): Call<CheckInModel>

    @GET("/api/users/myranking")
    fun getMyRanking(): Call<RankingModel>

    @GET("/api/users/ranking")
    fun getRanking(): Call<RankingModel>

    @GET("/api/users/badges")
    fun getBadges(): Call<BadgeModel>

    @GET("/api/users/mybadges")
    fun getMyBadges(): Call<BadgeModel>

    /**
     * Both names go as URL-encoded query parameters, actividad and material.
     */
    @GET("api/catalogs/gathering_centers")
    fun getMapList(
        @Query("actividad") activityName: String,
        @Query("material") materialName: String
    ): Call<MapModel>

    @GET("/api/recyclable/{code}/sku")
    fun checkBarCode(@Path("code") code: String): Call<BarCodeModel>

    @GET("api/news")
    fun getNewsList(): Call<NewsModel>

    @GET("api/catalogs/materials")
    fun getMaterialsList(): Call<MaterialsModel>

    /**
     * The three auth calls post a flat string map as the JSON body and read the reply as
     * AuthModel.
     */
    @POST("api/auth/token")
    fun loginEmail(@Body params: HashMap<String, String>): Call<AuthModel>

    @POST("api/auth/socialtoken")
    fun authSocial(@Body params: HashMap<String, String>): Call<AuthModel>

    @POST("api/auth/register")
    fun register(@Body params: HashMap<String, String>): Call<AuthModel>
}
