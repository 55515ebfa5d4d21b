/*
 * Formats IBAN-like strings by inserting a space after each group of four word characters or
 * asterisks and trimming the trailing space, removes those spaces again, and masks the middle.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util

internal fun String.formatIban(): String {
  return Regex("([\\w*]{4})").replace(this, "$1 ").trim()
}

internal fun String.unformatIban(): String {
  return this.replace(" ", "")
}

internal fun String.maskIban(): String {
  val stripped = this.unformatIban()
  // For a 22-character IBAN, the first four and last four characters stay visible, the middle 14
  // become asterisks and the result is regrouped in fours.
  if (stripped.length <= 8) return this

  val maskString = "*".repeat(stripped.length - 8)
  return (stripped.substring(0, 4) + maskString + stripped.substring(stripped.length - 4))
    .formatIban()
}
