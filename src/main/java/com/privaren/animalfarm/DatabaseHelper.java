/*
 * Persists the names of bought environments in a one-column SQLite table, so a purchase saved once
 * is still found by later activities through isPurchased.
 */
package com.privaren.animalfarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the names of the bought environments.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The name is the primary key, so each environment is stored at most once.
        db.execSQL("CREATE TABLE purchases (name TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void savePurchase(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // Saving a name that is already stored hits the key and is ignored rather than failing, so
        // repeated saves leave one row.
        getWritableDatabase().insertWithOnConflict("purchases", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean isPurchased(String name) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM purchases WHERE name = ?",
                new String[]{name})) {
            // True only when the query found a row; try-with-resources closes the cursor on every
            // path.
            return cursor.moveToFirst();
        }
    }
}
