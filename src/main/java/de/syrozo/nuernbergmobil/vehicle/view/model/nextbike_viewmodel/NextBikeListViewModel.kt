/*
 * Loads a bike list into screen state and lets the user pick a bike or leave. Creating the view
 * model triggers a refresh right away. The refresh sets isLoading, collects getNextBikes on the IO
 * dispatcher, and either copies each successful list into state or emits a ShowError effect. A
 * click stores the chosen bike through setSelectedNextBike and then navigates up, while a dismiss
 * only navigates up.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel

import de.torvero.common.util.DispatcherProvider
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.torvero.easymobil.ticketing.ui.core.mvi.BaseViewModel
import de.syrozo.core.vehicle.domain.use_case.GetNextBikes
import de.syrozo.core.vehicle.domain.use_case.SetSelectedNextBike

import javax.inject.Inject

import kotlinx.coroutines.flow.flowOn

class NextBikeListViewModel @Inject constructor(
    private val getNextBikes: GetNextBikes,
    private val setSelectedNextBike: SetSelectedNextBike,
    private val dispatcherProvider: DispatcherProvider,
    private val vehicleDelegate: VehicleDelegate
) : BaseViewModel<NextBikesContract.State, NextBikesContract.Event, NextBikesContract.Effect>() {

    /**
     * Runs during construction, so loading starts as soon as the view model exists.
     */
    init {
        onEvent(NextBikesContract.Event.OnRefresh)
    }

    override fun initialState(): NextBikesContract.State {
        return NextBikesContract.State(
            isLoading = false,
            nextBikeList = emptyList()
        )
    }

    override fun handleEvents(event: NextBikesContract.Event) {
        when (event) {
            NextBikesContract.Event.OnRefresh -> load()
            NextBikesContract.Event.OnDismiss -> launch {
                vehicleDelegate.navigateUp()
            }
            is NextBikesContract.Event.ItemClicked -> launch {
                // The choice is stored before navigating up, so it is saved before this screen
                // leaves.
                setSelectedNextBike(event.nextBike)
                vehicleDelegate.navigateUp()
            }
        }
    }

    private fun load() {
        renderLoading {
            getNextBikes()
                .flowOn(dispatcherProvider.io)
                .collect { result ->
                    result.onSuccess { nextBikes ->
                        updateState { it.copy(nextBikeList = nextBikes) }
                    }.onFailure {
                        setEffect { NextBikesContract.Effect.ShowError(it) }
                    }
                }
        }
    }

    // Shows the loading state while the given block runs.
    private fun renderLoading(block: suspend () -> Unit) {
        launch {
            updateState { it.copy(isLoading = true) }
            // Suspends until block finishes, so isLoading stays true for the whole flow
            // collection.
            block()
            updateState { it.copy(isLoading = false) }
        }
    }
}
