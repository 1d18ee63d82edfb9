/*
 * Stand-in for Matisse's Item (com.zhihu.matisse): one picked image or video.
 */
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {

    public final long id;
    public final String mimeType;
    public final long size;
    public final long duration;
    private final Uri uri;

    public Item(long id, String mimeType, Uri uri, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    /** The uri is the media store entry with this id. */
    public Item(long id, String mimeType, long size, long duration) {
        // Any type not starting with video/ gets the images uri here, whereas Matisse's Item uses
        // the files collection for types that are neither image nor video.
        this(id, mimeType, ContentUris.withAppendedId(mimeType != null && mimeType.startsWith("video/")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), size, duration);
    }

    public Uri getContentUri() {
        return uri;
    }

    /** Whether the item is a video. */
    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            long id = source.readLong();
            String mimeType = source.readString();
            Uri uri = source.readParcelable(Uri.class.getClassLoader());
            return new Item(id, mimeType, uri, source.readLong(), source.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
