/*
 * Converts images between a content Uri, a Bitmap and a Base64 string. getBase64 and
 * decodeBase64ToBitmap form a round trip through PNG bytes.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.IOException

import timber.log.Timber

fun getBitmapFromUri(uri: Uri, resolver: ContentResolver): Bitmap? {
    var bitmap: Bitmap? = null

    try {
        val source = ImageDecoder.createSource(resolver, uri)
        bitmap = ImageDecoder.decodeBitmap(source)
    } catch (e: IOException) {
        Timber.e(e)
    }
    return bitmap
}

fun getBase64(bitmap: Bitmap?): String? {
    return if (bitmap != null) {
        val bos = ByteArrayOutputStream()

        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)

        val bb = bos.toByteArray()

        Base64.encodeToString(bb, Base64.DEFAULT)
    } else {
        null
    }
}

fun decodeBase64ToBitmap(base64String: String?): Bitmap? {
    return if (base64String != null) {
        val imageAsBytes = Base64.decode(base64String, Base64.DEFAULT)
        // Returns null when the bytes do not decode as an image.
        BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
    } else {
        null
    }
}
