package de.lorrerel.shared.utils.extensions

import java.io.IOException

/**
 * True for failures of the connection itself (no network, unknown host, timeout), which OkHttp and
 * Retrofit report as IOException. HTTP error responses and null are not network exceptions.
 */
fun Throwable?.isNetworkException(): Boolean = this is IOException
