/*
 * Runs the company-account screen: it wires the toolbar and the tap targets to navigation actions
 * and renders the view model's state stream into the loading overlay, the ticket group and the
 * subscription title and description. Tapping the company entry asks the view model to check the
 * user, which either navigates on or shows a delayed message. A flag records that tap so that,
 * when the user-update stream emits, the tap is replayed once. The subscription check is started
 * after all the wiring.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showMessage
import de.torvero.common.ui.util.findNavController
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.safeNavigate
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.account.view.model.CompanyAccountViewModel
import de.syrozo.nuernbergmobil.databinding.FragmentCompanyAccountBinding

@AndroidEntryPoint
class CompanyAccountFragment :
    Hilt_CompanyAccountFragment<FragmentCompanyAccountBinding>(R.layout.fragment_company_account) {
    override val binding by viewBinding(FragmentCompanyAccountBinding::bind)

    private val viewModel by viewModels<CompanyAccountViewModel>()

    /**
     * Set by a tap on the company entry and read when a user update arrives, so the flow the user
     * began resumes on its own.
     */
    private var userPressedOnFirmenkonto = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.account_connect_title)

        // Without a nav controller no listener or collector is attached, yet the subscription
        // check below still runs.
        findNavController()?.let { navController ->
            binding.toolbar.setupWithNavController(navController)

            binding.abo.setOnClickListener { findNavController()?.safeNavigate(CompanyAccountFragmentDirections.showAboFragment()) }
            binding.firma.setOnClickListener {
                userPressedOnFirmenkonto = true

                viewModel.checkUserValidity(
                    onDone = { findNavController()?.safeNavigate(CompanyAccountFragmentDirections.showBmmFragment()) },
                    onMissingData = { message ->
                        view.postDelayed({
                            // The message arrives as a string resource id and is shown one second
                            // after the callback.
                            view.showMessage(getString(message))
                        }, 1000L)
                    }
                )
            }

            safeLaunchInFragment(viewModel.state) {
                // A null field leaves its view unchanged, so each emitted state only needs to
                // carry what changed.
                it.isLoading?.let { isLoading ->
                    binding.loadingOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
                }

                it.showDtAbo?.let { showDtAbo ->
                    binding.dtAboGroup.isVisible = showDtAbo
                }

                it.aboTitleStringResId?.let { aboTitleStringResId ->
                    binding.aboTitle.setText(aboTitleStringResId)
                }

                it.showAboDescription?.let { showAboDescription ->
                    binding.aboDescription.isVisible = showAboDescription
                }
            }

            // After a user update, continue the company account flow the user started
            safeLaunchInFragment(viewModel.checkUserUpdate()) {
                if (userPressedOnFirmenkonto) {
                    binding.firma.performClick()
                    // performClick runs the listener synchronously, which sets the flag to true
                    // again, so it is reset afterwards to replay only once per update.
                    userPressedOnFirmenkonto = false
                }
            }

            binding.dtAbo.setOnClickListener { findNavController()?.safeNavigate(CompanyAccountFragmentDirections.showAboDtFragment()) }
        }
        viewModel.checkUserGermanyTicketSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().makeTransparentStatusBar(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps a recreated view from replaying a tap made on the previous one.
        userPressedOnFirmenkonto = false
    }
}
