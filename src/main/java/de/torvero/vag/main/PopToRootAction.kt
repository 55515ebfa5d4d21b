/*
 * Suspends while asking MainFragment to pop to root, always passing 0.
 */
package de.torvero.vag.main

private class PopToRootAction(private val fragment: MainFragment) {

    suspend operator fun invoke() {
        fragment.popToRoot(0)
    }
}
