/*
 * SQLite store for favorite wallpapers in one table of auto-assigned integer ids and file-name
 * text. Each method opens the database, runs one statement and closes it. getFavorites rebuilds
 * Wallpaper objects from the name column. Adding does not check for an existing row, so a name can
 * appear more than once, and removal deletes every row with that name.
 */
package app.wallpaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDatabaseHelper extends SQLiteOpenHelper {
    public FavoritesDatabaseHelper(Context context) {
        // Database "wallpaperDB" at version 1; a higher version number triggers onUpgrade.
        super(context, "wallpaperDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE fav_wallpaper(id INTEGER PRIMARY KEY,wallpaper TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored favorite before recreating the empty table.
        db.execSQL("DROP TABLE IF EXISTS fav_wallpaper");
        onCreate(db);
    }

    public List<Wallpaper> getFavorites() {
        List<Wallpaper> wallpapers = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM fav_wallpaper", null);

        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                Wallpaper wallpaper = new Wallpaper();
                // Index 1 is the wallpaper column, because SELECT * returns id first.
                wallpaper.fileName = cursor.getString(1);
                wallpapers.add(wallpaper);
            } while (cursor.moveToNext());
        }
        db.close();
        return wallpapers;
    }

    public void addItemFromFav(String wallpaperName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("wallpaper", wallpaperName);
        db.insert("fav_wallpaper", null, values);
        db.close();
    }

    public void removeItemFromFav(String wallpaperName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("fav_wallpaper", "wallpaper = ?", new String[]{wallpaperName});
        db.close();
    }
}
