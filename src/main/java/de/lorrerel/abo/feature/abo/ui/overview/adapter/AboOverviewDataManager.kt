/*
 * Builds the ordered item list for the overview screen from an AboUser: a title, a 16 dp gap, the
 * user's card, an 8 dp gap, then the unlink button. Each helper appends one AdapterData to the
 * same list, so the order of calls is the display order.
 */
package de.lorrerel.abo.feature.abo.ui.overview.adapter

import de.lorrerel.abo.R
import de.lorrerel.abo.feature.abo.domain.model.AboUser
import de.lorrerel.abo.feature.abo.ui.overview.delegates.AboCardDelegate
import de.lorrerel.shared.adapterdelegate.AdapterData
import de.lorrerel.shared.ui.delegates.delegates.SpaceDelegate
import de.lorrerel.shared.ui.delegates.delegates.TitleDelegate
import de.lorrerel.shared.ui.delegates.delegates.UnlinkButtonDelegate

object AboOverviewDataManager {
    /**
     * A new list is made on every call, so a caller may change the result without affecting later
     * calls.
     */
    fun createAdapterList(aboUser: AboUser): MutableList<AdapterData<*>> {
        val list = mutableListOf<AdapterData<*>>()
        addTitle(list)
        addSuccessSection(list, aboUser)
        return list
    }

    /**
     * Space goes before the card and between the card and the button, so the section, and the
     * whole list, ends with the unlink button.
     */
    private fun addSuccessSection(list: MutableList<AdapterData<*>>, aboUser: AboUser) {
        addSpace(list, 16)
        addAboCard(list, aboUser)
        addSpace(list, 8)
        addUnlinkButton(list)
    }

    private fun addTitle(list: MutableList<AdapterData<*>>) {
        list.add(TitleDelegate.TitleData(R.string.abo_linking_successful))
    }

    private fun addUnlinkButton(list: MutableList<AdapterData<*>>) {
        list.add(UnlinkButtonDelegate.UnlinkButtonData(R.string.shared_unlinking_button_text))
    }

    /**
     * The height is passed to SpaceData as given; turning it into a real size is left to
     * SpaceDelegate.
     */
    private fun addSpace(list: MutableList<AdapterData<*>>, heightInDp: Int) {
        list.add(SpaceDelegate.SpaceData(heightInDp))
    }

    private fun addAboCard(list: MutableList<AdapterData<*>>, aboUser: AboUser) {
        list.add(AboCardDelegate.AboCardData(aboUser))
    }
}
