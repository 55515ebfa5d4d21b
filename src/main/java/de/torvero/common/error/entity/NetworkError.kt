/*
 * Connectivity failures as IOException singletons, so handlers that catch IOException also catch
 * them.
 */
package de.torvero.common.error.entity

import java.io.IOException

sealed class NetworkError : IOException() {
    data object NoInternet : NetworkError()
    data object ConnectionTimeout : NetworkError()
    data object ServerConnectionError : NetworkError()
}
