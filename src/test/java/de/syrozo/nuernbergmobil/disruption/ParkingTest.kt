package de.syrozo.nuernbergmobil.disruption

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import de.syrozo.core.disruption.usecases.GetQueryDisruptionsImpl
import de.syrozo.core.pdk.di.PdkModule
import de.syrozo.core.pdk.domain.config.PdkServerConfig
import de.syrozo.core.pdk.domain.datastore.PdkSettingsDataStoreImpl
import de.syrozo.core.pdk.repository.LocalPdkRepositoryImpl
import de.syrozo.core.pdk.repository.RemotePdkRepositoryImpl
import de.syrozo.core.pdk.usecase.FetchPdkListImpl
import de.syrozo.core.pdk.usecase.GetPdkDetailLinkImpl
import de.syrozo.core.pdk.usecase.GetPdkSwitchStateImpl
import de.syrozo.core.pdk.usecase.SavePdkSwitchStateImpl
import de.syrozo.core.pdk.usecase.ToogleFavouriteImpl
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetCustomerIdImpl
import de.syrozo.nuernbergmobil.disruption.view.model.DisruptionViewModel
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkContract
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsContract
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsViewModel
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkMainViewModel
import de.syrozo.nuernbergmobil.disruption.view.ui.util.SystemSettingsImpl
import de.torvero.common.util.DispatcherProviderImpl
import de.torvero.common.webservice.NetworkErrorInterceptor
import de.torvero.common.webservice.ResponseCodeInterceptor
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ParkingRoutes

/** Job 9, parking: the P+R list with favourites, search and map, and a facility's details page. */
@RunWith(RobolectricTestRunner::class)
class ParkingTest {
    private val env = DisruptionTestEnv()
    private val delegate = RecordingDisruptionDelegate()
    private val dispatchers = DispatcherProviderImpl()
    private val local by lazy {
        val store = PreferenceDataStoreFactory.create { File(env.core.context.filesDir, "pdk_settings.preferences_pb") }
        LocalPdkRepositoryImpl(PdkSettingsDataStoreImpl(store))
    }

    // The parking server setting points at the stand-in, as the app shell's PdkServerConfig does.
    private val remote by lazy {
        val config = PdkServerConfig("https://localhost:${env.server.port}", "localhost:${env.server.port}", ParkingRoutes.apiKey)
        val module = PdkModule()
        val client = module.providesPdkApiClient(
            config, HttpLoggingInterceptor(), NetworkErrorInterceptor(env.core.context), ResponseCodeInterceptor(),
        )
        RemotePdkRepositoryImpl(module.providePdkApi(config, client))
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun parkingListWithFavouritesSearchAndMap() {
        runBlocking { env.core.signInAnna() }
        val customer = GetCustomerIdImpl(env.core.userRepository)
        val parking = env.viewModel {
            PdkMainViewModel(
                FetchPdkListImpl(remote, customer), ToogleFavouriteImpl(remote, customer),
                GetPdkSwitchStateImpl(local), SavePdkSwitchStateImpl(local),
                GetQueryDisruptionsImpl(env.disruptionRepository), delegate, dispatchers,
            )
        }
        val search = env.viewModel { DisruptionViewModel(env.disruptionRepository) }
        fun shown() = parking.currentState().displayPdkList.map { it.name to it.isFavourite }

        parking.onEvent(PdkContract.Event.OnRefresh)
        env.waitFor("the parking list") { !parking.currentState().isLoading && shown().size == 3 }
        assertEquals(
            listOf("P+R Langwasser Süd" to false, "Parkhaus Hauptbahnhof" to false, "P+R Röthenbach" to false),
            shown(),
        )

        val langwasser = parking.currentState().displayPdkList[0]
        parking.onEvent(PdkContract.Event.OnFavouriteClicked(langwasser))
        env.waitFor("the favourite") { shown()[0].second }
        parking.onEvent(PdkContract.Event.OnShowFavouritesClicked(true))
        env.waitFor("the favourites only") { shown().size == 1 }
        assertEquals(listOf("P+R Langwasser Süd" to true), shown())
        assertTrue(runBlocking { GetPdkSwitchStateImpl(local)().first() })

        parking.onEvent(PdkContract.Event.OnShowFavouritesClicked(false))
        env.waitFor("all facilities again") { shown().size == 3 }
        search.search(" röth ")
        env.waitFor("the search") { shown() == listOf("P+R Röthenbach" to false) }

        parking.onEvent(PdkContract.Event.OnMapIconClicked(langwasser.lat, langwasser.lng))
        parking.onEvent(PdkContract.Event.OnMapIconClicked(null, "11.0"))
        parking.onEvent(PdkContract.Event.OnItemClicked(langwasser))
        env.waitFor("the host calls") { delegate.calls.size == 2 }
        assertEquals(listOf("location 49.3878,11.1414", "details 101"), delegate.calls)
    }

    @Test
    fun detailsPageLoadsTheFacilityLinkWithTheCustomerAndRetriesOnError() {
        runBlocking { env.core.signInAnna() }
        val details = env.viewModel {
            PdkDetailsViewModel(
                GetCustomerIdImpl(env.core.userRepository), SystemSettingsImpl(env.core.context),
                GetPdkDetailLinkImpl(remote), delegate, dispatchers,
            )
        }
        val effects = mutableListOf<PdkDetailsContract.Effect>()
        val collecting = MainScope().launch { details.effect.collect { effects += it } }

        details.onEvent(PdkDetailsContract.Event.OnInit(103))
        env.waitFor("the link") { details.currentState().url != null && details.currentState().headers.isNotEmpty() }
        val link = "https://localhost:${env.server.port}/detail/103?darkmode=false&lang=en"
        assertEquals(link, details.currentState().url)
        assertEquals(mapOf("UserId" to "1001"), details.currentState().headers)
        assertTrue(details.currentState().isLoading)

        details.onEvent(PdkDetailsContract.Event.OnWebError)
        env.waitFor("the error") { effects.isNotEmpty() }
        assertEquals(listOf(PdkDetailsContract.Effect.ShowWebViewError), effects)
        assertTrue(details.currentState().isError)

        // A retry clears the link and sets it again, so the page loads once more.
        details.onEvent(PdkDetailsContract.Event.OnRefresh)
        env.waitFor("the cleared link") { details.currentState().url == null }
        env.waitFor("the link again") { details.currentState().url == link }
        details.onEvent(PdkDetailsContract.Event.OnSuccess)
        details.onEvent(PdkDetailsContract.Event.BackpressClicked)
        env.waitFor("the way back") { delegate.calls == listOf("up") }
        assertEquals(false, details.currentState().isError)
        collecting.cancel()
    }
}
