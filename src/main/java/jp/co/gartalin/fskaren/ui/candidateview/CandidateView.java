/*
 * Abstract horizontal view that holds the list of conversion candidates, tracks which one has
 * focus and scrolls through them one view-width page at a time. setCandArray stores the
 * candidates, sizes the per-candidate width and position arrays, and asks the FSIMEViewManager set
 * by init to show or hide the candidate area. moveCandPos moves the focus with the arrow keys and
 * sets mHardButton, which makes the next setCandArray keep that focus instead of resetting it.
 * init must be called before setCandArray or moveCandPos, because both call into mViewManager.
 */
package jp.co.gartalin.fskaren.ui.candidateview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

public abstract class CandidateView extends View {

    protected static final int OUT_OF_BOUNDS = -1;

    protected static final int CANDIDATE_PADDING_VALUE = 4;

    /** FSIMEViewManager */
    protected FSIMEViewManager mViewManager;
    /** 選択している単語位置index */
    protected int mSelectedIndex;
    /**
     * Summed width of all candidates. It is divided by mCandidateLine when computing the scroll
     * range, and scrollPrev and scrollNext use it to find the last page.
     */
    protected int mTotalWidth;
    /** 各文字サイズ値を決める */
    protected Paint mPaint;

    /** 各候補の幅を管理 */
    protected int[] mWordWidth;
    /** 各候補の開始位置を管理 */
    protected int[] mWordX;
    /** 各候補の下端位置を管理 */
    protected int[] mWordY;
    /** スクロールしたかどうかのフラグ */
    protected boolean mScrolled;
    protected int mWidth = 0;
    protected int mCandidateLine;
    protected String mLongWordSign;
    protected int mXGap;

    /** ハードキーで候補フォーカスを移動したかのフラグ */
    private boolean mHardButton;
    protected CharSequence[] mSuggestions;
    protected CharSequence mInputStr;
    protected int mCandNum;
    protected int mCandPos;

    /**
     * Falls back to mWidth when the view has not been laid out yet and getWidth is 0.
     */
    public int getCandWidth() {
        int w = super.getWidth();
        if (w <= 0) {
            w = mWidth;
        }
        return w;
    }

    /**
     * mCandidateLine must be nonzero here. It is 1 after construction and canLine after init.
     */
    @Override
    public int computeHorizontalScrollRange() {
        return mTotalWidth / mCandidateLine;
    }

    public void init(FSIMEViewManager vm, int canLine, int canHeight) {
        mViewManager = vm;
        mCandidateLine = canLine;

        mCandNum = 0;
        scrollTo(0, 0);
    }

    /**
     * 前のスクロール処理
     */
    public void scrollPrev() {
        // Steps back one page, and from the first page wraps to the start of the last page. With
        // mTotalWidth 1000 and w 300, max is 3 and the remainder 100 is above 0, so currX becomes
        // 900. With mTotalWidth 900 there is no remainder, so currX becomes 900 - 300 = 600.
        int currX = getScrollX();
        int w = getCandWidth();
        if ((currX - w) < 0) {
            int max = mTotalWidth / w;
            currX = w * max - ((mTotalWidth % w) > 0 ? 0 : w);
        } else {
            currX -= w;
        }
        updateScrollPosition(currX);
    }

    /**
     * 次のスクロール処理
     */
    public void scrollNext() {
        // Steps forward one page and wraps to 0 once the next page would start at or past
        // mTotalWidth. For example, w 300 at 600 of 900 gives 900 >= 900, so it returns to 0.
        int currX = getScrollX();
        int w = getCandWidth();
        if ((currX + w) >= mTotalWidth) {
            currX = 0;
        } else {
            currX += w;
        }
        updateScrollPosition(currX);
    }

    /**
     * mScrolled is set only when the position actually changes.
     */
    protected void updateScrollPosition(int currX) {
        if (currX != getScrollX()) {
            mScrolled = true;
            scrollTo(currX, getScrollY());
        }
    }

    public void clear() {
        // -1 is the same value as OUT_OF_BOUNDS and means no candidate is selected.
        mSelectedIndex = -1;
        mCandPos = 0;
    }

    /**
     * Returns the current position, so in this class the up and down keys always open the wide
     * candidate view unless a subclass overrides these.
     */
    protected int getUpPos() {
        return mCandPos;
    }

    protected int getDownPos() {
        return mCandPos;
    }

    /**
     * 上下左右キーに対する候補フォーカス変更処理.
     * 
     * @param code
     *            キーコード
     */
    public void moveCandPos(int code) {

        // The wrap bounds come from the suggestions array length, not from mCandNum. With no
        // suggestions, left sets mCandPos to -1 and right sets it to 0.
        int size = 0;
        if (mSuggestions != null) {
            size = mSuggestions.length;
        }

        switch (code) {
        case KeyEvent.KEYCODE_DPAD_LEFT:
            mCandPos--;

            if (mCandPos < 0) {
                mCandPos = size - 1;
            }
            mHardButton = true;
            break;

        case KeyEvent.KEYCODE_DPAD_RIGHT:
            mCandPos++;

            if (mCandPos >= size) {
                mCandPos = 0;
            }

            mHardButton = true;
            break;

        case KeyEvent.KEYCODE_DPAD_UP:

            int posUp = getUpPos();

            // If moving up would not change the focus, the wide candidate view opens instead.
            if (posUp == mCandPos) {
                mViewManager.showWideCandidateViewContainer();
            } else {
                mCandPos = posUp;
            }

            mHardButton = true;
            break;

        case KeyEvent.KEYCODE_DPAD_DOWN:
            int posDown = getDownPos();

            if (posDown == mCandPos) {
                mViewManager.showWideCandidateViewContainer();
            } else {
                mCandPos = posDown;
            }

            mHardButton = true;
            break;

        default:
            break;
        }
    }

    /**
     * Clears the arrow-key flag, so the next setCandArray again resets the focus to c_pos.
     */
    public void setHardFlag() {

        mHardButton = false;
    }

    public int getCandPos() {
        return mCandPos;
    }

    public void setCandPos(int pos) {
        // Positions at or past mCandNum are ignored. There is no lower-bound check.
        if (mCandNum > pos) {
            mCandPos = pos;

            invalidate();
        }
    }

    public CharSequence[] getCandArray() {

        return mSuggestions;
    }

    public CharSequence getInputString() {

        return mInputStr;
    }

    /**
     * 変換候補を表示するメソッド. ハードキーボードの場合は、上下左右キーの処理を行う.
     * 
     * @param candlArray
     *            変換候補の文字列
     * @param candNum
     *            変換候補表示数
     * @param c_pos
     *            候補の選択位置
     */
    public void setCandArray(CharSequence[] candlArray, int candNum, int c_pos) {

        setCandArray(candlArray, candNum, c_pos, null);
    }

    /**
     * 変換候補を表示するメソッド. ハードキーボードの場合は、上下左右キーの処理を行う.
     * 
     * @param candlArray
     *            変換候補の文字列
     * @param candNum
     *            変換候補表示数
     * @param c_pos
     *            候補の選択位置
     * @param inputStr
     *            入力文字
     */
    public void setCandArray(CharSequence[] candlArray, int candNum, int c_pos, CharSequence inputStr) {

        mSuggestions = candlArray;
        mInputStr = inputStr;
        mCandNum = candNum;

        if (candNum > 0) {
            // After arrow-key navigation the current focus is kept, and c_pos is used only when
            // the focus was not moved by hard keys.
            if (mHardButton == false) {
                clear();
                mCandPos = c_pos;
            }

            // The arrays are reallocated on every non-empty update. Each holds mCandNum zeroed
            // entries for the subclass to fill.
            newStringList();

            mViewManager.setCandidatesViewShown(true);

        } else {
            // A count of 0 or less clears the selection and hides the candidate area, although
            // mSuggestions still keeps the passed array.
            clear();
            mViewManager.setCandidatesViewShown(false);
        }

        invalidate();
    }

    private void newStringList() {

        mWordWidth = new int[mCandNum];
        mWordX = new int[mCandNum];
        mWordY = new int[mCandNum];
    }

    public int getCandNum() {
        return mCandNum;
    }

    /**
     * Does not resize mWordWidth, mWordX or mWordY. Those are sized only by setCandArray.
     */
    public void setCandNum(int candNum) {
        mCandNum = candNum;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * 背景Drawableの切り替え
     * 
     * @param candidatesBack
     *            ベース背景
     * @param emojiCandidatesBack
     *            デコ絵文字のときの背景
     */
    public void setCandidateViewTheme(Drawable candidatesBack, Drawable emojiCandidatesBack) {
    }

    /**
     * デコ絵文字時の背景Drawableの切り替え
     * 
     * @param candidatesBack
     *            ベース背景
     * @param emojiCandidatesBack
     *            デコ絵文字のときの背景
     */
    public void setDecoEmojiCandidateViewTheme(Drawable candidatesBack, Drawable emojiCandidatesBack) {
    }

    /**
     * コンストラクタ
     * 
     * @param context
     * @param attrs
     */
    public CandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources res = getResources();

        mLongWordSign = res.getString(R.string.long_word_sign);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Text size comes from a dimension rounded to whole pixels, while mXGap below is truncated
        // by the int cast.
        paint.setTextSize(res.getDimensionPixelOffset(R.dimen.candidate_textSize));
        paint.setStrokeWidth(0);
        paint.setTypeface(Typeface.DEFAULT);
        mPaint = paint;
        mCandidateLine = 1;
        mCandPos = 0;
        setHorizontalFadingEdgeEnabled(true);
        // Without this, View would skip the draw callbacks for this view.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        scrollTo(0, getScrollY());
        mXGap = (int) res.getDimension(R.dimen.candidate_x_gap);
    }
}
