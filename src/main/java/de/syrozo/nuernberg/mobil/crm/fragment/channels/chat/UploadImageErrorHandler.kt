package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

/**
 * Error handler which sets the given [Throwable] as the error stream value of
 * [model] if called.
 */
internal class UploadImageErrorHandler(private val model: ChatViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Each call overwrites the previous value, so only the latest upload error is held.
        model.errorStream.value = error
    }
}
