/*
 * Binds one warning or info row, picking its icon from isWarning and the priority and treating
 * PHONE rows differently from all others. A PHONE row shows the full text with tappable phone
 * numbers, no chevron and no click action. Any other row shows the title on one line and opens
 * showWarningDetail on tap. Both branches set the listener, line limit and chevron, because rows
 * are recycled and would otherwise keep another warning's settings.
 */
package de.torvero.route.ui.detail.view

import android.view.View
import de.torvero.common.data.entity.Warning
import de.torvero.common.data.entity.WarningPriority
import de.torvero.common.util.makePhoneNumbersClickable
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsListItemWarningBinding

fun bindWarnings(
    binding: RouteDetailsListItemWarningBinding,
    item: Warning,
    isWarning : Boolean,
    color : Int,
    showWarningDetail: (Warning) -> Unit,
) {

    with(binding){
        this.root.setViewBackground()
        // For warnings, NORMAL is yellow, LOW is grey and any other priority gets the default
        // icon; for non-warnings, PHONE gets a phone icon and the rest a grey info icon.
        this.warningIcon.setImageResource(if (isWarning) when(item.priority){
            WarningPriority.NORMAL -> R.drawable.ic_incident_yellow
            WarningPriority.LOW -> R.drawable.ic_incident_grey
            else -> R.drawable.ic_incident
        } else if (item.priority == WarningPriority.PHONE) R.drawable.ic_phone else R.drawable.ic_info_grey)
        if (item.priority != WarningPriority.PHONE)  {
            this.warningText.setText(item.title)
            this.root.setOnClickListener { showWarningDetail.invoke(item) }
            warningText.maxLines = 1
            binding.chevronRight.visibility = View.VISIBLE
        } else {
            this.root.setOnClickListener(null)
            warningText.makePhoneNumbersClickable(item.text)
            warningText.maxLines = Int.MAX_VALUE
            binding.chevronRight.visibility = View.GONE
        }
        this.line.setBackgroundColor(color)
    }
}
