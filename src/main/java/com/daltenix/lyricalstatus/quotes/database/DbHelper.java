/*
 * Serves a quotes and categories database that ships as an asset file, copying it into the app's
 * database folder and reading and writing it through SQLiteOpenHelper. The constructor runs
 * initialize, which copies the asset when the file is missing or when the version stored in shared
 * preferences differs from DATABASE_VERSION, and adds the recent_quotes and edit_quote tables to
 * an existing file. Each query method opens a database, maps cursor rows into Quotes, Categories
 * or the create-quote models, and most close it again. Several paging queries take a
 * comma-separated id list and exclude those ids so a call returns quotes not yet shown.
 */
package com.daltenix.lyricalstatus.quotes.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.daltenix.lyricalstatus.createquote.model.ModelEditQuote;
import com.daltenix.lyricalstatus.createquote.model.Model_Recent_Quotes;
import com.daltenix.lyricalstatus.quotes.model.Categories;
import com.daltenix.lyricalstatus.quotes.model.Quotes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Compared in initialize with the "db_ver" preference; because onCreate and onUpgrade do
     * nothing, a differing value is what causes the asset to be copied over the existing file.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Used both as the asset name to copy from and as the file name under the app's database path.
     */
    private static final String DATABASE_NAME = "quotes.sqlite";
    public Context mContext = null;

    /**
     * Constructor
     *
     * @param context application context or activity context
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;

        // Runs in the constructor, before any query method can open the database, so the file is
        // in place before SQLiteOpenHelper first opens it.
        initialize();
    }

    public final void initialize() {
        if (databaseExists()) {
            SharedPreferences pref = mContext.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            // A missing preference reads as 1, which differs from 3, so a file that predates the
            // preference is recopied.
            int dbVersion = pref.getInt("db_ver", 1);

            if (DATABASE_VERSION != dbVersion) {
                // The copy truncates and rewrites the whole file, so rows the app added to
                // recent_quotes or edit_quote and any liked flags are replaced by the asset's
                // contents.
                createDatabase();
            }

            // Opened only after any recopy, so the connection works on the fresh file.
            SQLiteDatabase db = getWritableDatabase();
            String sq = "CREATE TABLE IF NOT EXISTS recent_quotes(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "quote TEXT," +
                    "quote_by TEXT," +
                    "added INTEGER(20)" +
                    ")";
            String sqEdit = "CREATE TABLE IF NOT EXISTS edit_quote(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "quoteData TEXT," +
                    "fileName TEXT" +
                    ")";
            // IF NOT EXISTS lets these run on every construction without touching tables that are
            // already there.
            db.execSQL(sq);
            db.execSQL(sqEdit);
        }

        // On a first run the file is absent, so only this copy happens; the two tables above are
        // created when a later DbHelper finds the file.
        if (!databaseExists()) {
            createDatabase();
        }
    }

    public final boolean databaseExists() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

    public final void createDatabase() {
        // The parent directory is needed for the existence check and mkdir, the full path for the
        // output stream.
        String parentPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
        String path = mContext.getDatabasePath(DATABASE_NAME).getPath();

        File dir = new File(parentPath);

        if (!dir.exists()) {
            // mkdir creates only the last directory level; when it fails nothing is copied and the
            // method returns.
            if (!dir.mkdir()) {
                Log.w("DbHelper", "Unable to create database directory");
                return;
            }
        }

        InputStream is = null;
        OutputStream os = null;
        try {
            is = mContext.getAssets().open(DATABASE_NAME);
            os = new FileOutputStream(path);

            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of stream, ending the loop; each pass writes only the bytes
            // read, so a final partial chunk of 300 bytes is written as 300, not 1024.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();

            SharedPreferences pref = mContext.getSharedPreferences("PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // Reached only after the whole copy succeeds; on an IOException the preference keeps
            // its old value, so the next construction tries the copy again.
            edit.putInt("db_ver", 3);
            edit.apply();

        } catch (IOException ignored) {
        } finally {
            // Each stream is closed in its own try so a failure closing one still lets the other
            // close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The schema comes from the copied asset and from initialize, not from this create hook.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Version changes are handled by the preference check in initialize instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every category sorted by name; an empty table gives an empty list.
     */
    public ArrayList<Categories> getCategories() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Categories> categoriesArrayList = new ArrayList<>();
        String query = "SELECT * FROM categories ORDER BY name";

        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst is false on an empty result, so the do-while body runs only when there is at
        // least one row.
        if (cursor.moveToFirst()) {
            do {
                Categories categories = new Categories();
                categories.setId(cursor.getString(cursor.getColumnIndex("_id")));
                categories.setCategoryName(cursor.getString(cursor.getColumnIndex("name")));
                categoriesArrayList.add(categories);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return categoriesArrayList;
    }

    /**
     * Up to 30 quotes of one category in the table's own row order, not shuffled;
     * getMoreQuotesByCategory fetches the following batches.
     */
    public ArrayList<Quotes> getQuotesByCategory(String categoryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM quotes WHERE category_id=? LIMIT 30";
        ArrayList<Quotes> quotes = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(categoryId)});
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }

    /**
     * Up to 30 random quotes whose ids are not in the given list, letting a caller fetch another
     * batch without repeats; "4,9,12," is trimmed to "4,9,12" and those three ids are excluded.
     */
    public ArrayList<Quotes> getQuotes(String quoteIds) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id list is spliced into the SQL text rather than bound, so it must be a
        // comma-separated list of numbers.
        String query = "SELECT * FROM quotes WHERE _id NOT IN(" + removeLastComa(quoteIds) + ") ORDER BY RANDOM() LIMIT 30";
        ArrayList<Quotes> quotes = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }

    /**
     * Next batch for a category: skips the ids already shown and takes up to 30 more from the same
     * category, so repeated calls walk through it.
     */
    public ArrayList<Quotes> getMoreQuotesByCategory(String quoteIds, String categoryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM quotes WHERE _id NOT IN(" + removeLastComa(quoteIds) + ") AND category_id=? LIMIT 30";
        ArrayList<Quotes> quotes = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(categoryId)});
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }

    /**
     * No exclusion list, so repeated calls may return quotes already seen.
     */
    public ArrayList<Quotes> getQuotes() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Quotes> quotes = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM quotes ORDER BY RANDOM() LIMIT 30", null);
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }

    /**
     * Returns the empty string when the quotes table has no rows.
     */
    public String getSingleQuote() {
        SQLiteDatabase db = this.getReadableDatabase();
        String quoteVal = "";
        Cursor cursor = db.rawQuery("SELECT * FROM quotes ORDER BY RANDOM() LIMIT 1", null);
        if (cursor.moveToFirst()) {
            quoteVal = cursor.getString(cursor.getColumnIndex("quote"));
        }

        db.close();
        cursor.close();
        return quoteVal;
    }

    /**
     * Keeps one row per quote text: an existing row gets its author and timestamp refreshed, which
     * moves it to the top of getRecentQuotes, while a new text is inserted.
     */
    public void addRecentQuotes(String quote, String quoteBy) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM recent_quotes WHERE quote = ?";
        Cursor cursor = db.rawQuery(query, new String[]{quote});

        if (cursor.moveToFirst()) {
            SQLiteDatabase dbUpdate = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("quote_by", quoteBy);
            // Divided into seconds because the current time in milliseconds, around 1.7 trillion,
            // is too large for Integer.parseInt.
            cv.put("added", Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000)));
            dbUpdate.update("recent_quotes", cv, "quote = ?", new String[]{quote});
            dbUpdate.close();
        } else {
            SQLiteDatabase dbInsert = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("quote", quote);
            values.put("quote_by", quoteBy);
            values.put("added", Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000)));
            dbInsert.insert("recent_quotes", null, values);
            dbInsert.close();
        }

        db.close();
        cursor.close();
        Log.e("QuoteRecent>>>", quote);
    }

    /**
     * page is 1-based with 30 rows per page, newest first: page 1 gives LIMIT 0,30 and page 3
     * gives LIMIT 60,30, skipping the 60 newest rows.
     */
    public ArrayList<Model_Recent_Quotes> getRecentQuotes(int page) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Model_Recent_Quotes> quotes = new ArrayList<>();

        String query = "SELECT * FROM recent_quotes ORDER BY added DESC LIMIT " + (page - 1) * 30 + ",30";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Reads the id column, not _id, because recent_quotes is created in initialize
                // with id as its key.
                Model_Recent_Quotes q = new Model_Recent_Quotes(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("quote")), cursor.getString(cursor.getColumnIndex("quote_by")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        db.close();
        cursor.close();
        return quotes;
    }

    /**
     * Takes the id carried by Model_Recent_Quotes from getRecentQuotes.
     */
    public void deleteRecentQuote(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM recent_quotes WHERE id=" + id);
    }

    /**
     * The model is stored as a Gson JSON string; each call inserts a new row even when one with
     * the same fileName exists, and getEditedQuote returns only the first match.
     */
    public void addEditedQuote(ModelEditQuote quoteData, String imagePath) {
        Gson gson = new Gson();
        String quoteJson = gson.toJson(quoteData);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("quoteData", quoteJson);
        cv.put("fileName", imagePath);
        // insert returns the new row id, or -1 on failure, which is only logged.
        long data = db.insert("edit_quote", null, cv);
        Log.e("Databaseadd>>>", String.valueOf(data));
        db.close();
    }

    /**
     * Matches on fileName and replaces only quoteData; with no matching row nothing is written and
     * the logged count is 0.
     */
    public void updateEditedQuote(ModelEditQuote quoteData, String imagePath) {
        Gson gson = new Gson();
        String quoteJson = gson.toJson(quoteData);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("quoteData", quoteJson);
        long data = db.update("edit_quote", cv, "fileName = ?", new String[]{imagePath});
        db.close();
        Log.e("Databaseupdate>>>", String.valueOf(data));
    }

    /**
     * Rebuilds the model from the JSON of the first row for this file, or returns null when there
     * is none.
     */
    public ModelEditQuote getEditedQuote(String imagePath) {
        ModelEditQuote quoteData;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM edit_quote WHERE fileName = ?", new String[]{String.valueOf(imagePath)});

        if (cursor.moveToFirst()) {
            String json = cursor.getString(cursor.getColumnIndex("quoteData"));
            Gson g = new Gson();
            quoteData = g.fromJson(json, ModelEditQuote.class);
            cursor.close();
            db.close();
            return quoteData;
        }

        cursor.close();
        db.close();
        return null;
    }

    /**
     * Removes every row with this fileName; the logged value is the number of rows deleted.
     */
    public void deleteEditedQuote(String imagePath) {
        SQLiteDatabase database = this.getWritableDatabase();
        long data = database.delete("edit_quote", "fileName = ?", new String[]{imagePath});
        database.close();
        Log.i("DatabaseDeleted>>>", String.valueOf(data));
    }

    /**
     * Strips one trailing comma so an id list built by appending "id," can go into NOT IN(...):
     * "3,7," becomes "3,7", while "3,7,," becomes "3,7,". Null and empty input come back
     * unchanged.
     */
    public final String removeLastComa(String input) {
        if (input != null && input.length() > 0 && input.charAt(input.length() - 1) == ',') {
            input = input.substring(0, input.length() - 1);
        }
        return input;
    }

    /**
     * Same query and mapping as getCategories.
     */
    public ArrayList<Categories> getEnglishCategories() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Categories> categories = new ArrayList<>();
        String query = "SELECT * FROM categories ORDER BY name";

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Categories c = new Categories();
                c.setId(cursor.getString(cursor.getColumnIndex("_id")));
                c.setCategoryName(cursor.getString(cursor.getColumnIndex("name")));
                categories.add(c);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return categories;
    }

    /**
     * Matches the search text anywhere in the name; an empty search becomes "%%", which matches
     * every non-null name.
     */
    public ArrayList<Categories> getCategoriesBySearch(String searchContent) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Categories> categories = new ArrayList<>();
        String query = "SELECT * FROM categories WHERE name LIKE ? ORDER BY name";

        Cursor cursor = db.rawQuery(query, new String[]{"%" + searchContent + "%"});
        if (cursor.moveToFirst()) {
            do {
                Categories c = new Categories();
                c.setId(cursor.getString(cursor.getColumnIndex("_id")));
                c.setCategoryName(cursor.getString(cursor.getColumnIndex("name")));
                categories.add(c);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return categories;
    }

    /**
     * All quotes of the category in random order with no row limit, adding the joined category
     * name, the liked flag and its timestamp.
     */
    public ArrayList<Quotes> getEnglishQuotesByCategory(String categoryId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the name is selected from categories, so _id in the result is the quote's id.
        String query = "SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories ON categories._id = quotes.category_id WHERE category_id=? ORDER BY RANDOM()";
        ArrayList<Quotes> quotes = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(categoryId)});
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                q.setIsLiked(cursor.getInt(cursor.getColumnIndex("liked")));
                q.setUtp(cursor.getString(cursor.getColumnIndex("utp")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }

    /**
     * Up to 20 random quotes whose category name contains the search text, excluding the given
     * ids; unlike getQuotes the list is not trimmed, so it must not end in a comma.
     */
    public ArrayList<Quotes> getQuotesBySearchCategory(String searchContent, String ids) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories ON categories._id = quotes.category_id WHERE categories.name LIKE ? AND quotes._id NOT IN(" + ids + ") ORDER BY RANDOM() LIMIT 20";
        ArrayList<Quotes> quotes = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, new String[]{"%" + searchContent + "%"});
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                q.setIsLiked(cursor.getInt(cursor.getColumnIndex("liked")));
                q.setUtp(cursor.getString(cursor.getColumnIndex("utp")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }

    /**
     * Liked quotes, most recent like first: utp holds millisecond times of the same digit count,
     * so descending order matches time order.
     */
    public ArrayList<Quotes> getLikedEnglishQuotes() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Quotes> quotes = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories ON categories._id = quotes.category_id WHERE liked=1 ORDER BY utp DESC", null);
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                q.setIsLiked(cursor.getInt(cursor.getColumnIndex("liked")));
                q.setUtp(cursor.getString(cursor.getColumnIndex("utp")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }

    /**
     * Sets the liked flag to the given value and stamps utp with the current time in milliseconds
     * as text; the stamp is written for unlikes as well.
     */
    public void likeEnglishQuote(int id, int like) {
        long timeVal = System.currentTimeMillis();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("liked", like);
        values.put("utp", "" + timeVal);
        db.update("quotes", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Returns a Quotes object even when no row matches, with its fields left unset; if several
     * rows matched, the last one's values would remain.
     */
    public Quotes getTodayQuote(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories ON categories._id = quotes.category_id WHERE quotes._id='" + id + "'";
        Quotes q = new Quotes();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                q.setIsLiked(cursor.getInt(cursor.getColumnIndex("liked")));
                q.setUtp(cursor.getString(cursor.getColumnIndex("utp")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return q;
    }

    /**
     * One random quote restricted to the four category ids in the query; with no match the
     * returned Quotes is unfilled.
     */
    public Quotes getAQuote() {
        SQLiteDatabase db = this.getReadableDatabase();
        Quotes q = new Quotes();
        Cursor cursor = db.rawQuery("SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories ON categories._id = quotes.category_id WHERE category_id IN(61,50,111,41) ORDER BY RANDOM() LIMIT 1", null);
        if (cursor.moveToFirst()) {
            do {
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                q.setIsLiked(cursor.getInt(cursor.getColumnIndex("liked")));
                q.setUtp(cursor.getString(cursor.getColumnIndex("utp")));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return q;
    }

    /**
     * Like getQuotes(String) but with the category name and like data added; the id list goes in
     * untrimmed, so it must not end in a comma.
     */
    public ArrayList<Quotes> getRandomQuotes(String ids) {
        ArrayList<Quotes> quotes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT quotes.*, categories.name as category_name FROM quotes JOIN categories ON categories._id = quotes.category_id WHERE quotes._id NOT IN(" + ids + ")ORDER BY RANDOM() LIMIT 30", null);
        if (cursor.moveToFirst()) {
            do {
                Quotes q = new Quotes();
                q.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                q.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                q.setQuote(cursor.getString(cursor.getColumnIndex("quote")));
                q.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                q.setIsLiked(cursor.getInt(cursor.getColumnIndex("liked")));
                q.setUtp(cursor.getString(cursor.getColumnIndex("utp")));
                quotes.add(q);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return quotes;
    }
}
