/*
 * Shows one image full screen with its creation date and a name, both taken from the navigation
 * arguments. Opening the view registers observers on the view model and then calls loadImage with
 * the image id. The result comes back through LiveData: a URL is handed back to the view model to
 * load into the image view, a bitmap is set directly, and errors go to handleError. Tapping the
 * image area shows or hides the top and bottom overlays.
 */
package de.syrozo.nuernberg.mobil.crm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.lorrerel.shared.ui.ViewBindingDialogFragment
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.DialogZoomableImageBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.util.extensions.formatFull
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class ImageZoomDialog : ViewBindingDialogFragment<DialogZoomableImageBinding>(), MessengerKoinComponent {

    /**
     * Lazy so the arguments are read only after they are attached; requireArguments throws if
     * there are none. Each of these properties parses the bundle on its own.
     */
    private val imageId: UUID by lazy {
        ImageZoomDialogArgs.fromBundle(requireArguments()).imageId
    }
    
    private val date: String by lazy {
        val contentResponse = ImageZoomDialogArgs.fromBundle(requireArguments()).contentResponse
        contentResponse.created.formatFull()
    }

    private val name: String by lazy {
        ImageZoomDialogArgs.fromBundle(requireArguments()).name
    }

    private val viewModel by viewModel<ImageZoomDialogViewModel>()

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?): DialogZoomableImageBinding {
        return DialogZoomableImageBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, which is why it is set here
        // rather than in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        withBinding {
            backButton.setOnClickListener { dismiss() }
            zoomFrameLayout.setOnClickListener { toggleOverlay() }
            dateTextView.text = date
            nameTextView.text = name
            // The URL and the target view go back to the view model, which puts the loaded image
            // into imageView itself.
            viewModel.imageUrl().observe(viewLifecycleOwner) { viewModel.loadImageViaUrl(it, imageView) }
            viewModel.image().observe(viewLifecycleOwner) { imageView.setImageBitmap(it) }
            viewModel.error().observe(viewLifecycleOwner) { handleError(it) }
        }
        
        // Runs after the observers are registered; they are tied to viewLifecycleOwner and are
        // removed when the view is destroyed.
        viewModel.loadImage(imageId)
    }

    // Slides the top and bottom overlays in when hidden, otherwise out.
    private fun toggleOverlay() {
        withBinding {
            // GONE marks the hidden state. Hiding sets GONE only in the end action, so a tap
            // during the slide-out still sees the overlays as visible and starts another
            // slide-out.
            if (overlayTop.visibility == View.GONE) {
                overlayTop.animate()
                        .translationY(0f)
                        .withStartAction({ overlayTop.visibility = View.VISIBLE })

                overlayBottom.animate()
                        .translationY(0f)
                        .withStartAction({ overlayBottom.visibility = View.VISIBLE })
            } else {
                overlayTop.animate()
                        .translationY(-overlayTop.height.toFloat())
                        .withEndAction({ overlayTop.visibility = View.GONE })

                overlayBottom.animate()
                        .translationY(overlayBottom.height.toFloat())
                        .withEndAction({ overlayBottom.visibility = View.GONE })
            }
        }
    }
}
