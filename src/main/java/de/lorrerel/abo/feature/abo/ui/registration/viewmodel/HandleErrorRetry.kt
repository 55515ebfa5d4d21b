/*
 * Wraps a lambda as a function object that runs it on each invoke.
 */
package de.lorrerel.abo.feature.abo.ui.registration.viewmodel

internal class HandleErrorRetry(private val doOnRetry: () -> Unit) : () -> Unit {

    override fun invoke() {
        doOnRetry()
    }
}
