/*
 * Backs the ticket purchase screen by gathering products, favorites, login state and a
 * missing-data check in the initializer and passing them to the UI as LiveData and flows. Each
 * idle product emission keeps only the Germany ticket products. For a logged-out user it then
 * shows the buy button. For a logged-in user it runs a subscription check through AboApi, which
 * stores a GermanyTicketButtonConfiguration and updates button visibility. selectProduct later
 * reads that configuration to choose between a dialog, a discounted-ticket event, an error
 * carrying the earliest purchase date, or plain navigation. Long-running collectors and checks are
 * started through launchSingle, keyed by a Task value.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.data.entity.InAppNavigationExtras
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.util.getDateFormattedWithDay
import de.torvero.common.navigation.entity.NavigationItem
import de.torvero.common.repository.AuthRepository
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.lorrerel.abo.AboApi
import de.lorrerel.abo.feature.germanyticket.core.data.model.PurchaseDenyReason
import de.syrozo.core.ticketing.product.domain.repository.ProductRepository
import de.syrozo.core.ticketing.product.domain.repository.ProductVoucherRepository
import de.syrozo.core.ticketing.product.domain.use_case.UpdateProduct
import de.syrozo.core.ticketing.purchase.domain.provider.PurchaseOptionFavoriteProvider
import de.syrozo.core.ticketing.ticket.data.entity.ProductVoucher
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.entity.UserValidationEffect
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.MissingDataValidation
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.toLocalDateTime
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import de.syrozo.nuernbergmobil.navigation.domain.NasNavigationProvider
import de.syrozo.nuernbergmobil.navigation.domain.toMessengerGroupType
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.UiText
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BuyTicketViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val productRepository: ProductRepository,
    private val favoriteProvider: PurchaseOptionFavoriteProvider,
    private val productVoucherRepository: ProductVoucherRepository,
    private val isLoggedIn: IsLoggedIn,
    private val missingDataValidation: MissingDataValidation,
    internal val updateProduct: UpdateProduct,
    private val nasNavigationProvider: NasNavigationProvider,
) : BaseViewModel<BuyTicketViewModel.Task>() {

    /**
     * Receives every state the repository emits, loading and error states included, not only
     * loaded data.
     */
    private val productState = MutableLiveData<State<List<Product>>>()
    private val favorites = MutableLiveData<List<PurchaseOption>>()

    /**
     * Starts false until the isLoggedIn use case emits, so any read before then treats the user as
     * logged out.
     */
    private val _isLoggedIn = MutableStateFlow(false)
    /**
     * Starts true, so canUseVoucher returns false until the validation first succeeds.
     */
    private val _isDataMissing = MutableStateFlow(true)

    /**
     * Starts at idle(false) so the button stays hidden until products or a subscription result
     * arrive. As a StateFlow it replays its latest value to late collectors.
     */
    private val mutableBuyGermanyTicketVisibilitySharedFlow = MutableStateFlow<State<Boolean>>(State.idle(false))
    private val buyGermanyTicketVisibilitySharedFlow = mutableBuyGermanyTicketVisibilitySharedFlow.asSharedFlow()

    /**
     * Null means no subscription result is held. It is set by the subscription check callbacks and
     * cleared by reload for logged-out users. selectProduct reads null as no restriction: both
     * "already subscribed" flags become false and the minimum-date branch is skipped.
     */
    private var germanyTicketButtonConfiguration: GermanyTicketButtonConfiguration? = null

    data class GermanyTicketButtonConfiguration(
        val canShowButton: Boolean,
        val canBuyGermanyTicket: Boolean,
        val minPurchaseDate: LocalDateTime? = null,
        val purchaseDenyReason: PurchaseDenyReason? = null
    )

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped. The
     * same holds for the other MutableSharedFlow event streams below.
     */
    private val mutableDialogEventSharedFlow = MutableSharedFlow<DialogMessage>()
    private val dialogEventSharedFlow = mutableDialogEventSharedFlow.asSharedFlow()

    /**
     * Each variant carries a default string resource, so callers construct them without arguments.
     */
    sealed interface DialogMessage {
        val message: UiText

        data class DtAboAlreadyExisting(
            override val message: UiText = UiText.StringResource(R.string.germany_ticket_abo_already_existing),
        ) : DialogMessage

        data class OtherAboAlreadySubscribed(
            override val message: UiText = UiText.StringResource(R.string.germany_ticket_other_abo_already_subscribed),
        ) : DialogMessage
    }

    private val mutableOpenDiscountedGermanySharedFlow = MutableSharedFlow<Product>()
    private val openDiscountedGermanySharedFlow = mutableOpenDiscountedGermanySharedFlow.asSharedFlow()

    private val mutableProductSelectionNavigationEventSharedFlow = MutableSharedFlow<Product>()
    private val productSelectionNavigationEventSharedFlow = mutableProductSelectionNavigationEventSharedFlow.asSharedFlow()

    /**
     * Stays null until the first idle product state arrives. After that it holds the filtered
     * list, which is null when that state has no data.
     */
    private val _germanyTicketProducts = MutableStateFlow<List<Product>?>(null)

    /**
     * Pairs a string resource id with the earliest purchase date that the message refers to.
     */
    private val _showDtWithError = MutableSharedFlow<Pair<Int, LocalDateTime?>>()
    private val showDtWithError = _showDtWithError.asSharedFlow()

    init {
        // Every login state emission, the first one included, forces a reload using
        // DataStrategy.LATEST.
        viewModelScope.launchSingle(Task.AUTH) {
            authRepository.loginState().collect {
                reload(true)
            }
        }
        viewModelScope.launchSingle(Task.PRODUCT) {
            productRepository.products().collect {
                productState.value = it
                // Non-idle states stop here after updating productState, so the filtering and
                // subscription check run only on idle data.
                if (!it.isIdle()) {
                    return@collect
                }
                val germanyTicketProducts = it.data?.filter { product ->
                    product.isGermanyTicketCategory
                }
                _germanyTicketProducts.emit(germanyTicketProducts)
                // Reads the current login value, which a separate coroutine fills in. A product
                // emission that arrives before it can therefore take the logged-out branch.
                if (!_isLoggedIn.value) {
                    // When the state carries no data the list is null, and visibility stays at its
                    // previous value.
                    if (germanyTicketProducts != null) {
                        viewModelScope.launch {
                            mutableBuyGermanyTicketVisibilitySharedFlow.emit(State.Idle(true))
                        }
                    }
                } else {
                    checkForUnterminatedGermanyTicketSubscriptions()
                }
            }
        }
        viewModelScope.launchSingle(Task.FAVORITE_TICKET) {
            favoriteProvider.favorites().collect {
                // Favorites are exposed in the reverse of the order the provider emits them.
                favorites.value = it.reversed()
            }
        }
        viewModelScope.launch {
            isLoggedIn().collect {
                _isLoggedIn.emit(it)
            }
        }
        viewModelScope.launch {
            // Only successful results update the flag; a failure keeps the previous value.
            missingDataValidation(UserValidation.germanyTicket).collect { validationResult ->
                validationResult.onSuccess {
                    _isDataMissing.emit(it is UserValidationEffect.MissingData)
                }
            }
        }
    }

    fun getBuyGermanyTicketVisibilitySharedFlow(): SharedFlow<State<Boolean>> {
        return buyGermanyTicketVisibilitySharedFlow
    }

    fun getDialogEventSharedFlow(): SharedFlow<DialogMessage> {
        return dialogEventSharedFlow
    }

    fun getOpenDiscountedGermanySharedFlow(): SharedFlow<Product> {
        return openDiscountedGermanySharedFlow
    }

    fun getProductSelectionNavigationEventSharedFlow(): SharedFlow<Product> {
        return productSelectionNavigationEventSharedFlow
    }

    fun getShowDtWithError(): SharedFlow<Pair<Int, LocalDateTime?>> {
        return showDtWithError
    }

    fun productState(): LiveData<State<List<Product>>> = productState

    fun favorites(): LiveData<List<PurchaseOption>> = favorites

    fun germanyTicketProducts() = _germanyTicketProducts

    /**
     * force=true selects LATEST and force=false selects CACHE. For a logged-in user only a
     * non-forced reload starts the subscription check directly. A forced reload leaves the check
     * to the product collector, which runs it once the refreshed products come back idle. For
     * example, a login change calls reload(true), which fetches LATEST, and the check follows the
     * next idle emission.
     */
    fun reload(force: Boolean = false) {
        val dataStrategy = when (force) {
            true -> DataStrategy.LATEST
            else -> DataStrategy.CACHE
        }
        viewModelScope.launchSingle(Task.RELOAD_PRODUCTS) { productRepository.reload(dataStrategy) }
        if (_isLoggedIn.value) {
            if (!force) {
                checkForUnterminatedGermanyTicketSubscriptions()
            }
        } else {
            // Clearing the configuration means selectProduct applies no subscription restrictions
            // to a logged-out user.
            germanyTicketButtonConfiguration = null
        }
    }

    fun selectProduct(product: Product) {
        viewModelScope.launch {
            val isGermanyTicketCategory = product.isGermanyTicketCategory
            val isNormalGermanyTicket = product.isNormalGermanyTicket
            val isGermanyPassTicket = product.isPassGermanyTicket
            val isGermanyStudentTicket = product.isStudentGermanyTicket
            val isGermanyAusbildungTicket = product.isAusbildungGermanyTicket

            // True only when a configuration exists, purchase is denied, and the reason is
            // AboExists.
            val otherAboAlreadySubscribed = germanyTicketButtonConfiguration?.let {
                !it.canBuyGermanyTicket && it.purchaseDenyReason == PurchaseDenyReason.AboExists
            } ?: false
            val dtAboAlreadySubscribed = germanyTicketButtonConfiguration?.let {
                !it.canBuyGermanyTicket && it.purchaseDenyReason == PurchaseDenyReason.DticketExists
            } ?: false

            // Branch order matters. The two dialog checks come first and apply to every Germany
            // ticket product, discounted variants included. Discounted variants then go to their
            // own event. A normal ticket takes the error path only when purchase is allowed and a
            // minimum date is known. For example, canBuy=true with minPurchaseDate=null falls
            // through to plain navigation, and so does any deny reason other than AboExists or
            // DticketExists.
            when {
                isGermanyTicketCategory && otherAboAlreadySubscribed -> mutableDialogEventSharedFlow.emit(DialogMessage.OtherAboAlreadySubscribed())
                isGermanyTicketCategory && dtAboAlreadySubscribed -> mutableDialogEventSharedFlow.emit(DialogMessage.DtAboAlreadyExisting())
                isGermanyPassTicket || isGermanyStudentTicket || isGermanyAusbildungTicket -> mutableOpenDiscountedGermanySharedFlow.emit(product)
                isNormalGermanyTicket && germanyTicketButtonConfiguration?.canBuyGermanyTicket == true && germanyTicketButtonConfiguration?.minPurchaseDate != null -> {
                    // Replaces formattedDate on every Date parameter with the minimum purchase
                    // date formatted with its day, and keeps all other parameters unchanged.
                    val newProduct = product.copy(
                        parameters = product.parameters.map { parameter ->
                            if (parameter is Product.Parameter.Date) {
                                parameter.copy(
                                    formattedDate = germanyTicketButtonConfiguration?.minPurchaseDate?.getDateFormattedWithDay(),
                                )
                            } else {
                                parameter
                            }
                        },

                        )
                    updateProduct(product, newProduct)
                    _showDtWithError.emit(
                        R.string.germany_ticket_abo_available_from to germanyTicketButtonConfiguration?.minPurchaseDate,
                    )
                }

                else -> mutableProductSelectionNavigationEventSharedFlow.emit(product)
            }
        }
    }

    /**
     * Passes every state of the redemption flow to the callback. Calls are not keyed, so repeated
     * calls each start their own collection.
     */
    fun redeemVoucher(voucher: String, renderState: (State<ProductVoucher>) -> Unit) {
        viewModelScope.launch {
            productVoucherRepository.redeemVoucher(voucher).collect {
                renderState(it)
            }
        }
    }

    private fun checkForUnterminatedGermanyTicketSubscriptions() {
        viewModelScope.launchSingle(Task.DT_SUBSCRIPTION_CHECK) {
            // Each callback emits from a new coroutine launched in viewModelScope.
            AboApi.verifyGermanyTicketPurchase(
                onLoading = {
                    viewModelScope.launch {
                        mutableBuyGermanyTicketVisibilitySharedFlow.emit(State.loading())
                    }
                },
                onSuccess = { purchaseOptions ->
                    viewModelScope.launch {
                        // The button is shown when purchase is allowed or when another
                        // subscription exists; tapping it in the second case raises the
                        // OtherAboAlreadySubscribed dialog. For example, canBuy=false with
                        // DticketExists gives canShowButton=false.
                        val shouldShowButton = purchaseOptions.canBuyGermanyTicket ||
                            purchaseOptions.purchaseDenyReason == PurchaseDenyReason.AboExists
                        val canBuy = purchaseOptions.canBuyGermanyTicket
                        germanyTicketButtonConfiguration = GermanyTicketButtonConfiguration(
                            canShowButton = shouldShowButton,
                            canBuyGermanyTicket = canBuy,
                            minPurchaseDate = purchaseOptions.minPurchaseDate?.let { date ->
                                date.dateTimeDayStart.local.toLocalDateTime()
                            },
                            purchaseDenyReason = purchaseOptions.purchaseDenyReason,
                        )
                        // Blacklisted makes the button visible even though canShowButton is false
                        // for that reason.
                        mutableBuyGermanyTicketVisibilitySharedFlow.emit(
                            State.Idle(
                                germanyTicketButtonConfiguration?.canShowButton == true ||
                                    purchaseOptions.purchaseDenyReason == PurchaseDenyReason.Blacklisted,
                            ),
                        )
                    }
                },
                onError = {
                    viewModelScope.launch {
                        // On error the configuration becomes canShow=true and canBuy=true with no
                        // date or reason. The button is shown, selectProduct raises no dialogs,
                        // and a normal ticket navigates directly.
                        germanyTicketButtonConfiguration = GermanyTicketButtonConfiguration(true, true)
                        mutableBuyGermanyTicketVisibilitySharedFlow.emit(
                            State.Idle(
                                germanyTicketButtonConfiguration?.canShowButton == true,
                            ),
                        )
                    }
                },
            )
        }
    }

    fun navigateToMessengerServiceChannel() {
        viewModelScope.launch {
            nasNavigationProvider.showTab(
                tab = NavigationItem.Tab.Messenger,
                inAppNavigationExtras = InAppNavigationExtras.MessengerGroupTypeData(GroupType.service.toMessengerGroupType()),
            )
        }
    }

    /**
     * Requires both a logged-in user and a last validation result that reported no missing data.
     */
    fun canUseVoucher(): Boolean {
        return _isLoggedIn.value && !_isDataMissing.value
    }

    fun isLoggedInUser(): Boolean {
        return _isLoggedIn.value
    }

    /**
     * Keys passed to launchSingle, one for each long-running collector or operation.
     */
    enum class Task {
        AUTH,
        PRODUCT,
        FAVORITE_TICKET,
        RELOAD_PRODUCTS,
        DT_SUBSCRIPTION_CHECK,
    }
}
