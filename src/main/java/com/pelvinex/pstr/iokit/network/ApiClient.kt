/*
 * Builds two Retrofit instances over OkHttp against the configured service endpoint, both pinning
 * the configured host to public-key hashes read from two raw certificate resources. The pin set is
 * computed once when an ApiClient is constructed, so both resources are read then, while each
 * Retrofit client is built lazily on first access. posRetrofit adds only the header interceptor,
 * whereas posRetrofitWithCache also runs authentication and unauthorized handling. In debug builds
 * both add body logging and the Stetho network interceptor, and with network debugging the mock
 * interceptor as well.
 */
package com.pelvinex.pstr.iokit.network

import android.util.Base64
import com.pelvinex.pstr.appholder.AppContextHolder
import com.pelvinex.pstr.iokit.ResourceIds
import com.pelvinex.pstr.iokit.api.AppInfo
import com.pelvinex.pstr.iokit.api.ServiceConfig
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

class ApiClient(
    private val appBuildConfig: AppInfo,
    private val serviceConfig: ServiceConfig,
    private val headerInterceptor: Interceptor,
    private val authInterceptor: Interceptor,
    private val unauthorizedInterceptor: Interceptor,
    private val stethoInterceptor: Interceptor?,
    private val mockInterceptor: Interceptor?,
    private val extraInterceptor: Interceptor?) {

    /**
     * Both timeouts are in seconds, applied through TimeUnit.SECONDS in each builder.
     */
    private val connectTimeout = 20L
    private val readTimeout = 20L
    /**
     * Both pins are for the same host; OkHttp accepts a connection when any certificate in the
     * chain matches either pin, so the secondary key can take over when the primary certificate is
     * replaced.
     */
    private val cache: CertificatePinner = CertificatePinner.Builder()
        .add(serviceConfig.getPinnedHost(), loadCertificatePin(ResourceIds.secondaryResId))
        .add(serviceConfig.getPinnedHost(), loadCertificatePin(ResourceIds.primaryResId))
        .build()

    val posRetrofit: Retrofit by lazy {
        val clientBuilder = OkHttpClient.Builder()
        with(clientBuilder) {
            connectTimeout(connectTimeout, TimeUnit.SECONDS)
            readTimeout(readTimeout, TimeUnit.SECONDS)
            certificatePinner(cache)
            addInterceptor(headerInterceptor)
            // In debug builds stethoInterceptor must be non-null, and with network debugging
            // mockInterceptor must be too, or the !! throws when the client is first built.
            if (appBuildConfig.isDebug()) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)) // full logging
                addNetworkInterceptor(stethoInterceptor!!)
                if (appBuildConfig.isNetworkDebug()) {
                    timber.log.Timber.d("Enable API Mock.")
                    addInterceptor(mockInterceptor!!)
                }
            }
        }

        val client = clientBuilder.build()
        // Scalars is registered before Gson, so String and primitive bodies are read as plain
        // text; Retrofit uses the first factory that accepts a type, and Gson handles the rest.
        Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serviceConfig.getLocalPosTraServiceEndpoint())
            .client(client)
            .build()
    }

    val posRetrofitWithCache: Retrofit by lazy {
        val clientBuilder = OkHttpClient.Builder()
        with(clientBuilder) {
            connectTimeout(connectTimeout, TimeUnit.SECONDS)
            readTimeout(readTimeout, TimeUnit.SECONDS)
            certificatePinner(cache)
            // Application interceptors run in the order added, so the auth interceptor sees the
            // request first, and the unauthorized interceptor is innermost of the three and sees
            // the response first.
            addInterceptor(authInterceptor)
            addInterceptor(headerInterceptor)
            addInterceptor(unauthorizedInterceptor)
            if (appBuildConfig.isDebug()) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)) // full logging
                addNetworkInterceptor(stethoInterceptor!!)
                if (appBuildConfig.isNetworkDebug()) {
                    timber.log.Timber.d("Enable API Mock.")
                    addInterceptor(mockInterceptor!!)
                }
            }
        }

        val client = clientBuilder.build()
        Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serviceConfig.getLocalPosTraServiceEndpoint())
            .client(client)
            .build()
    }

    // Builds an OkHttp pin ("sha256/<base64>") from the public key of a raw certificate resource
    private fun loadCertificatePin(resId: Int): String {
        // The application must already be registered in AppContextHolder, because the pinner field
        // calls this method during construction.
        val application = AppContextHolder.getApplication()
        var inputStream: InputStream? = null
        try {
            inputStream = application.resources.openRawResource(resId)
            val cf = CertificateFactory.getInstance("X509")
            val caCert = cf.generateCertificate(inputStream) as X509Certificate
            val publicKeyBytes = caCert.publicKey.encoded
            val md = MessageDigest.getInstance("SHA-256")
            // The pin hashes the encoded public key, not the whole certificate, so a reissued
            // certificate with the same key still matches.
            val publicKeyShaBase64 = Base64.encode(md.digest(publicKeyBytes), Base64.DEFAULT)
            timber.log.Timber.d(String(publicKeyShaBase64))
            return "sha256/" + String(publicKeyShaBase64)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is printed and yields an empty pin string.
            return ""
        } finally {
            // Closes the stream on both success and failure; an error while closing is only
            // printed.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
