/*
 * Captures finger strokes on an offscreen bitmap and records them as coordinates for recognition.
 * touch_start, touch_move and touch_up draw each stroke into mCanvas with midpoint-smoothed curves
 * and write its points into mInkDat, one row per stroke. getInkDat hands that same array to the
 * caller. Touches and stroke ends post messages to the shared handler, and clrearOne rebuilds the
 * bitmap by replaying the remaining rows through drawInkDat.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import java.util.Arrays;

import jp.co.gartalin.fskaren.tjc.R;

public class RakuTegakiView extends TegakiView {

	/** 入力半径 */
	private int	mCirRadius;

	/**
	 * Holds 33 rows of 514 shorts. Rows 0–31 each hold one stroke as x0,y0,x1,y1,… from index 0,
	 * with -1 in unused slots. The limits in touch_start and touch_move keep writes within indices
	 * 0–511 of rows 0–31.
	 */
	private short[][] mInkDat;
	/**
	 * コンストラクタ
	 * @param c
	 * @param attrs
	 */
	public RakuTegakiView(Context c, AttributeSet attrs) {
		super(c,attrs);
		Bitmap bitmap;
		// 入力エリアのサイズを取得
		final int bitmapWidth = InputAreaWidth();
		final int bitmapHeight = InputAreaHeight();

        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        mInputAreaWidth = bitmapWidth;
        mInputAreaHeight = bitmapHeight;

		mBitmap = bitmap;
		mCanvas = new Canvas(bitmap);;		// 格納ビットマップ作成
		// The fill colour has alpha 0, so the bitmap starts transparent.
		mCanvas.drawColor(0x00ffffff);	// 背景色
		mPath = new Path();
		mBitmapPaint = new Paint(Paint.DITHER_FLAG);


        // The same integer sets the pen width and, halved with integer division, the dot radius
        // for taps. For example, 9 gives a radius of 4.
        final int strokeWidth = c.getResources().getInteger(R.integer.tegaki_stroke_width);

        Paint fp = new Paint();
        fp.setAntiAlias(true);
        fp.setDither(true);
        fp.setColor(0xFFFF0000);		// 筆記色
        fp.setStyle(Paint.Style.STROKE);
        fp.setStrokeJoin(Paint.Join.ROUND);
        fp.setStrokeCap(Paint.Cap.ROUND);
        fp.setStrokeWidth(strokeWidth);		// 筆線幅

        mPenPaint = fp;

		// 入力がドット打ちに成った場合の円の半径
        mCirRadius = strokeWidth/2;

        // 描画座標格納ｴﾘｱ確保
        mInkDat = new short[33][514];	// 33x514
        for(int i=0; i < 33; ++i){
        	Arrays.fill(mInkDat[i], (short)-1);
        }

        // 初期化
        mInputCnt = 0;
        mStrkCnt = 0;				// 筆数クリア
        mTouchFlg = false;

        drawFrame();
        drawCenterLine();
	}

	// 筆数取得
	@Override
	public int getStrokeCount(){
		return mStrkCnt;
	}
	/**
	 * 入力描画ビットマップの幅を取得
	 */
	public int getInputAreaWidth(){
		return mInputAreaWidth;
	}
	/**
	 *
	 * 入力エリアの高さを返す。
	 */
	public int getInputAreaHeight(){
		return mInputAreaHeight;
	}


	/**
	 * タッチ開始(ACTION_DOWN)
	 *
	 * [引数]
	 * @param x			座標
	 * @param y			座標
	 */
	@Override
	protected void touch_start(float x, float y) {
		final Handler handler = mHandler;
		final int inptNum = mInputViewNum;
		// A new touch cancels any pending auto-select timer from the previous stroke. The view's
		// input number then picks which next-input message is posted.
		handler.removeMessages(MESSAGE_AUTO_STROKE_SELECT);

		if (inptNum == 0) {
			handler.sendEmptyMessage(MESSAGE_NEXT_INPUT_A);
		} else if (inptNum == 1) {
			handler.sendEmptyMessage(MESSAGE_NEXT_INPUT_B);
		}


		// 線数上限確認
		final int strCnt = mStrkCnt;
		// After 32 strokes, or while a touch is already active, nothing is recorded and mTouchFlg
		// stays false, so the following moves and the up are ignored. The messages above are still
		// posted in that case.
		if( strCnt < 32 && mTouchFlg == false ){

			final Path path = mPath;
			path.reset();
			path.moveTo(x, y);
			mX = x;
			mY = y;

			mInkDat[strCnt][0] = (short)x;
			mInkDat[strCnt][1] = (short)y;

			// mInputCnt is the next free index in the row, so it is 2 after the first pair.
			mInputCnt = 2;
			mTouchFlg = true;				// touch down 処理済み
		}
	}

	/**
	 * タッチ移動(ACTION_MOVE)
	 *
	 * @param x			座標
	 * @param y			座標
	 */
	@Override
	protected void touch_move(float x, float y) {
		// Points are added only while the index is below 512, so a stroke holds at most 256 pairs
		// and indices 512–513 stay -1.
		final int strCnt = mStrkCnt;				// 筆数
		int inputCnt = mInputCnt;				// 現筆の点列index
		// 点数上限確認
		if( mTouchFlg && inputCnt < 512 ){
			// 現在点列の終了座標
			final float mx = mX;
			final float my = mY;

			// A point is dropped when it is less than 4 px away on both axes. For example, from
			// (10,10) a move to (13,12) is skipped but a move to (14,10) is kept. The int cast
			// truncates, so a gap of 3.9 counts as 3.
			int dx = (int)Math.abs(x - mx);
			int dy = (int)Math.abs(y - my);

			// 線の長さが4以上であれば追加処理する。
			if ( (dx >= 4) || (dy >= 4) ) {
				// The curve ends at the midpoint of the old and new points, with the old point as
				// control. touch_up then draws the last half segment with lineTo.
				mPath.quadTo(mx, my, (x + mx)/2, (y + my)/2);

				mX = x;
				mY = y;

				short[] InkDtStrk = mInkDat[strCnt];
				InkDtStrk[inputCnt++] = (short)x;
				InkDtStrk[inputCnt++] = (short)y;
				mInputCnt += 2;
			}

		}
	}


	/**
	 * タッチ終了(ACTION_UP)
	 */
	@Override
	protected void touch_up() {
		// touch down 処理済みならば
		if( mTouchFlg ){
			int inputCnt = mInputCnt;

			// A stroke with only its starting pair is a tap: the pair is stored twice and drawn as
			// a filled dot. The paint then goes back to STROKE so later strokes are outlined.
			if( inputCnt > 2 ){
				final Path path = mPath;
				// 点が2個以上あるなら
				// 現在点列の終了座標
				path.lineTo(mX, mY);	// 終点を含める
				mCanvas.drawPath(path, mPenPaint);			// ビットマップに書込み
				path.reset();								// パスクリア
			}
			else{
				mInkDat[mStrkCnt][inputCnt++] = (short)mX;
				mInkDat[mStrkCnt][inputCnt++] = (short)mY;
				mInputCnt += 2;

				mPenPaint.setStyle(Paint.Style.FILL);		// to Fill
				mCanvas.drawCircle(mX, mY, mCirRadius, mPenPaint);
				mPenPaint.setStyle(Paint.Style.STROKE);		// to Stroke
			}
			mTouchFlg = false;				// touch down 未処理
			mInputCnt = 0;
			// Incrementing the count makes the next touch_start write the next row.
			mStrkCnt++;

			drawCenterLine();

			final Handler handler = mHandler;

			// The stroke-end message is sent after every accepted stroke. The auto-select message
			// is delayed by mStrokeSelectTimer and is cancelled by the next touch_start or
			// clrearOne.
			handler.sendEmptyMessage(MESSAGE_STROKE_END);		// 認識ﾀｲﾏｰ開始

			if (mAutoStrokeSelect){
				// 自動選択指定時のみ処理する。自動択処理の為、タイマーを仕掛ける。
				Message msg;
				msg = handler.obtainMessage(MESSAGE_AUTO_STROKE_SELECT);
				handler.sendMessageDelayed(msg, mStrokeSelectTimer);
			}
		}
	}

	@Override
	public void clrAll(){
		super.clrAll();

        final short[][] InkDt = mInkDat;
        // Only rows 0–31 are reset, which are the only rows this class writes.
        for(int i=0; i < 32; ++i){
        	Arrays.fill(InkDt[i], (short)-1);
        }
	}

	// パラメタ線データ取得
	public short[][] getInkDat(){
		return mInkDat;
	}

	/**
	 * 1画削除
	 * @return	true:全ての画が削除された
	 */
	@Override
	public boolean clrearOne() {
		boolean rslt = false;
		int strCnt;
		final Handler handler = mHandler;

		handler.removeMessages(MESSAGE_AUTO_STROKE_SELECT);

		strCnt = mStrkCnt;
		if(strCnt > 0) {
			final Canvas cvs;
			final Path path;
			final short[][] InkDt = mInkDat;

			// The last stroke's row is wiped. The method returns true when no strokes remain,
			// including when there were none to begin with.
			--strCnt;
			Arrays.fill(mInkDat[strCnt], (short)-1);
			mStrkCnt  = strCnt;

			if(strCnt == 0) {
				rslt = true;		// 画クリアが発生したことを通知
			}

			cvs = mCanvas;
			path = mPath;

			final Bitmap bgbmp = mBgBitmap;
			final int areawidth = mInputAreaWidth;
			final int areahight = mInputAreaHeight;
			final Bitmap bitmap;
			// The bitmap is recreated either blank or from the background scaled to the area. The
			// frame, the remaining strokes and the centre line are then painted again.
			if(bgbmp == null){
				bitmap = Bitmap.createBitmap(areawidth, areahight, Bitmap.Config.ARGB_8888);
			}
			else{
				bitmap = Bitmap.createScaledBitmap(bgbmp, areawidth, areahight, true);
			}

			cvs.setBitmap(bitmap);
			cvs.drawColor(0x00ffffff);	// 背景色
			mBitmap = bitmap;

	        drawFrame();
			drawInkDat(cvs, path, mPenPaint, strCnt, InkDt);

			drawCenterLine();
	        invalidate();

			handler.sendEmptyMessage(MESSAGE_STROKE_END);		// 認識ﾀｲﾏｰ開始

			// The auto-select timer is re-armed only while strokes remain.
			if(!rslt && mAutoStrokeSelect){
				// 自動選択指定だった場合のみ
				Message msg;
				msg = handler.obtainMessage(MESSAGE_AUTO_STROKE_SELECT);
				handler.sendMessageDelayed(msg, mStrokeSelectTimer);
			}
		} else {
			// 画が無い場合もクリア済みとして通知
			rslt = true;
		}
		return rslt;
	}

    private static void drawInkDat(Canvas canvas, Path path, Paint pnt, int cnt, short[][] dat){
	    // Rows 0 to cnt-1 are replayed with the same midpoint smoothing as touch_move. Each row
	    // ends at its first -1 or at index 512. The first inner pass uses the start point as both
	    // control and end, so it adds nothing.
	    for (int i = 0; i < cnt; ++i) {
	    	path.reset();
	        int j = 0;
	        float px = dat[i][j];
	        float py = dat[i][j+1];
	        path.moveTo(px, py);
	        for(; j < 512 && dat[i][j] != -1 ; j += 2) {
	            float x = dat[i][j];
	            float y = dat[i][j+1];
	            path.quadTo(px, py, (x + px)/2, (y + py)/2);
	            px = x;
	            py = y;
	        }
	        path.lineTo(px, py);	// 終点を含める
	        canvas.drawPath(path, pnt);
	    }
		path.reset();				// パスクリア
    }
	/**
	 * Viewの終了時処理
	 */
	@Override
	public void closing() {
		// メッセージ全て削除
		final Handler handler = mHandler;

		// All four message types are removed, so none fires after the view is closed.
		handler.removeMessages(MESSAGE_NEXT_INPUT_A);
		handler.removeMessages(MESSAGE_NEXT_INPUT_B);

		handler.removeMessages(MESSAGE_STROKE_END);

		handler.removeMessages(MESSAGE_AUTO_STROKE_SELECT);
	}

}
