package de.rendavia.ticketmanager.core

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

internal class DeviceIdProvider(context: Context) {

    /**
     * PUBLICATION may run this more than once concurrently, but only the first result is kept, so
     * one instance never returns two different fallback ids.
     */
    private val _deviceId by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // get the "android_id"
        @SuppressLint("HardwareIds")
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // if available, use the androidId as deviceId, otherwise use a random fallback
        androidId ?: "FALLBACK_${UUID.randomUUID()}"
    }

    /**
     * An id for the device: the Android id if available, otherwise a random fallback
     * prefixed with "FALLBACK_".
     */
    val deviceId: String
        get() = _deviceId
}
