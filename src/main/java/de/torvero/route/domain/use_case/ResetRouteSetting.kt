/*
 * Declares the suspending use case that restores the route settings to their defaults.
 */
package de.torvero.route.domain.use_case

interface ResetRouteSetting {
    suspend operator fun invoke()
}
