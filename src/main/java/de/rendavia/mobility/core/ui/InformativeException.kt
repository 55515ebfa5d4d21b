package de.rendavia.mobility.core.ui

import androidx.annotation.StringRes

/**
 * An exception meant to be shown to the user with the given title and message.
 */
open class InformativeException(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
) : RuntimeException()
