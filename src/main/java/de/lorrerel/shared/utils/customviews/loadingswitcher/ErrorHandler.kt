/*
 * Contract for an object that presents an error through showError.
 */
package de.lorrerel.shared.utils.customviews.loadingswitcher

internal interface ErrorHandler {
    fun showError()
}
