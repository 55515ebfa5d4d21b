/*
 * Hosts a three-tab pager of disruption lists that share one search field. onViewCreated builds
 * the adapter with callbacks that open a dialog, a details screen or navigation targets, and links
 * the tabs to the pages. Each change in scroll state clears the search, hides the keyboard and
 * sets the hint for the current tab. Text edits go to the view model's search. A snackbar from the
 * line dialog is kept so it can be dismissed when the view is destroyed.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showSnackbarInfo
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.hideKeyboard
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernberg.mobil.crm.dialog.LineMalfunctionPushSettingsDialog
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.DisruptionPagerFragmentBinding
import de.syrozo.nuernbergmobil.disruption.view.model.DisruptionViewModel

/**
 * The disruption pager fragment shows the disruption tabs [DisruptionViewpagerAdapter].
 *
 * @constructor Create empty Disruption pager fragment
 */
@AndroidEntryPoint
class DisruptionPagerFragment :
    Hilt_DisruptionPagerFragment<DisruptionPagerFragmentBinding>(R.layout.disruption_pager_fragment) {
    override val binding: DisruptionPagerFragmentBinding by viewBinding(
        DisruptionPagerFragmentBinding::bind,
    )

    private val viewModel: DisruptionViewModel by viewModels()

    /**
     * Set only by the push settings dialog callback, and held so onDestroyView can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // If no controller is found, the toolbar is left without navigation wiring.
            toolbar.findNavController()?.let { toolbar.setupWithNavController(it) }

            // Toggling a line subscription opens the push settings dialog with the line number as
            // a string. The text the dialog returns is shown as a snackbar on this view.
            val adapter =
                DisruptionViewpagerAdapter(
                    fragmentManager = childFragmentManager,
                    lifecycle = lifecycle,
                    onLineInfoAboToggled = {
                        LineMalfunctionPushSettingsDialog.show(
                            childFragmentManager,
                            it.lineNumber.toString(),
                        ) { text -> snackbar = view.showSnackbarInfo(text) }
                    },
                    onDirectionClicked = { _ ->
                        parentFragmentManager.show(DisruptionDetailsFragment.newInstance(true))
                    },
                    onPdkItemClicked = {
                        findNavController()?.apply {
                            // The clicked item is passed under the "PARKING_SPACE_ID" key.
                            safeNavigate(
                                R.id.showPdkDetails, bundleOf("PARKING_SPACE_ID" to it),
                            )
                        }
                    },
                    onNavigateUp = {
                        findNavController()?.navigateUp()
                    },
                )

            viewPager.adapter = adapter

            // Position indexes this fixed list, so page 1 gets the Elevator label and icon. An
            // adapter with more than three pages would throw here.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val tabItem = listOf(
                    DisruptionTab.LineInfo,
                    DisruptionTab.Elevator,
                    DisruptionTab.ParkingLotsTab,
                )

                tab.text = getString(tabItem[position].name)
                tab.setIcon(tabItem[position].icon)
            }.attach()
            // This fires on every scroll state change (dragging, settling, idle), not just once
            // per page switch, so the clearing below runs several times per swipe.
            binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Clearing fires the TextWatcher registered below, so the view model also
                        // gets a search for empty text.
                        binding.search.text?.clear()

                        view.hideKeyboard()

                        // getOrNull covers an index outside the list. A fragment that maps to no
                        // tab leaves the hint unchanged.
                        adapter.fragmentList.getOrNull(binding.viewPager.currentItem)
                            ?.toDisruptionTab()?.let {
                                binding.search.hint = getString(it.searchTitle)
                            }
                    }
                })

            // This sets the first hint, because the page callback has not fired yet.
            adapter.fragmentList.getOrNull(binding.viewPager.currentItem)?.toDisruptionTab()?.let {
                binding.search.hint = getString(it.searchTitle)
            }

            binding.search.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.search(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    // do nothing
                }
            })

            binding.search.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    v.hideKeyboard()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the status bar setting is applied again when the user
        // returns from other screens.
        requireActivity().makeTransparentStatusBar(false)
    }

    override fun onDestroyView() {
        // Dismissed before super so the snackbar does not outlive the view it was shown on.
        snackbar?.dismiss()
        super.onDestroyView()
    }
}
