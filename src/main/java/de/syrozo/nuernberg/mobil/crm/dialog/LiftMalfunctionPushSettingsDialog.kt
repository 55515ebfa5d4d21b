/*
 * Shows a loading dialog that turns a SAP ID into a messenger channel, then either opens that
 * channel's push settings or hands an error text to the caller. The companion's show builds the
 * dialog, stores the ID and error callback through init, and shows it. onViewCreated then
 * subscribes to the view model's error stream and requests the channel. errorReported links the
 * two observers so that a failure already sent through the error stream is not followed by a
 * second "line not found" message.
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

internal class LiftMalfunctionPushSettingsDialog : ViewBindingDialogFragment<DialogLoadingBinding>(), MessengerKoinComponent {

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
            DialogLoadingBinding.inflate(inflater, container, false)

    private val viewModel: LiftMalfunctionPushSettingsDialogViewModel by viewModel()

    private var sapId: String = ""
    private var errorListener: (String) -> Unit = {}
    /**
     * Set by the error observer and read by the channel observer when the result is null; the view
     * model emits the error before it sets null, so the flag is already true by then.
     */
    private var errorReported = false

    private fun init(sapId: String, errorListener: (String) -> Unit): LiftMalfunctionPushSettingsDialog {
        this.sapId = sapId
        this.errorListener = errorListener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorStream().observe(viewLifecycleOwner, {
            errorReported = true
            errorListener.invoke(getErrorMessage(it))
        })
        viewModel.getChannel(sapId).observe(viewLifecycleOwner, {
            // A found channel closes the dialog and opens its push settings via deep link. Null
            // closes it too, and sends the not-found text only when no error was reported.
            if (it != null) {
                dismiss()
                navigateSafe(MessengerDeepLinks.channelPushSettings(it))
            } else {
                if (!errorReported) {
                    errorListener.invoke(getString(R.string.line_not_found))
                }
                dismiss()
            }
        })
    }

    companion object {
        fun show(fragmentManager: FragmentManager, sapId: String, onError: (String) -> Unit) {
            // init returns the instance, so creating, configuring and showing happen in one chain;
            // "liftDialog" is the fragment tag.
            LiftMalfunctionPushSettingsDialog().init(sapId, onError)
                    .show(fragmentManager, "liftDialog")
        }
    }

}
