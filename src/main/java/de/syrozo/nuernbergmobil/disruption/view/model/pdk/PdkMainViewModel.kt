/*
 * Keeps a list of Pdk entries from FetchPdkList and derives a display list from it, filtered by a
 * trimmed search query and an optional favourites-only switch, both held in PdkContract.State. On
 * start it reads the stored switch value once and keeps collecting the query stream. Events reload
 * the list, toggle a favourite, save the switch, or hand coordinates or an id to
 * DisruptionDelegate. Every list change goes through renderPdkList, which first replaces pdkList
 * when asked and then rebuilds displayPdkList from the current state.
 */
package de.syrozo.nuernbergmobil.disruption.view.model.pdk

import androidx.lifecycle.viewModelScope
import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.util.DispatcherProvider
import de.torvero.easymobil.ticketing.ui.core.mvi.BaseViewModel
import de.syrozo.core.disruption.usecases.GetDisruptionQuery
import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.core.pdk.usecase.FetchPdkList
import de.syrozo.core.pdk.usecase.GetPdkSwitchState
import de.syrozo.core.pdk.usecase.SavePdkSwitchState
import de.syrozo.core.pdk.usecase.ToogleFavourite
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PdkMainViewModel @Inject constructor(
    private val fetchPdkList: FetchPdkList,
    private val toogleFavourite: ToogleFavourite,
    private val getSwitchState: GetPdkSwitchState,
    private val savePdkSwitchState: SavePdkSwitchState,
    private val getQuery: GetDisruptionQuery,
    internal val disruptionDelegate: DisruptionDelegate,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<PdkContract.State, PdkContract.Event, PdkContract.Effect>() {

    init {
        launch {
            // Only the first emitted value is used; if the flow emits nothing, the switch stays at
            // its initial false.
            getSwitchState().flowOn(dispatcherProvider.io).firstOrNull()?.let { switchState ->
                updateState { it.copy(isShowFavouritesChecked = switchState) }
            }
        }
        launch {
            // collect suspends for as long as the query flow runs, so it gets its own launch and
            // does not hold up the switch read above.
            getQuery().collect { search(it) }
        }
    }

    /**
     * isLoading starts true and is only set false when a renderLoading block ends, for example
     * after an OnRefresh load.
     */
    override fun initialState(): PdkContract.State = PdkContract.State(
        isLoading = true,
        isShowFavouritesChecked = false,
        displayPdkList = emptyList(),
        pdkList = emptyList(),
        query = ""
    )

    override fun handleEvents(event: PdkContract.Event) {
        when (event) {
            is PdkContract.Event.OnFavouriteClicked -> toogleFavouriteInList(event.pdk.parkingSpaceId)
            PdkContract.Event.OnRefresh -> load()
            is PdkContract.Event.OnShowFavouritesClicked -> saveFavorite(event.isShowFavourites)
            is PdkContract.Event.OnMapIconClicked -> launch {
                // If either coordinate is null, return@launch ends the coroutine and the delegate
                // is not called.
                disruptionDelegate.showPdkLocation(
                    event.lat ?: return@launch,
                    event.lng ?: return@launch
                )
            }

            is PdkContract.Event.OnItemClicked -> launch {
                disruptionDelegate.showPdkDetails(event.pdk.parkingSpaceId)
            }
        }
    }

    private fun saveFavorite(isShowFavourites: Boolean) {
        // The switch is saved before the list is re-rendered, so the display changes only after
        // savePdkSwitchState returns.
        viewModelScope.launch {
            savePdkSwitchState(isShowFavourites)
            renderShowFavorites(isShowFavourites)
        }
    }

    private fun search(query: String) {
        // Surrounding spaces are dropped, so " bus " filters the same as "bus".
        renderSearch(query.trim())
    }

    private fun renderSearch(query: String) {
        // The query is passed explicitly because state.query is only updated on the next line, and
        // the default argument would read the old query.
        renderPdkList(updateDisplayList = { transformToDisplayList(currentState().pdkList, query) })
        updateState { it.copy(query = query) }
    }

    private fun renderShowFavorites(isShowFavourites: Boolean) {
        // The flag is passed on explicitly as well, so the filter does not depend on reading it
        // back from state inside the later coroutine.
        updateState { it.copy(isShowFavouritesChecked = isShowFavourites) }
        renderPdkList(
            updateDisplayList = {
                transformToDisplayList(
                    it,
                    isShowFavouritesChecked = isShowFavourites
                )
            },
        )
    }

    private fun renderPdkList(
        updateList: (suspend (List<Pdk>) -> List<Pdk>)? = null,
        updateDisplayList: suspend (List<Pdk>) -> List<Pdk>
    ) {
        // pdkList is written before the display list is built, so updateDisplayList receives the
        // new list.
        launch(dispatcherProvider.default) {
            updateList?.let {
                val newList = it(currentState().pdkList)
                updateState { it.copy(pdkList = newList) }
            }
            val displayList = updateDisplayList(currentState().pdkList)
            updateState { it.copy(displayPdkList = displayList) }
        }
    }

    /**
     * The default arguments read state when the lambda runs inside renderPdkList, not when the
     * lambda is created.
     */
    private fun transformToDisplayList(
        list: List<Pdk>,
        query: String = currentState().query,
        isShowFavouritesChecked: Boolean = currentState().isShowFavouritesChecked
    ): List<Pdk> {
        // With query "ma" and the switch on, only entries whose name contains "ma" in any letter
        // case and that are favourites remain. An empty query keeps every name.
        return list.filterSearch(query).filterFavouritesIfNeeded(isShowFavouritesChecked)
    }

    private fun renderLoading(block: suspend () -> Unit) {
        launch {
            renderLoadingOn()
            block.invoke()
            renderLoadingOff()
        }
    }

    private fun renderLoadingOn() {
        updateState { it.copy(isLoading = true) }
    }

    private fun renderLoadingOff() {
        updateState { it.copy(isLoading = false) }
    }

    private fun renderError(throwable: Throwable) {
        setEffect { PdkContract.Effect.ShowError(throwable) }
    }

    /**
     * On success the list is sorted by parkingSpaceId. On failure an error effect is sent. If the
     * flow emits nothing, both lists are cleared.
     */
    private fun load() = renderLoading {
        fetchPdkList().flowOn(dispatcherProvider.io).firstOrNull()?.fold(
            onSuccess = {
                val list = it.sortedBy { it.parkingSpaceId }
                renderPdkList(
                    updateList = { list },
                    updateDisplayList = { transformToDisplayList(list) },
                )
            },
            onFailure = { error -> renderError(error) }
        ) ?: renderPdkList(updateList = { emptyList() }, updateDisplayList = { emptyList() })
    }

    private fun List<Pdk>.filterSearch(query: String) =
        this.filter { pdk -> pdk.name.contains(query, true) }

    private fun List<Pdk>.filterFavouritesIfNeeded(isShowFavouritesChecked: Boolean) =
        if (isShowFavouritesChecked) this.filter { it.isFavourite == true } else this

    private fun toogleFavouriteInList(parkingSpaceId: Int) {
        renderLoading {
            // The id is passed as a String. On success, the favourite flag returned by the use
            // case is written into the matching entry. If nothing is emitted, the list stays as it
            // is.
            toogleFavourite(parkingSpaceId.toString())
                .flowOn(dispatcherProvider.io)
                .firstOrNull()?.fold(
                    onSuccess = { pdk ->
                        renderPdkList(
                            updateList = { it.updateFavourite(parkingSpaceId, pdk.isFavourite) },
                            updateDisplayList = {
                                transformToDisplayList(it)
                            },
                        )
                    },
                    onFailure = { renderError(it) }
                )
        }
    }

    private fun List<Pdk>.updateFavourite(
        parkingSpaceId: Int,
        isFavourite: Boolean
    ): List<Pdk> {
        // For ids [3, 7, 9] and id 7, index 1 is replaced in a new list. An unknown id returns the
        // same list unchanged.
        val index = this.indexOfFirst { pdk -> pdk.parkingSpaceId == parkingSpaceId }
        if (index == -1) return this
        val pkd = this[index].copy(isFavourite = isFavourite)
        return toMutableList().apply {
            this[index] = pkd
        }
    }
}
