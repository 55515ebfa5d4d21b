/*
 * Builds RouteDetailsViewModel from RouteScreens' repositories inside a ViewModelStore, with
 * Dispatchers.Main replaced by Unconfined, and drives it as the details screen would. The test
 * selects a found journey, collects state, bookmarks and reloads, then opens the share dialog in a
 * Robolectric activity. The GetBookmark wrapper completes bookmarkRead on its first emission, and
 * the test waits for that before bookmarking. Teardown runs in order: the store is cleared and its
 * work joined, then Main is reset, the database closed and the server stopped.
 */
package de.torvero.route.ui.detail

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore
import de.torvero.common.data.State
import de.torvero.common.data.entity.Route
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.common.data.util.toDate
import de.torvero.route.R
import de.torvero.route.data.RouteScreens
import de.torvero.route.data.RouteScreens.Companion.aufsessplatz
import de.torvero.route.data.RouteScreens.Companion.friedrichEbertPlatz
import de.torvero.route.data.RouteScreens.Companion.location
import de.torvero.route.data.clearAndJoin
import de.torvero.route.data.create
import de.torvero.route.data.repository.RefreshRouteRepositoryImpl
import de.torvero.route.domain.use_case.AddRouteHistoryImp
import de.torvero.route.domain.use_case.GetBookmark
import de.torvero.route.domain.use_case.GetBookmarkImpl
import de.torvero.route.domain.use_case.GetLastUpdatedImpl
import de.torvero.route.domain.use_case.RefreshRouteImpel
import de.torvero.route.domain.use_case.SaveBookmarkImpl
import de.torvero.route.domain.use_case.SaveLastUpdatedImpl
import de.torvero.route.ui.detail.model.RouteDetailsUiState
import de.torvero.route.ui.detail.model.RouteDetailsViewModel
import de.torvero.route.ui.util.showShareDialog
import java.time.LocalDate
import java.util.Optional
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/**
 * The details of a found journey through its view model: the legs, bookmark and refresh, and
 * the share sheet the screen opens (share as text, add to the calendar).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class JourneyDetailsTest {
    private val server = StubServer.start()
    /**
     * Its repositories, database and API all point at this test's server.
     */
    private val screens = RouteScreens(server)
    /**
     * Owns the view model; clearing it in stop() cancels the view model's scope.
     */
    private val store = ViewModelStore()
    /** Done once the screen's view model has its first bookmark value, as it read the store when it opened. */
    private val bookmarkRead = CompletableDeferred<Unit>()

    /**
     * With Unconfined as Main, viewModelScope work starts at once on the calling thread instead of
     * waiting for the Robolectric looper.
     */
    @Before
    fun main() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun stop() {
        // Must come first: until the view model's cancelled work has stopped, it may still use
        // Main, the database and the server that the next lines reset.
        store.clearAndJoin()
        Dispatchers.resetMain()
        screens.db.close()
        server.stop()
    }

    private fun viewModel(): RouteDetailsViewModel = with(screens) {
        // The store keeps this instance, so a second call in the same test would return it without
        // building a new one.
        store.create {
            RouteDetailsViewModel(
                appFeature, routes, Optional.empty(), AddRouteHistoryImp(history),
                RefreshRouteImpel(RefreshRouteRepositoryImpl(api, SaveBookmarkImpl(bookmarks))), SaveBookmarkImpl(bookmarks),
                object : GetBookmark { override fun invoke() = GetBookmarkImpl(bookmarks)().onEach { bookmarkRead.complete(Unit) } },
                SaveLastUpdatedImpl(lastUpdated), GetLastUpdatedImpl(context.resources, lastUpdated),
            )
        }
    }

    /**
     * Waits up to 10 s for the first state that matches condition. If none comes, it fails with
     * the step name and the last state.
     */
    private suspend fun RouteDetailsViewModel.await(step: String, condition: (RouteDetailsUiState) -> Boolean) =
        withTimeoutOrNull(10_000) { state.first(condition) } ?: throw AssertionError("$step: ${state.value}")

    private suspend fun foundJourney(): Route {
        // A journey still to come: a bookmark of one that arrived more than 45 minutes ago is dropped as it is read.
        val search = SectionedRoute(
            date = SectionedRoute.Date(SectionedRoute.Date.DateType.DEPARTURE, LocalDate.now().plusDays(1).atTime(8, 0)),
            origin = aufsessplatz.location(), destination = friedrichEbertPlatz.location(),
        )
        // Takes the first State.Idle emission, which carries the search result, and returns its
        // first journey.
        return screens.routes.routes(SectionedRoute.ModalType.OEPNV, search).first { it is State.Idle }.data!!.routes.first()
    }

    @Test
    fun showsTheLegsBookmarksRefreshesAndShares() = runBlocking {
        val journey = foundJourney()
        // Selected in the shared route repository before the view model is built, so the view
        // model opens on this journey.
        screens.routes.select(journey)
        val viewModel = viewModel()
        // Keeps a collector on state, as the open screen does; it is cancelled before the share
        // dialogs open.
        val screen = launch(Dispatchers.Unconfined) { viewModel.state.collect {} }

        val shown = viewModel.await("legs") { it.route != null }.route!!
        assertEquals(listOf("U1", "4"), shown.partialRoutes.map { it.shortName })
        assertEquals("Plärrer", shown.partialRoutes.first().stations.last().name)

        // bookmarked once the screen has read the store, as a person can only after it opened: DataStore 1.1.7 hands a
        // reader whose first read overlaps a write the old value, and drops that write for it (fixed in DataStore 1.3.0)
        withTimeout(10_000) { bookmarkRead.await() }
        // save runs only after bookmarkRead completes. The waits below then check the bookmark in
        // both the UI state and the bookmark flow.
        viewModel.save(shown)
        viewModel.await("bookmarked") { it.route?.isBookmarked == true }
        assertEquals(journey.departureDate, viewModel.bookmarks().first()?.departureDate)

        viewModel.reload()
        // The reload is done once loading has ended, a last-updated text is set and the arrival
        // still matches the found journey.
        val refreshed = viewModel.await("refreshed") { !it.isLoading && it.lastUpdated != null && it.route?.arrivalDate == journey.arrivalDate }
        assertNull(refreshed.error)
        screen.cancel()

        // the share sheet: as text, and as a calendar event
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The activity gets a MaterialComponents theme before the dialog is built from it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        showShareDialog(activity, shown)
        // The click starts an activity, which the activity's shadow records instead of launching.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share).performClick()
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        // Example: departure 08:00 from Aufseßplatz and arrival 08:18 at Friedrich-Ebert-Platz
        // give this share text.
        assertEquals("Aufseßplatz 08:00 → Friedrich-Ebert-Platz 08:18", shared.getStringExtra(Intent.EXTRA_TEXT))

        // A new dialog is opened, since the first one was used for sharing.
        showShareDialog(activity, shown)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.saveInCalender).performClick()
        val event = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        // Begin and end times are compared in epoch milliseconds; a missing extra reads as 0 and
        // does not match.
        assertEquals(journey.departureDate.toDate().time, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(journey.arrivalDate.toDate().time, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }
}
