/*
 * Hosts one bottom-navigation tab: it inflates a layout that contains a nav host and, depending on
 * the tab, collects event flows that reset that nav host's back stack or navigate within it.
 * newInstance must set selectedTab, layoutRes and navHostId before the view is created, because
 * onCreateView and onViewCreated read them directly and selectedTab is lateinit. popToRoot is the
 * shared reset step, and it also resets the activity-scoped multi-modal state when this nav host
 * is multi-modal. Each tab branch also tells ContainerViewModel which events to start observing.
 */
package de.torvero.vag.navigation.ui.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.navigation.entity.NavigationItem.Tab
import de.torvero.common.navigation.entity.id
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.isStart
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.multi_modal.MultiModalNavViewModel
import de.torvero.multi_modal.delegate.MultiModalDelegate
import de.torvero.vag.R
import de.torvero.vag.navigation.ui.model.ContainerViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContainerFragment : Hilt_ContainerFragment() {

    /**
     * Wrapped in Optional so that a missing delegate is allowed; every use goes through getOrNull
     * and skips the work when it is empty.
     */
    @Inject lateinit var multiModalDelegate: Optional<MultiModalDelegate>

    /**
     * Activity-scoped, so every container fragment of the activity shares one instance, while
     * containerViewModel below belongs to this fragment alone.
     */
    private val multiModalNavViewModel: MultiModalNavViewModel by activityViewModels()
    private val containerViewModel: ContainerViewModel by viewModels()

    lateinit var selectedTab: Tab
    /**
     * Marks layoutRes and navHostId as unset until newInstance fills them in.
     */
    private val defaultInt: Int = -1
    var layoutRes: Int = defaultInt
    var navHostId: Int = defaultInt
    var containerId: Long = -1L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no layout this returns null, and the fragment framework then never calls
        // onViewCreated, so no flows are collected.
        return if (layoutRes != defaultInt) {
            inflater.inflate(layoutRes, container, false)
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are matched by value; a tab that fits none of the branches collects nothing.
        when (selectedTab.value) {
            Tab.Ticket.value -> {
                // On every login or logout event the Ticket tab drops back to its start screen.
                multiModalDelegate.getOrNull()?.let { delegate ->
                    safeLaunchInFragment(delegate.loginOrLogoutEventSharedFlow()) {
                        popToRoot()
                    }
                }
                containerViewModel.observeLoginOrLogoutEvent()
            }

            NavigationItem.Tab.Account.value -> {
                safeLaunchInFragment {
                    launch {
                        containerViewModel.showUpdateProfileMessageSharedFlow().collect { messageRes ->
                            MaterialAlertDialogBuilder(requireContext())
                                .setMessage(messageRes)
                                .setPositiveButton(R.string.ok, null)
                                .setCancelable(false)
                                .show()
                        }
                    }

                    launch {
                        multiModalDelegate.getOrNull()?.let { delegate ->
                            delegate.navigateToBmmSharedFlow().collect {
                                // This holds the nav host's last child fragment, the screen
                                // currently shown; last() needs that list to be non-empty.
                                val shownFragment =
                                    childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.last()
                                // The delegate decides whether the shown screen is the account
                                // fragment; the stack is only reset when it is not.
                                if (delegate.isNotAccountFragment(shownFragment)) {
                                    popToRoot()
                                }
                            }
                        }
                    }
                }
                containerViewModel.observeAboModulePersonalDataBottomSheetSharedFlow()
                containerViewModel.observeBmmNavigationEvent()
            }

            Tab.Messenger.value -> {
                safeLaunchInFragment {
                    launch {
                        multiModalDelegate.getOrNull()?.let { delegate ->
                            delegate.loginOrLogoutEventSharedFlow()?.collect {
                                popToRoot()
                            }
                        }
                    }

                    launch {
                        multiModalDelegate.getOrNull()?.let { delegate ->
                            delegate.navigateToMessengerStateFlow().collect { event ->
                                event?.let {
                                    // Resetting first makes the deeplink open on top of the start
                                    // destination rather than on top of whatever screen was shown.
                                    popToRoot()

                                    try {
                                        // The first child fragment is taken to be the nav host; if
                                        // there are no children, the navigation is skipped.
                                        childFragmentManager.fragments.getOrNull(0)
                                            ?.findNavController()
                                            ?.navigate(delegate.messengerDeeplink(it))
                                    } catch (e: Exception) {
                                        Log.e("####", "Navigate to messenger-screen failed: ${e.message}")
                                    } finally {
                                        // Reports the event as handled whether or not navigation
                                        // succeeded, so the view model can clear it.
                                        containerViewModel.onNavigateToMessengerStateFlowCollected()
                                    }
                                }
                            }
                        }
                    }
                }
                containerViewModel.observeLoginOrLogoutEvent()
                containerViewModel.observeMessengerNavigationEvent()
            }
        }
    }

    fun popToRoot() {
        // navController() calls requireActivity, which throws when the fragment is not attached,
        // so the reset is skipped in that case.
        if (isAdded) {
            if (isMultiModal()) multiModalNavViewModel.popToRoot()
            val controller = navController()
            // The false flag keeps the start destination and pops everything above it; if nothing
            // is above it, the stack stays as it is.
            controller?.popBackStack(controller.graph.startDestinationId, false)
        }
    }

    /**
     * Returns null when no controller is found, so callers must handle three states.
     */
    fun isStartDestination(): Boolean? {
        val controller = navController()
        return controller?.isStart(controller.graph.startDestinationId)
    }

    fun navController(): NavController? {
        // Looks the controller up by the nav host's view id in the activity, not in this
        // fragment's own view.
        return requireActivity().findNavController(this.navHostId)
    }

    fun isMultiModal(): Boolean {
        return multiModalNavViewModel.isMultiModal(navHostId)
    }

    companion object {
        /**
         * Fields are set on the new instance directly; containerId is derived from the tab, so two
         * containers for the same tab get the same id.
         */
        fun newInstance(tab: Tab, layoutRes: Int, navHostId: Int) =
            ContainerFragment().apply {
                this.selectedTab = tab
                this.containerId = tab.id()
                this.layoutRes = layoutRes
                this.navHostId = navHostId
            }
    }

    // Ignoriere Crash-Fehler beim Anhängen
    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
        } catch (throwable: Throwable) {}
    }
}
