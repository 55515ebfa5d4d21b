/*
 * dagger module that builds two singleton ktor http clients on the okhttp engine, one for the api
 * server and one for the auth server, and binds TutorialSettingRepository to its implementation.
 * The AccountApiClient and AccountSsoClient qualifiers tell the two clients apart. Both clients
 * take their host from ServerConfig, force https, and set up a timeout, interceptors and json in
 * the same way. They differ in host, error interceptor, interceptor order and json instance.
 */
package de.syrozo.nuernbergmobil.account.di

import dagger.Module
import dagger.Provides

import de.torvero.common.auth.error.AuthErrorInterceptor
import de.torvero.common.auth.error.TokenInterceptor
import de.torvero.common.config.ServerConfig
import de.torvero.common.di.AccountApiClient
import de.torvero.common.di.AccountSsoClient
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.util.addCertificateTransparency
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.apiJson
import de.torvero.common.webservice.util.ssoJson
import de.syrozo.core.account.di.AccountErrorInterceptor
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepositoryImpl

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json

import javax.inject.Singleton

import okhttp3.logging.HttpLoggingInterceptor

@Module
class AccountModule {

    /**
     * http client used for all requests to the configured api server.
     */
    @Provides
    @Singleton
    @AccountApiClient
    fun providesAccountApiClient(
        serverConfig: ServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenInterceptor: TokenInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        accountErrorInterceptor: AccountErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor,
    ): HttpClient {
        // okhttp runs interceptors in the order they are added, so networkErrorInterceptor wraps
        // all the others and sees each response last. httpLoggingInterceptor sits closest to the
        // network and logs the request after the interceptors before it have run.
        return HttpClient(OkHttp) {
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                // requests that give no host of their own get this one, so callers pass only the
                // path.
                host = serverConfig.apiServer
            }
            engine {
                addTimeout()
                addCertificateTransparency(serverConfig.apiServer)
                addInterceptor(networkErrorInterceptor)
                addInterceptor(accountErrorInterceptor)
                addInterceptor(responseCodeInterceptor)
                // here responseCodeInterceptor runs before tokenInterceptor, the reverse of the
                // sso client; swapping them changes which of the two sees the other's effects.
                addInterceptor(tokenInterceptor)
                addInterceptor(httpLoggingInterceptor)
            }
            install(ContentNegotiation) {
                json(apiJson)
            }
        }
    }

    @Provides
    @Singleton
    @AccountSsoClient
    fun providesAccountSsoClient(
        serverConfig: ServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        tokenInterceptor: TokenInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        authErrorInterceptor: AuthErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor,
    ): HttpClient {
        return HttpClient(OkHttp) {
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                // the host string is the auth server name plus an "/auth" suffix, while
                // addCertificateTransparency below gets the bare auth server name.
                host = "${serverConfig.authServer}/auth"
            }
            engine {
                addTimeout()
                addCertificateTransparency(serverConfig.authServer)
                addInterceptor(networkErrorInterceptor)
                addInterceptor(authErrorInterceptor)
                addInterceptor(tokenInterceptor)
                addInterceptor(responseCodeInterceptor)
                addInterceptor(httpLoggingInterceptor)
            }
            install(ContentNegotiation) {
                json(ssoJson)
            }
        }
    }

    /**
     * the singleton scope means every injection of TutorialSettingRepository gets the same
     * instance, so all callers share one preferences handle and one write mutex.
     */
    @Provides
    @Singleton
    fun provideTutorialSettingRepository(
        impl: TutorialSettingRepositoryImpl
    ): TutorialSettingRepository = impl
}
