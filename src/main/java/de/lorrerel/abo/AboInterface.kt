/*
 * Declares what the host app must supply to AboModule.startUp, which passes it on to the
 * networking, repository and view-model modules.
 */
package de.lorrerel.abo

import kotlinx.coroutines.flow.Flow
import okhttp3.Interceptor

public interface AboInterface {
    public val userId: String

    public fun navigateToMessengerServiceChannel()

    public suspend fun userPersonalDataIsComplete(): Flow<Boolean>

    public suspend fun userPersonalDataUpdatedAndBirthDateAvailable(): Flow<String?>

    public val tokenRefreshInterceptor: Interceptor
}
