/*
 * Runs the ticket purchase screen. The user picks a product, fills in whatever that product asks
 * for (quantity, adults and children, date, price level, city, university, semester date, personal
 * data, pass or matriculation number, stations), sees the price and the payment options, and
 * starts a purchase. User input goes through listeners, spinner callbacks and text watchers into
 * PurchaseViewModel, and its LiveData observers redraw the form, mostly through updateView.
 * Purchase buttons only emit a TicketPaymentType. purchaseTypeListener then sends it to one of the
 * four *Clicked methods, which store a flow in purchaseJob and feed each PurchaseEffect to
 * handlePurchaseEffect. The fields product, purchaseJob and dialog are shared state that many
 * methods read and replace.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.github.florent37.runtimepermission.kotlin.askPermission
import dagger.hilt.android.AndroidEntryPoint
import de.rendavia.ticketmanager.TicketItem
import de.torvero.common.data.entity.PaymentType
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.entity.Validity
import de.torvero.common.data.entity.quantity
import de.torvero.common.data.entity.adultChildQuantity
import de.torvero.common.data.util.fromHtml
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.data.util.locale
import de.torvero.common.data.util.toDate
import de.torvero.common.data.util.toLocalDate
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.realException
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.common.ticketing.delegate.TicketingDelegate
import de.torvero.common.ui.util.HapticFeedback
import de.torvero.common.ui.util.hapticFeedback
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.setEmpty
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.util.formatPrice
import de.syrozo.core.common.error.LoadingPaymentException
import de.syrozo.core.ticketing.ext.showTicketsOrErrorMessage
import de.syrozo.core.ticketing.googlepay.domain.repository.GooglePayCancellationException
import de.syrozo.core.ticketing.payment.domain.entity.PaymentProvider
import de.syrozo.core.ticketing.payment.domain.entity.TicketPaymentType
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.core.braintree.PayPalActivity
import de.syrozo.nuernbergmobil.core.braintree.PayPalViewModel
import de.syrozo.nuernbergmobil.databinding.PurchaseFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.util.DateInputMask
import de.syrozo.nuernbergmobil.ticketing.util.showMyTickets
import de.syrozo.nuernbergmobil.ticketing.util.showOpenOrderDialog
import de.syrozo.nuernbergmobil.ticketing.util.showSimilarOrderDialog
import de.syrozo.nuernbergmobil.ticketing.util.showTicketDownloadError
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.isCashTariffTicket
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.isSemesterBasicTicket
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.isSemesterTicket
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.showDatePicker
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.title
import de.syrozo.nuernbergmobil.widget.TicketWidgetProvider
import de.syrozo.nuernbergmobil.widget.updateWidget
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects ticketingDelegate into this fragment. The fragment is also the
 * FragmentResultListener that onCreate registers for the change-name result, handled in
 * onFragmentResult.
 */
@AndroidEntryPoint
class PurchaseFragment : Hilt_PurchaseFragment<PurchaseFragmentBinding>(R.layout.purchase_fragment), FragmentResultListener {

    /**
     * Bound to the current view, so it may only be read between onViewCreated and onDestroyView.
     * Observers use viewLifecycleOwner so they stop when the view goes away.
     */
    override val binding: PurchaseFragmentBinding by viewBinding(PurchaseFragmentBinding::bind)

    /**
     * Scoped to this fragment, so its form state lasts across configuration changes but not after
     * the fragment is removed.
     */
    private val viewModel: PurchaseViewModel by viewModels()

    /**
     * Used only for the PayPal parts: collecting device data for billing agreements and starting
     * the PayPal request that payWithPayPal launches.
     */
    private val payPalViewModel: PayPalViewModel by viewModels()

    /**
     * Set only when a DownloadStateEffect arrives, just before handleDownloadTicketDialog reads
     * it. Reading it before any such effect would throw UninitializedPropertyAccessException.
     */
    private lateinit var ticketItemsListState: de.torvero.common.data.State<List<TicketItem>>

    /**
     * Navigation arguments. Only buyTicketFromRoute is read, through routeBuyOption, and it
     * switches the screen between free product choice and a purchase prefilled from a route.
     */
    private val args: PurchaseFragmentArgs by navArgs()

    /**
     * Each spinner has two adapters. The inner ParameterValueSpinnerAdapter holds the values and
     * receives selection callbacks. The SpinnerHintAdapter wraps it with a nothing-selected row,
     * which is why the code selects value index + 1 and index -1 lands on row 0.
     */
    private lateinit var priceLevelAdapter: ParameterValueSpinnerAdapter
    private lateinit var priceLevelHintAdapter: SpinnerHintAdapter
    private lateinit var cityAdapter: ParameterValueSpinnerAdapter
    private lateinit var cityLevelHintAdapter: SpinnerHintAdapter
    /**
     * Created in setUpEditText, which runs before the observers are set up, so
     * updatePersonalization can call dateMask.disable without the lateinit throwing.
     */
    private lateinit var dateMask: DateInputMask
    private lateinit var universityAdapter: ParameterValueSpinnerAdapter
    private lateinit var universityHintAdapter: SpinnerHintAdapter
    private lateinit var semesterDateAdapter: ParameterValueSpinnerAdapter
    private lateinit var semesterDateHintAdapter: SpinnerHintAdapter

    /**
     * The dialog or message shown last. Most error paths overwrite it, and onDestroyView dismisses
     * only this one reference.
     */
    internal var dialog: Dialog? = null
    /**
     * The running purchase, PayPal or device-data job. Each *Clicked method returns early while it
     * is active, so repeated taps do not start parallel purchases.
     */
    private var purchaseJob: Job? = null
    /**
     * Replaced on every onResume. The old instance is removed first so the dispatcher never holds
     * two of them.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * When the Optional is empty, the station search listeners do nothing because they go through
     * ifPresent.
     */
    @Inject
    lateinit var ticketingDelegate: Optional<TicketingDelegate>

    /**
     * Local copy of the current product, set by the product() observer and by updateView. The text
     * watchers, the birthday mask callback and updatePaymentView all read it.
     */
    private var product: Product? = null
    /**
     * Shown while tickets download after a purchase. It is set back to null when the download
     * ends, so that a later Loading state creates a new one.
     */
    private var ticketLoadingDialog: TicketLoadingDialog? = null
    /**
     * Shown while a PurchaseStateEffect is Loading. It is dismissed on that effect's Error and
     * again when the download state is handled.
     */
    private var ticketPurchaseDialog: TicketPurchaseDialog? = null

    /**
     * Tapping a payment row calls selectPayment, and its add entry calls addPayment. The list data
     * is set from the payments() observer.
     */
    private val listAdapter = PaymentPurchaseAdapter({ viewModel.selectPayment(it) }, { viewModel.addPayment() })

    /**
     * Opens the ticket-type picker and registers the result listener for "pick_ticket_type" on
     * each tap. A new registration replaces the old one for the same key, so only one handler
     * exists at a time.
     */
    private val productClickListener = View.OnClickListener {
        parentFragmentManager.show(TicketPickerBottomDialog())

        this.setFragmentResultListener("pick_ticket_type") { _, bundle ->
            val index = bundle.getInt("selectTicketIndex")
            viewModel.fetchProduct(index)
            viewModel.resetPrice()
            resetFields()
        }
    }

    /**
     * Spinner positions count the hint row, so each handler resolves the position through the hint
     * adapter. A null item or id, such as the hint row, leaves the view model unchanged.
     */
    private val handleSemesterDateSelected: (Int) -> Unit = { position -> selectSemesterDate(position) }
    private val handlePriceLevelSelected: (Int) -> Unit = { position ->
        priceLevelHintAdapter.getItem(position)?.id?.let { viewModel.changePriceLevel(it) }
    }
    private val handleCitySelected: (Int) -> Unit = { position ->
        cityLevelHintAdapter.getItem(position)?.id?.let { viewModel.changeCity(it) }
    }
    private val handleUniversitySelected: (Int) -> Unit = { position ->
        universityHintAdapter.getItem(position)?.id?.let { viewModel.changeUniversity(it) }
    }
    private val handleDate: (Date) -> Unit = { viewModel.changeDate(it) }
    /**
     * Retry action for the product-validation and price-network dialogs. It resubmits the current
     * product to the view model and does nothing while product is null.
     */
    private val verifyProduct: () -> Unit = { product?.let { viewModel.changeProduct(it) } }

    private val startStationOnClickListener = View.OnClickListener {
        // Starts the delegate's station search for the start station. Nothing happens when no
        // delegate is injected.
        ticketingDelegate.ifPresent { startActivity(it.stationSearchIntent(requireContext())) }
    }

    private val endStationOnClickListener = View.OnClickListener {
        ticketingDelegate.ifPresent { startActivity(it.endStationSearchIntent(requireContext())) }
    }
    private val customerInfoClickListener = View.OnClickListener {
        parentFragmentManager.show(TicketInfoNameFragment())
    }

    /**
     * Builds a placeholder string from the selected product's header and description, renders it
     * as HTML, and shows it as a message anchored to the tapped view. It shows nothing if there is
     * no selected product or the HTML result is null.
     */
    private val tariffInfoClickListener = View.OnClickListener { view: View ->
        viewModel.selectProduct()?.let {
            val description = requireContext().getString(
                R.string.ticket_info_description_placeholder,
                it.descriptionHeader,
                it.description
            )
            description.fromHtml()?.let { desc -> view.showMessage(desc) }
        }
    }

    private val paymentProviderInfoClickListener = View.OnClickListener {
        parentFragmentManager.show(TicketInfoPaymentFragment())
    }

    /**
     * Login and complete-profile ask the view model for different UserValidation levels. The
     * profile button uses the stricter paymentTicketing check.
     */
    private val loginClickListener = View.OnClickListener {
        viewModel.validateUserData(UserValidation.ticketing)
    }
    private val completeProfileListener = View.OnClickListener {
        viewModel.validateUserData(UserValidation.paymentTicketing)
    }

    /**
     * Opens the change-name sheet only when the current purchase option has a product, since
     * showChangeName reads the product's birthdayParam.
     */
    private val customerClickListener = View.OnClickListener {
        val purchaseOption = viewModel.purchaseOption().value
        if (purchaseOption?.product != null) {
            showChangeName()
        }
    }

    /**
     * Opens the date picker preset to the view model's date for the product's dateParam. The
     * picked date goes through handleDate into changeDate.
     */
    private val dateOnClickListener = View.OnClickListener {
        val purchaseOption = viewModel.purchaseOption().value
        val dateParam = purchaseOption?.product?.dateParam
        showDatePicker(
            viewModel.date(dateParam),
            dateParam,
            handleDate
        )
    }

    /**
     * Company-budget payments get their own confirmation text. Every other payment type uses the
     * general placeholder, which takes the type title and label.
     */
    private fun stringRes(paymentType: PaymentType): Int =
        if (paymentType == PaymentType.companybudget) {
            R.string.purchase_firma_konto_payment_placeholder
        } else {
            R.string.purchase_payment_placeholder
        }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. A null result is ignored.
     */
    private val payWithPayPal: ActivityResultLauncher<PayPalActivity.BraintreeRequest> =
        registerForActivityResult(PayPalActivity.BraintreeResultContract()) { result ->
            if (result == null) return@registerForActivityResult
            val error = result.error
            if (error == null) {
                // A successful PayPal result starts the view model's PayPal purchase. Its cancel
                // callback cancels purchaseJob, which holds this same collection.
                purchaseJob = viewModel.payPalPurchase(result) { purchaseJob?.cancel() }
                    .onEach { handlePurchaseEffect(it) }
                    .launchIn(lifecycleScope)
            } else {
                // On a PayPal error the loading view is hidden and the error dialog is kept in
                // dialog so onDestroyView can dismiss it.
                renderLoading(false)
                dialog = view?.showError(error)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loading.hide()
        // The counters report changes straight to the view model. updateQuantity and
        // updateAdultChildrenQuantity write values back only when they differ from what the
        // counter shows.
        binding.count.onChanged = { selected ->
            viewModel.changeQuantity(selected)
        }
        binding.adultChildrenCounter.onAdultCountChanged = { adults ->
            viewModel.changeAdultQuantity(adults)
        }
        binding.adultChildrenCounter.onChildrenCountChanged = { children ->
            viewModel.changeChildrenQuantity(children)
        }

        val toolbar = binding.toolbar
        // The favorite menu is inflated only for normal purchases. The isFavorite observer depends
        // on this and skips its menu lookup for route purchases.
        if (!routeBuyOption()) {
            toolbar.inflateMenu(R.menu.menu_purchase)
            toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.favorite) {
                    viewModel.checkFavourable()
                    true
                } else {
                    false
                }
            }
        }
        // setupWithNavController installs its own navigation click. The line after it replaces
        // that with the back dispatcher, so the callback added in onResume handles the arrow too.
        toolbar.setupWithNavController(findNavController())
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The legal hint is HTML with links. LinkMovementMethod makes those links clickable.
        binding.legalHint.setHtml(getString(R.string.purchase_legal_hint))
        binding.legalHint.movementMethod = LinkMovementMethod.getInstance()

        // init must run before initProducts so the observers that react to loaded products are
        // already registered.
        init(view)
        initProducts()
    }

    /**
     * The order matters: adapters must exist before observers fill their lists, and setUpEditText
     * creates dateMask before the personalization observer can use it.
     */
    private fun init(view: View) {
        val buyViaRoutes: Boolean = routeBuyOption()

        setUpAdapters(view)
        setAllClickListener()
        setUpEditText()
        setupViewModelConnection(buyViaRoutes)
        loadNearbyStation(buyViaRoutes)
        purchaseTypeListener()
    }

    /**
     * Loads the products mapped for the current mode (route or not), then the full product list
     * that the products() observer and reloadProductState work with.
     */
    private fun initProducts() {
        val buyOptionsViaRoutes = routeBuyOption()
        viewModel.loadMappedProducts(buyOptionsViaRoutes)
        viewModel.loadAllProducts()
    }

    /**
     * Each spinner gets the hint adapter as its adapter and the inner adapter as its selection
     * listener, so selection positions reach the handlers in hint-adapter terms.
     */
    private fun setUpAdapters(view: View) {
        priceLevelAdapter = ParameterValueSpinnerAdapter(view.context, handlePriceLevelSelected)
        priceLevelHintAdapter = SpinnerHintAdapter(
            priceLevelAdapter,
            R.layout.item_spinner_row_nothing_selected,
            context
        )
        binding.priceLevel.adapter = priceLevelHintAdapter
        binding.priceLevel.onItemSelectedListener = priceLevelAdapter

        cityAdapter = ParameterValueSpinnerAdapter(view.context, handleCitySelected)
        cityLevelHintAdapter = SpinnerHintAdapter(
            cityAdapter,
            R.layout.item_spinner_row_nothing_selected,
            context
        )
        binding.city.adapter = cityLevelHintAdapter
        binding.city.onItemSelectedListener = cityAdapter

        universityAdapter = ParameterValueSpinnerAdapter(view.context, handleUniversitySelected)
        universityHintAdapter = SpinnerHintAdapter(
            universityAdapter,
            R.layout.item_spinner_row_nothing_selected,
            context
        )

        binding.universitySpinner.adapter = universityHintAdapter
        binding.universitySpinner.onItemSelectedListener = universityAdapter

        semesterDateAdapter = ParameterValueSpinnerAdapter(view.context, handleSemesterDateSelected)
        semesterDateHintAdapter = SpinnerHintAdapter(
            semesterDateAdapter,
            R.layout.item_spinner_row_nothing_selected,
            context
        )

        binding.semesterSpinner.adapter = semesterDateHintAdapter
        binding.semesterSpinner.onItemSelectedListener = semesterDateAdapter
        binding.paymentList.adapter = listAdapter
    }

    private fun setUpEditText() {
        // Sends the trimmed pass number to the view model after each edit. Programmatic setText
        // calls, as in resetFields and updateAuthorizationNumberView, also fire this watcher.
        binding.passNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.changeAuthorizationNumber(editable?.trim().toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })

        binding.matriculationNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.changeMatriculationNumber(editable?.trim().toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Typed names are forwarded only for products with a personalizationParam. Names that
        // updatePersonalization copies in from the profile for other products never reach the view
        // model.
        binding.internalFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    if (product != null) {
                        if (product?.personalizationParam != null) {
                            viewModel.changeFirstName(text.toString())
                        }
                    }
                }
            }
        })

        binding.internalLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    if (product != null) {
                        if (product?.personalizationParam != null) {
                            viewModel.changeLastName(text.toString())
                        }
                    }
                }
            }
        })

        // The mask reports whether the input is a complete date and an error text. The error text
        // is always shown. A resolved date is parsed with toLocalDate and sent only for products
        // with a personalizationParam.
        binding.internalBirthday.apply {
            dateMask = DateInputMask(this, { isResolved, errorMessage ->
                binding.birthdayErrorTV.text = errorMessage

                if (isResolved) {
                    if (product != null) {
                        if (product?.personalizationParam != null) {
                            viewModel.changeBirthday(binding.internalBirthday.text.toString().toLocalDate())
                        }
                    }
                }
            }, DateInputMask.MIN_AGE)

            // On focus loss the mask's current error is shown again, so an unfinished date is
            // flagged when the user leaves the field.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    binding.birthdayErrorTV.text = dateMask.getErrorMessage()
                }
            }
        }
    }

    /**
     * Station and customer icons share the listeners of their text views. The payment buttons do
     * not buy directly: they emit a TicketPaymentType that purchaseTypeListener sends to the
     * matching handler.
     */
    private fun setAllClickListener() {
        binding.productSelector.setOnClickListener(productClickListener)
        binding.startStation.setOnClickListener(startStationOnClickListener)
        binding.startStationIcon.setOnClickListener(startStationOnClickListener)
        binding.endStation.setOnClickListener(endStationOnClickListener)
        binding.endStationIcon.setOnClickListener(endStationOnClickListener)
        binding.customer.setOnClickListener(customerClickListener)
        binding.customerIcon.setOnClickListener(customerClickListener)
        binding.tariffInfo.setOnClickListener(tariffInfoClickListener)
        binding.customerInfo.setOnClickListener(customerInfoClickListener)
        binding.expressPaymentGroupInfo.setOnClickListener(paymentProviderInfoClickListener)
        binding.login.setOnClickListener(loginClickListener)
        binding.completeProfile.setOnClickListener(completeProfileListener)
        binding.googlePay.setOnClickListener { viewModel.changePurchasePayment(TicketPaymentType.GOOGLE_PAYMENT) }
        binding.paypal.setOnClickListener { viewModel.changePurchasePayment(TicketPaymentType.PAYPAL_PAYMENT) }
        binding.buyTicketNow.setOnClickListener { viewModel.changePurchasePayment(TicketPaymentType.FREE) }
        // Without a selected payment the user only gets a hint. Otherwise a confirmation names the
        // registered type, or else the provider type, followed by its label, and OK emits PAYMENT.
        binding.buy.setOnClickListener {
            val selectedPayment = viewModel.selectedPayment()
            if (selectedPayment == null) {
                dialog = binding.root.showMessage(R.string.error_please_select_payment)
            } else {
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.notice))
                    .setMessage(
                        selectedPayment.registeredType?.let { registeredType ->
                            getString(
                                stringRes(registeredType),
                                getString(registeredType.title()) + " " + (selectedPayment.label ?: "")
                            )
                        } ?: getString(
                            stringRes(selectedPayment.type),
                            getString(selectedPayment.type.title()) + " " + (selectedPayment.label ?: "")
                        )
                    )
                builder.setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.changePurchasePayment(TicketPaymentType.PAYMENT)
                }.setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
        // Retry on the inline payment error reloads the payment options. The payments() observer
        // then redraws the list.
        binding.paymentError.retry.setOnClickListener {
            viewModel.reloadPaymentOptions()
        }
    }

    /**
     * Semester spinner item ids are dates in the pattern dd.MM.yyyy, parsed with the app locale
     * and sent as the purchase date. Positions include the hint row, so a null item sends nothing.
     */
    private fun selectSemesterDate(position: Int) {
        semesterDateHintAdapter.getItem(position)?.id?.let { id ->
            val date = SimpleDateFormat("dd.MM.yyyy", locale()).parse(id) ?: Date()
            viewModel.changeDate(date)
        }
    }

    /**
     * Turns a purchase flow effect into UI. underAgeError is the message for UnderAge. Only the
     * Google Pay path passes one, so on other paths UnderAge just hides the loading bar.
     */
    internal fun handlePurchaseEffect(effect: PurchaseViewModel.PurchaseEffect, underAgeError: Int? = null) {
        var localizedError = ""
        // Each validation effect hides the loading bar and shows its own message. localizedError
        // holds the resolved text only inside one call.
        when (effect) {
            is PurchaseViewModel.PurchaseEffect.UserCancelledPayment -> binding.loadingBar.hide()
            is PurchaseViewModel.PurchaseEffect.NoValidProduct -> {
                binding.loadingBar.hide()
                dialog = binding.root.showMessage(R.string.purchase_validation_error)
            }
            is PurchaseViewModel.PurchaseEffect.NoAuthorizationNumber -> {
                binding.loadingBar.hide()
                localizedError = getString(R.string.validation_authorization_number)
                dialog = binding.root.showMessage(localizedError)
            }
            is PurchaseViewModel.PurchaseEffect.NoMatriculationNumber -> {
                binding.loadingBar.hide()
                localizedError = getString(R.string.validation_matriculation_number)
                dialog = binding.root.showMessage(localizedError)
            }

            is PurchaseViewModel.PurchaseEffect.NoFirstName -> {
                binding.loadingBar.hide()
                localizedError = getString(R.string.validation_first_name)
                dialog = binding.root.showMessage(localizedError)
            }
            is PurchaseViewModel.PurchaseEffect.NoLastName -> {
                binding.loadingBar.hide()
                localizedError = getString(R.string.validation_last_name)
                dialog = binding.root.showMessage(localizedError)
            }
            is PurchaseViewModel.PurchaseEffect.NoBirthday -> {
                binding.loadingBar.hide()
                localizedError = getString(R.string.validation_birthday)
                dialog = binding.root.showMessage(localizedError)
            }

            is PurchaseViewModel.PurchaseEffect.UnderAge -> {
                binding.loadingBar.hide()
                if (underAgeError != null) {
                    localizedError = getString(underAgeError)
                    dialog = binding.root.showMessage(localizedError)
                }
            }

            is PurchaseViewModel.PurchaseEffect.InvalidName -> {
                localizedError = getString(R.string.error_payment_invalid_name)
                binding.loadingBar.hide()
                // The invalid-name message has an action that opens the change-name sheet so the
                // user can correct the name.
                dialog = binding.root.showMessage(localizedError) {
                    showChangeName()
                }
            }
            is PurchaseViewModel.PurchaseEffect.InvalidStudent -> {
                binding.loadingBar.hide()
                dialog = binding.root.showError(effect.throwable)
            }
            is PurchaseViewModel.PurchaseEffect.StateEffect<*> -> {
                // Errors of any StateEffect are first handled the same way. Similar-order and
                // open-order warnings are skipped here because the PurchaseStateEffect branch
                // below shows dedicated dialogs for them.
                if (effect.state is de.torvero.common.data.State.Error) {
                    binding.loadingBar.hide()
                    when (val error = (effect.state as de.torvero.common.data.State.Error<*>).error.realException()) {
                        is ApiException.PurchaseMightHaveHappened -> {
                            // When the purchase may have gone through despite a connection error,
                            // the screen is left and the message is shown on the activity, so the
                            // user is not led to buy again.
                            findNavController().popBackStack()
                            requireActivity().showMessage(getString(R.string.error_msg_connection_error_while_purchase))
                        }
                        is ApiException.WarningSimilarOrder,
                        is ApiException.WarningOpenOrder -> {
                            // no error for those types
                        }
                        else -> {
                            // Another generic error dialog is not stacked over one already
                            // showing.
                            if (dialog?.isShowing != true) {
                                dialog = binding.root.showError(error)
                            }
                        }
                    }
                } else {
                    // loading or idle
                    binding.loadingBar.hide()
                }
                // After the shared error handling, PurchaseStateEffect controls the purchase
                // progress dialog and DownloadStateEffect controls the ticket download dialog.
                when (effect) {
                    is PurchaseViewModel.PurchaseEffect.PurchaseStateEffect -> {
                        when (effect.state) {
                            is de.torvero.common.data.State.Idle -> {
                                // no loading
                            }

                            is de.torvero.common.data.State.Loading -> {
                                // Created only while the fragment has a context. It stays open
                                // until an Error here or until handleDownloadTicketDialog
                                // dismisses it.
                                ticketPurchaseDialog = context?.let { TicketPurchaseDialog(it).apply { show() } }
                            }

                            is de.torvero.common.data.State.Error -> {
                                ticketPurchaseDialog?.dismiss()

                                when (val error = (effect.state as de.torvero.common.data.State.Error<*>).error.realException()) {
                                    is ApiException.WarningSimilarOrder -> {
                                        // The buy action resumes the purchase through
                                        // changePurchasePayment with its default argument. The
                                        // other action opens the orders already found, inside the
                                        // fragment's launch helper.
                                        dialog = binding.root.showSimilarOrderDialog(
                                            showMyTickets = { safeLaunchInFragment { viewModel.similarOrderAction() } },
                                            buy = { viewModel.changePurchasePayment() }
                                        )
                                    }
                                    is ApiException.WarningOpenOrder -> {
                                        dialog = binding.root.showOpenOrderDialog(
                                            buy = { viewModel.changePurchasePayment() },
                                            showMyTickets = { safeLaunchInFragment { viewModel.openOrderAction() } }
                                        )
                                    }
                                    else -> {
                                        // Any other purchase error is shown with the text from
                                        // toLocalizedMessage, and that dialog becomes the tracked
                                        // dialog.
                                        dialog = binding.root.showMessage((effect.state as de.torvero.common.data.State.Error<*>).error.toLocalizedMessage(resources))
                                    }
                                }
                            }
                        }
                    }

                    is PurchaseViewModel.PurchaseEffect.DownloadStateEffect -> {
                        // The download state is kept in the field because
                        // handleDownloadTicketDialog reads it from there.
                        ticketItemsListState = effect.state
                        handleDownloadTicketDialog()
                    }
                    else -> {}
                }
            }
            is PurchaseViewModel.PurchaseEffect.Done -> binding.loadingBar.hide()
        }
    }

    /**
     * Disables the main inputs and payment buttons while loading. The buy button is not set here:
     * the request goes through the view model, which feeds buyButtonEnabler.
     */
    private fun handleLoading(loading: Boolean) {
        binding.googlePay.isEnabled = !loading
        binding.paypal.isEnabled = !loading
        listAdapter.isLoading = loading
        binding.productSelector.isEnabled = !loading
        binding.customer.isEnabled = !loading
        binding.customerInfo.isEnabled = !loading
        binding.priceLevel.isEnabled = !loading
        binding.date.isEnabled = !loading
        binding.dateIcon.isEnabled = !loading
        binding.tariffInfo.isEnabled = !loading
        binding.startStation.isEnabled = !loading
        binding.startStationIcon.isEnabled = !loading
        binding.legalHint.isEnabled = !loading
        binding.login.isEnabled = !loading
        viewModel.requestEnableBuyButton(!loading)
    }

    /**
     * Route purchases come prefilled, so product, price level, city and stations are locked. The
     * loading observer calls this after handleLoading, so for route purchases loading cannot
     * unlock them again.
     */
    private fun handleDisableState(buyFromRoute: Boolean) {
        binding.productSelector.isEnabled = !buyFromRoute
        binding.priceLevel.isEnabled = !buyFromRoute
        binding.priceLevelGroup.isEnabled = !buyFromRoute
        binding.city.isEnabled = !buyFromRoute
        binding.endStation.isEnabled = !buyFromRoute
        binding.endStationIcon.isEnabled = !buyFromRoute
        binding.endStationGroup.isEnabled = !buyFromRoute
        binding.startStation.isEnabled = !buyFromRoute
        binding.startStationGroup.isEnabled = !buyFromRoute
        binding.startStationIcon.isEnabled = !buyFromRoute
        if (buyFromRoute) {
            // In route mode the selector loses its drawables. The spinner backgrounds get a CLEAR
            // blend with a transparent color, which draws them fully transparent.
            binding.productSelector.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.priceLevel.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.TRANSPARENT,
                    BlendModeCompat.CLEAR
                )
            binding.city.background.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.TRANSPARENT, BlendModeCompat.CLEAR)
        }
    }

    private fun paymentClicked() {
        // purchaseJob is the guard. While any purchase-related job is active, a new payment
        // request is ignored.
        if (purchaseJob?.isActive == true) return
        viewModel.selectedPayment()?.let { paymentProvider ->
            if (paymentProvider.registeredType == PaymentType.PAYPAL_BILLING_AGREEMENT) {
                purchaseJob = payPalViewModel.collectDeviceData(
                    context = requireContext(),
                    renderLoading = ::renderLoading,
                    renderError = { view?.showError(it) },
                    handleDeviceData = { deviceData -> renderBraintreeResult(paymentProvider, deviceData) }
                )
            } else {
                // All other saved payments buy directly without device data. With no selected
                // payment nothing happens.
                purchaseJob = viewModel.paymentPurchase(
                    paymentProvider = paymentProvider,
                    deviceData = null,
                    cancelJob = { purchaseJob?.cancel() }
                ).onEach { handlePurchaseEffect(it) }
                    .launchIn(lifecycleScope)
            }
        }
    }

    private fun googlePayClicked() {
        if (purchaseJob?.isActive == true) return
        val activity = requireActivity()

        // Google Pay needs the activity for its payment sheet. Every effect except a cancellation
        // error is passed on with the Google Pay under-age message.
        purchaseJob = viewModel.googlePayPurchase(
            activity = activity,
            cancelJob = { purchaseJob?.cancel() }
        ).onEach { effect ->
            when (effect) {
                // google pay error handling here
                is PurchaseViewModel.PurchaseEffect.StateEffect<*> -> {
                    if (effect.state is de.torvero.common.data.State.Error
                    ) {
                        when {
                            (effect.state as de.torvero.common.data.State.Error<*>).error is GooglePayCancellationException -> { /* nothing to do */ }
                            else -> handlePurchaseEffect(effect, R.string.error_payment_googlepay_underage)
                        }
                    } else {
                        handlePurchaseEffect(effect, R.string.error_payment_googlepay_underage)
                    }
                }
                else -> {
                    handlePurchaseEffect(effect, R.string.error_payment_googlepay_underage)
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun payPalClicked() {
        // Focus is cleared on every text field first. Leaving the birthday field also runs its
        // focus handler, which shows any pending date error.
        binding.matriculationNumber.clearFocus()
        binding.passNumber.clearFocus()
        binding.internalFirstName.clearFocus()
        binding.internalLastName.clearFocus()
        binding.internalBirthday.clearFocus()
        if (purchaseJob?.isActive == true) return

        // The job collects the price flow, and each price emitted while it is active calls
        // callPayPal with that amount. The PayPal result arrives through payWithPayPal.
        purchaseJob = viewModel.priceString().onEach { price ->
            payPalViewModel.callPayPal(
                amount = price,
                renderLoading = ::renderLoading,
                renderError = { dialog = view?.showError(it) },
                launcher = { payWithPayPal.launch(it) }
            )
        }.launchIn(lifecycleScope)
    }

    /**
     * The free purchase uses the same guard and effect handling as the paid ones.
     */
    private fun freeTicketClicked() {
        if (purchaseJob?.isActive == true) return
        purchaseJob = viewModel.freePurchase(
            cancelJob = { purchaseJob?.cancel() }
        ).onEach { handlePurchaseEffect(it) }
            .launchIn(lifecycleScope)
    }

    private fun routeBuyOption(): Boolean {
        return args.buyTicketFromRoute
    }

    /**
     * binding is read once into a local so the observer lambdas keep the binding of the view that
     * registered them.
     */
    private fun setupViewModelConnection(buyViaRoutes: Boolean) {
        val binding = binding
        safeLaunchInFragment(viewModel.favourableState()) {
            // Favoriting needs a valid product. NoValidProduct offers verifyProduct as a retry,
            // and Done toggles the favorite.
            if (it == PurchaseViewModel.PurchaseEffect.NoValidProduct) {
                dialog = binding.root.showMessage(
                    R.string.purchase_validation_error,
                    verifyProduct,
                    R.string.dialog_verify_product
                )
            } else if (it == PurchaseViewModel.PurchaseEffect.Done) {
                viewModel.toggleFavorite()
            }
        }
        viewModel.buyButtonEnabler.observe(viewLifecycleOwner, binding.buy::setEnabled)
        // A loading change updates input enablement, re-applies the route locks over it, and
        // toggles the loading view.
        viewModel.loading().observe(viewLifecycleOwner) {
            handleLoading(it)
            handleDisableState(buyViaRoutes)
            renderLoading(it)
        }
        viewModel.personalization().observe(viewLifecycleOwner) {
            updatePersonalization(it)
        }
        // updatePaymentView is called with the state first for layout, then the list data or error
        // is applied. Idle data is a pair of the provider list and the selected provider, and a
        // missing list becomes empty.
        viewModel.payments().observe(viewLifecycleOwner) { payments ->
            updatePaymentView(payments)
            when (payments) {
                is de.torvero.common.data.State.Loading -> renderLoading(true)
                is de.torvero.common.data.State.Idle -> {
                    renderLoading(false)
                    listAdapter.setData(payments.data?.first ?: emptyList(), payments.data?.second)
                }
                is de.torvero.common.data.State.Error -> {
                    renderLoading(false)
                    val exception = payments.error
                    // a LoadingPaymentException is shown inline by updatePaymentView
                    if (exception !is LoadingPaymentException) {
                        binding.paymentError.root.visibility = View.GONE
                        dialog = view?.showError(exception)
                    }
                }
            }
        }
        viewModel.isFavorite().observe(viewLifecycleOwner) {
            // The favorite menu exists only for non-route purchases, so the menu item lookup is
            // skipped otherwise.
            if (!buyViaRoutes) {
                binding.toolbar.menu.findItem(R.id.favorite).apply {
                    icon = ContextCompat.getDrawable(
                        requireContext(),
                        if (it) {
                            R.drawable.ic_favorite_filled
                        } else {
                            R.drawable.ic_favorite
                        }
                    )
                    contentDescription = getString(if (it) R.string.cd_favorite else R.string.cd_unfavorite)
                }
            }
        }
        // Idle with a positive price shows the price and the VAT note. Zero or a negative value
        // shows a formatted 0 without the note, so -5 displays as 0. A null price leaves the field
        // empty.
        viewModel.price().observe(viewLifecycleOwner) { state: de.torvero.common.data.State<Int?> ->
            when (state) {
                is de.torvero.common.data.State.Idle -> {
                    state.data?.let { price ->
                        if (price > 0) {
                            binding.price.text = price.formatPrice()
                            binding.priceVat.visibility = View.VISIBLE
                        } else {
                            binding.price.text = 0.formatPrice()
                            binding.priceVat.visibility = View.GONE
                        }
                    } ?: run {
                        binding.price.setEmpty()
                        binding.priceVat.visibility = View.GONE
                    }
                }
                is de.torvero.common.data.State.Loading -> {
                    binding.priceVat.visibility = View.GONE
                    binding.price.setEmpty()
                }
                is de.torvero.common.data.State.Error -> {
                    binding.price.setEmpty()
                    binding.priceVat.visibility = View.GONE
                    dialog = when (state.error) {
                        is ApiException.CouldNotValidateProduct -> {
                            binding.root.showMessage(
                                getString(R.string.error_no_price_caused_by_network_failure),
                                verifyProduct,
                                R.string.retry
                            )
                        }
                        else -> binding.root.showError(state.error)
                    }
                }
            }
        }
        // Only Idle states with data matter. The view model prepares its product state, then the
        // product already on screen is fetched again by its position in the new list.
        viewModel.products().observe(viewLifecycleOwner) { state: de.torvero.common.data.State<List<Product>?> ->
            when (state) {
                is de.torvero.common.data.State.Idle -> {
                    state.data?.let { products ->
                        viewModel.prepareProductState(products)
                        reloadProductState()
                    }
                }
                else -> {}
            }
        }
        viewModel.product().observe(viewLifecycleOwner) { product ->
            this.product = product
            viewModel.initQuantities(product)
            viewModel.personalization().value?.let { updatePersonalization(it) }
            resetPersonalizationData(product)
            viewModel.changeProduct(product)
        }
        // Every new purchase option redraws the whole form. Null options are ignored.
        viewModel.purchaseOption().observe(viewLifecycleOwner) {
            it?.let { purchaseOption -> updateView(purchaseOption) }
        }
        // Login and missing-profile changes alter what the product state and payment area show, so
        // both are refreshed.
        viewModel.loggedIn().observe(viewLifecycleOwner) {
            reloadProductState()
            updatePaymentView()
        }
        viewModel.missingUserData().observe(viewLifecycleOwner) {
            updatePaymentView()
            reloadProductState()
        }
    }

    /**
     * product is set first because several update methods read the field. City, station and zone
     * views run after updatePriceLevelView because they look up the selected price level in the
     * list it fills. updateZoneView runs after the station views because it overrides their
     * visibility.
     */
    private fun updateView(purchaseOption: PurchaseOption) {
        product = purchaseOption.product
        updateProductView(purchaseOption)
        updateQuantity(purchaseOption)
        updateAdultChildrenQuantity(purchaseOption)
        updateDateView(purchaseOption)
        updatePriceLevelView(purchaseOption)
        updateCityView(purchaseOption)
        updatePersonalizationView(purchaseOption)
        updateMatriculationNumberView(purchaseOption)
        updateUniversityView(purchaseOption)
        updateSemesterDateView(purchaseOption)
        updateAuthorizationNumberView(purchaseOption)
        updateStartStationView(purchaseOption)
        updateEndStationView(purchaseOption)
        updateStartStationView(purchaseOption)
        updateZoneView(purchaseOption)
        updatePaymentView()
    }

    /**
     * With both names present the customer row shows them and opens the change-name sheet.
     * Otherwise it shows a login or profile prompt for products with a registrationParam, or a
     * needed-customer prompt for other products.
     */
    private fun updatePersonalization(personalization: Personalization) {
        if (!personalization.firstName.isNullOrEmpty() && !personalization.lastName.isNullOrEmpty()) {
            binding.customer.apply {
                text = getString(
                    R.string.purchase_customer_placeholder,
                    personalization.firstName,
                    personalization.lastName
                )
                setTextColor(requireContext().getColor(R.color.darkGray))
                setOnClickListener(customerClickListener)
                binding.customerIcon.setOnClickListener(customerClickListener)
            }
        } else {
            if (product != null && product?.registrationParam != null) {
                binding.customer.apply {
                    text = context.getString(R.string.bitte_anmelden_oder_profil)
                    setTextColor(requireContext().getColor(R.color.mediumGray))
                    setOnClickListener(null)
                    binding.customerIcon.setOnClickListener(null)
                }
            } else {
                binding.customer.apply {
                    text = context.getString(R.string.purchase_customer_needed)
                    setTextColor(requireContext().getColor(R.color.mediumGray))
                    setOnClickListener(customerClickListener)
                    binding.customerIcon.setOnClickListener(customerClickListener)
                }
            }
            // When logged out, every product except cash-tariff tickets gets the login prompt,
            // overriding the text chosen above.
            if (!viewModel.isLoggedIn()) {
                product?.let {
                    if (!it.isCashTariffTicket()) {
                        binding.customer.text = getString(R.string.bitte_anmelden)
                    }
                }
            }
        }

        // Profile names fill the inner fields only for products without a personalizationParam. On
        // products with one, the user's typed values are not overwritten.
        if (!personalization.firstName.isNullOrEmpty()) {
            product?.let {
                if (it.personalizationParam == null) {
                    binding.internalFirstName.setText(personalization.firstName)
                }
            }
        } else {
            if (product?.isSemesterTicket() == true) {
                binding.internalFirstName.hint = getString(R.string.bitte_anmelden)
            } else {
                binding.internalFirstName.hint = getString(R.string.purchase_hint_please_enter)
            }
            // Clearing the field fires its text watcher, which sends an empty name to the view
            // model when the product has a personalizationParam.
            binding.internalFirstName.setText("")
        }

        if (!personalization.lastName.isNullOrEmpty()) {
            product?.let {
                if (it.personalizationParam == null) {
                    binding.internalLastName.setText(personalization.lastName)
                }
            }
        } else {
            if (product?.isSemesterTicket() == true) {
                binding.internalLastName.hint = getString(R.string.bitte_anmelden)
            } else {
                binding.internalLastName.hint = getString(R.string.purchase_hint_please_enter)
            }
            binding.internalLastName.setText("")
        }

        // Without a birthday, the mask's disable gets true for semester tickets and false
        // otherwise, and any old error text is cleared.
        if (personalization.birthday == null) {
            if (product?.isSemesterTicket() == true) {
                dateMask.disable(true)
            } else {
                dateMask.disable(false)
            }
            binding.birthdayErrorTV.text = ""
        } else {
            product?.let {
                if (it.personalizationParam == null) {
                    binding.internalBirthday.setText(personalization.birthday.getDayMonthYearFormatted())
                    binding.birthdayErrorTV.text = ""
                }
            }
        }
    }

    /**
     * Finds the shown product's position in the loaded list by id and fetches it again. Nothing
     * happens if no product is set, the list is not Idle or empty, or the id is not found (index
     * -1).
     */
    private fun reloadProductState() {
        if (product != null) {
            val value = viewModel.products().value
            if (value != null && value is de.torvero.common.data.State.Idle && value.data != null) {
                val index = value.data?.indexOfFirst { it.id == product?.id }
                if (index != null && index >= 0) {
                    viewModel.fetchProduct(index)
                }
            }
        }
    }

    private fun updateProductView(purchaseOption: PurchaseOption) {
        binding.productSelector.text = purchaseOption.product.label
    }

    /**
     * The counter is written only when its value differs, so the value it just reported is not
     * written back. A max of 1 or less hides the counter: with max 1 the group is gone.
     */
    private fun updateQuantity(purchaseOption: PurchaseOption) {
        purchaseOption.product.quantityParam?.let { quantityParam ->
            val quantity = purchaseOption.quantities.quantity()
            if (binding.count.count != quantity.value) {
                binding.count.count = quantity.value
            }
            binding.count.max = quantityParam.max
            binding.countGroup.visibility = if (quantityParam.max <= 1) View.GONE else View.VISIBLE
        } ?: run {
            binding.countGroup.visibility = View.GONE
        }
    }

    /**
     * Hidden unless the product has the adult-child parameter, quantities exist and at least one
     * maximum is positive. With maxAdults 2 and maxChildren 0 the counter is shown.
     */
    private fun updateAdultChildrenQuantity(purchaseOption: PurchaseOption) {
        val adultChildParam = purchaseOption.product.quantityAdultChildParam
        val adultChildQuantities = purchaseOption.quantities.adultChildQuantity()
        if (adultChildParam == null || adultChildQuantities == null) {
            binding.adultChildrenCounter.visibility = View.GONE
        } else {
            val (selectedAdults, selectedChildren) = adultChildQuantities
            if (binding.adultChildrenCounter.adultCount != selectedAdults) {
                binding.adultChildrenCounter.adultCount = selectedAdults
            }
            if (binding.adultChildrenCounter.childrenCount != selectedChildren) {
                binding.adultChildrenCounter.childrenCount = selectedChildren
            }
            binding.adultChildrenCounter.maxAdults = adultChildQuantities.maxAdults
            binding.adultChildrenCounter.maxChildren = adultChildQuantities.maxChildren
            if (adultChildQuantities.maxAdults > 0 || adultChildQuantities.maxChildren > 0) {
                binding.adultChildrenCounter.visibility = View.VISIBLE
                binding.adultChildrenDivider.visibility = View.VISIBLE
            } else {
                binding.adultChildrenCounter.visibility = View.GONE
            }
        }
    }

    /**
     * Long-term products use the "now" title even when they have a date. Semester validity hides
     * the date row because the semester spinner provides the date.
     */
    private fun updateDateView(purchaseOption: PurchaseOption) {
        val dateType = purchaseOption.product.dateParam
        if (dateType != null) {
            if (purchaseOption.product.category == Product.ProductType.LONGTERM) {
                binding.dateTitle.setText(R.string.purchase_date_now_title)
            } else {
                binding.dateTitle.setText(R.string.purchase_date_title)
            }
            binding.dateGroup.visibility = if (dateType.validity == Validity.SEMESTER) View.GONE else View.VISIBLE
            // A known date is shown and also sent back to the view model so the purchase uses the
            // displayed value.
            val date = viewModel.date(viewModel.purchaseOption().value?.product?.dateParam)
            if (date != null) {
                binding.date.text = SimpleDateFormat("dd.MM.yyyy", locale()).format(date)
                binding.date.setTextColor(requireContext().getColor(R.color.darkGray))
                viewModel.changeDate(date)
            } else {
                binding.dateIcon.setOnClickListener(null)
                binding.date.setOnClickListener(null)
            }
            // Whenever the product has a dateParam, both date views end up with the picker
            // listener attached. Products without one show a fixed "now" text and cannot be
            // tapped.
            binding.dateIcon.setOnClickListener(dateOnClickListener)
            binding.date.setOnClickListener(dateOnClickListener)
        } else {
            binding.dateTitle.setText(R.string.purchase_date_now_title)
            binding.date.apply {
                text = getString(R.string.purchase_date_now)
                setTextColor(requireContext().getColor(R.color.mediumGray))
            }
            binding.dateIcon.setOnClickListener(null)
            binding.date.setOnClickListener(null)
        }
    }

    /**
     * Returns the position of the option's price level in the value list, or -1. The spinner gets
     * that position + 1 because of the hint row. With three levels and the second chosen, the
     * index is 1 and the spinner selects 2.
     */
    private fun updatePriceLevelView(purchaseOption: PurchaseOption): Int {
        var priceLevelIndex = 0
        purchaseOption.product.priceLevelParam?.let {
            priceLevelAdapter.list = it.values
        }
        if (purchaseOption.product.descriptionPriceLevel != null) {
            binding.priceLevelDescription.visibility = View.VISIBLE
            binding.priceLevelDescription.text = purchaseOption.product.descriptionPriceLevel
        } else {
            binding.priceLevelDescription.visibility = View.GONE
        }
        binding.priceLevelGroup.visibility = if (purchaseOption.product.priceLevelParam != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        purchaseOption.product.priceLevelParam?.let {
            priceLevelAdapter.list = it.values
        }
        priceLevelIndex = priceLevelAdapter.list.indexOfFirst { it.id == purchaseOption.priceLevel }

        // Route purchases and single-value lists select row 1, the first real value. An empty list
        // falls back to index -1 + 1, which is the hint row.
        if (routeBuyOption() || priceLevelAdapter.list.size == 1) {
            if (priceLevelAdapter.list.isNotEmpty()) {
                binding.priceLevel.setSelection(1)
            } else {
                binding.priceLevel.setSelection(priceLevelIndex + 1)
            }
        } else {
            binding.priceLevel.setSelection(priceLevelIndex + 1)
        }
        return priceLevelIndex
    }

    /**
     * City values come from the City parameter of the selected price level, not from the product
     * itself. Without a price level, or without that parameter, the group is hidden and the list
     * is left as it was.
     */
    private fun updateCityView(purchaseOption: PurchaseOption): Int {
        var cityIndex = 0
        purchaseOption.priceLevel?.let {
            val cityParam = priceLevelAdapter.getItemWithId(it)
                ?.parameters
                ?.firstOrNull { parameter -> parameter is Product.Parameter.City }
                as? Product.Parameter.City
            binding.cityGroup.visibility = if (cityParam != null) View.VISIBLE else View.GONE
            if (cityParam != null) {
                cityAdapter.list = cityParam.values
            } else {
                binding.cityGroup.visibility = View.GONE
            }
        } ?: run {
            binding.cityGroup.visibility = View.GONE
        }
        // A list of exactly one city is selected automatically. Otherwise the matching position +
        // 1 is selected, and an unmatched city gives the hint row.
        cityIndex = cityAdapter.list.indexOfFirst { it.id == purchaseOption.city }
        if (cityAdapter.list.isNotEmpty() &&
            cityAdapter.list.size == 1
        ) {
            binding.city.setSelection(1)
        } else {
            binding.city.setSelection(cityIndex + 1)
        }

        return cityIndex
    }

    /**
     * The university list is replaced only when the product has the parameter. A single university
     * is selected automatically, as for cities.
     */
    private fun updateUniversityView(purchaseOption: PurchaseOption): Int {
        binding.universityGroup.visibility = if (purchaseOption.product.universityParam != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        purchaseOption.product.universityParam?.let {
            universityAdapter.list = it.values
        }
        var universityIndex = 0
        universityIndex = universityAdapter.list.indexOfFirst { it.id == purchaseOption.university }
        if (universityAdapter.list.size == 1 &&
            universityAdapter.list.isNotEmpty()
        ) {
            binding.universitySpinner.setSelection(1)
        } else {
            binding.universitySpinner.setSelection(universityIndex + 1)
        }
        return universityIndex
    }

    /**
     * Semester dates depend on the chosen university. The university id is converted with toInt,
     * which throws NumberFormatException for non-numeric ids.
     */
    private fun updateSemesterDateView(purchaseOption: PurchaseOption) {
        if (purchaseOption.university != null) {
            binding.semesterGroup.visibility = View.VISIBLE
            purchaseOption.university?.let { university ->
                semesterDateAdapter.list =
                    viewModel.getSemesterDates(product?.dateParam, university.toInt())
            } ?: run {
                semesterDateAdapter.list = listOf()
            }

            var semesterDateIndex = 0
            // The current date, or today if none is set, is formatted as dd.MM.yyyy and looked up
            // among the item ids.
            semesterDateIndex = semesterDateAdapter
                .list
                .indexOfFirst { it.id == SimpleDateFormat("dd.MM.yyyy", locale()).format(purchaseOption.date?.toDate() ?: Date()) }
            if (semesterDateAdapter.list.size == 1 &&
                semesterDateAdapter.list.isNotEmpty()
            ) {
                // selectSemesterDate is also called directly because a spinner whose position does
                // not change raises no selection callback, and the date must still be sent.
                binding.semesterSpinner.setSelection(1)
                selectSemesterDate(1)
            } else {
                binding.semesterSpinner.setSelection(semesterDateIndex + 1)
            }
        } else {
            binding.semesterGroup.visibility = View.GONE
        }
    }

    /**
     * No personalization parameters show the external block. A personalizationParam makes the
     * inner fields editable. Info alone shows them read-only. When both exist, the editable case
     * wins because it is checked first.
     */
    private fun updatePersonalizationView(purchaseOption: PurchaseOption) {
        val internalPersonalization = purchaseOption.product.personalizationParam != null
        val personalizationInfo = purchaseOption.product.personalizationInfoParam != null
        when {
            !internalPersonalization && !personalizationInfo -> {
                binding.internalPersonalization.visibility = View.GONE
                binding.externalPersonalization.visibility = View.VISIBLE
                binding.internalBirthday.isEnabled = false
            }
            internalPersonalization -> {
                binding.internalPersonalization.visibility = View.VISIBLE
                binding.externalPersonalization.visibility = View.GONE
                binding.internalFirstName.isEnabled = true
                binding.internalLastName.isEnabled = true
                binding.internalBirthday.isEnabled = true
            }
            personalizationInfo -> {
                binding.internalPersonalization.visibility = View.VISIBLE
                binding.externalPersonalization.visibility = View.GONE
                binding.internalFirstName.isEnabled = false
                binding.internalLastName.isEnabled = false
                binding.internalBirthday.isEnabled = false
            }
        }
    }

    private fun updateMatriculationNumberView(purchaseOption: PurchaseOption) {
        // The matriculation description is updated only while the group is visible, so a hidden
        // group keeps its old text.
        binding.matriculationGroup.visibility = if (purchaseOption.product.matriculationNumberParam != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (purchaseOption.product.matriculationNumberParam != null) {
            binding.matriculationDescription.text = purchaseOption.product.descriptionMatriculationNumber
        }
    }

    private fun updateAuthorizationNumberView(purchaseOption: PurchaseOption) {
        binding.passNumberGroup.visibility = if (purchaseOption.product.authorizationNumberParam != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Setting the text fires the pass-number watcher, which sends the same trimmed value back
        // to the view model.
        purchaseOption.authorizationNumber?.let {
            binding.passNumber.setText(it)
        }
    }

    private fun updateStartStationView(purchaseOption: PurchaseOption) {
        val startStationParam = purchaseOption.product.startStationParam
        binding.startStationGroup.visibility = if (startStationParam != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A station with a locality is shown through the locality-and-name placeholder. Without
        // one only the name is shown, and no station shows the select prompt.
        binding.startStation.text = purchaseOption.startStation?.let {
            if (it.locality.isNullOrEmpty()) {
                it.name
            } else {
                getString(
                    R.string.purchase_station_placeholder,
                    it.locality,
                    it.name
                )
            }
        } ?: getString(R.string.purchase_station_select)

        // A StartStation parameter on the selected price level can also make the group visible.
        // Route long-term purchases whose level id contains the literal "10T" hide it again.
        purchaseOption.priceLevel?.let {
            val item = priceLevelAdapter.getItemWithId(it)
            val startStationParamByZone = item
                ?.parameters
                ?.firstOrNull { parameter -> parameter is Product.Parameter.StartStation }
                as? Product.Parameter.StartStation
            binding.startStationGroup.visibility = if (startStationParam != null || startStationParamByZone != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (routeBuyOption() && purchaseOption.product.category == Product.ProductType.LONGTERM && item?.id?.contains("10T") == true) {
                binding.startStationGroup.visibility = View.GONE
            }
            // Route purchases prefill the start station in the view model each time the view is
            // updated with a price level.
            if (routeBuyOption()) {
                viewModel.setStartStation()
            }
        }
    }

    private fun updateEndStationView(purchaseOption: PurchaseOption) {
        val endStationParam = purchaseOption.product.endStationParam
        binding.endStationGroup.visibility = if (endStationParam != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The end station label always uses the locality-and-name placeholder. No station shows
        // the select prompt.
        binding.endStation.text = purchaseOption.endStation?.let {
            getString(
                R.string.purchase_station_placeholder,
                it.locality,
                it.name
            )
        } ?: getString(R.string.purchase_station_select)

        // Like the start station, a price-level EndStation parameter can show the group. The same
        // route long-term "10T" rule hides it, and route purchases prefill the end station.
        purchaseOption.priceLevel?.let {
            val item = priceLevelAdapter.getItemWithId(it)
            val endStationParamByZone = item
                ?.parameters
                ?.firstOrNull { parameter -> parameter is Product.Parameter.EndStation }
                as? Product.Parameter.EndStation
            binding.endStationGroup.visibility = if (endStationParam != null || endStationParamByZone != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (routeBuyOption() && purchaseOption.product.category == Product.ProductType.LONGTERM && item?.id?.contains("10T") == true) {
                binding.endStationGroup.visibility = View.GONE
            }
            if (routeBuyOption()) {
                viewModel.setEndStation()
            }
        }
    }

    /**
     * Zones apply only to route long-term purchases with a selected price level whose id does not
     * contain "10T". Every other case hides the zone group.
     */
    private fun updateZoneView(purchaseOption: PurchaseOption) {
        purchaseOption.priceLevel?.let {
            val item = priceLevelAdapter.getItemWithId(it)
            if (routeBuyOption() && purchaseOption.product.category == Product.ProductType.LONGTERM) {
                val itemId = item?.id
                if (itemId == null) {
                    binding.zoneGroup.visibility = View.GONE
                } else if (itemId.contains("10T")) {
                    binding.zoneGroup.visibility = View.GONE
                } else {
                    purchaseOption.product.zoneParam?.let { zoneParam ->
                        val zones = zoneParam.zone.joinToString()
                        binding.zone.setText(zones)
                        binding.zoneGroup.visibility = if (zoneParam.zone.isNotEmpty()) View.VISIBLE else View.GONE
                        binding.startStationGroup.visibility = if (zoneParam.zone.isEmpty()) View.VISIBLE else View.GONE
                        binding.endStationGroup.visibility = if (zoneParam.zone.isEmpty()) View.VISIBLE else View.GONE
                    } ?: run {
                        binding.zoneGroup.visibility = View.GONE
                    }
                }
            } else {
                binding.zoneGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Only non-route purchases look for a nearby station. Fine location permission is requested in
     * the view's lifecycle scope, and the station is loaded only when the user accepts.
     */
    private fun loadNearbyStation(buyFromRoute: Boolean) {
        if (!buyFromRoute) {
            viewLifecycleOwner.lifecycleScope.launch {
                askPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) {
                    if (it.isAccepted) {
                        viewModel.loadStationNearby()
                    }
                }
            }
        }
    }

    // show payment options
    private fun updatePaymentView(
        state: de.torvero.common.data.State<Pair<List<PaymentProvider>, PaymentProvider?>>? = null
    ) {
        // Without a product nothing changes. Callers without a payments state pass null, which
        // only adjusts the login, profile, free-ticket and express groups and leaves the list and
        // credit-card parts unchanged.
        product?.let { product ->
            val isLoggedIn = viewModel.isLoggedIn()
            val isMissingUserData = viewModel.isMissingUserData()
            val isCashTicket = product.isCashTariffTicket()
            val isBasicSemesterTicket = product.isSemesterBasicTicket()

            when {
                // Logged-out users see the login button only. Express payment and the credit-card
                // hint appear for cash-tariff tickets.
                !isLoggedIn -> {
                    binding.login.visibility = View.VISIBLE
                    binding.completeProfile.visibility = View.GONE
                    binding.paymentList.visibility = View.GONE
                    binding.buy.visibility = View.GONE
                    binding.buyTicketNow.visibility = View.GONE
                    binding.expressPaymentGroup.visibility = if (isCashTicket) View.VISIBLE else View.GONE
                    binding.payWithCreditCard.visibility = if (isCashTicket) View.VISIBLE else View.GONE
                }
                else -> {
                    // user logged in
                    binding.login.visibility = View.GONE
                    binding.completeProfile.visibility = if (isMissingUserData) View.VISIBLE else View.GONE
                    // Basic semester tickets do not use paid options. Only the free-ticket button
                    // is shown, and only once the profile is complete.
                    if (isBasicSemesterTicket) {
                        binding.paymentList.visibility = View.GONE
                        binding.buy.visibility = View.GONE
                        binding.expressPaymentGroup.visibility = View.GONE
                        binding.buyTicketNow.visibility = if (isMissingUserData) View.GONE else View.VISIBLE
                        binding.payWithCreditCard.visibility = View.GONE
                        binding.paymentError.root.visibility = View.GONE
                    } else {
                        binding.buyTicketNow.visibility = View.GONE
                        when(state) {
                            is de.torvero.common.data.State.Loading -> {
                                binding.paymentError.root.visibility = View.GONE
                                binding.payWithCreditCard.visibility = View.GONE
                                binding.paymentList.visibility = View.GONE
                            }
                            is de.torvero.common.data.State.Idle -> {
                                binding.paymentList.visibility = if(isMissingUserData) View.GONE else View.VISIBLE
                                binding.payWithCreditCard.visibility = if(state.data?.first.isNullOrEmpty()) View.VISIBLE else View.GONE
                                binding.buy.visibility = if(state.data?.first.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }
                            is de.torvero.common.data.State.Error -> {
                                when (state.error) {
                                    is LoadingPaymentException -> {
                                        binding.paymentList.visibility = View.GONE
                                        binding.payWithCreditCard.visibility = View.GONE
                                        binding.paymentError.root.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        // see "payments" observer for handling
                                    }
                                }
                            }
                            else -> {}
                        }
                        // With profile data missing, buy and the inline error stay hidden, and
                        // only cash tickets keep express payment.
                        if (isMissingUserData) {
                            binding.buy.visibility = View.GONE
                            binding.paymentError.root.visibility = View.GONE
                            // complete profile is displayed for this case
                            binding.expressPaymentGroup.visibility = if (isCashTicket) View.VISIBLE else View.GONE
                        } else {
                            binding.expressPaymentGroup.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Logged-out users, and users missing profile data on a product that needs registration, start
     * with empty personalization. Everyone else gets their stored personalization loaded again.
     */
    private fun resetPersonalizationData(product: Product) {
        checkSemesterTicketUserState(product)
        when {
            !viewModel.isLoggedIn() -> viewModel.setEmptyPersonalization()
            viewModel.isMissingUserData() &&
                product.registrationParam != null -> viewModel.setEmptyPersonalization()
            else -> viewModel.reloadPersonalization()
        }
    }

    /**
     * Clearing the pass number also fires its watcher, which sends an empty number to the view
     * model.
     */
    private fun resetFields() {
        binding.price.text = ""
        binding.passNumber.setText("")
    }

    /**
     * The semester warning appears only for a logged-out user or an incomplete profile, and only
     * on products with a personalizationInfoParam.
     */
    private fun checkSemesterTicketUserState(product: Product) {
        val isLoggedIn = viewModel.isLoggedIn()
        if (isLoggedIn && !viewModel.isMissingUserData()) {
            binding.warningSemesterTicket.visibility = View.GONE
        } else {
            binding.warningSemesterTicket.visibility = if (product.personalizationInfoParam != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Any open purchase dialog is dismissed first, because a download state means the purchase
     * step has ended.
     */
    private fun handleDownloadTicketDialog() {
        ticketPurchaseDialog?.dismiss()
        when(ticketItemsListState) {
            is de.torvero.common.data.State.Idle -> {
                // On success a haptic cue plays only if the loading dialog was showing.
                ticketLoadingDialog?.let {
                    view?.hapticFeedback(HapticFeedback.TICKET)
                    it.dismiss()
                }

                // The helper picks one of three outcomes. On error it offers the my-tickets list.
                // For a single ticket key it refreshes the ticket widget, leaves the screen and
                // opens that ticket. Otherwise it shows my tickets.
                ticketItemsListState.data?.showTicketsOrErrorMessage(
                    showError = {
                        binding.root.showTicketDownloadError { showMyTickets(ticketingDelegate) }
                    },
                    showTicket = { ticketKey ->
                        requireContext().updateWidget(TicketWidgetProvider::class.java)
                        findNavController().popBackStack()
                        startActivity(viewModel.ticketIntent(ticketKey))
                    },
                    showTickets = {
                        showMyTickets(ticketingDelegate)
                    }
                )
                ticketLoadingDialog = null
            }
            is de.torvero.common.data.State.Loading -> {
                // The loading dialog is created only once per download, even if Loading arrives
                // several times.
                if(ticketLoadingDialog == null) {
                    ticketLoadingDialog = context?.let { TicketLoadingDialog(it).apply { show() } }
                }
            }
            is de.torvero.common.data.State.Error -> {
                ticketLoadingDialog?.dismiss()
                ticketLoadingDialog = null
            }
        }
    }

    /**
     * Collection runs while the fragment is at least CREATED. Each emitted payment type starts its
     * handler, and each handler checks purchaseJob for itself.
     */
    private fun purchaseTypeListener() {
        safeLaunchInFragment(Lifecycle.State.CREATED, viewModel.purchaseSharedFlow()) {
            when (it) {
                TicketPaymentType.PAYMENT -> paymentClicked()
                TicketPaymentType.PAYPAL_PAYMENT -> payPalClicked()
                TicketPaymentType.GOOGLE_PAYMENT -> googlePayClicked()
                TicketPaymentType.FREE -> freeTicketClicked()
            }
        }
    }

    /**
     * Turns off the transparent status bar, then installs a fresh back callback that pops the
     * navigation stack, removing the previous one so they do not pile up.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)
        onBackPressedCallback?.remove()

        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            findNavController().popBackStack()
        }
    }

    /**
     * The tracked dialog is dismissed here so it does not outlive the view it was created from.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Shared by the PayPal, device-data and payments paths, and also passed as a function
     * reference to the PayPal view model.
     */
    internal fun renderLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.show()
        } else {
            binding.loading.hide()
        }
    }

    /**
     * Starts the billing-agreement purchase once device data is collected, replacing the
     * device-data job in purchaseJob.
     */
    private fun renderBraintreeResult(paymentProvider: PaymentProvider, deviceData: String) {
        purchaseJob = viewModel.paymentPurchase(
            paymentProvider = paymentProvider,
            deviceData = deviceData,
            cancelJob = { purchaseJob?.cancel() }
        ).onEach { handlePurchaseEffect(it) }
            .launchIn(lifecycleScope)
    }

    /**
     * Passes whether the product needs a birthday, plus the current names and birthday, to the
     * change-name sheet. The result returns through onFragmentResult.
     */
    private fun showChangeName() {
        val personalization = viewModel.personalization().value
        parentFragmentManager.show(
            ChangeNameFragment.newInstance(
                product!!.birthdayParam != null,
                personalization?.firstName,
                personalization?.lastName,
                personalization?.birthday.toString()
            )
        )
    }

    /**
     * Registered on the parent manager with this fragment as lifecycle owner, so change-name
     * results arrive only while this fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener(
            "changeNameRequestKey",
            this,
            this
        )
    }

    /**
     * When both names are returned, a non-blank birthday saves name and birthday together, and a
     * missing or blank one saves only the name. If either name is missing, the stored
     * personalization is loaded again.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "changeNameRequestKey") {
            val firstName = result.getString("firstName")
            val lastName = result.getString("lastName")
            val birthday = result.getString("birthday") ?: ""

            if (firstName != null && lastName != null) {
                if (birthday.isNotBlank()) {
                    viewModel.changePersonalization(firstName, lastName, birthday.toLocalDate())
                } else {
                    viewModel.changeName(firstName, lastName)
                }
            } else {
                viewModel.reloadPersonalization()
            }
        }
    }
}
