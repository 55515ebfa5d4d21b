package de.rendavia

import android.os.Looper
import de.rendavia.mobileservice.component.NetworkConfiguration
import de.rendavia.mobileservice.component.UserAgentConfiguration
import org.robolectric.Shadows.shadowOf

/** The stand-in backend "vag" of stubs/data/wallet-backends.json. */
const val BACKEND = "vag"
const val APPLICATION_KEY = "wallet-app-key-0123456789abcdef"

/** The mobile service configuration of [BACKEND] on the stand-in server's [port]. */
fun stubConfiguration(port: Int, apiKey: String = APPLICATION_KEY) = NetworkConfiguration(
    host = "localhost",
    port = port,
    userAgentConfiguration = UserAgentConfiguration(
        application = "VagTest",
        applicationVersion = "1.0.0",
        referenceApi = "3023.1",
        merchantId = BACKEND,
        hardware = "robolectric",
        platform = "Android",
        platformVersion = "15",
    ),
    deviceIdentifier = "device-1",
    apiKey = apiKey,
)

/** Runs the main looper until [condition] holds; fails after ten seconds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
