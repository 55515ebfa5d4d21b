/*
 * Shows a picked image with an editable description in a dialog and passes the user's choice back
 * through the fragment result API. The description, group and image Uri come lazily from
 * ImageUploadDialogArgs. onViewCreated loads the bitmap, turns it upright from its EXIF
 * orientation, wires the send and close actions, and centers the image after the first layout
 * pass. Sending posts an ImageUploadData under IMAGE_UPLOAD_REQUEST_KEY and closes the dialog,
 * while the toolbar close posts nothing.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.setFragmentResult
import de.lorrerel.shared.ui.ViewBindingDialogFragment
import de.lorrerel.shared.utils.extensions.dpToPx
import de.lorrerel.shared.utils.extensions.pxToDp
import de.lorrerel.shared.utils.extensions.showToast
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.DialogImageUploadBinding
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupType
import de.syrozo.nuernberg.mobil.crm.util.Constants
import timber.log.Timber

public class ImageUploadDialog : ViewBindingDialogFragment<DialogImageUploadBinding>() {

    /**
     * Each argument parses the bundle again on first access, and requireArguments throws if the
     * dialog was shown without arguments.
     */
    private val description: String by lazy {
        val arguments = ImageUploadDialogArgs.fromBundle(requireArguments())
        arguments.description
    }

    private val group: GroupResponse by lazy {
        val arguments = ImageUploadDialogArgs.fromBundle(requireArguments())
        arguments.groupResponse
    }

    private val uri: Uri by lazy {
        val arguments = ImageUploadDialogArgs.fromBundle(requireArguments())
        arguments.uri
    }

    public override fun bindView(inflater: LayoutInflater, container: ViewGroup?): DialogImageUploadBinding =
        DialogImageUploadBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nullableBinding?.apply {
            textInputEditText.setText(description, TextView.BufferType.EDITABLE)
            // If this returns null, no image is shown, but the send and close actions are still
            // wired.
            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
            if (bitmap != null) {
                // Any failure while reading EXIF, including a null stream hitting the !! below,
                // falls back to showing the unrotated bitmap.
                runCatching {
                    val inputStream = requireActivity().contentResolver.openInputStream(uri)
                    val exif = inputStream.use { ExifInterface(it!!) }
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                    Timber.d("exif orientation = $orientation")
                    // Only the 90, 180 and 270 rotations are handled; mirrored, undefined and
                    // normal orientations keep the bitmap as loaded.
                    val rotatedBitmap = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270)
                        else -> bitmap
                    }
                    imageView.setImageBitmap(rotatedBitmap)
                }.onFailure {
                    imageView.setImageBitmap(bitmap)
                }
            }

            sendButton.setOnClickListener {
                // Defect-report groups need a non-blank description, while other group types may
                // send an empty message.
                if (group.type == GroupType.defectreport) {
                    if (textInputEditText.text?.toString().isNullOrBlank()) {
                        requireContext().showToast(R.string.image_description_missing)
                        return@setOnClickListener
                    }
                }
                // The listener for this key receives the group, the Uri and the typed text.
                // dismiss comes after, so the result is set before the dialog closes.
                setFragmentResult(Constants.IMAGE_UPLOAD_REQUEST_KEY,
                    bundleOf(Constants.IMAGE_UPLOAD_DATA_KEY to ImageUploadData(group, uri, textInputEditText.text.toString()))
                )
                dismiss()
            }

            toolbar.setNavigationOnClickListener {
                dismiss()
            }

            // Once laid out, push the image down so it sits centered in the space below the toolbar
            OneShotPreDrawListener.add(root) {
                // Worked example in dp: a 600 container, a 300 image and a 56 toolbar give
                // freeSpace (600-300+56)/2 = 178. That is above 56, so the top margin becomes 122.
                val toolbarHeight = toolbar.height.pxToDp
                val imageHeight = imageView.height.pxToDp
                val freeSpace = (scrollableImageContainer.height.pxToDp - imageHeight + toolbarHeight) / 2
                // When freeSpace is at most the toolbar height, no margin is applied.
                if (freeSpace > toolbarHeight) {
                    val marginTop = freeSpace - toolbarHeight
                    val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(params.leftMargin, marginTop.dpToPx, params.rightMargin, params.bottomMargin)
                    imageView.layoutParams = params
                }
            }
        }
    }

    /**
     * Rotation uses filtering. For 90 and 270 degrees the new bitmap has its width and height
     * swapped.
     */
    private fun rotateImage(source: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * This is the result payload. message defaults to null, but the dialog always passes the
     * field's text.
     */
    public data class ImageUploadData(val group: GroupResponse, val uri: Uri, val message: String? = null) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match createFromParcel exactly: group, then Uri, then message.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            group.writeToParcel(parcel, flags)
            parcel.writeParcelable(uri, flags)
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<ImageUploadData> {
            /**
             * GroupResponse.CREATOR reads the group's fields first, leaving the Uri and message
             * for the reads that follow.
             */
            override fun createFromParcel(parcel: Parcel): ImageUploadData {
                return ImageUploadData(
                    group = GroupResponse.CREATOR.createFromParcel(parcel),
                    uri = parcel.readParcelable(ImageUploadData::class.java.classLoader)!!,
                    message = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ImageUploadData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
