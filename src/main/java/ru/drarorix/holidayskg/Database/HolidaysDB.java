package ru.drarorix.holidayskg.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The holiday database ships in the assets; it is copied into the app's database folder on the
 * first start and read from there through getReadableDatabase().
 */
public class HolidaysDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "holidays.db";

    private Context myContext;

    public HolidaysDB(Context context) {
        // Version 1 with an empty onUpgrade means a changed file in the assets never reaches a
        // device that already has a copy.
        super(context, DB_NAME, null, 1);
        myContext = context;
    }

    // копируем базу из assets, если ее еще нет
    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // An existing file is never overwritten. If getReadableDatabase runs before this, it
        // creates an empty database at this path and the copy is then skipped, so this must be
        // called first.
        if (dbFile.exists()) {
            return;
        }
        // On a first start the databases folder may not exist yet.
        dbFile.getParentFile().mkdirs();

        InputStream input = myContext.getAssets().open(DB_NAME);
        OutputStream output = new FileOutputStream(dbFile);
        byte[] buffer = new byte[8192];
        int length;
        // read gives -1 at the end of the asset, which ends the loop.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
    }

    public void openDataBase() {
        getReadableDatabase();
    }

    /**
     * Left empty because the tables come from the copied file, not from here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
