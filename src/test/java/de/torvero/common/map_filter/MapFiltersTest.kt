/*
 * Runs MapFiltersViewModel against real DataStore-backed repositories. The filter list and the
 * unchecked ids are seeded first. The view model combines them into pairs of filter and checked
 * flag in its state. Toggle, reset and save change that selection, and save writes the unchecked
 * ids back. The state is collected on Dispatchers.Main, which Robolectric runs on its main looper,
 * so awaitMain idles that looper and polls until the expected state appears.
 */
package de.torvero.common.map_filter

import android.content.Context
import android.os.Looper
import de.torvero.common.map_filter.data.di.DataStoreModule
import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.data.repository.DataStoreRepositoryImpl
import de.torvero.common.map_filter.data.repository.UncheckedRepositoryImpl
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersImpl
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelectionImpl
import de.torvero.common.map_filter.domain.use_case.SaveUncheckedMapFiltersImp
import de.torvero.common.map_filter.view.model.MapFiltersViewModel
import de.torvero.common.map_icon.data.repository.MapIconCacheImpl
import de.torvero.common.map_icon.data.repository.MapIconRepositoryImpl
import de.torvero.common.map_icon.domain.use_case.GetMapIconImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.torvero.common.map_icon.di.DataStoreModule as IconDataStoreModule

@RunWith(RobolectricTestRunner::class)
class MapFiltersTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Up to 300 rounds of idling the main looper and sleeping 20 ms, about six seconds in all.
     * This gives DataStore work done off the main thread time to post its results back. The test
     * fails if the condition never holds.
     */
    private fun awaitMain(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    @Test
    fun togglesResetsAndSavesTheUncheckedFilters() {
        val module = DataStoreModule()
        val filterStore = module.provideMapFiltersDataStore(context)
        val uncheckedStore = module.provideMapFilterIdsUnselectedDataStore(context)
        val filters = listOf(
            MapFilter("filter_poi", "Points of Interest", "filter_poi"),
            MapFilter("station_stops", "Haltestellen", "station_stops"),
        )
        // The stores are seeded before the view model exists, so its first state already reflects
        // them.
        runBlocking {
            DataStoreRepositoryImpl(filterStore).save(filters)
            UncheckedRepositoryImpl(uncheckedStore).save(listOf("filter_poi"))
        }
        val unchecked = UncheckedRepositoryImpl(uncheckedStore)
        val viewModel = MapFiltersViewModel(
            GetMapFiltersSelectionImpl(GetMapFiltersImpl(DataStoreRepositoryImpl(filterStore)), unchecked),
            SaveUncheckedMapFiltersImp(unchecked),
            GetMapIconImpl(MapIconRepositoryImpl(IconDataStoreModule().provideMapFiltersDataStore(context)), MapIconCacheImpl()),
        )
        val screen = CoroutineScope(Dispatchers.Main)
        // An empty collector keeps the state flow running, as a screen would, so state.value keeps
        // updating. screen.cancel() stops it at the end.
        screen.launch { viewModel.state.collect {} }
        fun checked() = viewModel.state.value.filters.map { it.first.id to it.second }

        // The stored unchecked id comes back unchecked.
        awaitMain { checked() == listOf("filter_poi" to false, "station_stops" to true) }

        viewModel.toggleFilter("station_stops")
        awaitMain { checked() == listOf("filter_poi" to false, "station_stops" to false) }
        viewModel.resetFilters()
        awaitMain { checked() == listOf("filter_poi" to true, "station_stops" to true) }
        viewModel.toggleFilter("filter_poi")
        awaitMain { checked().first().second == false }

        // After the reset and unchecking filter_poi, only station_stops is checked, so save
        // returns filters[1]. The unchecked store then receives filter_poi.
        assertEquals(listOf(filters[1]), viewModel.save())
        // The store is read inside the condition, so each polling round sees the latest written
        // value.
        awaitMain { runBlocking { uncheckedStore.data.first() } == listOf("filter_poi") }
        screen.cancel()
    }
}
