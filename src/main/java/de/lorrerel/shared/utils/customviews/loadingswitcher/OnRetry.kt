/*
 * Callback run when the error page's retry button is clicked.
 */
package de.lorrerel.shared.utils.customviews.loadingswitcher

interface OnRetry {
    fun retry()
}
