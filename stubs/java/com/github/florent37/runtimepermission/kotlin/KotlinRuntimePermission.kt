// Stand-in for com.github.florent37:runtime-permission-kotlin (served only by JitPack, not reachable here), with
// only the members the app calls: Fragment.askPermission(...) { result -> } .onDeclined { }, and the result's
// isAccepted / accepted.
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for runtime permissions and reports which were granted. When every permission is already
 * granted, askPermission delivers the result at once; otherwise a headless PermissionFragment asks
 * and delivers from its result. Delivery runs onAccepted or onDeclined, and an onDeclined set
 * after a denial runs at once with the stored result.
 */
class PermissionResult(val accepted: List<String>, val denied: List<String>) {
    val isAccepted: Boolean get() = denied.isEmpty()
}

class KotlinRuntimePermission internal constructor() {
    internal var onAccepted: ((PermissionResult) -> Unit)? = null
    internal var onDeclined: ((PermissionResult) -> Unit)? = null
    internal var result: PermissionResult? = null

    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission {
        onDeclined = block
        result?.takeIf { !it.isAccepted }?.let(block)
        return this
    }

    internal fun deliver(result: PermissionResult) {
        this.result = result
        if (result.isAccepted) onAccepted?.invoke(result) else onDeclined?.invoke(result)
    }
}

/** Asks through a headless child fragment; permissions already granted answer at once. */
class PermissionFragment : Fragment() {
    internal var request: KotlinRuntimePermission? = null

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val accepted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
        request?.deliver(PermissionResult(accepted, permissions.filterNot { it in accepted }))
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

@Suppress("DEPRECATION")
fun Fragment.askPermission(vararg permissions: String, acceptedblock: (PermissionResult) -> Unit = {}): KotlinRuntimePermission {
    val request = KotlinRuntimePermission().apply { onAccepted = acceptedblock }
    val granted = permissions.filter {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    if (granted.size == permissions.size) {
        request.deliver(PermissionResult(granted, emptyList()))
    } else {
        val fragment = PermissionFragment().also { it.request = request }
        childFragmentManager.beginTransaction().add(fragment, "runtime-permission").commitNowAllowingStateLoss()
        fragment.requestPermissions(arrayOf(*permissions), 1)
    }
    return request
}
