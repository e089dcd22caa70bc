/*
 * A note that travels as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 笔记详情
 */
class NoteDeatilsEntiy() : Parcelable {
    /**
     * Because the Long is nullable, it is written with writeValue. That records a type tag and
     * lets null round-trip, which writeLong could not do.
     */
    var note_id: Long? = null
    var idea: String? = null
    var digest: String? = null
    var digest_pic: String? = null
    var page_number: String? = null
    var created_at: String? = null

    /**
     * Reads in the same order that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns null for a written null, and as? keeps the field null instead of
        // throwing.
        note_id = parcel.readValue(Long::class.java.classLoader) as? Long
        idea = parcel.readString()
        digest = parcel.readString()
        digest_pic = parcel.readString()
        page_number = parcel.readString()
        created_at = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(note_id)
        parcel.writeString(idea)
        parcel.writeString(digest)
        parcel.writeString(digest_pic)
        parcel.writeString(page_number)
        parcel.writeString(created_at)
    }

    override fun describeContents(): Int {
        // Returns 0 because the note holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoteDeatilsEntiy> {
        override fun createFromParcel(parcel: Parcel): NoteDeatilsEntiy {
            return NoteDeatilsEntiy(parcel)
        }

        override fun newArray(size: Int): Array<NoteDeatilsEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
