/*
 * Runs a voucher purchase screen. It observes the VoucherViewModel's LiveData for the purchase
 * option, product, personalization, login state, missing user data and loading, and re-renders the
 * product fields, date, customer text and which of the login, complete-profile or next buttons is
 * shown. Tapping next collects a purchase flow from the view model. Its effects drive a loading
 * indicator, purchase and ticket-loading dialogs and error messages, and end by popping this
 * screen and opening the ticket. Name edits come back as fragment results under a fixed request
 * key and are passed on to the view model.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.rendavia.ticketmanager.TicketItem
import de.torvero.common.data.State
import de.torvero.common.data.entity.Product
import de.torvero.common.data.entity.PurchaseOption
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.data.util.locale
import de.torvero.common.data.util.toLocalDate
import de.torvero.common.error.entity.ApiException
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.toLocalizedMessage
import de.torvero.common.repository.LoginState
import de.torvero.common.ui.util.HapticFeedback
import de.torvero.common.ui.util.hapticFeedback
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.setHtml
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.ticketing.product.domain.utils.isDeutschlandticketVoucher
import de.syrozo.core.ticketing.product.domain.utils.isSchnupperticketVoucher
import de.syrozo.core.ticketing.product.domain.utils.isTagesTicketPlusVoucher
import de.syrozo.core.ticketing.ticket.data.entity.Personalization
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.VoucherFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.model.VoucherViewModel
import de.syrozo.nuernbergmobil.ticketing.view.ui.util.showDatePicker
import de.syrozo.nuernbergmobil.widget.TicketWidgetProvider
import de.syrozo.nuernbergmobil.widget.updateWidget
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A fragment representing a purchase.
 */
@AndroidEntryPoint
class VoucherFragment : Hilt_VoucherFragment<VoucherFragmentBinding>(R.layout.voucher_fragment),
    FragmentResultListener {
    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes but not
     * the fragment itself.
     */
    private val viewModel: VoucherViewModel by viewModels()
    override val binding: VoucherFragmentBinding by viewBinding { VoucherFragmentBinding.bind(it) }

    /**
     * Assigned by both the product observer and updateView. The payment, count and DT layout
     * helpers check isInitialized before reading it.
     */
    private lateinit var product: Product
    /**
     * Holds the collection of the running purchase flow; voucherClicked ignores taps while it is
     * active.
     */
    private var purchaseJob: Job? = null
    /**
     * The last message or error dialog shown, kept so onDestroyView can dismiss it with the view.
     */
    private var dialog: Dialog? = null
    /**
     * Null means no ticket-loading dialog is showing; the download Loading branch relies on this
     * so repeated Loading emissions do not stack dialogs.
     */
    private var ticketLoadingDialog: TicketLoadingDialog? = null
    /**
     * Shown while the purchase state is loading and dismissed once the download starts, fails or
     * finishes.
     */
    private var ticketPurchaseDialog: TicketPurchaseDialog? = null

    /**
     * Opens the picker seeded with the view model's current date for the selected option's date
     * parameter and hands the chosen date to handleDate.
     */
    private val dateOnClickListener: View.OnClickListener = View.OnClickListener {
        val selectedPurchaseOption = viewModel.purchaseOption().value
        val dateParam = selectedPurchaseOption?.product?.dateParam
        // handleDate is declared further down, but it is only read when a click happens, after
        // every property has been initialized.
        showDatePicker(viewModel.date(dateParam), dateParam, handleDate)
    }

    /**
     * Sends the picked date to the view model; the date text itself is rendered in updateDate.
     */
    private val handleDate: (Date) -> Unit = {
        viewModel.changeDate(it)
    }

    /**
     * Picks one of three customer renderings. A missing first or last name with a registration
     * parameter shows a login/profile prompt and removes the tap handlers. A missing name without
     * one shows a name-needed prompt that opens the name dialog. Otherwise the text is the
     * formatted full name in dark gray, and tapping it edits the name.
     */
    private fun updatePersonalization(personalization: Personalization) {
        binding.apply {
            val name = personalization.firstName
            val surname = personalization.lastName

            if (name.isNullOrEmpty() || surname.isNullOrEmpty()) {
                // The isInitialized check is needed because the personalization observer can fire
                // before any product or purchase option has arrived.
                if (::product.isInitialized && product.registrationParam != null) {
                    customer.text = customer.context
                        .getString(R.string.bitte_anmelden_oder_profil)
                    customer.setTextColor(requireContext().getColor(R.color.mediumGray))
                    customer.setOnClickListener(null)
                    customerIcon.setOnClickListener(null)
                } else {
                    customer.text = customer.context
                        .getString(R.string.purchase_customer_needed)
                    customer.setTextColor(requireContext().getColor(R.color.mediumGray))
                    customer.setOnClickListener(customerClickListener)
                    customerIcon.setOnClickListener(customerClickListener)
                }
            } else {
                customer.text =
                    getString(
                        R.string.purchase_customer_placeholder,
                        personalization.firstName,
                        personalization.lastName
                    )
                customer.setTextColor(requireContext().getColor(R.color.darkGray))
                customer.setOnClickListener(customerClickListener)
                customerIcon.setOnClickListener(customerClickListener)
            }

            // Mirrors the personalization into the internal fields used by the DT layout, where
            // updateDtLayout makes them read-only; a null birthday leaves the field with null
            // text.
            internalFirstName.setText(personalization.firstName)
            internalLastName.setText(personalization.lastName)
            internalBirthday.setText(personalization.birthday?.getDayMonthYearFormatted())
        }
    }

    /**
     * Shared by the customer text and icon; updatePersonalization detaches it when a login is
     * required instead.
     */
    private val customerClickListener: View.OnClickListener = View.OnClickListener {
        showChangeName()
    }

    /**
     * Starts the ticketing user validation in the view model; the resulting state comes back
     * through the observed LiveData.
     */
    private val loginClickListener: View.OnClickListener = View.OnClickListener {
        viewModel.validateUserData(UserValidation.ticketing)
    }

    /**
     * Triggers the view model's payment setup, shown only to registered users whose data is still
     * incomplete.
     */
    private val completeProfileListener: View.OnClickListener = View.OnClickListener {
        viewModel.addPayment()
    }

    /**
     * Re-renders the current personalization, then lets resetPersonalizationData decide whether to
     * clear or reload it for the current product. Called whenever login state or missing-data
     * state changes.
     */
    private fun updatePersonalizationState() {
        viewModel.personalization().value?.let {
            updatePersonalization(it)
        }
        viewModel.product().value?.also {
            resetPersonalizationData(it)
        }
    }

    /**
     * Chooses exactly one of login, complete profile or next. Without a registration parameter,
     * next is always shown. With one, unregistered users see login. Registered users see complete
     * profile unless missingUserData is exactly false, so a null value counts as missing. For
     * example, REGISTERED with missingUserData null shows complete profile and hides next.
     */
    private fun updatePaymentView() {
        binding.apply {
            if (::product.isInitialized) {
                if (product.registrationParam == null) {
                    login.visibility = View.GONE
                    completeProfile.visibility = View.GONE
                    next.visibility = View.VISIBLE
                } else {
                    if (viewModel.loggedIn().value == LoginState.REGISTERED) {
                        login.visibility = View.GONE
                        completeProfile.visibility =
                            if (viewModel.missingUserData().value != false) View.VISIBLE else View.GONE
                        next.visibility =
                            if (viewModel.missingUserData().value != false) View.GONE else View.VISIBLE
                    } else {
                        login.visibility = View.VISIBLE
                        next.visibility = View.GONE
                        completeProfile.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Stores the product first because the payment, count and DT helpers read the field rather
     * than the argument. updateDtLayout runs last so its button visibility for DT vouchers
     * overrides what updatePaymentView set.
     */
    private fun updateView(purchaseOption: PurchaseOption) {
        product = purchaseOption.product
        updateProduct(purchaseOption.product)
        updateDate(purchaseOption)
        updatePriceLevel(purchaseOption.product)
        updateCity(purchaseOption.product)
        updateStation(purchaseOption.product)
        updatePaymentView()
        updateCountLayout()
        updateDtLayout()
    }

    private fun updateProduct(product: Product) {
        binding.apply {
            ticketTitle.text = product.label
        }
    }

    /**
     * Shows the label of the first value, falling back to the parameter's default when the value
     * list is empty; the group is hidden when there is no parameter.
     */
    private fun updatePriceLevel(product: Product) {
        binding.apply {
            priceLevelGroup.visibility =
                if (product.priceLevelParam != null) View.VISIBLE else View.GONE
            product.priceLevelParam?.let {
                if (it.values.isNotEmpty()) {
                    priceLevel.text = it.values[0].label
                } else {
                    priceLevel.text = it.default
                }
            }
        }
    }

    /**
     * Shows the start station group only when the product has a start station parameter, filled
     * with its default.
     */
    private fun updateStation(product: Product) {
        binding.apply {
            startStationGroup.visibility =
                if (product.startStationParam != null) View.VISIBLE else View.GONE
            product.startStationParam?.let {
                startStation.text = it.default
            }
        }
    }

    /**
     * When the product has a date parameter and the view model yields a date, writes that date
     * back through changeDate and shows it as day.month.four-digit-year in the app locale. The
     * early return skips the "now" fallback. In every other case the row reads as the current date
     * in gray and its click handlers are removed.
     */
    private fun updateDate(purchaseOption: PurchaseOption) {
        binding.apply {
            if (purchaseOption.product.dateParam != null) {
                dateTitle.setText(R.string.purchase_date_title)
                val selectedPurchaseOption = viewModel.purchaseOption().value
                val dateParam = selectedPurchaseOption?.product?.dateParam
                viewModel.date(dateParam)?.let {
                    viewModel.changeDate(it)
                    date.text = SimpleDateFormat(
                        "dd.MM.yyyy",
                        locale()
                    ).format(it)
                    date.setTextColor(requireContext().getColor(R.color.darkGray))
                    return@apply
                }
            }
            dateTitle.setText(R.string.purchase_date_now_title)
            date.text = getString(R.string.purchase_date_now)
            date.setTextColor(requireContext().getColor(R.color.mediumGray))
            dateIcon.setOnClickListener(null)
            date.setOnClickListener(null)
        }
    }

    /**
     * Visibility only; the city value itself is not set here.
     */
    private fun updateCity(product: Product) {
        binding.apply {
            cityGroup.visibility = if (product.cityParam != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Clears personalization for anyone not REGISTERED. Registered users are also cleared when
     * missingUserData is exactly true and the product has a registration parameter, since
     * listOf(...).all is a logical AND of both. Everyone else gets a reload. Unlike
     * updatePaymentView, a null missingUserData here leads to a reload, not to clearing.
     */
    private fun resetPersonalizationData(product: Product) {
        binding.apply {
            when {
                viewModel.loggedIn().value != LoginState.REGISTERED -> viewModel.setEmptyPersonalization()
                listOf(
                    viewModel.missingUserData().value == true,
                    product.registrationParam != null
                ).all { it } -> viewModel.setEmptyPersonalization()

                else -> viewModel.reloadPersonalization()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)
            // Ties the toolbar's up navigation and title to the nav controller.
            toolbar.setupWithNavController(findNavController())
            legalHint.setHtml(getString(R.string.purchase_legal_hint))
            // LinkMovementMethod makes the links in the HTML legal hint tappable.
            legalHint.movementMethod = LinkMovementMethod.getInstance()

            tariffInfo.setOnClickListener {
                // Reads the product field directly, so this tap assumes a product has already been
                // delivered.
                parentFragmentManager.show(TicketInfoFragment.newInstance(product))
            }

            customerInfo.setOnClickListener {
                parentFragmentManager.show(TicketInfoNameFragment())
            }

            next.setOnClickListener { voucherClicked() }
            login.setOnClickListener(loginClickListener)
            completeProfile.setOnClickListener(completeProfileListener)
            dateIcon.setOnClickListener(dateOnClickListener)
            date.setOnClickListener(dateOnClickListener)
            customer.setOnClickListener(customerClickListener)
            customerIcon.setOnClickListener(customerClickListener)
            // The count field is display-only on this screen.
            count.isEnabled = false

            viewModel.loading().observe(viewLifecycleOwner) {
                if (it) {
                    loading.show()
                } else {
                    loading.hide()
                }
            }

            // Keeps the product field current even before a purchase option arrives, so the click
            // handlers that read it have a value.
            viewModel.product().observe(viewLifecycleOwner) {
                product = it
            }

            // Null purchase options are ignored, leaving the last rendered option on screen.
            viewModel.purchaseOption().asFlow().asLiveData().observe(viewLifecycleOwner) {
                if (it != null) {
                    updateView(it)
                }
            }

            viewModel.personalization().observe(viewLifecycleOwner) {
                updatePersonalization(it)
            }

            // Login state feeds button visibility, the personalization reset and the DT overrides,
            // so all three are refreshed together.
            viewModel.loggedIn().observe(viewLifecycleOwner) {
                updatePaymentView()
                updatePersonalizationState()
                updateDtLayout()
            }

            // Same refresh as for login changes, because each of these views depends on both
            // values.
            viewModel.missingUserData().observe(viewLifecycleOwner) {
                updatePaymentView()
                updatePersonalizationState()
                updateDtLayout()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)
    }

    override fun onDestroyView() {
        // Dismissed before the view is destroyed so the dialog does not outlive it.
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * For a StateEffect, it first handles errors and loading generically: it hides or shows
     * loading, pops back on PurchaseMightHaveHappened, or shows the error. It then runs the branch
     * for the purchase or download state. Both steps run for the same effect. The name effects
     * only show a validation message, and Done just hides loading.
     */
    private fun handlePurchaseEffect(effect: VoucherViewModel.PurchaseEffect) = binding.run {
        when (effect) {
            is VoucherViewModel.PurchaseEffect.NoFirstName -> {
                loading.hide()
                dialog = root.showMessage(getString(R.string.validation_name))
            }

            is VoucherViewModel.PurchaseEffect.NoLastName -> {
                loading.hide()
                dialog = root.showMessage(getString(R.string.validation_name))
            }

            is VoucherViewModel.PurchaseEffect.StateEffect<*> -> {
                val state = effect.state
                if (state is State.Error<*>) {
                    loading.hide()
                    if (state.error is ApiException.PurchaseMightHaveHappened) {
                        findNavController().popBackStack()
                        // The message goes to the activity because this fragment was just popped
                        // from the back stack.
                        requireActivity().showMessage(getString(R.string.error_msg_connection_error_while_purchase))
                    } else {
                        dialog = root.showError(state.error)
                    }
                } else if (state is State.Loading<*>) {
                    loading.show()
                }

                when (effect) {
                    is VoucherViewModel.PurchaseEffect.PurchaseStateEffect -> {
                        val purchaseState = effect.state
                        when (purchaseState) {
                            is State.Loading<*> -> {
                                // context?.let skips the dialog if the fragment is no longer
                                // attached.
                                ticketPurchaseDialog = context?.let {
                                    TicketPurchaseDialog(it).apply {
                                        show()
                                    }
                                }
                            }

                            is State.Error<*> -> {
                                ticketPurchaseDialog?.dismiss()
                                dialog = root.showMessage(purchaseState.error.toLocalizedMessage(resources))
                            }

                            is State.Idle<*> -> Unit
                        }
                    }

                    is VoucherViewModel.PurchaseEffect.DownloadStateEffect -> {
                        val downloadState = effect.state
                        // Used only by the error branch; resetting ticketLoadingDialog to null
                        // lets a later download show a fresh dialog.
                        val dismissTicketDialogs = {
                            ticketPurchaseDialog?.dismiss()
                            ticketLoadingDialog?.dismiss()
                            ticketLoadingDialog = null
                        }

                        when (downloadState) {
                            is State.Loading<*> -> {
                                ticketPurchaseDialog?.dismiss()
                                // Without this check, every Loading emission would open another
                                // loading dialog.
                                if (ticketLoadingDialog == null) {
                                    ticketLoadingDialog = context?.let {
                                        TicketLoadingDialog(it).apply {
                                            show()
                                        }
                                    }
                                }
                            }

                            is State.Error<*> -> {
                                dismissTicketDialogs()
                                Toast.makeText(
                                    requireContext(),
                                    downloadState.error.toLocalizedMessage(resources), Toast.LENGTH_LONG
                                ).show()
                            }

                            is State.Idle<*> -> {
                                ticketPurchaseDialog?.dismiss()
                                // Haptic feedback fires only when a loading dialog was actually
                                // showing, meaning a download was in progress.
                                ticketLoadingDialog?.also { loadingDialog ->
                                    view?.hapticFeedback(HapticFeedback.TICKET)
                                    loadingDialog.dismiss()
                                }

                                // Idle with null data ends the flow without showing a ticket.
                                downloadState.data?.also(showTicket)
                                ticketLoadingDialog = null
                            }
                        }
                    }

                    else -> Unit
                }
            }

            is VoucherViewModel.PurchaseEffect.Done -> loading.hide()
        }
    }

    /**
     * An empty result shows a cannot-show message. Otherwise it refreshes the ticket widget, pops
     * this screen and opens the ticket activity for the first item's ticket key; any further items
     * are not shown.
     */
    private val showTicket: (purchaseResult: List<TicketItem>) -> Unit = { purchaseResult ->
        if (purchaseResult.isEmpty()) {
            dialog = binding.root.showMessage(getString(R.string.cannot_show_ticket))
        } else {
            requireContext().updateWidget(TicketWidgetProvider::class.java)
            // Just show the first purchase result
            val ticketItem = purchaseResult.first()

            // Popping before startActivity means this screen is no longer on the back stack when
            // the user returns from the ticket.
            findNavController().popBackStack()
            startActivity(viewModel.ticketIntent(ticketItem.ticketKey))
        }
    }

    /**
     * Repeated taps are ignored while a purchase collection is active. The flow is collected in
     * the fragment's lifecycleScope, and the view model gets a callback that cancels that
     * collection.
     */
    private fun voucherClicked() {
        if (purchaseJob?.isActive == true) {
            return
        }

        purchaseJob = viewModel.voucherPurchase {
            purchaseJob?.cancel()
        }.onEach {
            handlePurchaseEffect(it)
        }.launchIn(lifecycleScope)
    }

    /**
     * The ticket count is hidden for the Deutschlandticket, TagesTicketPlus and Schnupperticket
     * vouchers, matched by the isDeutschlandticketVoucher, isTagesTicketPlusVoucher and
     * isSchnupperticketVoucher checks.
     */
    private fun updateCountLayout() {
        binding.apply {
            if (::product.isInitialized) {
                val isHiddenTicketCount = product.isDeutschlandticketVoucher()
                            || product.isTagesTicketPlusVoucher()
                            || product.isSchnupperticketVoucher()
                countTitle.isGone = isHiddenTicketCount
                count.isGone = isHiddenTicketCount
            }
        }
    }

    /**
     * For DT vouchers it shows the internal personalization and start/end date rows and hides the
     * customer and date rows. It then sets login, complete profile and next with the same rules as
     * updatePaymentView's registered branch, but without checking the registration parameter. For
     * all other products it hides the DT rows only.
     */
    private fun updateDtLayout() {
        binding.apply {
            if (::product.isInitialized) {
                val isDtVoucher = product.isDeutschlandticketVoucher()
                internalPersonalization.isVisible = isDtVoucher
                dtStartDateGroup.isVisible = isDtVoucher
                dtEndDateGroup.isVisible = isDtVoucher

                if (isDtVoucher) {
                    customerGroup.isGone = true
                    dateGroup.isGone = true
                    // The internal fields are display-only here; names are changed through the
                    // customer flow instead.
                    internalFirstName.isEnabled = false
                    internalLastName.isEnabled = false
                    internalBirthday.isEnabled = false
                    val purchaseDateFormatted = "01.05.2023, 00:00 Uhr"
                    val expiryDateFormatted = "01.10.2023, 03:00 Uhr"
                    dtStartDate.text = purchaseDateFormatted
                    dtEndDate.text = expiryDateFormatted

                    val loggedIn = viewModel.loggedIn()
                        .value == LoginState.REGISTERED
                    login.visibility = if (loggedIn) View.GONE else View.VISIBLE
                    completeProfile.visibility =
                        if (loggedIn && viewModel.missingUserData().value != false) View.VISIBLE else View.GONE
                    next.visibility =
                        if (!loggedIn || viewModel.missingUserData().value != false) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens the name editor prefilled from the current personalization, asking for a birthday only
     * when the product has a birthday parameter. Because toString is called on a nullable value, a
     * missing birthday is passed as the text "null".
     */
    private fun showChangeName() {
        val personalization = viewModel.personalization().value

        parentFragmentManager.show(
            ChangeNameFragment.newInstance(
                birthdayRequired = product.birthdayParam != null,
                firstName = personalization?.firstName,
                lastName = personalization?.lastName,
                birthday = personalization?.birthday.toString()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so results under this key
        // are delivered once it is at least started, even across view recreation.
        parentFragmentManager.setFragmentResultListener("changeNameRequestKey", this, this)
    }

    /**
     * Both names must be present. With a non-blank birthday, all three values are applied, the
     * birthday parsed through toLocalDate. With a missing or blank birthday, only the name
     * changes. If either name is missing, the stored personalization is reloaded instead.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "changeNameRequestKey") {
            val firstNameKey = "firstName"
            val lastNameKey = "lastName"
            val birthdayKey = "birthday"
            val firstName = result.getString(firstNameKey)
            val lastName = result.getString(lastNameKey)
            val birthday = result.getString(birthdayKey) ?: ""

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
