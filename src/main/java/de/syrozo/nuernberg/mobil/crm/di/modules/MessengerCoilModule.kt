/*
 * Builds a Koin module around a caller-supplied Context that defines one shared Coil ImageLoader
 * with memory and disk caches. It also defines a MessengerImageLoader singleton that receives that
 * loader together with an ImageCache resolved from the container.
 */
package de.syrozo.nuernberg.mobil.crm.di.modules

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoaderImpl
import org.koin.dsl.module

fun messengerCoilModule(context: Context) = module {

    single<ImageLoader> {
        ImageLoader.Builder(context)
            .logger(DebugLogger())
            .memoryCache {
                // Caps the in-memory image cache at a quarter of the app's available memory.
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                // Stores cached images in an "image_cache" subfolder of the app cache directory,
                // limited to 2% of that volume's space.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .build()
    }

    single<MessengerImageLoader> {
        // The ImageCache comes from messengerKoinCacheModule, so both modules must be loaded into
        // the same container.
        MessengerImageLoaderImpl(
            context = context,
            imageCache = get(),
            imageLoader = get(),
        )
    }
}
