/*
 * Fans the chat ViewModel's state out to separate collectors and renders the message list itself,
 * all inside one coroutineScope. The six launch calls run side by side with the message
 * collection, which runs in the scope's own coroutine. The call therefore suspends until all of
 * them end. Cancelling the caller cancels every one of them, and a collector that fails cancels
 * the rest.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.distinctUntilListContentChanged
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Runs the chat screen's collectors (loading, input type, input constraints, input container and
 * image upload visibility) and hands every changed message list to the adapter, until the calling
 * scope is cancelled.
 */
internal suspend fun SharedFlow<List<ContentResponse>>.observeChannelUpdates(
    fragment: ChatFragment,
    viewModel: ChatViewModel,
    binding: FragmentChatBinding
) = coroutineScope {
    launch { collectLoading(viewModel, binding) }
    launch { viewModel.isLoading().collect(SendButtonLoadingCollector(viewModel)) }
    launch { collectInputType(viewModel, binding) }
    launch { collectInputConstraint(viewModel, binding, fragment) }
    launch { collectInputContainerVisibility(viewModel, binding, fragment) }
    launch { collectImageUploadVisibility(viewModel, binding) }
    // Each list that distinctUntilListContentChanged lets through goes to the adapter first. The
    // switcher then picks the empty state or the content from that same list.
    distinctUntilListContentChanged().collect { messages ->
        fragment.adapter.changeData(viewModel.userId, messages, fragment.newIndex, fragment.group)
        // An empty list shows the flavour's empty-chat text with the dialog icon in place of the
        // list.
        if (messages.isEmpty()) {
            binding.switcher.showEmptyState(
                fragment.getString(fragment.flavourDependentConfiguration.emptyChatScreenDescriptionStringResId),
                R.drawable.ic_dialog
            )
        } else {
            binding.switcher.showContent()
        }
    }
}
