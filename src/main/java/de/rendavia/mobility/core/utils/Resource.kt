package de.rendavia.mobility.core.utils

/**
 * A value being loaded: the data so far and, for [Status.ERROR], the failure.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val throwable: Throwable?,
) {
    enum class Status { SUCCESS, LOADING, ERROR }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        fun <T> error(throwable: Throwable, data: T?): Resource<T> = Resource(Status.ERROR, data, throwable)
    }
}
