/*
 * Forwards an activity result to GooglePayRepository inside viewModelScope. The work stops if the
 * ViewModel is cleared. startResolutionForResult is handed through unchanged for the repository to
 * call with a Status.
 */
package de.syrozo.nuernbergmobil.ticketing.view.model

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.common.api.Status

import dagger.hilt.android.lifecycle.HiltViewModel

import de.syrozo.core.ticketing.googlepay.domain.repository.GooglePayRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class GooglePayViewModel @Inject constructor(
    val repository: GooglePayRepository,
):ViewModel() {

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        startResolutionForResult: (Status) -> Unit) {
        // onActivityResult returns before the repository call completes, so callers cannot rely on
        // its effects right after calling.
        viewModelScope.launch {
            repository.onActivityResult(requestCode, resultCode, data, startResolutionForResult)
        }
    }
}
