/*
 * Bottom sheet offering two choices, going back or leaving the channel. A click publishes the
 * matching DefectReportLeaveType as a fragment result under
 * Constants.DEFECT_REPORT_LEAVE_CHANNEL_TYPE_KEY and then closes the sheet. The binding exists
 * only from onCreateView to onDestroyView, so clicks are wired in onViewCreated.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.defectreport

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.syrozo.nuernberg.mobil.crm.databinding.DefectReportChannelLeaveBinding
import de.syrozo.nuernberg.mobil.crm.util.Constants
import kotlinx.parcelize.Parcelize

class DefectReportChannelLeaveBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view alive.
     */
    private var nullableBinding: DefectReportChannelLeaveBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to the fragment framework.
        nullableBinding = DefectReportChannelLeaveBinding.inflate(inflater, container, false)

        return nullableBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips wiring when no binding exists.
        nullableBinding?.apply {
            buttonBack.setOnClickListener {
                selectSourceType(DefectReportLeaveType.NavigateBack)
            }
            buttonLeave.setOnClickListener {
                selectSourceType(DefectReportLeaveType.LeaveChannel)
            }
        }
    }

    private fun selectSourceType(sourceType: DefectReportLeaveType) {
        // The enum can go into the Bundle because it is Parcelable, and the result is set before
        // the sheet is dismissed.
        setFragmentResult(
            Constants.DEFECT_REPORT_LEAVE_CHANNEL_TYPE_KEY,
            bundleOf(Constants.DEFECT_REPORT_LEAVE_CHANNEL_TYPE_DATA_KEY to sourceType)
        )
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nullableBinding = null
    }

    @Parcelize
    enum class DefectReportLeaveType : Parcelable {
        NavigateBack,
        LeaveChannel,
    }
}
