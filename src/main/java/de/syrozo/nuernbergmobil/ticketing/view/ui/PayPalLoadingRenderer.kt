/*
 * Adapts a Boolean loading flag to the fragment's renderLoading call.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

private class PayPalLoadingRenderer(private val fragment: PurchaseFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = fragment.renderLoading(loading)
}
