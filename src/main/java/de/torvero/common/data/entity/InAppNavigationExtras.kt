package de.torvero.common.data.entity

/**
 * Sealed, so a when over these extras is exhaustive without else.
 */
sealed interface InAppNavigationExtras {

    data class MasterContractData(val masterContractId: String) : InAppNavigationExtras

    data object GermanyTicketData : InAppNavigationExtras

    data class MessengerGroupTypeData(val messengerGroupType: MessengerGroupType) : InAppNavigationExtras

}
