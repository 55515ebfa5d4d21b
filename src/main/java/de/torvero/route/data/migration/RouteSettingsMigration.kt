/*
 * Moves route preferences from the older JSON-backed store into RouteSettings when DataStore opens
 * the new store. DataStore calls shouldMigrate first, then migrate only if it returned true, and
 * then cleanUp once the new data is written. The old store is only ever compared against, read
 * from or reset to the value built by defaultOldSetting. Each old enum is translated by its own
 * exhaustive when, so adding an old constant without a mapping fails to compile.
 */
package de.torvero.route.data.migration

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import de.torvero.common.data.entity.RouteSettings
import kotlinx.coroutines.flow.firstOrNull

class RouteSettingsMigration(
    private val context: Context,
    private val defaultValue: RouteSettings,
) : DataMigration<RouteSettings> {

    /**
     * Baseline for shouldMigrate and the serializer's fallback. It is built by the same function
     * that cleanUp writes back, so a cleaned-up store compares equal.
     */
    private val oldDefaultSettings = defaultOldSetting()

    private val oldSettingSerializer =
        OldRouteSettingSerializer(defaultSetting = oldDefaultSettings)

    /**
     * A missing old file, or one the serializer cannot decode, reads as oldDefaultSettings, so it
     * never triggers a migration.
     */
    private val Context.oldSetting: DataStore<OldRouteSetting> by dataStore(
        fileName = "route_settings_v1",
        serializer = oldSettingSerializer,
    )

    // Migration is needed only when the old store holds something other than its defaults.
    override suspend fun shouldMigrate(currentData: RouteSettings): Boolean {
        // A null result, from a flow that ends without emitting, also differs from the defaults
        // and therefore counts as needing migration.
        val oldSetting = context.oldSetting.data.firstOrNull()
        return oldSetting != oldDefaultSettings
    }

    override suspend fun migrate(currentData: RouteSettings): RouteSettings {
        // currentData is ignored. The result starts from defaultValue, so any field not set here
        // keeps its new default, and a null read returns defaultValue unchanged.
        return context.oldSetting.data.firstOrNull()?.let { oldSetting ->
            defaultValue.copy(
                routeOptions = oldSetting.routeOption.migration(),
                selectedTransportationTypes = oldSetting.transportations.map { it.migration() },
                useNearStationForSearch = oldSetting.walkwaySetting.useProxFootSearch,
                walkingOptions = RouteSettings.WalkingOptions(
                    maxWalkingMinutes = oldSetting.walkwaySetting.maxWalkingMinutes.migration(),
                    walkingSpeed = oldSetting.walkSpeed.migration(),
                ),
                accessibilityOptions = oldSetting.migratePersonalSettings(),
            )
        } ?: defaultValue
    }

    private fun OldRouteSetting.RouteOption.migration(): RouteSettings.RouteOptions {
        return when (this) {
            OldRouteSetting.RouteOption.FastestConnection -> RouteSettings.RouteOptions.FASTEST
            OldRouteSetting.RouteOption.ReduceChanges -> RouteSettings.RouteOptions.LEAST_INTERCHANGES
            OldRouteSetting.RouteOption.ShortestWalk -> RouteSettings.RouteOptions.LEAST_WALKWAY
        }
    }

    /**
     * Names differ for some types. For example, the old set {TRAM, RE_RB} becomes the list
     * [STRASSENBAHN, ZUG] in migrate.
     */
    private fun OldRouteSetting.Transportation.migration(): RouteSettings.Transportation {
        return when (this) {
            OldRouteSetting.Transportation.BUS -> RouteSettings.Transportation.BUS
            OldRouteSetting.Transportation.U_BAHN -> RouteSettings.Transportation.U_BAHN
            OldRouteSetting.Transportation.S_BAHN -> RouteSettings.Transportation.S_BAHN
            OldRouteSetting.Transportation.TRAM -> RouteSettings.Transportation.STRASSENBAHN
            OldRouteSetting.Transportation.RE_RB -> RouteSettings.Transportation.ZUG
            OldRouteSetting.Transportation.ICE_IC -> RouteSettings.Transportation.ZUG_ICE
        }
    }

    private fun OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.migration(): RouteSettings.MaxTimeMinutes {
        return when (this) {
            OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes5 -> RouteSettings.MaxTimeMinutes.Minutes5
            OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes10 -> RouteSettings.MaxTimeMinutes.Minutes10
            OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes15 -> RouteSettings.MaxTimeMinutes.Minutes15
            OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes20 -> RouteSettings.MaxTimeMinutes.Minutes20
            OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes30 -> RouteSettings.MaxTimeMinutes.Minutes30
            OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes45 -> RouteSettings.MaxTimeMinutes.Minutes45
            OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes60 -> RouteSettings.MaxTimeMinutes.Minutes60
        }
    }

    private fun OldRouteSetting.WalkSpeed.migration(): RouteSettings.Speed {
        return when (this) {
            OldRouteSetting.WalkSpeed.Normal -> RouteSettings.Speed.NORMAL
            OldRouteSetting.WalkSpeed.Slow -> RouteSettings.Speed.SLOW
            OldRouteSetting.WalkSpeed.Fast -> RouteSettings.Speed.FAST
        }
    }

    /**
     * Each flag is true only when its constant is present. For example, {NeedWheelchair} gives
     * wheelchair = true and all other flags false, and an empty set gives all false.
     */
    private fun OldRouteSetting.migratePersonalSettings(): RouteSettings.AccessibilityOptions {
        return RouteSettings.AccessibilityOptions(
            noSolidStairs = OldRouteSetting.PersonalSetting.NoSolidStairs in personalSettings,
            noEscalators = OldRouteSetting.PersonalSetting.NoEscalators in personalSettings,
            noElevators = OldRouteSetting.PersonalSetting.NoElevators in personalSettings,
            lowPlatformVehicle = OldRouteSetting.PersonalSetting.LowPlatformVehicle in personalSettings,
            wheelchair = OldRouteSetting.PersonalSetting.NeedWheelchair in personalSettings,
        )
    }

    /**
     * All transportation types are enabled, with fastest routing, normal speed, 10 minutes of
     * walking and nearby-station search on. A stored value equal to this is treated as never
     * customised.
     */
    private fun defaultOldSetting(): OldRouteSetting =
        OldRouteSetting(
            routeOption = OldRouteSetting.RouteOption.FastestConnection,
            transportations = OldRouteSetting.Transportation.entries.toSet(),
            walkSpeed = OldRouteSetting.WalkSpeed.Normal,
            walkwaySetting = OldRouteSetting.WalkwaySetting(
                maxWalkingMinutes = OldRouteSetting.WalkwaySetting.MaxWalkingMinutes.Minutes10,
                useProxFootSearch = true,
            ),
            personalSettings = emptySet(),
        )

    // Resets the old store to its defaults so shouldMigrate reports false afterwards.
    override suspend fun cleanUp() {
        // Writing the defaults leaves the old file in place, but later shouldMigrate calls then
        // see the defaults and skip migration.
        context.oldSetting.updateData { defaultOldSetting() }
    }
}
