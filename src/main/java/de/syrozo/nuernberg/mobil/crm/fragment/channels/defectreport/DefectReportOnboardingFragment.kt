/*
 * Shows a full-screen bottom sheet whose content is a Compose onboarding screen for the defect
 * report channel. Pressing start posts a fragment result under the join request key carrying true,
 * then dismisses the sheet. Closing only dismisses it. The navigation icon background colour comes
 * from the injected flavour-dependent configuration.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.defectreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import de.lorrerel.shared.ui.FullScreenViewBindingBottomSheetDialogFragment
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentDefectReportOnboardingBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration
import de.syrozo.nuernberg.mobil.crm.theme.MessengerTheme
import de.syrozo.nuernberg.mobil.crm.util.Constants
import org.koin.android.ext.android.inject

internal class DefectReportOnboardingFragment :
    FullScreenViewBindingBottomSheetDialogFragment<FragmentDefectReportOnboardingBinding>(),
    MessengerKoinComponent {

    /**
     * Koin resolves this lazily, on its first read inside the composition rather than when the
     * fragment is built.
     */
    private val flavourDependentConfiguration by inject<FlavourDependentConfiguration>()

    override fun bindView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDefectReportOnboardingBinding {
        // The parent is not attached here because the dialog fragment adds the returned root view
        // itself.
        return FragmentDefectReportOnboardingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {
            onboardingComposeView.apply {
                // Disposing when the view tree's lifecycle owner is destroyed ties the composition
                // to the fragment's view rather than to the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    MessengerTheme {
                        // Only the start action sets a result, so a listener on the request key
                        // only ever receives true; the close action ends the sheet silently.
                        DefectReportOnboardingMainScreen(
                            onStartClicked = {
                                setFragmentResult(
                                    Constants.JOIN_DEFECT_REPORT_CHANNEL_REQUEST_KEY,
                                    bundleOf(Constants.JOIN_DEFECT_REPORT_CHANNEL_DATA_KEY to true)
                                )

                                dismiss()
                            },
                            onCloseClicked = {
                                dismiss()
                            },
                            navigationIconBackgroundColor = flavourDependentConfiguration.getDefectReportOnboardingScreenNavigationIconBackgroundColor()
                        )
                    }
                }
            }
        }
    }
}
