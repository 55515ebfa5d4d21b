/*
 * Shows the overview of a linked user, taking the user and the abo type from the navigation
 * arguments. The view wires the list adapter and the toolbar, then observes the view model's state
 * and renders each non-null field of every emitted state. The observer is attached before
 * viewModel.onViewCreated is called. Unlinking goes through a confirmation dialog into
 * viewModel.unlinkAbo, and the screen closes when a state arrives with aboUnlinked set.
 */
package de.lorrerel.abo.feature.abo.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.lorrerel.abo.R
import de.lorrerel.abo.databinding.AboFragmentOverviewBinding
import de.lorrerel.abo.di.AboKoinComponent
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.abo.feature.abo.ui.overview.adapter.AboOverviewAdapter
import de.lorrerel.abo.feature.abo.ui.overview.viewmodel.AboOverviewViewModel
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.ui.delegates.delegates.UnlinkButtonDelegate
import de.lorrerel.shared.utils.extensions.showDialog
import de.lorrerel.shared.utils.extensions.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin

/** Fragment for displaying the overview of a linked abo user */
internal class AboOverviewFragment : ViewBindingFragment<AboFragmentOverviewBinding>(),
                                     UnlinkButtonDelegate.UnlinkButtonDelegateListener,
                                     AboKoinComponent {

    private val args: AboOverviewFragmentArgs by navArgs()
    /**
     * Lazy, so args is decoded from the fragment arguments only on first access; a missing or null
     * value makes AboOverviewFragmentArgs.fromBundle throw at that point.
     */
    private val aboUser: AboUser by lazy { args.aboUser }
    private val aboType: AboType by lazy { args.aboType }

    private val viewModel: AboOverviewViewModel by viewModel()
    /**
     * Lazy, so one adapter lives per fragment instance and is reused if the view is recreated.
     */
    private val adapter: AboOverviewAdapter<AboOverviewFragment> by lazy { AboOverviewAdapter(this) }

    /** @suppress */
    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): AboFragmentOverviewBinding =
        AboFragmentOverviewBinding.inflate(inflater, container, false)

    /** @suppress */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {

            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false

            aboOverviewToolbar.apply {
                title = getString(R.string.abo_overview_title)
                // The back icon is hidden but keeps its space; the OK button takes over the exit
                // and goes through the same handleOnBackPress path.
                backIcon.visibility = View.INVISIBLE
                okButton.visibility = View.VISIBLE
                okButton.setOnClickListener { handleOnBackPress() }
            }

            // Every state field is nullable and only non-null fields act, so one emission can
            // touch part of the screen; the toolbar becomes visible only once a list has arrived.
            viewModel.aboOverviewState.observe(viewLifecycleOwner) { state ->
                state.adapterList?.let {
                    adapter.submitList(it)
                    aboOverviewToolbar.visibility = View.VISIBLE
                }
                // true shows the progress bar, false shows the content, and null leaves the
                // switcher as it is.
                state.isLoading?.let { if (it) switcher.showProgressbar() else switcher.showContent() }
                state.fullscreenErrorData?.let { switcher.showError(it.throwable, retryListener = it.onRetry) }
                // Any non-null aboUnlinked value closes the screen; its content is ignored.
                state.aboUnlinked?.let { handleOnBackPress() }
                state.toastMessageResId?.let { requireContext().showToast(it, 1) }
                state.dialogTextRes?.let { requireContext().showDialog(it) }
            }
        }

        // Starts loading for the user from the arguments.
        viewModel.onViewCreated(aboUser)
    }

    /** Asks for confirmation, then unlinks the abo of the current type */
    override fun onDisconnectButtonPressed() {
        // Cancel has no listener, so it only dismisses the dialog; only Yes calls unlinkAbo with
        // the type from the arguments, and the result comes back through aboUnlinked.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.abo_unlink_verification_message)
            .setNegativeButton(R.string.abo_button_cancel, null)
            .setPositiveButton(R.string.abo_button_yes) { _, _ -> viewModel.unlinkAbo(aboType) }
            .show()
    }

    /**
     * Delegates explicitly to AboKoinComponent, so Koin lookups from this fragment use that
     * component's container.
     */
    override fun getKoin(): Koin = super<AboKoinComponent>.getKoin()
}
