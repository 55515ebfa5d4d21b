package de.rendavia.mobility.core.exceptionhandling

import android.os.Bundle
import android.os.Parcelable
import de.rendavia.mobility.core.ui.RecoverAction
import kotlinx.parcelize.Parcelize

/**
 * How an error is shown: as dialog or by navigating to a destination.
 */
sealed class HandleResult : Parcelable {

    @Parcelize
    data class DialogError(
        val titleText: String? = null,
        val descriptionText: String,
        val throwable: Throwable,
        val recoverAction: RecoverAction? = null,
    ) : HandleResult()

    @Parcelize
    data class Navigation(
        val navId: Int,
        val args: Bundle? = null,
    ) : HandleResult()
}
