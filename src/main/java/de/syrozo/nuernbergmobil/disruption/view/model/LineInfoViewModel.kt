/*
 * Keeps the line-info screen state: it loads line disruptions, marks each line with whether it has
 * an abo and whether it is a favourite, and publishes the result as LiveData. A reload starts the
 * main pipeline, which chains the disruption, favourites and abo flows and packs each line into a
 * Triple of (LineInfo, abo flag, favourite flag). The last idle result is kept in listBackup,
 * which the search query, the favourites switch and the new-abo check all read. Three coroutines
 * started in init write to the same state LiveData.
 */
package de.syrozo.nuernbergmobil.disruption.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.util.DispatcherProvider
import de.torvero.common.util.flatMapConcatState
import de.torvero.common.util.flatMapLatestState
import de.torvero.common.util.state
import de.syrozo.core.disruption.domain.entity.LineInfo
import de.syrozo.core.disruption.domain.repository.DisruptionRepository
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepository
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepository
import de.syrozo.core.disruption.usecases.GetLineInfoSwitchState
import de.syrozo.core.disruption.usecases.SaveLineInfoSwitchState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LineInfoViewModel @Inject constructor(
    private val disruptionRepository: DisruptionRepository,
    private val favoriteRepository: LineFavoriteRepository,
    private val lineInfoAboRepository: LineInfoAboRepository,
    private val saveLineInfoSwitchState: SaveLineInfoSwitchState,
    private val getLineInfoSwitchState: GetLineInfoSwitchState,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Holds the last idle list with its flags, filtered by neither favourites nor query, so
     * filters can be applied again without reloading.
     */
    private val listBackup = MutableStateFlow(listOf<Triple<LineInfo, Boolean, Boolean>>())
    /**
     * Nothing is loaded until reload() emits here; with no replay, an emit made before the
     * collector subscribes is lost.
     */
    private val reloadAction = MutableSharedFlow<Unit>()

    private val state = MutableLiveData<State<LineInfoState>>()

    fun state(): LiveData<State<LineInfoState>> = state

    init {
        viewModelScope.launch {
            reloadAction.flatMapConcat {
                disruptionRepository.getLineDisruptionsState()
            }
                .flatMapLatestState { lineList ->
                    favoriteRepository.favoriteLines().map {
                        lineList.data to it
                    }.state()
                }
                .flatMapConcatState { pair ->
                    lineInfoAboRepository
                        .abos()
                        .map {
                            // Missing line data or favourites become empty lists, so a loading or
                            // error state still yields a list, which may be empty.
                            filterAndPairLineList(
                                pair.data?.first ?: listOf(),
                                it,
                                pair.data?.second?.map { fav -> fav.lineId } ?: listOf()
                            )
                        }
                        .state()
                }
                .map { state ->
                    state to state.data.hasNewItems(listBackup.value)
                }
                .flowOn(Dispatchers.Default)
                .collect {
                    // The switch value is read from the current state, so a reload keeps the
                    // user's favourites setting; it falls back to false before any state exists.
                    state.value = it.first.mapData { list ->
                        LineInfoState(
                            displayList = (list?.toFavoriteListIfNeeded(state.value?.data?.isShowFavouritesChecked)
                                ?: listOf()),
                            hasNewListItems = it.second,
                            isShowFavouritesChecked = state.value?.data?.isShowFavouritesChecked
                                ?: false
                        )
                    }

                    // Only idle results replace the backup, so loading or error emissions don't
                    // wipe the last good list that hasNewItems compares against.
                    if (it.first.isIdle()) {
                        listBackup.value = it.first.data ?: listOf()
                    }
                }
        }

        viewModelScope.launch {
            // The query filters listBackup rather than the shown list, so widening the query
            // brings lines back; for example, the query "bus" matches a lineName "Bus 36". Nothing
            // happens while state is still null.
            disruptionRepository.query()
                .collect { query ->
                    state.value = state.value?.mapData {
                        it?.copy(
                            displayList = listBackup.value
                                .toFavoriteListIfNeeded(it.isShowFavouritesChecked)
                                .filter {
                                    it.first.lineName.contains(
                                        query,
                                        ignoreCase = true
                                    )
                                }
                        )
                    }
                }
        }

        viewModelScope.launch {
            // If the stored switch flow ends without a value, the coroutine stops and state is
            // left as it is.
            val isShowFavouritesChecked = getLineInfoSwitchState().flowOn(
                dispatcherProvider.io
            ).firstOrNull() ?: return@launch

            // When no state exists yet, an idle state is built from the backup, which is empty
            // until the first idle load.
            state.value = state.value?.mapData {
                it?.copy(
                    isShowFavouritesChecked = isShowFavouritesChecked
                )
            } ?: State.idle(LineInfoState(
                displayList = listBackup.value.toFavoriteListIfNeeded(isShowFavouritesChecked),
                hasNewListItems = false,
                isShowFavouritesChecked = isShowFavouritesChecked
            ))
        }
    }

    fun reload() {
        viewModelScope.launch {
            reloadAction.emit(Unit)
        }
    }

    /**
     * The line number is passed as a string, matching the fav.lineId strings compared in
     * filterAndPairLineList; the list is rebuilt only if favoriteLines() emits again.
     */
    fun toggleFavorite(line: LineInfo) {
        viewModelScope.launch {
            favoriteRepository.toggleFavorite(
                line.lineNumber.toString(), line.lineName
            )
        }
    }

    /**
     * The value is saved first, and then displayList is rebuilt from the full backup, so only the
     * favourites filter applies to it, not the search query.
     */
    fun toggleFavouriteSwitch(checked: Boolean) {
        viewModelScope.launch {
            saveLineInfoSwitchState(checked)
            state.value = state.value?.mapData {
                it?.copy(
                    displayList = listBackup.value.toFavoriteListIfNeeded(checked),
                    isShowFavouritesChecked = checked
                )
            }
        }
    }

    /**
     * Abos and favourites are matched against lineNumber as a string; for example, lineNumber 7
     * with abos ["7"] and favs [] gives Triple(line, true, false).
     */
    private fun filterAndPairLineList(
        lineList: List<LineInfo>,
        abos: List<String>,
        favs: List<String>
    ): List<Triple<LineInfo, Boolean, Boolean>> {
        return lineList.map {
            Triple(
                it,
                abos.contains(it.lineNumber.toString()),
                favs.contains(it.lineNumber.toString())
            )
        }
    }

    /**
     * A null switch value counts as unchecked and returns the list unchanged.
     */
    private fun List<Triple<LineInfo, Boolean, Boolean>>.toFavoriteListIfNeeded(
        isShowFavouritesChecked: Boolean?
    ): List<Triple<LineInfo, Boolean, Boolean>> {
        return if (isShowFavouritesChecked == true) {
            this.filter { it.third }
        } else {
            this
        }
    }

    /**
     * displayList holds the Triples after the favourites filter and possibly the query filter.
     */
    data class LineInfoState(
        val displayList: List<Triple<LineInfo, Boolean, Boolean>> = emptyList(),
        val hasNewListItems: Boolean = false,
        val isShowFavouritesChecked: Boolean = false
    )

    // True if a line that had no abo in prevList has one now
    private fun List<Triple<LineInfo, Boolean, Boolean>>?.hasNewItems(prevList: List<Triple<LineInfo, Boolean, Boolean>>?): Boolean {
        /**
         * An empty previous list, as on the first load, never reports new items.
         */
        if (this == null || prevList == null) return false
        if (this.isEmpty() || prevList.isEmpty()) return false

        this.forEach { triple ->
            prevList.forEach { prevTriple ->
                if (triple.first.lineNumber == prevTriple.first.lineNumber
                    && triple.second && !prevTriple.second
                ) {
                    return true
                }
            }
        }
        return false
    }
}
