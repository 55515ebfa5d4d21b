/*
 * Holds one string constant shared by the ticketing code.
 */
package de.syrozo.core.ticketing.utils

class Constants {

    companion object {
        const val TEMP_IMMEDIATE_TICKET = "SHOP"
    }
}
