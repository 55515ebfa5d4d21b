/*
 * Builds the favorite-lines list for the disruption screen and publishes it as LiveData wrapped in
 * State. Each reload() pushes a signal through a flow chain that merges the line disruption state
 * with favorite line ids, and then with the abos list, into triples of line, abo flag and favorite
 * flag. Loading and error from any source pass through unchanged. A second collector replaces the
 * published state with a name-filtered copy of the last idle list whenever the repository query
 * changes.
 */
package de.syrozo.nuernbergmobil.disruption.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.util.state as flowState
import de.syrozo.core.disruption.domain.entity.LineInfo
import de.syrozo.core.disruption.domain.repository.DisruptionRepository
import de.syrozo.core.disruption.domain.repository.LineFavoriteRepository
import de.syrozo.core.disruption.domain.repository.LineInfoAboRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class LineInfoFavoriteViewModel @Inject constructor(
    private val disruptionRepository: DisruptionRepository,
    private val favoriteRepository: LineFavoriteRepository,
    private val lineInfoAboRepository: LineInfoAboRepository
) : ViewModel() {
    /**
     * Holds the last idle result of the reload chain, so the query filter always works on the full
     * loaded list rather than on an earlier filtered copy.
     */
    private val listBackup =
        MutableStateFlow<List<Triple<LineInfo, Boolean, Boolean>>>(listOf())

    /**
     * Has no replay, so nothing loads until reload() emits after the collector started in init is
     * subscribed.
     */
    private val reloadAction = MutableSharedFlow<Unit>()

    private val state =
        MutableLiveData<State<List<Triple<LineInfo, Boolean, Boolean>>>>()

    fun state(): LiveData<State<List<Triple<LineInfo, Boolean, Boolean>>>> {
        return state
    }

    init {
        viewModelScope.launch {
            reloadAction
                .flatMapConcat {
                    // flatMapConcat starts the next reload's line flow only after the previous one
                    // completes.
                    disruptionRepository.getLineDisruptionsState()
                }
                .transformLatest { lines ->
                    when (lines) {
                        is State.Idle -> emitAll(favoriteRepository.favoriteLines()
                            .flowState()
                            .map {
                                // transformLatest drops this favorites collection as soon as a
                                // newer line state arrives. An idle result pairs the lines with
                                // the favorite ids, and either may be null at this point.
                                when (it) {
                                    is State.Idle -> State.idle(
                                        lines.data to it.data?.map { abo -> abo.lineId }
                                    )

                                    is State.Loading -> State.loading()
                                    is State.Error -> State.error(it.error)
                                }
                            }
                        )

                        is State.Loading -> emitAll(flow { emit(State.loading()) })
                        is State.Error -> emitAll(flow { emit(State.error(lines.error)) })
                    }
                }
                .flatMapConcat {
                    // Null lines, abos or favorites become empty lists before filtering, so an
                    // idle result is at worst an empty list.
                    when (it) {
                        is State.Idle -> lineInfoAboRepository.abosState()
                            .map { abos ->
                                when (abos) {
                                    is State.Idle -> State.idle(
                                        filterAndPairLineList(
                                            it.data?.first ?: listOf(),
                                            abos.data ?: listOf(),
                                            it.data?.second ?: listOf()
                                        )
                                    )

                                    is State.Loading -> State.loading()

                                    is State.Error -> State.error(abos.error)
                                }
                            }

                        is State.Loading -> flow { emit(State.loading()) }

                        is State.Error -> flow { emit(State.error(it.error)) }
                    }
                }
                .collect {
                    state.value = it
                    if (it.isIdle()) {
                        // Only idle results are backed up, so searching during loading or error
                        // uses the previous list.
                        listBackup.emit(it.data ?: listOf())
                    }
                }
        }

        viewModelScope.launch {
            // Each query overrides the current state, even loading or error, with an idle filtered
            // list. For example, query "u1" matches a lineName "U1" and also "U11", because
            // contains ignores case here.
            disruptionRepository.query().collect { query ->
                state.value = State.idle(listBackup.value.filter {
                    it.first.lineName.contains(query, true)
                })
            }
        }
    }

    fun reload() {
        viewModelScope.launch {
            reloadAction.emit(Unit)
        }
    }

    fun toggleFavorite(line: LineInfo) {
        viewModelScope.launch {
            // The favorite is keyed by lineNumber as a string, the same form that
            // filterAndPairLineList compares against favList.
            favoriteRepository.toggleFavorite(line.lineNumber.toString(), line.lineName)
        }
    }

    // Keeps only favorite lines; each becomes (line, is in the given line list, is favorite).
    private fun filterAndPairLineList(
        lineList: List<LineInfo>,
        abos: List<String>,
        favList: List<String>
    ): MutableList<Triple<LineInfo, Boolean, Boolean>> {
        return lineList.filter { favList.contains(it.lineNumber.toString()) }.map {
            Triple(it, abos.contains(it.lineNumber.toString()), true)
        }.toMutableList()
    }
}
