/*
 * Shows the account navigation graph inside a modal dialog, optionally opening at a destination id
 * passed through the arguments. The start destination is stored, written into the child navigation
 * controller's graph when the view is created, and then used by isStart. Back presses close the
 * dialog at the start destination and pop the child back stack elsewhere. A back-stack listener
 * added in onResume and removed in onPause swaps the toolbar between a close icon and a back icon.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.ui.BaseFragment
import de.torvero.common.ui.util.isStart
import de.syrozo.nuernbergmobil.R

@AndroidEntryPoint
class AccountModalFragment : Hilt_AccountModalFragment(R.navigation.account_navigation) {

    companion object {
        private const val START_DESTINATION = "startDestination"
        /**
         * Any int is stored; a negative value later means the graph's own start destination.
         */
        fun newInstance(startDestination: Int): AccountModalFragment {
            return AccountModalFragment().apply {
                arguments = bundleOf(START_DESTINATION to startDestination)
            }
        }
    }

    private var startDestination: Int? = null

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * The value is always stored, even when null or zero, but only a positive id is written into
     * the child graph.
     */
    private fun setStartDestination(value: Int?) {
        startDestination = value
        if (value != null && value > 0) {
            childController?.graph?.setStartDestination(value)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as ComponentDialog).let {
            // Bound to the dialog's lifecycle. If popBackStack returns false because nothing was
            // popped, the dialog closes instead.
            it.onBackPressedDispatcher.addCallback(it) {
                if (isStart()) {
                    it.dismiss()
                } else {
                    if (childController?.popBackStack() == false) {
                        it.dismiss()
                    }
                }
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument reads as -1 and falls back to the graph's start id. With no arguments
        // bundle at all, startDestination stays null.
        arguments?.getInt(START_DESTINATION, -1)?.let { arg ->
            setStartDestination(if (arg < 0) childController?.graph?.startDestinationId else arg)
        }

        // For example, newInstance(R.id.x) makes x the graph start and navigates there if it is
        // not already the current start.
        startDestination?.let { start ->
            if (!isStart()) {
                childController?.run {
                    graph.setStartDestination(start)
                    navigate(start)
                }
            }
        }
    }

    /**
     * Uses registerLoginFragment when no start destination is stored, and returns false while
     * there is no child controller.
     */
    private fun isStart() =
        childController?.isStart(startDestination ?: R.id.registerLoginFragment) ?: false

    override fun onResume() {
        super.onResume()
        // This step sets the close icon on the first child fragment's toolbar without checking
        // isStart.
        navHostFragment().childFragmentManager.fragments.firstOrNull()
            ?.let { fragment ->
                if (fragment is BaseFragment<*>) {
                    fragment.binding.root.findViewById<Toolbar>(R.id.toolbar)?.let {
                        it.setNavigationIcon(R.drawable.ic_modal_close)
                        it.navigationContentDescription = getString(R.string.cd_close)
                        it.setNavigationOnClickListener { dismiss() }
                    }
                }
            }
        // After each back-stack change, this rereads the first child fragment. Away from the start
        // it only changes the icon and leaves the click listener unchanged.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val fragment = navHostFragment().childFragmentManager.fragments[0]
            if (fragment is BaseFragment<*>) {
                fragment.binding.root.findViewById<Toolbar>(R.id.toolbar)?.let {
                    if (isStart()) {
                        it.setNavigationIcon(R.drawable.ic_modal_close)
                        it.navigationContentDescription = getString(R.string.cd_close)
                        it.setNavigationOnClickListener { dismiss() }
                    } else {
                        it.setNavigationIcon(R.drawable.ic_modal_back)
                    }
                }
            }
        }.also { navHostFragment().childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onPause() {
        // Pairs with the registration in onResume, so resume cycles do not stack listeners.
        backStackListener?.let { navHostFragment().childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onPause()
    }
}
