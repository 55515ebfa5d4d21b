package de.rendavia.mobileservice.core.signature

import java.io.IOException
import okhttp3.Response

/**
 * Thrown when a response's X-Api-Signature does not match its content.
 */
class ServerSignatureException(
    val response: Response,
    message: String,
) : IOException(message)
