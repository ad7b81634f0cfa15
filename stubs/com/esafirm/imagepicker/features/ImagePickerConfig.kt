// Stand-in for the esafirm image picker (com.esafirm.imagepicker): a plain picker screen over MediaStore and the camera; not the real library.
package com.esafirm.imagepicker.features

import android.os.Parcel
import android.os.Parcelable

enum class ImagePickerMode { SINGLE, MULTIPLE }

enum class ReturnMode { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY }

/** What the picker shows and returns. */
class ImagePickerConfig : Parcelable {
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE
    var folderTitle: String? = null
    var imageTitle: String? = null
    var doneButtonText: String? = null
    var limit: Int = 99
    var theme: Int = 0
    var isFolderMode: Boolean = false
    var isIncludeVideo: Boolean = false
    var isOnlyVideo: Boolean = false
    var isIncludeAnimation: Boolean = false
    var isShowCamera: Boolean = true
    var returnMode: ReturnMode = ReturnMode.NONE
    var isSaveImage: Boolean = true
    var showDoneButtonAlways: Boolean = false
    var language: String? = null

    constructor()

    private constructor(p: Parcel) {
        mode = ImagePickerMode.values()[p.readInt()]
        folderTitle = p.readString()
        imageTitle = p.readString()
        doneButtonText = p.readString()
        limit = p.readInt()
        theme = p.readInt()
        isFolderMode = p.readInt() != 0
        isIncludeVideo = p.readInt() != 0
        isOnlyVideo = p.readInt() != 0
        isIncludeAnimation = p.readInt() != 0
        isShowCamera = p.readInt() != 0
        returnMode = ReturnMode.values()[p.readInt()]
        isSaveImage = p.readInt() != 0
        showDoneButtonAlways = p.readInt() != 0
        language = p.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mode.ordinal)
        dest.writeString(folderTitle)
        dest.writeString(imageTitle)
        dest.writeString(doneButtonText)
        dest.writeInt(limit)
        dest.writeInt(theme)
        dest.writeInt(if (isFolderMode) 1 else 0)
        dest.writeInt(if (isIncludeVideo) 1 else 0)
        dest.writeInt(if (isOnlyVideo) 1 else 0)
        dest.writeInt(if (isIncludeAnimation) 1 else 0)
        dest.writeInt(if (isShowCamera) 1 else 0)
        dest.writeInt(returnMode.ordinal)
        dest.writeInt(if (isSaveImage) 1 else 0)
        dest.writeInt(if (showDoneButtonAlways) 1 else 0)
        dest.writeString(language)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePickerConfig> = object : Parcelable.Creator<ImagePickerConfig> {
            override fun createFromParcel(source: Parcel) = ImagePickerConfig(source)
            override fun newArray(size: Int): Array<ImagePickerConfig?> = arrayOfNulls(size)
        }
    }
}
