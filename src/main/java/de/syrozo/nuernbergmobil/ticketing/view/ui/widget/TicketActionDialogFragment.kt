package de.syrozo.nuernbergmobil.ticketing.view.ui.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.databinding.NavigationActionsDialogBinding
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R

@AndroidEntryPoint
class TicketActionDialogFragment(
    private val actionFirst: () -> Unit = {},
    private val actionSecond: () -> Unit = {},
    private val onDialogDismiss: () -> Unit = {},
    private val showFirstAction: Boolean = true,
) : Hilt_TicketActionDialogFragment<NavigationActionsDialogBinding>(R.layout.navigation_actions_dialog) {

    override val binding: NavigationActionsDialogBinding by viewBinding(NavigationActionsDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore), it has none of its actions: it
        // closes before its view is created.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            title.text = getString(R.string.ticket_details_choose_action)

            // When false, only the history label and abort remain visible.
            labelFirst.isVisible = showFirstAction
            labelFirst.text = getString(R.string.germany_ticket_manage_and_terminate_button_label)
            // The action runs before dismiss, so onDialogDismiss fires after actionFirst or
            // actionSecond. Abort triggers only onDialogDismiss.
            labelFirst.setOnClickListener {
                actionFirst()
                dismiss()
            }
            labelSecond.text = getString(R.string.ticket_dashboard_history)
            labelSecond.setOnClickListener {
                actionSecond()
                dismiss()
            }

            tvAbort.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Runs on every dismissal path of the shown dialog, including the action labels and abort,
     * before the base class finishes dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDialogDismiss.invoke()
        super.onDismiss(dialog)
    }
}
