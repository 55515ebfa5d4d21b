/*
 * Supplies one app-wide OkHttp logging interceptor that sends its lines to Timber under the tag
 * "OkHttp".
 */
package de.torvero.common.webservice

import dagger.Module
import dagger.Provides
import de.torvero.common.config.CompileConfig
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

@Module
class LoggingModule {

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(
        config: CompileConfig,
    ): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }
            .apply {
                // Debug builds log only request and response lines (BASIC, no headers or bodies),
                // and other builds log nothing.
                level = when {
                    config.isDebug -> HttpLoggingInterceptor.Level.BASIC
                    else -> HttpLoggingInterceptor.Level.NONE
                }
            }
    }
}
