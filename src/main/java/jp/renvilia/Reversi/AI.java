package jp.renvilia.Reversi;

import java.util.Locale;

/**
 * All state here is static and shared by every CPU turn. Two turns running at once would overwrite
 * each other's work arrays and counters.
 */
public class AI {
    static int iCalcCnt;

    static boolean bDefWin;
    static int iNowStatLara;
    static int iNowStatSylvia;

    static int glEnemyColor;
    static boolean[] bNextWork = new boolean[8];
    static boolean[][] bCheckWork = new boolean[8][8];
    static boolean[][] bIcanSetArt = new boolean[8][8];
    static int[][] iScoreArt = new int[8][8];
    static int[][] iNextPosArt = new int[8][8];
    static boolean[][] bNextCanArt = new boolean[8][8];
    static boolean[][][] bEnemyCanJB = new boolean[64][8][8];
    static boolean[][][] bMyCanJB = new boolean[64][8][8];
    static int[][][] iNextPosJB = new int[64][8][8];
    static int[][][] i3rdPosJB = new int[64][8][8];

    static long lOpen0 = 420000L;
    static long lOpen1 = 600000L;

    static PatternScore PS = new PatternScore();

    static int opx, opy;

    /**
     * Chooses the CPU move for character iChar and reports it through MainActivity.iSetX/iSetY.
     * Every path sets SurfaceScreen.iProgress to 10000, including the early return on the opening
     * move.
     */
    public static void TurnOfCPU(int iChar) {
        MainActivity.iSetColor = SurfaceScreen.iTurnColor;

        // SurfaceScreen.bCanSetPos is read straight after this call, so keep this call ahead of
        // the scan.
        SetMark();

        // 着手できる個所がひとつしかないときは自動的にそこに着手
        int iCanCnt = 0;
        int iCanX = 0;
        int iCanY = 0;
        boolean bCan = false;

        // The scan is row-major, with i outer and k inner. iCanX/iCanY end at the last legal
        // square found, which is the only one when iCanCnt is 1.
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
        // A single legal square is played directly, with no character routine and no delay.
        if (iCanCnt == 1) {
            MainActivity.iSetX = iCanX;
            MainActivity.iSetY = iCanY;
            SurfaceScreen.iProgress = 10000;
        } else if (!bCan) {
            MainActivity.iSetX = -1;
            MainActivity.iSetY = -1;
            SurfaceScreen.iProgress = 10000;
        } else {
            // The result is only compared with 4 below; any other count goes straight to the
            // character routine.
            int iCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);

            // first move on the starting board: pick one of the legal moves at random
            int iTime = MainActivity.rnd.nextInt(4);
            int iTimeCnt = 0;
            // With four stones, iTime selects the (iTime+1)-th legal square in scan order; for
            // example, iTime 2 takes the third one found. If fewer than iTime+1 squares are legal,
            // the loop ends without choosing and the character routine below decides instead.
            if (iCnt == 4) {

                try {
                    // Half-second pause before the instant opening reply. An interrupt is only
                    // printed, and the move still goes ahead.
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


            // These case numbers must stay in step with GetCharName and GetFeelingPos, which use
            // the same numbering. A value with no case here leaves iSetX/iSetY as they were before
            // this call.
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
                case 14:

                    // Jeanne
                    TurnOfJeanne(2);
                    break;
                case 15:
                    // Lara
                    TurnOfLara(160000, SurfaceScreen.iTurnColor);
                    break;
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
            // Set only after the character routine has returned, so iProgress reaches 10000 only
            // once the chosen move is in place.
            SurfaceScreen.iProgress = 10000;
        }
    }

    /**
     * Maps a character number to its display name. -1 is the human player, read from string
     * resources. A number with no case returns an empty string.
     */
    public static String GetCharName(int iNo) {
        String strRet = "";
        boolean bJPN = false;

        // Locale.JAPAN is ja_JP, and equals needs both language and country to match. "ja" alone
        // or Japanese with another region gets the English names.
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
     * Sets the left position from iChar1 and the right from iChar0, using the same numbering as
     * TurnOfCPU, with -1 for the player. A number with no case leaves the previous position and
     * flag untouched.
     */
    public static void GetFeelingPos() {
        switch (MainActivity.iChar1) {
            case -1:
                // Both coordinates scale by fscXFinal, Y included, so the layout follows the width
                // scale only. For example, fscXFinal 1.5 turns 225 into 337 (337.5 truncated by
                // the int cast) and 750 into 1125.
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
                // Luna, Karen, Artemis and Lara share X 20, Y 745 and iUseL 1, while the rest use
                // X 180 to 230 with iUseL 0. Keep the position and flag paired when adding a
                // character.
                SurfaceScreen.iExcPosLX = (int) (20f * SurfaceScreen.fscXFinal);
                SurfaceScreen.iExcPosLY = (int) (745f * (SurfaceScreen.fscXFinal));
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
                // Rachel is placed lowest, at 800 on both sides; Katherine uses 770.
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
                // The same four characters that use iUseL 1 on the left use X 510 and iUseR 1 on
                // the right.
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

}
