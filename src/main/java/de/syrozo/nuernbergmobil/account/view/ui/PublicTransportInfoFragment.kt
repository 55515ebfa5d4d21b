/*
 * Shows a static information page whose toolbar is linked to navigation and whose four entries
 * each open an external web page. After the base fragment has created the view, onViewCreated
 * connects the toolbar and sets the click listeners.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.ui.setupWithNavController
import de.torvero.common.data.util.isGerman
import de.torvero.common.ui.BaseFragment
import de.torvero.common.ui.util.findNavController
import de.torvero.common.ui.util.openUrl
import de.torvero.common.ui.util.viewBinding
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.PublicTransportInfoBinding

/**
 * Static page linking to related information (network plan, tariff rules,
 * service promise, arbitration).
 */
class PublicTransportInfoFragment :
    BaseFragment<PublicTransportInfoBinding>(R.layout.public_transport_info) {

    override val binding by viewBinding(PublicTransportInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar gets up navigation only when a navigation controller is found; otherwise it
        // is left as it is.
        findNavController()?.let { binding.toolbar.setupWithNavController(it) }

        // Only this entry picks its page by device language, opening the German page when isGerman
        // is true and the English page otherwise; the other entries always open one fixed page.
        binding.networkPlan.setOnClickListener {
            (if (isGerman()) "https://www.operator.example/netz/netzplaene"
            else "https://www.operator.example/en/transport-network/networkplans").openUrl(it.context)
        }
        binding.tariff.setOnClickListener {
            "https://www.vgn.de/regelungen".openUrl(it.context)
        }
        binding.services.setOnClickListener {
            "https://www.operator.example/service/serviceversprechen".openUrl(it.context)
        }
        binding.arbitration.setOnClickListener {
            "https://www.operator.example/schlichtung".openUrl(it.context)
        }
    }
}
