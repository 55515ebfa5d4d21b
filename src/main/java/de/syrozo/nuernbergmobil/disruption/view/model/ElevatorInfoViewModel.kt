/*
 * Loads elevator disruptions on each reload request, pairs every elevator with whether its id is
 * in the subscription list, and exposes the result as LiveData. Each loaded result goes to both
 * the visible state and a backup copy. Search queries then replace the visible state with the
 * backup list narrowed by station name. Nothing loads until reload() is called.
 */
package de.syrozo.nuernbergmobil.disruption.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.util.flatMapConcatState
import de.torvero.common.util.state
import de.syrozo.core.disruption.domain.entity.ElevatorInfo
import de.syrozo.core.disruption.domain.repository.DisruptionRepository
import de.syrozo.core.disruption.domain.repository.ElevatorInfoAboRepository
import de.syrozo.nuernbergmobil.disruption.view.ui.data.UiElevatorListInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

class ElevatorInfoViewModel @Inject constructor(
    private val disruptionRepository: DisruptionRepository,
    private val elevatorInfoAboRepository: ElevatorInfoAboRepository,
) : ViewModel() {

    private val reloadAction = MutableSharedFlow<Unit>()
    private val state = MediatorLiveData<State<List<UiElevatorListInfo.Item>>>()
    /**
     * Holds the last unfiltered result, so each query filters the full list rather than an earlier
     * filtered one.
     */
    private val backup = MediatorLiveData<State<List<UiElevatorListInfo.Item>>>()

    init {
        viewModelScope.launch {
            // Reload signals are handled one after another, and each one starts a fresh fetch of
            // elevator disruptions.
            reloadAction.flatMapConcat {
                disruptionRepository.getElevatorDisruptionsState()
            }.flatMapConcatState { elevatorsState ->
                elevatorInfoAboRepository.abos().map {
                    filterAndPairElevatorList(elevatorsState.data!!, it)
                }.state()
            }.map { r ->
                r.mapData { list -> list?.map { it.let { UiElevatorListInfo.Item(it.first, it.second) } } }
            }.collect {
                state.value = it
                backup.value = it
            }
        }

        viewModelScope.launch {
            // Narrow the last loaded list down to stations matching the search query
            disruptionRepository.query().collect {
                // The match is a case-insensitive substring test: the query "haupt" keeps the
                // station "Hauptbahnhof". Before any load, data is null, so the state becomes idle
                // with null.
                val filteredItems = backup.value?.data?.filter { e -> e.info.station.contains(it, true) }
                state.value = State.idle(filteredItems)
            }
        }
    }

    fun state(): LiveData<State<List<UiElevatorListInfo.Item>>> = state

    fun reload() {
        viewModelScope.launch {
            // The shared flow has no replay, so a signal emitted while no collector is subscribed
            // is dropped.
            reloadAction.emit(Unit)
        }
    }

    private fun filterAndPairElevatorList(
        elevators: List<ElevatorInfo>,
        abos: List<String>
    ): List<Pair<ElevatorInfo, Boolean>> {
        // Ids are compared as text, so id 12 counts as subscribed when abos holds "12".
        return elevators.map { Pair(it, abos.contains(it.id.toString())) }
    }
}
