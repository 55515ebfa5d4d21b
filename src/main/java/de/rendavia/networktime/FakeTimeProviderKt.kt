/*
 * Lets tests set the fake's time by assigning an Instant, which replaces the provider lambda with
 * one that always returns that value.
 */
@file:JvmName("FakeTimeProviderKt")

package de.rendavia.networktime

import java.time.Instant

var FakeTimeProvider.instant: Instant
    get() = instant
    set(value) {
        instantProvider = { value }
    }
