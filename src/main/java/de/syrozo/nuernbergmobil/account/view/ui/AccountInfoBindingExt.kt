/*
 * Wires the account info section. A tap on the wrapper collapses or expands the group, and the
 * version line is always filled. Non-production builds also show the server domains and module
 * versions. Tutorial and public-transport taps go to caller-supplied callbacks, while FAQ and
 * accessibility taps open fixed web pages.
 */
package de.syrozo.nuernbergmobil.account.view.ui

import androidx.core.view.isVisible
import de.torvero.common.config.CompileConfig
import de.torvero.common.config.ServerConfig
import de.torvero.common.ui.util.openUrl
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.AccountInfoBinding

fun AccountInfoBinding.init(
    compileConfig: CompileConfig,
    serverConfig: ServerConfig,
    expandInfo: (expanded: Boolean) -> Unit,
    showTutorialSetting: () -> Unit,
    showPublicTransportInfo: () -> Unit
) {
    this.wrapper.setOnClickListener {
        // The visibility of toggleGroup is the only expansion state. Visible means expanded, so
        // each tap asks for the opposite: a hidden group leads to expanded = true.
        toggleInfoWrapper(expanded = !toggleGroup.isVisible, expandInfo = expandInfo)
    }

    // versions
    appVersion.versionCode.text = appVersion.root.resources.getString(
        R.string.account_info_version, compileConfig.versionInfo
    )
    val isProduction = compileConfig.isProduction

    // Visibility and text are set together, so a production build hides the row without ever
    // formatting the domains into it.
    appVersion.routingUrl.isVisible = !isProduction
    if (!isProduction) {
        appVersion.routingUrl.text = appVersion.root.resources.getString(
            R.string.account_info_routing, serverConfig.routingServerDomain,
            serverConfig.ticketingServerDomain,
            serverConfig.authServerDomain,
            serverConfig.apiServerDomain
        )
    }
    appVersion.versionsNas.isVisible = !isProduction
    if (!isProduction) {
        appVersion.versionsNas.text = "messenger = ${compileConfig.messengerVersion}" +
                "\nbmm = ${compileConfig.bmmVersion}" +
                "\nabo = ${compileConfig.aboVersion}"
    }
    this.tutorial.setOnClickListener {
        showTutorialSetting()
    }
    this.faq.setOnClickListener {
        "https://transit-app.example/faq".openUrl(it.context)
    }
    this.accessibility.setOnClickListener {
        "https://transit-app.example/barrierefreiheitserklaerung-app".openUrl(it.context)
    }
    this.publicTransport.setOnClickListener {
        showPublicTransportInfo()
    }
}

private fun AccountInfoBinding.toggleInfoWrapper(
    expanded: Boolean,
    expandInfo: (Boolean) -> Unit
) {
    // The callback runs before the views change. The chevron then points up when the group is
    // expanded and down when it is collapsed.
    expandInfo(expanded)
    toggleGroup.isVisible = expanded
    chevron.setImageResource(
        if (expanded) R.drawable.ic_chevron_up
        else R.drawable.ic_chevron_down
    )
}
