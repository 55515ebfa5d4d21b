/*
 * Shows a bottom sheet of three buttons, each tied to one AboType; a tap posts that type as a
 * fragment result under a fixed request key and closes the sheet. The screen that opened it gets
 * the choice by listening for that key rather than through a return value.
 */
package de.lorrerel.abo.feature.abo.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lorrerel.abo.core.utils.AboConstants
import de.lorrerel.abo.databinding.AboTypeSelectionBinding
import de.lorrerel.abo.feature.abo.domain.model.AboType

class AboTypeSelectionBottomSheetDialogFragment: BottomSheetDialogFragment() {

    /**
     * Set only while the view exists; cleared in onDestroyView so the destroyed views are not held
     * by the fragment.
     */
    private var nullableBinding: AboTypeSelectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        nullableBinding = AboTypeSelectionBinding.inflate(inflater, container, false)
        return nullableBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nullableBinding?.run {
            buttonVagAbo.setOnClickListener { selectAboType(AboType.VagAbo) }
            buttonDbRegioAbo.setOnClickListener { selectAboType(AboType.DbRegioAbo) }
            buttonAboInfra.setOnClickListener { selectAboType(AboType.InfraAbo) }
        }
    }

    private fun selectAboType(aboType: AboType) {
        // The AboType is stored in the result bundle under the data key, where a listener for the
        // request key reads it.
        setFragmentResult(AboConstants.ABO_TYPE_SELECTION_REQUEST_KEY, bundleOf(AboConstants.ABO_TYPE_SELECTION_DATA_KEY to aboType))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nullableBinding = null
    }
}
