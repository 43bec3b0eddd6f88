package jp.renvilia.Reversi;

import java.util.Arrays;

public class AI {

	//置き場所決定関連 ----------------------------------------------------------------------------------------

	//次の手を決める
	static int iCalcCnt = 0;				//計算回数 多すぎたら切り捨て
	static boolean bDefWin = false;		//勝ち筋が見つかったか
	/**
	 * Picks the move for SurfaceScreen.iTurnColor by exhaustive reading and writes it to
	 * MainActivity.iSetX/iSetY.
	 */
	private static void PerfectReadParent(){
		int i = 0;
		int k = 0;
		MainActivity.iSetX = -1;
		MainActivity.iSetY = -1;
		int iReturn = 0;
		int iMax = - 1;
		int iST_i = -1;
		int iST_k = -1;
		boolean bCheck = false;
		int[][] iNextPos = new int[8][8];
		// Colors are 0 and 1, so XOR with 1 gives the other side.
		int iNextColor = (SurfaceScreen.iTurnColor) ^ 1;

		bDefWin = false;
		iCalcCnt = 0;
		for(i = 0;i < 8;i++){
			for(k = 0;k < 8;k++){
				if(SurfaceScreen.bCanSetPos[i][k]){
					iNextPos = GetNextPos(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor,i,k);
					iReturn = PerfectReadChild(iNextPos,iNextColor);
					// An exceeded budget also discards the moves already evaluated. -1,-1 means no
					// move was chosen.
					if(iReturn == -999){				//計算回数超過 中断 置く場所が決まらない
						MainActivity.iSetX = -1;
						MainActivity.iSetY = -1;
						return;
					}
					// bCheck keeps the first legal move even when its value is below the initial
					// -1, so a move is chosen whenever one exists.
					if(iReturn > iMax || !bCheck){		//Max選択
						iMax = iReturn;
						iST_i = i;
						iST_k = k;
						bCheck = true;
						// A positive value is taken at once without scanning the remaining moves,
						// and bDefWin is set.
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
		int i = 0;
		int k = 0;
		int iReturn = 0;
		int iMax = 0;
		int iCanCnt = 0;
		iCalcCnt++;
		// Each call counts once across the whole search started by PerfectReadParent. Past 6000
		// calls, the -999 sentinel unwinds every level. A real stone difference lies within
		// -64..64, so it can never be mistaken for the sentinel.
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
					// Replies from both sides take the minimum, so a positive result means the
					// mover stays ahead at every explored position.
					if(iReturn < iMax){			//Min選択
						iMax = iReturn;
					}
				}
			}
		}
		// If iColor has no move, the other side moves from the same board and play returns to
		// iColor. If neither side can move, the game is over.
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
			// 9999 lies outside GetAdvantage's 0..64 range in either sign, so the first child that
			// doesn't cut off always replaces it.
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

						// iType and iMM pass unchanged to every depth, so every level selects in
						// the same direction. A child at or beyond iMM is returned at once without
						// trying the remaining moves.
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
			// A pass still advances the depth, so two passes in a row end at iMaxDeep instead of
			// recursing forever.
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
	static boolean[][] bCheckWork;
	/**
	 * Counts the squares of iColor marked as fixed: runs along the edges from an owned corner,
	 * filled diagonals next to it, owned stones on full edges, and stones with no empty square on
	 * any of their eight lines. Empty squares are -1. The result is 0..64.
	 */
	private static int GetAdvantage(int[][] iNowPos, int iColor) {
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
			// Each of the 12 diagonals next to the corner is marked only if every square on it is
			// iColor. The first one that fails ends the scan, so the marked area grows outward
			// from the corner. Case 0 covers (0,1) and (1,0), and case 6 is the full 8-square
			// diagonal.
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
		// A line with no empty square can't be flipped along itself, so every iColor stone on it
		// counts. If all eight are iColor, the next lines inward are added while each one is
		// wholly iColor.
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
			for(k = 0;k < 8;k++){
				if(iNowPos[i][k] == iColor&&!bCheckWork[i][k]){
					bWork = true;
					int cp_i = i;
					int cp_k = k;
					// A stone counts only if none of its eight lines to the board edge holds an
					// empty square. One empty square in any direction ends the check.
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

}
