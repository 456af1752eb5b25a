/*
 * Builds one Retrofit instance per backend host. Each instance uses its own OkHttpClient derived
 * from the shared PCHttpManager client with BaseInterceptor added. It also holds the cookie and
 * session state that BaseInterceptor reads and writes.
 */
@file:Suppress("DEPRECATION_ERROR")

package cn.com.fentara.android.browser.net

import cn.com.fentara.android.browser.http.PCHttpManager
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

object RetrofitFactory {
     /**
      * Each createInstance call overwrites this, so after initialisation it holds the client built
      * last, which is the one for wenda.
      */
     lateinit var okHttpClient: OkHttpClient
     var sessionCookie: String? = null
     var common_session_id: String? = null
    /**
     * Called once per Retrofit instance, so every host gets a separate client but the same
     * interceptor behaviour.
     */
    private fun createHttpClient(): OkHttpClient {
        okHttpClient = PCHttpManager.getInstance().getOkHttpClient().newBuilder()
            .addInterceptor(BaseInterceptor())
            .build()
        return okHttpClient
    }

    /**
     * The !! throws if host is not a parseable URL, and that would fail initialisation of the
     * whole object.
     */
    private fun createInstance(host: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(HttpUrl.parse(host)!!)
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val mRobot: Retrofit = createInstance("https://mrobot.carportal.example/")

    val community: Retrofit = createInstance("https://community-gateway.carportal.example/")

    val gateway: Retrofit = createInstance("https://app-gateway.carportal.example/")

    val apiDalbelia: Retrofit = createInstance("https://api.carportal.example/")

    val modelGateway: Retrofit = createInstance("https://model-gateway.carportal.example/")

    val act: Retrofit = createInstance("https://act1.carportal.example")

    val wenda: Retrofit = createInstance("https://wenda.carportal.example")

    /**
     * Keyed by host name and written from network threads by the interceptor, which is why a
     * concurrent map is used.
     */
    val cookies = ConcurrentHashMap<String, List<String>>()
}
