/*
 * Shows the ticket shop tab: products from the view model are sorted into expandable category
 * groups, and favorites are listed beside a voucher entry. Observers set up in onViewCreated feed
 * LiveData and shared-flow emissions into two adapters and a few views. A click on a product goes
 * back through viewModel.selectProduct, and the resulting navigation event flow chooses the target
 * screen. The adapter and its child click listener share groupedProductsList, so the two must stay
 * in the same order. Window brightness is read in onCreate and written back on every onResume.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.Product.ProductType
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.util.formatWith
import de.torvero.common.data.util.isGerman
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showMessageWithTitle
import de.torvero.common.error.ui.showMessageWithTwoActions
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.view.ui.VoucherDialog
import de.syrozo.nuernbergmobil.databinding.BuyTicketFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.model.BuyTicketViewModel

@AndroidEntryPoint
class BuyTicketFragment :
    Hilt_BuyTicketFragment<BuyTicketFragmentBinding>(R.layout.buy_ticket_fragment) {
    override val binding by viewBinding(BuyTicketFragmentBinding::bind)

    /**
     * Asked for the tab that is currently showing; load errors appear as a dialog only when the
     * answer is TicketTab.BuyTicket.
     */
    var listener: CurrentTabListener? = null
    /**
     * Holds the latest error dialog, so a new error can dismiss the old one first and
     * onDestroyView can close whatever is still open.
     */
    private var dialog: Dialog? = null
    private var redeemDialog: Dialog? = null
    /**
     * Set from the window in onCreate and written back to the window in each onResume.
     */
    private var initialBrightness = 0f

    internal val viewModel: BuyTicketViewModel by viewModels()
    /**
     * Replaced on every Idle product state; the product child click listener indexes into this
     * list by group and child position.
     */
    private var groupedProductsList = arrayListOf<TicketGroup>()
    private val productsAdapter = ExpandableProductsAdapter()
    /**
     * Turns the spinner on at once and forces a reload; the product state observer turns it off
     * again through state.isLoading.
     */
    private val refresh: () -> Unit = {
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.reload(force = true)
    }
    /**
     * Groups whose category is in this list are kept in this order; any other category goes after
     * them in the order it first appears.
     */
    private val productTypeOrder = listOf(
        ProductType.SINGLE,
        ProductType.DAY,
        ProductType.LONGTERM,
        ProductType.DEUTSCHLAND_TICKET
    )

    private var favoriteList: List<PurchaseOption> = arrayListOf()
    private val favoritesAdapter = ExpandableFavoritesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout.setOnRefreshListener(refresh)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        viewModel.productState().observe(viewLifecycleOwner) { state ->
            swipeRefreshLayout.isRefreshing = state.isLoading

            when (state) {
                is State.Idle -> {
                    val productList = state.data

                    productList?.let {
                        setupProductsList(it)
                    }

                    // A null product list and an empty one both hide the list and show the empty
                    // icon and text.
                    val isProductListVisible = productList?.isNotEmpty() == true
                    expandableProductsList.visibility =
                        if (isProductListVisible) View.VISIBLE else View.GONE

                    productEmptyIcon.visibility =
                        if (isProductListVisible) View.GONE else View.VISIBLE
                    productEmpty.visibility = if (isProductListVisible) View.GONE else View.VISIBLE
                }

                is State.Error -> {
                    // Any previous error dialog is closed first, even when no new one is shown, so
                    // dialogs never stack up.
                    dialog?.dismiss()
                    if (listener?.currentTab() == TicketTab.BuyTicket) {
                        // Retry calls reload without force, unlike the swipe refresh.
                        dialog = view.showError(state.error) { viewModel.reload() }
                    }
                }
                is State.Loading -> Unit
            }
        }

        viewModel.favorites().observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the last known favorites stay on screen.
            it?.let { list ->
                favoriteList = list
                favoritesAdapter.favorites = list
            }
        }

        // Called again in onResume; the null adapter check inside keeps the listeners from being
        // set twice.
        setupProductsAdapter()
        setupFavoriteListAdapter()

        initializeGermanyTicket()
        checkForUnterminatedGermanyTicketSubscriptions()

        observeDialogEvents()
        observeProductSelectionEvent()
        observeGermanyPassEvent()
    }

    private fun checkForUnterminatedGermanyTicketSubscriptions() = with(binding) {
        // Shares the swipe spinner with the product state, so whichever emits last decides whether
        // it spins.
        safeLaunchInFragment(viewModel.getBuyGermanyTicketVisibilitySharedFlow()) { it ->
            swipeRefreshLayout.isRefreshing = it.isLoading
            when (it) {
                is State.Idle -> {
                    // Null data counts as hidden.
                    val isVisible = it.data == true

                    // The description is shown only when isGerman() is true, whatever the offer's
                    // own visibility.
                    specialOffer.description.isVisible = isGerman()
                    specialOffer.root.isVisible = isVisible
                }

                is State.Error -> {}
                is State.Loading -> Unit
            }
        }
    }

    private fun observeDialogEvents() = with(binding) {
        safeLaunchInFragment(viewModel.getDialogEventSharedFlow()) {
            val context = binding.root.context

            when (it) {
                is BuyTicketViewModel.DialogMessage.DtAboAlreadyExisting,
                is BuyTicketViewModel.DialogMessage.OtherAboAlreadySubscribed ->
                    root.showMessage(it.message.asString(context))
            }
        }
    }

    private fun observeProductSelectionEvent() {
        safeLaunchInFragment(viewModel.getProductSelectionNavigationEventSharedFlow()) {
            // A normal Germany ticket opens the info screen; every other product opens the
            // purchase screen with the product wrapped in a PurchaseOption.
            if (it.isNormalGermanyTicket()) {
                findNavController().safeNavigate(
                    TicketDashboardFragmentDirections.showGermanyTicketInfo()
                )
            } else {
                findNavController().navigate(
                    R.id.showPurchase,
                    PurchaseFragmentArgs(PurchaseOption(it)).toBundle()
                )
            }
        }

        // Emits a pair of a string resource and an optional end date; the error text is built only
        // when there is a date, formatted as, say, 31.12.2024. Otherwise the info screen opens
        // without arguments.
        safeLaunchInFragment(viewModel.getShowDtWithError()) {
            val endDate = it.second
            val endDateString = endDate?.formatWith("dd.MM.yyyy")
            val args = if(endDate != null && endDateString != null) {
                bundleOf("error" to getString(it.first, endDateString))
            } else {
                null
            }

            findNavController().safeNavigate(
                TicketDashboardFragmentDirections.showGermanyTicketInfo().actionId, args
            )
        }
    }

    private fun observeGermanyPassEvent() {
        safeLaunchInFragment(viewModel.getOpenDiscountedGermanySharedFlow()) {
            // Logged-in users get a notice whose positive action opens the emitted link; other
            // users get only a hint to log in.
            if (viewModel.isLoggedInUser()) {
                this@BuyTicketFragment.view?.showMessageWithTwoActions(
                    title = getString(R.string.notice),
                    message = getString(R.string.germany_ticket_pass_title, it.label),
                    positiveAction = { it.link?.openUrl(context) },
                    positiveActionText = R.string.germany_ticket_to_buy
                )
            } else {
                this@BuyTicketFragment.view?.showMessageWithTitle(
                    title = getString(R.string.notice),
                    message = getString(R.string.germany_ticket_pass_login)
                )
            }
        }
    }

    private fun initializeGermanyTicket() = with(binding) {
        // The click listener is set again on each emission, so a click always works on the latest
        // product list; with a null list a click does nothing.
        safeLaunchInFragment(viewModel.germanyTicketProducts()) { list ->
            specialOffer.root.setOnClickListener {
                list?.let {
                    // A single product is selected directly, with no picker.
                    if (list.size == 1) {
                        viewModel.selectProduct(list[0])
                    } else {
                        parentFragmentManager.show(GermanyTicketPickerBottomDialog.newInstance(list))
                        // Registered on each click that opens the picker; a new listener for the
                        // same key takes the place of the old one. The picked index reads as 0 if
                        // the bundle has no value for it.
                        setFragmentResultListener("pick_ticket_type") { _ , bundle ->
                            val ticketIndex = bundle.getInt("selectTicketIndex")
                            viewModel.selectProduct(list[ticketIndex])
                        }
                    }

                }
            }
        }
    }

    private fun setupProductsList(products: List<Product>) {
        // Built from scratch each time so that groups whose products have gone away disappear.
        groupedProductsList = arrayListOf()

        products.forEach {
            populateProductsListData(it)
        }

        productsAdapter.products = groupedProductsList
    }

    private fun populateProductsListData(product: Product) {
        // Products that are not in an expandable category are left out of the list completely.
        if (product.isExpandableCategory()) {
            val ticketGroup = groupedProductsList.find {
                it.category == product.category
            } ?: run {
                // The new group is placed by addHeader while its ticket list is still empty; the
                // product added below goes into that same list object.
                TicketGroup(product.category, arrayListOf()).also { group ->
                    addHeader(group)
                }
            }

            // Products that equal one already in the group are not added a second time.
            if (!ticketGroup.ticketsList.contains(product)) {
                ticketGroup.ticketsList.add(product)
            }
        }
    }

    private fun addHeader(ticketGroup: TicketGroup) {
        // Finds the first group that must come after the new one. With groups [LONGTERM, other]
        // and a new DAY group, LONGTERM is at order 2 and DAY at 1, so index 0 matches and DAY
        // goes first. A category not in productTypeOrder matches nothing and is appended.
        val nextGroupIndex = groupedProductsList.indexOfFirst {
            productTypeOrder.contains(ticketGroup.category) &&
                (!productTypeOrder.contains(it.category) ||
                    productTypeOrder.indexOf(it.category) > productTypeOrder.indexOf(
                    ticketGroup.category
                ))
        }

        if (nextGroupIndex == -1) {
            groupedProductsList.add(ticketGroup)
        } else {
            groupedProductsList.add(nextGroupIndex, ticketGroup)
        }
    }

    private fun setupProductsAdapter() = with(binding) {
        if (expandableProductsList.adapter == null) {
            expandableProductsList.setAdapter(productsAdapter)
            // Reports the click as not consumed after passing the product to the view model, which
            // then emits the navigation event.
            expandableProductsList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                groupedProductsList[groupPosition].ticketsList[childPosition].also { product ->
                    viewModel.selectProduct(product)
                }

                false
            }
        }

        // Runs on each call, so the adapter points at the current groupedProductsList even when
        // the listener already exists.
        productsAdapter.products = groupedProductsList
    }

    private fun voucherDialog() {
        context?.let {
            // The dialog is closed before the voucher is handled, so the redemption states show on
            // the fragment itself.
            redeemDialog = VoucherDialog(it, { voucher ->
                redeemDialog?.dismiss()
                handleVoucher(voucher)
            }, isTicketingButton = true).show()
        }
    }

    private fun handleVoucher(voucher: String) {
        // The callback gets loading, success and error states in turn; success with data opens the
        // voucher screen with the product and both redemption ids.
        viewModel.redeemVoucher(voucher) {
            binding.swipeRefreshLayout.isRefreshing = it.isLoading
            when (it) {
                is State.Idle ->
                    it.data?.let { redeemedVoucherData ->
                        findNavController().safeNavigate(
                            TicketDashboardFragmentDirections.showVoucher(
                                redeemedVoucherData.product,
                                redeemedVoucherData.redemptionId,
                                redeemedVoucherData.redemptionProductId
                            )
                        )
                    }

                is State.Error -> {
                    dialog?.dismiss()
                    dialog = view?.showError(it.error)
                }
                is State.Loading -> Unit
            }
        }
    }

    private fun setupFavoriteListAdapter() = with(binding) {
        if (expandableFavoriteList.adapter == null) {
            expandableFavoriteList.setAdapter(favoritesAdapter)
            expandableFavoriteList.setOnChildClickListener { _: ExpandableListView?, _: View?, groupPosition: Int, childPosition: Int, _: Long ->
                if (groupPosition == 0) {
                    if (favoriteList.isNotEmpty()) {
                        val purchaseOption = favoriteList[childPosition]
                        findNavController().navigate(
                            R.id.showPurchase,
                            PurchaseFragmentArgs(purchaseOption).toBundle()
                        )
                        return@setOnChildClickListener false
                    }
                }
                false
            }

            expandableFavoriteList.setOnGroupClickListener { _: ExpandableListView?, _: View?, groupPos: Int, _: Long ->
                if (groupPos == 0) {
                    // Scroll down when the first group header is pressed
                    nestedScrollView.smoothScrollTo(0, nestedScrollView.bottom)
                    // Returning false lets the list still expand or collapse group 0 as usual.
                    return@setOnGroupClickListener false
                }

                // Any group other than 0 works as the voucher button; returning true below stops
                // it from expanding.
                if (viewModel.canUseVoucher()) {
                    voucherDialog()
                } else {
                    view?.showMessage(R.string.ticket_voucher_login)
                }

                true
            }
        }

        favoritesAdapter.favorites = favoriteList
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)
        // Reloads without force on every resume, in addition to any swipe refresh.
        viewModel.reload(force = false)

        // Writes back the brightness captured in onCreate.
        activity?.window?.let {
            val layoutParams = it.attributes
            layoutParams.screenBrightness = initialBrightness
            it.attributes = layoutParams
        }

        // Adapters are attached again in case the list views have lost them; the null check skips
        // the listener setup when they still have one.
        setupProductsAdapter()
        setupFavoriteListAdapter()
    }

    override fun onDestroyView() {
        // Open dialogs are dismissed before the view goes away, so they do not outlive it.
        dialog?.dismiss()
        redeemDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no activity here, initialBrightness keeps its default of 0f.
        activity?.window?.run {
            val layoutParams = attributes
            initialBrightness = layoutParams.screenBrightness
        }
    }
}
