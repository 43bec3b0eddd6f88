package jp.renvilia.Reversi;

public class AI {

    // 盤面を評価（隅の状況と辺の確定石を考慮）
    private static int CyndySub(int[][] iPos, int iColor){
        // The score for iColor is the sum of cell weights times 300 for each stone, plus a bonus
        // or penalty for edge stones marked as fixed.
        int iPoint = 0;
        // XOR with 1 swaps colours 0 and 1. Cells hold -1 for empty and 0 or 1 for a stone, and
        // any other colour value breaks this.
        int iEnemyColor = iColor ^ 1;
        int[][] iPena = new int[8][8];
        iPena[0][0] = 300;
        iPena[0][7] = 300;
        iPena[7][0] = 300;
        iPena[7][7] = 300;
        // 隅が自分の石なら隣接マスは加点、そうでなければ減点
        if (iPos[0][0] != -1 && iPos[0][0] != iEnemyColor){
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
        for (m = 0; m < 8; m++){
            for (int p = 0; p < 8; p++){
                if (iPos[m][p] != -1){
                    if (iPos[m][p] == iColor){
                        // Weights are scaled by 300. An own corner adds 90,000, a corner-adjacent
                        // cell next to an own corner adds 45,000, and one next to any other corner
                        // subtracts 15,000. An enemy stone flips the sign.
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
        // A value of -1 means not fixed, and otherwise the cell holds the fixed stone's colour. A
        // cell reached from two corners is still counted once.
        int[][] iCheck = new int[8][8];
        for (m = 0; m < 8; m++){
            for (int p = 0; p < 8; p++){
                iCheck[m][p] = -1;
            }
        }
        if (iPos[0][0] != -1){
            // Each walk runs from the corner along its edge while stones match the corner's
            // colour. It stops at the first empty or differing cell, or after 8 cells.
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
        for (m = 0; m < 8; m++){
            for (int p = 0; p < 8; p++){
                if (iCheck[m][p] == iColor){
                    iMyKakCnt++;
                } else if (iCheck[m][p] == iEnemyColor){
                    iEnemyKakCnt++;
                }
            }
        }
        // Own fixed stones add 1000 each and enemy ones subtract 3000 each. For example, 4 own and
        // 2 enemy give 4000 - 6000 = -2000.
        iPoint = iPoint + iMyKakCnt * 1000;
        return iPoint - iEnemyKakCnt * 3000;
    }

    /**
     * Colour 0 uses bQueenEyesR and colour 1 uses bQueenEyesL. The flag is false after a book move
     * and true after falling back to TurnOfSylvia.
     */
    private static void TurnOfQueen(){
        int iRetX;
        int iRetY;
        int iWorkX = -1, iWorkY = -1;
        int iJoseki = MainActivity.CheckJoseki(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, 999);
        if(iJoseki != -1){
            // The book move is encoded as x*10+y, so 53 gives x 5 and y 3. A value of -1 means no
            // book move.
            iRetX = iJoseki / 10;
            iRetY = iJoseki - (iRetX * 10);
            // A book move is used only if it is legal on the current board. Otherwise control
            // falls through to the search.
            if(SurfaceScreen.bCanSetPos[iRetX][iRetY]){
                iWorkX = iRetX;
                iWorkY = iRetY;
            }
        }
        if(iWorkX != -1){
            // 定石発見
            MainActivity.iSetX = iWorkX;
            MainActivity.iSetY = iWorkY;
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

    private static void TurnOfEve(){
        // A move set here by PerfectReadParent is kept. The evaluation below runs only when iSetX
        // is still -1.
        PerfectReadParent();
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
        // The +1 keeps this from dividing by zero when no move is legal. With 9 legal moves, each
        // adds 1000 to the progress.
        int iPar = 10000 / (iCanVAL + 1);
        for (int i = 0; i < 8; i++){
            for (int k = 0; k < 8; k++){
                iScore[i][k] = 0;
                if (SurfaceScreen.bCanSetPos[i][k]) {
                    // 取れるので評価前に途中経過を更新
                    SurfaceScreen.iProgress = SurfaceScreen.iProgress + iPar;
                    int[][] iNextPos = GetNextPos(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, i, k);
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
                // bK makes the first legal cell the initial best even when every score is below
                // -1. Without it, a board of all-negative scores would leave no move chosen.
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
     * This takes the minimum over the enemy's replies. If the enemy's GetAdvantage result is 33 or
     * more, it returns that value times -99999, so 40 gives -3,999,960.
     */
    private static int EveBrain(int[][] iPos, int iNowDeep, int iMaxDeep){
        int iBestScore = 999999;
        // The colours come from SurfaceScreen.iTurnColor, not from a parameter. This method and
        // EveMain are only meaningful while that field holds the searching side.
        int iEnemyColor = SurfaceScreen.iTurnColor;
        iEnemyColor = iEnemyColor ^ 1;
        int iEneFix = GetAdvantage(iPos, iEnemyColor);
        int iSore = 0;

        if (iEneFix >= 33)
            return -iEneFix * 99999;

        else {

            boolean[][] bCanA = new boolean[8][8];
            int[][] iNextPos = new int[8][8];
            int[][] i3rdPos = new int[8][8];


            boolean[][] bEnemyCan = new boolean[8][8];
            bEnemyCan = CheckCanSet(iPos, iEnemyColor);
            for (int i = 0; i < 8; i++){
                for (int k = 0; k < 8; k++){
                    if(bEnemyCan[i][k]){
                        iNextPos = GetNextPos(iPos, iEnemyColor, i, k);
                        // EveMain also writes its chosen move into MainActivity.iSetX and iSetY,
                        // and the next lines read that move back. TurnOfEve sets the final move
                        // only after every search, so these writes do not leak out.
                        iSore = EveMain(iNextPos);
                        if (iMaxDeep <= iNowDeep + 1)
                            return iSore;

                        // A value of -1 means EveMain found no legal move for the side to move.
                        if (MainActivity.iSetX == -1)
                            return -999999999;

                        i3rdPos = GetNextPos(iNextPos, SurfaceScreen.iTurnColor, MainActivity.iSetX, MainActivity.iSetY);
                        iSore = EveBrain(i3rdPos, iNowDeep + 1, iMaxDeep);
                        if (iSore < iBestScore)
                            iBestScore = iSore;

                    }
                }
            }
        }
        return iBestScore;
    }

    /**
     * This picks the best move for the side to move and returns its score. Each candidate gains
     * 10000 per own GetAdvantage point, 1000 per EveSub point and 1000 per lowest count from
     * CheckCanSet. It loses 30000 per enemy best advantage point, 5000 per enemy reply, 1000 per
     * own stone beyond the advantage count, and 1000 per open neighbour.
     */
    private static int EveMain(int[][] iPos){
        int iBestEneFix;
        boolean[][] bIcanSet;
        boolean bK = false;

        int iCanCnt = 0;


        int iBesti = -1;
        int iBestk = -1;
        boolean[][] bCanA = new boolean[8][8];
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
                                b3rdCan = CheckCanSet(iNextPos, SurfaceScreen.iTurnColor);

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
                                if (iEneFix >= 33)
                                    iBestEneFix = iBestEneFix * 10000;

                            }
                        }
                    }

                    // With no enemy reply, iWork becomes -999, and the -5000 factor below turns
                    // that into a bonus of 4,995,000.
                    if (iWork == 0){
                        // 敵手全滅
                        iWork = -999;
                    } else if (iBest3rd == 99999){
                        iBest3rd = -1;
                    }
                    int iMyFix = GetAdvantage(iNextPos, SurfaceScreen.iTurnColor);
                    // 自分の確定
                    iScore[i][k] = iScore[i][k] + (iMyFix * 10000);
                    // 敵の最高確定
                    iScore[i][k] = iScore[i][k] - (iBestEneFix * 30000);
                    iScore[i][k] = iScore[i][k] + (iBest3rd * 1000);

                    iScore[i][k] = iScore[i][k] - (iWork * 5000);

                    iScore[i][k] = iScore[i][k] + (EveSub(iNextPos, SurfaceScreen.iTurnColor) * 1000);
                    int iCnt = MainActivity.GetStoneCount(iNextPos, SurfaceScreen.iTurnColor);
                    iScore[i][k] = iScore[i][k] - ((iCnt - iMyFix) * 1000);
                    // 変化した石の周囲の空きマス数（開放度）
                    int iOpen = 0;
                    for (int r = 0; r < 8; r++){
                        for (int s = 0; s < 8; s++){
                            // Only cells changed by the move are examined. An empty neighbour
                            // shared by two changed cells is counted once for each of them.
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

        // With no legal move, this clears the shared move to -1 and returns 0.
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

    private static int EveSub(int[][] iPos, int iColor){
        // 盤面を評価
        int iPoint = 0;
        // The table is symmetric across both axes and its diagonal, so swapping row and column
        // indices gives the same score.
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

}
