package jp.renvilia.Reversi;

public class AI {
	static boolean[][] bIcanSetArt;
	static int[][] iScoreArt;
	static int[][] iNextPosArt;
	static boolean[][] bNextCanArt;

	public static void TurnOfRachel() {
		// The search below runs only if iSetX is still -1 after PerfectReadParent.
		PerfectReadParent();
		// 0 KAREN 1 EVE 2 ALICE
		// 責任者ID 0 KAREN 1 EVE 2 ALICE
		if (MainActivity.iSetX == -1) {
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
			int[][] iScratch = new int[8][8];
			boolean[][] bScratch = new boolean[8][8];

			boolean bJoban = true;

			// bJoban stays true only while every edge square and all four X-squares are empty.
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

			// The +1 keeps this from dividing by zero when there is no legal move. With 4 moves
			// each adds 2500 and the total is 10000.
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

							// Each stone gained costs 1024 and each enemy reply costs 400, so
							// moves that flip little and leave the enemy few replies win.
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
							// The bFound flag lets the first legal move win even with a negative
							// score. Ties keep the earliest square in row order.
							if (iBestScore < iScore || !bFound) {
								iBesti = i;
								iBestk = k;
								iBestScore = iScore;
								bFound = true;
							}

						}
					}
				}
				// With no legal move, iBesti stays -1 and is stored as is.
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
							// The flags ignore the -1 starting scores, so each brain's first legal
							// move is always taken.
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

				// A square chosen by two brains wins. If all three differ, ALICE's choice is
				// played.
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
		int iTargetCount = 0;
		int iEnemyCount = 0;
		int iRet = 0;
		int iRevColor = iColor ^ 1;
		boolean[][] bScratch = new boolean[8][8];
		boolean[][] bScratch1 = new boolean[8][8];
		boolean[][] bScratch2 = new boolean[8][8];
		int iCanCnt = 0;
		int iCanTargetCnt = 0;
		int iCanEneCnt = 0;
		boolean bFound = false;
		int[][] iScratch = new int[8][8];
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

							// Each X-square held adds 10 and each edge square adds 1. Corners
							// count only as edges.
							if (i == 1 && k == 1 || i == 6 && k == 1
									|| i == 1 && k == 6 || i == 6 && k == 6) {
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
			// A position with no target stones loses 99999999 here and again below.
			if (iTargetCount == 0) {
				iRet -= 99999999;
			}
			int iAllOpen = iTargetOpen + iEnemyOpen;
			int iAllCount = iEnemyCount + iTargetCount;
			// iSpecialCnt is added after iAllCount is taken, so this ratio can exceed 1. For
			// example, 10 target stones plus 12 special points over 20 stones gives 22/20*504 =
			// 554.
			iTargetCount += iSpecialCnt;
			// 末端目標を揃える
			iRet += (int) ((float) iEnemyOpen / (float) iAllOpen * 302);
			iRet -= (int) ((float) iTargetOpen / (float) iAllOpen * 266);
			iRet += (int) ((float) iEnemyCount / (float) iAllCount * 80);
			iRet -= (int) ((float) iTargetCount / (float) iAllCount * 504);

			// iCanEneCnt is part of iAllCan, so a zero total gives 0f/0f = NaN, which casts to 0
			// and drops the term.
			iRet -= (int) ((float) iCanEneCnt / (float) iAllCan * 185);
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
			iRet = BetterJoban(iNowPos, iRevColor, iNowDeep + 1, iMaxDeep,
					iTargetColor);
		} else {
			for (i = 0; i < 8; i++) {
				for (int k = 0; k < 8; k++) {
					if (bCan[i][k]) {
						int[][] iNextPos = GetNextPos(iNowPos, iColor, i, k);
						int iScore = BetterJoban(iNextPos, iRevColor,
								iNowDeep + 1, iMaxDeep, iTargetColor);
						// The smallest score is kept at every ply, whichever color is to move.
						if (iScore < iRet || !bFound) {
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
		PerfectReadParent();
		int i;
		int k;
		// 相手がX打ちしていて角が空いている隅
		boolean[] bCornerHold = { false, false, false, false };
		if (MainActivity.iSetX == -1) {
			int iBesti = -1;
			int iBestk = -1;
			int[][] iScratch = new int[8][8];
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
							// The enemy moves next, and the score is taken from our own color's
							// side.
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

				// The recursive search above overwrites MainActivity.iSetX and iSetY through
				// ArtemisMain, so these assignments must stay after the search loop.
				MainActivity.iSetX = iBesti;
				MainActivity.iSetY = iBestk;
				return;
			}
		}
	}

	private static int ArtemisBrain(int[][] iPos, int iNowDeep, int iMaxDeep) {
		// iNowDeepは0を始端にする。
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		int iBestScore = 1999999999; // 最大値
		boolean[][] bScratch = new boolean[8][8];
		int[][] iScratch = new int[8][8];
		int iScore = 0;
		int[][] iScratch2 = new int[8][8];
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
						// ArtemisMain has just stored our best reply in iSetX and iSetY, and it is
						// played here. A value of -1 means we have no move, so the enemy position
						// is searched again without our reply.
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
					// If the enemy has no legal move, nothing is scored and 1999999999 is
					// returned, so an enemy pass counts as the best outcome.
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
				// iScoreArt and the other static arrays are shared between calls. iScoreArt must
				// already hold an 8x8 array, and ArtemisMain must not run on two threads at once.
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

					// The square passed in is still empty in iPos, so a count of 1 means the move
					// fills an isolated single hole.
					int iSpaceCnt = GetSpaceCount(iPos, i, k);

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
		// With no legal move the score becomes -1999999999 - 99999999 = -2099999998. This still
		// fits in an int, and iSetX and iSetY are set to -1.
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
		// Full passes repeat until every marked cell has been expanded once. Marks only grow and
		// each cell is expanded at most once, so the loop ends.
		while (true) {
			for (m = 0; m < 8; m++) {
				for (p = 0; p < 8; p++) {
					if (bMarkPos[m][p] && iCheckCnt[m][p] == 0) {
						i = m;
						int k = p;
						int iGet = GetSpaceCountChild(iPos, i, k);
						iCheckCnt[i][k]++;
						// GetSpaceCountChild must never set a bit that points off the board, or
						// the index goes out of range. Bit 0x80 marks (i, k-1) and bit 1 marks
						// (i-1, k-1), going round the eight neighbours.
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
		// The start cell is always marked, so the result is at least 1.
		for (i = 0; i < 8; i++) {
			for (int k = 0; k < 8; k++) {
				if (bMarkPos[i][k]) {
					iRet++;

				}
			}
		}
		return (iRet);
	}

}
