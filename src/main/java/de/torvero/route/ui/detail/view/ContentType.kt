/*
 * Segment kinds that choose PartialRouteView's outline style and its icon.
 */
package de.torvero.route.ui.detail.view

enum class ContentType {
    WalkWay,
    Text,
    NO_CHANGE,
    BIKE
}
