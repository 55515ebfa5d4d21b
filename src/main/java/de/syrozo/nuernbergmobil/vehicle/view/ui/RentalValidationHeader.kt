/*
 * Header view that picks one call to action from the user's login, profile and payment state. One
 * callback serves all four action buttons and a separate one serves the payment retry button;
 * setValidation only switches visibility and the scan label.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.RentalValidationHeaderBinding

class RentalValidationHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RentalValidationHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * All four buttons share one callback, so the caller must work out which step applies from its
     * own state; calling again replaces every listener.
     */
    fun setAction(action: () -> Unit) {
        binding.scan.setOnClickListener { action() }
        binding.login.setOnClickListener { action() }
        binding.addPayment.addPaymentBtn.root.setOnClickListener { action() }
        binding.completeProfile.completeProfileBtn.setOnClickListener { action() }
    }

    fun retryPayment(action: () -> Unit) {
        binding.paymentError.retry.setOnClickListener { action() }
    }

    fun setValidation(
        isLoggedIn: Boolean,
        isMissingData: Boolean,
        isMissingPayment: Boolean,
        errorPayment: Boolean,
        isBike: Boolean,
        isIntermodal: Boolean = false
    ) {
        // Add payment needs login plus missing payment and yields to missing data; e.g. logged in,
        // profile complete, no payment shows only this button.
        binding.addPayment.root.isVisible = isLoggedIn && isMissingPayment && !isMissingData
        // Scan appears only when nothing is missing and no payment error is set.
        binding.scan.isVisible = isLoggedIn && !isMissingPayment && !errorPayment && !isMissingData
        binding.login.isVisible = !isLoggedIn
        binding.completeProfile.root.isVisible = isLoggedIn && isMissingData
        // The payment error row ignores login, so it can show beside the login or add payment
        // buttons.
        binding.paymentError.root.isVisible = errorPayment

        // The intermodal label wins over isBike, whatever the vehicle type.
        binding.scan.text = if (isIntermodal) {
            context.getString(R.string.next_bike_rent)
        } else {
            context.getString(if (isBike) R.string.action_bike_scan else R.string.action_voi_scan)
        }
    }
}
