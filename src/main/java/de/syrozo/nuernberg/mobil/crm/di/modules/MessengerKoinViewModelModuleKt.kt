/*
 * Declares Koin definitions for the messenger screens' and dialogs' ViewModels, so Koin can build
 * each one with its dependencies taken from the graph.
 */
package de.syrozo.nuernberg.mobil.crm.di.modules

import de.syrozo.nuernberg.mobil.crm.dialog.ImageZoomDialogViewModel
import de.syrozo.nuernberg.mobil.crm.dialog.LiftMalfunctionPushSettingsDialogViewModel
import de.syrozo.nuernberg.mobil.crm.dialog.LineMalfunctionPushSettingsDialogViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.ChannelsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.chat.ChatViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.newsfeed.NewsfeedViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.push.ChannelPushViewModelFactory
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.ChannelSubscriptionsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.LiftSubscriptionsViewModel
import de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions.LineSubscriptionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Builds a new Module on each call, and its definitions can be resolved only after that module is
 * loaded into Koin.
 */
fun messengerViewModelModule() = module {
    // Each get() takes its type from the matching constructor parameter, so if no loaded module
    // provides that type, Koin fails when this ViewModel is first requested rather than at
    // startup.
    viewModel { ChannelsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ChatViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { ChannelSubscriptionsViewModel(get(), get(), get()) }
    viewModel { NewsfeedViewModel(get(), get(), get(), get(), get()) }

    //Dialog
    viewModel { ImageZoomDialogViewModel(get(), get(), get()) }

    // Channel Settings
    factory { ChannelPushViewModelFactory(get(), get(), get()) }
    viewModel { LineSubscriptionsViewModel(get(), get(), get()) }
    // This is registered directly as well as through the factory definition above, which gives a
    // fresh instance on each request.
    viewModel { ChannelPushViewModel(get(), get(), get()) }
    viewModel { LiftSubscriptionsViewModel(get(), get(), get()) }


    // Channel Dialogs
    viewModel { LineMalfunctionPushSettingsDialogViewModel(get(), get()) }
    viewModel { LiftMalfunctionPushSettingsDialogViewModel(get()) }
}
