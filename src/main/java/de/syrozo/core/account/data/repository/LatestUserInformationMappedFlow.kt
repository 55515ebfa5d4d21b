/*
 * Presents a flow of State/extra-value pairs as a plain flow of user-information States by
 * collecting the source through LatestUserInformationMapCollector.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LatestUserInformationMappedFlow(
    private val source: Flow<Pair<State<UserInformation>, Any>>
) : Flow<State<UserInformation>> {
    override suspend fun collect(collector: FlowCollector<State<UserInformation>>) {
        // Each collect call collects the source anew.
        source.collect(LatestUserInformationMapCollector(collector))
    }

}
