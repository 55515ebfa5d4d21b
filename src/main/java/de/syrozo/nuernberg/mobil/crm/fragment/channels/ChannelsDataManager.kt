package de.syrozo.nuernberg.mobil.crm.fragment.channels

import de.lorrerel.shared.adapterdelegate.AdapterData
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse

/**
 * The ChannelsDataManager handles creating the adapter data for the channels.
 */
object ChannelsDataManager {

    /**
     * Create the adapter list.
     */
    fun createAdapterList(groups: List<GroupResponse>): List<AdapterData<*>> {
        // Creates one ChannelData per group, in input order. Empty groups give an empty list.
        return ArrayList<AdapterData<*>>().apply {
            addAll(groups.map { ChannelDelegate.ChannelData(it) })
        }
    }
}
