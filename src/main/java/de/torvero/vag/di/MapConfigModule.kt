/*
 * MapConfigModule supplies the map's starting position and zoom, and the tile style URL. It builds
 * that URL from a host and a key that are both read from system properties at the time of
 * providing.
 */
package de.torvero.vag.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.torvero.common.config.CompileConfig
import de.torvero.geocoding.maptiler.di.MapTilerClient
import de.torvero.geocoding.maptiler.di.MapTilerModule
import de.torvero.map.core.config.MapConfig
import de.torvero.mapbox.config.MapTileConfig

@Module
class MapConfigModule {

    /** The map opens over Nuremberg. */
    @Provides
    fun providesMapConfig(): MapConfig = MapConfig(
        defaultLatitude = 49.4521,
        defaultLongitude = 11.0767,
        defaultZoomLevel = 12.0,
    )

    /** MapTiler's street style, from the MapTiler host that MapTilerModule's setting names. */
    @Provides
    fun providesMapTileConfig(
        @ApplicationContext context: Context,
        compileConfig: CompileConfig,
        @MapTilerClient key: String,
    ): MapTileConfig {
        val host = System.getProperty(MapTilerModule.HOST_PROPERTY) ?: MapTilerModule.DEFAULT_HOST
        return MapTileConfig("https://$host/maps/streets/style.json?key=$key")
    }

    /**
     * orEmpty turns an unset property into an empty string, so this String binding can always be
     * provided.
     */
    @Provides
    @MapTilerClient
    fun providesMapTilerKey(): String = System.getProperty(MAPTILER_KEY_PROPERTY).orEmpty()

    companion object {
        const val MAPTILER_KEY_PROPERTY = "maptiler.key"
    }
}
