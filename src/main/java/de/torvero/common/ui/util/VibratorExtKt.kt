/*
 * Vibration presets; the -1 amplitude in intensive is VibrationEffect.DEFAULT_AMPLITUDE.
 */
package de.torvero.common.ui.util

import android.os.VibrationEffect
import android.os.Vibrator

fun Vibrator.intensive() {
    val vibrationEffect = VibrationEffect.createOneShot(50, -1)
    vibrate(vibrationEffect)
}

fun Vibrator.confirm() {
    val vibrationEffect = VibrationEffect.createOneShot(25, 168)
    vibrate(vibrationEffect)
}

fun Vibrator.tick() {
    // Three 50 ms segments at amplitudes 120, 0 and 169 give two pulses split by a pause; repeat
    // index -1 plays the pattern once.
    val vibrationEffect = VibrationEffect.createWaveform(
        longArrayOf(50, 50, 50),
        intArrayOf(120, 0, 169),
        -1
    )
    vibrate(vibrationEffect)
}
