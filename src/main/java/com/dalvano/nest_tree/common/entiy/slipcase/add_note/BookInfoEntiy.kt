/*
 * Holds a book's metadata as a Room entity that can also travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in step: each field is written
 * and read in the same order. CREATOR rebuilds instances from that Parcel constructor. Nullable
 * Long and Int fields go through writeValue and readValue, which keep a null distinct from zero.
 */
package com.dalvano.nest_tree.common.entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BookInfoEntiy() : Parcelable {
    /**
     * autoGenerate is false, so Room takes this value as given; every instance left at the default
     * 0 shares the same key, and a second insert would clash unless the caller assigns a distinct
     * id.
     */
    @PrimaryKey(autoGenerate = false)
    var bookinfoentiy_id: Int = 0
    var book_id: Long = 0
    var author_name: String? = null
    var publish_year: String? = null
    var book_pic: String? = null
    var book_name: String? = null
    var press: String? = null
    var id: Long? = 0
    var total: Int? = 0
    var isSelected: Boolean = false
    var image: String? = null
    var recommend: String? = null
    var intro: String? = null
    var price: String? = null
    var discount_price: String? = null
    var recovery_price: String? = null
    var recovery_currency: String? = null
    var publisher: String? = null
    var book_currency: String? = null
    var much_discount: String? = null
    var pubdate: String? = null

    companion object CREATOR : Parcelable.Creator<BookInfoEntiy> {
        override fun createFromParcel(parcel: Parcel): BookInfoEntiy {
            return BookInfoEntiy(parcel)
        }

        override fun newArray(size: Int): Array<BookInfoEntiy?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here is the read order in the Parcel constructor below; inserting, removing
     * or reordering a field on only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookinfoentiy_id)
        parcel.writeLong(book_id)
        parcel.writeString(author_name)
        parcel.writeString(publish_year)
        parcel.writeString(book_pic)
        parcel.writeString(book_name)
        parcel.writeString(press)
        // writeValue records a type tag along with the value, so a null id or total survives the
        // round trip, which writeLong or writeInt could not carry.
        parcel.writeValue(id)
        parcel.writeValue(total)
        // Parcel has no boolean writer in this form, so the flag is stored as one byte, 1 or 0,
        // and read back as true for any nonzero byte.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(image)
        parcel.writeString(recommend)
        parcel.writeString(intro)
        parcel.writeString(price)
        parcel.writeString(discount_price)
        parcel.writeString(recovery_price)
        parcel.writeString(recovery_currency)
        parcel.writeString(publisher)
        parcel.writeString(book_currency)
        parcel.writeString(much_discount)
        parcel.writeString(pubdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        bookinfoentiy_id = parcel.readInt()
        book_id = parcel.readLong()
        author_name = parcel.readString()
        publish_year = parcel.readString()
        book_pic = parcel.readString()
        book_name = parcel.readString()
        press = parcel.readString()
        // The safe cast yields null when the stored value was null or is not a Long, instead of
        // throwing.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        total = parcel.readValue(Int::class.java.classLoader) as? Int
        isSelected = parcel.readByte() != 0.toByte()
        image = parcel.readString()
        recommend = parcel.readString()
        intro = parcel.readString()
        price = parcel.readString()
        discount_price = parcel.readString()
        recovery_price = parcel.readString()
        recovery_currency = parcel.readString()
        publisher = parcel.readString()
        book_currency = parcel.readString()
        much_discount = parcel.readString()
        pubdate = parcel.readString()
    }
}
