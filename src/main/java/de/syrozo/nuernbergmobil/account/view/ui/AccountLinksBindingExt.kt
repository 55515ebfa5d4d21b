package de.syrozo.nuernbergmobil.account.view.ui

import de.torvero.common.ui.util.openUrl
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AccountLinksBinding

/**
 * Link targets come from string resources, so each language can point to its own page.
 */
fun AccountLinksBinding.init() {
    imprint.setOnClickListener {
        openUrl(root.resources.getString(R.string.link_imprint), it.context)
    }
    agb.setOnClickListener {
        openUrl(root.resources.getString(R.string.link_agb), it.context)
    }
    privacyPolicy.setOnClickListener {
        openUrl(root.resources.getString(R.string.link_privacy_policy), it.context)
    }
}
