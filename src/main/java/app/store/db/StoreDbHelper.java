/*
 * Opens or creates store.db at schema version 1 and hands table creation to
 * VideoStore.createTable, both on first creation and on a version change.
 */
package app.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens store.db; the storeList table comes from VideoStore.createTable.
 */
public class StoreDbHelper extends SQLiteOpenHelper {
    public static final String NAME = "store.db";
    /**
     * Raising this number makes the platform call onUpgrade on existing installs.
     */
    public static final int VERSION = 1;

    public StoreDbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        VideoStore.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        VideoStore.createTable(db);
    }
}
