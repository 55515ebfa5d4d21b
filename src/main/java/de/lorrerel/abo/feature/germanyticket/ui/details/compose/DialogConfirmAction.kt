/*
 * Stores a callback and a text, and when invoked passes that text to the callback.
 */
package de.lorrerel.abo.feature.germanyticket.ui.details.compose

private class DialogConfirmAction(
    private val onChangeDataClicked: (String) -> Unit,
    private val dialogText: String,
) : () -> Unit {
    override operator fun invoke() {
        onChangeDataClicked(dialogText)
    }
}
