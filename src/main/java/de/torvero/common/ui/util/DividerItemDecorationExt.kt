package de.torvero.common.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * A divider between the rows of a vertical list; with [showDividerBottom] the last row gets one
 * too.
 */
fun dividerItemDecoration(context: Context, showDividerBottom: Boolean = true) =
    MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
        isLastItemDecorated = showDividerBottom
    }

@JvmName("contextDividerItemDecoration")
fun Context.dividerItemDecoration(showDividerBottom: Boolean = true) =
    dividerItemDecoration(this, showDividerBottom)
