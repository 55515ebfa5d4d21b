/*
 * Binds one termination reason to a click and forwards it to the selection callback.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination.compose

import de.lorrerel.abo.feature.germanyticket.ui.termination.viewmodel.GermanyTicketSubscriptionTerminationViewModel.SubscriptionTerminationReason

internal class TerminationReasonSelectionClickLambda(
    private val onTerminationReasonSelected: (SubscriptionTerminationReason) -> Unit,
    private val terminationReason: SubscriptionTerminationReason
) : () -> Unit {

    /**
     * The reason is fixed per instance, so each option needs its own handler.
     */
    override fun invoke() = onTerminationReasonSelected.invoke(terminationReason)
}
