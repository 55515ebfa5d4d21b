package de.rendavia.mobileservice.component

/**
 * The client's description sent as User-Agent. [referenceApi] is the mobile service api version,
 * e.g. "3023.1".
 */
data class UserAgentConfiguration(
    val application: String,
    val applicationVersion: String,
    val referenceApi: String,
    val merchantId: String,
    val hardware: String,
    val platform: String,
    val platformVersion: String,
) {
    /**
     * For example "Client/1.0.0 (Android 15, SDK: 35; Google Pixel - 'Pixel') mobileService/3023.1 merchant/vag".
     */
    fun asHeaderValue(): String =
        "$application/$applicationVersion ($platform $platformVersion; $hardware) mobileService/$referenceApi merchant/$merchantId"
}
