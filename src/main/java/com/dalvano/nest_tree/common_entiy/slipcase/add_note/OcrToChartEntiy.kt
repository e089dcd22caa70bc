/*
 * Holds an OCR result with two counts, an error code and message, and lists of paragraph and word
 * beans, and moves them through a Parcel. writeToParcel and the init block handle the seven fields
 * in the same order. Boxed values go through writeValue and readValue so that null round-trips.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable

class OcrToChartEntiy(`in`: Parcel) : Parcelable {
    var log_id: Long? = null
    var words_result_num: Int? = null
    var paragraphs_result_num: Int? = null
    /**
     * Because this field is non-null, it uses writeInt and readInt directly, with 0 as its
     * default.
     */
    var error_code = 0
    var error_msg: String? = null
    var paragraphs_result: List<ParagraphsResultBean>? = null
        private set
    var words_result: List<WordsResultBean>? = null
        private set

    init {
        // The property defaults are assigned first, and then this block overwrites each one from
        // the parcel.
        log_id = `in`.readValue(Long::class.java.classLoader) as Long?
        words_result_num = `in`.readValue(Int::class.java.classLoader) as Int?
        paragraphs_result_num = `in`.readValue(Int::class.java.classLoader) as Int?
        error_code = `in`.readInt()
        error_msg = `in`.readString()
        // The nested beans are Serializable, so writeList stores each one by serialization and
        // readArrayList rebuilds them with this class loader; the cast to List is unchecked.
        paragraphs_result = `in`.readArrayList(ParagraphsResultBean::class.java.classLoader) as List<ParagraphsResultBean>?
        words_result = `in`.readArrayList(WordsResultBean::class.java.classLoader) as List<WordsResultBean>?
    }

    class ParagraphsResultBean : java.io.Serializable {
        var words_result_idx: List<Int>? = null
            private set
    }

    class WordsResultBean : java.io.Serializable {
        var words: String? = null
            private set
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(log_id)
        dest.writeValue(words_result_num)
        dest.writeValue(paragraphs_result_num)
        dest.writeInt(error_code)
        dest.writeString(error_msg)
        dest.writeList(paragraphs_result)
        dest.writeList(words_result)
    }

    companion object CREATOR : Parcelable.Creator<OcrToChartEntiy> {
        override fun createFromParcel(parcel: Parcel): OcrToChartEntiy {
            return OcrToChartEntiy(parcel)
        }

        override fun newArray(size: Int): Array<OcrToChartEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
