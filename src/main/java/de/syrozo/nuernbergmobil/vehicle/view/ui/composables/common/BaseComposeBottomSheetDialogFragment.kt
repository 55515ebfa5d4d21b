/*
 * Bottom-sheet dialog fragment whose view comes from a Fragment extension lambda passed at
 * construction, so subclasses supply that lambda instead of inflating a layout.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.composables.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseComposeBottomSheetDialogFragment(
    val screen: Fragment.() -> ComposeView
) :
    BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Calls the lambda with this fragment as its receiver.
        return screen()
    }
}
