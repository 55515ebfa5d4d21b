/*
 * Fetches the absence note for a group type into a one-shot event and sends failures to the view
 * model's error stream.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

import de.lorrerel.shared.utils.extensions.LiveEvent
import de.syrozo.nuernberg.mobil.crm.model.backend.AbsenceNote
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.model.backend.SetAbsenceNoteRequest

import retrofit2.HttpException

internal suspend fun getAbsenceNote(ret: LiveEvent<AbsenceNote?>, viewModel: ChatViewModel, type: GroupType) {
    try {
        ret.value = viewModel.channelsApi.getAbsenceNotification(SetAbsenceNoteRequest(type.value))
    } catch (e: HttpException) {
        // A 404 means no note exists, so nothing is emitted or reported; any other HTTP code
        // reports the error and emits null.
        if (e.code() != 404) {
            viewModel.errorStream.value = e
            ret.value = null
        }
    } catch (e: Throwable) {
        viewModel.errorStream.value = e
        ret.value = null
    }
}
