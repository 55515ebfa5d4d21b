/*
 * Backs an image-info screen for the Germany ticket. Three private state flows hold the stored
 * user image, the login status and the under-age result, and one collector launched in init fills
 * each of them. They are merged into a single ImageInfoUiState. The image toggle edits only the
 * local copy, and save() writes that copy out.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketUserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveGermanyTicketUserImage
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ImageInfoViewModel @Inject constructor(
    private val getGermanyTicketUserImage: GetGermanyTicketUserImage,
    private val saveGermanyTicketUserImage: SaveGermanyTicketUserImage,
    private val isLoggedIn: IsLoggedIn,
    private val isUnderAgeValidation: IsUnderAgeValidation,
) : ViewModel() {

    private val initialUiState = ImageInfoUiState(
        isWithImage = null,
        isUnderAge = null,
        isLoggedIn = null,
    )

    /**
     * Starts from a default UserImage, so once state is collected, isWithImage takes that default
     * rather than null before the stored image arrives.
     */
    private val _userImage = MutableStateFlow(UserImage())
    private val _isLoggedIn = MutableStateFlow<Boolean?>(null)
    private val _isUnderAge = MutableStateFlow<Boolean?>(null)

    /**
     * Each combine copies one source onto the running state. Because every source is a StateFlow
     * with a value, an output appears as soon as collection starts. Until then, subscribers see
     * initialUiState, where null means not yet known.
     */
    val state: StateFlow<ImageInfoUiState> = MutableStateFlow(initialUiState)
        .combine(_userImage) { uiState, userImage ->
            uiState.copy(isWithImage = userImage.isWithImage)
        }.combine(_isLoggedIn) { uiState, isLoggedIn ->
            uiState.copy(isLoggedIn = isLoggedIn)
        }.combine(_isUnderAge) { uiState, isUnderAge ->
            uiState.copy(isUnderAge = isUnderAge)
        }.stateIn(viewModelScope, whileUiSubscribed, initialUiState)

    init {
        viewModelScope.launch {
            getGermanyTicketUserImage().collect {
                _userImage.emit(it)
            }
        }
        viewModelScope.launch {
            isLoggedIn().collectLatest {
                _isLoggedIn.emit(it)
            }
        }
        // The under-age value stays null until a check succeeds.
        viewModelScope.launch {
            isUnderAgeValidation(UserValidation.germanyTicket).collect { result ->
                // failed validations leave the under-age flag unchanged
                result
                    .onSuccess { _isUnderAge.emit(it) }
            }
        }
    }

    /**
     * Only the flag changes in the copy; other UserImage fields are kept. A later emission from
     * the getter collector replaces this local edit.
     */
    fun enableImageUsage(enableImageUse: Boolean) {
        viewModelScope.launch {
            _userImage.emit(
                _userImage.value.copy(isWithImage = enableImageUse)
            )
        }
    }

    fun save() {
        viewModelScope.launch {
            // Saves whatever _userImage holds when the coroutine runs; any return value is unused.
            saveGermanyTicketUserImage(_userImage.value)
        }
    }

    /**
     * New collectors receive the current image first.
     */
    fun userImage(): SharedFlow<UserImage> = _userImage.asSharedFlow()
}
