/*
 * Shows one route's details in a RecyclerView and lets the user pick a ticket, bookmark, share or
 * reload the route. The view model is shared with the activity, and its state, bookmark and
 * purchased-ticket flows feed the list adapter. Optional route and vehicle delegates add reload
 * triggers and the purchase destination. A ticket choice comes back as a fragment result, is
 * written onto the route and pushed to the view model, and then opens the purchase screen.
 * isFirstResume controls both the scroll to the top and whether the first resume skips a reload.
 */
package de.torvero.route.ui.detail.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.Route
import de.torvero.common.data.util.isMoreThanTwentyMinInFuture
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showMessageWithTwoActions
import de.torvero.common.error.ui.showRefreshMessageOrError
import de.torvero.common.route.delegate.RouteDelegate
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.delegate.VehicleDelegate
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsFragmentBinding
import de.torvero.route.ui.detail.model.RouteDetailsViewModel
import de.torvero.route.ui.dialog.view.RouteTicketPickerBottomDialog
import de.torvero.route.ui.util.showShareDialog
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RouteDetailsFragment : Hilt_RouteDetailsFragment<RouteDetailsFragmentBinding>(
    R.layout.route_details_fragment
) {

    override val binding: RouteDetailsFragmentBinding by viewBinding(RouteDetailsFragmentBinding::bind)

    /**
     * Scoped to the activity through ownerProducer, so every fragment of that activity using
     * viewModels this way gets the same RouteDetailsViewModel instance.
     */
    internal val viewModel: RouteDetailsViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Kept in a field so the dialog's own button handlers can dismiss it. It is replaced on each
     * checkTicketInFuture call.
     */
    private var directTicketDialog: Dialog? = null

    @Inject
    lateinit var appFeature: AppFeature

    internal lateinit var listAdapter: RouteDetailsListAdapter
    /**
     * Stays true until the first onResume finishes. While it is true, every state emission scrolls
     * the list to the top.
     */
    internal var isFirstResume = true

    @Inject
    lateinit var routeDelegate: Optional<RouteDelegate>

    @Inject
    lateinit var vehicleDelegate: Optional<VehicleDelegate>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one cleared in onDestroyView. Both the registration and the
        // clearing act on parentFragmentManager.
        setFragmentResultListener("pick_ticket_type") { _, bundle ->
            lifecycleScope.launch {
                viewModel.selectedRoute().collect { selectedRoute ->
                    val productIndex = bundle.getInt("selectTicketIndex")
                    // getInt returns 0 when the key is missing. An index outside products throws
                    // IndexOutOfBoundsException.
                    val selectedProduct = selectedRoute.products[productIndex].product

                    // Only a SINGLE product on a departure more than twenty minutes away asks for
                    // confirmation first. For example, a single ticket for a trip leaving in an
                    // hour shows the yes/no dialog and proceeds only on yes. Any other category,
                    // or an earlier departure, goes straight to updateSelectedTicket.
                    if (selectedRoute.departureDate.isMoreThanTwentyMinInFuture()
                        && selectedProduct.category == Product.ProductType.SINGLE
                    ) {
                        checkTicketInFuture(
                            openBuy = {
                                updateSelectedTicket(selectedRoute, selectedProduct, productIndex)
                            }
                        )
                    } else {
                        updateSelectedTicket(selectedRoute, selectedProduct, productIndex)
                    }
                }
            }
        }

        vehicleDelegate.ifPresent {
            // Each emission of shouldUpdateVehicleStatus redraws the whole list.
            safeLaunchInFragment(this@RouteDetailsFragment, it.shouldUpdateVehicleStatus) {
                forceUpdateList()
            }
        }

        // The adapter is rebuilt with each new view, and its callbacks pass user actions back to
        // this fragment and the view model.
        listAdapter = RouteDetailsListAdapter(
            fragmentManager = childFragmentManager,
            showWarningDetail = { warning ->
                context?.let { c ->
                    if (!warning.url.isNullOrBlank()) {
                        // A warning with a URL opens that link. A warning without one shows only
                        // its title as a message on the root view.
                        warning.url.openUrl(c)
                    } else {
                        root.showMessage(message = warning.title)
                    }
                }
            },
            pickTicket = { route, _ -> showPickTicketType(route) },
            saveBookmark = { route -> viewModel.save(route) },
            showMyTickets = { },
            enableIntermodal = appFeature.enableIntermodal,
            shareRoute = { route -> route?.let { showShareDialog(requireContext(), it) } },
            enableUpdate = appFeature.routeSearch.enableUpdate,
            routeDelegate = routeDelegate,
            onReload = { route -> viewModel.reload() }
        )

        with(list) {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // Errors are shown only once loading has finished, but the adapter still receives every
        // state.
        safeLaunchInFragment(this@RouteDetailsFragment, viewModel.state) { state ->
            state.error?.let { error ->
                if (!state.isLoading) {
                    view.showRefreshMessageOrError(error)
                }
            }

            listAdapter.setData(state, routeDelegate.getOrNull()?.showPickTicketOnRouteDetails() ?: false)
            if (isFirstResume) {
                list.smoothScrollToPosition(0)
            }
        }

        // bookmarks emits the bookmarked route or null, and only whether a route is present
        // matters.
        safeLaunchInFragment(this@RouteDetailsFragment, viewModel.bookmarks()) { route ->
            listAdapter.setBookmarkExists(route != null)
        }

        safeLaunchInFragment(this@RouteDetailsFragment, viewModel.purchasedTickets()) { tickets ->
            listAdapter.setPurchasedTickets(tickets)
        }

        routeDelegate.ifPresent {
            safeLaunchInFragment(this@RouteDetailsFragment, it.shouldAutoRefreshBookmark()) {
                viewModel.reload()
            }
        }
    }

    override fun onDestroyView() {
        // Clears the adapter and drops the result listener before the view goes away, so later
        // pick_ticket_type results no longer reach this fragment.
        listAdapter.clear()
        parentFragmentManager.clearFragmentResultListener("pick_ticket_type")
        super.onDestroyView()
    }

    private fun showPickTicketType(route: Route) {
        // The picker's choice comes back through the pick_ticket_type result handled in
        // onViewCreated.
        parentFragmentManager.show(
            RouteTicketPickerBottomDialog()
        )
    }

    internal fun checkTicketInFuture(openBuy: () -> Unit) {
        // When there is no view, no dialog appears and openBuy never runs.
        directTicketDialog = view?.showMessageWithTwoActions(
            message = getString(R.string.route_details_direct_ticket_for_ticket_in_future),
            positiveAction = {
                openBuy()
                directTicketDialog?.dismiss()
            },
            negativeAction = {
                directTicketDialog?.dismiss()
            },
            positiveActionText = R.string.yes,
            negativeActionText = R.string.no
        )
    }

    internal fun updateSelectedTicket(selectedRoute: Route, selectedProduct: Product, productIndex: Int) {
        // The route object is changed in place before it is passed to the view model. This way the
        // list redraw and the purchase flow both see the chosen product and index.
        selectedRoute.selectedProduct = selectedProduct
        selectedRoute.selectedProductIndex = productIndex

        viewModel.updateRoute(selectedRoute)

        updateItem()
        openBuyTicket()
    }

    private fun openBuyTicket() {
        // A tab is supplied through showTab. The delegate turns it into a pair of a destination id
        // and its arguments. With no delegate or a null result, nothing is navigated.
        viewModel.showTab { tab ->
            routeDelegate.getOrNull()?.showPurchaseOption(purchaseOption = tab, fromRoute = true)?.let { dest ->
                findNavController().safeNavigate(
                    resId = dest.first,
                    args = dest.second
                )
            }
        }
    }

    /**
     * A lambda property, invoked as updateItem() in updateSelectedTicket.
     */
    private val updateItem = {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Posted to the list, so the refresh runs later on the main thread instead of inside the
     * caller.
     */
    internal fun forceUpdateList() = binding.list.post {
        listAdapter.notifyDataSetChanged()
    }

    private var backCallback: OnBackPressedCallback? = null

    override fun onResume() {
        super.onResume()

        forceUpdateList()

        // Removes the previous callback so callbacks do not pile up over repeated resumes. The new
        // one is tied to this fragment's lifecycle.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }

        refreshRoute()
    }

    // Reloads on every resume except the first one
    private fun refreshRoute() {
        if (!isFirstResume) {
            viewModel.reload()
        }
        // Clearing the flag here also stops the scroll to the top in the state collector for all
        // later emissions.
        isFirstResume = false
    }
}
