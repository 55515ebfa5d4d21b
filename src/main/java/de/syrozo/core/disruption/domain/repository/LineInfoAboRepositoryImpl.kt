/*
 * Computes the status ids the user follows for line disruption pushes by fetching the user's
 * groups for the "linemalfunction" category, keeping those with push enabled and collecting the
 * status id of each line mapping in one of those groups. Both API calls run again on every
 * collection of the returned flow, and any exception from either call is replaced by an empty
 * list. abos and abosState run the same pipeline, and abosState then passes the result through
 * state().
 */
package de.syrozo.core.disruption.domain.repository

import de.torvero.common.data.State
import de.torvero.common.util.state
import de.syrozo.core.disruption.domain.webservice.DisruptionAboApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LineInfoAboRepositoryImpl @Inject constructor(
    private val api: DisruptionAboApi,
) : LineInfoAboRepository {

    @Suppress("MaxLineLength")
    override fun abos() = flow {
        emit(
            api.getUserGroups(lineMalfunction)
                .filter { it.ispushenabled }
                .map { it.id }
                .let { groupIds ->
                    api.lineMapping()
                        .filter { groupIds.contains(it.groupid) }
                        .map { it.mapping.statusid }
                },
        )
            /*
                No connection / Could not connect to api
                => treat as no line disruption
             */
    }.catch { emit(emptyList()) }

    /**
     * Same lookup and fallback as abos, with the flow handed to state().
     */
    override fun abosState() = flow {
        emit(
            api.getUserGroups(lineMalfunction)
                .filter { it.ispushenabled }
                .map { it.id }
                .let { groupIds ->
                    api.lineMapping()
                        .filter { groupIds.contains(it.groupid) }
                        .map { it.mapping.statusid }
                },
        )
        /*
            No connection / Could not connect to api
            => treat as no line disruption
         */
    }.catch { emit(emptyList()) }.state()

    companion object {
        private const val lineMalfunction = "linemalfunction"
    }
}
