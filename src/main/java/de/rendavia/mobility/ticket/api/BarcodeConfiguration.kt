package de.rendavia.mobility.ticket.api

/**
 * How a ticket's barcode is shown.
 */
sealed class BarcodeConfiguration {
    /** The barcode is the one the ticket template carries. */
    data object Static : BarcodeConfiguration()

    /**
     * The barcode is secured by the provider of [providerKey], starting from [initialAztec]; with
     * [fallbackAztecEnabled], the initial code is shown while the secured one is unavailable.
     */
    class Dynamic(
        val initialAztec: AztecCode.Raw,
        val providerKey: TicketSecurityProviderKey,
        val fallbackAztecEnabled: Boolean,
    ) : BarcodeConfiguration()
}

/**
 * The provider that secures a dynamic barcode.
 */
sealed class TicketSecurityProviderKey {
    /** The provider of the given organization. */
    data class MobilePlus(val organizationId: Int) : TicketSecurityProviderKey()

    /** No provider: the initial code is shown. */
    data object Nop : TicketSecurityProviderKey()
}
