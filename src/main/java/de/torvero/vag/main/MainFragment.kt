/*
 * Hosts the app's bottom-navigation shell: a swipe-disabled ViewPager2 whose pages are
 * ContainerFragments supplied by the activity-scoped NavigationViewModel, kept in step with the
 * bottom bar. View-model flows and optional delegates are collected once the view exists and
 * turned into tab switches, pops to a tab's root, or modal fragments shown on the parent fragment
 * manager. The pending activity intent is handled only after the pager has bound pages, signalled
 * through the adapterInitialised flow. A back callback, re-registered on each resume, routes Back
 * into the current tab's own stack before letting the activity handle it.
 */
package de.torvero.vag.main

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.data.entity.toMessengerGroupType
import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.messageoftheday.domain.entity.MessageOfTheDayResponse
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.station.delegate.StationDelegate
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeLaunchInFragmentOnCreate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.multi_modal.MultiModalNavViewModel
import de.torvero.multi_modal.delegate.MultiModalDelegate
import de.torvero.multi_modal.delegate.MultiModalNavigationDelegate
import de.torvero.vag.R
import de.torvero.vag.databinding.MainFragmentBinding
import de.torvero.vag.navigation.ui.model.NavigationViewModel
import de.torvero.vag.navigation.ui.view.ContainerFragment
import de.lorrerel.bmm.mcc.MccConstants
import de.syrozo.nuernbergmobil.account.view.ui.AccountModalFragment
import de.syrozo.nuernbergmobil.account.view.ui.PaymentMethodsFragment
import de.syrozo.nuernbergmobil.account.view.ui.PersonalDataFragment
import de.syrozo.nuernbergmobil.main.view.ui.MessageOfTheDayBoardingFragment
import de.syrozo.nuernbergmobil.main.view.ui.OnboardingFragment
import de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeOnboardingFragment
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel
import de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment
import de.syrozo.nuernbergmobil.voi.ui.VoiOnboardingFragment
import jonathanfinerty.once.Once
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<MainFragmentBinding>(R.layout.main_fragment) {

    @Inject
    lateinit var stationDelegate: Optional<StationDelegate>

    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>

    @Inject
    lateinit var multiModalDelegate: Optional<MultiModalDelegate>

    @Inject
    lateinit var multiModalNavigationDelegate: Optional<MultiModalNavigationDelegate>

    @Inject
    lateinit var disruptionDelegate: Optional<DisruptionDelegate>

    override val binding by viewBinding(MainFragmentBinding::bind)

    private val navigationViewModel: NavigationViewModel by activityViewModels()
    internal val multiModalNavViewModel: MultiModalNavViewModel by activityViewModels()
    private val validationViewModel: RentalValidationViewModel by viewModels()
    private val args: MainFragmentArgs by navArgs()
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Created in onViewCreated; the back callback reads its fragments to find the page being
     * shown.
     */
    private var viewPagerAdapter: ViewPager2Adapter? = null
    /**
     * Set to true from every page bind; since a StateFlow ignores an equal value, collectors see
     * the change from false to true only once.
     */
    private val adapterInitialised = MutableStateFlow(false)

    init {
        // Handles the pending intent as soon as the pager adapter has bound its pages.
        lifecycleScope.launch {
            // Collected in the fragment's lifecycle scope rather than the view's, so this runs
            // from the first bind and is not restarted when the view is recreated.
            adapterInitialised.collect { isInitialised ->
                if (isInitialised) {
                    onNewIntent()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true result flag shows a confirmation toast, but the aggregation reload runs for every
        // result on this key.
        setFragmentResultListener(MccConstants.MCC_REQUEST_KEY_2) { _, bundle ->
            if (bundle.getBoolean(MccConstants.MCC_RESULT_DATA_2)) {
                Toast.makeText(requireContext(), R.string.participated_successful, Toast.LENGTH_SHORT).show()
            }
            mainViewModel.triggerAggregationReload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDelegate()

        binding.bottomNavigationView.setOnItemSelectedListener { menuItem ->
            val newIndex = getIndexById(menuItem.itemId)
            // Picking the tab that is already selected resets that tab to its root instead of
            // switching.
            if (menuItem.itemId == binding.bottomNavigationView.selectedItemId) {
                popToRoot(newIndex)
            } else {
                // The tab is changed in the next frame.
                binding.mainPager.post {
                    binding.mainPager.setCurrentItem(newIndex, false)
                }
                // The onboarding check runs only on a real tab change, not on reselection.
                val currentTab = navigationViewModel.getCurrentNavigationItemByIndex(newIndex)
                mainViewModel.checkOnboarding(navigationItem = currentTab)
            }
            // Returning true accepts the selection so the bar highlights the new item.
            true
        }
        viewPagerAdapter = ViewPager2Adapter(onInitialised = {
            adapterInitialised.value = true
        }).also { adapter ->
            binding.mainPager.adapter = adapter
            // Swiping is off, so pages change only through the bottom bar or changeTabByIndex.
            binding.mainPager.isUserInputEnabled = false
        }
        safeLaunchInFragment(this, navigationViewModel.fragments) { fragments ->
            viewPagerAdapter?.fragments = fragments
            if (fragments.isNotEmpty()) {
                // All pages stay alive offscreen; an empty list is skipped because ViewPager2
                // rejects a limit of 0.
                binding.mainPager.offscreenPageLimit = fragments.size
            }
        }
        safeLaunchInFragment(this, navigationViewModel.changeTab()) { index ->
            if (index != null) {
                changeTabByIndex(index)
            }
        }
        safeLaunchInFragment(this, mainViewModel.showModalLogin()) {
            it ?: return@safeLaunchInFragment
            // When another destination sits above this one, a single pop returns to it before the
            // modal is shown; the same pattern is used for the personal-data and payment modals.
            if (findNavController().currentDestination?.id != R.id.mainFragment) {
                findNavController().popBackStack()
            }
            parentFragmentManager.show(AccountModalFragment())
        }
        safeLaunchInFragment(this, mainViewModel.showModalPersonalData()) {
            // A null or empty list shows nothing; otherwise the list is copied into an ArrayList
            // for newInstance.
            if (!it.isNullOrEmpty()) {
                if (findNavController().currentDestination?.id != R.id.mainFragment) {
                    findNavController().popBackStack()
                }
                parentFragmentManager.show(PersonalDataFragment.newInstance(ArrayList(it)))
            }
        }
        safeLaunchInFragment(this, mainViewModel.showModalPaymentMethods()) {
            it ?: return@safeLaunchInFragment
            if (findNavController().currentDestination?.id != R.id.mainFragment) {
                findNavController().popBackStack()
            }
            parentFragmentManager.show(PaymentMethodsFragment())
        }
        safeLaunchInFragment(this, mainViewModel.messageOfTheDay()) { info ->
            if (shouldShowMessageOfTheDay(info)) {
                delay(200)
                parentFragmentManager.show(MessageOfTheDayBoardingFragment.newInstance(info))
            }
        }
        // Only the two listed providers have an onboarding screen; any other value is ignored.
        safeLaunchInFragment(this, mainViewModel.showOnBoarding()) { provider ->
            when (provider) {
                VehicleProvider.VAG_RAD.value -> {
                    parentFragmentManager.show(NextBikeOnboardingFragment())
                }

                VehicleProvider.VOI.value -> {
                    parentFragmentManager.show(VoiOnboardingFragment())
                }
            }
        }
        // Push ids not listed below are ignored; a return push without a rentalId passes an empty
        // string.
        safeLaunchInFragment(this, mainViewModel.pushState()) { (pushId, extras) ->
            when (pushId) {
                "VAGRAD_INFO" -> multiModalNavigationDelegate.getOrNull()?.showNextBikeDetails()
                "VAGRAD_RETURN", "VAGRAD_BAD_RETURN" ->
                    multiModalNavigationDelegate.getOrNull()?.showEndRental(extras.getString("rentalId") ?: "")

                "feed" -> navigationViewModel.showTab(
                    tab = NavigationItem.Tab.Messenger,
                    extras = InAppNavigationExtras.MessengerGroupTypeData(extras.toMessengerGroupType()),
                )

                "bmm" -> navigationViewModel.showTab(
                    tab = NavigationItem.Tab.Account,
                    extras = InAppNavigationExtras.MasterContractData("BmmNavigation"),
                )
            }
        }

        // Deep-link arguments are reapplied on every view creation, not just on first launch.
        args.feature?.let { feature ->
            navigationViewModel.selectDeepLink(feature, args.options)
        }

        // The view model decides between the general onboarding and the message-of-the-day check
        // and calls back into this fragment.
        mainViewModel.shouldShowOnboarding(
            showOnboarding = ::showOnboarding,
            checkImportantInfoOnBoarding = ::checkImportantInfoOnBoarding
        )

        // Code-scan requests from this delegate and from the route delegate below both pass the
        // same rental validation before the scanner opens.
        multiModalDelegate.getOrNull()?.run {
            safeLaunchInFragment(this@MainFragment, shouldShowCodeScan()) {
                validationViewModel.validate {
                    parentFragmentManager.show(CodeScanFragment())
                }
            }
        }

        routeDelegate.getOrNull()?.run {
            safeLaunchInFragment(this@MainFragment, shouldShowCodeScan()) {
                validationViewModel.validate {
                    parentFragmentManager.show(CodeScanFragment())
                }
            }
        }

        // Each delegate is optional; when absent, nothing is collected for it.
        multiModalNavigationDelegate.ifPresent {
            safeLaunchInFragment(this@MainFragment, it.tabIndex(), ::handleChangeTab)
        }

        disruptionDelegate.ifPresent {
            safeLaunchInFragment(this, it.showBackToMultiModalRoot()) {
                // Disruptions always return to page 0, the first tab's root.
                popToRoot(0)
            }
        }
    }

    /**
     * Example: with five menu items and item 2 selected, index 2 pops tab 2 to its root, index 3
     * selects item 3 (which fires the item-selected listener and so moves the pager), and index 5
     * is only logged.
     */
    private fun changeTabByIndex(index: Int) {
        val menu = binding.bottomNavigationView.menu
        if (getIndexById(binding.bottomNavigationView.selectedItemId) == index) {
            popToRoot(index)
        } else if (index < menu.size()) {
            val id = menu.getItem(index).itemId
            // Setting selectedItemId goes through the listener set in onViewCreated rather than
            // moving the pager directly.
            binding.bottomNavigationView.selectedItemId = id
        } else {
            Timber.e("index >= menu.size() -> index: $index, menu.size() = ${menu.size()}")
        }
    }

    /**
     * Returns the menu position of the item with this id, or -1 when no item matches.
     */
    private fun getIndexById(@IdRes id: Int): Int {
        val menu = binding.bottomNavigationView.menu
        (0 until menu.size()).forEachIndexed { index, position ->
            if (menu.getItem(position).itemId == id) {
                return index
            }
        }
        return -1
    }

    internal fun handleChangeTab(index: Int) {
        binding
        changeTabByIndex(index)
    }

    internal fun popToRoot(index: Int) {
        // No-op when the view model has no fragment for the index.
        navigationViewModel.getFragment(index)?.popToRoot()
    }

    private fun shouldShowMessageOfTheDay(info: MessageOfTheDayResponse): Boolean =
        !Once.beenDone(Once.THIS_APP_INSTALL, MessageOfTheDayBoardingFragment.getOnceLabel(info))

    /**
     * Held so each resume can remove the previous registration before adding a new one.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)

        // Without this, every resume would stack another callback on the dispatcher.
        backCallback?.remove()
        // Tied to this fragment's lifecycle, so the dispatcher calls it only while the fragment is
        // at least started.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            val fragment = viewPagerAdapter?.fragments?.get(binding.mainPager.currentItem)

            fragment?.let {
                if (it.isMultiModal()) {
                    multiModalNavViewModel.onBackPressed { hasStack ->
                        if (hasStack == false) {
                            // Disabling before re-dispatching lets the next callback or the
                            // activity handle Back instead of looping here; the callback then
                            // stays disabled until the next resume replaces it.
                            isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                    }
                } else {
                    val navController = it.navController()
                    // A missing nav controller consumes the event; only a failed navigateUp hands
                    // Back on.
                    if (navController != null && !navController.navigateUp()) {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
    }

    fun onNewIntent() {
        // Also reached from the init collector; calls before any page is bound do nothing.
        if (adapterInitialised.value) {
            // Reads the activity's current intent, so it must already hold the intent to be
            // handled.
            requireActivity().intent?.run {
                // Each callback opens the Ticket tab; they differ only in the extras passed along.
                mainViewModel.handleIntent(
                    intent = this,
                    navigateToTicket = { option ->
                        safeLaunchInFragmentOnCreate(this@MainFragment) {
                            navigationViewModel.showTab(
                                tab = NavigationItem.Tab.Ticket,
                                extras = InAppNavigationExtras.PurchaseOptionData(option),
                            )
                        }
                    },
                    showTicketDetails = { backend, id ->
                        safeLaunchInFragmentOnCreate(this@MainFragment) {
                            navigationViewModel.showTab(
                                tab = NavigationItem.Tab.Ticket,
                                extras = InAppNavigationExtras.TicketData(backend, id),
                            )
                        }
                    },
                    showMyTickets = {
                        safeLaunchInFragmentOnCreate(this@MainFragment) {
                            navigationViewModel.showTab(tab = NavigationItem.Tab.Ticket)
                        }
                    }
                )
            }
        }
    }

    private fun showOnboarding() {
        parentFragmentManager.show(OnboardingFragment())
    }

    private fun checkImportantInfoOnBoarding() {
        mainViewModel.loadMessageOfThDay()
    }

    private fun initDelegate() {
        // Route-list requests are turned into the action run against this fragment.
        routeDelegate.ifPresent { delegate ->
            safeLaunchInFragment(this, delegate.shouldShowRouteList) {
                // The journey search of the multimodal tab, whose dashboard holds the journeys' history and favourites
                ShowRouteListAction(this@MainFragment)()
            }
        }

        stationDelegate.ifPresent { delegate ->
            safeLaunchInFragment(this, delegate.shouldShowDepartureList) {
                // The departure list is opened as a deep link with empty options.
                navigationViewModel.selectDeepLink("/eta/depatures", Bundle())
            }
        }
    }

    /**
     * Serves the pager from the view model's fragment list using this fragment's child manager and
     * lifecycle.
     */
    private inner class ViewPager2Adapter(
        val onInitialised: () -> Unit
    ) : FragmentStateAdapter(this@MainFragment.childFragmentManager, this@MainFragment.lifecycle) {

        /**
         * The pager shows these exact instances; replacing the list rebinds all pages.
         */
        var fragments: List<ContainerFragment> = listOf()
            set(value) {
                field = value
                // Rebinds every page. Each bind also calls onInitialised.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun getItemId(position: Int): Long {
            // Using containerId as the stable id lets FragmentStateAdapter keep each page's state
            // across list changes.
            return fragments[position].containerId
        }

        override fun containsItem(itemId: Long): Boolean {
            // Must agree with getItemId; otherwise the adapter treats existing pages as removed
            // and discards them.
            return fragments.any { it.containerId == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the listed instance rather than a new fragment, so each ContainerFragment is
            // attached at most once.
            return fragments[position]
        }

        override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, position, payloads)
            // Runs after every bind; repeated calls only set the flag to true again.
            onInitialised()
        }
    }
}
