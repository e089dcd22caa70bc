/*
 * Groups a list of book types with a paged book result. The outer properties and the TypeBean
 * fields can only be assigned inside their own classes.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home

import android.os.Parcel
import android.os.Parcelable

class BookTagEntiy(`in`: Parcel?) : Parcelable {
    var type: ArrayList<TypeBean>? = null
        private set
    var book: BookBean? = null
        private set

    /**
     * One book type: an id and a display name, both null until assigned within the class.
     */
    class TypeBean {
        var book_type_id: Int? = null
            private set
        var type_name: String? = null
            private set

    }

    class BookBean {
        private val total: Int? = null
        private val per_page: String? = null
        private val current_page: Int? = null
        private val last_page: Int? = null
        private val data: List<*>? = null

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookTagEntiy> =
            object : Parcelable.Creator<BookTagEntiy> {
                override fun createFromParcel(`in`: Parcel): BookTagEntiy? {
                    return BookTagEntiy(`in`)
                }

                override fun newArray(size: Int): Array<BookTagEntiy?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
