/*
 * Declares disruption sources for lines and elevators, each as a plain list flow and a
 * State-wrapped flow, plus a search query channel.
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.State
import de.syrozo.core.disruption.domain.entity.ElevatorInfo
import de.syrozo.core.disruption.domain.entity.LineInfo
import kotlinx.coroutines.flow.Flow

interface DisruptionRepository {

    fun getLineDisruptions(): Flow<List<LineInfo>>

    fun getElevatorDisruptions(): Flow<List<ElevatorInfo>>

    fun getLineDisruptionsState(): Flow<State<List<LineInfo>>>

    fun getElevatorDisruptionsState(): Flow<State<List<ElevatorInfo>>>

    /**
     * Queries passed here reappear on query().
     */
    suspend fun search(query: String)

    fun query(): Flow<String>
}
