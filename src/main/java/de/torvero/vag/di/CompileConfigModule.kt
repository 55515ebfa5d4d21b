package de.torvero.vag.di

import dagger.Module
import dagger.Provides
import de.torvero.common.config.CompileConfig

@Module
class CompileConfigModule {

    /**
     * CompileConfigModule gives a production, non-debug configuration in which all three version
     * fields share APP_VERSION.
     */
    @Provides
    fun providesCompileConfig(): CompileConfig = CompileConfig(
        isDebug = false,
        appVersion = APP_VERSION,
        srsAppVersion = APP_VERSION,
        versionInfo = APP_VERSION,
        isProduction = true,
        isTestEnv = false,
        isDevEnv = false,
    )

    companion object {
        const val APP_VERSION = "1.0.0"
    }
}
