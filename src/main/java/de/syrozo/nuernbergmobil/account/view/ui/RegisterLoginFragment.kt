/*
 * Offers login and registration to users who are not signed in, and sends users who are already
 * registered on to the account screen. On view creation it makes sure the navigation graph starts
 * at this fragment. It then subscribes to the login state and UI state from the view model, and
 * wires the contact, info and link sections and the two buttons to navigation or view-model calls.
 * Expand toggles and scroll offsets are sent to the view model, and each UI state it emits is
 * drawn back onto the views.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.repository.LoginState
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.RegisterLoginFragmentBinding
import de.syrozo.nuernbergmobil.main.view.model.RegistrationOnboardingViewModel
import de.syrozo.nuernbergmobil.main.view.model.UiState

import javax.inject.Inject

/**
 * Fragment to show the account login and registration options
 */
@AndroidEntryPoint
class RegisterLoginFragment :
    Hilt_RegisterLoginFragment<RegisterLoginFragmentBinding>(R.layout.register_login_fragment) {

    override val binding: RegisterLoginFragmentBinding by viewBinding(
        RegisterLoginFragmentBinding::bind
    )

    @Inject
    lateinit var compileConfig: CompileConfig

    @Inject
    lateinit var serverConfig: ServerConfig

    /**
     * View Model
     */
    private val viewModel: RegistrationOnboardingViewModel by viewModels()

    private val args: RegisterLoginFragmentArgs by navArgs()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // Swaps in the account graph with this fragment as its start, unless the current graph
        // already starts here, so the graph is not re-inflated and reset each time the view is
        // created again.
        if (navController != null && navController.graph.startDestinationId != R.id.registerLoginFragment) {
            val navInflater = navController.navInflater
            val trainingGraph = navInflater.inflate(R.navigation.account_navigation)
            trainingGraph.setStartDestination(R.id.registerLoginFragment)
            navController.graph = trainingGraph
        }


        // Only the REGISTERED state leads away, passing checkProfile on to the account screen; any
        // other login state keeps this screen shown.
        safeLaunchInFragment(this, viewModel.isLoggedIn()) { loginState ->
            //navigate to account this page is only for not logged-in users
            if (loginState == LoginState.REGISTERED) {
                findNavController()?.safeNavigate(
                    RegisterLoginFragmentDirections.showAccount(args.checkProfile)
                )
            }
        }

        // The scroll offset is stored before the toggle because every rendered state scrolls to
        // the stored position; without it, expanding a section would jump back to an older offset.
        binding.accountContact.init(
            onOpenMessenger = {
                viewModel.navigateToMessengerServiceChannel()
            },
            expandContact = {
                viewModel.scrollPosition(binding.scrollView.scrollY)
                viewModel.expandContact(it)
            }
        )
        binding.accountInfo.init(
            compileConfig = compileConfig,
            serverConfig = serverConfig, expandInfo = {
                viewModel.scrollPosition(binding.scrollView.scrollY)
                viewModel.expandInfo(it)
            }, showTutorialSetting = {
                findNavController()?.safeNavigate(
                    RegisterLoginFragmentDirections.showTutorialSetting()
                )
            },
            showPublicTransportInfo = {
                findNavController()?.safeNavigate(
                    RegisterLoginFragmentDirections.showPublicTransportInfo()
                )
            }
        )
        binding.accountLinks.init()
        binding.actionLogin.setOnClickListener {
            findNavController()?.safeNavigate(
                RegisterLoginFragmentDirections.showLogin()
            )
        }

        binding.actionRegister.setOnClickListener {
            findNavController()?.safeNavigate(
                RegisterLoginFragmentDirections.showRegister()
            )
        }

        // Each emission sets both section visibilities and the scroll position together, so the
        // view always follows the latest state.
        safeLaunchInFragment(this, viewModel.state) { uiState ->
            renderUiState(uiState)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the status bar setting is applied again when
        // this screen comes back into view.
        requireActivity().makeTransparentStatusBar(false)
    }

    override fun onPause() {
        super.onPause()
        // Keeps the offset at pause so the next rendered state restores it.
        viewModel.scrollPosition(binding.scrollView.scrollY)
    }

    /**
     * Render the ui state on the UI
     * @param uiState the ui State to reflect on the ui
     */
    private fun renderUiState(uiState: UiState) {
        binding.accountContact.toggleGroup.visibility =
            if (uiState.isContactExpanded) View.VISIBLE else View.GONE
        binding.accountInfo.toggleGroup.visibility =
            if (uiState.isInfoExpanded) View.VISIBLE else View.GONE

        // For example, with the view scrolled to 480 when the info toggle is tapped,
        // scrollPosition(480) is stored first, then expandInfo, and this render scrolls back to
        // 480.
        binding.scrollView.scrollTo(0, uiState.scrollPosition)
    }

}
