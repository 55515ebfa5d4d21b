/*
 * Binds one payment method row of a RecyclerView to a PaymentProvider. The holder inflates its own
 * ItemPaymentMethodBinding from the parent unless a binding is passed in. render sets the enabled
 * state and hides the delete button. It shows the radio image only when showSelection is true and
 * wires a tap on the whole row to onClick. Company budget providers use a fixed icon and title
 * from PaymentType, while all other providers take their icon from registeredType and their text
 * from holder and label.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.PaymentType
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemPaymentMethodBinding
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.drawable
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.title

class PaymentItemViewHolder(
    parent: ViewGroup,
    private val binding: ItemPaymentMethodBinding = ItemPaymentMethodBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun render(
        provider: PaymentProvider,
        selectedPayment: PaymentProvider? = null,
        showSelection: Boolean = false,
        isEnabled: Boolean = true,
        onClick: (PaymentProvider) -> Unit = {}
    ) {
        binding.root.isEnabled = isEnabled
        binding.delete.visibility = View.GONE
        binding.selected.visibility = when (showSelection) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // The checked image depends on equality with selectedPayment. With the default null, every
        // row shows as unchecked.
        binding.selected.setImageResource(
            when (provider == selectedPayment) {
                true -> R.drawable.radiobutton_selected
                else -> R.drawable.radiobutton_normal
            }
        )
        // The radio image does not take clicks itself, so a tap on it is handled by the row's
        // click listener.
        binding.selected.isClickable = false
        when (provider.type) {
            PaymentType.companybudget -> {
                binding.icon.setImageResource(PaymentType.companybudget.drawable())
                binding.title.run {
                    text = resources.getString(PaymentType.companybudget.title())
                }
                // Company budget rows show only a title, so the subtitle is hidden.
                binding.subtitle.visibility = View.GONE
            }
            else -> {
                // Without a registeredType the icon is cleared, so a recycled holder never keeps
                // the previous row's icon.
                provider.registeredType?.let { registered ->
                    binding.icon.setImageResource(registered.drawable())
                } ?: binding.icon.setImageDrawable(null)
                binding.title.run {
                    // If holder is null or blank, the title falls back to label. For example, a
                    // holder of "  " gives title = label with the subtitle hidden, while a
                    // non-blank holder is shown as the title with label as the subtitle, so label
                    // never appears twice.
                    text = provider.holder.orEmpty().let { holder ->
                        when (holder.isBlank()) {
                            true -> provider.label
                            else -> holder
                        }
                    }
                }
                binding.subtitle.visibility = when (provider.holder.isNullOrBlank()) {
                    false -> View.VISIBLE
                    true -> View.GONE
                }
                binding.subtitle.text = provider.label
            }
        }
        // The listener is replaced on every render, so a tap always reports the provider most
        // recently bound to this holder.
        binding.root.setOnClickListener { onClick(provider) }
    }
}
