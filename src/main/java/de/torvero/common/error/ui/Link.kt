/*
 * Describes a tappable substring of a dialog message: text must occur in the message, url is
 * opened on tap, and color is a colour resource.
 */
package de.torvero.common.error.ui

import androidx.annotation.ColorRes

import de.torvero.common.R

data class Link(
    val text: String,
    val url: String,
    @ColorRes val color: Int = R.color.blue
)
