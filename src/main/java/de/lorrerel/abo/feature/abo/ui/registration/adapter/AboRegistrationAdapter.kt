/*
 * Builds the list adapter for the subscription registration screen by registering one delegate per
 * row type, so each item in the data list is drawn by the delegate whose data class it matches.
 * The input, dropdown and selection-card delegates receive the shared listener, through which user
 * input leaves the list. The benefit, text, space and small-text rows are display-only and get no
 * listener.
 */
package de.lorrerel.abo.feature.abo.ui.registration.adapter

import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboBenefitDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboDateInputDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboFakeDropDownDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboIbanInputDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboInputDelegateListener
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboTextInputDelegate
import de.lorrerel.abo.feature.abo.ui.registration.delegates.AboVagAboDataInputSelectionCardDelegate
import de.lorrerel.shared.adapterdelegate.BaseDelegateAdapter
import de.lorrerel.shared.ui.delegates.delegates.SmallTextDelegate
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TextDelegate

/**
 * The generic bound lets any screen implementing the listener interface pass itself in; the one
 * instance is shared by all five interactive delegates.
 */
class AboRegistrationAdapter<T : AboInputDelegateListener>(private val listener: T) :
    BaseDelegateAdapter() {

    init {
        delegatesManager.apply {
            addDelegate(AboDateInputDelegate.create(listener))
            addDelegate(AboTextInputDelegate.create(listener))
            addDelegate(AboFakeDropDownDelegate.create(listener))
            addDelegate(AboIbanInputDelegate.create(listener))
            addDelegate(AboBenefitDelegate.create())
            addDelegate(TextDelegate.create())
            addDelegate(SpaceDelegate.create())
            addDelegate(SmallTextDelegate.create())
            addDelegate(AboVagAboDataInputSelectionCardDelegate.create(listener))
        }
    }
}
