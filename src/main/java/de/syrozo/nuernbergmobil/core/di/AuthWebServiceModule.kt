/*
 * Builds the one Ktor HTTP client used for authentication calls, running on the OkHttp engine.
 * Every request defaults to HTTPS against a host built from the configured auth server, and bodies
 * are converted to and from JSON with the shared apiJson settings. The OkHttp engine is set up
 * with the shared timeout and certificate transparency helpers plus the injected interceptors, so
 * every auth call passes through the same error handling and logging.
 */
package de.syrozo.nuernbergmobil.core.di

import dagger.Module
import dagger.Provides
import de.torvero.common.auth.error.AuthErrorInterceptor
import de.torvero.common.config.ServerConfig
import de.torvero.common.di.AuthHttpClient
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.util.addCertificateTransparency
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.apiJson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor

@Module
class AuthWebServiceModule {

    @AuthHttpClient
    @Singleton
    @Provides
    fun providesAuthHttpClient(
        serverConfig: ServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        authErrorInterceptor: AuthErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor
    ): HttpClient {
        val client = HttpClient(OkHttp) {
            defaultRequest {
                url {
                    protocol = URLProtocol.HTTPS
                }
                // The host string is the auth server value with a fixed realm path appended, so
                // callers only need to supply the rest of the path.
                host = "${serverConfig.authServer}/auth/realms/vag"
            }
            install(ContentNegotiation) {
                // handles json serialization and deserialization
                json(apiJson)
            }
            engine {
                addTimeout()
                // Certificate transparency is tied to the same auth server value used for the host
                // above.
                addCertificateTransparency(serverConfig.authServer)
                // OkHttp runs application interceptors in the order they are added, so these four
                // always run in this sequence, with logging added last.
                addInterceptor(networkErrorInterceptor)
                addInterceptor(authErrorInterceptor)
                // handles http error codes
                addInterceptor(responseCodeInterceptor)

                // logs incoming and outgoing network traffic
                addInterceptor(httpLoggingInterceptor)
            }
        }
        return client
    }

}
