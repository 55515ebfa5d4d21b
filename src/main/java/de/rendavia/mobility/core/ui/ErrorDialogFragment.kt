/*
 * Shows a parcelled dialog error and reports how it was closed. The error is read from the
 * fragment arguments under EXTRA_HANDLE_RESULT each time it is needed, so it survives fragment
 * recreation. onDismiss then posts a fragment result to the parent fragment manager, where a
 * listener registered under the same key receives it.
 */
package de.rendavia.mobility.core.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import de.rendavia.mobility.core.exceptionhandling.HandleResult

/**
 * Shows a [HandleResult.DialogError]. Closing it sends the fragment result under the request key
 * given in the arguments, carrying the error's [RecoverAction].
 */
class ErrorDialogFragment : DialogFragment() {

    /**
     * Throws if the arguments lack the error, so the fragment must be created with
     * EXTRA_HANDLE_RESULT set.
     */
    private val handleResult: HandleResult.DialogError
        get() = BundleCompat.getParcelable(requireArguments(), EXTRA_HANDLE_RESULT, HandleResult.DialogError::class.java)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val error = handleResult
        // OK has no listener of its own; pressing it closes the dialog, and the result is then
        // sent from onDismiss.
        return AlertDialog.Builder(requireContext())
            .setTitle(error.titleText)
            .setMessage(error.descriptionText)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a request key in the arguments, no result is sent and the dialog simply closes.
        val requestKey = requireArguments().getString(KEY_REQUEST_KEY) ?: return
        // A missing recover action is reported as DISMISS, so listeners always receive a value.
        parentFragmentManager.setFragmentResult(
            requestKey,
            bundleOf(KEY_RECOVER_ACTION to (handleResult.recoverAction ?: RecoverAction.DISMISS)),
        )
    }

    companion object {
        const val EXTRA_HANDLE_RESULT = "de.rendavia.mobility.core.ui.HANDLE_RESULT"
        private const val KEY_REQUEST_KEY = "de.rendavia.mobility.core.ui.REQUEST_KEY"
    }
}
