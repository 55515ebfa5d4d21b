/*
 * Fills a demand-responsive row with the warning's title only; no other warning field is shown.
 */
package de.torvero.route.ui.detail.view

import de.torvero.common.data.entity.Warning
import de.torvero.route.databinding.RouteDetailsListItemDemandResponsiveBinding

fun bindDemandResponsiveTransport(
    binding: RouteDetailsListItemDemandResponsiveBinding,
    item: Warning
){
    binding.warningText.text = item.title
}
