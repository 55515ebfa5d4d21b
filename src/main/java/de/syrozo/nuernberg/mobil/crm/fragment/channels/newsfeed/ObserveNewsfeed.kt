package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed

import de.syrozo.nuernberg.mobil.crm.databinding.FragmentNewsfeedBinding
import de.syrozo.nuernberg.mobil.crm.util.extensions.distinctUntilListContentChanged
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the newsfeed's loading state in the pull-to-refresh spinner and every changed message list
 * in the fragment, with the "new" marker after the messages that were cached before this visit.
 */
internal suspend fun observeNewsfeed(
    fragment: NewsfeedFragment,
    viewModel: NewsfeedViewModel,
    binding: FragmentNewsfeedBinding
) = coroutineScope {
    launch {
        viewModel.isLoading.collect { binding.swipeRefreshLayout.isRefreshing = it }
    }
    viewModel.messagesStream().distinctUntilListContentChanged().collect { messages ->
        fragment.setupContent(messages, fragment.newIndex)
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
