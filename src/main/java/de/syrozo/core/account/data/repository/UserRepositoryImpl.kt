/*
 * Wraps the account web calls in cold flows of request states, and caches the user information and
 * the country list in state flows. Each call flow emits a loading start state, then an idle state
 * built from the call's result, and turns a thrown exception into an error state or a failed
 * Result. User information is cached together with the time it was produced, and the data strategy
 * decides when the cache is refreshed. An init collector clears that cache once the login state
 * stops being REGISTERED. The email channel is read by resendVerificationEmail, and register,
 * persistEmailAddress and setResendVerificationEmail write to it.
 */
package de.syrozo.core.account.data.repository

import de.torvero.common.auth.domain.entity.isAnonymous
import de.torvero.common.data.State
import de.torvero.common.di.UserDataPref
import de.torvero.common.repository.AuthRepository
import de.torvero.common.repository.LoginState
import de.torvero.common.vehicle.data.entity.DataStrategy
import de.syrozo.core.account.data.entity.Agreement
import de.syrozo.core.account.data.entity.Country
import de.syrozo.core.account.data.entity.ForgotPassword
import de.syrozo.core.account.data.entity.UserInformation
import de.syrozo.core.account.data.webservice.RegisterApi
import de.syrozo.core.account.data.webservice.UserApi
import de.syrozo.core.auth.domain.entity.ChangeUserEmail
import de.syrozo.core.auth.domain.entity.ChangeUserPassword
import de.syrozo.core.prefs.PreferenceHelper
import java.time.Duration
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
    private val registerApi: RegisterApi,
    private val authRepository: AuthRepository,
    @UserDataPref private val prefsHelper: PreferenceHelper
) : UserRepository {

  /**
   * Starts from the stored email, or empty if none is stored; resendVerificationEmail sends
   * whatever value it holds when that flow is collected.
   */
  private val emailChannel = MutableStateFlow(prefsHelper.userEmail ?: "")

  /**
   * Null means nothing has been fetched, or a cancelled fetch was reset; getCountryList fetches
   * again when the value is null or an error.
   */
  internal val countryListChannel = MutableStateFlow<State<List<Country>>?>(
      null
  )

  // Pair<Cached Data, retrieved time>
  internal val userInformationChannel = MutableStateFlow<Pair<State<UserInformation>, LocalDateTime>?>(
      null
  )

  init {
    // Runs for the repository's whole lifetime; isNotLoading lets every state through, so each
    // non-REGISTERED state clears the cache and the next CACHE read fetches again.
    CoroutineScope(Dispatchers.Default).launch {
      authRepository.loginState()
          .filter { it.isNotLoading() }
          .collect {
            if (it.isAnonymous()) {
              userInformationChannel.value = null
            }
          }
    }
  }

  /**
   * Emits loading, then either idle Unit or an error; onEach saves the username for every state,
   * including the loading start.
   */
  override fun register(
      username: String,
      password: String,
      terms: Boolean,
      marketing: Boolean
  ): Flow<State<Unit>> = flow {
    registerApi.register(username, password, terms, marketing)
    emit(Unit)
  }
      .mapToState()
      .catch {
        when (it) {
          is AppError -> emitError(it)
          else -> emit(unknownError())
        }
      }
      .onStart {
        // The onStart sits after catch, so the loading state is emitted before the request runs
        // and is not itself caught.
        emit(noError())
      }
      .onEach { state ->
        prefsHelper.userEmail = username
        emailChannel.value = username

        // Only a successful request produces an idle state, so the anonymous login happens at most
        // once per collection.
        if (state.isIdle()) {
          authRepository.loginAsAnonymousUser()
        }
      }

  /**
   * The collector sees its own loading state, then the re-read's loading, then idle or error;
   * every re-read pair also replaces the cached user information.
   */
  override fun setUserInformation(userInformation: UserInformation): Flow<State<Unit>> =
      flow {
        userApi.setUserInformation(userInformation)
        emit(Unit)
      }
          .flatMapConcat {

            // Re-reads the information after saving into userInformationChannel, which the screens read.
            fetchUserInformation().onEach { userInformationChannel.value = it }.mapToState()
          }
          .catch {
            when (it) {
              is AppError -> emitError(it)
              else -> emit(unknownError())
            }
          }
          .onStart {
            emit(noError())
          }

  /**
   * The channel is a StateFlow, so a collector first gets the current cached value, which may be
   * stale, before any refresh started here replaces it.
   */
  override fun getUserInformation(dataStrategy: DataStrategy)
      : Flow<State<UserInformation>> {
    updateUserInformation(dataStrategy)

    return userInformationChannel.filterNotNull()
        .map { it.first }
  }

  /**
   * Fetches fresh information without writing it to the cache.
   */
  override fun getLatestUserInformation(): Flow<State<UserInformation>> =
      fetchUserInformation().map { it.first }

  /**
   * Loading states are skipped, so each remaining state maps to whether it carries data.
   */
  override val isUserPresent: Flow<Boolean>
    get() = getUserInformation().filter { !it.isLoading }.map { it.data != null }

  private fun updateUserInformation(dataStrategy: DataStrategy) {

    // CACHE fetches when nothing is cached or the cached state is an error or an idle state
    // without data. Otherwise it fetches only if the cached pair is at least cacheDuration seconds
    // old.
    when (dataStrategy) {
      DataStrategy.IGNORE -> return
      DataStrategy.CACHE ->
        // If there is no cached data then fetching remote data is required
        // but if the last fetched data is older than the cacheDuration, the data will be refetched
        // and the cache will be updated.
        if (userInformationChannel.value == null
            || userInformationChannel.value
                ?.let {
                  (it.first.isIdle() && it.first.data == null)
                      || it.first.isError()
                } == true
        ) {
          // firstOrNull stops collecting once a pair has data or an error, after the leading
          // loading pair and that final pair have both been written.
          CoroutineScope(Dispatchers.Default).launch {
            // here the collecting is blocking because of firstOrNull()
            fetchUserInformation()
                .onEach { userInformationChannel.value = it }
                .firstOrNull { it.first.data != null || it.first.isError() }
          }
        } else {
          // The age counts from when the cached pair was made, including pairs that only hold a
          // loading or error state.
          val lastRequestedTime = userInformationChannel.value?.second ?: return

          val between = Duration.between(lastRequestedTime, LocalDateTime.now())

          // A pair made 119 seconds ago is kept, while one made 120 seconds ago triggers a fetch
          // in the background.
          if (between.seconds >= cacheDuration) {
            CoroutineScope(Dispatchers.Default).launch {
              // here the collecting is blocking because of firstOrNull()
              fetchUserInformation()
                  .onEach { userInformationChannel.value = it }
                  .firstOrNull { it.first.data != null || it.first.isError() }
            }
          }
        }

      DataStrategy.LATEST ->
        // When LATEST is specified both cached data and remote data will be retrieved.
        CoroutineScope(Dispatchers.Default).launch {
          // Writes every pair, the loading start included, so collectors see loading before the
          // new data.
          fetchUserInformation()
              .collect { userInformationChannel.value = it }
        }
    }
  }

  /**
   * Makes one request with the user id (empty if there is none) and stamps each resulting state
   * with the current time.
   */
  private fun fetchUserInformation():
      Flow<Pair<State<UserInformation>, LocalDateTime>> =
      flow {
        var userInformationResponse = userApi.getUserInformation(authRepository.userId().orEmpty())

        // Ends with an error when the first entry does not pass hasValidData or the data list is
        // empty.
        while (true) {

          // Only the first entry is checked, and it must pass hasValidData for the current login
          // status.
          val information = userInformationResponse.data.firstOrNull()
              ?.takeIf { it.hasValidData(authRepository.isLoggedIn()) }

          if (information != null) {
            emit(information)
            return@flow
          }
          // The catch below turns this exception into an error pair, the same as a failed request.
          throw UnknownAppError()
        }
      }.map { State.idle(it) to LocalDateTime.now() }
          .catch {
            when (it) {
              is AppError -> emitError(it)
              else -> emit(unknownError())
            }
          }
          .onStart {
            emit(noError())
          }

  override fun getCountryList(): Flow<State<List<Country>>> {
    // This block runs once per new collector before it subscribes. It collects the whole fetch, so
    // collectors that are already subscribed see the loading state, while the new one starts from
    // the final value.
    return countryListChannel.onStart {
      if (countryListChannel.value == null
          || countryListChannel.value?.isError() == true
      ) {
        // A fetch whose collector is cancelled midway must not leave its loading start state as the cache, which
        // no later collector would fetch again nor ever see end.
        fetchCountries().onCompletion { if (it != null && countryListChannel.value?.isLoading() == true) countryListChannel.value = null }
            .collect { countryListChannel.value = it }
      }
    }.filterNotNull()
  }

  /**
   * Follows the same start, success and error pattern as the other calls, with the country list as
   * the idle data.
   */
  private suspend fun fetchCountries(): Flow<State<List<Country>>> = flow {
    emit(userApi.getCountryList())
  }.mapToState()
      .catch {
        when (it) {
          is AppError -> emitError(it)
          else -> emit(unknownError())
        }
      }.onStart {
        emit(noError())
      }

  /**
   * Follows the same pattern as register but has no side effects; the two methods after it work
   * the same way.
   */
  override fun forgotPassword(forgotPassword: ForgotPassword) = flow {
    userApi.resetPassword(forgotPassword)
    emit(Unit)
  }.mapToState().catch {
    when (it) {
      is AppError -> emitError(it)
      else -> emit(unknownError())
    }
  }.onStart {
    emit(noError())
  }


  override fun changeUserEmail(changeUserEmail: ChangeUserEmail) = flow {
    userApi.changeUserEmail(changeUserEmail)
    emit(Unit)
  }.mapToState().catch {
    when (it) {
      is AppError -> emitError(it)
      else -> emit(unknownError())
    }
  }.onStart {
    emit(noError())
  }

  override fun changeUserPassword(changeUserPassword: ChangeUserPassword) = flow {
    userApi.changeUserPassword(changeUserPassword)
    emit(Unit)
  }.mapToState().catch {
    when (it) {
      is AppError -> emitError(it)
      else -> emit(unknownError())
    }
  }.onStart {
    emit(noError())
  }

  /**
   * Uses Result rather than State, so no loading state comes before the outcome.
   */
  override fun resendVerificationEmail() = flow {
    userApi.resendVerificationEmail(UserApi.ResendEmail(emailChannel.value))
    emit(Unit)
  }.map { Result.success(it) }.catch {
    when (it) {
      is AppError -> emitError(it)
      else -> emit(Result.unknownError())
    }
  }

  /**
   * Changes only the in-memory address, not the stored preference.
   */
  override suspend fun setResendVerificationEmail(email: String) {
    emailChannel.value = email
  }

  override fun getAgreements() = flow {
    // A missing token also takes this path, because the null-safe call gives null, which is not
    // false; no request is made then.
    if (authRepository.currentToken()?.isAnonymous() != false) {
      emit(Result.success(null))
      return@flow
    }

    userApi.getAgreements(authRepository.userId().orEmpty())
        .let { emit(Result.success(it.data)) }
  }.catch {
    when (it) {
      is AppError -> emitError(it)
      else -> emit(Result.unknownError())
    }
  }

  override fun setAgreement(agreement: Agreement) =
      flow {
        // Emits one Result, a success or a failure, and no loading state.
        userApi.setAgreement(agreement)
        emit(Result.success(Unit))
      }.catch {
        when (it) {
          is AppError -> emitError(it)
          else -> emit(Result.unknownError())
        }
      }

  /**
   * Being a StateFlow, it replays the current address to each new collector.
   */
  override fun getEmailChannel(): Flow<String> = emailChannel

  override suspend fun persistEmailAddress(emailAddress: String) {
    // Trims the address before storing it in both places, so " name " becomes "name" in the
    // channel and in preferences.
    emailChannel.value = emailAddress.trim()
    prefsHelper.userEmail = emailAddress.trim()
  }

  override suspend fun deleteAccount(): Flow<Result<Unit>> {
    // Calling this method only builds the flow; the delete request runs when the flow is
    // collected.
    return flow {
      userApi.deleteAccount()
      emit(Unit)
    }
        .map { Result.success(it) }
        .catch {
          when (it) {
            is AppError -> emitError(it)
            else -> emit(Result.unknownError())
          }
        }
  }

  /**
   * Information always passes when the user is not logged in; when logged in it needs a non-blank
   * email, so an email of " " fails.
   */
  private fun UserInformation.hasValidData(loggedIn: Boolean): Boolean =
      !loggedIn || !email.isNullOrBlank()

  companion object {
    // Compared against whole seconds from Duration.
    private const val cacheDuration = 120 // In seconds
  }
}

/** Errors the app raises itself (mapped server errors, network errors); they reach the screens as they are. */
private typealias AppError = Exception

/** The login state has no loading phase of its own, so every state is settled. */
private fun LoginState.isNotLoading(): Boolean = true

/**
 * Every state other than REGISTERED counts as anonymous, including any logged-out state.
 */
private fun LoginState.isAnonymous(): Boolean = this != LoginState.REGISTERED

/**
 * Wraps each value in an idle state; errors are handled by the catch blocks of the callers.
 */
private fun <T> Flow<T>.mapToState(): Flow<State<T>> = map { State.idle(it) }

/** A re-read of the user information only tells whether the save went through. */
@JvmName("mapUserInformationToState")
private fun Flow<Pair<State<UserInformation>, LocalDateTime>>.mapToState(): Flow<State<Unit>> = map {
  // An idle state becomes idle Unit whether or not it holds data.
  when (val state = it.first) {
    is State.Idle -> State.idle(Unit)
    is State.Error -> State.error(state.error)
    is State.Loading -> State.loading()
  }
}

/**
 * Used when no more specific error is available, either from the else branches or from invalid
 * user information.
 */
private class UnknownAppError : RuntimeException("unknown error")

/**
 * These emitError overloads differ only in the generic collector type, so the JvmName annotations
 * keep their erased JVM signatures from clashing.
 */
private suspend fun <T> FlowCollector<State<T>>.emitError(error: Throwable) = emit(State.error(error))

@JvmName("emitErrorWithTime")
private suspend fun <T> FlowCollector<Pair<State<T>, LocalDateTime>>.emitError(error: Throwable) =
    emit(State.error<T>(error) to LocalDateTime.now())

@JvmName("emitResultError")
private suspend fun <T> FlowCollector<Result<T>>.emitError(error: Throwable) = emit(Result.failure(error))

/**
 * The receiver is used only to choose the overload and fix the type; it emits nothing.
 */
private fun <T> FlowCollector<State<T>>.unknownError(): State<T> = State.error(UnknownAppError())

@JvmName("unknownErrorWithTime")
private fun <T> FlowCollector<Pair<State<T>, LocalDateTime>>.unknownError(): Pair<State<T>, LocalDateTime> =
    State.error<T>(UnknownAppError()) to LocalDateTime.now()

/**
 * Gives a failed Result carrying an UnknownAppError.
 */
private fun <T> Result.Companion.unknownError(): Result<T> = Result.failure(UnknownAppError())

/** The start state of a request: loading, with no error yet. */
private fun <T> FlowCollector<State<T>>.noError(): State<T> = State.loading()

/**
 * Stamps the loading start state with the current time, so the cache age logic can compare it.
 */
@JvmName("noErrorWithTime")
private fun <T> FlowCollector<Pair<State<T>, LocalDateTime>>.noError(): Pair<State<T>, LocalDateTime> =
    State.loading<T>() to LocalDateTime.now()
