/*
 * Makes a Chronometer count up from a given wall-clock start time and shows the elapsed time as
 * zero-padded hours, minutes and seconds.
 */
package de.syrozo.nuernbergmobil.core.util

import android.os.SystemClock
import android.widget.Chronometer

import de.torvero.common.data.util.toMillis

import java.time.LocalDateTime

fun Chronometer.setTime(startTime: LocalDateTime) {
    // Moving the base back by the wall-clock gap since startTime makes elapsed time count from
    // startTime; a start 90 minutes ago gives 01:30:00.
    base =
        SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTime.toMillis())
    setOnChronometerTickListener { chronometer ->
        val time = SystemClock.elapsedRealtime() - chronometer.base

        var h = (time / 3600000).toInt()
        var m = (time - h * 3600000).toInt() / 60000
        var s = (time - h * 3600000 - m * 60000).toInt() / 1000

        chronometer.text = String.format("%02d:%02d:%02d", h, m, s)
    }
}
