/*
 * Resolves string resource ids through the given Android Context, so each lookup uses that
 * context's resources.
 */
package de.lorrerel.shared.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Implementation of [IStringProvider]
 */
class StringProvider(private val context: Context) : IStringProvider {

  override fun getString(@StringRes id: Int): String = context.getString(id)
}
