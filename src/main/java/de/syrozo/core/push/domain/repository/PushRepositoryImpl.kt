/*
 * Registers the device's Firebase messaging token with the backend through PushApi. init stores
 * the given scope, then on each login-state emission fetches the token, drops failures and empty
 * values, and sends tokens one at a time. sendToken reports success as true or false instead of
 * throwing. putToken sends a given token on the stored scope, or on a new IO scope before init
 * runs.
 */
package de.syrozo.core.push.domain.repository

import com.google.firebase.messaging.FirebaseMessaging
import de.torvero.common.repository.AuthRepository
import de.syrozo.core.push.domain.webservice.PushApi
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single
import timber.log.Timber

class PushRepositoryImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val api: PushApi,
) : PushRepository {

    private var scope: CoroutineScope? = null

    override fun init(viewModelScope: CoroutineScope) {
        scope = viewModelScope
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.loginState()
                .map {
                    try {
                        getToken()
                    } catch (e: CancellationException) {
                        // Rethrown so cancelling the scope stops collection instead of being
                        // logged and mapped to null.
                        throw e
                    } catch (e: Throwable) {
                        Timber.e(e)
                        null
                    }
                }
                .catch { Timber.e(it) }
                .filter { it.isNullOrEmpty() == false }
                .flatMapConcat {
                    // The filter has already removed nulls, so the empty fallback only satisfies
                    // the non-null parameter type.
                    sendToken(it ?: "")
                }
                .collect()


        }
    }

    /**
     * A failed API call becomes a single false emission rather than an exception reaching the
     * collector.
     */
    override fun sendToken(token: String): Flow<Boolean> = flow {
        api.sendToken(token)
        emit(Unit)
    }
        .map { true } // sending was successful
        .catch { emit(false) } // something went wrong

    override fun putToken(token: String) {
        if (scope != null) {
            scope?.launch {
                sendToken(token).single()
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                sendToken(token).single()
            }
        }
    }

    private suspend fun getToken(): String =
        suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful.not()) {
                    // Wrapping the task exception makes a failure surface as a plain Throwable,
                    // which init's catch logs and turns into null.
                    cont.resumeWithException(Throwable(task.exception))
                } else {
                    cont.resume(task.result)
                }
            }
        }
}
