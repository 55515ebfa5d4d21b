/*
 * Builds a voucher-entry dialog on top of AlertDialog.Builder: the text typed into one field goes
 * to the submit callback from a button or from the keyboard's send action. isTicketingButton
 * decides which of the two buttons is visible and the tint of the field's leading icon. The
 * binding is inflated once per builder and reused by every dialog it creates, so show() first
 * detaches the root from any earlier parent. Dismissing the dialog clears the entered text.
 */
package de.syrozo.nuernbergmobil.core.view.ui

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import de.torvero.common.ui.util.hideKeyboard
import de.torvero.common.ui.util.openKeyboard
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DialogRedeemVoucherBinding

/**
 * Dialog for a ticketing and nextbike voucher.
 *
 * */
class VoucherDialog(context: Context, submit: (String) -> Unit, isTicketingButton: Boolean) : AlertDialog.Builder(context) {

    /**
     * Created once per builder instance, so each dialog built from this builder shows this same
     * view tree and text field.
     */
    private val binding = DialogRedeemVoucherBinding.inflate(LayoutInflater.from(context))

    init {
        binding.ticketingButton.setOnClickListener {
            // Text made only of spaces is skipped here, while the keyboard send action below only
            // rejects empty text.
            if (!binding.voucher.text.isNullOrBlank()) submit(binding.voucher.text.toString())
        }
        binding.nextBikeButton.setOnClickListener {
            if (!binding.voucher.text.isNullOrBlank()) submit(binding.voucher.text.toString())
        }
        val voucherDrawable = ContextCompat.getDrawable(context, R.drawable.ic_voucher)?.apply {
            // Bounds must be set by hand because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, does not set them.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            setTint(context.getColor(if (isTicketingButton) R.color.blue else R.color.colorAccent))
        }
        binding.ticketingButton.visibility = if (isTicketingButton) View.VISIBLE else View.INVISIBLE
        // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
        binding.nextBikeButton.visibility = if (isTicketingButton) View.INVISIBLE else View.VISIBLE
        setTitle(R.string.redeem_voucher)
        setView(binding.root)
        setOnDismissListener {
            binding.voucher.text?.clear()
        }
        binding.voucher.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Enabling depends on emptiness, not blankness, so a field of spaces enables
                    // the button even though its click does nothing.
                    binding.ticketingButton.isEnabled = !(s == null || s.isEmpty())
                    binding.nextBikeButton.isEnabled = !(s == null || s.isEmpty())
                }
            })
            setImeActionLabel(context.getString(R.string.submit), R.id.send)
            // Set an EditorActionListener to perform actions when a user submits.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (binding.voucher.text.toString().isNotEmpty()) {

                        /**Hides the Softkeyboard*/
                        binding.root.hideKeyboard()

                        submit(binding.voucher.text.toString())
                    }
                    // Returning true consumes the send action even when the text is empty, so no
                    // default keyboard handling follows.
                    true
                } else false
            }
            setCompoundDrawables(voucherDrawable, null, null, null)
        }
    }

    /**
     * Shows the built AlertDialog and additionally clears the flags that keep the window from
     * taking focus and input, sets their soft input mode since dialogs disable it by default and request their focus.
     */
    override fun show(): AlertDialog = with(binding) {

        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        // create() is used instead of super.show() so the show listener can be attached before the
        // dialog becomes visible.
        val dialog = super.create()

        dialog.setOnShowListener {
            dialog.window?.apply {
                clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
            // Explicitly request focus on the AlertDialog upon displaying it
            // and open the Keyboard [SOFT_INPUT_STATE_ALWAYS_VISIBLE]
            binding.voucher.requestFocus()
            binding.voucher.openKeyboard()

        }
        dialog.show()
        dialog
    }
}
