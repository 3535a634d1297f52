/*
 * Builds a palette screen: a tab indicator on top is linked to a ViewPager below, whose pages show
 * content views filled with candidates from a PaletteListManager. The setters only store values,
 * and setCategoryList replaces the adapter; drawLayout must run after them, since it reads the
 * list manager and installs that adapter. Pages share at most three content views, chosen by page
 * position modulo three and moved between page containers as the pager creates pages. Key presses
 * and clicks flow down into the current content view, and content events are relayed out to the
 * two outer listeners.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.palette.indicator.ITitleProvider;
import jp.co.gartalin.fskaren.ui.palette.indicator.TabPageIndicator;

/**
 * パレットの画面を構成するViewクラスです。
 */
public class PaletteView extends LinearLayout {
	/**
	 * Fixed id given to every content view this class creates.
	 */
	private static final int PALETTE_CONTENTS_VIEW_ID = 2;
	private ArrayList<Drawable> mCategoryIconList;
	private ArrayList<String> mCategoryTextList;
    private TabPageIndicator mTabIndicator;
    private ViewPager mPaletteViewPager;
    private Drawable mContentsLayoutBackgroundDrawable;
    private Drawable mContentsBackgroundDrawable;
	private Drawable mTabIndicatorButtonBackgroundDrawable;
	private Paint mPaint;
	private float mTextSize;
    private PaletteListManager mListManager;
    /**
     * Default used only until drawLayout replaces it with the list manager's size.
     */
    private int mContentsBaseSize = 20;
    private Context mContext;
    private BasePaletteViewAdapter mPaletteViewAdapter;
    private OnPaletteViewActionListener mOnPaletteViewActionListener;
    private OnPaletteViewDecoEmojiActionlistener mOnPaletteViewDecoEmojiActionlistener;
    private int mContentsColor;

	public PaletteView(Context context){
		this(context, null);
	}
	
	public PaletteView(Context context, AttributeSet attrs){
		super(context, attrs);
		
		mContext = context;
		mPaint = new Paint();
		// One size serves both the Paint handed to the list manager for measuring and the text
		// size of each content view.
		mTextSize = context.getResources().getDimension(R.dimen.candidate_emoji_textSize);
		mPaint.setTextSize(mTextSize);
		this.setOrientation(VERTICAL);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
		this.setLayoutParams(lp);
		
		TabPageIndicator tabpager = new TabPageIndicator(context);
		int tabIndHeight = context.getResources().getDimensionPixelSize(R.dimen.palette_tab_indicator_height);
		tabpager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, tabIndHeight, 1.0f));
		tabpager.setOnTabPageIndicatorActionListener(mOnTabPageIndicatorActionListener);
		ViewPager pager = new ViewPager(context);
		pager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		// Provisional adapter so the pager has one from the start; setCategoryList builds the
		// adapter that drawLayout later installs.
		mPaletteViewAdapter = new PaletteContentsViewAdapter();
		pager.setAdapter(mPaletteViewAdapter);
		
		tabpager.setViewPager(pager);
		tabpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				// Any scroll state change clears the selection on the current page, so a
				// highlighted item is not left behind when the user pages.
				clearSelectedContent();
			}
		});
		
		mTabIndicator = tabpager;
		mPaletteViewPager = pager;

		this.addView(mTabIndicator);
		this.addView(mPaletteViewPager);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event, boolean isCtrlPressed, boolean isAltPressed){
		boolean used = false;
		if(mPaletteViewPager != null && mPaletteViewAdapter != null){
			int pos = mPaletteViewPager.getCurrentItem();
			// Tab moves one page forward and Shift+Tab one page back, clearing the selection on
			// the page being left; the key counts as used even when the move is blocked at either
			// end.
			if(keyCode == KeyEvent.KEYCODE_TAB){
				if(event.isShiftPressed()){
					if(pos > 0){
						mPaletteViewAdapter.clearSelectedContent(pos);
						mPaletteViewPager.setCurrentItem(pos-1);
					}
				}else{
					// With 5 pages, pos 4 is the last page (5 - 1), so Tab does not advance.
					if(pos < (mPaletteViewAdapter.getCount() - 1)){
						mPaletteViewAdapter.clearSelectedContent(pos);
						mPaletteViewPager.setCurrentItem(pos+1);
					}
				}
				used = true;
			}else{
				// Every other key goes to the adapter together with the current page.
				used = mPaletteViewAdapter.onKeyDown(keyCode, pos);
			}
		}
		
		return used;
	}
	
	public void clearSelectedContent(){
		if(mPaletteViewPager != null && mPaletteViewAdapter != null){
			final int pos = mPaletteViewPager.getCurrentItem();
			mPaletteViewAdapter.clearSelectedContent(pos);
		}
	}
	
	public void setContentsColor(int color){
		mContentsColor = color;
	}
	
	public void setIndicatorColor(int color){
		mTabIndicator.setTextColor(color);
	}

	public void setContentsLayoutBackgroundDrawable(Drawable drawable){
		mContentsLayoutBackgroundDrawable = drawable;
	}
	
	public void setContentsBackgroundDrawable(Drawable drawable){
		mContentsBackgroundDrawable = drawable;
	}

	public void setIndicatorButtonBackgroundDrawable(Drawable drawable){
		mTabIndicatorButtonBackgroundDrawable = drawable;
	}
	
	@SuppressWarnings("deprecation")
	public void setIndicatorBackgroundDrawable(Drawable drawable){
		mTabIndicator.setBackgroundDrawable(drawable);
	}
	
	public void setListManager(PaletteListManager listManager){
		mListManager = listManager;
	}
	
	public void setOnPaletteViewActionListener(OnPaletteViewActionListener listener){
		mOnPaletteViewActionListener = listener;
	}
	
	public void setOnPaletteViewDecoEmojiActionlistener(OnPaletteViewDecoEmojiActionlistener listener){
		mOnPaletteViewDecoEmojiActionlistener = listener;
	}
	
	public void setCategoryList(ArrayList<String> textList, ArrayList<Drawable> iconList){
		mCategoryTextList = textList;
		mCategoryIconList = iconList;
		int textNum = 0;
		int iconNum = 0;
		
		if(mCategoryTextList != null){
			textNum = mCategoryTextList.size();
		}
		if(mCategoryIconList != null){
			iconNum = mCategoryIconList.size();
		}
		
		// The adapter's slot array is sized by the longer list, with ties going to the icon count;
		// for example 4 texts and 6 icons give an array of 6.
		if(textNum > iconNum){
			mPaletteViewAdapter = new PaletteContentsViewAdapter(textNum);
		}else{
			mPaletteViewAdapter = new PaletteContentsViewAdapter(iconNum);
		}
	}

	/**
	 * 候補用のレイアウトを作成します。
	 * 
	 * @param context 設定値等を取得するためのコンテキスト
	 */
	public void drawLayout(Context context){
		// Needs setListManager first; the size read here reaches content views created afterwards.
		mContentsBaseSize = mListManager.getDefaultContentsSize();
		mPaletteViewPager.setAdapter(mPaletteViewAdapter);
		mPaletteViewPager.setCurrentItem(0);
		mTabIndicator.notifyDataSetChanged();
		mTabIndicator.setCurrentItem(0);
	}

	/**
	 * 共通のPaletteViewAdapterクラス
	 */
	private class BasePaletteViewAdapter extends PagerAdapter implements ITitleProvider{
		/** 候補画面を保持しておける最大数 */
		protected static final int MAX_HAS_PALETTE_COUNT = 3;
		/**
		 * The icon list decides the page count whenever it is set, even if the text list is
		 * longer; for example 5 texts and 3 icons give 3 pages.
		 */
		@Override
		public int getCount() {
			int count = 0;
			
			if(mCategoryIconList != null){
				count = mCategoryIconList.size();
			}else if(mCategoryTextList != null){
				count = mCategoryTextList.size();
			}
			
			return count;
			
		}
		
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == (View)obj;
		}

		@Override
		public void startUpdate(ViewGroup container){
			super.startUpdate(container);
		}
		
		@Override
		public void finishUpdate(ViewGroup container){
			super.finishUpdate(container);
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object){
			// The content view is also stripped from the page container, because a view with a
			// parent cannot be added to the next page's container.
			container.removeView((View)object);
			// 使い回す候補画面を次のページで追加できるように外す
			((ViewGroup)object).removeAllViews();
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position){
			// The base creates no pages; PaletteContentsViewAdapter builds them.
			return null;
		}
		
		@Override
		public int getTotalCount() {
			return (mCategoryTextList == null) ? 0 : mCategoryTextList.size();
		}

		@Override
		public String getTitle(int position) {
			// An empty string is returned when no text exists for the position.
			String title = "";
			
			if(mCategoryTextList != null){
				if(position < mCategoryTextList.size()){
					title = mCategoryTextList.get(position); 
				}
			}
			return title;
		}

		@Override
		public Drawable getIcon(int position) {
			Drawable icon = null;
			if(mCategoryIconList != null){
				if(position < mCategoryIconList.size()){
					icon = mCategoryIconList.get(position); 
				}
			}
			return icon;
		}
		
		@Override
		public Drawable getBackGroundDrawable() {
			return mTabIndicatorButtonBackgroundDrawable;
		}

		/**
		 * The base adapter consumes no keys.
		 */
		public boolean onKeyDown(int keyCode, int curPos){
			return false;
		}
		
		public void clearSelectedContent(int curPos){
		}
	}
	
	/**
	 * Holds the reusable content views; page n uses slot n % 3.
	 */
	private class PaletteContentsViewAdapter extends BasePaletteViewAdapter implements ITitleProvider{
		private PaletteContentsView[] mPaletteList;
		
		public PaletteContentsViewAdapter(){
			this.mPaletteList = new PaletteContentsView[MAX_HAS_PALETTE_COUNT];
		}
		
		public PaletteContentsViewAdapter(int pageNum){
			this.mPaletteList = new PaletteContentsView[pageNum];
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position){
			ViewPager pager = (ViewPager)container;
			PaletteLinearLayout layout = new PaletteLinearLayout(getContext());
			layout.setOrientation(VERTICAL);
			layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			
			PaletteContentsView paletteContentsView;
			// 候補画面は最大数分だけ作成し、ページ間で使い回す
			int target = position % MAX_HAS_PALETTE_COUNT;

			// A slot's view is configured only when first created, so colours, drawables and
			// listeners set afterwards reach it only through a fresh adapter from setCategoryList.
			if(mPaletteList[target] == null){
				paletteContentsView = new PaletteContentsView(getContext(),
						-1,
						-1,
						mContentsBaseSize,
						mContentsBaseSize,
						null);
				paletteContentsView.setId(PALETTE_CONTENTS_VIEW_ID);
				// The tag equals the slot number, so the loop below can find the page container
				// that still holds this view.
				paletteContentsView.setTag(target);
				paletteContentsView.setOnPaletteContentsViewActionListener(mOnPaletteContentsViewActionListener);
				paletteContentsView.setOnPaletteContentsViewDecoEmojiActionListener(mOnPaletteContentsViewDecoEmojiActionListener);
				paletteContentsView.setScrollbarFadingEnabled(false);
				paletteContentsView.setContentsBackgroundDarwable(mContentsBackgroundDrawable);
				paletteContentsView.setContentsColor(mContentsColor);
				paletteContentsView.setTextSize(mTextSize);
				paletteContentsView.setBackgroundDrawable(mContentsLayoutBackgroundDrawable);
				mPaletteList[target] = paletteContentsView;
			}else{
				paletteContentsView = mPaletteList[target];
			}
			
			// 使い回す候補画面を保持している古いページから外す
			int childcount = pager.getChildCount();
			// The pager keeps neighbouring pages alive, so an older page may still hold this view;
			// for example page 4 uses slot 1, the same view as page 1, and that page's container
			// is emptied before the view is added here.
			for(int i=0; i < childcount; i++){
				// The cast holds because instantiateItem adds only PaletteLinearLayout containers
				// to the pager.
				PaletteLinearLayout child = (PaletteLinearLayout)pager.getChildAt(i);
				if(child.findViewWithTag(target) != null){
					child.removeAllViews();
					break;
				}
			}
			
			layout.addView(paletteContentsView);
			pager.addView(layout, 0);
			
			ArrayList<ListContentData> contentsList = new ArrayList<ListContentData>();
			ArrayList<Integer> categoryList = new ArrayList<Integer>();
			// In synchronous mode the lists are filled and shown at once; otherwise the view is
			// marked for delayed display and handed to the manager to fill later.
			if(mListManager.isSynchronous()){
				mListManager.getList(mContext, position, mPaint, contentsList, categoryList);
				paletteContentsView.showContents(contentsList, categoryList);
			}else{
				paletteContentsView.setShowContentDelay(true);
				mListManager.getList(mContext, position, mPaint, paletteContentsView);
			}
			
			return layout;
		}

		@Override
		public boolean onKeyDown(int keyCode, int curPos){
			boolean used = false;
			int target = curPos % MAX_HAS_PALETTE_COUNT;
			// The bounds check matters when the adapter was built for fewer than three pages; with
			// 2 pages, slot 2 does not exist.
			if(target >= 0 && target < mPaletteList.length && mPaletteList[target] != null){
				used = mPaletteList[target].onKeyDown(keyCode);
			}else if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
					keyCode == KeyEvent.KEYCODE_DPAD_UP ||
					keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
					keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
					keyCode == KeyEvent.KEYCODE_SHIFT_LEFT ||
					keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT ||
					keyCode == KeyEvent.KEYCODE_ALT_LEFT ||
					keyCode == KeyEvent.KEYCODE_ALT_RIGHT ||
					keyCode == KeyEvent.KEYCODE_ENTER){
				// With no content view for the slot, arrow, Shift, Alt and Enter keys are still
				// reported as used.
				used = true;
			}else{
				used = super.onKeyDown(keyCode, target);
			}
			
			return used;
		}
		
		@Override
		public void clearSelectedContent(int curPos){
			// Uses the same slot mapping as onKeyDown; the base method called otherwise does
			// nothing.
			int target = curPos % MAX_HAS_PALETTE_COUNT;
			if(target >= 0 && target < mPaletteList.length && mPaletteList[target] != null){
				mPaletteList[target].clearSelectedContent();
			}else{
				super.clearSelectedContent(target);
			}
		}
	}
	
	/**
	 * Marks page containers so instantiateItem can find them among the pager's children; onMeasure
	 * just delegates.
	 */
	@SuppressWarnings("unused")
	private class PaletteLinearLayout extends LinearLayout{

		public PaletteLinearLayout(Context context) {
			super(context);
		}
		
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		
	}
	/**
	 * Forwards indicator clicks to the outer listener and always reports them as not consumed.
	 */
	private TabPageIndicator.OnTabPageIndicatorActionListener mOnTabPageIndicatorActionListener
			= new TabPageIndicator.OnTabPageIndicatorActionListener() {
		
		@Override
		public boolean onIndicatorClick(int index) {
			if(mOnPaletteViewActionListener != null){
				mOnPaletteViewActionListener.onIndicatorClick(index);
			}
			return false;
		}
	};
	
	/**
	 * Relays content clicks to the outer listener, passing the position as its category argument;
	 * both handlers return false.
	 */
	private PaletteContentsView.OnPaletteContentsViewActionListener
			mOnPaletteContentsViewActionListener = new PaletteContentsView.OnPaletteContentsViewActionListener() {
		
		@Override
		public boolean onContentsLongClick(ListContentData contents, int position) {
			if(mOnPaletteViewActionListener != null){
				mOnPaletteViewActionListener.onContentsLongClick(contents, position);
			}
			return false;
		}
		
		@Override
		public boolean onContentsClick(ListContentData contents, int position) {
			if(mOnPaletteViewActionListener != null){
				mOnPaletteViewActionListener.onContentsClick(contents, position);
			}
			return false;
		}
	};

	/**
	 * Deco-emoji long presses are ignored here; only clicks are forwarded to the outer deco-emoji
	 * listener.
	 */
	private PaletteContentsView.OnPaletteContentsViewDecoEmojiActionListener
				mOnPaletteContentsViewDecoEmojiActionListener = new PaletteContentsView.OnPaletteContentsViewDecoEmojiActionListener() {

		@Override
		public boolean onContentsLongClick(ListContentData contents, int id,
				String yomi) {
			return false;
		}

		@Override
		public boolean onContentsClick(CharSequence emoji, int id, String yomi) {
			if(mOnPaletteViewDecoEmojiActionlistener != null){
				mOnPaletteViewDecoEmojiActionlistener.onContentsClick(emoji, id, yomi);
			}
			return false;
		}
	};
	
	public static interface OnPaletteViewActionListener{
		boolean onContentsClick(ListContentData contents, int category);
		boolean onContentsLongClick(ListContentData contents, int category);
		boolean onIndicatorClick(int category);
	}
	
	public static interface OnPaletteViewDecoEmojiActionlistener{
		boolean onContentsClick(CharSequence contents, int contentsTagID, String keyword);
		boolean onContentsLongClick(ListContentData contents, int contentsTagID, String keyword);
	}

}
