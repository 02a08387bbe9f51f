/*
 * Holds one recorded video's path, duration and creation time so it can cross Parcel boundaries.
 * writeToParcel writes path, then duration, then createTime. The Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order.
 */
package com.zenrolin.mycommon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recorded video as the recorder reports it: its file, length and creation time.
 */
public class VideoInfo implements Parcelable {
    public String path;
    public long duration;
    public long createTime;

    public VideoInfo(String path, long duration, long createTime) {
        this.path = path;
        this.duration = duration;
        this.createTime = createTime;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every value after the change.
     */
    protected VideoInfo(Parcel in) {
        path = in.readString();
        duration = in.readLong();
        createTime = in.readLong();
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
        dest.writeLong(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
