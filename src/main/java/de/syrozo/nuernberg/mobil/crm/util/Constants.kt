/*
 * Holds shared string constants: date format patterns, paired request and data keys, and a channel
 * name.
 */
package de.syrozo.nuernberg.mobil.crm.util

object Constants {
    /**
     * Short day.month.year with 24-hour time; the TALKBACK variant spells out the weekday and
     * month names in 12-hour form for screen readers.
     */
    val DATE_PATTERN = "dd.MM.yy, HH:mm"
    val DATE_PATTERN_TALKBACK = "EEEE, MMMM d, yyyy, h:mm a"
    val DATE_PATTERN_WITHOUT_TIME = "dd.MM.yy"
    /**
     * Each request or type key is paired with the matching DATA key that follows it.
     */
    val IMAGE_UPLOAD_REQUEST_KEY = "IMAGE_UPLOAD"
    val IMAGE_UPLOAD_DATA_KEY = "IMAGE_UPLOAD_DATA"
    val JOIN_DEFECT_REPORT_CHANNEL_REQUEST_KEY = "JOIN_DEFECT_REPORT_CHANNEL_REQUEST_KEY"
    val JOIN_DEFECT_REPORT_CHANNEL_DATA_KEY = "JOIN_DEFECT_REPORT_CHANNEL_DATA_KEY"
    val IMAGE_UPLOAD_SOURCE_TYPE_KEY = "IMAGE_UPLOAD_SOURCE_TYPE_KEY"
    val IMAGE_UPLOAD_SOURCE_TYPE_DATA_KEY = "IMAGE_UPLOAD_SOURCE_TYPE_DATA_KEY"
    val DEFECT_REPORT_LEAVE_CHANNEL_TYPE_KEY = "DEFECT_REPORT_LEAVE_CHANNEL_TYPE_KEY"
    val DEFECT_REPORT_LEAVE_CHANNEL_TYPE_DATA_KEY = "DEFECT_REPORT_LEAVE_CHANNEL_TYPE_DATA_KEY"

    val NEWS_CHANNEL_NAME = "news"
}
