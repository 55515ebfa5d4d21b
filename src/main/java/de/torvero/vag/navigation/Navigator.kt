package de.torvero.vag.navigation

import de.torvero.common.navigation.entity.NavigationOption
import de.torvero.vag.navigation.repository.NavigationItemProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Shared as a singleton so every screen collects the same action and tab-index flows.
 */
@Singleton
class Navigator @Inject constructor(
    private val provider: NavigationItemProvider
) {
    /**
     * No replay: an index emitted while nothing collects is dropped, and emit waits while
     * collectors are present.
     */
    private val _tabIndex = MutableSharedFlow<Int>()
    val tabIndex: SharedFlow<Int> = _tabIndex.asSharedFlow()

    private val _action =
        MutableSharedFlow<NavigationOption.NavigationAction>(replay = 1)

    suspend fun navigate(option: NavigationOption) {

        // Is -1 when no item has the option's tab; that value is still emitted.
        val index = provider.getItems().indexOfFirst { navigationItem ->
            navigationItem.tab == option.tab
        }

        // The tab first: a request for the tab already shown resets it to its root, which would
        // undo the action afterwards.
        _tabIndex.emit(index)

        // Replayed, so a screen that starts collecting after the switch still receives it.
        _action.emit(option.action)
    }

    fun navigationAction(clazz: KClass<out NavigationOption.NavigationAction>): Flow<NavigationOption.NavigationAction> {
        // The replayed action is consumed once it has been delivered
        return _action.asSharedFlow().filterIsInstance(clazz).onEach {
            _action.resetReplayCache()
        }
    }


}
