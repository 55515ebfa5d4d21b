/*
 * Holds the text resource and the click listener for the optional negative button that showDialog
 * adds.
 */
package de.lorrerel.shared.utils.extensions

import android.content.DialogInterface

import androidx.annotation.StringRes

data class DialogNegativeData(
    @StringRes
    val negativeButtonTextSrtingRes: Int,
    val negativeClickListener: DialogInterface.OnClickListener
)
