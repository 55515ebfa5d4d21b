/*
 * A hook through which build-specific code can change the OkHttp client builder before the client
 * is built.
 */
package de.lorrerel.shared

import okhttp3.OkHttpClient

interface BuildDependentHandler {

    /**
     * Returns the builder the caller should keep using.
     */
    fun addFlipperNetworkInterceptor(builder: OkHttpClient.Builder): OkHttpClient.Builder

}
