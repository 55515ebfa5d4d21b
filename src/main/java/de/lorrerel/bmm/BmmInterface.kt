package de.lorrerel.bmm

import okhttp3.Interceptor

/**
 * Supplied by the host app to startUp; passed into the Retrofit and repository modules.
 */
interface BmmInterface {
    /**
     *  the id of the currently authenticated user
     */
    val userId: String

    /**
     * the interceptor to refresh our token
     */
    val tokenRefreshInterceptor: Interceptor

}
