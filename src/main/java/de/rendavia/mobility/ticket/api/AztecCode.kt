package de.rendavia.mobility.ticket.api

/**
 * The content of a ticket's Aztec barcode.
 */
sealed class AztecCode {
    /** The raw bytes to encode. */
    class Raw(val byteArray: ByteArray) : AztecCode()
}
