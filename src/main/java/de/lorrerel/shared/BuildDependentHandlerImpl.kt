package de.lorrerel.shared

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Provides build dependent methods. This implementation leaves the client builder unchanged.
 */
class BuildDependentHandlerImpl(@SuppressWarnings("unused") private val context: Context) :
    BuildDependentHandler {

    /**
     * Returns the same builder unchanged, so no interceptor is ever added here.
     */
    override fun addFlipperNetworkInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder
    }

}
