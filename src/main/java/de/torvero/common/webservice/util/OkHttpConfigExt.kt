/*
 * Ktor OkHttp engine helpers. One sets 60-second write, read and connect timeouts, and the other
 * adds a network interceptor checking certificate transparency for one host.
 */
package de.torvero.common.webservice.util

import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.util.concurrent.TimeUnit

fun OkHttpConfig.addTimeout() {
    config {
        writeTimeout(60, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
        connectTimeout(60, TimeUnit.SECONDS)
    }
}

fun OkHttpConfig.addCertificateTransparency(host: String) {
    addNetworkInterceptor(certificateTransparencyInterceptor {
        +host
    })
}
