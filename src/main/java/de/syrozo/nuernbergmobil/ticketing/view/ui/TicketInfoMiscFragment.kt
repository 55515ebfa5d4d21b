/*
 * Shows a closable screen whose action button first calls `showMessages` on the fragment's view
 * model and then calls `dismiss()`. The toolbar close icon only calls `dismiss()`, so dismissing
 * that way never reaches the view model.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.TicketInfoMiscFragmentBinding
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketInfoMiscViewModel

@AndroidEntryPoint
class TicketInfoMiscFragment :
    Hilt_TicketInfoMiscFragment<TicketInfoMiscFragmentBinding>(R.layout.ticket_info_misc_fragment) {
    override val binding: TicketInfoMiscFragmentBinding by viewBinding(
        TicketInfoMiscFragmentBinding::bind
    )

    /**
     * `viewModels()` scopes the instance to this fragment and creates it lazily, here on the first
     * button click.
     */
    private val viewModel: TicketInfoMiscViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_modal_close)
            navigationContentDescription = getString(R.string.cd_close)
            setNavigationOnClickListener { dismiss() }
        }
        // `showMessages` is called before `dismiss()`, so it runs while this fragment still holds
        // the view model.
        binding.navAction.setOnClickListener {
            viewModel.showMessages()
            dismiss()
        }
    }
}
