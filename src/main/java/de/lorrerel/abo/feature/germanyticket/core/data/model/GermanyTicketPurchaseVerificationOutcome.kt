/*
 * Result of a purchase check; Gson maps the JSON strings "allowed" and "denied" onto its two
 * constants.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class GermanyTicketPurchaseVerificationOutcome: Parcelable {
  @SerializedName("allowed")
  Allowed,
  @SerializedName("denied")
  Denied
}
