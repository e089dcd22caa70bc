/*
 * The innermost level of the recommendation nesting: a novel tag name and id that round-trip
 * through a Parcel in the order name, then id.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 小说推荐标签
 */
class RecommedNovelTagEntiy() : Parcelable {
    var type_name: String? = null
    var id: Int? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type_name)
        dest.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        type_name = parcel.readString()
        // The as? cast yields null instead of throwing when the stored value is null or not an
        // Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    companion object CREATOR : Parcelable.Creator<RecommedNovelTagEntiy> {
        override fun createFromParcel(parcel: Parcel): RecommedNovelTagEntiy {
            return RecommedNovelTagEntiy(parcel)
        }

        override fun newArray(size: Int): Array<RecommedNovelTagEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
