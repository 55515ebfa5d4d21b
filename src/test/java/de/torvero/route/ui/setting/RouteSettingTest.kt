/*
 * Runs the settings view model against a real DataStore from RouteSettingsDataModule in the
 * Robolectric application, with defaults from DefaultRouteSettingsRepositoryImpl. The same
 * DataStore backs the repository that reads and the use cases that save and reset, so what the
 * view model writes is read back through RouteSettingsRepositoryImpl. The test opens the sheet,
 * changes four settings, saves and checks the stored values, then resets and compares the result
 * with the defaults. Save and reset report back through callbacks that complete deferreds.
 */
package de.torvero.route.ui.setting

import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import de.torvero.common.config.CompileConfig
import de.torvero.common.data.entity.RouteSettings
import de.torvero.route.data.clearAndJoin
import de.torvero.route.data.create
import de.torvero.route.data.repository.DefaultRouteSettingsRepositoryImpl
import de.torvero.route.data.repository.RouteSettingsRepositoryImpl
import de.torvero.route.di.RouteSettingsDataModule
import de.torvero.route.domain.use_case.GetDefaultTransportListImpl
import de.torvero.route.domain.use_case.GetRouteSettingImpl
import de.torvero.route.domain.use_case.ResetRouteSettingImpl
import de.torvero.route.domain.use_case.SetRouteSettingImpl
import de.torvero.route.ui.setting.model.RouteSettingViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search-settings sheet's choices saved to the "route_settings_v2" DataStore and read back. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RouteSettingTest {
    private val store = ViewModelStore()

    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun stop() {
        // Clearing the store ends the view model before Main is restored.
        store.clearAndJoin()
        Dispatchers.resetMain()
    }

    @Test
    fun savesTheChosenSettingsAndResetsThem() = runBlocking {
        // This is a production build with the test and dev flags false; the zero stored for the
        // rental-bike field below follows from this build.
        val compileConfig = CompileConfig(false, "1.0", "1.0", "", isProduction = true, isTestEnv = false, isDevEnv = false)
        val defaults = DefaultRouteSettingsRepositoryImpl(compileConfig)
        val dataStore = RouteSettingsDataModule().provideRouteSettingsDataStore(ApplicationProvider.getApplicationContext(), defaults)
        val repository = RouteSettingsRepositoryImpl(dataStore)
        val viewModel = store.create {
            RouteSettingViewModel(
                compileConfig, GetRouteSettingImpl(repository), SetRouteSettingImpl(dataStore),
                ResetRouteSettingImpl(dataStore, defaults), GetDefaultTransportListImpl(defaults),
            )
        }

        // the sheet opens with the defaults: everything but ICE selected
        val opened = withTimeout(10_000) { viewModel.state.first { it.setting != null } }
        assertEquals(RouteSettings.RouteOptions.FASTEST, opened.setting!!.routeOptions)
        // Each transportation type comes paired with whether it is selected.
        assertFalse(opened.transportationTypes.first { it.first == RouteSettings.Transportation.ZUG_ICE }.second)

        viewModel.setRouteOption(RouteSettings.RouteOptions.LEAST_WALKWAY)
        // BUS starts selected under the defaults, so setting it turns it off, as the stored
        // settings show.
        viewModel.setTransportation(RouteSettings.Transportation.BUS)
        viewModel.setWalkSpeed(RouteSettings.Speed.FAST)
        viewModel.setMaxWalkingMinutes(RouteSettings.MaxTimeMinutes.Minutes20)
        val saved = CompletableDeferred<Unit>()
        // All seven arguments are null; the callback completes saved, and withTimeout fails the
        // test if the callback never runs.
        viewModel.save(null, null, null, null, null, null, null) { saved.complete(Unit) }
        withTimeout(10_000) { saved.await() }

        // first() reads what the DataStore holds at this moment, once.
        val stored = repository.routeSetting().first()
        assertEquals(RouteSettings.RouteOptions.LEAST_WALKWAY, stored.routeOptions)
        assertFalse(RouteSettings.Transportation.BUS in stored.selectedTransportationTypes)
        assertEquals(RouteSettings.WalkingOptions(RouteSettings.MaxTimeMinutes.Minutes20, RouteSettings.Speed.FAST), stored.walkingOptions)
        // outside debug builds blank debug fields are stored as 0
        assertEquals(0, stored.rentalBikeOptions.maxLongerThanOepnv)

        val reset = CompletableDeferred<Unit>()
        // Reset writes the defaults through the same DataStore, so the next read returns them.
        viewModel.reset { reset.complete(Unit) }
        withTimeout(10_000) { reset.await() }
        assertEquals(defaults.defaultSetting(), repository.routeSetting().first())
    }
}
