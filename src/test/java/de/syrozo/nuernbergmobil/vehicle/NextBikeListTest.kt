/*
 * Checks that the nextbike list splits the free bikes into a cargo section and a normal section,
 * and that a bike rented first is left out. It also checks that clicking an entry passes that
 * bike's number to the code input's view model. Both view models come from the activity's
 * ViewModelProvider. Their flows are collected in their own scopes, so later emissions land in
 * lists the test can wait on.
 */
package de.syrozo.nuernbergmobil.vehicle

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.entity.NextBikeSection
import de.syrozo.nuernbergmobil.nextbike.view.ui.CurrentBikeRentalSheetFragment
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel.NextBikeListViewModel
import de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel.NextBikesContract
import de.torvero.vag.AppApplication
import de.torvero.vag.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The nextbike list (NextBikeListFragment, which VehicleManualInputFragment offers when the compile config's
 * showNextBikeList is set): the bikes of the nextbike map feed in a cargo and a normal section, without the rented
 * ones; a chosen bike becomes the one the code input shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class NextBikeListTest {
    companion object {
        @JvmField
        @ClassRule
        val server = StartApp.ServerRule()
    }

    @Test
    fun listsTheFreeBikesBySectionAndHandsTheChosenOneToTheCodeInput() {
        val app = SharingApp()
        // Renting 93011 first means the exact section lists asserted below also prove that a
        // rented bike is absent.
        app.rent(app.nextBike(), "93011")
        // Waiting for the current rental's sheet ensures the rental has started before the list
        // loads.
        app.shown<CurrentBikeRentalSheetFragment>()

        val list = app.viewModel<NextBikeListViewModel>()
        app.collect(list, list.state)
        // The list must be non-empty and not loading, so the destructuring below reads a loaded
        // result.
        app.waitFor("the bike list") { list.state.value.nextBikeList.isNotEmpty() && !list.state.value.isLoading }
        // The destructuring takes the cargo section first and the normal one second; a list with
        // fewer than two sections throws IndexOutOfBoundsException here.
        val (cargo, normal) = list.state.value.nextBikeList
        assertEquals(listOf("93120"), (cargo as NextBikeSection.Cargo).bikes.map { it.bikeNumber })
        assertEquals(listOf(NextBike("93055", NextBike.BikeType.Normal, NextBike.SpotType.Station, NextBike.Title.PlaceName("Plärrer Nord"))), (normal as NextBikeSection.Normal).bikes)

        val input = app.viewModel<VehicleTypeViewModel>()
        // Collection starts before the click, so the emission the click causes is recorded in
        // selected.
        val selected = app.collect(input, input.getSelectedBikeNumber())
        // single() relies on there being exactly one cargo bike, as asserted above.
        list.onEvent(NextBikesContract.Event.ItemClicked(cargo.bikes.single()))
        // lastOrNull is null while nothing has been emitted, so the wait simply goes on.
        app.waitFor("the chosen bike") { selected.lastOrNull()?.bikeNumber == "93120" }
    }
}
