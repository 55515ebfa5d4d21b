package de.torvero.route.ui.list.model

import de.torvero.common.data.entity.SectionedRoute.ModalType

/**
 * A data class that represents a bookmark for a position in a route list.
 *
 * @property type The type of the route, which is a [ModalType].
 * @property isSelectedList A boolean indicating whether the bookmark refers to a selected or not selected list.
 * @property position The position of the route in the list.
 */
data class RouteListBookmark(
    val type: ModalType,
    val isSelectedList: Boolean,
    val position: Int,
)
