/*
 * Exercises the onboarding helpers against Once, which is initialised before each test: the tab
 * announcements from ShouldShowOnboardingImp, the marks CheckOnboardingImp sets, and the tooltips
 * OnboardingConductorViewModel emits on show. Collectors and calls run on a main-dispatcher scope,
 * so nothing happens until settle() advances the Robolectric main looper. The scope is cancelled
 * after each test.
 */
package de.torvero.multi_modal

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.torvero.common.config.AppFeature
import de.torvero.multi_modal.onboarding.data.repository.OnboardingRepositoryImpl
import de.torvero.multi_modal.onboarding.domain.use_case.CheckOnboardingImp
import de.torvero.multi_modal.onboarding.domain.use_case.ShouldShowOnboardingImp
import de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel
import de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel.Tooltips
import java.util.Optional
import jonathanfinerty.once.Once
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding per tab and the tooltip chain, each shown once. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val screen = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() = Once.initialise(context)

    @After
    fun tearDown() = screen.cancel()

    /**
     * Advances the main looper by 50 ms thirty times, 1.5 s of virtual time in all, so queued
     * coroutines and any delays on Main run. The short real sleeps give other threads a chance to
     * move on.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(5)
    }

    @Test
    fun eachTabsOnboardingIsAnnouncedOnce() {
        val repository = OnboardingRepositoryImpl()
        val shown = mutableListOf<String>()
        // The collector is started and settled before any check, so it is already collecting when
        // a tab is announced.
        screen.launch { ShouldShowOnboardingImp(repository)().collect { shown += it } }
        settle()
        val checkOnboarding = CheckOnboardingImp(repository)

        screen.launch {
            checkOnboarding("route")
            // A second check of the same tab adds nothing: the assertion below expects "route"
            // only once.
            checkOnboarding("route")
            // A tab that needs no onboarding is never marked.
            checkOnboarding("ticket", needOnboarding = false)
        }
        settle()

        // Only one entry arrives, even though "route" was checked twice and "ticket" was checked
        // as well.
        assertEquals(listOf("route"), shown)
        assertEquals(true, Once.beenDone(Once.THIS_APP_INSTALL, "route"))
        assertEquals(false, Once.beenDone(Once.THIS_APP_INSTALL, "ticket"))
    }

    @Test
    fun tooltipsShowUntilTheChainIsDoneAndNotWhenSwitchedOff() {
        fun appFeature(tooltips: Boolean) = AppFeature(
            enableIntermodal = true, showOnboardingTooltips = tooltips,
            departureMonitor = AppFeature.DepartureMonitor(false, true, true, false, true, true),
            stationSearch = AppFeature.StationSearch(3), routeSearch = AppFeature.RouteSearch(true, true),
            showTransparentStatusBar = false,
        )
        // Tooltips are switched on, and Optional.empty() stands for the missing host delegate the
        // comment below mentions.
        val viewModel = OnboardingConductorViewModel(appFeature(true), Optional.empty())
        val shown = mutableListOf<Tooltips>()
        screen.launch { viewModel.show.collect { shown += it } }
        settle()

        // Only settled loops of the main looper deliver the emission into shown.
        viewModel.showTooltip(Tooltips.QUICK_LINKS)
        settle()
        assertEquals(listOf(Tooltips.QUICK_LINKS), shown)

        // After the last tooltip the chain is done for this install; without the host's delegate
        // nothing shows again.
        viewModel.makeDone()
        // The same tooltip is asked for again after makeDone; shown must stay at its one entry.
        viewModel.showTooltip(Tooltips.QUICK_LINKS)
        settle()
        assertEquals(listOf(Tooltips.QUICK_LINKS), shown)

        // A second view model with tooltips switched off writes into the same shown list, so an
        // unchanged list proves it emitted nothing.
        val switchedOff = OnboardingConductorViewModel(appFeature(false), Optional.empty())
        screen.launch { switchedOff.show.collect { shown += it } }
        switchedOff.showTooltip(Tooltips.E_SCOOTER)
        settle()
        assertEquals(listOf(Tooltips.QUICK_LINKS), shown)
    }
}
