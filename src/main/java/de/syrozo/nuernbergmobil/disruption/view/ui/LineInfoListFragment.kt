/*
 * Shows a pull-to-refresh list of line info entries and reflects LineInfoViewModel's observed
 * state in it. Idle data becomes adapter rows, errors open a dialog that can retry, and resuming
 * or swiping reloads. Taps on a row are either handed to the host through the onToggled and
 * onDirection callbacks, passed to the view model, or shown in a reusable dialog. The adapter is
 * created lazily and reused.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.HapticFeedback
import de.torvero.common.ui.util.hapticFeedback
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.defaultColorsScheme
import de.syrozo.core.disruption.domain.entity.LineInfo
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.LineInfoListFragmentBinding
import de.syrozo.nuernbergmobil.disruption.view.model.LineInfoViewModel

@AndroidEntryPoint
class LineInfoListFragment :
    Hilt_LineInfoListFragment<LineInfoListFragmentBinding>(R.layout.line_info_list_fragment) {

    override val binding: LineInfoListFragmentBinding by viewBinding(LineInfoListFragmentBinding::bind)

    private var dialog: Dialog? = null

    /**
     * Built once per view in onViewCreated and reused, with its title and message overwritten on
     * each click before it is shown.
     */
    private lateinit var missDialog: AlertDialog
    private val viewModel: LineInfoViewModel by viewModels()

    /**
     * Being lazy, the same adapter instance and its data are reattached to the new RecyclerView
     * when the view is recreated.
     */
    private val listAdapter by lazy {
        LineInfoAdapter(
            onAboToggled = {
                onToggled(it)
            },
            onFavToggled = { line -> viewModel.toggleFavorite(line) },
            onDirectionClicked = { line -> onDirection(line) },
            onMissClicked = { disruption ->
                missDialog.setTitle(disruption.messageTitle)
                missDialog.setMessage(disruption.messageTextLang)
                missDialog.show()
            },
            onFavouriteSwitchClicked = { checked ->
                viewModel.toggleFavouriteSwitch(checked)
            }
        )
    }

    /**
     * Assigned by the host; the default does nothing, so taps are ignored until a handler is set.
     */
    var onToggled: (line: LineInfo) -> Unit = {}

    var onDirection: (line: LineInfo) -> Unit = {}

    override fun onResume() {
        // Reloading on each resume refreshes the list whenever the screen comes back into view,
        // not only on first creation.
        viewModel.reload()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        // Only built when a context is present, which is why onDestroyView checks initialization
        // before dismissing it.
        context?.let {
            missDialog = AlertDialog.Builder(it)
                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .create()
        }

        viewModel.state().observe(viewLifecycleOwner) {
            // A null state stops the refresh spinner.
            binding.swipeRefreshLayout.isRefreshing = it?.isLoading() ?: false
            when (it) {
                is State.Idle -> {
                    listAdapter.data = mapToViewModelList(it.data?.displayList, it.data?.isShowFavouritesChecked)
                    // Vibrates only when the view model flags newly added items, not on every idle
                    // update.
                    if (it.data?.hasNewListItems == true) {
                        view.hapticFeedback(HapticFeedback.LINE_INFO_ABO)
                    }
                }
                is State.Error -> dialog = view.showError(it.error) { viewModel.reload() }
                else -> {
                    // do nothing
                }
            }
        }

        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.reload() }
        binding.swipeRefreshLayout.defaultColorsScheme()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        // Guarded because the dialog is only created when onViewCreated had a context.
        if (::missDialog.isInitialized) missDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Wraps the items between a leading favourites switch row and a trailing footer, so three
     * triples yield five rows. A null list yields no rows at all, without the switch or footer. A
     * null showFavourites counts as unchecked.
     */
    private fun mapToViewModelList(
        list: List<Triple<LineInfo, Boolean, Boolean>>?,
        showFavourites: Boolean?
    ): List<LineInfoAdapter.ViewModel> {
        if (list == null) return listOf()
        return listOf(LineInfoAdapter.ViewModel.FavoriteSwitch(showFavourites ?: false)) + list.map { LineInfoAdapter.ViewModel.Item(it) } +
                listOf(LineInfoAdapter.ViewModel.Footer)
    }
}
