/*
 * Shows the company account request passed as a navigation argument. onViewCreated hands that
 * request to the view model, and the view model's state LiveData drives the list, the loading and
 * error switcher, toasts, dialogs and leaving the screen. The unlink button reports back through
 * UnlinkButtonDelegateListener, and the fragment then passes the request's id to the view model.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmFragmentRequestStatusBinding
import de.lorrerel.bmm.di.BmmKoinComponent
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.adapter.BmmRequestStatusAdapter
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.viewmodel.BmmRequestStatusViewModel
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.ui.delegates.delegates.UnlinkButtonDelegate
import de.lorrerel.shared.utils.extensions.showDialog
import de.lorrerel.shared.utils.extensions.showToast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the state of the company account request: its status, and for an active account the
 * company, the budgets and the billing period. The unlink button ends the link to the company.
 */
class BmmRequestStatusFragment : ViewBindingFragment<BmmFragmentRequestStatusBinding>(),
    UnlinkButtonDelegate.UnlinkButtonDelegateListener,
    BmmKoinComponent {

    private val args: BmmRequestStatusFragmentArgs by navArgs()

    private val viewModel: BmmRequestStatusViewModel by viewModel()

    /**
     * The adapter is created lazily on first use in onViewCreated and belongs to the fragment
     * rather than its view, so it survives view recreation.
     */
    private val adapter: BmmRequestStatusAdapter<BmmRequestStatusFragment> by lazy { BmmRequestStatusAdapter(this) }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): BmmFragmentRequestStatusBinding =
        BmmFragmentRequestStatusBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            recyclerView.adapter = adapter

            bmmRequestStatusToolbar.apply {
                title = getString(R.string.bmm_registration_toolbar_title)
                backIcon.setOnClickListener { handleOnBackPress() }
            }

            // Every state field is optional and only the non-null ones act, so one emission can
            // update the list, the switcher and messages together.
            viewModel.bmmRequestStatusState.observe(viewLifecycleOwner) { state ->
                state.adapterList?.let { adapter.submitList(it) }
                // true shows the progress bar, false shows the content, and null leaves the
                // switcher as it is.
                state.isLoading?.let { if (it) switcher.showProgressbar() else switcher.showContent() }
                // The error screen's retry calls the callback that the state carries.
                state.fullscreenErrorData?.let { switcher.showError(it.throwable, retryListener = it.onRetry) }
                state.toastMessageResId?.let { requireContext().showToast(it, 1) }
                state.dialogTextRes?.let { requireContext().showDialog(it) }
                // After unlinking there is no request left to show.
                state.masterContractUnlinked?.let { handleOnBackPress() }
            }
        }

        viewModel.onViewCreated(args.bmmUserResponse)
    }

    override fun onDisconnectButtonPressed() {
        // Does nothing when the argument or its id is null.
        args.bmmUserResponse?.id?.let { viewModel.unlinkMasterContract(it) }
    }

    /**
     * Leaves by popping this screen off the navigation back stack. The result tells whether
     * anything was popped.
     */
    override fun doOnBackPress(): Boolean = findNavController().popBackStack()
}
