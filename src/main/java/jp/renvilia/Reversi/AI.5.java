package jp.renvilia.Reversi;

/*
 * Move search and position scoring for the computer player.
 */
public class AI {
	// Karen: rates every legal move of the side to move and stores the best one in MainActivity.iSetX/iSetY
	private static int KarenMain(int[][] iPos) {

		int iCanCnt = 0;
		int iBesti = -1;
		int iBestk = -1;

		boolean[][] bCanSetTmp = new boolean[8][8];

		int[][] iScore = new int[8][8];
		int iBestScore = -1;
		// XOR with 1 swaps 0 and 1, so the two colors must be 0 and 1.
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;

		int[][] iTmp = new int[8][8];

		boolean[][] bTmp1 = new boolean[8][8];
		boolean[][] bTmp2 = new boolean[8][8];

		int[][] iTmp2 = new int[8][8];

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

					for(int m=0;m<8;m++) {
						for(int p=0;p<8;p++) {
							if(bEnemyCan[m][p]) {
								iWork++; // number of replies the enemy has

								int[][] i3rdPos = GetNextPos(iNextPos, iEnemyColor, m, p);

								boolean[][] b3rdCan = CheckCanSet(iNextPos, SurfaceScreen.iTurnColor);

								int i3rdCanCnt = 0;
								for(int r=0;r<8;r++) {
									for(int s=0;s<8;s++) {
										if(b3rdCan[r][s]) i3rdCanCnt++;
									}
								}

								int iEneOpen = GetOpenCount(iNextPos, iEnemyColor);
								if(iEneOpen < iBestOpen) {
									iBestOpen = iEneOpen;
								}

								if(i3rdCanCnt < iBest3rd) iBest3rd = i3rdCanCnt;

								int iEneFix = GetAdvantage(i3rdPos, iEnemyColor);
								if(iEneFix > iBestEneFix) iBestEneFix = iEneFix;
								if(iEneFix >= 33) iBestEneFix *= 10000;
							}
						}
					}

					// When the enemy has no reply, iBest3rd stays 99999 and iWork becomes -999, so
					// this move gains 999990 + 9990 points and outranks every move that leaves a
					// reply.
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

					iScore[i][k] += iBestOpen * 100;

					int iCnt = MainActivity.GetStoneCount(iNextPos, SurfaceScreen.iTurnColor);
					iScore[i][k] -= ((iCnt - iMyFix) * 1);

					int iOpen = GetOpenCount(iNextPos, SurfaceScreen.iTurnColor);
					iScore[i][k] -= (iOpen * 400);
				}
			}
		}

		// A pass returns a score of 0 and sets both coordinates to -1.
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
						// Only a strictly higher score replaces the best move, so ties keep the
						// earliest square in row-major order.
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
				// -1 marks an empty square and any other value is a stone color. For example, an
				// own corner adds 100 and an enemy X square adds 80.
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
			int[][] iTmp = new int[8][8];
			int[][] iScore = new int[8][8];
			int iBestScore = -1;
			int iCanVAL = 0;

			for(int i=0;i<8;i++) {
				for(int k=0;k<8;k++) {
					if(SurfaceScreen.bCanSetPos[i][k]) iCanVAL++;
				}
			}
			// Progress is shared out over the legal moves. For example, 4 moves add 2500 each
			// (10000 / 4). The +1 keeps the divisor nonzero when there is no legal move.
			int iPar = 10000 / (iCanVAL + 1);

			for(int i=0;i<8;i++) {
				for(int k=0;k<8;k++) {
					iScore[i][k] = 0;
					if(SurfaceScreen.bCanSetPos[i][k]) {
						SurfaceScreen.iProgress += iPar;

						int[][] iNextPos = GetNextPos(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, i, k);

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

			// AliceBrain and AliceMain overwrite MainActivity.iSetX/iSetY during the search, so
			// the chosen move has to be stored after the scoring loop.
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}

	}

	// Lowest score over all enemy replies; Alice's answer to each reply is searched further until iMaxDeep
	private static int AliceBrain(int[][] iPos, int iNowDeep, int iMaxDeep) {
		// If the enemy has no legal reply, this start value is returned unchanged, so a move that
		// forces a pass scores 1999999999.
		int iUpeneVal = 1999999999;

		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;

		boolean[][] bTmp = new boolean[8][8];
		int[][] iTmp = new int[8][8];
		int[][] iTmp2 = new int[8][8];

		boolean[][] bEnemyCan = CheckCanSet(iPos, iEnemyColor);

		for(int i=0;i<8;i++) {
			for(int k=0;k<8;k++) {
				if(bEnemyCan[i][k]) {
					int[][] iNextPos = GetNextPos(iPos, iEnemyColor, i, k);

					// AliceMain also leaves its chosen answer in MainActivity.iSetX/iSetY
					int iAlice = AliceMain(iNextPos);
					int iScore = iAlice;

					// With the call AliceBrain(iNextPos, 0, 2), depth 0 recurses once (2 > 1) and
					// depth 1 stops (2 > 2 is false). The search therefore covers two enemy
					// replies and two own answers.
					if(iMaxDeep > iNowDeep+1) {
						// A value of -1 means AliceMain found no answer, so the reply keeps
						// AliceMain's pass score of -1999999999.
						if(MainActivity.iSetX != -1) {
							int[][] i3rdPos = GetNextPos(iNextPos, SurfaceScreen.iTurnColor, MainActivity.iSetX, MainActivity.iSetY);

							iScore = AliceBrain(i3rdPos, iNowDeep+1, iMaxDeep);
						}
					}

					if(iScore < iUpeneVal) iUpeneVal = iScore;

				}
			}
		}

		return(iUpeneVal);
	}

	// Rates every legal move of the side to move, stores the best one in MainActivity.iSetX/iSetY and returns its score
	private static int AliceMain(int[][] iPos) {
		int iCanCnt = 0;
		int iBesti = -1;
		int iBestk = -1;

		boolean[][] bTmp = new boolean[8][8];
		int[][] iScore = new int[8][8];
		int iBestScore = -1999999999;
		boolean bK = false;
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		int iTurnCnt = MainActivity.GetStoneCount(iPos, -1);

		int[][] iTmp = new int[8][8];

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
					// The penalty scales with 64 - iTurnCnt. For example, iTurnCnt = 20 and iOpen
					// = 5 give 44 * 5 * 24 = 5280.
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

					if(((k == 1) || (k == 6)) && ((i == 1) || (i == 6))) iPlus = 50; // X squares

					// These neighbours are read from iPos, the board before the move. For example,
					// an X square with 3 empty neighbours gives 3 * 50 = 150, which subtracts
					// 1500.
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

		// A pass returns -1999999999, lower than any move score this method can choose.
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

		// -1 tells "no stones" apart from "no open squares". In KarenMain, -1 * 400 turns that
		// case into a bonus of 400.
		if(iCnt == 0) iOpen = -1;

		return(iOpen);
	}

	// Like GetOpenCount, but stones on C and X squares weigh more
	private static int GetOpenCountCX(int[][] iPos, int iColor) {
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

					// Each empty square counts once, however many stones of iColor touch it. An
					// empty square between two own stones counts 1 here but 2 in GetOpenCount.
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
		int iOpen = 0;
		int iCnt = 0;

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
						// This can make the weight negative. For example, a stable interior stone
						// weighs 1 - 3 = -2 and a stable edge stone 2 - 3 = -1, so their empty
						// neighbours lower the total.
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

		// With no stones this returns -99999999, far below any real count.
		if(iCnt == 0) iOpen = -99999999;

		return(iOpen);
	}

	// Picks the move that leaves the enemy the fewest replies
	private static void GetMinAttack(int[][] iPos, int iColor) {
		int iTop = 99999;
		int iBesti = -1;
		int iBestk = -1;
		int iEnemyColor = iColor ^ 1;

		int[][] iTmp = new int[8][8];
		boolean[][] bTmp = new boolean[8][8];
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

					// iTop starts above any possible reply count (at most 64), so the first legal
					// move is always accepted. With no legal move the coordinates stay -1, and
					// ties keep the first square scanned.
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
		int iTop = 99999;
		int iBesti = -1;
		int iBestk = -1;

		int[][] iTmp = new int[8][8];
		boolean[][] bTmp = new boolean[8][8];
		boolean[][] bCanSetPos = new boolean[8][8];

		bCanSetPos = CheckCanSet(iPos, iColor);

		for(int i=0;i<8;i++) {
			for(int k=0;k<8;k++) {
				if(bCanSetPos[i][k]) {
					int[][] iNextPos = GetNextPos(iPos, iColor, i, k);

					int iWork = GetOpenCount(iNextPos, iColor);

					// After a move, iColor always has a stone on the board, so the -1 result of
					// GetOpenCount never occurs here. Ties keep the first square scanned.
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

}
