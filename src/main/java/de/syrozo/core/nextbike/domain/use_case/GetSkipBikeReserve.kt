/*
 * Contract for reading the skip-bike-reserve flag synchronously.
 */
package de.syrozo.core.nextbike.domain.use_case

interface GetSkipBikeReserve {
    operator fun invoke(): Boolean
}
