package de.torvero.vag.di

import dagger.Module
import dagger.Provides
import de.rendavia.ticketmanager.BackendConfiguration
import de.rendavia.ticketmanager.ThemeConfiguration
import de.rendavia.ticketmanager.TicketManagerConfiguration
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig

@Module
class ServerConfigModule {

    /**
     * Every server is reached at the one place [ServerSetting] names.
     */
    @Provides
    fun providesServerConfig(compileConfig: CompileConfig): ServerConfig {
        val domain = ServerSetting.domain
        return ServerConfig(
            apiServerDomain = domain,
            authServerDomain = domain,
            routingServerDomain = domain,
            ticketingServerDomain = domain,
            soilServerDomain = domain,
            apiServer = domain,
            authServer = domain,
            appVersion = compileConfig.srsAppVersion,
            tenant = TENANT,
            nextBikeServerDomain = domain,
        )
    }

    /**
     * The ticket wallet's one backend, the app's own, on the host [ServerSetting] names (the wallet
     * connects on port 443 unless the setting "vag.wallet.port" names another); its key is the setting "vag.wallet.key".
     */
    @Provides
    fun providesTicketManagerConfiguration(compileConfig: CompileConfig): TicketManagerConfiguration =
        TicketManagerConfiguration(
            backends = listOf(
                BackendConfiguration(
                    // the backend every bought ticket is filed under (TicketEosRepositoryImpl.ticketData)
                    backendKey = "nuernbergmobil-live",
                    clientName = CLIENT_NAME,
                    applicationKey = System.getProperty(WALLET_KEY_PROPERTY).orEmpty(),
                    host = ServerSetting.host,
                    version = compileConfig.appVersion,
                    organizationId = null,
                )
            ),
            themeConfiguration = ThemeConfiguration(primaryColor = 0xFFE2001A.toInt(), onPrimaryColor = 0xFFFFFFFF.toInt()),
        )

    companion object {
        const val TENANT = "vag"
        const val CLIENT_NAME = "VAG"
        const val WALLET_KEY_PROPERTY = "vag.wallet.key"
    }
}
