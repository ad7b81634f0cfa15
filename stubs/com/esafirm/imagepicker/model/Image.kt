// Stand-in for the esafirm image picker (com.esafirm.imagepicker): a plain picker screen over MediaStore and the camera; not the real library.
package com.esafirm.imagepicker.model

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import java.io.File

/** A picked image: its MediaStore id (0 for a camera shot kept in a file), display name and file path. */
class Image(val id: Long, val name: String, val path: String) : Parcelable {

    /** content:// uri of the MediaStore image, or file:// uri of a camera shot. */
    val uri: Uri
        get() = if (id > 0) ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id) else Uri.fromFile(File(path))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(path)
    }

    override fun equals(other: Any?): Boolean = other is Image && other.path.equals(path, ignoreCase = true)
    override fun hashCode(): Int = path.lowercase().hashCode()
    override fun toString(): String = "Image(id=$id, name=$name, path=$path)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image = Image(source.readLong(), source.readString() ?: "", source.readString() ?: "")
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
