/*
 * Holds one hot-search term as a Parcelable data class. The parcel constructor reads back the
 * single string that writeToParcel writes, and the data class supplies equals, hashCode, toString
 * and copy over that term.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 热门搜索entiy
 */
data class HotSearchEntiy(
    val search_name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(search_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSearchEntiy> {
        override fun createFromParcel(parcel: Parcel): HotSearchEntiy {
            return HotSearchEntiy(parcel)
        }

        override fun newArray(size: Int): Array<HotSearchEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
