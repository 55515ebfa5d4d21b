/*
 * Shows the user's payment providers in a RecyclerView, or one placeholder row when there are
 * none. setData wraps each PaymentProvider in a ViewModel and submits the list. getItemViewType
 * maps each ViewModel subtype to a layout resource id, and onCreateViewHolder turns that id back
 * into a holder. onBindViewHolder then renders providers into PaymentItemViewHolder, while
 * DiffCallback lets ListAdapter work out row changes between submitted lists.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.ui.util.inflate
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AccountEmptyPaymentBinding
import de.syrozo.nuernbergmobil.ticketing.view.ui.PaymentItemViewHolder
import kotlin.Unit

class PaymentAdapter : ListAdapter<PaymentAdapter.ViewModel, RecyclerView.ViewHolder>(
    DiffCallback(),
) {

    fun setData(data: List<PaymentProvider>) {
        if (data.isEmpty()) {
            // An empty input becomes a single Empty row, so setData(emptyList()) yields a one-row
            // list showing the placeholder instead of a blank list.
            submitList(listOf(ViewModel.Empty))
        } else {
            val viewModels = data.map { payment ->
                PaymentAdapter.ViewModel.Item(payment)
            }

            submitList(viewModels)
        }
    }

    sealed interface ViewModel {

        data class Item(val paymentProvider: PaymentProvider) : ViewModel

        data object Empty : ViewModel
    }

    /**
     * Layout resource ids serve as view types, so onCreateViewHolder can inflate the id it
     * receives directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.Empty -> R.layout.account_empty_payment
            is ViewModel.Item -> R.layout.item_payment_method
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the empty layout falls to PaymentItemViewHolder, which builds
        // its own view from parent.
        return when (viewType) {
            R.layout.account_empty_payment -> {
                val binding = AccountEmptyPaymentBinding.bind(parent.inflate(viewType))
                ViewHolder(binding)
            }

            else -> PaymentItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Empty rows need no binding, and Item rows are rendered only when the holder is a
        // PaymentItemViewHolder, which the view-type mapping arranges.
        when (item) {
            is ViewModel.Empty -> Unit

            is ViewModel.Item -> {
                if (holder is PaymentItemViewHolder) {
                    holder.render(
                        provider = item.paymentProvider,
                    )
                }
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(
            oldItem: PaymentAdapter.ViewModel,
            newItem: PaymentAdapter.ViewModel,
        ): Boolean {
            // Two Empty rows always count as the same item, while two Item rows match only if
            // their providers are equal.
            return when (oldItem) {
                is ViewModel.Empty -> newItem is ViewModel.Empty

                is ViewModel.Item -> newItem is ViewModel.Item && oldItem.paymentProvider == newItem.paymentProvider
            }
        }

        override fun areContentsTheSame(
            oldItem: PaymentAdapter.ViewModel,
            newItem: PaymentAdapter.ViewModel,
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * A non-null payload marks changes as partial, so RecyclerView rebinds the existing holder
         * instead of swapping in a separate one.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any = Unit

    }

    /**
     * Wraps the placeholder binding and needs no bind logic because the empty row is static.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
