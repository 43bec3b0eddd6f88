package jp.renvilia.Reversi;

import java.util.Arrays;

public class AI {

	//---------------------------------------------------------------------------------------
    //! @brief        Finds the stones of a color whose advantage can no longer be lost
    //!
    //! @param[in]    iNowPos : Checked formation
    //! @param[in]    iColor  : Color to check
    //! @return       bCheck  : true at the positions judged as stable
    //---------------------------------------------------------------------------------------
	private static boolean[][] GetAdvantagePos(int[][] iNowPos, int iColor){
		int i, k, m;				// for文のカウンタ
		int cpi = 0, cpk = 0, iLines, iPatt;// 基準X座標,基準Y座標,,ライン番号,,パターン番号
		int p;						// for文のカウンタ(仮)
		boolean bWork;
		int iPerfectLine;
        boolean[][] bCheck = new boolean[8][8];
        for (i=0; i<8; i++) {
            Arrays.fill(bCheck[i], false);
        }
		if (iNowPos[0][0]==iColor) {
			bCheck[0][0]=true;
			for (i=1; i<8 && iNowPos[i][0]==iColor; i++) {
				bCheck[i][0] = true;
			}
			for (k=1; k<8 && iNowPos[0][k]==iColor; k++) {
				bCheck[0][k] = true;
			}
			// Walks the anti-diagonals next to this corner, nearest first. Each start cell is on
			// the row-0 or column-7 border, e.g. start (0,3) covers (0,3),(1,2),(2,1),(3,0).
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=0; cpk=1; break;
					case 1	: cpi=0; cpk=2; break;
					case 2	: cpi=0; cpk=3; break;
					case 3	: cpi=0; cpk=4; break;
					case 4	: cpi=0; cpk=5; break;
					case 5	: cpi=0; cpk=6; break;
					case 6	: cpi=0; cpk=7; break;
					case 7	: cpi=1; cpk=7; break;
					case 8	: cpi=2; cpk=7; break;
					case 9	: cpi=3; cpk=7; break;
					case 10	: cpi=4; cpk=7; break;
					case 11	: cpi=5; cpk=7; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i++;
					k--;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				// Stop at the first diagonal not fully of this color, so only an unbroken band of
				// full diagonals touching the corner is marked.
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i++;
				k--;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		if(iNowPos[7][0]==iColor){
			bCheck[7][0]=true;
			for (i=6; i>0 && iNowPos[i][0]==iColor; i--) {
				bCheck[i][0] = true;
			}
			for (k=1; k<8 && iNowPos[7][k]==iColor; k++) {
				bCheck[7][k] = true;
			}
			// Diagonals run toward this corner with i++,k++, e.g. start (6,0) covers (6,0),(7,1).
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=6; cpk=0; break;
					case 1	: cpi=5; cpk=0; break;
					case 2	: cpi=4; cpk=0; break;
					case 3	: cpi=3; cpk=0; break;
					case 4	: cpi=2; cpk=0; break;
					case 5	: cpi=1; cpk=0; break;
					case 6	: cpi=0; cpk=0; break;
					case 7	: cpi=0; cpk=1; break;
					case 8	: cpi=0; cpk=2; break;
					case 9	: cpi=0; cpk=3; break;
					case 10	: cpi=0; cpk=4; break;
					case 11	: cpi=0; cpk=5; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i++;
					k++;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i++;
				k++;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		if(iNowPos[0][7]==iColor){
			bCheck[0][7]=true;
			for (i=1; i<8 && iNowPos[i][7]==iColor; i++) {
				bCheck[i][7] = true;
			}
			for (k=6; k>0 && iNowPos[0][k]==iColor; k--) {
				bCheck[0][k] = true;
			}
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=1; cpk=7; break;
					case 1	: cpi=2; cpk=7; break;
					case 2	: cpi=3; cpk=7; break;
					case 3	: cpi=4; cpk=7; break;
					case 4	: cpi=5; cpk=7; break;
					case 5	: cpi=6; cpk=7; break;
					case 6	: cpi=7; cpk=7; break;
					case 7	: cpi=7; cpk=6; break;
					case 8	: cpi=7; cpk=5; break;
					case 9	: cpi=7; cpk=4; break;
					case 10	: cpi=7; cpk=3; break;
					case 11	: cpi=7; cpk=2; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i--;
					k--;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i--;
				k--;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		if(iNowPos[7][7]==iColor){
			bCheck[7][7]=true;
			for (i=6; i>0 && iNowPos[i][7]==iColor; i--) {
				bCheck[i][7] = true;
			}
			for (k=6; k>0 && iNowPos[7][k]==iColor; k--) {
				bCheck[7][k] = true;
			}
			for(iLines=0; iLines<12; iLines++){
				switch(iLines){
					case 0	: cpi=6; cpk=7; break;
					case 1	: cpi=5; cpk=7; break;
					case 2	: cpi=4; cpk=7; break;
					case 3	: cpi=3; cpk=7; break;
					case 4	: cpi=2; cpk=7; break;
					case 5	: cpi=1; cpk=7; break;
					case 6	: cpi=0; cpk=7; break;
					case 7	: cpi=0; cpk=6; break;
					case 8	: cpi=0; cpk=5; break;
					case 9	: cpi=0; cpk=4; break;
					case 10	: cpi=0; cpk=3; break;
					case 11	: cpi=0; cpk=2; break;
					default : break;
				}
				bWork = true;
				i = cpi; k = cpk;
				do{
					if(iNowPos[i][k]!=iColor){
						bWork=false;
						break;
					}
					i++;
					k--;
				} while(i<=7&&i>=0&&k<=7&&k>=0);
				if(!bWork) break;
			i = cpi; k = cpk;
			do {
				bCheck[i][k] = true;
				i++;
				k--;
			} while(i<=7&&i>=0&&k<=7&&k>=0);
			}
		}
		// An edge with no empty square (-1) can never change along itself, so every stone of this
		// color on it is marked.
		bWork = true;
		for(i=0;i<8;i++){
			if(iNowPos[i][0]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (i=0;i<8;i++) {
				if(iNowPos[i][0]==iColor){
					bCheck[i][0] = true;
					iPerfectLine +=1;
				}
			}
			// When the whole edge is this color, full lines of this color further in are marked
			// too, stopping at the first line that is not full.
			if(iPerfectLine==8){
				for(iLines=1; iLines<8;iLines++){
					iPerfectLine = 0;
					for (i=0;i<8;i++) {
						if(iNowPos[i][iLines]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (i=0;i<8;i++) {
						bCheck[i][iLines] = true;
					}
				}
			}
		}

		bWork = true;
		for (k=0;k<8;k++) {
			if(iNowPos[0][k]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (k=0;k<8;k++) {
				if(iNowPos[0][k]==iColor){
					bCheck[0][k] = true;
					iPerfectLine +=1;
				}
			}
			if(iPerfectLine==8){
				for(iLines=1; iLines<8;iLines++){
					iPerfectLine = 0;
					for (k=0;k<8;k++) {
						if(iNowPos[iLines][k]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (k=0;k<8;k++) {
						bCheck[iLines][k] = true;
					}
				}
			}
		}
		bWork = true;
		for(i=0;i<8;i++){
			if(iNowPos[i][7]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (i=0;i<8;i++) {
				if(iNowPos[i][7]==iColor){
					bCheck[i][7] = true;
					iPerfectLine +=1;
				}
			}
			if(iPerfectLine==8){
				for(iLines=6; iLines>0;iLines--){
					iPerfectLine = 0;
					for (i=0;i<8;i++) {
						if(iNowPos[i][iLines]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (i=0;i<8;i++) {
						bCheck[i][iLines] = true;
					}
				}
			}
		}
		bWork = true;
		for (k=0;k<8;k++) {
			if(iNowPos[7][k]==-1){
				bWork = false;
				break;
			}
		}
		if(bWork){
			iPerfectLine = 0;
			for (k=0;k<8;k++) {
				if(iNowPos[7][k]==iColor){
					bCheck[7][k] = true;
					iPerfectLine +=1;
				}
			}
			if(iPerfectLine==8){
				for(iLines=6; iLines>0;iLines--){
					iPerfectLine = 0;
					for (k=0;k<8;k++) {
						if(iNowPos[iLines][k]==iColor){
							iPerfectLine +=1;
						}
					}
					if(iPerfectLine<8) break;
					for (k=0;k<8;k++) {
						bCheck[iLines][k] = true;
					}
				}
			}
		}
		// A stone is also stable when no line through it in any of the 8 directions has an empty square.
		for(k=0; k<8; k++){
			for(i=0; i<8; i++){
				// Only stones not yet marked need the slower ray test.
				if(iNowPos[i][k]==iColor && !bCheck[i][k]){
					bWork = true;
					for(iPatt=0;iPatt<8;iPatt++){
						p = k; m = i;
						do{
							switch(iPatt){
								case 0	: p--;
								break;
								case 1	: p--; m++;
								break;
								case 2	: m++;
								break;
								case 3	: m++; p++;
								break;
								case 4	: p++;
								break;
								case 5	: p++; m--;
								break;
								case 6	: m--;
								break;
								case 7	: m--; p--;
								break;
								default : break;
							}
							// Leaving the board ends this ray without making the stone unstable.
							if(p<0||p>7||m<0||m>7) break;
							if(iNowPos[m][p]==-1){
							bWork = false;
							break;
						}
						} while(true);
						if(!bWork) break;
					}
					if(bWork) bCheck[i][k] = true;
				}
			}
		}
		return bCheck;
	}
	//---------------------------------------------------------------------------------------
	//! @brief        Flora's auto turn logic
	//---------------------------------------------------------------------------------------
	public static void TurnOfFlora() {
		int i, k;

		int iPar;

		// Calculate predictions of reading.
		PerfectReadParent();

		// The perfect read may already have written a move; -1 means no move is decided yet, so
		// only then are the heuristics run.
		if (MainActivity.iSetX==-1) {
			int iBestClairei = -1;
			int iBestClairek = -1;
			int iBestScoreClaire = -1;
			int iBestEvei = -1;
			int iBestEvek = -1;
			int iBestScoreEve = -1;
			int iBestAlicei = -1;
			int iBestAlicek = -1;
			int iBestScoreAlice = -1;

			int[][] iScoreClaire = new int[8][8];
			int[][] iScoreEve = new int[8][8];
			int[][] iScoreAlice = new int[8][8];

			int[][] work;

			int iTurnCnt, iEnemyColor, iWork;
			boolean bKClaire, bKEve, bKAlice;
			// This only gives the other side's color if the two colors are 0 and 1.
			iEnemyColor = SurfaceScreen.iTurnColor^1;
			int[][] iWorkPos = new int[8][8];
			boolean[][] bSpareA = new boolean[8][8];
			boolean[][] bSpareB = new boolean[8][8];
			iTurnCnt = 0;
			for(i=0;i<8;i++){
				for(k=0;k<8;k++){
					if(SurfaceScreen.bCanSetPos[i][k]) iTurnCnt++;
				}
			}
			// Progress share per legal move. With 9 moves each adds 1000, so the total reaches
			// 9000 rather than 10000, and zero moves does not divide by zero.
			iPar=10000/(iTurnCnt+1);
			for(i=0;i<8; i++){
				for(k=0; k<8; k++){
					iScoreClaire[i][k] = 0;
					iScoreEve[i][k] = 0;
					iScoreAlice[i][k] = 0;
					if (SurfaceScreen.bCanSetPos[i][k]) {
						SurfaceScreen.iProgress+=iPar;
						work = GetNextPos( SurfaceScreen.iPosition,
										   SurfaceScreen.iTurnColor, i, k );
						bSpareA = CheckCanSet(work,iEnemyColor);		// 石を置いた後に相手が置ける位置を取得します。
						bSpareB = CheckCanSet(work, SurfaceScreen.iTurnColor);	// 石を置いた後に自分が置ける位置を取得します。
						iTurnCnt = 0;
						iWork = 0;
						for(int m=0; m<8; m++){
							for(int p=0; p<8; p++){
								if(bSpareA[m][p]) iTurnCnt++;
								if(bSpareB[m][p]) iWork++;
							}
						}
						// On an edge row, +100 except beside a corner. A corner gets +100 twice
						// (+200), (0,1) gets -100.
						if(i==0 || i==7){
							if(k==1 || k==6) iScoreClaire[i][k]-= 100;
							else iScoreClaire[i][k]+= 100;
						}
						if(k==0 || k==7){
							if(i==1 || i==6) iScoreClaire[i][k]-= 100;
							else iScoreClaire[i][k]+= 100;
						}
						// Diagonal neighbours of corners are penalised once more.
						if((i==1 || i==6) && ((k==1 || k==6))) iScoreClaire[i][k]-= 100;
						// -100 for each corner the opponent could take after this move.
						if(bSpareA[0][0]) iScoreClaire[i][k]-= 100;
						if(bSpareA[7][0]) iScoreClaire[i][k]-= 100;
						if(bSpareA[0][7]) iScoreClaire[i][k]-= 100;
						if(bSpareA[7][7]) iScoreClaire[i][k]-= 100;
						// Mobility: -50 per opponent move and +50 per own move. iTurnCnt is reused
						// here as the opponent's move count.
						iScoreClaire[i][k]-= iTurnCnt*50;
						iScoreClaire[i][k]+= iWork*50;
						iScoreEve[i][k]+= EveBrain(work, 0, 2);
						iScoreAlice[i][k]+= AliceBrain(work, 0, 2);
					}
				}
			}
			bKClaire = false;
			bKEve = false;
			bKAlice = false;
			for( i=0; i<8; i++ ){
				for( k=0; k<8; k++ ){
					if (SurfaceScreen.bCanSetPos[i][k]) {
						// The !bK test makes the first legal move the initial best, even when its
						// score is below the starting -1.
						if (iScoreClaire[i][k]>iBestScoreClaire || !bKClaire) {
							iBestScoreClaire = iScoreClaire[i][k];
							iBestClairei = i;
							iBestClairek = k;
							bKClaire = true;
						}
						if (iScoreEve[i][k]>iBestScoreEve || !bKEve) {
							iBestScoreEve = iScoreEve[i][k];
							iBestEvei = i;
							iBestEvek = k;
							bKEve = true;
						}
						if (iScoreAlice[i][k]>iBestScoreAlice || !bKAlice) {
							iBestScoreAlice = iScoreAlice[i][k];
							iBestAlicei = i;
							iBestAlicek = k;
							bKAlice = true;
						}
					}
				}
			}
			int iBesti;
			int iBestk;
			// Where Claire's choice matches Eve's, that move is taken.
			if(iBestClairei == iBestEvei && iBestClairek == iBestEvek){
				iBesti=iBestClairei;
				iBestk=iBestClairek;
			}
			else if(iBestClairei == iBestAlicei && iBestClairek == iBestAlicek){
				iBesti=iBestAlicei;
				iBestk=iBestAlicek;
			}
			else if(iBestEvei == iBestAlicei || iBestEvek == iBestAlicek){
				iBesti=iBestAlicei;
				iBestk=iBestAlicek;
			}
			else {
				if(SurfaceScreen.iTurnColor != SurfaceScreen.iFirstColor){
					iBesti=iBestEvei;
					iBestk=iBestEvek;
				}
				else {
					iBesti=iBestAlicei;
					iBestk=iBestAlicek;
				}
			}

			// Save the decision of turn.
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}
	}

	//---------------------------------------------------------------------------------------
	//! @brief        Stella's auto turn logic
	//---------------------------------------------------------------------------------------
	public static void TurnOfStella() {
		int i, k;
		int iCanVAL;

		int iPar;

		// Calculate predictions of reading about current position.
		PerfectReadParent();

		if (MainActivity.iSetX == -1){
			int iBestScore = -1;
			int iBesti = -1;
			int iBestk = -1;
			int[][] iScoreEve = new int[8][8];
			int[][] iScoreAlice = new int[8][8];
			int[][] iScore = new int[8][8];

			int[][] work;

			int iTurnCnt = MainActivity.GetStoneCount(SurfaceScreen.iPosition, -1);
			boolean bK;
			int[][] iWorkPos = new int[8][8];
			iCanVAL = 0;

			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (SurfaceScreen.bCanSetPos[i][k]) iCanVAL++;
				}
			}
			iPar = 10000 / (iCanVAL + 1);

			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					iScoreEve[i][k] = 0;
					iScoreAlice[i][k] = 0;
					iScore[i][k] = 0;
					if (SurfaceScreen.bCanSetPos[i][k]) {
						SurfaceScreen.iProgress += iPar;
						work = GetNextPos(SurfaceScreen.iPosition, SurfaceScreen.iTurnColor, i, k);
						iScoreEve[i][k] += EveBrain(work, 0, 2);
						iScoreAlice[i][k] += AliceBrain(work, 0, 2);
						// Integer division scales both searches down. With iTurnCnt 60 the
						// divisors are 210 and 140, so an Eve score of 2100 adds 10.
						iScore[i][k] += iScoreEve[i][k] / ((74 - iTurnCnt) * 15);
						iScore[i][k] += iScoreAlice[i][k] / ((74 - iTurnCnt) * 10);
					}
				}
			}
			// These calls leave their chosen square in iSetX/iSetY, which are read back here as
			// array indices. Each choice gets a bonus of (94-iTurnCnt)/3, e.g. 11 when iTurnCnt is
			// 60.
			GetMinOpen(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
			iScore[MainActivity.iSetX][MainActivity.iSetY]+=(94-iTurnCnt)/3;
			GetMinAttack(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
			iScore[MainActivity.iSetX][MainActivity.iSetY]+=(94-iTurnCnt)/3;

			bK = false;
			for (i = 0; i < 8; i++) {
				for (k = 0; k < 8; k++) {
					if (SurfaceScreen.bCanSetPos[i][k]) {
						if (iScore[i][k] > iBestScore || !bK) {
							iBestScore = iScore[i][k];
							iBesti = i;
							iBestk = k;
							bK = true;
						}
					}
				}
			}

			// Save decision of turn.
			MainActivity.iSetX = iBesti;
			MainActivity.iSetY = iBestk;
		}
	}

}
