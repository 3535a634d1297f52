/*
 * Records handwriting strokes as lists of points and draws them onto an offscreen bitmap that is
 * kept for the input area. A stroke is built in three steps: touch_start opens a stroke at index
 * mStrkCnt, touch_move adds points and extends a smoothed curve, and touch_up draws that curve
 * onto the bitmap and moves the stroke count on. clrearOne drops the newest stroke and clearBefore
 * drops the oldest; each rebuilds the bitmap and redraws the strokes that remain through
 * drawInkDat. The point lists, the stroke count and the path object are shared state used by all
 * of these methods. Events for the rest of the keyboard go out as Handler messages.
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

import com.selletor.lib.tfr.TfrInkPoint;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.R;

/**
 *TfrTegakiView
 *手書き入力のストロークを記録・描画するクラスです。
 */
public class TfrTegakiView extends TegakiView{

	/**
	 * Colour of strokes already committed to the bitmap, used by mPenPaintGray; the other pen
	 * paint is set to plain red.
	 */
	private static final int INPUT_AREA_FG_BEFORE_COLOR = 	0xFF7F0000;

	/**
	 * Minimum movement in pixels along x or y before touch_move records a point, so a move of 3 px
	 * right and 3 px down adds nothing.
	 */
	private static final float TOUCH_TOLERANCE = 4.0F;
	/**
	 * Stroke capacity: touch_start opens a stroke only while mStrkCnt is below 32, and the
	 * constructor pre-creates 33 lists.
	 */
	private static final int INPUT_AREA_INPUT_NUM_MAX = 	32;
	/**
	 * Per-stroke budget counted by mInputCnt in steps of 2 per point; the first point sets it to 2
	 * and moves are taken while it is below 512, so one stroke holds at most 256 points.
	 */
	private static final int INPUT_LINE_PIXEL_NUM_MAX = 	512;

	private Paint mPenPaintGray;
	/**
	 * One point list per stroke, indexed by stroke number; the first mStrkCnt lists hold finished
	 * strokes and the next one fills during a touch.
	 */
	private ArrayList<ArrayList<TfrInkPoint>> mInkDat;

	public TfrTegakiView(Context context, AttributeSet attrs){
		super(context,attrs);

		int w;
		int h;

		Bitmap bm;
		Canvas cn;
		Path pth;
		Paint btmpnt;
		Paint pnt;
		Paint pnt_g;
		int sw;

		// InputAreaWidth and InputAreaHeight are overridable calls made from the constructor, so
		// subclass overrides run before the subclass constructor body.
		w = InputAreaWidth();
		h = InputAreaHeight();

		// Size is also kept in the area fields for the bitmap rebuilds in clrearOne and
		// clearBefore.
		bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mInputAreaWidth = w;
		mInputAreaHeight = h;
		mBitmap = bm;

		cn = new Canvas(bm);
		cn.drawColor(0x00ffffff);
		mCanvas = cn;

		pth = new Path();
		mPath = pth;

		btmpnt = new Paint(Paint.DITHER_FLAG);
		mBitmapPaint = btmpnt;

		// Both paints take this stroke width and differ only in colour.
		sw = context.getResources().getInteger(R.integer.tegaki_stroke_width);


		pnt = new Paint();
		pnt.setAntiAlias(true);
		pnt.setDither(true);
		pnt.setColor(0xffff0000);
		pnt.setStyle(Paint.Style.STROKE);
		pnt.setStrokeJoin(Paint.Join.ROUND);
		pnt.setStrokeCap(Paint.Cap.ROUND);
		pnt.setStrokeWidth(sw);
		mPenPaint = pnt;


		pnt_g = new Paint();
		pnt_g.setAntiAlias(true);
		pnt_g.setDither(true);
		pnt_g.setColor(INPUT_AREA_FG_BEFORE_COLOR);
		pnt_g.setStyle(Paint.Style.STROKE);
		pnt_g.setStrokeJoin(Paint.Join.ROUND);
		pnt_g.setStrokeCap(Paint.Cap.ROUND);
		pnt_g.setStrokeWidth(sw);
		mPenPaintGray = pnt_g;

		mInkDat = new ArrayList<ArrayList<TfrInkPoint>>();
		for(int i=0; i<INPUT_AREA_INPUT_NUM_MAX+1; i++){
			mInkDat.add(new ArrayList<TfrInkPoint>());
		}

		mInputCnt = 0;
		mStrkCnt = 0;
		mTouchFlg = false;
		drawFrame();
		drawCenterLine();
	}
	
	public int getInputAreaWidth(){
		return mInputAreaWidth;
	}
	public int getInputAreaHeight(){
		return mInputAreaHeight;
	}

	@Override
	protected void touch_start(float x, float y) {
		final Handler h = mHandler;
		// The view index picks the next-input message; values other than 0 and 1 send none.
		int ipt_num = mInputViewNum;

		// ストローク選択解除
		h.removeMessages(MESSAGE_AUTO_STROKE_SELECT);

		// 入力状態セット
		if (ipt_num == 0) {
			h.sendEmptyMessage(MESSAGE_NEXT_INPUT_A);
		} else if (ipt_num == 1) {
			h.sendEmptyMessage(MESSAGE_NEXT_INPUT_B);
		}


		int strk_cnt = mStrkCnt;

		// The pending auto-select is cancelled and the next-input message is sent on every touch,
		// but a stroke opens only below the stroke limit and when no touch is in progress.
		if (strk_cnt < INPUT_AREA_INPUT_NUM_MAX && !mTouchFlg) {
			ArrayList<TfrInkPoint> inkd;
			TfrInkPoint poi;
			Path pth;

			pth = mPath;
			pth.reset();
			pth.moveTo(x, y);
			mX = x;
			mY = y;

			// Needed after clearBefore, which removes lists and leaves mInkDat shorter than the 33
			// created up front.
			if (mInkDat.size() <= strk_cnt) {
				mInkDat.add(new ArrayList<TfrInkPoint>());
			}
			inkd = mInkDat.get(strk_cnt);

			poi = new TfrInkPoint();
			// Coordinates are truncated to short, so 12.9 is stored as 12.
			poi.x = (short) x;
			poi.y = (short) y;

			inkd.add(poi);

			mInputCnt = 2;
			mTouchFlg = true;
		}

	}

	@Override
	protected void touch_move(float x, float y) {
		int strk_cnt = mStrkCnt;
		int inp_cnt = mInputCnt;
		// Points are added only inside an open stroke and until its budget is used up; extra moves
		// in a full stroke are dropped without ending it.
		if (mTouchFlg && inp_cnt < INPUT_LINE_PIXEL_NUM_MAX) {
			Path pth;
			ArrayList<TfrInkPoint> inkd;
			TfrInkPoint poi;
			float mx;
			float my;

			mx = mX;
			my = mY;

			float dx = Math.abs(x - mx);
			float dy = Math.abs(y - my);

			if (dx >= TOUCH_TOLERANCE ||
					dy >= TOUCH_TOLERANCE) {

				pth = mPath;
				// The previous sample is the control point and the midpoint to the new sample is
				// the end; from (0,0) to (10,4) the curve ends at (5,2), and drawInkDat rebuilds
				// the same curve.
				pth.quadTo(mx, my, (x + mx)/2, (y + my)/2);

				mX = x;
				mY = y;

				inkd = mInkDat.get(strk_cnt);

				poi = new TfrInkPoint();
				poi.x = (short) x;
				poi.y = (short) y;

				inkd.add(poi);

				mInputCnt += 2;
			}
		}
	}

	@Override
	protected void touch_up() {
		Path pth;

		final Handler h = mHandler;

		if (mTouchFlg) {
			pth = mPath;

			// Closes the gap from the last midpoint to the last recorded point before the path is
			// committed.
			pth.lineTo(mX, mY);

			// commit the path to our offscreen
			mCanvas.drawPath(pth, mPenPaintGray);
			// kill this so we don't double draw
			pth.reset();

			// Moving the stroke index on makes the next touch_start fill the next list.
			mTouchFlg = false;
			mInputCnt = 0;
			mStrkCnt ++;

			drawCenterLine();

			h.sendEmptyMessage(MESSAGE_STROKE_END);

			// The delayed auto-select is cancelled again by touch_start, clrearOne and
			// clearBefore.
			if (mAutoStrokeSelect) {
				Message msg;
				msg = h.obtainMessage(MESSAGE_AUTO_STROKE_SELECT);

				// N秒後に自動選択
				h.sendMessageDelayed(msg, mStrokeSelectTimer);
			}
		}
	}

	@Override
	public void clrAll(){
		ArrayList<TfrInkPoint> inkd;

		super.clrAll();

		for(int i=0; i < mInkDat.size(); i++){
			inkd = mInkDat.get(i);
			inkd.clear();
		}
	}

	/**
	 * Returns the live list, so later touches and clears show through to callers.
	 */
	public ArrayList<ArrayList<TfrInkPoint>> getInkDatArray(){
		return mInkDat;
	}

	/**
	 * Drops the oldest stroke only when at least two exist and returns true in that case; with 3
	 * strokes, list 0 is removed, the count becomes 2 and the former strokes 1 and 2 are redrawn.
	 */
	public boolean clearBefore(){
		ArrayList<TfrInkPoint> inkd;

		Handler h;
		Canvas cn;
		Bitmap bg_bm;
		Bitmap bm;
		Path pth;
		int strk_cnt;
		int ww;
		int hh;

		boolean flg;

		flg = false;

		h = mHandler;
		// ストローク選択解除
		h.removeMessages(MESSAGE_AUTO_STROKE_SELECT);

		strk_cnt = mStrkCnt;
		if(strk_cnt > 1){
			// Removal shifts later strokes down one index and shortens mInkDat by one.
			inkd = mInkDat.remove(0);
			strk_cnt--;
			mStrkCnt = strk_cnt;
			cn = mCanvas;

			bg_bm = mBgBitmap;
			ww = mInputAreaWidth;
			hh = mInputAreaHeight;

			// The rebuild starts from a new blank bitmap or from the background bitmap scaled to
			// the area, and the canvas is rebound to it so later strokes land on the new bitmap.
			if(bg_bm == null){
				bm = Bitmap.createBitmap(ww, hh, Bitmap.Config.ARGB_8888);
			}else{
				bm = Bitmap.createScaledBitmap(bg_bm, ww, hh, true);
			}
			cn.setBitmap(bm);
			cn.drawColor(0x00ffffff);
			mBitmap = bm;

			drawFrame();


			pth = mPath;
			drawInkDat(cn, pth, mPenPaintGray, strk_cnt, mInkDat);

			drawCenterLine();

			invalidate();
			h.sendEmptyMessage(MESSAGE_STROKE_END);
			flg = true;
		}

		return flg;
	}

	@Override
	public boolean clrearOne() {
		Handler h;
		ArrayList<TfrInkPoint> inkd;

		Canvas cn;
		Bitmap bg_bm;
		Bitmap bm;
		Path pth;
		int strk_cnt;
		int ww;
		int hh;

		boolean flg;

		flg = true;

		h = mHandler;
		// ストローク選択解除
		h.removeMessages(MESSAGE_AUTO_STROKE_SELECT);


		strk_cnt = mStrkCnt;


		if(strk_cnt > 0) {
			strk_cnt--;

			// The list is emptied in place so the next touch_start reuses it.
			inkd = mInkDat.get(strk_cnt);
			inkd.clear();

			mStrkCnt = strk_cnt;

			// 最後のストロークを消した場合のみtrue
			flg = (strk_cnt == 0);

			cn = mCanvas;

			bg_bm = mBgBitmap;
			ww = mInputAreaWidth;
			hh = mInputAreaHeight;

			if(bg_bm == null){
				bm = Bitmap.createBitmap(ww, hh, Bitmap.Config.ARGB_8888);
			}else{
				bm = Bitmap.createScaledBitmap(bg_bm, ww, hh, true);
			}
			cn.setBitmap(bm);
			cn.drawColor(0x00ffffff);
			mBitmap = bm;

			drawFrame();

			pth = mPath;
			drawInkDat(cn, pth, mPenPaintGray, strk_cnt, mInkDat);

			drawCenterLine();
			invalidate();
			h.sendEmptyMessage(MESSAGE_STROKE_END);

			// Auto-select is scheduled again only while strokes remain.
			if (!flg && mAutoStrokeSelect) {
				Message msg;
				msg = h.obtainMessage(MESSAGE_AUTO_STROKE_SELECT);

				// N秒後に自動選択
				h.sendMessageDelayed(msg, mStrokeSelectTimer);
			}
		}

		return flg;
	}

	/**
	 * Redraws the first strk_cnt strokes, each as its own path, with the same midpoint smoothing
	 * as touch_move; every stroke drawn must hold at least one point, as strokes ended by touch_up
	 * do. The first inner pass uses the start point as both control and end, and the final reset
	 * leaves the shared path empty.
	 */
	private void drawInkDat(Canvas cn, Path pth, Paint pnt, int strk_cnt, ArrayList<ArrayList<TfrInkPoint>> inkd_array){
		ArrayList<TfrInkPoint> inkd;
		TfrInkPoint poi;
		float sx;
		float sy;
		float cx;
		float cy;
		float ex;
		float ey;
		for(int i=0; i<strk_cnt; i++){

			pth.reset();

			inkd = inkd_array.get(i);

			poi = inkd.get(0);
			sx = (float)poi.x;
			sy = (float)poi.y;
			pth.moveTo(sx, sy);

			cx = sx;
			cy = sy;
			int inkd_size = inkd.size();
			for(int j=0; j<inkd_size; j++){
				poi = inkd.get(j);

				ex = (float)poi.x;
				ey = (float)poi.y;

				pth.quadTo(cx, cy, (ex + cx)/2, (ey + cy)/2);

				cx = ex;
				cy = ey;
			}

			pth.lineTo(cx, cy);
			cn.drawPath(pth, pnt);
		}
		pth.reset();
	}


}
