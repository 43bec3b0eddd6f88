package jp.renvilia.Reversi;

import java.util.Arrays;

/**
 * Boards are indexed [x][y] with 8x8 cells, -1 for an empty cell and colours 0 and 1, so iColor ^
 * 1 gives the other side.
 */
public class AI {

	static PatternScore PS;

	static int iNowStatLara = 0;
	static int glEnemyColor;
	static int opx;
	static int opy;

	/**
	 * Returns a new board with the stone placed and the flips applied; iNowPos itself is never
	 * written to.
	 */
	public static int[][] GetNextPos(int[][] iNowPos, int iColor, int iNextSetX, int iNextSetY) {
		int[][] iRet=new int[8][8];

		int[] x = new int[8];
		int[] y = new int[8];
		boolean[] bStop = new boolean[8];

		int[][] resultMap = new int[8][8];
		int[] iColorMap = new int[8];

		int i, k;

		Arrays.fill(bStop, false);
		Arrays.fill(x, iNextSetX);
		Arrays.fill(y, iNextSetY);
		Arrays.fill(iColorMap, -1);
		Arrays.fill(resultMap[0], -1);
		Arrays.fill(resultMap[1], -1);
		Arrays.fill(resultMap[2], -1);
		Arrays.fill(resultMap[3], -1);
		Arrays.fill(resultMap[4], -1);
		Arrays.fill(resultMap[5], -1);
		Arrays.fill(resultMap[6], -1);
		Arrays.fill(resultMap[7], -1);

		// Walk all eight directions at once, marking which direction reaches each square
		while (true) {
			// Direction indices are 0:y-1, 1:x+1, 2:y+1, 3:x-1, 4:x+1 y-1, 5:x+1 y+1, 6:x-1 y+1,
			// 7:x-1 y-1, and the same order is used in CheckCanSet.
			if (!bStop[0]) {
				y[0]--;
				if (y[0] < 0) {
					bStop[0] = true;
				} else if (iNowPos[x[0]][y[0]] == -1) {
					bStop[0] = true;
				} else if (iNowPos[x[0]][y[0]] == iColor) {
					bStop[0] = true;
					iColorMap[0] = iColor;
				} else {
					// Each cell lies on at most one ray from the placed square, so a cell's
					// direction index is never overwritten.
					resultMap[x[0]][y[0]] = 0;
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
					resultMap[x[1]][y[1]] = 1;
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
					resultMap[x[2]][y[2]] = 2;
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
					resultMap[x[3]][y[3]] = 3;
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
					resultMap[x[4]][y[4]] = 4;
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
					resultMap[x[5]][y[5]] = 5;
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
					resultMap[x[6]][y[6]] = 6;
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
					resultMap[x[7]][y[7]] = 7;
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
				if (resultMap[i][k] == -1) {
					iRet[i][k] = iNowPos[i][k];
				} else {
					// A direction that ran into an edge or an empty cell leaves iColorMap at -1,
					// so its marked cells keep their old colour.
					if (iColorMap[resultMap[i][k]] == -1) {
						iRet[i][k] = iNowPos[i][k];
					} else {
						iRet[i][k] = iColorMap[resultMap[i][k]];
					}
				}
			}
		}

		// This is written after the copy loop, which would otherwise copy the old value of the
		// placed cell.
		iRet[iNextSetX][iNextSetY]=iColor;
		return iRet;
	}

	/**
	 * A cell is legal when it is empty and, in some direction, one or more opponent stones are
	 * followed by an own stone.
	 */
	public static boolean[][] CheckCanSet(int[][] iPos, int iColor) {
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
							// One closing direction is enough, so the remaining directions are
							// skipped.
							break;
						}

					}
				}

			}
		}
		return bRet;
	}

	private static void TurnOfLara(int iDepth, int iColor) {
		int i, k, m;

		boolean bTest = false;
		// bTest is set when iColor is not the side to move, and in that case the first and last
		// progress steps are not added.
		if (SurfaceScreen.iTurnColor == iColor) {
			bTest = false;
		} else {
			bTest = true;
		}

		int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);

		if (iTurnCnt == 5) {
			int iJoseki = MainActivity.CheckJoseki(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, 0xF);
			if (iJoseki != -1) {
				// The book move is packed as x*10+y, so 34 gives x=3, y=4, and it is only used if
				// that cell is legal now.
				int iRetX = iJoseki / 10;
				int iRetY = iJoseki - (iRetX * 10);
				if (SurfaceScreen.bCanSetPos[iRetX][iRetY]) {
					MainActivity.iSetX = iRetX;
					MainActivity.iSetY = iRetY;
					return;
				}
			}
		}

		PS.init();
		int iDeep = iDepth;
		int iCanCnt = 0;
		int iPar = 150;

		int iBesti = -1;
		int iBestk = -1;

		int[][] dims = new int[8][8];

		long[][][] iScore = new long[8][8][2];
		int canw = 0;
		long iBestScore = -1;

		int iEnemyColor = iColor ^ 1;
		glEnemyColor = iEnemyColor;

		int iMyCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, iColor);
		int iEneCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, iEnemyColor);


		for (i = 0; i < 8; i++) {
			Arrays.fill(iScore[i][0], 0);
			Arrays.fill(iScore[i][1], 0);
		}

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

		if (!bTest) {
			int iZanProg = 10000 - SurfaceScreen.iProgress;
			if (iZanProg < 1) {
				iZanProg = 1;
			}
			canw = iCanCnt;
			// The progress step is the remaining amount divided by the move count plus 3. With
			// 10000 left and 5 moves that gives 1250. Progress is added canw+2 times in all, so it
			// stays below 10000.
			iPar = iZanProg / ((canw + 2) + 1);
			SurfaceScreen.iProgress += iPar;
		}

		if (iMyFix > 32) {
			SetRnd();
			return;
		} else {

			long iOpen3rd = 0;
			long iOpen4th = 0;
			long iOpenScore[][];
			long iOpenCalc = 0x30ED;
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

						// Open-count terms are not added to Long.MIN_VALUE or Long.MAX_VALUE, so
						// those values keep their meaning.
						if (lScore > Long.MIN_VALUE && lScore < Long.MAX_VALUE) {
							iOpenLara = CheckOpenCntLara(SurfaceScreen.iPosition, iColor, i, k);
							iOpenEne = GetOpenCountLX(iRankNextPos[r], iEnemyColor);

							// opx and opy are set as a side effect of the GetOpenCountLX call just
							// before, so each check reads the reply chosen by the latest call.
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

						// This is an insertion sort in descending order. Every slot starts at
						// Long.MIN_VALUE, so every move is inserted and r stays in step with
						// iRankNextPos. Using <= puts a new move ahead of equal scores.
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
					if (iCnt > canw) {
						iScore[iRankX[m]][iRankY[m]][0] = Long.MIN_VALUE;
					} else {
						SurfaceScreen.iProgress += iPar;
						// Moves are searched best-first so that lAlpha rises early and the later
						// searches cut off sooner. The root's move count r is passed in as the
						// starting depth value.
						iScore[iRankX[m]][iRankY[m]][0] = LaraBrain(iRankNextPos[iPointer[m]], r, iDeep, iEnemyColor, lAlpha, lBeta, SurfaceScreen.iTurnColor, false);
					}

					if (lAlpha < iScore[iRankX[m]][iRankY[m]][0]) {
						lAlpha = iScore[iRankX[m]][iRankY[m]][0];
					}
				}
			}

			if (!bTest) {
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
						if (iNowStatLara == 0) {
							if (iScore[i][k][0] < Long.MAX_VALUE && iScore[i][k][0] > Long.MIN_VALUE) {
								iScore[i][k][0] += iOpenScore[i][k];
							}
						}
						// The first legal cell is always taken, and after that only a strictly
						// higher score replaces it.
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

	/**
	 * Returns the lowest CheckOpenCntLara value over iColor's legal moves and stores that move in
	 * opx/opy. With no legal move it returns 100 and leaves opx at -1.
	 */
	private static int GetOpenCountLX(int[][] iPos, int iColor) {

		int r, s;
		int iCnt;
		int iBest = 100;
		opx = -1;
		opy = -1;

		boolean[][] zs = new boolean[8][8];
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

	/**
	 * The depth value is a running product of move counts. With 10 moves at the root and 8
	 * replies, the next level gets 80, and the search evaluates once that value reaches iMaxDeep.
	 */
	private static long LaraBrain(int[][] iPos, int iNowDeep, int iMaxDeep, int iColor, long Alpha, long Beta, int iEnemyColor, boolean bPass) {
		long iRet = 0;

		// When NOW_STAT is 1 the whole tree returns 0 without searching.
		if (MainActivity.NOW_STAT == 1) {
			iRet = 0;
			return iRet;
		}

		int i, k;

		boolean[][] zs = new boolean[8][8];

		int[][] dims = new int[8][8];
		int[][] iRankNextPos;

		long lAlpha = Alpha;
		long lBeta = Beta;
		long iScore;
		int r, nextDeep;
		boolean bk = false;
		iRet = 0;

		if (iNowDeep >= iMaxDeep) {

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
			// With no moves the product would become 0 and never grow, so the previous value is
			// kept instead.
			if (nextDeep == 0) {
				nextDeep = iNowDeep;
			}

			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (bCanPos[i][k]) {
						iRankNextPos = GetNextPos(iPos, iColor, i, k);

						iScore = LaraBrain(iRankNextPos, nextDeep, iMaxDeep, iEnemyColor, lAlpha, lBeta, iColor, false);

						// The side that is not to move minimises and the side to move maximises. A
						// cutoff returns the best value found so far.
						if (iColor != SurfaceScreen.iTurnColor) {
							if (iScore < iRet || !bk) {
								iRet = iScore;
								bk = true;
							}
							lBeta = Math.min(lBeta, iRet);

							if(lAlpha >= iScore){
								return iRet;
							}

						} else {
							if (iScore > iRet || !bk) {

								iRet = iScore;
								bk = true;
							}
							lAlpha = Math.max(lAlpha, iRet);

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
					// Both sides have passed, so the depth is jumped to the limit and the next
					// call evaluates instead of recursing again.
					nextDeep = iMaxDeep;
				}
				iRet = LaraBrain(iPos, nextDeep, iMaxDeep, iEnemyColor, lAlpha, lBeta, iColor, true);
			}
		}
		return iRet;
	}

	/**
	 * Sets iNowStatLara: 0 for the opening pattern, otherwise 1 or 2 by the GetStoneCount(-1)
	 * value and the advantage values.
	 */
	private static void GetLara() {
		int i, k;
		iNowStatLara = 0;
		boolean bJoban = true;
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		int iTurnCntOLD = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		long iMyFixOLD = GetAdvantage(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor);
		long iEneFixOLD = GetAdvantage(SurfaceScreen.iPosition, iEnemyColor);

		// The opening pattern needs a count of at most 14, no stone on any edge and all four cells
		// diagonal to the corners empty.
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
			// A count under 38 always gives phase 1. When both advantages are 0, phase 1 also
			// applies up to a count of 49.
			if ((iMyFixOLD == 0 && iEneFixOLD == 0) || iTurnCntOLD < 38) {
				if (iTurnCntOLD < 50) iNowStatLara = 1;
				else iNowStatLara = 2;
			} else {
				iNowStatLara = 2;
			}
		}
	}
}
