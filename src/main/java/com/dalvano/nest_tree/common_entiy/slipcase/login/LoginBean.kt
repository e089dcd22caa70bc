/*
 * Holds a logged-in user's profile and access token and lets it be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Each nullable Int is written as a presence byte
 * (0 for null, 1 otherwise), followed by the value only when it is present. The platform calls the
 * companion CREATOR to rebuild an instance.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.login

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Describe : 登录用户信息
 */
class LoginBean : Parcelable {
    var headimgurl: String? = null
    var mobile: String? = null
    var status: Int? = null
    var uid: String? = null
    var username: String? = null
    var gender: Int? = 1
    var user_access_token: String? = null
    var user_access_token_expire: Int? = null
    var user_id: Int? = null


    /**
     * Must mirror writeToParcel field for field: uid, gender, user_id, expire, headimgurl, mobile,
     * token, username, status. Reordering either side shifts every later read.
     */
    constructor(`in`: Parcel) {
        uid = `in`.readString()
        // A 0 byte means null and no int follows, so readInt is skipped; for example, bytes 1 then
        // 2 give gender 2, while byte 0 gives null even though the field defaults to 1.
        gender = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        user_id = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        user_access_token_expire =
            if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        headimgurl = `in`.readString()
        mobile = `in`.readString()
        user_access_token = `in`.readString()
        username = `in`.readString()
        status = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        if (gender == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(gender!!)
        }
        if (user_id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(user_id!!)
        }
        if (user_access_token_expire == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(user_access_token_expire!!)
        }
        dest.writeString(headimgurl)
        dest.writeString(mobile)
        dest.writeString(user_access_token)
        dest.writeString(username)
        if (status == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(status!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var CREATOR: Parcelable.Creator<LoginBean?> =
            object : Parcelable.Creator<LoginBean?> {
                override fun createFromParcel(`in`: Parcel): LoginBean? {
                    return LoginBean(`in`)
                }

                override fun newArray(size: Int): Array<LoginBean?> {
                    return arrayOfNulls<LoginBean>(size)
                }
            }
    }
}
