/*
 * Outcome of a service call: a decoded result with its status code, or only a status code.
 */
package de.rendavia.mobileservice.core

sealed class MobileServiceResponse<out T> {
    data class ResponseResult<out T: Any>(val result: T, val statusCode: Int) : MobileServiceResponse<T>()
    data class EmptyResponse(val statusCode: Int) : MobileServiceResponse<Nothing>()
}
