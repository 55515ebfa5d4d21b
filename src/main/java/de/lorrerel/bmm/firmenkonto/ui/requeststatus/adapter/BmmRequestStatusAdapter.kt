/*
 * Sets up the list adapter for the request status screen by registering seven delegates with the
 * inherited delegatesManager. There is one delegate for each item type that
 * BmmRequestStatusDataManager.createAdapterList produces. Only the unlink button delegate receives
 * the listener, so button clicks reach the caller.
 */
package de.lorrerel.bmm.firmenkonto.ui.requeststatus.adapter

import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmBillingPeriodDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmCardDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmProgressDelegate
import de.lorrerel.bmm.firmenkonto.ui.requeststatus.delegate.BmmRequestStatusImageDelegate
import de.lorrerel.shared.adapterdelegate.BaseDelegateAdapter
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TitleDelegate
import de.lorrerel.shared.ui.delegates.delegates.UnlinkButtonDelegate

/**
 * T is bounded by UnlinkButtonDelegateListener, so any screen implementing that interface can be
 * passed; the adapter only hands it on.
 */
class BmmRequestStatusAdapter<T: UnlinkButtonDelegate.UnlinkButtonDelegateListener>(private val listener: T) : BaseDelegateAdapter() {

    init {
        // Registration runs in init, so every delegate exists before the first item is bound.
        delegatesManager.run {
            addDelegate(TitleDelegate.create())
            addDelegate(BmmRequestStatusImageDelegate.create())
            addDelegate(UnlinkButtonDelegate.create(listener))
            addDelegate(BmmCardDelegate.create())
            addDelegate(SpaceDelegate.create())
            addDelegate(BmmProgressDelegate.create())
            addDelegate(BmmBillingPeriodDelegate.create())
        }
    }
}
