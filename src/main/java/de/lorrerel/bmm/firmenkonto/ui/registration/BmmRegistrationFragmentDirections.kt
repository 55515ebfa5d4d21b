/*
 * Builds NavDirections for the two actions that leave the registration screen. One goes to request
 * status with an optional BmmUserResponse, and the other goes to detailed information with a
 * required BmmVerificationField. Callers use the companion factories, which return private data
 * classes. On every read, each arguments getter packs its value into a fresh Bundle keyed by the
 * argument name.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.lorrerel.bmm.R
import de.lorrerel.bmm.network.model.backend.BmmUserResponse
import de.lorrerel.bmm.network.model.backend.BmmVerificationField
import java.io.Serializable

/**
 * Never instantiated; only the companion functions are used.
 */
class BmmRegistrationFragmentDirections private constructor() {
  private data class ActionFromRegistrationToRequestStatus(
    val bmmUserResponse: BmmUserResponse? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_registration_to_request_status

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The nullable casts let a null response be written under the key. If BmmUserResponse
        // implements neither interface, the Bundle is returned without the key and nothing is
        // thrown, unlike the detailed-info action.
        if (Parcelable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
          result.putParcelable("bmmUserResponse", this.bmmUserResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BmmUserResponse::class.java)) {
          result.putSerializable("bmmUserResponse", this.bmmUserResponse as Serializable?)
        }
        return result
      }
  }

  private data class ActionFromRegistrationToDetailedInfo(
    val bmmVerificationField: BmmVerificationField
  ) : NavDirections {
    override val actionId: Int = R.id.action_from_registration_to_detailed_info

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
          // This key must match the one BmmDetailedInformationFragmentArgs.fromBundle requires, so
          // the two have to change together.
          result.putParcelable("bmmVerificationField", this.bmmVerificationField as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BmmVerificationField::class.java)) {
          result.putSerializable("bmmVerificationField", this.bmmVerificationField as
              Serializable)
        } else {
          throw UnsupportedOperationException(BmmVerificationField::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionFromRegistrationToRequestStatus(bmmUserResponse: BmmUserResponse? = null):
        NavDirections = ActionFromRegistrationToRequestStatus(bmmUserResponse)

    fun actionFromRegistrationToDetailedInfo(bmmVerificationField: BmmVerificationField):
        NavDirections = ActionFromRegistrationToDetailedInfo(bmmVerificationField)
  }
}
