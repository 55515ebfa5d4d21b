/*
 * Declares the use case that yields a last-updated text, typed as nullable.
 */
package de.torvero.route.domain.use_case

interface GetLastUpdated {
    operator fun invoke(): String?
}
