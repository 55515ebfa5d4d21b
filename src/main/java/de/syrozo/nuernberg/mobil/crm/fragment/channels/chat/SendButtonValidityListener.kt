package de.syrozo.nuernberg.mobil.crm.fragment.channels.chat

/**
 * A listener that updates the send button state in the model based on validity checks.
 */
class SendButtonValidityListener(
    private val model: ChatViewModel
) : (Boolean) -> Unit {
    /**
     * Called by the text watcher with each validity result; forwards it unchanged.
     */
    override fun invoke(isValid: Boolean) {
        model.sendButtonStateObserver.isValid = isValid
    }
}
