/*
 * Builds a non-cancelable dialog from the ticket purchase layout and keeps the AlertDialog
 * returned by show, so dismiss can close it later; calling dismiss before show does nothing
 * because dialog is still null.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DialogTicketPurchaseBinding

class TicketPurchaseDialog(context: Context) :
    AlertDialog.Builder(context, R.style.WrapContentDialog) {
    private val binding = DialogTicketPurchaseBinding.inflate(LayoutInflater.from(context))
    var dialog: Dialog? = null
        private set

    init {
        setView(binding.root)
        setCancelable(false)
    }

    override fun show(): AlertDialog {
        return super.show().also { dialog = it }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
