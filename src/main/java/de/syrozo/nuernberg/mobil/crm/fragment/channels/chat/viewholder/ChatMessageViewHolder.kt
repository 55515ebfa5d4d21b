/*
 * Renders one chat message inside a RecyclerView item by rebuilding the bubble's child views from
 * the message's content parts every time it is bound. bind picks the self or other layout binding
 * and clears what the previous bind left behind. It sends each part to an add method chosen by the
 * part's type; that method inflates a feed item view, sets its paddings, hooks its taps and long
 * presses to ChatAdapter.Contract and appends it to the container. Option parts become chips in a
 * separate flexbox, which only the other-side layout has. Last, bind sets one spoken description
 * on the container, built from the author, the date and every part.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.viewholder

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import de.lorrerel.shared.utils.extensions.dpToPx
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemChatOtherMessageBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemChatSelfMessageBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedCalendarBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedDocumentBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedImageBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedTextBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedUrlBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedVoucherBinding
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.ChatAdapter
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.fixPaddings
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatFull
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatFullTalkback
import de.syrozo.nuernberg.mobil.crm.util.extensions.inflate
import de.syrozo.nuernberg.mobil.crm.util.extensions.setCorners
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import timber.log.Timber

class ChatMessageViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    private val contract: ChatAdapter.Contract,
    private val messengerImageLoader: MessengerImageLoader,
    private val flavourDependentConfiguration: FlavourDependentConfiguration
) : RecyclerView.ViewHolder(
    parent.inflate(layout)
) {

    /**
     * Returns a color resource id, not a color; callers resolve it with resources.getColor, so
     * text and appointment parts differ between own and received messages.
     */
    @ColorRes
    private fun textColor(isSelf: Boolean): Int {
        return if (isSelf) {
            R.color.messenger_chat_text_self
        } else {
            R.color.messenger_chat_text_other
        }
    }

    /**
     * Start inset for received-message parts, read from a dimension and truncated to whole pixels;
     * it is also the image start margin on the other side.
     */
    private val paddingStartInPx =
        itemView.context.resources.getDimension(R.dimen.chat_bubble_horizontal_margin).toInt()

    /**
     * Extra start offset that text, url and appointment parts add on top of any side-specific
     * inset.
     */
    private val offsetInPx = 12.dpToPx

    /**
     * The isSelf flag must match the layout this holder was inflated with, because the generated
     * bind function looks up that layout's views by id.
     */
    fun bind(chatMessage: ChatAdapter.ChatItem.ChatMessage, isSelf: Boolean) {
        val messageBinding = if (isSelf) ItemChatSelfMessageBinding.bind(itemView) else ItemChatOtherMessageBinding.bind(itemView)
        // Only the other-side layout has a flexbox; for own messages it stays null, so Options
        // parts add nothing there.
        val flexBoxLayout = if (isSelf) null else (messageBinding as? ItemChatOtherMessageBinding)?.flexBoxLayout
        val containerLayout = if (isSelf) (messageBinding as? ItemChatSelfMessageBinding)?.containerLayout else (messageBinding as? ItemChatOtherMessageBinding)?.containerLayout
        containerLayout?.let { layout ->
            flexBoxLayout?.isVisible = false
            flexBoxLayout?.removeAllViews()
            layout.removeAllViews()
            // Reset to WRAP_CONTENT because addImage and addVoucher widen the container to
            // MATCH_PARENT; without this, a text-only message bound after an image would stay full
            // width.
            layout.layoutParams = layout.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Each part is paired with its index so fixPaddings and setCorners can treat the first
            // and last parts of the bubble differently.
            val parts = chatMessage.contentResponse.parts.mapIndexed { index, part ->
                index to part
            }
            val size = parts.size
            parts.forEach {
                val position = it.first
                val contentPartRequest = it.second
                when (contentPartRequest.type) {
                    ContentPartType.Text.value,
                    ContentPartType.Title.value -> addTextOrTitle(layout, isSelf, position, chatMessage.contentResponse, contentPartRequest)
                    // The last argument says whether the image shares the bubble: an image plus a
                    // text part gives size 2, so true.
                    ContentPartType.Image.value -> addImage(layout, isSelf, layout, position, chatMessage.contentResponse, contentPartRequest, size > 1)
                    ContentPartType.Voucher.value -> addVoucher(layout, layout, position, chatMessage.contentResponse, contentPartRequest)
                    ContentPartType.Appointment.value -> addAppointment(
                        layout,
                        isSelf,
                        position,
                        chatMessage.contentResponse,
                        contentPartRequest
                    )
                    ContentPartType.File.value -> addFile(layout, position, chatMessage.contentResponse, contentPartRequest)
                    ContentPartType.Url.value -> addUrl(layout, position, chatMessage.contentResponse, contentPartRequest)
                    // Parts of unknown type fall through to the empty else branch and add no view.
                    ContentPartType.Options.value -> addSelectionItems(flexBoxLayout, contentPartRequest)
                    else -> {
                        // do nothing
                    }
                }
            }
            // Starts with a space and the author text ends with a comma, giving e.g. "From Anna,
            // Date <date> <parts>" once concatenated below.
            val formattedDate = " ${containerLayout.context.getString(R.string.talkback_message_date)} ${chatMessage.contentResponse.created.formatFullTalkback()}"
            // A known user name gives the "from" label plus that name; otherwise the generic
            // message label is used alone.
            val author = "${
                if (contract.getUserName(chatMessage.contentResponse.creatorid) != null) {
                    containerLayout.context.getString(R.string.talkback_message_from) + " " + contract.getUserName(chatMessage.contentResponse.creatorid)
                } else {
                    containerLayout.context.getString(R.string.talkback_message)
                }
            },"
            // joinToString with no separator argument joins the parts with ", ".
            val content = chatMessage.contentResponse.parts.joinToString { part -> MessageFormatter.preparePartForAccessibility(part, containerLayout.context) }
            val talkback = author + formattedDate + " " + content
            Timber.d("talkback: $talkback")
            // Setting one description on the container lets a screen reader announce the whole
            // message as a single item.
            containerLayout.contentDescription = talkback
        }
    }

    /**
     * Adds one chip per option; nothing happens when the flexbox or the option list is null. A tap
     * recolors the chip to a dark fill with white text and sends that option through
     * contract.createMessage. The recolor lives only on this chip, and the next bind recreates
     * every chip in the unselected colors.
     */
    private fun addSelectionItems(flexBoxLayout: FlexboxLayout?, part: ContentPartRequest) {
        flexBoxLayout?.run {
            isVisible = true
            part.options?.forEach { option ->
                val chip = Chip(context)
                chip.run {
                    // Turns off the chip's own touch-target inset; the 44dp minimum height set
                    // below takes its place.
                    setEnsureMinTouchTargetSize(false)
                    val horizontal = 18.dpToPx.toFloat()
                    setTextStartPadding(horizontal)
                    setTextEndPadding(horizontal)
                    text = option.label
                    textSize = 16f
                    chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.shared_white))
                    setTextColor(ContextCompat.getColor(context, R.color.messenger_dark_color))
                    chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.messenger_dark_color))
                    chipStrokeWidth = 1.2f.dpToPx
                    rippleColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.messenger_dark_color_transparent))
                    setOnClickListener {
                        chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.messenger_dark_color))
                        setTextColor(ContextCompat.getColor(context, R.color.shared_white))
                        contract.createMessage(option)
                    }
                }
                addView(chip)
                // Layout params are changed only after addView, because the chip gets
                // FlexboxLayout.LayoutParams from its parent only once added. The left and top
                // margins become 8dp and 10dp, and the existing right and bottom margins are kept.
                chip.updateLayoutParams<FlexboxLayout.LayoutParams> {
                    setMargins(8.dpToPx, 10.dpToPx, rightMargin, bottomMargin)
                    minHeight = 44.dpToPx
                }
            }
        }
    }

    /**
     * The inflated root is itself the text view. It gets the same start inset on both sides, opens
     * part.path through the contract on tap, and reports itself to accessibility services as a
     * Button.
     */
    private fun addUrl(
        binding: LinearLayout,
        index: Int,
        entry: ContentResponse,
        part: ContentPartRequest,
    ) {
        val root = ItemFeedUrlBinding.inflate(LayoutInflater.from(binding.context))
        // Only the start padding is replaced; top, right and bottom are read back from the view.
        root.root.setPadding(paddingStartInPx + offsetInPx, root.root.paddingTop, root.root.paddingRight, root.root.paddingBottom)
        root.root.fixPaddings(index, entry.parts)
        root.root.text = part.text?.trim()
        root.root.contentDescription = root.root.text
        root.root.setOnClickListener { contract.openUrl(part.path!!) }
        ViewCompat.setAccessibilityDelegate(root.root, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
        binding.addView(root.root)
    }

    /**
     * Shows the cached file name when the contract has one; otherwise the button keeps its layout
     * text and the contract is asked to fetch the name. A tap shows the progress bar and hands the
     * part to onDocumentClick.
     */
    private fun addFile(
        binding: LinearLayout,
        index: Int,
        entry: ContentResponse,
        part: ContentPartRequest,
    ) {
        val root = ItemFeedDocumentBinding.inflate(LayoutInflater.from(binding.context))
        root.root.fixPaddings(index, entry.parts)
        root.root.setPadding(paddingStartInPx, root.root.paddingTop, root.root.paddingRight, root.root.paddingBottom)
        part.fileId?.let { fileId ->
            val fileName = contract.getFileName(fileId)
            if (fileName != null) {
                root.documentButton.text = "  $fileName"
            } else {
                contract.requestFileName(fileId)
            }
        }
        root.documentButton.setOnClickListener {
            // Every place that shows the progress bar also sets the button's end padding to 48dp.
            // The padding is set inside updateLayoutParams, so the params are applied again
            // afterwards.
            root.documentProgressBar.isVisible = true
            root.documentButton.updateLayoutParams {
                root.documentButton.setPadding(root.documentButton.paddingLeft, root.documentButton.paddingTop, 48.dpToPx, root.documentButton.paddingBottom)
            }
            contract.onDocumentClick(part)
        }
        // The long press uses the image menu with icons forced on. View acts like a tap, Download
        // runs only when the part has a fileId, and Share goes to onDocumentLongClick. Returning
        // true consumes the long press so no tap follows.
        root.documentButton.setOnLongClickListener {
            val popupMenu = PopupMenu(binding.context, root.documentButton)
            popupMenu.inflate(R.menu.feed_image)
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.actionView -> {
                        root.documentProgressBar.isVisible = true
                        root.documentButton.updateLayoutParams {
                            root.documentButton.setPadding(root.documentButton.paddingLeft, root.documentButton.paddingTop, 48.dpToPx, root.documentButton.paddingBottom)
                        }
                        contract.onDocumentClick(part)
                        true
                    }
                    R.id.actionDownload -> {
                        root.documentProgressBar.isVisible = true
                        root.documentButton.updateLayoutParams {
                            root.documentButton.setPadding(root.documentButton.paddingLeft, root.documentButton.paddingTop, 48.dpToPx, root.documentButton.paddingBottom)
                        }
                        part.fileId?.let { fileId ->
                            contract.downloadDocument(fileId)
                        }
                        true
                    }
                    R.id.actionShare -> {
                        root.documentProgressBar.isVisible = true
                        root.documentButton.updateLayoutParams {
                            root.documentButton.setPadding(root.documentButton.paddingLeft, root.documentButton.paddingTop, 48.dpToPx, root.documentButton.paddingBottom)
                        }
                        contract.onDocumentLongClick(part)
                        true
                    }
                    else -> false
                }
            }
            MenuPopupHelper(binding.context, popupMenu.menu as MenuBuilder, root.documentButton).apply {
                setForceShowIcon(true)
                show()
            }
            true
        }
        // Falls back to an empty name in the description when there is no fileId or no cached
        // name.
        root.documentButton.contentDescription = binding.context.getString(R.string.talkback_file_button, part.fileId?.let { fileId -> contract.getFileName(fileId) } ?: "")
        // Views are recreated on every bind, so a download still running for this file is shown
        // again here with the same progress state.
        part.fileId?.let { fileId ->
            if (contract.isDocumentDownloading(fileId)) {
                root.documentProgressBar.isVisible = true
                root.documentButton.updateLayoutParams {
                    root.documentButton.setPadding(root.documentButton.paddingLeft, root.documentButton.paddingTop, 48.dpToPx, root.documentButton.paddingBottom)
                }
            }
        }
        binding.addView(root.root)
    }

    /**
     * The voucher widens the shared container to full width; bind passes the same layout as both
     * arguments. The ribbon and the code button both call onVoucherClick.
     */
    private fun addVoucher(binding: LinearLayout, containerLayout: LinearLayout, index: Int, entry: ContentResponse, part: ContentPartRequest) {
        val root = ItemFeedVoucherBinding.inflate(LayoutInflater.from(binding.context))
        containerLayout.layoutParams = containerLayout.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        root.root.setPadding(1.dpToPx, root.root.paddingTop, root.root.paddingRight, root.root.paddingBottom)
        root.root.fixPaddings(index, entry.parts)
        root.voucherButton.text = part.voucherCode
        root.ribbonView.setOnClickListener {
            contract.onVoucherClick(part)
        }
        root.voucherButton.setOnClickListener {
            contract.onVoucherClick(part)
        }
        root.voucherButton.contentDescription = binding.context.getString(R.string.talkback_voucher_button, part.voucherCode)
        binding.addView(root.root)
    }

    /**
     * Received images get paddingStartInPx as a start margin, while own images sit flush. Every
     * image but the first gets 8dp of top padding. Corners depend on the part's index and the part
     * count.
     */
    private fun addImage(
        binding: LinearLayout,
        isSelf: Boolean,
        containerLayout: LinearLayout,
        index: Int,
        entry: ContentResponse,
        part: ContentPartRequest,
        containsOtherMessageParts: Boolean
    ) {
        val root = ItemFeedImageBinding.inflate(LayoutInflater.from(binding.context))
        root.root.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(if (isSelf) 0 else paddingStartInPx, 0, 0, 0)
        }
        containerLayout.layoutParams = containerLayout.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        root.root.setPadding(0, if (index == 0) 0 else 8.dpToPx, 0, 0)
        root.imageView.setCorners(index, entry.parts.size, isSelf, binding.context, flavourDependentConfiguration)
        // Example: an own message with an image and a text part gets no stroke; a lone image, or
        // any received image, gets a 1dp stroke.
        root.imageView.strokeWidth = if (isSelf && containsOtherMessageParts) 0f else 1f.dpToPx
        val imageId = part.imageId
        // A cached URL loads directly through the image loader, and a 403 falls back to
        // contract.requestImage. Without a cached URL the contract requests the image itself. Both
        // paths share the same start and success callbacks.
        if (imageId != null) {
            // first try to get the url from cache
            val binaryUrl: String? = contract.getCachedImageUrl(imageId)
            val onLoadingStarted = {
                root.imageProgressBar.isVisible = true
            }
            // The long-press menu is attached only once loading succeeds, so an image still
            // loading or one that failed has no menu. Each menu action shows the progress bar
            // before calling the contract.
            val onSuccess = {
                root.imageProgressBar.isVisible = false
                // Show context menu on long click
                root.imageView.setOnLongClickListener { view: View ->
                    val popupMenu = PopupMenu(binding.context, view)
                    popupMenu.inflate(R.menu.feed_image)
                    popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                        when (menuItem.itemId) {
                            R.id.actionView -> {
                                root.imageProgressBar.isVisible = true
                                contract.openImageDetails(imageId, entry)
                                true
                            }
                            R.id.actionDownload -> {
                                root.imageProgressBar.isVisible = true
                                contract.downloadImage(imageId)
                                true
                            }
                            R.id.actionShare -> {
                                root.imageProgressBar.isVisible = true
                                contract.share(imageId)
                                true
                            }
                            else -> false
                        }
                    }
                    MenuPopupHelper(binding.context, popupMenu.menu as MenuBuilder, view).apply {
                        setForceShowIcon(true)
                        show()
                    }
                    true
                }
            }
            // The placeholder is drawn first so the image view shows it until a load replaces it.
            root.imageView.setImageBitmap(ContextCompat.getDrawable(binding.context, R.drawable.ic_image_placeholder)?.toBitmap())
            // without a cached url the image has to be requested first
            when (binaryUrl) {
                null -> {
                    contract.requestImage(imageId, root.imageView, onLoadingStarted, onSuccess)
                }
                else -> {
                    messengerImageLoader.loadImage(
                        id = imageId,
                        imageView = root.imageView,
                        url = binaryUrl,
                        onStart = onLoadingStarted,
                        onSuccess = onSuccess,
                        placeHolder = R.drawable.ic_image_placeholder,
                        on403ErrorRetry = {
                            contract.requestImage(imageId, root.imageView, onLoadingStarted, onSuccess)
                        }
                    )
                }
            }
        }
        // A part with no imageId only shows the placeholder, loaded as a local resource.
        if (imageId == null) {
            messengerImageLoader.loadLocalImage(root.imageView, R.drawable.ic_image_placeholder)
        }
        root.imageView.contentDescription = binding.context.getString(R.string.talkback_image_button)
        binding.addView(root.root)
    }

    /**
     * The start inset depends on the side, as for text parts. The text shows the start and end
     * times, and the calendar button passes both the message and the part to onCalendarClick.
     */
    private fun addAppointment(
        binding: LinearLayout,
        isSelf: Boolean,
        index: Int,
        entry: ContentResponse,
        part: ContentPartRequest
    ) {
        val root = ItemFeedCalendarBinding.inflate(LayoutInflater.from(binding.context))
        if (!isSelf) {
            root.root.setPadding(paddingStartInPx + offsetInPx, root.root.paddingTop, root.root.paddingRight, root.root.paddingBottom)
        } else {
            root.root.setPadding(offsetInPx, root.root.paddingTop, root.root.paddingRight, root.root.paddingBottom)
        }
        root.root.fixPaddings(index, entry.parts)
        root.contentTextView.text = "${part.startTime?.formatFull()} - ${part.endTime?.formatFull()}"
        root.contentTextView.setTextColor(binding.resources.getColor(textColor(isSelf), null))
        root.calendarButton.setOnClickListener {
            contract.onCalendarClick(entry, part)
        }
        // The spoken description uses the accessibility date format rather than the one shown on
        // screen.
        root.calendarButton.contentDescription = binding.context.getString(
            R.string.talkback_appointment_button,
            part.startTime?.formatFullTalkback(),
            part.endTime?.formatFullTalkback()
        )
        binding.addView(root.root)
    }

    /**
     * Title parts are set bold and Text parts normal. Only trailing whitespace is trimmed, so
     * leading indentation stays.
     */
    private fun addTextOrTitle(
        binding: LinearLayout,
        isSelf: Boolean,
        index: Int,
        entry: ContentResponse,
        part: ContentPartRequest
    ) {
        val root = ItemFeedTextBinding.inflate(LayoutInflater.from(binding.context))
        if (!isSelf) {
            root.root.setPadding(paddingStartInPx + offsetInPx, root.root.paddingTop, root.root.paddingRight, root.root.paddingBottom)
        } else {
            root.root.setPadding(offsetInPx, root.root.paddingTop, root.root.paddingRight, root.root.paddingBottom)
        }
        root.root.fixPaddings(index, entry.parts)
        root.root.text = part.value?.trimEnd()
        if (part.type == ContentPartType.Title.value) {
            root.root.setTypeface(root.root.typeface, Typeface.BOLD)
        } else {
            root.root.setTypeface(root.root.typeface, Typeface.NORMAL)
        }
        // Copy and Share act on the whole message, not only the pressed part. Example: parts Title
        // "Hi", Image, Text "See you" produce "Hi\n\nSee you", and a null value becomes an empty
        // string. The menu opens 56dp to the right of the anchor.
        root.root.setOnLongClickListener {
            val popupMenu = PopupMenu(binding.context, root.root)
            popupMenu.inflate(R.menu.feed_text)
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.actionCopy -> {
                        contract.onTextCopied(entry.parts.filter { it.type == ContentPartType.Text.value || it.type == ContentPartType.Title.value }.joinToString("\n\n") { it.value.orEmpty() })
                        true
                    }
                    R.id.actionShare -> {
                        contract.share(entry.parts.filter { it.type == ContentPartType.Text.value || it.type == ContentPartType.Title.value }.joinToString("\n\n") { it.value.orEmpty() })
                        true
                    }
                    else -> false
                }
            }
            MenuPopupHelper(binding.context, popupMenu.menu as MenuBuilder, root.root).apply {
                setForceShowIcon(true)
                show(56.dpToPx, 0.dpToPx)
            }
            true
        }
        // Body text takes the side-specific color, while links always use the shared primary tint.
        root.root.setTextColor(binding.resources.getColor(textColor(isSelf), null))
        root.root.setLinkTextColor(binding.resources.getColor(R.color.shared_tint_primary, null))
        binding.addView(root.root)
    }

}
