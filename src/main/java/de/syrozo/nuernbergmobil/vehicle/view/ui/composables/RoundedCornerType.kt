/*
 * Two fixed cases, Top and Bottom, naming which corners get rounded.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.composables

sealed interface RoundedCornerType {
    object Top: RoundedCornerType
    object Bottom: RoundedCornerType
}
