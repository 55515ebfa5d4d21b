/*
 * Shows the cannot-download-ticket text through showMessage, passing ok on. Returns null when the
 * view has no context.
 */
package de.syrozo.nuernbergmobil.ticketing.util

import android.app.Dialog
import android.view.View

import de.torvero.common.error.ui.showMessage
import de.syrozo.nuernbergmobil.R

fun View.showTicketDownloadError(ok:() -> Unit): Dialog? = context?.getString(R.string.cannot_download_ticket)?.let{
    showMessage(it, ok)
}
