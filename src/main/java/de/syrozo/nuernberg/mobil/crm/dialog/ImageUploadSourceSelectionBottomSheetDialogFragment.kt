/*
 * Shows a bottom sheet with a camera button and a gallery button, reports the tapped one to the
 * parent through the fragment result API, then closes. onCreateView inflates the layout and
 * onViewCreated wires both buttons. Each click goes through selectSourceType, which stores the
 * enum value in a Bundle under IMAGE_UPLOAD_SOURCE_TYPE_DATA_KEY.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.util.Constants
import kotlinx.parcelize.Parcelize

/**
 * Lets the user pick where the image to upload comes from. The choice goes back as a fragment
 * result under IMAGE_UPLOAD_SOURCE_TYPE_KEY.
 */
class ImageUploadSourceSelectionBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.image_upload_source_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. leaves a button unwired if the layout has no view with this id, instead of
        // throwing.
        view.findViewById<View>(R.id.buttonCamera)?.setOnClickListener {
            selectSourceType(ImageUploadSourceType.Camera)
        }
        view.findViewById<View>(R.id.buttonGallery)?.setOnClickListener {
            selectSourceType(ImageUploadSourceType.Gallery)
        }
    }

    private fun selectSourceType(sourceType: ImageUploadSourceType) {
        setFragmentResult(
            Constants.IMAGE_UPLOAD_SOURCE_TYPE_KEY,
            bundleOf(Constants.IMAGE_UPLOAD_SOURCE_TYPE_DATA_KEY to sourceType)
        )
        // The result is set before dismiss, so it is already queued for the listener when this
        // sheet goes away.
        dismiss()
    }

    /**
     * Parcelize makes the enum Parcelable, so bundleOf can store it as a Parcelable value.
     */
    @Parcelize
    enum class ImageUploadSourceType : Parcelable {
        Camera,
        Gallery,
    }
}
