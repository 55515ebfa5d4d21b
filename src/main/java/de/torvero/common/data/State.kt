package de.torvero.common.data

/**
 * The state of a load: Idle holds the result, Loading and Error may still carry the previous
 * data. A when over Idle, Loading and Error is exhaustive.
 */
sealed class State<out T> {

    abstract val data: T?

    data class Idle<out T>(override val data: T? = null) : State<T>()

    data class Loading<out T>(override val data: T? = null) : State<T>()

    data class Error<out T>(val error: Throwable, override val data: T? = null) : State<T>()

    val isIdle: Boolean
        @JvmName("isIdleState") get() = this is Idle

    val isLoading: Boolean
        @JvmName("isLoadingState") get() = this is Loading

    val isError: Boolean
        @JvmName("isErrorState") get() = this is Error

    fun isIdle(): Boolean = isIdle

    fun isLoading(): Boolean = isLoading

    fun isError(): Boolean = isError

    /** An Idle state without data. */
    fun isNothing(): Boolean = this is Idle && data == null

    /** Maps the data of any state; the kind of state and its error stay. */
    fun <R> mapData(transform: (T?) -> R?): State<R> =
        when (this) {
            is Idle -> Idle(transform(data))
            is Loading -> Loading(transform(data))
            is Error -> Error(error, transform(data))
        }

    /** Like [mapData], but [transform] only runs when the state carries data. */
    fun <R> mapDataIfPresent(transform: (T?) -> R?): State<R> =
        mapData { if (it != null) transform(it) else null }

    companion object {
        fun <T> idle(data: T? = null): State<T> = Idle(data)

        fun <T> loading(data: T? = null): State<T> = Loading(data)

        fun <T> error(error: Throwable): State<T> = Error(error)

        fun <T> error(data: T?, error: Throwable): State<T> = Error(error, data)
    }
}
