/*
 * Shows the overview list by registering one delegate for each item type that
 * AboOverviewDataManager produces. The listener type parameter is passed only to the unlink button
 * delegate, so button clicks reach whoever built the adapter.
 */
package de.lorrerel.abo.feature.abo.ui.overview.adapter

import de.lorrerel.abo.feature.abo.ui.overview.delegates.AboCardDelegate
import de.lorrerel.shared.adapterdelegate.BaseDelegateAdapter
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TitleDelegate
import de.lorrerel.shared.ui.delegates.delegates.UnlinkButtonDelegate

/**
 * The [BaseDelegateAdapter] implementation for the account overview screen (shown after successfully
 * linking an abo account).
 */
class AboOverviewAdapter<T : UnlinkButtonDelegate.UnlinkButtonDelegateListener>(
    private val listener: T
) :
    BaseDelegateAdapter() {

    /**
     * Each item class built by AboOverviewDataManager needs a matching delegate here, because an
     * item with no registered delegate cannot be bound.
     */
    init {
        delegatesManager.addDelegate(TitleDelegate.create())
        delegatesManager.addDelegate(UnlinkButtonDelegate.create(listener))
        delegatesManager.addDelegate(AboCardDelegate.create())
        delegatesManager.addDelegate(SpaceDelegate.create())
    }
}
