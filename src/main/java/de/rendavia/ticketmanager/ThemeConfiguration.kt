/*
 * Groups the two Int color values that make up the theme.
 */
package de.rendavia.ticketmanager

data class ThemeConfiguration(
    val primaryColor: Int,
    val onPrimaryColor: Int,
)
