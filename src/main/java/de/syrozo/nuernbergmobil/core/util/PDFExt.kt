/*
 * Opens this file in an external PDF viewer through a FileProvider content URI, and calls
 * showError if starting the viewer fails.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

fun File.showPDF(context: Context?, showError: () -> Unit) {
    // A null context returns silently, without calling showError.
    context ?: return

    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider", this@showPDF
            ), "application/pdf"
        )
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // Only startActivity is guarded; a URI error above still throws.
    runCatching { context.startActivity(intent) }
        .onFailure { showError() }
}
