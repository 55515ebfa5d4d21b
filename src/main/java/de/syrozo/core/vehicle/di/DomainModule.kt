/*
 * Maps each vehicle use-case interface to its implementation, so callers inject the interface and
 * Dagger builds the implementation from its own injected dependencies. No binding here is scoped,
 * so each injection point gets whatever Dagger supplies for the implementation type, which is a
 * fresh object unless that class carries a scope itself. Only the PDF use case is built by hand,
 * from the rental repository and the application Context.
 */
package de.syrozo.core.vehicle.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.syrozo.core.vehicle.data.repository.RentalRepository
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdate
import de.syrozo.core.vehicle.domain.use_case.GetAggregationUpdateImp
import de.syrozo.core.vehicle.domain.use_case.GetCurrentAggregation
import de.syrozo.core.vehicle.domain.use_case.GetCurrentAggregationImp
import de.syrozo.core.vehicle.domain.use_case.GetNextBikes
import de.syrozo.core.vehicle.domain.use_case.GetNextBikesImpl
import de.syrozo.core.vehicle.domain.use_case.GetPDFUseCase
import de.syrozo.core.vehicle.domain.use_case.GetPDFUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCase
import de.syrozo.core.vehicle.domain.use_case.GetRentalDetailsUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.GetRentalHistoryUseCase
import de.syrozo.core.vehicle.domain.use_case.GetRentalHistoryUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.GetSelectedNextBike
import de.syrozo.core.vehicle.domain.use_case.GetSelectedNextBikeImpl
import de.syrozo.core.vehicle.domain.use_case.GetVehicleUseCase
import de.syrozo.core.vehicle.domain.use_case.GetVehicleUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.RedeemVoucherUseCase
import de.syrozo.core.vehicle.domain.use_case.RedeemVoucherUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCase
import de.syrozo.core.vehicle.domain.use_case.RefreshAggregationsUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.RentVehicleUseCase
import de.syrozo.core.vehicle.domain.use_case.RentVehicleUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.ReportRental
import de.syrozo.core.vehicle.domain.use_case.ReportRentalImp
import de.syrozo.core.vehicle.domain.use_case.ReturnVehicleUseCase
import de.syrozo.core.vehicle.domain.use_case.ReturnVehicleUseCaseImp
import de.syrozo.core.vehicle.domain.use_case.ScanCodeUseCase
import de.syrozo.core.vehicle.domain.use_case.ScanCodeUseCaseImpl
import de.syrozo.core.vehicle.domain.use_case.SetSelectedNextBike
import de.syrozo.core.vehicle.domain.use_case.SetSelectedNextBikeImpl

/**
 * Each provider only widens the implementation to its interface, so swapping an implementation
 * means changing just the parameter type here.
 */
@Module
class DomainModule {
    @Provides
    fun provideScanCode(impl: ScanCodeUseCaseImpl): ScanCodeUseCase = impl

    @Provides
    fun provideGetVehicle(impl: GetVehicleUseCaseImp): GetVehicleUseCase = impl

    @Provides
    fun provideRentVehicleUseCase(impl: RentVehicleUseCaseImp): RentVehicleUseCase = impl

    @Provides
    fun provideReportRental(impl: ReportRentalImp): ReportRental = impl

    @Provides
    fun provideRentalHistoryUseCase(impl: GetRentalHistoryUseCaseImp): GetRentalHistoryUseCase =
        impl

    @Provides
    fun provideRedeemVoucherUseCase(impl: RedeemVoucherUseCaseImp): RedeemVoucherUseCase = impl

    @Provides
    fun provideGetRentalDetailsUseCase(impl: GetRentalDetailsUseCaseImp): GetRentalDetailsUseCase =
        impl

    @Provides
    fun provideGetAggregationUpdate(impl: GetAggregationUpdateImp): GetAggregationUpdate = impl

    @Provides
    fun provideGetCurrentAggregation(impl: GetCurrentAggregationImp): GetCurrentAggregation = impl

    @Provides
    fun provideRefreshAggregations(impl: RefreshAggregationsUseCaseImp): RefreshAggregationsUseCase =
        impl

    @Provides
    fun provideReturnVehicleUseCase(imp: ReturnVehicleUseCaseImp): ReturnVehicleUseCase = imp

    /**
     * Unlike the other providers, this one calls the GetPDFUseCaseImp constructor directly, so
     * Dagger needs only a RentalRepository and a Context to satisfy it, not an injectable
     * constructor on the class.
     */
    @Provides
    fun provideGetPDFUseCase(
        rentalRepository: RentalRepository,
        @ApplicationContext applicationContext: Context
    ): GetPDFUseCase {
        // The application-qualified Context lives as long as the app process, so the use case can
        // keep it without holding any activity alive.
        return GetPDFUseCaseImp(rentalRepository, applicationContext)
    }

    /**
     * These providers keep no state, so anything GetSelectedNextBike and SetSelectedNextBike share
     * must come from what their implementations inject.
     */
    @Provides
    fun provideGetSelectedNextBikeUseCase(impl: GetSelectedNextBikeImpl): GetSelectedNextBike =
        impl

    @Provides
    fun provideSetSelectedNextBikeUseCase(impl: SetSelectedNextBikeImpl): SetSelectedNextBike =
        impl

    /**
     * Dagger resolves this binding by its return type GetNextBikes, so the method name has no
     * effect on any injection site.
     */
    @Provides
    fun provideGetNextBikesFromNuernbergUseCase(impl: GetNextBikesImpl): GetNextBikes = impl
}
