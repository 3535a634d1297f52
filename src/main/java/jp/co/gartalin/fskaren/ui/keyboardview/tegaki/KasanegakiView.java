/*
 * Captures handwriting strokes in an overlaid input area, keeping each stroke both as pixels on an
 * offscreen bitmap and as a list of scaled points in mInkDat. touch_start opens a stroke,
 * touch_move appends filtered points, and touch_up paints it, advances mStrkCnt and calls
 * clearBefore, which drops the oldest stroke so only the newest stays. clearBefore and clrearOne
 * rebuild the bitmap from the stored points through drawInkDat. Handler messages report input
 * start and stroke end, and schedule a delayed auto-select that each new touch cancels.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.selletor.lib.ksn.KsnPoint;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.R;

class KasanegakiView extends TegakiView {
    /**
     * Opaque dark red for strokes already committed to the bitmap, while mPenPaint uses Color.RED.
     */
    private static final int INPUT_AREA_FG_BEFORE_COLOR = 0xFF7F0000;

    private Paint mPenPaintGray;

    /**
     * Scale from view pixels to stored point units, 255 divided by the area width, applied to both
     * axes; for a width of 510, x = 100 is stored as 50.
     */
    private float mClipRate;

    /**
     * One point list per stroke, indexed by stroke order; touch_start appends a list when the
     * index is past the end, and clearBefore removes from the front.
     */
    private ArrayList<ArrayList<KsnPoint>> mInkDat;

    public KasanegakiView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int width = InputAreaWidth();
        int height = InputAreaHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mInputAreaWidth = width;
        mInputAreaHeight = height;
        mBitmap = bitmap;
        mClipRate = 255.0f / width;

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(0xFFFFFF);

        mCanvas = canvas;
        mPath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        Resources rs = context.getResources();
        int stroke = rs.getInteger(R.integer.tegaki_stroke_width);

        Paint pp = new Paint();
        pp.setAntiAlias(true);
        pp.setDither(true);
        pp.setColor(Color.RED);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeJoin(Paint.Join.ROUND);
        pp.setStrokeCap(Paint.Cap.ROUND);
        pp.setStrokeWidth(stroke);
        mPenPaint = pp;

        // Paint for strokes that were already drawn before the current one
        Paint pp2 = new Paint();
        pp2.setAntiAlias(true);
        pp2.setDither(true);
        pp2.setColor(INPUT_AREA_FG_BEFORE_COLOR);
        pp2.setStyle(Paint.Style.STROKE);
        pp2.setStrokeJoin(Paint.Join.ROUND);
        pp2.setStrokeCap(Paint.Cap.ROUND);
        pp2.setStrokeWidth(stroke);
        mPenPaintGray = pp2;

        mInkDat = new ArrayList<ArrayList<KsnPoint>>();
        // Preallocates 33 empty lists, one more than the 32-stroke limit checked in touch_start.
        for (int i = 0; i < 33; i++) {
            mInkDat.add(new ArrayList<KsnPoint>());
        }
        mInputCnt = 0;
        mStrkCnt = 0;
        mTouchFlg = false;

        drawFrame();
        drawCenterLine();
    }

    public int getInputAreaWidth() {
        return mInputAreaWidth;
    }

    public int getInputAreaHeight() {
        return mInputAreaHeight;
    }

    @Override
    protected void touch_start(float x, float y) {
        Handler h = mHandler;
        int type = mInputViewNum;
        // Cancels any pending auto-select so a new stroke restarts the wait.
        h.removeMessages(MESSAGE_AUTO_STROKE_SELECT);
        if (type == 0) {
            h.sendEmptyMessage(MESSAGE_NEXT_INPUT_A);
        } else if (type == 1) {
            h.sendEmptyMessage(MESSAGE_NEXT_INPUT_B);
        }
        int cnt = mStrkCnt;

        // A stroke starts only below 32 strokes and when none is already open; otherwise the touch
        // is ignored until touch_up.
        if (cnt < 32 && !mTouchFlg) {
            Path path = mPath;
            path.reset();
            path.moveTo(x, y);
            mX = x;
            mY = y;
            if (mInkDat.size() <= cnt) {
                mInkDat.add(new ArrayList<KsnPoint>());
            }
            ArrayList<KsnPoint> list = mInkDat.get(cnt);
            KsnPoint poi = new KsnPoint();
            // Scaled coordinates are truncated to short, so replayed strokes lose sub-unit
            // precision.
            poi.x = (short) (mClipRate * x);
            poi.y = (short) (mClipRate * y);
            list.add(poi);
            // mInputCnt counts two per stored point, so starting at 2 and accepting moves only
            // below 512 allows at most 256 points per stroke.
            mInputCnt = 2;
            mTouchFlg = true;
        }
    }

    @Override
    protected void touch_move(float x, float y) {
        int cnt = mStrkCnt;
        int input = mInputCnt;
        if (mTouchFlg && input < 512) {
            float px = mX;
            float py = mY;
            float dx = Math.abs(x - px);
            float dy = Math.abs(y - py);
            // Points closer than 4 pixels on both axes are skipped; the curve ends at the midpoint
            // between the previous and new point, which smooths the line.
            if (dx >= 4.0f || dy >= 4.0f) {
                mPath.quadTo(px, py, (x + px) / 2, (y + py) / 2);
                mX = x;
                mY = y;
                ArrayList<KsnPoint> list = mInkDat.get(cnt);
                KsnPoint poi = new KsnPoint();
                poi.x = (short) (mClipRate * x);
                poi.y = (short) (mClipRate * y);
                list.add(poi);
                mInputCnt += 2;
            }
        }
    }

    @Override
    protected void touch_up() {
        if (mTouchFlg) {
            Path path = mPath;
            path.lineTo(mX, mY);
            // commit the path to our offscreen
            mCanvas.drawPath(path, mPenPaintGray);
            // kill this so we don't double draw
            path.reset();
            mTouchFlg = false;
            mInputCnt = 0;
            // The finished stroke is counted before clearBefore runs, so with two strokes stored
            // clearBefore drops the older and leaves one.
            mStrkCnt++;

            clearBefore();
            drawCenterLine();

            // Auto-select is scheduled after clearBefore, because clearBefore removes pending
            // auto-select messages.
            Handler h = mHandler;
            h.sendEmptyMessage(MESSAGE_STROKE_END);
            if (mAutoStrokeSelect) {
                Message msg = h.obtainMessage(MESSAGE_AUTO_STROKE_SELECT);
                h.sendMessageDelayed(msg, mStrokeSelectTimer);
            }
        }
    }

    @Override
    public void clrAll() {
        // Empties every stored list but keeps the list objects, so the slots are reused by the
        // next strokes.
        super.clrAll();
        ArrayList<ArrayList<KsnPoint>> dat = mInkDat;
        for (int i = 0, size = dat.size(); i < size; i++) {
            ArrayList<KsnPoint> inkF = dat.get(i);
            inkF.clear();
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later changes and their edits
     * affect redraws.
     */
    public ArrayList<ArrayList<KsnPoint>> getInkDatArray() {
        return mInkDat;
    }

    /**
     * Drops the oldest stroke when more than one is stored and repaints the rest; with at most one
     * stroke it only cancels auto-select and returns false.
     */
    public boolean clearBefore() {
        Handler h = mHandler;
        h.removeMessages(MESSAGE_AUTO_STROKE_SELECT);
        int cnt = mStrkCnt;
        if (cnt > 1) {
            cnt--;
            ArrayList<ArrayList<KsnPoint>> datA = mInkDat;
            ArrayList<KsnPoint> inkDat = datA.remove(0);

            mStrkCnt = cnt;


            Canvas canvas = mCanvas;
            Bitmap bgBmp = mBgBitmap;

            int w = mInputAreaWidth;
            int h2 = mInputAreaHeight;

            // The area is rebuilt on a fresh bitmap or on the background scaled to the area,
            // because drawn strokes cannot be taken off the old pixels.
            Bitmap bitmap;
            if (bgBmp == null) {
                bitmap = Bitmap.createBitmap(w, h2, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createScaledBitmap(bgBmp, w, h2, true);
            }

            canvas.setBitmap(bitmap);
            canvas.drawColor(0xFFFFFF);
            mBitmap = bitmap;
            drawFrame();

            // Only the remaining cnt strokes are replayed, now starting at index 0 after the
            // removal.
            drawInkDat(canvas, mPath, mPenPaintGray, cnt, mInkDat);
            drawCenterLine();

            invalidate();

            h.sendEmptyMessage(MESSAGE_STROKE_END);

            return true;
        }
        return false;
    }

    /**
     * Clears the newest stroke's points and repaints the others; returns true when no stroke is
     * left, including when none existed.
     */
    @Override
    public boolean clrearOne() {
        Handler h = mHandler;
        h.removeMessages(MESSAGE_AUTO_STROKE_SELECT);
        int cnt = mStrkCnt;
        if (cnt > 0) {
            cnt--;
            // The list is cleared rather than removed, so mInkDat keeps its size and the slot is
            // reused by the next stroke.
            ArrayList<KsnPoint> inkDat = mInkDat.get(cnt);

            inkDat.clear();
            mStrkCnt = cnt;

            boolean rtn = (cnt == 0);

            Canvas canvas = mCanvas;
            Bitmap bgBmp = mBgBitmap;

            int w = mInputAreaWidth;
            int h2 = mInputAreaHeight;

            Bitmap bitmap;
            if (bgBmp == null) {
                bitmap = Bitmap.createBitmap(w, h2, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createScaledBitmap(bgBmp, w, h2, true);
            }

            canvas.setBitmap(bitmap);
            canvas.drawColor(0xFFFFFF);
            mBitmap = bitmap;
            drawFrame();

            drawInkDat(canvas, mPath, mPenPaintGray, cnt, mInkDat);
            drawCenterLine();

            invalidate();

            h.sendEmptyMessage(MESSAGE_STROKE_END);

            // Auto-select is rescheduled only while strokes remain.
            if (!rtn && mAutoStrokeSelect) {
                Message msg = h.obtainMessage(MESSAGE_AUTO_STROKE_SELECT);
                h.sendMessageDelayed(msg, mStrokeSelectTimer);
            }

            return rtn;
        }
        return true;
    }

    // Redraws the first cnt strokes from the stored points
    private void drawInkDat(Canvas canvas, Path path, Paint paint, int cnt, ArrayList<ArrayList<KsnPoint>> inkDat) {
        // Each of the first cnt lists must hold at least one point, since list.get(0) fails on an
        // empty list; points are scaled back by dividing by mClipRate.
        for (int i = 0; i < cnt; i++) {
            path.reset();

            ArrayList<KsnPoint> list = inkDat.get(i);

            float mX, mY;
            KsnPoint poi = list.get(0);

            mX = poi.x / mClipRate;
            mY = poi.y / mClipRate;
            path.moveTo(mX, mY);

            for (int n = 0, size2 = list.size(); n < size2; n++) {
                poi = list.get(n);
                float x = poi.x / mClipRate;
                float y = poi.y / mClipRate;

                // Applies the same midpoint smoothing as touch_move, so the replay follows the
                // shape drawn live.
                path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }

            path.lineTo(mX, mY);

            canvas.drawPath(path, paint);
        }
        path.reset();
    }
}
