/*
 * Builds the registration list adapter by registering five delegates with the manager inherited
 * from BaseDelegateAdapter. The two input delegates get the given listener so they can report
 * back, and the date, text input, text, space and small-text delegates each hold the data class
 * that BmmRegistrationDataManager puts into its list.
 */
package de.lorrerel.bmm.firmenkonto.ui.registration.adapter

import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmDateInputDelegate
import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmInputDelegateListener
import de.lorrerel.bmm.firmenkonto.ui.registration.delegates.BmmTextInputDelegate
import de.lorrerel.shared.adapterdelegate.BaseDelegateAdapter
import de.lorrerel.shared.ui.delegates.delegates.SmallTextDelegate
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TextDelegate

class BmmRegistrationAdapter<out T : BmmInputDelegateListener>(private val listener: T) : BaseDelegateAdapter() {

    init {
        delegatesManager.addDelegate(BmmTextInputDelegate.create(listener))
        delegatesManager.addDelegate(BmmDateInputDelegate.create(listener))
        delegatesManager.addDelegate(TextDelegate.create())
        delegatesManager.addDelegate(SpaceDelegate.create())
        delegatesManager.addDelegate(SmallTextDelegate.create())
    }
}
