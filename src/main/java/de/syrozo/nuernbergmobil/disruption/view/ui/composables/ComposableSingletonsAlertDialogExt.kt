package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.runtime.Composable

/**
 * Each dialog variant is a single shared lambda instance, so every caller reuses the same object.
 */
object ComposableSingletonsAlertDialogExt {
  internal val errorDialog: @Composable () -> Unit = {
    ErrorDialog("Error message, etwas länger mit Zeilenumbruch", onDismissRequest = {})
  }
  /**
   * Differs from errorDialog only by the extra button text and negative-button callback.
   */
  internal val errorDialogWithCancel: @Composable () -> Unit = {
    ErrorDialog("Error message, etwas länger mit Zeilenumbruch", positiveButtonText = "Abbrechen", onNegativeButtonClick = {}, onDismissRequest = {})
  }
}
