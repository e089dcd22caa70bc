/*
 * The middle level of the recommendation nesting: a tag with a name, a non-null id and a list of
 * RecommedNovelTagEntiy children, parceled in the order name, id, children.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

class RecommedTagEntiy(`in`: Parcel) : Parcelable {
    var type_name: String? = null
    var son: List<RecommedNovelTagEntiy>? = null
     var id = 0

    init {
        type_name = `in`.readString()
        // The hard cast relies on writeToParcel writing a non-null boxed Int here; a null value
        // would make it throw.
        id = `in`.readValue(Int::class.java.classLoader) as Int
        son = `in`.createTypedArrayList(RecommedNovelTagEntiy.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type_name)
        dest.writeValue(id)
        dest.writeTypedList(son)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommedTagEntiy> {
        override fun createFromParcel(parcel: Parcel): RecommedTagEntiy {
            return RecommedTagEntiy(parcel)
        }

        override fun newArray(size: Int): Array<RecommedTagEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
