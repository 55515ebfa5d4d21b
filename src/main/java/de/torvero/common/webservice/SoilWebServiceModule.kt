/*
 * Builds the single Ktor client for the Soil API on the OkHttp engine. Default request settings
 * fix HTTPS, the host and identifying headers; the engine adds timeouts, certificate transparency
 * and four interceptors; JSON uses soilWebServiceJson.
 */
package de.torvero.common.webservice

import dagger.Module
import dagger.Provides
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.util.getLanguage
import de.torvero.common.di.SoilClient
import de.torvero.common.webservice.soil.SoilErrorInterceptor
import de.torvero.common.webservice.util.addCertificateTransparency
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.soilWebServiceJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor

@Module
class SoilWebServiceModule {
    @Singleton
    @SoilClient
    @Provides
    fun providesSoilClient(
        serverConfig: ServerConfig,
        compileConfig: CompileConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        errorInterceptor: SoilErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor,
    ): HttpClient = HttpClient(OkHttp) {
        defaultRequest {
            url.protocol = URLProtocol.HTTPS
            // The host string carries the /api/v2 prefix together with the domain.
            host = "${serverConfig.soilServerDomain}/api/v2"

            header("os", "android")
            header("version", compileConfig.appVersion)
            header("Accept-Language", getLanguage())

            initSrsConfig(serverConfig)
        }
        engine {
            addTimeout()
            // Certificate transparency is set up for the Soil domain only.
            addCertificateTransparency(serverConfig.soilServerDomain)
            // OkHttp runs application interceptors in the order they are added, so the network
            // check wraps all the others. Exceptions from errorInterceptor and
            // responseCodeInterceptor pass back through its catch blocks, and the logger, added
            // last, sits innermost and sees the raw request and response.
            addInterceptor(networkErrorInterceptor)
            addInterceptor(errorInterceptor)
            addInterceptor(responseCodeInterceptor)
            addInterceptor(httpLoggingInterceptor)
        }
        install(ContentNegotiation) {
            json(soilWebServiceJson)
        }
    }
}
