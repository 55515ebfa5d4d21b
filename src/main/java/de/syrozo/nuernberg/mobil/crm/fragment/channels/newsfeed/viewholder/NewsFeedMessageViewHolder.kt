/*
 * Binds one newsfeed message row: a header with the sender's name, the date and an optional
 * avatar, then one child view per content part, created fresh in the container on every bind. Each
 * part type gets its own inflated layout. Its taps, long presses and menus are routed to the
 * adapter's Contract, which also supplies cached user names, image URLs and file names, and loads
 * them when they are not cached. After the children are built, the whole row gets one
 * accessibility description that lists the sender, the date and a spoken form of every part.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.viewholder

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import de.lorrerel.shared.utils.extensions.dpToPx
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedCalendarBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedContainerBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedDocumentBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedImageBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedTextBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedUrlBinding
import de.syrozo.nuernberg.mobil.crm.databinding.ItemFeedVoucherBinding
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.NewsfeedAdapter
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.fixPaddings
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatFull
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatFullTalkback
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatMessageDate
import de.syrozo.nuernberg.mobil.crm.util.extensions.klockLocale
import de.syrozo.nuernberg.mobil.crm.util.extensions.setCorners
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import timber.log.Timber
import java.util.Locale

/**
 * One holder per recycled row; the contract, image loader and flavour configuration are shared
 * with the adapter and used for every part it binds.
 */
class NewsFeedMessageViewHolder(
    parent: ViewGroup,
    private val contract: NewsfeedAdapter.Contract,
    private val messengerImageLoader: MessengerImageLoader,
    private val flavourDependentConfiguration: FlavourDependentConfiguration,
) : NewsfeedAdapter.VH(parent, R.layout.item_feed_container) {
    /**
     * Binding over the container layout passed to the base class; its containerLayout receives the
     * per-part children.
     */
    private val binding = ItemFeedContainerBinding.bind(itemView)

    private val context = itemView.context
    /**
     * getDimension returns a float, and toInt truncates it. Image and document parts use this
     * value alone as their left padding, while text, appointment and link parts add offsetInPx to
     * it.
     */
    private val paddingStartInPx = context.resources.getDimension(R.dimen.chat_bubble_horizontal_margin).toInt()
    /**
     * Extra left indent applied only to text-like parts (text, title, appointment, link); vouchers
     * use a fixed 1.dpToPx instead.
     */
    private val offsetInPx = 12.dpToPx

    @SuppressLint("SetTextI18n", "DiscouragedPrivateApi")
    override fun bind(entry: Any) {
        // Only ContentResponse entries are bound; any other entry returns before a view is
        // touched.
        val item = (entry as? ContentResponse) ?: return

        binding.apply {
            // When the contract knows no name, the numeric creator id is shown instead; trim
            // applies to either value.
            titleTextView.text = (contract.getUserName(item.creatorid)
                ?: item.creatorid.toString()).trim()

            // The device's default Locale is converted with klockLocale before the date is
            // formatted.
            dateTextView.text = item.created.formatMessageDate(context, Locale.getDefault().klockLocale)

            // The avatar is loaded only when the flavour enables it; otherwise imageView is left
            // as it is.
            if (flavourDependentConfiguration.messageSenderAvatarAvailable) {
                val imageUrl = contract.getCachedImageUrl(item.creatorid)

                // With no cached URL the contract fetches the avatar itself. A cached URL goes to
                // the loader, and a 403 from it falls back to that same requestAvatar path.
                if (imageUrl == null) {
                    contract.requestAvatar(item.creatorid, imageView, placeHolder = R.drawable.ic_feedback_avatar)
                } else {
                    messengerImageLoader.loadImage(
                        id = item.creatorid,
                        imageView = imageView,
                        url = imageUrl,
                        on403ErrorRetry = {
                            contract.requestAvatar(
                                item.creatorid,
                                imageView,
                                placeHolder = R.drawable.ic_feedback_avatar
                            )
                        },
                        placeHolder = R.drawable.ic_feedback_avatar
                    )
                }
            }

            // Holders are recycled, so without this the previous message's part views would stay
            // and the new ones would be appended below them.
            containerLayout.removeAllViews()

            // The index is passed on to fixPaddings, setCorners and the image top padding. A part
            // whose type matches no branch below adds no view.
            item.parts.forEachIndexed { index, part ->
                if (part.type == ContentPartType.Text.value || part.type == ContentPartType.Title.value) {
                    // No parent is passed to inflate, so the root's layout_ attributes from XML
                    // are not applied until addView attaches it.
                    ItemFeedTextBinding.inflate(LayoutInflater.from(containerLayout.context)).apply {
                        // setPadding works with left/right, not start/end. Only the left side
                        // changes here; the other three sides keep their XML values.
                        root.setPadding(
                            paddingStartInPx + offsetInPx,
                            root.paddingTop,
                            root.paddingRight,
                            root.paddingBottom
                        )
                        // Only trailing whitespace is removed. A null value leaves the text empty.
                        root.text = part.value?.trimEnd()

                        // Text and Title share one layout and differ only in this style: bold for
                        // Title, normal for Text.
                        if (part.type == ContentPartType.Title.value) {
                            root.setTypeface(root.typeface, Typeface.BOLD)
                        } else {
                            root.setTypeface(root.typeface, Typeface.NORMAL)
                        }

                        // Runs after the left padding is set, with the full part list, so it can
                        // adjust this view by its position among the parts.
                        root.fixPaddings(index, item.parts)

                        // A long press on any text part acts on every Text and Title part of the
                        // message, not just the pressed one. Parts are joined by a blank line and
                        // null values become empty strings, untrimmed. For example, Title "A",
                        // Image, Text "B" gives "A\n\nB".
                        root.setOnLongClickListener {
                            PopupMenu(containerLayout.context, root).apply {
                                inflate(R.menu.feed_text)
                                setOnMenuItemClickListener {
                                    when (it.itemId) {
                                        R.id.actionCopy -> {
                                            contract.onTextCopied(item.parts
                                                .filter { part ->
                                                    part.type == ContentPartType.Text.value || part.type == ContentPartType.Title.value
                                                }
                                                .joinToString(separator = "\n\n", transform = { it.value.orEmpty() })
                                            )
                                        }

                                        R.id.actionShare -> {
                                            contract.share(item.parts
                                                .filter { part ->
                                                    part.type == ContentPartType.Text.value || part.type == ContentPartType.Title.value
                                                }
                                                .joinToString(separator = "\n\n", transform = { it.value.orEmpty() })
                                            )
                                        }

                                        else -> return@setOnMenuItemClickListener false
                                    }

                                    // Copy and Share are handled here; any other id returned false
                                    // above so the event is not consumed.
                                    return@setOnMenuItemClickListener true
                                }

                                // MenuPopupHelper is built over the PopupMenu's own MenuBuilder to
                                // force icons to show, so only this helper is shown, offset
                                // horizontally by 56.dpToPx. The cast assumes PopupMenu's menu is
                                // a MenuBuilder.
                                MenuPopupHelper(containerLayout.context, menu as MenuBuilder, root).apply {
                                    setForceShowIcon(true)
                                }.show(56.dpToPx, 0.dpToPx)
                            }

                            // Returning true consumes the long press so no ordinary click follows
                            // it.
                            true
                        }

                        containerLayout.addView(root)
                    }
                } else if (part.type == ContentPartType.Appointment.value) {
                    ItemFeedCalendarBinding.inflate(LayoutInflater.from(containerLayout.context)).apply {
                        root.setPadding(
                            paddingStartInPx + offsetInPx,
                            root.paddingTop,
                            root.paddingRight,
                            root.paddingBottom
                        )
                        // Each missing time becomes an empty string, so a part with neither time
                        // reads " - ".
                        contentTextView.text = "${part.startTime?.formatFull().orEmpty()} - ${part.endTime?.formatFull().orEmpty()}"
                        calendarButton.setOnClickListener {
                            // The contract receives both the whole message and the appointment
                            // part.
                            contract.onCalendarClick(item, part)
                        }
                        calendarButton.contentDescription = containerLayout.context.getString(
                            R.string.talkback_appointment_button,
                            part.startTime?.formatFullTalkback(),
                            part.endTime?.formatFullTalkback()
                        )

                        containerLayout.addView(root)
                    }
                } else if (part.type == ContentPartType.Image.value) {
                    // Image parts are not indented by offsetInPx, and their right and bottom
                    // padding are forced to 0 instead of kept from XML.
                    ItemFeedImageBinding.inflate(LayoutInflater.from(containerLayout.context)).apply {
                        root.setPadding(
                            paddingStartInPx,
                            if (index == 0) {
                                0
                            } else {
                                8.dpToPx
                            },
                            0,
                            0
                        )

                        // Receives the image's position and the total part count, so the corners
                        // chosen can depend on where the image sits in the message.
                        imageView.setCorners(index, item.parts.size, false, containerLayout.context, flavourDependentConfiguration)

                        // Read into a local so the closures below capture a non-null id after the
                        // check.
                        val imageId = part.imageId

                        if (imageId != null) {
                            val imageUrl = contract.getCachedImageUrl(imageId)

                            // While loading, the view's height is derived from its width at 5:2.3;
                            // the "H," prefix tells ConstraintLayout to compute the height. For
                            // example, a width of 500px gives a height of 230px. Nothing changes
                            // if the parent is not a ConstraintLayout.
                            val doOnStart = {
                                if (imageView.layoutParams is ConstraintLayout.LayoutParams) {
                                    val layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                        dimensionRatio = "H,5:2.3"
                                    }

                                    imageView.layoutParams = layoutParams
                                }
                            }

                            // After a successful load the ratio is taken from the drawable's
                            // intrinsic size minus 4 on each side. For example, a 1004x504
                            // drawable gives "H,1000:500", so the height becomes half the width.
                            val doOnSuccess = {
                                val drawable = imageView.drawable
                                if (drawable != null && imageView.layoutParams is ConstraintLayout.LayoutParams) {
                                    val layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                                        dimensionRatio = "H,${drawable.intrinsicWidth - 4}:${drawable.intrinsicHeight - 4}"
                                    }

                                    imageView.layoutParams = layoutParams
                                }
                                // As in a chat, the picture's menu is attached once it has loaded.
                                imageView.setOnLongClickListener { view ->
                                    PopupMenu(containerLayout.context, view).apply {
                                        inflate(R.menu.feed_image)
                                        setOnMenuItemClickListener {
                                            when (it.itemId) {
                                                // The menu uses the imageId captured when the row
                                                // was bound, plus the whole message for the detail
                                                // view.
                                                R.id.actionView -> contract.openImageDetails(imageId, item)
                                                R.id.actionDownload -> contract.downloadImage(imageId)
                                                R.id.actionShare -> contract.share(imageId)
                                                else -> return@setOnMenuItemClickListener false
                                            }
                                            true
                                        }
                                        MenuPopupHelper(containerLayout.context, menu as MenuBuilder, view).apply {
                                            setForceShowIcon(true)
                                        }.show()
                                    }
                                    true
                                }
                            }

                            // The placeholder is shown at once, before either load path starts;
                            // toBitmap turns the drawable resource into a bitmap for
                            // setImageBitmap.
                            imageView.setImageBitmap(ContextCompat.getDrawable(containerLayout.context, R.drawable.ic_image_placeholder)?.toBitmap())

                            // Same cached/uncached split as the avatar. The 403 retry passes the
                            // same start and success callbacks, so the ratio and long-press menu
                            // are still applied after a retried load.
                            if (imageUrl == null) {
                                contract.requestImage(imageId, imageView, doOnStart, doOnSuccess)
                            } else {
                                messengerImageLoader.loadImage(
                                    id = imageId,
                                    imageView = imageView,
                                    url = imageUrl,
                                    onStart = doOnStart,
                                    onSuccess = doOnSuccess,
                                    on403ErrorRetry = {
                                        contract.requestImage(imageId, imageView, doOnStart, doOnSuccess)
                                    },
                                    placeHolder = R.drawable.ic_image_placeholder
                                )

                            }
                        }

                        // Without an imageId only the local placeholder is loaded. doOnSuccess
                        // never runs in that case, so this image gets no long-press menu.
                        if (imageId == null) {
                            messengerImageLoader.loadLocalImage(imageView, R.drawable.ic_image_placeholder)
                        }

                        containerLayout.addView(root)
                    }
                } else if (part.type == ContentPartType.Voucher.value) {
                    ItemFeedVoucherBinding.inflate(LayoutInflater.from(containerLayout.context)).apply {
                        root.setPadding(
                            1.dpToPx,
                            root.paddingTop,
                            root.paddingRight,
                            root.paddingBottom
                        )

                        // Runs after the 1.dpToPx left padding is set.
                        root.fixPaddings(index, item.parts)

                        voucherButton.text = part.voucherCode

                        // The ribbon and the button both open the same voucher action with the
                        // same part.
                        ribbonView.setOnClickListener {
                            contract.onVoucherClick(part)
                        }

                        voucherButton.setOnClickListener {
                            contract.onVoucherClick(part)
                        }

                        voucherButton.contentDescription = containerLayout.context.getString(
                            R.string.talkback_voucher_button,
                            part.voucherCode
                        )

                        containerLayout.addView(root)
                    }
                } else if (part.type == ContentPartType.File.value) {
                    ItemFeedDocumentBinding.inflate(LayoutInflater.from(containerLayout.context)).apply {
                        // Here fixPaddings runs first, and the setPadding below then replaces only
                        // the left side, keeping the top, right and bottom values it left.
                        root.fixPaddings(index, item.parts)

                        root.setPadding(
                            paddingStartInPx,
                            root.paddingTop,
                            root.paddingRight,
                            root.paddingBottom
                        )

                        val fileId = part.fileId

                        // A cached name is shown with two leading spaces. Otherwise only a fetch
                        // is requested and the button keeps its XML text for this bind. A part
                        // without a fileId does neither.
                        if (fileId != null) {
                            contract.getFileName(fileId)?.let { fileName ->
                                documentButton.text = "  $fileName"
                            } ?: contract.requestFileName(fileId)
                        }

                        // Shows the progress bar and widens the button's right padding to
                        // 48.dpToPx so the label leaves room for the bar. Reassigning the same
                        // layoutParams object makes the view lay itself out again.
                        documentButton.setOnClickListener {
                            documentProgressBar.visibility = View.VISIBLE
                            val layoutParams = documentButton.layoutParams
                            documentButton.setPadding(
                                documentButton.paddingLeft,
                                documentButton.paddingTop,
                                48.dpToPx,
                                documentButton.paddingBottom
                            )
                            documentButton.layoutParams = layoutParams

                            contract.onDocumentClick(part)
                        }

                        documentButton.setOnLongClickListener {
                            // Documents reuse the image menu, with view, download and share items.
                            // Each item first shows the same progress state as a tap.
                            PopupMenu(containerLayout.context, documentButton).apply {
                                inflate(R.menu.feed_image)
                                setOnMenuItemClickListener {
                                    when (it.itemId) {
                                        R.id.actionView -> {
                                            documentProgressBar.visibility = View.VISIBLE
                                            val layoutParams = documentButton.layoutParams
                                            documentButton.setPadding(
                                                documentButton.paddingLeft,
                                                documentButton.paddingTop,
                                                48.dpToPx,
                                                documentButton.paddingBottom
                                            )
                                            documentButton.layoutParams = layoutParams
                                            contract.onDocumentClick(part)
                                        }

                                        R.id.actionDownload -> {
                                            documentProgressBar.visibility = View.VISIBLE
                                            val layoutParams = documentButton.layoutParams
                                            documentButton.setPadding(
                                                documentButton.paddingLeft,
                                                documentButton.paddingTop,
                                                48.dpToPx,
                                                documentButton.paddingBottom
                                            )
                                            documentButton.layoutParams = layoutParams
                                            // Download is requested only when the part has a
                                            // fileId; the progress state is shown either way.
                                            part.fileId?.let { contract.downloadDocument(it) }
                                        }

                                        R.id.actionShare -> {
                                            documentProgressBar.visibility = View.VISIBLE
                                            val layoutParams = documentButton.layoutParams
                                            documentButton.setPadding(
                                                documentButton.paddingLeft,
                                                documentButton.paddingTop,
                                                48.dpToPx,
                                                documentButton.paddingBottom
                                            )
                                            documentButton.layoutParams = layoutParams
                                            // Share is routed through the contract's long-click
                                            // handler for documents.
                                            contract.onDocumentLongClick(part)
                                        }

                                        else -> return@setOnMenuItemClickListener false
                                    }

                                    return@setOnMenuItemClickListener true
                                }

                                MenuPopupHelper(containerLayout.context, menu as MenuBuilder, documentButton).apply {
                                    setForceShowIcon(true)
                                }.show()
                            }

                            true
                        }

                        // Reads the cached name again; an uncached name gives an empty argument.
                        documentButton.contentDescription = containerLayout.context.getString(
                            R.string.talkback_file_button,
                            part.fileId?.let { contract.getFileName(it) } ?: ""
                        )

                        // A File part without a fileId is never shown as downloading.
                        // Children are re-inflated on each bind, so a download still running is
                        // shown again here with the same progress state as a tap.
                        if (fileId != null && contract.isDocumentDownloading(fileId)) {
                            documentProgressBar.visibility = View.VISIBLE
                            val layoutParams = documentButton.layoutParams
                            documentButton.setPadding(
                                documentButton.paddingLeft,
                                documentButton.paddingTop,
                                48.dpToPx,
                                documentButton.paddingBottom
                            )
                            documentButton.layoutParams = layoutParams
                        }

                        containerLayout.addView(root)
                    }

                } else if (part.type == ContentPartType.Url.value) {
                    ItemFeedUrlBinding.inflate(LayoutInflater.from(containerLayout.context)).apply {
                        root.setPadding(
                            paddingStartInPx + offsetInPx,
                            root.paddingTop,
                            root.paddingRight,
                            root.paddingBottom
                        )

                        // Runs after the indented left padding is set, as for text parts.
                        root.fixPaddings(index, item.parts)

                        // The visible label comes from part.text, while the click below opens
                        // part.path, so the two can differ.
                        root.text = part.text?.trim()

                        root.setOnClickListener {
                            contract.openUrl(part.path!!)
                        }

                        // Announce the link as a button for accessibility services
                        ViewCompat.setAccessibilityDelegate(root, object : AccessibilityDelegateCompat() {
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View,
                                info: AccessibilityNodeInfoCompat
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                info.className = Button::class.java.name
                            }
                        })

                        containerLayout.addView(root)
                    }
                }
            }
        }

        // Each bind of the row at adapter position 0 asks the contract to scroll back to the
        // start.
        if (adapterPosition == 0) {
            contract.forceScrollToStart()
        }

        // Starts with "from <name>" when the contract knows the sender, otherwise with the generic
        // message label. The creator id is never spoken.
        var description = (if (contract.getUserName(item.creatorid) != null) {
            context.getString(R.string.talkback_message_from) + " " + contract.getUserName(item.creatorid)
        } else {
            context.getString(R.string.talkback_message)
        })
        // The date follows after a comma, formatted for speech rather than with the short
        // on-screen format.
        description += ", " + context.getString(R.string.talkback_message_date) + " " + item.created.formatFullTalkback()
        // joinToString's default ", " separates parts. Link parts and unknown types add "", which
        // leaves an empty slot between separators. For example, Title "Hi" then Image gives
        // "<title label>: Hi, <image label>".
        description += " " + item.parts.joinToString(transform = {
            if (it.type == ContentPartType.Text.value) {
                it.value.orEmpty()
            } else if (it.type == ContentPartType.Title.value) {
                "${context.getString(R.string.talkback_title)}: ${it.value.orEmpty()}"
            } else if (it.type == ContentPartType.Image.value) {
                context.getString(R.string.talkback_image)
            } else if (it.type == ContentPartType.Voucher.value) {
                "${context.getString(R.string.talkback_voucher)} ${it.voucherCode}"
            } else if (it.type == ContentPartType.Appointment.value) {
                context.getString(
                    R.string.talkback_appointment,
                    it.startTime?.formatFullTalkback(),
                    it.endTime?.formatFullTalkback()
                )
            } else if (it.type == ContentPartType.File.value) {
                context.getString(
                    R.string.talkback_file,
                    it.fileId?.let { contract.getFileName(it) } ?: ""
                )
            } else {
                ""
            }
        })

        // The full spoken text is logged at debug level on every bind.
        Timber.d("talkback: $description")

        // Set on the row's root so the whole message is read as one description.
        binding.root.contentDescription = description
    }
}
