/*
 * Builds a dialog that cannot be cancelled, around an inflated download layout with an animation.
 * show() stores the created dialog so dismiss() can close it later, while pause and play control
 * the animation through the binding.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DialogTicketDownloadBinding

class TicketLoadingDialog(
    context: Context
) : AlertDialog.Builder(context, R.style.WrapContentDialog)
{
    val binding = DialogTicketDownloadBinding.inflate(LayoutInflater.from(context))
    var dialog: Dialog? = null
        private set

    init
    {
        setView(binding.root)
        setCancelable(false)
    }

    fun pause()
    {
        binding.dialogTicketAnimation.pauseAnimation()
    }

    fun play()
    {
        binding.dialogTicketAnimation.playAnimation()
    }

    fun dismiss()
    {
        // Has no effect until show() has stored a dialog.
        dialog?.dismiss()
    }

    override fun show(): AlertDialog
    {
        return super.show().also {
            dialog = it
        }
    }
}
