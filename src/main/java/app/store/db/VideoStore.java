/*
 * Persists VideoInfo records in the SQLite table storeList. Each row holds the creation time and
 * the object serialized to a string by ParcelableUtils. init must run before saveVideoInfo, which
 * uses the helper that init creates; repeated init calls keep the first helper.
 */
package app.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.vecore.base.lib.utils.ParcelableUtils;
import com.zenrolin.mycommon.model.VideoInfo;

public class VideoStore {
    public static VideoStore instance;
    public StoreDbHelper dbHelper;

    public static VideoStore getInstance() {
        if (instance == null) {
            instance = new VideoStore();
        }
        return instance;
    }

    public void init(Context context) {
        if (this.dbHelper == null) {
            this.dbHelper = new StoreDbHelper(context.getApplicationContext());
        }
    }


    /**
     * Drops any existing storeList first, so running this discards every saved row.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS storeList");
        db.execSQL("CREATE TABLE storeList (_id INTEGER PRIMARY KEY,_ctime LONG ,_data TEXT )");
    }

    public long saveVideoInfo(VideoInfo videoInfo) {
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", ParcelableUtils.toParcelStr(videoInfo));
            contentValues.put("_ctime", videoInfo.getCreateTime());
            // insert returns the new row id, or -1 when SQLite rejects the row; an exception while
            // serializing or inserting also returns -1.
            long rowId = writableDatabase.insert("storeList", null, contentValues);
            writableDatabase.close();
            return rowId;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
