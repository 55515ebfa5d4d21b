/*
 * Declares the app's dependency-injection graph using Dagger and Hilt annotations. There is one
 * root component for application-wide bindings and seven child components: retained activity
 * state, activities, fragments, views, fragment-bound views, view models and services. Each child
 * hangs off its parent through a one-method module whose subcomponents attribute names the child
 * and whose @Binds method serves the matching Hilt builder interface with the child's Builder.
 * Hilt's runtime managers reach those builders through entry-point interfaces the components
 * implement, so construction runs top-down from SingletonC. A binding is visible in the component
 * that installs it and in all its descendants, never in a parent or a sibling.
 */
package de.torvero.vag;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import de.torvero.common.auth.delegate.di.AuthDelegateModule;
import de.torvero.common.di.SingletonModule;
import de.torvero.common.disruption.delegate.di.DisruptionDelegateModule;
import de.torvero.common.location.di.LocationDomainModule;
import de.torvero.common.location.di.LocationModule;
import de.torvero.common.map.di.DataModule;
import de.torvero.common.map.di.DomainModule;
import de.torvero.common.map.view.model.InfoBottomSheetViewModel_HiltModules;
import de.torvero.common.map_filter.data.di.DataStoreModule;
import de.torvero.common.map_filter.view.model.MapFiltersViewModel_HiltModules;
import de.torvero.common.map_icon.di.CacheModule;
import de.torvero.common.messageoftheday.di.MessageOfTheDayModule;
import de.torvero.common.push.delegate.di.PushServiceDelegateModule;
import de.torvero.common.ticketing.delegate.di.TicketingDelegateModule;
import de.torvero.common.vehicle.delegate.di.VehicleDelegateModule;
import de.torvero.common.vehicle.delegate.di.VehicleDomainDelegateModule;
import de.torvero.common.vehicle.view.model.IntermodalViewModel_HiltModules;
import de.torvero.common.webservice.LoggingModule;
import de.torvero.common.webservice.SoilWebServiceModule;
import de.torvero.common.webservice.SrsWebServiceModule;
import de.torvero.departure.delegate.di.DepartureDelegateModule;
import de.torvero.departure.delegate.di.DepartureDomainDelegateModule;
import de.torvero.departure.di.DepartureModule;
import de.torvero.departure.view.model.DepartureDetailMapViewModel_HiltModules;
import de.torvero.departure.view.model.DepartureDetailViewModel_HiltModules;
import de.torvero.departure.view.model.DepartureListViewModel_HiltModules;
import de.torvero.geocoding.maptiler.di.MapTilerModule;
import de.torvero.mapbox.di.ViewModule;
import de.torvero.multi_modal.MapViewModel_HiltModules;
import de.torvero.multi_modal.MultiModalDashboardViewModel_HiltModules;
import de.torvero.multi_modal.MultiModalNavViewModel_HiltModules;
import de.torvero.multi_modal.RouteMapViewModel_HiltModules;
import de.torvero.multi_modal.delegate.di.MultiModalDelegateModule;
import de.torvero.multi_modal.delegate.di.MultiModalDomainDelegateModule;
import de.torvero.multi_modal.delegate.di.MultiModalNavigationDelegateModule;
import de.torvero.multi_modal.onboarding.ui.model.OnboardingConductorViewModel_HiltModules;
import de.torvero.route.data.database.di.RoomModule;
import de.torvero.route.delegate.di.RouteDelegateModule;
import de.torvero.route.delegate.di.RouteDomainDelegateModule;
import de.torvero.route.di.BookmarkDataModule;
import de.torvero.route.di.BookmarkDomainModule;
import de.torvero.route.di.DetailLastUpdateModule;
import de.torvero.route.di.RouteDomainModule;
import de.torvero.route.di.RouteHistoryDataModule;
import de.torvero.route.di.RouteHistoryDomainModule;
import de.torvero.route.di.RouteModule;
import de.torvero.route.di.RouteRefreshModule;
import de.torvero.route.di.RouteSettingDomainModule;
import de.torvero.route.di.RouteSettingsDataModule;
import de.torvero.route.onboarding.ui.model.IntermodalOnboardingConductorViewModel_HiltModules;
import de.torvero.route.ui.detail.model.RouteDetailsViewModel_HiltModules;
import de.torvero.route.ui.dialog.model.RouteTicketPickerBottomViewModel_HiltModules;
import de.torvero.route.ui.favorite.model.RouteFavoriteListViewModel_HiltModules;
import de.torvero.route.ui.favorite.model.RouteHistoryViewModel_HiltModules;
import de.torvero.route.ui.list.model.RoutesListViewModel_HiltModules;
import de.torvero.route.ui.map.model.RouteDetailsMapViewModel_HiltModules;
import de.torvero.route.ui.setting.model.RouteSettingViewModel_HiltModules;
import de.torvero.station.delegate.di.StationDelegateModule;
import de.torvero.station.di.StationDomainModule;
import de.torvero.station.di.StationModule;
import de.torvero.station.ui.model.StationFavoriteListViewModel_HiltModules;
import de.torvero.station.ui.model.StationHistoryListViewModel_HiltModules;
import de.torvero.station.ui.model.StationMenuViewModel_HiltModules;
import de.torvero.station.ui.model.StationNearbyListViewModel_HiltModules;
import de.torvero.station.ui.model.StationSearchActivityViewModel_HiltModules;
import de.torvero.vag.delegate.di.DelegateDomainModule;
import de.torvero.vag.delegate.di.DelegateModule;
import de.torvero.vag.di.AppFeatureModule;
import de.torvero.vag.di.CompileConfigModule;
import de.torvero.vag.di.MapConfigModule;
import de.torvero.vag.di.PdkServerConfigModule;
import de.torvero.vag.di.ServerConfigModule;
import de.torvero.vag.main.MainActivityViewModel_HiltModules;
import de.torvero.vag.main.MainViewModel_HiltModules;
import de.torvero.vag.navigation.di.NavigationModule;
import de.torvero.vag.navigation.di.VagNavigationModule;
import de.torvero.vag.navigation.ui.model.ContainerViewModel_HiltModules;
import de.torvero.vag.navigation.ui.model.NavigationViewModel_HiltModules;
import de.syrozo.core.account.di.AccountModule;
import de.syrozo.core.auth.di.AuthModule;
import de.syrozo.core.disruption.di.DisruptionSingletonModule;
import de.syrozo.core.disruption.di.DisruptionViewModelModule;
import de.syrozo.core.pdk.di.PdkModule;
import de.syrozo.core.push.di.PushModule;
import de.syrozo.core.ticketing.eos.di.TicketManagerModule;
import de.syrozo.core.ticketing.germany_ticket.di.GetTicketsModule;
import de.syrozo.core.ticketing.googlepay.di.GooglePlayModule;
import de.syrozo.core.ticketing.payment.di.PaymentDomainModule;
import de.syrozo.core.ticketing.payment.di.PaymentModule;
import de.syrozo.core.ticketing.product.di.ProductModule;
import de.syrozo.core.ticketing.purchase.di.PurchaseDomainModule;
import de.syrozo.core.ticketing.purchase.di.PurchaseModule;
import de.syrozo.core.ticketing.ticket.di.TicketModule;
import de.syrozo.core.vehicle.di.ReturnBikeDomainModule;
import de.syrozo.core.vehicle.di.ReturnBikeWebServiceModule;
import de.syrozo.core.vehicle.di.SingeltonModule;
import de.syrozo.core.vehicle.di.ViewModelDataModule;
import de.syrozo.nuernbergmobil.account.domain.TutorialSettingVM_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.AccountViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.AgreementViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.ChangeEmailViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.ChangePasswordViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.CompanyAccountViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.EmailVerificationViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.ForgotPasswordViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.LoginViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.PaymentMethodsViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.PersonalDataViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.RegistrationProfileViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.RegistrationViewModel_HiltModules;
import de.syrozo.nuernbergmobil.account.view.model.TermsVerificationViewModel_HiltModules;
import de.syrozo.nuernbergmobil.core.braintree.PayPalResponseViewModel_HiltModules;
import de.syrozo.nuernbergmobil.core.braintree.PayPalViewModel_HiltModules;
import de.syrozo.nuernbergmobil.core.di.AuthWebServiceModule;
import de.syrozo.nuernbergmobil.core.di.PreferencesModule;
import de.syrozo.nuernbergmobil.core.localpush.delegate.di.LocalPushDelegateModule;
import de.syrozo.nuernbergmobil.core.messenger.di.MessengerModule;
import de.syrozo.nuernbergmobil.disruption.view.model.DisruptionViewModel_HiltModules;
import de.syrozo.nuernbergmobil.disruption.view.model.ElevatorInfoViewModel_HiltModules;
import de.syrozo.nuernbergmobil.disruption.view.model.LineInfoFavoriteViewModel_HiltModules;
import de.syrozo.nuernbergmobil.disruption.view.model.LineInfoViewModel_HiltModules;
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkDetailsViewModel_HiltModules;
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkMainViewModel_HiltModules;
import de.syrozo.nuernbergmobil.disruption.view.ui.di.PdkSingletonModule;
import de.syrozo.nuernbergmobil.main.view.model.RegistrationOnboardingViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.CargoOnboardingViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.CurrentBikeRentalSheetViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.EndRideViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeRentedSuccessfullyViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeReopenViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeTutorialViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.NextBikeVehicleInfoSheetViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.ParkBikeViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.RentalHelpViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.RentalListViewModel_HiltModules;
import de.syrozo.nuernbergmobil.nextbike.view.model.ReportProblemViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.di.TicketingModule;
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketInfoViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.GermanyTicketOverviewViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.IbanViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageInfoViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.ImageUploadViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.LegalGuardianViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.model.TicketConfigViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.AddPaymentViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.BuyTicketViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.GooglePayViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.MyTicketsViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.PurchaseViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketDashboardViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketHistoryViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketInfoMiscViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.TicketPickerBottomViewModel_HiltModules;
import de.syrozo.nuernbergmobil.ticketing.view.model.VoucherViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.EndRentalResultSheetViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.EndVoiRentalViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalDetailViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryDetailViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalHistoryViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.RentalValidationViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleAggregationSheetViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel_HiltModules;
import de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel.NextBikeListViewModel_HiltModules;
import de.syrozo.nuernbergmobil.voi.model.CurrentVoiRentalSheetViewModel_HiltModules;
import de.syrozo.nuernbergmobil.voi.model.VoiHelpViewModel_HiltModules;
import de.syrozo.nuernbergmobil.voi.model.VoiVehicleInfoSheetViewModel_HiltModules;
import de.syrozo.nuernbergmobil.widget.TicketWidgetProvider_GeneratedInjector;
import de.syrozo.nuernbergmobil.widget.delegate.di.TicketWidgetDelegateModule;

import javax.inject.Singleton;

/**
 * Container for the component and module types, with no members of its own beyond them. The parent
 * of each component is set only by where its builder module is installed. SingletonC installs the
 * retained and service builder modules. ActivityRetainedC installs the activity and view-model
 * ones. ActivityC installs the fragment and view ones. FragmentC installs the fragment-bound view
 * one. To trace what a class can be given, follow that chain upward from the component that
 * injects it.
 */
public final class AppApplication_HiltComponents {
  /**
   * The class only groups nested types and holds no state, so the private empty constructor keeps
   * anyone from creating an instance of the holder itself.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * Activity-level child of ActivityRetainedC, whose ActivityScoped bindings live as long as one
   * activity instance. Installing FragmentCBuilderModule and ViewCBuilderModule is what makes
   * FragmentC and ViewC its children. The two HiltWrapper modules add the activity bindings and
   * the default view-model factory. Each *_GeneratedInjector interface adds an inject method for
   * one of the three listed activities, so only those three can be injected through this
   * component. Because it inherits from ActivityRetainedC, the view-model keys registered there
   * are visible to the factory an activity obtains through ActivityEntryPoint.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      de.torvero.station.ui.view.StationSearchActivity_GeneratedInjector,
      de.torvero.vag.main.MainActivity_GeneratedInjector,
      de.syrozo.nuernbergmobil.core.braintree.PayPalActivity_GeneratedInjector {
    // Bound as ActivityComponentBuilder by ActivityCBuilderModule, and handed out through
    // ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements. The activity given
    // to the builder before build() becomes a binding inside ActivityC and all of its children.
    // One ActivityC is built per activity instance, so two activities never share an
    // ActivityScoped object even though they share the retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC; FragmentScoped bindings live as long as one fragment. Its
   * only module is ViewWithFragmentCBuilderModule, so beyond its ancestors' bindings it adds just
   * the ViewWithFragmentC builder, exposed through ViewWithFragmentComponentBuilderEntryPoint.
   * FragmentEntryPoint gives a fragment its view-model factory, which reads the same retained keys
   * as the activity's factory. A fragment or dialog can be injected here only if its
   * *_GeneratedInjector appears in this list, and each listed interface contributes the inject
   * method for exactly that one class.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      de.torvero.common.map.view.ui.PoiWithDetailsBottomSheetDialog_GeneratedInjector,
      de.torvero.common.map_filter.view.ui.MapFiltersFragment_GeneratedInjector,
      de.torvero.common.ui.CommonBottomSheetDialog_GeneratedInjector,
      de.torvero.departure.view.ui.DepartureDetailFragment_GeneratedInjector,
      de.torvero.departure.view.ui.DepartureListFragment_GeneratedInjector,
      de.torvero.multi_modal.MultiModalDashboard_GeneratedInjector,
      de.torvero.multi_modal.MultiModalMapFragment_GeneratedInjector,
      de.torvero.route.ui.detail.view.RouteDetailsFragment_GeneratedInjector,
      de.torvero.route.ui.dialog.view.RouteTicketPickerBottomDialog_GeneratedInjector,
      de.torvero.route.ui.favorite.view.RouteFavoriteFragment_GeneratedInjector,
      de.torvero.route.ui.favorite.view.RouteHistoryFragment_GeneratedInjector,
      de.torvero.route.ui.favorite.view.RouteTabFragment_GeneratedInjector,
      de.torvero.route.ui.list.view.RoutesListFragment_GeneratedInjector,
      de.torvero.route.ui.map.view.RouteDetailsMapFragment_GeneratedInjector,
      de.torvero.route.ui.setting.view.RouteSettingFragment_GeneratedInjector,
      de.torvero.station.ui.view.StationDashboardBottomSheet_GeneratedInjector,
      de.torvero.station.ui.view.StationDashboardFragment_GeneratedInjector,
      de.torvero.station.ui.view.StationFavoriteListFragment_GeneratedInjector,
      de.torvero.station.ui.view.StationHistoryListFragment_GeneratedInjector,
      de.torvero.station.ui.view.StationNearbyListFragment_GeneratedInjector,
      de.torvero.station.ui.view.StationTabFragment_GeneratedInjector,
      de.torvero.vag.main.MainFragment_GeneratedInjector,
      de.torvero.vag.navigation.ui.view.ContainerFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.AccountFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.AccountModalFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.ChangeEmailFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.ChangePasswordFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.CompanyAccountFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.ETicketNumberInfoFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.EmailVerificationFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.ForgotPasswordFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.LoginFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.MarketingSettingFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.MccDetailedInfoBaseFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.NotificationSettingsFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.PaymentMethodsFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.PersonalDataFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.RegisterLoginFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.RegistrationFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.RegistrationProfileFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.TermsVerificationFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.account.view.ui.TutorialSettingFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionDetailsFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.disruption.view.ui.DisruptionPagerFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.disruption.view.ui.ElevatorListFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.disruption.view.ui.LineInfoListFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.disruption.view.ui.PdkMainFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.main.view.ui.MessageOfTheDayBoardingFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.main.view.ui.OnboardingFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.BikeHelpFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.BikeTicketWebFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.CargoBikeOnboardingFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.CurrentBikeRentalSheetFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.EndRideFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeAggregationSheetFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeCostsInfoFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeOnboardingFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikePriceIncreaseFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeRentedSuccessfullyFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeReopenFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeTutorialFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeVehicleInfoSheetFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.NextBikeZonesFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.ParkBikeFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.RentalListFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.ReportProblemFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.ReportSubmittedFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.ReturnBikeMapFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.nextbike.view.ui.ReturnBikeStationsFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.GermanyTicketInfoFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.GermanyTicketOverviewFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.IbanFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.ImageInfoFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.ImageUploadFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.LegalGuardianFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.germany_ticket.view.ui.TicketConfigFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.AddPaymentFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.BuyTicketFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.ChangeNameFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.GermanyTicketPickerBottomDialog_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.MyTicketsFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.PurchaseFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.TicketDashboardFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.TicketHistoryFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.TicketInfoFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.TicketInfoMiscFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.TicketInfoNameFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.TicketInfoPaymentFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.TicketPickerBottomDialog_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.VoucherFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.ticketing.view.ui.widget.TicketActionDialogFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.CodeScanFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.EndRentalResultSheetFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.NextBikeListFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.RentalDetailFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryDetailFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.RentalHistoryFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.RentalNoticeFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.vehicle.view.ui.VehicleManualInputFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.CurrentVoiRentalSheetFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.EndVoiRentalFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.VoiAggregationSheetFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.VoiCatalogFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.VoiHelpFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.VoiOnboardingFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.VoiTutorialFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.VoiVehicleInfoSheetFragment_GeneratedInjector,
      de.syrozo.nuernbergmobil.voi.ui.VoiZonesFragment_GeneratedInjector {
    // Bound as FragmentComponentBuilder by FragmentCBuilderModule inside ActivityC, and reached
    // through FragmentComponentBuilderEntryPoint on ActivityC. The fragment passed in becomes a
    // binding, and a separate FragmentC is built for each fragment. For example, two fragments in
    // one activity share ActivityScoped objects but each gets its own FragmentScoped instances.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level child of ActivityC rather than FragmentC, so a view injected here sees activity,
   * retained and singleton bindings but nothing bound per fragment. ViewModule is its only module,
   * so that module's bindings reach CoreMapView and no other injected class. ViewWithFragmentC
   * also uses ViewScoped. That is allowed because the two components sit in separate branches and
   * neither is an ancestor of the other; Dagger rejects a scope repeated along a single ancestor
   * path.
   */
  @Subcomponent(
      modules = ViewModule.class
  )
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent,
      de.torvero.map.core.ui.CoreMapView_GeneratedInjector {
    /**
     * Bound as ViewComponentBuilder by ViewCBuilderModule and obtained through
     * ViewComponentBuilderEntryPoint, which ActivityC implements. The view given to it becomes a
     * binding in ViewC. Because one ViewC is built per view, two map views on the same screen do
     * not share a ViewScoped instance.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views tied to a fragment. It installs no modules and lists no
   * injectors, so it offers only what FragmentC and its ancestors already bind, FragmentScoped
   * objects included. The type must still exist: FragmentC implements
   * ViewWithFragmentComponentBuilderEntryPoint and installs ViewWithFragmentCBuilderModule, and
   * both refer to this class and its Builder.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound as ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule. Without this
     * interface, the builder method on FragmentC's entry point would have no binding and the graph
     * would not compile. The view passed in becomes a binding here, as it does in ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and sibling of ActivityC, so bindings from the domain, data and
   * delegate modules listed here reach ViewModels only. Examples are RouteDomainModule,
   * StationDomainModule, PdkModule and the several DomainModule classes. An activity, fragment or
   * view that asks for one of these types fails to compile unless an ancestor also binds it. A
   * fresh instance of this component is built for each ViewModel, so an unscoped binding from
   * these modules is never shared between two ViewModels.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule declares the ViewModel map that
   * ViewModelFactoriesEntryPoint exposes to the factory, so it has to stay even when no ViewModel
   * is listed. The unqualified DataModule and DomainModule are the de.torvero.common.map.di ones
   * from the imports, and the others with the same simple name are written out in full.
   */
  @Subcomponent(
          modules = {
                  AccountViewModel_HiltModules.BindsModule.class,
                  AddPaymentViewModel_HiltModules.BindsModule.class,
                  AgreementViewModel_HiltModules.BindsModule.class,
                  BookmarkDomainModule.class,
                  BuyTicketViewModel_HiltModules.BindsModule.class,
                  CargoOnboardingViewModel_HiltModules.BindsModule.class,
                  ChangeEmailViewModel_HiltModules.BindsModule.class,
                  ChangePasswordViewModel_HiltModules.BindsModule.class,
                  CompanyAccountViewModel_HiltModules.BindsModule.class,
                  ContainerViewModel_HiltModules.BindsModule.class,
                  CurrentBikeRentalSheetViewModel_HiltModules.BindsModule.class,
                  CurrentVoiRentalSheetViewModel_HiltModules.BindsModule.class,
                  DataModule.class,
                  de.torvero.common.map_filter.data.di.DataModule.class,
                  DelegateDomainModule.class,
                  DepartureDetailMapViewModel_HiltModules.BindsModule.class,
                  DepartureDetailViewModel_HiltModules.BindsModule.class,
                  DepartureDomainDelegateModule.class,
                  DepartureListViewModel_HiltModules.BindsModule.class,
                  DetailLastUpdateModule.class,
                  DisruptionViewModelModule.class,
                  DisruptionViewModel_HiltModules.BindsModule.class,
                  DomainModule.class,
                  de.torvero.common.map_filter.domain.di.DomainModule.class,
                  de.torvero.common.map_icon.di.DomainModule.class,
                  de.torvero.multi_modal.onboarding.di.DomainModule.class,
                  de.syrozo.core.account.di.DomainModule.class,
                  de.syrozo.core.nextbike.di.DomainModule.class,
                  de.syrozo.core.ticketing.product.domain.di.DomainModule.class,
                  de.syrozo.core.ticketing.ticket.di.DomainModule.class,
                  de.syrozo.core.validation.di.DomainModule.class,
                  de.syrozo.core.vehicle.di.DomainModule.class,
                  de.syrozo.core.voi.di.DomainModule.class,
                  ElevatorInfoViewModel_HiltModules.BindsModule.class,
                  EmailVerificationViewModel_HiltModules.BindsModule.class,
                  EndRentalResultSheetViewModel_HiltModules.BindsModule.class,
                  EndRideViewModel_HiltModules.BindsModule.class,
                  EndVoiRentalViewModel_HiltModules.BindsModule.class,
                  ForgotPasswordViewModel_HiltModules.BindsModule.class,
                  GermanyTicketInfoViewModel_HiltModules.BindsModule.class,
                  GermanyTicketOverviewViewModel_HiltModules.BindsModule.class,
                  GooglePayViewModel_HiltModules.BindsModule.class,
                  HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                  IbanViewModel_HiltModules.BindsModule.class,
                  ImageInfoViewModel_HiltModules.BindsModule.class,
                  ImageUploadViewModel_HiltModules.BindsModule.class,
                  InfoBottomSheetViewModel_HiltModules.BindsModule.class,
                  IntermodalOnboardingConductorViewModel_HiltModules.BindsModule.class,
                  IntermodalViewModel_HiltModules.BindsModule.class,
                  LegalGuardianViewModel_HiltModules.BindsModule.class,
                  LineInfoFavoriteViewModel_HiltModules.BindsModule.class,
                  LineInfoViewModel_HiltModules.BindsModule.class,
                  LocationDomainModule.class,
                  LoginViewModel_HiltModules.BindsModule.class,
                  MainActivityViewModel_HiltModules.BindsModule.class,
                  MainViewModel_HiltModules.BindsModule.class,
                  MapFiltersViewModel_HiltModules.BindsModule.class,
                  MapViewModel_HiltModules.BindsModule.class,
                  de.torvero.common.di.Module.class,
                  de.torvero.geocoding.maptiler.di.Module.class,
                  de.torvero.map.core.di.Module.class,
                  de.syrozo.core.ticketing.germany_ticket.data.di.Module.class,
                  de.syrozo.core.ticketing.germany_ticket.di.Module.class,
                  MultiModalDashboardViewModel_HiltModules.BindsModule.class,
                  MultiModalDomainDelegateModule.class,
                  MultiModalNavViewModel_HiltModules.BindsModule.class,
                  MyTicketsViewModel_HiltModules.BindsModule.class,
                  NavigationViewModel_HiltModules.BindsModule.class,
                  NextBikeListViewModel_HiltModules.BindsModule.class,
                  NextBikeRentedSuccessfullyViewModel_HiltModules.BindsModule.class,
                  NextBikeReopenViewModel_HiltModules.BindsModule.class,
                  NextBikeTutorialViewModel_HiltModules.BindsModule.class,
                  NextBikeVehicleInfoSheetViewModel_HiltModules.BindsModule.class,
                  OnboardingConductorViewModel_HiltModules.BindsModule.class,
                  ParkBikeViewModel_HiltModules.BindsModule.class,
                  PayPalResponseViewModel_HiltModules.BindsModule.class,
                  PayPalViewModel_HiltModules.BindsModule.class,
                  PaymentDomainModule.class,
                  PaymentMethodsViewModel_HiltModules.BindsModule.class,
                  PdkDetailsViewModel_HiltModules.BindsModule.class,
                  PdkMainViewModel_HiltModules.BindsModule.class,
                  PdkModule.class,
                  PersonalDataViewModel_HiltModules.BindsModule.class,
                  PurchaseDomainModule.class,
                  PurchaseViewModel_HiltModules.BindsModule.class,
                  RegistrationOnboardingViewModel_HiltModules.BindsModule.class,
                  RegistrationProfileViewModel_HiltModules.BindsModule.class,
                  RegistrationViewModel_HiltModules.BindsModule.class,
                  RentalDetailViewModel_HiltModules.BindsModule.class,
                  RentalHelpViewModel_HiltModules.BindsModule.class,
                  RentalHistoryDetailViewModel_HiltModules.BindsModule.class,
                  RentalHistoryViewModel_HiltModules.BindsModule.class,
                  RentalListViewModel_HiltModules.BindsModule.class,
                  RentalValidationViewModel_HiltModules.BindsModule.class,
                  ReportProblemViewModel_HiltModules.BindsModule.class,
                  ReturnBikeDomainModule.class,
                  ReturnBikeWebServiceModule.class,
                  RouteDetailsMapViewModel_HiltModules.BindsModule.class,
                  RouteDetailsViewModel_HiltModules.BindsModule.class,
                  RouteDomainDelegateModule.class,
                  RouteDomainModule.class,
                  RouteFavoriteListViewModel_HiltModules.BindsModule.class,
                  RouteHistoryDomainModule.class,
                  RouteHistoryViewModel_HiltModules.BindsModule.class,
                  RouteMapViewModel_HiltModules.BindsModule.class,
                  RouteRefreshModule.class,
                  RouteSettingDomainModule.class,
                  RouteSettingViewModel_HiltModules.BindsModule.class,
                  RouteTicketPickerBottomViewModel_HiltModules.BindsModule.class,
                  RoutesListViewModel_HiltModules.BindsModule.class,
                  StationDomainModule.class,
                  StationFavoriteListViewModel_HiltModules.BindsModule.class,
                  StationHistoryListViewModel_HiltModules.BindsModule.class,
                  StationMenuViewModel_HiltModules.BindsModule.class,
                  StationNearbyListViewModel_HiltModules.BindsModule.class,
                  StationSearchActivityViewModel_HiltModules.BindsModule.class,
                  TermsVerificationViewModel_HiltModules.BindsModule.class,
                  TicketConfigViewModel_HiltModules.BindsModule.class,
                  TicketDashboardViewModel_HiltModules.BindsModule.class,
                  TicketHistoryViewModel_HiltModules.BindsModule.class,
                  TicketInfoMiscViewModel_HiltModules.BindsModule.class,
                  TicketPickerBottomViewModel_HiltModules.BindsModule.class,
                  TutorialSettingVM_HiltModules.BindsModule.class,
                  VehicleAggregationSheetViewModel_HiltModules.BindsModule.class,
                  VehicleDomainDelegateModule.class,
                  VehicleTypeViewModel_HiltModules.BindsModule.class,
                  ViewModelDataModule.class,
                  VoiHelpViewModel_HiltModules.BindsModule.class,
                  VoiVehicleInfoSheetViewModel_HiltModules.BindsModule.class,
                  VoucherViewModel_HiltModules.BindsModule.class
          }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs. For each view model the factory creates, it passes that view model's
    // SavedStateHandle into this builder, calls build(), and reads the view-model map from the new
    // component. That per-creation build is why bindings from ViewModelC's modules start fresh for
    // every view model.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that outlives configuration changes, so ActivityRetainedScoped objects
   * survive a rotation while ActivityC is rebuilt. It installs the builder modules for ActivityC
   * and ViewModelC, making both its children, and the order of entries in this list has no effect.
   * Each KeyModule registers one view model's key here. The 91 KeyModule entries name the same
   * view models as the BindsModule entries in ViewModelC, so add or remove the two halves
   * together. The two HiltWrapper modules supply the retained lifecycle and the saved-state
   * binding.
   */
  @Subcomponent(
          modules = {
                  AccountViewModel_HiltModules.KeyModule.class,
                  AddPaymentViewModel_HiltModules.KeyModule.class,
                  AgreementViewModel_HiltModules.KeyModule.class,
                  ActivityCBuilderModule.class,
                  ViewModelCBuilderModule.class,
                  BuyTicketViewModel_HiltModules.KeyModule.class,
                  CargoOnboardingViewModel_HiltModules.KeyModule.class,
                  ChangeEmailViewModel_HiltModules.KeyModule.class,
                  ChangePasswordViewModel_HiltModules.KeyModule.class,
                  CompanyAccountViewModel_HiltModules.KeyModule.class,
                  ContainerViewModel_HiltModules.KeyModule.class,
                  CurrentBikeRentalSheetViewModel_HiltModules.KeyModule.class,
                  CurrentVoiRentalSheetViewModel_HiltModules.KeyModule.class,
                  DepartureDetailMapViewModel_HiltModules.KeyModule.class,
                  DepartureDetailViewModel_HiltModules.KeyModule.class,
                  DepartureListViewModel_HiltModules.KeyModule.class,
                  DisruptionViewModel_HiltModules.KeyModule.class,
                  ElevatorInfoViewModel_HiltModules.KeyModule.class,
                  EmailVerificationViewModel_HiltModules.KeyModule.class,
                  EndRentalResultSheetViewModel_HiltModules.KeyModule.class,
                  EndRideViewModel_HiltModules.KeyModule.class,
                  EndVoiRentalViewModel_HiltModules.KeyModule.class,
                  ForgotPasswordViewModel_HiltModules.KeyModule.class,
                  GermanyTicketInfoViewModel_HiltModules.KeyModule.class,
                  GermanyTicketOverviewViewModel_HiltModules.KeyModule.class,
                  GooglePayViewModel_HiltModules.KeyModule.class,
                  HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                  HiltWrapper_ActivitySavedStateHandleModule.class,
                  IbanViewModel_HiltModules.KeyModule.class,
                  ImageInfoViewModel_HiltModules.KeyModule.class,
                  ImageUploadViewModel_HiltModules.KeyModule.class,
                  InfoBottomSheetViewModel_HiltModules.KeyModule.class,
                  IntermodalOnboardingConductorViewModel_HiltModules.KeyModule.class,
                  IntermodalViewModel_HiltModules.KeyModule.class,
                  LegalGuardianViewModel_HiltModules.KeyModule.class,
                  LineInfoFavoriteViewModel_HiltModules.KeyModule.class,
                  LineInfoViewModel_HiltModules.KeyModule.class,
                  LoginViewModel_HiltModules.KeyModule.class,
                  MainActivityViewModel_HiltModules.KeyModule.class,
                  MainViewModel_HiltModules.KeyModule.class,
                  MapFiltersViewModel_HiltModules.KeyModule.class,
                  MapViewModel_HiltModules.KeyModule.class,
                  MultiModalDashboardViewModel_HiltModules.KeyModule.class,
                  MultiModalNavViewModel_HiltModules.KeyModule.class,
                  MyTicketsViewModel_HiltModules.KeyModule.class,
                  NavigationViewModel_HiltModules.KeyModule.class,
                  NextBikeListViewModel_HiltModules.KeyModule.class,
                  NextBikeRentedSuccessfullyViewModel_HiltModules.KeyModule.class,
                  NextBikeReopenViewModel_HiltModules.KeyModule.class,
                  NextBikeTutorialViewModel_HiltModules.KeyModule.class,
                  NextBikeVehicleInfoSheetViewModel_HiltModules.KeyModule.class,
                  OnboardingConductorViewModel_HiltModules.KeyModule.class,
                  ParkBikeViewModel_HiltModules.KeyModule.class,
                  PayPalResponseViewModel_HiltModules.KeyModule.class,
                  PayPalViewModel_HiltModules.KeyModule.class,
                  PaymentMethodsViewModel_HiltModules.KeyModule.class,
                  PdkDetailsViewModel_HiltModules.KeyModule.class,
                  PdkMainViewModel_HiltModules.KeyModule.class,
                  PersonalDataViewModel_HiltModules.KeyModule.class,
                  PurchaseViewModel_HiltModules.KeyModule.class,
                  RegistrationOnboardingViewModel_HiltModules.KeyModule.class,
                  RegistrationProfileViewModel_HiltModules.KeyModule.class,
                  RegistrationViewModel_HiltModules.KeyModule.class,
                  RentalDetailViewModel_HiltModules.KeyModule.class,
                  RentalHelpViewModel_HiltModules.KeyModule.class,
                  RentalHistoryDetailViewModel_HiltModules.KeyModule.class,
                  RentalHistoryViewModel_HiltModules.KeyModule.class,
                  RentalListViewModel_HiltModules.KeyModule.class,
                  RentalValidationViewModel_HiltModules.KeyModule.class,
                  ReportProblemViewModel_HiltModules.KeyModule.class,
                  RouteDetailsMapViewModel_HiltModules.KeyModule.class,
                  RouteDetailsViewModel_HiltModules.KeyModule.class,
                  RouteFavoriteListViewModel_HiltModules.KeyModule.class,
                  RouteHistoryViewModel_HiltModules.KeyModule.class,
                  RouteMapViewModel_HiltModules.KeyModule.class,
                  RouteSettingViewModel_HiltModules.KeyModule.class,
                  RouteTicketPickerBottomViewModel_HiltModules.KeyModule.class,
                  RoutesListViewModel_HiltModules.KeyModule.class,
                  StationFavoriteListViewModel_HiltModules.KeyModule.class,
                  StationHistoryListViewModel_HiltModules.KeyModule.class,
                  StationMenuViewModel_HiltModules.KeyModule.class,
                  StationNearbyListViewModel_HiltModules.KeyModule.class,
                  StationSearchActivityViewModel_HiltModules.KeyModule.class,
                  TermsVerificationViewModel_HiltModules.KeyModule.class,
                  TicketConfigViewModel_HiltModules.KeyModule.class,
                  TicketDashboardViewModel_HiltModules.KeyModule.class,
                  TicketHistoryViewModel_HiltModules.KeyModule.class,
                  TicketInfoMiscViewModel_HiltModules.KeyModule.class,
                  TicketPickerBottomViewModel_HiltModules.KeyModule.class,
                  TutorialSettingVM_HiltModules.KeyModule.class,
                  VehicleAggregationSheetViewModel_HiltModules.KeyModule.class,
                  VehicleTypeViewModel_HiltModules.KeyModule.class,
                  VoiHelpViewModel_HiltModules.KeyModule.class,
                  VoiVehicleInfoSheetViewModel_HiltModules.KeyModule.class,
                  VoucherViewModel_HiltModules.KeyModule.class
          }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule in SingletonC,
    // and reached through ActivityRetainedComponentBuilderEntryPoint, which SingletonC implements.
    // ActivityRetainedLifecycleEntryPoint, implemented above, lets Hilt read the retained
    // lifecycle back from a built instance. Both interfaces have to stay for the retained
    // component to be created and torn down through Hilt's managers.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level child of SingletonC, parallel to the activity branch. A service therefore sees
   * singleton bindings but none from the retained, activity, fragment or view-model components. It
   * installs no modules of its own, so GmsService, the only class injected here, can receive only
   * what SingletonC provides plus the service instance itself.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      de.torvero.vag.push.GmsService_GeneratedInjector {
    /**
     * Bound as ServiceComponentBuilder by ServiceCBuilderModule and obtained through
     * ServiceComponentBuilderEntryPoint on SingletonC. The service passed in becomes a binding,
     * and one ServiceC is built per service instance, so ServiceScoped objects are not shared
     * between service instances.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
          modules = {
                  AccountModule.class,
                  de.syrozo.nuernbergmobil.account.di.AccountModule.class,
                  ActivityRetainedCBuilderModule.class,
                  ServiceCBuilderModule.class,
                  AppFeatureModule.class,
                  ApplicationContextModule.class,
                  AuthDelegateModule.class,
                  AuthModule.class,
                  AuthWebServiceModule.class,
                  BookmarkDataModule.class,
                  CacheModule.class,
                  CompileConfigModule.class,
                  de.torvero.multi_modal.onboarding.di.DataModule.class,
                  de.torvero.route.onboarding.di.DataModule.class,
                  de.syrozo.core.nextbike.di.DataModule.class,
                  de.syrozo.core.validation.di.DataModule.class,
                  de.syrozo.core.vehicle.di.DataModule.class,
                  de.syrozo.core.voi.di.DataModule.class,
                  DataStoreModule.class,
                  de.torvero.common.map_icon.di.DataStoreModule.class,
                  DelegateModule.class,
                  DepartureDelegateModule.class,
                  DepartureModule.class,
                  de.torvero.common.favorites.di.FavoritesModule.class,
                  DisruptionDelegateModule.class,
                  DisruptionSingletonModule.class,
                  GetTicketsModule.class,
                  GooglePlayModule.class,
                  HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                  LocalPushDelegateModule.class,
                  LocationModule.class,
                  LoggingModule.class,
                  MapConfigModule.class,
                  MapTilerModule.class,
                  MessageOfTheDayModule.class,
                  MessengerModule.class,
                  de.torvero.mapbox.di.Module.class,
                  de.syrozo.core.disruption.domain.database.di.Module.class,
                  de.syrozo.core.prefs.di.Module.class,
                  de.syrozo.nuernbergmobil.widget.di.Module.class,
                  MultiModalDelegateModule.class,
                  MultiModalNavigationDelegateModule.class,
                  NavigationModule.class,
                  de.syrozo.nuernbergmobil.navigation.di.NavigationModule.class,
                  PaymentModule.class,
                  PdkServerConfigModule.class,
                  PdkSingletonModule.class,
                  PreferencesModule.class,
                  ProductModule.class,
                  PurchaseModule.class,
                  PushModule.class,
                  PushServiceDelegateModule.class,
                  RoomModule.class,
                  RouteDelegateModule.class,
                  RouteHistoryDataModule.class,
                  RouteModule.class,
                  RouteSettingsDataModule.class,
                  ServerConfigModule.class,
                  SingeltonModule.class,
                  SingletonModule.class,
                  SoilWebServiceModule.class,
                  SrsWebServiceModule.class,
                  StationDelegateModule.class,
                  StationModule.class,
                  TicketManagerModule.class,
                  TicketModule.class,
                  TicketWidgetDelegateModule.class,
                  TicketingDelegateModule.class,
                  TicketingModule.class,
                  VagNavigationModule.class,
                  VehicleDelegateModule.class
          }
  )
  @Singleton
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      TicketWidgetProvider_GeneratedInjector {
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child. The subcomponents attribute
   * is what lets Dagger create ActivityC.Builder inside the retained component. Moving this module
   * to another component would re-parent every activity and change which bindings activities can
   * see.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC is built from one activity's component and inherits
   * that activity's ActivityScoped instances. Fragments hosted by different activities therefore
   * never share them, while fragments in the same activity do.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Serves FragmentComponentBuilder with FragmentC.Builder. ActivityC hands it out through
     * FragmentComponentBuilderEntryPoint, so the fragment manager only needs the activity's
     * component to build a fragment's.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC next to FragmentCBuilderModule, making ViewC and FragmentC siblings. As
   * a result, a view built through ViewC cannot receive anything bound only in FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves ViewComponentBuilder with ViewC.Builder, the builder that
     * ViewComponentBuilderEntryPoint on ActivityC returns when a view asks for its component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, the only builder module placed below the activity level. That is why a
   * view built through ViewWithFragmentC can see FragmentScoped bindings while one built through
   * ViewC cannot.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Serves ViewWithFragmentComponentBuilder with ViewWithFragmentC.Builder, the builder
     * FragmentC returns through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than by ActivityC or FragmentC, so ViewModelC sees
   * retained, singleton and its own bindings but nothing bound per activity or fragment. A view
   * model therefore cannot depend on an Activity or Fragment binding, and so cannot keep one alive
   * across a configuration change.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Serves ViewModelComponentBuilder with ViewModelC.Builder. The view-model factory reads this
     * binding from the retained component each time it needs a new ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by SingletonC, making the retained component a direct child of the application
   * component. All activity and view-model branches start from here.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Serves ActivityRetainedComponentBuilder with ActivityRetainedC.Builder, exposed to Hilt's
     * retained-component manager through the entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC alongside ActivityRetainedCBuilderModule. Services and activities
   * therefore share singleton objects but nothing with a narrower scope.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Serves ServiceComponentBuilder with ServiceC.Builder, which the service component manager
     * obtains from SingletonC each time a service needs its own component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
