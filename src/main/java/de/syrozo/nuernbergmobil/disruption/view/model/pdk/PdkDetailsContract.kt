/*
 * Models the state, events and effects of a screen that shows a web page for one parking space. It
 * holds the page URL, loading and error flags, the parking space id and request headers; one
 * effect reports a web view error.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk

import de.torvero.easymobil.ticketing.ui.core.mvi.MVI

class PdkDetailsContract : MVI {
    /**
     * The view model starts parkingSpaceId at -1 and url at null until OnInit builds a link.
     */
    data class State(
        val url: String?,
        val isLoading: Boolean,
        val isError: Boolean,
        val parkingSpaceId: Int,
        val headers: Map<String, String>,
    ) : MVI.State

    sealed interface Event : MVI.Event {
        data class OnInit(val parkingSpaceId: Int) : Event
        data object OnRefresh : Event
        data object OnWebError : Event
        data class OnLoading(val isLoading: Boolean) : Event
        data object OnSuccess : Event
        data object BackpressClicked : Event
    }

    sealed interface Effect : MVI.Effect {
        data object ShowWebViewError : Effect
    }
}
