/*
 * Keeps user data in a private mdata.db: five favorite tables of auto-numbered titles and a
 * one-row settings table. onCreate builds every table and seeds the settings row. Each favorite
 * table then has its own insert, list-all and title-count method, while Delete removes a row by id
 * from whichever table is named. Only favorite_bible also stores a page_id, which
 * getAllList_Favorite_bible returns in List_bible_Index items. Settings are read from the first
 * row and written to the row with id 1, which is the seeded row.
 */
package com.pelrira.dailybible;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DB_Sqlit extends SQLiteOpenHelper {


    public static final String BDname="mdata.db";

    public DB_Sqlit(Context context) {
        super(context, BDname, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // AUTOINCREMENT ids are never reused, so an id passed to Delete identifies one favorite
        // even after earlier rows have been removed.
        String CreateQuery="create table verse_favorite ( id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT)";
        sqLiteDatabase.execSQL(CreateQuery);
        String CreateQuery_qawl="create table qawl_favorite ( id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT)";
        sqLiteDatabase.execSQL(CreateQuery_qawl);
        String CreateQuery_ta="create table ta_favorite ( id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT)";
        sqLiteDatabase.execSQL(CreateQuery_ta);
        String CreateQuery_Sala="create table sala_favorite ( id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT)";
        sqLiteDatabase.execSQL(CreateQuery_Sala);

        String CreateQuery_bible="create table favorite_bible ( id INTEGER PRIMARY KEY AUTOINCREMENT, Main_title TEXT,page_id TEXT)";
        sqLiteDatabase.execSQL(CreateQuery_bible);

        // id has no AUTOINCREMENT, but as an INTEGER PRIMARY KEY it takes rowid 1 on the first
        // insert into the new table, and the update methods target that row.
        String CreatesettingTable="create table settingtable ( id INTEGER primary key, fontsize TEXT, text_color TEXT)";
        sqLiteDatabase.execSQL(CreatesettingTable);

        ContentValues contentValues = new ContentValues();
        contentValues.put("fontsize", "110");
        contentValues.put("text_color", "-9109599");
        // Seeds the only settings row; the getters read it through moveToFirst, so they rely on
        // this row existing.
        sqLiteDatabase.insert("settingtable", null, contentValues);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops every table, so saved favorites and settings are lost and
        // onCreate re-seeds the defaults.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS verse_favorite");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS qawl_favorite");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ta_favorite");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS sala_favorite");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS favorite_bible");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS settingtable");
        onCreate(sqLiteDatabase);
    }

    public Boolean Insert_to_favorite(String maintitle){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Main_title",maintitle );
        // insert returns the new rowid, or -1 when the insert fails, and -1 maps to false.
        long ins = sqLiteDatabase.insert("verse_favorite",null,contentValues);
        if (ins==-1){
            return false;
        }
        return true;
    }
    public Boolean Insert_to_favorite_qawl(String maintitle){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Main_title",maintitle );
        long ins = sqLiteDatabase.insert("qawl_favorite",null,contentValues);
        if (ins==-1){
            return false;
        }
        return true;
    }
    public Boolean Insert_to_favorite_ta(String maintitle){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Main_title",maintitle );
        long ins = sqLiteDatabase.insert("ta_favorite",null,contentValues);
        if (ins==-1){
            return false;
        }
        return true;
    }

    public Boolean Insert_to_favorite_sala(String maintitle){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Main_title",maintitle );
        long ins = sqLiteDatabase.insert("sala_favorite",null,contentValues);
        if (ins==-1){
            return false;
        }
        return true;
    }

    /**
     * Returns a raw ArrayList whose elements are List_itme_Index objects built from id and
     * Main_title, both as strings.
     */
    public ArrayList getAllList_Favorite(){
        ArrayList<List_itme_Index> listItems = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase =this.getReadableDatabase();
        Cursor cursor =  sqLiteDatabase.rawQuery("select * from verse_favorite",null);
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop adds
        // nothing and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            // The integer id is read as a string to match the List_itme_Index constructor.
            String ID = cursor.getString(cursor.getColumnIndex("id"));
            String maintitle = cursor.getString(cursor.getColumnIndex("Main_title"));

            listItems.add(new List_itme_Index(ID,maintitle));
            cursor.moveToNext();
        }
        cursor.close();
        return listItems;
    }
    /**
     * Same walk as getAllList_Favorite, over qawl_favorite.
     */
    public ArrayList getAllList_Favorite_qawl(){
        ArrayList<List_itme_Index> listItems = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase =this.getReadableDatabase();
        Cursor cursor =  sqLiteDatabase.rawQuery("select * from qawl_favorite",null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            String ID = cursor.getString(cursor.getColumnIndex("id"));
            String maintitle = cursor.getString(cursor.getColumnIndex("Main_title"));

            listItems.add(new List_itme_Index(ID,maintitle));
            cursor.moveToNext();
        }
        cursor.close();
        return listItems;
    }
    /**
     * Same walk as getAllList_Favorite, over ta_favorite.
     */
    public ArrayList getAllList_Favorite_ta(){
        ArrayList<List_itme_Index> listItems = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase =this.getReadableDatabase();
        Cursor cursor =  sqLiteDatabase.rawQuery("select * from ta_favorite",null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            String ID = cursor.getString(cursor.getColumnIndex("id"));
            String maintitle = cursor.getString(cursor.getColumnIndex("Main_title"));

            listItems.add(new List_itme_Index(ID,maintitle));
            cursor.moveToNext();
        }
        cursor.close();
        return listItems;
    }

    /**
     * Same walk as getAllList_Favorite, over sala_favorite.
     */
    public ArrayList getAllList_Favorite_sala(){
        ArrayList<List_itme_Index> listItems = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase =this.getReadableDatabase();
        Cursor cursor =  sqLiteDatabase.rawQuery("select * from sala_favorite",null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){
            String ID = cursor.getString(cursor.getColumnIndex("id"));
            String maintitle = cursor.getString(cursor.getColumnIndex("Main_title"));
            listItems.add(new List_itme_Index(ID,maintitle));
            cursor.moveToNext();
        }
        cursor.close();
        return listItems;
    }

    @SuppressLint("Range")
    public int get_check_List_Favorite(String Maintit){
        SQLiteDatabase db = this.getReadableDatabase();
        // LIKE with no wildcard acts as equality that ignores ASCII case, and a % or _ in the
        // title matches as a wildcard. The result is the number of matching rows: 0 means not
        // saved, and a title saved twice gives 2.
        Cursor c = db.rawQuery("select * from verse_favorite Where Main_title like ?", new String[]{Maintit});
        c.moveToFirst();
        int count = c.getCount(); // number of matching rows

        c.close();
        return count;
    }

    @SuppressLint("Range")
    public int get_check_List_Favorite_qawl(String Maintit){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same count as get_check_List_Favorite, on qawl_favorite.
        Cursor c = db.rawQuery("select * from qawl_favorite Where Main_title like ?", new String[]{Maintit});
        c.moveToFirst();
        int count = c.getCount(); // number of matching rows

        c.close();
        return count;
    }

    @SuppressLint("Range")
    public int get_check_List_Favorite_ta(String Maintit){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same count as get_check_List_Favorite, on ta_favorite.
        Cursor c = db.rawQuery("select * from ta_favorite Where Main_title like ?", new String[]{Maintit});
        c.moveToFirst();
        int count = c.getCount(); // number of matching rows

        c.close();
        return count;
    }

    @SuppressLint("Range")
    public int get_check_List_Favorite_sala(String Maintit){
        SQLiteDatabase db = this.getReadableDatabase();
        // Same count as get_check_List_Favorite, on sala_favorite.
        Cursor c = db.rawQuery("select * from sala_favorite Where Main_title like ?", new String[]{Maintit});
        c.moveToFirst();
        int count = c.getCount(); // number of matching rows

        c.close();
        return count;
    }

    public Boolean Insert_to_favorite_bible(String maintitle,String pageid){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Main_title",maintitle );
        contentValues.put("page_id",pageid );

        // Stores both the title and page_id; a failed insert returns -1 and so false.
        long ins = sqLiteDatabase.insert("favorite_bible",null,contentValues);
        if (ins==-1){
            return false;
        }
        return true;
    }
    public ArrayList getAllList_Favorite_bible(){
        ArrayList<List_bible_Index> listItems = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase =this.getReadableDatabase();
        Cursor cursor =  sqLiteDatabase.rawQuery("select * from favorite_bible",null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            String ID = cursor.getString(cursor.getColumnIndex("id"));
            String maintitle = cursor.getString(cursor.getColumnIndex("Main_title"));
            String page_id = cursor.getString(cursor.getColumnIndex("page_id"));

            // The constructor order is id, page_id, then title, which differs from the column
            // order in the table.
            listItems.add(new List_bible_Index(ID,page_id,maintitle));
            cursor.moveToNext();
        }
        cursor.close();
        return listItems;
    }

    @SuppressLint("Range")
    public int get_check_List_Favorite_bible(String Maintit){
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches on title only, not page_id, so entries with the same title but different pages
        // are counted together.
        Cursor c = db.rawQuery("select * from favorite_bible Where Main_title like ?", new String[]{Maintit});
        c.moveToFirst();
        int count = c.getCount(); // number of matching rows

        c.close();
        return count;
    }
    @SuppressLint("Range")
    public String get_fontsize(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("select fontsize from settingtable ", null);
        c.moveToFirst();
        // Reads the first row; with only the seeded row present, that is id 1.
        String fontsize = c.getString(c.getColumnIndex("fontsize"));
        c.close();
        return fontsize;
    }
    @SuppressLint("Range")
    public String get_text_color(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("select text_color from settingtable ", null);
        c.moveToFirst();
        String text_color = c.getString(c.getColumnIndex("text_color"));
        c.close();
        return text_color;
    }

    public boolean update_setting_fontsize(String fontsize){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
       ContentValues contentValues = new ContentValues();
        contentValues.put("fontsize",fontsize );
        // Updates only the row with id 1; the method returns true whether or not a row changed,
        // since update's count is ignored.
        sqLiteDatabase.update("settingtable",contentValues,"id= ?",new String[]{"1"});

        return true;
    }
    public boolean update_setting_text_color(String text_color){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
       ContentValues contentValues = new ContentValues();
        contentValues.put("text_color",text_color );
        // Same single-row update as update_setting_fontsize, for the text_color column.
        sqLiteDatabase.update("settingtable",contentValues,"id= ?",new String[]{"1"});

        return true;
    }



    //general

    public Integer Delete(String id,String tablename) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Returns the number of rows removed, 0 when no row has this id; tablename is used as
        // given, so it must name one of the tables created in onCreate.
        return sqLiteDatabase.delete(tablename, "id = ?", new String[]{id});
    }

}
