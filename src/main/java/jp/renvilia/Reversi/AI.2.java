package jp.renvilia.Reversi;

import android.content.SharedPreferences;

public class AI {
		
	static boolean bDefWin;

	private static void SetMark()
	{
		int i , k;
		int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition,-1);
		
		if( iTurnCnt < 15 ) return;
		
		// Colors are 0 and 1, so XOR with 1 gives the other player.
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
		
		
		// iTurnCnt is at least 15 here, so iTurnCnt-3 is a valid index of at least 12.
		int iLastDefMe = GetAdvantage(MainActivity.iFeelingMemory[iTurnCnt-3],SurfaceScreen.iTurnColor);
		int iLastDefEn = GetAdvantage(MainActivity.iFeelingMemory[iTurnCnt-3],iEnemyColor);
		iNowDefMe = GetAdvantage(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
		iNowDefEn = GetAdvantage(SurfaceScreen.iPosition,iEnemyColor);
		
		//最終リードを行う
		PerfectReadParent();
		
		int iRnd;
		
		
		if( bDefWin || iNowDefMe > 32 ){
			//圧倒的優利ならマークの可能性もある
			iRnd = 60-iTurnCnt;
			if( iRnd < 1 ) iRnd = 1;
			
			iRnd = MainActivity.rnd.nextInt(iRnd);
			if( iRnd == 0 ){
				// Color 1 writes iMarkL and the other color writes iMarkR. Here the own side gets
				// 0 and the other side is cleared to -1.
				if( SurfaceScreen.iTurnColor == 1 ){
					SurfaceScreen.iMarkR = 0;
					SurfaceScreen.iMarkL = -1;
				}else{
					SurfaceScreen.iMarkL = 0;
					SurfaceScreen.iMarkR = -1;
				}
				return;
			}
		}

		if( iCanVAL == 0 ){
			if( SurfaceScreen.iTurnColor == 1 ){
				SurfaceScreen.iMarkL = 0;
			}else{
				SurfaceScreen.iMarkR = 0;
			}
		}else if( iCanVAL >= 14 && MainActivity.rnd.nextInt(3)==1 ){
			if( SurfaceScreen.iTurnColor == 1 ){
				SurfaceScreen.iMarkL = 3;
			}else{
				SurfaceScreen.iMarkR = 3;
			}
		}else if( iCanVAL >= 10 && MainActivity.rnd.nextInt(3)==1 ){
			if( SurfaceScreen.iTurnColor == 1 ){
				SurfaceScreen.iMarkL = 4;
			}else{
				SurfaceScreen.iMarkR = 4;
			}
		}else{
			// Both sides are cleared first, so at most one side is set by the tests below.
			SurfaceScreen.iMarkL = -1;
			SurfaceScreen.iMarkR = -1;
			
			// The advantage for both colors is unchanged from the position three turns earlier.
			if( iNowDefMe == iLastDefMe && iNowDefEn == iLastDefEn ){
				SurfaceScreen.iMarkL = -1;
				SurfaceScreen.iMarkR = -1;
				if( MainActivity.rnd.nextInt(3) == 1 ){
					if( SurfaceScreen.iTurnColor == 1 ){
						SurfaceScreen.iMarkL = 1;
					}else{
						SurfaceScreen.iMarkR = 1;
					}
				}
			}else if( iNowDefMe < iNowDefEn && MainActivity.rnd.nextInt(2)==1 ){
				if( SurfaceScreen.iTurnColor == 1 ){
					SurfaceScreen.iMarkL = 0;
				}else{
					SurfaceScreen.iMarkR = 0;
				}
			}
		}
		
		return;		
	}
	
	
	/*
	 * 設定の保存
	 */
	public void Save_Data(){
		// Mode 0 opens the "REVERSIAI" preferences as private to the app.
		SharedPreferences pref = MainActivity.Cont.getSharedPreferences("REVERSIAI",0);
		SharedPreferences.Editor editor = pref.edit();
		
		editor.putInt("項目名INT",0);
		editor.putString("項目名STRING","ああああ");
		editor.putBoolean("項目名BOOLEAN",true);
		
		// commit() writes synchronously. Its boolean result is not checked.
		editor.commit();
	}
	
	public void Load_Data(){
	}

	/*
	 *  琉瓏の手
	 */
	
	private static void TurnOfLily()
	{
		int i,k;
		
		// About 1 in 4 turns (nextInt(4) returns 1) skips evaluation and plays a random move.
		if( MainActivity.rnd.nextInt(4) == 1 ){
			//これは完全にサイコロ
			SetRnd();
			return;
		}
	
		int iBesti = -1;
		int iBestk = -1;

		// This starts above any possible reply count (at most 64), so the first legal square is
		// always taken. Strict < keeps the earliest square on a tie.
		int iTop = 99999;
		
		int iEnemyColor = SurfaceScreen.iTurnColor ^ 1;
		
		int[][] iNextPos = new int[8][8];
		boolean[][] bCanPos = new boolean[8][8];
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
		
		// The +1 keeps the division valid when there are no legal moves. With 4 moves each step
		// adds 2000, so this loop adds 8000 in total.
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
				
				// The diagonal neighbors of the corners score a further -100.
				if( (i==1||i==6) && (k==1||k==6) ) iScore[i][k] -= 100;
				
				// Each corner the opponent could take after this move costs 100.
				if( bEnemyCan[0][0] ) iScore[i][k] -= 100;
				if( bEnemyCan[7][0] ) iScore[i][k] -= 100;
				if( bEnemyCan[0][7] ) iScore[i][k] -= 100;
				if( bEnemyCan[7][7] ) iScore[i][k] -= 100;
				
				// Example: a corner with 3 enemy replies and 5 own follow-ups scores 200 - 150 +
				// 250 = 300.
				iScore[i][k] -= 50 * iWork;
				iScore[i][k] += 50 * iMyWork;	
			}
		}
		
		
		//一個ずつ回答をチェック
		for( i=0; i<8; i++ ){
			for( k=0; k<8; k++ ){
				if( !SurfaceScreen.bCanSetPos[i][k] ) continue;
				
				// !bHasBest forces the first legal square in even when its score is below the
				// starting -1. Ties keep the earlier square.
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
						// Every square that differs from the current board is checked, including
						// the stone just placed. Each empty neighbor costs 10.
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
				
				// A new best pushes the old best into second place. bK2 is set only in the else
				// branch.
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
					bK2=true;
					i2ndScore = iScore[i][k];
					i2ndi = i;
					i2ndk = k;
				}
			}
		}
		
		// The second-best move can replace the best only while iTurnCnt is 20 or below.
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
			// With no legal move, iSetX and iSetY stay 0.
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}
	}
		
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
		// Stays 64 when the opponent has no reply, which gives +64000 at the end.
		iWorst = 64;
		
		//盤面を動かす
		iEnemyNextPos = GetNextPos(iPos,iMyColor,i,k);
		//相手の手を作る
		bEnemyCan = CheckCanSet(iEnemyNextPos,iEnemyColor);
		
		int iSubWork;
		// If the opponent has no reply, this stays 9999999 and adds 29999997 to iPoint. That still
		// fits in an int.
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
					
					// A reply that leaves us with no move at all gets the -99999999 penalty below.
					if( iNewCanCnt == 0 ) bWorst = true;
					if( iWorst > iNewCanCnt ) iWorst = iNewCanCnt;
				}
			}
		}
		
		iPoint += iWorstSub * 3;
		
		iPoint += CyndySub(iEnemyNextPos,iMyColor);

		iOpen = 0;
		// Open squares are counted only for iTurnCnt from 20 to 35.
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
		// Each opponent reply costs 1000. Each own move still available after the opponent's best
		// reply adds 1000.
		iRet -= iEnemyCanCnt * 1000;
		//空きは極力減らす
		iRet -= iOpen * 50;
		if( bWorst ) iRet -= 99999999;
		iRet += iWorst * 1000;
		
		return iRet;		
	}
	 
}
