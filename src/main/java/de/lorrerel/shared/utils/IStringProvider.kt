/*
 * Declares a lookup from an Android string resource id to its text.
 */
package de.lorrerel.shared.utils

import androidx.annotation.StringRes

interface IStringProvider {
  fun getString(@StringRes id: Int): String
}
