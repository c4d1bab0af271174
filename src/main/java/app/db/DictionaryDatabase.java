/*
 * Reads and writes a prebuilt SQLite dictionary that is copied from the app's assets into the
 * app's databases folder. The helper's onCreate and onUpgrade do nothing, so every table comes
 * from that copied file, and createDatabaseIfMissing should run before any query. Most query
 * methods open the helper-managed database, run one query and turn each row into a model object in
 * a list. The random-word methods share a separately cached handle through getOpenDatabase. The
 * static databasePath, set in the constructor, is read by the copy and the existence check.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ac.englishtoodiatranslator.model.IdiomsDetailItem;
import com.ac.englishtoodiatranslator.model.IdiomsItem;
import com.ac.englishtoodiatranslator.model.ListItem;
import com.ac.englishtoodiatranslator.model.PharsesDetailItem;
import com.ac.englishtoodiatranslator.model.PharsesItem;
import com.ac.englishtoodiatranslator.model.SentenseItem;
import com.ac.englishtoodiatranslator.model.WordModel;
import com.ac.englishtoodiatranslator.utils.UtilPrint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DictionaryDatabase extends SQLiteOpenHelper {

	public static String databasePath;
	public static String  fontFileName="odilangua.ttf";
	/**
	 * Cached handle filled by openDatabaseFile or getOpenDatabase; close() closes it as well as
	 * the helper's own handle.
	 */
	private SQLiteDatabase database;
	private Context context;

	public DictionaryDatabase(Context c) {
		// fontFileName is used as the database file name, with schema version 2.
		super(c,fontFileName,null,2);
		// The path ends in a slash so file names can be appended directly, for example
		// databasePath + fontFileName.
		DictionaryDatabase.databasePath =c.getDatabasePath(fontFileName).getParent() + "/";
		this.context = c;
	}



	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}


	public List getIdioms()
	{
		List list=new ArrayList();
		SQLiteDatabase db=this.getReadableDatabase();

		// All group rows are returned with no limit; an empty table gives an empty list.
		Cursor cursor = db.query("remedy_group1", new String[]{"g_id","rg_name"}, null, null, null,null,null,null);
		if(cursor!=null)
		{
			if(cursor.moveToFirst())
			{
				do
				{
					list.add(new IdiomsItem(cursor.getString(0),cursor.getString(1)));
				}while(cursor.moveToNext());

			}

		}
		cursor.close();
		return list;
	}



	public List getIdiomDetails(String group_id)
	{
		List list=new ArrayList();
		SQLiteDatabase db=getReadableDatabase();
		// The first argument true makes the query DISTINCT, and the last caps it at 10 rows; the
		// column order must match the IdiomsDetailItem constructor's argument order.
		Cursor cursor=db.query(true, "remedy1",new String[]{"_id","group_id","fav","ar_dua","en_translation"},"group_id=?"
				,new String[]{group_id},null,null,null,"10");
		if(cursor!=null)
		{
			if(cursor.moveToFirst())
			{
				do{

					list.add(new IdiomsDetailItem(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3)
							,cursor.getString(4)));
				}while(cursor.moveToNext());

			}

		}
		cursor.close();
		return list;
	}

	public List getSentences()
	{
		SQLiteDatabase db=getReadableDatabase();
		List list=new ArrayList();
		// There is no ORDER BY, so which 50 rows come back depends on SQLite's scan order.
		Cursor c=db.query("phrTbl", new String[]{"_id","category","sentence","meaning","pronu"},null, null, null, null,null,"50");
		if(c!=null)
		{
			if(c.moveToFirst())
			{
				do
				{
					list.add(new SentenseItem(c.getString(0),c.getString(1),c.getString(2),c.getString(3),c.getString(4)));
					Log.i("sentenseData", "=>"+c.getString(0)+c.getString(1)+c.getString(2));
				}while(c.moveToNext());
			}
		}

		c.close();
		return list;
	}
	public List getPhraseDetails(String id)
	{
		SQLiteDatabase db=getReadableDatabase();
		List list=new ArrayList();
		// Distinct rows of items whose id_cat equals the given id, with no row limit.
		Cursor c=db.query(true, "items", new String[]{"_id","id_cat","cat_name","en","cat_txt"}, "id_cat=?",
				new String[]{id},null, null, null,null);
		if(c!=null)
		{
			if(c.moveToFirst())
			{
				do
				{
					list.add(new PharsesDetailItem(c.getString(0),c.getString(1),c.getString(2),
							c.getString(3),c.getString(4)));
				}while(c.moveToNext());
			}
		}

		c.close();
		return list;
	}
	public List getCategories()
	{
		SQLiteDatabase db=getReadableDatabase();
		List list= new ArrayList();
		Cursor c=db.query("category", new String[]{"_id","cat_id","cat_name"}, null, null,
				null, null,null,null);
		if(c!=null)
		{
			if(c.moveToFirst())
			{
				do
				{
					list.add(new PharsesItem(c.getString(0), c.getString(1), c.getString(2)));
				}while(c.moveToNext());
			}

		}


		c.close();
		return list;
	}

	public List searchSentences(String keyword)
	{
		SQLiteDatabase db=getReadableDatabase();
		List list=new ArrayList();
		// Wrapping the keyword in % gives a contains match, so "go" matches "let's go home";
		// SQLite's LIKE ignores ASCII case, and % or _ typed in the keyword also act as wildcards;
		// at most 5 distinct rows.
		Cursor c=db.query(true, "phrTbl",new String[]{"_id","category","sentence","meaning","pronu"},"sentence LIKE ?"
                , new String[]{"%"+keyword+"%"}, null, null, null, "5");//search limit
		if(c!=null)
		{
			if(c.moveToFirst())
			{
				do
				{
					list.add(new SentenseItem(c.getString(0),c.getString(1),c.getString(2),c.getString(3),c.getString(4)));
					Log.i("GETDATA", "=>"+c.getString(0)+c.getString(1)+c.getString(2));
				}while(c.moveToNext());
			}
		}

		c.close();
		return list;

	}
	public List getFavourites()
	{
		SQLiteDatabase db=getReadableDatabase();
		List list=new ArrayList();
		// Only rows whose Fav equals "1" are kept, and the four columns fill the four-argument
		// ListItem constructor.
		Cursor c=db.query("Dictionary", new String[]{"English","Hindi","Id","Fav"},"Fav  =?",
                new String[]{"1"},null, null, null, null);

		if(c!=null)
		{
			if(c.moveToFirst())
			{
				do
				{
					list.add(new ListItem(c.getString(0),c.getString(1),c.getString(2),c.getString(3)));
				}while(c.moveToNext());
			}
		}
		c.close();
		return list;
	}
	public List searchDictionaryByPrefix(String str)
	{
		SQLiteDatabase db=getReadableDatabase();
		List list=new ArrayList();
		// Prefix match: "ap" becomes "ap%", which matches "apple" but not "map"; at most 20 rows.
		Cursor c=db.query("Dictionary", new String[]{"English","Hindi","Id"},"English  LIKE ?",
                new String[]{str+"%"}, null, null, null, "20");//search limit
		if(c!=null)
		{
			if(c.moveToFirst())
			{
				do
				{
					list.add(new ListItem(c.getString(0),c.getString(1),c.getString(2)));
					Log.i("data", "=>"+c.getString(0)+c.getString(1)+c.getString(2));
				}while(c.moveToNext());
			}
		}
		c.close();
		return list;
	}
	public List<ListItem> getRandomDictionaryWords()
	{
		SQLiteDatabase db=getReadableDatabase();
		List<ListItem> list=new ArrayList<>();
		// RANDOM() shuffles the whole table and the limit keeps 10, so each call can return
		// different words, and fewer if the table is smaller.
		Cursor c=db.query("Dictionary", new String[]{"English","Hindi","Id","Fav"},null, null, null, null,"RANDOM()","10");//search limit
		if(c!=null)
		{
			if(c.moveToFirst())
			{
				do
				{
					list.add(new ListItem(c.getString(0),c.getString(1),c.getString(2),c.getString(3)));
				}while(c.moveToNext());
			}
		}
		c.close();
		return list;
	}
	public boolean openDatabaseFile() {
		String dbfont=databasePath+fontFileName;
		// CREATE_IF_NECESSARY makes an empty file when none exists at the path; the handle is kept
		// in the cached field.
		database = SQLiteDatabase.openDatabase(dbfont, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		return database != null;
	}

	public void updateWord(ListItem item){
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("English", item.EnglishWord);
		values.put("Hindi",item.HindiWord);
		values.put("Fav",item.Fav);
		values.put("Id",item.WordId);
		Log.i("result","=>"+item.WordId);
		// All four columns are written onto the row whose Id equals item.WordId, with Id set to
		// the same value it is matched on.
		db.update("Dictionary",values,"Id = ?",
                new String[]{String.valueOf(item.WordId)});
		// This closes the helper's handle, which is the same object getOpenDatabase may have
		// cached; that is why getOpenDatabase checks isOpen.
		db.close();
		Log.i("result", "Update record Successfully");
	}
	public void addFavourite(ListItem item)
	{
		SQLiteDatabase db=this.getWritableDatabase();
		ContentValues values=new ContentValues();
		values.put("English", item.EnglishWord);
		values.put("Hindi",item.HindiWord);
		values.put("Fav",item.Fav);
		// The new Id is the current time in milliseconds as text.
		values.put("Id",""+new Date().getTime());
		db.insert("Dictionary", null, values);
		db.close();
		Log.i("result", "add Favourite Successfully");
	}

	// The dictionary database is shipped as an asset under the font folder
	private void copyFontFromAssets() throws IOException {
		InputStream myInput = context.getAssets().open("font/"+fontFileName);
		String enpath=databasePath+fontFileName;
		// FileOutputStream replaces any existing file at this path, such as the empty one created
		// in createDatabaseIfMissing.
		OutputStream myOutput = new FileOutputStream(enpath);
		byte[] buffer = new byte[1024];
		int length;
		// Copies in chunks of up to 1024 bytes until read reports end of stream.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	@Override
	public synchronized void close() {
		// The cached handle is closed first, then the helper's own.
		if(database!=null)
			database.close();
		super.close();
	}

	private SQLiteDatabase getOpenDatabase(){
		// Reopens when nothing has been opened yet or the handle was closed, for example after
		// updateWord or close().
		if(database==null || !database.isOpen()) {
			database = this.getWritableDatabase();
		}
        return database;
	}

	public void createDatabaseIfMissing() throws IOException {

		if(!databaseExists()){
			// Opening and then closing lets the helper create the databases folder and file first,
			// so the asset copy has a directory to write into.
			this.getReadableDatabase();
			this.close();
			try {
				copyFontFromAssets();
				Log.e("DB","createDatabase font created");
			} catch (IOException e) {
				// A copy failure is rethrown as an Error, not an IOException, so it passes through
				// catch blocks written for IOException.
				throw new Error("ErrorCopyingDataBase");
			}
		}

	}
	public boolean databaseExists() {
		File dbFile = new File(databasePath + fontFileName);
		return dbFile.exists();
	}

	public WordModel getRandomWordModel() {
		WordModel wordModel=new WordModel();
		SQLiteDatabase db = getOpenDatabase();

		// One random word whose English text is 2 to 8 characters long: "cat" (3) qualifies, but
		// "a" (1) and "elephants" (9) do not.
		Cursor cursor = db.rawQuery("SELECT Id,English,LENGTH(English) FROM Dictionary "
                + "WHERE length(English) >=2"
                + " and length(English) <=8"
                + " ORDER BY random() LIMIT 1", null);

		if (cursor != null)
			cursor.moveToFirst();

		if (cursor != null) {
			// LIMIT 1 means at most one row. If none matches, getString throws inside the try, the
			// trace is printed, moveToNext then returns false, and the WordModel keeps its
			// constructor's values.
			do {
				try {
					wordModel.setWordId(cursor.getString(cursor.getColumnIndexOrThrow("Id")));
					wordModel.setEnglishWord(cursor.getString(cursor.getColumnIndexOrThrow("English")));

				} catch (Exception e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return  wordModel;
	}
	public  String getHindiMeaning(WordModel wordModel){
		String ans="";
		String selectQuery = "SELECT Id,Hindi" +
                " FROM Dictionary WHERE " +
                " Id = ?" ;
		SQLiteDatabase db = getOpenDatabase();
		// Finds the Hindi column for the word's Id; if no row matches, the caught exception leaves
		// ans at its initial value.
		Cursor cursor = db.rawQuery(selectQuery,new String[]{String.valueOf(wordModel.getWordId())});
		if (cursor != null)
			cursor.moveToFirst();

		if (cursor != null) {
			do {
				try {
					ans = cursor.getString(cursor.getColumnIndexOrThrow("Hindi"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		UtilPrint.log("Ans : " + ans);
        return ans;
	}

	public ArrayList getRandomHindiWords() {
		ArrayList randomWords = new ArrayList();
		SQLiteDatabase db = getOpenDatabase();
		// Up to three random Hindi values. Nothing excludes the current word's Id, so one of them
		// can equal the result of getHindiMeaning.
		Cursor cursor = db.rawQuery("SELECT Id,Hindi" +
                " FROM Dictionary " +
                "ORDER BY random() LIMIT 3", null);

		if (cursor != null)
			cursor.moveToFirst();

		if (cursor != null) {
			do {
				try {
					UtilPrint.log("Word : " + cursor.getString(cursor.getColumnIndexOrThrow("Hindi")));
					// The getString call is repeated for the list; if either call throws, that row
					// is skipped.
					randomWords.add(cursor.getString(cursor.getColumnIndexOrThrow("Hindi")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		return  randomWords;

	}
}
