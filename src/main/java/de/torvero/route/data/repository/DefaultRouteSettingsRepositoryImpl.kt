/*
 * Builds the default route settings from fixed values: fastest routing, search from near stations,
 * a 10-minute walking limit, all accessibility filters off, and the default transportation types
 * without ZUG_ICE. Only the rental bike options depend on the build environment.
 * defaultTransportations also feeds the selected types, so editing that list changes the default
 * selection as well.
 */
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
        isDebug = compileConfig.isDevEnv || compileConfig.isTestEnv
    )

    override fun defaultTransportations(): List<Transportation> {
        // Filtering keeps this order, so the selected types appear in the same sequence.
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
            selectedTransportationTypes = defaultTransportations().filter { it != Transportation.ZUG_ICE },
            useNearStationForSearch = true,
            walkingOptions = WalkingOptions(
                maxWalkingMinutes = RouteSettings.MaxTimeMinutes.Minutes10,
                walkingSpeed = Speed.NORMAL
            ),
            accessibilityOptions = RouteSettings.AccessibilityOptions(
                noSolidStairs = false,
                noEscalators = false,
                noElevators = false,
                lowPlatformVehicle = false,
                wheelchair = false
            ),
            rentalBikeOptions = defaultRentalBikeOptions(isDebug)
        )
    }

    private fun defaultRentalBikeOptions(isDebug: Boolean): RouteSettings.RentalBikeOptions {
        // Only this branch sets the distance limits explicitly, and its night values are larger
        // than its day values, for example 700 against 200 to a bike and 2500 against 1500 to a
        // hub.
        return if (isDebug) {
            RouteSettings.RentalBikeOptions(
                speed = Speed.NORMAL,
                maxRidingTime = RouteSettings.MaxTimeMinutes.Minutes30,
                maxLongerThanOepnv = 15,
                distanceToBikeDay = 200,
                distanceToBikeNight = 700,
                distanceToHubDay = 1500,
                distanceToHubNight = 2500,
                distanceFromLastStationToBikeBus = 250,
                distanceFromLastStationToBikeTrain = 250
            )
        } else {
            // Other builds leave every field except speed and maxRidingTime at the constructor
            // defaults.
            RouteSettings.RentalBikeOptions(
                speed = Speed.NORMAL,
                maxRidingTime = RouteSettings.MaxTimeMinutes.Minutes30
            )
        }
    }
}
