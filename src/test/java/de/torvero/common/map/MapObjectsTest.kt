/*
 * Drives the map use cases end to end against the stub server. GetMapObjectsImpl is fed a region
 * and a filter list through update and emits states; the second state carries the server's
 * objects. The configuration that arrives with them is written to the settings, filter and icon
 * data stores. GetMapIconImpl then builds icons from that icon store and keeps them in
 * MapIconCacheImpl. GetMapObjectDetailsImpl fetches one object's details and returns server errors
 * as failed results. MapApi uses the production SOIL client factory, so the real interceptors
 * handle every response.
 */
package de.torvero.common.map

import android.content.Context
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.realException
import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.common.map.data.entity.MapObject
import de.torvero.common.map.data.entity.MapObjectDetails
import de.torvero.common.map.data.entity.links
import de.torvero.common.map.data.repository.DisplayResolutionRepositoryImpl
import de.torvero.common.map.data.repository.MapObjectDetailsRepositoryImpl
import de.torvero.common.map.data.repository.MapResponseRepositoryImpl
import de.torvero.common.map.data.repository.SettingRepositoryImpl
import de.torvero.common.map.data.webservice.MapApi
import de.torvero.common.map.domain.entity.MapRegion
import de.torvero.common.map.domain.use_case.GetMapObjectDetailsImpl
import de.torvero.common.map.domain.use_case.GetMapObjectsImpl
import de.torvero.common.map_filter.data.entity.MapFilter
import de.torvero.common.map_filter.data.repository.DataStoreRepositoryImpl
import de.torvero.common.map_icon.data.repository.MapIconCacheImpl
import de.torvero.common.map_icon.data.repository.MapIconRepositoryImpl
import de.torvero.common.map_icon.domain.use_case.GetMapIconImpl
import de.torvero.common.webservice.LoggingModule
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import de.torvero.common.webservice.SoilWebServiceModule
import de.torvero.common.webservice.soil.SoilErrorInterceptor
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer
import de.torvero.common.map_filter.data.di.DataStoreModule as FilterDataStoreModule
import de.torvero.common.map_icon.di.DataStoreModule as IconDataStoreModule

@RunWith(RobolectricTestRunner::class)
class MapObjectsTest {

    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()

    // The SOIL client as SoilWebServiceModule builds it, its domain pointed at the stand-in.
    private val api: MapApi = run {
        // The stub URL starts with https and ends with a slash. Both are stripped to give a bare
        // host for the host fields, while the two fields given server.url keep the full URL.
        val host = server.url.removePrefix("https://").removeSuffix("/")
        val serverConfig = ServerConfig(host, host, host, host, host, server.url, server.url, "1.0", "vag")
        val compileConfig = CompileConfig(true, "1.0", "1", "test", false, true, false)
        MapApi(
            SoilWebServiceModule().providesSoilClient(
                serverConfig,
                compileConfig,
                LoggingModule().provideHttpLoggingInterceptor(compileConfig),
                NetworkErrorInterceptor(context),
                SoilErrorInterceptor(),
                ResponseCodeInterceptor(),
            )
        )
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun mapObjectsOfRegionAndFiltersStoreTheConfigurationAndIcons() = runBlocking {
        val filterStore = FilterDataStoreModule().provideMapFiltersDataStore(context)
        val iconRepository = MapIconRepositoryImpl(IconDataStoreModule().provideMapFiltersDataStore(context))
        val settings = SettingRepositoryImpl(context)
        val getMapObjects = GetMapObjectsImpl(
            context,
            MapResponseRepositoryImpl(api),
            DisplayResolutionRepositoryImpl(context),
            settings,
            DataStoreRepositoryImpl(filterStore),
            iconRepository,
        )
        // States are collected in async while the two updates are sent. take(2) ends the
        // collection after the second state, which is the one read below.
        val states = async { getMapObjects.state().take(2).toList() }
        getMapObjects.update(MapRegion(49.46, 49.44, 11.09, 11.05, 14.0))
        getMapObjects.update(listOf(MapFilter("filter_poi", "Points of Interest", "filter_poi")))

        // getOrThrow rethrows if the second state holds a failure, so a failed request fails the
        // test here.
        val response = states.await()[1].getOrThrow()
        // Every added object is cast to a Marker, so any other kind would throw
        // ClassCastException.
        assertEquals(listOf("poi-1", "poi-2"), response.add.map { (it as MapObject.Marker).id })
        // The configuration that came with it is kept: its version, filters and icons.
        assertEquals("2024.3", settings.version())
        // The store holds 5 filters although only one was passed to update. The stored list
        // therefore comes from the server's configuration, not from the request.
        assertEquals(5, filterStore.data.first().size)

        // Map icons: decoded from the stored configuration, then served from the memory cache.
        val cache = MapIconCacheImpl()
        // The cache is new and empty, so the first icon cannot come from it. assertSame then needs
        // the identical instance, which only the cache can return.
        val getMapIcon = GetMapIconImpl(iconRepository, cache)
        val icon = getMapIcon("filter_poi").first()
        assertNotNull(icon)
        assertTrue(cache.hasCache("filter_poi"))
        assertSame(icon, getMapIcon("filter_poi").first())
    }

    @Test
    fun detailsOfAPoiCarryItsLinksAndAnUnknownIdFailsWithTheServerMessage() = runBlocking {
        val getDetails = GetMapObjectDetailsImpl(MapObjectDetailsRepositoryImpl(api))

        val poi = getDetails("poi-1").first().getOrThrow()
        assertTrue(poi is MapObjectDetails.Poi)
        // links() keeps the server's order: http first, then phone.
        assertEquals(listOf("http", "phone"), poi.links()?.map { it.type })

        // SoilErrorInterceptor's ClientError reaches the caller wrapped in an IOException; the
        // error text is the server's display message.
        val failure = getDetails("nowhere").first().exceptionOrNull()!!
        assertTrue(failure.realException() is ApiException.ClientError)
        assertEquals("Ort nowhere nicht gefunden", failure.toLocalizedMessage(context.resources))
    }
}
