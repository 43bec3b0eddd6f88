package jp.renvilia.Reversi;

import java.util.Arrays;

public class AI
{
	static int glEnemyColor = 0;
	static int opx;
	static int opy;
	static int iNowStatLara = 0;
	static PatternScore PS;

	public static void TurnOfOlivia()
	{
		int iCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		// The scan direction flips every two counts: 0 and 1 scan forward, 2 and 3 scan backward,
		// and so on.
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
		// Needs at least one legal square, because Random.nextInt throws for a bound of 0.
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
		long iPoint = 0;
		boolean bOITOLL[][] = new boolean[8][8];
		boolean bOITOLL2[][] = new boolean[8][8];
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
		// The position scores Long.MIN_VALUE when neither side can move while behind on stones,
		// when we have no stones, or when the enemy advantage exceeds 32.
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
			// In phase 0 the pattern score is not computed and its weight is 0.
			if(iNowStatLara != 0)
			{
				iMyPS = (long)PS.GetPatternScore(iPos, iNextColor);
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
			iPoint += iMyFix * FixW;
			iPoint -= iEneFix * FixW;
			iPoint += iMyPS * psw;
			iPoint -= iEneCanVal * canw;
			iPoint += iMyCanVal * canw;
		}
		return iPoint;
	}

	/**
	 * Sums, for every square that changed (the placed stone and each flipped one), its empty (-1)
	 * neighbours. An empty square next to two changed squares is counted twice.
	 */
	private static int CheckOpenCntLara(int iPos[][], int iColor, int iSetX, int iSetY)
	{
		int iCalc;
		int iRet = 0;
		int iBeOPos[][] = new int[8][8];
		iBeOPos = iPos;
		int iAfPos[][] = new int[8][8];
		iAfPos = GetNextPos(iBeOPos, iColor, iSetX, iSetY);
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(iAfPos[i][k] != iBeOPos[i][k])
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
	static int iNowStatSylvia = 0;

	/**
	 * Phase 0 holds only while the count is at most 14, no edge square is occupied, and the four
	 * squares diagonally inside the corners are empty. Otherwise the phase is 1 below 25, 2 below
	 * 47, and 3 from 47 up.
	 */
	private static void GetSylvia()
	{
		iNowStatSylvia = 0;
		int iTurnCntOLD;
		boolean lJoban = true;
		iTurnCntOLD = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
		if(iTurnCntOLD > 14) { lJoban = false; }
		for(int k = 0; k < 8; k++)
		{
			if(SurfaceScreen.iPosition[0][k] != -1)
			{
				lJoban = false;
				break;
			}
			if(SurfaceScreen.iPosition[7][k] != -1)
			{
				lJoban = false;
				break;
			}
		}
		for(int i = 0; i < 8; i++)
		{
			if(SurfaceScreen.iPosition[i][0] != -1)
			{
				lJoban = false;
				break;
			}
			else if(SurfaceScreen.iPosition[i][7] != -1)
			{
				lJoban = false;
				break;
			}
		}
		if(SurfaceScreen.iPosition[1][1] != -1 || SurfaceScreen.iPosition[1][6] != -1 || SurfaceScreen.iPosition[6][1] != -1 || SurfaceScreen.iPosition[6][6] != -1)
		{ lJoban = false; }
		if(lJoban == false)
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
		long iPoint = 0;
		boolean bOITOLL[][] = new boolean[8][8];
		boolean bOITOLL2[][] = new boolean[8][8];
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
		long iMyPS = (long)PS.GetPatternScore(iPos, iNextColor);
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
		// The opponent's mobility counts double. An empty square legal for both sides counts only
		// for iColor.
		iPoint -= iEneCanVal * canw * 2;
		iPoint += iMyCanVal * canw;
		return iPoint;
	}

	private static int CheckOpenCntSylvia(int iPos[][], int iColor, int iSetX, int iSetY)
	{
		int iCalc;
		int iRet = 0;
		int iBeOPos[][] = new int[8][8];
		iBeOPos = iPos;
		int iAfPos[][] = new int[8][8];
		iAfPos = GetNextPos(iBeOPos, iColor, iSetX, iSetY);
		for(int i = 0; i < 8; i++)
		{
			for(int k = 0; k < 8; k++)
			{
				if(iAfPos[i][k] != iBeOPos[i][k])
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
		int iDeep = iDeepArg;
		boolean bQuickMode = false;
		// Quick mode applies when iColor is not on turn. It skips progress updates and narrows the
		// search to one move.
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
			int iJostemp = MainActivity.CheckJoseki(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, 16);
			if(!(iJostemp == -1))
			{
				// The opening book encodes a square as x*10+y, so 34 means x=3, y=4. It is used
				// only if that square is legal now.
				int iRetX = iJostemp/10;
				int iRetY = iJostemp -(iRetX*10);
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
		int iPos[][] = new int[8][8];
		long iScore[][][] = new long[8][8][2];
		int canw = 0;
		long iBestScore = -1;
		int iEnemyColor = (iColor^1);
		glEnemyColor = iEnemyColor;
		MainActivity.GetStoneCount(SurfaceScreen.iPosition, iColor);
		MainActivity.GetStoneCount(SurfaceScreen.iPosition, iEnemyColor);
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
			// The remaining progress is split into canw+3 shares. For example, with iProgress 4000
			// and 12 moves, each share is 6000/15 = 400.
			int iZanProg = 10000 - SurfaceScreen.iProgress;
			if(iZanProg < 1)
			{
				iZanProg = 1;
			}
			canw = iCanCnt;
			iPar = iZanProg / (canw + 2 + 1);
			SurfaceScreen.iProgress += iPar;
		}
		// Past an advantage of 32, the move is picked at random instead of searched.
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
						// The enemy moves next, so the pattern score is taken for iEnemyColor and
						// negated inside SylviaSub.
						long lScore = SylviaSub(iRankNextPos[iRankCnt], SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, iEnemyColor, iEnemyColor);
						if(!(lScore == Long.MIN_VALUE || lScore == Long.MAX_VALUE))
						{
							long iOpenSylvia = (long)CheckOpenCntSylvia(SurfaceScreen.iPosition, iColor, i, k);
							long iOpenEne = (long)GetOpenCountIX(iRankNextPos[iRankCnt], iEnemyColor);
							// opx/opy are static and are overwritten by every GetOpenCountIX call.
							// Each GetNextPos must run before the next GetOpenCountIX, or it would
							// play the wrong square.
							if(!(opx == -1))
							{
								// follow the opponent's least-opening reply, then ours
								int iTmpPos[][] = GetNextPos(iRankNextPos[iRankCnt], iEnemyColor, opx, opy);
								iOpen3rd = (long)GetOpenCountIX(iTmpPos, iColor);
								if(!(opx == -1))
								{
									iTmpPos = GetNextPos(iTmpPos, iColor, opx, opy);
									iOpen4th = (long)GetOpenCountIX(iTmpPos, iEnemyColor);
								}
							}
							// Our opening count and our follow-up reply's count are penalised,
							// while the opponent's are rewarded, all at 8000 each. For example,
							// own 5 and enemy 3 gives -16000.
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
							// The Long.MIN_VALUE fill makes every score find a slot. Using <= puts
							// a new move ahead of equal scores, and iPointer keeps the link from
							// rank to its board in iRankNextPos.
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
				if(iRankX[m] == -1)
				{ break; }
				iCnt++;
				// canw is the legal-move count only outside quick mode. In quick mode it stays 0,
				// so only the top-ranked move is searched and the rest score Long.MIN_VALUE.
				if(iCnt > canw)
				{
					long sScoreNow2 = Long.MIN_VALUE;
					iScore[iRankX[m]][iRankY[m]][0] = sScoreNow2;
				}
				else
				{
					SurfaceScreen.iProgress += iPar;
					// The root passes the number of ranked moves as the starting depth counter,
					// which makes it the first factor of the product.
					long sScoreNow = SylviaBrain(iRankNextPos[iPointer[m]], iRankCnt, iDeep, iEnemyColor,  lAlpha, lBeta, SurfaceScreen.iTurnColor, false);
					iScore[iRankX[m]][iRankY[m]][0] = sScoreNow;
				}
				if(lAlpha < iScore[iRankX[m]][iRankY[m]][0])
				{
					lAlpha = iScore[iRankX[m]][iRankY[m]][0];
				}
			}

			if(bQuickMode == false)
			{	SurfaceScreen.iProgress += iPar; }

			// 次の手に石を置く
			boolean lp0 = false;
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{// 次の手に石を置くことのできた場所から
					if(SurfaceScreen.bCanSetPos[i][k] == true)
					{
						long iHTemp = iScore[i][k][0];
						// Only in phase 0 is the open score added again to the searched score.
						// Sentinel scores are skipped so they cannot overflow.
						if(iNowStatSylvia==0 && !(iHTemp >= Long.MAX_VALUE || iHTemp <= Long.MIN_VALUE) )
						{ iScore[i][k][0] +=  iOpenScore[i][k]; }
						// lp0 makes the first legal square win even when its score is below the
						// initial -1.
						if(iScore[i][k][0] > iBestScore || lp0 == false)
						{// より得点の高い位置を取得
							iBestScore = iScore[i][k][0];
							iBesti = i;
							iBestk = k;
							lp0 = true;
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
	int iBest = 100;
	opx = - 1;
	opy = - 1;
	int iCnt;
	boolean bo[][] = new boolean[8][8];
	bo = CheckCanSet(iPos,iColor);
	for (int r=0;r<8;r++)
	{
		for (int s=0;s<8;s++)
		{
			if (bo[r][s])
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
		// While NOW_STAT is 1, every node returns 0 at once, which unwinds the whole search
		// quickly.
		if(MainActivity.NOW_STAT == 1)
		{
			return iRet;
		}
		else if(iNowDeep >= iMaxDeep)
		{
			iRet = SylviaSub(iPos, iPos, SurfaceScreen.iTurnColor, iColor, glEnemyColor);
		}
		else
		{
			long iRankScore = 0;
			long lAlpha = Alpha;
			long lBeta = Beta;
			boolean bRankScore = false;
			int iCC = 0;
			bCanPos = CheckCanSet(iPos, iColor);
			for(int i = 0; i < 8; i++)
			{
				for(int k = 0; k < 8; k++)
				{
					if(bCanPos[i][k] == true)
					{
						iCC++;
					}
				}
			}
			// The depth counter is multiplied by the number of legal moves here, so the search
			// stops once the product of branching factors reaches iMaxDeep. For example, with 10
			// root moves and 8 replies, the next level gets 80. A position with no moves keeps the
			// counter unchanged so it cannot collapse to zero.
			int nextDeep = iNowDeep*iCC;
			if(iCC == 0)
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
							// This is a minimizing node for the opponent of the turn color. Once a
							// reply is no better than alpha, the rest of the siblings cannot
							// change the parent.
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
							// This is a maximizing node for the turn color. It cuts off once a
							// move reaches beta.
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
					// A pass right after another pass forces the counter to iMaxDeep, so the next
					// call scores the position instead of passing back and forth forever.
					nextDeep = iMaxDeep;
				}
				long iScore = SylviaBrain(iPos, nextDeep, iMaxDeep, iEnemyColor, lAlpha, lBeta, iColor, true);
				iRankScore = iScore;
			}
			iRet = iRankScore;
		}
		return iRet;
	}

}
