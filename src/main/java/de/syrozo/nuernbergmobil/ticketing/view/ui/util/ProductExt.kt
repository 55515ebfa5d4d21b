/*
 * Derives display details for a Product. It picks an icon by matching substrings of the id, takes
 * title and subtitle from the label, maps the category to a TicketInfo, and classifies semester
 * and cash tariff tickets.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui.util

import androidx.annotation.DrawableRes
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.Validity
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.ticketing.view.ui.TicketInfo

@DrawableRes
fun Product.getIcon(): Int? {
  // The tests run in order and the first match wins. So "Solo31_direkt" gets the tariff icon
  // before the broader "Solo" test, and an id containing both "Plus" and "Solo" gets the day-plus
  // icon. An id matching none gives null.
  return if (this.id.contains("365_direkt")
    || this.id.contains("Anschluss")
    || this.id.contains("Monat")
    || this.id.contains("Solo31_direkt")
    || this.id.contains("Wochen")) {
    R.drawable.ic_ticketing_tarif
  }
  else if (this.id.contains("Plus")) {
    R.drawable.ic_ticket_placeholder_day_plus
  }
  else if (this.id.contains("Solo")) {
    R.drawable.ic_ticket_placeholder_day_solo
  }
  else if (this.id.contains("Erw")) {
    R.drawable.ic_ticket_placeholder_ride_adult
  }
  else if (this.id.contains("Kind")) {
    R.drawable.ic_ticket_placeholder_ride_child
  }
  else {
    null
  }
}

/**
 * Splits at the first space: "Tages Ticket Plus" gives title "Tages" and subtitle "Ticket Plus". A
 * label without a space gives the whole label from both.
 */
fun Product.title(): String {
  return this.label
    .substringBefore(" ")
}

fun Product.subtitle(): String {
  return this.label
    .substringAfter(" ")
}

/**
 * Every category other than SINGLE, DAY and DEUTSCHLAND_TICKET maps to WeekUse.
 */
val Product.ProductType.productInfo: TicketInfo
  get() = when (this) {
    Product.ProductType.SINGLE ->
      TicketInfo.OneUse
    Product.ProductType.DAY ->
      TicketInfo.DayUse
    Product.ProductType.DEUTSCHLAND_TICKET ->
      TicketInfo.GermanyUse
    else ->
      TicketInfo.WeekUse
  }

fun Product.isSemesterTicket(): Boolean {
  // A product without dateParam never counts as a semester ticket.
  return this.dateParam?.validity == Validity.SEMESTER
}

fun Product.isCashTariffTicket(): Boolean {
  return this.category == Product.ProductType.SINGLE
    || this.category == Product.ProductType.DAY
}

fun Product.isSemesterBasicTicket(): Boolean {
  return this.id == "SemesterticketBasis_direkt"
}
