/*
 * A Dagger module that builds the parking server's configuration from ServerSetting.
 */
package de.torvero.vag.di

import dagger.Module
import dagger.Provides
import de.syrozo.core.pdk.domain.config.PdkServerConfig

@Module
class PdkServerConfigModule {

    @Provides
    fun providesPdkServerConfig(): PdkServerConfig = PdkServerConfig(
        pdkServerDomain = "https://${ServerSetting.domain}",
        pdkServer = ServerSetting.domain,
        pdkApiKey = ServerSetting.pdkApiKey,
    )
}
