/*
 * Provides Fragment helpers that use the system AccessibilityManager. One posts a spoken
 * announcement when accessibility is enabled, and the other reports whether any enabled service
 * gives spoken feedback. Each looks up the manager through requireContext, so it throws if the
 * fragment is not attached.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment

fun Fragment.announceForAccessibility(announcement: String) {
    (requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).let { accessibilityManager ->

        // Check for accessibility before sending accessibility events
        if (!accessibilityManager.isEnabled) {
            return
        }

        // Send an accessibility event of type TYPE_ANNOUNCEMENT
        val event = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            // The event is attributed to the hosting context's class and package, not to the
            // fragment itself.
            className = requireContext().javaClass.name
            packageName = requireContext().packageName
            text.add(announcement)
        }

        accessibilityManager.sendAccessibilityEvent(event)
    }
}

private fun Fragment.getAccessibilityManager() = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

private fun Fragment.getEnabledServicesFor(feedbackTypeFlags: Int): List<AccessibilityServiceInfo> {
    val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return accessibilityManager.getEnabledAccessibilityServiceList(feedbackTypeFlags)
}

/**
 * True when at least one enabled service declares spoken feedback, as screen readers do. An empty
 * service list gives false.
 */
val Fragment.isSpokenFeedbackEnabled: Boolean get() = getEnabledServicesFor(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
