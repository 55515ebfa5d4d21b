package de.torvero.route.data.repository

import de.torvero.common.config.CompileConfig
import de.torvero.common.data.entity.RouteSettings
import de.torvero.common.data.entity.RouteSettings.RouteOptions
import de.torvero.common.data.entity.RouteSettings.Speed
import de.torvero.common.data.entity.RouteSettings.Transportation
import de.torvero.common.data.entity.RouteSettings.WalkingOptions
import javax.inject.Inject

class DefaultRouteSettingsRepositoryImpl @Inject constructor(
    private val compileConfig: CompileConfig,
) : DefaultRouteSettingsRepository {
    override fun defaultSetting(): RouteSettings = defaultSectionedRouteSetting(
        isDebug = compileConfig.isDevEnv() || compileConfig.isTestEnv()
    )

    override fun defaultTransportations(): List<Transportation> {
        // This is the complete list. The default settings use only a subset of it.
        return listOf(
            Transportation.U_BAHN,
            Transportation.S_BAHN,
            Transportation.STRASSENBAHN,
            Transportation.ZUG,
            Transportation.ZUG_ICE,
            Transportation.BUS
        )
    }

    private fun defaultSectionedRouteSetting(isDebug: Boolean): RouteSettings {
        return RouteSettings(
            routeOptions = RouteOptions.FASTEST,
            transportations = defaultTransportations().filter { it != Transportation.ZUG_ICE },
            exitSubwayOnStop = true,
            walkingOptions = WalkingOptions(
                maxDistance = RouteSettings.MaxTimeMinutes.Minutes10,
                speed = Speed.NORMAL
            ),
            accessibilityOptions = RouteSettings.AccessibilityOptions(
                noFlights = false,
                noStairs = false,
                noSteps = false,
                partialSteps = false,
                noAutoCriff = false
            ),
            rentalBikeOptions = defaultRentalBikeOptions(isDebug)
        )
    }

    private fun defaultRentalBikeOptions(isDebug: Boolean): RouteSettings.RentalBikeOptions {
        // Only dev and test builds set the bike duration and the level and threshold values.
        return if (isDebug) {
            RouteSettings.RentalBikeOptions(
                speed = Speed.NORMAL,
                maxDistance = RouteSettings.MaxTimeMinutes.Minutes30,
                maxBikeDuration = 15,
                currentLevel = 200,
                maxLevel = 700,
                maxLevelLoading = 1500,
                minNewLevel = 2500,
                currentThreshold = 250,
                recentMinLevel = 250
            )
        } else {
            // Other builds leave every field except speed and maxDistance at the constructor
            // defaults.
            RouteSettings.RentalBikeOptions(
                speed = Speed.NORMAL,
                maxDistance = RouteSettings.MaxTimeMinutes.Minutes30
            )
        }
    }
}
