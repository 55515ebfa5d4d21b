/*
 * Declares the synchronous use case that stores the moment of the latest update.
 */
package de.torvero.route.domain.use_case

interface SaveLastUpdated {
    operator fun invoke()
}
