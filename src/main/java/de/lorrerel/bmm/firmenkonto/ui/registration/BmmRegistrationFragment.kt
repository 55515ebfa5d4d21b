/*
 * Runs a registration form screen. Form rows call back into this fragment as their input listener,
 * and it passes each text change, info tap, date pick, submit and back press to the view model.
 * The view model's state LiveData comes back through observeViewModel, which updates the list, the
 * submit button, the progress/content/error switcher and dialogs, and navigates once a user
 * response arrives. A scroll listener attached in onResume and a keyboard callback show the
 * scroll-down button only while content remains below.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater

import com.google.android.material.datepicker.MaterialDatePicker
import com.soywiz.klock.DateTime

import de.lorrerel.bmm.R
import de.lorrerel.bmm.databinding.BmmFragmentRegistrationBinding
import de.lorrerel.bmm.di.BmmKoinComponent
import de.lorrerel.bmm.firmenkonto.ui.registration.adapter.BmmRegistrationAdapter
import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmInputDelegateListener
import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmVerificationMapHolder
import de.lorrerel.bmm.firmenkonto.ui.registration.viewmodel.BmmRegistrationViewModel
import de.lorrerel.bmm.network.model.backend.BmmVerificationField
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.hideKeyboard
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.lorrerel.shared.utils.extensions.showDialog
import de.lorrerel.shared.utils.extensions.toggleScrollFab

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.delay

internal class BmmRegistrationFragment :
        ViewBindingFragment<BmmFragmentRegistrationBinding>(),
        BmmInputDelegateListener, BmmKoinComponent {

    private val viewModel: BmmRegistrationViewModel by viewModel()

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
            BmmFragmentRegistrationBinding.inflate(inflater, container, false)

    /**
     * The adapter gets this fragment as its listener. Because it is a fragment property, the same
     * instance is reused if the view is recreated.
     */
    private val adapter by lazy { BmmRegistrationAdapter(this) }

    private val onScrollListener by lazy {
        // The scroll offsets are ignored and the view is queried directly: canScrollVertically(1)
        // means content remains below, and canScrollVertically(-1) means the view has scrolled
        // past the top, which marks the toolbar selected.
        NestedScrollView.OnScrollChangeListener { nestedScrollView: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // short delay before checking whether further scrolling down is possible
                delay(100L)

                // nullableBinding is used because the coroutine resumes 100 ms later, when the
                // view may already be destroyed.
                nullableBinding?.scrollFab.toggleScrollFab(
                    show = nestedScrollView.canScrollVertically(1),
                )

            }
            // The toolbar state is set at once, not after the delay.
            nullableBinding?.bmmRegistrationToolbar?.setSelected(nestedScrollView.canScrollVertically(-1))
        }
    }

    // Setting up the date picker
    private val datePicker: MaterialDatePicker<Long> by lazy {
        // One picker is built lazily and reused for every date field, so showDatePicker has to
        // rebind its callback on each call.
        MaterialDatePicker
                .Builder
                .datePicker()
                .setTheme(R.style.Shared_MaterialCalendarTheme)
                .setTitleText(getString(R.string.bmm_date_selection_dialog_title))
                .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            root.announceForAccessibility(getString(R.string.bmm_registration_toolbar_title))
            bmmRegistrationToolbar.title = getString(R.string.bmm_registration_toolbar_title)
            bmmRegistrationToolbar.backIcon.setOnClickListener {
                // if according to viewModel, no back handling can be done, here pop backstack
                if (!viewModel.onBackPressed()) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    // The view model handled the back press, so the screen stays and the scroll
                    // button is hidden.
                    nullableBinding?.scrollFab.toggleScrollFab(
                        show = false,
                    )
                }
            }

            // Update scroll fab when the keyboard opens or closes
            keyboardAwareConstraintLayout.onKeyboardEvent {

                scrollFab.toggleScrollFab(
                    show = nestedScrollView.canScrollVertically(1),
                )
            }

            // Submitting data by hitting submit button
            buttonSubmit.setOnClickListener {
                hideKeyboard(root.windowToken)
                viewModel.submitData()
            }

            recyclerView.adapter = adapter

            scrollFab.setOnClickListener {
                // Scrolling to the child's full height takes the view to the bottom, because
                // smoothScrollTo clamps to the largest reachable offset.
                nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).height)
            }

            // Start observing viewModel
            observeViewModel()
            // Observers are registered before the view model is told the view exists.
            viewModel.onViewCreated()
        }
    }

    // Handle back press with [viewModel]
    override fun doOnBackPress(): Boolean {
        // Returns true only when the view model handled the press. Otherwise the result of the
        // default handling is returned.
        if (!viewModel.onBackPressed()) {
            // the viewModel didn't handle the back press, so the default handling applies

            return super.doOnBackPress()
        }
        nullableBinding?.scrollFab.toggleScrollFab(
            show = false,
        )
        return true
    }

    override fun onResume() {
        super.onResume()
        // Setting the same lazy listener on every resume replaces it rather than stacking it.
        nullableBinding?.nestedScrollView?.setOnScrollChangeListener(onScrollListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared holder's map is cleared with the view, so its data does not outlive the
        // screen.
        BmmVerificationMapHolder.verificationDataMap = null
    }

    override fun onTextChanged(verificationField: BmmVerificationField, text: String) {
        viewModel.onTextChanged(textInputType = verificationField, text = text)
    }

    override fun onInfoButtonClicked(verificationField: BmmVerificationField) {
        withBinding { hideKeyboard(root.windowToken) }
        navigateSafe(BmmRegistrationFragmentDirections
                .actionFromRegistrationToDetailedInfo(bmmVerificationField = verificationField))
    }

    override fun showDatePicker(verificationField: BmmVerificationField) {
        nullableBinding?.root?.clearFocus()
        // The picker is shared, so listeners from earlier fields must be removed. Otherwise one
        // selection would be written into every field opened before.
        datePicker.clearOnPositiveButtonClickListeners()
        datePicker.addOnPositiveButtonClickListener {
            // The picker returns epoch milliseconds, which fromUnix takes as is. For example, 0
            // becomes 1 January 1970 before it is formatted.
            val dateTime = DateTime.fromUnix(it)
            val germanFormattedDate = dateTime.format(SharedConstants.DATE_FORMAT_GERMAN)
            onTextChanged(verificationField = verificationField, text = germanFormattedDate)
            // The date did not come from typing in a row, so the list is refreshed to show it.
            viewModel.refreshList()

        }
        // The isAdded check stops a second tap from showing the dialog fragment a second time
        // while it is already added.
        if (!datePicker.isAdded) {
            datePicker.show(parentFragmentManager, this@BmmRegistrationFragment.javaClass.simpleName)
        }
    }

    private fun observeViewModel() {
        withBinding {
            // Every state property is nullable and is applied only when set, so one emission can
            // update several parts of the screen.
            viewModel.bmmState.observe(viewLifecycleOwner, {
                it.adapterList?.let { adapterList ->
                    adapter.submitList(adapterList) {
                        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            // After the new list is committed, the view is nudged one pixel down
                            // and back. This fires the scroll listener, which rechecks the scroll
                            // button and toolbar against the new content height.
                            delay(20)
                            // Scrolls down by one pixel and back up again after the list changed
                            nestedScrollView.scrollBy(0, 1)
                            nestedScrollView.scrollBy(0, -1)
                        }
                    }
                }
                // Enabling / Disabling submitButton as viewModel dictates
                it.submitButtonEnabled?.let { isEnabled ->
                    buttonSubmit.isEnabled = isEnabled
                }

                // Setting exitTransition and navigating to next screen
                it.bmmUserResponse?.let { userResponse ->
                    exitTransition =
                            TransitionInflater.from(requireContext())
                                    .inflateTransition(R.transition.shared_fade)
                    // Navigation runs every time an emitted state carries a user response.
                    navigateSafe(
                            BmmRegistrationFragmentDirections.actionFromRegistrationToRequestStatus(
                                    bmmUserResponse = userResponse,
                            ))
                }
                // Toggle switcher between content or progressBar
                it.isLoading?.let { isLoading ->

                    if (isLoading) {
                        // The switcher shows either the progress bar or the content, never both.
                        switcher.showProgressbar()
                    } else {
                        switcher.showContent()
                    }

                }
                // Calling error screen on fullscreen errors
                it.fullscreenErrorData?.let { errorData ->
                    switcher.showError(errorData.throwable, retryListener = errorData.onRetry)
                }

                // Showing dialog for randomly occurred errors
                it.dialogTextRes?.let { dialogTextRes ->
                    requireContext().showDialog(dialogTextRes)
                }
            })
        }
    }
}
