/*
 * Shows a loading layout while its view model resolves a line number to a channel, then either
 * opens that channel's push settings or passes an error text to a caller-supplied listener, and
 * closes in both cases. The show function builds the dialog, stores the line number and listener
 * through init, and shows it. onViewCreated then subscribes to the error stream and, after that,
 * to the lookup result. The errorReported flag links the two observers, so that a failure already
 * reported is not followed by a second, generic not-found message.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import de.lorrerel.shared.ui.ViewBindingDialogFragment
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.MessengerDeepLinks
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.DialogLoadingBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.util.extensions.getErrorMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class LineMalfunctionPushSettingsDialog :
    ViewBindingDialogFragment<DialogLoadingBinding>(),
    MessengerKoinComponent {

    private val viewModel by viewModel<LineMalfunctionPushSettingsDialogViewModel>()

    /**
     * These plain fields are set only by init and are not kept in fragment arguments, so an
     * instance created without show keeps an empty line number and a no-op listener.
     */
    private var lineNumber: String = ""

    private var errorListener: (String) -> Unit = {}
    /**
     * The error observer sets this flag, and the result observer reads it to decide whether a null
     * result still needs the line_not_found message.
     */
    private var errorReported = false

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater, container, false)
    }

    /**
     * Returns the same instance so that show can chain the call straight into the fragment's own
     * show.
     */
    private fun init(lineNumber: String, errorListener: (String) -> Unit): LineMalfunctionPushSettingsDialog {
        this.lineNumber = lineNumber
        this.errorListener = errorListener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed before the result so a failure reaches the listener first; the failed lookup
        // then also emits null, which then only dismisses.
        viewModel.errorStream().observe(viewLifecycleOwner) {
            errorReported = true
            errorListener(getErrorMessage(it))
        }
        viewModel.getChannel(lineNumber).observe(viewLifecycleOwner) {
            if (it != null) {
                // The dialog is dismissed first, then the deep link to the channel's push settings
                // is navigated.
                dismiss()
                navigateSafe(MessengerDeepLinks.channelPushSettings(it))
            } else {
                // Reaching here with no error reported means the line had no mapped group, or the
                // group search returned no matching id.
                if (!errorReported) errorListener(getString(R.string.line_not_found))
                dismiss()
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, lineNumber: String, onError: (String) -> Unit) {
            LineMalfunctionPushSettingsDialog().init(lineNumber, onError)
                .show(fragmentManager, "lineDialog")
        }
    }
}
