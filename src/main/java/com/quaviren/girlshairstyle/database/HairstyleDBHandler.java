/*
 * Stores favourite images in a single SQLite table, Fav. Each row holds an autoincrement key, an
 * image id, an image URL and step images. addItem inserts a row, removeFromFavorite deletes by
 * image id, and getFavorites reads every row back into ImageModel objects. Each of these methods
 * opens the database and closes it before returning.
 */
package com.quaviren.girlshairstyle.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quaviren.girlshairstyle.model.ImageModel;

import java.util.ArrayList;

public class HairstyleDBHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade run on existing installs, and it drops the table,
     * erasing every saved favourite.
     */
    private static final int DATABASE_VERSION = 10;

    // Database Name
    private static final String DATABASE_NAME = "GHFavourite";

    // Favourites table name
    public static final String TABLE_FAV= "Fav";

    // Favourites table column names
    private static final String KEY_ID = "id";
    private static final String IMAGE_ID = "imageid";
    private static final String IMAGE_URL = "imageurl";
    private static final String STEP_IMAGES = "stepimages";


    public HairstyleDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters because getFavorites reads by index: 1 is imageid, 2 is imageurl
        // and 3 is stepimages.
        String CREATE_FAV_TABLE = "CREATE TABLE " + TABLE_FAV + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + IMAGE_ID + " INTEGER," + IMAGE_URL + " TEXT, "
                +STEP_IMAGES+" TEXT "+")";

        db.execSQL(CREATE_FAV_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAV);
        // Creating tables again
        onCreate(db);
    }
    /**
     * Nothing checks for an existing row, so adding the same image twice stores two rows with the
     * same imageid.
     */
    public void addItem(ImageModel imageModel) {
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        ContentValues lContentValues = new ContentValues();

        lContentValues.put(IMAGE_URL, imageModel.getImages());
        lContentValues.put(IMAGE_ID, imageModel.getId());
        lContentValues.put(STEP_IMAGES,imageModel.getStepimages());
        lSQLiteDatabase.insert(TABLE_FAV, null, lContentValues);
        lSQLiteDatabase.close();
    }
    public void removeFromFavorite(ImageModel imageModel) {

        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        // Deletes every row whose imageid matches, so duplicates made by addItem all go at once.
        lSQLiteDatabase.execSQL("DELETE FROM "+TABLE_FAV+" WHERE "+IMAGE_ID+" = "+imageModel.getId());
        lSQLiteDatabase.close();
    }
    public ArrayList<ImageModel> getFavorites() {
        ArrayList<ImageModel> lFavoriteArrayList = new ArrayList<>();
        SQLiteDatabase lSQLiteDatabase = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM "+TABLE_FAV;
        Cursor lCursor = lSQLiteDatabase.rawQuery(selectQuery,null);
        // moveToFirst returns false on an empty table, so the method returns an empty list rather
        // than null.
        if(lCursor.moveToFirst()) {
            do {
                ImageModel favModel = new ImageModel();

                // Index 0, the autoincrement key, is not copied into the model.
                favModel.setId(lCursor.getInt(1));
                favModel.setImages(lCursor.getString(2));
                favModel.setStepimages(lCursor.getString(3));
                lFavoriteArrayList.add(favModel);

            }while (lCursor.moveToNext());
        }
        lCursor.close();
        lSQLiteDatabase.close();
        return lFavoriteArrayList;
    }

}
