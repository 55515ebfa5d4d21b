/*
 * Shows a bottom sheet with two labels, each running its own constructor callback and then closing
 * the sheet. Both callbacks default to doing nothing and exist only as constructor fields, so they
 * must be supplied when the fragment is created in code.
 */
package de.torvero.mapbox

import android.os.Bundle
import android.view.View
import de.torvero.common.ui.BaseBottomSheetDialogFragment
import de.torvero.common.ui.util.viewBinding
import de.torvero.mapbox.databinding.MapInfoDialogBinding

class MapInfoDialogFragment(private val actionFirst: () -> Unit = {}, private val actionSecond: () -> Unit = {}) :
    BaseBottomSheetDialogFragment<MapInfoDialogBinding>(R.layout.map_info_dialog) {

    override val binding: MapInfoDialogBinding by viewBinding(MapInfoDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore), it has none of its actions: it
        // closes before its view is created.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)

            // The callback runs before dismiss, so it executes before the sheet starts closing;
            // the second label follows the same order.
            labelFirst.setOnClickListener {
                actionFirst()
                dismiss()
            }

            labelSecond.setOnClickListener {
                actionSecond()
                dismiss()
            }
        }
    }
}
