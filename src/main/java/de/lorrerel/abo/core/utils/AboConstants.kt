/*
 * String keys shared across the abo feature: request and data keys pass results and arguments
 * between screens, and the two error strings name specific failure cases.
 */
package de.lorrerel.abo.core.utils

object AboConstants {
    val ABO_TYPE_SELECTION_REQUEST_KEY = "ABO_TYPE_SELECTION_REQUEST_KEY"
    val ABO_TYPE_SELECTION_DATA_KEY = "ABO_TYPE_SELECTION_DATA_KEY"
    val SELECTED_ABO_TYPE = "selectedAboType"
    val E_TICKET_NUMBER = "eTicketNumber"
    val VAG_CUSTOMER_NUMBER = "vagCustomerNumber"
    val DB_ABO_NUMBER = "db_abo_number"
    val CUSTOMER_NUMBER = "customerNumber"
    /**
     * Error identifiers rather than bundle keys.
     */
    val ERROR_IBAN_SUFFIX_REQUIRED = "IbanSuffixRequired"
    val ERROR_LINK_NOT_FOUND = "LinkNotFound"
    val DT_ABO_REQUEST_KEY = "dt_abo_request_key"
    val DT_ABO_RELOAD_DATA = "dt_abo_reload_data"
}
