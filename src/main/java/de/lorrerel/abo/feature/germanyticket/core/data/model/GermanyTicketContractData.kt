/*
 * Holds one ticket contract that Gson fills from lowercase JSON keys, and is parcelable so it can
 * pass between Android components. Its validity strings are turned into Dates by the shared
 * companion formatter, or reordered as text for display.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date

@Parcelize
data class GermanyTicketContractData(
  @SerializedName("cardnumber")
  val cardNumber: String? = null,
  @SerializedName("contractnumber")
  val contractNumber: String? = null,
  @SerializedName("customernumber")
  val customerNumber: String? = null,
  @SerializedName("displayname")
  val displayName: String? = null,
  @SerializedName("iban")
  val iban: String? = null,
  @SerializedName("productid")
  val productId: String? = null,
  @SerializedName("productname")
  val productName: String? = null,
  @SerializedName("validfrom")
  val validFrom: String? = null,
  @SerializedName("validto")
  val validTo: String? = null
): Parcelable {

  /**
   * Parses again on every access. A string whose start does not match yyyy-MM-dd makes parse throw
   * ParseException.
   */
  val validFromDate: Date?
    get() = validFrom?.let {
      parserFormat.parse(it)
    }

  val validToDate: Date?
    get() = validTo?.let {
      parserFormat.parse(it)
    }

  // Turns "yyyy-MM-dd" into "dd.MM.yyyy" for display
  fun validFrom(): String {
    return if (validFrom != null) validFrom.split("-").asReversed().joinToString(".")
    else "-"
  }

  fun validTo(): String {
    // Uses the same reversal as validFrom(), so "2024-12-31" becomes "31.12.2024"; null gives "-".
    return if (validTo != null) validTo.split("-").asReversed().joinToString(".")
    else "-"
  }

  /**
   * Only validTo is checked here, so a null validFrom still gives "- - 31.12.2024".
   */
  fun validSpan(): String {
    return if (validTo != null) {
      "${this.validFrom()} - ${this.validTo()}"
    } else {
      "-"
    }
  }

  companion object {
    val parserFormat = SimpleDateFormat("yyyy-MM-dd")
  }
}
