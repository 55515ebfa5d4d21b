/*
 * Sets up the account contact card: tapping the wrapper shows or hides a group, the
 * customer-dialog row calls the messenger callback, and the hotline opens a phone intent.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.view.View
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AccountContactBinding
import de.torvero.common.util.startPhoneIntent

fun AccountContactBinding.init(onOpenMessenger: () -> Unit, expandContact: (Boolean) -> Unit) {
    wrapper.setOnClickListener {
        // Passes the opposite of the current visibility, so a visible group collapses and a hidden
        // one expands.
        toggleContactWrapper(
            this,
            !(toggleGroup.visibility == View.VISIBLE),
            expandContact
        )
    }
    customerDialog.setOnClickListener { onOpenMessenger() }

    hotline.setOnClickListener {
        root.context.startPhoneIntent("tel:01234567890")
    }
}

private fun toggleContactWrapper(
    binding: AccountContactBinding,
    expanded: Boolean,
    expandContact: (Boolean) -> Unit,
) = binding.run {
    // The callback hears the new state before the views change.
    expandContact(expanded)
    toggleGroup.visibility = if (expanded) View.VISIBLE else View.GONE
    chevron.setImageResource(if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down)
}
