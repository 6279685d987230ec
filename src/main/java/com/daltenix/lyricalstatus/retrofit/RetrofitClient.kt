/*
 * Builds Retrofit instances for two backends. Both service factories target a base URL read from
 * AppPreferences with /api/v5/ appended, and each returns a RetrofitInterfaces proxy.
 * getRetrofitService adds a custom OkHttpClient with a restricted TLS spec, while
 * makeRetrofitService keeps Retrofit's default client. Neither factory caches, so each call builds
 * a new proxy. getRetrofitQuotes instead returns a raw Retrofit on QUOTE_BASE_URL that is built
 * once and shared by all callers.
 */
package com.daltenix.lyricalstatus.retrofit

import android.content.Context
import com.google.gson.GsonBuilder
import com.daltenix.lyricalstatus.utils.AppPreferences
import java.util.concurrent.TimeUnit
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    companion object {
        /**
         * Null until the first getRetrofitQuotes call. Later calls return this same instance, so
         * changing QUOTE_BASE_URL afterwards does not affect it.
         */
        private var retrofitquotes: Retrofit? = null
        var QUOTE_BASE_URL = "http://picture.quotes-host.example/api/v4/"
        /**
         * Lenient Gson accepts loosely formed JSON such as unquoted names. Only getRetrofitQuotes
         * uses this shared instance.
         */
        val gson = GsonBuilder()
            .setLenient()
            .create()


        fun getRetrofitService(mContext: Context): RetrofitInterfaces {
            // TLS connections are limited to the versions and cipher suites listed here, and a
            // server offering none of them fails the handshake.
            val spec: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                .cipherSuites(
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
                    CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
                )
                .build()
            // A zero timeout means OkHttp never times out that phase, so a call waits as long as
            // the server takes. Failed connections are retried, and redirects between http and
            // https are followed.
            val okClient = OkHttpClient.Builder()
                // CLEARTEXT lets a plain-http base URL (the stand-in server on this machine) through too.
                .connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT))
                .retryOnConnectionFailure(true)
                .followRedirects(true)
                .followSslRedirects(true)
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .build()

            val gson = GsonBuilder()
                .setLenient()
                .create()

            // A stored URL V becomes V/api/v5/, and the trailing slash lets a relative path such
            // as search resolve to V/api/v5/search.
            return Retrofit.Builder()
                .baseUrl(AppPreferences.getLPSUrl(mContext) + "/api/v5/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient)
                .build()
                .create(RetrofitInterfaces::class.java)
        }

        fun makeRetrofitService(mContext: Context): RetrofitInterfaces {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            return Retrofit.Builder()
                .baseUrl(AppPreferences.getLPSUrl(mContext) + "/api/v5/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RetrofitInterfaces::class.java)
        }

        fun getRetrofitQuotes(): Retrofit? {
            // BODY level logs headers and full bodies. This client is used only when the cached
            // Retrofit is first built.
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            val client: OkHttpClient =
                OkHttpClient.Builder().addInterceptor(interceptor)
                    .readTimeout(0, TimeUnit.SECONDS)
                    .connectTimeout(0, TimeUnit.SECONDS)
                    .writeTimeout(0, TimeUnit.SECONDS)
                    .build()
            if (retrofitquotes == null) {
                retrofitquotes = Retrofit.Builder()
                    .baseUrl(QUOTE_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
            }
            return retrofitquotes
        }
    }
}
