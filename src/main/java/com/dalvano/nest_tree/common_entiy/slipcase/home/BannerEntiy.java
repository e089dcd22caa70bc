/*
 * Holds one carousel banner's id, name, image and type, and lets it cross Android component
 * boundaries as a Parcelable: writeToParcel flattens the four strings and CREATOR rebuilds an
 * object through the Parcel constructor.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轮播图 实体
 */
public class BannerEntiy implements Parcelable {

    public String id;
    public String recommend_name;
    public String image;
    public String type;

    public BannerEntiy(){
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; reordering either side would
     * swap field values on the receiving end.
     */
    public BannerEntiy(Parcel in) {
        this.id = in.readString();
        this.recommend_name = in.readString();
        this.image = in.readString();
        this.type = in.readString();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(recommend_name);
        dest.writeString(image);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerEntiy> CREATOR = new Creator<BannerEntiy>() {
        @Override
        public BannerEntiy createFromParcel(Parcel in) {
            return new BannerEntiy(in);

        }

        @Override
        public BannerEntiy[] newArray(int size) {
            return new BannerEntiy[size];
        }
    };
}
