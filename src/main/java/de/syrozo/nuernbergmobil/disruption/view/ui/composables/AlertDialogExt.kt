/*
 * Shows an error message in a Material AlertDialog. The Throwable variant turns the exception into
 * localized text using the current resources, then hands that text to the String variant, which
 * builds the dialog. The confirm button falls back to the shared "ok" string resource when no
 * label is given. A cancel button appears only when an onCancel callback is passed. Two previews
 * render the dialog with and without the cancel button.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvero.common.R
import de.torvero.common.error.ui.toLocalizedMessage
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Spacing
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.colorAccent
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.toBold
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.toColor

@Composable
fun Throwable.ErrorDialog(
    ok: String? = null,
    cancel: String? = null,
    onCancel: (() -> Unit)? = null,
    onOk: () -> Unit,
) {
    // Resources are read from the composition's current context so toLocalizedMessage can resolve
    // string resources, which is why this variant must itself be composable.
    val resources = LocalContext.current.resources
    toLocalizedMessage(resources).ErrorDialog(
        ok,
        cancel,
        onCancel,
        onOk,
    )
}

@Composable
fun String.ErrorDialog(
    ok: String? = null,
    cancel: String? = null,
    onCancel: (() -> Unit)? = null,
    onOk: () -> Unit,
) {
    // Dismissing the dialog from outside, such as tapping the scrim or pressing back, calls onOk,
    // so dismissal counts as confirmation. The buttons are plain Text made clickable and padded by
    // Spacing.l on the start, end and bottom. Passing only a cancel label shows nothing, because
    // the dismiss slot stays empty while onCancel is null.
    AlertDialog(
        onDismissRequest = { onOk() },
        confirmButton = {
            Text(
                ok ?: stringResource(id = R.string.ok),
                modifier =
                    Modifier
                        .padding(
                            start = Spacing.l,
                            end = Spacing.l,
                            bottom = Spacing.l,
                        )
                        .clickable(onClick = onOk),
                style =
                    MaterialTheme.typography.body2
                        .toBold()
                        .toColor(
                            MaterialTheme.colors.colorAccent(),
                        ),
            )
        },
        dismissButton = {
            onCancel?.let { onCancelClick ->
                Text(
                    cancel ?: stringResource(id = R.string.cancel),
                    modifier =
                        Modifier
                            .padding(
                                start = Spacing.l,
                                end = Spacing.l,
                                bottom = Spacing.l,
                            )
                            .clickable(onClick = onCancelClick),
                    style =
                        MaterialTheme.typography.body2
                            .toBold()
                            .toColor(
                                MaterialTheme.colors.colorAccent(),
                            ),
                )
            }
        },
        text = {
            Text(
                this,
                modifier = Modifier.padding(bottom = 0.dp),
                style = MaterialTheme.typography.body2,
            )
        },
    )
}

/**
 * The OK-only case, starting from a Throwable: onCancel is null, so the dismiss slot renders
 * nothing.
 */
@Composable
@Preview
private fun ErrorDialogPreview() {
    NMobilTheme {
        IllegalStateException("Error occurred").ErrorDialog(
            ok = "Ok",
            cancel = null,
            onCancel = null,
            onOk = {},
        )
    }
}

@Composable
@Preview
private fun ErrorDialogPreviewWithCancel() {
    // Both buttons shown, starting from a plain String instead of a Throwable.
    NMobilTheme {
        "Error occurred".ErrorDialog(
            ok = "Ok",
            cancel = "Cancel",
            onCancel = {},
            onOk = {},
        )
    }
}
