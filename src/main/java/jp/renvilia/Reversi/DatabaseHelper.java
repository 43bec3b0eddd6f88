package jp.renvilia.Reversi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

/**
 * Opens the pattern database that PatternScore reads. On first use it makes TBLPATTERN and fills
 * every group 0..9 with one row per slot 0..6560: the slot is the line's balanced base-3 index
 * (own +1, empty 0, enemy -1, first cell weight 1, plus 3280), and SCORE is 5 times own stones
 * minus enemy stones on that line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	static final String DB_NAME = "pattern.db";
	static final int DB_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE TBLPATTERN (ID INTEGER, GRP INTEGER, SCORE INTEGER)");
		SQLiteStatement st = db.compileStatement("INSERT INTO TBLPATTERN (ID, GRP, SCORE) VALUES (?, ?, ?)");
		db.beginTransaction();
		try {
			for (int iGRP = 0; iGRP < 10; iGRP++) {
				for (int iID = 0; iID < 3*3*3*3*3*3*3*3; iID++) {
					// Each balanced digit is own +1, empty 0 or enemy -1, so their sum is own
					// minus enemy.
					int iValue = iID - 3280;
					int iDiff = 0;
					for (int i = 0; i < 8; i++) {
						int iDigit = ((iValue % 3) + 3) % 3;
						if (iDigit == 2) { iDigit = -1; }
						iDiff += iDigit;
						iValue = (iValue - iDigit) / 3;
					}
					st.bindLong(1, iID);
					st.bindLong(2, iGRP);
					st.bindLong(3, 5 * iDiff);
					st.executeInsert();
				}
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
