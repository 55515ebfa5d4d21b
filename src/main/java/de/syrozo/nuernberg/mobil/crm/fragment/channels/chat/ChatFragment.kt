/*
 * Shows one chat channel, taken from the navigation arguments, as a reversed message list with a
 * text input, image upload, an optional absence notice and a toolbar menu for mute, unmute and
 * leave. onCreate registers fragment-result listeners for the upload, image-source and
 * defect-report-leave sheets. onViewCreated builds the views with the inputs disabled, then
 * observeViewModel wires the view model's streams and calls viewModel.init last. The adapter calls
 * back through ChatAdapter.Contract, and most of those callbacks forward to ChatViewModel. Drafts
 * are saved on pause and restored in updateDraft, and the two pending-download lists are shared
 * between the download callbacks and the permission launcher.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import de.lorrerel.shared.ui.ViewBindingFragment
import de.lorrerel.shared.utils.extensions.addHttpsSchemeIfMissing
import de.lorrerel.shared.utils.extensions.dpToPx
import de.lorrerel.shared.utils.extensions.hideKeyboard
import de.lorrerel.shared.utils.extensions.navigateSafe
import de.syrozo.nuernberg.mobil.crm.MessengerModuleApi
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentChatBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.dialog.ImageUploadDialog
import de.syrozo.nuernberg.mobil.crm.dialog.ImageUploadSourceSelectionBottomSheetDialogFragment
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.defectreport.DefectReportChannelLeaveBottomSheetDialogFragment
import de.syrozo.nuernberg.mobil.crm.internal.backend.exception.DefectEndCustomerResponseValidationError
import de.syrozo.nuernberg.mobil.crm.internal.backend.exception.DefectReportingException
import de.syrozo.nuernberg.mobil.crm.internal.backend.exception.DefectUnexpectedEndCustomerResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.AttachmentTypeEnum
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.InputType
import de.syrozo.nuernberg.mobil.crm.model.backend.SelectOption
import de.syrozo.nuernberg.mobil.crm.util.Constants
import de.syrozo.nuernberg.mobil.crm.util.extensions.announceForAccessibility
import de.syrozo.nuernberg.mobil.crm.util.extensions.getChannelName
import de.syrozo.nuernberg.mobil.crm.util.extensions.fileProviderAuthority
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import de.syrozo.nuernberg.mobil.crm.util.extensions.isSpokenFeedbackEnabled
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import de.syrozo.nuernberg.mobil.crm.util.extensions.setupColors
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Acts as the ChatAdapter's callback contract: the adapter calls these overrides for clicks,
 * downloads, names and images, and most of them forward to the view model.
 */
class ChatFragment : ViewBindingFragment<FragmentChatBinding>(), ChatAdapter.Contract,
    MessengerKoinComponent {

    private var isInGallery: Boolean = false
    /**
     * Starts from viewModel.getCachedCount(group.id) in observeViewModel and is set to -1 just
     * before each send; it is public, and the fragment itself is handed to observeChannelUpdates.
     */
    var newIndex = 0
    var shownIndex = 0

    internal val viewModel by viewModel<ChatViewModel>()
    private val messengerImageLoader by inject<MessengerImageLoader>()
    internal val flavourDependentConfiguration by inject<FlavourDependentConfiguration>()
    /**
     * Lazy because it needs group, which reads navArgs; the adapter is built on first access,
     * which is normally setupRecyclerView.
     */
    internal val adapter by lazy { ChatAdapter(
        this,
        messengerImageLoader,
        flavourDependentConfiguration,
        group
    ) }
    /**
     * Image ids waiting for the WRITE_EXTERNAL_STORAGE answer; the permission launcher replays or
     * drops them and then clears the list.
     */
    private val requestedImageDownloads = mutableListOf<UUID>()
    /**
     * Document ids waiting for the same permission; on denial each one is handed to
     * adapter.updateFileName instead of being downloaded.
     */
    private val requestedFilesDownloads = mutableListOf<UUID>()

    private val args by navArgs<ChatFragmentArgs>()
    /**
     * Resolved once from the arguments; isPushEnabled on this object is later changed in place by
     * changeNotificationStatus.
     */
    internal val group by lazy { args.groupResponse }

    /**
     * Passed to ImagePicker.compress, which takes kilobytes, so 5 * 1024 = 5120 caps picked or
     * captured images at about 5 MB.
     */
    private val maxImageSize: Int = 5 * 1024
    /**
     * Only these channel types fetch and show an absence notice in observeViewModel.
     */
    private val groupsWithAbsenceNote = listOf(GroupType.feedback, GroupType.service)

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. A picked URI opens the upload dialog, a picker error shows
     * the library's message, and any other result code shows a generic toast only if a URI still
     * came back, so a plain cancel stays silent.
     */
    private val startForImagePickAndUploadResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.data?.let { uri ->
                        // Only defect reports carry the typed text over into the upload dialog
                        val message = if (group.type == GroupType.defectreport) {
                            nullableBinding?.textInputEditText?.text?.toString() ?: ""
                        } else {
                            ""
                        }
                        navigateSafe(ChatFragmentDirections.actionFromChatToImageUploadDialog(group, uri, message))
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_LONG).show()
                }
                else -> {
                    if (data?.data != null) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.generic_error_message),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

    /**
     * On grant, each queued id is replayed through downloadImage or downloadDocument. These now
     * pass the permission check and go straight to the view model instead of re-queuing, so
     * iterating and then clearing is consistent. Both lists are cleared in either branch, so an id
     * is never replayed twice.
     */
    private val requestWriteExternalStoragePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                requestedImageDownloads.forEach { downloadImage(it) }
                requestedImageDownloads.clear()
                requestedFilesDownloads.forEach { downloadDocument(it) }
                requestedFilesDownloads.clear()
            } else {
                requestedImageDownloads.clear()
                requestedFilesDownloads.forEach { adapter.updateFileName(it) }
                requestedFilesDownloads.clear()
            }
        }

    companion object {
        /**
         * Held on the companion object, so it is shared by every ChatFragment instance and
         * outlives view recreation.
         */
        var scrollTo: UUID? = null
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): FragmentChatBinding =
        FragmentChatBinding.inflate(inflater, container, false)

    /**
     * The result listeners are registered here, against the fragment's own lifecycle, so results
     * from the dialogs are still delivered after the view has been recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handle image upload request
        setFragmentResultListener(Constants.IMAGE_UPLOAD_REQUEST_KEY) { _, bundle ->
            val imageUploadData =
                bundle.getParcelable<ImageUploadDialog.ImageUploadData>(Constants.IMAGE_UPLOAD_DATA_KEY)
            imageUploadData?.let {
                // Prefers the orientation-corrected stream and falls back to the raw
                // content-resolver stream; the !! throws if the resolver returns null for the URI.
                val inputStream =
                    MessengerModuleApi.rotateBitmapInputStreamProperly(it.uri, requireContext())
                        ?: requireContext().contentResolver?.openInputStream(it.uri)!!
                viewModel.uploadImage(it.group.id, inputStream, it.message)
                // The typed message travelled with the upload, so the input is cleared to avoid
                // sending it again.
                nullableBinding?.textInputEditText?.setText("", TextView.BufferType.EDITABLE)
            }
        }

        // Handle selection of source for image upload
        setFragmentResultListener(Constants.IMAGE_UPLOAD_SOURCE_TYPE_KEY) { _, bundle ->
            bundle.getParcelable<ImageUploadSourceSelectionBottomSheetDialogFragment.ImageUploadSourceType>(
                Constants.IMAGE_UPLOAD_SOURCE_TYPE_DATA_KEY
            )?.let {
                when (it) {
                    ImageUploadSourceSelectionBottomSheetDialogFragment.ImageUploadSourceType.Gallery -> {
                        showGallery()
                    }
                    ImageUploadSourceSelectionBottomSheetDialogFragment.ImageUploadSourceType.Camera -> {
                        showCamera()
                    }
                    else -> {}
                }
            }
        }

        // Handle selection of action to leave defect report channel
        setFragmentResultListener(Constants.DEFECT_REPORT_LEAVE_CHANNEL_TYPE_KEY) { _, bundle ->
            bundle.getParcelable<DefectReportChannelLeaveBottomSheetDialogFragment.DefectReportLeaveType>(
                Constants.DEFECT_REPORT_LEAVE_CHANNEL_TYPE_DATA_KEY
            )?.let {
                when (it) {
                    DefectReportChannelLeaveBottomSheetDialogFragment.DefectReportLeaveType.NavigateBack -> {
                        // Hiding the keyboard needs a window token, so the result is ignored when
                        // the view is gone or not attached to a window.
                        val rootView = view ?: return@setFragmentResultListener
                        val windowToken = rootView.windowToken ?: return@setFragmentResultListener
                        // launchWhenStarted defers the navigation until the view lifecycle is at
                        // least STARTED, so it cannot run while the fragment is paused.
                        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            hideKeyboard(windowToken)
                            findNavController().navigateUp()
                        }
                    }
                    DefectReportChannelLeaveBottomSheetDialogFragment.DefectReportLeaveType.LeaveChannel -> {
                        // A non-null result means the leave succeeded and the screen closes; null
                        // emissions are ignored.
                        viewModel.leaveChannel(group).observe(viewLifecycleOwner) {
                            if (it != null) findNavController().navigateUp()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Input, send and upload controls start disabled and the refresh spinner starts on; the error
     * stream turns the spinner off, and sendButtonEnableFlow re-enables the send button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupToolbar(view)
        withBinding {
            scrollFab.setOnClickListener {
                viewModel.scrollHandler.scrollToBottom(recyclerView)
            }
            noticeCloseButton.setOnClickListener {
                noticeContainer.visibility = View.GONE
            }
            sendButton.setOnClickListener { onSendClick(it) }
            imageUploadView.setOnClickListener { onImageUploadClicked() }
            swipeRefreshLayout.setOnRefreshListener  {
                // A pull-to-refresh is ignored when the user is no longer subscribed;
                // ensureValidUser shows the blocking dialog instead.
                if (ensureValidUser()) {
                    viewModel.refresh(group.id)
                    // Restores a saved draft after refreshing; a blank draft leaves the current
                    // text untouched.
                    updateDraft()
                }
            }
            swipeRefreshLayout.isRefreshing = true
            swipeRefreshLayout.setupColors()
            sendButton.isEnabled = false
            imageUploadView.isEnabled = false
            textInputEditText.isEnabled = false
            textInputEditText.addTextChangedListener(inputTextWatcher) // Already attach listener in case we start out with a draft
            if (group.type == GroupType.defectreport) {
                // Focus the input once the layout is drawn
                OneShotPreDrawListener.add(root) { textInputEditText.requestFocus() }
                // Defect-report chats keep the existing padding and set the bottom padding to 32
                // dp.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    32.dpToPx,
                )
            }
        }
        observeViewModel()
    }

    private fun setupRecyclerView() {
        withBinding {
            // reverseLayout is true, so adapter position 0 sits at the bottom; that is why
            // scrollToPosition(0) is used everywhere to show the newest message.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, true)
            recyclerView.adapter = adapter
            // Scroll to the newest message when the keyboard is displayed
            nullableBinding?.rootLayout?.onKeyboardEvent { isKeyboardOpen ->
                if (isKeyboardOpen) {
                    recyclerView.scrollToPosition(0)
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is true when the list can still move down toward
                    // position 0, i.e. the newest message is not fully in view, and only then the
                    // scroll-to-bottom button shows.
                    nullableBinding?.scrollFab?.visibility =
                        if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.GONE
                }
            })
        }
    }

    private fun setupToolbar(view: View) {
        withBinding {
            // The channel title is set for every group type; defect reports then get a close icon
            // that opens the leave sheet instead of navigating up.
            toolbar.setup(toolbar.context.getChannelName(group))

            when (group.type) {
                GroupType.defectreport -> {
                    toolbar.navigationIcon =
                        ResourcesCompat.getDrawable(toolbar.resources, R.drawable.shared_button_toolbar_close, null)
                    toolbar.setNavigationOnClickListener {
                        navigateSafe(ChatFragmentDirections.actionFromChatToDefectReportLeave())
                    }
                }
                else -> {
                    toolbar.setup(toolbar.context.getChannelName(group))
                    toolbar.setNavigationOnClickListener {
                        val inputMethodManager =
                            toolbar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                        toolbar.findNavController().navigateUp()
                    }
                    toolbar.inflateMenu(R.menu.fragment_more)
                    toolbar.setOnMenuItemClickListener(::onMenuClick)
                    val menu = toolbar.menu
                    // With the push feature on, mute shows when push is enabled for the group and
                    // unmute when it is not; with the feature off, both stay hidden. For example,
                    // feature on and isPushEnabled false gives mute hidden and unmute visible.
                    menu.findItem(R.id.mute).isVisible = if (flavourDependentConfiguration.isPushNotificationEnabled) {
                        group.isPushEnabled
                    } else {
                        false
                    }
                    menu.findItem(R.id.unmute).isVisible = if (!flavourDependentConfiguration.isPushNotificationEnabled) {
                        false
                    } else {
                        !group.isPushEnabled
                    }
                }
            }
        }
    }

    /**
     * Order matters: every stream is observed and the draft restored before viewModel.init runs at
     * the end, so whatever init emits already has an observer.
     */
    private fun observeViewModel() = withBinding {
        newIndex = viewModel.getCachedCount(group.id)
        viewModel.fileNameStream().observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.updateFileName(it)
            }
        }

        viewModel.errorStream().observe(viewLifecycleOwner) {
            when (it) {
                is ChatViewModel.ContentNotAvailableException -> {
                    switcher.showError(getString(R.string.host_not_resolved_recycler))
                }
                is DefectReportingException -> {
                    Snackbar.make(
                        requireView(),
                        when (it) {
                            is DefectEndCustomerResponseValidationError ->
                                R.string.defect_report_endcustomerresponsevalidationerror
                            is DefectUnexpectedEndCustomerResponse ->
                                R.string.defect_report_unexpectedendcustomerresponse
                            else -> R.string.generic_error_message
                        },
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                else -> {
                    handleError(it)
                }
            }

            // Any error, whatever its type, stops the refresh spinner and clears the send button's
            // loading state so the user can retry.
            swipeRefreshLayout.isRefreshing = false
            viewModel.sendButtonStateObserver.isLoading = false
        }

        viewModel.snackbarStream().observe(viewLifecycleOwner) {
            // Uses a custom duration of 2000 ms rather than a Snackbar length constant.
            Snackbar.make(root, it, 2000).show()
        }

        // Every channel except defect reports resets the input type to null here; for defect
        // reports the adapter sets it through setInputType.
        if (args.groupResponse.type != GroupType.defectreport) {
            viewModel.setInputType(null)
        }

        if (groupsWithAbsenceNote.contains(group.type)) {
            viewModel.getAbsenceNote(group.type).observe(viewLifecycleOwner) {
                if (it != null) {
                    if (it.isEnabled == true) {
                        noticeContainer.visibility = View.VISIBLE
                        // A null or blank notice text falls back to the default absence message.
                        if (it.text.isNullOrBlank()) {
                            noticeTextView.text = getString(R.string.default_absence_note)
                        } else {
                            noticeTextView.text = it.text
                        }
                        val absenceTalkbackText: String =
                            requireContext().getString(R.string.talkback_absence_note, noticeTextView.text.toString())
                        announceForAccessibility(absenceTalkbackText)
                    } else {
                        noticeContainer.visibility = View.GONE
                    }
                    // With spoken feedback on, the container is hidden again right after the
                    // announcement, so the notice is only read aloud and never shown.
                    if (isSpokenFeedbackEnabled) {
                        noticeContainer.visibility = View.GONE
                    }
                }
            }
        }

        viewModel.sendButtonEnableFlow().observe(viewLifecycleOwner) {
            sendButton.isEnabled = it
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collecting channel updates stops when the view
            // is destroyed.
            viewModel.fetchFlow.observeChannelUpdates(this@ChatFragment, viewModel, this@withBinding)
        }

        updateDraft()
        viewModel.init(group, isSpokenFeedbackEnabled)
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated
     * attaches it; its callback toggles the send button whenever the text changes.
     */
    var inputTextWatcher: TextWatcher =
        ChatTextWatchers.empty { sendButtonEnabled -> nullableBinding?.sendButton?.isEnabled = sendButtonEnabled }

    override fun onResume() {
        super.onResume()
        isInGallery = false

        // When coming back to a channel the user is no longer subscribed to, this shows the
        // blocking dialog instead of scrolling to the newest message.
        if (ensureValidUser()) {
            nullableBinding?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The draft is saved both here and in onPause; if the binding is already gone, null is
        // passed as the text.
        viewModel.saveDraft(group.id, nullableBinding?.textInputEditText?.text?.toString())
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveDraft(group.id, nullableBinding?.textInputEditText?.text?.toString())
    }

    /**
     * Calendar.set with five fields keeps the current seconds and milliseconds, and a missing
     * start or end time leaves that end at the current moment. month0 is passed where Calendar
     * expects a zero-based month.
     */
    override fun onCalendarClick(entry: ContentResponse, appointment: ContentPartRequest) {
        val beginTime: Calendar = Calendar.getInstance().apply {
            appointment.startTime?.let {
                set(it.yearInt, it.month0, it.dayOfMonth, it.hours, it.minutes)
            }
        }
        val startMillis: Long = beginTime.timeInMillis
        val endTime: Calendar = Calendar.getInstance().apply {
            appointment.endTime?.let {
                set(it.yearInt, it.month0, it.dayOfMonth, it.hours, it.minutes)
            }
        }
        val endMillis: Long = endTime.timeInMillis

        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = Events.CONTENT_URI
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
            // The first Title part becomes the event title and the first Text part becomes the
            // description, each with a resource fallback.
            putExtra(Events.TITLE,
                entry.parts.firstOrNull { it.type == ContentPartType.Title.value }?.value
                    ?: getString(R.string.vag_event_default_title)
            )
            putExtra(Events.DESCRIPTION,
                entry.parts.firstOrNull { it.type == ContentPartType.Text.value }?.value
                    ?: getString(R.string.vag_event_default_title)
            )
            putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
        }
        startActivity(intent)
    }

    override fun openImageDetails(imageId: UUID, entry: ContentResponse) {
        // Falls back to the creator id's string form when no user name is known; the result is
        // trimmed before being passed on.
        val userName = viewModel.getUserName(entry.creatorid) ?: entry.creatorid.toString()
        navigateSafe(
            ChatFragmentDirections.actionFromChatToImageZoomDialog(
                imageId,
                entry,
                userName.trim()
            )
        )
    }

    override fun onVoucherClick(voucher: ContentPartRequest) {
        // Returns silently when detached; the !! on voucherCode throws if the part has no code.
        val requireContext = context ?: return
        (requireContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clipboard ->
            val clip = ClipData.newPlainText("simple text", voucher.voucherCode!!)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(requireView(), R.string.copied_clipboard, 2000).show()
        }
    }

    override fun onDocumentClick(document: ContentPartRequest) {
        // Differs from the long-click path by the false flag and by starting the returned intent
        // directly; a missing handler app shows a snackbar instead of crashing.
        viewModel.downloadAndOpenDocument(requireContext(), document, false)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    try {
                        startActivity(it)
                    } catch (_: ActivityNotFoundException) {
                        Snackbar.make(requireView(), R.string.error_document_cant_open, 2000)
                            .show()
                    }
                }
            }
    }

    override fun onDocumentLongClick(document: ContentPartRequest) {
        // Passes true and wraps the returned intent in a chooser, so the user picks the target
        // app.
        viewModel.downloadAndOpenDocument(requireContext(), document, true)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    try {
                        startActivity(
                            Intent.createChooser(
                                it,
                                getString(R.string.title_share)
                            )
                        )
                    } catch (_: ActivityNotFoundException) {
                        Snackbar.make(requireView(), R.string.error_document_cant_open, 2000)
                            .show()
                    }
                }
            }
    }

    override fun downloadDocument(fileId: UUID) {
        // Above API 28 the download needs no storage permission. On API 28 or lower without the
        // permission, the id is queued and the permission requested, and the launcher replays it
        // once granted. Repeated taps queue the id again and replay it once per tap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            viewModel.downloadDocument(requireContext(), fileId)
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.downloadDocument(requireContext(), fileId)
            } else {
                requestedFilesDownloads.add(fileId)
                requestWriteExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onTextCopied(text: String) {
        // Same clipboard path as onVoucherClick, with a different confirmation text.
        val requireContext = context ?: return
        (requireContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let { clipboard ->
            val clip = ClipData.newPlainText("simple text", text)
            clipboard.setPrimaryClip(clip)
            Snackbar.make(requireView(), R.string.copied_text, 2000).show()
        }
    }

    override fun downloadImage(imageId: UUID) {
        // Same permission gate as downloadDocument, queuing into requestedImageDownloads instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            viewModel.downloadImage(requireContext(), imageId)
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.downloadImage(requireContext(), imageId)
            } else {
                requestedImageDownloads.add(imageId)
                requestWriteExternalStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun share(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.title_share))
        startActivity(shareIntent)
    }

    override fun share(imageId: UUID) {
        viewModel.shareImage(requireContext(), imageId).observe(viewLifecycleOwner) {
            if (it != null) {
                // The MIME type comes from the lowercased extension: "JPG" becomes "jpg", which
                // maps to image/jpeg, and any extension other than jpg, jpeg or gif, for example
                // "webp", is sent as image/png.
                val extension = it.extension.lowercase(Locale.US)
                val mimeType = when (extension) {
                    "jpg", "jpeg" -> "image/jpeg"
                    "gif" -> "image/gif"
                    else -> "image/png"
                }
                val shareIntent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    this.type = mimeType
                    // The file is exposed through the app's FileProvider authority, and
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it.
                    this.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().fileProviderAuthority,
                            it
                        )
                    )
                    this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                val shareTitle = getString(R.string.title_share)
                startActivity(Intent.createChooser(shareIntent, shareTitle))
            }
        }
    }

    override fun openUrl(path: String) {
        val uri = Uri.parse(path)
        // A path without a scheme gets https added before it is opened with ACTION_VIEW.
        val httpsUri = uri.addHttpsSchemeIfMissing()
        startActivity(Intent(Intent.ACTION_VIEW, httpsUri))
    }

    override fun createMessage(selectedOption: SelectOption) {
        sendSelectedOptionMessage(selectedOption)
    }

    override fun toggleTextInput(show: Boolean) {
        viewModel.toggleTextInput(show)
    }

    override fun setInputType(inputType: InputType?) {
        viewModel.setInputType(inputType)
    }

    override fun toggleAttachmentType(attachmentTypeEnum: AttachmentTypeEnum?) {
        viewModel.toggleAttachmentType(attachmentTypeEnum)
    }

    override fun getFileName(fileId: UUID): String? = viewModel.getFileName(fileId)

    override fun requestFileName(fileId: UUID) {
        viewModel.requestFileName(fileId)
    }

    override fun getUserName(creatorId: UUID): String? = viewModel.getUserName(creatorId)

    override fun isDocumentDownloading(fileId: UUID): Boolean = viewModel.isDocumentDownloading(fileId)

    override fun requestAvatar(
        creatorId: UUID,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)?,
        onSuccess: (() -> Unit)?,
        placeHolder: Int
    ) = viewModel.requestAvatar(creatorId, imageView, onStart, onSuccess, placeHolder)

    override fun requestImage(
        uuid: UUID,
        imageView: AppCompatImageView,
        onStart: (() -> Unit)?,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable?) -> Unit)?
    ) = viewModel.requestImage(uuid, imageView, onStart, onSuccess, onError)

    override fun getCachedImageUrl(imageId: UUID): String? = viewModel.getCachedImageUrl(imageId)

    /**
     * Skipped while there is no view; a null or blank stored draft never overwrites what is
     * already typed.
     */
    private fun updateDraft() {
        if (view != null) {
            val draft = viewModel.getDraft(group.id)
            if (!draft.isNullOrBlank()) {
                nullableBinding?.textInputEditText?.setText(draft, TextView.BufferType.EDITABLE)
            }
        }
    }

    /**
     * Returns false and shows the blocking stale-user dialog when the user is no longer subscribed
     * to this group.
     */
    private fun ensureValidUser(): Boolean {
        if (!viewModel.isUserSubscribed(group.id)) {
            handleStaleUser()
            return false
        }
        return true
    }

    private fun showBlockingError(title: Int, msg: Int, callback: DialogInterface.OnClickListener) {
        val activity = requireActivity()
        AlertDialog.Builder(activity, R.style.Shared_FloatingDialogTheme)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok, callback)
            .create()
            .show()
    }

    /**
     * Falls back to popBackStack when navigateUp reports that there was nothing to navigate up to.
     */
    private fun navigateUpOrBack() {
        val controller: NavController = findNavController()
        if (!controller.navigateUp()) {
            controller.popBackStack()
        }
    }

    private fun handleStaleUser() {
        // The dialog's only button navigates away, so the user cannot stay in a channel they are
        // no longer part of.
        showBlockingError(
            R.string.error_chat_invalid_user_title,
            R.string.error_chat_invalid_user_description
        ) { dialogInterface, _ ->
            navigateUpOrBack()
            dialogInterface.dismiss()
        }
    }

    private fun onSendClick(v: View) {
        withBinding {
            if (group.type == GroupType.defectreport) {
                hideKeyboard(root.windowToken)
            }
            // The text is read before any clearing. If the user picks "yes" in the dialog, the
            // field is not cleared and nothing is sent, so for defect reports the text is carried
            // into the upload dialog by the image-pick callback.
            val message = textInputEditText.text.toString()
            if (viewModel.shouldAskForImage) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.defect_report_ask_for_picture)
                    .setNegativeButton(R.string.button_no) { _, _ ->
                        viewModel.shouldAskForImage = false
                        textInputEditText.setText("", TextView.BufferType.EDITABLE)
                        sendMessage(message)
                    }
                    .setPositiveButton(R.string.button_yes) { _, _ ->
                        onImageUploadClicked()
                    }
                    .show()
            } else {
                textInputEditText.setText("", TextView.BufferType.EDITABLE)
                sendMessage(message)
            }
        }
    }

    private fun sendMessage(message: String) {
        // Blank messages are dropped without any feedback. The coroutine runs in the fragment's
        // lifecycleScope, not the view's, and the scroll after the suspending send uses
        // nullableBinding in case the view is gone by then.
        if (message.isNotBlank()) {
            newIndex = -1
            lifecycleScope.launch {
                viewModel.createMessage(group.id, message)
                nullableBinding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    private fun sendSelectedOptionMessage(selectedOption: SelectOption) {
        // Unlike sendMessage there is no blank check, because the selected option is always sent.
        newIndex = -1
        lifecycleScope.launch {
            viewModel.createSelectedOptionMessage(group.id, selectedOption)
            nullableBinding?.recyclerView?.scrollToPosition(0)
        }
    }

    private fun onImageUploadClicked() {
        navigateSafe(ChatFragmentDirections.showImageUploadSourceSelection())
    }

    private fun showGallery() {
        ImagePicker.with(requireActivity())
            .galleryOnly()
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .compress(maxImageSize)
            .createIntent { intent ->
                startForImagePickAndUploadResult.launch(intent)
            }
    }

    private fun showCamera() {
        ImagePicker.with(requireActivity())
            .cameraOnly()
            .compress(maxImageSize)
            .createIntent { intent ->
                startForImagePickAndUploadResult.launch(intent)
            }
    }

    /**
     * Returns true for the three handled items and false otherwise, so the toolbar can handle
     * other items.
     */
    private fun onMenuClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mute -> changeNotificationStatus(false)
            R.id.unmute -> changeNotificationStatus(true)
            R.id.leave -> {
                viewModel.leaveChannel(group).observe(viewLifecycleOwner) {
                    if (it != null) findNavController().navigateUp()
                }
            }
            else -> return false
        }
        return true
    }

    private fun changeNotificationStatus(unmute: Boolean) {
        // A non-null result is the new push state: it is shown in a snackbar, stored on group, and
        // the menu visibility is recomputed with the same rule as setupToolbar.
        viewModel.changeNotificationStatus(group.id, unmute).observe(viewLifecycleOwner) {
            if (it != null) {
                Snackbar.make(
                    requireView(),
                    if (it) getString(R.string.channel_activated) else getString(R.string.channel_deactivated),
                    2000
                ).show()
                group.isPushEnabled = it
                nullableBinding?.toolbar?.menu?.let { menu ->
                    menu.findItem(R.id.mute).isVisible = if (flavourDependentConfiguration.isPushNotificationEnabled) {
                        group.isPushEnabled
                    } else {
                        false
                    }
                    menu.findItem(R.id.unmute).isVisible = if (!flavourDependentConfiguration.isPushNotificationEnabled) {
                        false
                    } else {
                        !group.isPushEnabled
                    }
                }
            }
        }
    }

    /**
     * For defect reports, back is consumed and opens the leave sheet; other channel types use the
     * base class behaviour.
     */
    override fun doOnBackPress(): Boolean =
        when (group.type) {
            GroupType.defectreport -> {
                withBinding {
                    navigateSafe(ChatFragmentDirections.actionFromChatToDefectReportLeave())
                }
                true
            }
            else -> {
                super.doOnBackPress()
            }
        }

    override fun onClick() {}
}
