/*
 * Shows a purchase's payment providers as rows, followed by an entry for adding one. setData wraps
 * the providers in ViewModel entries and hands them to ListAdapter. If there are no providers, the
 * list holds only an AddOneButton. getItemViewType returns layout resource ids, and
 * onCreateViewHolder turns them back into views. The mutable isLoading flag is checked inside each
 * click listener, which suppresses both callbacks while it is set.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.common.ui.util.inflate
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ItemTicketPaymentAddBinding
import de.syrozo.nuernbergmobil.databinding.ItemTicketPaymentAddNewBinding

class PaymentPurchaseAdapter(
    private val onPaymentClicked: (PaymentProvider) -> Unit,
    private val onAddClicked: () -> Unit,
) : ListAdapter<PaymentPurchaseAdapter.ViewModel, RecyclerView.ViewHolder>(DiffCallback()) {
    sealed interface ViewModel {
        data object AddOneButton : ViewModel
        /**
         * selectedPayment is stored in every item, so a change of selection makes every item
         * unequal in areContentsTheSame and rebinds every row.
         */
        data class PaymentItem(
            val provider: PaymentProvider,
            val selectedPayment: PaymentProvider?,
        ) : ViewModel

        data object AddNewOneButton : ViewModel
    }

    /**
     * While true, clicks on the items are ignored
     */
    var isLoading: Boolean = false

    fun setData(list: List<PaymentProvider>, selectedPayment: PaymentProvider?) {
        // Example: two providers give [PaymentItem, PaymentItem, AddNewOneButton], and an empty
        // list gives only [AddOneButton].
        val modelList: List<ViewModel> = if (list.isEmpty()) {
            listOf(ViewModel.AddOneButton)
        } else {
            list.map { ViewModel.PaymentItem(it, selectedPayment) } + ViewModel.AddNewOneButton
        }

        submitList(modelList)
    }

    /**
     * Each layout id doubles as the view type, so onCreateViewHolder can inflate the id it is
     * given directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.AddOneButton -> R.layout.item_ticket_payment_add
            is ViewModel.PaymentItem -> R.layout.item_payment_method
            is ViewModel.AddNewOneButton -> R.layout.item_ticket_payment_add_new
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_ticket_payment_add -> {
                val itemView = ItemTicketPaymentAddBinding.bind(parent.inflate(viewType))
                ViewHolder(itemView)
            }
            R.layout.item_ticket_payment_add_new -> {
                val itemView = ItemTicketPaymentAddNewBinding.bind(parent.inflate(viewType))
                ViewHolder(itemView)
            }
            else -> PaymentItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ViewModel.AddOneButton, ViewModel.AddNewOneButton -> {
                // isLoading is read when the click happens, not when the row is bound, so toggling
                // it needs no rebind.
                holder.itemView.setOnClickListener {
                    if (!isLoading) {
                        onAddClicked.invoke()
                    }
                }
            }
            is ViewModel.PaymentItem -> {
                (holder as? PaymentItemViewHolder)?.render(item.provider, item.selectedPayment, true) {
                    if (!isLoading) {
                        onPaymentClicked.invoke(it)
                    }
                }
            }
        }
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean {
            // Matching payment items by provider id turns a selection change into an in-place
            // update rather than a remove and insert. The singleton buttons match only themselves.
            return if (old is ViewModel.PaymentItem && new is ViewModel.PaymentItem) {
                old.provider.id == new.provider.id
            } else {
                old == new
            }
        }

        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean {
            return old == new
        }

        /**
         * A non-null payload lets the default item animator reuse the same holder instead of
         * running a cross-fade. The full onBindViewHolder still runs, because the payload overload
         * is not overridden.
         */
        override fun getChangePayload(old: ViewModel, new: ViewModel) {
            // the payload is `Unit` instead of the default `null`
        }
    }
}
