package de.syrozo.nuernbergmobil.account.view.model

import androidx.lifecycle.viewModelScope
import de.torvero.common.data.State
import de.torvero.common.repository.AuthRepository
import de.syrozo.core.account.data.repository.UserRepository
import de.syrozo.core.common.util.isValidPassword
import de.syrozo.core.common.util.validateEmail
import de.syrozo.nuernbergmobil.core.view.model.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class RegistrationViewModel @Inject constructor(
  private val userRepository: UserRepository,
  private val authRepository: AuthRepository
) : BaseViewModel<RegistrationViewModel.Task>() {

  /**
   * Holds the current state of the registration, used to derive the loading state.
   */
  private val registration = MutableStateFlow<State<Unit>?>(null)

  private val emailData = MutableStateFlow("")
  private val passwordData = MutableStateFlow("")
  private val termsData = MutableStateFlow(false)
  private val marketingData = MutableStateFlow(false)
  private val canNavigateData = MutableStateFlow(false)

  private val loading = MutableStateFlow(false)

  init {
    viewModelScope.launchSingle(Task.LOADING) {
      registration.map { it?.isLoading() == true }
        .collect { loading.value = it }
    }

    /* checks that an email is set, the password is valid and terms are accepted */
    viewModelScope.launchSingle(Task.VALIDATE_NAVIGATION) {
      // Only a non-empty email is needed here; the full email check happens on registration and
      // may still report invalid input.
      combine(
        emailData.map { it.isNotEmpty() },
        passwordData.map { it.isValidPassword() },
        termsData
      ) { emailSet, passwordValid, termsAccepted ->
        emailSet && passwordValid && termsAccepted
      }.collect { canNavigateData.value = it }
    }
  }

  fun canNavigate() = canNavigateData
  fun loading() = loading

  fun email(email: String) {
    emailData.value = email
  }

  fun password(password: String) {
    passwordData.value = password
  }

  fun terms(accepted: Boolean) {
    termsData.value = accepted
  }

  fun marketing(accepted: Boolean) {
    marketingData.value = accepted
  }

  /**
   * takes care about validating and calling the might suspending api for creating a new user.
   */
  fun registration(savePassword: Boolean, cancelJob: () -> Unit): Flow<RegistrationEffect> {
    // Without replay, effects emitted before the caller starts collecting are lost; the 200 ms
    // delay below leaves time for that collection to start.
    val effects = MutableSharedFlow<RegistrationEffect>()
    val registrationJob = viewModelScope.launchSingle(Task.REGISTER) {
      delay(200)

      // Each take(1) reads the current value once and completes, so later edits do not restart a
      // running registration.
      val fullData = combine(
        emailData.take(1),
        passwordData.take(1),
        termsData.take(1),
        ::Triple
      ).filter { (email, password, terms) ->
        val isValidEmail = email.validateEmail()
        val isValidPassword = password.isValidPassword()
        // Reports which of the three checks failed; the filter then drops the input, so register
        // is never called.
        if (!isValidEmail || !isValidPassword || !terms) {
          effects.emit(
            RegistrationEffect.InvalidInput(isValidEmail, isValidPassword, terms)
          )
        }

        isValidEmail && isValidPassword && terms
      }

      // register returns a flow of states, flattened so each state is handled below.
      fullData.combine(marketingData.take(1)) { (email, password, terms), marketing ->
        if (savePassword) setCredentials(email, password)
        userRepository.register(email, password, terms, marketing)
      }.flatMapConcat { it }
        .collect { state ->
          registration.value = state
          effects.emit(RegistrationEffect.StateEffect(state))
          // An idle state ends the registration; the onEach below then cancels the job and calls
          // cancelJob.
          if (state.isIdle()) effects.emit(RegistrationEffect.Done)
        }
    }

    return effects
      /* monitors state changes in order to cancel navigation */
      .onEach { effect ->
        /* state updates without an error keep the registration running */
        if (effect is RegistrationEffect.StateEffect && !effect.state.isError()) return@onEach
        /* we are done, have invalid input or an error. cancel all further jobs and navigation */
        jobs[Task.REGISTER]?.cancel()
        // Done, invalid input and error states cancel here; other states keep the job running.
        registrationJob.cancel()
        cancelJob()
      }
  }

  private fun setCredentials(email: String, password: String) {
    authRepository.setUserCredentials(email, password)
  }

  /**
   * Represents the different jobs we run in our [RegistrationViewModel].
   */
  enum class Task { LOADING, VALIDATE_NAVIGATION, REGISTER }
}
