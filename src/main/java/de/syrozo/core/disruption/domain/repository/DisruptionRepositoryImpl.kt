/*
 * Fetches line and elevator disruptions from DisruptionApi as cold flows, so each collection calls
 * the API again, and relays search queries through a shared flow from search to query collectors.
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.State
import de.torvero.common.util.state
import de.syrozo.core.disruption.domain.entity.ElevatorInfo
import de.syrozo.core.disruption.domain.entity.LineInfo
import de.syrozo.core.disruption.domain.webservice.DisruptionApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DisruptionRepositoryImpl @Inject constructor(
    private val disruptionApi: DisruptionApi,
) : DisruptionRepository {

    /**
     * Without replay or buffer, a query emitted while nobody collects query() is dropped, and emit
     * suspends until current collectors take it.
     */
    private val search = MutableSharedFlow<String>()

    override fun getLineDisruptions(): Flow<List<LineInfo>> = flow {
        emit(disruptionApi.getAllDisruptions())
    }.catch {
        emit(emptyList())
    }

    override fun getElevatorDisruptions(): Flow<List<ElevatorInfo>> =
        flow {
            emit(disruptionApi.getElevatorDisruptions())
        }
            .catch {
                emit(emptyList())
            }

    /**
     * No catch here, so errors are left to state().
     */
    override fun getLineDisruptionsState() = flow { emit(disruptionApi.getAllDisruptions()) }.state()

    override fun getElevatorDisruptionsState(): Flow<State<List<ElevatorInfo>>> = flow {
        emit(disruptionApi.getElevatorDisruptions())
    }.state()

    override suspend fun search(query: String) {
        search.emit(query)
    }

    override fun query(): Flow<String> = search.asSharedFlow()
}
