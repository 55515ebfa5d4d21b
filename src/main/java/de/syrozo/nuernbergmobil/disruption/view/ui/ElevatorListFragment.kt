/*
 * Shows a pull-to-refresh list of elevators from ElevatorInfoViewModel, with a header and a footer
 * row around the data. The view model's state LiveData drives the screen. An Idle state replaces
 * the adapter data and switches between the list and the empty group. An Error state shows an
 * error dialog with retry and keeps a reference to it. Adapter callbacks either open push settings
 * for one elevator or navigate to the subscriptions screen.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.HapticFeedback
import de.torvero.common.ui.util.hapticFeedback
import de.torvero.common.ui.util.hideKeyboard
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.defaultColorsScheme
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.dialog.LiftMalfunctionPushSettingsDialog
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.ElevatorListFragmentBinding
import de.syrozo.nuernbergmobil.disruption.view.model.ElevatorInfoViewModel
import de.syrozo.nuernbergmobil.disruption.view.ui.data.UiElevatorListInfo

@AndroidEntryPoint
class ElevatorListFragment :
    Hilt_ElevatorListFragment<ElevatorListFragmentBinding>(R.layout.elevator_list_fragment) {

    override val binding: ElevatorListFragmentBinding by viewBinding(ElevatorListFragmentBinding::bind)
    private val viewModel by viewModels<ElevatorInfoViewModel>()

    /**
     * Holds the latest error dialog so onPause and onDestroyView can dismiss it; each new Error
     * state overwrites it.
     */
    private var dialog: Dialog? = null

    /**
     * The first callback passes the tapped item's id as a string to the push settings dialog. The
     * dialog's result message appears as a Snackbar only while the fragment still has a view.
     */
    private val listAdapter = ElevatorAdapter({
        LiftMalfunctionPushSettingsDialog.show(
            parentFragmentManager,
            it.id.toString()
        ) { message ->
            view?.let {
                Snackbar.make(it, message, 2000).show()
            }
        }
    }, {
        showLiftSubscriptions()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state().observe(viewLifecycleOwner) { state ->

            swipeRefreshLayout.isRefreshing = state.isLoading
            when (state) {
                is State.Idle -> {
                    val data = state.data ?: emptyList()
                    // Both the new and the current lists must have content, so the first load
                    // never gives haptic feedback.
                    if (data.isNotEmpty() && listAdapter.data.isNotEmpty()) {
                        // Feedback when an elevator has just been subscribed
                        val oldData = listAdapter.data.filterIsInstance<UiElevatorListInfo.Item>()
                        // Feedback fires when an id that was unsubscribed before is now
                        // subscribed. For example, old id 5 with isAbo false and new id 5 with
                        // isAbo true triggers it, while ids missing from the old list never do.
                        if (data.any { item ->
                                oldData.any { old ->
                                    item.info.id == old.info.id && item.isAbo && !old.isAbo
                                }
                            }) {
                            view.hapticFeedback(HapticFeedback.LINE_INFO_ABO)
                        }
                    }
                    // After any Idle state the adapter holds at least these two rows, even when
                    // the data is empty.
                    listAdapter.data =
                        listOf(UiElevatorListInfo.Header) + data + listOf(UiElevatorListInfo.Footer)
                    // Visibility follows the real data, not the padded adapter list.
                    elevatorEmptyGroup.isGone = data.isNotEmpty()
                    recycler.isVisible = data.isNotEmpty()
                }
                is State.Error -> {
                    // Uses the adapter's current rows, so content from an earlier Idle state stays
                    // visible behind the error.
                    elevatorEmptyGroup.isGone = listAdapter.data.isNotEmpty()
                    recycler.isVisible = listAdapter.data.isNotEmpty()

                    dialog = view.showError(state.error) { viewModel.reload() }
                }
                else -> {
                    // do nothing
                }
            }
        }

        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = listAdapter

        swipeRefreshLayout.setOnRefreshListener { viewModel.reload() }
        swipeRefreshLayout.defaultColorsScheme()

        elevatorSubscribe.setOnClickListener {
            showLiftSubscriptions()
        }
    }

    private fun showLiftSubscriptions() {
        navigateSafe(R.id.showLiftSubscriptions)
    }

    /**
     * Dismissing here keeps an error dialog from staying open while the fragment is not in the
     * foreground.
     */
    override fun onPause() {
        dialog?.dismiss()
        view.hideKeyboard()
        super.onPause()
    }

    /**
     * Data reloads every time the fragment returns to the foreground, not only on first display.
     */
    override fun onResume() {
        viewModel.reload()
        super.onResume()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }
}
