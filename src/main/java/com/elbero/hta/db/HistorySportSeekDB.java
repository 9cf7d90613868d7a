/*
 * Opens the SQLite file sporthistoryseek.db in the app's files directory and creates its single
 * table on first use. openDB builds a new helper on each call and returns a writable database with
 * a transaction already begun. Callers must commit and end that transaction, as closeDB in
 * HistoryExpertSeekDAO does.
 */
package com.elbero.hta.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistorySportSeekDB extends SQLiteOpenHelper {

	private final static int DB_VERSION = 1;
	
	private static final String DB_NAME = "sporthistoryseek.db";
	
	public HistorySportSeekDB(Context context, String databasepath,
			SQLiteDatabase.CursorFactory factory, int DB_VERSION) {
		super(context, databasepath, factory, DB_VERSION);
	}
	

	public static SQLiteDatabase openDB(Context mContext){
		
		
		Context Context1=mContext;
		// The full path is passed as the database name, so the file is placed under getFilesDir
		// rather than in the default databases directory.
		HistorySportSeekDB historyHelper=new HistorySportSeekDB(Context1, (mContext.getFilesDir()+"/"+DB_NAME), null, DB_VERSION);
		
		SQLiteDatabase historyDB=historyHelper.getWritableDatabase();
		// callers commit with setTransactionSuccessful and finish in closeDB
		historyDB.beginTransaction();
		return historyDB;
	}

	@Override
	public void onCreate(SQLiteDatabase history) {
		// h_name is the primary key, so each search text can be stored only once.
		String createCollection="create table if not exists historytable(h_name varchar primary key)";
		history.execSQL(createCollection);
	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
