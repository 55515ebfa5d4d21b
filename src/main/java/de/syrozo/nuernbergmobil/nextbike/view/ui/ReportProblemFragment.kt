/*
 * Lets the user report a problem. They pick a category from a spinner, pick a rental, and type
 * details and an email, then the report is sent through ReportProblemViewModel. Spinner selection,
 * text edits, the chosen rental and the loaded user data all feed validate(), which gates the send
 * button. Send hands the rental id, detail, reason and email to submitReport. reportSubmittedState
 * then drives the loading indicator, the success screen or an error dialog. The spinner shows a
 * ReasonHintAdapter wrapped around ReasonListAdapter, so spinner positions run one ahead of
 * category indices.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.data.util.getDateWithDayName
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.hideKeyboard
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.syrozo.core.common.util.validateEmail
import de.syrozo.core.vehicle.data.util.ReportProblemCategory
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ReportProblemFragmentBinding
import de.syrozo.nuernbergmobil.nextbike.view.model.ReportProblemViewModel
import de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryFragment

@AndroidEntryPoint
internal class ReportProblemFragment :
    Hilt_ReportProblemFragment<ReportProblemFragmentBinding>(R.layout.report_problem_fragment) {

    companion object {
        const val OPTIONAL_RENTAL = "optionalRental"
        /**
         * The flag travels in the arguments bundle. isOptionalRental reads it back with
         * requireArguments, so an instance created without arguments throws as soon as validate
         * runs.
         */
        fun newInstance(optionalRental: Boolean = false) = ReportProblemFragment().apply {
            arguments = bundleOf(OPTIONAL_RENTAL to optionalRental)
        }
    }

    override val binding: ReportProblemFragmentBinding by viewBinding(ReportProblemFragmentBinding::bind)

    private val viewModel: ReportProblemViewModel by viewModels()

    private val isOptionalRental: Boolean
        get() = requireArguments().getBoolean(OPTIONAL_RENTAL, false)
    /**
     * Holds the dialog returned by showError when a submission fails.
     */
    private var alertDialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        with(toolbar) {
            setTitle(R.string.problem_report)
            setNavigationIcon(R.drawable.ic_modal_back)
            setNavigationContentDescription(getString(R.string.cd_back))
            setNavigationOnClickListener { dismiss() }
        }
        // The reason and rental are read from the view model at click time. Nothing is sent while
        // the reason is null, and a missing rental is passed as a null id.
        send.setOnClickListener {
            val reason = viewModel.reasonState().value
            val rental = viewModel.reportRentalState().value
            val email = email.text.toString()
            val detail = detail.text.toString()
            if (reason != null) {
                viewModel.submitReport(
                    rental?.id,
                    detail,
                    reason,
                    email
                )
            }
        }
        // Keeps the parent from intercepting touches while the finger is down, so the detail field
        // can scroll its own text. Interception is released on ACTION_UP.
        detail.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking strips the pointer-index bits, so ACTION_UP matches whichever pointer index
            // the event carries.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves normal text-field handling of the touch untouched.
            false
        }
        // The rental picker opens only through viewModel.validate, which receives the opening
        // action as a callback.
        tvCurrentRide.setOnClickListener {
            viewModel.validate({
                parentFragmentManager.show(
                    RentalHistoryFragment.newInstance(
                        true,
                        VehicleProvider.VAG_RAD
                    )
                )
            })
        }
        // Both watchers re-run validate after every edit, so the send button tracks the typed
        // text.
        detail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        navigateToMessengerService.setOnClickListener {
            viewModel.navigateToMessengerServiceChannel()
            dialog?.dismiss()
        }

        // Touching the scroll area hides the keyboard. Returning false lets the scroll itself
        // still happen.
        @Suppress("ClickableViewAccessibility")
        nestedScrollView.setOnTouchListener { _, _ ->
            view.hideKeyboard()
            false
        }

        initReasonAdapter()
        observeData()
    }

    private fun initReasonAdapter() = with(binding) {
        // The listener and adapter are installed only while the spinner has no adapter yet.
        if (reason.adapter == null) {
            val entries = ReportProblemCategory.entries
            val adapter = ReasonListAdapter(entries)
            reason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // position 0 is the hint entry
                    val index = position - 1
                    // Position 1 maps to index 0, the first category. Position 0, the hint row,
                    // maps to index -1, where getOrNull yields null, so selecting the hint does
                    // nothing.
                    adapter.list.getOrNull(index)?.let {
                        when (it) {
                            ReportProblemCategory.GENERAL -> detail.hint = getString(R.string.problem_general_hint)
                            ReportProblemCategory.VEHICLE_NOT_RETURNED ->
                                detail.hint = getString(R.string.problem_return_not_registered_hint)

                            ReportProblemCategory.VEHICLE_DAMAGED ->
                                detail.hint = getString(R.string.problem_damage_bike_hint)

                            ReportProblemCategory.SERVICE_FEE ->
                                detail.hint = getString(R.string.problem_service_fees_hint)

                            ReportProblemCategory.MISCELLANEOUS -> {
                                detail.hint = getString(R.string.problem_other_hint)
                            }
                        }
                        // The reason is stored by enum name. The dropdown highlight uses the list
                        // index, not the spinner position.
                        viewModel.changeReason(it.name)
                        adapter.setSelection(index)
                        validate()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no-op
                }
            }
            reason.adapter = ReasonHintAdapter(
                adapter,
                reason.context
            )
        }
    }

    private fun observeData() = with(binding) {
        // Null emissions are ignored, so an earlier label stays. The label shows the start date
        // with its day name, or the id when there is no start time. Black text marks that a rental
        // is set.
        viewModel.reportRentalState().observe(viewLifecycleOwner) {
            if (it != null) {
                val date = it.startTime?.getDateWithDayName()
                tvCurrentRide.text = date ?: it.id
                tvCurrentRide.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                validate()
            }
        }

        // The email field is filled only when the user state is idle and holds a non-blank email.
        // Each such emission overwrites whatever was typed.
        viewModel.userInformation().observe(viewLifecycleOwner) { user ->
            if (user != null) {
                if (user.isIdle) {
                    user.data?.let {
                        if (!it.email.isNullOrBlank()) {
                            email.setText(it.email)
                            validate()
                        }
                    }
                }
            }
        }

        // Idle is handled as a finished submission: the loading view hides,
        // ReportSubmittedFragment is shown and this screen dismisses. On Error the form stays open
        // so the user can retry.
        safeLaunchInFragment(viewModel.reportSubmittedState()) { state ->
            when (state) {
                is State.Idle -> {
                    loading.isInvisible = true
                    parentFragmentManager.show(ReportSubmittedFragment())
                    dismiss()
                }

                is State.Error -> {
                    loading.isInvisible = true
                    alertDialog = root.showError(state.error)
                }

                is State.Loading -> loading.isVisible = true
            }
        }
    }

    private fun validate() {
        // All four conditions must hold. For example, with isOptionalRental true, a reason chosen,
        // a detail of "x" and an email that passes validateEmail, the button is enabled even with
        // no rental set.
        binding.send.isEnabled = binding.email.text.toString().validateEmail() &&
                (binding.detail.text.toString().isNotEmpty()) &&
                viewModel.reasonState().value != null &&
                (isOptionalRental || viewModel.reportRentalState().value != null)
    }

    /**
     * The button state is re-checked on every resume. User data is reloaded when none is loaded
     * yet, so the email prefill can still arrive through the observer.
     */
    override fun onResume() {
        super.onResume()
        validate()

        val userInformation = viewModel.userInformation().value?.data

        if (userInformation == null) {
            viewModel.reload()
        }
    }

    /**
     * The base ArrayAdapter receives a copy in a new ArrayList. list is kept so the selection
     * listener can map indices back to categories.
     */
    inner class ReasonListAdapter(
        val list: List<ReportProblemCategory>
    ) : ArrayAdapter<ReportProblemCategory>(
        requireContext(),
        R.layout.item_reason,
        ArrayList(list)
    ) {

        /**
         * -1 means no row is highlighted, since no dropdown position equals it.
         */
        private var mSelectedIndex = -1

        fun setSelection(position: Int) {
            mSelectedIndex = position
            notifyDataSetChanged()
        }

        /**
         * Both branches set a colour because a recycled convertView may still carry the grey of an
         * earlier selection.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getDropDownView(position, convertView, parent)

            if (position == mSelectedIndex) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.mediumGray))
            } else {
                view.setBackgroundColor(Color.TRANSPARENT)
            }

            return view
        }
    }
}
