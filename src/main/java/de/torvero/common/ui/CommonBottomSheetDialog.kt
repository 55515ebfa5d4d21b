/*
 * Shows a bottom sheet with an HTML title, up to two optional action labels and an abort entry. A
 * label is hidden when its string resource is null. Tapping a shown label runs its action and then
 * dismisses the sheet. Every way of dismissing ends in onDialogDismiss.
 */
package de.torvero.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.R
import de.torvero.common.databinding.NavigationActionsDialogBinding
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding

@AndroidEntryPoint
class CommonBottomSheetDialog(
    private val name: String,
    @StringRes private val labelFirstName: Int? = null,
    @StringRes private val labelSecondName: Int? = null,
    private val actionFirst: () -> Unit = {},
    private val actionSecond: () -> Unit = {},
    private val onDialogDismiss: () -> Unit = {}
) : Hilt_CommonBottomSheetDialog<NavigationActionsDialogBinding>(R.layout.navigation_actions_dialog) {

    override val binding: NavigationActionsDialogBinding by viewBinding(
        NavigationActionsDialogBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        title.setHtml(name)
        labelFirst.visibility = if (labelFirstName == null) View.GONE else View.VISIBLE
        labelFirstName?.let {
            labelFirst.text = getString(it)
            labelFirst.setOnClickListener {
                actionFirst()
                // The action runs before dismiss, so onDialogDismiss fires only after it.
                dismiss()
            }
        }
        labelSecond.visibility = if (labelSecondName == null) View.GONE else View.VISIBLE
        labelSecondName?.let {
            labelSecond.text = getString(it)
            labelSecond.setOnClickListener {
                actionSecond()
                dismiss()
            }
        }
        // Abort only dismisses, so of the callbacks just onDialogDismiss runs.
        tvAbort.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass handles the dismissal.
        onDialogDismiss()
        super.onDismiss(dialog)
    }
}
