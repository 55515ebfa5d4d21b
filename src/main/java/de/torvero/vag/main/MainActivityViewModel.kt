package de.torvero.vag.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.syrozo.core.push.domain.repository.PushRepository
import de.syrozo.core.ticketing.ticket.domain.use_case.UpdateTickets
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingRepository
import de.syrozo.nuernbergmobil.core.messenger.MessengerRepository

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val pushRepository: PushRepository,
    private val messengerRepository: MessengerRepository,
    private val updateTickets: UpdateTickets,
    tutorialSettingRepository: TutorialSettingRepository
) : ViewModel() {

    private var isStarted = false

    /**
     * Runs once per ViewModel instance, which outlives configuration changes.
     */
    init {
        tutorialSettingRepository.applyPendingFlags()
    }

    fun start() {
        viewModelScope.launch {
            // The flag is set as soon as a run begins, so later calls return early even while
            // that run is still in progress.
            if (isStarted) return@launch
            isStarted = true
            pushRepository.init(viewModelScope)
            messengerRepository.init(viewModelScope)
            // The ticket refresh starts one second after both repositories are initialised.
            delay(1000)
            // A failed ticket refresh does not stop the start-up
            try {
                updateTickets.invoke(true)
            } catch (e: Exception) {
            }
        }
    }
}
