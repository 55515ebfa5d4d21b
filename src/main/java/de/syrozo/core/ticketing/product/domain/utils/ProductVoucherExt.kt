/*
 * Classifies products as voucher kinds by exact, case-sensitive comparison of their id against
 * fixed identifiers, so any other id yields false.
 */
package de.syrozo.core.ticketing.product.domain.utils

import de.torvero.common.data.entity.Product

fun Product.isDeutschlandticketVoucher(): Boolean =
    id == "Deutschlandticket_Studierende"

fun Product.isTagesTicketPlusVoucher(): Boolean =
    id == "TagesTicket_Plus_B2B" || id == "TagesTicketPlus_direkt_p2"

fun Product.isSchnupperticketVoucher(): Boolean =
    id == "Schnupperticket_7_Tage_B2B" || id == "Schnupperticket_14_Tage_B2B"
