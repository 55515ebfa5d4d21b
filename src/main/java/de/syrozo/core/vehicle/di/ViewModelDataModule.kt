/*
 * Provides the remote nextbike repository and a qualified Ktor client aimed at the nextbike
 * server's maps path. Neither binding is scoped, so each injection of the client builds a fresh
 * one with its own OkHttp engine.
 */
package de.syrozo.core.vehicle.di

import dagger.Module
import dagger.Provides
import de.torvero.common.config.ServerConfig
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.apiJson
import de.syrozo.core.vehicle.data.repository.NextBikeRemoteRepositoryImpl
import de.syrozo.core.vehicle.domain.repository.NextBikeRemoteRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import okhttp3.logging.HttpLoggingInterceptor

@Module
class ViewModelDataModule {

    @Provides
    fun provideRemoteNextBikeRepository(impl: NextBikeRemoteRepositoryImpl): NextBikeRemoteRepository {
        return impl
    }

    @Provides
    @NextBikeClient
    fun providesNextBikeClient(
        config: ServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor
    ): HttpClient {
        return HttpClient(OkHttp) {
            // defaultRequest fills in HTTPS and the host for any request that leaves them unset,
            // so callers need give only the path.
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                host = "${config.nextBikeServerDomain}/maps"
            }
            // Same order as the return-bike clients minus the return-station error interceptor, so
            // errors here go only through the network-error and response-code handling.
            engine {
                addTimeout()
                addInterceptor(networkErrorInterceptor)
                addInterceptor(responseCodeInterceptor)
                addInterceptor(httpLoggingInterceptor)
            }
            // Bodies are decoded with kotlinx serialization using the shared apiJson settings.
            install(ContentNegotiation) {
                json(apiJson)
            }
        }
    }

}
