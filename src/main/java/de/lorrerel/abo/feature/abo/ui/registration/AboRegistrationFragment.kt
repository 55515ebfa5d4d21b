/*
 * Hosts a registration form drawn as a RecyclerView list inside a NestedScrollView. Input from the
 * list items comes back through the listener callbacks and is passed to the view model. The view
 * model publishes one state LiveData whose non-null parts the fragment applies: the list, the
 * submit button, navigation, loading and errors, dialogs and the date picker. A shared flow
 * carries one-off dialog messages, and the scroll position drives the scroll button and the
 * toolbar's selected state. The abo type arrives as a fragment result from a bottom sheet, and the
 * shared form holder is cleared when the view is destroyed.
 */
package de.lorrerel.abo.feature.abo.ui.registration

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionInflater
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.soywiz.klock.DateTime
import de.lorrerel.abo.R
import de.lorrerel.abo.core.utils.AboConstants
import de.lorrerel.abo.databinding.AboFragmentRegistrationBinding
import de.lorrerel.abo.di.AboKoinComponent
import de.lorrerel.abo.feature.abo.domain.model.AboType
import de.lorrerel.abo.feature.abo.ui.registration.adapter.AboRegistrationAdapter
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboFormHolder
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboInputDelegateListener
import de.lorrerel.abo.feature.abo.ui.registration.viewmodel.AboRegistrationViewModel
import de.lorrerel.shared.SharedConstants
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.hideKeyboard
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.lorrerel.shared.utils.extensions.showDialog
import de.lorrerel.shared.utils.extensions.toggleScrollFab
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboRegistrationFragment : ViewBindingFragment<AboFragmentRegistrationBinding>(),
    AboInputDelegateListener, AboKoinComponent {

    /**
     * Supplied by Koin, so it outlives view recreation and keeps the form state between views.
     */
    private val viewModel: AboRegistrationViewModel by viewModel()

    /**
     * Lazy on the fragment, so the same adapter is attached again to each new RecyclerView. The
     * fragment is its input listener.
     */
    private val adapter: AboRegistrationAdapter<AboRegistrationFragment> by lazy { AboRegistrationAdapter(this) }
    private val onScrollListener by lazy {
        // Each scroll event starts its own coroutine, so several delayed FAB updates can be
        // pending at once. The toolbar updates at once and is selected while content is scrolled
        // away from the top.
        NestedScrollView.OnScrollChangeListener { nestedScrollView, _, _, _, _ ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Waits 100 ms before reading canScrollVertically(1), so the FAB shows only while
                // more content remains below.
                delay(100)
                nullableBinding?.scrollFab.toggleScrollFab(nestedScrollView.canScrollVertically(1))
            }
            nullableBinding?.aboRegistrationToolbar?.setSelected(nestedScrollView.canScrollVertically(-1))
        }
    }
    /**
     * Built once and reused for every date field. Lazy, so getString runs only once the fragment
     * is attached.
     */
    private val datePickerBuilder by lazy {
        MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.Shared_MaterialCalendarTheme)
            .setTitleText(getString(R.string.abo_date_selection_dialog_title))
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): AboFragmentRegistrationBinding {
        return AboFragmentRegistrationBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the bottom sheet's result is delivered. A bundle without the
        // parcelable is ignored.
        setFragmentResultListener(AboConstants.ABO_TYPE_SELECTION_REQUEST_KEY) { _, bundle ->
            bundle.getParcelable<AboType>(AboConstants.ABO_TYPE_SELECTION_DATA_KEY)?.let { aboType ->
                viewModel.selectAboType(aboType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            aboRegistrationToolbar.title = getString(R.string.abo_title)
            aboRegistrationToolbar.backIcon.setOnClickListener { handleOnBackPress() }

            // The keyboard changes the visible height, so the FAB visibility is recomputed on each
            // keyboard event.
            keyboardAwareConstraintLayout.onKeyboardEvent {
                scrollFab.toggleScrollFab(nestedScrollView.canScrollVertically(1))
            }
            buttonSubmit.setOnClickListener {
                // Hides the keyboard before submitting so the result state is not partly covered.
                hideKeyboard(root.windowToken)
                viewModel.submitData()
            }

            recyclerView.adapter = adapter
            scrollFab.setOnClickListener {
                // Uses the full content height as the target, which scrolls to the bottom of the
                // form.
                nestedScrollView.smoothScrollTo(0, nestedScrollView.getChildAt(0).height)
            }
            aboInfo.aboInfoText.movementMethod = LinkMovementMethod.getInstance()
            // Observers are set up before the view model gets the saved state, so the state it
            // sets up is applied to this view.
            observeViewModel()
            viewModel.onViewCreated(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume. The new listener replaces any earlier one.
        nullableBinding?.nestedScrollView?.setOnScrollChangeListener(onScrollListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state, which it reads back in
        // onViewCreated(savedInstanceState).
        viewModel.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The holder is shared static state. Clearing it here means the next view starts without
        // stale form data or IBAN input.
        AboFormHolder.aboFormDataMap = null
        AboFormHolder.ibanInputData = null
    }

    override fun onTextChanged(aboInputField: AboInputField, text: String) {
        viewModel.onTextChanged(aboInputField, text)
    }

    override fun onDateInputFieldClicked(
        selectedAboType: AboType,
        aboInputField: AboInputField,
        enteredData: String
    ) {
        // Removes focus from the active text field before the picker opens.
        nullableBinding?.root?.clearFocus()
        viewModel.onDateInputFieldClicked(selectedAboType, aboInputField, enteredData)
    }

    override fun onAboTypeDropDownClicked() {
        nullableBinding?.root?.clearFocus()
        navigateSafe(AboRegistrationFragmentDirections.actionShowAboTypeSelectionBottomSheet())
    }

    override fun onInfoIconClicked(aboType: AboType, aboInputField: AboInputField) {
        navigateSafe(
            AboRegistrationFragmentDirections.actionShowDetailedScreen(aboType, aboInputField),
        )
    }

    override fun onVagAboInputTypeSelected(selectedInputField: AboInputField) {
        viewModel.onVagAboInputTypeSelected(selectedInputField)
    }

    private fun observeViewModel() {
        withBinding {
            // Every part of the state is nullable, and only non-null parts are applied, so one
            // emission can update just the list or just the button.
            viewModel.aboState.observe(viewLifecycleOwner) { state ->
                state.adapterList?.let { adapterList ->
                    adapter.submitList(adapterList) {
                        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            // After 20 ms, scrolling one pixel down and back fires the scroll
                            // listener, so the FAB and toolbar reflect the new list height.
                            delay(20)
                            // nudge the scroll position so the scroll listener runs for the updated list
                            nestedScrollView.scrollBy(0, 1)
                            nestedScrollView.scrollBy(0, -1)
                        }
                    }
                }
                state.submitButtonEnabled?.let { submitButtonEnabled -> buttonSubmit.isEnabled = submitButtonEnabled }
                // Sets a fade exit transition before navigating. selectedAboType is asserted
                // non-null here.
                state.navigateToOverviewWithAboUser?.let { abo ->
                    val inflater = TransitionInflater.from(requireContext())

                    exitTransition = inflater.inflateTransition(R.transition.shared_fade)
                    navigateSafe(
                        AboRegistrationFragmentDirections.actionNavigateToAboOverview(
                            abo,
                            abo.selectedAboType!!
                        )
                    )
                }

                state.isLoading?.let { isLoading ->
                    if (isLoading) switcher.showProgressbar()
                    else switcher.showContent()
                }
                state.fullscreenErrorData?.let { fullscreenErrorData ->
                    switcher.showError(fullscreenErrorData.throwable, retryListener = fullscreenErrorData.onRetry)
                }
                state.snackbarErrorData?.let { snackbarErrorData ->
                    switcher.showSnackbarError(snackbarErrorData.message, 0, null)
                }
                // Shows the dialog with plain text first, then replaces its message with a
                // spannable. Its characters from clickableFrom up to, but not including,
                // clickableTo open the messenger channel. For example, in a 40-character text, 30
                // and 40 make the last ten characters clickable.
                state.dialogPartiallyClickableTextData?.let { dialogPartiallyClickableTextData ->
                    val dialog = requireContext().showDialog(dialogPartiallyClickableTextData.stringRes)

                    // If the range lies outside the text, setSpan throws, and runCatching leaves
                    // the plain message in place.
                    runCatching {
                        val spannableString = SpannableString(getString(dialogPartiallyClickableTextData.stringRes))
                        spannableString.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(view: View) {
                                    dialog.dismiss()
                                    viewModel.navigateToMessengerServiceChannel()
                                }
                            },
                            dialogPartiallyClickableTextData.clickableFrom,
                            dialogPartiallyClickableTextData.clickableTo,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The message view may be missing, so each later step is null-safe.
                        val dialogView = dialog.findViewById<TextView?>(android.R.id.message)
                        dialogView?.text = spannableString
                        dialogView?.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                state.datePickerData?.let { datePickerData ->
                    showDatePicker(datePickerData.enteredData, datePickerData.aboInputField)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Collects only while STARTED and restarts after each stop, so dialogs are not
                // shown while the fragment is in the background.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.dialogSharedFlow.collect { stringRes ->
                            stringRes?.let { requireContext().showDialog(it) }
                        }
                    }
                }
            }
        }
    }

    private fun showDatePicker(enteredData: String, aboInputField: AboInputField) {
        // When the field already holds a date in the German format, the calendar opens at that
        // date. A blank field or a null parse result gives default constraints.
        val calendarConstraints = if (enteredData.isNotBlank()) {
            val date = SimpleDateFormat(SharedConstants.DATE_FORMAT_GERMAN, Locale.getDefault()).parse(enteredData)
            if (date != null) {
                CalendarConstraints.Builder()
                    .setOpenAt(date.time)
                    .build()
            } else null
        } else null
        // The builder is shared, so constraints must be reset each time. Otherwise the open date
        // of a previous field would carry over.
        datePickerBuilder.setCalendarConstraints(calendarConstraints ?: CalendarConstraints.Builder().build())

        val datePicker = datePickerBuilder.build()
        // The picker returns epoch milliseconds, formatted in the same German pattern that the
        // parse above reads. The text is sent through the normal text path before the list is
        // refreshed.
        datePicker.addOnPositiveButtonClickListener { dateLong ->
            onTextChanged(aboInputField, DateTime.fromUnix(dateLong).format(SharedConstants.DATE_FORMAT_GERMAN))
            viewModel.refreshList()
        }

        // Uses the class name as the fragment tag.
        if (!datePicker.isAdded) datePicker.show(parentFragmentManager, javaClass.simpleName)
    }
}
