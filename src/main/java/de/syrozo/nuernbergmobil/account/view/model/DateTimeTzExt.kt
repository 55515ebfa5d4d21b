/*
 * Converts a timezone-aware klock timestamp to a java.time LocalDateTime through its UTC epoch
 * milliseconds.
 */
package de.syrozo.nuernbergmobil.account.view.model

import com.soywiz.klock.DateTimeTz
import de.torvero.common.data.util.toLocalDateTime
import java.time.LocalDateTime

fun DateTimeTz.toLocalDateTime(): LocalDateTime =
    utc.unixMillisLong.toLocalDateTime()
