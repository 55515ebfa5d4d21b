/*
 * Builds the single shared Ktor client, marked with the SRSClient qualifier, that talks HTTPS to
 * the routing server over the OkHttp engine. Every request gets default headers plus the tenant
 * and appVersion query parameters from initSrsConfig, runs through the four injected interceptors,
 * and has its bodies encoded with apiJson.
 */
package de.torvero.common.webservice

import dagger.Module
import dagger.Provides
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.util.getLanguage
import de.torvero.common.di.SRSClient
import de.torvero.common.webservice.srs.SrsErrorInterceptor
import de.torvero.common.webservice.util.addCertificateTransparency
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.apiJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor

@Module
class SrsWebServiceModule {
    @SRSClient
    @Provides
    @Singleton
    fun providesSrsClient(
        config: ServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        srsErrorInterceptor: SrsErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor
    ): HttpClient {
        return HttpClient(OkHttp) {
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                host = config.routingServerDomain + "/api/v1"
                // Asks the server to close the connection after each response instead of keeping
                // it alive.
                header("Connection", "close")
                header("Accept-Language", getLanguage())
                initSrsConfig(config)
            }
            // OkHttp runs application interceptors in the order they were added, so
            // networkErrorInterceptor is outermost and sees the final outcome, while
            // httpLoggingInterceptor, added last, sits closest to the network.
            engine {
                addTimeout()
                addCertificateTransparency(config.routingServerDomain)
                addInterceptor(networkErrorInterceptor)
                addInterceptor(srsErrorInterceptor)
                addInterceptor(responseCodeInterceptor)
                addInterceptor(httpLoggingInterceptor)
            }
            install(ContentNegotiation) {
                json(apiJson)
            }
        }
    }
}

/**
 * Puts tenant and appVersion from config onto the default URL, so every SRS call carries both.
 */
fun DefaultRequest.DefaultRequestBuilder.initSrsConfig(config: ServerConfig) {
    url {
        parameters.append("tenant", config.tenant)
        parameters.append("appVersion", config.appVersion)
    }
}
