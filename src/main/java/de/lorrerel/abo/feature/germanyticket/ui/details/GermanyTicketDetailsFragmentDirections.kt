/*
 * Builds the navigation action from the details screen to termination and packs the subscription
 * data into that action's argument Bundle. The outer constructor and the action class are private,
 * so the companion factory is the only way to obtain one, and callers see it typed as
 * NavDirections. The Bundle key is the same string that the details arguments use for this value.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.lorrerel.abo.R
import de.lorrerel.abo.feature.germanyticket.core.data.model.GermanyTicketSubscriptionData
import java.io.Serializable

class GermanyTicketDetailsFragmentDirections private constructor() {
    private data class ActionNavigateToTermination(
        val germanyTicketSubscriptionData: GermanyTicketSubscriptionData
    ) : NavDirections {
        /**
         * Navigation resolves the destination through this resource id.
         */
        override val actionId: Int = R.id.action_navigate_to_termination

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java))
                        {
                    result.putParcelable("germanyTicketSubscriptionData",
                            this.germanyTicketSubscriptionData as Parcelable)
                } else
                if (Serializable::class.java.isAssignableFrom(GermanyTicketSubscriptionData::class.java))
                        {
                    result.putSerializable("germanyTicketSubscriptionData",
                            this.germanyTicketSubscriptionData as Serializable)
                } else {
                    // This throws when arguments is read, not when the action is constructed.
                    throw UnsupportedOperationException(GermanyTicketSubscriptionData::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionNavigateToTermination(germanyTicketSubscriptionData: GermanyTicketSubscriptionData):
                NavDirections = ActionNavigateToTermination(germanyTicketSubscriptionData)
    }
}
