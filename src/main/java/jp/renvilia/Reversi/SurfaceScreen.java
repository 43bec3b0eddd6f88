/*
 * Draws a Reversi game screen on a SurfaceView from its own thread, aiming for 30 frames per
 * second. init() must run after fscXFinal, iTopPlus and MainActivity.FLO are set: it scales every
 * drawable once by fscXFinal into static bitmaps, builds the title and lit-stone composites, and
 * registers the surface callback. start() then sizes fonts against iSurfWidth, computes button,
 * board and level positions, and launches run(), which calls draw() each frame until iSrvAlive
 * turns nonzero. Nearly all state is in static, non-private fields that draw() reads every frame,
 * so a change to the board, turn, progress or button flags shows on the next frame.
 * CreateDefPictMain() needs the board rectangles from start(), and surfaceDestroyed() recycles the
 * bitmaps.
 */
package jp.renvilia.Reversi;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

//===========================================================================
//【ゲーム画面】
//===========================================================================
public class SurfaceScreen extends SurfaceView implements Runnable, SurfaceHolder.Callback{
	/**
	 * run() loops only while this is non-null, so setting it to null ends the loop at its next
	 * check.
	 */
	static Thread thread = null;//スレッド

	//基準画像サイズ
	int iBmpSizeX = 600;
	/**
	 * Hard-coded layout coordinates in this class, such as button 4B spanning 405 to 585 or the
	 * level boxes up to 740, lie inside this 600 by 800 range and are multiplied by fscXFinal
	 * before drawing.
	 */
	int iBmpSizeY = 800;

	//スレッド、タイムカウント系
	static long waitTime = 0;//待ち時間

	//自プログラムの正常動作フラグ
	static int iSrvAlive = 0;//２の時は、終了

	//シグナルカウンター
	static int iSigCnt = 0;

	//女王の目を消すフラグ
	static boolean bQueenEyesL = false;
	/**
	 * drawQueenEyes() draws the matching eye bitmap only while its flag is true; with the flag
	 * false nothing is drawn for that side.
	 */
	static boolean bQueenEyesR = false;

	//勝者
	//（0・・・白、1・・・黒）
	static int iWinner = -1;

	//Y方向のシフト
	static int iTopPlus = 0;

	//進捗
	static int iProgress = 0;						//進捗値
	/**
	 * drawProgress() recomputes the bar width only when iProgress differs from this cached value;
	 * -1 forces the first computation.
	 */
	static int iLastProgress = -1;					//前回の進捗
	/**
	 * Y position of bmpBack_Main on screen. drawName(), drawPosition(), drawPoint() and
	 * drawBoard() add it so names, stones and dots move together with the background.
	 */
	static int iBackTop = 0;						//背景の表示Y位置

	//表示するフキダシ（MARK_EXC〜MARK_MUS、−１・・・表示なし）
	static int iMarkL = -1;
	/**
	 * drawFeeling() matches these against the MARK_ constants; -1, or any other value without a
	 * case, draws no bubble for that side.
	 */
	static int iMarkR = -1;

	//バージョン
	static String strVersion = "";

	//アスペクト比
	static int	iAspect1 = 4;
	/**
	 * Aspect ratio pair 4 and 3, stored as two separate ints.
	 */
	static int	iAspect2 = 3;

	//画面サイズを保持
	static int	iSurfWidth = -1;
	/**
	 * GetFontSize() measures text against iSurfWidth, so it must hold the real surface width
	 * before start(). While it is still -1, the first measurement at size 1 already exceeds it,
	 * and every font size comes out as 0.
	 */
	static int	iSurfHeight = -1;

	//イメージ用のRect
	static Rect rcSrc = null;
	static Rect rcDst = null;
	/**
	 * init() declares local Rects named rcSrc and rcDst that hide these two fields, so its scaling
	 * work fills the locals and these statics keep their null value.
	 */
	static Rect rcSrcfull = null;
	static Rect rcDstfull = null;

	//表示領域
	static int iSrvCenterW = -1;
	static int iSrvCenterH = -1;
	/**
	 * DrawMoveLogo() uses the centre values as stopping points for the sliding logo and rcSrv's
	 * right and bottom edges as exit limits, so all three must be set before a logo animation
	 * starts.
	 */
	static Rect rcSrv = null;

	//フォント
	static Paint textPaint20 = new Paint();
	static Paint textPaint30 = new Paint();
	static Paint textPaintCnt = new Paint();
	/**
	 * Typeface, shadow and size for these paints are set in SetButtonValue(). draw() swaps the
	 * colour of textPaint20 and textPaint30 every half blink; textPaintName stays white for steady
	 * text, and textPaintCnt draws the version string.
	 */
	static Paint textPaintName = new Paint();

	//レベル
	static Paint textPaintLevel = new Paint();

	//プログレスバー
	static Paint paintProgress = new Paint();
	static Paint paintDarkPoint = new Paint();
	/**
	 * The two dot paints draw each of the four board dots twice, a dark circle and then a light
	 * one 2 scaled units further down and right, so the light one partly covers the dark one.
	 */
	static Paint paintLightPoint = new Paint();

	//文字の色定数
	static final int iSignalColor1 = Color.rgb(206,208,149);
	/**
	 * The two blink colours for textPaint20 and textPaint30, chosen in draw() by whether iSigCnt
	 * is below 15.
	 */
	static final int iSignalColor2 = Color.rgb(106,48,47);

	//サーフェス
	static SurfaceHolder holder;

	/**
	 * Assigned in init(). draw() locks its canvas every frame, so init() has to finish before
	 * start() launches the thread.
	 */
	public SurfaceScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The surface pixel format is RGB_565, the same 16-bit format used for the opaque tile and
		// background bitmaps built in init().
		getHolder().setFormat(PixelFormat.RGB_565);
	}

	//移動ロゴ
	static int iMoveLogoDir = 0;		//移動方向（0・・・上へ　1・・・下へ　2・・・右へ　3・・・左へ）
	static int iMoveLogoX = 0;			//X位置
	static int iMoveLogoY = 0;			//Y位置
	static int iMoveWait = 0;			//待ちカウンタ
	static int iMoveStat = 0;			//０（移動開始）　１（ストップ中）　２（移動復帰）　−１（非表示）
	/**
	 * DrawMoveLogo() runs only while this is not -1; 0 to 3 select the win, lose, draw and pass
	 * logo. In state -1 the position stops changing, but the logo is still drawn there until this
	 * is reset to -1. iMoveWait is only counted up, so a new animation needs it reset to 0, or its
	 * stop phase ends after one frame.
	 */
	static int iNowMoveLogo = -1;

	//作業用
	static Paint paint;
	/**
	 * paint is built in init() with bitmap filtering and anti-aliasing, and is used whenever a
	 * bitmap is scaled. bmpTemp holds the resource decoded most recently and is overwritten by
	 * every decode, here and in drawSilhouette().
	 */
	static Bitmap bmpTemp = null;

	/**
	 * Each bitmap below is a copy of a drawable scaled by fscXFinal, made once in init(), so
	 * frames can blit them without further scaling.
	 */
	static Bitmap bmpTitle = null;
	static Bitmap bmpIset = null;
	static Bitmap bmpButton1 = null;
	static Bitmap bmpButton2 = null;
	static Bitmap bmpLogoWin = null;
	static Bitmap bmpLogoLose = null;
	static Bitmap bmpLogoDraw = null;
	static Bitmap bmpLogoPass = null;
	static Bitmap bmpWood = null;
	static Bitmap bmpWaku1 = null;
	static Bitmap bmpWaku2 = null;
	static Bitmap bmpWaku3 = null;
	static Bitmap bmpWaku4 = null;
	static Bitmap bmpTitleQueen = null;
	/**
	 * Index is the digit itself; drawName() picks bmpNum[n] for each decimal digit of a stone
	 * count.
	 */
	static Bitmap[] bmpNum = new Bitmap[10];
	static Bitmap bmpGreenBlock;
	static Bitmap bmpCanBlock;
	static Bitmap bmpWhite;
	static Bitmap bmpBlack;
	/**
	 * Frames 0 to 16 of the stone flip. Each is composited over the green tile, so a frame covers
	 * a whole square. drawPosition() uses iStoneR as the index.
	 */
	static Bitmap[] bmpStone = new Bitmap[17];
	static Bitmap bmpHikari = null;
	static Bitmap bmpKakuteiBlock;

	static Bitmap bmpBack = null;
	static Bitmap bmpBack_Title = null;
	/**
	 * bmpBack fills MainActivity.FLO. bmpBack_Title and bmpBack_Main are composites built from it:
	 * the title screen, and the game background with the board, name frames and character images
	 * already painted in.
	 */
	static Bitmap bmpBack_Main = null;

	static Bitmap bmpWhite_D;
	/**
	 * A white or black stone pre-drawn onto a green tile, so a settled stone takes a single blit
	 * per square.
	 */
	static Bitmap bmpBlack_D;

	//各種フキダシ
	static Bitmap bmpExcL = null;
	static Bitmap bmpExcR = null;
	static Bitmap bmpQueL = null;
	static Bitmap bmpQueR = null;
	static Bitmap bmpHirL = null;
	static Bitmap bmpHirR = null;
	static Bitmap bmpHeaL = null;
	static Bitmap bmpHeaR = null;
	static Bitmap bmpMusic = null;

	static Bitmap bmpEyel = null;
	static Bitmap bmpEyer = null;

	//レベル表記
	static String strLevelWhite = "";
	/**
	 * SetLevelPos() centres these strings by their measured width, so it has to run again after
	 * either string changes.
	 */
	static String strLevelBlack = "";
	static int iLevelWhiteX = -1;
	static int iLevelWhiteY = -1;
	static int iLevelBlackX = -1;
	static int iLevelBlackY = -1;
	static Rect rcLevelWhiteD = new Rect(0,0,0,0);
	static Rect rcLevelWhite = new Rect(0,0,0,0);
	static Rect rcLevelBlackD = new Rect(0,0,0,0);
	static Rect rcLevelBlack = new Rect(0,0,0,0);

	//数字の表示
	static int iBCnt = 0;		//黒石の枚数
	/**
	 * drawName() splits a count into digits only when it differs from its saved copy; the split
	 * digits are kept in the fields below between frames.
	 */
	static int iBCntBK = 0;	//黒石の枚数（前）
	static int iWCnt = 0;		//白石の枚数
	static int iWCntBK = 0;	//白石の枚数（前）

	static int iCntBX10 = 0;		//黒石の数部分（十の位）
	static int iCntBX1 = 0;		//黒石の数部分（一の位）
	static int iCntWX10 = 0;		//白石の数部分（十の位）
	/**
	 * Example: iBCnt 37 gives 3 and 7, and both digit images are drawn. iBCnt 5 gives 0 and 5, and
	 * only the 5 is drawn, shifted right to sit in the middle.
	 */
	static int iCntWX1 = 0;		//白石の数部分（一の位）

	//最初に打つ色（0：白、1：黒）
	static int iFirstColor = 1;
	/**
	 * drawName() compares these two; when they differ the user's name takes the left name slot,
	 * and when they match the CPU name does.
	 */
	static int iFirstPlayer = 1;

	//今誰のターンか（ターンカラー　０・・・白　１・・・黒）
	static int iTurnColor = -1;
	//今誰のターンか（０・・・自分　１・・・ＣＰＵ）
	static int iTurnPlayer = -1;

	//最後にうったところ
	static int iLastPosX = -1;
	/**
	 * -1 in iLastPosX means no move has been made yet, so drawPosition() draws no glow.
	 */
	static int iLastPosY = -1;

	//合法手フラグ
	static int iLegal = 1;

	//フキダシ表示方向
	static int iUseL = 0;
	/**
	 * For the left bubble, 0 selects the L image and any other value the R image; for the right
	 * bubble it is the other way round. Both are drawn at the same positions either way.
	 */
	static int iUseR = 0;

	//振動しているかフラグ
	static int iVib = 0;

	//最後の手の光表示フラグ
	static int iLastMove = 1;

	//CPUのレベル名称
	static String strCPUName = "";
	static String strUserName = "";

	//盤のマス
	static Rect[][] rcBlock = new Rect[8][8];
	/**
	 * rcBlock holds base-unit squares and rcBlockD their scaled copies. The first index is the
	 * column (x) and the second the row (y), as SetButtonValue() steps surX in the outer loop.
	 */
	static Rect[][] rcBlockD = new Rect[8][8];

	//ボード上の駒の位置
	//０：白、１：黒
	static int[][] iPosition = new int[8][8];

	//合法手の可否
	static boolean bCanSetPos[][] = new boolean[8][8];

	//確定マスの可否
	static boolean bKakutei[][] = new boolean[8][8];

	//駒の回転（最初や、ひっくり返った時）
	static int[][] iStoneR = new int[8][8];

	//1本線ボタンの領域
	static Rect rcButton1D = new Rect(0,0,0,0);
	static Rect rcButton1 = new Rect(0,0,0,0);
	/**
	 * Each button has a base-unit rectangle, a scaled "D" rectangle shifted by iTopPlus, and a
	 * visibility flag. drawButtons() checks the flags, and the D rectangles give the image
	 * position.
	 */
	static boolean bBtnVisible1 = false;

	//2本線ボタンの領域
	static Rect rcButton2D = new Rect(0,0,0,0);
	static Rect rcButton2 = new Rect(0,0,0,0);
	static boolean bBtnVisible2 = false;

	//大ボタンの領域
	static Rect rcButton3D = new Rect(0,0,0,0);
	static Rect rcButton3 = new Rect(0,0,0,0);
	static boolean bBtnVisible3 = false;

	//大左ボタンの領域
	static Rect rcButton4DA = new Rect(0,0,0,0);
	static Rect rcButton4A = new Rect(0,0,0,0);
	static boolean bBtnVisible4A = false;

	//大右ボタンの領域
	static Rect rcButton4DB = new Rect(0,0,0,0);
	static Rect rcButton4B = new Rect(0,0,0,0);
	/**
	 * Buttons 4A and 4B also need MainActivity.bTouchOK and MainActivity.iNowTurnCnt > 0 before
	 * drawButtons() shows them.
	 */
	static boolean bBtnVisible4B = false;

	//フォントサイズ
	static float fFontSize05 = 0;
	static float fFontSize06 = 0;
	static float fFontSize10 = 0;
	static float fFontSize15 = 0;
	static float fFontSize20 = 0;
	static float fFontSize30 = 0;
	/**
	 * Each is the largest text size at which the given number of "W" characters still fits in
	 * iSurfWidth, from GetFontSize().
	 */
	static float fFontSize40 = 0;
	
	//描画時の倍率
	static float fscXFinal = 0;
	/**
	 * Each iFixed_N holds (int)(N * fscXFinal), truncated on its own. With fscXFinal 1.5, iFixed_5
	 * is 7 while iFixed_10 is 15, so adding two scaled values can land a pixel off scaling their
	 * sum.
	 */
	static int iFixed_1 = 0;
	static int iFixed_2 = 0;
	static int iFixed_5 = 0;
	static int iFixed_6 = 0;
	static int iFixed_8 = 0;
	static int iFixed_10 = 0;
	static int iFixed_16 = 0;
	static int iFixed_17 = 0;
	static int iFixed_19 = 0;
	static int iFixed_20 = 0;
	static int iFixed_25 = 0;
	static int iFixed_29 = 0;
	static int iFixed_30 = 0;
	static int iFixed_41 = 0;
	static int iFixed_42 = 0;
	static int iFixed_43 = 0;
	static int iFixed_50 = 0;
	static int iFixed_52 = 0;
	static int iFixed_80 = 0;
	static int iFixed_90 = 0;
	static int iFixed_100 = 0;
	static int iFixed_159 = 0;
	static int iFixed_161 = 0;
	static int iFixed_187 = 0;
	static int iFixed_200 = 0;
	static int iFixed_195 = 0;
	static int iFixed_295 = 0;	//iset
	static int iFixed_300 = 0;
	static int iFixed_305 = 0;
	static int iFixed_308 = 0;
	static int iFixed_313 = 0;
	static int iFixed_340 = 0;
	static int iFixed_360 = 0;
	static int iFixed_370 = 0;
	static int iFixed_380 = 0;
	static int iFixed_400 = 0;
	static int iFixed_439 = 0;
	static int iFixed_441 = 0;
	static int iFixed_495 = 0;
	static int iFixed_510 = 0;
	static int iFixed_515 = 0;
	static int iFixed_519 = 0;
	static int iFixed_531 = 0;
	static int iFixed_542 = 0;
	static int iFixed_600 = 0;
	static int iFixed_605 = 0;
	static int iFixed_616 = 0;
	static int iFixed_632 = 0;
	static int iFixed_700 = 0;
	static int iFixed_800 = 0;
	static int iFixed_10000 = 0;

	//プログレスバー用２変数
	static int iFixValue001 = 0;
	/**
	 * Top and bottom of the progress bar, set in SetLevelPos(). iPr is the bar width in pixels and
	 * changes only when iProgress changes.
	 */
	static int iFixValue002 = 0;
	static int iPr = 0;			//徐々に変化するプログレス

	//CPU名,ユーザ名のＹ位置
	static int iCPUNameY	= 0;
	static int iUserCnt		= 0;
	static int iUserNameX	= 0;
	/**
	 * iCPUNameY is the text baseline shared by both names, and iUserNameX the x of the right-hand
	 * name; drawName() adds the current vertical offset to the baseline.
	 */
	static int iCPUCnt		= 0;

	//フォントの位置決め
	static int	baseX1 = 0;
	static int	baseY1 = 0;
	static String	text1;
	static int	baseX2 = 0;
	static int	baseY2 = 0;
	static String	text2;
	static int	baseX3 = 0;
	static int	baseY3 = 0;
	static String	text3;
	static int	baseX4A = 0;
	static int	baseY4A = 0;
	static int	baseX4B = 0;
	static int	baseY4B = 0;
	static String	text4A;
	/**
	 * Text baselines worked out in SetButtonValue() so that each label sits centred in its scaled
	 * button.
	 */
	static String	text4B;

	//向き
	static int iUserColor = 0;

	//フキダシを表示する場合のＸＹ位置
	static int	iExcPosLX = 0;
	static int	iExcPosLY = 0;
	static int	iExcPosRX = 0;
	/**
	 * drawFeeling() draws at these coordinates as they are, adding neither iTopPlus nor iBackTop.
	 */
	static int	iExcPosRY = 0;

	//=============================================================================================
	//=============================================================================================
	//【ＧＵＩオブジェクトの初期化】
	//=============================================================================================
	//=============================================================================================
	public void init() {

		//イメージ用
		Rect rcSrc = new Rect();
		// init() decodes and scales every fixed image and therefore needs fscXFinal, iTopPlus and
		// MainActivity.FLO set beforehand. Running it again rebuilds all the bitmaps.
		Rect rcDst = new Rect();

		//画像描画用Paint（フィルタ＋アンチエイリアス）
		paint = new Paint(Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);

		//パーツ
		Resources res = getContext().getResources();

		//整数倍率
		iFixed_1 = (int)(1 * fscXFinal);
		// Fill the scaled constants first; drawTitle(), which CreateDefPict() calls at the end of
		// this method, places images with them.
		iFixed_2 = (int)(2 * fscXFinal);
		iFixed_5 = (int)(5 * fscXFinal);
		iFixed_6 = (int)(6 * fscXFinal);
		iFixed_8 = (int)(8 * fscXFinal);
		iFixed_10 = (int)(10 * fscXFinal);
		iFixed_16 = (int)(16 * fscXFinal);
		iFixed_17 = (int)(17 * fscXFinal);
		iFixed_19 = (int)(19 * fscXFinal);
		iFixed_20 = (int)(20 * fscXFinal);
		iFixed_25 = (int)(25 * fscXFinal);
		iFixed_29 = (int)(29 * fscXFinal);
		iFixed_30 = (int)(30 * fscXFinal);
		iFixed_41 = (int)(41 * fscXFinal);
		iFixed_42 = (int)(42 * fscXFinal);
		iFixed_43 = (int)(43 * fscXFinal);
		iFixed_50 = (int)(50 * fscXFinal);
		iFixed_52 = (int)(52 * fscXFinal);
		iFixed_80 = (int)(80 * fscXFinal);
		iFixed_90 = (int)(90 * fscXFinal);
		iFixed_100 = (int)(100 * fscXFinal);
		iFixed_159 = (int)(159 * fscXFinal);
		iFixed_161 = (int)(161 * fscXFinal);
		iFixed_187 = (int)(187 * fscXFinal);
		iFixed_200 = (int)(200 * fscXFinal);
		iFixed_195 = (int)(195 * fscXFinal);
		iFixed_295 = (int)(295 * fscXFinal);
		iFixed_300 = (int)(300 * fscXFinal);
		iFixed_305 = (int)(305 * fscXFinal);
		iFixed_308 = (int)(308 * fscXFinal);
		iFixed_313 = (int)(313 * fscXFinal);
		iFixed_340 = (int)(340 * fscXFinal);
		iFixed_360 = (int)(360 * fscXFinal);
		iFixed_370 = (int)(370 * fscXFinal);
		iFixed_380 = (int)(380 * fscXFinal);
		iFixed_400 = (int)(400 * fscXFinal);
		iFixed_439 = (int)(439 * fscXFinal);
		iFixed_441 = (int)(441 * fscXFinal);
		iFixed_495 = (int)(495 * fscXFinal);
		iFixed_510 = (int)(510 * fscXFinal);
		iFixed_515 = (int)(515 * fscXFinal);
		iFixed_519 = (int)(519 * fscXFinal);
		iFixed_531 = (int)(531 * fscXFinal);
		iFixed_542 = (int)(542 * fscXFinal);
		iFixed_600 = (int)(600 * fscXFinal);
		iFixed_605 = (int)(605 * fscXFinal);
		iFixed_616 = (int)(616 * fscXFinal);
		iFixed_632 = (int)(632 * fscXFinal);
		iFixed_700 = (int)(700 * fscXFinal);
		iFixed_800 = (int)(800 * fscXFinal);
		iFixed_10000 = (int)(10000 * fscXFinal);

		//-------SurfaceView用画像-------

		//緑ブロック
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.greenblock);
		// Each asset follows the same steps: decode at resource size, create a bitmap of width and
		// height times fscXFinal, and draw the full source rectangle into the full destination
		// through the filtering paint. RGB_565 drops the alpha channel, so this tile comes out
		// fully opaque.
		bmpGreenBlock = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.RGB_565);
		Canvas c0 = new Canvas(bmpGreenBlock);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpGreenBlock.getWidth();
		rcDst.bottom = bmpGreenBlock.getHeight();
		c0.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//設置候補
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.canblock);
		bmpCanBlock = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.RGB_565);
		Canvas c1 = new Canvas(bmpCanBlock);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpCanBlock.getWidth();
		rcDst.bottom = bmpCanBlock.getHeight();
		c1.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//確定ブロック
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.kakuteiblock);
		bmpKakuteiBlock = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.RGB_565);
		Canvas c2 = new Canvas(bmpKakuteiBlock);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpKakuteiBlock.getWidth();
		rcDst.bottom = bmpKakuteiBlock.getHeight();
		c2.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//白石
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.white);
		// ARGB_8888 keeps the alpha channel, so the stone can be laid over the green tile in
		// CreateDefPict() and over the board in drawPosition().
		bmpWhite = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c3 = new Canvas(bmpWhite);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpWhite.getWidth();
		rcDst.bottom = bmpWhite.getHeight();
		c3.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//黒石
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.black);
		bmpBlack = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c4 = new Canvas(bmpBlack);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpBlack.getWidth();
		rcDst.bottom = bmpBlack.getHeight();
		c4.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//数字０〜９
		for(int i=0;i<10;i++){
			// Maps loop index i to drawable n0 to n9, so bmpNum[i] shows the digit i.
			switch(i) {
				case 0:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n0);
					break;
				case 1:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n1);
					break;
				case 2:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n2);
					break;
				case 3:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n3);
					break;
				case 4:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n4);
					break;
				case 5:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n5);
					break;
				case 6:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n6);
					break;
				case 7:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n7);
					break;
				case 8:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n8);
					break;
				case 9:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.n9);
					break;
			}
			bmpNum[i] = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
			Canvas c5 = new Canvas(bmpNum[i]);
			rcSrc.left = 0;
			rcSrc.top = 0;
			rcSrc.right = bmpTemp.getWidth();
			rcSrc.bottom = bmpTemp.getHeight();
			rcDst.left = 0;
			rcDst.top = 0;
			rcDst.right = bmpNum[i].getWidth();
			rcDst.bottom = bmpNum[i].getHeight();
			c5.drawBitmap(bmpTemp, rcSrc, rcDst, paint);
		}

		//回転駒
		for(int i=0;i<17;i++){
			// Maps index 0 to 16 onto drawables s010 to s170 in order, giving the flip frames used
			// by drawPosition().
			switch(i) {
				case 0:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s010);
					break;
				case 1:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s020);
					break;
				case 2:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s030);
					break;
				case 3:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s040);
					break;
				case 4:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s050);
					break;
				case 5:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s060);
					break;
				case 6:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s070);
					break;
				case 7:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s080);
					break;
				case 8:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s090);
					break;
				case 9:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s100);
					break;
				case 10:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s110);
					break;
				case 11:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s120);
					break;
				case 12:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s130);
					break;
				case 13:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s140);
					break;
				case 14:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s150);
					break;
				case 15:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s160);
					break;
				case 16:
					bmpTemp = BitmapFactory.decodeResource(res, R.drawable.s170);
					break;
			}
			// Each frame is RGB_565 and opaque; the green tile is painted first below, which is
			// why bmpGreenBlock must already exist at this point.
			bmpStone[i] = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.RGB_565);
			Canvas c6 = new Canvas(bmpStone[i]);
			rcSrc.left = 0;
			rcSrc.top = 0;
			rcSrc.right = bmpTemp.getWidth();
			rcSrc.bottom = bmpTemp.getHeight();
			rcDst.left = 0;
			rcDst.top = 0;
			rcDst.right = bmpStone[i].getWidth();
			rcDst.bottom = bmpStone[i].getHeight();

			// Order matters: the green tile first, then the scaled stone frame on top. Swapping
			// them would cover the stone.
			c6.drawBitmap(bmpGreenBlock, 0, 0, paint);
			c6.drawBitmap(bmpTemp, rcSrc, rcDst, paint);
		}

		//背景
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.back);
		// Unlike the other assets, the background is stretched to MainActivity.FLO's current width
		// and height, not scaled by fscXFinal, so it fills that layout whatever its aspect.
		bmpBack = Bitmap.createBitmap(MainActivity.FLO.getWidth(), MainActivity.FLO.getHeight(), Config.RGB_565);
		Canvas c7 = new Canvas(bmpBack);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpBack.getWidth();
		rcDst.bottom = bmpBack.getHeight();
		c7.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//Reversi
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.title);
		bmpTitle = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c11 = new Canvas(bmpTitle);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpTitle.getWidth();
		rcDst.bottom = bmpTitle.getHeight();
		c11.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//iSet
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.iset);
		bmpIset = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c12 = new Canvas(bmpIset);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpIset.getWidth();
		rcDst.bottom = bmpIset.getHeight();
		c12.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//ボタン１
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.button1);
		bmpButton1 = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.RGB_565);
		Canvas c13 = new Canvas(bmpButton1);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpButton1.getWidth();
		rcDst.bottom = bmpButton1.getHeight();
		c13.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//ボタン２
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.button2);
		bmpButton2 = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.RGB_565);
		Canvas c14 = new Canvas(bmpButton2);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpButton2.getWidth();
		rcDst.bottom = bmpButton2.getHeight();
		c14.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//勝ち
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.logowin);
		bmpLogoWin = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c15 = new Canvas(bmpLogoWin);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpLogoWin.getWidth();
		rcDst.bottom = bmpLogoWin.getHeight();
		c15.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//負け
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.logolose);
		bmpLogoLose = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c16 = new Canvas(bmpLogoLose);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpLogoLose.getWidth();
		rcDst.bottom = bmpLogoLose.getHeight();
		c16.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//引き分け
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.logodraw);
		bmpLogoDraw = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c17 = new Canvas(bmpLogoDraw);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpLogoDraw.getWidth();
		rcDst.bottom = bmpLogoDraw.getHeight();
		c17.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//パス
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.logopass);
		bmpLogoPass = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c18 = new Canvas(bmpLogoPass);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpLogoPass.getWidth();
		rcDst.bottom = bmpLogoPass.getHeight();
		c18.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//木
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.wood);
		bmpWood = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.RGB_565);
		Canvas c19 = new Canvas(bmpWood);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpWood.getWidth();
		rcDst.bottom = bmpWood.getHeight();
		c19.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//光
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.hikari);
		// The glow is drawn 17 scaled units up and left of a square or stone, in drawTitle() and
		// drawPosition().
		bmpHikari = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c21 = new Canvas(bmpHikari);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpHikari.getWidth();
		rcDst.bottom = bmpHikari.getHeight();
		c21.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//枠１
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.waku1);
		// Frame images: waku1 is baked into the name area of bmpBack_Main, waku2 overlays the
		// winner's frame, waku3 backs the level labels and waku4 frames the progress bar.
		bmpWaku1 = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c22 = new Canvas(bmpWaku1);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpWaku1.getWidth();
		rcDst.bottom = bmpWaku1.getHeight();
		c22.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//枠２
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.waku2);
		bmpWaku2 = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c23 = new Canvas(bmpWaku2);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpWaku2.getWidth();
		rcDst.bottom = bmpWaku2.getHeight();
		c23.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//枠３
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.waku3);
		bmpWaku3 = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c24 = new Canvas(bmpWaku3);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpWaku3.getWidth();
		rcDst.bottom = bmpWaku3.getHeight();
		c24.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//枠４
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.waku4);
		bmpWaku4 = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c25 = new Canvas(bmpWaku4);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpWaku4.getWidth();
		rcDst.bottom = bmpWaku4.getHeight();
		c25.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//女王タイトル
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.titlequeen);
		bmpTitleQueen = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c26 = new Canvas(bmpTitleQueen);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpTitleQueen.getWidth();
		rcDst.bottom = bmpTitleQueen.getHeight();
		c26.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ左：！
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelexcl);
		// Bubble images come in left and right versions; drawFeeling() picks one per side using
		// iUseL and iUseR.
		bmpExcL = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c27 = new Canvas(bmpExcL);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpExcL.getWidth();
		rcDst.bottom = bmpExcL.getHeight();
		c27.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ右：！
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelexcr);
		bmpExcR = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c28 = new Canvas(bmpExcR);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpExcR.getWidth();
		rcDst.bottom = bmpExcR.getHeight();
		c28.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ左：QUE
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelquel);
		bmpQueL = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c29 = new Canvas(bmpQueL);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpQueL.getWidth();
		rcDst.bottom = bmpQueL.getHeight();
		c29.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ右：QUE
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelquer);
		bmpQueR = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c30 = new Canvas(bmpQueR);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpQueR.getWidth();
		rcDst.bottom = bmpQueR.getHeight();
		c30.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ左：HIR
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelhirl);
		bmpHirL = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c31 = new Canvas(bmpHirL);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpHirL.getWidth();
		rcDst.bottom = bmpHirL.getHeight();
		c31.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ右：HIR
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelhirr);
		bmpHirR = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c32 = new Canvas(bmpHirR);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpHirR.getWidth();
		rcDst.bottom = bmpHirR.getHeight();
		c32.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ左：♡
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelheal);
		bmpHeaL = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c33 = new Canvas(bmpHeaL);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpHeaL.getWidth();
		rcDst.bottom = bmpHeaL.getHeight();
		c33.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ右：♡
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelhear);
		bmpHeaR = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c34 = new Canvas(bmpHeaR);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpHeaR.getWidth();
		rcDst.bottom = bmpHeaR.getHeight();
		c34.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//フキダシ：音符
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.feelmusic);
		bmpMusic = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c35 = new Canvas(bmpMusic);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpMusic.getWidth();
		rcDst.bottom = bmpMusic.getHeight();
		c35.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//左目
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.eyel);
		bmpEyel = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c36 = new Canvas(bmpEyel);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpEyel.getWidth();
		rcDst.bottom = bmpEyel.getHeight();
		c36.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//右目
		bmpTemp = BitmapFactory.decodeResource(res, R.drawable.eyer);
		bmpEyer = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas c37 = new Canvas(bmpEyer);
		rcSrc.left = 0;
		rcSrc.top = 0;
		rcSrc.right = bmpTemp.getWidth();
		rcSrc.bottom = bmpTemp.getHeight();
		rcDst.left = 0;
		rcDst.top = 0;
		rcDst.right = bmpEyer.getWidth();
		rcDst.bottom = bmpEyer.getHeight();
		c37.drawBitmap(bmpTemp, rcSrc, rcDst, paint);

		//反映させる
		CreateDefPict();

		//イベント定義
		holder = getHolder();
		// CreateDefPict(), called just above, composites bitmaps decoded earlier in this method,
		// so it has to stay after them. Registering this view as callback lets surfaceDestroyed()
		// release the bitmaps when the surface goes away.
		holder.addCallback(this);
		setFocusable(true);
		requestFocus();
	}

	//初期背景
	public void CreateDefPict(){

		//タイトル背景
		bmpBack_Title = Bitmap.createBitmap(bmpBack.getWidth(), bmpBack.getHeight(), Config.RGB_565);
		// The title screen is built once here, as the background plus drawTitle(), so draw() shows
		// it with a single blit per frame. It uses iTopPlus and the iFixed values current at
		// init() time.
		Canvas c9 = new Canvas(bmpBack_Title);
		c9.drawBitmap(bmpBack, 0, 0, null);
		drawTitle(c9);

		//白灯り
		bmpWhite_D = Bitmap.createBitmap(bmpGreenBlock.getWidth(), bmpGreenBlock.getHeight(), Config.RGB_565);
		// bmpWhite_D and bmpBlack_D are RGB_565 copies of the green tile with a stone drawn on
		// top, so drawPosition() draws a settled stone with one opaque blit.
		Canvas cwhiteD = new Canvas(bmpWhite_D);
		cwhiteD.drawBitmap(bmpGreenBlock,0,0,null);
		cwhiteD.drawBitmap(bmpWhite,0,0,null);

		//黒灯り
		bmpBlack_D = Bitmap.createBitmap(bmpGreenBlock.getWidth(), bmpGreenBlock.getHeight(), Config.RGB_565);
		Canvas cblackD = new Canvas(bmpBlack_D);
		cblackD.drawBitmap(bmpGreenBlock,0,0,null);
		cblackD.drawBitmap(bmpBlack,0,0,null);
	}

	//初期背景
	public static void CreateDefPictMain(){

		//背景解放
		if(bmpBack_Main != null){
			bmpBack_Main = null;
		}

		//空間作成
		bmpBack_Main = Bitmap.createBitmap(bmpBack.getWidth(), (int)(1100 * fscXFinal), Config.RGB_565);
		// Needs rcBlockD, filled by SetButtonValue() in start(), and reads MainActivity.iChar0 and
		// iChar1 through drawSilhouette(). The canvas is 1100 base units tall; bmpBack goes in
		// twice, aligned to the bottom and then to the top, to cover the strip. With fscXFinal 1.0
		// and a background 900 high, the copies start at y 200 and y 0 and overlap between 200 and
		// 900.
		Canvas c9 = new Canvas(bmpBack_Main);
		c9.drawBitmap(bmpBack, 0, (int)(1100 * fscXFinal) - bmpBack.getHeight(), null);
		c9.drawBitmap(bmpBack, 0, 0, null);
		c9.drawBitmap(bmpWood, 0, iTopPlus + 0, null);
		for(int ii=0;ii<8;ii++){
			for(int jj=0;jj<8;jj++){
				// Tiles are placed at their scaled square plus iTopPlus. iBackTop is left out here
				// because draw() shifts the whole of bmpBack_Main by it.
				c9.drawBitmap(bmpGreenBlock, rcBlockD[ii][jj].left, rcBlockD[ii][jj].top + iTopPlus, null);
			}
		}

		//基本的には変化しないものを描く
		drawNameWaku(c9);
		// The name frames and character images change rarely, so they are baked into the
		// background; call this method again to rebuild it after the characters change.
		drawSilhouette(c9);
	}

	//================================================================
	//タイトルを描く
	//================================================================
	private static void drawTitle(Canvas c){

		//タイトル
		c.drawBitmap(bmpTitleQueen, 0, iFixed_50 + iTopPlus, null);
		// The queen image and the title share one position, and the title is drawn second so it
		// lies on top.
		c.drawBitmap(bmpTitle, 0, iFixed_50 + iTopPlus, null);

		//iset
		c.drawBitmap(bmpIset, iFixed_295, iFixed_370 + iTopPlus, null);

		//駒背景
		c.drawBitmap(bmpHikari, (int)(150 * fscXFinal) - iFixed_100 - iFixed_17, (int)(500 * fscXFinal) + iFixed_2 - iFixed_17, null);
		// Glow first, then stones, so each stone covers the middle of its glow. With fscXFinal 1.0
		// the top-left white stone lands at (50, 502) and its glow at (33, 485); these y values do
		// not add iTopPlus.
		c.drawBitmap(bmpHikari, (int)(450 * fscXFinal) + iFixed_30 - iFixed_17, (int)(500 * fscXFinal) + iFixed_2 - iFixed_17, null);

		//１
		c.drawBitmap(bmpWhite, (int)(150 * fscXFinal) - iFixed_100, (int)(500 * fscXFinal) + iFixed_2, null);
		c.drawBitmap(bmpBlack, (int)(450 * fscXFinal) + iFixed_30, (int)(500 * fscXFinal) + iFixed_2, null);

		//背景
		c.drawBitmap(bmpHikari, (int)(150 * fscXFinal) - iFixed_100 - iFixed_17, (int)(650 * fscXFinal) + iFixed_2 - iFixed_17, null);
		c.drawBitmap(bmpHikari, (int)(450 * fscXFinal) + iFixed_30 - iFixed_17, (int)(650 * fscXFinal) + iFixed_2 - iFixed_17, null);

		//２
		c.drawBitmap(bmpBlack, (int)(150 * fscXFinal) - iFixed_100, (int)(650 * fscXFinal) + iFixed_2, null);
		c.drawBitmap(bmpWhite, (int)(450 * fscXFinal) + iFixed_30, (int)(650 * fscXFinal) + iFixed_2, null);
	}

	//=============================================================================================
	//=============================================================================================
	//【開始】
	//=============================================================================================
	//=============================================================================================
	public void start() {

		//フォントサイズ取得
		fFontSize05 = GetFontSize(5);
		// Fonts are sized first because SetButtonValue() measures label text with the resulting
		// sizes. The thread starts last; it needs the holder set by init().
		fFontSize06 = GetFontSize(6);
		fFontSize10 = GetFontSize(10);
		fFontSize15 = GetFontSize(15);
		fFontSize20 = GetFontSize(20);
		fFontSize30 = GetFontSize(30);
		fFontSize40 = GetFontSize(40);

		//ボタン座標設定
		SetButtonValue();

		//スレッドの起動
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Sets up paints and fills every scaled button, level-independent text baseline and board
	 * rectangle from the current fscXFinal, iTopPlus and font sizes. Only x and y are scaled;
	 * iTopPlus moves only the y edges.
	 */
	private static void SetButtonValue(){

		paintDarkPoint.setColor(Color.rgb(15,46,7));
		paintDarkPoint.setAntiAlias(true);//アンチエイリアス適用
		paintDarkPoint.setStyle(Style.FILL_AND_STROKE);//Paint.Style　の値は、FILL（塗りつぶし）、
		//FILL_AND_STROKE（塗りつぶしと線の両方）、STROKE（線だけ）のいずれか

		paintLightPoint.setColor(Color.rgb(183,222,175));
		paintLightPoint.setAntiAlias(true);//アンチエイリアス適用
		paintLightPoint.setStyle(Style.FILL_AND_STROKE);

		//============================================================
		//テキスト描画に使う変数
		//============================================================
		textPaint20.setTypeface(Typeface.SANS_SERIF);
		textPaint30.setTypeface(Typeface.SANS_SERIF);
		textPaintName.setTypeface(Typeface.SANS_SERIF);
		textPaintLevel.setTypeface(Typeface.SANS_SERIF);

		// The shadow offset scales with fscXFinal, so it stays the same size relative to the text;
		// the blur radius stays at 1.5.
		textPaint20.setShadowLayer(1.5F, 1.5F * fscXFinal, 1.5F * fscXFinal, Color.BLACK);
		textPaint30.setShadowLayer(1.5F, 1.5F * fscXFinal, 1.5F * fscXFinal, Color.BLACK);
		textPaintName.setShadowLayer(1.5F, 1.5F * fscXFinal, 1.5F * fscXFinal, Color.BLACK);
		textPaintLevel.setShadowLayer(1.5F, 1.5F * fscXFinal, 1.5F * fscXFinal, Color.BLACK);

		textPaint20.setTextSize(fFontSize20);
		textPaint20.setAntiAlias(true);

		textPaint30.setTextSize(fFontSize30);
		textPaint30.setAntiAlias(true);

		textPaintLevel.setTextSize(fFontSize30);
		textPaintLevel.setAntiAlias(true);
		textPaintLevel.setColor(Color.rgb(255,255,255));

		textPaintName.setTextSize(fFontSize20);
		textPaintName.setAntiAlias(true);
		textPaintName.setColor(Color.WHITE);

		textPaintCnt.setTypeface(Typeface.SANS_SERIF);
		textPaintCnt.setShadowLayer(1.5F, 1.5F * fscXFinal, 1.5F * fscXFinal, Color.BLACK);
		textPaintCnt.setTextSize(fFontSize20);
		textPaintCnt.setColor(Color.rgb(106,47,76));
		textPaintCnt.setAntiAlias(true);

		paintProgress.setColor(Color.rgb(216,166,190));
		paintProgress.setStyle(Style.FILL);

		//文字位置
		Paint.FontMetrics fn = textPaint20.getFontMetrics();
		// Font metrics give the baseline shift: ascent is negative and descent positive, so
		// subtracting half their sum centres the glyphs vertically.
		Paint.FontMetrics fn2 = textPaint30.getFontMetrics();

		//ボタン
		rcButton1.left = 150;
		rcButton1.top = 500;
		rcButton1.right = 450;
		rcButton1.bottom = 576;
		//倍率で更新
		rcButton1D.left = (int)(rcButton1.left * fscXFinal);
		// The base rectangle stays in layout units; the D copy is scaled and shifted down by
		// iTopPlus, and drawButtons() uses the D copy as the image position.
		rcButton1D.top = (int)(rcButton1.top * fscXFinal) + iTopPlus;
		rcButton1D.right = (int)(rcButton1.right * fscXFinal);
		rcButton1D.bottom = (int)(rcButton1.bottom * fscXFinal) + iTopPlus;

		//ボタンテキスト
		text1 = MainActivity.GetString(R.string.Play);
		float w = textPaint20.measureText(text1);
		// Label centring, for example with fscXFinal 1.0 and iTopPlus 0: button 150 to 450, text
		// width 80 gives x 150 + 150 - 40 = 260; ascent -20 and descent 5 give y 500 + 38 + 7 =
		// 545.
		baseX1 = (int)((rcButton1D.left) +  ((rcButton1D.right - rcButton1D.left) / 2 ) - w/2);
		baseY1 = (int)((rcButton1D.top) + ((rcButton1D.bottom - rcButton1D.top) / 2) - (fn.ascent+fn.descent)/2);

		rcButton2.left = 150;
		rcButton2.top = 650;
		rcButton2.right = 450;
		rcButton2.bottom = 726;
		//倍率で更新
		rcButton2D.left = (int)(rcButton2.left * fscXFinal);
		rcButton2D.top = (int)(rcButton2.top * fscXFinal) + iTopPlus;
		rcButton2D.right = (int)(rcButton2.right * fscXFinal);
		rcButton2D.bottom = (int)(rcButton2.bottom * fscXFinal) + iTopPlus;

		//ボタンテキスト
		text2 = MainActivity.GetString(R.string.Settings);
		w = textPaint20.measureText(text2);
		baseX2 = (int)((rcButton2D.left) +  ((rcButton2D.right - rcButton2D.left) / 2 ) - w/2);
		baseY2 = (int)((rcButton2D.top) + ((rcButton2D.bottom - rcButton2D.top) / 2) - (fn.ascent+fn.descent)/2);

		//新しい対戦を始める
		rcButton3.left = 210;
		rcButton3.top = 697;
		rcButton3.right = 390;
		rcButton3.bottom = 762;
		//倍率で更新
		rcButton3D.left = (int)(rcButton3.left * fscXFinal);
		rcButton3D.top = (int)(rcButton3.top * fscXFinal) + iTopPlus;
		rcButton3D.right = (int)(rcButton3.right * fscXFinal);
		rcButton3D.bottom = (int)(rcButton3.bottom * fscXFinal) + iTopPlus;

		//ボタンテキスト
		text3 = MainActivity.GetString(R.string.New_Game);
		// The three large buttons use textPaint30 and its metrics (fn2), while the two upper
		// buttons use textPaint20.
		w = textPaint30.measureText(text3);
		baseX3 = (int)((rcButton3D.left) +  ((rcButton3D.right - rcButton3D.left) / 2 ) - w/2);
		baseY3 = (int)((rcButton3D.top) + ((rcButton3D.bottom - rcButton3D.top) / 2) - (fn2.ascent+fn2.descent)/2);

		//待った
		rcButton4A.left = 15;
		rcButton4A.top = 697;
		rcButton4A.right = 195;
		rcButton4A.bottom = 762;
		//倍率で更新
		rcButton4DA.left = (int)(rcButton4A.left * fscXFinal);
		rcButton4DA.top = (int)(rcButton4A.top * fscXFinal) + iTopPlus;
		rcButton4DA.right = (int)(rcButton4A.right * fscXFinal);
		rcButton4DA.bottom = (int)(rcButton4A.bottom * fscXFinal) + iTopPlus;

		//ボタンテキスト
		text4A = MainActivity.GetString(R.string.Undo);
		w = textPaint30.measureText(text4A);
		baseX4A = (int)((rcButton4DA.left) +  ((rcButton4DA.right - rcButton4DA.left) / 2 ) - w/2);
		baseY4A = (int)((rcButton4DA.top) + ((rcButton4DA.bottom - rcButton4DA.top) / 2) - (fn2.ascent+fn2.descent)/2);

		//待った
		rcButton4B.left = 405;
		rcButton4B.top = 697;
		rcButton4B.right = 585;
		rcButton4B.bottom = 762;
		//倍率で更新
		rcButton4DB.left = (int)(rcButton4B.left * fscXFinal);
		rcButton4DB.top = (int)(rcButton4B.top * fscXFinal) + iTopPlus;
		rcButton4DB.right = (int)(rcButton4B.right * fscXFinal);
		rcButton4DB.bottom = (int)(rcButton4B.bottom * fscXFinal) + iTopPlus;

		//ボタンテキスト
		text4B = MainActivity.GetString(R.string.Undo);
		w = textPaint30.measureText(text4B);
		baseX4B = (int)((rcButton4DB.left) +  ((rcButton4DB.right - rcButton4DB.left) / 2 ) - w/2);
		baseY4B = (int)((rcButton4DB.top) + ((rcButton4DB.bottom - rcButton4DB.top) / 2) - (fn2.ascent+fn2.descent)/2);

		//盤作成
		int iX = 20;
		// 8 by 8 squares of 70 units starting at (20, 20), so the board spans 20 to 580 on both
		// axes.
		int iY = 20;
		int iW = 70;
		int surX = iX;
		for(int i=0;i<8;i++){
			int surY = iY;
			for(int j=0;j<8;j++){
				// Existing Rect objects are reused, so calling this again changes the layout
				// without new allocations.
				if(rcBlock[i][j] == null){
					rcBlock[i][j] = new Rect();
				}
				rcBlock[i][j].left = surX;
				rcBlock[i][j].top = surY;
				rcBlock[i][j].right = rcBlock[i][j].left + iW;
				rcBlock[i][j].bottom = rcBlock[i][j].top + iW;
				surY += iW;
			}
			surX += iW;
		}

		//盤作成
		for(int i=0;i<8;i++){
			for(int j=0;j<8;j++){
				if(rcBlockD[i][j] == null){
					rcBlockD[i][j] = new Rect();
				}
				// Each edge is scaled and truncated on its own, so neighbouring squares share
				// their edges exactly. The tops exclude iTopPlus, which callers add at draw time.
				rcBlockD[i][j].left = (int)(rcBlock[i][j].left * fscXFinal);
				rcBlockD[i][j].top = (int)(rcBlock[i][j].top * fscXFinal);
				rcBlockD[i][j].right = (int)(rcBlock[i][j].right * fscXFinal);
				rcBlockD[i][j].bottom = (int)(rcBlock[i][j].bottom * fscXFinal);
			}
		}
	}

	//レベルに応じて表示座標が変化するので
	public static void SetLevelPos(){

		//レベルの設定
		Paint.FontMetrics fn = textPaintLevel.getFontMetrics();

		//黒レベル
		rcLevelBlack.left = 10;
		// SetLevelPos() needs textPaintLevel sized by SetButtonValue() and must run again whenever
		// strLevelBlack or strLevelWhite change. The black box sits bottom left and the white one
		// bottom right, on the same row from 690 to 740.
		rcLevelBlack.top = 690;
		rcLevelBlack.right = 100;
		rcLevelBlack.bottom = 740;
		//倍率で更新
		rcLevelBlackD.left = (int)(rcLevelBlack.left * fscXFinal);
		rcLevelBlackD.top = (int)(rcLevelBlack.top * fscXFinal) + iTopPlus;
		rcLevelBlackD.right = (int)(rcLevelBlack.right * fscXFinal);
		rcLevelBlackD.bottom = (int)(rcLevelBlack.bottom * fscXFinal) + iTopPlus;

		//レベルテキスト
		float w = textPaintLevel.measureText(strLevelBlack);
		// Same centring as the buttons. For example, with fscXFinal 1.0 a label 40 px wide in the
		// 10 to 100 box starts at 10 + 45 - 20 = 35.
		iLevelBlackX = (int)((rcLevelBlackD.left) +  ((rcLevelBlackD.right - rcLevelBlackD.left) / 2 ) - w/2);
		iLevelBlackY = (int)((rcLevelBlackD.top) + ((rcLevelBlackD.bottom - rcLevelBlackD.top) / 2) - (fn.ascent+fn.descent)/2);

		//白レベル
		rcLevelWhite.left = 505;
		rcLevelWhite.top = 690;
		rcLevelWhite.right = 595;
		rcLevelWhite.bottom = 740;
		//倍率で更新
		rcLevelWhiteD.left = (int)(rcLevelWhite.left * fscXFinal);
		rcLevelWhiteD.top = (int)(rcLevelWhite.top * fscXFinal) + iTopPlus;
		rcLevelWhiteD.right = (int)(rcLevelWhite.right * fscXFinal);
		rcLevelWhiteD.bottom = (int)(rcLevelWhite.bottom * fscXFinal) + iTopPlus;

		//レベルテキスト
		w = textPaintLevel.measureText(strLevelWhite);
		iLevelWhiteX = (int)((rcLevelWhiteD.left) +  ((rcLevelWhiteD.right - rcLevelWhiteD.left) / 2 ) - w/2);
		iLevelWhiteY = (int)((rcLevelWhiteD.top) + ((rcLevelWhiteD.bottom - rcLevelWhiteD.top) / 2) - (fn.ascent+fn.descent)/2);

		//２種の固定値は、Yだけ変動するので
		iFixValue001 = rcLevelBlackD.top + iFixed_8;
		// Both progress bar positions share the black box's top, since the two level boxes are on
		// the same row. With fscXFinal 1.0 and iTopPlus 0 the bar runs from y 698 to 732.
		iFixValue002 = rcLevelBlackD.top + iFixed_42;
	}

	//=============================================================================================
	//=============================================================================================
	//【スレッド】
	//=============================================================================================
	//=============================================================================================
	public void run() {
		// Frame loop: draw, sleep out the rest of the 33 ms frame, then check iSrvAlive for a stop
		// request. Exceptions, including InterruptedException, are caught and skipped, so an
		// interrupt only ends the current sleep early.
		waitTime	= 0;
		long loopStartTime;
		iSrvAlive = 0;
		while (thread != null) {
			try {
				//-------------------------
				//時間計算
				loopStartTime = System.currentTimeMillis();

				//ひたすら描画
				draw();

				//-------------------------
				//時間計算
				waitTime = FRAME_TIME - (System.currentTimeMillis() - loopStartTime);
				if (waitTime > 0) {
					Thread.sleep(waitTime);//リソースの解放し、スレッドを眠らせる。リソースを他のスレッドやプロセスに回す
				}

				// The stop check follows the sleep, so a stop request still costs up to one
				// frame's wait before run() sets iSrvAlive to 2.
				if( iSrvAlive != 0 )break;					//停止指示
			} catch (Exception e) {}
		}
		iSrvAlive = 2;
	}

	//アニメーションフレーム
	static final long FPS = 30;//アニメーションのFPS
	/**
	 * Integer division: 1000 / 30 = 33 ms, so the cap is about 30.3 frames per second.
	 */
	static final long FRAME_TIME = 1000 / FPS;//1フレームの時間

	//=============================================================================================
	//=============================================================================================
	//【対戦・表示】
	//=============================================================================================
	//=============================================================================================
	private static void draw() {

		//フラグ用カウンタ
		iSigCnt++;
		// Draws one full frame. The counter advances first, so text colours and the winner blink
		// use the same phase within a frame.
		if(iSigCnt > 30){
			iSigCnt = 0;
		}

		//文字の色（点滅）
		if(iSigCnt < 15){
			textPaint20.setColor(iSignalColor1);
			textPaint30.setColor(iSignalColor1);
		}
		else{
			textPaint20.setColor(iSignalColor2);
			textPaint30.setColor(iSignalColor2);
		}

		Canvas c = null;

		try {
			//キャンバスの排他処理
			c = holder.lockCanvas();

			//停止指示等
			if (null == c) {
				// lockCanvas() returns null while no surface is available; returning here skips
				// the frame, and the finally block does not unlock anything.
				return;
			}

			//背景（1・・・タイトル画面）
			if(MainActivity.NOW_STAT == MainActivity.STAT_TITLE){
				// STAT_TITLE shows only the prebuilt title image, the version text and the
				// buttons. Every other state draws bmpBack_Main shifted by iBackTop.
				c.drawBitmap(bmpBack_Title, 0, 0, null);
				// The version text is drawn at scaled (10, 50), fixed on the title screen.
				c.drawText(strVersion, iFixed_10, iFixed_50, textPaintCnt);
			}
			else{
				// Every screen but the title is based on bmpBack_Main drawn at iBackTop, which
				// already holds the board tiles, name frames and character images.
				c.drawBitmap(bmpBack_Main, 0, iBackTop, null);
			}

			//盤と駒
			if(MainActivity.NOW_STAT != MainActivity.STAT_TITLE && MainActivity.NOW_STAT != MainActivity.STAT_SLIDE){
				// STAT_SLIDE shows names and points but no board, stones or decorations. Legal-move
				// markers go down before the stones, so a stone covers any marker on its square.
				drawBoard(c);
				drawPosition(c);
			}

			//名前と点
			if(MainActivity.NOW_STAT != MainActivity.STAT_TITLE){
				drawName(c);
				// Dots are drawn after names and stones, so they appear on top of any stone on the
				// four squares beside each dot.
				drawPoint(c);
			}

			//各種デコレーション
			if(MainActivity.NOW_STAT != MainActivity.STAT_TITLE && MainActivity.NOW_STAT != MainActivity.STAT_SLIDE){

				//フキダシ
				drawFeeling(c);

				//プログレスバー
				drawProgress(c);

				//女王の目
				drawQueenEyes(c);
			}

			//ボタンの描画
			drawButtons(c);

			//ロゴの流動
			DrawMoveLogo(c);
		} finally {
			if (null != c) {
				// Unlocking in finally releases the canvas even when a drawing step throws, which
				// lets the next lockCanvas() succeed.
				holder.unlockCanvasAndPost(c);
			}
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【女王の目】
	//=============================================================================================
	//=============================================================================================
	private static void drawQueenEyes(Canvas c){

		//目玉
		if(bQueenEyesR)c.drawBitmap(bmpEyer, iFixed_300, iFixed_700, null);
		// The eyes are drawn at scaled (300, 700) and (0, 700), the x positions of the two
		// character images, without iTopPlus or iBackTop.
		if(bQueenEyesL)c.drawBitmap(bmpEyel, 0, iFixed_700, null);
	}

	//=============================================================================================
	//=============================================================================================
	//【フキダシ】
	//=============================================================================================
	//=============================================================================================
	private static void drawFeeling(Canvas c){

		//左
		if(MainActivity.iChar1 != -1){
			// The left bubble is shown only when MainActivity.iChar1 is not -1, and the right one
			// only when iChar0 is not -1, the same fields drawSilhouette() uses for the left and
			// right images.
			switch(iMarkL){
				case MARK_EXC:
					if(iUseL == 0){
						c.drawBitmap(bmpExcL, iExcPosLX, iExcPosLY, null);
					}
					else{
						c.drawBitmap(bmpExcR, iExcPosLX, iExcPosLY, null);
					}
					break;
				case MARK_QUE:
					if(iUseL == 0){
						c.drawBitmap(bmpQueL, iExcPosLX, iExcPosLY, null);
					}
					else{
						c.drawBitmap(bmpQueR, iExcPosLX, iExcPosLY, null);
					}
					break;
				case MARK_HIR:
					if(iUseL == 0){
						c.drawBitmap(bmpHirL, iExcPosLX, iExcPosLY, null);
					}
					else{
						c.drawBitmap(bmpHirR, iExcPosLX, iExcPosLY, null);
					}
					break;
				case MARK_HRT:
					if(iUseL == 0){
						c.drawBitmap(bmpHeaL, iExcPosLX, iExcPosLY, null);
					}
					else{
						c.drawBitmap(bmpHeaR, iExcPosLX, iExcPosLY, null);
					}
					break;
				case MARK_MUS:
					c.drawBitmap(bmpMusic, iExcPosLX, iExcPosLY, null);
					break;
			}
		}

		//右
		if(MainActivity.iChar0 != -1){
			switch(iMarkR){
				case MARK_EXC:
					if(iUseR == 0){
						c.drawBitmap(bmpExcR, iExcPosRX, iExcPosRY, null);
					}
					else{
						c.drawBitmap(bmpExcL, iExcPosRX, iExcPosRY, null);
					}
					break;
				case MARK_QUE:
					if(iUseR == 0){
						c.drawBitmap(bmpQueR, iExcPosRX, iExcPosRY, null);
					}
					else{
						c.drawBitmap(bmpQueL, iExcPosRX, iExcPosRY, null);
					}
					break;
				case MARK_HIR:
					if(iUseR == 0){
						c.drawBitmap(bmpHirR, iExcPosRX, iExcPosRY, null);
					}
					else{
						c.drawBitmap(bmpHirL, iExcPosRX, iExcPosRY, null);
					}
					break;
				case MARK_HRT:
					if(iUseR == 0){
						c.drawBitmap(bmpHeaR, iExcPosRX, iExcPosRY, null);
					}
					else{
						c.drawBitmap(bmpHeaL, iExcPosRX, iExcPosRY, null);
					}
					break;
				case MARK_MUS:
					c.drawBitmap(bmpMusic, iExcPosRX, iExcPosRY, null);
					break;
			}
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【プログレスバー】
	//=============================================================================================
	//=============================================================================================
	private static void drawProgress(Canvas c){

		//プログレスバー
		int iPlus = 0;
		// -1 hides the bar. Values above 10000 are clamped in the shared field itself, so it never
		// holds more than 10000 once drawn.
		if(iProgress != -1){

			if(iProgress > 10000)iProgress = 10000;

			if(iTurnColor == 0){		//白
				c.drawBitmap(bmpWaku4, iFixed_305, rcLevelBlackD.top, paint);
				iPlus = iFixed_313;
			}
			else if(iTurnColor == 1){	//黒
				c.drawBitmap(bmpWaku4, iFixed_187, rcLevelBlackD.top, paint);
				iPlus = iFixed_195;
			}

			if(iPlus != 0){
				if(iLastProgress != iProgress){
					iLastProgress = iProgress;
					// Width in pixels; for example, with fscXFinal 1.0, iProgress 5150 gives 5150
					// / 103 = 50 and the clamped maximum 10000 gives 97.
					iPr = (int)(iLastProgress * fscXFinal) / 103;
				}
				// The bar starts 8 scaled units inside the frame chosen above, and iPlus stays 0
				// when iTurnColor is neither 0 nor 1, which skips it.
				c.drawRect(iPlus, iFixValue001, iPr + iPlus, iFixValue002, paintProgress);
			}
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【キャラクターのシルエット】
	//=============================================================================================
	//=============================================================================================
	private static void drawSilhouette(Canvas c){

		//キャラ定義
		Resources res = MainActivity.Cont.getResources();
		// Loads and scales the character images each time it runs, so it costs a decode per side;
		// it is called only when bmpBack_Main is rebuilt.
		Rect rcSrcChar = new Rect();
		Rect rcDstChar = new Rect();

		//Ｒが設定されている
		if(MainActivity.iChar0 != -1){
			// 999 selects the queen image and -1 the empty placeholder; cases 16 and 17 load the
			// same image. Other values match no case and keep whatever bmpTemp held last.
			if(MainActivity.iChar0 != 999){
				switch(MainActivity.iChar0){
					case 0:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil001r);
						break;
					case 1:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil006r);
						break;
					case 2:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil007r);
						break;
					case 3:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil008r);
						break;
					case 4:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil010r);
						break;
					case 5:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil004r);
						break;
					case 6:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil003r);
						break;
					case 7:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil009r);
						break;
					case 8:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil005r);
						break;
					case 9:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil012r);
						break;
					case 10:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil002r);
						break;
					case 11:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil016r);
						break;
					case 12:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil015r);
						break;
					case 13:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil023r);
						break;
					case 14:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil024r);
						break;
					case 15:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil018r);
						break;
					case 16:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil021r);
						break;
					case 17:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil021r);
						break;
				}
			}
			else{
				bmpTemp = BitmapFactory.decodeResource(res, R.drawable.queenr);
			}
		}
		else{
			bmpTemp = BitmapFactory.decodeResource(res, R.drawable.silnar);
		}
		// Same scaling as in init(): the full decoded image is drawn into a bitmap sized by
		// fscXFinal.
		Bitmap bmpCharR = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas cCharR = new Canvas(bmpCharR);
		rcSrcChar.left = 0;
		rcSrcChar.top = 0;
		rcSrcChar.right = bmpTemp.getWidth();
		rcSrcChar.bottom = bmpTemp.getHeight();
		rcDstChar.left = 0;
		rcDstChar.top = 0;
		rcDstChar.right = bmpCharR.getWidth();
		rcDstChar.bottom = bmpCharR.getHeight();
		cCharR.drawBitmap(bmpTemp, rcSrcChar, rcDstChar, paint);
		// The right character sits at scaled x 300 and the left one at x 0, both at scaled y 700
		// plus iTopPlus.
		c.drawBitmap(bmpCharR, iFixed_300, iFixed_700 + iTopPlus, null);

		//Ｌが設定されている
		if(MainActivity.iChar1 != -1){
			if(MainActivity.iChar1 != 999){
				switch(MainActivity.iChar1){
					case 0:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil001l);
						break;
					case 1:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil006l);
						break;
					case 2:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil007l);
						break;
					case 3:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil008l);
						break;
					case 4:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil010l);
						break;
					case 5:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil004l);
						break;
					case 6:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil003l);
						break;
					case 7:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil009l);
						break;
					case 8:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil005l);
						break;
					case 9:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil012l);
						break;
					case 10:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil002l);
						break;
					case 11:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil016l);
						break;
					case 12:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil015l);
						break;
					case 13:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil023l);
						break;
					case 14:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil024l);
						break;
					case 15:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil018l);
						break;
					case 16:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil021l);
						break;
					case 17:
						bmpTemp = BitmapFactory.decodeResource(res, R.drawable.sil021l);
						break;
				}
			}
			else{
				bmpTemp = BitmapFactory.decodeResource(res, R.drawable.queenl);
			}
		}
		else{
			bmpTemp = BitmapFactory.decodeResource(res, R.drawable.silnal);
		}
		Bitmap bmpCharL = Bitmap.createBitmap((int)(bmpTemp.getWidth() * fscXFinal), (int)(bmpTemp.getHeight() * fscXFinal), Config.ARGB_8888);
		Canvas cCharL = new Canvas(bmpCharL);
		rcSrcChar.left = 0;
		rcSrcChar.top = 0;
		rcSrcChar.right = bmpTemp.getWidth();
		rcSrcChar.bottom = bmpTemp.getHeight();
		rcDstChar.left = 0;
		rcDstChar.top = 0;
		rcDstChar.right = bmpCharL.getWidth();
		rcDstChar.bottom = bmpCharL.getHeight();
		cCharL.drawBitmap(bmpTemp, rcSrcChar, rcDstChar, paint);
		c.drawBitmap(bmpCharL, 0, iFixed_700 + iTopPlus, null);

		//完了
		if(bmpCharL != null){
			// The scaled left image is recycled after drawing; its pixels are already on the
			// background canvas.
			bmpCharL.recycle();
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【名前枠】
	//=============================================================================================
	//=============================================================================================
	private static void drawNameWaku(Canvas c){

		//左黒背景
		c.drawBitmap(bmpWaku1, iFixed_10, iFixed_605 + iTopPlus, null);
		//右白背景
		c.drawBitmap(bmpWaku1, iFixed_305, iFixed_605 + iTopPlus, null);

		//石の絵
		c.drawBitmap(bmpBlack, iFixed_20, iFixed_616 + iTopPlus, null);
		// These frames and stones are baked into bmpBack_Main. drawName() overlays the highlighted
		// frame and the same stone at these positions when a winner blinks.
		c.drawBitmap(bmpWhite, iFixed_510, iFixed_616 + iTopPlus, null);
	}

	//=============================================================================================
	//=============================================================================================
	//【ユーザ名】
	//=============================================================================================
	//=============================================================================================
	private static void drawName(Canvas c){

		int iTopBK = iTopPlus;
		// iTopPlus temporarily includes iBackTop so every y below follows the scrolled background.
		// It is restored at the end of the method; without that the offset would keep growing
		// every frame.
		iTopPlus += iBackTop;

		//点灯
		if(iWinner == 1){

			//点滅
			if(iSigCnt < 15){
				//左黒背景
				c.drawBitmap(bmpWaku2, iFixed_10, iFixed_605 + iTopPlus, null);

				//左文字部分
				c.drawBitmap(bmpBlack, iFixed_20, iFixed_616 + iTopPlus, null);
			}
		}
		else if(iWinner == 0){

			//点滅
			if(iSigCnt < 15){
				//右白背景
				c.drawBitmap(bmpWaku2, iFixed_305, iFixed_605 + iTopPlus, null);

				//右文字部分
				c.drawBitmap(bmpWhite, iFixed_510, iFixed_616 + iTopPlus, null);
			}
		}

		//ユーザ位置が色と逆（STAT_ENDの間は強調しない）
		if(iFirstPlayer != iFirstColor){
			// When iFirstPlayer differs from iFirstColor, the user name takes the left slot at 90
			// scaled px; otherwise the CPU name does, at 100. The name whose turn it is uses the
			// blinking textPaint20, and STAT_END turns that off.
			if(iTurnPlayer == 0 && MainActivity.NOW_STAT != MainActivity.STAT_END){
				c.drawText(strUserName, iFixed_90, iCPUNameY + iTopPlus, textPaint20);
			}
			else{
				c.drawText(strUserName, iFixed_90, iCPUNameY + iTopPlus, textPaintName);
			}
			if(iTurnPlayer == 1 && MainActivity.NOW_STAT != MainActivity.STAT_END){
				c.drawText(strCPUName, iUserNameX, iCPUNameY + iTopPlus, textPaint20);
			}
			else{
				c.drawText(strCPUName, iUserNameX, iCPUNameY + iTopPlus, textPaintName);
			}
		}

		//ユーザ位置とターンが合っている時
		else{
			// Unlike the swapped-slot branch above, this one also requires iWinner to be -1 before
			// it highlights a name.
			if(iTurnPlayer == 1 && MainActivity.NOW_STAT != MainActivity.STAT_END && iWinner == -1){
				c.drawText(strCPUName, iFixed_100, iCPUNameY + iTopPlus, textPaint20);
			}
			else{
				c.drawText(strCPUName, iFixed_100, iCPUNameY + iTopPlus, textPaintName);
			}
			if(iTurnPlayer == 0 && MainActivity.NOW_STAT != MainActivity.STAT_END && iWinner == -1){
				c.drawText(strUserName, iUserNameX, iCPUNameY + iTopPlus, textPaint20);
			}
			else{
				c.drawText(strUserName, iUserNameX, iCPUNameY + iTopPlus, textPaintName);
			}
		}

		//黒数の数値
		if(iBCnt != iBCntBK){
			// Tens digit by integer division and units digit by subtraction, for example 64 gives
			// 6 and 4.
			iCntBX10 = iBCnt / 10;
			iCntBX1 = iBCnt - (iCntBX10 * 10);
			iBCntBK = iBCnt;
		}

		//数値描画
		if(iCntBX10 > 0){
			// Two-digit black counts are drawn at scaled x 29 and 52; a single digit goes at 42,
			// between them.
			c.drawBitmap(bmpNum[iCntBX10], iFixed_29, iFixed_632 + iTopPlus, null);
			c.drawBitmap(bmpNum[iCntBX1], iFixed_52, iFixed_632 + iTopPlus, null);
		}
		else{
			c.drawBitmap(bmpNum[iCntBX1], iFixed_42, iFixed_632 + iTopPlus, null);
		}

		//白数の数値
		if(iWCnt != iWCntBK){
			iCntWX10 = iWCnt / 10;
			iCntWX1 = iWCnt - (iCntWX10 * 10);
			iWCntBK = iWCnt;
		}

		//数値描画
		if(iCntWX10 > 0){
			c.drawBitmap(bmpNum[iCntWX10], iFixed_519, iFixed_632 + iTopPlus, null);
			c.drawBitmap(bmpNum[iCntWX1], iFixed_542, iFixed_632 + iTopPlus, null);
		}
		else{
			// The single-digit white count sits 10 scaled units left of the units position.
			c.drawBitmap(bmpNum[iCntWX1], iFixed_542 - iFixed_10, iFixed_632 + iTopPlus, null);
		}

		//レベル枠
		if(MainActivity.iChar1 != -1){
			// The level rectangles already include iTopPlus, so only iBackTop is added here.
			c.drawBitmap(bmpWaku3, rcLevelBlackD.left, rcLevelBlackD.top + iBackTop, null);
			c.drawText(strLevelBlack, iLevelBlackX, iLevelBlackY + iBackTop, textPaintLevel);
		}
		if(MainActivity.iChar0 != -1){
			c.drawBitmap(bmpWaku3, rcLevelWhiteD.left, rcLevelWhiteD.top + iBackTop, null);
			c.drawText(strLevelWhite, iLevelWhiteX, iLevelWhiteY + iBackTop, textPaintLevel);
		}
		// Restores iTopPlus to its value before this method, so other methods see the unshifted
		// offset.
		iTopPlus = iTopBK;
	}

	//=============================================================================================
	//=============================================================================================
	//【ボード上の駒を描く】
	//=============================================================================================
	//=============================================================================================
	private static void drawPosition(Canvas c){

		// Shifts iTopPlus by iBackTop for the drawing below and restores it before returning.
		int iTopBK = iTopPlus;
		iTopPlus += iBackTop;

		//置き換わった図形
		for(int i=0;i<8;i++){
			for(int j=0;j<8;j++){

				//白駒（回転アニメーションを使用）
				if(iPosition[i][j] == 0){

					//回転中
					if(iStoneR[i][j] < 16){
						// White animates forward: frame iStoneR is drawn and then advanced, so it
						// reaches 16 after the last frame, and 16 switches to the settled stone.
						c.drawBitmap(bmpStone[iStoneR[i][j]], rcBlockD[i][j].left, rcBlockD[i][j].top + iTopPlus, null);
						iStoneR[i][j]++;
					}

					//回転後
					else{
						c.drawBitmap(bmpWhite_D, rcBlockD[i][j].left, rcBlockD[i][j].top + iTopPlus, null);
					}
				}

				//黒駒
				if(iPosition[i][j] == 1){

					//回転中
					if(iStoneR[i][j] > 0){
						// Black animates backward down to 0, which then switches to the settled
						// stone.
						c.drawBitmap(bmpStone[iStoneR[i][j]], rcBlockD[i][j].left, rcBlockD[i][j].top + iTopPlus, null);
						iStoneR[i][j]--;
					}

					//回転後
					else{
						c.drawBitmap(bmpBlack_D, rcBlockD[i][j].left, rcBlockD[i][j].top + iTopPlus, null);
					}
				}
			}
		}

		//光
		int i = 0;
		int j = 0;
		// Drawn after every square, so the glow may cover neighbouring squares. The stone is drawn
		// again plainly over it, so the last-move square shows the settled stone even while its
		// flip frames would still be running.
		if(iLastPosX != -1 && iLastMove == 1){
			i = iLastPosX;
			j = iLastPosY;
			c.drawBitmap(bmpHikari, rcBlockD[i][j].left - iFixed_17, rcBlockD[i][j].top - iFixed_17 + iTopPlus, null);

			// Any value other than 0 draws the black stone here.
			if(iPosition[i][j] == 0){
				c.drawBitmap(bmpWhite, rcBlockD[i][j].left, rcBlockD[i][j].top + iTopPlus, null);
			}
			else{
				c.drawBitmap(bmpBlack, rcBlockD[i][j].left, rcBlockD[i][j].top + iTopPlus, null);
			}
		}

		//オプションの設定に応じて表示
		if(MainActivity.bViewKakutei){

			//確定マス
			for(int x=0;x<8;x++){
				for(int y=0;y<8;y++){
					if(bKakutei[x][y]){
						// With the option on, each marked square gets the marker tile, then the
						// glow if it is the last move, then its stone again, so the marker shows
						// under the stone.
						c.drawBitmap(bmpKakuteiBlock, rcBlockD[x][y].left, rcBlockD[x][y].top + iTopPlus, null);

						//光
						if(x == iLastPosX && y == iLastPosY){
							c.drawBitmap(bmpHikari, rcBlockD[x][y].left - iFixed_17, rcBlockD[x][y].top - iFixed_17 + iTopPlus, null);
						}

						if(iPosition[x][y] == 0){
							c.drawBitmap(bmpWhite, rcBlockD[x][y].left, rcBlockD[x][y].top + iTopPlus, null);
						}
						else{
							c.drawBitmap(bmpBlack, rcBlockD[x][y].left, rcBlockD[x][y].top + iTopPlus, null);
						}
					}
				}
			}
		}
		iTopPlus = iTopBK;
	}

	//=============================================================================================
	//=============================================================================================
	//【盤描画】
	//=============================================================================================
	//=============================================================================================
	private static void drawBoard(Canvas c){

		//合法手
		for(int i=0;i<8;i++){
			for(int j=0;j<8;j++){
				// Markers need the square to be legal, touch input or the AI-hint option on, and
				// iLegal nonzero. They are drawn before drawPosition(), so a stone covers its
				// marker.
				if(bCanSetPos[i][j] == true && (MainActivity.bTouchOK == true || MainActivity.bViewAICan == true) && iLegal != 0){
					c.drawBitmap(bmpCanBlock, rcBlockD[i][j].left, rcBlockD[i][j].top + iTopPlus + iBackTop, null);
				}
			}
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【盤の点の描画】
	//=============================================================================================
	//=============================================================================================
	private static void drawPoint(Canvas c){

		int iTopBK = iTopPlus;
		iTopPlus += iBackTop;

		//マス目点
		c.drawCircle(iFixed_159, iFixed_159 + iTopPlus, iFixed_5, paintDarkPoint);
		// The base board lines fall at 20 + 70 × 2 = 160 and 20 + 70 × 6 = 440, so each dot sits
		// on a grid crossing: the dark one 1 unit up and left of it, the light one 1 unit down and
		// right.
		c.drawCircle(iFixed_439, iFixed_159 + iTopPlus, iFixed_5, paintDarkPoint);
		c.drawCircle(iFixed_159, iFixed_439 + iTopPlus, iFixed_5, paintDarkPoint);
		c.drawCircle(iFixed_439, iFixed_439 + iTopPlus, iFixed_5, paintDarkPoint);

		c.drawCircle(iFixed_161, iFixed_161 + iTopPlus, iFixed_5, paintLightPoint);
		c.drawCircle(iFixed_441, iFixed_161 + iTopPlus, iFixed_5, paintLightPoint);
		c.drawCircle(iFixed_161, iFixed_441 + iTopPlus, iFixed_5, paintLightPoint);
		c.drawCircle(iFixed_441, iFixed_441 + iTopPlus, iFixed_5, paintLightPoint);

		iTopPlus = iTopBK;
	}

	//=============================================================================================
	//=============================================================================================
	//【各種ボタン描画】
	//=============================================================================================
	//=============================================================================================
	private static void drawButtons(Canvas c){

		//ボタンを表示
		if(bBtnVisible1){

			//画像
			c.drawBitmap(bmpButton2, rcButton1D.left, rcButton1D.top, null);

			//テキスト
			c.drawText(text1, baseX1, baseY1, textPaint20);
		}

		//ボタンを表示
		if(bBtnVisible2){

			//画像
			c.drawBitmap(bmpButton2, rcButton2D.left, rcButton2D.top, null);

			//テキスト
			c.drawText(text2, baseX2, baseY2, textPaint20);
		}

		//ボタンを表示
		if(bBtnVisible3){

			//画像
			c.drawBitmap(bmpButton1, rcButton3D.left, rcButton3D.top, null);

			//テキスト
			c.drawText(text3, baseX3, baseY3, textPaint30);
		}

		//ボタンを表示
		if(bBtnVisible4A && MainActivity.bTouchOK && MainActivity.iNowTurnCnt > 0){

			//画像
			c.drawBitmap(bmpButton1, rcButton4DA.left, rcButton4DA.top, null);

			//テキスト
			c.drawText(text4A, baseX4A, baseY4A, textPaint30);
		}

		//ボタンを表示
		if(bBtnVisible4B && MainActivity.bTouchOK && MainActivity.iNowTurnCnt > 0){

			//画像
			c.drawBitmap(bmpButton1, rcButton4DB.left, rcButton4DB.top, null);

			//テキスト
			c.drawText(text4B, baseX4B, baseY4B, textPaint30);
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【ロゴ移動】
	//=============================================================================================
	//=============================================================================================
	private static void DrawMoveLogo(Canvas c){

		//ロゴの移動
		if(iNowMoveLogo != -1){

			// The logo moves 80 scaled units per frame, in whichever direction iMoveLogoDir gives.
			int iValue = iFixed_80;

			//停止フレーム数
			int iWaitValue = 50;

			//現在の移動命令
			switch(iMoveStat){

				//移動開始
				case 0:

					//方向毎の停止処理
					switch(iMoveLogoDir){

						case 0:
							iMoveLogoY -= iValue;
							// Direction 0 moves up until it reaches iSrvCenterH minus 495 scaled
							// units. For example, with fscXFinal 1.0, a centre of 640 and a start
							// at y 1280, it stops at y 145 after 15 frames.
							if(iMoveLogoY < (iSrvCenterH - iFixed_495)){
								iMoveLogoY = iSrvCenterH - iFixed_495;
								iMoveStat = 1;
							}
							break;
						case 1:
							iMoveLogoY += iValue;
							if(iMoveLogoY > iFixed_100){
								iMoveLogoY = iFixed_100;
								iMoveStat = 1;
							}
							break;
						case 2:
							iMoveLogoX += iValue;
							// Directions 2 and 3 share the stopping point iSrvCenterW minus 200
							// scaled units, reached from the left or the right.
							if(iMoveLogoX > (iSrvCenterW - iFixed_200)){
								iMoveLogoX = iSrvCenterW - iFixed_200;
								iMoveStat = 1;
							}
							break;
						case 3:
							iMoveLogoX -= iValue;
							if(iMoveLogoX < (iSrvCenterW - iFixed_200)){
								iMoveLogoX = iSrvCenterW - iFixed_200;
								iMoveStat = 1;
							}
							break;
					}
					break;

				//ストップ
				case 1:

					//カウント
					iMoveWait++;

					//無条件で復帰
					if(iMoveWait > iWaitValue){
						// iMoveWait must pass 50, so starting from 0 the logo holds still for 51
						// frames, about 1.7 seconds.
						iMoveStat = 2;
					}
					break;

				//停止後移動
				case 2:

					switch(iMoveLogoDir){

						case 0:
							iMoveLogoY -= iValue;
							// Leaving upward ends past -600 scaled units, leftward past -400, and
							// down or right past rcSrv's bottom or right edge. State -1 then
							// matches no case, so the position stops changing.
							if(iMoveLogoY < (0 - iFixed_600)){
								iMoveStat = -1;
							}
							break;
						case 1:
							iMoveLogoY += iValue;
							if(iMoveLogoY > rcSrv.bottom){
								iMoveStat = -1;
							}
							break;
						case 2:
							iMoveLogoX += iValue;
							if(iMoveLogoX > rcSrv.right){
								iMoveStat = -1;
							}
							break;
						case 3:
							iMoveLogoX -= iValue;
							if(iMoveLogoX < (0 - iFixed_400)){
								iMoveStat = -1;
							}
							break;
					}
					break;
			}

			//描画
			switch(iNowMoveLogo){
				// 0 to 3 select the win, lose, draw and pass logos; other values draw nothing.
				case 0:
					c.drawBitmap(bmpLogoWin, iMoveLogoX, iMoveLogoY, null);
					break;
				case 1:
					c.drawBitmap(bmpLogoLose, iMoveLogoX, iMoveLogoY, null);
					break;
				case 2:
					c.drawBitmap(bmpLogoDraw, iMoveLogoX, iMoveLogoY, null);
					break;
				case 3:
					c.drawBitmap(bmpLogoPass, iMoveLogoX, iMoveLogoY, null);
					break;
			}
		}
	}

	//=============================================================================================
	//=============================================================================================
	//フォントサイズ取得（指定文字数の"W"が画面幅に収まる最大サイズ）
	//=============================================================================================
	//=============================================================================================
	private float GetFontSize(int iCount){

		// Builds a string of iCount "W" characters, then raises the size from 1 in steps of 1
		// until the text is wider than iSurfWidth, and returns the last size that fit. For
		// example, if size 24 measures 721 px on a 720 px surface it returns 23. iCount must be at
		// least 1, since an empty string never gets wider than a positive width.
		String strCheck = "";
		for(int i=0;i<iCount;i++){
			strCheck = strCheck + "W";
		}

		float fTS = 1;
		Paint p = new Paint();
		p.setTextAlign(Paint.Align.CENTER);
		p.setTypeface(Typeface.SANS_SERIF);
		p.setShadowLayer(1.5F, 1.5F * fscXFinal, 1.5F * fscXFinal, Color.BLACK);

		while(true){
			p.setTextSize(fTS);
			float fPlus = p.measureText(strCheck);
			if(fPlus > iSurfWidth){
				return(fTS - 1);
			}
			fTS += 1;
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【サーフェス生成】
	//=============================================================================================
	//=============================================================================================
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	//サイズ変化
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) {
	}

	//=============================================================================================
	//=============================================================================================
	//【メモリ解放】
	//=============================================================================================
	//=============================================================================================
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		//メモリの解放（Bitmapで必須項目）
		for(int i=0;i<10;i++){
			// Recycles each bitmap and clears its field; the null checks make a second call do
			// nothing. init() and the CreateDefPict methods must run again before frames are drawn
			// with these bitmaps.
			if(bmpNum[i] != null){
				bmpNum[i].recycle();
				bmpNum[i] = null;
			}
		}
		for(int i=0;i<17;i++){
			if(bmpStone[i] != null){
				bmpStone[i].recycle();
				bmpStone[i] = null;
			}
		}

		// bmpTemp still holds the last decoded resource, from init() or drawSilhouette(), so it is
		// released as well.
		if(bmpTemp != null){
			bmpTemp.recycle();
			bmpTemp = null;
		}
		if(bmpTitle != null){
			bmpTitle.recycle();
			bmpTitle = null;
		}
		if(bmpIset != null){
			bmpIset.recycle();
			bmpIset = null;
		}
		if(bmpButton1 != null){
			bmpButton1.recycle();
			bmpButton1 = null;
		}
		if(bmpButton2 != null){
			bmpButton2.recycle();
			bmpButton2 = null;
		}
		if(bmpLogoWin != null){
			bmpLogoWin.recycle();
			bmpLogoWin = null;
		}
		if(bmpLogoLose != null){
			bmpLogoLose.recycle();
			bmpLogoLose = null;
		}
		if(bmpLogoDraw != null){
			bmpLogoDraw.recycle();
			bmpLogoDraw = null;
		}
		if(bmpLogoPass != null){
			bmpLogoPass.recycle();
			bmpLogoPass = null;
		}
		if(bmpGreenBlock != null){
			bmpGreenBlock.recycle();
			bmpGreenBlock = null;
		}
		if(bmpCanBlock != null){
			bmpCanBlock.recycle();
			bmpCanBlock = null;
		}
		if(bmpWhite != null){
			bmpWhite.recycle();
			bmpWhite = null;
		}
		if(bmpBlack != null){
			bmpBlack.recycle();
			bmpBlack = null;
		}
		if(bmpWood != null){
			bmpWood.recycle();
			bmpWood = null;
		}
		if(bmpHikari != null){
			bmpHikari.recycle();
			bmpHikari = null;
		}
		if(bmpWaku1 != null){
			bmpWaku1.recycle();
			bmpWaku1 = null;
		}
		if(bmpWaku2 != null){
			bmpWaku2.recycle();
			bmpWaku2 = null;
		}
		if(bmpWaku3 != null){
			bmpWaku3.recycle();
			bmpWaku3 = null;
		}
		if(bmpWaku4 != null){
			bmpWaku4.recycle();
			bmpWaku4 = null;
		}
		if(bmpTitleQueen != null){
			bmpTitleQueen.recycle();
			bmpTitleQueen = null;
		}
		if(bmpBack != null){
			bmpBack.recycle();
			bmpBack = null;
		}
		if(bmpBack_Title != null){
			bmpBack_Title.recycle();
			bmpBack_Title = null;
		}
		if(bmpBack_Main != null){
			bmpBack_Main.recycle();
			bmpBack_Main = null;
		}
		if(bmpWhite_D != null){
			bmpWhite_D.recycle();
			bmpWhite_D = null;
		}
		if(bmpBlack_D != null){
			bmpBlack_D.recycle();
			bmpBlack_D = null;
		}
		if(bmpKakuteiBlock != null){
			bmpKakuteiBlock.recycle();
			bmpKakuteiBlock = null;
		}

		//フキダシ
		if(bmpQueL != null){
			bmpQueL.recycle();
			bmpQueL = null;
		}
		if(bmpQueR != null){
			bmpQueR.recycle();
			bmpQueR = null;
		}
		if(bmpExcL != null){
			bmpExcL.recycle();
			bmpExcL = null;
		}
		if(bmpExcR != null){
			bmpExcR.recycle();
			bmpExcR = null;
		}
		if(bmpHirL != null){
			bmpHirL.recycle();
			bmpHirL = null;
		}
		if(bmpHirR != null){
			bmpHirR.recycle();
			bmpHirR = null;
		}
		if(bmpHeaL != null){
			bmpHeaL.recycle();
			bmpHeaL = null;
		}
		if(bmpHeaR != null){
			bmpHeaR.recycle();
			bmpHeaR = null;
		}
		if(bmpMusic != null){
			bmpMusic.recycle();
			bmpMusic = null;
		}

		//目玉
		if(bmpEyel != null){
			bmpEyel.recycle();
			bmpEyel = null;
		}
		if(bmpEyer != null){
			bmpEyer.recycle();
			bmpEyer = null;
		}
	}

	//=============================================================================================
	//=============================================================================================
	//【定数】
	//=============================================================================================
	//=============================================================================================

	//フキダシの種類
	public static final int MARK_EXC = 0;
	/**
	 * These values are the cases drawFeeling() handles for iMarkL and iMarkR; -1 matches none of
	 * them and shows no bubble.
	 */
	public static final int MARK_QUE = 1;
	public static final int MARK_HIR = 2;
	public static final int MARK_HRT = 3;
	public static final int MARK_MUS = 4;
}
