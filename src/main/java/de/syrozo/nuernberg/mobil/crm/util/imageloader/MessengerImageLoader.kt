/*
 * Declares the messenger's image loading contract: remote loads keyed by a UUID with optional
 * callbacks, local resource loads, and cache clearing.
 */
package de.syrozo.nuernberg.mobil.crm.util.imageloader

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatImageView
import java.util.UUID

interface MessengerImageLoader {
	fun loadImage(
		id: UUID,
		imageView: AppCompatImageView,
		url: String,
		onStart: (() -> Unit)? = null,
		onSuccess: (() -> Unit)? = null,
		onError: ((Throwable?) -> Unit)? = null,
		on403ErrorRetry: (() -> Unit)? = null,
		placeHolder: Int? = null
	)

	/**
	 * Per its annotations, drawableRes may be either a raw or a drawable resource.
	 */
	fun loadLocalImage(
		imageView: AppCompatImageView,
		@RawRes @DrawableRes drawableRes: Int,
		placeHolder: Int? = null
	)

	fun clearCache()
}
