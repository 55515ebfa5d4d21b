/*
 * Delegate-based adapter for the channel list that registers a single ChannelDelegate, built from
 * the given listener, image loader and flavour configuration, to render the
 * ChannelDelegate.ChannelData items produced by ChannelsDataManager.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import de.lorrerel.shared.adapterdelegate.BaseDelegateAdapter
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader

/**
 * The ChannelsAdapter handles presenting a list of content of the different channels.
 */
class ChannelsAdapter(
        listener: ChannelDelegate.Listener,
        messengerImageLoader: MessengerImageLoader,
        flavourDependentConfiguration: FlavourDependentConfiguration,
) : BaseDelegateAdapter() {

    init {
        delegatesManager.addDelegate(ChannelDelegate.create(listener, messengerImageLoader, flavourDependentConfiguration))
    }
}
