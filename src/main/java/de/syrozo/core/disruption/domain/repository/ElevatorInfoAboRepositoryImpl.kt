/*
 * Turns the user's push-enabled lift-malfunction groups into the SAP ids of their mapped lifts,
 * using two API calls in sequence. abos() and abosState() compute the same list. abos() replaces
 * any failure with an empty list. abosState() rethrows the failure and wraps the result with
 * state(). Each collection repeats both calls, because the flows are cold.
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.State
import de.torvero.common.util.state
import de.syrozo.core.disruption.domain.webservice.DisruptionAboApi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ElevatorInfoAboRepositoryImpl @Inject constructor(
    private val api: DisruptionAboApi
) : ElevatorInfoAboRepository {

    override fun abos(): Flow<List<String>> {
        return flow {
            val userGroups = api.getUserGroups(
                type = liftMalfunction
            )
            // Comparing with == true also drops groups whose flag is null.
            val idList = userGroups.filter { it.ispushenabled == true }.map { it.id }
            val liftMapping = api.liftMapping()
            val sapIdList = liftMapping.filter { idList.contains(it.groupid) }.map { it.sapid }
            emit(sapIdList)
        }.catch {
            emit(emptyList())
        }
    }

    override fun abosState(): Flow<State<List<String>>> {
        return flow {
            val userGroups = api.getUserGroups(
                type = liftMalfunction
            )
            val idList = userGroups.filter { it.ispushenabled == true }.map { it.id }
            val liftMapping = api.liftMapping()
            val sapIdList = liftMapping.filter { idList.contains(it.groupid) }.map { it.sapid }
            emit(sapIdList)
        }.catch {
            // Rethrowing instead of emitting keeps the error flowing downstream to the state()
            // wrapper.
            throw it
        }.state()
    }

    companion object {
        private const val liftMalfunction = "liftmalfunction"
    }
}
