/*
 * Holds the state of a screen where the user picks a photo for the ticket, agrees to its use and
 * saves it. Private flows for loading, the picked bitmap, the agreement flag, login status and
 * under-age status are folded one by one into a single ImageUploadUiState, which is exposed as
 * state. The base64 string is kept apart from the UI state and is only read by save(). At start,
 * three collectors fill these flows from the stored image, the login status and the under-age
 * check. The setters and setImage change them later, and failures of the under-age check go to the
 * error flow.
 */
package de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torvero.common.ui.util.whileUiSubscribed
import de.syrozo.core.ticketing.germany_ticket.domain.model.UserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.GetGermanyTicketUserImage
import de.syrozo.core.ticketing.germany_ticket.domain.use_case.SaveGermanyTicketUserImage
import de.syrozo.core.validation.domain.entity.UserValidation
import de.syrozo.core.validation.domain.use_case.IsLoggedIn
import de.syrozo.core.validation.domain.use_case.IsUnderAgeValidation
import de.syrozo.nuernbergmobil.core.util.decodeBase64ToBitmap
import de.syrozo.nuernbergmobil.core.util.getBase64
import de.syrozo.nuernbergmobil.core.util.getBitmapFromUri

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ImageUploadViewModel @Inject constructor(
    private val getGermanyTicketUserImage: GetGermanyTicketUserImage,
    private val saveGermanyTicketUserImage: SaveGermanyTicketUserImage,
    private val isLoggedIn: IsLoggedIn,
    private val isUnderAgeValidation: IsUnderAgeValidation,
) : ViewModel() {
    // UI State
    private val initialUiState = ImageUploadUiState(false, null, false, null, null)
    /**
     * Every flow starts at false or null, matching initialUiState, so the combined state agrees
     * with its initial value before any source emits.
     */
    private val _loading = MutableStateFlow(false)
    private val _bitmap = MutableStateFlow<Bitmap?>(null)
    /**
     * This string is not part of the UI state; it is the encoded form that save() sends, and init
     * and setImage keep it in step with _bitmap.
     */
    private val _base64Image = MutableStateFlow<String?>(null)
    private val _isAgreeImageUse = MutableStateFlow(false)
    /**
     * Null means not yet known; it stays null until isLoggedIn first emits.
     */
    private val _isLoggedIn = MutableStateFlow<Boolean?>(null)
    private val _isUnderAge = MutableStateFlow<Boolean?>(null)

    /**
     * Created with no replay, so an error emitted while nobody collects is lost; subscribe early.
     */
    private val _error: MutableSharedFlow<Throwable> = MutableSharedFlow()

    /**
     * Each combine step copies one field into the previous result, so a change in any one flow
     * yields a new state carrying the latest value of all the others.
     */
    val state: StateFlow<ImageUploadUiState> =
        combine(
            MutableStateFlow(initialUiState),
            _loading,
        ) { uiState, loading ->
            uiState.copy(
                isLoading = loading,
            )
        }.combine(_bitmap) { uiState, bitmap ->
            uiState.copy(
                bitmap = bitmap,
            )
        }.combine(_isAgreeImageUse) { uiState, isAgreeImageUse ->
            uiState.copy(
                isAgreeImageUse = isAgreeImageUse,
            )
        }.combine(_isLoggedIn) { uiState, isLoggedIn ->
            uiState.copy(
                isLoggedIn = isLoggedIn,
            )
        }.combine(_isUnderAge) { uiState, isUnderAge ->
            uiState.copy(
                isUnderAge = isUnderAge,
            )
        }.stateIn(
            viewModelScope,
            whileUiSubscribed,
            initialUiState,
        )

    init {
        viewModelScope.launch {
            // Every emission of the stored image overwrites the picture, its base64 form and the
            // agreement flag, including any image already picked through setImage.
            getGermanyTicketUserImage().collect {
                _base64Image.emit(it.image)
                _bitmap.emit(decodeBase64ToBitmap(it.image))
                _isAgreeImageUse.emit(it.isAgreeImageUse)
            }
        }
        viewModelScope.launch {
            // collectLatest is used here, so only the most recent login status is emitted if
            // values arrive faster than they are handled.
            isLoggedIn().collectLatest {
                _isLoggedIn.emit(it)
            }
        }
        viewModelScope.launch {
            // Each result wraps a Boolean. On success it updates _isUnderAge; on failure
            // _isUnderAge keeps its last value and the throwable goes to _error instead.
            isUnderAgeValidation(UserValidation.germanyTicket).collect {
                it
                    .onSuccess { underAge ->
                        _isUnderAge.emit(underAge)
                    }
                    .onFailure { throwable ->
                        _error.emit(throwable)
                    }
            }
        }
    }

    fun setImage(
        uri: Uri,
        resolver: ContentResolver,
    ) {
        viewModelScope.launch {
            // The bitmap is shown right away, before encoding, so state can briefly hold the new
            // picture while _base64Image still holds the old one.
            getBitmapFromUri(uri, resolver).let { bitmap ->
                _bitmap.emit(bitmap)
                // If encoding returns null, the stored base64 string is cleared so save()
                // never sends the earlier image in place of the new one.
                _base64Image.emit(getBase64(bitmap))
            }
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            _loading.emit(loading)
        }
    }

    fun setAgreeImageUse(agreeImageUse: Boolean) {
        viewModelScope.launch {
            _isAgreeImageUse.emit(agreeImageUse)
        }
    }

    fun save() {
        viewModelScope.launch {
            // This reads the values at the moment of the call. For example, a null string after a
            // failed encoding gives image = null and isWithImage = false.
            saveGermanyTicketUserImage(
                UserImage(
                    image = _base64Image.value,
                    isWithImage = _base64Image.value != null,
                    isAgreeImageUse = _isAgreeImageUse.value,
                ),
            )
        }
    }

    /**
     * This returns the mutable flow itself, so callers receive errors from it and can also emit
     * into it.
     */
    fun error(): MutableSharedFlow<Throwable> = _error
}
