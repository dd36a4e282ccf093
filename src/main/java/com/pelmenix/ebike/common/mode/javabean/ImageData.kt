/*
 * Carries an image id, a full image address and a thumbnail address. Gson maps thumbImage to the
 * JSON key thumb_image, and the class can pass between Android components as a Parcelable.
 */
package com.pelmenix.ebike.common.mode.javabean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ImageData(image: String = "", thumbImage: String = "", id: Int = 0) : Parcelable {
    var id = id
    var image = image

    @SerializedName("thumb_image")
    var thumbImage = thumbImage

    /**
     * 取出图片地址
     */
    val imageUrl: String
        get() = image


    /**
     * Reads in the order writeToParcel writes: id, image, thumbImage. A null string becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        image = parcel.readString() ?: ""
        thumbImage = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(thumbImage)
    }


    /**
     * Android looks up this CREATOR to rebuild ImageData from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ImageData> {
        override fun createFromParcel(parcel: Parcel): ImageData {
            return ImageData(parcel)
        }

        /**
         * Every slot starts as null until the caller fills it.
         */
        override fun newArray(size: Int): Array<ImageData?> {
            return arrayOfNulls(size)
        }
    }
}
