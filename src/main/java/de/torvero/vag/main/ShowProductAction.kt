/*
 * Opens the given purchase option via the fragment's optional navigation delegate; an empty
 * Optional makes the call a no-op.
 */
package de.torvero.vag.main

import de.torvero.common.data.entity.PurchaseOption
import kotlin.jvm.optionals.getOrNull

private class ShowProductAction(
    private val fragment: MainFragment,
    private val option: PurchaseOption
) {

    suspend operator fun invoke() {
        fragment.multiModalNavigationDelegate.getOrNull()?.showProduct(option)
    }
}
