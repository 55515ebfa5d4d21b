/*
 * Recursively lists every descendant depth-first, each group before its children; the receiver
 * itself is excluded.
 */
package de.torvero.common.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.getAllViews(): List<View> =
    this.children.toList().map {
        if (it is ViewGroup) listOf(it) + it.getAllViews() else listOf(it)
    }.flatten().toList()
