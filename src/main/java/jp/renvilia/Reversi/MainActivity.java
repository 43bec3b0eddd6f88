/*
 * Runs a Reversi game on Android as a single Activity whose static fields, shared with
 * SurfaceScreen and AI, hold the board, turn and screen state. The first time the window gains
 * focus, the code sizes the drawing area and starts the SurfaceScreen drawing loop. It also starts
 * a 10 ms timer whose ticks are posted to the UI thread and dispatched on NOW_STAT: a pending turn
 * starts in PLAYING, SET_STONE applies the CPU's move, CHANGETURN passes play, SLIDE animates the
 * board in, and MOVE_LOGO waits for a logo animation before switching to NEXT_STAT. Human moves
 * arrive through SrvTouch, while CPU moves are computed on a separate delayed executor and handed
 * back through NOW_STAT. Opening moves can come from raw-resource pattern files matched under
 * rotation and mirroring, and stable stones are recomputed for display after every turn change.
 */
package jp.renvilia.Reversi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Activity{

	// ダイアログ用定数
	static final int	DIALOG_END_YES_NO	= 0;				//画面タップ終了時
	/**
	 * Dialog ids are passed to showDialog and matched in onCreateDialog.
	 */
	static final int	DIALOG_QUEEN		= 1;				//女王の存在認識
	static final int	DIALOG_ABOUT_ID 	= 2;				//バージョン情報
	
	//ゲームの状況を管理する定数
	public static final int STAT_OTHER				=   -1;	    //その他
	/**
	 * State codes held in NOW_STAT; the 10 ms loop in startThread branches on them each tick.
	 */
	public static final int STAT_TITLE				=    1;	    //タイトル画面
	public static final int STAT_SLIDE				=    2;	    //スライド中
	public static final int STAT_PLAYING			=    3;	    //対戦中
	public static final int STAT_MOVE_LOGO			=    6;     //ロゴ移動中
	public static final int STAT_SET_STONE			=    7;	    //石を設置する
	public static final int STAT_CHANGETURN			=    8;	    //ターン変更
	public static final int STAT_END				=    9;	    //ゲーム終了
	
	/**
	 * Written by ChangeSTAT, StartMoveLogo, the loop itself and the AI thread; it starts as
	 * STAT_OTHER so that the first focus gain moves to STAT_TITLE.
	 */
	public static int NOW_STAT		= STAT_OTHER;						//現在のステータス
	/**
	 * State that CheckMoveLogo switches to once SurfaceScreen.iMoveStat reaches -1.
	 */
	public static int NEXT_STAT		= STAT_OTHER;						//ロゴ移動後のステータス
	
	/**
	 * Set by SetBtnState at game end; the next loop tick clears it, persists the flag through
	 * SetQueenFlg and shows the queen dialog.
	 */
	static boolean	bShowQueen		= false;			//女王を見つけたかどうか
	/**
	 * True only while the CPU thinking task runs; StartGame spins on it before resetting the
	 * board.
	 */
	static boolean   bAIRunning		= false;			//AIの処理が実行中かどうか
	
	static boolean bViewKakutei	= false;
	static boolean bViewAICan	= false;
	static boolean bQueenComp	= false;
	static boolean bDebugString	= false;
	
	/**
	 * Set when the previous turn was a pass, so a second consecutive pass ends the game in
	 * SetStone; any real move clears it.
	 */
	public static boolean bPassFlg;								//パスしたかどうか
	/**
	 * Set by ChangeTurn and UndoGame; the loop consumes it in STAT_PLAYING by calling StartTurn
	 * exactly once.
	 */
	public static boolean bTurn		= false;					//ターン開始待ちかどうか
	/**
	 * Gates board and undo touches; it is cleared at every turn start and on each accepted touch,
	 * and set only when a human has a legal move or the game has ended.
	 */
	static boolean bTouchOK		= false;						//盤面をタッチできるかどうか
	/**
	 * StartTurn resets these to -1; if iSetX is still -1 when STAT_SET_STONE is processed,
	 * SetStone treats the move as a pass.
	 */
	static int iSetX		= -1;								//CPUが石を置くX座標
	static int iSetY		= -1;								//CPUが石を置くY座標
	static int iSetColor	= -1;								//CPUが置く石の色
	
	//棋譜
	static String strKifu;
	/**
	 * Column letters and row digits used to append a move to strKifu, e.g. (2,3) becomes "C4".
	 */
	static final String[] strKifuX = {"A", "B", "C", "D", "E", "F", "G", "H"};
	static final String[] strKifuY = {"1", "2", "3", "4", "5", "6", "7", "8"};
	
	/**
	 * Its measured size drives all screen scaling and the ad space check.
	 */
	static FrameLayout		FLO;	                            //フレームレイアウト
	private static SurfaceScreen 	srv;                        //SurfaceViewのインスタンス

	/**
	 * Reset by CleanUp and onResume so that the next focus gain redoes the setup and restarts the
	 * loops.
	 */
	public static boolean 	bFirstChange	= true;		        //画面の大きさが決定するまでメインループは実行しない
	public static Random 	rnd;						        //乱数発生オブジェクト

	//アプリを終了させる時に必要
	private static Vibrator		mVib;							//バイブ用のオブジェクト

	/**
	 * Application context kept so that static methods such as GetString and CheckJoseki can reach
	 * resources.
	 */
	public static Context Cont;	// 各種クラスへ外部からアクセスするためのContext
	
    //バナー広告関連
	private static AdView adView	= null;
	private AdRequest ar;
	LinearLayout LayoutAdmob;		//Admmob用のレイアウト
	Handler mHandler = new Handler();
	/**
	 * Single-thread scheduler for CPU thinking; startThreadAI creates it lazily, and it is shut
	 * down and nulled on returning to the title, in the quit dialog and in CleanUp.
	 */
	public static ScheduledExecutorService executorAI=null;
	
	/**
	 * Drives the 10 ms state loop started by startThread; CleanUp shuts it down.
	 */
	public static ScheduledExecutorService executor=null;			//定期的に実行するためのオブジェクト
	
	/** Activity が最初に作成された時に呼び出される */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //バナー広告に関する処理------------------------------------------------------------------------------------
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must run before this call, because Android rejects window
        // features once content has been added.
        setContentView(R.layout.activity_main);
        
        //乱数をシャッフルしておく
		//   (同じ時刻に起動してしまうとシード値も同じになるので乱数列が同じになってしまう)
		//   現在時刻（ミリ秒）を乱数のシード値に設定
		long seed = System.currentTimeMillis();
		// Used for the CPU thinking delay and for picking among matched opening moves.
		rnd  = new Random(seed);
		
		//広告表示領域を取得しておく
        FLO	= findViewById(R.id.Layout01);
		
	    //adMob-------------------
	    
	    LayoutAdmob = findViewById(R.id.linearLayoutAdmob);	      //LinearLayOutの取得
	    //広告リクエストの作成
	    ar = new AdRequest.Builder().build();
	    
	    // The banner is built in code and added to its layout; CheckAdSpace may later destroy it
	    // when the screen is too short.
	    adView =new AdView(this);													//AdViewの作成
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");				//広告のIDを設定
	    adView.setAdSize(AdSize.BANNER);																//広告のサイズ(320*50)
	    LayoutAdmob.addView(adView);																		// 広告のViewをLayoutに追加
	    adView.loadAd(ar);    																					//広告の読み込み開始
        
	    //バイブレーション用のオブジェクト取得
		mVib	= (Vibrator) getSystemService(VIBRATOR_SERVICE);
	    
        //外部からアクセスするためのContext取得----------------------
        Cont = getApplicationContext();
		
		//バージョン情報を読み取る
		PackageManager pm   = getPackageManager();
		try {
			// If the package lookup fails, strVersion keeps its previous value.
			PackageInfo info = pm.getPackageInfo("jp.renvilia.Reversi" , 0);
			SurfaceScreen.strVersion = "Version " + info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
    }
    
    //ウィンドウが接続された時に呼び出される
    @Override
    public void onAttachedToWindow(){
    	//ピクセルフォーマットをRGB565に指定
    	super.onAttachedToWindow();
		// Sets the window surface to a 16-bit pixel format once the window exists.
		getWindow().setFormat(PixelFormat.RGB_565);		
    }

	// Viewの生成はonWindowFocusChanged以降のタイミングが望ましい。
	// ゆえに、メインのループによるView生成を監視し、生成済みになったらメインループを回す

	// フォーカスが合った時に呼び出される
	// すなわち、ステータスバーを引き出した後/消した後に呼び出される
    // メインの画面描画ループを開始する
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus tears the loops down through CleanUp, which also re-arms bFirstChange;
        // gaining focus while bFirstChange is set runs the setup below, where sizing comes before
        // srv.init, the ad check and the loops.
        super.onWindowFocusChanged(hasFocus);
        if(!hasFocus) {
        	CleanUp();
        } else if(bFirstChange) {
        	//画面の初期化が終わったら一度だけ実行
        	bFirstChange = false;
        	
        	//ゲームを管理するオブジェクト
        	srv = findViewById(R.id.SurfaceScreen01);
        	// Touches go to SrvTouch, which maps them into bitmap coordinates.
        	srv.setOnTouchListener(new View.OnTouchListener() {
    			@Override
    			public boolean onTouch(View arg0, MotionEvent event) {
    				return SrvTouch(arg0, event);
    			}
    		});
        	
        	//最初の画面の大きさを設定する
        	if(SurfaceScreen.iSurfWidth==-1 || SurfaceScreen.iSurfHeight==-1){
        		// Sizes are computed only while SurfaceScreen still holds the -1 sentinels, so a
        		// later focus regain keeps the first measurements.
        		SurfaceScreen.rcSrv	= new Rect(0, 0, FLO.getWidth(), FLO.getHeight());
        		SurfaceScreen.iSrvCenterW	= SurfaceScreen.rcSrv.width()/2;
				SurfaceScreen.iSrvCenterH	= SurfaceScreen.rcSrv.height()/2;
				SurfaceScreen.iSurfWidth=FLO.getWidth();		//幅
				SurfaceScreen.iSurfHeight=FLO.getHeight();		//高さ
				// The integer division happens first, so the width is rounded down to a multiple
				// of iAspect2 before being scaled by iAspect1.
				SurfaceScreen.iSurfHeight=(SurfaceScreen.iSurfWidth/SurfaceScreen.iAspect2)*SurfaceScreen.iAspect1;
				//黒帯初期化(可変)
				SurfaceScreen.rcDst		=new Rect(FLO.getWidth()/2-SurfaceScreen.iSurfWidth/2,FLO.getHeight()/2-SurfaceScreen.iSurfHeight/2,
						FLO.getWidth()/2-SurfaceScreen.iSurfWidth/2+SurfaceScreen.iSurfWidth,FLO.getHeight()/2-SurfaceScreen.iSurfHeight/2+SurfaceScreen.iSurfHeight);
									
				// rcDst above centres the iSurfWidth by iSurfHeight area in the layout with equal
				// bands on each side, while rcDstfull covers the whole layout.
				SurfaceScreen.rcDstfull=new Rect(0,0,FLO.getWidth(),FLO.getHeight());
				// fscXFinal below scales a 600-unit-wide design to the layout width; for example,
				// a 1080 px layout gives 1.8.
				SurfaceScreen.iTopPlus=0;
				//横方向の拡大率
				SurfaceScreen.fscXFinal	= (FLO.getWidth())/(float)600;
        	}
        	
        	//ステータス未設定ならタイトル画面にする
    		if(NOW_STAT==STAT_OTHER){
    			// Only the very first setup goes to the title; a later focus regain keeps whatever
    			// state was current.
    			ChangeSTAT(STAT_TITLE);
    		}
    		srv.init();
    		    		
    		// Reads SurfaceScreen.bmpWaku1 and iTopPlus to decide whether the banner fits.
    		CheckAdSpace();
    		
    		if(NOW_STAT!=STAT_TITLE) {
				// Outside the title the game images are rebuilt, since a focus regain can happen
				// mid-game.
				SurfaceScreen.CreateDefPictMain();	// 画像の初期化		
			} 
    		
    		//設定ファイルを読み込む
			Read_Config_File();		
    		
    		//描画ループ開始
			srv.start();
    		
    		// The state loop starts last, after the configuration has been read.
    		startThread();    		
        }
    }
    
	/**
	 * Depends on Cont, so it works only after onCreate has run.
	 */
	public static String GetString(int iR){
		return Cont.getString(iR);
	}
	
	/**
	 * Removes the banner when iFixed_605 plus iTopPlus plus three times bmpWaku1's height exceeds
	 * the layout height; adView then stays null, so the visibility changes in SetBtnState are
	 * skipped.
	 */
	public void CheckAdSpace(){
		// --------------------------------------
		// 広告用のスペースを取れるかどうか調べる
		// --------------------------------------
		if((SurfaceScreen.iFixed_605+SurfaceScreen.iTopPlus+(SurfaceScreen.bmpWaku1.getHeight()*3))>FLO.getHeight())
		{
			if(adView!=null){adView.destroy();}
			adView=null;		//広告を削除
		}
	}
	
	//石の初期化
	public static void InitializePosition(){
		//全て初期化する
		for(int i=0;i<8;i++){
			for(int k=0;k<8;k++){
				SurfaceScreen.iPosition[i][k]=-1;
				SurfaceScreen.bCanSetPos[i][k]=false;
				SurfaceScreen.iStoneR[i][k]=-1;
				SurfaceScreen.bKakutei[i][k]=false;
			}
		}
		// The four centre stones form the opening cross, with iPosition indexed [x][y] and using 0
		// for white, 1 for black and -1 for empty.
		SurfaceScreen.iPosition[3][3]=0;		//白
		SurfaceScreen.iPosition[4][3]=1;		//黒
		SurfaceScreen.iPosition[3][4]=1;		//黒
		SurfaceScreen.iPosition[4][4]=0;		//白
		
		for(int i=0;i<8;i++){
			for(int k=0;k<8;k++){
				//初期位置を設定する
				if(SurfaceScreen.iPosition[i][k]==0){
					// 16 for white and 0 for black are the settled iStoneR values that ChangeTurn
					// waits for, so new stones start already settled.
					SurfaceScreen.iStoneR[i][k]=16;
				}
				if(SurfaceScreen.iPosition[i][k]==1){SurfaceScreen.iStoneR[i][k]=0;
				}
			}
		}
		
		// Both sides start with two stones, and the backup counts start at zero.
		SurfaceScreen.iUserCnt=2;
		SurfaceScreen.iCPUCnt=2;
		SurfaceScreen.iWCnt=2;
		SurfaceScreen.iBCnt=2;
		SurfaceScreen.iWCntBK=0;
		SurfaceScreen.iBCntBK=0;
	}
		
	/**
	 * Applies a move for iColor at (iX,iY), or a pass when iX is -1. A pass after a pass, or on a
	 * full board, ends the game; a first pass sets bPassFlg and plays a pass logo that leads to
	 * STAT_CHANGETURN. A real move records the kifu, places the stone, pauses the calling thread
	 * for 500 ms, takes the flipped board from AI.GetNextPos, recounts the stones and requests a
	 * turn change.
	 */
	private static void SetStone(int iX,int iY,int iColor){
		// -----------------------
		// 石を設置した時の処理
		// -----------------------
		int iWhite=0;
		int iBlack=0;
		//石の数を数える
		iWhite=GetStoneCount(SurfaceScreen.iPosition,0);		//白
		iBlack=GetStoneCount(SurfaceScreen.iPosition,1);		//黒
		
		//棋譜を記録する
		if(iX!=-1){
			strKifu+=strKifuX[iX];
			strKifu+=strKifuY[iY];
		}
		else{
			//座標が-1なのでパスをしたことを意味する
			if(bPassFlg||(iWhite+iBlack==64)){EndGame();}
			else{
				bPassFlg=true;				//パスを記録
				// Pass logo 3 enters from the left (direction 2) when black passes and from the
				// right (direction 3) when white passes.
				if(iColor==1){StartMoveLogo(3,2,STAT_CHANGETURN);}
				else{StartMoveLogo(3,3,STAT_CHANGETURN);}
			}
		}
		
		//石を置いてひっくり返す
		if((iX!=-1)){
			bPassFlg=false;				//パスを取り消し
			// Recorded so that StartTurn can store the last move in the undo snapshot.
			SurfaceScreen.iLastPosX=iX;
			SurfaceScreen.iLastPosY=iY;

			SurfaceScreen.iPosition[iX][iY]=iColor;
			if(iColor==0){
				SurfaceScreen.iStoneR[iX][iY]=16;
			}
			else{
				SurfaceScreen.iStoneR[iX][iY]=0;
			}
			// The 500 ms pause runs on whichever thread called SetStone, the UI loop or the touch
			// handler.
			try {Thread.sleep(500);} catch (InterruptedException e) {e.printStackTrace();}
			
			// GetNextPos returns the board after flipping, and that result replaces the shared
			// board.
			SurfaceScreen.iPosition=AI.GetNextPos(SurfaceScreen.iPosition, iColor, iX, iY);	//ひっくり返す
			//石の数を数える
			SurfaceScreen.iWCnt=GetStoneCount(SurfaceScreen.iPosition,0);		//白
			SurfaceScreen.iBCnt=GetStoneCount(SurfaceScreen.iPosition,1);		//黒
			// Maps the white and black totals onto the user and CPU counters according to the
			// user's colour.
			if(SurfaceScreen.iUserColor==0){
				SurfaceScreen.iUserCnt=SurfaceScreen.iWCnt;
				SurfaceScreen.iCPUCnt=SurfaceScreen.iBCnt;
			}
			else{
				SurfaceScreen.iUserCnt=SurfaceScreen.iBCnt;
				SurfaceScreen.iCPUCnt=SurfaceScreen.iWCnt;
			}
			
			// ChangeSTAT skips SetBtnState for this state; the loop calls ChangeTurn and then
			// SetBtnState on its next tick.
			ChangeSTAT(STAT_CHANGETURN);	//ターンを切り換える
		}
	}
	
	/**
	 * Decides the result from the final counts. Every branch below assigns the player and CPU
	 * counts from the white and black totals, so a draw happens exactly when the colours tie.
	 * Otherwise the colour with more stones wins, and logo 2 from the top, logo 0 from the left or
	 * logo 1 from the right leads to STAT_END.
	 */
	public static void EndGame(){
		//終わったかどうかのチェック
		int iWhite=0;
		int iBlack=0;
		//石の数を数える
		iWhite=GetStoneCount(SurfaceScreen.iPosition,0);		//白
		iBlack=GetStoneCount(SurfaceScreen.iPosition,1);		//黒
		
		//両者の石の数を比較して、勝者と引き分け処理をする
		
		SurfaceScreen.iMarkL=-1;
		SurfaceScreen.iMarkR=-1;
		SurfaceScreen.iProgress=-1;
				
		int iPlayerCnt;
		int iCPUCnt;
		
		if(SurfaceScreen.iFirstPlayer==0){
			if(SurfaceScreen.iFirstColor==0){
				//先手プレイヤー
				iPlayerCnt=iWhite;
				iCPUCnt=iBlack;
			}
			else{
				//先手CPU
				iPlayerCnt=iBlack;
				iCPUCnt=iWhite;
			}
		}
		else{
			if(SurfaceScreen.iFirstColor==1){
				//先手CPU
				iPlayerCnt=iWhite;
				iCPUCnt=iBlack;
			}
			else{
				//先手プレイヤー
				iPlayerCnt=iBlack;
				iCPUCnt=iWhite;
			}
		}
		
		if(iPlayerCnt==iCPUCnt){
			//引き分け
			Vib_SE(2);			
			StartMoveLogo(2,1,STAT_END);
		}
		else{
			Vib_SE(6);			
			if(iBlack>iWhite){
				//黒勝ち
				SurfaceScreen.iWinner=1;
				StartMoveLogo(0,2,STAT_END);
			}
			else{
				//白勝ち
				SurfaceScreen.iWinner=0;
				StartMoveLogo(1,3,STAT_END);
			}
		}
		// Writes the full move record to the log under the tag TEST.
		Log.v("TEST",strKifu);
	}
	
	/**
	 * Counts the squares holding iColor, or every non-empty square when iColor is -1; e.g. the
	 * opening board gives 2 for 0, 2 for 1 and 4 for -1.
	 */
	public static int GetStoneCount(int[][] iPos,int iColor){
		//石の数を数える
		int iRet=0;
		for(int i=0;i<8;i++){
			for(int k=0;k<8;k++){
				if(iPos[i][k]!=-1)
				if((iColor==iPos[i][k])||(iColor==-1)){
					iRet++;
				}
			}
		}
		return iRet;
	}
	
	/**
	 * Synchronised on the class, as is the block in startThreadAI, so the AI thread's title check
	 * and its STAT_SET_STONE write cannot interleave with a change made here.
	 */
	public static synchronized void ChangeSTAT(int stat) {
		//メインの処理のステータスを変更し
		//それに合わせてボタンの設定を行う

		NOW_STAT	= stat;

		//ボタンの状態設定
		if(NOW_STAT!=STAT_CHANGETURN){
			SetBtnState();
		}
	}
	
	/**
	 * Rebuilds button visibility from NOW_STAT after hiding everything; the banner is shown only
	 * on the title and end screens.
	 */
	public static void SetBtnState(){
		//ボタンの状態を、処理に合わせて変える
		AllBtnFalse();		//ボタンを全部ＯＦＦにする
		SurfaceScreen.iSigCnt=0;	//タッチカウンタリセット
		//広告の設定
		if((NOW_STAT==STAT_TITLE)||(NOW_STAT==STAT_END)){
			if(adView!=null){adView.setVisibility(View.VISIBLE);}
		}
		else{
			if(adView!=null){adView.setVisibility(View.GONE);}
		}
		
		switch(NOW_STAT){
		
		case STAT_TITLE:
			//終了処理		
			try {
				// Entering the title stops any CPU thinking executor; a thinking task that still
				// finishes checks NOW_STAT and leaves the title state alone.
				while(executorAI != null) {
					if(executorAI != null) {
						executorAI.shutdown();
						executorAI	= null;
					}
				}
			} catch (Exception e) {
			}
						
			SurfaceScreen.bBtnVisible1=true;
			SurfaceScreen.bBtnVisible2=true;
			bTurn=false;
			SurfaceScreen.iNowMoveLogo=-1;
			break;
			
		case STAT_PLAYING:
			//ユーザー用の待った
			if((iChar1==-1)&&(SurfaceScreen.iTurnColor==1)){SurfaceScreen.bBtnVisible4A=true;}
			if((iChar0==-1)&&(SurfaceScreen.iTurnColor==0)){SurfaceScreen.bBtnVisible4B=true;}
			break;
			
		case STAT_END:
			// At game end undo is touchable again; if both sides are human, the button of the
			// colour in iTurnColor is hidden.
			bTouchOK=true;
			if(iChar1==-1){SurfaceScreen.bBtnVisible4A=true;}
			if(iChar0==-1){SurfaceScreen.bBtnVisible4B=true;}
			if((iChar1==-1)&&(iChar0==-1)){
				if(SurfaceScreen.iTurnColor==0){SurfaceScreen.bBtnVisible4B=false;}
				else{SurfaceScreen.bBtnVisible4A=false;}
			}
			
			SurfaceScreen.bBtnVisible3=true;
			int iWhite=0;
			int iBlack=0;
			
			int iGet=-1;

			//石の数を数える
			iWhite=GetStoneCount(SurfaceScreen.iPosition,0);		//白
			iBlack=GetStoneCount(SurfaceScreen.iPosition,1);		//黒
			
			// iGet is the human's margin only in a game against the last character, index
			// iCharCnt-1, which is 16 with iCharCnt at 17; e.g. human white with 40 stones against
			// 24 gives 16. In any other game it stays -1.
			if((iChar0==-1)&&(iChar1==iCharCnt-1)){iGet=iWhite-iBlack;}
			if((iChar0==iCharCnt-1)&&(iChar1==-1)){iGet=iBlack-iWhite;}
			
			// A win by at least one stone against that character, when bQueen is not yet set,
			// raises the queen dialog on the next tick.
			if((iGet>0)&&!bQueen){
				//現在のキャラクタ数が最大で、女王をまだ取得していなければ、ダイアログを表示
				bShowQueen=true;
			}
			break;
		}
	}
	
	public static void AllBtnFalse(){
		//すべてのボタンを非表示にする
		
		SurfaceScreen.bBtnVisible1=false;
		SurfaceScreen.bBtnVisible2=false;
		SurfaceScreen.bBtnVisible3=false;
		SurfaceScreen.bBtnVisible4A=false;
		SurfaceScreen.bBtnVisible4B=false;
	}
	
	
	/**
	 * The executor thread only posts to mHandler, so every state step below runs on the UI thread.
	 * A 10 ms fixed delay separates each posting from the next, starting 10 ms after scheduling.
	 */
	public void startThread() {
		//ハンドラーを実行
		//10msecの間隔で実行
		executor = Executors.newSingleThreadScheduledExecutor();
		executor.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				mHandler.post(new Runnable() {
					public void run() {

						// The queen notice is handled before the state dispatch on the same tick.
						if(bShowQueen){
							//女王を見つけた
							bShowQueen=false;
							SetQueenFlg();							
							showDialog(DIALOG_QUEEN);
						}
						
						switch(NOW_STAT) {
						case STAT_PLAYING:
							//ターン切り換え
							if(bTurn) {
								bTurn	= false;
								StartTurn();
							}
							break;
						case STAT_MOVE_LOGO:
							CheckMoveLogo();
							break;
						case STAT_SET_STONE:
							// NOW_STAT is reset before SetStone, so the CHANGETURN or MOVE_LOGO
							// state that SetStone sets is not overwritten afterwards.
							NOW_STAT = STAT_PLAYING;
							SetStone(iSetX,iSetY,iSetColor);
							break;
						case STAT_CHANGETURN:
							// NOW_STAT returns to PLAYING before ChangeTurn, so the bTurn it sets
							// is picked up on the next tick, and SetBtnState then lays out the
							// PLAYING buttons.
							NOW_STAT = STAT_PLAYING;
							ChangeTurn();
							SetBtnState();
							break;
						case STAT_SLIDE:
							SlideBack();
							break;
						}
					}
				});
			}
		}, 10, 10, TimeUnit.MILLISECONDS );
	}
	
	/**
	 * Tick counter for the delay before the board slide; the start button resets it.
	 */
	static int iWaitSlide=0;
	
	/**
	 * Called on every tick in STAT_SLIDE. It waits 100 ticks, about one second at 10 ms, then
	 * raises iBackTop by iFixed_2 per tick (at least 1) until iBackTop reaches 0, where it is
	 * clamped and play begins. For example, iBackTop -200 with iFixed_2 at 4 takes 50 more ticks.
	 */
	public static void SlideBack(){
		//----------------------------------------------------
		// スライドの処理
		//----------------------------------------------------
		if(SurfaceScreen.iBackTop>=0){
			//スライド終了
			SurfaceScreen.iBackTop=0;
			ChangeSTAT(STAT_PLAYING);
		}
		else{
			//とりあえず約１秒後にスタートするようにしておく
			iWaitSlide++;
			if(iWaitSlide>=100){
				if(SurfaceScreen.iFixed_2>=1){SurfaceScreen.iBackTop+=SurfaceScreen.iFixed_2;}
				else{SurfaceScreen.iBackTop+=1;}
			}
		}
	}
	
	/**
	 * Starts a logo animation and parks the loop in STAT_MOVE_LOGO until SurfaceScreen reports
	 * iMoveStat -1. Direction 0 enters from the bottom, 1 from the top, 2 from the left and 3 from
	 * the right; any other value leaves the start position unchanged.
	 */
	public static void StartMoveLogo(int iNowMoveLogo,int iMoveLogoDir,int statReady){
		// -----------------------------------------
		// ロゴ移動の開始
		// statReady  :  ロゴ移動後に移るステータス
		// -----------------------------------------
		
		NEXT_STAT=statReady;
		SurfaceScreen.iNowMoveLogo=iNowMoveLogo;
		if(iMoveLogoDir==0){
			//下から
			SurfaceScreen.iMoveLogoX=0;
			SurfaceScreen.iMoveLogoY=SurfaceScreen.rcSrv.bottom;
		}
		if(iMoveLogoDir==1){
			//上から
			SurfaceScreen.iMoveLogoX=0;
			SurfaceScreen.iMoveLogoY=0-SurfaceScreen.iFixed_600;
		}
		if(iMoveLogoDir==2){
			//左から
			SurfaceScreen.iMoveLogoX=0-SurfaceScreen.iFixed_400;
			SurfaceScreen.iMoveLogoY=SurfaceScreen.iFixed_340;
		}
		if(iMoveLogoDir==3){
			//右から
			SurfaceScreen.iMoveLogoX=SurfaceScreen.rcSrv.right;
			SurfaceScreen.iMoveLogoY=SurfaceScreen.iFixed_340;
		}
		SurfaceScreen.iMoveLogoDir=iMoveLogoDir;
		SurfaceScreen.iMoveWait=0;
		SurfaceScreen.iMoveStat=0;
		NOW_STAT=STAT_MOVE_LOGO;
				
	}
	
	/**
	 * Polled on every tick; ChangeSTAT then updates the buttons for NEXT_STAT.
	 */
	private void CheckMoveLogo() {
		//----------------------
		// ロゴの移動チェック
		//----------------------
		
		
		if(SurfaceScreen.iMoveStat==-1) {
			ChangeSTAT(NEXT_STAT);
		}
	}
	
	// 画面がタッチされたときに呼ばれる
	public boolean SrvTouch(View arg0, MotionEvent event) {

		int			x;
		int			y;

		// Only ACTION_DOWN is acted on; every event is reported as consumed, so later events of
		// the gesture keep arriving.
		if(event.getAction()==MotionEvent.ACTION_DOWN) {
			if(srv==null) { return false; }

			x	= (int)event.getX();
			y	= (int)event.getY();

			// Touch coordinates are scaled into bitmap space by bitmap size over rcDst size; e.g.
			// a 600-wide bitmap drawn 1200 px wide maps x 900 to 450.
			double d1pixX	= (double)srv.iBmpSizeX / SurfaceScreen.rcDst.width();
			double d1pixY	= (double)srv.iBmpSizeY / SurfaceScreen.rcDst.height();

			x=(int)(x * d1pixX);
			y=(int)(y * d1pixY);

			// In one specific pairing of characters, four taps inside this rectangle during play
			// show the about dialog; the counter persists between taps.
			if ( (NOW_STAT==STAT_PLAYING)&&(iChar1==14)&&(iChar0==1)
					&&(10<x)&&(300>x)&&(605<y)&&(695>y) ){
				iKakusi++;
				if(iKakusi>=4){
					showDialog(MainActivity.DIALOG_ABOUT_ID);
					iKakusi=0;
				}
			}
				
			// Buttons are tested in a fixed order and each match returns at once, so one tap
			// triggers at most one action.
			if ( (SurfaceScreen.rcButton1.left < x)&&(SurfaceScreen.rcButton1.right > x)&&(SurfaceScreen.rcButton1.top < y)
				&&(SurfaceScreen.rcButton1.bottom > y)&&(SurfaceScreen.bBtnVisible1==true) ) {
				Vib_SE(3);
				//「はじめる」ボタン
				//スムーズなスライドのための準備
				//画面下の現在位置を判断
				int iWork=SurfaceScreen.bmpBack.getHeight()-((int)(1100*SurfaceScreen.fscXFinal));
				if(iWork>0){iWork=0;}
				iWaitSlide=0;
				SurfaceScreen.iBackTop=iWork;			
				
				StartGame();
				
				return true;
			}

			//オプションボタン
			if ( (SurfaceScreen.rcButton2.left < x)&&(SurfaceScreen.rcButton2.right > x)&&(SurfaceScreen.rcButton2.top < y)
					&&(SurfaceScreen.rcButton2.bottom > y)&&(SurfaceScreen.bBtnVisible2==true) ) {
				Vib_SE(3);
				ShowOption();
				return true;
			}
			
			//「ふたたび」ボタン
			if ( (SurfaceScreen.rcButton3.left < x)&&(SurfaceScreen.rcButton3.right > x)&&(SurfaceScreen.rcButton3.top < y)
					&&(SurfaceScreen.rcButton3.bottom > y)&&(SurfaceScreen.bBtnVisible3==true) ) {
				Vib_SE(3);
				StartGame();
				return true;
			}
			
			//「まった」ボタン ユーザー用A
			if ( (SurfaceScreen.rcButton4A.left < x)&&(SurfaceScreen.rcButton4A.right > x)&&(SurfaceScreen.rcButton4A.top < y)
					&&(SurfaceScreen.rcButton4A.bottom > y)&&(SurfaceScreen.bBtnVisible4A==true)&&bTouchOK&&(iNowTurnCnt>0)) {
				Vib_SE(3);
				bTouchOK=false;
				UndoGame();
				return true;
			}

			//「まった」ボタン ユーザー用B
			if ( (SurfaceScreen.rcButton4B.left < x)&&(SurfaceScreen.rcButton4B.right > x)&&(SurfaceScreen.rcButton4B.top < y)
					&&(SurfaceScreen.rcButton4B.bottom > y)&&(SurfaceScreen.bBtnVisible4B==true)&&bTouchOK&&(iNowTurnCnt>0)) {
				Vib_SE(3);
				bTouchOK=false;
				UndoGame();
				return true;
			}
			
			//画面の石のタッチ
			if((NOW_STAT==STAT_PLAYING)&&(bTouchOK==true)){
				for(int i=0;i<8;i++){
					for(int k=0;k<8;k++){
						if ( (SurfaceScreen.rcBlock[i][k].left < x)&&(SurfaceScreen.rcBlock[i][k].right > x)&&(SurfaceScreen.rcBlock[i][k].top < y)
							&&(SurfaceScreen.rcBlock[i][k].bottom > y)&&SurfaceScreen.bCanSetPos[i][k] ) {
							//石をタッチした
							Vib_SE(3);
							bTouchOK=false;
							// The counter is raised before SetStone; it indexes the undo snapshots
							// that StartTurn records.
							iNowTurnCnt++;
							SetStone(i,k,SurfaceScreen.iTurnColor);
							return true;
						}
					}
				}
			}
			
			return true;
		}

		return true;
	}

	
	/**
	 * Opens the settings screen, which runs as its own Activity.
	 */
	public void ShowOption(){
		// --------------------------
		// オプションを表示する
		// --------------------------
		
		Intent intent1 = new Intent ( this, DetailedSettings.class);
		intent1.setAction(Intent.ACTION_VIEW);
		startActivity(intent1);
		
	}
	
	/**
	 * Resets everything for a new game and enters STAT_SLIDE. It first spins until bAIRunning is
	 * false, so the board is not reset under a running thinking task. ChangeTurn turns the -1 turn
	 * colour into iFirstColor and sets bTurn, so the first turn starts once the slide ends in
	 * STAT_PLAYING.
	 */
	public static void StartGame(){
		//----------------------------------------
		// 対局を開始(はじめる)
		//----------------------------------------
		
		//初期化処理を行う
		while(bAIRunning){
			
		}
		InitializePosition();
		SurfaceScreen.iTurnColor=-1;		//最初にとりえない色
		SurfaceScreen.iTurnPlayer=-1;		//最初にとりえないプレイヤー番号
		// The first player index is copied from the first colour setting.
		SurfaceScreen.iFirstPlayer=SurfaceScreen.iFirstColor;
		bPassFlg=false;
		bTurn=false;
		SurfaceScreen.strCPUName=AI.GetCharName(iChar1);		//CPUの名前
		SurfaceScreen.strUserName=AI.GetCharName(iChar0);	//ユーザーの名前
		AI.GetFeelingPos();
		SurfaceScreen.iLastPosX=-1;
		SurfaceScreen.iLastPosY=-1;
		SurfaceScreen.iWinner=-1;
		iNowTurnCnt=0;
		SetNamePos();
		// 999 is shown as FINAL, any other index as its number plus one; e.g. 4 shows "LV 5".
		if(iChar0==999){SurfaceScreen.strLevelWhite="FINAL";}
		else{SurfaceScreen.strLevelWhite=String.format("LV %d", iChar0+1);}
		if(iChar1==999){SurfaceScreen.strLevelBlack="FINAL";}
		else{SurfaceScreen.strLevelBlack=String.format("LV %d", iChar1+1);}		
		SurfaceScreen.iProgress=-1;
		SurfaceScreen.SetLevelPos();
		SurfaceScreen.CreateDefPictMain();
		
		// The move record starts empty for each game.
		strKifu="";
		SurfaceScreen.iMarkL=-1;
		SurfaceScreen.iMarkR=-1;
		SurfaceScreen.bQueenEyesL=false;
		SurfaceScreen.bQueenEyesR=false;
		
		// Called while iTurnColor is still -1, so this picks the first colour and player.
		ChangeTurn();						//ターンを切り換える
		ChangeSTAT(STAT_SLIDE);					//下から上に盤面をスライド
	}
	
	/**
	 * Chooses the user's colour and the name positions. Within StartGame iFirstPlayer has just
	 * been set to iFirstColor, so that path takes the first branch. The CPU name's baseline is
	 * centred in a 70-unit band scaled by fscXFinal and offset by iFixed_616, and the user name is
	 * right-aligned at 500 units; e.g. fscXFinal 2 and a 100 px name give x 900.
	 */
	public static void SetNamePos(){
		//先手後手を表示する位置を決める
		String strWhite=null;
		String strBlack=null;
		
		if(SurfaceScreen.iFirstPlayer==SurfaceScreen.iFirstColor){
			SurfaceScreen.iUserColor=0;								//ユーザー（白）
			strWhite=SurfaceScreen.strUserName;
			strBlack=SurfaceScreen.strCPUName;
		}
		else{
			SurfaceScreen.iUserColor=1;								//CPU（白）
			strWhite=SurfaceScreen.strCPUName;
			strBlack=SurfaceScreen.strUserName;
		}
		Paint.FontMetrics fontMetrics = SurfaceScreen.textPaintName.getFontMetrics();
		
		int i=(int)(SurfaceScreen.textPaintName.measureText(strBlack));
		
		//CPUのY値
		SurfaceScreen.iCPUNameY=(int)((70*SurfaceScreen.fscXFinal-SurfaceScreen.fscXFinal*0)/2+0-(fontMetrics.ascent+fontMetrics.descent)/2);
		SurfaceScreen.iCPUNameY+=SurfaceScreen.iFixed_616;
		
		i=(int)(SurfaceScreen.textPaintName.measureText(strWhite));
		
		//プレイヤーのX値
		SurfaceScreen.iUserNameX=(int)(500*SurfaceScreen.fscXFinal)-i;
	}

	/**
	 * Restores the snapshot recorded at the start of the previous human turn, e.g. with
	 * iNowTurnCnt 1 it drops to 0 and restores slot 0. Counts, turn, last move and kifu come back
	 * from the same slot, and legal moves and stable stones are recomputed.
	 */
	public void UndoGame(){
		//1手戻す
		iNowTurnCnt--;						//カウンタを戻す
		if(iNowTurnCnt<=0){iNowTurnCnt=0;}
				
		for(int i=0;i<8;i++){
			for(int k=0;k<8;k++){
				SurfaceScreen.iPosition[i][k]=iMemoryPos[iNowTurnCnt][i][k];
			}
		}
		
		SurfaceScreen.iWCnt=GetStoneCount(SurfaceScreen.iPosition,0);
		SurfaceScreen.iBCnt=GetStoneCount(SurfaceScreen.iPosition,1);
		SurfaceScreen.iTurnColor=iMemoryColor[iNowTurnCnt];
		SurfaceScreen.iTurnPlayer=iMemoryPlayer[iNowTurnCnt];
		SurfaceScreen.iLastPosX=iMemoryLastX[iNowTurnCnt];
		SurfaceScreen.iLastPosY=iMemoryLastY[iNowTurnCnt];
		strKifu=strMemoryKifu[iNowTurnCnt];
		
		// Legal moves must be recomputed for the restored turn colour, because bCanSetPos gates
		// board touches.
		SurfaceScreen.bCanSetPos = AI.CheckCanSet(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
				
		//石の確定チェック
		for(int i=0;i<8;i++){Arrays.fill(SurfaceScreen.bKakutei[i], false);}
		// bKakutei is cleared first because SetKakutei only ever sets entries to true.
		SetKakutei(SurfaceScreen.iPosition,0);
		SetKakutei(SurfaceScreen.iPosition,1);
		
		ChangeSTAT(STAT_PLAYING);
		SurfaceScreen.iWinner=-1;
		// Setting bTurn makes the loop call StartTurn, which records the snapshot again at the
		// restored index.
		bTurn=true;
	}
	
	/**
	 * Spins on the calling thread until every white stone's iStoneR is at least 16 and every black
	 * stone's is at most 0. It then flips the colour and player (the first call after a reset
	 * takes iFirstColor and iFirstPlayer), recomputes legal moves and stable stones, and sets
	 * bTurn for the loop.
	 */
	public static void ChangeTurn(){
		boolean bOK=false;
		bTouchOK=false;
				
		//石の動きが終わるまで、ターンを切り換えない
		while(bOK==false){
			bOK=true;
			for(int m=0;m<8;m++){
				for(int p=0;p<8;p++){
					if((SurfaceScreen.iPosition[m][p]==0)&&(SurfaceScreen.iStoneR[m][p]<16)){
						bOK=false;
					}
					if((SurfaceScreen.iPosition[m][p]==1)&&(SurfaceScreen.iStoneR[m][p]>0)){
						bOK=false;
					}
				}
			}
		}
		
		//色を逆にする
		if(SurfaceScreen.iTurnColor==-1){
			SurfaceScreen.iTurnColor=SurfaceScreen.iFirstColor;
			SurfaceScreen.iTurnPlayer=SurfaceScreen.iFirstPlayer;
		}
		else{
			if(SurfaceScreen.iTurnColor==0){SurfaceScreen.iTurnColor=1;}
			else{SurfaceScreen.iTurnColor=0;}
			if(SurfaceScreen.iTurnPlayer==0){SurfaceScreen.iTurnPlayer=1;}
			else{SurfaceScreen.iTurnPlayer=0;}
		}
		
		//石が置けるかどうかチェックする
		SurfaceScreen.bCanSetPos = AI.CheckCanSet(SurfaceScreen.iPosition,SurfaceScreen.iTurnColor);
		//石の確定チェック
		for(int i=0;i<8;i++){
			for(int k=0;k<8;k++){
				SurfaceScreen.bKakutei[i][k]=false;
			}
		}
		SetKakutei(SurfaceScreen.iPosition,0);
		SetKakutei(SurfaceScreen.iPosition,1);

		bTurn=true;
	}
	
	/**
	 * Schedules one thinking task after a random delay of 500 to 999 ms. The task sets iProgress
	 * to 0, runs AI.TurnOfCPU for iChar and sets iProgress to 10000; it then switches to
	 * STAT_SET_STONE so that the UI loop applies iSetX, iSetY and iSetColor, unless the game has
	 * returned to the title.
	 */
	public static void startThreadAI() {
		//別スレッドで考える
		if(executorAI == null){executorAI = Executors.newSingleThreadScheduledExecutor();}
		executorAI.schedule(new Runnable() {
			@Override
            public void run() {
				//---------------------
				// コンピュータが考える
				//---------------------
				SurfaceScreen.iLastProgress=-1;
				SurfaceScreen.iProgress=0;
				bAIRunning=true;

				AI.TurnOfCPU(iChar);
				SurfaceScreen.iProgress=10000;
				
				//タイトルに戻っていなければ石を設置する
				synchronized(MainActivity.class){
					if(NOW_STAT!=STAT_TITLE){
						NOW_STAT = STAT_SET_STONE;
					}
				}

				bAIRunning=false;
			}
		}, (rnd.nextInt(500))+500, TimeUnit.MILLISECONDS );
	}

	/**
	 * Begins the turn of iTurnPlayer: player 1 uses iChar1 and any other uses iChar0, where -1
	 * means a human. A CPU turn hands off to startThreadAI; a human turn enables touches when a
	 * legal move exists, passes otherwise, and records the undo snapshot.
	 */
	public static void StartTurn(){
		int iTurnCnt;
		int i;
		int k;
		
		bTouchOK=false;
		iSetX=-1;
		iSetY=-1;
		// Clears the progress indicator and the CPU target before the turn begins.
		SurfaceScreen.iProgress=-1;
		
		//誰のターンかを調べる
		if(SurfaceScreen.iTurnPlayer==1){iChar=iChar1;}		//相手のターンだから黒が使う
		else{iChar=iChar0;}
		
		//カウンタリセット
		iTurnCnt=GetStoneCount(SurfaceScreen.iPosition,-1);
		//まずはターンの時の盤面を保存する 
			//これはユーザーキャラが参考にする場合において、いらない場所も参考にしてしまうことを
			// 避けるために行う
		for(i=0;i<8;i++){
			for(k=0;k<8;k++){
				iFeelingMemory[iTurnCnt][i][k]=SurfaceScreen.iPosition[i][k];
			}
		}
		
		// Any iChar other than -1 is a CPU character.
		if(iChar!=-1){
			//コンピュータの思考を別スレッドを使い500～999ミリ秒遅延して実行
			startThreadAI();
		}
		else{
			//人がプレイ
			boolean bCan=false;
			
			//パスかどうかチェックする
			for(i=0;i<8;i++){
				for(k=0;k<8;k++){
					if(SurfaceScreen.bCanSetPos[i][k]){
						bCan=true;
						bTouchOK=true;
						break;						
					}
				}
				if(bCan){break;}
			}
			
			// With no legal square the human passes automatically through SetStone with -1
			// coordinates.
			if(!bCan){SetStone(-1,-1,SurfaceScreen.iTurnColor);}

			//メモリにそのタイミングでの盤面を記録
			for(i=0;i<8;i++){
				// The snapshot slot is iNowTurnCnt, the number of human moves made so far; e.g.
				// after one human move the next snapshot goes to slot 1, and undo then restores
				// slot 0.
				for(k=0;k<8;k++){
					iMemoryPos[iNowTurnCnt][i][k]=SurfaceScreen.iPosition[i][k];
				}
			}
			iMemoryColor[iNowTurnCnt]=SurfaceScreen.iTurnColor;
			iMemoryPlayer[iNowTurnCnt]=SurfaceScreen.iTurnPlayer;
			iMemoryLastX[iNowTurnCnt]=SurfaceScreen.iLastPosX;
			iMemoryLastY[iNowTurnCnt]=SurfaceScreen.iLastPosY;
			strMemoryKifu[iNowTurnCnt]=strKifu;		
			
		}
	}
	
	//バイブレーション用のデータ
	private static final long[] ptn0 = {
		0, 200
	};
	/**
	 * Each pattern alternates off and on durations in milliseconds, starting with an off delay, as
	 * Vibrator.vibrate expects.
	 */
	private static final long[] ptn1 = {
		0, 300
	};
	private static final long[] ptn2 = {
		0, 100, 100, 200
	};
	private static final long[] ptn3 = {
		0, 75
	};
	private static final long[] ptn4 = {
		0, 250
	};
	private static final long[] ptn5 = {
		0, 50, 100, 100, 100, 200
	};
	private static final long[] ptn6 = {
		0, 400, 100, 200, 100, 50, 100, 300
	};
	private static final long[] ptn7 = {
		0, 75, 50, 75, 50, 75
	};
	
	
	/**
	 * Plays pattern iVibPtn once (repeat index -1) unless iVib is 0; numbers outside 0 to 7 do
	 * nothing.
	 */
	public static void Vib_SE(int iVibPtn){
		// ----------------------------
		// バイブSEを再生
		// iVibPtn   :  バイブパターン
		// ----------------------------

		if(SurfaceScreen.iVib==0){return;}
		
		switch(iVibPtn){
		case 0:
			mVib.vibrate(ptn0, -1);
			break;
		case 1:
			mVib.vibrate(ptn1, -1);
			break;
		case 2:
			mVib.vibrate(ptn2, -1);
			break;
		case 3:
			mVib.vibrate(ptn3, -1);
			break;
		case 4:
			mVib.vibrate(ptn4, -1);
			break;
		case 5:
			mVib.vibrate(ptn5, -1);
			break;
		case 6:
			mVib.vibrate(ptn6, -1);
			break;
		case 7:
			mVib.vibrate(ptn7, -1);
			break;
		}
	}
	
	//BACKキーを押した時に呼ばれる
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back asks for confirmation during a game but exits straight away from the title; back
		// always returns false, and other keys get the default handling.
		boolean	bRet	= false;
		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
		    if(NOW_STAT!=STAT_TITLE){
		    	showDialog(DIALOG_END_YES_NO);
		    }
		    else{
		    	appEnd();
		    }
		}
		else {
			bRet	= super.onKeyDown(keyCode, msg);
		}

		return bRet;
    }
	
	//ダイアログを表示する
	@Override
	protected Dialog onCreateDialog(int id){
		// Each dialog is built once per id through the legacy showDialog mechanism and reused
		// afterwards.
		Dialog	dialog;
		switch(id) {
		
		case DIALOG_END_YES_NO:
			//終了の是非
			dialog	=  new AlertDialog.Builder( this )
			.setMessage(R.string.MsgBackToTitle)
			.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int whichButton){
					//思考中であれば、思考をとめて初期化する
					try {
						// Confirming stops any CPU thinking executor before returning to the
						// title, where SetBtnState also resets the buttons.
						while(executorAI != null) {
							if(executorAI != null) {
								executorAI.shutdown();
								executorAI	= null;
							}
						}
					} catch (Exception e) {
					}
					ChangeSTAT(STAT_TITLE);
				}
			})
			.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int whichButton){
					//何もしない
				}
			})
			.create();
			
			break;
		case DIALOG_QUEEN:
			//女王発見
			dialog	=  new AlertDialog.Builder( this )
			.setMessage(R.string.MsgCanQueen)
			.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int whichButton){
					//何もしない
				}
			})
			.create();
			
			break;
		case DIALOG_ABOUT_ID:
			//隠しメッセージ
			dialog	=  new AlertDialog.Builder( this )
			.setMessage(R.string.Tsuyoshi)
			.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog,int whichButton){
					//何もしない
				}
			})
			.create();
			
			break;
			
		default:
			dialog	= null;
			break;
		}

		return dialog;
	}
	
	
	
	/**
	 * Tears down the loops and vibration, then ends the process.
	 */
	public void appEnd() {
		CleanUp();
		System.exit(0);
	}

	/**
	 * Stops the vibrator, the drawing thread reference and both executors, and re-arms
	 * bFirstChange so that the next focus gain rebuilds everything.
	 */
	public void CleanUp() {
		bFirstChange	= true;
		SurfaceScreen.iSrvAlive 	= 1;

		try {
			mVib.cancel();
		} catch (Exception e) {
		}

		// Only the reference is cleared here; iSrvAlive above is the value SurfaceScreen reads.
		while(SurfaceScreen.thread != null) {
			if(SurfaceScreen.thread != null) {
				SurfaceScreen.thread	= null;
			}
		}

		if(srv != null) {
			srv	= null;
		}

		try {
			while(executor != null) {
				if(executor != null) {
					executor.shutdown();
					executor	= null;
				}
			}
		} catch (Exception e) {
		}
		
		try {
			while(executorAI != null) {
				if(executorAI != null) {
					executorAI.shutdown();
					executorAI	= null;
				}
			}
		} catch (Exception e) {
		}
		
	}

    @Override 
    protected void onPause(){ 
        super.onPause(); 
    }

    @Override
    protected void onStop(){
        super.onStop();
    }
    
    @Override 
    public void onResume(){ 
        super.onResume();
        // Forces the setup in onWindowFocusChanged to run again after a resume.
        bFirstChange	= true;
    } 
   
    @Override 
    protected void onDestroy(){ 
        super.onDestroy();

		// The banner is destroyed before the shared cleanup.
		if(adView != null) {
			adView.destroy();
		}

        CleanUp();
    }
    
	/**
	 * Reports whether a fixed file name exists at the root of external storage.
	 */
	public boolean CheckFile() {
		// -----------------------
		// SDカード内にファイルが存在するかチェックする
		// -----------------------
		// ファイル名
		String FILE_NAME = "SampleCheckFile.txt";

		// SDカードのPATHの取得
		String sdcardPath = Environment.getExternalStorageDirectory().getPath();

		// チェックするファイル
		File file = new File(sdcardPath + "/" + FILE_NAME);

		return file.exists();
	}
	
	/**
	 * Undo snapshots indexed by the human move counter, with 64 slots for the board, turn colour,
	 * player, last move and kifu.
	 */
	static int	iMemoryPos[][][]=new int[64][8][8];		//待ったで戻すための盤面保存用
	/**
	 * Per-turn boards indexed by total stone count, written in StartTurn.
	 */
	static int	iFeelingMemory[][][]=new int[65][8][8];	//ターンごとの盤面を記録しておく
	static int	iNowTurnCnt=0;										//ターン数
	static int	iMemoryColor[]=new int[64];
	static int	iMemoryPlayer[]=new int[64];
	static int	iMemoryLastX[]=new int[64];
	static int	iMemoryLastY[]=new int[64];
	static String	strMemoryKifu[]=new String[64];

	//キャラ
	static int iChar;								//対戦相手のキャラIDを保存
	
	//定石用のパターン格納 4096件を超えたら捨てる
	final static int iMaxJosekiCnt=4096;

	/**
	 * Looks up an opening move for iColor. The current board is encoded as a 64-character string,
	 * and each pattern line with the same own-stone count is compared under four rotations, each
	 * with and without a horizontal mirror. Every orientation that matches and whose move is legal
	 * in bCanSetPos adds X*10+Y to a list, e.g. (3,5) gives 35; one entry is returned at random,
	 * or -1 when nothing matched.
	 */
	public static int CheckJoseki(int[][] iNowPos,int iColor,int iChara){
		// ----------------------
		// 定石チェック
		// 返値　：　石を設置する座標(-1なら定石ではない)
		// ----------------------
		String [] str=new String[2];	//str[0]にファイルから読み取った文字列を入れる
		int iIndexCnt=0;
		int [] iRetArray=new int[iMaxJosekiCnt];
		String strWorkPos="";
		String strNowPos="";
		int iNowCnt=-1;
		int iMyCnt=-1;
		int iProgress=0;
		
		//自分の石の数だけ局面をパターンチェックする
		iNowCnt=GetStoneCount(SurfaceScreen.iPosition,-1);		//すべての石を数える
		// Both counts come from SurfaceScreen.iPosition; iNowCnt selects the resource file and
		// iMyCnt filters the lines.
		iMyCnt=GetStoneCount(SurfaceScreen.iPosition,iColor);		//自分の石のみ数える
		
		//定石DBのフォーマット
		//    先頭64文字 : マスの内容
		//		0 : 石なし 
		//		A : 自分の石 B : 相手の石
		//    65,66文字目 : 定石の手のX,Y座標 ０～７
		//    67,68文字目 : 定石の自分の石の数 00～64
		
		//srvの盤面情報からパターンを生成する----------------------
		// The board string runs row by row with x varying fastest, so square (x,y) is character
		// y*8+x; e.g. (2,1) is character 10. '0' is empty, 'A' the side to move, 'B' the opponent.
		for(int k=0;k<8;k++){
			for(int i=0;i<8;i++){
				if(iNowPos[i][k]==-1){strNowPos+="0";}
				else{
					if(iNowPos[i][k]==iColor){strNowPos+="A";}
					else{strNowPos+="B";}
				}
			}
		}
		
		boolean bEnd=false;
		BufferedReader br = null;
		int iReadMyCnt;
		String strGetPos = "";
		InputStream st = null;		
		
		Resources res = Cont.getResources();
		
		try{
			//定石用のデータファイルを読み取る

			//キャラごとに定石データファイルを読み込む
			if (iChara == 999) {
				// Character 999 reads a separate pattern file for each total stone count from 0 to
				// 63.
				switch (iNowCnt) {
			    case 0: st=res.openRawResource(R.raw.stones00); break;
			    case 1: st=res.openRawResource(R.raw.stones01); break;
			    case 2: st=res.openRawResource(R.raw.stones02); break;
			    case 3: st=res.openRawResource(R.raw.stones03); break;
			    case 4: st=res.openRawResource(R.raw.stones04); break;
			    case 5: st=res.openRawResource(R.raw.stones05); break;
			    case 6: st=res.openRawResource(R.raw.stones06); break;
			    case 7: st=res.openRawResource(R.raw.stones07); break;
			    case 8: st=res.openRawResource(R.raw.stones08); break;
			    case 9: st=res.openRawResource(R.raw.stones09); break;
			    case 10: st=res.openRawResource(R.raw.stones10); break;
			    case 11: st=res.openRawResource(R.raw.stones11); break;
			    case 12: st=res.openRawResource(R.raw.stones12); break;
			    case 13: st=res.openRawResource(R.raw.stones13); break;
			    case 14: st=res.openRawResource(R.raw.stones14); break;
			    case 15: st=res.openRawResource(R.raw.stones15); break;
			    case 16: st=res.openRawResource(R.raw.stones16); break;
			    case 17: st=res.openRawResource(R.raw.stones17); break;
			    case 18: st=res.openRawResource(R.raw.stones18); break;
			    case 19: st=res.openRawResource(R.raw.stones19); break;			    
			    case 20: st=res.openRawResource(R.raw.stones20); break;
			    case 21: st=res.openRawResource(R.raw.stones21); break;
			    case 22: st=res.openRawResource(R.raw.stones22); break;
			    case 23: st=res.openRawResource(R.raw.stones23); break;			    
			    case 24: st=res.openRawResource(R.raw.stones24); break;
			    case 25: st=res.openRawResource(R.raw.stones25); break;
			    case 26: st=res.openRawResource(R.raw.stones26); break;
			    case 27: st=res.openRawResource(R.raw.stones27); break;
			    case 28: st=res.openRawResource(R.raw.stones28); break;
			    case 29: st=res.openRawResource(R.raw.stones29); break;
			    case 30: st=res.openRawResource(R.raw.stones30); break;
			    case 31: st=res.openRawResource(R.raw.stones31); break;
			    case 32: st=res.openRawResource(R.raw.stones32); break;
			    case 33: st=res.openRawResource(R.raw.stones33); break;
			    case 34: st=res.openRawResource(R.raw.stones34); break;
			    case 35: st=res.openRawResource(R.raw.stones35); break;
			    case 36: st=res.openRawResource(R.raw.stones36); break;
			    case 37: st=res.openRawResource(R.raw.stones37); break;
			    case 38: st=res.openRawResource(R.raw.stones38); break;
			    case 39: st=res.openRawResource(R.raw.stones39); break;
			    case 40: st=res.openRawResource(R.raw.stones40); break;
			    case 41: st=res.openRawResource(R.raw.stones41); break;
			    case 42: st=res.openRawResource(R.raw.stones42); break;
			    case 43: st=res.openRawResource(R.raw.stones43); break;			    
			    case 44: st=res.openRawResource(R.raw.stones44); break;
			    case 45: st=res.openRawResource(R.raw.stones45); break;
			    case 46: st=res.openRawResource(R.raw.stones46); break;
			    case 47: st=res.openRawResource(R.raw.stones47); break;
			    case 48: st=res.openRawResource(R.raw.stones48); break;
			    case 49: st=res.openRawResource(R.raw.stones49); break;
			    case 50: st=res.openRawResource(R.raw.stones50); break;
			    case 51: st=res.openRawResource(R.raw.stones51); break;			    
			    case 52: st=res.openRawResource(R.raw.stones52); break;
			    case 53: st=res.openRawResource(R.raw.stones53); break;
			    case 54: st=res.openRawResource(R.raw.stones54); break;
			    case 55: st=res.openRawResource(R.raw.stones55); break;
			    case 56: st=res.openRawResource(R.raw.stones56); break;
			    case 57: st=res.openRawResource(R.raw.stones57); break;
			    case 58: st=res.openRawResource(R.raw.stones58); break;
			    case 59: st=res.openRawResource(R.raw.stones59); break;			    
			    case 60: st=res.openRawResource(R.raw.stones60); break;
			    case 61: st=res.openRawResource(R.raw.stones61); break;
			    case 62: st=res.openRawResource(R.raw.stones62); break;					
			    case 63: st=res.openRawResource(R.raw.stones63); break;					
				}			
			}
				// Characters 15 and 16 each have a single file; other character values open no
				// file here.
				if(iChara==15){
					st=res.openRawResource(R.raw.stoneswhite001);
				 }if(iChara==16){
				 	st=res.openRawResource(R.raw.stoneswhite002);
				 }
			
			br = new BufferedReader(new InputStreamReader(st));
			bEnd=false;
			
			// Reading ends at end of file or once 4096 matches are stored; any exception ends it
			// silently, keeping the matches gathered so far.
			while (!bEnd) {
				str[0] = br.readLine();
				if(str[0]==null){bEnd=true;break;}
				
				//5行ごとに進捗を進める
				iProgress++;
				// SurfaceScreen.iProgress advances by one for every five lines read.
				if(iProgress>4){SurfaceScreen.iProgress++;iProgress=0;}
				
				//石の数チェック
				iReadMyCnt = Integer.parseInt(str[0].substring(66, 68));
				// Characters at indexes 66 and 67 hold the own-stone count; only lines with the
				// same count are compared.
				if (iMyCnt == iReadMyCnt) {
					//4回転、2反転で全パターンのチェックをする
					for(int iRot=0;iRot<4;iRot++){
						//反転
						for(int iRev=0;iRev<2;iRev++){
							// Index 0 keeps the line as it is and index 1 mirrors it across x; the
							// move digits sit at indexes 64 and 65 of the result.
							strGetPos = ReverseJoseki(str[0], iRev);
							strWorkPos = strGetPos.substring(0, 64);
							int iWorkX = Integer.parseInt(strGetPos.substring(64, 65));
							int iWorkY = Integer.parseInt(strGetPos.substring(65, 66));
							// A match needs the whole board string to be equal and the pattern's
							// move to be legal now.
							if ((strWorkPos.equals(strNowPos)) && (SurfaceScreen.bCanSetPos[iWorkX][iWorkY])) {
								//定石一致
								//今度の一手のリストに追加する
								iRetArray[iIndexCnt]=iWorkX*10+iWorkY;
								iIndexCnt++;
								if(iIndexCnt>=iMaxJosekiCnt){bEnd=true;break;}
							}
							if(iIndexCnt>=iMaxJosekiCnt){bEnd=true;break;}
							if(bEnd){break;}
						}
						if(bEnd){break;}
						
						// Three rotations after the first pass cover all four orientations, and
						// str[0] is rotated in place for the next one.
						if(iRot<3){
							str[0]=RotateJoseki(str[0]);		//回転
						}
					}
					if(iIndexCnt>=iMaxJosekiCnt){break;}
				}
			}
		}catch(Exception e){
		}
		finally {
			try {
				// The reader is closed even after an exception.
				if (br != null) {br.close();}
			} catch (Exception e2) {}
		}
	
		if(iIndexCnt==0){
			return -1;
		}
		else{
			// Picks uniformly among all matches, so an orientation that matches several times
			// weighs more.
			return iRetArray[rnd.nextInt(iIndexCnt)];
		}
	}

	/**
	 * Mirrors a pattern line: 0 returns it untouched, 1 mirrors x and 2 mirrors y. For 1 and 2 the
	 * output is the 64 board characters plus the two moved coordinates, without the count digits.
	 */
	public static String ReverseJoseki(String strJoseki,int iPattern){
		//定石のデータを反転する
		String strRet;
		if(iPattern==0){return strJoseki;}
		else{
			strRet="";
			int iRetX=-1;
			int iRetY=-1;
			int iWorkX=-1;
			int iWorkY=-1;
			String strWorkPos[][]=new String[8][8];
			String strAfterPos[][]=new String[8][8];
			int h=0;

			//定石の文字列を盤面に展開する
			for(int k=0;k<8;k++){
				// Characters run row by row with x fastest, so character h lands at x = h % 8 and
				// y = h / 8.
				for(int i=0;i<8;i++){
					strWorkPos[i][k]=strJoseki.substring(h,h+1);
					h++;
				}
			}
			iWorkX = Integer.parseInt(strJoseki.substring(64, 65));
			iWorkY = Integer.parseInt(strJoseki.substring(65, 66));
			
			switch(iPattern){
			case 1:
			{
				//横方向に反転
				int p=0;
				// x becomes 7 - x, e.g. (1,5) moves to (6,5), and the move coordinates follow the
				// same mapping.
				for(int i=7;i>=0;i--){
					for(int k=0;k<8;k++){
						strAfterPos[p][k]=strWorkPos[i][k];
						if((iWorkX==i)&&(iWorkY==k)){iRetX=p;iRetY=k;}
					}
					p++;
				}
				break;
			}
			case 2:
				//縦方向に反転
				for(int i=0;i<8;i++){
					// y becomes 7 - y, e.g. (1,5) moves to (1,2).
					int p=0;
					for(int k=7;k>=0;k--){
						strAfterPos[i][p]=strWorkPos[i][k];
						if((iWorkX==i)&&(iWorkY==k)){iRetX=i;iRetY=p;}
						p++;
					}
				}
				break;
			}
			
			
			//盤面を再度文字列に格納しなおす
			for(int k=0;k<8;k++){
				for(int i=0;i<8;i++){
					strRet+=strAfterPos[i][k];
				}
			}
			// Appending the new move keeps the layout that CheckJoseki parses, with x at index 64
			// and y at 65.
			strRet+=Integer.toString(iRetX);
			strRet+=Integer.toString(iRetY);
			
			strJoseki=strRet;
		}

		return strJoseki;
	}
	
	
	/**
	 * Rotates a pattern line a quarter turn, sending (x,y) to (7-y, x); e.g. (2,1) goes to (6,2)
	 * and (0,0) to (7,0), and four turns restore the original. The output holds 64 board
	 * characters plus the moved coordinates, without the count digits.
	 */
	public static String RotateJoseki(String strJoseki){
		//定石のデータを９０度回転する
		String strRet;
		strRet="";
		int iRetX=-1;
		int iRetY=-1;
		int iWorkX=-1;
		int iWorkY=-1;
		String strWorkPos[][]=new String[8][8];
		String strAfterPos[][]=new String[8][8];
		int h=0;
		
		//定石の文字列を盤面に展開する
		for(int k=0;k<8;k++){
			for(int i=0;i<8;i++){
				strWorkPos[i][k]=strJoseki.substring(h,h+1);
				h++;
			}
		}
		iWorkX = Integer.parseInt(strJoseki.substring(64, 65));
		iWorkY = Integer.parseInt(strJoseki.substring(65, 66));
		
		//９０度回す
		for(int k=0;k<8;k++){
			for(int i=0;i<8;i++){
				int iTarX=(7 - k);
				int iTarY=i;
				strAfterPos[iTarX][iTarY]=strWorkPos[i][k];
				if((iWorkX==i)&&(iWorkY==k)){iRetX=iTarX;iRetY=iTarY;}
			}
		}
		
		
		//盤面を再度文字列に格納しなおす
		for(int k=0;k<8;k++){
			for(int i=0;i<8;i++){
				strRet+=strAfterPos[i][k];
			}
		}
		strRet+=Integer.toString(iRetX);
		strRet+=Integer.toString(iRetY);
		return strRet;
	}

	/**
	 * Each setting falls back to its current in-memory value when the key is absent, so the
	 * defaults declared below apply on first run.
	 */
	public void Read_Config_File()
	{
		// ---------------------------------------
		// コンフィグファイルを読み込む
		// ---------------------------------------

		// SharedPreferencesオブジェクトを取得
		SharedPreferences pref = getApplicationContext().getSharedPreferences("Reversi_Config", Context.MODE_PRIVATE);
		SurfaceScreen.iFirstColor = pref.getInt("iConfig_First", SurfaceScreen.iFirstColor);
		iChar0 = pref.getInt("iConfig_White", iChar0);
		iChar1 = pref.getInt("iConfig_Black", iChar1);
		SurfaceScreen.iLegal = pref.getInt("iConfig_Legal", SurfaceScreen.iLegal);
		SurfaceScreen.iVib = pref.getInt("iConfig_Vib", SurfaceScreen.iVib);
		SurfaceScreen.iLastMove = pref.getInt("iConfig_LastMove", SurfaceScreen.iLastMove);
		bQueen = pref.getBoolean("bQueen", bQueen);
	}

	//****************************************************************
	//   現在のキャラクタの数
	//****************************************************************
	static  int iCharCnt=17;
	//****************************************************************
	//   対戦するキャラクタ(-1はユーザー)
	//****************************************************************
	static int iChar0=0;		//iChar0：白
	/**
	 * -1 marks a human, so by default black is the human and white is character 0;
	 * Read_Config_File overrides both.
	 */
	static int iChar1=-1;		//iChar1：黒
	
	/**
	 * Persisted under the key bQueen once the queen condition is met; while set, the queen dialog
	 * is not raised again.
	 */
	static boolean bQueen=false;		//女王マスターしている
	/**
	 * Counts taps on the hidden area and resets after the fourth.
	 */
	static int iKakusi=0;		//隠しメッセージ表示用カウンタ

	
	/**
	 * Sets bQueen and writes it with commit, which stores the value synchronously before
	 * returning.
	 */
	public void SetQueenFlg(){
		//女王にたどり着いた時に呼ばれる
				
		bQueen=true;
		//SharedPreferencesオブジェクトの取得
		SharedPreferences pref = getApplicationContext().getSharedPreferences("Reversi_Config", Context.MODE_PRIVATE);
		
		//データを保存するためには、Editorが必要
		SharedPreferences.Editor editor=pref.edit();
		
		//Editor#putBooleanで設定値を書き込む
		editor.putBoolean("bQueen", true);
		
		//コミットする
		editor.commit();	
	}

	//****************************************************************
	//    確定石のチェック
	// iColor   0:白 1:黒
	//****************************************************************

	public static void SetKakutei(int[][] iNowPos,int iColor){
		//石を確定させる
		int cpi=0;
		int cpk=0;
		
		// Collects the stable stones of iColor in a local grid, then ORs it into
		// SurfaceScreen.bKakutei, so callers clear bKakutei first. It uses four kinds of evidence:
		// edge runs and diagonals grown from owned corners, completely filled edges and the lines
		// next to them, and stones with no empty square in any direction.
		boolean[][] bCheck=new boolean[8][8];
		boolean bWork;
		
		for(int i=0;i<8;i++){Arrays.fill(bCheck[i], false);}		//bCheckを全てオフに
		//左上---
		if(iNowPos[0][0]==iColor){
			//確定
			bCheck[0][0]=true;
			//上方向
			for(int i=1;i<8;i++){
				// From an owned corner, an unbroken run of iColor along each adjoining edge is
				// stable.
				if(iNowPos[i][0]==iColor){
					bCheck[i][0]=true;
				}
				else{
					break;
				}
			}
			
			//左方向
			for(int k=1;k<8;k++){
				if(iNowPos[0][k]==iColor){
					bCheck[0][k]=true;
				}
				else{
					break;
				}
			}
			
			//三角形でチェック
			for(int iLines=0;iLines<12;iLines++){
				// The 12 starts walk anti-diagonals (i up, k down) from (0,1) outward to (5,7);
				// e.g. start (0,2) covers (0,2),(1,1),(2,0). A diagonal is marked only when it is
				// all iColor, and the first one that is not stops the scan.
				switch(iLines){
				
				case 0:cpi=0;cpk=1;break;
				case 1:cpi=0;cpk=2;break;
				case 2:cpi=0;cpk=3;break;
				case 3:cpi=0;cpk=4;break;
				case 4:cpi=0;cpk=5;break;
				case 5:cpi=0;cpk=6;break;
				case 6:cpi=0;cpk=7;break;
				case 7:cpi=1;cpk=7;break;
				case 8:cpi=2;cpk=7;break;
				case 9:cpi=3;cpk=7;break;
				case 10:cpi=4;cpk=7;break;
				case 11:cpi=5;cpk=7;break;
				}
				bWork=true;
				int i=cpi;
				int k=cpk;
				
				do{
					if(iNowPos[i][k]==iColor){
					}
					else{
						bWork=false;
						break;
					}
					
					i++;
					k--;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
				if(!bWork){break;}
				
				i=cpi;
				k=cpk;
				
				do{
					bCheck[i][k]=true;
					i++;
					k--;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
			}
		}
		
		
		//右上------------------
		if(iNowPos[7][0]==iColor){
			//確定
			bCheck[7][0]=true;
			//上方向
			for(int i=6;i>0;i--){
				if(iNowPos[i][0]==iColor){
					bCheck[i][0]=true;
				}
				else{
					break;
				}
			}
			
			//右方向
			for(int k=1;k<8;k++){
				if(iNowPos[7][k]==iColor){
					bCheck[7][k]=true;
				}
				else{
					break;
				}
			}
						
			//三角形でチェック
			for(int iLines=0;iLines<12;iLines++){
				// Starts walk main-direction diagonals (i and k up) from (6,0) through (0,0) to
				// (0,5); e.g. start (6,0) covers (6,0),(7,1).
				switch(iLines){
				
				case 0:cpi=6;cpk=0;break;
				case 1:cpi=5;cpk=0;break;
				case 2:cpi=4;cpk=0;break;
				case 3:cpi=3;cpk=0;break;
				case 4:cpi=2;cpk=0;break;
				case 5:cpi=1;cpk=0;break;
				case 6:cpi=0;cpk=0;break;
				case 7:cpi=0;cpk=1;break;
				case 8:cpi=0;cpk=2;break;
				case 9:cpi=0;cpk=3;break;
				case 10:cpi=0;cpk=4;break;
				case 11:cpi=0;cpk=5;break;
				}
				bWork=true;
				int i=cpi;
				int k=cpk;
				
				do{
					if(iNowPos[i][k]==iColor){
					}
					else{
						bWork=false;
						break;
					}
					
					i++;
					k++;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
				if(!bWork){break;}
				
				i=cpi;
				k=cpk;
				
				do{
					bCheck[i][k]=true;
					i++;
					k++;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
			}
		}
		
				
		//左下-------------
		if(iNowPos[0][7]==iColor){
			//確定
			bCheck[0][7]=true;
			//下方向
			for(int i=1;i<8;i++){
				if(iNowPos[i][7]==iColor){
					bCheck[i][7]=true;
				}
				else{
					break;
				}
			}
			
			//左方向
			for(int k=6;k>0;k--){
				if(iNowPos[0][k]==iColor){
					bCheck[0][k]=true;
				}
				else{
					break;
				}
			}
			
			//三角形でチェック
			for(int iLines=0;iLines<12;iLines++){
				// Starts walk diagonals with i and k both decreasing, from (1,7) through (7,7) to
				// (7,2); e.g. start (1,7) covers (1,7),(0,6).
				switch(iLines){
				
				case 0:cpi=1;cpk=7;break;
				case 1:cpi=2;cpk=7;break;
				case 2:cpi=3;cpk=7;break;
				case 3:cpi=4;cpk=7;break;
				case 4:cpi=5;cpk=7;break;
				case 5:cpi=6;cpk=7;break;
				case 6:cpi=7;cpk=7;break;
				case 7:cpi=7;cpk=6;break;
				case 8:cpi=7;cpk=5;break;
				case 9:cpi=7;cpk=4;break;
				case 10:cpi=7;cpk=3;break;
				case 11:cpi=7;cpk=2;break;
				}
				bWork=true;
				int i=cpi;
				int k=cpk;
				
				do{
					if(iNowPos[i][k]==iColor){
					}
					else{
						bWork=false;
						break;
					}
					
					i--;
					k--;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
				if(!bWork){break;}
				
				i=cpi;
				k=cpk;
				
				do{
					bCheck[i][k]=true;
					i--;
					k--;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
			}
		}
		
		
		
		//右下----------------
		if(iNowPos[7][7]==iColor){
			//確定
			bCheck[7][7]=true;
			//下方向
			for(int i=6;i>0;i--){
				if(iNowPos[i][7]==iColor){
					bCheck[i][7]=true;
				}
				else{
					break;
				}
			}
			
			//右方向
			for(int k=6;k>0;k--){
				if(iNowPos[7][k]==iColor){
					bCheck[7][k]=true;
				}
				else{
					break;
				}
			}
			
			//三角形でチェック
			for(int iLines=0;iLines<12;iLines++){
				// Starts walk anti-diagonals (i up, k down) from (6,7) through (0,7) to (0,2);
				// e.g. start (6,7) covers (6,7),(7,6).
				switch(iLines){
				
				case 0:cpi=6;cpk=7;break;
				case 1:cpi=5;cpk=7;break;
				case 2:cpi=4;cpk=7;break;
				case 3:cpi=3;cpk=7;break;
				case 4:cpi=2;cpk=7;break;
				case 5:cpi=1;cpk=7;break;
				case 6:cpi=0;cpk=7;break;
				case 7:cpi=0;cpk=6;break;
				case 8:cpi=0;cpk=5;break;
				case 9:cpi=0;cpk=4;break;
				case 10:cpi=0;cpk=3;break;
				case 11:cpi=0;cpk=2;break;
				}
				bWork=true;
				int i=cpi;
				int k=cpk;
				
				do{
					if(iNowPos[i][k]==iColor){
					}
					else{
						bWork=false;
						break;
					}
					
					i++;
					k--;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
				if(!bWork){break;}
				
				i=cpi;
				k=cpk;
				
				do{
					bCheck[i][k]=true;
					i++;
					k--;
				}while((i<=7)&&(i>=0)&&(k<=7)&&(k>=0));
			}
		}
		
		//上筋が全て埋まっている場合、自分の石を確定にする

		bWork=true;
		// A top edge with no empty square cannot change, so every own stone on it is marked.
		for(int i=0;i<8;i++){
			if(iNowPos[i][0]==-1){
				bWork=false;
				break;
			}
		}
		
		int iPerfectLine=0;
		
		if(bWork){
			//全て石がアル
			//まず上のラインを着色
			iPerfectLine=0;
			for(int i=0;i<8;i++){
				if(iNowPos[i][0]==iColor){
					bCheck[i][0]=true;
					iPerfectLine++;
				}
			}
			
			//上の着色もパーフェクトだったら、そこから下をチェックしていく
			if(iPerfectLine==8){
				for(int iLines=1;iLines<8;iLines++){
					iPerfectLine=0;
					for(int i=0;i<8;i++){
						if(iNowPos[i][iLines]==iColor){
							iPerfectLine++;
						}
					}
					//もうパーフェクトではなくなったので終了
					if(iPerfectLine<8){break;}
					//その行も確定
					for(int i=0;i<8;i++){
						bCheck[i][iLines]=true;
					}
				}
			}
		}

		//左筋
		bWork=true;
		// The same filled-edge rule applied to the left edge, with columns as the lines.
		for(int k=0;k<8;k++){
			if(iNowPos[0][k]==-1){
				bWork=false;
				break;
			}
		}
		
		if(bWork){
			//完全に石埋めのとき
			//上と同じ
			
			iPerfectLine=0;
			for(int k=0;k<8;k++){
				if(iNowPos[0][k]==iColor){
					bCheck[0][k]=true;
					iPerfectLine++;
				}
			}
			
			if(iPerfectLine==8){
				for(int iLines=1;iLines<8;iLines++){
					iPerfectLine=0;
					for(int k=0;k<8;k++){
						if(iNowPos[iLines][k]==iColor){
							iPerfectLine++;
						}
					}
					if(iPerfectLine<8){break;}
					for(int k=0;k<8;k++){
						bCheck[iLines][k]=true;
					}
				}
			}
		}
		
		//下筋
		bWork=true;
		// The same rule for the bottom edge, checking rows upward from 6 to 1.
		for(int i=0;i<8;i++){
			if(iNowPos[i][7]==-1){
				bWork=false;
				break;
			}
		}
		if(bWork){
			iPerfectLine=0;
			for(int i=0;i<8;i++){
				if(iNowPos[i][7]==iColor){
					bCheck[i][7]=true;
					iPerfectLine++;
				}
			}
			
			if(iPerfectLine==8){
				for(int iLines=6;iLines>0;iLines--){
					iPerfectLine=0;
					for(int i=0;i<8;i++){
						if(iNowPos[i][iLines]==iColor){
							iPerfectLine++;
						}
					}
					if(iPerfectLine<8){break;}
					for(int i=0;i<8;i++){
						bCheck[i][iLines]=true;
					}
				}
			}
		}
		
		//右筋
		bWork=true;
		// The same rule for the right edge, checking columns from 6 to 1.
		for(int k=0;k<8;k++){
			if(iNowPos[7][k]==-1){
				bWork=false;
				break;
			}
		}
		if(bWork){
			iPerfectLine=0;
			for(int k=0;k<8;k++){
				if(iNowPos[7][k]==iColor){
					bCheck[7][k]=true;
					iPerfectLine++;
				}
			}
			
			if(iPerfectLine==8){
				for(int iLines=6;iLines>0;iLines--){
					iPerfectLine=0;
					for(int k=0;k<8;k++){
						if(iNowPos[iLines][k]==iColor){
							iPerfectLine++;
						}
					}
					if(iPerfectLine<8){break;}
					for(int k=0;k<8;k++){
						bCheck[iLines][k]=true;
					}
				}
			}
		}
				
		//埋め尽くしている場合のチェック
		for(int i=0;i<8;i++){
			for(int k=0;k<8;k++){
				// Any remaining own stone whose eight rays all reach the edge without meeting an
				// empty square is marked; e.g. on a full board every stone qualifies.
				if((iNowPos[i][k]==iColor)&&!(bCheck[i][k])){
					//全方向が盤端まで埋まっていれば確定させる
					
					bWork=true;
					int p;
					int m;
					
					//方向でループ
					for(int iPatt=0;iPatt<8;iPatt++){
						m=i;
						p=k;
						
						//指定方向に空きマスがあるか
						// 盤外に出れば自動的にtrueのまま
						do{
							switch(iPatt){
							
							case 0:p--;break;
										//0 1 2
							case 1:m++;p--;break;
									//7   3
							case 2:m++;break;
									//6   4
							case 3:m++;p++;break;
									//5 4 3
							case 4:p++;break;
							
							case 5:p++;m--;break;
							case 6:m--;break;
							case 7:m--;p--;break;
							}
							// Stepping off the board ends that ray with bWork still true.
							if((p<0)||(p>7)||(m<0)||(m>7)){break;}
							if(iNowPos[m][p]==-1){bWork=false;break;}
						}while((p>=0)&&(p<=7)&&(m>=0)&&(m<=7));
						//空きマスがあれば以降の方向の判定は不要
						if(!bWork){break;}
					}
					if(bWork){bCheck[i][k]=true;}
				}
			}
		}
		
		
		//すべてを見終えて最後に全体を確定石として設定する
		for(int i=0;i<8;i++){
			for(int k=0;k<8;k++){
				// Entries are only ever set to true, so marks from an earlier call for the other
				// colour are kept.
				if(bCheck[i][k]){
					SurfaceScreen.bKakutei[i][k]=true;
				}
			}
		}
	}
}
