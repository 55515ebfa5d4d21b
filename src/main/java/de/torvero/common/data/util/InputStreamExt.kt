/*
 * Reads the whole stream as UTF-8 text through Okio, then closes it.
 */
package de.torvero.common.data.util

import java.io.InputStream

import okio.buffer
import okio.source

fun InputStream.readFile(): String {
    val bufferedSource = source().buffer()
    return bufferedSource.use { it.readUtf8() }
}
