/*
 * Wraps a prebuilt SQLite database shipped in the app's assets. createDB copies the asset into the
 * app's database directory when no openable file is found there. It must run before any query,
 * because onCreate and onUpgrade are empty and never build tables. get_full_maqal uses the
 * mDatabase handle managed by openDatabase and closeDatabase. The two view methods read through
 * the helper's own getReadableDatabase and return open cursors for callers to close.
 */
package com.pelrira.dailybible;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

    public static final String db_name="daily_db.db";
    private static int db_version=1;

    Context con ;
    private SQLiteDatabase mDatabase;


    public static  final String DBLOCATION = Environment.getDataDirectory()+"/data/com.pelrira.dailybible/databases/";

    private String db_path ;
    private String packageName;

    public DBHelper( Context con) {
        super(con, db_name, null, db_version);
        this.con = con;
        // Strips the file name to keep the directory with its trailing separator, so
        // .../databases/daily_db.db becomes .../databases/.
        db_path = con.getDatabasePath(db_name).toString().replace(db_name,"");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void createDB() throws IOException{
        // If the database does not exist, copy it from the assets.
        boolean mDataBaseExist = checkDB();
        if(!mDataBaseExist)
        {
            if(!checkDB())
            {
                // Opening and closing through the helper creates the databases directory and an
                // empty file, so the FileOutputStream in copyDB has a directory to write into; the
                // copy then overwrites that file.
                this.getReadableDatabase();
                this.close();
                copyDB();
            }
        }
    }

    /**
     * Returns false when openDatabase throws, which covers a missing file.
     */
    private boolean checkDB() {
        SQLiteDatabase mDatabase = null;
        try {
            mDatabase =  SQLiteDatabase.openDatabase(db_path + db_name, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException mSQLiteException) {
            mSQLiteException.printStackTrace();
        }

        if (mDatabase != null) {
            mDatabase.close();
        }
        return mDatabase != null;
    }

    private void copyDB() throws IOException {
        InputStream mInputStream = con.getAssets().open(db_name);
        String outFileName = db_path + db_name;
        OutputStream mOutputStream = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, so the loop copies 1024-byte chunks until the
        // asset is used up.
        while ((length = mInputStream.read(buffer)) > 0) {
            mOutputStream.write(buffer, 0, length);
        }

        mOutputStream.flush();
        mOutputStream.close();
        mInputStream.close();
    }

    public void openDatabase() {
        String dbPath = con.getDatabasePath(db_name).getPath();
        // Reuses an already open handle, so repeated calls do not open a second connection.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if (mDatabase!=null) {
            mDatabase.close();
        }
    }

    public Cursor viewDatatitle() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("select * from miamer" , null);
    }
    public Cursor viewDataDaily() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("select * from daily", null);
    }

    public String get_full_maqal(String title){
        openDatabase();
        // LIKE without wildcards works as an equality test that ignores ASCII case; a % or _
        // inside the title acts as a wildcard.
        Cursor c = mDatabase.rawQuery("select * from miamer where title like ?", new String[]{title});
        c.moveToFirst();
        @SuppressLint("Range") String html = c.getString(c.getColumnIndex("html"));
        c.close();
        // Closes the shared handle after each lookup, so the next call reopens it through
        // openDatabase.
        closeDatabase();
        return html;
    }

}
