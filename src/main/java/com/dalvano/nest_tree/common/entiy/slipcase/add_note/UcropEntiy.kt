/*
 * Stores a pair of input and output URI strings as a Room entity and carries them across
 * components as a Parcelable. Both constructors chain to the no-arg constructor, and the Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package com.dalvano.nest_tree.common.entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 实体类
 */
@Entity
class UcropEntiy() : Parcelable {

    /**
     * With autoGenerate true, an id left at 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var ucrop_id = 0

    var inputUri: String? = null

    var outputUri: String? = null


    constructor(inputUri: String?, outputUri: String?) : this() {
        this.inputUri = inputUri
        this.outputUri = outputUri
    }


    /**
     * The fields are written as id, input, then output, and the Parcel constructor must read them
     * in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ucrop_id)
        parcel.writeString(inputUri)
        parcel.writeString(outputUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UcropEntiy> {
        override fun createFromParcel(parcel: Parcel): UcropEntiy {
            return UcropEntiy(parcel)
        }

        override fun newArray(size: Int): Array<UcropEntiy?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        ucrop_id = parcel.readInt()
        inputUri = parcel.readString()
        outputUri = parcel.readString()
    }

}
