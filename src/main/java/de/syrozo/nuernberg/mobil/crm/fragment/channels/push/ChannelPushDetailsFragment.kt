/*
 * Shows and edits the push notification settings of one group, using fields passed in the
 * arguments bundle that params builds. The screen shares an activity-scoped ChannelPushViewModel
 * and redraws the switch, entry list and add button from its config.isEnabled flag whenever
 * entriesStream emits. The add button never shows for liftmalfunction groups. Adding or tapping an
 * entry opens an options screen with an index into viewModel.config.entries. Back and save both go
 * through the view model before navigating up, and saving a line or lift group can also make the
 * user a member first.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.push

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChannelPushDetailsBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.util.extensions.announceForAccessibility
import de.syrozo.nuernberg.mobil.crm.util.extensions.dialogContext
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import org.koin.core.component.inject
import timber.log.Timber
import java.util.UUID

class ChannelPushDetailsFragment :
    ViewBindingFragment<FragmentChannelPushDetailsBinding>(),
    ChannelPushDetailsAdapter.Contract, MessengerKoinComponent {

    private val factory: ChannelPushViewModelFactory by inject()
    /**
     * Scoped to the activity, so other fragments of that activity see the same instance and its
     * state outlives this fragment.
     */
    private val viewModel: ChannelPushViewModel by activityViewModels { factory }

    // region Parameters

    private val name get() = arguments?.getString("name")!!

    /**
     * Each getter re-reads the arguments on every access; a missing "id" throws through the
     * not-null assertion, and a malformed string makes UUID.fromString throw
     * IllegalArgumentException.
     */
    private val groupId get() = UUID.fromString(arguments?.getString("id")!!)

    /**
     * Optional: a missing or null "image" gives null, and the avatar loading in onViewCreated is
     * then skipped.
     */
    private val imageId get() = arguments?.getString("image")?.let { UUID.fromString(it) }

    /**
     * valueOf throws unless the stored string is exactly a GroupType constant name; params writes
     * group.type.toString(), which matches as long as toString returns that name.
     */
    private val type get() = GroupType.valueOf(arguments?.getString("type")!!)

    /**
     * params always stores "true" or "false", so the assertion only fails when the key is absent;
     * toBoolean gives true only for "true" in any case.
     */
    private val isMember get() = arguments?.getString("isMember")?.toBoolean()!!

    // endregion

    // region Properties

    private val messengerImageLoader: MessengerImageLoader by inject()

    /**
     * Casting null to the adapter type throws, so this must only be read while the view exists, as
     * in the observer bound to viewLifecycleOwner.
     */
    private val adapter get() = nullableBinding?.recyclerView?.adapter as ChannelPushDetailsAdapter

    // endregion

    companion object {
        /**
         * Builds the bundle read by the getters above; a null isMember is stored as "false" and a
         * null imageId as a null entry.
         */
        fun params(group: GroupResponse) = bundleOf(
            "name" to group.name,
            "id" to group.id.toString(),
            "image" to group.imageId?.toString(),
            "type" to group.type.toString(),
            "isMember" to (group.isMember ?: false).toString()
        )
    }

    // region Lifecycle

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentChannelPushDetailsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back callback is tied to this fragment's lifecycle, so system back reaches
        // tryBackButton only while the fragment is started.
        super.onCreate(savedInstanceState)

        // Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(this) { tryBackButton() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            val binding = this
            // Toolbar
            binding.toolbar.setup(
                title = getString(
                    when (type) {
                        // The title depends on the group type, with a generic title for any other
                        // type.
                        GroupType.linemalfunction -> R.string.title_push_line
                        GroupType.liftmalfunction -> R.string.title_push_lift
                        else -> R.string.title_push
                    }
                )
            )
            binding.toolbar.inflateMenu(R.menu.channel_push_details_menu)
            // Menu clicks go to onMenuClick, and the toolbar's navigation icon shares the
            // back-button logic.
            binding.toolbar.setOnMenuItemClickListener(::onMenuClick)
            binding.toolbar.setNavigationOnClickListener { tryBackButton() }

            // RecyclerView
            binding.recyclerView.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = ChannelPushDetailsAdapter(this@ChannelPushDetailsFragment)
                isNestedScrollingEnabled = false
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }

            // The avatar is loaded only when an image id was passed and the view model returns a
            // URL for it, otherwise the layout's own image stays.
            imageId?.let { id ->
                viewModel.getImageUrl(id)?.let { url ->
                    messengerImageLoader.loadImage(
                        id,
                        binding.avatarImageView,
                        url,
                        placeHolder = R.drawable.ic_group_default
                    )
                }
            }

            binding.nameTextView.text = name
            // TalkBack reads a fixed prefix from resources followed by the group name.
            binding.nameTextView.contentDescription = requireContext().getString(R.string.talkback_channels_line) + " " + name

            // Add button
            binding.addButton.setOnClickListener {
                // addEntry runs before navigating so that count - 1 points at the last entry, e.g.
                // with 3 entries the index is 2, opened with new = true.
                viewModel.addEntry()
                navigateSafe(
                    ChannelPushDetailsFragmentDirections.actionChannelPushDetailsFragmentShowOptions(
                        index = viewModel.config.entries.count() - 1,
                        new = true,
                        groupId = groupId.toString()
                    )
                )
            }
            Timber.d("type: $type")
            if (type == GroupType.liftmalfunction) {
                binding.addButton.isVisible = false
            }

            with(viewModel) {
                // On each emission the switch, list and add button follow config.isEnabled rather
                // than the emitted entries; only the adapter uses the entries themselves.
                entriesStream().observe(viewLifecycleOwner) { entries ->
                    binding.pushSwitch.isChecked = config.isEnabled
                    adapter.changeData(entries)
                    val visibility =
                        if (config.isEnabled) View.VISIBLE
                        else View.GONE
                    binding.recyclerView.isVisible = visibility == View.VISIBLE
                    if (type == GroupType.liftmalfunction) {
                        binding.addButton.isVisible = false
                    } else {
                        binding.addButton.isVisible = visibility == View.VISIBLE
                    }
                }

                // Errors from the view model are passed to the shared handleError extension.
                errorStream().observe(viewLifecycleOwner) { error ->
                    handleError(error)
                }

                // Init viewmodel
                init(groupId)

                // Applies the same visibility rules right after init, without waiting for
                // entriesStream to emit.
                val visibility = if (config.isEnabled) View.VISIBLE else View.GONE
                binding.pushSwitch.isChecked = config.isEnabled
                binding.recyclerView.isVisible = visibility == View.VISIBLE
                if (type == GroupType.liftmalfunction) {
                    binding.addButton.isVisible = false
                } else {
                    binding.addButton.isVisible = visibility == View.VISIBLE
                }
            }
            // The listener is attached after the first isChecked assignment, so that assignment
            // does not call enable. Later changes made by the entries observer do reach it when
            // the checked state changes.
            binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.enable(isChecked)
                val visibility = if (isChecked) View.VISIBLE else View.GONE
                binding.recyclerView.isVisible = visibility == View.VISIBLE
                if (type == GroupType.liftmalfunction) {
                    binding.addButton.isVisible = false
                } else {
                    binding.addButton.isVisible = visibility == View.VISIBLE
                }
            }
        }
    }

    // endregion

    // region ChannelPushDetailsAdapter.Contract

    override fun onClick(position: Int) {
        // Tapping an existing entry opens the same options screen with new = false and the entry's
        // adapter position as index.
        navigateSafe(
            ChannelPushDetailsFragmentDirections.actionChannelPushDetailsFragmentShowOptions(
                index = position,
                new = false,
                groupId = groupId.toString()
            )
        )
    }

    override fun onTrashClick(position: Int) {
        viewModel.removeEntry(position)
        // The announcement uses a 1-based number, so position 0 is read as entry 1.
        announceForAccessibility(
            getString(R.string.talkback_push_entry_removed, position + 1)
        )
    }

    // endregion

    private fun onMenuClick(item: MenuItem): Boolean {
        // Returns true only for save; any other item returns false so it is left unhandled here.
        when (item.itemId) {
            R.id.save -> {
                trySave()
            }
            else -> {
                return false
            }
        }
        return true
    }

    private fun tryBackButton() {
        // With unsaved changes the dialog offers saving, which navigates up once a result arrives,
        // or discarding through clear and then navigating up.
        if (viewModel.isConfigChanged) {
            AlertDialog.Builder(
                requireContext().dialogContext,
                R.style.Shared_FloatingDialogTheme
            )
                .setTitle(R.string.dialog_save_title)
                .setPositiveButton(R.string.dialog_save_ok) { _, _ -> trySave() }
                .setNegativeButton(R.string.dialog_save_cancel) { _, _ ->
                    viewModel.clear()
                    findNavController().navigateUp()
                }
                .show()
        } else {
            viewModel.clear()
            findNavController().navigateUp()
        }
    }

    private fun trySave() {
        // The second argument is false only for liftmalfunction groups.
        viewModel.saveAsync(
            groupId,
            type != GroupType.liftmalfunction
        ).observe(viewLifecycleOwner) {
            // Only react once a result has been emitted.
            if (it != null) {
                // 1000 is passed as a custom Snackbar duration in milliseconds.
                Snackbar.make(requireView(), R.string.saved, 1000).show()

                // Line and lift groups make a non-member a member first, and navigation waits for
                // that call to emit whatever its result.
                if(type == GroupType.linemalfunction || type == GroupType.liftmalfunction) {
                    if(isMember) {
                        findNavController().navigateUp()
                    } else {
                        viewModel.changeMembership(groupId, true).observe(viewLifecycleOwner) { result ->
                            findNavController().navigateUp()
                        }
                    }
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
