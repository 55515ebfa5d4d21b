/*
 * Holds one journey result (its legs, planned and expected times, prices, stations and user flags)
 * and moves it between components through kotlinx serialization, using the date serializer, or
 * through an Android Parcel written and read by hand. writeToParcel and Route.Creator must stay in
 * lockstep: fields go out in constructor order, nullable objects behind a 0/1 int flag and lists
 * behind their size, and createFromParcel reads them back in that same order. Product selection
 * lives in body properties outside the constructor, so copyAll carries it across copies by hand.
 */
package de.torvero.common.data.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import de.torvero.common.data.serializer.DateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Route(
  var partialRoutes: List<PartialRoute>,
  @Serializable(DateTimeSerializer::class)
  val departureDate: LocalDateTime,
  @Serializable(DateTimeSerializer::class)
  val expectedDepartureDate: LocalDateTime? = null,
  @Serializable(DateTimeSerializer::class)
  val arrivalDate: LocalDateTime,
  @Serializable(DateTimeSerializer::class)
  val expectedArrivalDate: LocalDateTime? = null,
  val changes: Int = 0,
  val duration: String,
  var isFavorite: Boolean = false,
  var warnings: List<Warning>? = null,
  var infos: List<Warning>? = null,
  var price: Double? = null,
  var priceInfo: RoutePriceInfo? = null,
  var fares: List<Fare> = emptyList(),
  val firstStation: Station? = null,
  val lastStation: Station? = null,
  var allZones: List<String> = emptyList(),
  val sharingText: String? = "",
  val calendarSharing: CalendarSharing? = null,
  val refreshFailed: Boolean = false,
  var isBookmarked: Boolean = false
) : Parcelable {
  // Setting the products preselects the one marked as default
  var products: List<ProductMappings> = emptyList()
    set(value) {
      field = value
      // A default entry gives its product to both selectedProduct and defaultProduct; with no
      // default the plain let still runs and sets both to null. The index uses the same lookup:
      // for [A, B marked default] it is 1, and with no default indexOf(null) returns -1.
      value.find { it.defaultProduct }?.product.let {
        selectedProduct = it
        defaultProduct = it
      }
      selectedProductIndex = value.indexOf(value.find { it.defaultProduct })
    }

  var selectedProduct: Product? = null

  /**
   * Stays 0 until products is assigned.
   */
  var selectedProductIndex = 0

  var defaultProduct: Product? = null

  /**
   * Evaluated once at construction, so a later assignment to partialRoutes leaves this first
   * rental-bike leg, or null, unchanged.
   */
  val bikeItem = partialRoutes.firstOrNull { it.type == TransportType.RENTAL_BIKE }

  /**
   * copy() only carries constructor values, so the four product fields are set again here.
   * products goes first because its setter resets the other three, which the next lines then
   * overwrite with the current selection, and update runs last so it can change anything.
   */
  fun copyAll(update: Route.() -> Unit) = copy().also {
    it.products = products
    it.selectedProduct = selectedProduct
    it.selectedProductIndex = selectedProductIndex
    it.defaultProduct = defaultProduct

    it.update()
  }

  /**
   * Needs at least one rental-bike leg and no leg other than bike or walkway: [WALKWAY,
   * RENTAL_BIKE] is true, while [WALKWAY] alone or an empty list is false.
   */
  fun hasOnlyBikeRoute() = partialRoutes.any { it.type == TransportType.RENTAL_BIKE } && partialRoutes.all { it.type == TransportType.RENTAL_BIKE || it.type == TransportType.WALKWAY }

  @Serializable
  data class CalendarSharing(
    val title: String? = "",
    val description: String? = "",
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(title)
      parcel.writeString(description)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CalendarSharing> = Creator()
    }

    class Creator : Parcelable.Creator<CalendarSharing> {
      /**
       * Reads the two strings in the order writeToParcel writes them.
       */
      override fun createFromParcel(parcel: Parcel): CalendarSharing = CalendarSharing(parcel.readString(), parcel.readString())

      override fun newArray(size: Int): Array<CalendarSharing?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * products and the selection fields are not written, so a Route read back from a parcel starts
   * with an empty products list, null products and index 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Lists go out as a size followed by each element, and Creator uses that size as its repeat
    // count.
    dest.writeInt(partialRoutes.size)
    partialRoutes.forEach { it.writeToParcel(dest, flags) }
    dest.writeSerializable(departureDate)
    dest.writeSerializable(expectedDepartureDate)
    dest.writeSerializable(arrivalDate)
    dest.writeSerializable(expectedArrivalDate)
    dest.writeInt(changes)
    dest.writeString(duration)
    dest.writeInt(if (isFavorite) 1 else 0)
    // Nullable values get a 0/1 presence int first, and a non-null list then adds its size, so
    // warnings [w1, w2] becomes 1, 2, w1, w2.
    if (warnings == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      warnings?.let {
        dest.writeInt(it.size)
        it.forEach { warning -> warning.writeToParcel(dest, flags) }
      }
    }
    if (infos == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      infos?.let {
        dest.writeInt(it.size)
        it.forEach { info -> info.writeToParcel(dest, flags) }
      }
    }
    if (price == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      price?.let { dest.writeDouble(it) }
    }
    if (priceInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      priceInfo?.let { it.writeToParcel(dest, flags) }
    }
    dest.writeInt(fares.size)
    fares.forEach { it.writeToParcel(dest, flags) }
    if (firstStation == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      firstStation.writeToParcel(dest, flags)
    }
    if (lastStation == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      lastStation.writeToParcel(dest, flags)
    }
    dest.writeStringList(allZones)
    dest.writeString(sharingText)
    if (calendarSharing == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      calendarSharing.writeToParcel(dest, flags)
    }
    // Booleans travel as ints and are read back as nonzero checks.
    dest.writeInt(if (refreshFailed) 1 else 0)
    dest.writeInt(if (isBookmarked) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Route> = Creator()
  }

  class Creator : Parcelable.Creator<Route> {
    override fun createFromParcel(source: Parcel): Route {
      val partialRoutes = mutableListOf<PartialRoute>()
      repeat(source.readInt()) {
        partialRoutes.add(parcelableCreator<PartialRoute>().createFromParcel(source))
      }
      // Arguments are read positionally in exactly the write order, so a change to any field must
      // be made on both sides or every later read shifts. The non-null asserts on duration and the
      // zone list hold because writeToParcel always writes both non-null.
      return Route(
        partialRoutes,
        source.readSerializable() as LocalDateTime,
        source.readSerializable() as LocalDateTime?,
        source.readSerializable() as LocalDateTime,
        source.readSerializable() as LocalDateTime?,
        source.readInt(),
        source.readString()!!,
        source.readInt() != 0,
        if (source.readInt() == 0) null else mutableListOf<Warning>().apply { repeat(source.readInt()) { add(Warning.CREATOR.createFromParcel(source)) } },
        if (source.readInt() == 0) null else mutableListOf<Warning>().apply { repeat(source.readInt()) { add(Warning.CREATOR.createFromParcel(source)) } },
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else RoutePriceInfo.CREATOR.createFromParcel(source),
        mutableListOf<Fare>().apply { repeat(source.readInt()) { add(parcelableCreator<Fare>().createFromParcel(source)) } },
        if (source.readInt() == 0) null else parcelableCreator<Station>().createFromParcel(source),
        if (source.readInt() == 0) null else parcelableCreator<Station>().createFromParcel(source),
        source.createStringArrayList()!!,
        source.readString(),
        if (source.readInt() == 0) null else CalendarSharing.CREATOR.createFromParcel(source),
        source.readInt() != 0,
        source.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
  }
}
