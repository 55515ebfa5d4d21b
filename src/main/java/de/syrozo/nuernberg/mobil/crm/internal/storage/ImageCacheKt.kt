/*
 * Converts a mebibyte count to bytes, e.g. 5.MB is 5242880.
 */
@file:JvmName("ImageCacheKt")

package de.syrozo.nuernberg.mobil.crm.internal.storage

val Int.MB: Long
    get() {
        return this * 1024 * 1024L
    }
