/*
 * Builds the multimodal MapViewModel by hand from the concrete data classes, all pointed at one
 * stub server, and drives it from test code without a screen. Its flows are collected in a scope
 * on Dispatchers.Main, which under Robolectric runs on the main looper, so awaitMain idles that
 * looper and polls until a condition holds. One test moves the camera and sets a filter, waits for
 * markers drawn with icons, checks the filter list sent, and switches between the bike map and all
 * markers. The other marks a long-pressed point and reports tapped layers. tearDown cancels the
 * scope before it stops the server.
 */
package de.torvero.multi_modal

import android.content.Context
import android.os.Looper
import de.torvero.common.config.AppFeature
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.entity.Station
import de.torvero.common.location.GetCurrentLocationImpl
import de.torvero.common.location.LocationRepositoryImpl
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.repository.DisplayResolutionRepositoryImpl
import de.torvero.common.map.data.repository.MapResponseRepositoryImpl
import de.torvero.common.map.data.repository.SettingRepositoryImpl
import de.torvero.common.map.data.webservice.MapApi
import de.torvero.common.map.domain.use_case.GetMapObjectsImpl
import de.torvero.common.map_filter.data.di.DataStoreModule
import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.data.repository.DataStoreRepositoryImpl
import de.torvero.common.map_filter.data.repository.UncheckedRepositoryImpl
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersImpl
import de.torvero.common.map_filter.domain.use_case.GetMapFiltersSelectionImpl
import de.torvero.common.map_filter.domain.use_case.IsMapFilterSettingDefaultImpl
import de.torvero.common.map_icon.data.repository.MapIconCacheImpl
import de.torvero.common.map_icon.data.repository.MapIconRepositoryImpl
import de.torvero.common.map_icon.domain.use_case.GetMapIconImpl
import de.torvero.common.webservice.LoggingModule
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SoilWebServiceModule
import de.torvero.common.webservice.soil.SoilErrorInterceptor
import de.torvero.geocoding.maptiler.data.repository.GeocoderRepositoryImpl
import de.torvero.geocoding.maptiler.data.webservice.GeocodingApi
import de.torvero.geocoding.maptiler.di.MapTilerModule
import de.torvero.geocoding.maptiler.domain.use_case.GetPlaceNameImpl
import de.torvero.map.core.model.IMarker
import de.torvero.map.core.model.IMarkerOptions
import de.torvero.map.core.model.MapLayer
import de.torvero.mapbox.delegate.MbMapCoreDelegate
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import de.torvero.common.map_icon.di.DataStoreModule as IconDataStoreModule

/** The multimodal map's markers, icons, filters, long-press marker and layer info. */
@RunWith(RobolectricTestRunner::class)
class MapViewModelTest {
    /**
     * Each test instance gets a new stub server, stopped in tearDown. The SOIL client and the
     * MapTiler client both reach it.
     */
    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val mapCore = MbMapCoreDelegate(context)
    /**
     * This scope plays the view's role: it collects the view model's flows on the main thread
     * until tearDown cancels it.
     */
    private val screen = CoroutineScope(Dispatchers.Main)

    private fun viewModel(): MapViewModel {
        // The host slots take the server's host and port without a scheme, and the two URL slots
        // take the full URL.
        val host = server.url.removePrefix("https://").removeSuffix("/")
        val serverConfig = ServerConfig(host, host, host, host, host, server.url, server.url, "1.0", "vag")
        val compileConfig = CompileConfig(true, "1.0", "1", "test", false, true, false)
        val api = MapApi(
            SoilWebServiceModule().providesSoilClient(
                serverConfig, compileConfig, LoggingModule().provideHttpLoggingInterceptor(compileConfig),
                NetworkErrorInterceptor(context), SoilErrorInterceptor(), ResponseCodeInterceptor(),
            )
        )
        // The filter repositories and the unchecked-filter repository build their DataStores on
        // the test application's context.
        val filterModule = DataStoreModule()
        val filters = DataStoreRepositoryImpl(filterModule.provideMapFiltersDataStore(context))
        val unchecked = UncheckedRepositoryImpl(filterModule.provideMapFilterIdsUnselectedDataStore(context))
        // The icon DataStore comes from a second module with the same class name, imported under
        // an alias.
        val icons = MapIconRepositoryImpl(IconDataStoreModule().provideMapFiltersDataStore(context))
        val appFeature = AppFeature(
            enableIntermodal = true, showOnboardingTooltips = false,
            departureMonitor = AppFeature.DepartureMonitor(false, true, true, false, true, true),
            stationSearch = AppFeature.StationSearch(3), routeSearch = AppFeature.RouteSearch(true, true),
            showTransparentStatusBar = false,
        )
        // GetPlaceName points at the same stub server with a fixed key, and the long-press test
        // relies on this to name the point. Optional.empty() fills the last constructor argument.
        return MapViewModel(
            compileConfig,
            GetMapObjectsImpl(context, MapResponseRepositoryImpl(api), DisplayResolutionRepositoryImpl(context), SettingRepositoryImpl(context), filters, icons),
            GetMapIconImpl(icons, MapIconCacheImpl()),
            GetMapFiltersImpl(filters),
            GetMapFiltersSelectionImpl(GetMapFiltersImpl(filters), unchecked),
            GetCurrentLocationImpl(LocationRepositoryImpl(context)),
            IsMapFilterSettingDefaultImpl(unchecked),
            GetPlaceNameImpl(GeocoderRepositoryImpl(GeocodingApi(MapTilerModule("localhost:${server.port}").providesMapTilerClient(HttpLoggingInterceptor()), "test-key"))),
            mapCore,
            appFeature,
            Optional.empty(),
        )
    }

    /**
     * Up to 400 rounds, each idling the main looper and then sleeping 20 ms, give background
     * network work about 8 seconds to post its results. The condition is checked right after each
     * idle, so it sees whatever the looper just ran.
     */
    private fun awaitMain(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so the collectors end before the server they may still be
        // calling is stopped.
        screen.cancel()
        server.stop()
    }

    @Test
    fun markersOfTheRegionGetTheirIconsAndTheFilterWithPoiGoesToTheServer() {
        val viewModel = viewModel()
        val drawn = mutableListOf<Pair<IMarkerOptions, IMarker>>()
        // state and markerState are collected only so that they run. Their values are read through
        // state.value or not at all.
        screen.launch { viewModel.state.collect {} }
        screen.launch { viewModel.markerState.collect {} }
        // addMarker takes a factory that draws each marker through the MapLibre delegate. The
        // factory records the options together with the resulting marker so the test can look them
        // up later.
        screen.launch { viewModel.addMarker { options -> mapCore.marker(options).also { drawn += options to it } }.collect {} }

        // The camera change supplies the visible region and zoom the objects are requested for.
        // useFilter then chooses only the station filter.
        viewModel.onCameraChanged(49.46, 49.44, 11.09, 11.05, 14.0)
        viewModel.useFilter(listOf(MapFilter("station_stops", "Haltestellen", "station_stops")))
        // The wait needs Plärrer drawn with an icon, not just drawn, because the icon may arrive
        // after the marker data.
        awaitMain { drawn.any { it.first.title == "Plärrer" && it.first.icon != null } }

        // The POI filter is added to the chosen ones, last.
        val request = server.received.last { it.path.endsWith("/map/objects") }.json().asJsonObject
        // This reads the JSON body of the last /map/objects request. "poi" appears after
        // station_stops even though only station_stops was chosen.
        assertEquals(listOf("station_stops", "poi"), request.getAsJsonArray("filter").map { it.asString })
        // A tap on the drawn marker finds the map object behind it.
        val mapObject = viewModel.findMapObject(drawn.last { it.first.title == "Plärrer" }.second)
        assertEquals("station-1", (mapObject as MapObject.Marker).id)

        // The filter button shows on the map of all markers once filters are known, and not on
        // the bike map, whose filter is fixed.
        awaitMain { viewModel.state.value.showFilterButton }
        // Each switch is awaited because state updates arrive through the main looper.
        // ShowNextBike hides the button and sets showNextBike, and ShowAllMarkers turns both back.
        viewModel.handleMultiModalIntent(MultiModalIntent.MapAction.ShowNextBike)
        awaitMain { !viewModel.state.value.showFilterButton && viewModel.state.value.showNextBike }
        viewModel.handleMultiModalIntent(MultiModalIntent.MapAction.ShowAllMarkers)
        awaitMain { viewModel.state.value.showFilterButton && !viewModel.state.value.showNextBike }
    }

    @Test
    fun aLongPressMarksTheNamedPlaceAndOnlyKnownLayersAreReported() {
        val viewModel = viewModel()
        val custom = mutableListOf<Pair<Station, IMarker>>()
        val layers = mutableListOf<MapLayer>()
        screen.launch { viewModel.customMarker.collect { custom += it } }
        screen.launch { viewModel.layerInfo.collect { layers += it } }
        // Idling once here starts both collectors, so they are subscribed before the long press
        // emits anything.
        shadowOf(Looper.getMainLooper()).idle()

        // The long press takes the context, the point and a marker factory. The place name comes
        // from reverse geocoding at the stub server.
        viewModel.addCustomMarker(context, mapCore.latLng(49.4483, 11.0655)) { mapCore.marker(it) }
        awaitMain { custom.isNotEmpty() }
        val (station, marker) = custom.single()
        // The id puts longitude before latitude, separated by colons and followed by the
        // coordinate format tag.
        assertEquals("11.0655:49.4483:WGS84[DD.DDDDD]", station.id)
        assertEquals(Station.Type.Coordinate, station.type)
        assertEquals("Plärrer, Nürnberg", station.name)
        assertEquals("Plärrer, Nürnberg", marker.title)
        // Long-press markers are not map objects.
        assertEquals(null, viewModel.findMapObject(marker))

        // A tap outside every layer gives null, which is not reported.
        viewModel.getLayerInfo(flowOf(null, MapLayer.VoiNoParking))
        awaitMain { layers.isNotEmpty() }
        // The whole list is compared, so any extra entry, including a null, would fail the test.
        assertEquals(listOf<MapLayer>(MapLayer.VoiNoParking), layers)
    }
}
