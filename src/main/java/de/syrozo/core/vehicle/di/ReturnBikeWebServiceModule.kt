/*
 * Builds two Ktor HttpClients on the OkHttp engine for bike returns, one for the nextbike server
 * and one for the ticketing server, told apart by qualifiers. Both use the same interceptor order
 * and JSON setup; neither provider is scoped, so each injection builds a new client with its own
 * engine.
 */
package de.syrozo.core.vehicle.di

import dagger.Module
import dagger.Provides
import de.torvero.common.config.ServerConfig
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.util.addTimeout
import de.torvero.common.webservice.util.apiJson
import de.syrozo.core.vehicle.data.error.ReturnBikeStationsErrorInterceptor
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import okhttp3.logging.HttpLoggingInterceptor

@Module
class ReturnBikeWebServiceModule {

    @Provides
    @ReturnBikeStations
    fun providesReturnBikeStations(
        config: ServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        returnBikeStationsErrorInterceptor: ReturnBikeStationsErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor
    ): HttpClient {
        return HttpClient(OkHttp) {
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                // The nextbike server that ServerConfig names, as for the nextbike map client.
                host = "${config.nextBikeServerDomain}"
            }
            engine {
                // OkHttp runs interceptors in the order added: the network error interceptor wraps
                // all others and sees each response last, while the logging interceptor sits
                // innermost, next to the actual call.
                addTimeout()
                addInterceptor(networkErrorInterceptor)
                // Placed between the generic network interceptor and the response-code
                // interceptor, it receives each response only after the response-code interceptor
                // has passed it back.
                addInterceptor(returnBikeStationsErrorInterceptor)
                addInterceptor(responseCodeInterceptor)
                addInterceptor(httpLoggingInterceptor)
            }

            install(ContentNegotiation) {
                json(apiJson)
            }
        }
    }

    @Provides
    @ReturnBikeClient
    fun providesReturnBikeClient(
        config: ServerConfig,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        returnBikeStationsErrorInterceptor: ReturnBikeStationsErrorInterceptor,
        responseCodeInterceptor: ResponseCodeInterceptor
    ): HttpClient {
        return HttpClient(OkHttp) {
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                // Unlike the stations client, this one targets the ticketing server, with the
                // rentals path joined to its domain in the host value.
                host = "${config.ticketingServerDomain}/api/v1/vagrad/rentals"
            }
            engine {
                addTimeout()
                addInterceptor(networkErrorInterceptor)
                addInterceptor(returnBikeStationsErrorInterceptor)
                addInterceptor(responseCodeInterceptor)
                addInterceptor(httpLoggingInterceptor)
            }
            install(ContentNegotiation) {
                json(apiJson)
            }
        }
    }

}
