/*
 * Signals that an earlier or later route load has begun: invoking it emits true into the view
 * model's _isEarlyOrLaterLoading flow.
 */
package de.torvero.route.ui.list.model

import de.torvero.common.data.State
import de.torvero.common.data.entity.RoutesResponse
import de.torvero.common.data.entity.SectionedRoute
import kotlinx.coroutines.flow.FlowCollector

internal class EarlyLaterLoadingStarter(
    private val model: RoutesListViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<SectionedRoute.ModalType, State<RoutesResponse>>>) {
        model._isEarlyOrLaterLoading.emit(true)
    }
}
