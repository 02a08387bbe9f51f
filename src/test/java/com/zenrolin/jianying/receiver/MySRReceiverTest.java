/*
 * Sends the record-success broadcast with a path and duration, then checks that the video store's
 * storeList table gains a row whose _data column decodes to a VideoInfo with that path and
 * duration. It also checks that a shot-success broadcast adds no row.
 */
package com.zenrolin.jianying.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenrolin.jianying.AppTestBase;
import com.zenrolin.mycommon.model.VideoInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.store.db.VideoStore;

public class MySRReceiverTest extends AppTestBase {

    @Test
    public void recordedVideoIsStoredWithItsInfoAndAShotIsNot() {
        VideoStore.instance = null;
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // sendBroadcastSync runs every matching receiver before it returns, so the row can be
        // queried at once without waiting.
        broadcasts.sendBroadcastSync(new Intent("action_sr_record_success").putExtra("path", "/sdcard/rec1.mp4").putExtra("duration", 65000L));

        SQLiteDatabase db = VideoStore.getInstance().dbHelper.getReadableDatabase();
        // This count is taken after the recording and is compared with the count after the shot
        // broadcast at the end.
        long rows = DatabaseUtils.queryNumEntries(db, "storeList");
        Cursor c = db.rawQuery("SELECT _data, _ctime FROM storeList ORDER BY _id DESC LIMIT 1", null);
        c.moveToFirst();
        // The _data column holds Base64 text of a marshalled Parcel. The text is decoded,
        // unmarshalled into a Parcel and rewound to position 0 before CREATOR can read the
        // VideoInfo back.
        byte[] bytes = Base64.decode(c.getString(0), Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        VideoInfo info = VideoInfo.CREATOR.createFromParcel(parcel);
        assertEquals("/sdcard/rec1.mp4", info.path);
        assertEquals(65000L, info.duration);
        // _ctime must equal the createTime stored inside the parcel.
        assertEquals(info.createTime, c.getLong(1));
        c.close();

        broadcasts.sendBroadcastSync(new Intent("action_sr_shot_success"));
        assertEquals(rows, DatabaseUtils.queryNumEntries(VideoStore.getInstance().dbHelper.getReadableDatabase(), "storeList"));
    }
}
