/*
 * Downloads an image into a cleared cache subdirectory and posts the file to live data, sending
 * failures to the error stream.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import android.content.Context

import androidx.lifecycle.MutableLiveData

import java.io.File
import java.util.UUID

internal suspend fun shareImage(context: Context, viewModel: ChatViewModel, imageId: UUID, liveData: MutableLiveData<File?>) {
    try {
        // Fresh, empty share directory; the image is downloaded into it
        val shareDir = File(context.cacheDir, "tempShare")
        if (!shareDir.exists()) {
            shareDir.mkdir()
        } else {
            shareDir.deleteRecursively()
            shareDir.mkdir()
        }
        viewModel.storageAPI.downloadImageIntoFile(imageId, shareDir)
        // Only the first listed file is posted; an empty or unlistable directory leaves the live
        // data unchanged.
        shareDir.listFiles()?.firstOrNull()?.let { liveData.value = it }
    } catch (e: Throwable) {
        viewModel.errorStream.value = e
    }
}
