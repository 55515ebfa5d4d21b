/*
 * Describes the navigation action from the termination screen to the confirmation screen, with the
 * subscription data as its only argument. Callers use the companion factory to get a
 * NavDirections, and the navigation controller reads its actionId and its arguments Bundle. The
 * Bundle uses the same key and the same Parcelable-then-Serializable order as the termination
 * screen's argument class.
 */
package de.lorrerel.abo.feature.germanyticket.ui.termination

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factory is the only entry point.
 */
class GermanyTicketSubscriptionTerminationFragmentDirections private constructor() {
  private data class ActionNavigateToConfirmationScreen(
    val germanyTicketSubscriptionData: GermanyTicketSubscriptionData
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigate_to_confirmation_screen

    /**
     * The Bundle is rebuilt each time this property is read, so every access returns a new object.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)) {
          result.putParcelable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java)
            ) {
          result.putSerializable("germanyTicketSubscriptionData",
              this.germanyTicketSubscriptionData as Serializable)
        } else {
          throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the private action class exposed only through the NavDirections type.
     */
    fun actionNavigateToConfirmationScreen(germanyTicketSubscriptionData: GermanyTicketSubscriptionData):
        NavDirections = ActionNavigateToConfirmationScreen(germanyTicketSubscriptionData)
  }
}
