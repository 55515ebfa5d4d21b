/*
 * Provides one shared Ktor HttpClient on the OkHttp engine for ticketing calls, under the
 * TicketingClient qualifier. Every request defaults to HTTPS, the ticketing host, and os, version
 * and Accept-Language headers. The engine adds timeouts, certificate transparency for the
 * ticketing domain and a fixed chain of interceptors, and JSON bodies use ticketingWebServiceJson.
 */
package de.syrozo.nuernbergmobil.ticketing.di

import dagger.Module
import dagger.Provides
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.util.getLanguage
import de.torvero.common.di.TicketingClient
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.initSrsConfig
import de.torvero.common.webservice.util.addCertificateTransparency
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.ticketingWebServiceJson
import de.syrozo.core.ticketing.error.TicketingErrorInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor

@Module
class TicketingModule {

    /**
     * Singleton scope gives one client per component, and the qualifier keeps it apart from other
     * HttpClient bindings.
     */
    @Provides
    @TicketingClient
    @Singleton
    fun providesTicketingClient(
        serverConfig: ServerConfig,
        compileConfig: CompileConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenInterceptor: TokenInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        ticketingErrorInterceptor: TicketingErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor
    ) = HttpClient(OkHttp) {
        // Ktor runs this block for each request, so getLanguage() is read again on every call
        // rather than once when the client is built.
        defaultRequest {
            url.protocol = URLProtocol.HTTPS
            host = "${serverConfig.ticketingServerDomain}/api/v1"
            header("os", "android")
            header("version", compileConfig.appVersion)
            header(HttpHeaders.AcceptLanguage, getLanguage())
            initSrsConfig(serverConfig)
        }
        engine {
            addTimeout()
            addCertificateTransparency(serverConfig.ticketingServerDomain)
            // OkHttp application interceptors run in the order added: logging sees the outgoing
            // request first and the response last, while tokenInterceptor touches the request last
            // and sees the response first.
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(networkErrorInterceptor)
            addInterceptor(ticketingErrorInterceptor)
            addInterceptor(responseCodeInterceptor)
            addInterceptor(tokenInterceptor)
        }
        install(ContentNegotiation) {
            json(ticketingWebServiceJson)
        }
    }
}
