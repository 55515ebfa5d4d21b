/*
 * Declares the MVI contract for a screen of bikes grouped into sections: the State it renders, the
 * Events the UI sends in, and one-off Effects such as errors.
 */
package de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel

import de.torvero.easymobil.ticketing.ui.core.mvi.MVI
import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.entity.NextBikeSection

class NextBikesContract : MVI {

    data class State(
        val isLoading: Boolean,
        val nextBikeList: List<NextBikeSection>
    ) : MVI.State

    sealed interface Event : MVI.Event {
        data object OnRefresh : Event
        data class ItemClicked(val nextBike: NextBike) : Event
        data object OnDismiss : Event
    }

    sealed interface Effect : MVI.Effect {
        /**
         * Holds the raw throwable rather than a prepared message.
         */
        data class ShowError(val throwable: Throwable) : Effect
    }
}
