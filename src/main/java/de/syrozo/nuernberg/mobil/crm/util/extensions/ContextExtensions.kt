/*
 * Provides Context helpers for a dialog-themed wrapper, for a file provider authority built as the
 * package name plus a string resource, and for chat channel display names.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.content.Context
import android.view.ContextThemeWrapper
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType

val Context.dialogContext: Context get() = ContextThemeWrapper(this, R.style.DialogTheme)

val Context.fileProviderAuthority get() = packageName + getString(R.string.file_provider_authority)

fun Context.getChannelName(groupResponse: GroupResponse): String {
    // Feedback, service and defect-report groups get fixed localized names. Any other type shows
    // the group's own name, or an empty string when that is null.
    return when (groupResponse.type) {
        GroupType.feedback -> getString(R.string.channel_feedback_name)
        GroupType.service -> getString(R.string.channel_service_name)
        GroupType.defectreport -> getString(R.string.channel_defect_report_name)
        else -> groupResponse.name.orEmpty()
    }
}

// Turns a when statement into an expression so the compiler enforces exhaustiveness
val <T> T.exhaustive: T get() = this
