/*
 * Holds two fixed composable lambdas that call ErrorDialog on one sample message with no-op
 * handlers.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsAlertDialogExt {
  internal val errorDialog: @Composable () -> Unit = {
    "Error message, etwas länger mit Zeilenumbruch".ErrorDialog(onOk = {})
  }
  /**
   * Differs from errorDialog by also passing onCancel and an ok label.
   */
  internal val errorDialogWithCancel: @Composable () -> Unit = {
    "Error message, etwas länger mit Zeilenumbruch".ErrorDialog(ok = "Abbrechen", onCancel = {}, onOk = {})
  }
}
