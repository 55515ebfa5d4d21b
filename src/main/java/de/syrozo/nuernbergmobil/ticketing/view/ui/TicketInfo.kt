/*
 * Defines the ticket kinds the ticketing screens can describe, each bundling one drawable id for
 * an icon and two string ids for a title and subtitle; being sealed, a `when` over it needs no
 * else branch once every subclass is covered.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.syrozo.nuernbergmobil.R

/**
 * Values are raw resource ids, resolved only when a view or Context loads them.
 */
sealed class TicketInfo(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val subTitle: Int) {
    data object OneUse : TicketInfo(
        icon = R.drawable.ic_ticket_one_use,
        title = R.string.ticket_one_use_title,
        subTitle = R.string.ticket_one_use_subtitle,
    )

    data object DayUse : TicketInfo(
        icon = R.drawable.ic_ticket_day_use,
        title = R.string.ticket_day_use_title,
        subTitle = R.string.ticket_day_use_subtitle,
    )

    data object WeekUse : TicketInfo(
        icon = R.drawable.ic_ticket_week_use,
        title = R.string.ticket_week_use_title,
        subTitle = R.string.ticket_week_use_subtitle,
    )

    data object GermanyUse : TicketInfo(
        icon = R.drawable.ic_ticket_germany,
        title = R.string.ticket_germany_use_title,
        subTitle = R.string.ticket_germany_use_subtitle,
    )
}
