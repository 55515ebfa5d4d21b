/*
 * Provides Coil ImageLoader helpers that enqueue requests targeting an image view at original size
 * with fill scaling. The remote variant forwards start, success and error to optional callbacks.
 * On an HTTP 403 it removes the id's stored URL from ImageCache and the URL's memory and disk
 * cache entries, then calls the retry callback, so a retry does not reuse those entries. onError
 * still runs afterwards, so a 403 triggers both callbacks.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import java.util.UUID

fun ImageLoader.loadImage(
    context: Context,
    id: UUID,
    imageView: AppCompatImageView,
    url: String,
    imageCache: ImageCache,
    onStart: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onError: ((Throwable?) -> Unit)? = null,
    on403ErrorRetry: (() -> Unit)? = null,
    @DrawableRes placeHolder: Int? = null
) {
    // Without placeHolder, nothing shows while loading, and failures display
    // R.drawable.placeholder_image.
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(Size.ORIGINAL)
        .target(imageView)
        .scale(Scale.FILL)
        .apply { if (placeHolder != null) placeholder(placeHolder) }
        .error(placeHolder ?: R.drawable.placeholder_image)
        .listener(
            onStart = { onStart?.invoke() },
            onSuccess = { _, _ -> onSuccess?.invoke() },
            onError = { _, result: ErrorResult ->
                if (
                    (result.throwable as? HttpException)?.response?.code == 403
                ) {
                    // Remove cached image url from image cache.
                    imageCache.removeImageUrl(id)
                    // Remove image from cache.
                    memoryCache?.remove(MemoryCache.Key(url))
                    diskCache?.remove(url)
                    // Request image again.
                    on403ErrorRetry?.invoke()
                }
                onError?.invoke(result.throwable)
            },
        )
        .build()

    // enqueue is asynchronous, so this returns before the image loads, and the callbacks fire
    // later.
    enqueue(request)
}

fun ImageLoader.loadLocalImage(
    context: Context,
    imageView: AppCompatImageView,
    @DrawableRes drawableRes: Int,
    @DrawableRes placeHolder: Int? = null
) {
    // Uses the same request shape as loadImage but takes a drawable resource, adds crossfade, and
    // has no listener.
    val request = ImageRequest.Builder(context)
        .data(drawableRes)
        .crossfade(true)
        .size(Size.ORIGINAL)
        .target(imageView)
        .scale(Scale.FILL)
        .apply { if (placeHolder != null) placeholder(placeHolder) }
        .error(placeHolder ?: R.drawable.placeholder_image)
        .build()

    enqueue(request)
}
