/*
 * Chooses the computer player's Reversi move. TurnOfCPU handles a single legal square, a pass and
 * the first move, then dispatches by character number to one TurnOf method, which leaves its
 * answer in MainActivity.iSetX/iSetY (-1,-1 for a pass) while raising SurfaceScreen.iProgress
 * toward 10000. The strategies share building blocks: GetNextPos plays a move on a copy of the
 * board, CheckCanSet lists legal squares, GetAdvantage counts stable stones and PerfectReadParent
 * runs a node-capped endgame read. Many helper searches also write their own pick into
 * MainActivity.iSetX/iSetY and the static work fields, so each TurnOf method stores its final
 * choice after all such calls.
 */
package jp.renvilia.Reversi;

import android.content.SharedPreferences;
import java.util.Arrays;
import java.util.Locale;

/**
 * Move search and position scoring for the computer player. Boards are indexed [x][y] with 8x8
 * cells, -1 for an empty cell and colours 0 and 1, so iColor ^ 1 gives the other side.
 * <p>
 * All state here is static and shared by every CPU turn. Two turns running at once would overwrite
 * each other's work arrays and counters.
 */
public class AI {
    /**
     * Nodes visited by the running perfect read. PerfectReadParent and PerfectReadParentJX reset
     * it to 0. PerfectReadChild gives up past 6000 and PerfectReadChildJX past 9000, and both then
     * report -999.
     */
    static int iCalcCnt;    //計算回数 多すぎたら切り捨て

    /**
     * Set by PerfectReadParent when some move keeps the CPU's disc difference positive in every
     * position explored after it. SetMark and TurnOfJeanne read it right after that call, so it
     * only describes the current turn.
     */
    static boolean bDefWin;    //勝ち筋が見つかったか
    /**
     * Game phase for Lara's evaluation: 0 opening, 1 middle, 2 late. GetLara writes it at the
     * start of each TurnOfLara, and LaraSub and the final pick in TurnOfLara read it.
     */
    static int iNowStatLara;
    /**
     * Sylvia's phase, 0 to 3, written by GetSylvia at the start of TurnOfSylvia and read by
     * SylviaSub and the final pick.
     */
    static int iNowStatSylvia;

    /**
     * Opponent of the colour Lara or Sylvia is searching for. LaraBrain and SylviaBrain hand it to
     * the leaf evaluator because their own iEnemyColor argument swaps at every ply.
     */
    static int glEnemyColor;
    static boolean[] bNextWork = new boolean[8];
    /**
     * Scratch grid for GetAdvantage, cleared at the start of each call. Because it is shared,
     * GetAdvantage must not run on two boards at the same time.
     */
    static boolean[][] bCheckWork = new boolean[8][8];
    /**
     * Work fields for ArtemisMain. It replaces bIcanSetArt, iNextPosArt and bNextCanArt with the
     * arrays returned by CheckCanSet and GetNextPos and writes iScoreArt in place. ArtemisMain
     * finishes its loop before ArtemisBrain recurses, so one level never reads another level's
     * values.
     */
    static boolean[][] bIcanSetArt = new boolean[8][8];
    static int[][] iScoreArt = new int[8][8];
    static int[][] iNextPosArt = new int[8][8];
    static boolean[][] bNextCanArt = new boolean[8][8];
    //後読み用局面
    static boolean[][][] bEnemyCanJB = new boolean[64][8][8];
    static boolean[][][] bMyCanJB = new boolean[64][8][8];
    static int[][][] iNextPosJB = new int[64][8][8];
    static int[][][] i3rdPosJB = new int[64][8][8];

    static long lOpen0 = 420000L;
    static long lOpen1 = 600000L;

    /**
     * Pattern evaluator shared by Lara and Sylvia. Each of their turns calls PS.init() before
     * LaraSub or SylviaSub asks it for a score.
     */
    static PatternScore PS = new PatternScore();

    /**
     * The least-open move found by the last GetOpenCountLX or GetOpenCountIX call, or -1/-1 when
     * that colour had no legal move. Each call overwrites them, so callers must read them before
     * the next such call.
     */
    static int opx, opy;

    /**
     * Entry point for one CPU move; iChar selects the character. SurfaceScreen.bCanSetPos must
     * already hold the legal squares for SurfaceScreen.iTurnColor. On return
     * MainActivity.iSetX/iSetY hold the chosen square, or -1/-1 for a pass, and iProgress is
     * 10000.
     */
    public static void TurnOfCPU(int iChar) {
        MainActivity.iSetColor = SurfaceScreen.iTurnColor;

        // SetMark may run a perfect read that writes MainActivity.iSetX/iSetY. Every branch below
        // writes those values again, so the mark logic never decides the move.
        SetMark();

        // 着手できる個所がひとつしかないときは自動的にそこに着手
        int iCanCnt = 0;
        // The last legal square seen in scan order; when exactly one square is legal, this is that
        // square.
        int iCanX = 0;
        int iCanY = 0;
        boolean bCan = false;

        for (int i = 0; i < 8; i++) {
            for (int k = 0; k < 8; k++) {
                if (SurfaceScreen.bCanSetPos[i][k]) {
                    bCan = true;
                    iCanCnt++;
                    iCanX = i;
                    iCanY = k;
                }
            }
        }
        // A single legal square is played without any search, and iProgress 10000 tells the screen
        // the turn is finished.
        if (iCanCnt == 1) {
            MainActivity.iSetX = iCanX;
            MainActivity.iSetY = iCanY;
            SurfaceScreen.iProgress = 10000;
        } else if (!bCan) {
            MainActivity.iSetX = -1;
            MainActivity.iSetY = -1;
            SurfaceScreen.iProgress = 10000;
        } else {
            // GetStoneCount with -1; the branch below treats the value 4 as the starting board.
            int iCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);

            // first move on the starting board: pick one of the legal moves at random
            int iTime = MainActivity.rnd.nextInt(4);
            int iTimeCnt = 0;
            // The random index picks the iTime-th legal square in scan order. If fewer squares are
            // legal than iTime+1, the loop finds none, nothing returns, and the character's own
            // logic runs instead.
            if (iCnt == 4) {

                try {
                    // Pauses the calling thread for 500 ms before the random pick. An interrupt
                    // only prints its stack trace, and the pick still happens.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                for (int i = 0; i < 8; i++) {
                    for (int k = 0; k < 8; k++) {
                        if (SurfaceScreen.bCanSetPos[i][k]) {
                            if (iTimeCnt == iTime) {
                                MainActivity.iSetX = i;
                                MainActivity.iSetY = k;
                                SurfaceScreen.iProgress = 10000;
                                return;
                            } else {
                                iTimeCnt++;
                            }
                        }
                    }
                }
            }


            // Only positions with two or more legal squares reach this point, so every strategy
            // has a real choice. Each method leaves its pick in MainActivity.iSetX/iSetY.
            switch (iChar) {
                case 0:
                    // Lily
                    TurnOfLily();
                    break;
                case 1:
                    // Maria
                    TurnOfMaria();
                    break;
                case 2:
                    // Luna
                    TurnOfLuna();
                    break;
                case 3:
                    // Katherine
                    TurnOfKatherine();
                    break;
                case 4:
                    // Claire
                    TurnOfClaire();
                    break;
                case 5:
                    // Cyndy
                    TurnOfCyndy();
                    break;
                case 6:
                    // Tsubaki
                    TurnOfTsubaki();
                    break;
                case 7:
                    // Karen
                    TurnOfKaren();
                    break;
                case 8:
                    // Eve
                    TurnOfEve();
                    break;

                case 9:
                    // Flora
                    TurnOfFlora();
                    break;
                case 10:
                    // Alice
                    TurnOfAlice();
                    break;
                case 11:
                    // Stella
                    TurnOfStella();
                    break;
                case 12:
                    // Rachel
                    TurnOfRachel();
                    break;
                case 13:
                    // Artemis
                    TurnOfArtemis();
                    break;
                // Jeanne starts with a read depth of 2. After her perfect read TurnOfJeanne can
                // raise it to 30 or lower it to 1.
                case 14:

                    // Jeanne
                    TurnOfJeanne(2);
                    break;
                // The number given to Lara is a budget, not a ply count. LaraBrain multiplies its
                // depth counter by the legal-move count at each level and stops once the counter
                // reaches this value.
                case 15:
                    // Lara
                    TurnOfLara(160000, SurfaceScreen.iTurnColor);
                    break;
                // Sylvia uses the same budget scheme with 170000; Queen also falls back to this
                // call.
                case 16:
                    // Sylvia
                    TurnOfSylvia(170000, SurfaceScreen.iTurnColor);
                    break;
                case 17:
                    // Samantha
                    TurnOfSamantha();
                    break;
                case 999:
                    // Queen
                    TurnOfQueen();
                    break;
            }
            // Marks the turn finished whatever the character did.
            SurfaceScreen.iProgress = 10000;
        }
    }

    /**
     * Returns the display name for a character number. -1 gives the Player resource string; listed
     * numbers give a Japanese name when the default locale equals Locale.JAPAN and an English one
     * otherwise; unlisted numbers give an empty string.
     */
    public static String GetCharName(int iNo) {
        String strRet = "";
        boolean bJPN = false;

        // Locale.equals compares language, country and variant, so only a default of exactly ja_JP
        // selects the Japanese names; plain ja does not.
        if (Locale.JAPAN.equals(Locale.getDefault())) {
            bJPN = true;
        }

        switch (iNo) {
            case -1:
                strRet = MainActivity.GetString(R.string.Player);
                break;
            case 0:

                if (bJPN) {
                    strRet = "リリー";
                } else {
                    strRet = "Lily";
                }
                break;
            case 1:
                if (bJPN) {
                    strRet = "マリア";
                } else {
                    strRet = "Maria";
                }
                break;
            case 2:
                if (bJPN) {
                    strRet = "ルナ";
                } else {
                    strRet = "Luna";
                }
                break;
            case 3:
                if (bJPN) {
                    strRet = "キャサリン";
                } else {
                    strRet = "Katherine";
                }
                break;
            case 4:
                if (bJPN) {
                    strRet = "クレア";
                } else {
                    strRet = "Claire";
                }
                break;
            case 5:
                if (bJPN) {
                    strRet = "シンディ";
                } else {
                    strRet = "Cyndy";
                }
                break;
            case 6:
                if (bJPN) {
                    strRet = "ツバキ";
                } else {
                    strRet = "Tsubaki";
                }
                break;
            case 7:
                if (bJPN) {
                    strRet = "カレン";
                } else {
                    strRet = "Karen";
                }
                break;
            case 8:
                if (bJPN) {
                    strRet = "イヴ";
                } else {
                    strRet = "Eve";
                }
                break;
            case 9:
                if (bJPN) {
                    strRet = "フローラ";
                } else {
                    strRet = "Flora";
                }
                break;
            case 10:
                if (bJPN) {
                    strRet = "アリス";
                } else {
                    strRet = "Alice";
                }
                break;
            case 11:
                if (bJPN) {
                    strRet = "ステラ";
                } else {
                    strRet = "Stella";
                }
                break;
            case 12:
                if (bJPN) {
                    strRet = "レイチェル";
                } else {
                    strRet = "Rachel";
                }
                break;

            case 13:
                if (bJPN) {
                    strRet = "アルテミス";
                } else {
                    strRet = "Artemis";
                }
                break;
            case 14:
                if (bJPN) {
                    strRet = "ジャンヌ";
                } else {
                    strRet = "Jeanne";
                }
                break;
            case 15:
                if (bJPN) {
                    strRet = "ララ";
                } else {
                    strRet = "Lara";
                }
                break;
            case 16:
                if (bJPN) {
                    strRet = "シルヴィア";
                } else {
                    strRet = "Sylvia";
                }
                break;
            case 17:
                if (bJPN) {
                    strRet = "サマンサ";
                } else {
                    strRet = "Samantha";
                }
                break;
            case 999:
                if (bJPN) {
                    strRet = "クイーン";
                } else {
                    strRet = "Queen";
                }
                break;

        }
        return strRet;
    }

    /**
     * Places the expression marks for the two sides: iChar1 sets the left position and iChar0 the
     * right. Each case gives design coordinates scaled by fscXFinal and stores a 0 or 1 in
     * iUseL/iUseR. A character number that is not listed leaves the previous values in place.
     */
    public static void GetFeelingPos() {
        switch (MainActivity.iChar1) {
            case -1:
                // Y is also scaled by the X factor, so both coordinates grow in the same
                // proportion.
                SurfaceScreen.iExcPosLX = (int) (225f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 0://Lily
                SurfaceScreen.iExcPosLX = (int) (195f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 1://Maria
                SurfaceScreen.iExcPosLX = (int) (220f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 2://Luna
                SurfaceScreen.iExcPosLX = (int) (20f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (745f * (SurfaceScreen.fscXFinal));
                // Luna, Karen, Artemis and Lara use variant 1 with x near 20; the other left
                // positions use 0 with x between 180 and 230.
                SurfaceScreen.iUseL = 1;
                break;
            case 3://Katherine
                SurfaceScreen.iExcPosLX = (int) (230f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (770f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 4://Claire
                SurfaceScreen.iExcPosLX = (int) (230f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 5://Cyndy
                SurfaceScreen.iExcPosLX = (int) (190f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 6://Tsubaki
                SurfaceScreen.iExcPosLX = (int) (190f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 7://Karen
                SurfaceScreen.iExcPosLX = (int) (20f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (745f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 1;
                break;
            case 8://Eve
                SurfaceScreen.iExcPosLX = (int) (210f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 9://Flora
                SurfaceScreen.iExcPosLX = (int) (210f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 10://Alice
                SurfaceScreen.iExcPosLX = (int) (215f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 11://Stella
                SurfaceScreen.iExcPosLX = (int) (210f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 12://Rachel
                SurfaceScreen.iExcPosLX = (int) (230f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (800f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 13://Artemis
                SurfaceScreen.iExcPosLX = (int) (20f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (745f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 1;
                break;
            case 14://Jeanne
                SurfaceScreen.iExcPosLX = (int) (195f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 15://Lara
                SurfaceScreen.iExcPosLX = (int) (20f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (745f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 1;
                break;
            case 16://Sylvia
                SurfaceScreen.iExcPosLX = (int) (180f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
            case 17://Samantha
                SurfaceScreen.iExcPosLX = (int) (190f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;

            case 999://Queen
                SurfaceScreen.iExcPosLX = (int) (225f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseL = 0;
                break;
        }

        //右キャラアイコン
        switch (MainActivity.iChar0) {
            case -1:
                // On the right the variant 1 characters sit at x 510 and the others between 305
                // and 350.
                SurfaceScreen.iExcPosRX = (int) (310f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 0://Lily
                SurfaceScreen.iExcPosRX = (int) (340f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 1://Maria
                SurfaceScreen.iExcPosRX = (int) (315f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 2://Luna
                SurfaceScreen.iExcPosRX = (int) (510f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (745f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 1;
                break;
            case 3://Katherine
                SurfaceScreen.iExcPosRX = (int) (305f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (770f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 4://Claire
                SurfaceScreen.iExcPosRX = (int) (305f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 5://Cyndy
                SurfaceScreen.iExcPosRX = (int) (345f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 6://Tsubaki
                SurfaceScreen.iExcPosRX = (int) (345f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 7://Karen
                SurfaceScreen.iExcPosRX = (int) (510f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (745f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 1;
                break;
            case 8://Eve
                SurfaceScreen.iExcPosRX = (int) (325f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 9://Flora
                SurfaceScreen.iExcPosRX = (int) (325f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 10://Alice
                SurfaceScreen.iExcPosRX = (int) (320f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 11://Stella
                SurfaceScreen.iExcPosRX = (int) (325f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 12://Rachel
                SurfaceScreen.iExcPosRX = (int) (305f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (800f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 13://Artemis
                SurfaceScreen.iExcPosRX = (int) (510f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (745f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 1;
                break;
            case 14://Jeanne
                SurfaceScreen.iExcPosRX = (int) (340f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 15://Lara
                SurfaceScreen.iExcPosRX = (int) (510f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (745f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 1;
                break;
            case 16://Sylvia
                SurfaceScreen.iExcPosRX = (int) (350f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 17://Samantha
                SurfaceScreen.iExcPosRX = (int) (345f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
            case 999://Queen
                SurfaceScreen.iExcPosRX = (int) (310f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosRY = (int) (750f * (SurfaceScreen.fscXFinal));
                SurfaceScreen.iUseR = 0;
                break;
        }

    }



	/**
	 * Chooses an expression mark for the side to move from its stable-stone counts, its legal-move
	 * count, a perfect read and random draws. Colour 1 writes iMarkL and colour 0 writes iMarkR.
	 * Besides the marks it changes only bDefWin and, through the read, MainActivity.iSetX/iSetY.
	 */
	private static void SetMark()
	{
		int i , k;
		int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition,-1);
		
		// Below 15 no mark is set. The early return also means the index iTurnCnt-3 used below is
		// at least 12.
		if( iTurnCnt < 15 ) return;
		
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		int iNowDefMe;
		int iNowDefEn;
		int iCanVAL = 0;
		
		
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( SurfaceScreen.bCanSetPos[i][k] ){
					iCanVAL++;
				}
			}
		}
		
		
		// Stable-stone counts of both sides on the board remembered three entries back. They are
		// compared below with the current counts to detect a position where neither side gained.
		int iLastDefMe = GetAdvantage(MainActivity.iFeelingMemory[iTurnCnt-3],SurfaceScreen.iTurnColor);
		int iLastDefEn = GetAdvantage(MainActivity.iFeelingMemory[iTurnCnt-3],iEnemyColor);
		iNowDefMe = GetAdvantage(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
		iNowDefEn = GetAdvantage(SurfaceScreen.iPosition,iEnemyColor);
		
		//最終リードを行う
		PerfectReadParent();
		
		int iRnd;
		
		
		// bDefWin comes from the read just above. A won read or more than 32 own stable stones
		// leads to a draw of 1 in (60-iTurnCnt), but never less than 1 in 1: at 50 it is 1 in 10,
		// and at 60 or more it always succeeds.
		if( bDefWin || iNowDefMe > 32 ){
			//圧倒的優利ならマークの可能性もある
			iRnd = 60-iTurnCnt;
			if( iRnd < 1 ) iRnd = 1;
			
			iRnd = MainActivity.rnd.nextInt(iRnd);
			if( iRnd == 0 ){
				// Color 1 writes iMarkL and the other color writes iMarkR. Here the own side gets
				// MARK_EXC and the other side is cleared to -1.
				if( SurfaceScreen.iTurnColor == 1 ){
					SurfaceScreen.iMarkL = SurfaceScreen.MARK_EXC;
					SurfaceScreen.iMarkR = -1;
				}else{
					SurfaceScreen.iMarkR = SurfaceScreen.MARK_EXC;
					SurfaceScreen.iMarkL = -1;
				}
				return;
			}
		}

		// No legal square gives the surprise mark. Otherwise the two mobility draws below are
		// independent: with 14 or more legal squares the heart comes with chance 1/3 and the next
		// mark with 2/9 overall; with 10 to 13 only the second test can pass, at 1/3.
		if( iCanVAL == 0 ){
			if( SurfaceScreen.iTurnColor == 1 ){
				SurfaceScreen.iMarkL = SurfaceScreen.MARK_EXC;
			}else{
				SurfaceScreen.iMarkR = SurfaceScreen.MARK_EXC;
			}
		}else if( iCanVAL >= 14 && MainActivity.rnd.nextInt(3)==1 ){
			if( SurfaceScreen.iTurnColor == 1 ){
				SurfaceScreen.iMarkL = SurfaceScreen.MARK_HRT;
			}else{
				SurfaceScreen.iMarkR = SurfaceScreen.MARK_HRT;
			}
		}else if( iCanVAL >= 10 && MainActivity.rnd.nextInt(3)==1 ){
			if( SurfaceScreen.iTurnColor == 1 ){
				SurfaceScreen.iMarkL = SurfaceScreen.MARK_MUS;
			}else{
				SurfaceScreen.iMarkR = SurfaceScreen.MARK_MUS;
			}
		}else{
			// Both marks are cleared before the stall and losing tests, so at most one side shows
			// a mark after this branch.
			SurfaceScreen.iMarkL = -1;
			SurfaceScreen.iMarkR = -1;
			
			// Stable counts unchanged on both sides since the remembered board: question mark with
			// chance 1/3.
			if( iNowDefMe == iLastDefMe && iNowDefEn == iLastDefEn ){
				SurfaceScreen.iMarkL = -1;
				SurfaceScreen.iMarkR = -1;
				if( MainActivity.rnd.nextInt(3) == 1 ){
					if( SurfaceScreen.iTurnColor == 1 ){
						SurfaceScreen.iMarkL = SurfaceScreen.MARK_QUE;
					}else{
						SurfaceScreen.iMarkR = SurfaceScreen.MARK_QUE;
					}
				}
			}else if( iNowDefMe < iNowDefEn && MainActivity.rnd.nextInt(2)==1 ){
				// Behind in stable stones: the surprise mark with chance 1/2 for the side that is
				// behind.
				if( SurfaceScreen.iTurnColor == 1 ){
					SurfaceScreen.iMarkL = SurfaceScreen.MARK_EXC;
				}else{
					SurfaceScreen.iMarkR = SurfaceScreen.MARK_EXC;
				}
			}
		}
		
		return;		
	}
	
	
	/*
	 * 設定の保存
	 */
	public void Save_Data(){
		// Writes three fixed entries to the REVERSIAI preferences file with mode 0, which is
		// Context.MODE_PRIVATE. commit() writes synchronously before returning.
		SharedPreferences pref = MainActivity.Cont.getSharedPreferences("REVERSIAI",0);
		SharedPreferences.Editor editor = pref.edit();
		
		editor.putInt("項目名INT",0);
		editor.putString("項目名STRING","ああああ");
		editor.putBoolean("項目名BOOLEAN",true);
		
		editor.commit();
	}
	
	public void Load_Data(){
	}

	/*
	 *  琉瓏の手
	 */
	
	private static void TurnOfLily()
	{
		// Lily plays a random legal square one time in four. Otherwise she takes the square that
		// leaves the opponent the fewest legal replies.
		int i,k;
		
		if( MainActivity.rnd.nextInt(4) == 1 ){
			//これは完全にサイコロ
			SetRnd();
			return;
		}
	
		int iBesti = -1;
		int iBestk = -1;

		int iTop = 99999;
		
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		
		int[][] iNextPos = new int[8][8];
		boolean[][] bEnemyCan;
		int iCanVAL = 0;
		
		int iPar;
		int iWork;
		
		//自分の取れる選択肢を列挙
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( SurfaceScreen.bCanSetPos[i][k] ){
					iCanVAL++;
				}
			}
		}
		
		// Progress share per candidate is 10000/(n+1). With 5 legal squares each adds 1666, so the
		// total stays below 10000 until TurnOfCPU sets it to 10000.
		iPar = 10000 / (iCanVAL+1);
		
		//各要素を確認
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				//置ける所じゃないなら無視
				if( !SurfaceScreen.bCanSetPos[i][k] ) continue;
				
				SurfaceScreen.iProgress+=iPar;
				
				//盤面を動かす
				iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
				
				//探す色を決める(相手に置き換わる)
				bEnemyCan = CheckCanSet(iNextPos,iEnemyColor);
				
				iWork = 0;
				
				//一個ずつ回答をチェック
				for( int m=0; m<8; m++ ){
					for( int p=0; p<8; p++ ){
						if( bEnemyCan[m][p] ) iWork++;
					}
				}
				
				// iTop starts at 99999, so the first legal square always wins the first
				// comparison. The strict < keeps the earliest square in scan order among equal
				// counts.
				if( iWork < iTop ){
					iTop = iWork;
					iBesti = i;
					iBestk = k;
				}
			}
		}
		
		//チョイス
		MainActivity.iSetX = iBesti;
		MainActivity.iSetY = iBestk;					
	}

	
	/*
	 *  クレールの手
	 */
	
	private static void TurnOfClaire()
	{
		// Claire scores each legal square with fixed square bonuses plus a one-ply mobility
		// difference and plays the highest. Each corner the opponent can then take costs 100, each
		// opponent reply costs 50 and each own follow-up move adds 50. Example: an interior move
		// that leaves 5 replies and 7 own moves scores -250+350 = 100.
		int i,k;
		int iBesti = -1;
		int iBestk = -1;
		int iCanVAL = 0;
		int iBestScore = -1;
		boolean bHasBest = false;
		int[][] iScore = new int[8][8];
		int[][] iNextPos;
		int iWork;
		int iMyWork;
		
		//自分の取れる選択肢を列挙
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( SurfaceScreen.bCanSetPos[i][k] ){
					iCanVAL++;
				}
			}
		}
		
		int iPar = 10000 / (iCanVAL+1);
		
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		
		boolean[][] bEnemyCan = new boolean[8][8];
		boolean[][] bMyCan = new boolean[8][8];
		
		//各要素を確認
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				iScore[i][k]=0;
				//置ける所じゃないなら無視
				if( !SurfaceScreen.bCanSetPos[i][k] ) continue;
				
				SurfaceScreen.iProgress += iPar;
				
				//盤面を動かす
				iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
				
				//探す色を決める(相手に置き換わる)
				bEnemyCan = CheckCanSet(iNextPos,iEnemyColor);
				bMyCan = CheckCanSet(iNextPos,SurfaceScreen.iTurnColor);
				
				iWork = 0;
				iMyWork = 0;
				
				//一個ずつ回答をチェック
				for( int m=0; m<8; m++ ){
					for( int p=0; p<8; p++ ){
						if( bEnemyCan[m][p] ) iWork++;
						if( bMyCan[m][p] ) iMyWork++;
					}
				}
				
				//4隅取られると他の自由に取られることになるので拒否
				if( i ==0 || i == 7 ){
					// An edge square in row 0 or 7 gains 100 unless it touches a corner. The
					// column test below applies the same rule, so a corner collects +200 from both
					// tests and a C square -100 from one of them.
					if( k==1||k==6 ){
						iScore[i][k] -= 100;
					}else{
						iScore[i][k] += 100;
					}
				}
				// The column test; other edge squares get +100 from exactly one of the two tests.
				if( k ==0 || k == 7 ){
					if( i==1||i==6 ){
						iScore[i][k] -= 100;
					}else{
						iScore[i][k] += 100;
					}
				}
				
				// X squares pass neither edge test, so this is their only square penalty.
				if( (i==1||i==6) && (k==1||k==6) ) iScore[i][k] -= 100;
				
				// Each corner left open to the opponent costs 100, on top of the reply count
				// below.
				if( bEnemyCan[0][0] ) iScore[i][k] -= 100;
				if( bEnemyCan[7][0] ) iScore[i][k] -= 100;
				if( bEnemyCan[0][7] ) iScore[i][k] -= 100;
				if( bEnemyCan[7][7] ) iScore[i][k] -= 100;
				
				iScore[i][k] -= 50 * iWork;
				iScore[i][k] += 50 * iMyWork;	
			}
		}
		
		
		//一個ずつ回答をチェック
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( !SurfaceScreen.bCanSetPos[i][k] ) continue;
				
				// bHasBest lets the first legal square replace the -1 start value even when every
				// score is negative.
				if( iScore[i][k] > iBestScore || !bHasBest ){
					iBestScore = iScore[i][k];
					iBesti = i;
					iBestk = k;
					bHasBest = true;
				}
			}
		}
		
		//チョイス
		MainActivity.iSetX = iBesti;
		MainActivity.iSetY = iBestk;					
	}
	
	/*
	 *  キャサリンの手
	 */
	
	private static void TurnOfKatherine()
	{
		// Katherine uses Claire's scoring and also subtracts 10 for every empty square next to
		// each square the move changed. The placed stone and each flipped stone are counted
		// separately, so an empty neighbour shared by two of them is charged twice.
		int i,k;
		int iBesti = -1;
		int iBestk = -1;
		int iCanVAL = 0;
		int iBestScore = -1;
		boolean bHasBest = false;
		int[][] iScore = new int[8][8];
		int[][] iNextPos;
		int iWork;
		int iMyWork;
		
		//自分の取れる選択肢を列挙
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( SurfaceScreen.bCanSetPos[i][k] ){
					iCanVAL++;
				}
			}
		}
		
		int iPar = 10000 / (iCanVAL+1);
		
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		
		boolean[][] bEnemyCan = new boolean[8][8];
		boolean[][] bMyCan = new boolean[8][8];
		
		//各要素を確認
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				iScore[i][k]=0;
				//置ける所じゃないなら無視
				if( !SurfaceScreen.bCanSetPos[i][k] ) continue;
				
				SurfaceScreen.iProgress += iPar;
				
				//盤面を動かす
				iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
				
				//探す色を決める(相手に置き換わる)
				bEnemyCan = CheckCanSet(iNextPos,iEnemyColor);
				bMyCan = CheckCanSet(iNextPos,SurfaceScreen.iTurnColor);
				
				iWork = 0;
				iMyWork = 0;
				
				//一個ずつ回答をチェック
				for( int m=0; m<8; m++ ){
					for( int p=0; p<8; p++ ){
						if( bEnemyCan[m][p] ) iWork++;
						if( bMyCan[m][p] ) iMyWork++;
					}
				}
				
				int iAround = 0;
				
				//4隅取られると他の自由に取られることになるので拒否
				if( i ==0 || i == 7 ){
					if( k==1||k==6 ){
						iScore[i][k] -= 100;
					}else{
						iScore[i][k] += 100;
					}
				}
				if( k ==0 || k == 7 ){
					if( i==1||i==6 ){
						iScore[i][k] -= 100;
					}else{
						iScore[i][k] += 100;
					}
				}
				
				if( (i==1||i==6) && (k==1||k==6) ) iScore[i][k] -= 100;
				
				if( bEnemyCan[0][0] ) iScore[i][k] -= 100;
				if( bEnemyCan[7][0] ) iScore[i][k] -= 100;
				if( bEnemyCan[0][7] ) iScore[i][k] -= 100;
				if( bEnemyCan[7][7] ) iScore[i][k] -= 100;
				
				iScore[i][k] -= 50 * iWork;
				iScore[i][k] += 50 * iMyWork;
				
				iAround = 0;
				//ひっくり返った石の周りが空きか調べる
				for( int r=0; r<8; r++ ){
					for( int s=0; s<8; s++ ){
						// A square differs between the two boards only if it is the placed square
						// or a flipped stone.
						if( SurfaceScreen.iPosition[r][s] != iNextPos[r][s] ){
							if( r > 0        && iNextPos[r-1][s] == -1 ) iAround++;
							if( r > 0 && s>0 && iNextPos[r-1][s-1] == -1 ) iAround++;
							if(          s>0 && iNextPos[r]  [s-1] == -1 ) iAround++;
							if( r < 7 && s>0 && iNextPos[r+1][s-1] == -1 ) iAround++;
							if( r < 7        && iNextPos[r+1][s] == -1 ) iAround++;
							if( r < 7 && s<7 && iNextPos[r+1][s+1] == -1 ) iAround++;
							if(          s<7 && iNextPos[r]  [s+1] == -1 ) iAround++;
							if( r > 0 && s<7 && iNextPos[r-1][s+1] == -1 ) iAround++;
						}
					}
				}
				// Example: a move whose placed stone has 5 empty neighbours and whose one flipped
				// stone has 3 costs (5+3)*10 = 80.
				iScore[i][k] -= iAround*10;			
			}
		}
		
		
		//一個ずつ回答をチェック
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( !SurfaceScreen.bCanSetPos[i][k] ) continue;
				
				if( iScore[i][k] > iBestScore || !bHasBest ){
					iBestScore = iScore[i][k];
					iBesti = i;
					iBestk = k;
					bHasBest = true;
				}
			}
		}
		
		//チョイス
		MainActivity.iSetX = iBesti;
		MainActivity.iSetY = iBestk;					
	}
	
	/*
	 *  シンディの手
	 */

	private static void TurnOfCyndy()
	{
		// Cyndy rates every legal square with CyndyMain and plays the best one. While the count
		// from GetStoneCount(-1) is at most 20 she may instead play the runner-up. With one legal
		// square or fewer every score stays 0 and the first legal square in scan order is played.
		int i,k;
		int iCan = 0;
		int[][] iScore = new int[8][8];
		int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		int iBestScore = 0;
		int iBesti = 0;
		int iBestk = 0;
		int i2ndScore = 0;
		int i2ndi = 0;
		int i2ndk = 0;
		boolean bK1 = false;
		boolean bK2 = false;
		
		//自分の取れる選択肢を列挙
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( SurfaceScreen.bCanSetPos[i][k] ){
					iCan++;
				}
			}
		}
		
		int iPar = 10000 / (iCan+1);
		
		//置ける要素が一個以下なら評価は不要なので省く
		if( iCan > 1 ){
			//各要素を確認
			for( i=0; i<8; i++ ){
				for( k=0; k<8; k++ ){
					//置ける所じゃないなら無視
					if( !SurfaceScreen.bCanSetPos[i][k] ) continue;
					
					SurfaceScreen.iProgress += iPar;
					iScore[i][k] = CyndyMain(SurfaceScreen.iPosition,i,k);
				}
			}
		}
		
		//一個ずつ回答をチェック
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				//置ける所じゃないなら無視
				if( !SurfaceScreen.bCanSetPos[i][k] ) continue;	
				
				// A new best demotes the previous best to second place. On the first legal square
				// that previous best is only the initial 0 at (0,0).
				if( iScore[i][k] > iBestScore || !bK1 ){
					i2ndScore = iBestScore;
					i2ndi = iBesti;
					i2ndk = iBestk;
					iBestScore = iScore[i][k];
					iBesti = i;
					iBestk = k;
					bK1 = true;
				}				
				else if( iScore[i][k] > i2ndScore ){
					// bK2 becomes true only on this path. A runner-up that reached second place
					// only by being demoted from first does not enable the random choice below.
					bK2=true;
					i2ndScore = iScore[i][k];
					i2ndi = i;
					i2ndk = k;
				}
			}
		}
		
		if( iTurnCnt <= 20 && bK2 ){
			//4%の確率で二番目のスコアの手を選ぶ
			int iRnd = MainActivity.rnd.nextInt(100);
			
			if( iRnd > 95 ){
				MainActivity.iSetX = i2ndi;
				MainActivity.iSetY = i2ndk;
			}else{
				MainActivity.iSetX = iBesti;
				MainActivity.iSetY = iBestk;
			}
		}else{
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}
	}
		
	/**
	 * Rates move (i,k) for the side to move by reading each opponent reply once. It adds three
	 * times the worst CyndySub value after any reply and the CyndySub value right after the move.
	 * It takes 1000 per opponent reply and 50 per open square around changed stones for counts 20
	 * to 35, subtracts 99999999 if some reply leaves us without a move, and adds 1000 times our
	 * smallest move count after a reply.
	 */
	private static int CyndyMain(int[][] iPos,int i,int k)
	{
		int iRet = 0;
		int[][] iEnemyNextPos;
		int[][] iMyNextPos;
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition,-1);
		boolean[][] bEnemyCan;
		boolean[][] bMyCan;
		
		//シミュレートで使う色を決める
		int iMyColor=SurfaceScreen.iTurnColor;
		int iPoint = 0;
		int iEnemyCanCnt = 0;
		int iNewCanCnt;
		int iWorst;
		int iOpen;
		boolean bWorst;
		
		bWorst = false;
		// iWorst starts above any real move count. With no opponent reply it stays 64 and adds
		// 64000 below.
		iWorst = 64;
		
		//盤面を動かす
		iEnemyNextPos = GetNextPos(iPos,iMyColor,i,k);
		//相手の手を作る
		bEnemyCan = CheckCanSet(iEnemyNextPos,iEnemyColor);
		
		int iSubWork;
		// With no opponent reply iWorstSub stays 9999999, so the move gains 29999997 below.
		// Leaving the opponent without a reply therefore outweighs almost every other term.
		int iWorstSub = 9999999;
		//一個ずつ回答をチェック
		for( int m=0; m<8; m++ ){
			for( int p=0; p<8; p++ ){
				iNewCanCnt = 0;
				if( bEnemyCan[m][p] ){
					iEnemyCanCnt++;
					
					//相手に打たれた時の状況
					iMyNextPos = GetNextPos(iEnemyNextPos,iEnemyColor,m,p);
					bMyCan = CheckCanSet(iMyNextPos,iMyColor);
					
					// Board score from our side after the opponent's reply. Keeping the minimum
					// over all replies assumes the opponent picks the reply that is worst for us.
					iSubWork = CyndySub(iMyNextPos,iMyColor);
					//一番悪い状況をメモる
					if( iWorstSub > iSubWork ){
						iWorstSub = iSubWork;
					}
					for( int r=0; r<8; r++ ){
						for( int s=0; s<8; s++ ){
							if( bMyCan[r][s] ) iNewCanCnt++;
						}
					}
					
					// A reply that leaves us no move marks the whole move for the large penalty
					// applied below.
					if( iNewCanCnt == 0 ) bWorst = true;
					if( iWorst > iNewCanCnt ) iWorst = iNewCanCnt;
				}
			}
		}
		
		iPoint += iWorstSub * 3;
		
		iPoint += CyndySub(iEnemyNextPos,iMyColor);

		iOpen = 0;
		// The open-square count is used only while the count from GetStoneCount(-1) is between 20
		// and 35; outside that range iOpen stays 0.
		if( iTurnCnt >= 20 && iTurnCnt <=35 ){		
			//ひっくり返った石の周りが空きか調べる
			for( int r=0; r<8; r++ ){
				for( int s=0; s<8; s++ ){
					if( iPos[r][s] != iEnemyNextPos[r][s] ){
						if( r > 0        && iEnemyNextPos[r-1][s] == -1 ) iOpen++;
						if( r > 0 && s>0 && iEnemyNextPos[r-1][s-1] == -1 ) iOpen++;
						if(          s>0 && iEnemyNextPos[r]  [s-1] == -1 ) iOpen++;
						if( r < 7 && s>0 && iEnemyNextPos[r+1][s-1] == -1 ) iOpen++;
						if( r < 7        && iEnemyNextPos[r+1][s] == -1 ) iOpen++;
						if( r < 7 && s<7 && iEnemyNextPos[r+1][s+1] == -1 ) iOpen++;
						if(          s<7 && iEnemyNextPos[r]  [s+1] == -1 ) iOpen++;
						if( r > 0 && s<7 && iEnemyNextPos[r-1][s+1] == -1 ) iOpen++;
					}
				}
			}
		}
		
		iRet += iPoint;
		iRet -= iEnemyCanCnt * 1000;
		//空きは極力減らす
		iRet -= iOpen * 50;
		// Applied once, however many replies leave us without a move.
		if( bWorst ) iRet -= 99999999;
		iRet += iWorst * 1000;
		
		return iRet;		
	}



    // 盤面を評価（隅の状況と辺の確定石を考慮）
    private static int CyndySub(int[][] iPos, int iColor){
        // Weighted board score from iColor's side. Each stone adds or subtracts 300 times its
        // square weight, then stable edge stones count +1000 each for iColor and -3000 each for
        // the opponent. Squares next to a corner get positive weight only when iColor owns that
        // corner.
        int iPoint = 0;
        int iEnemyColor = iColor ^ 1;
        int[][] iPena = new int[8][8];
        // Corner squares weigh 300, so an iColor corner stone adds 90000 and an opponent corner
        // stone subtracts 90000.
        iPena[0][0] = 300;
        iPena[0][7] = 300;
        iPena[7][0] = 300;
        iPena[7][7] = 300;
        // 隅が自分の石なら隣接マスは加点、そうでなければ減点
        if (iPos[0][0] != -1 && iPos[0][0] != iEnemyColor){
            // A corner counts as iColor's when it is neither empty nor the opponent's. An empty or
            // opposing corner makes its two C squares -50.
            iPena[1][0] = 150;
            iPena[0][1] = 150;
        } else {
            iPena[1][0] = -50;
            iPena[0][1] = -50;
        }
        if (iPos[7][0] != -1 && iPos[7][0] != iEnemyColor){
            iPena[6][0] = 150;
            iPena[7][1] = 150;
        } else {
            iPena[6][0] = -50;
            iPena[7][1] = -50;
        }
        if (iPos[0][7] != -1 && iPos[0][7] != iEnemyColor){
            iPena[0][6] = 150;
            iPena[1][7] = 150;
        } else {
            iPena[0][6] = -50;
            iPena[1][7] = -50;
        }
        if (iPos[7][7] != -1 && iPos[7][7] != iEnemyColor){
            iPena[7][6] = 150;
            iPena[6][7] = 150;
        } else {
            iPena[7][6] = -50;
            iPena[6][7] = -50;
        }
        // Squares not listed keep the weight 0 of the new array; these assignments make that 0
        // explicit for these squares.
        iPena[2][0] = 0;
        iPena[5][0] = 0;
        iPena[0][2] = 0;
        iPena[2][2] = 0;
        iPena[5][2] = 0;
        iPena[7][2] = 0;
        iPena[0][5] = 0;
        iPena[2][5] = 0;
        iPena[5][5] = 0;
        iPena[7][5] = 0;
        iPena[2][7] = 0;
        iPena[5][7] = 0;
        // 斜め隣接マス
        if (iPos[0][0] != -1 && iPos[0][0] != iEnemyColor){
            // The X square next to an own corner weighs +80, otherwise -80.
            iPena[1][1] = 80;
        } else {
            iPena[1][1] = -80;
        }
        if (iPos[7][0] != -1 && iPos[7][0] != iEnemyColor){
            iPena[6][1] = 80;
        } else {
            iPena[6][1] = -80;
        }
        if (iPos[0][7] != -1 && iPos[0][7] != iEnemyColor){
            iPena[1][6] = 80;
        } else {
            iPena[1][6] = -80;
        }
        if (iPos[7][7] != -1 && iPos[7][7] != iEnemyColor){
            iPena[6][6] = 80;
        } else {
            iPena[6][6] = -80;
        }
        iPena[2][1] = -3;
        iPena[3][1] = -3;
        iPena[4][1] = -3;
        iPena[5][1] = -3;
        iPena[1][2] = -3;
        iPena[1][3] = -3;
        iPena[1][4] = -3;
        iPena[1][5] = -3;
        iPena[6][2] = -3;
        iPena[6][3] = -3;
        iPena[6][4] = -3;
        iPena[6][5] = -3;
        iPena[2][6] = -3;
        iPena[3][6] = -3;
        iPena[4][6] = -3;
        iPena[5][6] = -3;
        iPena[3][0] = -1;
        iPena[4][0] = -1;
        iPena[3][2] = -1;
        iPena[4][2] = -1;
        iPena[0][3] = -1;
        iPena[2][3] = -1;
        iPena[3][3] = -1;
        iPena[4][3] = -1;
        iPena[5][3] = -1;
        iPena[7][3] = -1;
        iPena[0][4] = -1;
        iPena[2][4] = -1;
        iPena[3][4] = -1;
        iPena[4][4] = -1;
        iPena[5][4] = -1;
        iPena[7][4] = -1;
        iPena[3][5] = -1;
        iPena[4][5] = -1;
        iPena[3][7] = -1;
        iPena[4][7] = -1;
        int m;
        // The weights are taken from iColor's side for both colours. An opponent stone on an X
        // square next to an empty corner therefore adds 80*300 = 24000 to iColor's score.
        for (m = 0; m < 8; m++){
            for (int p = 0; p < 8; p++){
                if (iPos[m][p] != -1){
                    if (iPos[m][p] == iColor){
                        iPoint = iPoint + iPena[m][p] * 300;
                    } else {
                        iPoint = iPoint - iPena[m][p] * 300;
                    }
                }
            }
        }
        // 隅から連続する辺の確定石を数える
        int iEnemyKakCnt = 0;
        int iMyKakCnt = 0;
        // iCheck holds the colour of each edge square judged stable, and -1 for every other
        // square.
        int[][] iCheck = new int[8][8];
        for (m = 0; m < 8; m++){
            for (int p = 0; p < 8; p++){
                iCheck[m][p] = -1;
            }
        }
        // From each occupied corner, marks the run of stones of that corner's colour along both
        // edges meeting there. A run stops at the first square of another colour or the first
        // empty square.
        if (iPos[0][0] != -1){
            for (m = 0; m < 8 && iPos[m][0] == iPos[0][0]; m++){
                iCheck[m][0] = iPos[0][0];
            }
            for (m = 0; m < 8 && iPos[0][m] == iPos[0][0]; m++){
                iCheck[0][m] = iPos[0][0];
            }
        }
        if (iPos[7][0] != -1){
            for (m = 7; m >= 0 && iPos[m][0] == iPos[7][0]; m--){
                iCheck[m][0] = iPos[7][0];
            }
            for (m = 0; m < 8 && iPos[7][m] == iPos[7][0]; m++){
                iCheck[7][m] = iPos[7][0];
            }
        }
        if (iPos[0][7] != -1){
            for (m = 0; m < 8 && iPos[m][7] == iPos[0][7]; m++){
                iCheck[m][7] = iPos[0][7];
            }
            for (m = 7; m >= 0 && iPos[0][m] == iPos[0][7]; m--){
                iCheck[0][m] = iPos[0][7];
            }
        }
        if (iPos[7][7] != -1){
            for (m = 7; m >= 0 && iPos[m][7] == iPos[7][7]; m--){
                iCheck[m][7] = iPos[7][7];
            }
            for (m = 7; m >= 0 && iPos[7][m] == iPos[7][7]; m--){
                iCheck[7][m] = iPos[7][7];
            }
        }
        // 両端の隅が埋まり辺が全て埋まっていれば、辺の石は全て確定
        if (iPos[0][0] != -1 && iPos[7][0] != -1){
            // A full edge between two occupied corners is stable as a whole, so each square on it
            // takes its own colour here, replacing the shorter runs.
            boolean bCheck = true;
            for (m = 0; m < 8; m++){
                if (iPos[m][0] == -1){
                    bCheck = false;
                    break;
                }
            }
            if (bCheck){
                for (m = 0; m < 8; m++){
                    iCheck[m][0] = iPos[m][0];
                }
            }
        }
        if (iPos[0][0] != -1 && iPos[0][7] != -1){
            boolean bCheck = true;
            for (m = 0; m < 8; m++){
                if (iPos[0][m] == -1){
                    bCheck = false;
                    break;
                }
            }
            if (bCheck){
                for (m = 0; m < 8; m++){
                    iCheck[0][m] = iPos[0][m];
                }
            }
        }
        if (iPos[0][7] != -1 && iPos[7][7] != -1){
            boolean bCheck = true;
            for (m = 0; m < 8; m++){
                if (iPos[m][7] == -1){
                    bCheck = false;
                    break;
                }
            }
            if (bCheck){
                for (m = 0; m < 8; m++){
                    iCheck[m][7] = iPos[m][7];
                }
            }
        }
        if (iPos[7][0] != -1 && iPos[7][7] != -1){
            boolean bCheck = true;
            for (m = 0; m < 8; m++){
                if (iPos[7][m] == -1){
                    bCheck = false;
                    break;
                }
            }
            if (bCheck){
                for (m = 0; m < 8; m++){
                    iCheck[7][m] = iPos[7][m];
                }
            }
        }
        // Example: 4 stable own edge stones and 2 of the opponent give 4000-6000 = -2000.
        for (m = 0; m < 8; m++){
            for (int p = 0; p < 8; p++){
                if (iCheck[m][p] == iColor){
                    iMyKakCnt++;
                } else if (iCheck[m][p] == iEnemyColor){
                    iEnemyKakCnt++;
                }
            }
        }
        iPoint = iPoint + iMyKakCnt * 1000;
        return iPoint - iEnemyKakCnt * 3000;
    }

    /**
     * Queen plays a book move from MainActivity.CheckJoseki when one exists and is legal, and
     * otherwise runs Sylvia's search with budget 170000. She also sets the eyes flag of her screen
     * side: false after a book move, true after a search.
     */
    private static void TurnOfQueen(){
        int iRetX;
        int iRetY;
        int iWorkX = -1, iWorkY = -1;
        int iJoseki = MainActivity.CheckJoseki(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, 999);
        if(iJoseki != -1){
            // The book answer packs the square as x*10+y, so 34 gives x 3 and y 4; -1 means no
            // entry.
            iRetX = iJoseki / 10;
            iRetY = iJoseki - (iRetX * 10);
            // A book square that is not legal in this position is ignored, and the search runs
            // instead.
            if(SurfaceScreen.bCanSetPos[iRetX][iRetY]){
                iWorkX = iRetX;
                iWorkY = iRetY;
            }
        }
        if(iWorkX != -1){
            // 定石発見
            MainActivity.iSetX = iWorkX;
            MainActivity.iSetY = iWorkY;
            // Colour 0 uses the right-hand flag and colour 1 the left, matching the mark code.
            if (SurfaceScreen.iTurnColor == 0){
                SurfaceScreen.bQueenEyesR = false;
            } else {
                SurfaceScreen.bQueenEyesL = false;
            }
        } else {
            // 定石不在
            TurnOfSylvia(170000, SurfaceScreen.iTurnColor);
            if (SurfaceScreen.iTurnColor == 0){
                SurfaceScreen.bQueenEyesR = true;
            } else {
                SurfaceScreen.bQueenEyesL = true;
            }
        }
    }

    /**
     * Eve keeps the perfect read's move when it produced one. Otherwise she scores each legal
     * square with EveBrain two levels deep and plays the highest, scanning in a random direction
     * so that ties fall on different squares.
     */
    private static void TurnOfEve(){
        PerfectReadParent();
        // PerfectReadParent leaves -1 only when it ran out of nodes or no square is legal. A
        // finished read stores its best square even when that square loses.
        if(MainActivity.iSetX != -1)
            return;

        int iBesti = -1;
        int iBestk = -1;

        int x;
        int y;


        int iRndX = 0;
        int iRndY = 0;
        int iBestScore = -1;
        int[][] iScore = new int[8][8];
        // 置ける箇所の数を調べる
        int iCanVAL = 0;

        for (int i = 0; i < 8; i++) {
            for (int k = 0; k < 8; k++){
                if(SurfaceScreen.bCanSetPos[i][k]){
                    iCanVAL++;
                }
            }
        }
        int iPar = 10000 / (iCanVAL + 1);
        for (int i = 0; i < 8; i++){
            for (int k = 0; k < 8; k++){
                iScore[i][k] = 0;
                if (SurfaceScreen.bCanSetPos[i][k]) {
                    // 取れるので評価前に途中経過を更新
                    SurfaceScreen.iProgress = SurfaceScreen.iProgress + iPar;
                    int[][] iNextPos = GetNextPos(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, i, k);
                    // EveBrain calls EveMain, which overwrites MainActivity.iSetX/iSetY; the pick
                    // below writes them again.
                    iScore[i][k] = iScore[i][k] + EveBrain(iNextPos, 0, 2);
                }
            }
        }

        // 同点時の選択がばらつくよう走査方向をランダムにする
        iRndX = MainActivity.rnd.nextInt(2);
        iRndY = MainActivity.rnd.nextInt(2);
        boolean bK = false;
        for (int i = 0; i < 8; i++){
            for (int k = 0; k < 8; k++){
                if(iRndX != 0){
                    x = i;
                } else {
                    x = 7 - i;
                }
                if(iRndY != 0){
                    y = k;
                } else {
                    y = 7 - k;
                }
                // bK lets the first legal square replace the -1 start even when every score is
                // negative.
                if(SurfaceScreen.bCanSetPos[x][y] && (iScore[x][y] > iBestScore || bK == false)){
                    iBestScore = iScore[x][y];
                    iBesti = x;
                    iBestk = y;
                    bK = true;
                }
            }
        }
        MainActivity.iSetX = iBesti;
        MainActivity.iSetY = iBestk;
    }

    /**
     * Returns the lowest score over the opponent's replies to a board where the opponent is to
     * move. For each reply EveMain picks our answer; below iMaxDeep that answer is played and the
     * search repeats one level down, so (0, 2) reads reply, answer, reply, answer. A board with no
     * opponent reply returns 999999.
     */
    private static int EveBrain(int[][] iPos, int iNowDeep, int iMaxDeep){
        int iBestScore = 999999;
        int iEnemyColor = SurfaceScreen.iTurnColor;
        iEnemyColor = iEnemyColor ^ 1;
        int iEneFix = GetAdvantage(iPos, iEnemyColor);
        int iScore = 0;

        // 33 or more opponent stable stones is more than half the board, so this returns
        // -iEneFix*99999 (-3299967 for 33) without reading further.
        if (iEneFix >= 33)
            return -iEneFix * 99999;

        else {

            int[][] iNextPos = new int[8][8];
            int[][] i3rdPos = new int[8][8];


            boolean[][] bEnemyCan = new boolean[8][8];
            bEnemyCan = CheckCanSet(iPos, iEnemyColor);
            for (int i = 0; i < 8; i++){
                for (int k = 0; k < 8; k++){
                    if(bEnemyCan[i][k]){
                        iNextPos = GetNextPos(iPos, iEnemyColor, i, k);
                        iScore = EveMain(iNextPos);
                        // At the last level the score of EveMain's best answer is used directly.
                        if (iMaxDeep <= iNowDeep + 1) {
                            if (iScore < iBestScore)
                                iBestScore = iScore;
                            continue;
                        }

                        // EveMain found no answer for us: the line scores -999999999 and the other
                        // replies at this level are not read.
                        if (MainActivity.iSetX == -1)
                            return -999999999;

                        // Plays the answer EveMain left in MainActivity.iSetX/iSetY. It has to be
                        // read here, before the recursive call changes those values.
                        i3rdPos = GetNextPos(iNextPos, SurfaceScreen.iTurnColor, MainActivity.iSetX, MainActivity.iSetY);
                        iScore = EveBrain(i3rdPos, iNowDeep + 1, iMaxDeep);
                        if (iScore < iBestScore)
                            iBestScore = iScore;

                    }
                }
            }
        }
        return iBestScore;
    }

    /**
     * Rates every legal move of SurfaceScreen.iTurnColor on iPos, stores the best in
     * MainActivity.iSetX/iSetY and returns its score, or stores -1,-1 and returns 0 when none
     * exists. Per move: +10000 per own stable stone, -30000 times the most opponent stable stones
     * after any reply, +1000 times our fewest moves after a reply, -5000 per reply, +1000 times
     * the EveSub table, -1000 per unstable own stone and -1000 per empty neighbour of a changed
     * square.
     */
    private static int EveMain(int[][] iPos){
        int iBestEneFix;
        boolean[][] bIcanSet;
        boolean bK = false;

        int iCanCnt = 0;


        int iBesti = -1;
        int iBestk = -1;
        int[][] iScore = new int[8][8];
        int iBestScore = -1;
        int iEnemyColor = SurfaceScreen.iTurnColor;
        iEnemyColor = iEnemyColor ^ 1; // 相手の色
        int[][] iNextPos = new int[8][8];
        int[][] i3rdPos = new int[8][8];

        boolean[][] bEnemyCan = new boolean[8][8];

        boolean[][] b3rdCan = new boolean[8][8];


        bIcanSet = CheckCanSet(iPos, SurfaceScreen.iTurnColor);
        for (int i = 0; i < 8; i++){
            for (int k = 0; k < 8; k++){
                iScore[i][k] = 0;
                if (bIcanSet[i][k]) {
                    iCanCnt++;
                    iNextPos = GetNextPos(iPos, SurfaceScreen.iTurnColor, i, k);
                    bEnemyCan = CheckCanSet(iNextPos, iEnemyColor);
                    int iWork = 0; // 取得可能数
                    int iBest3rd = 99999; // 取れる石数のMinを探すので、
                    iBestEneFix = 0; // 最大の確定数を検出する
                    for (int row = 0; row < 8; row++){
                        for (int col = 0; col < 8; col++){
                            if(bEnemyCan[row][col]){
                                iWork++;
                                i3rdPos = GetNextPos(iNextPos, iEnemyColor, row, col);
                                b3rdCan = CheckCanSet(i3rdPos, SurfaceScreen.iTurnColor);

                                int i3rdCanCnt = 0;
                                for (int r = 0; r < 8; r++){
                                    for (int s = 0; s < 8; s++){
                                        if (b3rdCan[r][s])
                                            i3rdCanCnt++;

                                    }
                                }
                                if (i3rdCanCnt < iBest3rd)
                                    iBest3rd = i3rdCanCnt;

                                int iEneFix = GetAdvantage(i3rdPos, iEnemyColor); // 最高確定数保持
                                if (iEneFix > iBestEneFix){
                                    iBestEneFix = iEneFix;
                                }
                                // A reply that fixes 33 or more enemy stones is scaled once, by
                                // 1000, so that times 30000 below it stays within int.
                                if (iEneFix >= 33)
                                    iBestEneFix = Math.max(iBestEneFix, iEneFix * 1000);

                            }
                        }
                    }

                    // With no opponent reply iWork becomes -999 and iBest3rd keeps 99999, so the
                    // move gains 4995000 + 99999000 and ranks above every move that leaves a
                    // reply.
                    if (iWork == 0){
                        // 敵手全滅
                        iWork = -999;
                    } else if (iBest3rd == 99999){
                        iBest3rd = -1;
                    }
                    // Own stable stones after our move, before any reply.
                    int iMyFix = GetAdvantage(iNextPos, SurfaceScreen.iTurnColor);
                    // 自分の確定
                    iScore[i][k] = iScore[i][k] + (iMyFix * 10000);
                    // 敵の最高確定
                    iScore[i][k] = iScore[i][k] - (iBestEneFix * 30000);
                    iScore[i][k] = iScore[i][k] + (iBest3rd * 1000);

                    iScore[i][k] = iScore[i][k] - (iWork * 5000);

                    iScore[i][k] = iScore[i][k] + (EveSub(iNextPos, SurfaceScreen.iTurnColor) * 1000);
                    int iCnt = MainActivity.GetStoneCount(iNextPos, SurfaceScreen.iTurnColor);
                    // Own stones that are not stable count against the move: 20 stones of which 6
                    // are stable cost 14000.
                    iScore[i][k] = iScore[i][k] - ((iCnt - iMyFix) * 1000);
                    // 変化した石の周囲の空きマス数（開放度）
                    int iOpen = 0;
                    for (int r = 0; r < 8; r++){
                        for (int s = 0; s < 8; s++){
                            if (iPos[r][s] != iNextPos[r][s]){
                                if (r > 0){
                                    if (iNextPos[r - 1][s] == -1)
                                        iOpen++;

                                }
                                if (r > 0 && s > 0){
                                    if (iNextPos[r - 1][s - 1] == -1)
                                        iOpen++;

                                }
                                if (s > 0){
                                    if (iNextPos[r][s - 1] == -1)
                                        iOpen++;

                                }
                                if (r < 7 && s > 0){
                                    if (iNextPos[r + 1][s - 1] == -1)
                                        iOpen++;

                                }
                                if (r < 7){
                                    if (iNextPos[r + 1][s] == -1)
                                        iOpen++;

                                }
                                if (r < 7 && s < 7){
                                    if (iNextPos[r + 1][s + 1] == -1)
                                        iOpen++;

                                }
                                if (s < 7){
                                    if (iNextPos[r][s + 1] == -1)
                                        iOpen++;

                                }
                                if (r > 0 && s < 7){
                                    if (iNextPos[r - 1][s + 1] == -1)
                                        iOpen++;

                                }
                            }
                        }
                    }
                    iScore[i][k] = iScore[i][k] - (iOpen * 1000);
                }
            }
        }

        // No legal answer: EveBrain sees iSetX -1 and scores the line -999999999.
        if (iCanCnt == 0){
            MainActivity.iSetX = -1;
            MainActivity.iSetY = -1;
            return 0;
        }
        bK = false;
        for (int i = 0; i < 8; i++){
            for (int k = 0; k < 8; k++){
                if(bIcanSet[i][k] && (iScore[i][k] > iBestScore || !bK)){
                    iBestScore = iScore[i][k];
                    iBesti = i;
                    iBestk = k;
                    bK = true;
                }
            }
        }
        MainActivity.iSetX = iBesti;
        MainActivity.iSetY = iBestk;
        return iBestScore;
    }

    /**
     * Sums the fixed table over all stones: iColor's stones add the weight and the other colour's
     * subtract it. Example: an own corner (35) and an opponent stone on an X square (-30) give
     * 35+30 = 65.
     */
    private static int EveSub(int[][] iPos, int iColor){
        // 盤面を評価
        int iPoint = 0;
        int[][] iPena = {{35,-12,0,-1,-1,0,-12,35},
                         {-12,-30,-3,-3,-3,-3,-30,-12},
                         {0,-3,0,-1,-1,0,-3,0},
                         {-1,-3,-1,-1,-1,-1,-3,-1},
                         {-1,-3,-1,-1,-1,-1,-3,-1},
                         {0,-3,0,-1,-1,0,-3,0},
                         {-12,-30,-3,-3,-3,-3,-30,-12},
                         {35,-12,0,-1,-1,0,-12,35}};
        for (int row = 0; row < 8; row++ ){
            for (int col = 0; col < 8; col++){
                if(iPos[row][col] != -1){
                        if(iPos[row][col] == iColor){
                            iPoint = iPoint + iPena[row][col];
                        } else {
                            iPoint = iPoint - iPena[row][col];
                        }
                }

            }
        }
        return iPoint;
    }

	/*
	 * Each TurnOf method below first runs PerfectReadParent. If MainActivity.iSetX is still -1
	 * afterwards, no square was chosen, and a heuristic picks one into MainActivity.iSetX/iSetY
	 * while raising SurfaceScreen.iProgress.
	 */

    /////////////////////////////
    //  AI Ver.Luna のターン  //
    ////////////////////////////
    private static void TurnOfLuna() {

        // Luna keeps the perfect read's move when one exists. Otherwise each legal square gets
        // +500 per own stable stone after the move, -1000 times the most opponent stable stones
        // after any reply, +100 times our fewest moves after a reply and -500 per reply, and the
        // LunaSub table sum is then subtracted.
        int iWork;
        int iWork2;
        int iWork3;
        int iPar;

        // 完全読み
        PerfectReadParent();

        // まだ着手位置が確定しない場合
        if (MainActivity.iSetX == -1)
        {

            int iBesti = -1;
            int iBestk = -1;
            int[][] iScore = new int[8][8];
            int iBestScore = -1;
            int iEnemyColor = SurfaceScreen.iTurnColor ^ 0x01;
            int[][] iNextPos = new int[8][8];
            boolean[][] bEnemyCan;
            boolean[][] b3rdCan = new boolean[8][8];
            int[][] i3rdPos = new int[8][8];

            // 現在における着手候補点総数を確認
            int iCanVAL = 0;
            for (int i = 0; i < 8; i++) {
                for (int k = 0; k < 8; k++) {
                    if (SurfaceScreen.bCanSetPos[i][k])
                        iCanVAL++;
                }
            }

            // 1手打つ度にプログレスを進める為の準備
            iPar = 10000 / (iCanVAL + 1);

            // 各着手可能点に対する読みを実行
            for (int i = 0; i < 8; i++) {
                for (int k = 0; k < 8; k++) {

                    // 盤面評価を0に初期化
                    iScore[i][k] = 0;

                    // その位置が次に着手可能な場所かどうか判定
                    if (SurfaceScreen.bCanSetPos[i][k]) {

                        // プログレスを進める
                        SurfaceScreen.iProgress += iPar;

                        // i,k点に着手した場合の盤面を作成
                        iNextPos = GetNextPos(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, i, k);

                        // 相手の着手可能な位置を取得
                        bEnemyCan = CheckCanSet(iNextPos, iEnemyColor);

                        iWork = 0;
                        // 99999 marks that no reply was seen. It is turned into -1 below, so a
                        // move that leaves no reply adds -100 instead of 9999900.
                        int iBest3rd = 99999;
                        int iBestEneFix = 0;

                        // 相手の次の着手位置に対する読みを実行
                        for (int m = 0; m < 8; m++) {
                            for (int p = 0; p < 8; p++) {

                                if (bEnemyCan[m][p]) {

                                    // 相手の着手可能手数を加算
                                    iWork++;

                                    // 3手後の局面を作成する
                                    iWork2 = 0;
                                    i3rdPos = GetNextPos(iNextPos, iEnemyColor, m, p);
                                    b3rdCan = CheckCanSet(i3rdPos, SurfaceScreen.iTurnColor);
                                    for (int r = 0; r < 8; r++) {
                                        for (int s = 0; s < 8; s++) {
                                            if (b3rdCan[r][s])
                                                iWork2++;
                                        }
                                    }

                                    // 最も次の着手可能な場所が少ない物を選択
                                    if (iWork2 < iBest3rd) iBest3rd = iWork2;

                                    // 3手後の局面における 四隅およびその確定辺の確定石の 最大値
                                    iWork3 = GetAdvantage(i3rdPos, iEnemyColor);
                                    if (iWork3 > iBestEneFix) iBestEneFix = iWork3;


                                }

                            }
                        }

                        // バグ回避
                        if (iBest3rd == 99999)
                            iBest3rd = -1;

                        
                        // 自分が確定する石&相手が確定する石の利を取得
                        iScore[i][k] += GetAdvantage(iNextPos, SurfaceScreen.iTurnColor) * 500;
                        iScore[i][k] -= iBestEneFix * 1000;        // 四隅およびその確定辺の確定石
                        iScore[i][k] += iBest3rd * 100;            // 3手後における自分の着手可能数
                        iScore[i][k] -= iWork * 500;            // 相手の着手可能手は少ない
                        iScore[i][k] -= LunaSub(iNextPos, SurfaceScreen.iTurnColor);

                    }

                }
            }

            // 最も評価点の高い着手位置を取得する
            boolean bK = false;
            // bK lets the first legal square win even if every score is below the -1 start.
            for (int i = 0; i < 8; i++)
                for (int k = 0; k < 8; k++)
                    if (SurfaceScreen.bCanSetPos[i][k])
                        if (iScore[i][k] > iBestScore || !bK) {
                            iBestScore = iScore[i][k];
                            iBesti = i;
                            iBestk = k;
                            bK = true;
                        }

            // 着手宣言
            MainActivity.iSetX = iBesti;
            MainActivity.iSetY = iBestk;

        }

    }

    /**
     * Table sum from iColor's side: own stones add the weight and the other colour's subtract it.
     * Example: an own corner (150) and an own X square (-64) give 86.
     */
    private static int LunaSub(int[][] iPos, int iColor)
    {
        int iPoint = 0;
        final int[][] iPena = {
                { 150, -20, 10, 8, 8, 10,-20, 150},
                {-20, -64, -5, -4, -4, -5,-64, -20},
                { 10, -5, 2, 0, 0, 2, -5, 10},
                { 8, -4, -1, 0, 0, -1, -4, 8},
                { 8, -4, -1, 0, 0, -1, -4, 8},
                { 10, -5, 2, -1,-1, 2, -5, 10},
                {-20, -64, -5,-4, -4,-5,-64, -20},
                { 150, -20, 10, 8, 8,10,-20, 150}
        };
        for (int m = 0; m < 8; m++) {
            for (int p = 0; p < 8; p++) {
                if (iPos[m][p] != -1) {
                    if (iPos[m][p] == iColor) {
                        iPoint += iPena[m][p];
                    } else {
                        iPoint -= iPena[m][p];
                    }
                }
            }
        }
        return iPoint;
    }

    /////////////////////////////
    //  AI Ver.Maria のターン //
    ////////////////////////////
    private static void TurnOfMaria() {

        // 完全読み
        PerfectReadParent();

        // まだ着手位置が確定しない場合
        if ( MainActivity.iSetX == -1)
        {

            // 変数
            int iBesti = -1;
            // Maria keeps the perfect read's move when there is one. Otherwise each legal square
            // gets -100 times a three-ply worst-case opponent stable count, +1000 per own stable
            // stone, -1000 times the most opponent stable stones after a reply, +100 times our
            // fewest moves after a reply and -1000 per opponent reply, and the MariaSub table sum
            // is then subtracted.
            int iBestk = -1;
            int i,k,r,s,m,p;
            int iPar,iWork,iWork2,iWork3;
            int iMyFix;
            int iEneFix2;
            int[][] iScore = new int[8][8];
            int iBestScore = -1;
            int iEnemyColor = SurfaceScreen.iTurnColor ^ 0x01;
            int[][] iNextPos = new int[8][8];
            boolean[][] bEnemyCan;
            boolean[][] b3rdCan = new boolean[8][8];
            int[][] i3rdPos = new int[8][8];
            int iBest3rd;
            int iBestEneFix;

            // 現在における着手候補点総数を確認
            int iCanVAL = 0;
            for (i=0;i<8;i++)
                for (k=0;k<8;k++)
                    if ( SurfaceScreen.bCanSetPos[i][k] )
                        iCanVAL ++;

            iPar = 10000 / (iCanVAL+1);

            // 各着手可能点に対する読みを実行
            for (i=0;i<8;i++) {
                for (k=0;k<8;k++) {

                    iScore[i][k] = 0;
                    if (SurfaceScreen.bCanSetPos[i][k]) {
                        SurfaceScreen.iProgress += iPar;
                        // 相手の次の着手の読みを実行
                        iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
                        bEnemyCan = CheckCanSet(iNextPos,iEnemyColor);
                        iWork = 0;
                        iBest3rd = 99999;
                        iBestEneFix = 0;
                        for (m=0;m<8;m++)
                        {
                            for (p=0;p<8;p++)
                            {
                                if (bEnemyCan[m][p])
                                {
                                    iWork ++;
                                    // 3手後の局面を作成する
                                    iWork2 = 0;
                                    i3rdPos = GetNextPos(iNextPos,iEnemyColor,m,p);
                                    b3rdCan = CheckCanSet(i3rdPos,SurfaceScreen.iTurnColor);
                                    for (r=0;r<8;r++)
                                    {
                                        for (s=0;s<8;s++)
                                        {
                                            if (b3rdCan[r][s])
                                                iWork2 ++;
                                        }
                                    }

                                    // 最も着手可能な場所が少ない物を選択
                                    if (iWork2 < iBest3rd) iBest3rd = iWork2;
                                    // 3手後の相手の確定石の最大値
                                    iWork3 = GetAdvantage(i3rdPos,iEnemyColor);
                                    if (iWork3 > iBestEneFix) iBestEneFix = iWork3;
                                    // 33 or more is more than half the board. Scaling by 10000
                                    // makes one such reply cost at least 330000000 after the *1000
                                    // below.
                                    if (iWork3 >= 33) iBestEneFix = Math.max(iBestEneFix, iWork3 * 10000);

                                }
                            }
                        }

                        // バグ回避
                        if (iBest3rd == 99999) iBest3rd = -1;

                        // 相手の確定石を深読みする
                        iEneFix2 = GetAdvantageDeepRead(iNextPos, iEnemyColor,iEnemyColor,0,3,1,33);
                        // The deep read starts with the opponent to move, counts the opponent's
                        // stable stones, takes the maximum at every ply for three plies and
                        // returns as soon as a line reaches 33. Such a line is scored 999999,
                        // which costs 99999900 after the *100 below.
                        if (iEneFix2 >= 33) {iEneFix2 = 999999;}

                        // 自分の確定石も読んでおく
                        iMyFix = GetAdvantage(iNextPos, SurfaceScreen.iTurnColor);
                        // More than half the board stable for us: 33 becomes 330000 and adds
                        // 330000000 after the *1000 below.
                        if (iMyFix >= 33) iMyFix *= 10000;

                        iScore[i][k] -= iEneFix2 * 100;                            // 罠を避ける
                        iScore[i][k] += iMyFix * 1000;                            // 自分の確定石
                        iScore[i][k] -= iBestEneFix * 1000;                // 相手側の確定石
                        iScore[i][k] += iBest3rd * 100;                            // 3手後の自分の着手可能数
                        iScore[i][k] -= iWork * 1000;                            // 相手の着手可能手数
                        iScore[i][k] -= MariaSub(iNextPos, SurfaceScreen.iTurnColor);

                    }

                }
            }

            // 最も評価点の高い着手位置を取得する
            boolean bK = false;
            for (i=0;i<8;i++)
                for (k=0;k<8;k++)
                    if ( SurfaceScreen.bCanSetPos[i][k] )
                        if (iScore[i][k] > iBestScore || !bK)
                        {
                            iBestScore = iScore[i][k];
                            iBesti = i;
                            iBestk = k;
                            bK = true;
                        }

            MainActivity.iSetX = iBesti;
            MainActivity.iSetY = iBestk;

        }

    }


    private static int MariaSub(int[][] iPos, int iColor)
    {
        // Table sum from iColor's side: own stones add the weight and the other colour's subtract
        // it.
        int iPoint = 0;
        final int[][] iPena = {
                { 30, -12, 0, -1,-1, 0, -12, 30},
                {-12, -30, -3, -3, -3, -3, -30, -12},
                { 0, -3,  0,  -1,-1, 0, -3, 12},
                { -1, -3, -1, -1, -1, -1, -3, -1},
                { -1, -3, -1, -1, -1, -1, -3, -1},
                { 0, -3, 0, -1,-1, 0, -3, 12},
                {-12, -30, -3, -3, -3, -3, -30, -12},
                { 30, -12, 0, -1,-1, 0, -12, 30}
        };
        for (int m = 0; m < 8; m++) {
            for (int p = 0; p < 8; p++) {
                if (iPos[m][p] != -1) {
                    if (iPos[m][p] == iColor) {
                        iPoint += iPena[m][p];
                    } else {
                        iPoint -= iPena[m][p];
                    }
                }
            }
        }
        return iPoint;
    }

    /////////////////////////////
    //  AI Ver.Tsubaki のターン //
    ////////////////////////////
    private static void TurnOfTsubaki() {

        // 完全読み
        PerfectReadParent();

        // まだ着手位置が確定しない場合
        if ( MainActivity.iSetX == -1)
        {

            // 変数
            int iBesti = -1;
            // Tsubaki keeps the perfect read's move when there is one. Otherwise she scores each
            // legal square by own stable stones, a three-ply worst-case opponent stable count,
            // one-ply reply reading, X and C square penalties when the move adds no stable stone,
            // open-square and flip penalties while the count is low, and gaps on the edges.
            int iBestk = -1;
            int i,k,r,s,m,p;
            int iPar,iWork;
            int iMyFix;
            int iBal3rd;
            int iEneFixDeep;
            int iOpen;
            int iBestScore = -1;
            final int iEnemyColor = SurfaceScreen.iTurnColor ^ 0x01;
            // 空きマスの数
            final int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition,-1);
            int[][] iNextPos = new int[8][8];
            int[][] i3rdPos = new int[8][8];
            boolean[][] bEnemyCan;
            boolean[][] b3rdCan = new boolean[8][8];
            int iBest3rd;
            int iBestEneFix;
            int iChange;
            // Stable count before the move; a move that leaves it unchanged gets the X and C
            // penalties below.
            final int iMyLastFix = GetAdvantage(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor);        //現在の自分の確定石を取得する

            int[][] iScore = new int[8][8];

            // 現在における着手候補点総数を確認
            int iCanVAL = 0;
            for (i=0;i<8;i++)
                for (k=0;k<8;k++)
                    if ( SurfaceScreen.bCanSetPos[i][k] )
                        iCanVAL ++;

            iPar = 10000 / (iCanVAL+1);

            // 各着手可能点に対する読みを実行
            for (i=0;i<8;i++) {
                for (k=0;k<8;k++) {

                    iScore[i][k] = 0;
                    if (SurfaceScreen.bCanSetPos[i][k]) {
                        SurfaceScreen.iProgress += iPar;

                        // 数値の初期化
                        iBest3rd = 9999;
                        iBestEneFix = 0;

                        // 1手読み
                        iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);


                        bEnemyCan = CheckCanSet(iNextPos,iEnemyColor);
                        iMyFix = GetAdvantage(iNextPos, SurfaceScreen.iTurnColor);
                        iScore[i][k] += iMyFix * 1000;

                        // 3手読み 相手の確定石を深読みする
                        iEneFixDeep = GetAdvantageDeepRead(iNextPos, iEnemyColor,iEnemyColor,0,3,1,64);
                        // With iMM 64 the early return fires only at 64, so the read covers all
                        // three plies and returns the largest opponent stable count found. Each
                        // such stone costs 100000.
                        iScore[i][k] -= 100000 * iEneFixDeep;



                        iWork = 0;
                        for (m=0;m<8;m++)
                        {
                            for (p=0;p<8;p++)
                            {
                                if (bEnemyCan[m][p])
                                {
                                    iWork ++;
                                    // 3手後の局面を作成する
                                    i3rdPos = GetNextPos(iNextPos,iEnemyColor,m,p);
                                    b3rdCan = CheckCanSet(i3rdPos,SurfaceScreen.iTurnColor);

                                    // 3手後の相手の確定石
                                    int iEneFix = GetAdvantage(i3rdPos, iEnemyColor);


                                    // 3手後の自分の着手可能数を数える
                                    iBal3rd = 0;
                                    for (r=0;r<8;r++)
                                    {
                                        for (s=0;s<8;s++)
                                        {
                                            if (b3rdCan[r][s])
                                                iBal3rd ++;
                                        }
                                    }

                                    // 最も着手可能な場所が少ない物を選択
                                    if (iBal3rd < iBest3rd) iBest3rd = iBal3rd;
                                    if (iEneFix > iBestEneFix) iBestEneFix = iEneFix;

                                }
                            }
                        }

                        iScore[i][k] -= iBestEneFix * 30000;            // 相手の確定石
                        // iBest3rd reaches 64 only when the opponent had no reply and it kept
                        // 9999; in that case 9999*5000 = 49995000 is subtracted.
                        if (iBest3rd < 64)
                            iScore[i][k] += iBest3rd * 5000;            // 3手後の自分の着手可能数
                        else
                            iScore[i][k] -= iBest3rd * 5000;

                        // Each opponent reply costs 50000, so one fewer reply outweighs ten more
                        // own moves two plies on.
                        iScore[i][k] -= 50000 * iWork;                    // 相手の着手可能手数；基本は減らすこと

                        // 自分の確定石が増えない手の場合
                        if (iMyFix == iMyLastFix) {
                            // X打ち・C打ちを避ける
                            if ((i == 1 && k == 1) || (i == 6 && k == 1) || (i == 1 && k == 6) || (i == 6 && k == 6))
                                iScore[i][k] -= 100000;
                            // The C squares, each beside a corner on an edge, cost 5000 here; the
                            // X test just above costs 100000. Both apply only when the move brings
                            // no new stable stone.
                            if ((i == 1 && k == 0) || (i == 0 && k == 1) || (i == 6 && k == 0) || (i == 7 && k == 1) || (i == 0 && k == 6) || (i == 1 && k == 7) || (i == 7 && k == 6) || (i == 6 && k == 7))
                                iScore[i][k] -= 5000;
                        }



                        // 終盤用パラメータ調整
                        iOpen = 0;
                        iChange = 0;
                        // 変化した石の数とその周囲の空きマスを数える
                        for (r=0;r<8;r++) {
                            for (s = 0; s < 8; s++) {
                                // iChange counts the placed square and every flipped stone. iOpen
                                // counts empty neighbours per changed square, so a neighbour
                                // shared by two of them is counted twice.
                                if (SurfaceScreen.iPosition[r][s] != iNextPos[r][s]) {
                                    iChange++;
                                    if (r > 0 && iNextPos[r - 1][s] == -1)
                                        iOpen++;
                                    if (r > 0 && s > 0 && iNextPos[r - 1][s - 1] == -1)
                                        iOpen++;
                                    if (s > 0 && iNextPos[r][s - 1] == -1)
                                        iOpen++;
                                    if (r < 7 && s > 0 && iNextPos[r + 1][s - 1] == -1)
                                        iOpen++;
                                    if (r < 7 && iNextPos[r + 1][s] == -1)
                                        iOpen++;
                                    if (r < 7 && s < 7 && iNextPos[r + 1][s + 1] == -1)
                                        iOpen++;
                                    if (s < 7 && iNextPos[r][s + 1] == -1)
                                        iOpen++;
                                    if (r > 0 && s < 7 && iNextPos[r - 1][s + 1] == -1)
                                        iOpen++;
                                }
                            }
                        }


                        // Open squares cost 2000 each only below a count of 40, and changed
                        // squares 500 each only below 30.
                        if (iTurnCnt < 40)
                        {
                            // 開放度
                            iScore[i][k] -= iOpen * 2000;
                        }
                        if (iTurnCnt < 30)
                        {
                            // 返す石の数
                            iScore[i][k] -= iChange * 500;
                        }

                        // 辺に打つとき、1マス空けて自分の石がある場合は減点
                        if (i == 0 || i == 7)
                        {
                            // k != 1 keeps k-2 on the board. Example: playing (0,4) with (0,3)
                            // empty and (0,2) already ours costs 100000.
                            if (k>0 && SurfaceScreen.iPosition[i][k-1] == -1 && k != 1) {
                                if (SurfaceScreen.iPosition[i][k-2] == SurfaceScreen.iTurnColor)
                                    iScore[i][k] -= 100000;
                            }
                            // k != 6 keeps k+2 on the board for the same test in the other
                            // direction.
                            if (k<7 && SurfaceScreen.iPosition[i][k+1] == -1 && k != 6) {
                                if (SurfaceScreen.iPosition[i][k+2] == SurfaceScreen.iTurnColor)
                                    iScore[i][k] -= 100000;
                            }
                        }
                        if (k == 0 || k == 7)
                        {
                            if (i>0 && SurfaceScreen.iPosition[i-1][k] == -1 && i != 1) {
                                if (SurfaceScreen.iPosition[i-2][k] == SurfaceScreen.iTurnColor)
                                    iScore[i][k] -= 100000;
                            }
                            if (i<7 && SurfaceScreen.iPosition[i+1][k] == -1 && i != 6) {
                                if (SurfaceScreen.iPosition[i+2][k] == SurfaceScreen.iTurnColor)
                                    iScore[i][k] -= 100000;
                            }
                        }

                    }
                }
            }

            // 最も評価点の高い着手位置を取得する
            boolean bK = false;
            for (i=0;i<8;i++)
                for (k=0;k<8;k++)
                    if ( SurfaceScreen.bCanSetPos[i][k] )
                        if (iScore[i][k] > iBestScore || !bK)
                        {
                            iBestScore = iScore[i][k];
                            iBesti = i;
                            iBestk = k;
                            bK = true;
                        }

            MainActivity.iSetX = iBesti;
            MainActivity.iSetY = iBestk;

        }

    }

    ///////////////////////////
    //  AI Ver.Karen のターン
    ///////////////////////////
    private static void TurnOfKaren()
    {
        // 完全ヨミ
        PerfectReadParent();

        // まだ着手位置が確定しない場合
        if ( MainActivity.iSetX == -1)
        {

            // Karen keeps the perfect read's move when there is one. Otherwise each legal square
            // is scored by KarenBrain two levels deep and the highest wins, with a random scan
            // direction for ties.
            int iBesti = -1;
            int iBestk = -1;
            int i,k;
            int iPar;
            int[][] iScore = new int[8][8];
            int iBestScore = -1;

            // 現在における着手候補点総数を確認
            int iCanVAL = 0;
            for (i=0;i<8;i++)
                for (k=0;k<8;k++)
                    if ( SurfaceScreen.bCanSetPos[i][k] )
                        iCanVAL ++;

            iPar = 10000 / (iCanVAL+1);

            for (i=0;i<8;i++)
            {
                for (k=0;k<8;k++)
                {
                    iScore[i][k] = 0;
                    if ( SurfaceScreen.bCanSetPos[i][k] )
                    {
                        SurfaceScreen.iProgress += iPar;
                        // KarenBrainを使う
                        int[][] iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
                        // KarenBrain leaves MainActivity.iSetX/iSetY changed; the pick below
                        // overwrites them with the final square.
                        iScore[i][k] += KarenBrain(iNextPos,0,2);
                    }
                }
            }

            // 同点時の選択が偏らないよう走査方向をランダムにする
            int iRndX = MainActivity.rnd.nextInt(2);
            int iRndY = MainActivity.rnd.nextInt(2);
            boolean bK = false;
            for (int x = 0; x < 8; x++)
            {
                for (int y = 0; y < 8; y++)
                {
                    if (iRndX != 0)
                        i = x;
                    else
                        i = 7 - x;
                    if (iRndY != 0)
                        k = y;
                    else
                        k = 7 - y;

                    if ( SurfaceScreen.bCanSetPos[i][k] )
                        if (iScore[i][k] > iBestScore || !bK)
                        {
                            iBestScore = iScore[i][k];
                            iBesti = i;
                            iBestk = k;
                            bK = true;
                        }

                }
            }

            MainActivity.iSetX = iBesti;
            MainActivity.iSetY = iBestk;

        }

    }

    //////////////////
    //  KarenBrain //
    /////////////////
    private static int KarenBrain(int[][] iPos, int iNowDeep, int iMaxDeep)
    {
        // Lowest score over the opponent's replies. KarenMain rates our answer to each reply, and
        // above the last level that answer is played and the search repeats. Returns
        // -iEneFix*99999 when the opponent already has 33 or more stable stones, and 999999 when
        // it has no reply.
        int iWork;
        int iWork2;
        int iEnemyColor = SurfaceScreen.iTurnColor ^ 0x01;
        int iEneFix = GetAdvantage(iPos,iEnemyColor);
        if (iEneFix >= 33)
            return -iEneFix * 99999;

        boolean[][] bEnemyCan;
        boolean[][] bMyCan;
        int iBestScore = 999999;

        bMyCan = new boolean[8][8];
        int[][] iNextPos = new int[8][8];
        int[][] i3rdPos = new int[8][8];

        bEnemyCan = CheckCanSet(iPos,iEnemyColor);

        for ( int i = 0; i < 8; i++ ) {
            for ( int k = 0; k < 8; k++ ) {

                // 相手が着手可能な位置のみ読む
                if (bEnemyCan[i][k])
                {
                    // １手読み
                    iNextPos = GetNextPos(iPos,iEnemyColor,i,k);

                    // ２手読み
                    // KarenMainで評価し、自分の最善手を決定する
                    iWork = KarenMain(iNextPos);

                    // iMaxDeepへ至るための再帰
                    if ( iMaxDeep <= iNowDeep + 1 ) {
                        if (iWork < iBestScore) iBestScore = iWork;
                        continue;
                    }

                    // 自分の着手位置が無い場合は続行不可
                    if ( MainActivity.iSetX == -1 )
                        return -999999999;

                    // ３手読み
                    i3rdPos = GetNextPos(iNextPos,SurfaceScreen.iTurnColor,MainActivity.iSetX,MainActivity.iSetY);
                    // Reads KarenMain's answer from MainActivity.iSetX/iSetY; the recursive call
                    // will overwrite those values for its own lines.
                    iWork2 = KarenBrain(i3rdPos,iNowDeep + 1,iMaxDeep);

                    // ３手読みの結果の最小値を保持
                    if (iWork2 < iBestScore) iBestScore = iWork2;

                }

            }
        }

        return iBestScore;

    }

	// Karen: rates every legal move of the side to move and stores the best one in MainActivity.iSetX/iSetY
	private static int KarenMain(int[][] iPos) {

		// Per move: +200 per own stable stone, -200 times the most opponent stable stones after a
		// reply, +10 times our fewest moves after a reply, -10 per reply, +50 times the KarenSub
		// table, +100 times the opponent's open count, -1 per unstable own stone and -400 per open
		// square next to our stones. Returns 0 with -1,-1 when no move is legal.
		int iCanCnt = 0;
		int iBesti = -1;
		int iBestk = -1;

		int[][] iScore = new int[8][8];
		int iBestScore = -1;
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;

		int iBestOpen = 9999;

		boolean[][] bIcanSet = CheckCanSet(iPos, SurfaceScreen.iTurnColor);

		for(int i=0;i<8;i++) {
			for(int k=0;k<8;k++) {
				iScore[i][k] = 0;
				if(bIcanSet[i][k]) {
					iCanCnt++;
					int[][] iNextPos = GetNextPos(iPos, SurfaceScreen.iTurnColor, i, k);

					boolean[][] bEnemyCan = CheckCanSet(iNextPos, iEnemyColor);

					int iWork = 0;
					int iBest3rd = 99999;
					int iBestEneFix = 0;
					// Reset for each move, so every move's opponent open count starts fresh.
					iBestOpen = 9999;

					for(int m=0;m<8;m++) {
						for(int p=0;p<8;p++) {
							if(bEnemyCan[m][p]) {
								iWork++; // number of replies the enemy has

								int[][] i3rdPos = GetNextPos(iNextPos, iEnemyColor, m, p);

								boolean[][] b3rdCan = CheckCanSet(i3rdPos, SurfaceScreen.iTurnColor);

								int i3rdCanCnt = 0;
								for(int r=0;r<8;r++) {
									for(int s=0;s<8;s++) {
										if(b3rdCan[r][s]) i3rdCanCnt++;
									}
								}

								// Measured on iNextPos, the board before the reply, so every reply
								// to this move yields the same value.
								int iEneOpen = GetOpenCount(iNextPos, iEnemyColor);
								if(iEneOpen < iBestOpen) {
									iBestOpen = iEneOpen;
								}

								if(i3rdCanCnt < iBest3rd) iBest3rd = i3rdCanCnt;

								int iEneFix = GetAdvantage(i3rdPos, iEnemyColor);
								if(iEneFix > iBestEneFix) iBestEneFix = iEneFix;
								// A reply giving the opponent 33 or more stable stones is scaled
								// by 10000: 33 becomes 330000 and costs 66000000 below.
								if(iEneFix >= 33) iBestEneFix = Math.max(iBestEneFix, iEneFix * 10000);
							}
						}
					}

					// When the enemy has no reply, iBest3rd stays 99999, iBestOpen 9999 and iWork
					// becomes -999, so this move gains 999990 + 999900 + 9990 points and outranks
					// every move that leaves a reply.
					if(iWork == 0) { // the enemy has to pass
						iWork = -999;
					}
					else if(iBest3rd == 99999) iBest3rd = -1;

					int iMyFix = GetAdvantage(iNextPos, SurfaceScreen.iTurnColor);
					iScore[i][k] += (iMyFix * 200);
					iScore[i][k] -= (iBestEneFix * 200);
					iScore[i][k] += (iBest3rd * 10);
					iScore[i][k] -= (iWork * 10);
					iScore[i][k] += (KarenSub(iNextPos, SurfaceScreen.iTurnColor) * 50);

					// GetOpenCount gives -1 when the opponent has no stones, and that costs 100
					// here.
					iScore[i][k] += iBestOpen * 100;

					int iCnt = MainActivity.GetStoneCount(iNextPos, SurfaceScreen.iTurnColor);
					iScore[i][k] -= ((iCnt - iMyFix) * 1);

					int iOpen = GetOpenCount(iNextPos, SurfaceScreen.iTurnColor);
					iScore[i][k] -= (iOpen * 400);
				}
			}
		}

		if(iCanCnt == 0) { // no legal move -> pass
			MainActivity.iSetX = -1;
			MainActivity.iSetY = -1;
			iBestScore = 0;
		}
		else {
			boolean bK = false;
			for(int i=0;i<8;i++) {
				for(int k=0;k<8;k++) {
					// the first legal move is always taken, so negative scores are handled too
					if(bIcanSet[i][k]) {
						if((iScore[i][k] > iBestScore) || (bK == false)) {
							iBestScore = iScore[i][k];
							iBesti = i;
							iBestk = k;
							bK = true;
						}
					}
				}
			}
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}

		return(iBestScore);
	}

	// Weighted square table: own stones add the weight, enemy stones subtract it
	private static int KarenSub(int[][] iPos, int iColor) {
		// Example: an own corner (100) and an opponent stone on an X square (-80) give 100+80 =
		// 180.
		int iPoint = 0;

		int[][] iPena = {{100,-22,0,-1,-1,0,-22,100},
				{-22,-80,-3,-3,-3,-3,-80,-22},
				{0,-3,0,-1,-1,0,-3,0},
				{-1,-3,-1,-1,-1,-1,-3,-1},
				{-1,-3,-1,-1,-1,-1,-3,-1},
				{0,-3,0,-1,-1,0,-3,0},
				{-22,-80,-3,-3,-3,-3,-80,-22},
				{100,-22,0,-1,-1,0,-22,100}};

		for(int m=0;m<8;m++) {
			for(int p=0;p<8;p++) {
				if(iPos[m][p] != -1) {
					if(iPos[m][p] == iColor) iPoint += iPena[m][p];
					else iPoint -= iPena[m][p];
				}
			}
		}

		return(iPoint);
	}

	// Alice: tries the perfect read first and falls back to a shallow search
	private static void TurnOfAlice() {
		PerfectReadParent();

		if(MainActivity.iSetX == -1) { // the perfect read found no move
			int iBesti = -1;
			int iBestk = -1;
			int[][] iScore = new int[8][8];
			int iBestScore = -1;
			int iCanVAL = 0;

			for(int i=0;i<8;i++) {
				for(int k=0;k<8;k++) {
					if(SurfaceScreen.bCanSetPos[i][k]) iCanVAL++;
				}
			}
			int iPar = 10000 / (iCanVAL + 1);

			for(int i=0;i<8;i++) {
				for(int k=0;k<8;k++) {
					iScore[i][k] = 0;
					if(SurfaceScreen.bCanSetPos[i][k]) {
						SurfaceScreen.iProgress += iPar;

						int[][] iNextPos = GetNextPos(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, i, k);

						// AliceBrain reads two levels and changes MainActivity.iSetX/iSetY along
						// the way; the pick below writes the final values.
						iScore[i][k] = AliceBrain(iNextPos, 0, 2);
					}
				}
			}

			// random scan direction so that equal scores do not always pick the same square
			int iRndX = MainActivity.rnd.nextInt(2);
			int iRndY = MainActivity.rnd.nextInt(2);

			boolean bK = false;
			for(int x=0;x<8;x++) {
				for(int y=0;y<8;y++) {
					int i, k;
					if(iRndX != 0) i = x; else i = 7-x;
					if(iRndY != 0) k = y; else k = 7-y;

					if(SurfaceScreen.bCanSetPos[i][k]) {
						// the first legal move is always taken, so negative scores are handled too
						if((iScore[i][k] > iBestScore) || (bK == false)) {
							iBestScore = iScore[i][k];
							iBesti = i;
							iBestk = k;
							bK = true;
						}
					}
				}
			}

			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}

	}

	// Lowest score over all enemy replies; Alice's answer to each reply is searched further until iMaxDeep
	private static int AliceBrain(int[][] iPos, int iNowDeep, int iMaxDeep) {
		// 1999999999 is returned unchanged when the opponent has no reply, which ranks such a move
		// above any line that was read.
		int iBestScore = 1999999999;

		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;

		boolean[][] bEnemyCan = CheckCanSet(iPos, iEnemyColor);

		for(int i=0;i<8;i++) {
			for(int k=0;k<8;k++) {
				if(bEnemyCan[i][k]) {
					int[][] iNextPos = GetNextPos(iPos, iEnemyColor, i, k);

					// AliceMain also leaves its chosen answer in MainActivity.iSetX/iSetY
					int iScore = AliceMain(iNextPos);

					// Below the last level our answer is played and read further. When AliceMain
					// found no answer, the line keeps AliceMain's -1999999999.
					if(iMaxDeep > iNowDeep+1) {
						if(MainActivity.iSetX != -1) {
							int[][] i3rdPos = GetNextPos(iNextPos, SurfaceScreen.iTurnColor, MainActivity.iSetX, MainActivity.iSetY);

							iScore = AliceBrain(i3rdPos, iNowDeep+1, iMaxDeep);
						}
					}

					if(iScore < iBestScore) iBestScore = iScore;

				}
			}
		}

		return(iBestScore);
	}

	// Rates every legal move of the side to move, stores the best one in MainActivity.iSetX/iSetY and returns its score
	private static int AliceMain(int[][] iPos) {
		// Scores: +775 per own stable stone, -928 per opponent stable stone, -24*(64-c)*open,
		// where open counts empty squares touching our stones, -10 per weighted empty neighbour of
		// the placed square, and -5*(64-c) per own stone. c is GetStoneCount(iPos, -1) before the
		// move.
		int iCanCnt = 0;
		int iBesti = -1;
		int iBestk = -1;

		int[][] iScore = new int[8][8];
		int iBestScore = -1999999999;
		boolean bK = false;
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		// Taken on the board before the move and used as c in the 64-c factors.
		int iTurnCnt = MainActivity.GetStoneCount(iPos, -1);

		boolean[][] bIcanSet = CheckCanSet(iPos, SurfaceScreen.iTurnColor);

		for(int i=0;i<8;i++) {
			for(int k=0;k<8;k++) {
				iScore[i][k] = 0;
				if(bIcanSet[i][k]) {
					iCanCnt++;

					int[][] iNextPos = GetNextPos(iPos, SurfaceScreen.iTurnColor, i, k);

					int iMyFix = GetAdvantage(iNextPos, SurfaceScreen.iTurnColor);

					int iEneFix = GetAdvantage(iNextPos, iEnemyColor);

					iScore[i][k] += iMyFix * 775;
					iScore[i][k] -= iEneFix * 928;

					int iOpen = GetOpenCountEX(iNextPos, SurfaceScreen.iTurnColor);
					// Example: c 30 and 10 open squares cost 34*10*24 = 8160.
					iScore[i][k] -= (((64-iTurnCnt) * iOpen) * 24);

					// empty squares around the placed stone; C and X squares weigh more
					int iPlus = 1;
					int iSelfOpen = 0;

					// C squares on the top and bottom edges
					if(((i == 0) || (i == 7)) && ((k == 1) || (k == 6))) {
						iPlus = 25;
					}

					// C squares on the left and right edges
					if(((k == 0) || (k == 7)) && ((i == 1) || (i == 6))) {
						iPlus = 25;
					}

					// Tested last, so an X square's 50 replaces the default 1; X squares never
					// match the C tests above.
					if(((k == 1) || (k == 6)) && ((i == 1) || (i == 6))) iPlus = 50; // X squares

					// Neighbours are read on iPos, the board before the move, so the placed
					// square's surroundings are judged as they were.
					if((i > 0) && (iPos[i-1][k] == -1)) iSelfOpen += iPlus;
					if((i > 0) && (k > 0) && (iPos[i-1][k-1] == -1)) iSelfOpen += iPlus;
					if((k > 0) && (iPos[i][k-1] == -1)) iSelfOpen += iPlus;
					if((i < 7) && (k > 0) && (iPos[i+1][k-1] == -1)) iSelfOpen += iPlus;

					if((i < 7) && (iPos[i+1][k] == -1)) iSelfOpen += iPlus;
					if((i < 7) && (k < 7) && (iPos[i+1][k+1] == -1)) iSelfOpen += iPlus;
					if((k < 7) && (iPos[i][k+1] == -1)) iSelfOpen += iPlus;
					if((i > 0) && (k < 7) && (iPos[i-1][k+1] == -1)) iSelfOpen += iPlus;

					iScore[i][k] -= iSelfOpen * 10;

					// fewer own stones are better, the more so the earlier in the game
					int iMyCnt = MainActivity.GetStoneCount(iNextPos, SurfaceScreen.iTurnColor);
					// Example: c 30 and 12 own stones after the move cost 34*12*5 = 2040.
					iScore[i][k] -= ((64-iTurnCnt) * iMyCnt * 5);

					// the first legal move is always taken, so negative scores are handled too
					if((iScore[i][k] > iBestScore) || (bK == false)) {
						iBestScore = iScore[i][k];
						iBesti = i;
						iBestk = k;
						bK = true;
					}

				}
			}
		}

		// -1999999999 with -1,-1 tells AliceBrain that we have no answer.
		if(iCanCnt == 0) { // no legal move -> pass
			iBesti = -1;
			iBestk = -1;
			iBestScore = -1999999999;
		}

		MainActivity.iSetX = iBesti;
		MainActivity.iSetY = iBestk;

		return(iBestScore);
	}

	// Counts empty squares next to each stone of iColor; -1 if iColor has no stones
	private static int GetOpenCount(int[][] iPos, int iColor) {
		// Counts pairs of a stone and an empty neighbour, so an empty square touching two stones
		// of iColor adds 2. Example: a lone stone with all 8 neighbours empty gives 8.
		int iOpen = 0;
		int iCnt = 0;

		for(int r=0;r<8;r++) {
			for(int s=0;s<8;s++) {
				if(iPos[r][s] == iColor) {
					iCnt++;
					if((r > 0) && (iPos[r-1][s] == -1)) iOpen++;
					if((r > 0) && (s > 0) && (iPos[r-1][s-1] == -1)) iOpen++;
					if((s > 0) && (iPos[r][s-1] == -1)) iOpen++;
					if((r < 7) && (s > 0) && (iPos[r+1][s-1] == -1)) iOpen++;

					if((r < 7) && (iPos[r+1][s] == -1)) iOpen++;
					if((r < 7) && (s < 7) && (iPos[r+1][s+1] == -1)) iOpen++;
					if((s < 7) && (iPos[r][s+1] == -1)) iOpen++;
					if((r > 0) && (s < 7) && (iPos[r-1][s+1] == -1)) iOpen++;

				}
			}
		}

		// -1 when iColor has no stones keeps that case apart from a real count of 0.
		if(iCnt == 0) iOpen = -1;

		return(iOpen);
	}

	// Like GetOpenCount, but stones on C and X squares weigh more
	private static int GetOpenCountCX(int[][] iPos, int iColor) {
		// Each empty neighbour adds 1, or 10 for a stone on a C square and 50 for one on an X
		// square.
		int iOpen = 0;
		int iCnt = 0;

		for(int r=0;r<8;r++) {
			for(int s=0;s<8;s++) {
				if(iPos[r][s] == iColor) {
					iCnt++;

					int iPlus = 1;

					// C squares on the top and bottom edges
					if(((r == 0) || (r == 7)) && ((s == 1) || (s == 6))) {
						iPlus = 10;
					}

					// C squares on the left and right edges
					if(((s == 0) || (s == 7)) && ((r == 1) || (r == 6))) {
						iPlus = 10;
					}

					if(((s == 1) || (s == 6)) && ((r == 1) || (r == 6))) iPlus = 50; // X squares

					if((r > 0) && (iPos[r-1][s] == -1)) iOpen += iPlus;
					if((r > 0) && (s > 0) && (iPos[r-1][s-1] == -1)) iOpen += iPlus;
					if((s > 0) && (iPos[r][s-1] == -1)) iOpen += iPlus;
					if((r < 7) && (s > 0) && (iPos[r+1][s-1] == -1)) iOpen += iPlus;

					if((r < 7) && (iPos[r+1][s] == -1)) iOpen += iPlus;
					if((r < 7) && (s < 7) && (iPos[r+1][s+1] == -1)) iOpen += iPlus;
					if((s < 7) && (iPos[r][s+1] == -1)) iOpen += iPlus;
					if((r > 0) && (s < 7) && (iPos[r-1][s+1] == -1)) iOpen += iPlus;
				}
			}
		}

		if(iCnt == 0) iOpen = -1;

		return(iOpen);
	}

	// Counts empty squares touching at least one stone of iColor; -1 if iColor has no stones
	private static int GetOpenCountEX(int[][] iPos, int iColor) {
		// Each empty square counts once, however many stones of iColor touch it. Example: an empty
		// square between two such stones adds 1 here but 2 in GetOpenCount.
		int iOpen = 0;
		int iCnt = 0;

		for(int r=0;r<8;r++) {
			for(int s=0;s<8;s++) {
				if(iPos[r][s] == iColor) {
					iCnt++;
				}

				if(iPos[r][s] == -1) {
					boolean bTouch = false;

					if((r > 0) && (iPos[r-1][s] == iColor)) bTouch = true;
					if((r > 0) && (s > 0) && (iPos[r-1][s-1] == iColor)) bTouch = true;
					if((s > 0) && (iPos[r][s-1] == iColor)) bTouch = true;
					if((r < 7) && (s > 0) && (iPos[r+1][s-1] == iColor)) bTouch = true;

					if((r < 7) && (iPos[r+1][s] == iColor)) bTouch = true;
					if((r < 7) && (s < 7) && (iPos[r+1][s+1] == iColor)) bTouch = true;
					if((s < 7) && (iPos[r][s+1] == iColor)) bTouch = true;
					if((r > 0) && (s < 7) && (iPos[r-1][s+1] == iColor)) bTouch = true;

					if(bTouch == true) {
						iOpen++;
					}
				}
			}
		}

		if(iCnt == 0) iOpen = -1;

		return(iOpen);
	}

	// Weighted open count: C/X squares and edges weigh more, stable stones less
	private static int GetOpenCountAX(int[][] iPos, int iColor) {
		// Weight per empty neighbour: 1, 2 on a C square, 4 on an X square, +1 on any non-corner
		// edge square, then -3 for a stable stone. A C square holding an unstable stone therefore
		// weighs 3, and a stable edge stone weighs -1, which lowers the total.
		int iOpen = 0;
		int iCnt = 0;

		// GetAdvantagePos is used because it returns a fresh grid and leaves bCheckWork untouched.
		boolean[][] bCheck = GetAdvantagePos(iPos, iColor);

		for(int r=0;r<8;r++) {
			for(int s=0;s<8;s++) {
				if(iPos[r][s] == iColor) {
					iCnt++;

					int iPlus = 1;

					// C squares on the top and bottom edges
					if(((r == 0) || (r == 7)) && ((s == 1) || (s == 6))) {
						iPlus = 2;
					}

					// C squares on the left and right edges
					if(((s == 0) || (s == 7)) && ((r == 1) || (r == 6))) {
						iPlus = 2;
					}

					if(((s == 1) || (s == 6)) && ((r == 1) || (r == 6))) iPlus = 4; // X squares

					// edge squares other than corners
					if(((r == 0) || (r == 7)) && ((s != 0) && (s != 7))) iPlus++;
					if(((s == 0) || (s == 7)) && ((r != 0) && (r != 7))) iPlus++;

					// stable stones
					if(bCheck[r][s]) {
						iPlus -= 3;
					}

					if((r > 0) && (iPos[r-1][s] == -1)) iOpen += iPlus;
					if((r > 0) && (s > 0) && (iPos[r-1][s-1] == -1)) iOpen += iPlus;
					if((s > 0) && (iPos[r][s-1] == -1)) iOpen += iPlus;
					if((r < 7) && (s > 0) && (iPos[r+1][s-1] == -1)) iOpen += iPlus;

					if((r < 7) && (iPos[r+1][s] == -1)) iOpen += iPlus;
					if((r < 7) && (s < 7) && (iPos[r+1][s+1] == -1)) iOpen += iPlus;
					if((s < 7) && (iPos[r][s+1] == -1)) iOpen += iPlus;
					if((r > 0) && (s < 7) && (iPos[r-1][s+1] == -1)) iOpen += iPlus;

				}
			}
		}

		// -99999999 flags a colour with no stones; BetterJoban tests for that value.
		if(iCnt == 0) iOpen = -99999999;

		return(iOpen);
	}

	// Picks the move that leaves the enemy the fewest replies
	private static void GetMinAttack(int[][] iPos, int iColor) {
		// Strict < keeps the first square in scan order among ties. With no legal square
		// iSetX/iSetY become -1.
		int iTop = 99999;
		int iBesti = -1;
		int iBestk = -1;
		int iEnemyColor = iColor ^ 1;

		boolean[][] bCanSetPos = new boolean[8][8];

		bCanSetPos = CheckCanSet(iPos, iColor);

		for(int i=0;i<8;i++) {
			for(int k=0;k<8;k++) {
				if(bCanSetPos[i][k]) {
					int[][] iNextPos = GetNextPos(iPos, iColor, i, k);

					boolean[][] bEnemyCan = CheckCanSet(iNextPos, iEnemyColor);

					int iWork = 0;
					for(int m=0;m<8;m++) {
						for(int p=0;p<8;p++) {
							if(bEnemyCan[m][p]) iWork++;
						}
					}

					if(iWork < iTop) {
						iTop = iWork;
						iBesti = i;
						iBestk = k;
					}
				}
			}
		}

		MainActivity.iSetX = iBesti;
		MainActivity.iSetY = iBestk;
	}

	// Picks the move that leaves the fewest open squares around own stones
	private static void GetMinOpen(int[][] iPos, int iColor) {
		// Scores each move with GetOpenCount on the board after it. GetOpenCount's -1 cannot occur
		// here because the mover always owns at least the placed stone.
		int iTop = 99999;
		int iBesti = -1;
		int iBestk = -1;

		boolean[][] bCanSetPos = new boolean[8][8];

		bCanSetPos = CheckCanSet(iPos, iColor);

		for(int i=0;i<8;i++) {
			for(int k=0;k<8;k++) {
				if(bCanSetPos[i][k]) {
					int[][] iNextPos = GetNextPos(iPos, iColor, i, k);

					int iWork = GetOpenCount(iNextPos, iColor);

					if(iWork < iTop) {
						iTop = iWork;
						iBesti = i;
						iBestk = k;
					}
				}
			}
		}

		MainActivity.iSetX = iBesti;
		MainActivity.iSetY = iBestk;
	}



	//置き場所決定関連 ----------------------------------------------------------------------------------------

	//次の手を決める
	private static void PerfectReadParent(){
		// Tries every legal square with PerfectReadChild and plays the first one whose result is
		// positive, setting bDefWin. Otherwise it plays the square with the highest result, or
		// leaves -1,-1 when the read hits the node cap.
		int i = 0;
		int k = 0;
		// Cleared first so that callers can test iSetX == -1 after a capped read.
		MainActivity.iSetX = -1;
		MainActivity.iSetY = -1;
		int iReturn = 0;
		int iMax = - 1;
		int iST_i = -1;
		int iST_k = -1;
		boolean bCheck = false;
		int[][] iNextPos = new int[8][8];
		int iNextColor = (SurfaceScreen.iTurnColor) ^ 1;

		bDefWin = false;
		// One counter serves the whole read, so the 6000 nodes cover all root moves together, not
		// each move.
		iCalcCnt = 0;
		for(i = 0;i < 8;i++){
			for(k = 0;k < 8;k++){
				if(SurfaceScreen.bCanSetPos[i][k]){
					iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
					iReturn = PerfectReadChild(iNextPos,iNextColor);
					// -999 cannot be a disc difference, which always lies in -64..64.
					if(iReturn == -999){				//計算回数超過 中断 置く場所が決まらない
						MainActivity.iSetX = -1;
						MainActivity.iSetY = -1;
						return;
					}
					// bCheck makes the first legal square the first candidate even when its result
					// is below the -1 start.
					if(iReturn > iMax || !bCheck){		//Max選択
						iMax = iReturn;
						iST_i = i;
						iST_k = k;
						bCheck = true;
						if(iMax > 0){					//勝ち筋あり
							bDefWin = true;
							MainActivity.iSetX = iST_i;
							MainActivity.iSetY = iST_k;
							return;
						}

					}
				}
			}
		}
		MainActivity.iSetX = iST_i;
		MainActivity.iSetY = iST_k;
		return;
	}

	//置く場所の計算 深読み
	private static int PerfectReadChild(int[][] bNowPos, int iColor) {
		// Returns the lowest CPU-minus-opponent disc difference found at this node or anywhere
		// below it. The node's own difference is the start value, and every child, whichever side
		// moves, can only lower it. Example: a node at +4 with one line below reaching -2 returns
		// -2.
		int i = 0;
		int k = 0;
		int iReturn = 0;
		int iMax = 0;
		int iCanCnt = 0;
		// Each node counts once; past 6000 the whole read returns -999.
		iCalcCnt++;
		if(iCalcCnt > 6000){		//TODO ここの値を適切に決める
			return -999;
		}

		//自分のターン
		iMax = MainActivity.GetStoneCount(bNowPos,SurfaceScreen.iTurnColor)-MainActivity.GetStoneCount(bNowPos,(SurfaceScreen.iTurnColor)^1);//石差のほうが都合が良い
		int iNextColor = iColor ^ 1;
		boolean[][] bCanSet = new boolean[8][8];
		int[][] iNextPos = new int[8][8];
		boolean[][] bMyCanSet = CheckCanSet(bNowPos,iColor);

		for(i = 0;i < 8;i++){						//myターン
			for(k = 0;k < 8;k++){
				if(bMyCanSet[i][k]){
					iCanCnt++;
					iNextPos = GetNextPos(bNowPos,iColor,i,k);
					iReturn = PerfectReadChild(iNextPos,iNextColor);
					if(iReturn == -999){
						return -999;
					}
					if(iReturn < iMax){			//Min選択
						iMax = iReturn;
					}
				}
			}
		}
		// The side to move has no legal square, so the other side moves instead. If neither side
		// can move the game is over, and the node's own difference stands.
		if(iCanCnt == 0){						//パスが無いか確認する
			bCanSet = new boolean[8][8];
			bCanSet = CheckCanSet(bNowPos,iNextColor);
			for(i = 0;i < 8;i++){					//Enemyターン
				for(k = 0;k < 8;k++){
					if(bCanSet[i][k]){
						iCanCnt++;
						iNextPos = GetNextPos(bNowPos, iNextColor, i, k);
						iReturn = PerfectReadChild(iNextPos,iColor);
						if(iReturn == -999){
							return -999;
						}
						if(iReturn < iMax){
							iMax = iReturn;
						}
					}
				}
			}if(iCanCnt == 0){					//決着
				return iMax;
			}
		}
		return iMax;
	}








	//計算打ち切りを行う
	private static int GetAdvantageDeepRead(int[][] iNowPos, int iColor, int iTargetColor, int iNowDeep, int iMaxDeep, int iType, int iMM) {
		// Reads iMaxDeep plies from iNowPos with iColor to move and scores the leaves by
		// GetAdvantage for iTargetColor. iType 1 keeps the maximum at every ply and returns as
		// soon as a value reaches iMM; iType 0 keeps the minimum and returns once a value is at or
		// below iMM. A side with no move passes, and the pass uses up one ply.
		int iReturn = 0;
		if(iNowDeep >= iMaxDeep){
			iReturn = GetAdvantage(iNowPos, iTargetColor);
		}
		else{
			//自分のターン
			int[][] iNextPos = new int[8][8];
			boolean[][] bCanSet = new boolean[8][8];
			int iNextColor = iColor ^ 1;
			int iCanCnt = 0;		//打てる場所カウント
			// The start values -9999 and 9999 lie outside 0..64, so any real count replaces them.
			int iMax = -9999;		//評価最低点
			if(iType == 0){
				iMax = 9999;
			}
			int i = 0;
			int k = 0;
			bCanSet = CheckCanSet(iNowPos,iColor);
			for(i = 0;i < 8;i++){
				for(k = 0;k < 8;k++){
					if(bCanSet[i][k]){
						iCanCnt++;
						iNextPos = GetNextPos(iNowPos, iColor, i, k);
						iReturn = GetAdvantageDeepRead(iNextPos,iNextColor,iTargetColor,iNowDeep + 1,iMaxDeep,iType,iMM);

						if(iType == 0){		//MIN選択
							if(iReturn <= iMM){
								return iReturn;
							}else if(iMax > iReturn){
								iMax = iReturn;
							}
						}
						if(iType == 1){		//MAX選択
							if(iReturn >= iMM){
								return iReturn;
							}else if(iMax < iReturn){
								iMax = iReturn;
							}
						}
					}
				}
			}
			if(iCanCnt == 0){				//すべて置けないとき
				iReturn = GetAdvantageDeepRead(iNowPos,iNextColor,iTargetColor,iNowDeep + 1,iMaxDeep,iType,iMM);		//深度を1字深くする
			}
			else{
				iReturn = iMax;
			}
		}
		return iReturn;
	}

	//盤面の評価をする
	//角・エッジ・全固定の確定石の数を返す

	private static int GetAdvantage(int[][] iNowPos, int iColor) {
		// Counts iColor's stones judged stable and marks them in bCheckWork: runs along the edges
		// from an owned corner, the anti-diagonals next to that corner while each is entirely
		// iColor's, iColor's stones on a full edge, further lines filled by iColor beyond a full
		// iColor edge, and any stone with no empty square on its eight rays. Above 32 means more
		// than half the board, which many callers treat as decisive.
		int iReturn = 0;
		int i = 0;
		int k = 0;		//ループ変数
		boolean bWork = true;
		int cpi = 0;
		int cpk = 0;
		int iCheckLine = 0;

		//角から調べる 作業用配列のリセット
		for(i = 0;i < 8;i++){
			Arrays.fill(bCheckWork[i],false);
		}
		//0,0
		if(iNowPos[0][0] == iColor){
			bCheckWork[0][0] = true;
			for(i = 1;i < 8;i++){
				if(iNowPos[i][0] != iColor){
					break;
				}
				bCheckWork[i][0] = true;
			}
			for(k = 1;k < 8;k++){
				if(iNowPos[0][k] != iColor){
					break;
				}
				bCheckWork[0][k] = true;
			}
			// The 12 start squares trace the anti-diagonals outward from (0,0): (0,1)-(1,0), then
			// (0,2)-(2,0), up to (5,7)-(7,5). The loop stops at the first line not entirely
			// iColor's, so one gap closes all the farther diagonals.
			for(iCheckLine = 0;iCheckLine < 12;iCheckLine++){
				switch(iCheckLine){
					case 0:cpi =  0;cpk =  1;break;
					case 1:cpi =  0;cpk =  2;break;
					case 2:cpi =  0;cpk =  3;break;
					case 3:cpi =  0;cpk =  4;break;
					case 4:cpi =  0;cpk =  5;break;
					case 5:cpi =  0;cpk =  6;break;
					case 6:cpi =  0;cpk =  7;break;
					case 7:cpi =  1;cpk =  7;break;
					case 8:cpi =  2;cpk =  7;break;
					case 9:cpi =  3;cpk =  7;break;
					case 10:cpi =  4;cpk =  7;break;
					case 11:cpi =  5;cpk =  7;break;
				}
				bWork = true;			//見つかるか
				i = cpi;
				k = cpk;
				while(true){
					// The first pass only checks the diagonal; the second pass marks it once the
					// whole line is known to be iColor's.
					if(iNowPos[i][k] != iColor){
						bWork = false;
						break;
					}
					i++;
					k--;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
				if(!bWork){
					break;
				}
				i = cpi;
				k = cpk;
				while(true){
					bCheckWork[i][k] = true;
					i++;
					k--;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
			}
		}
		//7,0
		if(iNowPos[7][0] == iColor){
			bCheckWork[7][0] = true;
			// Starts at 6 because (7,0) is already marked, and stops at 1, leaving (0,0) to its
			// own corner test.
			for(i = 6;i > 0;i--){
				if(iNowPos[i][0] != iColor){
					break;
				}
				bCheckWork[i][0] = true;
			}
			for(k = 1;k < 8;k++){
				if(iNowPos[7][k] != iColor){
					break;
				}
				bCheckWork[7][k] = true;
			}
			for(iCheckLine = 0;iCheckLine < 12;iCheckLine++){
				switch(iCheckLine){
					case 0:cpi =  6;cpk =  0;break;
					case 1:cpi =  5;cpk =  0;break;
					case 2:cpi =  4;cpk =  0;break;
					case 3:cpi =  3;cpk =  0;break;
					case 4:cpi =  2;cpk =  0;break;
					case 5:cpi =  1;cpk =  0;break;
					case 6:cpi =  0;cpk =  0;break;
					case 7:cpi =  0;cpk =  1;break;
					case 8:cpi =  0;cpk =  2;break;
					case 9:cpi =  0;cpk =  3;break;
					case 10:cpi =  0;cpk =  4;break;
					case 11:cpi =  0;cpk =  5;break;
				}
				bWork = true;		//見つかるか
				i = cpi;
				k = cpk;
				while(true){
					if(iNowPos[i][k] != iColor){
						bWork = false;
						break;
					}
					i++;
					k++;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
				if(!bWork){
					break;
				}
				i = cpi;
				k = cpk;
				while(true){
					bCheckWork[i][k] = true;
					i++;
					k++;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
			}
		}
		//0,7
		if(iNowPos[0][7] == iColor){
			bCheckWork[0][7] = true;
			for(i = 1;i < 8;i++){
				if(iNowPos[i][7] != iColor){
					break;
				}
				bCheckWork[i][7] = true;
			}
			for(k = 6;k > 0;k--){
				if(iNowPos[0][k] != iColor){
					break;
				}
				bCheckWork[0][k] = true;
			}
			for(iCheckLine = 0;iCheckLine < 12;iCheckLine++){
				switch(iCheckLine){
					case 0:cpi =  1;cpk =  7;break;
					case 1:cpi =  2;cpk =  7;break;
					case 2:cpi =  3;cpk =  7;break;
					case 3:cpi =  4;cpk =  7;break;
					case 4:cpi =  5;cpk =  7;break;
					case 5:cpi =  6;cpk =  7;break;
					case 6:cpi =  7;cpk =  7;break;
					case 7:cpi =  7;cpk =  6;break;
					case 8:cpi =  7;cpk =  5;break;
					case 9:cpi =  7;cpk =  4;break;
					case 10:cpi =  7;cpk =  3;break;
					case 11:cpi =  7;cpk =  2;break;
				}
				bWork = true;		//見つかるか
				i = cpi;
				k = cpk;
				while(true){
					if(iNowPos[i][k] != iColor){
						bWork = false;
						break;
					}
					i--;
					k--;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
				if(!bWork){
					break;
				}
				i = cpi;
				k = cpk;
				while(true){
					bCheckWork[i][k] = true;
					i--;
					k--;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
			}
		}
		//7,7
		if(iNowPos[7][7] == iColor){
			bCheckWork[7][7] = true;
			for(i = 6;i > 0;i--){
				if(iNowPos[i][7] != iColor){
					break;
				}
				bCheckWork[i][7] = true;
			}
			for(k = 6;k > 0;k--){
				if(iNowPos[7][k] != iColor){
					break;
				}
				bCheckWork[7][k] = true;
			}
			for(iCheckLine = 0;iCheckLine < 12;iCheckLine++){
				switch(iCheckLine){
					case 0:cpi =  6;cpk =  7;break;
					case 1:cpi =  5;cpk =  7;break;
					case 2:cpi =  4;cpk =  7;break;
					case 3:cpi =  3;cpk =  7;break;
					case 4:cpi =  2;cpk =  7;break;
					case 5:cpi =  1;cpk =  7;break;
					case 6:cpi =  0;cpk =  7;break;
					case 7:cpi =  0;cpk =  6;break;
					case 8:cpi =  0;cpk =  5;break;
					case 9:cpi =  0;cpk =  4;break;
					case 10:cpi =  0;cpk =  3;break;
					case 11:cpi =  0;cpk =  2;break;
				}
				bWork = true;		//見つかるか
				i = cpi;
				k = cpk;
				while(true){
					if(iNowPos[i][k] != iColor){
						bWork = false;
						break;
					}
					i++;
					k--;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
				if(!bWork){
					break;
				}
				i = cpi;
				k = cpk;
				while(true){
					bCheckWork[i][k] = true;
					i++;
					k--;
					if(i > 7||i < 0||k > 7||k < 0){
						break;
					}
				}
			}
		}
		//エッジを調べる
		//横
		bWork = true;
		// Line with k = 0: when every square on it is filled, each iColor stone there is stable.
		// When all 8 are iColor's, the next lines k = 1, 2, ... are marked while each one is
		// completely iColor's.
		for(i = 0;i < 8;i++){
			if(iNowPos[i][0] == -1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iCheckLine = 0;
			for(i = 0;i < 8;i++){
				if(iNowPos[i][0] == iColor){
					bCheckWork[i][0] = true;
					iCheckLine++;
				}
			}
			if(iCheckLine == 8){
				for(k = 1;k < 8;k++){
					iCheckLine = 0;
					for(i = 0;i < 8;i++){
						if(iNowPos[i][k] == iColor){
							iCheckLine++;
						}
					}
					if(iCheckLine < 8){
						break;
					}else{
						for(i = 0;i < 8;i++){
							bCheckWork[i][k] = true;
						}
					}
				}
			}
		}
		//縦
		bWork = true;
		// The same test for the line with i = 0, extending along i.
		for(k = 0;k < 8;k++){
			if(iNowPos[0][k] == -1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iCheckLine = 0;
			for(k = 0;k < 8;k++){
				if(iNowPos[0][k] == iColor){
					bCheckWork[0][k] = true;
					iCheckLine++;
				}
			}
			if(iCheckLine == 8){
				for(i = 1;i < 8;i++){
					iCheckLine = 0;
					for(k = 0;k < 8;k++){
						if(iNowPos[i][k] == iColor){
							iCheckLine++;
						}
					}
					if(iCheckLine < 8){
						break;
					}else{
						for(k = 0;k < 8;k++){
							bCheckWork[i][k] = true;
						}
					}
				}
			}
		}
		//横
		bWork = true;
		for(i = 0;i < 8;i++){
			if(iNowPos[i][7] == -1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iCheckLine = 0;
			for(i = 0;i < 8;i++){
				if(iNowPos[i][7] == iColor){
					bCheckWork[i][7] = true;
					iCheckLine++;
				}
			}
			if(iCheckLine == 8){
				for(k = 6;k > 0;k--){
					iCheckLine = 0;
					for(i = 0;i < 8;i++){
						if(iNowPos[i][k] == iColor){
							iCheckLine++;
						}
					}
					if(iCheckLine < 8){
						break;
					}else{
						for(i = 0;i < 8;i++){
							bCheckWork[i][k] = true;
						}
					}
				}
			}
		}
		//縦
		bWork = true;
		for(k = 0;k < 8;k++){
			if(iNowPos[7][k] == -1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iCheckLine = 0;
			for(k = 0;k < 8;k++){
				if(iNowPos[7][k] == iColor){
					bCheckWork[7][k] = true;
					iCheckLine++;
				}
			}
			if(iCheckLine == 8){
				for(i = 6;i > 0;i--){
					iCheckLine = 0;
					for(k = 0;k < 8;k++){
						if(iNowPos[i][k] == iColor){
							iCheckLine++;
						}
					}
					if(iCheckLine < 8){
						break;
					}else{
						for(k = 0;k < 8;k++){
							bCheckWork[i][k] = true;
						}
					}
				}
			}
		}
		//周りを置けるか判定 置いている場合
		for(i = 0;i < 8;i++){
			// Remaining stones are stable when each of their eight rays reaches the board edge
			// through filled squares only. Example: a stone whose row, column and both diagonals
			// are completely filled.
			for(k = 0;k < 8;k++){
				if(iNowPos[i][k] == iColor&&!bCheckWork[i][k]){
					bWork = true;
					int cp_i = i;
					int cp_k = k;
					for(int iCount = 0;iCount < 8;iCount++){
						cp_i = i;
						cp_k = k;
						while(true){
							switch(iCount){
								case 0:cp_k--;break;
								case 1:cp_k--;cp_i++;break;
								case 2:cp_i++;break;
								case 3:cp_i++;cp_k++;break;
								case 4:cp_k++;break;
								case 5:cp_k++;cp_i--;break;
								case 6:cp_i--;break;
								case 7:cp_i--;cp_k--;break;
							}
							if(cp_k < 0||cp_k > 7||cp_i < 0||cp_i > 7){
								break;
							}
							if(iNowPos[cp_i][cp_k] == -1){
								bWork = false;
								break;
							}
						}
						//空きマスが見つかったら方向のループも抜ける
						if(bWork == false){
							break;
						}
					}
					if(bWork){
						bCheckWork[i][k] = true;
					}
				}
			}
		}

		//操作した画面情報を評価
		for(i = 0;i < 8;i++){
			for(k = 0;k < 8;k++){
				if(bCheckWork[i][k]){
					iReturn++;
				}
			}
		}

		return iReturn;
	}



	//---------------------------------------------------------------------------------------
    //! @brief        Finds the stones of a color whose advantage can no longer be lost
    //!
    //! @param[in]    iNowPos : Checked formation
    //! @param[in]    iColor  : Color to check
    //! @return       bCheck  : true at the positions judged as stable
    //---------------------------------------------------------------------------------------
	private static boolean[][] GetAdvantagePos(int[][] iNowPos, int iColor){
		// Builds the same stable map as GetAdvantage in a newly allocated grid and returns it, so
		// it neither reads nor changes bCheckWork.
		int i, k, m;				// for文のカウンタ
		int cpi = 0, cpk = 0, iLines, iPatt;// 基準X座標,基準Y座標,,ライン番号,,パターン番号
		int p;						// for文のカウンタ(仮)
		boolean bWork;
		int iPerfectLine;
        boolean[][] bCheck = new boolean[8][8];
        for (i=0; i<8; i++) {
            Arrays.fill(bCheck[i], false);
        }
		if (iNowPos[0][0]==iColor) {
			bCheck[0][0]=true;
			for (i=1; i<8 && iNowPos[i][0]==iColor; i++) {
				bCheck[i][0] = true;
			}
			for (k=1; k<8 && iNowPos[0][k]==iColor; k++) {
				bCheck[0][k] = true;
			}
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=0; cpk=1; break;
					case 1	: cpi=0; cpk=2; break;
					case 2	: cpi=0; cpk=3; break;
					case 3	: cpi=0; cpk=4; break;
					case 4	: cpi=0; cpk=5; break;
					case 5	: cpi=0; cpk=6; break;
					case 6	: cpi=0; cpk=7; break;
					case 7	: cpi=1; cpk=7; break;
					case 8	: cpi=2; cpk=7; break;
					case 9	: cpi=3; cpk=7; break;
					case 10	: cpi=4; cpk=7; break;
					case 11	: cpi=5; cpk=7; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				// The do-while reads the start square before the bound test; every start square in
				// the table lies on the board.
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i++;
					k--;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i++;
				k--;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		if(iNowPos[7][0]==iColor){
			bCheck[7][0]=true;
			for (i=6; i>0 && iNowPos[i][0]==iColor; i--) {
				bCheck[i][0] = true;
			}
			for (k=1; k<8 && iNowPos[7][k]==iColor; k++) {
				bCheck[7][k] = true;
			}
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=6; cpk=0; break;
					case 1	: cpi=5; cpk=0; break;
					case 2	: cpi=4; cpk=0; break;
					case 3	: cpi=3; cpk=0; break;
					case 4	: cpi=2; cpk=0; break;
					case 5	: cpi=1; cpk=0; break;
					case 6	: cpi=0; cpk=0; break;
					case 7	: cpi=0; cpk=1; break;
					case 8	: cpi=0; cpk=2; break;
					case 9	: cpi=0; cpk=3; break;
					case 10	: cpi=0; cpk=4; break;
					case 11	: cpi=0; cpk=5; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i++;
					k++;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i++;
				k++;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		if(iNowPos[0][7]==iColor){
			bCheck[0][7]=true;
			for (i=1; i<8 && iNowPos[i][7]==iColor; i++) {
				bCheck[i][7] = true;
			}
			for (k=6; k>0 && iNowPos[0][k]==iColor; k--) {
				bCheck[0][k] = true;
			}
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=1; cpk=7; break;
					case 1	: cpi=2; cpk=7; break;
					case 2	: cpi=3; cpk=7; break;
					case 3	: cpi=4; cpk=7; break;
					case 4	: cpi=5; cpk=7; break;
					case 5	: cpi=6; cpk=7; break;
					case 6	: cpi=7; cpk=7; break;
					case 7	: cpi=7; cpk=6; break;
					case 8	: cpi=7; cpk=5; break;
					case 9	: cpi=7; cpk=4; break;
					case 10	: cpi=7; cpk=3; break;
					case 11	: cpi=7; cpk=2; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i--;
					k--;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i--;
				k--;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		if(iNowPos[7][7]==iColor){
			bCheck[7][7]=true;
			for (i=6; i>0 && iNowPos[i][7]==iColor; i--) {
				bCheck[i][7] = true;
			}
			for (k=6; k>0 && iNowPos[7][k]==iColor; k--) {
				bCheck[7][k] = true;
			}
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=6; cpk=7; break;
					case 1	: cpi=5; cpk=7; break;
					case 2	: cpi=4; cpk=7; break;
					case 3	: cpi=3; cpk=7; break;
					case 4	: cpi=2; cpk=7; break;
					case 5	: cpi=1; cpk=7; break;
					case 6	: cpi=0; cpk=7; break;
					case 7	: cpi=0; cpk=6; break;
					case 8	: cpi=0; cpk=5; break;
					case 9	: cpi=0; cpk=4; break;
					case 10	: cpi=0; cpk=3; break;
					case 11	: cpi=0; cpk=2; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i++;
					k--;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i++;
				k--;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		bWork = true;
		for(i=0;i<8;i++){
			if(iNowPos[i][0]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (i=0;i<8;i++) {
				if(iNowPos[i][0]==iColor){
					bCheck[i][0] = true;
					iPerfectLine +=1;
				}
			}
			if(iPerfectLine==8){
				for(iLines=1; iLines<8;iLines++){
					iPerfectLine = 0;
					for (i=0;i<8;i++) {
						if(iNowPos[i][iLines]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (i=0;i<8;i++) {
						bCheck[i][iLines] = true;
					}
				}
			}
		}

		bWork = true;
		for (k=0;k<8;k++) {
			if(iNowPos[0][k]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (k=0;k<8;k++) {
				if(iNowPos[0][k]==iColor){
					bCheck[0][k] = true;
					iPerfectLine +=1;
				}
			}
			if(iPerfectLine==8){
				for(iLines=1; iLines<8;iLines++){
					iPerfectLine = 0;
					for (k=0;k<8;k++) {
						if(iNowPos[iLines][k]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (k=0;k<8;k++) {
						bCheck[iLines][k] = true;
					}
				}
			}
		}
		bWork = true;
		for(i=0;i<8;i++){
			if(iNowPos[i][7]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (i=0;i<8;i++) {
				if(iNowPos[i][7]==iColor){
					bCheck[i][7] = true;
					iPerfectLine +=1;
				}
			}
			if(iPerfectLine==8){
				for(iLines=6; iLines>0;iLines--){
					iPerfectLine = 0;
					for (i=0;i<8;i++) {
						if(iNowPos[i][iLines]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (i=0;i<8;i++) {
						bCheck[i][iLines] = true;
					}
				}
			}
		}
		bWork = true;
		for (k=0;k<8;k++) {
			if(iNowPos[7][k]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (k=0;k<8;k++) {
				if(iNowPos[7][k]==iColor){
					bCheck[7][k] = true;
					iPerfectLine +=1;
				}
			}
			if(iPerfectLine==8){
				for(iLines=6; iLines>0;iLines--){
					iPerfectLine = 0;
					for (k=0;k<8;k++) {
						if(iNowPos[iLines][k]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (k=0;k<8;k++) {
						bCheck[iLines][k] = true;
					}
				}
			}
		}
		// A stone is also stable when no line through it in any of the 8 directions has an empty square.
		for(k=0; k<8; k++){
			for(i=0; i<8; i++){
				if(iNowPos[i][k]==iColor && !bCheck[i][k]){
					bWork = true;
					for(iPatt=0;iPatt<8;iPatt++){
						p = k; m = i;
						do{
							switch(iPatt){
								case 0	: p--;
								break;
								case 1	: p--; m++;
								break;
								case 2	: m++;
								break;
								case 3	: m++; p++;
								break;
								case 4	: p++;
								break;
								case 5	: p++; m--;
								break;
								case 6	: m--;
								break;
								case 7	: m--; p--;
								break;
								default : break;
							}
							if(p<0||p>7||m<0||m>7) break;
							if(iNowPos[m][p]==-1){
							bWork = false;
							break;
						}
						} while(true);
						if(!bWork) break;
					}
					if(bWork) bCheck[i][k] = true;
				}
			}
		}
		return bCheck;
	}
	//---------------------------------------------------------------------------------------
	//! @brief        Flora's auto turn logic
	//---------------------------------------------------------------------------------------
	public static void TurnOfFlora() {
		// Flora keeps the perfect read's move. Otherwise three scorers rank every legal square:
		// Claire's square and mobility rule, EveBrain and AliceBrain. A square picked by two of
		// them wins; when all three differ, Eve's pick is used if the side to move is not
		// SurfaceScreen.iFirstColor, and Alice's otherwise.
		int i, k;

		int iPar;

		// Calculate predictions of reading.
		PerfectReadParent();

		if (MainActivity.iSetX==-1) {
			int iBestClairei = -1;
			int iBestClairek = -1;
			int iBestScoreClaire = -1;
			int iBestEvei = -1;
			int iBestEvek = -1;
			int iBestScoreEve = -1;
			int iBestAlicei = -1;
			int iBestAlicek = -1;
			int iBestScoreAlice = -1;

			int[][] iScoreClaire = new int[8][8];
			int[][] iScoreEve = new int[8][8];
			int[][] iScoreAlice = new int[8][8];

			int[][] work;

			int iTurnCnt, iEnemyColor, iWork;
			boolean bKClaire, bKEve, bKAlice;
			iEnemyColor = SurfaceScreen.iTurnColor^1;
			boolean[][] bEnemyCan = new boolean[8][8];
			boolean[][] bMyCan = new boolean[8][8];
			// iTurnCnt is reused: first as the legal-square count, then for each move as the
			// opponent's reply count.
			iTurnCnt = 0;
			for(i=0;i<8;i++){
				for(k=0;k<8;k++){
					if(SurfaceScreen.bCanSetPos[i][k]) iTurnCnt++;
				}
			}
			iPar=10000/(iTurnCnt+1);
			for(i=0;i<8; i++){
				for(k=0; k<8; k++){
					iScoreClaire[i][k] = 0;
					iScoreEve[i][k] = 0;
					iScoreAlice[i][k] = 0;
					if (SurfaceScreen.bCanSetPos[i][k]) {
						SurfaceScreen.iProgress+=iPar;
						work = GetNextPos( SurfaceScreen.iPosition,
										   SurfaceScreen.iTurnColor, i, k );
						bEnemyCan = CheckCanSet(work,iEnemyColor);		// 石を置いた後に相手が置ける位置を取得します。
						bMyCan = CheckCanSet(work, SurfaceScreen.iTurnColor);	// 石を置いた後に自分が置ける位置を取得します。
						iTurnCnt = 0;
						iWork = 0;
						for(int m=0; m<8; m++){
							for(int p=0; p<8; p++){
								if(bEnemyCan[m][p]) iTurnCnt++;
								if(bMyCan[m][p]) iWork++;
							}
						}
						if(i==0 || i==7){
							if(k==1 || k==6) iScoreClaire[i][k]-= 100;
							else iScoreClaire[i][k]+= 100;
						}
						if(k==0 || k==7){
							if(i==1 || i==6) iScoreClaire[i][k]-= 100;
							else iScoreClaire[i][k]+= 100;
						}
						if((i==1 || i==6) && ((k==1 || k==6))) iScoreClaire[i][k]-= 100;
						if(bEnemyCan[0][0]) iScoreClaire[i][k]-= 100;
						if(bEnemyCan[7][0]) iScoreClaire[i][k]-= 100;
						if(bEnemyCan[0][7]) iScoreClaire[i][k]-= 100;
						if(bEnemyCan[7][7]) iScoreClaire[i][k]-= 100;
						iScoreClaire[i][k]-= iTurnCnt*50;
						iScoreClaire[i][k]+= iWork*50;
						// Both brains rewrite MainActivity.iSetX/iSetY while reading; the answer
						// is stored only at the end.
						iScoreEve[i][k]+= EveBrain(work, 0, 2);
						iScoreAlice[i][k]+= AliceBrain(work, 0, 2);
					}
				}
			}
			bKClaire = false;
			bKEve = false;
			bKAlice = false;
			for( i=0; i<8; i++ ){
				for( k=0; k<8; k++ ){
					if (SurfaceScreen.bCanSetPos[i][k]) {
						if (iScoreClaire[i][k]>iBestScoreClaire || !bKClaire) {
							iBestScoreClaire = iScoreClaire[i][k];
							iBestClairei = i;
							iBestClairek = k;
							bKClaire = true;
						}
						if (iScoreEve[i][k]>iBestScoreEve || !bKEve) {
							iBestScoreEve = iScoreEve[i][k];
							iBestEvei = i;
							iBestEvek = k;
							bKEve = true;
						}
						if (iScoreAlice[i][k]>iBestScoreAlice || !bKAlice) {
							iBestScoreAlice = iScoreAlice[i][k];
							iBestAlicei = i;
							iBestAlicek = k;
							bKAlice = true;
						}
					}
				}
			}
			int iBesti;
			int iBestk;
			// The pairwise checks run in this order, so when all three agree the Claire-Eve test
			// takes it, and the square is the same.
			if(iBestClairei == iBestEvei && iBestClairek == iBestEvek){
				iBesti=iBestClairei;
				iBestk=iBestClairek;
			}
			else if(iBestClairei == iBestAlicei && iBestClairek == iBestAlicek){
				iBesti=iBestAlicei;
				iBestk=iBestAlicek;
			}
			else if(iBestEvei == iBestAlicei && iBestEvek == iBestAlicek){
				iBesti=iBestAlicei;
				iBestk=iBestAlicek;
			}
			else {
				// No two agree: the side to move decides between Eve and Alice.
				if(SurfaceScreen.iTurnColor != SurfaceScreen.iFirstColor){
					iBesti=iBestEvei;
					iBestk=iBestEvek;
				}
				else {
					iBesti=iBestAlicei;
					iBestk=iBestAlicek;
				}
			}

			// Save the decision of turn.
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}
	}

	//---------------------------------------------------------------------------------------
	//! @brief        Stella's auto turn logic
	//---------------------------------------------------------------------------------------
	public static void TurnOfStella() {
		// Stella keeps the perfect read's move. Otherwise each legal square gets EveBrain's score
		// divided by 15*(74-c) plus AliceBrain's divided by 10*(74-c), with c from
		// GetStoneCount(-1), and the squares chosen by GetMinOpen and GetMinAttack each get a
		// bonus of (94-c)/3.
		int i, k;
		int iCanVAL;

		int iPar;

		// Calculate predictions of reading about current position.
		PerfectReadParent();

		if (MainActivity.iSetX == -1){
			int iBestScore = -1;
			int iBesti = -1;
			int iBestk = -1;
			int[][] iScoreEve = new int[8][8];
			int[][] iScoreAlice = new int[8][8];
			int[][] iScore = new int[8][8];

			int[][] work;

			int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
			boolean bK;
			iCanVAL = 0;

			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (SurfaceScreen.bCanSetPos[i][k]) iCanVAL++;
				}
			}
			iPar = 10000 / (iCanVAL + 1);

			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					iScoreEve[i][k] = 0;
					iScoreAlice[i][k] = 0;
					iScore[i][k] = 0;
					if (SurfaceScreen.bCanSetPos[i][k]) {
						SurfaceScreen.iProgress += iPar;
						work = GetNextPos(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, i, k);
						iScoreEve[i][k] += EveBrain(work, 0, 2);
						iScoreAlice[i][k] += AliceBrain(work, 0, 2);
						// Example: c 34 gives divisors 600 and 400, so an Eve score of 1200000
						// adds 2000; integer division truncates toward zero.
						iScore[i][k] += iScoreEve[i][k] / ((74 - iTurnCnt) * 15);
						iScore[i][k] += iScoreAlice[i][k] / ((74 - iTurnCnt) * 10);
					}
				}
			}
			// GetMinOpen and GetMinAttack store their pick in MainActivity.iSetX/iSetY, which are
			// used as indexes right away, so at least one legal square is needed; TurnOfCPU calls
			// this only with two or more. Example: c 34 gives 20 each, and a square picked by both
			// gets 40.
			GetMinOpen(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
			iScore[MainActivity.iSetX][MainActivity.iSetY]+=(94-iTurnCnt)/3;
			GetMinAttack(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
			iScore[MainActivity.iSetX][MainActivity.iSetY]+=(94-iTurnCnt)/3;

			bK = false;
			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (SurfaceScreen.bCanSetPos[i][k]) {
						if (iScore[i][k] > iBestScore || !bK) {
							iBestScore = iScore[i][k];
							iBesti = i;
							iBestk = k;
							bK = true;
						}
					}
				}
			}

			// Save decision of turn.
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}
	}



	public static void TurnOfRachel() {
		PerfectReadParent();
		// 0 KAREN 1 EVE 2 ALICE
		// 責任者ID 0 KAREN 1 EVE 2 ALICE
		if (MainActivity.iSetX == -1) {
			// Rachel keeps the perfect read's move. Otherwise, in the opening, she picks the move
			// that gains the fewest stones and leaves the fewest open squares and opponent
			// replies; later she asks KarenBrain, EveBrain and AliceBrain and plays a square two
			// of them agree on, or Alice's pick.
			int iMyCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition,
					SurfaceScreen.iTurnColor);

			int iBestKareni = -1;
			int iBestKarenk = -1;
			int iBestScoreKaren = -1;
			int iBestEvei = -1;
			int iBestEvek = -1;
			int iBestScoreEve = -1;
			int iBestAlicei = -1;
			int iBestAlicek = -1;
			int iBestScoreAlice = -1;

			int i;
			int k;

			int iBesti = -1;
			int iBestk = -1;
			int[][] iScoreKaren = new int[8][8];
			int[][] iScoreEve = new int[8][8];
			int[][] iScoreAlice = new int[8][8];
			int iBestScore = 0;
			boolean bFound = false;
			int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
			int m;
			int p;

			// The opening test: any stone on an edge or on an X square ends it.
			boolean bJoban = true;

			for (k = 0; k < 8; k++) {
				if (SurfaceScreen.iPosition[0][k] != -1) {
					bJoban = false;
					break;
				}
				if (SurfaceScreen.iPosition[7][k] != -1) {
					bJoban = false;
					break;
				}
			}
			for (i = 0; i < 8; i++) {
				if (SurfaceScreen.iPosition[i][0] != -1) {
					bJoban = false;
					break;
				}
				if (SurfaceScreen.iPosition[i][7] != -1) {
					bJoban = false;
					break;
				}
			}

			if (SurfaceScreen.iPosition[1][1] != -1
					|| SurfaceScreen.iPosition[6][1] != -1
					|| SurfaceScreen.iPosition[1][6] != -1
					|| SurfaceScreen.iPosition[6][6] != -1) {
				bJoban = false;
			}

			int iCanVAL = 0;
			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (SurfaceScreen.bCanSetPos[i][k]) {
						iCanVAL++;
					}
				}
			}

			int iPar = 10000 / (iCanVAL + 1); // 線形で計算
			int[][] iNextPos;
			if (bJoban) {
				for (i = 0; i < 8; i++) {
					for (k = 0; k < 8; k++) {
						int iScore = 0;
						if (SurfaceScreen.bCanSetPos[i][k]) {
							SurfaceScreen.iProgress += iPar;
							iNextPos = GetNextPos(SurfaceScreen.iPosition,
									SurfaceScreen.iTurnColor, i, k);
							boolean[][] bEnemyCan = CheckCanSet(iNextPos,
									iEnemyColor);

							// The gain includes the placed stone, so a move that flips 2 costs
							// 3*1024 = 3072.
							iScore -= (MainActivity.GetStoneCount(iNextPos,
									SurfaceScreen.iTurnColor) - iMyCnt) * 1024;
							iScore -= GetOpenCountCX(iNextPos,
									SurfaceScreen.iTurnColor) * 80;
							for (m = 0; m < 8; m++) {
								for (p = 0; p < 8; p++) {
									if (bEnemyCan[m][p]) {
										iScore -= 400;
									}
								}
							}
							// bFound lets the first legal square replace the 0 start even with a
							// negative score.
							if (iBestScore < iScore || !bFound) {
								iBesti = i;
								iBestk = k;
								iBestScore = iScore;
								bFound = true;
							}

						}
					}
				}
				MainActivity.iSetX = iBesti;
				MainActivity.iSetY = iBestk;
				return;

			} else {
				for (i = 0; i < 8; i++) {
					for (k = 0; k < 8; k++) {
						iScoreKaren[i][k] = 0;
						iScoreEve[i][k] = 0;
						iScoreAlice[i][k] = 0;
						if (SurfaceScreen.bCanSetPos[i][k]) {
							SurfaceScreen.iProgress += iPar;
							iNextPos = GetNextPos(SurfaceScreen.iPosition,
									SurfaceScreen.iTurnColor, i, k);
							// 0 KAREN 1 EVE 2 ALICE
							// 責任者ID 0 KAREN 1 EVE 2 ALICE
							iScoreKaren[i][k] += KarenBrain(iNextPos, 0, 2);
							iScoreEve[i][k] += EveBrain(iNextPos, 0, 2);
							iScoreAlice[i][k] += AliceBrain(iNextPos, 0, 2);

						}
					}
				}
				boolean bKKaren = false;
				boolean bKEve = false;
				boolean bKAlice = false;
				for (i = 0; i < 8; i++) {
					for (k = 0; k < 8; k++) {
						if (SurfaceScreen.bCanSetPos[i][k]) {
							if (iScoreKaren[i][k] > iBestScoreKaren
									|| !bKKaren) {
								iBestScoreKaren = iScoreKaren[i][k];
								iBestKareni = i;
								iBestKarenk = k;
								bKKaren = true;
							}
							if (iScoreEve[i][k] > iBestScoreEve || !bKEve) {
								iBestScoreEve = iScoreEve[i][k];
								iBestEvei = i;
								iBestEvek = k;
								bKEve = true;
							}
							if (iScoreAlice[i][k] > iBestScoreAlice
									|| !bKAlice) {
								iBestScoreAlice = iScoreAlice[i][k];
								iBestAlicei = i;
								iBestAlicek = k;
								bKAlice = true;
							}

						}
					}
				}

				// Karen and Eve agreeing wins first, then Karen and Alice, then Eve and Alice;
				// with no agreement Alice's square is played.
				if (iBestKareni == iBestEvei && iBestKarenk == iBestEvek) {
					iBesti = iBestEvei;
					iBestk = iBestEvek;
				} else if (iBestKareni == iBestAlicei
						&& iBestKarenk == iBestAlicek) {
					iBesti = iBestAlicei;
					iBestk = iBestAlicek;
				} else if (iBestEvei == iBestAlicei && iBestEvek == iBestAlicek) {
					iBesti = iBestEvei;
					iBestk = iBestEvek;
				} else {
					iBesti = iBestAlicei;
					iBestk = iBestAlicek;
				}
				MainActivity.iSetX = iBesti;
				MainActivity.iSetY = iBestk;
				return;
			}
		}
	}

	private static int BetterJoban(int[][] iNowPos, int iColor, int iNowDeep,
			int iMaxDeep, int iTargetColor) {
		// Minimax over iMaxDeep plies for the opening, scored from iTargetColor's side at the
		// leaves. A side with no move passes, and the pass uses one ply. Leaves weigh both sides'
		// open counts from GetOpenCountAX, stone counts with extra weight for the target's X and
		// edge stones, and the opponent's share of legal moves.
		int iTargetCount = 0;
		int iEnemyCount = 0;
		int iRet = 0;
		int iRevColor = iColor ^ 1;
		int iCanCnt = 0;
		int iCanTargetCnt = 0;
		int iCanEneCnt = 0;
		boolean bFound = false;
		int iSpecialCnt = 0;
		boolean[][] bCan = CheckCanSet(iNowPos, iColor);
		boolean[][] bCanTarget = CheckCanSet(iNowPos, iTargetColor);
		boolean[][] bCanEne = CheckCanSet(iNowPos, iTargetColor ^ 1);

		int i;
		for (i = 0; i < 8; i++) {
			for (int k = 0; k < 8; k++) {
				if (bCan[i][k]) {
					iCanCnt++;
				}
				if (bCanTarget[i][k]) {
					iCanTargetCnt++;
				}
				if (bCanEne[i][k]) {
					iCanEneCnt++;
				}

			}
		}
		int iAllCan = iCanTargetCnt + iCanEneCnt;
		if (iNowDeep >= iMaxDeep) {
			for (i = 0; i < 8; i++) {
				for (int k = 0; k < 8; k++) {
					if (iNowPos[i][k] != -1) {
						if (iNowPos[i][k] == iTargetColor) {
							iTargetCount++;

							if (i == 1 && k == 1 || i == 6 && k == 1
									|| i == 1 && k == 6 || i == 6 && k == 6) {
								// An X square adds 10, and any edge square, corners included, adds
								// 1 to the target count used below.
								iSpecialCnt += 10;
							}
							if (i == 0 || i == 7 || k == 0 || k == 7) {
								iSpecialCnt += 1;
							}
						} else {
							iEnemyCount++;
						}
					}
				}
			}

			int iTargetOpen = GetOpenCountAX(iNowPos, iTargetColor);
			int iEnemyOpen = GetOpenCountAX(iNowPos, iTargetColor ^ 1);
			// A target with no stones is penalised here, again below, and through the open-count
			// branch, because GetOpenCountAX then returns -99999999.
			if (iTargetCount == 0) {
				iRet -= 99999999;
			}
			int iAllOpen = iTargetOpen + iEnemyOpen;
			int iAllCount = iEnemyCount + iTargetCount;
			// The bonus is added after iAllCount is taken, so the share can exceed 1: 10 stones
			// with one X square and 3 edge stones become 23, and against 20 stones in all that
			// costs 23/20*504 = 579.
			iTargetCount += iSpecialCnt;
			// 末端目標を揃える
			iRet += (int) ((float) iEnemyOpen / iAllOpen * 302);
			iRet -= (int) ((float) iTargetOpen / iAllOpen * 266);
			iRet += (int) ((float) iEnemyCount / iAllCount * 80);
			iRet -= (int) ((float) iTargetCount / iAllCount * 504);

			iRet -= (int) ((float) iCanEneCnt / iAllCan * 185);
			// -99999999 marks a colour with no stones; it becomes a fixed penalty for the target
			// and a fixed bonus when the opponent has none.
			if (iTargetOpen > -99999999) {
				iRet -= iTargetOpen * 100;
			} else {
				iRet -= 99999999;
			}

			if (iEnemyOpen > -99999999) {
				iRet += iEnemyOpen * 50;
			} else {
				iRet += 99999999;
			}
			iRet += iEnemyCount * 10;
			iRet -= iTargetCount * 150;
			iRet -= iCanEneCnt * 80;
			if (iTargetCount == 0) {
				iRet -= 99999999;
			}
		} else if (iCanCnt == 0) {
			// Pass: the other colour moves on the same board and one ply is used up.
			iRet = BetterJoban(iNowPos, iRevColor, iNowDeep + 1, iMaxDeep,
					iTargetColor);
		} else {
			for (i = 0; i < 8; i++) {
				for (int k = 0; k < 8; k++) {
					if (bCan[i][k]) {
						int[][] iNextPos = GetNextPos(iNowPos, iColor, i, k);
						int iScore = BetterJoban(iNextPos, iRevColor,
								iNowDeep + 1, iMaxDeep, iTargetColor);
						// The enemy's ply keeps the smallest score, the target's ply the largest.
						if ((iColor == iTargetColor ? iScore > iRet : iScore < iRet) || !bFound) {
							iRet = iScore;
							bFound = true;
						}
					}
				}
			}
		}
		return (iRet);
	}

	private static void TurnOfArtemis() {
		// Artemis keeps the perfect read's move. Otherwise, in the opening, she scores each move
		// with BetterJoban over two plies from her side; later she uses ArtemisBrain two levels
		// deep and scans in a random direction for ties.
		PerfectReadParent();
		int i;
		int k;
		// 相手がX打ちしていて角が空いている隅
		boolean[] bCornerHold = { false, false, false, false };
		if (MainActivity.iSetX == -1) {
			int iBesti = -1;
			int iBestk = -1;
			int[][] iScore = new int[8][8];
			int iBestScore = -1;
			int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
			boolean bJoban = true;
			for (k = 0; k < 8; k++) {
				if (SurfaceScreen.iPosition[0][k] != -1) {
					bJoban = false;
					break;
				}
				if (SurfaceScreen.iPosition[7][k] != -1) {
					bJoban = false;
					break;
				}
			}
			for (i = 0; i < 8; i++) {
				if (SurfaceScreen.iPosition[i][0] != -1) {
					bJoban = false;
					break;
				}
				if (SurfaceScreen.iPosition[i][7] != -1) {
					bJoban = false;
					break;
				}
			}

			if (SurfaceScreen.iPosition[1][1] != -1
					|| SurfaceScreen.iPosition[6][1] != -1
					|| SurfaceScreen.iPosition[1][6] != -1
					|| SurfaceScreen.iPosition[6][6] != -1) {
				bJoban = false;
			}

			boolean bFound = false;
			int iCanVAL = 0;
			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (SurfaceScreen.bCanSetPos[i][k]) {
						iCanVAL++;
					}
				}
			}

			int iPar = 10000 / (iCanVAL + 1); // 線形で計算
			int[][] iNextPos;
			if (bJoban) {
				for (i = 0; i < 8; i++) {
					for (k = 0; k < 8; k++) {
						if (SurfaceScreen.bCanSetPos[i][k]) {
							SurfaceScreen.iProgress += iPar;
							iNextPos = GetNextPos(SurfaceScreen.iPosition,
									SurfaceScreen.iTurnColor, i, k);
							// After our move the opponent moves first. The target is the side to
							// move now, so the leaves are scored from our side.
							int iScoreJoban = BetterJoban(iNextPos, iEnemyColor,
									0, 2, SurfaceScreen.iTurnColor);

							if (iBestScore < iScoreJoban || !bFound) {
								iBesti = i;
								iBestk = k;
								iBestScore = iScoreJoban;
								bFound = true;
							}

						}
					}
				}
				MainActivity.iSetX = iBesti;
				MainActivity.iSetY = iBestk;
				return;

			} else {
				for (i = 0; i < 8; i++) {
					for (k = 0; k < 8; k++) {
						iScore[i][k] = 0;
					}
				}
				// 角紹介の案件----------------------
				// 0
				if (SurfaceScreen.iPosition[1][1] == iEnemyColor
						&& SurfaceScreen.iPosition[0][0] == -1) {
					bCornerHold[0] = true;
				}
				// 1
				if (SurfaceScreen.iPosition[6][1] == iEnemyColor
						&& SurfaceScreen.iPosition[7][0] == -1) {
					bCornerHold[1] = true;
				}
				// 2
				if (SurfaceScreen.iPosition[1][6] == iEnemyColor
						&& SurfaceScreen.iPosition[0][7] == -1) {
					bCornerHold[2] = true;
				}
				// 3
				if (SurfaceScreen.iPosition[6][6] == iEnemyColor
						&& SurfaceScreen.iPosition[7][7] == -1) {
					bCornerHold[3] = true;
				}
				// -角紹介の案件 ここまで----------------

				for (i = 0; i < 8; i++) {
					for (k = 0; k < 8; k++) {
						if (SurfaceScreen.bCanSetPos[i][k]) {
							SurfaceScreen.iProgress += iPar;
							iNextPos = GetNextPos(SurfaceScreen.iPosition,
									SurfaceScreen.iTurnColor, i, k);
							// ArtemisBrain rewrites MainActivity.iSetX/iSetY; the pick below
							// stores the final square.
							iScore[i][k] += ArtemisBrain(iNextPos, 0, 2);
						}
					}
				}
				// 走査順を乱数で反転し、同点の手の選び方を変える
				int iRndX = MainActivity.rnd.nextInt(2);
				int iRndY = MainActivity.rnd.nextInt(2);
				bFound = false;
				int m;
				int p;

				for (int x = 0; x < 8; x++) {
					for (int y = 0; y < 8; y++) {
						if (iRndX != 0) {
							m = x;
						} else {
							m = 7 - x;
						}
						if (iRndY != 0) {
							p = y;
						} else {
							p = 7 - y;
						}
						if (SurfaceScreen.bCanSetPos[m][p]) {
							if (iScore[m][p] > iBestScore || !bFound) {
								iBestScore = iScore[m][p];
								iBesti = m;
								iBestk = p;
								bFound = true;
							}
						}
					}
				}

				MainActivity.iSetX = iBesti;
				MainActivity.iSetY = iBestk;
				return;
			}
		}
	}

	private static int ArtemisBrain(int[][] iPos, int iNowDeep, int iMaxDeep) {
		// iNowDeepは0を始端にする。
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		// Returned unchanged when the opponent has no reply.
		int iBestScore = 1999999999; // 最大値
		int iScore = 0;
		boolean[][] bEnemyCan = CheckCanSet(iPos, iEnemyColor);
		boolean bFound = false;

		for (int i = 0; i < 8; i++) {
			for (int k = 0; k < 8; k++) {
				if (bEnemyCan[i][k]) {
					int[][] iNextPos = GetNextPos(iPos, iEnemyColor, i, k);
					int iArtemis = ArtemisMain(iNextPos);
					// 値を積む場合
					if (iMaxDeep <= iNowDeep + 1) {
						iScore = iArtemis;
					} else {
						// With no answer for us the search passes: it reads the same board one
						// level deeper with the opponent to move again.
						if (MainActivity.iSetX != -1) {

							// iNextPosは相手が打った後の盤面
							// その盤面からArtemisMainが導いた私の最善の手を打つ
							int[][] i3rdPos = GetNextPos(iNextPos,
									SurfaceScreen.iTurnColor,
									MainActivity.iSetX, MainActivity.iSetY);
							iScore = ArtemisBrain(i3rdPos, iNowDeep + 1,
									iMaxDeep);
						} else {
							iScore = ArtemisBrain(iNextPos, iNowDeep + 1,
									iMaxDeep);
						}

					}
					// Keeps the lowest score, assuming the opponent picks the reply that is worst
					// for us.
					if (iScore < iBestScore || !bFound) {// 相手の最小値求める
						iBestScore = iScore;
						bFound = true;
					}
				}
			}
		}
		return (iBestScore);
	}

	private static int ArtemisMain(int[][] iPos) {
		// Scores every legal move for SurfaceScreen.iTurnColor, stores the best in
		// MainActivity.iSetX/iSetY and returns its score. Terms: -1558 per opponent stable stone,
		// +936 per own, -428 per unit of own weighted open count, +368 per unit of the opponent's,
		// -160 per opponent reply and -145 per unstable own stone, plus a term from GetSpaceCount
		// scaled by c.
		int iCanCnt = 0;
		int iBesti = -1;
		int iBestk = -1;
		int iBestScore = -1999999999; // 最小値
		boolean bFound = false;
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		int iTurnCnt = MainActivity.GetStoneCount(iPos, -1);

		bIcanSetArt = CheckCanSet(iPos, SurfaceScreen.iTurnColor);
		for (int i = 0; i < 8; i++) {
			for (int k = 0; k < 8; k++) {
				iScoreArt[i][k] = 0;
				if (bIcanSetArt[i][k]) {
					iCanCnt++;
					iNextPosArt = GetNextPos(iPos, SurfaceScreen.iTurnColor, i,k);
					bNextCanArt = CheckCanSet(iNextPosArt, iEnemyColor);
					int iNextCan = 0;
					int iMyStone = 0;
					for (int m = 0; m < 8; m++) {
						for (int p = 0; p < 8; p++) {
							if (bNextCanArt[m][p]) {
								iNextCan++;
							}
							if (iNextPosArt[m][p] == SurfaceScreen.iTurnColor) {
								iMyStone++;
							}
						}
					}
					int iMyFix = GetAdvantage(iNextPosArt, SurfaceScreen.iTurnColor);
					int iEneFix = GetAdvantage(iNextPosArt, iEnemyColor);
					int iEneOpen = GetOpenCountAX(iNextPosArt, iEnemyColor);
					int iOpen = GetOpenCountAX(iNextPosArt,SurfaceScreen.iTurnColor);

					// 自前の固定石が多いほどいい

					iScoreArt[i][k] -= iEneFix * 1558;
					iScoreArt[i][k] += iMyFix * 936;
					iScoreArt[i][k] -= iOpen * 428;
					iScoreArt[i][k] += iEneOpen * 368;
					iScoreArt[i][k] -= iNextCan * 160;
					iScoreArt[i][k] -= (iMyStone - iMyFix) * 145;

					// GetSpaceCount runs on iPos, before the move, so the played square is part of
					// the empty region it measures.
					int iSpaceCnt = GetSpaceCount(iPos, i, k);

					// Example with c = 40: a two-square pocket costs 1000 and a single-square
					// pocket earns 800.
					if (iSpaceCnt == 2) {
						iScoreArt[i][k] -= iTurnCnt * 25;
					}

					if (iSpaceCnt == 1) {
						iScoreArt[i][k] += iTurnCnt * 20;
					}

					// この手の位置を含む空の連結部分が2マスならマイナス、1マスならプラス
					// 加減は盤上の石数に比例する

					if (iScoreArt[i][k] > iBestScore || !bFound) {
						iBestScore = iScoreArt[i][k];
						iBesti = i;
						iBestk = k;
						bFound = true;
					}
				}
			}
		}
		// No legal move: -1,-1 and -1999999999-99999999 = -2099999998, which still fits in an int.
		if (iCanCnt == 0) {
			iBesti = -1;
			iBestk = -1;
			iBestScore -= 99999999;

		}
		MainActivity.iSetX = iBesti;
		MainActivity.iSetY = iBestk;
		return (iBestScore);
	}

	private static int GetSpaceCount(int[][] iPos, int iArgX, int iArgY) {

		// Flood-fills the empty squares 8-connected to (iArgX, iArgY) and returns how many there
		// are, the start square included. Each sweep expands the marked squares not yet processed,
		// and sweeps repeat until none is left. Example: a start square whose 8 neighbours are all
		// filled gives 1.
		int iRet = 0;
		boolean[][] bMarkPos = new boolean[8][8];
		int[][] iCheckCnt = new int[8][8];
		int i;
		for (i = 0; i < 8; i++) {
			for (int k = 0; k < 8; k++) {
				bMarkPos[i][k] = false;
				iCheckCnt[i][k] = 0;
			}
		}
		bMarkPos[iArgX][iArgY] = true;
		int m;
		int p;
		while (true) {
			for (m = 0; m < 8; m++) {
				for (p = 0; p < 8; p++) {
					if (bMarkPos[m][p] && iCheckCnt[m][p] == 0) {
						i = m;
						int k = p;
						int iGet = GetSpaceCountChild(iPos, i, k);
						iCheckCnt[i][k]++;
						// GetSpaceCountChild sets a bit only for empty neighbours on the board, so
						// these indexes stay in range.
						if ((iGet & 0x80) != 0) {
							bMarkPos[i][k - 1] = true;
						}
						if ((iGet & 0x40) != 0) {
							bMarkPos[i + 1][k - 1] = true;
						}
						if ((iGet & 0x20) != 0) {
							bMarkPos[i + 1][k] = true;
						}
						if ((iGet & 0x10) != 0) {
							bMarkPos[i + 1][k + 1] = true;
						}
						if ((iGet & 8) != 0) {
							bMarkPos[i][k + 1] = true;
						}
						if ((iGet & 4) != 0) {
							bMarkPos[i - 1][k + 1] = true;
						}
						if ((iGet & 2) != 0) {
							bMarkPos[i - 1][k] = true;
						}
						if ((iGet & 1) != 0) {
							bMarkPos[i - 1][k - 1] = true;
						}
					}
				}
			}
			boolean bOut = true;
			for (m = 0; m < 8; m++) {
				for (p = 0; p < 8; p++) {
					if (bMarkPos[m][p]) {
						if (iCheckCnt[m][p] == 0) {
							bOut = false;

						}
					}
				}
			}
			if (bOut) {
				break;
			}
		}
		for (i = 0; i < 8; i++) {
			for (int k = 0; k < 8; k++) {
				if (bMarkPos[i][k]) {
					iRet++;

				}
			}
		}
		return (iRet);
	}

	//周囲８方向の空きマスをビットで返す
	private static int GetSpaceCountChild(int [][] iPos,int iX,int iY)
	{
		// Bits: 0x80 (x, y-1), 0x40 (x+1, y-1), 0x20 (x+1, y), 0x10 (x+1, y+1), 0x08 (x, y+1),
		// 0x04 (x-1, y+1), 0x02 (x-1, y), 0x01 (x-1, y-1). Bounds are tested before each read.
		int iRet=0;
		if(iY>0 && iPos[iX][iY-1]== -1) { iRet += 0x80; }		//上
		if(iX<7 && iY>0 && iPos[iX+1][iY-1]== -1) { iRet += 0x40; }
		if(iX<7 && iPos[iX+1][iY]== -1) { iRet += 0x20; }
		if(iX<7 && iY<7 && iPos[iX+1][iY+1]== -1) { iRet += 0x10; }
		if(iY<7 && iPos[iX][iY+1]== -1) { iRet += 0x08; }
		if(iX>0 && iY<7 && iPos[iX-1][iY+1]== -1) { iRet += 0x04; }
		if(iX>0 && iPos[iX-1][iY]== -1		) { iRet += 0x02; }
		if(iX>0 && iY>0 && iPos[iX-1][iY-1]== -1) { iRet += 0x01; }
		return iRet;
	}

	private static void TurnOfJeanne(int iDeep)
	{
		// Jeanne runs a perfect read and picks a read depth from its result. She then scores every
		// legal square with JeanneBrain, blocks X and C squares in the opening, and from a count
		// of 20 keeps only squares from which PerfectReadParentJX finds a line to more than 32
		// stable stones.
		int iX,iY;
		int iTurnCnt=0;
		iTurnCnt=MainActivity.GetStoneCount(SurfaceScreen.iPosition,-1);	//全体の手数

		int iCanCnt=0;

		boolean [][] bCan;
		int iWhereNextX=-1;		//次の手
		int iWhereNextY=-1;

		int [][] iNextAll;		//次の局面
		int [][] iScore;			//次の局面用の評価値

		int iBestScore=-1;
		int iRndX;

		int iEnemyColor=SurfaceScreen.iTurnColor^1;	//ターンを逆変換

		int iMyCnt=0;
		int iEneCnt=0;

		int iRndY=0;

		iMyCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
		iEneCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition,iEnemyColor);

		bCan = new boolean [8][8];
		iNextAll = new int [8][8];
		iScore = new int [8][8];

		boolean bK;
		int iMyFix;			//自分の確定石
		int iPar;
		int iZanProg;

		for(iX=0;iX<8;iX++)
		{
			Arrays.fill(iScore[iX],0);
		}

		PerfectReadParent();		//自分の必勝読み

		iMyFix = GetAdvantage(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
		// A won read or more than 32 own stable stones plays the read's square. If the read was
		// capped, JeanneBrain runs with depth 1 instead.
		if(bDefWin==true || iMyFix>32)
		{
			if(MainActivity.iSetX!=-1)
			{
				return;
			}
			iDeep=1;
		}
		else if(MainActivity.iSetX!=-1)
		{
			// A read that finished within its node cap without a win switches JeanneBrain to 30
			// levels; a capped read keeps the depth passed in.
			iDeep=30;
		}

		//まずＣＡＮ取る
		for(iX=0;iX<8;iX++)
		{
			for(iY=0;iY<8;iY++)
			{
				if(SurfaceScreen.bCanSetPos[iX][iY]) { iCanCnt++; }
			}
		}

		iZanProg = 10000 - SurfaceScreen.iProgress;
		if( iZanProg < 1) { iZanProg=1; }
		// The remaining progress is split into n+2 shares. n are added in the loop and one after
		// it, so the total stays below 10000.
		iPar = iZanProg/(iCanCnt+2);

		//スコアつける
		for(iX=0; iX<8; iX++)
		{
			for(iY=0; iY<8; iY++) {  //自分の合法手から局面をつくる

				if(SurfaceScreen.bCanSetPos[iX][iY] == true ) {
					SurfaceScreen.iProgress += iPar;
					iNextAll = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,iX,iY);  //次の局面のつくり
					iScore[iX][iY] += JeanneBrain(iNextAll,0,iDeep);
				}
			}
		}

		boolean bJoban=true;		//序盤判定用

		for(iX=0;iX<8;iX++)			//辺が空いているか？
		{
			if(SurfaceScreen.iPosition[iX][0] != -1) 	{ bJoban=false; break; }
			else if(SurfaceScreen.iPosition[iX][7] != -1) 	{ bJoban=false; break; }
			else if(SurfaceScreen.iPosition[0][iX] != -1) 	{ bJoban=false; break; }
			else if(SurfaceScreen.iPosition[7][iX] != -1) 	{ bJoban=false; break; }
		}

		//Ｘ打ちの位置が埋まっていれば序盤ではない
		if(SurfaceScreen.iPosition[1][1] != -1 || SurfaceScreen.iPosition[1][6] != -1 ||
				SurfaceScreen.iPosition[6][1] != -1 || SurfaceScreen.iPosition[6][6] != -1)
		{
			bJoban = false;
		}

		if(bJoban==true)
		{
			//Ｘ打ちを防ぐ
			iScore[1][1] = Integer.MIN_VALUE+1;
			// MIN_VALUE+1 keeps X and C squares above squares that the perfect-read filter below
			// sets to MIN_VALUE, so a blocked square that passes the filter still ranks above
			// every square that fails it.
			iScore[1][6] = Integer.MIN_VALUE+1;
			iScore[6][1] = Integer.MIN_VALUE+1;
			iScore[6][6] = Integer.MIN_VALUE+1;

			//Ｃ打ちを防ぐ
			iScore[0][1] = Integer.MIN_VALUE+1;
			iScore[1][0] = Integer.MIN_VALUE+1;
			iScore[7][1] = Integer.MIN_VALUE+1;
			iScore[6][0] = Integer.MIN_VALUE+1;
			iScore[0][6] = Integer.MIN_VALUE+1;
			iScore[1][7] = Integer.MIN_VALUE+1;
			iScore[7][6] = Integer.MIN_VALUE+1;
			iScore[6][7] = Integer.MIN_VALUE+1;
		}

		SurfaceScreen.iProgress += iPar;

		//iTurnCntが20以上なら完全読みで候補を絞る
		if(iTurnCnt >= 20)
		{
			boolean [][] bKS;
			// Squares with no line to more than 32 stable stones get MIN_VALUE. If no square
			// passes, all legal squares tie and the first one in the scan order wins; if the read
			// hits its node cap, every square passes.
			bKS=PerfectReadParentJX();

			for(iX=0;iX<8;iX++)
			{
				for(iY=0;iY<8;iY++)
				{
					if(bKS[iX][iY]==false)
					{
						iScore[iX][iY] = Integer.MIN_VALUE;
					}
				}
			}
		}
		// The scan direction comes from the parity of the two stone counts, not from the random
		// generator, so the same position always gives the same pick.
		iRndX = iMyCnt%2;
		iRndY = iEneCnt%2;
		bK=false;
		for(int x=0;x<8;x++)
			for(int y=0;y<8;y++)
			{
				if(iRndX != 0) { iX=x; } else { iX=7-x; }
				if(iRndY != 0) { iY=y; } else { iY=7-y; }
				if(SurfaceScreen.bCanSetPos[iX][iY])
				{
					if((iScore[iX][iY] >iBestScore)||(bK==false))
					{
						if(SurfaceScreen.bCanSetPos[iX][iY]) {
							iBestScore=iScore[iX][iY];
							iWhereNextX=iX;
							iWhereNextY=iY;
							bK=true;
						}
					}
				}
			}
		MainActivity.iSetX=iWhereNextX;
		MainActivity.iSetY=iWhereNextY;
	}

	//２手読み 次手が無い場合は現局面を返す [JeanneBrain]
	private static int JeanneBrain(int [][] iPos,int iNowDeep,int iMaxDeep)
	{
		// Lowest score over the opponent's replies. For each reply our answer is chosen greedily
		// by JeanneSub over our legal squares, and above the last level that answer is played and
		// the read continues. With no opponent reply the board itself is scored.
		int iScore;
		int i3rdBest;
		int iBestScore=1999999;
		int iSetX,iSetY;

		int iEnemyColor;		//逆転ターン
		boolean b3rdBK;
		int m,p;
		boolean bK;
		int i3rdScore;

		iEnemyColor = SurfaceScreen.iTurnColor^1;

		// One slot per level: the deeper call writes slot iNowDeep+1, so this level's reply list
		// stays intact while its loop continues.
		bEnemyCanJB[iNowDeep] = CheckCanSet(iPos,iEnemyColor);

		bK=false;

		for(int i=0;i<8;i++)
		{
			for(int k=0;k<8;k++)
			{
				if(bEnemyCanJB[iNowDeep][i][k])		//次ターンまでの手順を作る
				{
					iNextPosJB[iNowDeep] = GetNextPos(iPos,iEnemyColor,i,k);	//次ターンの局面

					//					[自分ターン]
					bMyCanJB[iNowDeep] = CheckCanSet(iNextPosJB[iNowDeep],SurfaceScreen.iTurnColor);

					// Start value near Integer.MIN_VALUE; b3rdBK lets the first answer replace it
					// in any case.
					i3rdBest=-2147483645;
					b3rdBK=false;
					iSetX=-1;
					iSetY=-1;
					for(m=0;m<8;m++)
						for(p=0;p<8;p++)
							if(bMyCanJB[iNowDeep][m][p])
							{
								i3rdPosJB[iNowDeep] = GetNextPos(iNextPosJB[iNowDeep],SurfaceScreen.iTurnColor,m,p);
								i3rdScore=JeanneSub(i3rdPosJB[iNowDeep],SurfaceScreen.iTurnColor,iEnemyColor);
								if((i3rdScore>i3rdBest)||(b3rdBK==false))
								{
									b3rdBK=true;
									i3rdBest=i3rdScore;
									iSetX=m;
									iSetY=p;
								}
							}
					// No answer for us: the board after the opponent's reply is scored instead.
					if(b3rdBK==false)
					{
						//キャンなしは局面評価
						i3rdBest=JeanneSub(iNextPosJB[iNowDeep],SurfaceScreen.iTurnColor,iEnemyColor);
					}

					if(iMaxDeep<=iNowDeep+1)
					{
						iScore = i3rdBest;
					}
					else{

						// With no answer for us the read passes and continues from the board after
						// the reply.
						if(iSetX != -1)		//相手の２事先を打てる
						{
							//相手の２手先までの局面を持ってくる
							i3rdPosJB[iNowDeep] = GetNextPos(iNextPosJB[iNowDeep],SurfaceScreen.iTurnColor,iSetX,iSetY);
							iScore=JeanneBrain(i3rdPosJB[iNowDeep],iNowDeep+1,iMaxDeep);
						}
						else{
							//１手先を打てる
							iScore = JeanneBrain(iNextPosJB[iNowDeep],iNowDeep+1,iMaxDeep);
						}
					}

					if((iScore<iBestScore)||(bK==false))
					{
						iBestScore=iScore;
						bK=true;
					}
				}
			}
		}
		if(bK==false)
		{
			// The opponent has no reply: the current board is scored with our colour as the next
			// mover.
			iBestScore=JeanneSub(iPos,SurfaceScreen.iTurnColor,SurfaceScreen.iTurnColor);
		}
		return iBestScore;
	}


	//局面評価値を返す [JeanneBrain]
	private static int JeanneSub(int [][] iPos,int iColor,int iNextColor)
	{
		// Scores iPos from iColor's side as a weighted sum of stable stones, open squares, edge
		// and diagonal patterns, legal-move values and corner terms, minus unstable own stones.
		// The weight set comes from the real board SurfaceScreen.iPosition, not iPos, so one set
		// holds for the whole read.
		int iPoint=0;

		boolean [][] bSubCan=new boolean [8][8];		//自分サイドの評価用
		boolean [][] bSubEne=new boolean [8][8];

		int iTurnCntOLD=MainActivity.GetStoneCount(SurfaceScreen.iPosition,-1);	//盤面の実際の手数

		int iMyStone=0;
		int iEnemyColor;
		int iMyFix,iEneFix;		//自分確定石と相手確定石
		int iMyCanVal,iEneCanVal;		//合法手り用
		int iMyPos;
		int iMyFixOLD;
		int iEneFixOLD;
		int iOpen;
		int iEneOpen;			//相手開放側
		int iMySide;				//自分有利側
		int iX;
		int iY;

		int wMyFix,	wEneFix,wOpen;	//重み
		int wEneOpen,wMySide,wEneCan,wMyCan,wMyPos,wStone;
		boolean bJoban;

		iEnemyColor=iColor^1;

		iMyFix = GetAdvantage(iPos,iColor);
		iEneFix = GetAdvantage(iPos,iEnemyColor);
		// Stable counts on the real board decide whether the late-game weights apply.
		iMyFixOLD = GetAdvantage(SurfaceScreen.iPosition,iColor);
		iEneFixOLD = GetAdvantage(SurfaceScreen.iPosition,iEnemyColor);

		iOpen = GetOpenCountEX(iPos,iColor);
		iEneOpen = GetOpenCountEX(iPos,iEnemyColor); //相手の開放側

		//自分の有利側
		iMySide = GetSideScore(iPos,iColor,iNextColor);

		bSubCan = CheckCanSet(iPos,iColor);		//自分の合法手数を算出した局面
		bSubEne = CheckCanSet(iPos,iEnemyColor);

		iMyPos = JeannePos(iPos,iColor);		//隅を取れるかを返す
		iMyCanVal = GetCanSetValue(iPos,bSubCan,iColor);
		iEneCanVal = GetCanSetValue(iPos,bSubEne,iEnemyColor);

		for(iX=0;iX<8;iX++)
			for(iY=0;iY<8;iY++)
			{
				if(iPos[iX][iY]==iColor)
				{
					iMyStone++;
				}
			}

		bJoban=true;				//序盤判定用

		for(iX=0;iX<8;iX++)			//辺が空いているか？
		{
			if(SurfaceScreen.iPosition[0][iX] != -1) 		{ bJoban=false; break; }
			else if(SurfaceScreen.iPosition[7][iX] != -1) 	{ bJoban=false; break; }
		}
		for(iX=0;iX<8;iX++)
		{
			if(SurfaceScreen.iPosition[iX][0] != -1) 	{ bJoban=false; break; }
			else if(SurfaceScreen.iPosition[iX][7] != -1) 	{ bJoban=false; break; }
		}

		//Ｘ打ちの位置が埋まっていれば序盤ではない
		if(SurfaceScreen.iPosition[1][1] != -1 ||
				SurfaceScreen.iPosition[1][6] != -1 ||
				SurfaceScreen.iPosition[6][1] != -1 ||
				SurfaceScreen.iPosition[6][6] != -1)
		{
			bJoban=false;
		}

		//局面の段階で重みを切り替える
		if(bJoban==true)					//序盤判定
		{
			// Opening weights: edges and X squares are still empty on the real board.
			wOpen	=17825;		//自分の開放
			wEneOpen=16225; 	//相手の開放
			wEneCan	=4525;		//相手の合法手
			wMyCan	=4447;		//自分の合法手
			wMyFix	=980000;	//自分の確定石
			wEneFix	=990000;	//相手の確定石
			wMySide	=12;			//自分の有利領域
			wMyPos	=1565;		//隅まわりの評価
			wStone=147400;		//石差
		}
		else if(((iMyFixOLD != 0 || iEneFixOLD != 0) && iTurnCntOLD>=40) || iTurnCntOLD>=45)
		{
			// Late weights: from a count of 45, or from 40 when either side already has a stable
			// stone on the real board.
			wOpen	=243;
			wEneOpen=219;
			wEneCan	=262;
			wMyCan	=153;
			wMyFix	=4908631;
			wEneFix	=9763582;
			wMySide	=3722;
			wMyPos	=514;		//隅まわりの評価
			wStone=269;
		}
		else
		{
			// Middle-game weights for every other position.
			wOpen	=8666;		//自分の開放
			wEneOpen=8196; 	//相手の開放
			wEneCan	=68862;		//相手の合法手
			wMyCan	=62472;		//自分の合法手
			wMyFix	=1450000;	//自分の確定石
			wEneFix	=8000000;	//相手の確定石
			wMySide	=24480;			//自分の有利領域
			wMyPos	=5835;		//隅まわりの評価
			wStone=39865;
		}

		iPoint += (iMyFix*wMyFix);
		iPoint -= (iEneFix*wEneFix);
		iPoint -= (iOpen*wOpen);
		iPoint += (iEneOpen*wEneOpen);
		iPoint += (iMySide*wMySide);
		iPoint -= (iEneCanVal*wEneCan);
		iPoint += (iMyCanVal*wMyCan);
		iPoint += (iMyPos*wMyPos);

		// Example with middle weights: 5 unstable own stones cost 5*39865 = 199325. A board with
		// no own stones scores Integer.MIN_VALUE+1.
		if(iMyStone>0)
		{
			iPoint -= ((iMyStone-iMyFix)*wStone);
		}
		else{
			iPoint = Integer.MIN_VALUE+1;
		}

		return iPoint;
	}

	//合法手の評価 [JeanneBrain]
	private static int GetCanSetValue(int [][] iPos,boolean [][] bCan,int iColor)
	{
		// Values a set of legal squares: 4 each, +5 for a corner, -3 for an X square and -2 for a
		// C square when the corner beside it is empty. Example: a legal corner counts 9, and a
		// legal X square beside an empty corner counts 1.
		int iRet=0;
		int iX,iY;
		int iBase=4;	//合法手１つの点
		int iSumi=5;	//隅のつける点
		int iX1=3;		//X打を防ぐ点
		int iC=2;		//C打を防ぐ点

		for(iX=0;iX<8;iX++)
			for(iY=0;iY<8;iY++)
				if(bCan[iX][iY])
				{
					iRet += iBase;
					if(iX==0 && iY==0)
					{
						iRet += iSumi;
					}
					if(iX==0 && iY==7)
					{
						iRet += iSumi;
					}
					if(iX==7 && iY==0)
					{
						iRet += iSumi;
					}
					if(iX==7 && iY==7)
					{
						iRet += iSumi;
					}

					//隅が空いている時のX打・C打を減点
					if(iPos[0][0]== -1)
					{
						if(iX==1 && iY==1)
						{
							iRet -= iX1;
						}
						if(iX==0 && iY==1)
						{
							iRet -= iC;
						}
						if(iX==1 && iY==0)
						{
							iRet -= iC;
						}
					}
					if(iPos[0][7]== -1)
					{
						if(iX==1 && iY==6)
						{
							iRet -= iX1;
						}
						if(iX==0 && iY==6)
						{
							iRet -= iC;
						}
						if(iX==1 && iY==7)
						{
							iRet -= iC;
						}
					}
					if(iPos[7][0]== -1)
					{
						if(iX==6 && iY==1)
						{
							iRet -= iX1;
						}
						if(iX==6 && iY==0)
						{
							iRet -= iC;
						}
						if(iX==7 && iY==1)
						{
							iRet -= iC;
						}
					}

					if(iPos[7][7] == -1)
					{
						if(iX==6 && iY==6)
						{
							iRet -= iX1;
						}
						if(iX==7 && iY==6)
						{
							iRet -= iC;
						}
						if(iX==6 && iY==7)
						{
							iRet -= iC;
						}
					}
				}
		return iRet;
	}

	//隅をとれるか [JeanneBrain]
	private static int JeannePos(int [][] iPos,int iColor)
	{
		// Corner term for iColor: an owned corner adds 17500 and an opposing corner costs 27500.
		// For an empty corner, an own X stone costs 1000 and each own C stone next to it 500.
		int iPoint = 0;

		//左上禁則points
		if(iPos[0][0]== -1)
		{
			if(iPos[1][1]== iColor)
			{
				iPoint -= 1000;
			}
			if(iPos[1][0]== iColor)
			{
				iPoint -= 500;
			}
			if(iPos[0][1]== iColor)
			{
				iPoint -= 500;
			}
		}
		else if( iPos[0][0] == iColor )
		{
			iPoint += 17500;
		}
		else{
			iPoint -= 27500;
		}
		//左下禁則points
		if(iPos[7][0]== -1)
		{
			if(iPos[6][1]== iColor)
			{
				iPoint -= 1000;
			}
			if(iPos[6][0]== iColor)
			{
				iPoint -= 500;
			}
			if(iPos[7][1]== iColor)
			{
				iPoint -= 500;
			}
		}
		else if( iPos[7][0] == iColor )
		{
			iPoint += 17500;
		}
		else{
			iPoint -= 27500;
		}
		//右上禁則points
		if(iPos[0][7]== -1)
		{
			if(iPos[1][6]== iColor)
			{
				iPoint -= 1000;
			}
			if(iPos[0][6]== iColor)
			{
				iPoint -= 500;
			}
			if(iPos[1][7]== iColor)
			{
				iPoint -= 500;
			}
		}
		else if( iPos[0][7] == iColor )
		{
			iPoint += 17500;
		}
		else{
			iPoint -= 27500;
		}
		//右下禁則points
		if(iPos[7][7]== -1)
		{
			if(iPos[6][6]== iColor)
			{
				iPoint -= 1000;
			}
			if(iPos[7][6]== iColor)
			{
				iPoint -= 500;
			}
			if(iPos[6][7]== iColor)
			{
				iPoint -= 500;
			}
		}
		else if( iPos[7][7] == iColor )
		{
			iPoint += 17500;
		}
		else{
			iPoint -= 27500;
		}
		return iPoint;
	}

	//完全読み用の局面があるか調べる-任意の石色でOK [JeanneBrain]
	private static boolean [][] PerfectReadParentJX()
	{
		// Marks each legal square from which PerfectReadChildJX finds some line, with either
		// side's moves, that reaches more than 32 stable stones for the side to move. If the read
		// passes 9000 nodes, every square is marked, so the caller's filter removes nothing.
		int iEnemyColor;					//逆転ターン
		boolean [][] bKN;					//必勝かな
		int [][] iNext;						//次の手
		int m;
		int iScore;

		bKN = new boolean [8][8];
		iNext = new int [8][8];

		iEnemyColor = SurfaceScreen.iTurnColor^1;

		for(m=0;m<8;m++)	//必勝のbool配列
		{
			Arrays.fill(bKN[m],false);
		}
		// Shares iCalcCnt with PerfectReadParent; it is reset here, so the 9000 cap counts this
		// read only.
		iCalcCnt=0;

		//１手先読み以降は再帰処理
		for(int i=0;i<8;i++)
		{
			for(int k=0;k<8;k++)
			{
				if(SurfaceScreen.bCanSetPos[i][k])
				{
					iNext = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
					iScore=PerfectReadChildJX(iNext,iEnemyColor);

					if(iScore == -999)
					{
						//強制的に必勝局面がある事にする
						for(m=0;m<8;m++)
							for(int p=0;p<8;p++)
							{
								bKN[m][p]=true;
							}
						return bKN;
					}
					else if(iScore>32)	//32を超えれば必勝とみなす
					{
						bKN[i][k] = true;		//必勝
					}
				}
			}
		}
		return bKN;
	}

	//完全読みリアル子 [PerfectReadChildJX]
	private static int PerfectReadChildJX(int [][] bNowPos,int iColor)
	{
		// Returns the first result above 32 found in any child, whichever side moves there, or
		// else this board's stable count for the CPU's colour; -999 when the node cap is passed. A
		// board already above 32 returns at once without reading further.
		int iRet=0;
		int i,k;
		int iCanCnt=0;
		int iScore;							//評価点かな

		boolean [][] bEnemyCan;				//逆転ターン用
		boolean [][] bMyCan=null;			//現在ターン用

		int [][] iTmp;

		iCalcCnt++;
		if(iCalcCnt>9000)	//読みの上限は9000局面
		{
			iRet= -999;
		}
		else{
			//現盤面の自分有利
			iRet = GetAdvantage(bNowPos,SurfaceScreen.iTurnColor);

			if(iRet>32)
			{
			}
			else
			{
				//自分と相手の手を作る
				int iEnemyColor=iColor^1;

				//現在局面用
				bMyCan = CheckCanSet(bNowPos,iColor);		//自分の合法手を取得

				//現在ターンのitr
				for(i=0;i<8;i++)
					for(k=0;k<8;k++)
					{
						if(bMyCan[i][k])
						{
							iCanCnt++;
							iTmp = GetNextPos(bNowPos,iColor,i,k);
							iScore = PerfectReadChildJX(iTmp,iEnemyColor);
							if(iScore== -999)
							{
								return -999;
							}
							else if(iScore>32)	//32を超えれば必勝とみなす
							{
								return iScore;
							}
						}
					}
				// The side to move has no square, so the other side moves under the same search
				// rule.
				if(iCanCnt==0)
				{
					bEnemyCan = CheckCanSet(bNowPos,iEnemyColor);

					//逆転ターンのitr
					for(i=0;i<8;i++)
						for(k=0;k<8;k++)
						{
							if(bEnemyCan[i][k])
							{
								iCanCnt++;
								iTmp = GetNextPos(bNowPos,iEnemyColor,i,k);
								iScore = PerfectReadChildJX(iTmp,iColor);
								if(iScore== -999)
								{
									return -999;
								}
								else if(iScore>32)	//32を超えれば必勝とみなす
								{
									return iScore;
								}
							}
						}
				}
			}
		}
		return iRet;
	}

	//辺と対角線の並びをtableで評価した結果を返す
	private static int GetSideScore(int [][] iPos,int iColor,int iNextColor)
	{
		// Encodes each edge and both main diagonals as a base-3 number, first square lowest digit:
		// empty 0, iColor 1, opponent 2. Example: iColor, opponent, then six empty squares gives 1
		// + 2*3 = 7. SideScore.GetSideScore fills iNextMyTurn and iNextEneTurn; edges count 20
		// times and diagonals 5 times the chosen value.
		int iRet=0;

		int iEnemyColor=((iColor)^1);
		int x,i,k;
		int iWork=0;
		int iSide=0;
		int iKei=0;
		int iValue;

		int iPOW=1;

		//1手先読み用のindexを作る
		for(x=0;x<2;x++)
		{
			if(x==0) { k=0; } else { k=7; }
			iPOW=1;
			iSide=0;
			for(i=0;i<8;i++)
			{
				iValue=iPos[i][k];

				if(iValue== -1) { iWork=0; }
				if(iValue==iColor) { iWork=1; }
				if(iValue==iEnemyColor) { iWork=2; }
				iSide += (iWork*iPOW);
				iPOW *= 3;
			}
			// The result is read from SideScore's static fields right after the call, so no other
			// call may come in between.
			SideScore.GetSideScore(iSide);
			iKei=20;	//重みを設定する
			// iNextMyTurn when iColor moves next, iNextEneTurn otherwise.
			if(iColor==iNextColor)
			{
				iRet = iRet+(iKei*SideScore.iNextMyTurn);
			}
			else{
				iRet = iRet+(iKei*SideScore.iNextEneTurn);
			}
		}
		for(x=0;x<2;x++)
		{
			if(x==0)
			{
				i=0;
			}
			else{
				i=7;
			}
			iPOW=1;
			iSide=0;
			for(k=0;k<8;k++)
			{
				iValue=iPos[i][k];

				if(iValue== -1) { iWork=0; }
				if(iValue==iColor) { iWork=1; }
				if(iValue==iEnemyColor) { iWork=2; }
				iSide += (iWork*iPOW);
				iPOW *= 3;
			}
			SideScore.GetSideScore(iSide);
			iKei=20;	//重みを設定する
			if(iColor==iNextColor)
			{
				iRet = iRet+(iKei*SideScore.iNextMyTurn);
			}
			else{
				iRet = iRet+(iKei*SideScore.iNextEneTurn);
			}
		}
		iPOW=1;
		iSide=0;
		for(i=0;i<8;i++)
		{
			iValue=iPos[i][i];

			if(iValue== -1) { iWork=0; }
			if(iValue==iColor) { iWork=1; }
			if(iValue==iEnemyColor) { iWork=2; }
			iSide += (iWork*iPOW);
			iPOW *= 3;
		}
		SideScore.GetSideScore(iSide);
		iKei=5;	//重みを設定する
		if(iColor==iNextColor)
		{
			iRet = iRet+(iKei*SideScore.iNextMyTurn);
		}
		else{
			iRet = iRet+(iKei*SideScore.iNextEneTurn);
		}
		iPOW=1;
		iSide=0;
		for(i=0;i<8;i++)
		{
			iValue=iPos[i][7-i];

			if(iValue== -1) { iWork=0; }
			if(iValue==iColor) { iWork=1; }
			if(iValue==iEnemyColor) { iWork=2; }
			iSide += (iWork*iPOW);
			iPOW *= 3;
		}
		SideScore.GetSideScore(iSide);
		iKei=5;	//重みを設定する
		if(iColor==iNextColor)
		{
			iRet = iRet+(iKei*SideScore.iNextMyTurn);
		}
		else{
			iRet = iRet+(iKei*SideScore.iNextEneTurn);
		}
		return iRet;
	}

	public static int[][] GetNextPos(int[][] iNowPos, int iColor, int iNextSetX, int iNextSetY) {
		// Returns a new board after iColor plays (iNextSetX, iNextSetY); iNowPos is not changed.
		// All eight rays are walked together, and squares of another colour are tagged with their
		// ray number. A ray that ends on an iColor stone records iColor in iColorMap, and only the
		// tagged squares of such rays flip. Legality is not checked: with no closing ray only the
		// placed square changes.
		int[][] iRet=new int[8][8];

		int[] x = new int[8];
		int[] y = new int[8];
		boolean[] bStop = new boolean[8];

		// Rays from one square never share a square, so each square carries at most one ray
		// number.
		int[][] iDirMap = new int[8][8];
		int[] iColorMap = new int[8];

		int i, k;

		Arrays.fill(bStop, false);
		Arrays.fill(x, iNextSetX);
		Arrays.fill(y, iNextSetY);
		Arrays.fill(iColorMap, -1);
		Arrays.fill(iDirMap[0], -1);
		Arrays.fill(iDirMap[1], -1);
		Arrays.fill(iDirMap[2], -1);
		Arrays.fill(iDirMap[3], -1);
		Arrays.fill(iDirMap[4], -1);
		Arrays.fill(iDirMap[5], -1);
		Arrays.fill(iDirMap[6], -1);
		Arrays.fill(iDirMap[7], -1);

		// Walk all eight directions at once, marking which direction reaches each square
		while (true) {
			// Ray directions: 0 y-1, 1 x+1, 2 y+1, 3 x-1, 4 x+1 y-1, 5 x+1 y+1, 6 x-1 y+1, 7 x-1
			// y-1.
			if (!bStop[0]) {
				y[0]--;
				if (y[0] < 0) {
					bStop[0] = true;
				} else if (iNowPos[x[0]][y[0]] == -1) {
					// An empty square or the board edge ends the ray without closing it, so its
					// tagged squares keep their colour.
					bStop[0] = true;
				} else if (iNowPos[x[0]][y[0]] == iColor) {
					bStop[0] = true;
					iColorMap[0] = iColor;
				} else {
					// Any value other than -1 and iColor is treated as an opponent stone.
					iDirMap[x[0]][y[0]] = 0;
				}
			}

			if (!bStop[1]) {
				x[1]++;
				if (x[1] > 7) {
					bStop[1] = true;
				} else if (iNowPos[x[1]][y[1]] == -1) {
					bStop[1] = true;
				} else if (iNowPos[x[1]][y[1]] == iColor) {
					bStop[1] = true;
					iColorMap[1] = iColor;
				} else {
					iDirMap[x[1]][y[1]] = 1;
				}
			}

			if (!bStop[2]) {
				y[2]++;
				if (y[2] > 7) {
					bStop[2] = true;
				} else if (iNowPos[x[2]][y[2]] == -1) {
					bStop[2] = true;
				} else if (iNowPos[x[2]][y[2]] == iColor) {
					bStop[2] = true;
					iColorMap[2] = iColor;
				} else {
					iDirMap[x[2]][y[2]] = 2;
				}
			}

			if (!bStop[3]) {
				x[3]--;
				if (x[3] < 0) {
					bStop[3] = true;
				} else if (iNowPos[x[3]][y[3]] == -1) {
					bStop[3] = true;
				} else if (iNowPos[x[3]][y[3]] == iColor) {
					bStop[3] = true;
					iColorMap[3] = iColor;
				} else {
					iDirMap[x[3]][y[3]] = 3;
				}
			}

			if (!bStop[4]) {
				y[4]--;
				x[4]++;
				if (y[4] < 0) {
					bStop[4] = true;
				} else if (x[4] > 7) {
					bStop[4] = true;
				} else if (iNowPos[x[4]][y[4]] == -1) {
					bStop[4] = true;
				} else if (iNowPos[x[4]][y[4]] == iColor) {
					bStop[4] = true;
					iColorMap[4] = iColor;
				} else {
					iDirMap[x[4]][y[4]] = 4;
				}
			}

			if (!bStop[5]) {
				y[5]++;
				x[5]++;
				if (y[5] > 7 || x[5] > 7) {
					bStop[5] = true;
				} else if (iNowPos[x[5]][y[5]] == -1) {
					bStop[5] = true;
				} else if (iNowPos[x[5]][y[5]] == iColor) {
					bStop[5] = true;
					iColorMap[5] = iColor;
				} else {
					iDirMap[x[5]][y[5]] = 5;
				}
			}

			if (!bStop[6]) {
				y[6]++;
				x[6]--;
				if (x[6] < 0) {
					bStop[6] = true;
				} else if (y[6] > 7) {
					bStop[6] = true;
				} else if (iNowPos[x[6]][y[6]] == -1) {
					bStop[6] = true;
				} else if (iNowPos[x[6]][y[6]] == iColor) {
					bStop[6] = true;
					iColorMap[6] = iColor;
				} else {
					iDirMap[x[6]][y[6]] = 6;
				}
			}

			if (!bStop[7]) {
				y[7]--;
				x[7]--;
				if (y[7] < 0 || x[7] < 0) {
					bStop[7] = true;
				} else if (iNowPos[x[7]][y[7]] == -1) {
					bStop[7] = true;
				} else if (iNowPos[x[7]][y[7]] == iColor) {
					bStop[7] = true;
					iColorMap[7] = iColor;
				} else {
					iDirMap[x[7]][y[7]] = 7;
				}
			}

			if (bStop[0]
				&& bStop[1]
					&& bStop[2]
					&& bStop[3]
					&& bStop[4]
					&& bStop[5]
					&& bStop[6]
					&& bStop[7]) {
				break;
			}
		}

		// Flip only the squares of directions that ended on an own stone
		for (i = 0; i < 8; i++) {
			for (k = 0; k < 8; k++) {
				if (iDirMap[i][k] == -1) {
					iRet[i][k] = iNowPos[i][k];
				} else {
					// Example: placing at (2,3) with an opponent stone at (3,3) and our stone at
					// (4,3) closes ray 1, so (3,3) turns to iColor.
					if (iColorMap[iDirMap[i][k]] == -1) {
						iRet[i][k] = iNowPos[i][k];
					} else {
						iRet[i][k] = iColorMap[iDirMap[i][k]];
					}
				}
			}
		}

		// Set last, after the copy, so the placed square is iColor whatever it held before.
		iRet[iNextSetX][iNextSetY]=iColor;
		return iRet;
	}

	public static boolean[][] CheckCanSet(int[][] iPos, int iColor) {
		// Returns a new grid that is true on each empty square where iColor may play: in some
		// direction the next square holds another colour, and a run of such stones ends on an
		// iColor stone. The direction loop stops at the first direction that works.
		boolean[][] bRet = new boolean[8][8];

		int i, k, m, x, y;
		Arrays.fill(bRet[0], false);
		Arrays.fill(bRet[1], false);
		Arrays.fill(bRet[2], false);
		Arrays.fill(bRet[3], false);
		Arrays.fill(bRet[4], false);
		Arrays.fill(bRet[5], false);
		Arrays.fill(bRet[6], false);
		Arrays.fill(bRet[7], false);

		for (i = 0; i < 8; i++) {
			for (k = 0; k < 8; k++) {

				if (iPos[i][k] == -1) {
					for (m = 0; m < 8; m++) {

						boolean bWork = false;
						x = i;
						y = k;

						switch (m) {
							case 0:
								y--;
								break;
							case 1:
								x++;
								break;
							case 2:
								y++;
								break;
							case 3:
								x--;
								break;
							case 4:
								y--;
								x++;
								break;
							case 5:
								y++;
								x++;
								break;
							case 6:
								y++;
								x--;
								break;
							case 7:
								y--;
								x--;
								break;
							default:
								break;
						}

						if (y < 0 || x < 0 || y > 7 || x > 7) {
						} else {
							// The first neighbour must hold another colour; an own or empty
							// neighbour rules the direction out.
							if (iPos[x][y] != -1) {
								if (iPos[x][y] != iColor) {
									while (true) {
										switch (m) {
											case 0:
												y--;
												break;
											case 1:
												x++;
												break;
											case 2:
												y++;
												break;
											case 3:
												x--;
												break;
											case 4:
												y--;
												x++;
												break;
											case 5:
												y++;
												x++;
												break;
											case 6:
												y++;
												x--;
												break;
											case 7:
												y--;
												x--;
												break;
											default:
												break;
										}

										if (y < 0 || x < 0 || y > 7 || x > 7) {
											break;
										}

										if (iPos[x][y] == -1) {
											break;
										}

										if (iPos[x][y] == iColor) {
											bWork = true;
											break;
										}
									}
								}
							}
						}

						if (bWork) {
							bRet[i][k] = true;
							break;
						}

					}
				}

			}
		}
		return bRet;
	}

	private static void TurnOfLara(int iDepth, int iColor) {
		// Lara's move: a book move at count 5 if it is legal, and random play when more than 32
		// own stones are stable. Otherwise she orders the legal moves by LaraSub plus an
		// open-square score, runs LaraBrain alpha-beta on them in that order with a shared alpha,
		// and plays the highest result.
		int i, k, m;

		boolean bQuickMode = false;
		// bQuickMode is set when iColor is not the side to move, and in that case the first and
		// last progress steps are not added.
		if (SurfaceScreen.iTurnColor == iColor) {
			bQuickMode = false;
		} else {
			bQuickMode = true;
		}

		int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);

		// The book is consulted only at this one count; its answer is packed as x*10+y.
		if (iTurnCnt == 5) {
			int iJoseki = MainActivity.CheckJoseki(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, 15);
			if (iJoseki != -1) {
				int iRetX = iJoseki / 10;
				int iRetY = iJoseki - (iRetX * 10);
				if (SurfaceScreen.bCanSetPos[iRetX][iRetY]) {
					MainActivity.iSetX = iRetX;
					MainActivity.iSetY = iRetY;
					return;
				}
			}
		}

		// PatternScore state is reset before LaraSub uses it.
		PS.init();
		int iDeep = iDepth;
		int iCanCnt = 0;
		int iPar = 150;

		int iBesti = -1;
		int iBestk = -1;

		long[][][] iScore = new long[8][8][2];
		int iSearchCnt = 0;
		long iBestScore = -1;

		int iEnemyColor = iColor ^ 1;
		glEnemyColor = iEnemyColor;

		int iMyCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, iColor);
		int iEneCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, iEnemyColor);


		for (i = 0; i < 8; i++) {
			Arrays.fill(iScore[i][0], 0);
			Arrays.fill(iScore[i][1], 0);
		}

		// GetLara sets iNowStatLara from the real board before any scoring.
		GetLara();

		int iMyFix = GetAdvantage(SurfaceScreen.iPosition, iColor);

		// Count the legal moves
		for (i = 0; i < 8; i++) {
			for (k = 0; k < 8; k++) {
				if (SurfaceScreen.bCanSetPos[i][k]) {
					iCanCnt++;
				}
			}
		}

		if (!bQuickMode) {
			int iZanProg = 10000 - SurfaceScreen.iProgress;
			if (iZanProg < 1) {
				iZanProg = 1;
			}
			iSearchCnt = iCanCnt;
			// The progress step is the remaining amount divided by the move count plus 3. With
			// 10000 left and 5 moves that gives 1250. Progress is added iSearchCnt+2 times in all,
			// so it stays below 10000.
			iPar = iZanProg / ((iSearchCnt + 2) + 1);
			SurfaceScreen.iProgress += iPar;
		}

		// More than 32 own stable stones is a majority that cannot be lost, so any legal square is
		// played at random.
		if (iMyFix > 32) {
			SetRnd();
			return;
		} else {

			long iOpen3rd = 0;
			long iOpen4th = 0;
			long iOpenScore[][];
			long iOpenCalc = 12525;
			int r = 0;
			iOpenScore = new long[8][8];
			long iOpenLara;
			long iOpenEne;
			long lScore;

			long[] lRankScore = new long[64];
			int[] iRankX = new int[64];
			int[] iRankY = new int[64];
			int[] iPointer = new int[64];
			int[][][] iRankNextPos = new int[64][8][8];

			for (i = 0; i < lRankScore.length; i++) {
				lRankScore[i] = Long.MIN_VALUE;
			}
			Arrays.fill(iRankX, -1);
			Arrays.fill(iRankY, -1);

			// Score each legal move and keep the moves sorted by score, best first
			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (SurfaceScreen.bCanSetPos[i][k]) {
						iRankNextPos[r] = GetNextPos(SurfaceScreen.iPosition, iColor, i, k);
						lScore = LaraSub(iRankNextPos[r], SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, iEnemyColor, iEnemyColor);

						// LaraSub gives Long.MIN_VALUE for lost or hopeless boards; the
						// open-square terms are not added to those.
						if (lScore > Long.MIN_VALUE && lScore < Long.MAX_VALUE) {
							iOpenLara = CheckOpenCntLara(SurfaceScreen.iPosition, iColor, i, k);
							// When the opponent has no reply, GetOpenCountLX returns 100 and
							// leaves opx -1, so the move gains 1252500 and the deeper terms stay
							// 0.
							iOpenEne = GetOpenCountLX(iRankNextPos[r], iEnemyColor);

							iOpen3rd = 0;
							iOpen4th = 0;
							// opx/opy hold the opponent's least-open reply from the call above.
							// That reply is played, then our least-open answer, and the open
							// counts along the line are weighted, ours negative and the opponent's
							// positive. Example: 3, 2, 4 and 1 give (-3+2-4+1)*12525 = -50100.
							if (opx != -1) {
								int[][] iNextPos = GetNextPos(iRankNextPos[r], iEnemyColor, opx, opy);
								iOpen3rd = GetOpenCountLX(iNextPos, iColor);
								if (opx != -1) {
									iNextPos = GetNextPos(iNextPos, iColor, opx, opy);
									iOpen4th = GetOpenCountLX(iNextPos, iEnemyColor);
								}
							}

							iOpenScore[i][k] = 0;
							iOpenScore[i][k] -= iOpenLara * iOpenCalc;
							iOpenScore[i][k] += iOpenEne * iOpenCalc;
							iOpenScore[i][k] -= iOpen3rd * iOpenCalc;
							iOpenScore[i][k] += iOpen4th * iOpenCalc;

							lScore += iOpenScore[i][k];
						}

						// Insertion into a list sorted from high to low; <= places a new move
						// before equal ones. There are at most 60 legal squares, so the shift from
						// r+1 stays inside the 64 slots.
						for (m = 0; m < 64; m++) {
							if (lRankScore[m] <= lScore) {
								for (int p = r + 1; p > m; p--) {
									lRankScore[p] = lRankScore[p - 1];
									iRankX[p] = iRankX[p - 1];
									iRankY[p] = iRankY[p - 1];
									iPointer[p] = iPointer[p - 1];
								}
								lRankScore[m] = lScore;
								iRankX[m] = i;
								iRankY[m] = k;
								iPointer[m] = r;
								r++;
								break;
							}
						}
					}
				}
			}

			long lAlpha = Long.MIN_VALUE;
			long lBeta = Long.MAX_VALUE;

			int iCnt = -1;
			for (m = 0; m < 64; m++) {
				if (iRankX[m] != -1) {
					iCnt++;
					// Outside quick mode iSearchCnt equals the legal-move count and every ranked
					// move is searched; in quick mode it stays 0 and only the top-ranked move is
					// searched.
					if (iCnt > iSearchCnt) {
						iScore[iRankX[m]][iRankY[m]][0] = Long.MIN_VALUE;
					} else {
						SurfaceScreen.iProgress += iPar;
						// r, the number of ranked moves, is the starting budget counter. Example
						// with r 8 and then 10, 9, 9, 8, 7 moves: the counter goes 80, 720, 6480,
						// 51840, 362880, and that last value reaches 160000, so the next call is a
						// leaf.
						iScore[iRankX[m]][iRankY[m]][0] = LaraBrain(iRankNextPos[iPointer[m]], r, iDeep, iEnemyColor, lAlpha, lBeta, SurfaceScreen.iTurnColor, false);
					}

					// Raising alpha lets later root moves be cut off as soon as they cannot beat
					// the best one so far.
					if (lAlpha < iScore[iRankX[m]][iRankY[m]][0]) {
						lAlpha = iScore[iRankX[m]][iRankY[m]][0];
					}
				}
			}

			if (!bQuickMode) {
				SurfaceScreen.iProgress += iPar;
			}
			// Scan direction depends on the stone counts' parity
			int iRndX = iMyCnt % 2;
			int iRndY = iEneCnt % 2;

			int x, y;
			boolean bK = false;
			for (x = 0; x < 8; x++) {
				for (y = 0; y < 8; y++) {
					if (iRndX != 0) {
						i = x;
					} else {
						i = 7 - x;
					}
					if (iRndY != 0) {
						k = y;
					} else {
						k = 7 - y;
					}
					if (SurfaceScreen.bCanSetPos[i][k]) {
						// In the opening phase the open score is added to the searched value; in
						// the ranking sum above it only ordered the moves.
						if (iNowStatLara == 0) {
							if (iScore[i][k][0] < Long.MAX_VALUE && iScore[i][k][0] > Long.MIN_VALUE) {
								iScore[i][k][0] += iOpenScore[i][k];
							}
						}
						// bK lets the first legal square replace the -1 start even with a negative
						// score.
						if (iScore[i][k][0] > iBestScore || !bK) {
							iBestScore = iScore[i][k][0];
							iBesti = i;
							iBestk = k;
							bK = true;
						}
					}
				}
			}
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;

		}

	}

	private static int GetOpenCountLX(int[][] iPos, int iColor) {

		// Returns the smallest CheckOpenCntLara value over iColor's legal moves and stores that
		// move in opx/opy. With no legal move it returns 100 and leaves them -1.
		int r, s;
		int iCnt;
		int iBest = 100;
		opx = -1;
		opy = -1;

		boolean[][] bCanSetPos = CheckCanSet(iPos, iColor);
		for (r = 0; r < 8; r++) {
			for (s = 0; s < 8; s++) {
				if (bCanSetPos[r][s]) {
					iCnt = CheckOpenCntLara(iPos, iColor, r, s);
					if (iCnt < iBest) {
						iBest = iCnt;
						opx = r;
						opy = s;
					}
				}
			}
		}
		return iBest;
	}

	private static long LaraBrain(int[][] iPos, int iNowDeep, int iMaxDeep, int iColor, long Alpha, long Beta, int iEnemyColor, boolean bPass) {
		// Alpha-beta search that scores leaves with LaraSub from the CPU colour's side: nodes
		// where the other colour moves keep the minimum, and nodes where the CPU colour moves keep
		// the maximum. iNowDeep is a budget counter multiplied by each node's legal-move count, so
		// busy positions reach iMaxDeep sooner.
		long iRet = 0;

		// On the title screen (STAT_TITLE) the whole tree returns 0 without searching.
		if (MainActivity.NOW_STAT == MainActivity.STAT_TITLE) {
			return 0;
		}

		int i, k;

		int[][] iRankNextPos;

		long lAlpha = Alpha;
		long lBeta = Beta;
		long iScore;
		int r, nextDeep;
		boolean bk = false;
		iRet = 0;

		if (iNowDeep >= iMaxDeep) {

			// Leaf: iColor is the side to move on this board and becomes LaraSub's next mover.
			iRet = LaraSub(iPos, iPos, SurfaceScreen.iTurnColor, iColor, glEnemyColor);

		} else {

			boolean[][] bCanPos = CheckCanSet(iPos, iColor);

			r = 0;
			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (bCanPos[i][k]) {
						r++;
					}
				}
			}

			nextDeep = iNowDeep;
			nextDeep = nextDeep * r;
			// With no legal move the counter is kept, so a pass uses no budget. A second pass in a
			// row sets it to iMaxDeep below, which makes the next call a leaf.
			if (nextDeep == 0) {
				nextDeep = iNowDeep;
			}

			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (bCanPos[i][k]) {
						iRankNextPos = GetNextPos(iPos, iColor, i, k);

						iScore = LaraBrain(iRankNextPos, nextDeep, iMaxDeep, iEnemyColor, lAlpha, lBeta, iColor, false);

						if (iColor != SurfaceScreen.iTurnColor) {
							if (iScore < iRet || !bk) {
								iRet = iScore;
								bk = true;
							}
							lBeta = Math.min(lBeta, iRet);

							// Cut-off: the maximizing node above already has alpha at least this
							// score, so further replies here cannot help it.
							if(lAlpha >= iScore){
								return iRet;
							}

						} else {
							if (iScore > iRet || !bk) {

								iRet = iScore;
								bk = true;
							}
							lAlpha = Math.max(lAlpha, iRet);

							// Cut-off: the minimizing node above already has beta at most this
							// score.
							if(lBeta <= iScore){
								return iRet;
							}

						}
					}
				}
			}
			// No legal move: pass the turn to the other side
			if (!bk) {
				if (bPass) {
					nextDeep = iMaxDeep;
				}
				iRet = LaraBrain(iPos, nextDeep, iMaxDeep, iEnemyColor, lAlpha, lBeta, iColor, true);
			}
		}
		return iRet;
	}

	private static void GetLara() {
		// Phase 0 (opening) while the count is at most 14 and edges and X squares are empty.
		// Otherwise phase 1 while the count is below 38, or below 50 with no stable stone on
		// either side, and phase 2 after that. Example: count 42 gives 2 with a stable stone and 1
		// without.
		int i, k;
		iNowStatLara = 0;
		boolean bJoban = true;
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		int iTurnCntOLD = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		long iMyFixOLD = GetAdvantage(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor);
		long iEneFixOLD = GetAdvantage(SurfaceScreen.iPosition, iEnemyColor);

		if (iTurnCntOLD > 14) {
			bJoban = false;
		}

		for (k = 0; k < 8; k++) {
			if (SurfaceScreen.iPosition[0][k] != -1) {
				bJoban = false;
				break;
			}
			if (SurfaceScreen.iPosition[7][k] != -1) {
				bJoban = false;
				break;
			}
		}

		for (i = 0; i < 8; i++) {
			if (SurfaceScreen.iPosition[i][0] != -1) {
				bJoban = false;
				break;
			}

			if (SurfaceScreen.iPosition[i][7] != -1) {
				bJoban = false;
				break;
			}
		}

		if (!(SurfaceScreen.iPosition[1][1] == -1)
				|| !(SurfaceScreen.iPosition[1][6] == -1)
				|| !(SurfaceScreen.iPosition[6][1] == -1)
				|| !(SurfaceScreen.iPosition[6][6] == -1)) {
			bJoban = false;
		}
		if (!bJoban) {
			if ((iMyFixOLD == 0 && iEneFixOLD == 0) || iTurnCntOLD < 38) {
				if (iTurnCntOLD < 50) iNowStatLara = 1;
				else iNowStatLara = 2;
			} else {
				iNowStatLara = 2;
			}
		}
	}



	public static void TurnOfOlivia()
	{
		// Plays the first legal square from the top-left when count/2 is even and from the
		// bottom-right otherwise. Counts 20 and 21 give 10 and scan forward; 22 and 23 give 11 and
		// scan backward. With no legal square nothing is written.
		int iCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		if((iCnt/2)%2 == 0)
		{
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{
					if(SurfaceScreen.bCanSetPos[i][k]==true)
					{
						MainActivity.iSetX = i;
						MainActivity.iSetY = k;
						return;
					}
				}
			}
		}
		else
		{
			for(int i = 7; i >= 0; i--)
			{
				for(int k = 7; k >= 0; k--)
				{
					if(SurfaceScreen.bCanSetPos[i][k]==true)
					{
						MainActivity.iSetX = i;
						MainActivity.iSetY = k;
						return;
					}
				}
			}
		}
	}

	public static void TurnOfSamantha()
	{
		// The same alternating first-legal-square rule as TurnOfOlivia.
		int iCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		if((iCnt/2)%2 == 0)
		{
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{
					if(SurfaceScreen.bCanSetPos[i][k]==true)
					{
						MainActivity.iSetX = i;
						MainActivity.iSetY = k;
						return;
					}
				}
			}
		}
		else
		{
			for(int i = 7; i >= 0; i--)
			{
				for(int k = 7; k >= 0; k--)
				{
					if(SurfaceScreen.bCanSetPos[i][k]==true)
					{
						MainActivity.iSetX = i;
						MainActivity.iSetY = k;
						return;
					}
				}
			}
		}
	}

	public static void TurnOfMichael()
	{
		// The same alternating rule as TurnOfOlivia.
		int iCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		if((iCnt/2)%2 == 0)
		{
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{
					if(SurfaceScreen.bCanSetPos[i][k]==true)
					{
						MainActivity.iSetX = i;
						MainActivity.iSetY = k;
						return;
					}
				}
			}
		}
		else
		{
			for(int i = 7; i >= 0; i--)
			{
				for(int k = 7; k >= 0; k--)
				{
					if(SurfaceScreen.bCanSetPos[i][k]==true)
					{
						MainActivity.iSetX = i;
						MainActivity.iSetY = k;
						return;
					}
				}
			}
		}
	}


	public static void SetRnd()
	{
		// Plays a uniformly random legal square by drawing an index and counting legal squares in
		// scan order. It expects at least one legal square, since the legal count is the bound of
		// the draw.
		int iCanCnt = 0;
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(SurfaceScreen.bCanSetPos[i][k] == true)
				{
					iCanCnt++;
				}
			}
		}
		int iRnd = MainActivity.rnd.nextInt(iCanCnt);
		int iLoopCnt = 0;
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(SurfaceScreen.bCanSetPos[i][k] == true)
				{
					if(iLoopCnt == iRnd)
					{
						MainActivity.iSetX = i;
						MainActivity.iSetY = k;
						return;
					}
					else
					{
						iLoopCnt++;
					}
				}
			}
		}
		MainActivity.iSetX = -1;
		MainActivity.iSetY = -1;
	}

	//Lara*********************************************************************
	private static long LaraSub(int iPos[][], int iBeforePos[][], int iColor, int iNextColor, int iEnemyColor)
	{
		// Scores iPos from iColor's side from stable stones, legal-move counts and, outside the
		// opening phase, the pattern score, with weights chosen by iNowStatLara. Long.MIN_VALUE
		// marks a board where nobody can move and iColor is behind, where iColor has no stones, or
		// where the opponent has more than 32 stable stones.
		long iPoint = 0;
		long iMyStone = 0;
		long iEneStone = 0;
		long iMyFix = GetAdvantage(iPos, iColor);
		long iEneFix = GetAdvantage(iPos, iEnemyColor);
		boolean bSubCan[][] = CheckCanSet(iPos, iColor);
		boolean bSubEne[][] = CheckCanSet(iPos, iEnemyColor);
		long iMyCanVal = 0;
		long iEneCanVal = 0;
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(iPos[i][k] == iColor)
				{
					iMyStone++;
				}
				else if(iPos[i][k] == iEnemyColor)
				{
					iEneStone++;
				}
				else
				{
					// An empty square that is legal for both sides counts only toward iColor's
					// mobility.
					if(bSubCan[i][k])
					{
						iMyCanVal++;
					}
					else if(bSubEne[i][k])
					{
						iEneCanVal++;
					}
				}
			}
		}
		if(iMyCanVal == 0 && iEneCanVal == 0 && iMyStone - iEneStone < 0)
		{
			iPoint = Long.MIN_VALUE;
		}
		else if(iMyStone == 0)
		{
			iPoint = Long.MIN_VALUE;
		}
		else if(iEneFix > 32)
		{
			iPoint = Long.MIN_VALUE;
		}
		else
		{
			long iMyPS = 0;
			if(iNowStatLara != 0)
			{
				iMyPS = PS.GetPatternScore(iPos, iNextColor);
				// The pattern score is taken for iNextColor, so it is negated when the opponent is
				// next to move.
				if(!(iColor == iNextColor))
				{
					iMyPS *= -1;
				}
			}
			long canw = 0;
			long FixW = 0;
			long psw = 0;
			if(iNowStatLara == 0)
			{
				canw = 35244;
				FixW = 500000;
				psw = 0;
			}
			else if(iNowStatLara == 1)
			{
				canw = 11555;
				FixW = 1799999;
				psw = 3;
			}
			else
			{
				canw = 1200;
				FixW = 208600;
				psw = 7;
			}
			// Example in phase 1: stable 5 to 3, pattern 1000 and mobility 8 to 6 give 2*1799999 +
			// 3*1000 + 2*11555 = 3626108.
			iPoint += iMyFix * FixW;
			iPoint -= iEneFix * FixW;
			iPoint += iMyPS * psw;
			iPoint -= iEneCanVal * canw;
			iPoint += iMyCanVal * canw;
		}
		return iPoint;
	}

	private static int CheckOpenCntLara(int iPos[][], int iColor, int iSetX, int iSetY)
	{
		// Plays the move and, for each square that changed, adds its empty neighbours, so a
		// neighbour shared by two changed squares counts twice. Example: a placed stone with 4
		// empty neighbours and one flipped stone with 2 give 6.
		int iCalc;
		int iRet = 0;
		int iAfPos[][] = GetNextPos(iPos, iColor, iSetX, iSetY);
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(iAfPos[i][k] != iPos[i][k])
				{
					iCalc = 0;
					if(i > 0)
					{
						if(iAfPos[i-1][k] == -1)
						{ iCalc++; }
					}
					if(i > 0 && k > 0)
					{
						if(iAfPos[i-1][k-1] == -1)
						{ iCalc++; }
					}
					if(k > 0)
					{
						if(iAfPos[i][k-1] == -1)
						{ iCalc++; }
					}
					if(i < 7 && k > 0)
					{
						if(iAfPos[i+1][k-1] == -1)
						{ iCalc++; }
					}
					if(i < 7)
					{
						if(iAfPos[i+1][k] == -1)
						{ iCalc++; }
					}
					if(i < 7 && k < 7)
					{
						if(iAfPos[i+1][k+1] == -1)
						{ iCalc++; }
					}
					if(k < 7)
					{
						if(iAfPos[i][k+1] == -1)
						{ iCalc++; }
					}
					if(i > 0 && k < 7)
					{
						if(iAfPos[i-1][k+1] == -1)
						{ iCalc++; }
					}
					iRet += iCalc;
				}
			}
		}
		return iRet;
	}

	/**
	 * Sylvia関係の処理
	 */

	private static void GetSylvia()
	{
		// Phase 0 uses the same opening test as GetLara. Otherwise the phase is 1 below a count of
		// 25, 2 below 47, and 3 from 47 on.
		iNowStatSylvia = 0;
		int iTurnCntOLD;
		boolean bJoban = true;
		iTurnCntOLD = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		if(iTurnCntOLD > 14) { bJoban = false; }
		for(int k = 0; k < 8; k++)
		{
			if(SurfaceScreen.iPosition[0][k] != -1)
			{
				bJoban = false;
				break;
			}
			if(SurfaceScreen.iPosition[7][k] != -1)
			{
				bJoban = false;
				break;
			}
		}
		for(int i = 0; i < 8; i++)
		{
			if(SurfaceScreen.iPosition[i][0] != -1)
			{
				bJoban = false;
				break;
			}
			else if(SurfaceScreen.iPosition[i][7] != -1)
			{
				bJoban = false;
				break;
			}
		}
		if(SurfaceScreen.iPosition[1][1] != -1 || SurfaceScreen.iPosition[1][6] != -1 || SurfaceScreen.iPosition[6][1] != -1 || SurfaceScreen.iPosition[6][6] != -1)
		{ bJoban = false; }
		if(bJoban == false)
		{
			if(iTurnCntOLD < 25)
			{ iNowStatSylvia = 1; }
			else if(iTurnCntOLD < 47)
			{ iNowStatSylvia = 2; }
			else
			{ iNowStatSylvia = 3; }
		}
	}

	private static long SylviaSub(int iPos[][], int iBeforePos[][], int iColor, int iNextColor, int iEnemyColor)
	{
		// Like LaraSub, but without the Long.MIN_VALUE cases, always using the pattern score, and
		// counting each opponent legal square twice. Example in phase 2: stable 4 to 2, pattern
		// 500 and mobility 7 to 5 give 1442310 + 3000 + 339850 - 485500 = 1299660.
		long iPoint = 0;
		long iMyStone = 0;
		long iEneStone = 0;
		long iMyFix = GetAdvantage(iPos, iColor);
		long iEneFix = GetAdvantage(iPos, iEnemyColor);
		boolean bSubCan[][] = CheckCanSet(iPos, iColor);
		boolean bSubEne[][] = CheckCanSet(iPos, iEnemyColor);
		long iMyCanVal = 0;
		long iEneCanVal = 0;
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(iPos[i][k] == iColor)
				{
					iMyStone++;
				}
				else if(iPos[i][k] == iEnemyColor)
				{
					iEneStone++;
				}
				else
				{
					if(bSubCan[i][k])
					{
						iMyCanVal++;
					}
					else if(bSubEne[i][k])
					{
						iEneCanVal++;
					}
				}
			}
		}
		long iMyPS = PS.GetPatternScore(iPos, iNextColor);
		if(!(iColor == iNextColor))
		{
			iMyPS *= -1;
		}

		long canw = 0;
		long FixW = 0;
		long psw = 0;
		if(iNowStatSylvia == 0)
		{
			canw = 176228;
			FixW = 1000000;
			psw = 6;
		}
		else if(iNowStatSylvia == 1)
		{
			canw = 56800;
			FixW = 166230;
			psw = 5;
		}
		else if(iNowStatSylvia == 2)
		{
			canw = 48550;
			FixW = 721155;
			psw = 6;
		}
		else
		{
			canw = 1;
			FixW = 20000;
			psw = 1;
		}
		iPoint += iMyFix * FixW;
		iPoint -= iEneFix * FixW;
		iPoint += iMyPS * psw;
		iPoint -= iEneCanVal * canw * 2;
		iPoint += iMyCanVal * canw;
		return iPoint;
	}

	private static int CheckOpenCntSylvia(int iPos[][], int iColor, int iSetX, int iSetY)
	{
		// The same count as CheckOpenCntLara.
		int iCalc;
		int iRet = 0;
		int iAfPos[][] = GetNextPos(iPos, iColor, iSetX, iSetY);
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(iAfPos[i][k] != iPos[i][k])
				{
					iCalc = 0;
					if(i > 0)
					{
						if(iAfPos[i-1][k] == -1)
						{ iCalc++; }
					}
					if(i > 0 && k > 0)
					{
						if(iAfPos[i-1][k-1] == -1)
						{ iCalc++; }
					}
					if(k > 0)
					{
						if(iAfPos[i][k-1] == -1)
						{ iCalc++; }
					}
					if(i < 7 && k > 0)
					{
						if(iAfPos[i+1][k-1] == -1)
						{ iCalc++; }
					}
					if(i < 7)
					{
						if(iAfPos[i+1][k] == -1)
						{ iCalc++; }
					}
					if(i < 7 && k < 7)
					{
						if(iAfPos[i+1][k+1] == -1)
						{ iCalc++; }
					}
					if(k < 7)
					{
						if(iAfPos[i][k+1] == -1)
						{ iCalc++; }
					}
					if(i > 0 && k < 7)
					{
						if(iAfPos[i-1][k+1] == -1)
						{ iCalc++; }
					}
					iRet += iCalc;
				}
			}
		}
		return iRet;
	}

	private static void TurnOfSylvia(int iDeepArg, int iColor)
	{
		// Sylvia follows TurnOfLara's plan: a book move at count 5, random play above 32 own
		// stable stones, then ranked alpha-beta with SylviaBrain. She uses her own phases,
		// SylviaSub and an open weight of 8000.
		int iDeep = iDeepArg;
		boolean bQuickMode = false;
		if(SurfaceScreen.iTurnColor == iColor)
		{
			bQuickMode = false;
		}
		else
		{
			bQuickMode = true;
		}

		int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		if(iTurnCnt == 5)
		{
			int iJoseki = MainActivity.CheckJoseki(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, 16);
			if(!(iJoseki == -1))
			{
				int iRetX = iJoseki/10;
				int iRetY = iJoseki -(iRetX*10);
				if(SurfaceScreen.bCanSetPos[iRetX][iRetY])
				{
					MainActivity.iSetX = iRetX;
					MainActivity.iSetY = iRetY;
					return;
				}
			}
		}
		PS.init();
		int iCanCnt = 0;
		int iPar = 150;
		int iBesti = -1;
		int iBestk = -1;
		long iScore[][][] = new long[8][8][2];
		int iSearchCnt = 0;
		long iBestScore = -1;
		int iEnemyColor = (iColor^1);
		glEnemyColor = iEnemyColor;
		for(int i = 0; i < 8; i++)
		{
			Arrays.fill(iScore[i][0], 0);
			Arrays.fill(iScore[i][1], 0);
		}
		GetSylvia();
		int iMyFix = GetAdvantage(SurfaceScreen.iPosition, iColor);
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(SurfaceScreen.bCanSetPos[i][k] == true)
				{
					iCanCnt++;
				}
			}
		}
		if(!bQuickMode)
		{
			// The remaining progress is split into iSearchCnt+3 shares. For example, with iProgress
			// 4000 and 12 moves, each share is 6000/15 = 400.
			int iZanProg = 10000 - SurfaceScreen.iProgress;
			if(iZanProg < 1)
			{
				iZanProg = 1;
			}
			iSearchCnt = iCanCnt;
			iPar = iZanProg / (iSearchCnt + 2 + 1);
			SurfaceScreen.iProgress += iPar;
		}
		if(iMyFix > 32)
		{
			SetRnd();
		}
		else
		{
			long iOpen3rd = 0;
			long iOpen4th = 0;
			long iOpenC = 8000;
			long lRankScore[] = new long[64];
			int iRankX[] = new int[64];
			int iRankY[] = new int[64];
			int iPointer[] = new int[64];
			int iRankNextPos[][][] = new int[64][8][8];
			Arrays.fill(lRankScore, Long.MIN_VALUE);
			Arrays.fill(iRankX, -1);
			Arrays.fill(iRankY, -1);
			int iRankCnt = 0;
			long iOpenScore[][] = new long[8][8];
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{
					if(SurfaceScreen.bCanSetPos[i][k])
					{
						iRankNextPos[iRankCnt] = GetNextPos(SurfaceScreen.iPosition, iColor, i, k);
						long lScore = SylviaSub(iRankNextPos[iRankCnt], SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, iEnemyColor, iEnemyColor);
						// Boards scored at a Long limit skip the open-square terms.
						if(!(lScore == Long.MIN_VALUE || lScore == Long.MAX_VALUE))
						{
							long iOpenSylvia = CheckOpenCntSylvia(SurfaceScreen.iPosition, iColor, i, k);
							long iOpenEne = GetOpenCountIX(iRankNextPos[iRankCnt], iEnemyColor);
							iOpen3rd = 0;
							iOpen4th = 0;
							if(!(opx == -1))
							{
								// follow the opponent's least-opening reply, then ours
								int iTmpPos[][] = GetNextPos(iRankNextPos[iRankCnt], iEnemyColor, opx, opy);
								iOpen3rd = GetOpenCountIX(iTmpPos, iColor);
								if(!(opx == -1))
								{
									iTmpPos = GetNextPos(iTmpPos, iColor, opx, opy);
									iOpen4th = GetOpenCountIX(iTmpPos, iEnemyColor);
								}
							}
							iOpenScore[i][k] = 0;
							iOpenScore[i][k] -= iOpenSylvia*iOpenC;
							iOpenScore[i][k] += iOpenC*iOpenEne;
							iOpenScore[i][k] -= iOpenC*iOpen3rd;
							iOpenScore[i][k] += iOpenC*iOpen4th;
							lScore += iOpenScore[i][k];
						}
						// insert the move into the list sorted by descending score
						for(int m = 0; m < 64; m++)
						{
							if(lRankScore[m] <= lScore)
							{
								for(int p = iRankCnt+1; p > m; p--)
								{
									lRankScore[p] = lRankScore[p-1];
									iRankX[p] = iRankX[p-1];
									iRankY[p] = iRankY[p-1];
									iPointer[p] = iPointer[p-1];
								}
								lRankScore[m] = lScore;
								iRankX[m] = i;
								iRankY[m] = k;
								iPointer[m] = iRankCnt;
								iRankCnt++;
								break;
							}
						}
					}
				}
			}
			long lAlpha = Long.MIN_VALUE;
			long lBeta = Long.MAX_VALUE;
			int iCnt = -1;
			for(int m = 0; m < 64; m++)
			{
				// The rank list is filled from the front, so the first -1 ends it.
				if(iRankX[m] == -1)
				{ break; }
				iCnt++;
				// iSearchCnt is the legal-move count only outside quick mode. In quick mode it stays
				// 0, so only the top-ranked move is searched and the rest score Long.MIN_VALUE.
				if(iCnt > iSearchCnt)
				{
					iScore[iRankX[m]][iRankY[m]][0] = Long.MIN_VALUE;
				}
				else
				{
					SurfaceScreen.iProgress += iPar;
					// iRankCnt, the number of ranked moves, is the starting budget counter, as in
					// TurnOfLara.
					iScore[iRankX[m]][iRankY[m]][0] = SylviaBrain(iRankNextPos[iPointer[m]], iRankCnt, iDeep, iEnemyColor,  lAlpha, lBeta, SurfaceScreen.iTurnColor, false);
				}
				if(lAlpha < iScore[iRankX[m]][iRankY[m]][0])
				{
					lAlpha = iScore[iRankX[m]][iRankY[m]][0];
				}
			}

			if(bQuickMode == false)
			{	SurfaceScreen.iProgress += iPar; }

			// 次の手に石を置く
			boolean bK = false;
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{// 次の手に石を置くことのできた場所から
					if(SurfaceScreen.bCanSetPos[i][k] == true)
					{
						long iHTemp = iScore[i][k][0];
						// In phase 0 the open score is added to the searched value unless that
						// value sits at a Long limit.
						if(iNowStatSylvia==0 && !(iHTemp >= Long.MAX_VALUE || iHTemp <= Long.MIN_VALUE) )
						{ iScore[i][k][0] +=  iOpenScore[i][k]; }
						// bK makes the first legal square win even when its score is below the
						// initial -1.
						if(iScore[i][k][0] > iBestScore || bK == false)
						{// より得点の高い位置を取得
							iBestScore = iScore[i][k][0];
							iBesti = i;
							iBestk = k;
							bK = true;
						}
					}
				}
			}
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}
	}

	// Returns the smallest open count among iColor's legal moves and stores that move in opx/opy (-1 if none)
	private static int GetOpenCountIX(int iPos[][],int iColor)
	{
	// 100 is returned when iColor has no legal move.
	int iBest = 100;
	opx = - 1;
	opy = - 1;
	int iCnt;
	boolean bCanSetPos[][] = CheckCanSet(iPos,iColor);
	for (int r=0;r<8;r++)
	{
		for (int s=0;s<8;s++)
		{
			if (bCanSetPos[r][s])
			{
				iCnt = CheckOpenCntSylvia(iPos,iColor,r,s);
				if (iCnt < iBest)
				{
					iBest = iCnt;
					opx = r;
					opy = s;
				}
			}
		}
	}
	return(iBest);
	}

	// Alpha-beta search; the depth counter grows by the number of legal moves at each level
	private static long SylviaBrain(int iPos[][], int iNowDeep, int iMaxDeep, int iColor, long Alpha, long Beta, int iEnemyColor, boolean bPass)
	{
		long iRet =0;
		boolean bCanPos[][] = new boolean[8][8];
		int iRankNextPos[][] = new int[8][8];
		// While NOW_STAT is STAT_TITLE, every node returns 0 at once, which unwinds the whole search
		// quickly.
		if(MainActivity.NOW_STAT == MainActivity.STAT_TITLE)
		{
			return iRet;
		}
		else if(iNowDeep >= iMaxDeep)
		{
			// Leaf: scored from the CPU colour's side, with iColor as the next mover.
			iRet = SylviaSub(iPos, iPos, SurfaceScreen.iTurnColor, iColor, glEnemyColor);
		}
		else
		{
			long iRankScore = 0;
			long lAlpha = Alpha;
			long lBeta = Beta;
			boolean bRankScore = false;
			int iCanCnt = 0;
			bCanPos = CheckCanSet(iPos, iColor);
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{
					if(bCanPos[i][k] == true)
					{
						iCanCnt++;
					}
				}
			}
			// Each level multiplies the counter by its move count; with no move the counter is
			// kept.
			int nextDeep = iNowDeep*iCanCnt;
			if(iCanCnt == 0)
			{
				nextDeep = iNowDeep;
			}
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{
					if(bCanPos[i][k] == true)
					{
						iRankNextPos = GetNextPos(iPos, iColor, i, k);
						long iScore = SylviaBrain(iRankNextPos, nextDeep, iMaxDeep, iEnemyColor, lAlpha, lBeta, iColor, false);
						if(!(iColor == SurfaceScreen.iTurnColor))
						{
							if(iScore < iRankScore || bRankScore == false)
							{
								iRankScore = iScore;
								bRankScore = true;
							}
							lBeta = Math.min(lBeta, iRankScore);
							// Minimizing node: stop once a score is at or below alpha.
							if(lAlpha >= iScore)
							{ return iRankScore; }
						}
						else
						{
							if(iScore > iRankScore || bRankScore == false)
							{
								iRankScore = iScore;
								bRankScore = true;
							}
							lAlpha = Math.max(lAlpha, iRankScore);
							// Maximizing node: stop once a score is at or above beta.
							if(lBeta <= iScore)
							{ return iRankScore; }
						}
					}
				}
			}
			if(bRankScore == false)
			{
				// no legal move: pass; a second pass in a row ends the search
				if(bPass)
				{
					nextDeep = iMaxDeep;
				}
				iRankScore = SylviaBrain(iPos, nextDeep, iMaxDeep, iEnemyColor, lAlpha, lBeta, iColor, true);
			}
			iRet = iRankScore;
		}
		return iRet;
	}
}
