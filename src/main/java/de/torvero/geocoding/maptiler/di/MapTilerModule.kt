/*
 * Builds one shared HttpClient for geocoding. The client sends relative paths to a configurable
 * host over HTTPS, logs through the injected interceptor and decodes JSON bodies into serializable
 * types. The host is fixed when the module is constructed.
 */
package de.torvero.geocoding.maptiler.di

import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class MapTilerModule(
    // The geocoding host is a setting: the system property "maptiler.host" (host or host:port)
    // points it elsewhere, such as at a server on this machine.
    private val mapTilerHost: String = System.getProperty(HOST_PROPERTY) ?: DEFAULT_HOST,
) {

    @Provides
    @MapTilerClient
    @Singleton
    fun providesMapTilerClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): HttpClient =
        HttpClient(OkHttp) {
            // Requests that give only a path, such as GeocodingApi's, get HTTPS and the chosen
            // host filled in.
            defaultRequest {
                url.protocol = URLProtocol.HTTPS
                host = mapTilerHost
            }
            engine {
                config {
                    // Write, read and connect each have their own 60-second limit, not one
                    // combined limit.
                    writeTimeout(60, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    connectTimeout(60, TimeUnit.SECONDS)
                    addInterceptor(httpLoggingInterceptor)
                }
            }
            install(ContentNegotiation) {
                json(Json {
                    encodeDefaults = true
                    allowStructuredMapKeys = true
                    // JSON fields with no matching property are skipped instead of making decoding
                    // throw.
                    ignoreUnknownKeys = true
                })
            }
        }

    companion object {
        /**
         * Read once, in the constructor default, so changing the property later does not affect an
         * existing module.
         */
        const val HOST_PROPERTY = "maptiler.host"
        const val DEFAULT_HOST = "api.maptiler.com"
    }
}
