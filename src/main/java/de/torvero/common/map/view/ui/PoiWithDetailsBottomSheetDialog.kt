/*
 * Shows a bottom sheet for one point of interest, built from its id, display name, two labelled
 * actions, and callbacks for opening a link or dialing a number. Once the view exists, the view
 * model is started with the id. Its state stream toggles a loading indicator and may reveal an
 * extra info row, while its error stream hides the indicator and shows a toast. Every tappable row
 * runs its callback and then dismisses the sheet.
 */
package de.torvero.common.map.view.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.R
import de.torvero.common.databinding.InfoBottomSheetBinding
import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.common.map.view.model.InfoBottomSheetDialogUiState
import de.torvero.common.map.view.model.InfoBottomSheetViewModel
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.viewBinding

@AndroidEntryPoint
class PoiWithDetailsBottomSheetDialog(
    private val id: String,
    private val name: String,
    @StringRes private val labelFirstName: Int,
    @StringRes private val labelSecondName: Int,
    private val actionFirst: () -> Unit,
    private val actionSecond: () -> Unit,
    private val openUrl: (String) -> Unit,
    private val startPhoneIntent: (String) -> Unit
) : Hilt_PoiWithDetailsBottomSheetDialog<InfoBottomSheetBinding>(
    R.layout.info_bottom_sheet
) {

    override val binding: InfoBottomSheetBinding by viewBinding(InfoBottomSheetBinding::bind)
    private val viewModel: InfoBottomSheetViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setHtml(name)
        binding.labelFirst.run {
            text = getString(labelFirstName)
            setOnClickListener {
                actionFirst()
                dismiss()
            }
        }
        binding.labelSecond.run {
            text = getString(labelSecondName)
            setOnClickListener {
                actionSecond()
                dismiss()
            }
        }
        binding.tvAbort.setOnClickListener { dismiss() }

        // Both streams are collected before init is called, so results that init triggers reach
        // the renderers.
        safeLaunchInFragment(this, viewModel.state) { renderUiState(it) }
        safeLaunchInFragment(this, viewModel.error) { renderError(it) }

        viewModel.init(id)
    }

    private fun renderUiState(state: InfoBottomSheetDialogUiState) {
        if (state.isLoading) {
            binding.loading.show()
        } else {
            binding.loading.hide()
        }
        // The payload's first element picks the action kind, the second is the row text and the
        // third is the URL or phone number passed to the matching callback.
        state.payload?.let { info ->
            binding.labelInfo.run {
                // Once shown, the row stays visible; a later null payload does not hide it.
                visibility = View.VISIBLE
                setText(info.second)
                setOnClickListener {
                    // A kind other than "http" or "phone" runs no callback, but the sheet is still
                    // dismissed.
                    when (info.first) {
                        "http" -> openUrl(info.third)
                        "phone" -> startPhoneIntent(info.third)
                    }
                    dismiss()
                }
            }
        }
    }

    private fun renderError(throwable: Throwable) {
        binding.loading.hide()
        Toast
            .makeText(requireContext(), throwable.toLocalizedMessage(resources), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismiss()
        super.onDismiss(dialog)
    }
}
