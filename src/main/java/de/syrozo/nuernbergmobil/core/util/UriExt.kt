/*
 * Looks up an image URI's file path in MediaStore, decodes it and rotates it by its EXIF
 * orientation, returning PNG bytes as a stream. It returns null on a null cursor, on any
 * exception, and whenever no rotation is applied, so null does not only mean failure.
 */
package de.syrozo.nuernbergmobil.core.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import timber.log.Timber

fun Uri.getCorrectlyRotatedBitmapInputStream(context: Context): ByteArrayInputStream? {
    try {
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
        val cursor = context.contentResolver.query(this, projection, null, null, null)
        if (cursor != null) {
            val imageLocation: String = try {
                cursor.moveToFirst()
                // If the column is missing, getColumnIndex gives -1, getString throws, and the
                // outer catch returns null.
                cursor.getString(cursor.getColumnIndex(projection[0]))
            } finally {
                cursor.close()
            }
            // A failed decode gives null, which fails the non-null Bitmap check and is caught,
            // returning null.
            var bitmap: Bitmap = BitmapFactory.decodeFile(imageLocation)
            var exif: ExifInterface? = null
            try {
                val file = File(imageLocation)
                exif = ExifInterface(file.absolutePath)
            } catch (e: IOException) {
                Timber.e(e)
            }
            // Missing EXIF data falls back to normal orientation, which leads to null below.
            val orientation = exif?.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            ) ?: ExifInterface.ORIENTATION_NORMAL

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = bitmap.rotateBitmap(180)
                ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = bitmap.rotateBitmap(90)
                ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = bitmap.rotateBitmap(270)
                else -> {
                    return null
                }
            }
            val bytes = ByteArrayOutputStream()
            // The quality value is ignored for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bytes)
            return ByteArrayInputStream(bytes.toByteArray())
        }
    } catch (e: Exception) {
        return null
    }
    return null
}

fun Bitmap.rotateBitmap(degrees: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())
    // A 90-degree turn swaps the size, so a 400x300 bitmap becomes 300x400; filtering smooths the
    // result.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
