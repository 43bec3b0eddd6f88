package jp.renvilia.Reversi;

import java.lang.reflect.Array;

/**
 * Each TurnOf method first runs PerfectReadParent. If MainActivity.iSetX is still -1 afterwards,
 * no square was chosen, and a heuristic picks one into MainActivity.iSetX/iSetY while raising
 * SurfaceScreen.iProgress.
 */
public class AI {

    /////////////////////////////
    //  AI Ver.Luna のターン  //
    ////////////////////////////
    private static void TurnOfLuna() {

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
            // XOR with 1 swaps the two colours 0 and 1; empty cells are -1.
            int iEnemyColor = SurfaceScreen.iTurnColor ^ 0x01;
            int[][] iNextPos = new int[8][8];
            boolean[][] bEnemyCan;
            boolean[][] bMyCan = new boolean[8][8];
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
                        // 99999 marks that no reply was examined, and any real count is smaller.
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
                                    b3rdCan = CheckCanSet(iNextPos, SurfaceScreen.iTurnColor);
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
                                    // This keeps the opponent reply with the most fixed stones,
                                    // the worst case for this move.
                                    if (iWork3 > iBestEneFix) iBestEneFix = iWork3;


                                }

                            }
                        }

                        // バグ回避
                        if (iBest3rd == 99999)
                            iBest3rd = -1;

                        
                        // 自分が確定する石&相手が確定する石の利を取得
                        iScore[i][k] += GetAdvantage(iNextPos, SurfaceScreen.iTurnColor) * 500;
                        // Each own fixed stone adds 500 and each of the opponent's best fixed
                        // count after any reply subtracts 1000. Each own move adds 100 and each
                        // opponent reply subtracts 500, then LunaSub is subtracted. Example: 2 own
                        // fixed stones and 3 replies give +1000 and -1500.
                        iScore[i][k] -= iBestEneFix * 1000;        // 四隅およびその確定辺の確定石
                        // iBest3rd is -1 when the opponent had no reply, because the 99999
                        // sentinel was reset above, so this term is then -100.
                        iScore[i][k] += iBest3rd * 100;            // 3手後における自分の着手可能数
                        iScore[i][k] -= iWork * 500;            // 相手の着手可能手は少ない
                        iScore[i][k] -= LunaSub(iNextPos, SurfaceScreen.iTurnColor);

                    }

                }
            }

            // 最も評価点の高い着手位置を取得する
            boolean bK = false;
            // Strict > keeps the earliest of equal scores in row-major order. bK makes the first
            // legal square win even when every score is below the initial -1. With no legal
            // square, -1/-1 is written out as the move.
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
     * Sums square weights over occupied cells: own stones add, opponent stones subtract, and empty
     * (-1) cells are skipped. For example, an own stone on (0,0) gives +150, and an opponent stone
     * on (1,1) gives +64.
     */
    private static int LunaSub(int[][] iPos, int iColor)
    {
        int iPoint = 0;
        // The table is indexed [row][column], the same as iPos.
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
            boolean[][] bMyCan = new boolean[8][8];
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
                                    b3rdCan = CheckCanSet(iNextPos,SurfaceScreen.iTurnColor);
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
                                    if (iWork3 >= 33) iBestEneFix *= 10000;

                                }
                            }
                        }

                        // バグ回避
                        if (iBest3rd == 99999) iBest3rd = -1;

                        // 相手の確定石を深読みする
                        iEneFix2 = GetAdvantageDeepRead(iNextPos, iEnemyColor,iEnemyColor,0,3,1,33);
                        // Multiplied by 100 below, this subtracts 99,999,900.
                        if (iEneFix2 >= 33) {iEneFix2 = 999999;}

                        // 自分の確定石も読んでおく
                        iMyFix = GetAdvantage(iNextPos, SurfaceScreen.iTurnColor);
                        // Counts of 33 or more are scaled up. The largest, 64, becomes 640,000,
                        // then 640,000,000 after the ×1000 below, still within int range.
                        if (iMyFix >= 33) iMyFix *= 10000;

                        // The deep-read term weighs 100 and own fixed stones weigh 1000. The
                        // opponent's worst fixed count weighs 1000, own later moves 100, opponent
                        // replies 1000, and MariaSub is subtracted.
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


    /**
     * This uses the same scheme as LunaSub with a different table: an own corner adds 30 and an
     * opponent corner subtracts 30.
     */
    private static int MariaSub(int[][] iPos, int iColor)
    {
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
            // This is the baseline for judging whether a move adds own fixed stones.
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
                        // Each stone from the deep read weighs 100000, a hundredfold the weight of
                        // an own fixed stone.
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
                        // iBest3rd starts at 9999 and a real count can never reach 64, so the else
                        // branch only takes the sentinel. That happens for a move that leaves the
                        // opponent no reply, giving -49,995,000.
                        if (iBest3rd < 64)
                            iScore[i][k] += iBest3rd * 5000;            // 3手後の自分の着手可能数
                        else
                            iScore[i][k] -= iBest3rd * 5000;

                        iScore[i][k] -= 50000 * iWork;                    // 相手の着手可能手数；基本は減らすこと

                        // 自分の確定石が増えない手の場合
                        if (iMyFix == iMyLastFix) {
                            // X打ち・C打ちを避ける
                            if ((i == 1 && k == 1) || (i == 6 && k == 1) || (i == 1 && k == 6) || (i == 6 && k == 6))
                                iScore[i][k] -= 100000;
                            // These are the C squares, the edge cells beside each corner. They
                            // lose 5000, against 100000 for the X squares, and only when the move
                            // adds no own fixed stone.
                            if ((i == 1 && k == 0) || (i == 0 && k == 1) || (i == 6 && k == 0) || (i == 7 && k == 1) || (i == 0 && k == 6) || (i == 1 && k == 7) || (i == 7 && k == 6) || (i == 6 && k == 7))
                                iScore[i][k] -= 5000;
                        }



                        // 終盤用パラメータ調整
                        iOpen = 0;
                        iChange = 0;
                        // 変化した石の数とその周囲の空きマスを数える
                        for (r=0;r<8;r++) {
                            for (s = 0; s < 8; s++) {
                                // A changed cell is either the placed stone or a flipped one, so
                                // iChange is the number of flips plus one. Each empty neighbour is
                                // counted once per changed stone beside it. The bound tests keep
                                // r±1 and s±1 within 0..7.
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


                        // Openness counts once fewer than 40 squares are empty, which means from
                        // 25 stones onward.
                        if (iTurnCnt < 40)
                        {
                            // 開放度
                            iScore[i][k] -= iOpen * 2000;
                        }
                        // Once fewer than 30 squares are empty, each changed cell costs 500.
                        if (iTurnCnt < 30)
                        {
                            // 返す石の数
                            iScore[i][k] -= iChange * 500;
                        }

                        // 辺に打つとき、1マス空けて自分の石がある場合は減点
                        if (i == 0 || i == 7)
                        {
                            // Together with k > 0, the test k != 1 makes k at least 2, so k-2 is
                            // in range. Example: playing (0,4) with (0,3) empty and (0,2) own
                            // costs 100000.
                            if (k>0 && SurfaceScreen.iPosition[i][k-1] == -1 && k != 1) {
                                if (SurfaceScreen.iPosition[i][k-2] == SurfaceScreen.iTurnColor)
                                    iScore[i][k] -= 100000;
                            }
                            // Together with k < 7, the test k != 6 keeps k+2 at most 7.
                            if (k<7 && SurfaceScreen.iPosition[i][k+1] == -1 && k != 6) {
                                if (SurfaceScreen.iPosition[i][k+2] == SurfaceScreen.iTurnColor)
                                    iScore[i][k] -= 100000;
                            }
                        }
                        if (k == 0 || k == 7)
                        {
                            // This is the same test along columns 0 and 7, with i as the position
                            // along the edge.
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
                        // Each legal square is scored by KarenBrain, reading two plies deep from
                        // the position after it.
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
        int iWork;
        int iWork2;
        // Colours are 0 and 1 and empty cells are -1, so XOR with 1 swaps sides. The opponent is
        // taken from SurfaceScreen.iTurnColor at every depth.
        int iEnemyColor = SurfaceScreen.iTurnColor ^ 0x01;
        int iEneFix = GetAdvantage(iPos,iEnemyColor);
        // Once the opponent holds 33 or more fixed stones, the line is scored at once without
        // reading further. For example, 33 gives -3,299,967 and 64 gives -6,399,936.
        if (iEneFix >= 33)
            return -iEneFix * 99999;

        boolean[][] bEnemyCan;
        boolean[][] bMyCan;
        // This stays 999999 when the opponent has no legal reply, so a position that leaves the
        // opponent passing scores high.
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
                    if ( iMaxDeep <= iNowDeep + 1 )
                        return iWork;

                    // 自分の着手位置が無い場合は続行不可
                    if ( MainActivity.iSetX == -1 )
                        return -999999999;

                    // ３手読み
                    i3rdPos = GetNextPos(iNextPos,SurfaceScreen.iTurnColor,MainActivity.iSetX,MainActivity.iSetY);
                    // KarenMain's chosen reply for this side is read back from
                    // MainActivity.iSetX/iSetY as the third ply. iNowDeep grows by one per call
                    // until it reaches iMaxDeep.
                    iWork2 = KarenBrain(i3rdPos,iNowDeep + 1,iMaxDeep);

                    // ３手読みの結果の最小値を保持
                    if (iWork2 < iBestScore) iBestScore = iWork2;

                }

            }
        }

        // This is the lowest score over the opponent's replies, that is, the reply worst for this
        // side.
        return iBestScore;

    }

}
