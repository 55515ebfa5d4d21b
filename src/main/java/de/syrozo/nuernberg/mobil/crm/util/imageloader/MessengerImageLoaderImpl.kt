/*
 * Implements MessengerImageLoader on a Coil ImageLoader. It delegates to the loadImage and
 * loadLocalImage extension functions and passes them the stored Context. Remote loads also receive
 * the ImageCache.
 */
package de.syrozo.nuernberg.mobil.crm.util.imageloader

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.util.extensions.loadImage
import de.syrozo.nuernberg.mobil.crm.util.extensions.loadLocalImage
import java.util.UUID

class MessengerImageLoaderImpl(
	private val context: Context,
	private val imageCache: ImageCache,
	private val imageLoader: ImageLoader
) : MessengerImageLoader {
	override fun loadImage(
		id: UUID,
		imageView: AppCompatImageView,
		url: String,
		onStart: (() -> Unit)?,
		onSuccess: (() -> Unit)?,
		onError: ((Throwable?) -> Unit)?,
		on403ErrorRetry: (() -> Unit)?,
		placeHolder: Int?
	) = imageLoader.loadImage(
		context,
		id,
		imageView,
		url,
		imageCache,
		onStart,
		onSuccess,
		onError,
		on403ErrorRetry,
		placeHolder
	)

	/**
	 * With no placeholder given, the drawable itself is passed in as the placeholder.
	 */
	override fun loadLocalImage(
		imageView: AppCompatImageView,
		drawableRes: Int,
		placeHolder: Int?
	) = imageLoader.loadLocalImage(context, imageView, drawableRes, placeHolder ?: drawableRes)

	/**
	 * Clears Coil's disk and memory caches. Either one is skipped when it is not configured, and
	 * the ImageCache used by loadImage is not cleared here.
	 */
	override fun clearCache() {
		imageLoader.diskCache?.clear()
		imageLoader.memoryCache?.clear()
	}
}
