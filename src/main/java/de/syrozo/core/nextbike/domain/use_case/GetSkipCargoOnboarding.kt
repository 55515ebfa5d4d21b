/*
 * Contract for reading the skip-cargo-onboarding flag synchronously.
 */
package de.syrozo.core.nextbike.domain.use_case

interface GetSkipCargoOnboarding {
    operator fun invoke(): Boolean
}
