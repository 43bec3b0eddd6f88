/*
 * Holds a static table of Reversi board pattern scores loaded from the SQLite table TBLPATTERN and
 * sums them to rate a board for one colour. Each init call fills one of ten pattern groups and
 * sets that group's flag, so fully loading the table takes ten calls. GetPatternScore calls init
 * until all ten flags are set. It then encodes 38 board lines and blocks as base-3 numbers and
 * adds the score stored under each number. The table and flags are static, so every instance
 * shares one load.
 */
package jp.renvilia.Reversi;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PatternScore {

	/**
	 * Row indexes into Pattern, equal to the GRP value queried from TBLPATTERN; each lookup in
	 * GetPatternScore picks its table through one of these.
	 */
	final static int CORNER= 0;
    final static int DIAGO1= 1;
    final static int DIAGO2= 2;
    final static int DIAGO3= 3;
    final static int DIAGO4= 4;
    final static int DIAGO5= 5;
    final static int HORI1 = 6;
    final static int HORI2 = 7;
    final static int HORI3 = 8;
    final static int HORI4 = 9;

    /**
     * Loads one group per call: the first group, in order 0 to 9, whose flag is still false. After
     * all flags are set, a call only opens and closes the helper. If parsing throws, the flag
     * stays false and the next call retries the same group.
     */
    public void init()
    {
    	SQLiteDatabase db;
    	DatabaseHelper dbHelper = new DatabaseHelper(MainActivity.Cont);
        db = dbHelper.getReadableDatabase();
        int iID = 0;
        int iGRP = 0;

        Cursor wkCursor = db.rawQuery("", null);
        wkCursor.close();
       	// The first unset flag picks iGRP, so groups load in ascending order across calls.
       	if(bInit0 == false){
       		// GRP is compared as quoted text, and ID+0 makes SQLite order the rows numerically, so
       		// row n lands in Pattern[iGRP][n].
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit1 == false){
       		iGRP=1;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit2 == false){
       		iGRP=2;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit3 == false){
       		iGRP=3;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit4 == false){
       		iGRP=4;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit5 == false){
       		iGRP=5;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit6 == false){
       		iGRP=6;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit7 == false){
       		iGRP=7;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit8 == false){
       		iGRP=8;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
       	}else if(bInit9 == false){
       		iGRP=9;
       		wkCursor = db.rawQuery("SELECT SCORE FROM TBLPATTERN WHERE GRP='"+iGRP+"' ORDER BY ID+0;", null);
        }else{
        	dbHelper.close();
        	return;
        }
       	// An empty result copies nothing, yet the group's flag is still set below, leaving that
       	// row at its earlier values, zero at first.
       	if (wkCursor.moveToFirst()) {
      		// Stops after 6561 (3^8) rows, the row length, so extra database rows cannot overrun
      		// the array.
      		do {
      			// Integer division truncates toward zero: a SCORE of 23 stores 4 and a SCORE of
      			// -12 stores -2.
      			Pattern[iGRP][iID] =
      				Integer.parseInt(wkCursor.getString(wkCursor.getColumnIndex("SCORE"))) / 5;
      			// The CORNER group is scaled by 4 after the division, so a SCORE of 23 ends as 16.
      			// Rows in the HORI1 group are doubled in the same way.
      			if(iGRP == CORNER){
      				Pattern[iGRP][iID] = Pattern[iGRP][iID]*4;
      			}
      			if(iGRP == HORI1){
      				Pattern[iGRP][iID] = Pattern[iGRP][iID]*2;
      			}
     		} while (((++iID) != 3*3*3*3*3*3*3*3) && wkCursor.moveToNext());
       	}
       	wkCursor.close();
       	dbHelper.close();

       	// The flag is set only after the cursor and helper are closed, marking this group as done
       	// so the next init call moves on.
       	if(iGRP == 0){
       		bInit0 = true;
       	}else if(iGRP == 1){
       		bInit1 = true;
       	}else if(iGRP == 2){
       		bInit2 = true;
       	}else if(iGRP == 3){
       		bInit3 = true;
       	}else if(iGRP == 4){
       		bInit4 = true;
       	}else if(iGRP == 5){
       		bInit5 = true;
       	}else if(iGRP == 6){
       		bInit6 = true;
       	}else if(iGRP == 7){
       		bInit7 = true;
       	}else if(iGRP == 8){
       		bInit8 = true;
       	}else if(iGRP == 9){
       		bInit9 = true;
       	}
    }

    /**
     * Returns the sum of 38 table lookups for the side iColor. In iPos, -1 means empty, iColor
     * means own, and any other value counts as the opponent. The loop below loads the table before
     * the first use.
     */
    public long GetPatternScore(int[][] iPos, int iColor)
    {
    	// Each init call loads at most one group, so up to ten passes are needed before any
    	// lookup.
    	while(bInit0 == false || bInit1 == false || bInit2 == false || bInit3 == false ||
    		  bInit4 == false || bInit5 == false || bInit6 == false || bInit7 == false ||
    		  bInit8 == false || bInit9 == false)
    	{
    		init();
    	}
    	long iRet = 0;
    	// Recodes cells to +1 own, 0 empty and -1 opponent, so each cell is a balanced base-3
    	// digit.
    	int[][] iWPos = new int[8][8];
    	for(int i=0;i<8;i++){
    		for(int k=0;k<8;k++){
    			if(iPos[i][k] == -1){
    				iWPos[i][k] = 0;
    			}else if(iPos[i][k] == iColor){
    				iWPos[i][k] = 1;
    			}else{
    				iWPos[i][k] = -1;
    			}
    		}
    	}
    	// Each entry is a base-3 number with weights 1, 3, 9, ..., 2187 on the cells, plus 3280,
    	// the sum of those eight weights, which moves the range from -3280..3280 to 0..6560. For
    	// example, an empty line gives 3280; own piece in the first cell only gives 3281; opponent
    	// in the eighth cell only gives 1093. Shorter diagonals keep the same 3280 offset. The
    	// four corner entries cover eight cells of a 3x3 corner block, with the corner square
    	// always weighted 1.
    	int[] idx = {1*iWPos[0][0]+3*iWPos[1][0]+9*iWPos[2][0]+27*iWPos[3][0]+81*iWPos[4][0]+243*iWPos[5][0]+729*iWPos[6][0]+2187*iWPos[7][0]+3280,
        			 1*iWPos[0][7]+3*iWPos[1][7]+9*iWPos[2][7]+27*iWPos[3][7]+81*iWPos[4][7]+243*iWPos[5][7]+729*iWPos[6][7]+2187*iWPos[7][7]+3280,

        			 1*iWPos[0][0]+3*iWPos[0][1]+9*iWPos[0][2]+27*iWPos[0][3]+81*iWPos[0][4]+243*iWPos[0][5]+729*iWPos[0][6]+2187*iWPos[0][7]+3280,
        			 1*iWPos[7][0]+3*iWPos[7][1]+9*iWPos[7][2]+27*iWPos[7][3]+81*iWPos[7][4]+243*iWPos[7][5]+729*iWPos[7][6]+2187*iWPos[7][7]+3280,

        			 1*iWPos[0][1]+3*iWPos[1][1]+9*iWPos[2][1]+27*iWPos[3][1]+81*iWPos[4][1]+243*iWPos[5][1]+729*iWPos[6][1]+2187*iWPos[7][1]+3280,
        			 1*iWPos[0][6]+3*iWPos[1][6]+9*iWPos[2][6]+27*iWPos[3][6]+81*iWPos[4][6]+243*iWPos[5][6]+729*iWPos[6][6]+2187*iWPos[7][6]+3280,
        			 1*iWPos[1][0]+3*iWPos[1][1]+9*iWPos[1][2]+27*iWPos[1][3]+81*iWPos[1][4]+243*iWPos[1][5]+729*iWPos[1][6]+2187*iWPos[1][7]+3280,
        			 1*iWPos[6][0]+3*iWPos[6][1]+9*iWPos[6][2]+27*iWPos[6][3]+81*iWPos[6][4]+243*iWPos[6][5]+729*iWPos[6][6]+2187*iWPos[6][7]+3280,

        			 1*iWPos[0][2]+3*iWPos[1][2]+9*iWPos[2][2]+27*iWPos[3][2]+81*iWPos[4][2]+243*iWPos[5][2]+729*iWPos[6][2]+2187*iWPos[7][2]+3280,
        			 1*iWPos[0][5]+3*iWPos[1][5]+9*iWPos[2][5]+27*iWPos[3][5]+81*iWPos[4][5]+243*iWPos[5][5]+729*iWPos[6][5]+2187*iWPos[7][5]+3280,
        			 1*iWPos[2][0]+3*iWPos[2][1]+9*iWPos[2][2]+27*iWPos[2][3]+81*iWPos[2][4]+243*iWPos[2][5]+729*iWPos[2][6]+2187*iWPos[2][7]+3280,
        			 1*iWPos[5][0]+3*iWPos[5][1]+9*iWPos[5][2]+27*iWPos[5][3]+81*iWPos[5][4]+243*iWPos[5][5]+729*iWPos[5][6]+2187*iWPos[5][7]+3280,

        			 1*iWPos[0][3]+3*iWPos[1][3]+9*iWPos[2][3]+27*iWPos[3][3]+81*iWPos[4][3]+243*iWPos[5][3]+729*iWPos[6][3]+2187*iWPos[7][3]+3280,
        			 1*iWPos[0][4]+3*iWPos[1][4]+9*iWPos[2][4]+27*iWPos[3][4]+81*iWPos[4][4]+243*iWPos[5][4]+729*iWPos[6][4]+2187*iWPos[7][4]+3280,
        			 1*iWPos[3][0]+3*iWPos[3][1]+9*iWPos[3][2]+27*iWPos[3][3]+81*iWPos[3][4]+243*iWPos[3][5]+729*iWPos[3][6]+2187*iWPos[3][7]+3280,
        			 1*iWPos[4][0]+3*iWPos[4][1]+9*iWPos[4][2]+27*iWPos[4][3]+81*iWPos[4][4]+243*iWPos[4][5]+729*iWPos[4][6]+2187*iWPos[4][7]+3280,

        			 1*iWPos[0][0]+3*iWPos[1][1]+9*iWPos[2][2]+27*iWPos[3][3]+81*iWPos[4][4]+243*iWPos[5][5]+729*iWPos[6][6]+2187*iWPos[7][7]+3280,
        			 1*iWPos[7][0]+3*iWPos[6][1]+9*iWPos[5][2]+27*iWPos[4][3]+81*iWPos[3][4]+243*iWPos[2][5]+729*iWPos[1][6]+2187*iWPos[0][7]+3280,
        			 1*iWPos[1][0]+3*iWPos[2][1]+9*iWPos[3][2]+27*iWPos[4][3]+81*iWPos[5][4]+243*iWPos[6][5]+729*iWPos[7][6]+3280,
        			 1*iWPos[7][1]+3*iWPos[6][2]+9*iWPos[5][3]+27*iWPos[4][4]+81*iWPos[3][5]+243*iWPos[2][6]+729*iWPos[1][7]+3280,
        			 1*iWPos[6][7]+3*iWPos[5][6]+9*iWPos[4][5]+27*iWPos[3][4]+81*iWPos[2][3]+243*iWPos[1][2]+729*iWPos[0][1]+3280,
        			 1*iWPos[0][6]+3*iWPos[1][5]+9*iWPos[2][4]+27*iWPos[3][3]+81*iWPos[4][2]+243*iWPos[5][1]+729*iWPos[6][0]+3280,
        			 1*iWPos[2][0]+3*iWPos[3][1]+9*iWPos[4][2]+27*iWPos[5][3]+81*iWPos[6][4]+243*iWPos[7][5]+3280,
        			 1*iWPos[7][2]+3*iWPos[6][3]+9*iWPos[5][4]+27*iWPos[4][5]+81*iWPos[3][6]+243*iWPos[2][7]+3280,
        			 1*iWPos[5][7]+3*iWPos[4][6]+9*iWPos[3][5]+27*iWPos[2][4]+81*iWPos[1][3]+243*iWPos[0][2]+3280,
        			 1*iWPos[0][5]+3*iWPos[1][4]+9*iWPos[2][3]+27*iWPos[3][2]+81*iWPos[4][1]+243*iWPos[5][0]+3280,
        			 1*iWPos[3][0]+3*iWPos[4][1]+9*iWPos[5][2]+27*iWPos[6][3]+81*iWPos[7][4]+3280,
        			 1*iWPos[7][3]+3*iWPos[6][4]+9*iWPos[5][5]+27*iWPos[4][6]+81*iWPos[3][7]+3280,
        			 1*iWPos[4][7]+3*iWPos[3][6]+9*iWPos[2][5]+27*iWPos[1][4]+81*iWPos[0][3]+3280,
        			 1*iWPos[0][4]+3*iWPos[1][3]+9*iWPos[2][2]+27*iWPos[3][1]+81*iWPos[4][0]+3280,
        			 1*iWPos[4][0]+3*iWPos[5][1]+9*iWPos[6][2]+27*iWPos[7][3]+3280,
        			 1*iWPos[7][4]+3*iWPos[6][5]+9*iWPos[5][6]+27*iWPos[4][7]+3280,
        			 1*iWPos[3][7]+3*iWPos[2][6]+9*iWPos[1][5]+27*iWPos[0][4]+3280,
        			 1*iWPos[0][3]+3*iWPos[1][2]+9*iWPos[2][1]+27*iWPos[3][0]+3280,

        			 1*iWPos[0][0]+3*iWPos[1][0]+9*iWPos[2][0]+27*iWPos[0][1]+81*iWPos[1][1]+243*iWPos[2][1]+729*iWPos[0][2]+2187*iWPos[1][2]+3280,
        			 1*iWPos[7][0]+3*iWPos[7][1]+9*iWPos[7][2]+27*iWPos[6][0]+81*iWPos[6][1]+243*iWPos[6][2]+729*iWPos[5][0]+2187*iWPos[5][1]+3280,
        			 1*iWPos[7][7]+3*iWPos[6][7]+9*iWPos[5][7]+27*iWPos[7][6]+81*iWPos[6][6]+243*iWPos[5][6]+729*iWPos[7][5]+2187*iWPos[6][5]+3280,
        			 1*iWPos[0][7]+3*iWPos[0][6]+9*iWPos[0][5]+27*iWPos[1][7]+81*iWPos[1][6]+243*iWPos[1][5]+729*iWPos[2][7]+2187*iWPos[2][6]+3280 };

    	// Entries 0 to 3 are the outermost lines: iWPos[r][0], iWPos[r][7], iWPos[0][c] and
    	// iWPos[7][c].
    	iRet += Pattern[HORI1][idx[0]];
    	iRet += Pattern[HORI1][idx[1]];
    	iRet += Pattern[HORI1][idx[2]];
    	iRet += Pattern[HORI1][idx[3]];

    	// Lines one step in from the edges, then lines two and three steps in, each set of four
    	// scored against its own table.
    	iRet += Pattern[HORI2][idx[4]];
    	iRet += Pattern[HORI2][idx[5]];
    	iRet += Pattern[HORI2][idx[6]];
    	iRet += Pattern[HORI2][idx[7]];

    	iRet += Pattern[HORI3][idx[8]];
    	iRet += Pattern[HORI3][idx[9]];
    	iRet += Pattern[HORI3][idx[10]];
    	iRet += Pattern[HORI3][idx[11]];

    	iRet += Pattern[HORI4][idx[12]];
    	iRet += Pattern[HORI4][idx[13]];
    	iRet += Pattern[HORI4][idx[14]];
    	iRet += Pattern[HORI4][idx[15]];

    	// The two full 8-cell diagonals.
    	iRet += Pattern[DIAGO1][idx[16]];
    	iRet += Pattern[DIAGO1][idx[17]];

    	// Diagonals of 7, 6, 5 and 4 cells follow, four of each length, one per direction and
    	// side.
    	iRet += Pattern[DIAGO2][idx[18]];
    	iRet += Pattern[DIAGO2][idx[19]];
    	iRet += Pattern[DIAGO2][idx[20]];
    	iRet += Pattern[DIAGO2][idx[21]];

    	iRet += Pattern[DIAGO3][idx[22]];
    	iRet += Pattern[DIAGO3][idx[23]];
    	iRet += Pattern[DIAGO3][idx[24]];
    	iRet += Pattern[DIAGO3][idx[25]];

    	iRet += Pattern[DIAGO4][idx[26]];
    	iRet += Pattern[DIAGO4][idx[27]];
    	iRet += Pattern[DIAGO4][idx[28]];
    	iRet += Pattern[DIAGO4][idx[29]];

    	iRet += Pattern[DIAGO5][idx[30]];
    	iRet += Pattern[DIAGO5][idx[31]];
    	iRet += Pattern[DIAGO5][idx[32]];
    	iRet += Pattern[DIAGO5][idx[33]];

    	// The four corner blocks share one table because each entry lists its cells in the same
    	// order relative to its own corner.
    	iRet += Pattern[CORNER][idx[34]];
    	iRet += Pattern[CORNER][idx[35]];
    	iRet += Pattern[CORNER][idx[36]];
    	iRet += Pattern[CORNER][idx[37]];

    	// A long is returned, but every addend is an int from the table.
    	return iRet;
    }

    /**
     * Ten groups by 3^8 = 6561 codes, indexed by the group constants and the base-3 codes built in
     * GetPatternScore; filled only by init.
     */
    static int[][] Pattern = new int[10][3*3*3*3*3*3*3*3]; //累乗

    /**
     * One load flag per group, set once by init and never cleared, so the table is read from the
     * database only once for all instances.
     */
    static boolean bInit0 = false;
    static boolean bInit1 = false;
    static boolean bInit2 = false;
    static boolean bInit3 = false;
    static boolean bInit4 = false;
    static boolean bInit5 = false;
    static boolean bInit6 = false;
    static boolean bInit7 = false;
    static boolean bInit8 = false;
    static boolean bInit9 = false;
}
