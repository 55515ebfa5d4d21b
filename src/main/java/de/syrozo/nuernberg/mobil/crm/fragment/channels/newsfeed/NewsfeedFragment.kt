/*
 * Shows one channel's newsfeed as a reversed vertical list and carries out the actions that
 * NewsfeedAdapter reports through its Contract interface. onViewCreated sets up the toolbar, the
 * pull-to-refresh and the scroll button. observeViewModel then subscribes to the view model's
 * file-name, error and snackbar streams, starts observeNewsfeed in the view lifecycle scope and
 * calls init for the group. On Android P and below, image and document downloads wait for a
 * storage permission request, and their ids sit in two pending lists until the result arrives. The
 * companion field scrollTo is shared by all instances, and scrollToBestPosition reads it on every
 * resume.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.addHttpsSchemeIfMissing
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentNewsfeedBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushDetailsFragment
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.util.extensions.fileProviderAuthority
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import de.syrozo.nuernberg.mobil.crm.util.extensions.multipleAlso
import de.syrozo.nuernberg.mobil.crm.util.extensions.setupColors
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Most Contract calls that need data, such as names, avatars, images, file names and downloads,
 * are forwarded to NewsfeedViewModel. The intent-based actions (calendar, clipboard, share, URL)
 * are built here.
 */
@Suppress("StaticFieldLeak")
class NewsfeedFragment : ViewBindingFragment<FragmentNewsfeedBinding>(), NewsfeedAdapter.Contract,
    MessengerKoinComponent {

    private val viewModel: NewsfeedViewModel by viewModel()
    private val messengerImageLoader: MessengerImageLoader by inject()
    private val flavourDependentConfiguration: FlavourDependentConfiguration by inject()
    /**
     * Created lazily once per fragment instance, so it outlives any single view. onDestroyView
     * detaches it from the RecyclerView for that reason.
     */
    private val adapter: NewsfeedAdapter by lazy {
        NewsfeedAdapter(this, messengerImageLoader, flavourDependentConfiguration)
    }
    /**
     * These ids wait for the storage permission result. The launcher callback either replays or
     * drops them, and always empties both lists.
     */
    private val requestedImageDownloads = ArrayList<UUID>()
    private val requestedFilesDownloads = ArrayList<UUID>()
    private val args: NewsfeedFragmentArgs by navArgs()
    /**
     * This instance is mutated later (isPushEnabled in changeNotificationStatus), so the menu
     * visibility reads the latest local state rather than the original argument.
     */
    private val group: GroupResponse by lazy { args.groupResponse }

    override fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentNewsfeedBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // Clearing the adapter before super unregisters the RecyclerView from the fragment-scoped
        // adapter, so the adapter no longer references the destroyed view hierarchy.
        nullableBinding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            with(recyclerView) {
                // reverseLayout is true, so position 0 sits at the bottom. canScrollVertically(1)
                // and scrollToPosition(0) therefore both refer to that bottom end.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
                adapter = this@NewsfeedFragment.adapter
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Offer the jump to the newest entries while they are out of sight
                        scrollFab.isVisible = this@with.canScrollVertically(1)
                    }
                })
                // Tells the RecyclerView that adapter content changes don't alter its own size,
                // which avoids a full relayout on each data change.
                setHasFixedSize(true)
            }
            toolbar.setup(group.name.orEmpty())

            toolbar.apply {
                inflateMenu(R.menu.fragment_more)
                setOnMenuItemClickListener(this@NewsfeedFragment::onMenuClick)
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }

            scrollFab.setOnClickListener {
                viewModel.scrollHandler.scrollToBottom(recyclerView)
            }

            swipeRefreshLayout.setOnRefreshListener {
                // A pull reruns init for the same group id. In this file the spinner is switched
                // off only by the error observer.
                viewModel.init(group.id)
            }
            // The spinner is shown at once because observeViewModel calls init right after this
            // block.
            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.setupColors()

            with(toolbar.menu) {
                // Show only the menu items that apply to this channel
                findItem(R.id.mute).isVisible =
                    flavourDependentConfiguration.isPushNotificationEnabled && group.isPushEnabled
                findItem(R.id.unmute).isVisible =
                    flavourDependentConfiguration.isPushNotificationEnabled && group.isPushEnabled.not()
                // Push settings appear only for liftmalfunction and linemalfunction channels, and
                // only when the flavour enables push. mute and unmute depend on
                // group.isPushEnabled instead.
                findItem(R.id.openPushSettings).isVisible =
                    flavourDependentConfiguration.isPushNotificationEnabled && when (group.type) {
                        GroupType.liftmalfunction,
                        GroupType.linemalfunction -> true
                        else -> false
                    }
            }
        }

        observeViewModel(view)
    }

    /**
     * Seeded from the cached entry count for this group before init runs, so it reflects the cache
     * as it was before the fresh load. It is internal, so other code in the module can read and
     * change it.
     */
    internal var newIndex = 0
    private var shownIndex = 0
    private fun observeViewModel(sourceView: View) = withBinding {
        with(viewModel) {

            newIndex = getCachedCount(group.id)

            fileNameStream().observe(viewLifecycleOwner) { fileId ->
                adapter.updateFileName(fileId)
            }

            // A ContentNotAvailableException replaces the list area with an inline message. Any
            // other error goes to the shared handleError. Both paths end the refresh spinner.
            errorStream().observe(viewLifecycleOwner) { e ->
                if (e is NewsfeedViewModel.ContentNotAvailableException) {
                    switcher.showError(getString(R.string.host_not_resolved_recycler))
                } else {
                    handleError(e)
                }
                swipeRefreshLayout.isRefreshing = false
            }

            // Snackbars are anchored to the view passed in from onViewCreated and stay 2000 ms.
            snackbarStream().observe(viewLifecycleOwner) { message ->
                Snackbar.make(sourceView, message, 2000).show()
            }

            // Runs in the view lifecycle scope, so the collection stops when the view is
            // destroyed. It receives the fragment, the view model and the binding.
            viewLifecycleOwner.lifecycleScope.launch {
                observeNewsfeed(this@NewsfeedFragment, this@with, this@withBinding)
            }

            // Called last, so every stream above already has its observer before the first load
            // can emit.
            init(group.id)
        }
    }

    /**
     * Hands the list and minimumInsertionIndex to the adapter, then picks the switcher state. An
     * empty list shows an empty state chosen by group type: for example, linemalfunction gives its
     * own text with the line/lift icon, and any other type gives the flavour's text with the
     * broadcast icon. All three cases use 24 dp padding.
     */
    internal fun setupContent(
        contentList: List<ContentResponse>,
        minimumInsertionIndex: Int
    ) = withBinding {
        adapter.changeData(contentList, minimumInsertionIndex)
        if (contentList.isEmpty()) {
            val (emptyStateText, emptyStateIcon, emptyStateSize) = when (group.type) {
                GroupType.liftmalfunction -> Triple(
                    getString(R.string.empty_state_liftmalfunction),
                    R.drawable.ic_empty_line_and_lift_malfunction,
                    24
                )
                GroupType.linemalfunction -> Triple(
                    getString(R.string.empty_state_linemalfunction),
                    R.drawable.ic_empty_line_and_lift_malfunction,
                    24
                )
                else -> Triple(
                    getString(flavourDependentConfiguration.emptyNewsFeedDescriptionStringResId),
                    R.drawable.ic_empty_broadcast,
                    24
                )
            }
            switcher.showEmptyState(
                emptyStateText,
                emptyStateIcon,
                paddingDp = emptyStateSize
            )
        } else {
            switcher.showContent()
        }
    }

    /**
     * Lets forceScrollToStart act only once per fragment instance. Nothing in this class resets
     * it.
     */
    private var wasForceScrolled = false

    override fun onResume() {
        super.onResume()

        scrollToBestPosition()
    }

    /**
     * Required by the Contract. Plain item clicks do nothing here.
     */
    override fun onClick() {
        // intentionally empty
    }

    override fun onCalendarClick(
        entry: ContentResponse,
        appointment: ContentPartRequest,
    ) {
        // Calendar.getInstance starts at the current time, so a null startTime leaves "now". The
        // five-argument set leaves the current seconds and milliseconds in place. For example,
        // 10:30 set at 09:15:42.123 gives 10:30:42.123. Calendar.set expects a zero-based month,
        // and month0 is what gets passed.
        val startTime = Calendar.getInstance().apply {
            appointment.startTime?.let {
                set(it.yearInt, it.month0, it.dayOfMonth, it.hours, it.minutes)
            }
        }.timeInMillis
        // The same rule applies as for the start: a null endTime gives the current time, which can
        // lie before a future begin time.
        val endTime = Calendar.getInstance().apply {
            appointment.endTime?.let {
                set(it.yearInt, it.month0, it.dayOfMonth, it.hours, it.minutes)
            }
        }.timeInMillis

        // Launches an activity that lets the user create new calendar events.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            .putExtra(
                CalendarContract.Events.TITLE, entry.parts.firstOrNull {
                    // The title is the value of the first Title part, or the default event title
                    // if there is none. The description below follows the same rule with the first
                    // Text part.
                    it.type == ContentPartType.Title.value
                }?.value ?: getString(R.string.vag_event_default_title)
            )
            .putExtra(
                CalendarContract.Events.DESCRIPTION, entry.parts.firstOrNull {
                    it.type == ContentPartType.Text.value
                }?.value ?: getString(R.string.vag_event_default_description)
            )
            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        startActivity(intent)
    }

    override fun openImageDetails(imageId: UUID, entry: ContentResponse) {
        // The dialog gets the user name, or the creator id as text when the name is null, with
        // surrounding whitespace trimmed.
        navigateSafe(
            NewsfeedFragmentDirections.actionFromNewsfeedToImageZoomDialog(
                imageId = imageId,
                contentResponse = entry,
                name = (viewModel.getUserName(entry.creatorid) ?: entry.creatorid.toString()).trim()
            )
        )
    }

    override fun onVoucherClick(voucher: ContentPartRequest) {
        // If no ClipboardManager is available, nothing is copied and no snackbar appears.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            // The !! makes a part without a voucher code throw NullPointerException.
            val clip = ClipData.newPlainText("simple text", voucher.voucherCode!!)
            clipboard.setPrimaryClip(clip)

            Snackbar.make(requireView(), R.string.copied_clipboard, 2000).show()
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started. When the permission is granted, the replayed calls now pass the
     * permission check and go straight to the view model, so they don't refill the lists before
     * clear runs. When it is denied, image ids are dropped and adapter.updateFileName is called
     * for each pending document.
     */
    private val requestWriteExternalStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                requestedImageDownloads.forEach {
                    downloadImage(it)
                }
                requestedImageDownloads.clear()
                requestedFilesDownloads.forEach {
                    downloadDocument(it)
                }
                requestedFilesDownloads.clear()
            } else {
                requestedImageDownloads.clear()
                requestedFilesDownloads.forEach {
                    adapter.updateFileName(it)
                }
                requestedFilesDownloads.clear()
            }
        }

    override fun onDocumentClick(document: ContentPartRequest) {
        // Each click observes a new LiveData result for the view's lifetime. A null intent is
        // ignored, and a missing viewer app turns into a snackbar instead of a crash.
        viewModel.downloadAndOpenDocument(
            requireContext(),
            document,
            share = false
        )
            .observe(viewLifecycleOwner) { intent ->
                intent?.let {
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Snackbar.make(requireView(), R.string.error_document_cant_open, 2000).show()
                    }
                }
            }
    }

    override fun onDocumentLongClick(document: ContentPartRequest) {
        // Same flow as onDocumentClick, but with share = true, and the intent is wrapped in a
        // chooser titled with title_share.
        viewModel.downloadAndOpenDocument(
            requireContext(),
            document,
            share = true
        )
            .observe(viewLifecycleOwner) { intent ->
                intent?.let {
                    try {
                        startActivity(
                            Intent.createChooser(intent, getString(R.string.title_share))
                        )

                    } catch (e: ActivityNotFoundException) {
                        Snackbar.make(requireView(), R.string.error_document_cant_open, 2000).show()
                    }
                }
            }
    }

    override fun downloadDocument(fileId: UUID) {
        // SDK_INT > P means API 29 and up. Below that, WRITE_EXTERNAL_STORAGE must be granted at
        // runtime, so the id is queued and the request is launched. Several clicks while a request
        // is open each queue their id and relaunch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // From Q on downloading files doesn't require storage permissions
            viewModel.downloadDocument(requireContext(), fileId)
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.downloadDocument(requireContext(), fileId)
        } else {
            requestedFilesDownloads += fileId
            requestWriteExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onTextCopied(text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            val clip = ClipData.newPlainText("simple text", text)
            clipboard.setPrimaryClip(clip)

            Snackbar.make(requireView(), R.string.copied_text, 2000).show()
        }
    }

    /**
     * Because the layout is reversed, position 0 is the bottom entry. The flag keeps later adapter
     * calls from pulling the list back after the first time.
     */
    override fun forceScrollToStart() {
        if (!wasForceScrolled) {
            nullableBinding?.recyclerView?.scrollToPosition(0)
            wasForceScrolled = true
        }
    }

    /**
     * Uses the same API-level and permission branching as downloadDocument, but queues into
     * requestedImageDownloads.
     */
    override fun downloadImage(imageId: UUID) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // From Q on downloading files doesn't require storage permissions
            viewModel.downloadImage(requireContext(), imageId)
        } else if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.downloadImage(requireContext(), imageId)
        } else {
            requestedImageDownloads += imageId
            requestWriteExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun share(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(sendIntent, getString(R.string.title_share)))
    }

    override fun share(imageId: UUID) {
        viewModel.shareImage(requireContext(), imageId).observe(viewLifecycleOwner) { file ->
            val sendIntent = Intent(Intent.ACTION_SEND)

            // The extension is lowercased with Locale.US, so "PHOTO.JPG" becomes "jpg" and maps to
            // image/jpeg. Any unknown extension falls back to image/png.
            val mimeType = when (file.extension.lowercase(Locale.US)) {
                "gif" -> "image/gif"
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                else -> "image/png"
            }

            sendIntent.type = mimeType
            sendIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(requireContext(), requireContext().fileProviderAuthority, file)
            )
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(Intent.createChooser(sendIntent, getString(R.string.title_share)))
        }
    }

    override fun openUrl(path: String) {
        val uri = Uri.parse(path)
        val sanitizedUri = uri.addHttpsSchemeIfMissing()
        val viewIntent = Intent(Intent.ACTION_VIEW, sanitizedUri)
        startActivity(viewIntent)
    }

    /**
     * These Contract members forward unchanged to the view model, so the adapter reaches cached
     * names, avatars, images, file names and download state only through it.
     */
    override fun getUserName(creatorId: UUID) = viewModel.getUserName(creatorId)

    override fun requestAvatar(
        creatorId: UUID,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)?,
        onSuccess: (() -> Unit)?,
        placeHolder: Int
    ) {
        viewModel.requestAvatar(
            creatorId = creatorId,
            imageView = imageView,
            placeHolder = placeHolder,
            onStart = onStart,
            onSuccess = onSuccess,
        )
    }

    override fun requestImage(
        uuid: UUID,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)?,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable?) -> Unit)?
    ) {
        viewModel.requestImage(uuid, imageView, onStart, onSuccess, onError)
    }

    override fun getFileName(fileId: UUID) = viewModel.getFileName(fileId)

    override fun requestFileName(fileId: UUID) {
        viewModel.requestFileName(fileId)
    }

    override fun isDocumentDownloading(fileId: UUID) =
        viewModel.isDocumentDownloading(fileId)

    override fun getCachedImageUrl(imageId: UUID): String? = viewModel.getCachedImageUrl(imageId)

    /**
     * Returns true for mute, unmute, leave and openPushSettings, and false for any other id, so
     * the toolbar can pass unhandled items on. Leaving navigates up only once the view model emits
     * a non-null result.
     */
    private fun onMenuClick(item: MenuItem): Boolean {
        var handled = true
        when (item.itemId) {
            R.id.mute -> {
                changeNotificationStatus(activate = false)
            }

            R.id.unmute -> {
                changeNotificationStatus(activate = true)
            }

            R.id.leave -> {
                viewModel.leaveChannel(group).observe(viewLifecycleOwner) {
                    if (it != null) {
                        findNavController().navigateUp()
                    }
                }
            }

            R.id.openPushSettings -> {
                navigateSafe(
                    R.id.action_newsfeedFragment_to_messenger_push_graph,
                    ChannelPushDetailsFragment.params(group),
                )
            }

            else -> handled = false
        }

        return handled
    }

    /**
     * A null emission is ignored. A real state shows a snackbar, stores the state on group and
     * recomputes only mute and unmute, because openPushSettings depends on group type alone.
     */
    private fun changeNotificationStatus(activate: Boolean) {
        viewModel.changeNotificationStatus(group.id, activate).observe(viewLifecycleOwner) { newState ->
            if (newState != null) {
                Snackbar.make(
                    requireView(),
                    if (newState) {
                        getString(R.string.channel_activated)
                    } else {
                        getString(R.string.channel_deactivated)
                    },
                    2000
                )
                    .show()

                group.isPushEnabled = newState

                nullableBinding?.toolbar?.menu?.apply {
                    findItem(R.id.mute).isVisible =
                        flavourDependentConfiguration.isPushNotificationEnabled && group.isPushEnabled
                    findItem(R.id.unmute).isVisible =
                        flavourDependentConfiguration.isPushNotificationEnabled && group.isPushEnabled.not()
                }
            }
        }
    }

    internal fun scrollToBestPosition() {
        // Passes the shared companion scrollTo and the current binding to multipleAlso. The block
        // asks scrollHandler to bring that uuid into view in recyclerView.
        multipleAlso(NewsfeedFragment.scrollTo, nullableBinding) { uuid, binding ->
            viewModel.scrollHandler.scrollToRequestedPosition(
                binding.recyclerView,
                uuid
            )
        }
    }

    companion object {
        /**
         * Lives on the class, so it is shared by every instance and survives view and fragment
         * recreation. Nothing in this class clears it, so each resume aims at the same entry until
         * other code changes it.
         */
        var scrollTo: UUID? = null
    }
}
