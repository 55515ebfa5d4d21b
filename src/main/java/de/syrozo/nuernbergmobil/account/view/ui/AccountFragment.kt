/*
 * Renders the account screen by collecting AccountViewModel, PaymentMethodsViewModel and
 * CompanyAccountViewModel state and writing it into the header, personal data, account connection,
 * contact, settings and info sections. Each expand or collapse pushes its flag and the current
 * scroll offset into AccountViewModel, and renderUiState re-applies both on every emission, so the
 * view model holds the layout of the screen. Clicks either navigate inside account_navigation,
 * open bottom fragments and dialogs, launch the image picker, or call view-model actions whose
 * callbacks come back into renderLogout or messages. userId is only known after user information
 * has rendered, and a picked profile image is uploaded only once it is set.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.data.State
import de.torvero.common.data.util.getDayMonthYearFormatted
import de.torvero.common.error.ui.showError
import de.torvero.common.error.ui.showMessage
import de.torvero.common.error.ui.showSnackbarInfo
import de.torvero.common.repository.LoginState
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.hasDialogParent
import de.torvero.common.ui.util.hideKeyboard
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.setCurrentDestinationAndNavigate
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.AccountUiState
import de.syrozo.nuernbergmobil.account.view.model.AccountViewModel
import de.syrozo.nuernbergmobil.account.view.model.CompanyAccountViewModel
import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsUiState
import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsViewModel
import de.syrozo.nuernbergmobil.core.util.getCorrectlyRotatedBitmapInputStream
import de.syrozo.nuernbergmobil.databinding.AccountFragmentBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.io.InputStream
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment<AccountFragmentBinding>(R.layout.account_fragment) {

    override val binding: AccountFragmentBinding by viewBinding(AccountFragmentBinding::bind)

    /**
     * Field-injected by Hilt before onViewCreated, where both configs are passed into
     * accountInfo.init.
     */
    @Inject
    lateinit var compileConfig: CompileConfig

    @Inject
    lateinit var serverConfig: ServerConfig

    private val viewModel: AccountViewModel by viewModels()
    private val paymentVM: PaymentMethodsViewModel by viewModels()
    private val companyAccountVM: CompanyAccountViewModel by viewModels()

    private val args by navArgs<AccountFragmentArgs>()

    /**
     * Holds the retry snackbar from a failed logout so onDestroyView can dismiss it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Copied from the latest idle user information in renderUiState; while it is null a picked
     * profile image is not uploaded and its stream is closed instead.
     */
    private var userId: String? = null
    /**
     * Set by a companyAccount click and consumed by the checkUserUpdate collector, which replays
     * the click once; cleared in onDestroyView so a new view does not inherit it.
     */
    private var userPressedOnFirmenkonto = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this fragment sits in a graph that does not start at accountFragment, the account
        // graph is inflated with accountFragment as its start and installed; the toolbar is bound
        // to the controller only in that case.
        findNavController()?.let { navController ->
            if (navController.graph.startDestinationId != R.id.accountFragment) {
                val updatedGraph =
                    navController.navInflater
                        .inflate(R.navigation.account_navigation).apply {
                            setStartDestination(R.id.accountFragment)
                        }
                navController.graph = updatedGraph
                binding.toolbar.setupWithNavController(navController)
            }
        }

        // Every state other than REGISTERED redirects to onboarding; USER_DISABLED is also not
        // REGISTERED, so it both redirects and shows the disabled-user message.
        safeLaunchInFragment(viewModel.loggedIn()) {
            if (it != LoginState.REGISTERED) {
                findNavController()?.setCurrentDestinationAndNavigate(
                    AccountFragmentDirections.showOnboarding(), R.navigation.account_navigation,
                    R.id.accountFragment
                )
            }
            if (it == LoginState.USER_DISABLED)
                binding.root.showMessage(getString(R.string.error_msg_refresh_token_failed_user_diabled))
        }

        //handle master contract id updates
        safeLaunchInFragment(viewModel.masterContractId()) {
            // For each emitted id the replay cache is cleared first, then the back stack is popped
            // to accountFragment without removing it, so showBmmFragment lands directly above this
            // screen.
            viewModel.resetMasterContractReplayCache()
            findNavController()?.apply {
                popBackStack(R.id.accountFragment, false)
                safeNavigate(AccountFragmentDirections.showBmmFragment())
            }
        }

        safeLaunchInFragment(viewModel.throwable()) { throwable ->
            view.showError(throwable)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.reloadUserInfo()
        }

        binding.logout.setOnClickListener {
            logout()
        }

        binding.deleteAccount.setOnClickListener {
            // Falls back to an empty string when no user information has loaded yet; the value is
            // only used in the dialog title.
            val mail = viewModel.state.value.userInformation?.data?.email ?: ""
            // The view-model delete runs only after the typed confirmation in the dialog matches;
            // its success shows a message whose callback is logout.
            deleteAccount(view, mail) {
                viewModel.deleteAccount {
                    view.showMessage(getString(R.string.account_is_deleted)) {
                        logout()
                    }
                }
            }
        }

        binding.accountPersonalData.personalSelfTitle.setOnClickListener {
            // UserValidation.account is copied into a new ArrayList before it is handed to
            // newInstance.
            parentFragmentManager.show(
                PersonalDataFragment.newInstance(
                    ArrayList(UserValidation.account)
                )
            )
        }

        binding.accountPersonalData.dataEmailTitle.setOnClickListener {
            // Each click starts a new collection of logPayCustomer; a true value shows the LogPay
            // message, and navigation to change-email happens only on a non-true idle state, so
            // loading emissions do nothing.
            safeLaunchInFragment(viewModel.logPayCustomer()) { isLogPayCustomer ->
                if (isLogPayCustomer.data == true) {
                    view.showMessage(getString(R.string.account_email_change_logpay))
                } else if (isLogPayCustomer.isIdle) {
                    findNavController()?.setCurrentDestinationAndNavigate(
                        AccountFragmentDirections.showChangeEmail(), R.navigation.account_navigation,
                        R.id.accountFragment
                    )
                }
            }
        }

        binding.accountPersonalData.dataPasswordTitle.setOnClickListener {
            findNavController()?.setCurrentDestinationAndNavigate(
                AccountFragmentDirections.showChangePassword(), R.navigation.account_navigation,
                R.id.accountFragment
            )
        }

        binding.accountPersonalData.paymentTitle.setOnClickListener {
            parentFragmentManager.show(PaymentMethodsFragment())
        }

        binding.accountHeader.headerAction.setOnClickListener { _ ->
            activity?.apply {
                // The picker is limited to PNG and JPEG gallery files, compress receives 1024 * 5
                // = 5120 (the library's size limit in KB) and cropSquare forces a 1:1 crop; the
                // resulting intent goes to startForProfileImageResult.
                ImagePicker.with(
                    this
                ).galleryMimeTypes(
                    arrayOf(
                        "image/png",
                        "image/jpg",
                        "image/jpeg",
                    )
                ).compress(1024 * 5).cropSquare()
                    .createIntent { intent -> startForProfileImageResult.launch(intent) }
            }
        }

        // Runs on every onViewCreated, so a recreated view opens RegistrationProfileFragment again
        // while the argument is true.
        if (args.checkProfile) parentFragmentManager.show(RegistrationProfileFragment())

        //Oberflächen
        safeLaunchInFragment(viewModel.userProfileImage()) { image ->
            binding.accountHeader.headerImage.setImageBitmap(image)
        }
        initAccountConnectPlus()
        initSetting()
        // The first lambda opens the messenger channel; the second records the scroll offset
        // before the expand flag so the re-render that follows scrolls back to the same place.
        binding.accountContact.init(
            {
                viewModel.navigateToMessengerServiceChannel()
            },
            { isExpanded ->
                viewModel.scrollPosition(binding.scrollView.scrollY)
                viewModel.expandContact(isExpanded)
            }
        )

        binding.accountInfo.run {

            // Same pattern as accountContact: scroll offset is saved before the info flag, and the
            // other two lambdas navigate to the tutorial and public transport screens.
            init(
                compileConfig,
                serverConfig,
                { isExpanded ->
                    viewModel.scrollPosition(binding.scrollView.scrollY)
                    viewModel.expandInfo(isExpanded)
                },
                {
                    findNavController()?.let {
                        it.safeNavigate(AccountFragmentDirections.showTutorialSetting())
                    }
                },
                {
                    findNavController()?.let {
                        it.safeNavigate(AccountFragmentDirections.showPublicTransportInfo())
                    }
                }
            )
        }
        binding.accountLinks.init()

        // Collected in the view lifecycle scope so collection stops with the view; every emission
        // re-renders the whole screen through renderUiState.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { renderUiState(it) }
        }

        //Payment methods
        safeLaunchInFragment(paymentVM.state, ::renderPaymentUiState)
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK) {
                val fileUri = data?.data

                fileUri?.let {
                    var bitmapInputStream: InputStream? = null
                    context?.let {
                        // Prefers the rotation-corrected stream and falls back to the raw
                        // content-resolver stream when it returns null; with no context no stream
                        // is opened.
                        fileUri.getCorrectlyRotatedBitmapInputStream(it)
                            ?: it.contentResolver?.openInputStream(fileUri)
                    }?.also { inputStream ->
                        bitmapInputStream = inputStream
                    }

                    // The stream is handed to uploadImage only when both userId and a stream
                    // exist.
                    userId?.let { id ->
                        bitmapInputStream?.let { inputStream ->
                            viewModel.uploadImage(inputStream, id)
                        }

                    }
                    // With no userId nothing consumes the stream, so it is closed here.
                    if (userId == null) bitmapInputStream?.close()
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                // ImagePicker.getError extracts the library's error text from the returned intent.
                Toast.makeText(
                    requireContext(),
                    ImagePicker.getError(data),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // Any other result code, such as a cancel, shows the generic error only when a URI
                // came back; a plain cancel with no data stays silent.
                if ((data?.data != null))
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_generic_msg),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }

    private fun initSetting() {
        binding.run {
            accountSettings.run {
                wrapper.setOnClickListener {
                    viewModel.scrollPosition(scrollView.scrollY)
                    // Toggles against the current visibility: a visible group collapses, a hidden
                    // one expands, and the new flag goes to expandSettings.
                    toggleSettingWrapper(!toggleGroup.isVisible) { isVisible ->
                        viewModel.expandSettings(isVisible)
                    }
                }
                notifications.setOnClickListener {
                    findNavController()?.let {
                        it.safeNavigate(AccountFragmentDirections.showNotificationSettings())
                    }
                }
                marketing.setOnClickListener {
                    findNavController()?.let {
                        it.safeNavigate(AccountFragmentDirections.showMarketingSetting())
                    }
                }
            }
        }
    }

    /**
     * The view-model flag is set before the views change; renderUiState later re-applies that same
     * flag, so both must agree.
     */
    private fun toggleSettingWrapper(expanded: Boolean, expand: (Boolean) -> Unit) {
        val accountSettings = binding.accountSettings
        expand(expanded)
        accountSettings.toggleGroup.isVisible = expanded
        accountSettings.chevron.setImageResource(
            if (expanded) R.drawable.ic_chevron_up
            else R.drawable.ic_chevron_down
        )
    }

    /**
     * Called from every renderUiState with the current countries state, so the wrapper listener is
     * replaced each time and always sees the latest countries.
     */
    private fun setPersonalData(countries: State<List<Country>>) {
        val accountPersonalData = binding.accountPersonalData
        accountPersonalData.run {
            wrapper.setOnClickListener {
                viewModel.scrollPosition(binding.scrollView.scrollY)
                val currentUserData = viewModel.state.value.userInformation?.data
                // Opening with a non-empty first postal contact formats the address first; the
                // country acronym is mapped to a country name, e.g. a contact country XX with a
                // list entry whose acronym is XX shows that entry's name, and without a match XX
                // itself is shown.
                if (!accountPersonalData.toggleGroup.isVisible) {
                    currentUserData.takeIf {
                        currentUserData?.contactpostal?.firstOrNull()?.isNotEmpty() == true
                    }?.also {
                        it.contactpostal?.firstOrNull()?.let {
                            // The section opens only when countries are Idle; Error shows the
                            // error and Loading leaves the section closed.
                            when (countries) {
                                is State.Idle -> {
                                    accountPersonalData.personalAddressDescription.setText(
                                        getString(
                                            R.string.account_address_description_placeholder,
                                            it.streetname,
                                            it.streetnumber,
                                            it.postal,
                                            it.city,
                                            countries.data?.firstOrNull { c ->
                                                c.acronym == it.country
                                            }?.name ?: it.country
                                        )
                                    )
                                    togglePersonalWrapper(true)
                                }
                                is State.Error -> view?.showError(
                                    countries.error
                                )
                                else -> {
                                    /** Loading */
                                }
                            }
                        }
                    } ?: togglePersonalWrapper(true)
                } else {
                    // Closing never needs country data, so it happens at once.
                    togglePersonalWrapper(false)
                }
            }
        }
    }

    /**
     * Writes the flag to the view model before the views, matching what renderUiState later
     * applies.
     */
    private fun togglePersonalWrapper(isOpenable: Boolean) {
        val accountPersonalData = binding.accountPersonalData
        viewModel.expandMyAccount(isOpenable)
        accountPersonalData.run {
            toggleGroup.isVisible = isOpenable
            chevron.setImageResource(
                if (isOpenable) R.drawable.ic_chevron_up
                else R.drawable.ic_chevron_down
            )
        }
    }

    /**
     * dtAbo is shown only when the section is opening and the company account state has showDtAbo
     * == true; null counts as hidden.
     */
    private fun toggleAccountWrapper(isOpenable: Boolean) {
        val accountConnectPlus = binding.accountConnectPlus
        viewModel.expandAccountConnection(isOpenable)
        accountConnectPlus.run {
            toggleGroup.isVisible = isOpenable
            dtAbo.isVisible = companyAccountVM.state.value.showDtAbo == true && isOpenable
            chevron.setImageResource(
                if (isOpenable) R.drawable.ic_chevron_up
                else R.drawable.ic_chevron_down
            )
        }
    }

    private fun initAccountConnectPlus() {
        val accountConnectPlus = binding.accountConnectPlus
        accountConnectPlus.run {
            wrapper.setOnClickListener {
                viewModel.scrollPosition(binding.scrollView.scrollY)
                toggleAccountWrapper(!toggleGroup.isVisible)
            }
            dtAbo.setOnClickListener {
                findNavController()?.safeNavigate(AccountFragmentDirections.showAboDtFragment())
            }
            abo.setOnClickListener {
                findNavController()?.safeNavigate(AccountFragmentDirections.showAboFragment())
            }
            companyAccount.setOnClickListener {
                // Set before the validity check so that a later user-data update replays this
                // click.
                userPressedOnFirmenkonto = true
                // Success navigates to showBmmFragment; failure passes a string resource id that
                // is shown as a message 1000 ms later.
                companyAccountVM.checkUserValidity(
                    {
                        findNavController()?.safeNavigate(AccountFragmentDirections.showBmmFragment())
                    },
                    {
                        view?.postDelayed({
                            view?.run {
                                showMessage(requireContext().getString(it))
                            }
                        }, 1000)
                    }
                )
            }
        }

        // Re-trigger the company account click once the user data was updated
        safeLaunchInFragment(companyAccountVM.checkUserUpdate()) {
            // performClick re-runs the listener above, which sets the flag to true again
            // synchronously, so the next line is what leaves it false after the single replay.
            if (userPressedOnFirmenkonto) {
                accountConnectPlus.companyAccount.performClick()
                userPressedOnFirmenkonto = false
            }
        }
        // The button is disabled while a check is loading, so repeated taps cannot start
        // overlapping checks; a null isLoading counts as not loading.
        safeLaunchInFragment(companyAccountVM.state) { state ->
            accountConnectPlus.companyAccount.isEnabled = state.isLoading != true
        }

        // combine re-runs renderDTAbo whenever either state emits; collect without an action just
        // keeps the combined flow running.
        viewLifecycleOwner.lifecycleScope.launch {
            combine(companyAccountVM.state, viewModel.state) { companyState, accountState ->
                renderDTAbo(companyState.showDtAbo, accountState.isAccountConnectionExpanded)
            }.collect()
        }
        // Starts the subscription check whose result reaches the screen through
        // companyAccountVM.state and the combined collector.
        companyAccountVM.checkUserGermanyTicketSubscriptions()
    }

    /**
     * Visibility needs showDtAbo == true on the current company account state and an expanded
     * account connection section.
     */
    internal fun renderDTAbo(showDtAbo: Boolean?, isAccountConnectionExpanded: Boolean) {
        binding.accountConnectPlus.dtAbo.isVisible =
            companyAccountVM.state.value.showDtAbo == true && isAccountConnectionExpanded
    }

    /**
     * Text is filled first, then profile image loading and userId, then the personal-data
     * listener, and finally the stored expansion flags and scroll offset override whatever the
     * toggles left on screen.
     */
    internal fun renderUiState(uiState: AccountUiState) {

        binding.run {
            swipeRefreshLayout.isRefreshing = uiState.isLoading
            uiState.userInformation.let {
                when {
                    it != null && it.isIdle() -> {
                        with(it.data) {

                            // A null context means the fragment is detached, so no texts are
                            // written and only the image load and userId update below run.
                            if (this != null && context != null) {
                                // The personalised greeting and summary need first name, last name
                                // and birthdate; if any one is missing both fall back to the
                                // generic texts.
                                if (firstname.isNullOrEmpty() || lastname.isNullOrEmpty() || birthdate == null) {
                                    accountHeader.greeting.setText(R.string.account_greeting)
                                    accountPersonalData.personalSelfDescription.setText(
                                        getString(R.string.account_personal_description)
                                    )

                                } else {
                                    accountHeader.greeting.setText(
                                        getString(
                                            R.string.account_greeting_placeholder,
                                            firstname
                                        )
                                    )
                                    accountPersonalData.personalSelfDescription.setText(
                                        getString(
                                            R.string.account_personal_placeholder,
                                            firstname,
                                            lastname,
                                            birthdate?.getDayMonthYearFormatted()
                                        )
                                    )
                                }
                                accountHeader.email.setText(email)

                                // The address is refreshed only while the section is open; a
                                // closed section gets its address text through setPersonalData
                                // when it is opened.
                                if (accountPersonalData.toggleGroup.isVisible) {
                                    val contact = contactpostal.firstOrNull()
                                    if (contact != null && contact.isNotEmpty()) {
                                        uiState.countries?.let {
                                            when (it) {
                                                is State.Idle -> {
                                                    accountPersonalData.personalAddressDescription.setText(
                                                        getString(
                                                            R.string.account_address_description_placeholder,
                                                            contact.streetname,
                                                            contact.streetnumber,
                                                            contact.postal,
                                                            contact.city,
                                                            it.data?.firstOrNull { c ->
                                                                c.acronym == contact.country
                                                            }?.name ?: contact.country
                                                        )
                                                    )
                                                }
                                                is State.Error -> view?.showError(
                                                    it.error
                                                )
                                                else -> {
                                                    /** Loading */
                                                }
                                            }
                                        }
                                    }
                                }
                                val phone = contactphone.firstOrNull()
                                // The first phone entry is shown only when its number is
                                // non-empty; otherwise the placeholder text is restored.
                                if (phone?.number.isNullOrEmpty().not()) {
                                    accountPersonalData.personalPhoneDescription.setText(phone?.number)
                                } else {
                                    accountPersonalData.personalPhoneDescription.setText(R.string.account_phone_description)
                                }

                                // A blank email leaves whatever text dataEmailValue already had.
                                if (email.isNullOrBlank().not()) {
                                    accountPersonalData.dataEmailValue.setText(email)
                                }

                            }

                            // Runs on every idle render, also when data is null, in which case
                            // userId becomes null as well.
                            viewModel.loadUserProfileImage(it)
                            userId = this?.id
                        }
                    }

                    // The cast is safe here because isError was just checked.
                    it != null && it.isError() -> {
                        view?.showSnackbarInfo(
                            (it as State.Error).error
                        )
                    }

                    else -> {
                        /** Loading */
                    }
                }
                accountHeader.uploadingProfileImg.isVisible = uiState.isProfileImageLoading
                // Rebinds the personal-data wrapper so its listener uses the latest countries
                // state.
                uiState.countries?.let { setPersonalData(it) }

                // These flags come from the view model and overwrite the visibility the toggles
                // set, which is why each toggle writes its flag to the view model first.
                accountPersonalData.toggleGroup.isVisible = uiState.isMyAccountExpanded

                accountConnectPlus.toggleGroup.isVisible = uiState.isAccountConnectionExpanded

                accountContact.toggleGroup.isVisible = uiState.isContactExpanded

                accountSettings.toggleGroup.isVisible = uiState.isSettingsExpanded

                accountInfo.toggleGroup.isVisible = uiState.isInfoExpanded

                // Re-applied on every emission, so the offset saved before a toggle or in onPause
                // is restored after the re-render.
                scrollView.scrollTo(0, uiState.scrollPosition)
            }
        }
    }

    //Payment tracking payment provider state
    internal fun renderPaymentUiState(state: PaymentMethodsUiState) {
        val accountPersonalData = binding.accountPersonalData
        accountPersonalData.run {
            loadingPayment.isVisible = state.isLoading
            // A new adapter is created on each emission; a null provider list is shown as an empty
            // list.
            paymentList.adapter = PaymentAdapter().apply {
                setData(state.paymentProviders ?: emptyList())
            }
        }
    }

    /**
     * renderLogout receives every logout state, including the error that offers a retry.
     */
    private fun logout() = viewModel.logout { renderLogout(it) }

    override fun onResume() {
        super.onResume()
        val userValue = viewModel.state.value.userInformation

        // Reloads only when no user data is held, so returning to the screen with data already
        // present does not fetch again.
        if (userValue?.data == null) {
            viewModel.reload()
        }
        // The status bar is changed only when the fragment is not hosted inside a dialog.
        if (hasDialogParent().not()) requireActivity().makeTransparentStatusBar(false)
    }

    override fun onPause() {
        view.hideKeyboard()
        // Saved before the view pauses so the next renderUiState scrolls back to the same
        // position.
        viewModel.scrollPosition(binding.scrollView.scrollY)
        super.onPause()
    }

    override fun onDestroyView() {
        // Dismisses a pending logout retry snackbar so it does not outlive the view.
        snackbar?.dismiss()


        // Prevents a checkUserUpdate emission after view recreation from replaying a click made on
        // the old view.
        userPressedOnFirmenkonto = false
        super.onDestroyView()
    }

    private fun renderLogout(state: State<Unit>) {
        when (state) {
            is State.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is State.Idle -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is State.Error -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // The snackbar action calls logout again, whose states come back into this method.
                snackbar = view?.showSnackbarInfo(
                    state.error
                ) { logout() }
            }
        }
    }

    /**
     * The dialog shows the email in its title; Yes deletes only when the typed text matches the
     * account_delete_hint string, otherwise it does nothing and the dialog stays open, and No only
     * dismisses.
     */
    private fun deleteAccount(anchor: View, email: String, delete: () -> Unit) {
        var dialog: Dialog? = null

        // Without a context no dialog is built and delete can never run.
        anchor.context?.let { currentContext ->
            val dialogView = LayoutInflater.from(anchor.context).inflate(R.layout.delete_account_dialog, null)

            dialog = MaterialAlertDialogBuilder(currentContext)
                .setView(dialogView)
                .show()

            dialogView.findViewById<TextView>(R.id.title).setText(anchor.context.getString(R.string.account_delete_title, email))
            val dialogYes = dialogView.findViewById<TextView>(R.id.yes)
            val dialogNo = dialogView.findViewById<TextView>(R.id.no)
            val deleteEditText = dialogView.findViewById<TextInputEditText>(R.id.deleteET)

            dialogYes.setOnClickListener {
                // The comparison ignores case, so the hint word typed in any mix of upper and
                // lower case confirms the deletion.
                if (deleteEditText.text.toString().equals(anchor.context.getString(R.string.account_delete_hint),  true)) {
                    delete()
                    dialog?.dismiss()
                }
            }

            dialogNo.setOnClickListener {
                dialog?.dismiss()
            }

            dialog?.show()
        }
    }
}
