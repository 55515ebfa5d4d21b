package de.syrozo.nuernbergmobil.account.view.ui

import androidx.annotation.NavigationRes
import de.syrozo.nuernbergmobil.core.view.ui.ModalNavigationFragment

/**
 * Modal sheet whose content is a navigation host running the given graph.
 */
abstract class NavHostModalFragment(@NavigationRes navigationGraphResId: Int) :
    ModalNavigationFragment(navigationGraphResId)
