/*
 * Shows the parking list screen and passes the disruption delegate's navigation requests to two
 * callbacks the host sets: onPdkItem with the chosen parking space id and onUp for going back.
 * Both default to doing nothing, so a request arriving before the host assigns them is dropped.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.disruption.delegate.DisruptionDelegate
import de.torvero.common.ui.util.safeLaunchInFragment
import de.syrozo.nuernbergmobil.disruption.view.ui.screens.PdkMainScreen
import javax.inject.Inject

/**
 * The parking lots page of the disruption pager [PdkMainScreen].
 */
@AndroidEntryPoint
class PdkMainFragment : Hilt_PdkMainFragment() {

    @Inject
    lateinit var disruptionDelegate: DisruptionDelegate

    var onPdkItem: (parkingSpaceId: Int) -> Unit = {}

    var onUp: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = PdkMainScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate's navigation actions reach the host only while the page is started.
        safeLaunchInFragment(this) {
            // The lambdas read the properties at each call, so callbacks the host assigns after
            // this point still receive the requests.
            disruptionDelegate.pdkNavigationAction(
                showPdkDetails = { onPdkItem(it) },
                navigateUp = { onUp() },
            )
        }
    }
}
