/*
 * Stores and reads search history strings in the "historytable" table, one row per distinct text.
 * Each public method gets its database from HistorySportSeekDB.openDB, which has already begun a
 * transaction. The write methods mark that transaction successful, and every method ends in
 * closeDB, which ends the transaction and closes the database. All methods lock on the Context
 * they are given, so calls that pass the same Context object run one at a time. Exceptions are
 * printed and swallowed, so callers never see a failure.
 */
package com.elbero.hta.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum singleton: INSTANCE is the only object, reached as HistoryExpertSeekDAO.INSTANCE.
 */
public enum HistoryExpertSeekDAO {
	INSTANCE;

	/**
	 * 查询历史搜索数据
	 */
	public List<String> queryHistoryData(Context mContext) {
		List<String> list = new ArrayList<String>();
		// The lock is the Context object itself, so calls made with two different Context objects
		// (for example an activity and the application) do not exclude each other.
		synchronized (mContext) {
			SQLiteDatabase historyDB = null;
			Cursor cursor = null;
			try {
				historyDB = HistorySportSeekDB.openDB(mContext);
				// No selection and no ORDER BY, so every row comes back in whatever order SQLite
				// returns it.
				cursor = historyDB.query("historytable", null, null, null,
						null, null, null);
				while (cursor.moveToNext()) {
					String h_name = cursor.getString(cursor
							.getColumnIndex("h_name"));
					list.add(h_name);
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeDB(cursor, historyDB);
			}
			// Returned even after an exception, so the list may be empty or hold only the rows
			// read before the failure.
			return list;
		}
	}

	/**
	 * 插入历史数据
	 * 
	 * @param mContexts
	 *            上下文环境
	 * 
	 * @param h_name
	 *            搜索的内容
	 */

	public void insertHistory(Context mContexts, String h_name) {

		synchronized (mContexts) {
			List<String> list = new ArrayList<String>();
			SQLiteDatabase historyDB = null;
			Cursor cursor = null;
			try {
				historyDB = HistorySportSeekDB.openDB(mContexts);
				cursor = historyDB.query("historytable", null, null, null,
						null, null, null);
				while (cursor.moveToNext()) {

					String value = cursor
							.getString(cursor.getColumnIndex("h_name"));

					list.add(value);
				}
				// Counts exact matches with a case-sensitive equals; "Run" and "run" are treated
				// as different entries.
				int a = 0;
				for (int i = 0; i < list.size(); i++) {

					if (list.get(i).equals(h_name)) {
						a++;

					}
				}
				// only insert when the search text is not stored yet
				if (a == 0) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("h_name", h_name);
					historyDB.insert("historytable", null,
							contentValues);
					// Commits only when a row was inserted; for a duplicate, closeDB's
					// endTransaction rolls back the unchanged transaction.
					historyDB.setTransactionSuccessful();

				}
			} catch (Exception e) {

				e.printStackTrace();

			} finally {
				closeDB(cursor, historyDB);
			}
		}

	}

	public void deleteHistory(Context mContext) {

		synchronized (mContext) {

			SQLiteDatabase historyDB = null;

			try {
				historyDB = HistorySportSeekDB.openDB(mContext);

				// Empties the table but keeps it, so later inserts still work.
				String sql = "DELETE  FROM " + "historytable";
				historyDB.execSQL(sql);
				historyDB.setTransactionSuccessful();

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				closeDB(null, historyDB);
			}
		}
	}

	public void removePosition(Context mContexts, String h_name) {

		synchronized (mContexts) {

			SQLiteDatabase historyDB = null;

			try {
				historyDB = HistorySportSeekDB.openDB(mContexts);

				// The text is bound as a parameter and must match exactly; zero matching rows is
				// not an error.
				historyDB.delete("historytable", "h_name =?",

				new String[] { h_name });
				historyDB.setTransactionSuccessful();

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				closeDB(null, historyDB);
			}
		}

	}

	/**
	 * endTransaction commits only if setTransactionSuccessful was called earlier and rolls back
	 * otherwise, and it must run before close. The cursor is closed first because it reads from
	 * the database.
	 */
	private void closeDB(Cursor cursor, SQLiteDatabase sqLiteDatabase) {
		if (cursor != null) {
			cursor.close();
		}
		if (sqLiteDatabase != null) {
			sqLiteDatabase.endTransaction();
			sqLiteDatabase.close();
		}
	}
}
