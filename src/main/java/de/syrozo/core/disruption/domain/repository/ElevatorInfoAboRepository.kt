/*
 * Exposes the abos as string lists, both plainly and wrapped in State.
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.State
import kotlinx.coroutines.flow.Flow

interface ElevatorInfoAboRepository {

    fun abos(): Flow<List<String>>

    fun abosState(): Flow<State<List<String>>>
}
