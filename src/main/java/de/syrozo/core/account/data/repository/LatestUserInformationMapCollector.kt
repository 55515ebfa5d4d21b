/*
 * Unpacks pairs whose first element is a user-information State, forwarding only that State
 * downstream unchanged and dropping the second element, one emission per pair.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.data.State
import de.syrozo.core.account.data.entity.UserInformation

import kotlinx.coroutines.flow.FlowCollector

public class LatestUserInformationMapCollector(
    private val downstream: FlowCollector<State<UserInformation>>
) : FlowCollector<Pair<State<UserInformation>, Any>> {
    override suspend fun emit(value: Pair<State<UserInformation>, Any>) {
        downstream.emit(value.first)
    }
}
