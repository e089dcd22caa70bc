/*
 * One top-level recommendation category with a name, an id and a list of RecommedTagEntiy
 * children. It is the outer level of the RecommedEntiy, RecommedTagEntiy, RecommedNovelTagEntiy
 * nesting.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

class RecommedEntiy(`in`: Parcel) : Parcelable {
    var type_name: String? = null
    var son: List<RecommedTagEntiy>? = null
    var id: Int? = null

    init {
        type_name = `in`.readString()
        // The read order of name, child list and id must match writeToParcel; a list written as
        // null comes back as null.
        son = `in`.createTypedArrayList(RecommedTagEntiy.CREATOR)
        id = `in`.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type_name)
        dest.writeTypedList(son)
        dest.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommedEntiy> {
        override fun createFromParcel(parcel: Parcel): RecommedEntiy {
            return RecommedEntiy(parcel)
        }

        override fun newArray(size: Int): Array<RecommedEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
