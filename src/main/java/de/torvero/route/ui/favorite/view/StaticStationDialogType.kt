/*
 * Tells the static station dialog whether it edits home or work.
 */
package de.torvero.route.ui.favorite.view

enum class StaticStationDialogType {
    HOME, WORK
}
