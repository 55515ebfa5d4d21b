/*
 * Builds the ticket manager from a configuration and registers it with ComponentLocator. create
 * runs the steps in order: it checks that backend keys are unique, makes a supervised child scope,
 * and sets up network clients per backend that are only built on first use. It then builds a
 * Room-backed repository, the ticket lookup and rendering components, and a
 * TicketManagerComponentAccessor that holds them. The other ComponentLocator providers reach their
 * components through the registered TicketManager. A background job on the child scope moves
 * tickets from an older database file into the repository, then deletes that file.
 */
package de.rendavia.ticketmanager.core

import android.content.Context
import android.os.Build
import android.os.SystemClock
import androidx.room.Room
import de.rendavia.mobileservice.component.InstantProvider
import de.rendavia.mobileservice.component.NetworkComponent
import de.rendavia.mobileservice.component.NetworkConfiguration
import de.rendavia.mobileservice.component.UserAgentConfiguration
import de.rendavia.mobility.core.ComponentLocator
import de.rendavia.mobility.core.ui.ExceptionHandlingUiComponent
import de.rendavia.mobility.core.ui.InformativeExceptionHandler
import de.rendavia.mobility.ticket.api.TicketUseCases
import de.rendavia.mobility.ticket.ui.TicketRendering
import de.rendavia.mobility.ticket.ui.TicketRenderingComponent
import de.rendavia.networktime.TimeProvider
import de.rendavia.networktime.TimeProviders
import de.rendavia.ticketmanager.BackendConfiguration
import de.rendavia.ticketmanager.TicketManager
import de.rendavia.ticketmanager.TicketManagerConfiguration
import de.rendavia.ticketmanager.migration.TickeosTicketManagerMigration
import de.rendavia.ticketmanager.persistence.TicketManagerDatabase
import de.rendavia.ticketmanager.persistence.TicketRepositoryImpl
import de.rendavia.ticketmanager.remote.Ets2Api
import de.rendavia.ticketmanager.remote.Ets2ApiImpl
import de.rendavia.ticketmanager.remote.Ets2RemoteDataSourceImpl
import de.rendavia.ticketmanager.viewing.TicketManagerGetTicketUseCase
import de.rendavia.ticketmanager.viewing.security.flavorTicketSecurityAccessor
import java.time.ZoneId
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Internal dependency graph wiring up the ticket manager components.
 */
internal object TicketManagerDependencyGraph {

    /**
     * Counts the configurations per backendKey and throws IllegalArgumentException for the first
     * key that appears more than once. For example, keys a, b, a give counts a=2 and b=1, so
     * require fails for a. create calls this first because later steps key maps by backendKey with
     * associate, where a duplicate key would quietly keep only the last entry.
     */
    private fun verifyConfig(config: TicketManagerConfiguration) {
        config.backends
            .groupingBy { config -> config.backendKey }
            .eachCount()
            .forEach { (backendKey, count) ->
                require(count == 1) { "BackendConfiguration with backendKey '$backendKey' specified multiple times" }
            }
    }

    /**
     * Each call builds new instances of the database, the repository and all components, and
     * registers the ComponentLocator providers again.
     */
    fun create(
        context: Context,
        appScope: CoroutineScope,
        config: TicketManagerConfiguration,
        zoneId: ZoneId,
        ticketManagerProvider: ((Context) -> TicketManager)?
    ): TicketManager {
        verifyConfig(config)

        // child scope with a supervisor job, bound to the job of the app scope
        val ownScope = appScope + SupervisorJob(appScope.coroutineContext.job)

        // time provider to be used throughout the app
        val timeProvider = TimeProviders.getInstance(context)

        // Returns a map from each backendKey to a function that builds its Ets2Api. No network
        // client exists until one of those functions is first called.
        val networkComponents = provideNetworkComponentProviders(
            config = config,
            deviceIdProvider = DeviceIdProvider(context),
            languageProvider = LanguageProvider(setOf("de", "en"), "en"),
            timeProvider = timeProvider
        )

        // The data source gets the map of provider functions, so it only creates the network
        // client of a backend it actually calls.
        val ets2RemoteDataSource = Ets2RemoteDataSourceImpl(networkComponents)
        // deviceTimeProvider uses elapsedRealtime, which is monotonic time since boot and not wall-clock
        // time. Wall-clock time comes from timeProvider instead.
        val ticketRepository = TicketRepositoryImpl(
            scope = ownScope,
            ets2RemoteDataSource = ets2RemoteDataSource,
            ticketDao = provideDatabase(context).ticketDao(),
            zoneId = zoneId,
            computeContext = Dispatchers.Default,
            deviceTimeProvider = { SystemClock.elapsedRealtime() }
        )
        // One entry per backend. verifyConfig has already rejected duplicate keys, so no
        // organizationId is lost here.
        val organizationIdMap = config.backends
            .associate { it.backendKey to it.organizationId }
        val getTicketUseCase = TicketManagerGetTicketUseCase(
            repository = ticketRepository,
            timeProvider = timeProvider,
            backendConfigs = organizationIdMap,
            ticketSecurityAccessor = flavorTicketSecurityAccessor
        )

        // The rendering component receives ownScope, not appScope, so its coroutines are cancelled
        // along with this graph's supervisor job.
        val ticketRenderingComponent = provideTicketRenderingComponent(
            context = context,
            appScope = ownScope,
            getTicketUseCase = getTicketUseCase,
            timeProvider = timeProvider,
            timeZone = zoneId
        )
        val exceptionHandlingUiComponent = ExceptionHandlingUiComponent { setOf(InformativeExceptionHandler(context)) }

        // mapTo(LinkedHashSet()) keeps the backend keys in configuration order.
        val ticketManager = TicketManagerComponentAccessor(
            ticketManagerImpl = TicketManagerImpl(
                ticketRepository = ticketRepository,
                showTicketUseCase = ticketRenderingComponent.showTicketUseCase,
                themeConfiguration = config.themeConfiguration,
                backends = config.backends.mapTo(LinkedHashSet()) { it.backendKey }
            ),
            ticketRenderingComponent = ticketRenderingComponent,
            exceptionHandlingUiComponent = exceptionHandlingUiComponent
        )

        // A caller-supplied provider is registered in place of the manager built here. The
        // accessor provider in initComponentLocator casts the registered TicketManager to
        // TicketManagerComponentAccessor. If a custom provider returns any other type, lookups of
        // the accessor, the rendering component and the exception component throw
        // ClassCastException.
        initComponentLocator(ticketManagerProvider ?: { ticketManager })

        // The migration runs on the IO dispatcher after create has already returned the manager,
        // so early reads may not yet see imported tickets. The old file is deleted only after
        // importFromFile returns normally. If the import throws, this coroutine ends without
        // deleting, and the SupervisorJob keeps other children of ownScope running.
        ownScope.launch(Dispatchers.IO) {
            // Check for existing TicketManager database.
            val oldDatabaseFile = context.getDatabasePath("TicketManager.db")
            // When no file of that name exists, nothing is imported or deleted.
            if (oldDatabaseFile.exists()) {
                // migrate saved tickets to new TicketRepository
                TickeosTicketManagerMigration(ticketRepository)
                    .importFromFile(oldDatabaseFile)

                // delete old database after import
                context.deleteDatabase("TicketManager.db")
            }
        }

        return ticketManager
    }

    /**
     * Each provider is a lambda that is resolved when the component is looked up. A request for
     * TicketRenderingComponent or ExceptionHandlingUiComponent goes through the accessor provider,
     * which in turn calls the TicketManager provider. That order keeps every component coming from
     * the one registered manager.
     */
    private fun initComponentLocator(ticketManagerProvider: (Context) -> TicketManager) {
        ComponentLocator.setComponentProvider(TicketManager::class.java, ticketManagerProvider)

        // the registered TicketManager is expected to be the component accessor
        ComponentLocator.setComponentProvider(TicketManagerComponentAccessor::class.java) { context ->
            ComponentLocator.getComponent(context, TicketManager::class.java) as TicketManagerComponentAccessor
        }

        ComponentLocator.setComponentProvider(TicketRenderingComponent::class.java) { context ->
            ComponentLocator
                .getComponent(context, TicketManagerComponentAccessor::class.java)
                .ticketRenderingComponent
        }

        ComponentLocator.setComponentProvider(ExceptionHandlingUiComponent::class.java) { context ->
            ComponentLocator
                .getComponent(context, TicketManagerComponentAccessor::class.java)
                .exceptionHandlingUiComponent
        }
    }

    /**
     * Provides a map of [Ets2Api] providers, keyed by [BackendConfiguration.backendKey].
     */
    private fun provideNetworkComponentProviders(
        config: TicketManagerConfiguration,
        deviceIdProvider: DeviceIdProvider,
        languageProvider: LanguageProvider,
        timeProvider: TimeProvider
    ): Map<String, () -> Ets2Api> =
        config.backends.associate { backendConfig ->
            // network components are created lazily on first use
            val componentDelegate = lazy {
                // Runs at most once per backend, when its provider function is first called. It
                // reads PORT_PROPERTY and the device id at that moment, not at create time.
                Ets2ApiImpl(
                    networkComponent = provideBackendNetworkComponent(
                        backendConfig = backendConfig,
                        deviceIdProvider = deviceIdProvider,
                        languageProvider = languageProvider,
                        timeProvider = timeProvider
                    )
                )
            }
            // The bound reference componentDelegate::value turns the Lazy into a () -> Ets2Api.
            // The first call builds the Ets2ApiImpl, and later calls return that same instance.
            // Kotlin's default lazy mode is synchronized, so threads calling at the same time
            // still get a single instance.
            backendConfig.backendKey to componentDelegate::value
        }

    /** The setting that points every backend at another port than 443, such as a server on this machine. */
    const val PORT_PROPERTY = "vag.wallet.port"

    /**
     * Every backend connects on port 443 (or the one the setting [PORT_PROPERTY] names) and reports
     * applicationVersion "1.0.0". Only host, client name, version, backend key and application key vary per backend.
     */
    internal fun provideBackendNetworkComponent(
        backendConfig: BackendConfiguration,
        deviceIdProvider: DeviceIdProvider,
        languageProvider: LanguageProvider,
        timeProvider: TimeProvider
    ): NetworkComponent =
        NetworkComponent(
            NetworkConfiguration(
                host = backendConfig.host,
                port = System.getProperty(PORT_PROPERTY)?.toInt() ?: 443,
                userAgentConfiguration = UserAgentConfiguration(
                    application = backendConfig.clientName,
                    applicationVersion = "1.0.0",
                    referenceApi = backendConfig.version,
                    merchantId = backendConfig.backendKey,
                    hardware = "${Build.MANUFACTURER} ${Build.DEVICE} - '${Build.MODEL}'",
                    platform = "Android",
                    platformVersion = "${Build.VERSION.RELEASE}, SDK: ${Build.VERSION.SDK_INT}"
                ),
                deviceIdentifier = deviceIdProvider.deviceId,
                apiKey = backendConfig.applicationKey
            ),
            instantProvider = InstantProvider { timeProvider.instant },
            languageProvider = languageProvider
        )

    /**
     * Builds the current database under the name "eos-ticket-manager". This is a different file
     * from "TicketManager.db", which create migrates and then deletes.
     */
    private fun provideDatabase(context: Context): TicketManagerDatabase =
        Room.databaseBuilder(context, TicketManagerDatabase::class.java, "eos-ticket-manager").build()

    /**
     * Builds the secured-ticket use case from flavorTicketSecurityAccessor with the child scope
     * and a literal true flag. It passes that use case, along with the plain lookup use case, to
     * the rendering component.
     */
    private fun provideTicketRenderingComponent(
        context: Context,
        appScope: CoroutineScope,
        getTicketUseCase: TicketManagerGetTicketUseCase,
        timeProvider: TimeProvider,
        timeZone: ZoneId
    ): TicketRenderingComponent {
        // An anonymous TicketUseCases that exposes the given lookup use case to the rendering
        // component.
        val ticketUseCases = object : TicketUseCases {
            override val getTicketUseCase: TicketManagerGetTicketUseCase = getTicketUseCase
        }

        return TicketRendering.createTicketRenderingComponent(
            context = context,
            timeProvider = timeProvider,
            timeZone = timeZone,
            ticketUseCases = ticketUseCases,
            getSecuredTicketUseCase = flavorTicketSecurityAccessor.createGetSecuredTicketUseCase(
                context,
                appScope,
                timeProvider,
                true
            )
        )
    }
}
