/*
 * Defines the MVI contract for a Pdk list screen: the events the UI sends, the state it renders
 * and one-off effects such as errors.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk

import de.torvero.easymobil.ticketing.ui.core.mvi.MVI
import de.syrozo.core.pdk.domain.entity.Pdk

class PdkContract : MVI {

    sealed interface Event : MVI.Event {
        object OnRefresh : Event

        /**
         * Coordinates arrive as nullable strings, so handlers must cope with missing or
         * non-numeric values.
         */
        data class OnMapIconClicked(val lat: String?, val lng: String?) : Event

        data class OnItemClicked(val pdk: Pdk) : Event

        data class OnFavouriteClicked(val pdk: Pdk) : Event

        data class OnShowFavouritesClicked(val isShowFavourites: Boolean) : Event
    }

    /**
     * The full pdkList and the shown displayPdkList are kept separately so the visible subset can
     * differ.
     */
    data class State(
        val isLoading: Boolean,
        val isShowFavouritesChecked: Boolean,
        val pdkList: List<Pdk>,
        val displayPdkList: List<Pdk>,
        val query: String,
    ) : MVI.State


    sealed interface Effect : MVI.Effect {
        data class ShowError(val throwable: Throwable) : Effect
    }
}
