/*
 * Carries one row of the note-taking book list across a Parcel. writeToParcel and the init block
 * must handle the eight fields in the same order. The three nullable Int fields use a one-byte
 * presence flag so that null survives the round trip.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 记笔记作品列表 entiy
 */
class NoteBookEntiy(`in`: Parcel) : Parcelable {
    private val author_name: String?
    private val publish_year: String?
    private var total: Int?
    private val book_pic: String?
    private var id: Int?
    private var book_id: Int?
    private val book_name: String?
    private val press: String?
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(author_name)
        dest.writeString(publish_year)
        // For example, total = 12 writes byte 1 and then 12, while total = null writes only byte
        // 0; the reader's flag check mirrors this.
        if (this.total == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(total!!)
        }
        dest.writeString(book_pic)
        if (this.id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(id!!)
        }
        if (this.book_id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(book_id!!)
        }
        dest.writeString(book_name)
        dest.writeString(press)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoteBookEntiy> =
            object : Parcelable.Creator<NoteBookEntiy> {
                override fun createFromParcel(`in`: Parcel): NoteBookEntiy? {
                    return NoteBookEntiy(`in`)
                }

                override fun newArray(size: Int): Array<NoteBookEntiy?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * This block runs during construction even though it sits below the companion. Each read must
     * match writeToParcel's order, or later fields receive the wrong bytes.
     */
    init {
        author_name = `in`.readString()
        publish_year = `in`.readString()
        // A zero flag means no int follows, so readInt is skipped.
        total = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        book_pic = `in`.readString()
        id = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        book_id = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        book_name = `in`.readString()
        press = `in`.readString()
    }
}
