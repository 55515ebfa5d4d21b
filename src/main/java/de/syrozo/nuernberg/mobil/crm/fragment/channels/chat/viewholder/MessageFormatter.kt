package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.viewholder

import android.content.Context
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartRequest
import de.syrozo.nuernberg.mobil.crm.model.backend.ContentPartType
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatFullTalkback

/**
 * Spoken text of one message part for TalkBack, as the newsfeed builds it: text as is, a title
 * with its label, and a label (with code, times or file name) for the other part types.
 */
object MessageFormatter {
    fun preparePartForAccessibility(part: ContentPartRequest, context: Context): String =
        when (part.type) {
            ContentPartType.Text.value -> part.value.toString()
            ContentPartType.Title.value -> "${context.getString(R.string.talkback_title)}: ${part.value}"
            ContentPartType.Image.value -> context.getString(R.string.talkback_image)
            ContentPartType.Voucher.value -> "${context.getString(R.string.talkback_voucher)} ${part.voucherCode}"
            ContentPartType.Appointment.value -> context.getString(
                R.string.talkback_appointment,
                part.startTime?.formatFullTalkback(),
                part.endTime?.formatFullTalkback()
            )
            ContentPartType.File.value -> context.getString(R.string.talkback_file, part.value.orEmpty())
            else -> ""
        }
}
