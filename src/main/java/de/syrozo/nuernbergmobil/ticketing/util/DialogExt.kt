/*
 * Builds Material alert dialogs from inflated layouts and wires their buttons to caller callbacks.
 * Each button runs its callback first and then dismisses the dialog. Both functions return null
 * when the view has no context, and otherwise the dialog that is already showing.
 */
package de.syrozo.nuernbergmobil.ticketing.util

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import de.syrozo.nuernbergmobil.R

fun View.showSimilarOrderDialog(showMyTickets: () -> Unit, buy: () -> Unit): Dialog? =
    context?.let { context ->
        LayoutInflater.from(context).inflate(R.layout.similar_order_dialog, null)
    }?.let { view ->
        context?.let {
            // show() runs before the listeners are attached. The listeners capture the returned
            // dialog so that each click can dismiss it.
            MaterialAlertDialogBuilder(it).setView(view).show().also { dialog ->
                val showTicketButton: TextView = view.findViewById(R.id.showTicket)
                val buyButton: TextView = view.findViewById(R.id.buyTicket)
                val cancelButton: TextView = view.findViewById(R.id.cancel)

                showTicketButton.setOnClickListener {
                    showMyTickets()
                    dialog?.dismiss()
                }

                buyButton.setOnClickListener {
                    buy()
                    dialog?.dismiss()
                }

                // Cancel only dismisses and calls neither callback.
                cancelButton.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }
    }

/**
 * The parameter order is buy, then showMyTickets, the reverse of showSimilarOrderDialog, so named
 * arguments help avoid swapping them.
 */
fun View.showOpenOrderDialog(buy: () -> Unit, showMyTickets: () -> Unit): Dialog? = context?.let { context ->
    LayoutInflater.from(context).inflate(R.layout.open_order_dialog, null)
}?.let { view ->
    context?.let {
        MaterialAlertDialogBuilder(it).setView(view).show().also { dialog ->
            val buyButton: TextView = view.findViewById(R.id.buyTicket)
            val cancelButton: TextView = view.findViewById(R.id.cancel)

            buyButton.setOnClickListener {
                buy()
                dialog?.dismiss()
            }

            // Here cancel is not a plain dismiss: it opens the user's tickets first, then closes
            // the dialog.
            cancelButton.setOnClickListener {
                showMyTickets()
                dialog?.dismiss()
            }
        }
    }
}
