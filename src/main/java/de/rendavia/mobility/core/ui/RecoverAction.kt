package de.rendavia.mobility.core.ui

/**
 * What the user chose to do after an error dialog.
 */
enum class RecoverAction {
    DISMISS,
    RETRY,
}
