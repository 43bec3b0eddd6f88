package jp.renvilia.Reversi;

import java.util.Arrays;

/**
 * Board-search AI for Reversi. All working state is static and shared, so only one search may run
 * at a time.
 */
public class AI
{
	//後読み用局面
	static boolean [][][] bEnemyCanJB;
	static boolean [][][] bMyCanJB;
	static int [][][] iNextPosJB;
	static int [][][] i3rdPosJB;
	/**
	 * Positions visited by the current perfect read. It is reset in PerfectReadParentJX, and -999
	 * is returned once it passes 9000.
	 */
	static int iCalcCnt=0;
	static boolean bDefWin=false;

	//周囲８方向の空きマスをビットで返す
	private static int GetSpaceCountChild(int [][] iPos,int iX,int iY)
	{
		// Bit flags for empty neighbours, clockwise from 0x80 (iY-1) to 0x01 (iX-1, iY-1). At
		// corner (0,0) only 0x20, 0x10 and 0x08 can be set, so the maximum there is 0x38.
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

	/**
	 * Scores every legal move and stores the chosen square in MainActivity.iSetX/iSetY. Both are
	 * -1 when no move is legal.
	 */
	private static void TurnOfJeanne(int iDeep)
	{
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
		if(bDefWin==true || iMyFix>32)
		{
			// A move already stored in iSetX is kept when the win is considered certain. Otherwise
			// the search drops to two plies.
			if(MainActivity.iSetX!=-1)
			{
				return;
			}
			iDeep=1;
		}
		else if(MainActivity.iSetX!=-1)
		{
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

		// Shares the remaining progress among the moves plus two extra steps. For example,
		// progress 4000 with 6 moves gives 6000/8 = 750 per step. The clamp and the +2 keep the
		// divisor and the result non-negative.
		iZanProg = 10000 - SurfaceScreen.iProgress;
		if( iZanProg < 1) { iZanProg=1; }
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

		// MIN_VALUE+1 ranks these squares below any normal score but above the MIN_VALUE set by
		// the perfect-read filter.
		if(bJoban==true)
		{
			//Ｘ打ちを防ぐ
			iScore[1][1] = Integer.MIN_VALUE+1;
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
			// If the read runs out of budget, every square comes back true, so no score is
			// changed.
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
		// The scan direction depends on stone-count parity. Ties then fall to different squares,
		// because the strict > keeps the first square found in scan order.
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
					// bK makes the first legal square win even if its score is below the initial
					// -1.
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
		int iScore;
		int i3rdBest;
		int iBestScore=1999999;
		int iSetX,iSetY;

		int iEnemyColor;		//逆転ターン
		boolean b3rdBK;
		int m,p;
		boolean bK;
		int i3rdScore;

		// The opponent's replies are minimised. For each reply, our best answer by static
		// evaluation is kept.
		iEnemyColor = SurfaceScreen.iTurnColor^1;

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

					// The initial value is always replaced, because b3rdBK forces the first
					// candidate in.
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
					if(b3rdBK==false)
					{
						//キャンなしは局面評価
						i3rdBest=JeanneSub(iNextPosJB[iNowDeep],SurfaceScreen.iTurnColor,iEnemyColor);
					}

					// This is a leaf: the score is the static value of our best answer.
					if(iMaxDeep<=iNowDeep+1)
					{
						iScore = i3rdBest;
					}
					else{

						// The search goes deeper from our best answer, or from the opponent's
						// reply when we must pass.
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
		// When the opponent cannot move, the current position is evaluated with us to move next.
		if(bK==false)
		{
			iBestScore=JeanneSub(iPos,SurfaceScreen.iTurnColor,SurfaceScreen.iTurnColor);
		}
		return iBestScore;
	}


	//局面評価値を返す [JeanneBrain]
	private static int JeanneSub(int [][] iPos,int iColor,int iNextColor)
	{
		// Weighted static evaluation of iPos for iColor. The phase is judged from the real board,
		// not from iPos, so every leaf in one search uses the same weights.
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

		if(iMyStone>0)
		{
			// Only non-stable stones count against the score. For example, 20 stones with 6 stable
			// subtracts 14*wStone.
			iPoint -= ((iMyStone-iMyFix)*wStone);
		}
		else{
			// A side with no stones gets the lowest score short of MIN_VALUE.
			iPoint = Integer.MIN_VALUE+1;
		}

		return iPoint;
	}

	//合法手の評価 [JeanneBrain]
	private static int GetCanSetValue(int [][] iPos,boolean [][] bCan,int iColor)
	{
		// Each legal move scores 4, and a corner scores 9. An X square scores 1 and a C square 2
		// while their corner is empty.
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
		// An own corner adds 17500 and any other occupied corner subtracts 27500. Beside an empty
		// corner, an own X stone costs 1000 and each own C stone 500. Four opponent corners give
		// -110000.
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
		// The 9000-position budget is shared by all root moves in this call.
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

					// An exhausted budget marks every square as winning, so the caller filters
					// nothing.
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
		// Searches for any continuation, by either side, in which the root mover's advantage
		// exceeds 32. It returns the first one found, not a minimax value. -999 means the budget
		// ran out.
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

			// A position already above 32 is returned without expanding it.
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
				// When the side to move has no move, the opponent moves and the same side then
				// follows. With no moves for either side, the leaf's own advantage is returned.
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
		// Reads each edge and diagonal as a base-3 number: empty 0, own 1, enemy 2, with cell i
		// weighted 3^i, giving 0..6560. Own at i=0 and enemy at i=1 gives 1+2*3 = 7.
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

				// A value matching none of the three states keeps the previous cell's digit.
				if(iValue== -1) { iWork=0; }
				if(iValue==iColor) { iWork=1; }
				if(iValue==iEnemyColor) { iWork=2; }
				iSide += (iWork*iPOW);
				iPOW *= 3;
			}
			// This call sets SideScore.iNextMyTurn/iNextEneTurn, which must be read before the
			// next lookup.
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
		// Diagonals are weighted 5 and edges 20.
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
}
