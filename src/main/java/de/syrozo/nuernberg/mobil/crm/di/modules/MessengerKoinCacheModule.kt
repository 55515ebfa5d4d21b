/*
 * Registers the messenger's cache singletons in Koin, each built once and shared. PushCache and
 * FeedCacheImpl also need named dependencies, and resolving them fails unless some loaded module
 * provides those qualifiers.
 */
package de.syrozo.nuernberg.mobil.crm.di.modules

import de.lorrerel.shared.network.api.UsersAPI
import de.syrozo.nuernberg.mobil.crm.internal.storage.FeedCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.FeedCacheImpl
import de.syrozo.nuernberg.mobil.crm.internal.storage.ImageCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.PushCache
import de.syrozo.nuernberg.mobil.crm.internal.storage.UserCache
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun messengerKoinCacheModule() = module {
    single<ImageCache> { ImageCache(get()) }
    single<PushCache> { PushCache(get(), get(named("vag-crm"))) }
    // The explicit type argument makes Koin look up the UsersAPI binding for this argument.
    single<UserCache> { UserCache(get<UsersAPI>()) }
    single<FeedCache> { FeedCacheImpl(get(), get(named("vag-crm-feed-cache"))) }
}
