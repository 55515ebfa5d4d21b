package de.torvero.common.data.entity

/**
 * Sealed, so a when over these extras is exhaustive without else.
 */
sealed interface InAppNavigationExtras {

    data class MasterContractData(val masterContractId: String) : InAppNavigationExtras

    data object GermanyTicketData : InAppNavigationExtras

    data class MessengerGroupTypeData(val messengerGroupType: MessengerGroupType) : InAppNavigationExtras

    /** A product to buy, for the ticket tab. */
    data class PurchaseOptionData(val purchaseOption: PurchaseOption) : InAppNavigationExtras

    /** A ticket to show, by its wallet backend and id, for the ticket tab. */
    data class TicketData(val backend: String, val ticketId: String) : InAppNavigationExtras

}
