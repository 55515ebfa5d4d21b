/*
 * Forwards each requested tab index to MainFragment.handleChangeTab and suspends until that
 * returns.
 */
package de.torvero.vag.main

private class ChangeTabHandler(private val receiver: MainFragment) : suspend (Int) -> Unit {

    override suspend fun invoke(tab: Int) {
        receiver.handleChangeTab(tab)
    }
}
