/*
 * Host inputs passed through startUp into the Retrofit module.
 */
package de.syrozo.nuernberg.mobil.crm

import okhttp3.Interceptor

interface MessengerModuleInterface {
    val tokenRefreshInterceptor: Interceptor
    val userId: String
}
