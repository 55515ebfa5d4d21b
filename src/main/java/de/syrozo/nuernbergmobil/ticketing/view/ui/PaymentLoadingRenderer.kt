/*
 * Forwards each Boolean loading flag to the fragment's renderLoading as a plain function.
 */
package de.syrozo.nuernbergmobil.ticketing.view.ui

private class PaymentLoadingRenderer(private val fragment: PurchaseFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.renderLoading(loading)
    }
}
