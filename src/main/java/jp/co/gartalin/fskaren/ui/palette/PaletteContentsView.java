/*
 * Shows a scrollable palette of content cells, text or deco-emoji spans, arranged in rows that fit
 * the view width. Only a window of row layouts is built. As the user scrolls, the row leaving one
 * end is refilled and moved to the other end, while two spacer views keep the total scroll height
 * equal to the height of all rows. Data flows from showContents or addContents into parallel
 * lists, then through show and initializeContentsInfo, which split the items into rows.
 * createFirstView then builds the window. onScrollChanged drives loadImageOnScroll, which calls
 * showTopImg or showBottomImg. Size and layout callbacks post a message that rebuilds everything
 * from the stored lists.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.missionmanager.DDEmojiWord;
import jp.co.gartalin.fskaren.tjc.FSConfiguration;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.omronsoft.android.emoji.EmojiAssist;

/**
 * Both Handler fields use the no-argument constructor, so they bind to the looper of the thread
 * that constructs this view, and all their messages run on that thread.
 */
public class PaletteContentsView extends ScrollView {

    /**
     * Fallbacks used by getAttrValue when the XML attribute is absent. The vertical count is only
     * a starting value, because initializeContentsInfo raises it until the rows fill the view
     * height.
     */
    static final int DEFAULT_SHOWCONTENTSCOUNT_VERTICAL = 3;
    static final int DEFAULT_SHOWCONTENTSCOUNT_HORIZONTAL = 6;
    /**
     * A size of 0 leaves mImgZoomW/mImgZoomH at 0 and skips the density conversion in initialize,
     * since that conversion runs only for values above 1.
     */
    static final int DEFAULT_SHOWCONTENTSSIZE_VERTICAL = 0;
    static final int DEFAULT_SHOWCONTENTSSIZE_HORIZONTAL = 0;
    static final int DEFAULT_PALETTE_TITLE_POSITION = 0;

    /**
     * Fraction of the pixel image size used as padding when a configured padding is negative. For
     * example, a 60 px image width gives (int)(60 * 0.3) = 18 px of left and right padding.
     */
    static final float THRESHOLD_PADDING_V = 0.3f;
    static final float THRESHOLD_PADDING_H = 0.3f;

    private static final int THRESHOLD_GROUPCOUNT_V = 2;

    /**
     * Handled by mLayoutHandler, while the other two codes go to mRedrawHandler. Because the
     * handlers are separate, MSG_DELAY_DRAW and MSG_SHOW_CONTENTS can share the value 1 without
     * clashing.
     */
    private static final int MSG_REDRAW_WINDOW = 0;
    private static final int MSG_SHOW_CONTENTS = 1;

    private static final int MSG_DELAY_DRAW = 1;
    /**
     * Delay in milliseconds between invalidations while the redraw loop runs. The same handler
     * uses a separate 50 ms delay to collect scroll events into one burst.
     */
    private static final int ANIMATION_TIMER = 100;

    /**
     * A deco cell is as wide as one measured space character times this factor times density, plus
     * horizontal gap padding. For example, a 10 px space at density 2 gives 28 px before padding.
     */
    private static final float EMOJI_WIDTH_SCALE = 1.4f;

    private Context mContext;
    /**
     * Vertical container and the only child of this ScrollView. Once contents are shown it holds
     * the top spacer, the windowed row layouts and the bottom spacer, in that order.
     */
    private LinearLayout mLayout;
    /**
     * createFirstView copies this drawable's constant state for every cell, so it must be set
     * before any contents are shown.
     */
    private Drawable mContentsBackgroundDrawable;
    private int mContentsColor = -16777216;
    /**
     * A value of 0 means unset. createFirstView then loads the candidate emoji text size resource
     * on first use and keeps it here.
     */
    private float mTextSize;

    /**
     * Configured size divided by 20. addContentsInfo uses it to scale category 1 items, and
     * initializeContentsInfo uses it to size the extra bottom spacer.
     */
    private float mImgZoomW;
    private float mImgZoomH;
    /**
     * These start as configured dp values and hold pixels after initialize.
     */
    private int mImgWidth;
    private int mImgHeight;
    /**
     * Cell paddings in pixels after initialize. Every width and height in the per-row lists
     * includes them.
     */
    private int mImgPaddingLeft;
    private int mImgPaddingTop;
    private int mImgPaddingRight;
    private int mImgPaddingBottom;

    /**
     * One list of reusable ContentsView cells per window slot. A row with index r lives in slot r
     * % mLayoutHasCount, and the same slot index selects the row layout in mLayoutList.
     */
    private ArrayList<ArrayList<ContentsView>> mImgGrpList;
    private ArrayList<LinearLayout> mLayoutList;

    /**
     * Per-row lists for the whole content. The outer index is the row number, and each inner list
     * holds that row's items in order. initializeContentsInfo builds them and addContentsInfo
     * appends to them.
     */
    private ArrayList<ArrayList<CharSequence>> mImgResIdList;
    /**
     * Cell widths and heights including padding. An oversized item's width is clamped to the view
     * width.
     */
    private ArrayList<ArrayList<Integer>> mImgWidthList;
    private ArrayList<ArrayList<Integer>> mImgHeightList;
    private ArrayList<ArrayList<Integer>> mImgCategoryList;
    private ArrayList<ArrayList<Integer>> mImgEmojiIdList;
    private ArrayList<ArrayList<String>> mImgYomiList;

    /**
     * Item sizes before padding, clamping or zoom, passed to ContentsView.setSize and used as the
     * pixel text size of category 2 cells.
     */
    private ArrayList<ArrayList<Integer>> mContentsBaseWidthList;
    private ArrayList<ArrayList<Integer>> mContentsBaseHeightList;

    /**
     * Height of each row, equal to its tallest cell. The sum of all entries is mMaxScrollHeight.
     */
    private ArrayList<Integer> mLayoutHeightList;

    /**
     * The initial counts come from construction. The current counts change: the horizontal count
     * can be replaced by the widest row, and the vertical count only grows to fill the view.
     */
    private int mDispImgCountHorizontalInitial;
    private int mDispImgCountVerticalInitial;
    private int mDispImgCountHorizontal;
    private int mDispImgCountVertical;

    /**
     * Number of items last passed to showContents. When initializeContentsInfo receives fewer
     * items than this, it enlarges the bottom spacer by one image height.
     */
    private int mTotalCount = 0;

    /**
     * Layout param width and height captured once, in onSizeChanged or onWindowFocusChanged. Both
     * at 0 means not yet captured, and WRAP_CONTENT switches on calcScrollViewSize.
     */
    private int mScrollInitialWidth;
    private int mScrollInitialHeight;

    /**
     * Size the rows are laid out against. show takes it from getWidth/getHeight when positive, and
     * otherwise keeps the old value or the one derived by calcScrollViewSize.
     */
    private int mScrollViewWidth;
    private int mScrollViewHeight;

    /**
     * Total height of all rows, which the top spacer, the built rows and the bottom spacer add up
     * to.
     */
    private int mMaxScrollHeight;

    private OnPaletteContentsViewActionListener mOnPaletteContentsViewActionListener;

    private OnPaletteContentsViewDecoEmojiActionListener mOnPaletteContentsViewDecoEmojiActionListener;

    /**
     * Forwards a cell's click or long click to the external listener and reports false when no
     * listener is set, so that case is treated as unconsumed.
     */
    private ContentsView.OnContentsViewActionListener mOnContentsViewActionListener = new ContentsView.OnContentsViewActionListener() {
        public boolean onContentsLongClick(ListContentData content, int category) {
            boolean ret = false;

            if (mOnPaletteContentsViewActionListener != null) {
                ret = mOnPaletteContentsViewActionListener.onContentsLongClick(content, category);
            }
            return ret;
        }

        public boolean onContentsClick(ListContentData content, int category) {
            boolean ret = false;

            if (mOnPaletteContentsViewActionListener != null) {
                ret = mOnPaletteContentsViewActionListener.onContentsClick(content, category);
            }
            return ret;
        }
    };

    /**
     * Same forwarding for deco-emoji cells, which pass the emoji id and yomi in addition to the
     * content.
     */
    private ContentsView.OnContentsViewDecoEmojiActionListener mOnContentsViewDecoEmojiActionListener = new ContentsView.OnContentsViewDecoEmojiActionListener() {
        public boolean onContentsLongClick(ListContentData content, int emojiID, String yomi) {
            boolean ret = false;

            if (mOnPaletteContentsViewDecoEmojiActionListener != null) {
                ret = mOnPaletteContentsViewDecoEmojiActionListener.onContentsLongClick(content, emojiID, yomi);
            }
            return ret;
        }

        public boolean onContentsClick(CharSequence dcloudId, int emojiID, String yomi) {
            boolean ret = false;

            if (mOnPaletteContentsViewDecoEmojiActionListener != null) {
                ret = mOnPaletteContentsViewDecoEmojiActionListener.onContentsClick(dcloudId, emojiID, yomi);
            }
            return ret;
        }
    };

    /**
     * MSG_REDRAW_WINDOW re-sends itself every ANIMATION_TIMER ms, so the view keeps invalidating
     * until stopAnimation removes the pending message. MSG_DELAY_DRAW processes a collected burst
     * of scroll events.
     */
    private Handler mRedrawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int event = msg.what;
            // Dropping queued messages of the same kind keeps at most one redraw chain and one
            // delayed scroll pending.
            removeMessages(event);

            switch (event) {
                case MSG_REDRAW_WINDOW:
                    invalidate();
                    msg = obtainMessage(MSG_REDRAW_WINDOW);
                    sendMessageDelayed(msg, ANIMATION_TIMER);
                    break;
                case MSG_DELAY_DRAW:
                    // Uses the position recorded at the start of the burst and the latest
                    // position, so the whole burst is loaded as one net move. For example, before
                    // 100 and after 340 gives a downward delta of 240 at position 340.
                    loadImageOnScroll(mOnScrollChangedAfterY - mOnScrollChangedBeforeY, mOnScrollChangedAfterY);
                    startAnimation();
                    break;
            }
        }
    };

    /**
     * Rebuilds all rows from the stored input lists. onSizeChanged and onLayout post to it, so the
     * rebuild runs after the current pass, when getWidth and getHeight hold the new size.
     */
    private Handler mLayoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case MSG_SHOW_CONTENTS:
                    // Uses the six-list form when emoji ids and yomi were stored, so deco cells
                    // keep them across the rebuild.
                    if (mEmojiIdList != null && mYomiList != null) {
                        show(mContentIdList, mContentsWidthList, mContentsHeightList, mCategoryList, mEmojiIdList, mYomiList);
                    }
                    else {
                        show(mContentIdList, mContentsWidthList, mContentsHeightList, mCategoryList);
                    }
                    break;
            }
        }
    };

    /**
     * Number of row layouts actually built, which is the vertical count plus 2, capped at the
     * total row count.
     */
    private Integer mLayoutHasCount = 0;
    /**
     * Total number of rows. It bounds the index used by showTopImg and showBottomImg and tells
     * loadImageOnScroll when no rows remain below.
     */
    private Integer mLayoutMaxCount;
    /**
     * Cells allocated per row, equal to mDispImgCountHorizontal when the row lists were last
     * computed.
     */
    private Integer mImgMaxCount;

    /**
     * Row indices currently at the top and bottom of the built window. They always move together,
     * one row at a time.
     */
    private Integer mDispTopIdx = 0;
    private Integer mDispBottomIdx;
    /**
     * Extra margin in pixels that loadImageOnScroll adds when deciding to bring in a row. show
     * resets it to 0.
     */
    private int mLoadThreshold_Vertical;

    private float mDensity;
    private int mDensityDpi;

    /**
     * Spacers placed first and last in mLayout. Their heights cover the rows above and below the
     * built window, so the scroll range matches the full content.
     */
    private View mSpaceTop;
    private ImageView mSpaceBottom;
    private LinearLayout.LayoutParams mSpTopParam;
    private LinearLayout.LayoutParams mSpBottomParam;

    /**
     * Scroll positions used for delayed loading. The "before" values are recorded only when a
     * burst starts, and the "after" values are updated on every scroll event.
     */
    private int mOnScrollChangedBeforeX = 0;
    private int mOnScrollChangedBeforeY = 0;
    private int mOnScrollChangedAfterX = 0;
    private int mOnScrollChangedAfterY = 0;

    /**
     * When true, onScrollChanged defers row loading until scrolling has paused for 50 ms instead
     * of loading on every event.
     */
    private boolean mShowContentDelay = false;

    /**
     * The complete input lists last given to show. add appends to them, and rebuilds after resize,
     * focus or redraw re-read them.
     */
    private ArrayList<CharSequence> mContentIdList;
    private ArrayList<Integer> mContentsWidthList;
    private ArrayList<Integer> mContentsHeightList;
    private ArrayList<Integer> mCategoryList;
    private ArrayList<Integer> mEmojiIdList;
    private ArrayList<String> mYomiList;

    /**
     * Largest size seen for the content root, set by getDisplaySize. isPaletteShowReady needs both
     * values to be positive.
     */
    private int mRootViewWidth = 0;
    private int mRootViewHeight = 0;

    /**
     * Screen size read in initialize, used as the root size when no content view is found.
     */
    private int mDisplayWidth = 0;
    private int mDisplayHeight = 0;

    /**
     * Cell that currently has key selection, or null before the first arrow or Enter key.
     */
    private ContentsView mSelectedContent = null;


    /**
     * Width taken from the first row only. The first row's layout is this much narrower, and row
     * splitting subtracts it from the width available until the first row closes.
     */
    private int mDummyWidth = 0;

    /**
     * Minimum height for a category 2 cell, before padding, computed in initialize from the
     * candidate emoji text size font metrics times density.
     */
    private int mMinDecoEmojiFontHeight = 0;

    /**
     * setDispProperty must run before initialize, because initialize converts the raw dp sizes and
     * paddings it stores into pixels.
     */
    public PaletteContentsView(Context context, int defaultShowNumberVertical,
            int defaultShowNumberHorizontal, int defaultDisplaySizeVertical,
            int defaultDisplaySizeHorizontal, EmojiPalettePadding contentsPadding) {
        super(context);
        setDispProperty(defaultShowNumberVertical, defaultShowNumberHorizontal,
                defaultDisplaySizeVertical, defaultDisplaySizeHorizontal, contentsPadding);
        initialize(context);
    }

    /**
     * Reads unnamespaced XML attributes for counts, sizes and paddings, then converts them in
     * initialize.
     */
    public PaletteContentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrValue(attrs);
        initialize(context);
    }

    public PaletteContentsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttrValue(attrs);
        initialize(context);
    }

    /**
     * Releases the rows, cells and per-row id lists. The stored input lists survive, so a later
     * show can rebuild.
     */
    @Override
    protected void onDetachedFromWindow() {
        destroyContents();
        super.onDetachedFromWindow();
    }

    /**
     * Removes any pending redraw first, so repeated calls never start a second chain. The first
     * invalidation comes ANIMATION_TIMER ms later.
     */
    public void startAnimation() {
        if (mRedrawHandler != null) {
            mRedrawHandler.removeMessages(MSG_REDRAW_WINDOW);
            Message msg = mRedrawHandler.obtainMessage(MSG_REDRAW_WINDOW);
            mRedrawHandler.sendMessageDelayed(msg, ANIMATION_TIMER);
        }
        startDecoAnimation();
    }

   /**
    * Runs only when the function switch is "3". It clears the views registered with EmojiAssist,
    * then registers the text view of every category 2 cell inside the LinearLayout children of
    * mLayout. Only rows in the built window animate, and the spacers are skipped because neither
    * is a LinearLayout.
    */
   public void startDecoAnimation() {
       String emojiType = FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_DISP_EMOJITYPE", "0");
       if ("3".equals(emojiType)) {
               EmojiAssist eA = EmojiAssist.getInstance();
           eA.clearView();
           View view;
           LinearLayout linearLayout;
           int linearCount;
           ContentsView contentsView;
           int category;
           int maxCount = mLayout.getChildCount();
           for (int cv = 0; cv < maxCount; ++cv) {
               view = mLayout.getChildAt(cv);
               if (view instanceof LinearLayout) {
                   linearLayout = (LinearLayout) view;
                   linearCount = linearLayout.getChildCount();
                   for (int lc = 0; lc < linearCount; ++lc) {
                       view = linearLayout.getChildAt(lc);
                       if (view instanceof ContentsView) {
                           contentsView = (ContentsView) view;
                           category = contentsView.getCategory();
                           if (category == 2) {
                               eA.addView(contentsView.getTextView());
                           }
                       }
                   }
               }
           }
           eA.startAnimation(); 
       }
   }

    /**
     * Stops only the invalidation loop. The EmojiAssist animation keeps running until
     * stopDecoAnimation is called.
     */
    public void stopAnimation() {
        if (mRedrawHandler != null) {
            mRedrawHandler.removeMessages(MSG_REDRAW_WINDOW);
        }
    }

   public void stopDecoAnimation() {
       String emojiType = FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_DISP_EMOJITYPE", "0");
       if ("3".equals(emojiType)) {
               EmojiAssist eA = EmojiAssist.getInstance();
           eA.stopAnimation();
       }
   }

    public void setOnPaletteContentsViewActionListener(OnPaletteContentsViewActionListener listener) {
        mOnPaletteContentsViewActionListener = listener;
    }

    public void setOnPaletteContentsViewDecoEmojiActionListener(OnPaletteContentsViewDecoEmojiActionListener lintener) {
        mOnPaletteContentsViewDecoEmojiActionListener = lintener;
    }

    /**
     * Must be called before contents are shown, because each cell gets a new drawable from this
     * one's constant state.
     */
    public void setContentsBackgroundDarwable(Drawable contentsBackground) {
        mContentsBackgroundDrawable = contentsBackground;
    }

    public void setContentsColor(int color) {
        mContentsColor = color;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    /**
     * When disabled, the installed touch listener consumes every touch, so the ScrollView never
     * scrolls by touch and the bar stays hidden. Enabling removes the listener and shows a bar
     * that does not fade.
     */
    public void setEnableScrolle(boolean scroll) {

        if (scroll) {
            setOnTouchListener(null);
            setVerticalScrollBarEnabled(true);
            setScrollbarFadingEnabled(false);
        } else {
            setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View arg0, MotionEvent arg1) {
                    setVerticalScrollBarEnabled(false);
                    return true;
                }
            });
            setVerticalScrollBarEnabled(false);
            setScrollbarFadingEnabled(true);
        }
    }

    /**
     * Builds the parallel lists for show from content data. Items with category 2 become deco
     * spans and all others keep their raw id. Every item gets emoji id 0 and an empty yomi.
     */
    public void showContents(ArrayList<ListContentData> contentDataList, ArrayList<Integer> categoryList) {
        ArrayList<CharSequence> dcloudIdList = new ArrayList<CharSequence>();
        ArrayList<Integer> widthList = new ArrayList<Integer>();
        ArrayList<Integer> heightList = new ArrayList<Integer>();
        ArrayList<Integer> tmpCategoryList = categoryList;
        ArrayList<Integer> emojiIdList = new ArrayList<Integer>();
        ArrayList<String> yomiList = new ArrayList<String>();
        // With no category list every item is treated as category 0. A list given by the caller is
        // extended in place for items beyond its end.
        if (tmpCategoryList == null) {
            tmpCategoryList = new ArrayList<Integer>();
        }
        if (contentDataList != null) {
            int count = contentDataList.size();

            for (int i = 0; i < count; i++) {
                if (i < tmpCategoryList.size() &&
                    tmpCategoryList.get(i).intValue() == 2) {
                    ListContentData contentData = contentDataList.get(i);
                    CharSequence spanedUri;
                    String protcolUri = "file://";
                    if (contentData.spannableUri == null) {
                        if (contentData.id.matches("^[a-z]+://.*")) {
                            spanedUri = EmojiAssist.getInstance().getDecoEmojiText(
                                    contentData.id, getContext());
                        }
                        else {
                            spanedUri = EmojiAssist.getInstance().getDecoEmojiText(
                                    protcolUri + contentData.id, getContext());
                        }
                    }
                    else {
                        spanedUri = contentData.spannableUri;
                    }
                    dcloudIdList.add(spanedUri);
                    widthList.add(contentData.width);
                    heightList.add(contentData.height);
                    emojiIdList.add(Integer.valueOf(0));
                    yomiList.add("");
                }
                else {
                    if (i >= tmpCategoryList.size()) {
                        // Pads the category list with 0, so it stays as long as the id list that
                        // initializeContentsInfo walks.
                        tmpCategoryList.add(Integer.valueOf(0));
                    }
                    ListContentData data = contentDataList.get(i);
                    dcloudIdList.add(data.id);
                    widthList.add(data.width);
                    heightList.add(data.height);
                    emojiIdList.add(Integer.valueOf(0));
                    yomiList.add("");
                }
            }
        }
        // Matching mTotalCount to the list size keeps the extra bottom spacer height in
        // initializeContentsInfo switched off.
        mTotalCount = dcloudIdList.size();
        show(dcloudIdList, widthList, heightList, tmpCategoryList, emojiIdList, yomiList);
    }

    /**
     * Turns dictionary words into category 2 cells whose size comes from the emoji font metrics
     * and from tab-separated fields in the span's Annotation. Cells are square by default, and
     * others have a width set by the ratio of the second field to the third field.
     */
    public void showContents(ArrayList<DDEmojiWord> WordList) {
        ArrayList<CharSequence> dcloudIdList = new ArrayList<CharSequence>();
        ArrayList<Integer> widthList = new ArrayList<Integer>();
        ArrayList<Integer> heightList = new ArrayList<Integer>();
        ArrayList<Integer> tmpCategoryList = new ArrayList<Integer>();
        ArrayList<Integer> emojiIdList = new ArrayList<Integer>();
        ArrayList<String> yomiList = new ArrayList<String>();

        int width = getWidth() - mImgPaddingLeft - mImgPaddingRight;

        if (WordList != null) {
            int count = WordList.size();

            Context context = getContext();
            DisplayMetrics dispMetrics = context.getResources().getDisplayMetrics();
            Paint paint = new Paint();
            paint.setTextSize(context.getResources().getDimension(R.dimen.candidate_emoji_textSize));
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int padding = (int) context.getResources().getDimension(
                    R.dimen.candidate_x_gap) * 2;
            // Both measurements are multiplied by density. For example, a font spanning 28 px at
            // density 1.5 gives a cell height of 42 px, and a 10 px space gives 10 * 1.4 * 1.5 =
            // 21 px plus the doubled gap.
            int decoHeight = (int) (Math.abs(fontMetrics.bottom - fontMetrics.top) * dispMetrics.density);
            int decoWidth = (int) (paint.measureText(" ") * EMOJI_WIDTH_SCALE * dispMetrics.density) + padding;
            int beforeWidth = 0;
            int beforeHeight = 0;

            // A wide cell may be no wider than the screen width minus the palette tab width and
            // the gap padding.
            int maxDecoWidth = dispMetrics.widthPixels
                    - mContext.getResources().getDimensionPixelSize(
                            R.dimen.palette_type_tab_width) - padding;

            // beforeWidth and beforeHeight carry over between items. A span without annotations
            // keeps the previous item's size, or 0 by 0 for the first item.
            for (int idx = 0; idx < count; idx++) {
                DDEmojiWord data = WordList.get(idx);
                emojiIdList.add(Integer.valueOf(data.id));
                yomiList.add(data.yomi);
                String protcolUri = "file://";
                CharSequence spanedUri;
                if (data.uri.matches("^[a-z]+://.*")) {
                    spanedUri = EmojiAssist.getInstance().getDecoEmojiText(data.uri, context);
                }
                else {
                    spanedUri = EmojiAssist.getInstance().getDecoEmojiText(protcolUri + data.uri,
                            context);
                }
                if (spanedUri != null) {
                    // Assumes EmojiAssist returns a SpannableStringBuilder. Only annotations on
                    // the first character are read, and when there are several the last one
                    // decides the size.
                    SpannableStringBuilder spannableStringText = (SpannableStringBuilder) spanedUri;
                    Annotation[] annotation = spannableStringText.getSpans(0, 1, Annotation.class);
                    for (Annotation s : annotation) {
                        String[] values = s.getValue().split("\t");
                        // The nonzero check on the third field guards the division below. Fewer
                        // than 4 fields, or a third field of 0, falls back to the default cell
                        // size.
                        if (values.length >= 4 && Integer.parseInt(values[2]) != 0) {
                            if (Integer.parseInt(values[1]) == Integer.parseInt(values[2])) {
                                beforeWidth = decoWidth;
                                beforeHeight = decoHeight;
                            }
                            else {
                                // Non-square case: height becomes decoWidth and width is
                                // decoHeight scaled by the field ratio. For example, decoHeight
                                // 40, decoWidth 30 and fields 200 and 100 give 80 by 30. With a 60
                                // px limit this becomes 60 by 60 * 30 / 80 = 22.
                                beforeHeight = decoWidth;
                                int wkheight = Integer.parseInt(values[2]);
                                int wkwidth = Integer.parseInt(values[1]);
                                beforeWidth = decoHeight * wkwidth / wkheight;
                                if (beforeWidth > maxDecoWidth) {
                                    int orgWidth = beforeWidth;
                                    int orgHeight = beforeHeight;
                                    beforeWidth = maxDecoWidth;
                                    beforeHeight = maxDecoWidth * orgHeight / orgWidth;
                                }
                            }
                        }
                        else {
                            beforeWidth = decoWidth;
                            beforeHeight = decoHeight;
                        }
                    }
                    dcloudIdList.add(spanedUri);
                    widthList.add(beforeWidth);
                    heightList.add(beforeHeight);
                }
                else {
                    // When EmojiAssist returns null, the raw uri is shown at the default deco
                    // size.
                    dcloudIdList.add(data.uri);
                    widthList.add(decoWidth);
                    heightList.add(decoHeight);
                }
                tmpCategoryList.add(Integer.valueOf(2));
            }
        }
        mTotalCount = dcloudIdList.size();
        show(dcloudIdList, widthList, heightList, tmpCategoryList, emojiIdList, yomiList);
    }

    public void setDummyWidth(int width) {
        mDummyWidth = width;
    }

    /**
     * Order matters: the redraw loop stops before views are detached. Each row is emptied and each
     * cell destroyed, and the row, cell and per-row id lists are set to null, so the next show
     * re-creates them. The spacer views and their params are kept.
     */
    private void destroyContents() {
        stopAnimation();

        if (mLayout != null) {
            mLayout.removeAllViews();
        }

        int layoutListSize;
        List<LinearLayout> layoutList = mLayoutList;
        if (layoutList != null) {
            layoutListSize = layoutList.size();
            for (int layIdx = 0; layIdx < layoutListSize; layIdx++) {
                LinearLayout layout = layoutList.get(layIdx);
                if (layout != null) {
                    layout.removeAllViews();
                }
            }
            layoutList.clear();
        }
        mLayoutList = null;

        int imgGrpListSize;
        ArrayList<ArrayList<ContentsView>> imgGrpList = mImgGrpList;
        if (imgGrpList != null) {
            imgGrpListSize = imgGrpList.size();
            for (int listIdx = 0; listIdx < imgGrpListSize; listIdx++) {
                List<ContentsView> imgList = imgGrpList.get(listIdx);
                if (imgList != null) {
                    int sz = imgList.size();
                    for (int i = 0; i < sz; i++) {
                        ContentsView content = imgList.get(i);
                        content.destroy();
                    }
                    imgList.clear();
                }
            }
            imgGrpList.clear();
        }
        mImgGrpList = null;

        releaseImgResIdList();
    }


    public void destroy() {
        destroyContents();
    }

    /**
     * Switches onScrollChanged between loading rows immediately and loading them once after a 50
     * ms pause.
     */
    void setShowContentDelay(boolean delay) {
        mShowContentDelay = delay;
    }

    /**
     * Requires show to have run, since mContentIdList is null until then.
     */
    int getContentsNum() {
        return mContentIdList.size();
    }


    /**
     * These contents get emoji id 0 and an empty yomi, as in showContents.
     */
    public void addContents(ArrayList<ListContentData> contentDataList,
            ArrayList<Integer> categoryList) {

        // Unlike showContents, ids are passed as given, with no deco span lookup.
        ArrayList<CharSequence> dcloudIdList = new ArrayList<CharSequence>();
        ArrayList<Integer> widthList = new ArrayList<Integer>();
        ArrayList<Integer> heightList = new ArrayList<Integer>();
        ArrayList<Integer> emojiIdList = new ArrayList<Integer>();
        ArrayList<String> yomiList = new ArrayList<String>();

        if (contentDataList != null) {
            int count = contentDataList.size();

            for (int i = 0; i < count; i++) {
                ListContentData data = contentDataList.get(i);
                dcloudIdList.add(data.id);
                widthList.add(data.width);
                heightList.add(data.height);
                emojiIdList.add(Integer.valueOf(0));
                yomiList.add("");
            }
        }

        // categoryList must have one entry per item, because addContentsInfo reads it by index
        // without a null check.
        add(dcloudIdList, widthList, heightList, categoryList, emojiIdList, yomiList);
    }

    void incrementHistoryCount(ListContentData contentData) {
    }

    /**
     * True once getDisplaySize has seen a positive width and height for the content root.
     */
    boolean isPaletteShowReady() {
        boolean ret = false;

        if ((mRootViewHeight > 0) && (mRootViewWidth > 0)) {
            ret = true;
        }
        return ret;
    }



    int getScrollViewWidth() {
        return mScrollViewWidth;
    }

    int getScrollViewHeight() {
        return mScrollViewHeight;
    }

    /**
     * Row loading needs mImgGrpList, so scrolling before the first show or after destroy only
     * records the new position.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {

        super.onScrollChanged(x, y, oldx, oldy);

        mOnScrollChangedAfterX = x;
        mOnScrollChangedAfterY = y;

        if (mImgGrpList != null) {
            // The "before" position is captured only when no delayed message is pending, so it
            // marks the start of the burst. Each new event restarts the 50 ms timer.
            if (mRedrawHandler != null && mShowContentDelay == true) {
                if (mRedrawHandler.hasMessages(MSG_DELAY_DRAW) == false) {
                    mOnScrollChangedBeforeX = oldx;
                    mOnScrollChangedBeforeY = oldy;
                }
                mRedrawHandler.removeMessages(MSG_DELAY_DRAW);
                Message msg = mRedrawHandler.obtainMessage(MSG_DELAY_DRAW);
                mRedrawHandler.sendMessageDelayed(msg, 50);
            }
            else {
                // Immediate mode: brings in rows for this step's delta, then restarts the redraw
                // loop and deco animation so new cells animate.
                loadImageOnScroll(y - oldy, y);
                startAnimation();
            }
        }
    }

    /**
     * Only the first focus gain before any params were captured rebuilds the palette. Later focus
     * changes do nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            if (mScrollInitialWidth == 0 && mScrollInitialHeight == 0) {
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params != null) {
                    mScrollInitialWidth = params.width;
                    mScrollInitialHeight = params.height;
                }

                getDisplaySize();

                stopAnimation();

                show(mContentIdList, mContentsWidthList, mContentsHeightList, mCategoryList,
                        mEmojiIdList, mYomiList);
            }
        }
    }

    /**
     * Captures the layout params once. Whenever the size differs from the one last laid out, it
     * refreshes the root size and posts a rebuild rather than rebuilding inside the size callback.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mScrollInitialWidth == 0 && mScrollInitialHeight == 0) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                mScrollInitialWidth = params.width;
                mScrollInitialHeight = params.height;
            }
        }

        if (mScrollViewWidth != w || mScrollViewHeight != h) {
            getDisplaySize();

            stopAnimation();


            // Nothing is posted before the first show, because there are no stored lists to
            // rebuild from.
            if (mContentIdList != null) {
                Message msg = new Message();
                msg.what = MSG_SHOW_CONTENTS;
                msg.arg1 = w;
                msg.arg2 = h;
                mLayoutHandler.sendMessage(msg);
            }
        }
    }

    /**
     * For each dimension whose layout param was 0 or WRAP_CONTENT, reports the stored size once
     * one is known. Otherwise it takes the spec size. For example, a WRAP_CONTENT height with
     * mScrollViewHeight 288 measures 288 whatever the spec allows.
     */
    @Override
    protected void onMeasure(int wms, int hms) {
        super.onMeasure(wms, hms);

        int measuredWidth;
        if (mScrollViewWidth != 0) {
            if (mScrollInitialWidth == 0 || mScrollInitialWidth == LinearLayout.LayoutParams.WRAP_CONTENT) {
                measuredWidth = mScrollViewWidth;
            }
            else {
                measuredWidth = MeasureSpec.getSize(wms);
            }
        }
        else {
            measuredWidth = MeasureSpec.getSize(wms);
        }
        int measuredHeight;
        if (mScrollViewHeight != 0) {
            if (mScrollInitialHeight == 0 || mScrollInitialHeight == LinearLayout.LayoutParams.WRAP_CONTENT) {
                measuredHeight = mScrollViewHeight;
            }
            else {
                measuredHeight = MeasureSpec.getSize(hms);
            }
        }
        else {
            measuredHeight = MeasureSpec.getSize(hms);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * When the content root is shorter than this view's bottom edge, the rows are destroyed and a
     * rebuild is posted, and super.onLayout is skipped for this pass. For example, a root height
     * of 800 with t 500 and b 900 triggers a rebuild with a visible height of 300.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        getDisplaySize();

            if ((mScrollViewWidth != 0) && (mScrollViewHeight != 0) && (mContentIdList != null)) {

                if (mRootViewHeight < b) {
                    destroy();

                    int measuredWidth = mScrollViewWidth;
                    int measuredHeight = mScrollViewHeight;
                    if (mRootViewHeight < b) {
                        int visibleHeight = mRootViewHeight - t;
                        measuredHeight = visibleHeight;
                    }
                    Message msg = new Message();
                    msg.what = MSG_SHOW_CONTENTS;
                    msg.arg1 = measuredWidth;
                    msg.arg2 = measuredHeight;
                    mLayoutHandler.sendMessage(msg);
                }
                else {
                    super.onLayout(changed, l, t, r, b);
                }

            }
            else {
                super.onLayout(changed, l, t, r, b);
            }
    }

    /**
     * A missing padding attribute yields DEFAULT_IMG_PADDING, which is negative, so initialize
     * derives that padding from the image size.
     */
    private void getAttrValue(AttributeSet attrs) {
        mDispImgCountVertical = mDispImgCountVerticalInitial = attrs.getAttributeIntValue(null,
                "defaultShowNumberVertical", DEFAULT_SHOWCONTENTSCOUNT_VERTICAL);
        mDispImgCountHorizontal = mDispImgCountHorizontalInitial = attrs.getAttributeIntValue(null,
                "defaultShowNumberHorizontal", DEFAULT_SHOWCONTENTSCOUNT_HORIZONTAL);
        mImgHeight = attrs.getAttributeIntValue(null, "defaultDisplaySizeVertical",
                DEFAULT_SHOWCONTENTSSIZE_VERTICAL);
        mImgWidth = attrs.getAttributeIntValue(null, "defaultDisplaySizeHorizontal",
                DEFAULT_SHOWCONTENTSSIZE_HORIZONTAL);

        mImgPaddingLeft = attrs.getAttributeIntValue(null, "ImgPaddingLeft", EmojiPalettePadding.DEFAULT_IMG_PADDING);
        mImgPaddingTop = attrs.getAttributeIntValue(null, "ImgPaddingTop", EmojiPalettePadding.DEFAULT_IMG_PADDING);
        mImgPaddingRight = attrs.getAttributeIntValue(null, "ImgPaddingRight", EmojiPalettePadding.DEFAULT_IMG_PADDING);
        mImgPaddingBottom = attrs.getAttributeIntValue(null, "ImgPaddingBottom", EmojiPalettePadding.DEFAULT_IMG_PADDING);
    }

    /**
     * Reads the screen size as a fallback root size, then turns the configured dp values into
     * pixels. The sizes must be converted before the paddings, because negative paddings are
     * derived from the pixel sizes.
     */
    private void initialize(Context context) {
        mContext = context;
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, 1));
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        mDisplayWidth = disp.getWidth();
        mDisplayHeight = disp.getHeight();

        DisplayMetrics dispMetrics = getResources().getDisplayMetrics();
        mDensityDpi = dispMetrics.densityDpi;
        mDensity = dispMetrics.density;
        // For example, 30 dp at density 2 gives a zoom of 1.5 and a width of 60 px. A value of 0
        // or 1 is left unscaled and the zoom stays 0.
        if (mImgWidth > 1) {
            mImgZoomW = (float)mImgWidth / 20.0f;
            mImgWidth = (int) (mImgWidth * mDensity);
        }
        if (mImgHeight > 1) {
            mImgZoomH = (float)mImgHeight / 20.0f;
            mImgHeight = (int) (mImgHeight * mDensity);
        }


        // Positive padding is dp scaled by density. Negative padding becomes 30% of the pixel
        // image size. Zero stays 0.
        if (mImgPaddingLeft > 0) {
            mImgPaddingLeft = (int) (mImgPaddingLeft * mDensity);
        }
        else if (mImgPaddingLeft < 0) {
            mImgPaddingLeft = (int) (mImgWidth * THRESHOLD_PADDING_H);
        }
        if (mImgPaddingTop > 0) {
            mImgPaddingTop = (int) (mImgPaddingTop * mDensity);
        }
        else if (mImgPaddingTop < 0) {
            mImgPaddingTop = (int) (mImgHeight * THRESHOLD_PADDING_V);
        }
        if (mImgPaddingRight > 0) {
            mImgPaddingRight = (int) (mImgPaddingRight * mDensity);
        }
        else if (mImgPaddingRight < 0) {
            mImgPaddingRight = (int) (mImgWidth * THRESHOLD_PADDING_H);
        }
        if (mImgPaddingBottom > 0) {
            mImgPaddingBottom = (int) (mImgPaddingBottom * mDensity);
        }
        else if (mImgPaddingBottom < 0) {
            mImgPaddingBottom = (int) (mImgHeight * THRESHOLD_PADDING_V);
        }

        // The container is created only once, so repeated initialization keeps one child, as a
        // ScrollView requires.
        if (mLayout == null) {
            mLayout = new LinearLayout(mContext);
            mLayout.setOrientation(LinearLayout.VERTICAL);
            addView(mLayout);
        }
        // Same font-height rule as the word-based showContents, so category 2 cells are never
        // shorter than one line of emoji text.
        Paint paint = new Paint();
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.candidate_emoji_textSize));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        mMinDecoEmojiFontHeight = (int) (Math.abs(fontMetrics.bottom - fontMetrics.top) * dispMetrics.density);
          
    }

    /**
     * Requires a parent, because the first step reads parent.getParent() without a null check. The
     * root size only grows, taking the largest content view size seen. When no view with the
     * content id is found, it falls back to the screen size.
     */
    private void getDisplaySize() {

        // Climb the hierarchy until a parent without an id or the top is reached
        ViewParent parent = getParent();
        do {
            ViewParent child = parent.getParent();
            if (child == null) {
                break;
            }
            parent = child;
        } while (((View) parent).getId() != -1);

        // The content view is searched under the ancestor where the climb stopped, which may lie
        // below the window's top view.
        ViewGroup recomposeView = (ViewGroup) (((View) parent).findViewById(android.R.id.content));
        if (recomposeView != null) {
            int width = recomposeView.getWidth();
            if (mRootViewWidth < width) {
                mRootViewWidth = width;
            }

            int height = recomposeView.getHeight();
            if (mRootViewHeight < height) {
                mRootViewHeight = height;
            }
        }
        else {
            mRootViewWidth = mDisplayWidth;
            mRootViewHeight = mDisplayHeight;
        }

    }

    /**
     * Stores raw dp values without converting them. A null padding object selects
     * DEFAULT_IMG_PADDING for every side, which initialize turns into size-based padding.
     */
    private void setDispProperty(int defaultShowNumberVertical,
            int defaultShowNumberHorizontal, int defaultDisplaySizeVertical,
            int defaultDisplaySizeHorizontal, EmojiPalettePadding contentsPadding) {

        mDispImgCountHorizontal = mDispImgCountHorizontalInitial = defaultShowNumberHorizontal;
        mDispImgCountVertical = mDispImgCountVerticalInitial = defaultShowNumberVertical;
        mImgWidth = defaultDisplaySizeHorizontal;
        mImgHeight = defaultDisplaySizeVertical;

        if (contentsPadding != null) {
            mImgPaddingLeft = contentsPadding.left;
            mImgPaddingTop = contentsPadding.top;
            mImgPaddingRight = contentsPadding.right;
            mImgPaddingBottom = contentsPadding.bottom;
        }
        else {
            mImgPaddingLeft = EmojiPalettePadding.DEFAULT_IMG_PADDING;
            mImgPaddingTop = EmojiPalettePadding.DEFAULT_IMG_PADDING;
            mImgPaddingRight = EmojiPalettePadding.DEFAULT_IMG_PADDING;
            mImgPaddingBottom = EmojiPalettePadding.DEFAULT_IMG_PADDING;
        }
    }

    /**
     * Splits the items into rows and replaces all per-row lists. Items fill a row left to right
     * until the row reaches mDispImgCountHorizontal items or the next item would overflow the
     * width. An item wider than the whole width sits alone on its own row. It then sizes the
     * spacers and the window so that createFirstView can build the rows. Every index in
     * categoryList is read, so it must be as long as the id array.
     */
    private void initializeContentsInfo(CharSequence[] listContentIdList,
            ArrayList<Integer> contentsWidthList, ArrayList<Integer> contentsHeightList,
            ArrayList<Integer> categoryList, ArrayList<Integer> emojiIdList,
            ArrayList<String> yomiList) {

        ArrayList<Integer> layoutHeightList = new ArrayList<Integer>();

        ArrayList<ArrayList<CharSequence>> imgResIdGrpList = new ArrayList<ArrayList<CharSequence>>();
        ArrayList<ArrayList<Integer>> imgWidthGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgHeightGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgCategoryGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgEmojiIdGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<String>> imgYomiGrpList = new ArrayList<ArrayList<String>>();

        ArrayList<ArrayList<Integer>> imgBaseWidthGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgBaseHeightGrpList = new ArrayList<ArrayList<Integer>>();

        int contentsNum = 0;
        if (listContentIdList != null) {
            contentsNum = listContentIdList.length;
        }

        ArrayList<CharSequence> imgResIdList = new ArrayList<CharSequence>();
        ArrayList<Integer> imgWidthList = new ArrayList<Integer>();
        ArrayList<Integer> imgHeightList = new ArrayList<Integer>();
        ArrayList<Integer> imgCategoryList = new ArrayList<Integer>();
        ArrayList<Integer> imgEmojiIdList = new ArrayList<Integer>();
        ArrayList<String> imgYomiList = new ArrayList<String>();
        ArrayList<Integer> imgBaseWidthList = new ArrayList<Integer>();
        ArrayList<Integer> imgBaseHeightList = new ArrayList<Integer>();


        // Restores the configured horizontal count unless the view wraps its width and the
        // configured count is not positive. In that case the count found by the previous split is
        // kept.
        if ((mDispImgCountHorizontalInitial > 0) || (mScrollInitialWidth != LinearLayout.LayoutParams.WRAP_CONTENT)) {
            mDispImgCountHorizontal = mDispImgCountHorizontalInitial;
        }

        int imgWidthWithPadding = mImgPaddingLeft + mImgPaddingRight;
        int imgHeightWithPadding = mImgPaddingTop + mImgPaddingBottom;

        int nowWidth = 0;
        int nowMaxHeight = 0;
        // Floor for the scaled height of an oversized item: one configured image height plus
        // vertical padding.
        int minHeight = imgHeightWithPadding + mImgHeight;
        int maxImgCountHorizontal = 0;
        int contentsWidth;
        int contentsHeight;
        int originalWidth;
        int originalHeight;


        // Split the contents into rows that fit the scroll view width
        int scrollViewWidth = mScrollViewWidth - mDummyWidth;
        int idx = 0;
        while (idx < contentsNum) {
            contentsWidth = contentsWidthList.get(idx);
            contentsHeight = contentsHeightList.get(idx);

            originalWidth = contentsWidth;
            originalHeight = contentsHeight;

            contentsWidth += imgWidthWithPadding;
            contentsHeight += imgHeightWithPadding;

            // Only category 2 items are raised to the font-height minimum. For example, a 20 px
            // item with 18 px padding on top and bottom and a minimum of 42 becomes 42 + 36 = 78
            // high.
            if (contentsHeight < (mMinDecoEmojiFontHeight + imgHeightWithPadding) && categoryList != null) {
                if (categoryList.get(idx).intValue() == 2) {
                    contentsHeight = (mMinDecoEmojiFontHeight + imgHeightWithPadding);
                }
            }

            // For example, with a 300 px view and a 400 px item plus 36 px padding, the ratio is
            // 300 / 436 = 0.688. A height of 100 + 36 = 136 scales to 93, which the floor of 96
            // raises to 96.
            if (nowWidth == 0 && contentsWidth > scrollViewWidth) {
                imgResIdList.add(listContentIdList[idx]);
                imgCategoryList.add(categoryList.get(idx));
                if (emojiIdList != null && yomiList != null) {
                    imgEmojiIdList.add(emojiIdList.get(idx));
                    imgYomiList.add(yomiList.get(idx));
                }

                float per = scrollViewWidth * 1.0f / contentsWidth;

                contentsHeight = (int) (contentsHeight * per);

                if (contentsHeight < minHeight) {
                    contentsHeight = minHeight;
                }

                imgWidthList.add(scrollViewWidth);
                imgHeightList.add(contentsHeight);

                imgBaseWidthList.add(originalWidth);
                imgBaseHeightList.add(originalHeight);

                nowMaxHeight = contentsHeight;
                int hCount = imgResIdList.size();
                if (maxImgCountHorizontal < hCount) {
                    maxImgCountHorizontal = hCount;
                }

                // After the first row closes, every later row gets the full width back, without
                // mDummyWidth.
                scrollViewWidth = mScrollViewWidth;

                imgResIdGrpList.add(imgResIdList);
                imgWidthGrpList.add(imgWidthList);
                imgHeightGrpList.add(imgHeightList);
                imgCategoryGrpList.add(imgCategoryList);
                imgEmojiIdGrpList.add(imgEmojiIdList);
                imgYomiGrpList.add(imgYomiList);

                imgBaseWidthGrpList.add(imgBaseWidthList);
                imgBaseHeightGrpList.add(imgBaseHeightList);

                imgResIdList = new ArrayList<CharSequence>();
                imgWidthList = new ArrayList<Integer>();
                imgHeightList = new ArrayList<Integer>();
                imgCategoryList = new ArrayList<Integer>();
                imgEmojiIdList = new ArrayList<Integer>();
                imgYomiList = new ArrayList<String>();

                imgBaseWidthList = new ArrayList<Integer>();
                imgBaseHeightList = new ArrayList<Integer>();

                layoutHeightList.add(nowMaxHeight);
                nowWidth = 0;
                nowMaxHeight = 0;

                idx++;
                continue;
            }

            // && binds before ||, so either test applies only to a row that already has items. idx
            // is not advanced here, so the same item is tried again on the new row. A count of 0
            // or less never closes a row by count, only by width.
            if (nowWidth != 0 && imgResIdList.size() == mDispImgCountHorizontal || nowWidth != 0 && (nowWidth + contentsWidth) > scrollViewWidth) {
                int hCount = imgResIdList.size();
                if (maxImgCountHorizontal < hCount) {
                    maxImgCountHorizontal = hCount;
                }
                scrollViewWidth = mScrollViewWidth;
                imgResIdGrpList.add(imgResIdList);
                imgWidthGrpList.add(imgWidthList);
                imgHeightGrpList.add(imgHeightList);
                imgCategoryGrpList.add(imgCategoryList);
                imgEmojiIdGrpList.add(imgEmojiIdList);
                imgYomiGrpList.add(imgYomiList);

                imgBaseWidthGrpList.add(imgBaseWidthList);
                imgBaseHeightGrpList.add(imgBaseHeightList);

                imgResIdList = new ArrayList<CharSequence>();
                imgWidthList = new ArrayList<Integer>();
                imgHeightList = new ArrayList<Integer>();
                imgCategoryList = new ArrayList<Integer>();
                imgEmojiIdList = new ArrayList<Integer>();
                imgYomiList = new ArrayList<String>();

                imgBaseWidthList = new ArrayList<Integer>();
                imgBaseHeightList = new ArrayList<Integer>();

                layoutHeightList.add(nowMaxHeight);
                nowWidth = 0;
                nowMaxHeight = 0;
                continue;
            }

            imgResIdList.add(listContentIdList[idx]);
            imgCategoryList.add(categoryList.get(idx));
            if (emojiIdList != null && yomiList != null) {
                imgEmojiIdList.add(emojiIdList.get(idx));
                imgYomiList.add(yomiList.get(idx));
            }
            imgWidthList.add(contentsWidth);
            imgHeightList.add(contentsHeight);

            imgBaseWidthList.add(originalWidth);
            imgBaseHeightList.add(originalHeight);


            nowWidth += contentsWidth;
            if (nowMaxHeight < contentsHeight) {
                nowMaxHeight = contentsHeight;
            }
            idx++;
        }

        // Flushes the last row, which the loop leaves open when the items run out.
        if (nowWidth > 0) {
            int hCount = imgResIdList.size();
            if (maxImgCountHorizontal < hCount) {
                maxImgCountHorizontal = hCount;
            }

            imgResIdGrpList.add(imgResIdList);
            imgWidthGrpList.add(imgWidthList);
            imgHeightGrpList.add(imgHeightList);
            imgCategoryGrpList.add(imgCategoryList);
            imgEmojiIdGrpList.add(imgEmojiIdList);
            imgYomiGrpList.add(imgYomiList);

            imgBaseWidthGrpList.add(imgBaseWidthList);
            imgBaseHeightGrpList.add(imgBaseHeightList);

            layoutHeightList.add(nowMaxHeight);
        }

        // A negative configured count is replaced by the number of items in the widest row.
        if (mDispImgCountHorizontal < 0 && maxImgCountHorizontal > 0) {
            mDispImgCountHorizontal = maxImgCountHorizontal;
        }

        // The previous outer lists are emptied before the fields point to the new ones.
        if (mImgResIdList != null) {
            mImgResIdList.clear();
        }
        if (mImgWidthList != null) {
            mImgWidthList.clear();
        }
        if (mImgHeightList != null) {
            mImgHeightList.clear();
        }
        if (mImgCategoryList != null) {
            mImgCategoryList.clear();
        }
        if (mImgEmojiIdList != null && mImgYomiList != null) {
            mImgEmojiIdList.clear();
            mImgYomiList.clear();
        }

        if (mContentsBaseWidthList != null) {
            mContentsBaseWidthList.clear();
        }
        if (mContentsBaseHeightList != null) {
            mContentsBaseHeightList.clear();
        }

        mImgResIdList = imgResIdGrpList;
        mImgWidthList = imgWidthGrpList;
        mImgHeightList = imgHeightGrpList;
        mImgCategoryList = imgCategoryGrpList;
        mImgEmojiIdList = imgEmojiIdGrpList;
        mImgYomiList = imgYomiGrpList;

        mContentsBaseWidthList = imgBaseWidthGrpList;
        mContentsBaseHeightList = imgBaseHeightGrpList;

        mLayoutHeightList = layoutHeightList;
        mLayoutMaxCount = layoutHeightList.size();

        mMaxScrollHeight = 0;
        for (idx = 0; idx < mLayoutMaxCount; idx++) {
            mMaxScrollHeight += layoutHeightList.get(idx).intValue();
        }

        // Each row keeps this many cells, including hidden ones, so setImgToLayout can index them
        // all.
        mImgMaxCount = mDispImgCountHorizontal;
        int imgHeightWithPadding2 = mImgHeight + mImgPaddingTop + mImgPaddingBottom;
        int showContentsHeight = imgHeightWithPadding2 * mDispImgCountVertical;

        // The vertical count grows until the rows cover the view height, and it never shrinks
        // here. Example: a row of 60 + 18 + 18 = 96 px and a height of 300 starting at count 3
        // gives 288 < 300, so the count becomes 4 (384). A row height of 0 leaves the count.
        while (imgHeightWithPadding2 > 0 && showContentsHeight < mScrollViewHeight) {
            mDispImgCountVertical++;
            showContentsHeight = imgHeightWithPadding2 * mDispImgCountVertical;
        }
        // For example, 4 visible rows plus 2 gives a window of 6, and with only 5 rows in total
        // the window is 5.
        int layoutHasCount = mDispImgCountVertical;
        layoutHasCount += 2;
        if (mLayoutMaxCount.intValue() < layoutHasCount) {
            mLayoutHasCount = mLayoutMaxCount;
        }
        else {
            mLayoutHasCount = layoutHasCount;
        }

        // Cell groups are created here only after destroy or on first use. createFirstView adds
        // any slots still missing.
        if (mImgGrpList == null || mImgGrpList.size() == 0) {
            mImgGrpList = new ArrayList<ArrayList<ContentsView>>();
            for (idx = 0; idx < mLayoutHasCount; idx++) {
                mImgGrpList.add(new ArrayList<ContentsView>());
            }
        }

        if (mLayoutList == null) {
            mLayoutList = new ArrayList<LinearLayout>();
        }

        // Height of the rows built in the window. Whatever the total exceeds it by goes to the
        // bottom spacer, because the window starts at row 0.
        int totalHasLayoutHeight = 0;
        for (int hIdx = 0; hIdx < mLayoutHasCount; hIdx++) {
            totalHasLayoutHeight += layoutHeightList.get(hIdx).intValue();
        }
        Context context = mContext;

        // The spacer views are created once and only their params change later. The top spacer
        // starts at height 0 because the window starts at the first row.
        if (mSpTopParam == null) {
            mSpaceTop = new View(context);
            mSpTopParam = new LinearLayout.LayoutParams(mScrollViewWidth, 0);
            mSpaceTop.setVisibility(View.INVISIBLE);
        }
        else {
            mSpTopParam.width = mScrollViewWidth;
            mSpTopParam.height = 0;
        }
        mSpaceTop.setLayoutParams(mSpTopParam);

        if (mSpBottomParam == null) {
            mSpaceBottom = new ImageView(context);
            mSpBottomParam = new LinearLayout.LayoutParams(mScrollViewWidth, mMaxScrollHeight - totalHasLayoutHeight);
            mSpaceBottom.setVisibility(View.INVISIBLE);
            mSpaceBottom.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        else {
            mSpBottomParam.width = mScrollViewWidth;
            mSpBottomParam.height = mMaxScrollHeight - totalHasLayoutHeight;
        }

        // For example, a zoom of 1.5 at density 2 with 18 px vertical padding each side adds 60 +
        // 36 = 96 px, and the spacer becomes visible.
        if (contentsNum < mTotalCount) {
            mSpaceBottom.setVisibility(View.VISIBLE);
            mSpBottomParam.height += ((int) (20.0f * mImgZoomH * mDensity)
                    + mImgPaddingTop + mImgPaddingBottom);
        }
        mSpaceBottom.setLayoutParams(mSpBottomParam);
    }

    /**
     * Appends rows for new items without rebuilding the window. The split rules match
     * initializeContentsInfo, except that category 1 items are scaled by zoom times density,
     * category 2 items get no height minimum, and mDummyWidth is not taken. New items always start
     * a new row. The per-row lists must already exist, so initializeContentsInfo has to have run
     * first.
     */
    private void addContentsInfo(CharSequence[] contentId,
            ArrayList<Integer> contentsWidthList, ArrayList<Integer> contentsHeightList,
            ArrayList<Integer> categoryList, ArrayList<Integer> emojiIdList,
            ArrayList<String> yomiList) {
        ArrayList<Integer> layoutHeightList = new ArrayList<Integer>();

        ArrayList<ArrayList<CharSequence>> imgResIdGrpList = new ArrayList<ArrayList<CharSequence>>();
        ArrayList<ArrayList<Integer>> imgWidthGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgHeightGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgCategoryGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgEmojiIdGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<String>>  imgYomiGrpList = new ArrayList<ArrayList<String>>();

        ArrayList<ArrayList<Integer>> imgBaseWidthGrpList = new ArrayList<ArrayList<Integer>>();
        ArrayList<ArrayList<Integer>> imgBaseHeightGrpList = new ArrayList<ArrayList<Integer>>();

        int contentsNum = 0;
        if (contentId != null) {
            contentsNum = contentId.length;
        }

        ArrayList<CharSequence> imgResIdList = new ArrayList<CharSequence>();
        ArrayList<Integer> imgWidthList = new ArrayList<Integer>();
        ArrayList<Integer> imgHeightList = new ArrayList<Integer>();
        ArrayList<Integer> imgCategoryList = new ArrayList<Integer>();
        ArrayList<Integer> imgEmojiIdList = new ArrayList<Integer>();
        ArrayList<String> imgYomiList = new ArrayList<String>();

        ArrayList<Integer> imgBaseWidthList = new ArrayList<Integer>();
        ArrayList<Integer> imgBaseHeightList = new ArrayList<Integer>();

        int imgWidthWithPadding = mImgPaddingLeft + mImgPaddingRight;
        int imgHeightWithPadding = mImgPaddingTop + mImgPaddingBottom;

        int nowWidth = 0;
        int nowMaxHeight = 0;

        int minHeight = imgHeightWithPadding + mImgHeight;
        int maxImgCountHorizontal = 0;
        int contentsWidth;
        int contentsHeight;
        int originalWidth;
        int originalHeight;

        int idx = 0;
        while (idx < contentsNum) {
            contentsWidth = contentsWidthList.get(idx);
            contentsHeight = contentsHeightList.get(idx);

            originalWidth = contentsWidth;
            originalHeight = contentsHeight;

            // For example, a category 1 item 20 wide at a zoom of 1.5 and density 2 becomes 60 px,
            // then 96 with 18 px padding on each side.
            switch (categoryList.get(idx)) {
                case 1:
                    contentsWidth = (int) (contentsWidth * mImgZoomW * mDensity);
                    contentsHeight = (int) (contentsHeight * mImgZoomH * mDensity);
                    break;
                default:
                    break;
            }

            contentsWidth += imgWidthWithPadding;
            contentsHeight += imgHeightWithPadding;

            if (nowWidth == 0 && contentsWidth > mScrollViewWidth) {
                imgResIdList.add(contentId[idx]);
                imgCategoryList.add(categoryList.get(idx));
                if (emojiIdList != null && yomiList != null) {
                    imgEmojiIdList.add(emojiIdList.get(idx));
                    imgYomiList.add(yomiList.get(idx));
                }

                float per = mScrollViewWidth * 1.0f / contentsWidth;

                contentsHeight = (int) (contentsHeight * per);

                if (contentsHeight < minHeight) {
                    contentsHeight = minHeight;
                }

                imgWidthList.add(mScrollViewWidth);
                imgHeightList.add(contentsHeight);

                imgBaseWidthList.add(originalWidth);
                imgBaseHeightList.add(originalHeight);


                nowMaxHeight = contentsHeight;
                int hCount = imgResIdList.size();
                if (maxImgCountHorizontal < hCount) {
                    maxImgCountHorizontal = hCount;
                }

                imgResIdGrpList.add(imgResIdList);
                imgWidthGrpList.add(imgWidthList);
                imgHeightGrpList.add(imgHeightList);
                imgCategoryGrpList.add(imgCategoryList);
                imgEmojiIdGrpList.add(imgEmojiIdList);
                imgYomiGrpList.add(imgYomiList);

                imgBaseWidthGrpList.add(imgBaseWidthList);
                imgBaseHeightGrpList.add(imgBaseHeightList);

                imgResIdList = new ArrayList<CharSequence>();
                imgWidthList = new ArrayList<Integer>();
                imgHeightList = new ArrayList<Integer>();
                imgCategoryList = new ArrayList<Integer>();
                imgEmojiIdList = new ArrayList<Integer>();
                imgYomiList = new ArrayList<String>();

                imgBaseWidthList = new ArrayList<Integer>();
                imgBaseHeightList = new ArrayList<Integer>();

                layoutHeightList.add(nowMaxHeight);
                nowWidth = 0;
                nowMaxHeight = 0;

                idx++;
                continue;
            }

            if (nowWidth != 0 && imgResIdList.size() == mDispImgCountHorizontal || nowWidth != 0 && (nowWidth + contentsWidth) > mScrollViewWidth) {
                int hCount = imgResIdList.size();
                if (maxImgCountHorizontal < hCount) {
                    maxImgCountHorizontal = hCount;
                }
                imgResIdGrpList.add(imgResIdList);
                imgWidthGrpList.add(imgWidthList);
                imgHeightGrpList.add(imgHeightList);
                imgCategoryGrpList.add(imgCategoryList);
                imgEmojiIdGrpList.add(imgEmojiIdList);
                imgYomiGrpList.add(imgYomiList);

                imgBaseWidthGrpList.add(imgBaseWidthList);
                imgBaseHeightGrpList.add(imgBaseHeightList);

                imgResIdList = new ArrayList<CharSequence>();
                imgWidthList = new ArrayList<Integer>();
                imgHeightList = new ArrayList<Integer>();
                imgCategoryList = new ArrayList<Integer>();
                imgEmojiIdList = new ArrayList<Integer>();
                imgYomiList = new ArrayList<String>();

                imgBaseWidthList = new ArrayList<Integer>();
                imgBaseHeightList = new ArrayList<Integer>();

                layoutHeightList.add(nowMaxHeight);
                nowWidth = 0;
                nowMaxHeight = 0;

                continue;
            }

            imgResIdList.add(contentId[idx]);
            imgCategoryList.add(categoryList.get(idx));
            if (emojiIdList != null && yomiList != null) {
                imgEmojiIdList.add(emojiIdList.get(idx));
                imgYomiList.add(yomiList.get(idx));
            }
            imgWidthList.add(contentsWidth);
            imgHeightList.add(contentsHeight);

            imgBaseWidthList.add(originalWidth);
            imgBaseHeightList.add(originalHeight);

            nowWidth += contentsWidth;
            if (nowMaxHeight < contentsHeight) {
                nowMaxHeight = contentsHeight;
            }
            idx++;
        }

        if (nowWidth > 0) {
            int hCount = imgResIdList.size();
            if (maxImgCountHorizontal < hCount) {
                maxImgCountHorizontal = hCount;
            }
            imgResIdGrpList.add(imgResIdList);
            imgWidthGrpList.add(imgWidthList);
            imgHeightGrpList.add(imgHeightList);
            imgCategoryGrpList.add(imgCategoryList);
            imgEmojiIdGrpList.add(imgEmojiIdList);
            imgYomiGrpList.add(imgYomiList);

            imgBaseWidthGrpList.add(imgBaseWidthList);
            imgBaseHeightGrpList.add(imgBaseHeightList);

            layoutHeightList.add(nowMaxHeight);
        }

        // The horizontal count only grows here, so cells already built keep their indices.
        if (mDispImgCountHorizontal < maxImgCountHorizontal) {
            mDispImgCountHorizontal = maxImgCountHorizontal;
        }

        mImgResIdList.addAll(imgResIdGrpList);
        mImgWidthList.addAll(imgWidthGrpList);
        mImgHeightList.addAll(imgHeightGrpList);
        mImgCategoryList.addAll(imgCategoryGrpList);
        mImgEmojiIdList.addAll(imgEmojiIdGrpList);
        mImgYomiList.addAll(imgYomiGrpList);

        mContentsBaseWidthList.addAll(imgBaseWidthGrpList);
        mContentsBaseHeightList.addAll(imgBaseHeightGrpList);

        // Rows beyond the built window only lengthen the lists and the bottom spacer.
        // loadImageOnScroll reaches them later because it checks mLayoutMaxCount.
        mLayoutHeightList.addAll(layoutHeightList);
        int layoutCount = layoutHeightList.size();
        mLayoutMaxCount += layoutCount;

        int addHeight = 0;
        for (idx = 0; idx < layoutCount; idx++) {
            addHeight += layoutHeightList.get(idx).intValue();
        }
        mMaxScrollHeight += addHeight;

        mImgMaxCount = mDispImgCountHorizontal;

        int imgHeightWithPadding2 = mImgHeight + mImgPaddingTop + mImgPaddingBottom;
        int showContentsHeight = imgHeightWithPadding2 * mDispImgCountVertical;

        while (imgHeightWithPadding2 > 0 && showContentsHeight < mScrollViewHeight) {
            mDispImgCountVertical++;
            showContentsHeight = imgHeightWithPadding2 * mDispImgCountVertical;
        }
        int layoutHasCount = mDispImgCountVertical;
        layoutHasCount += 2;
        if (mLayoutMaxCount.intValue() < layoutHasCount) {
            mLayoutHasCount = mLayoutMaxCount;
        }
        else {
            mLayoutHasCount = layoutHasCount;
        }

        if (mImgGrpList == null || mImgGrpList.size() == 0) {
            mImgGrpList = new ArrayList<ArrayList<ContentsView>>();
            for (idx = 0; idx < layoutCount; idx++) {
                mImgGrpList.add(new ArrayList<ContentsView>());
            }
        }

        if (mLayoutList == null) {
            mLayoutList = new ArrayList<LinearLayout>();
        }

        // The bottom spacer grows by the added rows' height, so the scroll range covers them
        // without building their views.
        mSpBottomParam.width = mScrollViewWidth;
        mSpBottomParam.height += addHeight;
        mSpaceBottom.setLayoutParams(mSpBottomParam);
    }

    /**
     * Rebuilds from the stored lists and returns the scroll position to the top.
     */
    public void redrawContents() {
        show(mContentIdList, mContentsWidthList, mContentsHeightList, mCategoryList,
                mEmojiIdList, mYomiList);
    }

    /**
     * Points the window at rows 0 through mLayoutHasCount - 1, matching what createFirstView
     * builds.
     */
    private void resetDispIndex() {
        mDispTopIdx = 0;
        mDispBottomIdx = mLayoutHasCount - 1;
    }

    /**
     * Without emoji ids and yomi, category 2 cells get plain setText.
     */
    private void show(ArrayList<CharSequence> listContentIdList,
            ArrayList<Integer> contentsWidthList, ArrayList<Integer> contentsHeightList,
            ArrayList<Integer> categoryList) {
        show(listContentIdList, contentsWidthList, contentsHeightList, categoryList, null, null);
    }

    /**
     * Stores the lists by reference, so later calls to add append to the caller's lists. Nothing
     * is built while either size is 0, but the lists stay stored, so onSizeChanged or
     * onWindowFocusChanged can rebuild once a size is known. The animation starts only when at
     * least one cell is visible.
     */
    private void show(ArrayList<CharSequence> dcloudIdList,
            ArrayList<Integer> contentsWidthList, ArrayList<Integer> contentsHeightList,
            ArrayList<Integer> categoryList, ArrayList<Integer> emojiIdList,
            ArrayList<String> yomiList) {
        stopAnimation();

        CharSequence[] dcloudIdAry = null;
        if(dcloudIdList != null){
            dcloudIdAry = dcloudIdList.toArray(new CharSequence[0]);
        }

        mContentIdList = dcloudIdList;
        mContentsWidthList = contentsWidthList;
        mContentsHeightList = contentsHeightList;
        mCategoryList = categoryList;
        mEmojiIdList = emojiIdList;
        mYomiList = yomiList;

        // A size of 0, as before the first layout, keeps the previously stored size instead of
        // overwriting it.
        int width = getWidth();
        int height = getHeight();
        if (width > 0) {
            mScrollViewWidth = width;
        }
        if (height > 0) {
            mScrollViewHeight = height;
        }

        calcScrollViewSize();

        if (mScrollViewWidth > 0 && mScrollViewHeight > 0) {
            initializeContentsInfo(dcloudIdAry, contentsWidthList, contentsHeightList, categoryList, emojiIdList, yomiList);
            resetDispIndex();
            // Rebuilding resets the window to row 0, so scrolling back to the top below keeps the
            // window and the scroll position aligned.
            mLoadThreshold_Vertical = 0;

            boolean showContents = createFirstView();

            String emojiType = FSConfiguration.FunctionSwitch.getInstance().GetSwitch("SW_DISP_EMOJITYPE", "0");
            if ("3".equals(emojiType)) {
                EmojiAssist eA = EmojiAssist.getInstance();
                if (eA != null) {
                    eA.setDisplayPop(true);
                    eA.setPictureScale(true);
                }
            }
            if (showContents == true) {
                startAnimation();
            }
            scrollTo(0, 0);

            invalidate();
        }
    }

    /**
     * Returns early for an empty list. Otherwise it needs a prior show through the six-list form:
     * it locks mDispBottomIdx, set by resetDispIndex, and appends to the stored emoji id and yomi
     * lists. The three objects are always locked in the same order.
     */
    private synchronized void add(ArrayList<CharSequence> dcloudIdList, ArrayList<Integer> contentsWidthList, ArrayList<Integer> contentsHeightList,
            ArrayList<Integer> categoryList, ArrayList<Integer> emojiIdList, ArrayList<String> yomiList) {
        synchronized (mDispBottomIdx) {
            synchronized (mLayoutMaxCount) {
                synchronized (mLayoutHasCount) {
                    if (dcloudIdList != null) {
                        if (dcloudIdList.size() <= 0) {
                            return;
                        }

                        CharSequence[] dcloudIdAry = dcloudIdList.toArray(new CharSequence[0]);

                        mContentIdList.addAll(dcloudIdList);
                        mContentsWidthList.addAll(contentsWidthList);
                        mContentsHeightList.addAll(contentsHeightList);

                        mCategoryList.addAll(categoryList);

                        mEmojiIdList.addAll(emojiIdList);
                        mYomiList.addAll(yomiList);

                        if (mScrollViewWidth > 0 && mScrollViewHeight > 0) {
                            addContentsInfo(dcloudIdAry, contentsWidthList, contentsHeightList, categoryList, emojiIdList, yomiList);

                            invalidate();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a WRAP_CONTENT dimension is derived, as cell size times count, with a negative count
     * forced to 1. For example, 60 + 18 + 18 = 96 px times 6 cells gives a width of 576. The
     * result is always false.
     */
    private boolean calcScrollViewSize() {
        boolean sizeChanged = false;

        int oldwidth = mScrollViewWidth;
        int oldheight = mScrollViewHeight;

        if (mScrollInitialWidth == LinearLayout.LayoutParams.WRAP_CONTENT) {
            if (mDispImgCountHorizontal < 0) {
                mDispImgCountHorizontal = 1;
            }
            int width = mImgWidth + mImgPaddingLeft + mImgPaddingRight;
            mScrollViewWidth = width * mDispImgCountHorizontal;
        }
        if (mScrollInitialHeight == LinearLayout.LayoutParams.WRAP_CONTENT) {
            if (mDispImgCountVertical < 0) {
                mDispImgCountVertical = 1;
            }
            int height = mImgHeight + mImgPaddingTop + mImgPaddingBottom;
            mScrollViewHeight = height * mDispImgCountVertical;
        }
        return sizeChanged;
    }

    /**
     * Rebuilds mLayout as the top spacer, then window rows 0 to mLayoutHasCount - 1, then the
     * bottom spacer. Row layouts and cells are reused when they exist. It also links each cell to
     * its horizontal neighbours and to the rows above and below for key navigation. Returns true
     * when at least one cell is visible.
     */
    public boolean createFirstView() {
        Context context = mContext;
        boolean showContents = false;

        LinearLayout topLayout = mLayout;
        ArrayList<LinearLayout> layoutList = mLayoutList;
        ArrayList<ArrayList<ContentsView>> imgGrpList = mImgGrpList;
        ArrayList<ArrayList<CharSequence>> imgResIdList = mImgResIdList;
        ArrayList<ArrayList<Integer>> imgWidthList = mImgWidthList;
        ArrayList<ArrayList<Integer>> imgHeightList = mImgHeightList;
        ArrayList<ArrayList<Integer>> imgCategoryList = mImgCategoryList;
        ArrayList<ArrayList<Integer>> imgEmojiIdList = mImgEmojiIdList;
        ArrayList<ArrayList<String>> imgYomiList = mImgYomiList;
        ArrayList<ArrayList<Integer>> contentsBaseWidthList = mContentsBaseWidthList;
        ArrayList<ArrayList<Integer>> contentsBaseHeightList = mContentsBaseHeightList;
        ArrayList<Integer> layoutHeightList = mLayoutHeightList;


        topLayout.removeAllViews();

        // The container takes the captured layout param size, which may be WRAP_CONTENT.
        topLayout.setLayoutParams(new FrameLayout.LayoutParams(mScrollInitialWidth, mScrollInitialHeight));
        topLayout.addView(mSpaceTop);

        List<ContentsView> beforeChildren = new ArrayList<ContentsView>();
        LinearLayout beforeLayout = null;
        LinearLayout beforeBeforeLayout = null;

        int layoutCount = layoutList.size();
        int imgGrpListCount = imgGrpList.size();
        if (layoutCount > 0) {
            // Rows from an earlier, longer content are hidden rather than removed, so they can be
            // reused.
            for (int l = layoutCount - 1; l >= mLayoutMaxCount; l--) {
                LinearLayout layout = layoutList.get(l);
                layout.setVisibility(View.GONE);
            }
        }
        LinearLayout layout = null;
        for (int idx = 0; idx < mLayoutHasCount; idx++) {
            if (idx >= layoutCount) {

                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layoutList.add(layout);
            }
            else {
                layout = layoutList.get(idx);
            }

            // The cells of the previous row are linked now that the next row is known. Up is the
            // row two back, because beforeBeforeLayout has not moved yet, and down is the current
            // row. Cells of the first row get no up link.
            if (beforeChildren.size() > 0) {
                for (int bcIdx = 0; bcIdx < beforeChildren.size(); bcIdx++) {
                    ContentsView bcView = beforeChildren.get(bcIdx);
                    if (beforeBeforeLayout != null) {
                        bcView.setUpLayout(beforeBeforeLayout);
                    }
                    bcView.setDownLayout(layout);
                }
            }
            beforeChildren.clear();

            beforeBeforeLayout = beforeLayout;
            beforeLayout = layout;

            ArrayList<ContentsView> imgList = null;
            if (idx >= imgGrpListCount) {
                imgList = new ArrayList<ContentsView>();
                imgGrpList.add(imgList);
            }
            else {
                imgList = imgGrpList.get(idx);
            }


            ContentsView beforeVi = null;
            if (idx < mLayoutMaxCount) {
                List<CharSequence> resList = imgResIdList.get(idx);
                List<Integer> widthList = imgWidthList.get(idx);
                List<Integer> heightList = imgHeightList.get(idx);
                List<Integer> categoryList = imgCategoryList.get(idx);
                List<Integer> emojiIdList = null;
                List<String> yomiList = null;

                if (imgEmojiIdList != null && imgYomiList != null) {
                    emojiIdList = imgEmojiIdList.get(idx);
                    yomiList = imgYomiList.get(idx);
                }

                List<Integer> contWidthList = contentsBaseWidthList.get(idx);
                List<Integer> contHeightList = contentsBaseHeightList.get(idx);

                int resCount = resList.size();
                // Only the first row is narrowed by mDummyWidth, matching the width it was split
                // against.
                if (idx == 0) {
                    layout.setLayoutParams(new LinearLayout.LayoutParams(mScrollViewWidth - mDummyWidth, layoutHeightList.get(idx).intValue()));
                }
                else {
                    layout.setLayoutParams(new LinearLayout.LayoutParams(mScrollViewWidth, layoutHeightList.get(idx).intValue()));
                }
                layout.removeAllViews();

                int imgListSize = imgList.size();
                if (imgListSize > 0) {
                    // Hides cells beyond the current per-row count left from a wider split.
                    for (int m = imgListSize - 1; m >= mImgMaxCount; m--) {
                        ContentsView vi = imgList.get(m);
                        vi.setVisibility(View.GONE);
                    }
                }

                for (int row = 0; row < mImgMaxCount; row++) {
                    ContentsView vi;
                    if (row >= imgListSize) {
                        vi = new ContentsView(context);
                        imgList.add(vi);
                    }
                    else {
                        vi = imgList.get(row);
                    }

                    vi.setContentsColor(mContentsColor);
                    if (mOnContentsViewActionListener != null) {
                        vi.setOnContentsViewActionListener(mOnContentsViewActionListener);
                    }
                    if (mOnContentsViewDecoEmojiActionListener != null) {
                        vi.setOnContentsViewDecoEmojiActionListener(mOnContentsViewDecoEmojiActionListener);
                    }

                    // Each cell gets its own drawable from the shared constant state, so a state
                    // change on one cell does not affect the others.
                    vi.setBackgroundDrawable(mContentsBackgroundDrawable.getConstantState().newDrawable());
                    vi.setPadding(mImgPaddingLeft, mImgPaddingTop, mImgPaddingRight, mImgPaddingBottom);

                    if (row < resCount) {
                        int w = widthList.get(row).intValue();
                        int h = heightList.get(row).intValue();
                        CharSequence contentId = resList.get(row);
                        // Every cell takes the full row height with weight 1. The inner size
                        // passed to setSize removes the padding again.
                        vi.setLayoutParams(new LinearLayout.LayoutParams(w, layoutHeightList.get(idx).intValue(), 1.0f));
                        vi.setVisibility(View.VISIBLE);

                        vi.setSize(w - mImgPaddingLeft - mImgPaddingRight,
                                h - mImgPaddingTop - mImgPaddingBottom,
                                contWidthList.get(row).intValue(),
                                contHeightList.get(row).intValue());

                        // Category 0 cells show plain text at mTextSize. Category 2 cells show the
                        // span with its emoji id and yomi when available, sized in pixels to the
                        // item's original height. Other categories get no text.
                        if (categoryList.get(row).intValue() == 0) {
                            vi.setText(contentId);
                            if (mTextSize == 0) {
                                mTextSize = context.getResources().getDimension(R.dimen.candidate_emoji_textSize);
                            }
                            vi.setTextSize(mTextSize);
                        }
                        else if (categoryList.get(row).intValue() == 2) {
                            if (emojiIdList != null && yomiList != null) {
                                vi.setText(contentId, emojiIdList.get(row).intValue(), yomiList.get(row));
                            }
                            else {
                                vi.setText(contentId);
                            }
                            if (mTextSize == 0) {
                                mTextSize = context.getResources().getDimension(R.dimen.candidate_emoji_textSize);
                            }
                            if (isEmojiType_PICTURE(contentId)) {
                                vi.setTextSize(TypedValue.COMPLEX_UNIT_PX, contHeightList.get(row).intValue());
                            }
                            else {
                                vi.setTextSize(TypedValue.COMPLEX_UNIT_PX, contHeightList.get(row).intValue());
                            }
                        }
                        showContents = true;

                        // Chains each visible cell to the one before it. The new cell's next link
                        // is then cleared, so the last cell of a row has no next.
                        if (beforeVi != null) {
                            if (row < resCount) {
                                beforeVi.setNextContentsView(vi);
                            }
                            else {
                                beforeVi.setNextContentsView(null);
                            }
                            vi.setBeforeContentsView(beforeVi);
                        }
                        else {
                            vi.setBeforeContentsView(null);
                        }
                        vi.setNextContentsView(null);

                        beforeVi = vi;

                        beforeChildren.add(vi);
                    }
                    else {
                        vi.setVisibility(View.GONE);

                    }
                    layout.addView(vi);
                }
                layout.setVisibility(View.VISIBLE);
            }
            else {
                // Window slots past the last row keep their cells but hide them and their row.
                for (int row = 0; row < mImgMaxCount; row++) {
                    ContentsView vi = imgList.get(row);
                    vi.setVisibility(View.GONE);
                    vi.setPadding(mImgPaddingLeft, mImgPaddingTop, mImgPaddingRight, mImgPaddingBottom);
                }
                layout.setVisibility(View.GONE);
            }
            topLayout.addView(layout);
        }

        // The last built row is linked after the loop: its cells get the row above as up and their
        // own row as down.
        if (beforeChildren.size() > 0) {
            for (int bcIdx = 0; bcIdx < beforeChildren.size(); bcIdx++) {
                ContentsView bcView = beforeChildren.get(bcIdx);
                if (beforeBeforeLayout != null) {
                    bcView.setUpLayout(beforeBeforeLayout);
                }
                bcView.setDownLayout(layout);
            }
        }
        beforeChildren.clear();

        // The bottom spacer goes last, so showBottomImg can insert rows just before it and
        // changeSpaceHeight can find it as the last child.
        topLayout.addView(mSpaceBottom);

        return showContents;
    }







    /**
     * Refills a recycled row for a new row index. Each cell is removed and re-added, so the child
     * order follows the list order, visible or not. imgList must hold at least mImgMaxCount cells.
     * mTextSize is used as it stands, relying on createFirstView having loaded it.
     */
    private void setImgToLayout(LinearLayout layout, List<ContentsView> imgList,
            List<CharSequence> resList, List<Integer> widthList, List<Integer> heightList,
            int lineHeight, List<Integer> contWidthList, List<Integer> contHeightList,
            List<Integer> contCategoryList, List<Integer> emojiIdList,
            List<String> yomiList) {
        int resListSize = resList.size();
        for (int cIdx2 = 0; cIdx2 < mImgMaxCount; cIdx2++) {
            ContentsView vi = imgList.get(cIdx2);
            layout.removeView(vi);
            if (cIdx2 < resListSize) {
                int w = widthList.get(cIdx2).intValue();
                int h = heightList.get(cIdx2).intValue();
                CharSequence contentId = resList.get(cIdx2);
                vi.setLayoutParams(new LinearLayout.LayoutParams(w, lineHeight, 1.0f));
                vi.setVisibility(View.VISIBLE);
                vi.setSize(w - mImgPaddingLeft - mImgPaddingRight,
                        h - mImgPaddingTop - mImgPaddingBottom,
                        contWidthList.get(cIdx2).intValue(),
                        contHeightList.get(cIdx2).intValue());

                if (contCategoryList.get(cIdx2).intValue() == 0) {
                    vi.setText(contentId);
                    vi.setTextSize(mTextSize);
                }
                else if (contCategoryList.get(cIdx2).intValue() == 2) {
                    if (emojiIdList != null && yomiList != null) {
                        vi.setText(contentId, emojiIdList.get(cIdx2).intValue(), yomiList.get(cIdx2));
                    }
                    else {
                        vi.setText(contentId);
                    }

                    if (isEmojiType_PICTURE(contentId)) {
                        vi.setTextSize(TypedValue.COMPLEX_UNIT_PX, contHeightList.get(cIdx2).intValue());
                    }
                    else {
                        vi.setTextSize(TypedValue.COMPLEX_UNIT_PX, contHeightList.get(cIdx2).intValue());
                    }
                }
            }
            else {
                vi.setVisibility(View.GONE);

            }
            layout.addView(vi);
        }
    }

    /**
     * Sets the neighbour rows of every cell in a row. A neighbour equal to the row itself is
     * skipped, leaving that link unchanged, and null clears it.
     */
    private void updateMoveLayout(LinearLayout layout, LinearLayout upLayout, LinearLayout downLayout) {

        int count = layout.getChildCount();
        for (int cidx = 0; cidx < count; cidx++) {

            View cv = layout.getChildAt(cidx);
            if (cv instanceof ContentsView) {
                ContentsView child = (ContentsView) cv;
                if (!layout.equals(upLayout)) {
                    child.setUpLayout(upLayout);
                }
                if (!layout.equals(downLayout)) {
                    child.setDownLayout(downLayout);
                }
            }

        }
    }

    /**
     * Moves the window up one row by recycling the slot of the row that leaves the bottom. For
     * example, with 6 slots and a window of rows 3 to 8, the window becomes 2 to 7. Slot (7 + 1) %
     * 6 = 2, which held row 8, now holds row 2 and goes just below the top spacer.
     */
    private void showTopImg() {

        LinearLayout topLayout = mLayout;
        ArrayList<LinearLayout> layoutList = mLayoutList;
        ArrayList<ArrayList<ContentsView>> imgGrpList = mImgGrpList;
        ArrayList<ArrayList<CharSequence>> imgResIdList = mImgResIdList;
        ArrayList<ArrayList<Integer>> imgWidthList = mImgWidthList;
        ArrayList<ArrayList<Integer>> imgHeightList = mImgHeightList;
        ArrayList<ArrayList<Integer>> imgCategoryList = mImgCategoryList;
        ArrayList<ArrayList<Integer>> imgEmojiIdList = mImgEmojiIdList;
        ArrayList<ArrayList<String>> imgYomiList = mImgYomiList;

        mDispTopIdx--;
        mDispBottomIdx--;

        // Taken after the decrement, this gives the slot of the old bottom row, which is the row
        // leaving the window.
        int idx = ((mDispBottomIdx + 1) % mLayoutHasCount);

        List<ContentsView> imgList = imgGrpList.get(idx);
        LinearLayout layout = layoutList.get(idx);
        List<CharSequence> resList;
        List<Integer> widthList;
        List<Integer> heightList;
        List<Integer> categoryList;
        List<Integer> emojiIdList;
        List<String> yomiList;

        idx = (mDispTopIdx % mLayoutMaxCount);

        resList = imgResIdList.get(idx);
        widthList = imgWidthList.get(idx);
        heightList = imgHeightList.get(idx);
        categoryList = imgCategoryList.get(idx);
        emojiIdList = null;
        yomiList = null;

        if (imgEmojiIdList != null && imgYomiList != null) {
            emojiIdList = imgEmojiIdList.get(idx);
            yomiList = imgYomiList.get(idx);
        }


        // The row is detached while its params and cells change, then re-inserted at index 1,
        // right after the top spacer.
        topLayout.removeView(layout);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        params.height = mLayoutHeightList.get(idx).intValue();
        if (mDispTopIdx == 0) {
            params.width = mScrollViewWidth - mDummyWidth;
        }
        else {
            params.width = mScrollViewWidth;
        }
        layout.setLayoutParams(params);

        setImgToLayout(layout,
                imgList,
                resList,
                widthList,
                heightList,
                mLayoutHeightList.get(mDispTopIdx).intValue(),
                mContentsBaseWidthList.get(idx),
                mContentsBaseHeightList.get(idx),
                categoryList,
                emojiIdList,
                yomiList);
        topLayout.addView(layout, 1);

        // Relinks the new top row and the new last row. The new top row has no up, and the last
        // row before the bottom spacer has no down.
        int childCnt = topLayout.getChildCount();
        if (childCnt > 2) {
            LinearLayout blayout = (LinearLayout) topLayout.getChildAt(childCnt - 2);
            LinearLayout nlayout = (LinearLayout) topLayout.getChildAt(2);
            updateMoveLayout(layout, null, nlayout);
            updateMoveLayout(nlayout, layout, nlayout);
            updateMoveLayout(blayout, blayout, null);
        }

        // The top spacer shrinks by the new top row's height and the bottom spacer grows by the
        // height of the row that left, mDispBottomIdx + 1. For example, with 96 px rows the top
        // spacer goes from 288 to 192 and the bottom from 0 to 96.
        changeSpaceHeight(topLayout, mLayoutHeightList.get(idx).intValue(), mLayoutHeightList.get(mDispBottomIdx + 1), true);
    }

    /**
     * Moves the window down one row. The slot of the row that leaves the top, (new top - 1) %
     * mLayoutHasCount, is refilled with the new bottom row and inserted just before the bottom
     * spacer. The top spacer then grows by the departed row's height and the bottom spacer shrinks
     * by the new row's height.
     */
    private void showBottomImg() {
        LinearLayout topLayout = mLayout;
        ArrayList<LinearLayout> layoutList = mLayoutList;
        ArrayList<ArrayList<ContentsView>> imgGrpList = mImgGrpList;
        ArrayList<ArrayList<CharSequence>> imgResIdList = mImgResIdList;
        ArrayList<ArrayList<Integer>> imgWidthList = mImgWidthList;
        ArrayList<ArrayList<Integer>> imgHeightList = mImgHeightList;
        ArrayList<ArrayList<Integer>> imgCategoryList = mImgCategoryList;
        ArrayList<ArrayList<Integer>> imgEmojiIdList = mImgEmojiIdList;
        ArrayList<ArrayList<String>> imgYomiList = mImgYomiList;

        mDispTopIdx++;
        mDispBottomIdx++;

        int idx = ((mDispTopIdx - 1) % mLayoutHasCount);
        List<ContentsView> imgList = imgGrpList.get(idx);
        LinearLayout layout = layoutList.get(idx);
        List<CharSequence> resList;
        List<Integer> widthList;
        List<Integer> heightList;
        List<Integer> categoryList;
        List<Integer> emojiIdList;
        List<String> yomiList;

        idx = (mDispBottomIdx % mLayoutMaxCount);
        resList = imgResIdList.get(idx);
        widthList = imgWidthList.get(idx);
        heightList = imgHeightList.get(idx);
        categoryList = imgCategoryList.get(idx);
        emojiIdList = null;
        yomiList = null;

        if (imgEmojiIdList != null && imgYomiList != null) {
            emojiIdList = imgEmojiIdList.get(idx);
            yomiList = imgYomiList.get(idx);
        }


        topLayout.removeView(layout);

        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParam.height = mLayoutHeightList.get(idx).intValue();
        layoutParam.width = mScrollViewWidth;
        layout.setLayoutParams(layoutParam);

        setImgToLayout(layout,
                imgList,
                resList,
                widthList,
                heightList,
                mLayoutHeightList.get(mDispBottomIdx).intValue(),
                mContentsBaseWidthList.get(idx),
                mContentsBaseHeightList.get(idx),
                categoryList,
                emojiIdList,
                yomiList);
        int childCnt = topLayout.getChildCount();
        // childCnt is read after the row was removed, so index childCnt - 1 places it just before
        // the bottom spacer.
        topLayout.addView(layout, childCnt - 1);

        if (childCnt > 2) {
            LinearLayout tlayout = (LinearLayout) topLayout.getChildAt(1);
            LinearLayout nlayout = (LinearLayout) topLayout.getChildAt(childCnt - 2);
            updateMoveLayout(tlayout, null, tlayout);
            updateMoveLayout(nlayout, nlayout, layout);
            updateMoveLayout(layout, nlayout, null);
        }

        changeSpaceHeight(topLayout, mLayoutHeightList.get(mDispTopIdx - 1).intValue(), mLayoutHeightList.get(idx), false);
    }

    /**
     * Expects the first and last children of the container to be the spacers. Heights are
     * truncated to int after adding or subtracting. Each spacer is re-inserted at its own position
     * after its params change.
     */
    private void changeSpaceHeight(LinearLayout layout, float TopHeight, float BottomHeight, boolean toTop){
        int layoutChildCount = layout.getChildCount();
		View spaceTop = layout.getChildAt(0);
		View spaceBottom = layout.getChildAt(layoutChildCount - 1);
		LinearLayout.LayoutParams top =  (LinearLayout.LayoutParams)spaceTop.getLayoutParams();
		LinearLayout.LayoutParams btm =  (LinearLayout.LayoutParams)spaceBottom.getLayoutParams();


    	if(toTop){
	    	top.height = (int)(top.height - TopHeight);
	    	btm.height = (int)(btm.height + BottomHeight);
    	}else{
	    	top.height = (int)(top.height + TopHeight);
	    	btm.height = (int)(btm.height - BottomHeight);
    	}
    	spaceTop.setLayoutParams(top);
    	layout.removeViewAt(0);
    	layout.addView(spaceTop, 0);

    	spaceBottom.setLayoutParams(btm);
    	layout.removeViewAt(layoutChildCount - 1);
    	layout.addView(spaceBottom);
     }
    
    /**
     * The sign of scrollHeight gives the direction, and scrollPos is the new scroll Y. The loops
     * keep moving rows until the window covers the visible area or no rows remain, so a long jump
     * brings in several rows. Returns whether any row moved.
     */
    private boolean loadImageOnScroll(float scrollHeight, float scrollPos) {
        boolean updated = false;

        if (scrollHeight < 0) {
            ArrayList<Integer> layoutHeightList = mLayoutHeightList;
            int totalHeightForTop = 0;
            // Sum of the heights of the rows above the window, which is where the built rows
            // begin.
            for(int idx = 0; idx < mDispTopIdx; idx++){
            	totalHeightForTop += layoutHeightList.get(idx);
            }
           for(; scrollPos < totalHeightForTop + mLoadThreshold_Vertical; ) {
                if ((mDispTopIdx - 1) >= 0) {
					updated = true;
					showTopImg();
                	totalHeightForTop -= layoutHeightList.get(mDispTopIdx + 1);
                }
                else {
                	break;
                }
            }
		} else if (scrollHeight > 0) {
			ArrayList<Integer> layoutHeightList = mLayoutHeightList;
			int totalHeightForBottom = 0;
			for (int idx = 0; idx < mDispBottomIdx; idx++) {
				totalHeightForBottom += layoutHeightList.get(idx);
			}

			// The bottom edge of the viewport is compared with the top of the bottom row. For
			// example, 96 px rows and window rows 0 to 5 give 480. At position 200 with a height
			// of 300, 500 > 480, so row 6 comes in and the total becomes 576, which stops the
			// loop.
			for (; scrollPos + mScrollViewHeight > totalHeightForBottom - mLoadThreshold_Vertical;) {
				if (mLayoutMaxCount - (mDispBottomIdx + 1) > 0) {
					updated = true;
					showBottomImg();
					totalHeightForBottom += layoutHeightList.get(mDispBottomIdx - 1);
				} else {
					break;
				}
			}
		}
		return updated;
	}
	
	/**
	 * Takes only a key code and does not override View.onKeyDown, so the owner must call it. Arrow
	 * keys move the selection, the first press selects the first cell. Shift and Alt are consumed,
	 * and Enter activates the selection or selects the first cell. Returns true only for these
	 * keys.
	 */
	public boolean onKeyDown(int keyCode) {
	    boolean used = false;
	    ContentsView nextContent;
	    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
	            || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
	        used = true;
	        if (mSelectedContent == null) {
	            if (mImgGrpList != null && mImgGrpList.size() > 0 && mImgGrpList.get(0) != null
	                    && mImgGrpList.get(0).size() > 0) {
	                // If the view is scrolled, the window is first loaded back toward row 0 so
	                // that slot 0 holds the first row before its first cell is selected.
	                int y = getScrollY();
	                if (y > 0) {
	                    loadImageOnScroll(-y, 0);
	                }
	                mSelectedContent = mImgGrpList.get(0).get(0);
	                mSelectedContent.setSelected(true);
	            }
	        } else {
	            // The current cell picks the neighbour for the key. When the selection changes,
	            // the view scrolls just enough to show the neighbour's row with a 2 px margin. For
	            // example, a row top of 480 with a view top of 100 scrolls to 378.
	            nextContent = mSelectedContent.onKeyDown(keyCode);
	            if (nextContent != null) {
	                if (!nextContent.equals(mSelectedContent)) {
	                    LinearLayout parent = ((LinearLayout) nextContent.getParent());
	                    int pTop = parent.getTop();
	                    int pBtm = parent.getBottom();
	                    int top = this.getTop();
	                    int btm = this.getBottom();
	                    int scrolly = this.getScrollY();
	                    if ((pTop - scrolly) < top) {
	                        int targetPos = pTop - top - 2;
	                        if (targetPos < 0) {
	                            targetPos = 0;
	                        }
	                        scrollTo(getScrollX(), targetPos);
	                    } else if ((pBtm - scrolly) > btm) {
	                        int targetPos = pBtm - btm + 2;
	                        // Scrolling down is capped at the bottom of the container.
	                        if (targetPos > this.getChildAt(0).getBottom()) {
	                            targetPos = this.getChildAt(0).getBottom();
	                        }
	                        scrollTo(getScrollX(), targetPos);
	                    }

	                    mSelectedContent = nextContent;
	                }
	            }
	        }
	    }
     else if(keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT
              || keyCode == KeyEvent.KEYCODE_ALT_LEFT || keyCode == KeyEvent.KEYCODE_ALT_RIGHT
              ){
         used=true;
     }else if(keyCode == KeyEvent.KEYCODE_ENTER){
         if (mSelectedContent != null) {
             mSelectedContent.onKeyEnter();
         } else {
             if (mImgGrpList != null && mImgGrpList.size() > 0 && mImgGrpList.get(0) != null
                     && mImgGrpList.get(0).size() > 0) {
                 int y = getScrollY();
                 if (y > 0) {
                     loadImageOnScroll(-y, 0);
                 }
                 mSelectedContent = mImgGrpList.get(0).get(0);
                 mSelectedContent.setSelected(true);
             }
         }
	        used = true;
	    }
	    return used;
	}

	/**
	 * Deselects the current cell, so the next arrow or Enter key starts again from the first cell.
	 */
	public void clearSelectedContent() {
	    if (mSelectedContent != null) {
	        mSelectedContent.setSelected(false);
	        mSelectedContent = null;
	    }
	}

	/**
	 * Empties each row's id list and the outer list, then drops the field, so the next
	 * initializeContentsInfo starts fresh.
	 */
	private void releaseImgResIdList() {
		int imgResIdListSize;
		ArrayList<ArrayList<CharSequence>> imgResIdList = mImgResIdList;
		if (imgResIdList != null) {
			imgResIdListSize = imgResIdList.size();
			for (int listIdx = 0; listIdx < imgResIdListSize; listIdx++) {
				List<CharSequence> imgIdList = imgResIdList.get(listIdx);
				if (imgIdList != null) {
					imgIdList.clear();
				}
			}
			imgResIdList.clear();
		}
		mImgResIdList = null;
	}
	
	/**
	 * The content must be a SpannableStringBuilder, because it is cast without a check. Only
	 * annotations on the first character count. Any annotation with fewer than 5 fields returns
	 * false at once. Otherwise the fourth field of the last annotation is compared with 4, and no
	 * annotations gives false.
	 */
	public static boolean isEmojiType_PICTURE(final CharSequence contentId) {
		boolean isPicture = false;
		int FSFONT_PICTURE = 4;
		int emojiType = 0;
		
		SpannableStringBuilder spannableStringText = (SpannableStringBuilder)contentId;
		Annotation[] annotation = spannableStringText.getSpans(0, 1, Annotation.class);
		for (Annotation s : annotation) {
			String values[] = s.getValue().split("\t");
			if (values.length < 5) {
				return isPicture;
			}
			emojiType = Integer.parseInt(values[3]);
		}
		isPicture = (emojiType == FSFONT_PICTURE);
		return isPicture;
	}
	
	/**
	 * Receives taps and long taps on non-deco cells, forwarded through
	 * mOnContentsViewActionListener with the content and its category.
	 */
	public interface OnPaletteContentsViewActionListener {

		boolean onContentsClick(ListContentData content, int category);
		
		boolean onContentsLongClick(ListContentData content, int category);

	}

	/**
	 * Receives deco-emoji taps with the span, emoji id and yomi. Long taps carry the content data
	 * instead of the span.
	 */
	public interface OnPaletteContentsViewDecoEmojiActionListener {

		boolean onContentsClick(CharSequence dcloudId, int emojiID, String yomi);
		
		boolean onContentsLongClick(ListContentData content, int emojiID, String yomi);

	}

	/**
	 * An inner, non-static class, so creating it needs an enclosing PaletteContentsView. A
	 * negative side value makes initialize derive that padding from the image size, and a positive
	 * value is dp.
	 */
	public class EmojiPalettePadding {
		public static final int DEFAULT_IMG_PADDING = -1;
		int left;
		int top;
		int right;
		int bottom;
	}

}
