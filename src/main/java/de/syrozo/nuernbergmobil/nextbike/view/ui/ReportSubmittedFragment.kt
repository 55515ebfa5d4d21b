/*
 * Shows a confirmation screen after a problem report. It has a toolbar and a continue button, and
 * both the toolbar's back icon and the button simply call dismiss(). The screen keeps no state and
 * sends nothing back.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ReportSubmittedFragmentBinding

/**
 * Fragment for show the dialog which shows a hint for report problem.
 */
@AndroidEntryPoint
internal class ReportSubmittedFragment :
    Hilt_ReportSubmittedFragment<ReportSubmittedFragmentBinding>(R.layout.report_submitted_fragment) {

    override val binding by viewBinding(ReportSubmittedFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        // Binding is read here inside run before super, which works because the view already
        // exists once onViewCreated is called.
        super.onViewCreated(view, savedInstanceState)

        toolbar.run {
            setTitle(R.string.problem_report)
            setNavigationIcon(R.drawable.ic_modal_back)
            navigationContentDescription = getString(R.string.cd_back)
            setNavigationOnClickListener { dismiss() }
        }
        // Continue does the same as the back icon, so both ways of leaving behave alike.
        btnContinue.setOnClickListener { dismiss() }
    }
}
