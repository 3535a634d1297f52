/*
 * Base view for the handwriting input area. onTouchEvent forwards down, move and up events to
 * touch_start, touch_move and touch_up, which do nothing in this class, and repaints after each.
 * onDraw paints the backing bitmap mBitmap and then the live mPath over it. clrAll and
 * setBackGroundBitmap rebuild that bitmap at the input-area size, keeping mBgBitmap so that a
 * clear restores the custom background. Timing messages go to the Handler given by setHandler,
 * which must be set before setAutoStrokeSelect or closing.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import jp.co.gartalin.fskaren.tjc.R;

public class TegakiView extends View {
	// 変数宣言
	protected static final int MAX_STRK = 32;
	protected static final int MAX_POINTNUM = 512;
	public static final int MESSAGE_NEXT_INPUT_A = 11;
	public static final int MESSAGE_NEXT_INPUT_B = 12;
	public static final int MESSAGE_STROKE_END = 13;
	public static final int MESSAGE_AUTO_STROKE_SELECT = 14;
	protected static final int INPUT_AREA_BG_COLOR_PENETRATION = 0xffffff;
	private static final int INPUT_AREA_BG_COLOR_NON_PENETRATION = 0x000000;
	protected static final int INPUT_AREA_FG_COLOR = 0xffff0000;
	protected Bitmap mBitmap;
	protected Canvas mCanvas;
	protected int mInputCnt;
	protected int mStrkCnt;
	protected Bitmap mBgBitmap = null;
	private short[][] mInkDat;
	protected int mInputViewNum = -1;
	protected Handler mHandler;
	protected int mInputAreaWidth;
	protected int mInputAreaHeight;

	// 線関係
	protected Path mPath;
	protected Paint mBitmapPaint;
	protected Paint mPenPaint;
	protected float mX, mY;
	protected static final float TOUCH_TOLERANCE = 4;
	protected boolean mTouchFlg;
	// タイマー機能 自動文字決定
	protected int mStrokeSelectTimer = 0;
	protected boolean mAutoStrokeSelect = false;
	protected boolean mEnable = true;

	// 枠の色
	private static final int FRAME_LINE_COLOR = 0xffffff00;
	// 枠パディング.
	private static final int FRAME_LINE_PADDING = 4;
	// 枠線の幅
	private static final float FRAME_LINE_WIDTH = 3;

	// 真ん中線の色
	private static final int CENTER_LINE_COLOR = 0xff888888;

	// 真ん中線の幅
	private static final float CENTER_LINE_WIDTH = 1;

	// 十字枠の色
	private static final int CENTER_CROSS_LINE_COLOR = 0xffffff00;

	// 十字枠の幅
	private static final float CENTER_CROSS_LINE_WIDTH = 3;

	/**
	 * コンストラクタ.
	 * 
	 * @param context
	 * @param attrs
	 */
	public TegakiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 現在の画数を取得.
	 * 
	 * @return 画数
	 */
	public int getStrokeCount() {
		return mStrkCnt;
	}

	/**
	 * 手書き入力領域の横幅取得
	 * 
	 * @return 横幅
	 */
	protected int InputAreaWidth() {
		int orientation;
		float width = 0;
		int res = 0;

		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		orientation = config.orientation;

		// Portrait uses half the display width, so 720 px gives 360. Landscape reads the
		// tegaki_area_input_width dimension, and any other orientation leaves res at 0.
		switch (orientation) {
		// 縦向き
		case Configuration.ORIENTATION_PORTRAIT:
			width = display.getWidth();
			res = (int) width / 2;
			break;
		// 横向き
		case Configuration.ORIENTATION_LANDSCAPE:
			width = getResources().getDimension(R.dimen.tegaki_area_input_width);
			res = (int) width;
			break;
		}
		return res;
	}

	protected int InputAreaHeight() {

		// Height equals width, so the input area is always square.
		return InputAreaWidth();
	}

	/**
	 * 描画メソッド.
	 * 
	 * @param canvas
	 *            キャンバス
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		canvas.drawColor(0x00000000);// 描画色の清掃
		// Draws the accumulated bitmap first and the in-progress path on top. mBitmap, mPath and
		// both paints must be assigned before the first draw, since nothing in this class sets
		// them.
		canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
		canvas.drawPath(mPath, mPenPaint);
	}

	/**
	 * タッチ開始メソッド.
	 * 
	 * @param x
	 *            x座標
	 * @param y
	 *            y座標
	 */
	protected void touch_start(float x, float y) {

	}

	/**
	 * タッチ移動メソッド.
	 * 
	 * @param x
	 *            x座標
	 * @param y
	 *            y座標
	 */
	protected void touch_move(float x, float y) {

	}

	/** セットファンクション */
	protected void enableInputView(boolean enable) {
		mEnable = enable;
	}

	/**
	 * タッチ終了メソッド(マウスアップを検出時に呼ばれる)
	 */
	protected void touch_up() {

	}

	/**
	 * タッチ時のイベントメソッド.
	 * 
	 * @param event
	 *            イベント
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// 指／ペンや各ボタンなどの状態
		int eventType = event.getAction();

		// When enableInputView has disabled input, events are still consumed because true is
		// returned, so touches never reach views underneath.
		if (mEnable) {
			switch (eventType) {
			case MotionEvent.ACTION_DOWN:
				touch_start(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				touch_move(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP: {
				touch_up();
				invalidate();
				break;
			}
			}
		}
		return true;
	}

	/** 全クリアメソッド */
	public void clrAll() {

		Canvas canvas;
		int width, height;

		// Resets the counters so that getStrokeCount reports 0 after a clear.
		mInputCnt = 0;
		mStrkCnt = 0;
		mTouchFlg = false;
		width = mInputAreaWidth;
		height = mInputAreaHeight;

		// Without a custom background a fresh blank ARGB_8888 bitmap is used; otherwise the stored
		// background is rescaled to the current area size, so the clear keeps it. mCanvas must
		// already exist, because it is retargeted here rather than created.
		if (mBgBitmap == null) {
			mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}else{
			mBitmap=Bitmap.createScaledBitmap(mBgBitmap,  width, height, true);
		}
		mCanvas.setBitmap(mBitmap);
		canvas=mCanvas;
		canvas.drawColor(INPUT_AREA_BG_COLOR_PENETRATION);
		// The frame and the center line are redrawn over the new bitmap; both hooks are empty in
		// this class.
		drawFrame();
		drawCenterLine();
		
		invalidate();
	}

	/**
	 * 枠線描画
	 */
	protected void drawFrame() {
	}

	/**
	 * 枠中央の縦線描画
	 */
	protected void drawCenterLine() {
	}

	/**
	 * ハンドラの登録
	 * 
	 * @param handler
	 *            ハンドラ
	 */
	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	/**
	 * 入力ビューナンバーの登録
	 * 
	 * @param input
	 *            ナンバー
	 */
	public void setInputViewNum(int input) {
		mInputViewNum = input;

	}

	/**
	 * 1画ずつのクリア（このクラスでは行わず、常にfalseを返す）
	 */
	public boolean clrearOne() {
		// Always false here, so callers see that no single stroke was removed.
		boolean clearOne = false;
		return clearOne;
	}

	/**
	 * 自動文字確定機能設定
	 * 
	 * @param isAutoStroke
	 * @param timer
	 */
	public void setAutoStrokeSelect(boolean isAutoStroke, int timer) {
		Message msg;
		Handler handler = mHandler;
		if (isAutoStroke) {
			// A delayed auto-select message is queued only when at least one stroke exists;
			// turning the feature off removes any pending one.
			if (mStrkCnt > 0) {
				msg = handler.obtainMessage(MESSAGE_AUTO_STROKE_SELECT);
				handler.sendMessageDelayed(msg, timer);
			}
		} else {
			handler.removeMessages(MESSAGE_AUTO_STROKE_SELECT);
		}
		// The flag and timer are stored even when no message was queued.
		mAutoStrokeSelect = isAutoStroke;
		mStrokeSelectTimer = timer;
	}
	
	/**
	 * 手書き用カスタム背景
	 * 
	 * @param bgBitmap
	 * @param backImageBitmap
	 */
	public void setBackGroundBitmap(Bitmap bgBitmap, Bitmap backImageBitmap) {
		Bitmap bitmap=null;
		Bitmap outGH;
		Bitmap inGH;
		Canvas bc;
		Bitmap bt;
		Bitmap bitmap1=null;
		Canvas canvas = mCanvas;
		int width = mInputAreaWidth;
		int height = mInputAreaHeight;
		if (bgBitmap != null) {
			if (backImageBitmap != null) {
				outGH = bgBitmap;
				inGH = backImageBitmap;

				// The composite is built on a fixed 320 by 215 bitmap: bgBitmap is drawn at its
				// own size, then backImageBitmap is stretched into bgBitmap's rectangle on top of
				// it.
				bt = Bitmap.createBitmap(320, 215, Bitmap.Config.ARGB_8888);

				bc = new Canvas(bt);
				int inW = inGH.getWidth();
				int inH = inGH.getHeight();
				int outW = outGH.getWidth();
				int outH = outGH.getHeight();
				android.graphics.Rect src_rect = new Rect(0, 0, inW, inH);
				android.graphics.Rect out_rect = new Rect(0, 0, outW, outH);
				// 背景の書き込み
				bc.drawBitmap(outGH, out_rect, out_rect, null);
				// 文字の背景画像の書き込み
				bc.drawBitmap(inGH, src_rect, out_rect, null);

				bitmap1 = bt;

			} else {
				bitmap1=bgBitmap;
			}
			//塗りつぶし
			bitmap = Bitmap.createScaledBitmap(bitmap1, width, height, true);
		} else {
			// ぬきありにする
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			
		}
		// The shared mCanvas now targets the new bitmap, so the frame hooks below draw onto it.
		canvas.setBitmap(bitmap);
		canvas.drawColor(INPUT_AREA_BG_COLOR_PENETRATION);
		drawFrame();
		drawCenterLine();
		// 差し替え
		mBitmap = bitmap;
		// Keeping the unscaled source lets clrAll rescale it later; with no bgBitmap this becomes
		// null, and later clears use a blank bitmap.
		mBgBitmap = bitmap1;
	}
	
	public void closing() {
		Handler handler = mHandler;
		// Removes all four message types this view uses, so no delayed input or auto-select
		// message arrives after closing.
		handler.removeMessages(MESSAGE_NEXT_INPUT_A);
		handler.removeMessages(MESSAGE_NEXT_INPUT_B);
		handler.removeMessages(MESSAGE_STROKE_END);
		handler.removeMessages(MESSAGE_AUTO_STROKE_SELECT);
	}


}
