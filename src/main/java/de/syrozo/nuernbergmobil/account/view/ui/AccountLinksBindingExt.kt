/*
 * Attaches click handlers that open the imprint, terms and privacy policy links. Each URL is read
 * from string resources only when the tap happens.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import de.torvero.common.ui.util.openUrl
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AccountLinksBinding

fun AccountLinksBinding.init() {
    imprint.setOnClickListener {
        root.resources.getString(R.string.link_imprint).openUrl(it.context)
    }
    agb.setOnClickListener {
        root.resources.getString(R.string.link_agb).openUrl(it.context)
    }
    privacyPolicy.setOnClickListener {
        root.resources.getString(R.string.link_privacy_policy).openUrl(it.context)
    }
}
