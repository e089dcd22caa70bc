/*
 * Models a list of color pairs, each with a background color string and a font color string, as a
 * Parcelable outer type and a Parcelable nested item type, each with its own creator.
 */
package com.dalvano.nest_tree.common_entiy.slipcase

import android.os.Parcel
import android.os.Parcelable

class ColorBean() : Parcelable {
    /**
     * Only code inside ColorBean can assign the list; other classes can only read it, and it may
     * be null.
     */
    var data: List<DataBean>? = null
        private set

    constructor(parcel: Parcel) : this() {}

    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun describeContents(): Int {
        return 0
    }

    class DataBean() : Parcelable {
        var back_color: String? = null
            private set
        var font_color: String? = null
            private set

        constructor(parcel: Parcel) : this() {}

        override fun writeToParcel(dest: Parcel, flags: Int) {}
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(parcel)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Because it is named CREATOR, this companion compiles to the static CREATOR field that
     * Android looks up to rebuild instances; newArray returns an all-null array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<ColorBean> {
        override fun createFromParcel(parcel: Parcel): ColorBean {
            return ColorBean(parcel)
        }

        override fun newArray(size: Int): Array<ColorBean?> {
            return arrayOfNulls(size)
        }
    }
}
