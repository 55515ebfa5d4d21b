/*
 * Models a request's state as loading, a successful response of type T, or a caught throwable.
 */
package de.lorrerel.shared.network.network

sealed class NetworkResult<T> {

    data class Loading<T>(val loading: Boolean) : NetworkResult<T>()

    data class Success<T>(
        val response: T
    ) : NetworkResult<T>()

    data class Error<T>(
        val throwable: Throwable
    ) : NetworkResult<T>()

}
