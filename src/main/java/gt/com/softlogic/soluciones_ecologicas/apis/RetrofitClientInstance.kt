package gt.com.softlogic.soluciones_ecologicas.apis

import android.os.Handler
import android.os.Looper
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_AUTH_MODEL
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.models.AuthModel
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientInstance {
    /**
     * The backend's address; the system property api.url points the app at another one (the backend replacement
     * in stubs/server on this machine).
     */
    private val baseUrl get() = System.getProperty("api.url") ?: "https://app.ejemplo.example/"

    /**
     * Builds a new client on every call and reads the token only now. A client made before login
     * sends no Authorization header until this is called again.
     */
    fun getInstance(): MyAPI {
        val logging = HttpLoggingInterceptor()
        // Bodies carry passwords and tokens, so only request/response lines are logged
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // Allows up to 5 minutes to connect and 10 minutes to read a response.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .addInterceptor(logging)

        // Logging was added first, so it sees each request before these headers and the token are
        // attached.
        okHttpClient
            .interceptors()
            .add(Interceptor { chain ->
                chain.proceed(
                    chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Accept", "application/json")
                        .build()
                )
            })

        // An empty token means no saved session. Requests then go out without an Authorization
        // header.
        val authModel = paperRead(PAPER_AUTH_MODEL, AuthModel())
        if (authModel.token.isNotEmpty()) {
            okHttpClient.addInterceptor(tokenInterceptor(authModel.token))
        }

        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient.build())
            // Callbacks touch views, so they run on the main thread, as Retrofit itself does only on a Dalvik VM.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(MyAPI::class.java)
    }

    private fun tokenInterceptor(token: String) = Interceptor { chain ->
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        )
    }
}
