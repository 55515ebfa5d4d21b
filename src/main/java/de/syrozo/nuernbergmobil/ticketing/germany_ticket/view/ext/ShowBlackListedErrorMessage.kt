package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ext

import android.view.View
import de.torvero.common.error.ui.showMessageWithTwoActions
import de.syrozo.nuernbergmobil.R

fun View.showBlackListedErrorMessage(navigateToMessengerServiceChannel: () -> Unit) {
    val text = context.getString(
        R.string.germany_ticket_blacklisted
    )
    val actionText = context.getString(
        R.string.germany_ticket_open_messenger
    )

    // Only the blacklist text, one action label and its callback are passed. The title and the
    // negative action stay null; the negative label keeps its default.
    this.showMessageWithTwoActions(
        null,
        text,
        { navigateToMessengerServiceChannel() },
        null,
        actionText,
    )
}
