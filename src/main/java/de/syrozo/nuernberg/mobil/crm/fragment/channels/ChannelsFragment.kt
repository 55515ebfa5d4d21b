/*
 * Shows the messenger channel list in a RecyclerView fed by ChannelsViewModel, and opens a
 * newsfeed or chat screen for a tapped channel depending on its group type. The view model owns
 * the menu flags, the loading overlay and the background jobs. This fragment observes the view
 * model's LiveData streams in onViewCreated and responds by submitting lists, switching between
 * empty, content and error views, navigating or scrolling. Channels load in onResume after a short
 * delay, and the channel job is cancelled in onPause. Two Compose views draw the floating menu
 * button and the expandable menu from the same flavour-dependent item list, and an accessibility
 * dialog offers those items too.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChannelsBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.theme.MessengerTheme
import de.syrozo.nuernberg.mobil.crm.util.Constants
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import de.syrozo.nuernberg.mobil.crm.util.extensions.isSpokenFeedbackEnabled
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import de.syrozo.nuernberg.mobil.crm.util.extensions.setupColors
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.UUID

/**
 * Acts as the adapter's ChannelDelegate.Listener, so row clicks, seen counts and image requests
 * from list items come back here and are passed on to the view model.
 */
class ChannelsFragment : ViewBindingFragment<FragmentChannelsBinding>(),
    ChannelDelegate.Listener, MessengerKoinComponent {

    private val viewModel: ChannelsViewModel by viewModel()
    private val messengerImageLoader by inject<MessengerImageLoader>()
    private val flavourDependentConfiguration by inject<FlavourDependentConfiguration>()

    private val args: ChannelsFragmentArgs by navArgs()

    /**
     * Holds the options bottom sheet that is currently shown so onDestroyView can dismiss it; the
     * sheet's callback sets it back to null.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * Created lazily once per fragment instance, so the same adapter is reused when the view is
     * recreated; it is detached and its observer removed in onDestroyView.
     */
    private val adapter: ChannelsAdapter by lazy {
        ChannelsAdapter(this, messengerImageLoader, flavourDependentConfiguration)
    }

    /**
     * Only item moves are forwarded, and only their target position; inserts, removals and changes
     * do not reach the view model through this observer.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            viewModel.onItemRangeMoved(toPosition)
        }
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): FragmentChannelsBinding =
        FragmentChannelsBinding.inflate(inflater, container, false)

    /**
     * Returning true consumes the back press. While the loading overlay is visible, a back press
     * cancels the find-and-join job. Otherwise it closes an open expandable menu. Only when
     * neither applies does it fall back to the default handling.
     */
    override fun doOnBackPress(): Boolean {
        nullableBinding?.let { binding ->
            binding.loadingOverlay?.let { loadingOverlay ->
                if (loadingOverlay.root?.visibility == View.VISIBLE) {
                    viewModel.cancelFindAndJoinChatChannelJob()
                    return true
                }
            }
        }
        return if (viewModel.mutableMenuShown) {
            viewModel.switchMenuVisibility()
            true
        } else super.doOnBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so there is one listener per fragment instance rather than one
        // per view. A missing flag reads as false from getBoolean, and takeIf then skips the join.
        setFragmentResultListener(Constants.JOIN_DEFECT_REPORT_CHANNEL_REQUEST_KEY) { _, bundle ->
            bundle.getBoolean(Constants.JOIN_DEFECT_REPORT_CHANNEL_DATA_KEY)
                .takeIf { it }?.let {
                    viewModel.findAndJoinChatChannel(GroupType.defectreport)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            val binding = this
            with(binding.recyclerView) {
                // With change animations off and a move duration of 0, rows that change or move in
                // a list update are redrawn in place without animating.
                setHasFixedSize(true)
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                (itemAnimator as? SimpleItemAnimator)?.moveDuration = 0
                val linearLayoutManager = LinearLayoutManager(context)
                val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
                addItemDecoration(dividerItemDecoration)
                layoutManager = linearLayoutManager

                // The observer must be registered before the adapter is attached and unregistered
                // in onDestroyView. The adapter outlives the view, and RecyclerView's observable
                // throws IllegalStateException if the same observer is registered twice.
                this@ChannelsFragment.adapter.registerAdapterDataObserver(adapterDataObserver)
                adapter = this@ChannelsFragment.adapter
            }

            binding.toolbar.setup(getString(R.string.title_messenger))
            // Clears whatever navigation icon the toolbar setup may have set, so this screen shows
            // no up arrow.
            binding.toolbar.navigationIcon = null

            binding.swipeRefreshLayout.apply {
                setOnRefreshListener { viewModel.refresh(true) }
                // Starts with the spinner showing; it stays until a state with a non-null
                // isRefreshing or an error turns it off.
                isRefreshing = true
                setupColors()
            }

            binding.floatingActionButton.apply {
                // Ties disposal of the composition to the fragment's view lifecycle rather than
                // the fragment's, because the fragment can outlive its view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MessengerTheme {
                        MenuFab(
                            modifier = Modifier.semantics {
                                // Accessibility services that trigger the click action get the
                                // dialog below instead of the visual expanding menu; returning
                                // true reports the action as handled.
                                onClick {
                                    viewModel.switchAccessibilityMenuVisibility()
                                    true
                                }
                            },
                            expanded = viewModel.mutableMenuShown,
                            onFabClicked = { viewModel.switchMenuVisibility() }
                        )

                        // The dialog and the expandable menu use the same list, so both offer the
                        // same actions. Each dialog button closes the dialog before it runs the
                        // item's action.
                        val expandableMenuList = flavourDependentConfiguration.getExpandableMenuList(this@ChannelsFragment, viewModel)
                        if (viewModel.mutableAccessibilityMenuShown) {
                            AlertDialog(
                                onDismissRequest = { viewModel.switchAccessibilityMenuVisibility() },
                                confirmButton = {
                                    Button(onClick = { viewModel.switchAccessibilityMenuVisibility() }) {
                                        Text(stringResource(R.string.label_cancel))
                                    }
                                },
                                text = {
                                    LazyColumn {
                                        items(expandableMenuList.size) {
                                            val item = expandableMenuList[it]
                                            TextButton(onClick = {
                                                viewModel.switchAccessibilityMenuVisibility()
                                                item.onItemClicked.invoke()
                                            }) {
                                                Text(stringResource(item.title))
                                            }
                                        }
                                    }
                                })
                        }
                    }
                }
            }

            binding.expandableMenu.composeMenu.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MessengerTheme {
                        ExpandableMenu(
                            expanded = viewModel.mutableMenuShown,
                            content = flavourDependentConfiguration.getExpandableMenuList(this@ChannelsFragment, viewModel),
                            hideMenu = { viewModel.hideExpandableMenu() }
                        )
                    }
                }
            }

            viewModel.channelStateStream().observe(viewLifecycleOwner) { state ->
                state.groupData?.let { groupData ->
                    val data = groupData.adapterList
                    // The commit callback runs after the diffed list is applied, so the view model
                    // hears about scrollToTop only once the new list is in the adapter.
                    adapter.submitList(data) { viewModel.onListSubmitted(groupData.scrollToTop) }
                    // An empty list shows the empty state with flavour-specific text, the
                    // empty-channel drawable and 24 dp padding; any items switch back to content.
                    if (data.isEmpty()) {
                        binding.switcher.showEmptyState(
                            text = getString(
                                flavourDependentConfiguration
                                    .emptyChannelsScreenDescriptionStringResId
                            ),
                            imageDrawableRes = R.drawable.ic_empty_channel_list,
                            paddingDp = 24
                        )
                    } else {
                        binding.switcher.showContent()
                    }
                }

                // A null isRefreshing leaves the spinner as it is. Otherwise the update waits 50
                // ms and is suspended while the view is below the started state.
                state.isRefreshing?.let { isRefreshing ->
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        delay(50)
                        binding.swipeRefreshLayout.isRefreshing = isRefreshing
                    }
                }
            }

            viewModel.errorStream().observe(viewLifecycleOwner) { exception ->
                (exception as? ChannelsViewModel.ContentNotAvailableException)?.let {
                    binding.switcher.showError(getString(R.string.host_not_resolved_recycler))
                } ?: handleError(exception)
                binding.swipeRefreshLayout.isRefreshing = false
            }

            // A null group is ignored; a non-null group always opens the chat screen, whatever its
            // type.
            viewModel.chatGroupStream().observe(viewLifecycleOwner) { group ->
                group?.let {
                    navigateSafe(ChannelsFragmentDirections.actionChannelsFragmentToChatFragment(it))
                }
            }

            viewModel.loadingLiveEvent().observe(viewLifecycleOwner) { isVisible ->
                binding.loadingOverlay.root.visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            viewModel.scrollToTopLiveEvent().observe(viewLifecycleOwner) {
                binding.recyclerView.scrollToPosition(0)
            }

            viewModel.showDefectReportOnboardingScreenLiveEvent().observe(viewLifecycleOwner) {
                navigateSafe(ChannelsFragmentDirections.actionShowDefectReportOnboardingFragment())
            }
        }

        // A "groupid" argument opens that channel once the view model supplies it, through the
        // same routing as a row tap. The key is removed so a recreated view does not reopen it. A
        // malformed id makes UUID.fromString throw IllegalArgumentException.
        arguments?.getString("groupid")?.let { groupId ->
            viewModel.getChannel(UUID.fromString(groupId)).observe(viewLifecycleOwner) {
                it?.let { channel ->
                    onClick(channel)
                }
            }
            arguments?.remove("groupid")
        }

        // Only the "service" value starts a join; any other value is ignored, but its key is still
        // removed.
        arguments?.getString("groupType")?.let { groupType ->
            when (groupType) {
                GroupType.service.value -> {
                    viewModel.findAndJoinChatChannel(GroupType.service)
                }
            }
            arguments?.remove("groupType")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only while the view is resumed. It waits 400 ms and then loads channels, passing
        // whether spoken feedback is enabled.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(400)
            viewModel.loadChannels(isSpokenFeedbackEnabled)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the load in onResume, so no channel job keeps running while the screen is
        // paused.
        viewModel.cancelChannelJob()
    }

    /**
     * The adapter outlives the view, so it is unregistered and detached here to stop it holding
     * the old RecyclerView. The dialog is dismissed allowing state loss because this can run after
     * state has been saved. super is called last, after the view-dependent cleanup above.
     */
    override fun onDestroyView() {
        viewModel.onDestroyView()
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        nullableBinding?.recyclerView?.adapter = null
        dialogFragment?.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    /**
     * Broadcast, line malfunction and lift malfunction groups open the newsfeed. Defect report,
     * service and feedback groups open the chat. Any other type is only logged, and no navigation
     * happens.
     */
    override fun onClick(model: GroupResponse) {
        when (model.type) {
            GroupType.broadcast, GroupType.linemalfunction, GroupType.liftmalfunction -> {
                navigateSafe(ChannelsFragmentDirections.actionChannelsFragmentToNewsfeedFragment(model))
            }
            GroupType.defectreport, GroupType.service, GroupType.feedback -> {
                navigateSafe(ChannelsFragmentDirections.actionChannelsFragmentToChatFragment(model))
            }
            else -> {
                Timber.e("!! type ${model.type} hasn't defined target fragment !!")
            }
        }
    }

    /**
     * The callback receives the new mute state. It clears the stored reference, refreshes the list
     * and shows a 2000 ms snackbar whose text depends on that state. The sheet is stored through
     * let only after show() has been called.
     */
    override fun onMoreClick(model: GroupResponse) {
        ChannelOptionsBottomSheetFragmentDialog().also { dialogFragment ->
            dialogFragment.init(model) { isMuted ->
                this.dialogFragment = null
                viewModel.refresh()
                Snackbar.make(
                    requireView(),
                    if (isMuted) getString(R.string.channel_activated)
                    else getString(R.string.channel_deactivated),
                    2_000
                ).show()
            }
            dialogFragment.show(childFragmentManager, dialogFragment.tag)
        }.let { dialogFragment = it }
    }

    /**
     * Leaving is handled entirely by the view model; the list then changes through the state
     * stream.
     */
    override fun onAbandonClick(model: GroupResponse) {
        viewModel.leaveChannel(model)
    }

    /**
     * Seen counts, cached image URLs and image loading are looked up in the view model, so the
     * adapter holds none of this state itself.
     */
    override fun getSeenCount(entryId: UUID): Int = viewModel.getSeenCount(entryId)

    override fun getCachedImageUrl(imageId: UUID): String? = viewModel.getCachedImageUrl(imageId)

    override fun requestImage(
        uuid: UUID,
        imageView: AppCompatImageView,
        placeHolder: Int
    ) {
        viewModel.requestImage(uuid, imageView, placeHolder)
    }
}
