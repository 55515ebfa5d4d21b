package de.rendavia.networktime.ntp

/**
 * Thrown when an NTP sync fails; holds the failure of each server request.
 */
class NtpSyncException(val exceptions: List<Pair<String, Throwable>>) : Throwable() {
    /**
     * The message is rebuilt on each access, one line per server in list order. An empty list
     * gives only the header.
     */
    override val message: String
        get() = buildString {
            appendLine("NTP sync failed!")
            exceptions.forEach { (ntpServerUrl, throwable) ->
                appendLine("Request to $ntpServerUrl: $throwable")
            }
        }
}
