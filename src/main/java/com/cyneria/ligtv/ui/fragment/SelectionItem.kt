/*
 * Holds a display label, an image URL and an optional Parcelable payload for one selectable entry.
 * It parcels them by hand.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Parcel
import android.os.Parcelable

data class SelectionItem<T : Parcelable>(
    val readable: String?,
    val imageUrl: String?,
    val data: T?,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, so both methods must change
     * together. The payload is read with this class's class loader, and CREATOR always yields
     * SelectionItem<Parcelable>, so the element type is not kept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SelectionItem::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(readable)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectionItem<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): SelectionItem<Parcelable> =
            SelectionItem(parcel)

        override fun newArray(size: Int): Array<SelectionItem<Parcelable>?> =
            arrayOfNulls(size)
    }
}
