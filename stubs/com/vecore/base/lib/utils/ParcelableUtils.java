// Stand-in for the video-editing SDK (not served by any registry): a Parcelable as a Base64 string.
package com.vecore.base.lib.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class ParcelableUtils {
    public static String toParcelStr(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.DEFAULT);
        } finally {
            parcel.recycle();
        }
    }
}
