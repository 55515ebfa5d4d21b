/*
 * Lets a ViewModelProvider build a ChannelPushViewModel from the two caches and the channels API
 * given at construction. The provider calls create only when it holds no instance yet.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.syrozo.nuernberg.mobil.crm.internal.backend.ChannelsAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.PushCache

/**
 * Builds the ChannelPushViewModel that the push screens share through activityViewModels.
 */
class ChannelPushViewModelFactory(
    private val imageCache: ImageCache,
    private val pushCache: PushCache,
    private val channelsAPI: ChannelsAPI
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself. Any
        // other class ends in the exception below.
        if (modelClass.isAssignableFrom(ChannelPushViewModel::class.java)) {
            return ChannelPushViewModel(imageCache, pushCache, channelsAPI) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
