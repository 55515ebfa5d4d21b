/*
 * Customer name and birth date that Gson reads from lowercase JSON keys; it is parcelable, and
 * each field may be null.
 */
package de.lorrerel.abo.feature.germanyticket.core.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soywiz.klock.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class GermanyTicketCustomer(
  @SerializedName("firstname")
  val firstName: String? = null,
  @SerializedName("lastname")
  val lastName: String? = null,
  @SerializedName("birthdate")
  val birthDate: Date? = null
): Parcelable
