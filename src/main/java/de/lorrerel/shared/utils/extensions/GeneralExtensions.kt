/*
 * Runs the first lambda only when the API level is strictly above osVersion; an equal or lower
 * level runs the second.
 */
package de.lorrerel.shared.utils.extensions

import android.os.Build

fun <T> runWhenNeverThanOsVersion(
    osVersion: Int,
    runWhenNewerVersion: () -> T,
    runWhenSameOrOlderVersion: () -> T
): T {
    return if (Build.VERSION.SDK_INT > osVersion) {
        runWhenNewerVersion()
    } else {
        runWhenSameOrOlderVersion()
    }
}
