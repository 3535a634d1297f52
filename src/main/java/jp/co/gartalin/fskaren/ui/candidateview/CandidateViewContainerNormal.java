/*
 * Hosts the candidate strip and an emoji suggestion palette above the keyboard, and switches each
 * between a one-row strip and an expanded panel. initViews must run first: it sizes the views,
 * hands the wide button, horizontal scroll view and inner layout to a CandidateViewNormal, and
 * wires the wide and close buttons. setCandArray passes candidates on and then starts an emoji
 * search, either at once or through a 100 ms delayed message; the results come back on
 * mDDEmojiHandler. mIsWide and mIsDecoEmojiWide track the two expansions, and each close method
 * checks the other's flag, so the candidate window state returns to 0 only when both are closed.
 */
package jp.co.gartalin.fskaren.ui.candidateview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.missionmanager.DDEmojiManager;
import jp.co.gartalin.fskaren.missionmanager.DDEmojiWord;
import jp.co.gartalin.fskaren.tjc.FSConfiguration;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.palette.ListContentData;
import jp.co.gartalin.fskaren.ui.palette.PaletteContentsView;
import jp.co.omronsoft.android.emoji.EmojiAssist;

public class CandidateViewContainerNormal extends CandidateViewContainer{
	// Handler Message Type
	private static final int MSG_REDRAW_CANDIDATE = 0;
	private static final int	DCLOUD_MSG_GET_YOSOKU			= 0x00;
	private static final int	DCLOUD_MSG_GET_RENKEI			= 0x01;
	/**
	 * Delay in milliseconds before a queued emoji search runs when the conversion state is not 4.
	 */
	private static final int TIMER_SHORT = 100;

	private HorizontalScrollView mHScrollView;
	private ScrollView mVScrollView;
	private LinearLayout mCandidateArea;
	private LinearLayout mCandidateViewEx;
	private boolean mIsWide;
	private boolean mIsDecoEmojiWide;
	/**
	 * Number of candidate rows. The collapsed height is candidate_height times this value, both in
	 * initViews and when the wide list closes.
	 */
	private int mLine;

	// 絵文字アニメーション用
	private static EmojiAssist mEmojiAssist = null;
	
	/**
	 * Redraws on the main looper. closeNormalWideList queues MSG_REDRAW_CANDIDATE after its own
	 * forced draw, so a second, non-forced pass runs once that method has returned; mCandidateView
	 * must be a CandidateViewNormal or the cast throws.
	 */
	private final Handler	mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case MSG_REDRAW_CANDIDATE:
				CandidateViewNormal cv = (CandidateViewNormal)mCandidateView;
				int pos = cv.getCandPos();
				// Re-applies the current candidate position before the non-forced redraw.
				cv.setCandPos(pos);
				cv.drawCandidates(false);
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Id returned by the most recent searchWord call, or -1 before any search. Replies that carry
	 * another id come from older searches and are ignored.
	 */
	private long mDDEmojiSearchID = -1;
	/**
	 * Reply target passed to DDEmojiManager in searchWord and UpdateStudyDictionary. Message 3
	 * always clears the palette.
	 */
	private final Handler   mDDEmojiHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 3: {
				PaletteContentsView	contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
				contentsView.showContents(null);
				break;
			}
			case 4:
				
				// A positive arg1 means obj is a Bundle holding the word list and the search id.
				// The list is shown only when that id equals mDDEmojiSearchID; a missing id reads
				// as -2, which cannot match the initial -1.
				if ( msg.arg1 > 0 ) {
				    Bundle mkBundle = (Bundle)msg.obj;
					ArrayList<DDEmojiWord> mkWordList = mkBundle.getParcelableArrayList("data_ddemoji_word_list");
					long id = mkBundle.getLong("data_ddemoji_search_id", -2);
					if (mDDEmojiSearchID == id) {
					    PaletteContentsView	contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
					    contentsView.showContents(mkWordList);
					}
					break;
				} else {
					// A zero or negative arg1 clears the palette.
					PaletteContentsView	contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
					contentsView.showContents(null);
				}
				break;
			default:
				break;
			}
		}
	};

	private CharSequence mInputStr;
    /**
     * Both message types do the same thing: they build the emoji list from mInputStr as it stands
     * when the message is handled, not when it was sent. A delayed message therefore uses the
     * latest input stored by setCandArray, and each queued message triggers its own build.
     */
    private final Handler   mDecoEmojidHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case DCLOUD_MSG_GET_YOSOKU:
                case DCLOUD_MSG_GET_RENKEI:
                    createExCandidateList(mInputStr);
                    break;

                default:
                    break;
            }
        }
    };

	/**
	 * Handles a tap on an emoji suggestion. The output text goes to the service, and the tap is
	 * recorded through DDEmojiManager with mDDEmojiHandler as the reply target. Both expansions
	 * then close, since closeDecoEmojiWideList also closes the normal list, and the conversion
	 * ends. Long taps do nothing.
	 */
	private PaletteContentsView.OnPaletteContentsViewDecoEmojiActionListener mOnPaletteContentsViewDecoEmojiActionListener = new PaletteContentsView.OnPaletteContentsViewDecoEmojiActionListener() {
		public boolean onContentsClick(final CharSequence outputStr, int id, final String word){
			mViewManager.getService().setDecoEmojiContents(outputStr);
			
			DDEmojiManager  emojiManager = DDEmojiManager.getInstance(mService);
			emojiManager.UpdateStudyDictionary(mDDEmojiHandler,id,word);
			CandidateViewContainerNormal.this.closeDecoEmojiWideList();
			KarenIF.convEnd();
			return false;
		}
		public boolean onContentsLongClick(final ListContentData data, int id, final String word){
			return	false;
		}
	};
	
	private FSIME mService;
	
    public CandidateViewContainerNormal(final Context context, final AttributeSet attrs){
		super(context, attrs);
		// The context must be the FSIME service itself; any other context makes this cast throw.
		mService = (FSIME)context;
		
	}
    
    // インスタンス生成後、外部からの初期化
    @Override
	public void initViews(final FSIMEViewManager viewManager, final CandidateView view,	final int line, final int boardHeight){
		// These state fields reset on every call, even when view is null. The setup below runs
		// only for a non-null view, but the background step at the end always runs and uses the
		// viewManager argument.
		mViewManager = viewManager;
		mIsWide = false;
		mIsDecoEmojiWide = false;
		mLine = line;
		if (view != null) {
    		FSThemeManager  themeManger = FSThemeManager.getInstance();
    		
    		KarenIF.setCandidateViewContainer(this);
    		// 高さの設定
    		ViewGroup.LayoutParams lp = view.getLayoutParams();
    		int height = getResources().getDimensionPixelSize(R.dimen.candidate_height) * line;
            lp.height = height;
    		view.setLayoutParams(lp);
    		mHScrollView = (HorizontalScrollView)findViewById(R.id.candidate_horizontal_scroll);
    		// ２行以上候補窓を表示する場合は反映させる
    		if (mHScrollView != null) {
        		lp = mHScrollView.getLayoutParams();
        		lp.height = height;
        		mHScrollView.setLayoutParams(lp);
    		}
    		mVScrollView = (ScrollView)findViewById(R.id.candidate_vertical_scroll);
    		// The vertical scroll view holds the inner layout only while the normal list is
    		// expanded, so it starts hidden.
    		mVScrollView.setVisibility(View.GONE);
    		
    		mCandidateView = view;
    		mCandidateViewEx = (LinearLayout)findViewById(R.id.candidate_linearscroll);
            // 候補拡大ボタン
    		ImageButton mButWide = (ImageButton)findViewById(R.id.btn_wide);
    		// Only a CandidateViewNormal receives the inner layout, wide button and scroll view.
    		// The wide and close methods cast mCandidateView to that class, so other view types
    		// fail there.
    		if (view instanceof CandidateViewNormal) {
    			CandidateViewNormal cv = (CandidateViewNormal)view;
    			// ボタンを候補表示クラスに渡す
    			cv.setCandidateViewEx(mCandidateViewEx);
    			cv.setWideButton(mButWide);
    			cv.setScrollView(mHScrollView);
    		}
    		
    		FrameLayout.LayoutParams fl;
    		if (mButWide != null) {
    			// パラメータ設定
    			fl = (FrameLayout.LayoutParams)mButWide.getLayoutParams();
    			int oneLineHeight = getResources().getDimensionPixelOffset(R.dimen.candidate_height);
    			// With a hardware keyboard the button width is 0, which collapses it even though
    			// it stays VISIBLE. Otherwise it is a square one row tall.
    			if (mViewManager.getHardKeyboardFlag() == false) {
    				fl.width = oneLineHeight;
    			} else {
    				fl.width = 0;
    			}
    			fl.height = oneLineHeight;
    			mButWide.setLayoutParams(fl);
    			// 画像設定
    			mButWide.setImageDrawable(themeManger.getImgDrawable(124));
    			mButWide.setOnClickListener(new View.OnClickListener(){
    				@Override
					public void onClick(final View v){
    					FSIMEViewManager viewManager = mViewManager;
    					// Taps are ignored while the menu window is showing; every button below
    					// follows the same rule.
    					if (viewManager.isMenuWindowShowing()) {
    						return;
    					}
    					showNormalWideList();
    				}
    			});
    			mButWide.setVisibility(View.VISIBLE);
	        }
    		
    		// 候補閉じボタン
    		ImageButton mButClose = (ImageButton)findViewById(R.id.btn_close);
    		if (mButClose != null) {
    			// パラメータ設定
    			fl = (FrameLayout.LayoutParams)mButClose.getLayoutParams();
    			int oneLineHeight = getResources().getDimensionPixelOffset(R.dimen.candidate_height);
    			if (mViewManager.getHardKeyboardFlag() == false) {
    				fl.width = oneLineHeight;
    			} else {
    				fl.width = 0;
    			}
    			fl.height = oneLineHeight;
    			mButClose.setLayoutParams(fl);
    			// 画像設定
    			mButClose.setImageDrawable(themeManger.getImgDrawable(125));
    			mButClose.setOnClickListener(new View.OnClickListener(){
    				@Override
					public void onClick(final View v){
    					FSIMEViewManager viewManager = mViewManager;
    					if (viewManager.isMenuWindowShowing()) {
    						return;
    					}
    					closeNormalWideList();
    				}
    			});
    			// The close button stays hidden until showNormalWideList reveals it.
    			mButClose.setVisibility(View.GONE);
    		}
    		FrameLayout	fl_candidatesLayout   = (FrameLayout) findViewById(R.id.dcloud_candidates_layout);
    		
    		// The palette frame is shown and wired only when emoji selection is allowed. Otherwise
    		// it is hidden, and the emoji buttons get no listeners or sizes.
    		if ( viewManager.canDecoEmojiSelect()){
    			fl_candidatesLayout.setVisibility(View.VISIBLE);
    		    PaletteContentsView	contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
    		    if ( viewManager.canDecoEmojiSelect() ){
    		        contentsView.setOnPaletteContentsViewDecoEmojiActionListener(mOnPaletteContentsViewDecoEmojiActionListener);
    		    }
    			// Scrolling stays off in the one-row strip. showDecoEmojiWideList turns it on and
    			// closeDecoEmojiWideList turns it off again.
    			contentsView.setEnableScrolle(false);
    			contentsView.setBackgroundDrawable(mViewManager.getThemeDecoEmojiCandidateLayoutBackground());
    			contentsView.setContentsBackgroundDarwable(mViewManager.getThemeDecoEmojiCandidateBackground());
    			int oneLineHeight = getResources().getDimensionPixelOffset(R.dimen.candidate_height);
    			if (mViewManager.getHardKeyboardFlag() == false) {
    				// Uses the same width rule as the buttons: one row height with a soft
    				// keyboard, 0 with a hardware one.
    				contentsView.setDummyWidth(oneLineHeight);
    			} else {
    				contentsView.setDummyWidth(0);
    			}
    			
		        // 絵文字候補拡大ボタン
    	        ImageButton mButDCloudWide = (ImageButton)findViewById(R.id.btn_dcloud_wide);
    	        if (mButDCloudWide != null) {
    	            // パラメータ設定
    	            fl = (FrameLayout.LayoutParams)mButDCloudWide.getLayoutParams();
    	            if (mViewManager.getHardKeyboardFlag() == false) {
    	                fl.width = oneLineHeight;
    	            } else {
    	                fl.width = 0;
    	            }
    	            fl.height = oneLineHeight;
    	            mButDCloudWide.setLayoutParams(fl);
    	            // 画像設定
    	            mButDCloudWide.setImageDrawable(themeManger.getImgDrawable(124));
    	            mButDCloudWide.setOnClickListener(new View.OnClickListener(){
    	                public void onClick(final View v){
    	                    FSIMEViewManager viewManager = mViewManager;
    	                    if (viewManager.isMenuWindowShowing()) {
    	                        return;
    	                    }
    	                    showDecoEmojiWideList();
    	                }
    	            });
    	            mButDCloudWide.setVisibility(View.VISIBLE);
    	        }
    	        
    	        // 絵文字候補閉じボタン
    	        ImageButton mButDCloudClose = (ImageButton)findViewById(R.id.btn_dcloud_close);
    	        if (mButDCloudClose != null) {
    	            // パラメータ設定
    	            fl = (FrameLayout.LayoutParams)mButDCloudClose.getLayoutParams();
    	            if (mViewManager.getHardKeyboardFlag() == false) {
    	                fl.width = oneLineHeight;
    	            } else {
    	                fl.width = 0;
    	            }
    	            fl.height = oneLineHeight;
    	            mButDCloudClose.setLayoutParams(fl);
    	            // 画像設定
    	            mButDCloudClose.setImageDrawable(themeManger.getImgDrawable(125));
    	            mButDCloudClose.setOnClickListener(new View.OnClickListener(){
    	                public void onClick(final View v){
    	                    FSIMEViewManager viewManager = mViewManager;
    	                    if (viewManager.isMenuWindowShowing()) {
    	                        return;
    	                    }
    	                    closeDecoEmojiWideList();
    	                }
    	            });
    	            mButDCloudClose.setVisibility(View.GONE);
    	        }
    		} else {
    			fl_candidatesLayout.setVisibility(View.GONE);
    		}
		}
		
		// 候補領域の背景設定
		mCandidateArea = (LinearLayout)findViewById(R.id.candidate_area);
		Drawable img = viewManager.getThemeCandidateLayoutBackground();
		// The background is replaced only when the view does not already hold this same Drawable
		// instance; the comparison is by reference.
		if (mCandidateArea.getBackground() != img) {
			mCandidateArea.setBackgroundDrawable(img);
		}
        FSConfiguration.FunctionSwitch funcSW = FSConfiguration.FunctionSwitch.getInstance();
        // mEmojiAssist is static, so all instances share it. It is fetched once, and only when the
        // SW_DISP_EMOJITYPE switch reads "3" (the default is "0"); otherwise it stays null and
        // setAnimation does nothing.
        if ( "3".equals(funcSW.GetSwitch("SW_DISP_EMOJITYPE", "0")) && null == mEmojiAssist) {
            mEmojiAssist = EmojiAssist.getInstance();
        }
	}
	
	// CandidateViewの取得
	@Override
	public CandidateView getCandidateView(){
		// Null until initViews has run with a non-null view.
		return mCandidateView;
	}

	// 変換候補設定
	@Override
	public void setCandArray(final CharSequence[] candlArray, final int candNum, final int candPos) {
		// Passes no input text. In the overload below, a null input ends up clearing the emoji
		// palette when emoji selection is allowed.
		setCandArray(candlArray, candNum, candPos, null);
	}
	// 変換候補設定
	@Override
	public void setCandArray(final CharSequence[] candlArray, final int candNum, final int candPos, final CharSequence inputStr) {
		mCandidateView.setCandArray(candlArray, candNum, candPos, inputStr); 
		FSIMEViewManager viewManager = mViewManager;
		// The emoji list is built only when emoji selection is allowed. In conversion state 4 it
		// is built at once; in any other state it waits TIMER_SHORT ms on mDecoEmojidHandler.
		if ( viewManager.canDecoEmojiSelect()){
			mInputStr = inputStr;
			if (viewManager.getConvState() == 4) {
				// 変換状態4の場合は即時
				createExCandidateList(inputStr);
			} else {
				mDecoEmojidHandler.sendMessageDelayed(mDecoEmojidHandler.obtainMessage(DCLOUD_MSG_GET_YOSOKU), TIMER_SHORT);
			}
		}
	}

	private void createExCandidateList(final CharSequence inputstr) {
		// A null input clears the palette and starts no search.
		if (inputstr == null){
			if ( mViewManager.canDecoEmojiSelect()){
				PaletteContentsView	contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
				contentsView.showContents(null);
			}
			return;
		}
		FSIMEViewManager viewManager = mViewManager;
		int convState = viewManager.getConvState();
		// A search runs only while composing, in conversion state 1, with no deco database update
		// in progress. State 4 passes this outer test but then fails the state-1 check, so in that
		// state the palette is cleared.
		if (( viewManager.isComposing() == true || convState == 4 ) && viewManager.canDecoEmojiSelect()){
		    if ( FSIME.isUpdatingDecoDB() || convState != 1 ) {
		        PaletteContentsView contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
		        contentsView.showContents(null);
		    } else {
                DDEmojiManager  emojiManager = DDEmojiManager.getInstance(mService);
			    // The stored id lets mDDEmojiHandler drop replies from earlier searches.
			    mDDEmojiSearchID = emojiManager.searchWord(mDDEmojiHandler, inputstr.toString());
		    }
		}
	}
	
	// 候補表示ボタンが押された時の処理
	@Override
	public void showWideList() {
		// This guard makes repeated calls do nothing while the list is expanded.
		// showNormalWideList itself expects the collapsed state, because it adds the input view
		// height to the current height on each call.
		if (mIsWide == false) {
			showNormalWideList();
		}
	}
	
	// 候補表示ボタンが押された時の処理
	public void showNormalWideList() {
		
        mIsWide = true;
        FSIMEViewManager viewManager = mViewManager;
        CandidateViewNormal candidateView = (CandidateViewNormal)mCandidateView;
        // 高さ設定
        ViewGroup.LayoutParams lp = candidateView.getLayoutParams();
        // With a soft keyboard the panel grows by the input view height. For example, 80 px plus a
        // 300 px input view gives 380 px, used for both the candidate view and the vertical scroll
        // view; with a hardware keyboard the height stays as it is.
        int height = lp.height;
        if (!viewManager.getHardKeyboardFlag()) {
            // ダミーキーボード表示してスペースを取得
            height += viewManager.getInputView().getHeight();
            lp.height = height;
        }
        candidateView.setLayoutParams(lp);
        candidateView.hidePopupWindows();
        // Swaps in a dummy keyboard and sets the window state to 1. closeNormalWideList resets the
        // state to 0 only when the emoji panel is not also expanded.
        viewManager.showDummyKeyboard(1);
        viewManager.setCandWinState(1);
        ImageButton mButWide = (ImageButton)findViewById(R.id.btn_wide);
        mButWide.setVisibility(View.GONE);
        ImageButton mButClose = (ImageButton)findViewById(R.id.btn_close);
        if (!viewManager.getHardKeyboardFlag()) {
            mButClose.setVisibility(View.VISIBLE);
        } else {
            mButClose.setVisibility(View.GONE);
            View v = findViewById(R.id.candidate_area);
            lp = v.getLayoutParams();
            v.setLayoutParams(lp);
        }
        // スクロールバーを切り替え
        mHScrollView.setVisibility(View.GONE);
        // mCandidateViewEx moves between the two scroll views. It must first be removed from its
        // current parent, because an Android view can have only one parent and addView throws
        // otherwise.
        mHScrollView.removeAllViews();
        // ViewGroup切り替え
        mVScrollView.removeAllViews();
        mVScrollView.setVisibility(View.VISIBLE);
        lp = mVScrollView.getLayoutParams();
        lp.height = height;
        mVScrollView.setLayoutParams(lp);
        mVScrollView.addView(mCandidateViewEx);
        // The expanded list starts at the top.
        mVScrollView.scrollTo(0, 0);
        // 表示を変更
        candidateView.setWideState(true);
        candidateView.drawCandidates(true);
	}
	
	// 候補展開を閉じる処理
	public void closeNormalWideList() {
	                mIsWide = false;
	        FSIMEViewManager viewManager = mViewManager;
	        CandidateViewNormal candidateView = (CandidateViewNormal)mCandidateView;
	        // 高さ設定
	        ViewGroup.LayoutParams lp = candidateView.getLayoutParams();
	        // The collapsed height is recomputed from candidate_height times mLine rather than by
	        // subtracting the added input view height.
	        int height = getResources().getDimensionPixelSize(R.dimen.candidate_height) * mLine;
	        lp.height = height;
	        candidateView.setLayoutParams(lp);
	        viewManager.showNormalKeyboard();
	        // The window state stays 1 while the emoji panel is still expanded.
	        if (!mIsDecoEmojiWide) {
	            viewManager.setCandWinState(0);
	        }
	        ImageButton mButClose = (ImageButton)findViewById(R.id.btn_close);
	        mButClose.setVisibility(View.GONE);
	        ImageButton mButWide = (ImageButton)findViewById(R.id.btn_wide);
	        if (!viewManager.getHardKeyboardFlag()) {
	            mButWide.setVisibility(View.VISIBLE);
	        } else {
	            mButWide.setVisibility(View.GONE);
	            View v = findViewById(R.id.candidate_area);
	            lp = v.getLayoutParams();
	            v.setLayoutParams(lp);
	        }
	        // スクロールバーを切り替え
	        mVScrollView.setVisibility(View.GONE);
	        mVScrollView.removeAllViews();
	        // Applies the same one-parent rule in reverse: both scroll views are emptied before
	        // the inner layout returns to the horizontal one.
	        mHScrollView.removeAllViews();
	        mHScrollView.setVisibility(View.VISIBLE);
	        mHScrollView.addView(mCandidateViewEx);
	        // 表示を変更
	        candidateView.setWideState(false);
	        candidateView.drawCandidates(true);
	        // 候補の再描画を要求する
	        mHandler.sendMessage(mHandler.obtainMessage(MSG_REDRAW_CANDIDATE));
	}
	
	// 絵文字候補展開の処理
	public void showDecoEmojiWideList() {
	    mIsDecoEmojiWide = true;
	    FSIMEViewManager viewManager = mViewManager;
	    // Hides the candidate row frame so the palette can take its space.
	    FrameLayout		fl_candidatesLayout = (FrameLayout)findViewById(R.id.candidates_layout);
	    fl_candidatesLayout.setVisibility(View.GONE);
	    PaletteContentsView contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
	    contentsView.setEnableScrolle(true);
	    ViewGroup.LayoutParams contentsLayoutParams = contentsView.getLayoutParams();
	    CandidateViewNormal candidateView = (CandidateViewNormal)mCandidateView;
	    candidateView.hidePopupWindows();
	    ViewGroup.LayoutParams cv_lp = candidateView.getLayoutParams();
	    // The new palette height sums its current height, the candidate view height and the input
	    // view height: for example, 40 + 80 + 300 = 420 px. Because it builds on the current
	    // value, this method expects a collapsed palette; closeDecoEmojiWideList resets the height
	    // to one row.
	    int height = contentsLayoutParams.height + cv_lp.height + viewManager.getInputView().getHeight();
	    contentsLayoutParams.height = height;
	    contentsView.setLayoutParams(contentsLayoutParams);
	    viewManager.showDummyKeyboard(1);
	    viewManager.setCandWinState(1);
        ImageButton mButDCloudWide = (ImageButton)findViewById(R.id.btn_dcloud_wide);
	    mButDCloudWide.setVisibility(View.GONE);
        ImageButton mButDCloudClose = (ImageButton)findViewById(R.id.btn_dcloud_close);
        mButDCloudClose.setVisibility(View.VISIBLE);
	}
	
	// 絵文字候補展開を閉じる処理
	public void closeDecoEmojiWideList() {
        // Closes the normal expansion first. While that runs, mIsDecoEmojiWide is still true, so
        // the window state stays 1; the check further down then sets it to 0 once mIsWide is
        // false.
        if (mIsWide) {
            closeNormalWideList();
        }
        mIsDecoEmojiWide = false;
        FSIMEViewManager viewManager = mViewManager;
        FrameLayout	fl_candidatesLayout = (FrameLayout)findViewById(R.id.candidates_layout);
        fl_candidatesLayout.setVisibility(View.VISIBLE);
        
        final PaletteContentsView contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);

        // Scrolls to the top now, and again from a posted task that runs after the rest of this
        // method.
        contentsView.scrollTo(0, 0);
        // 遅延してスクロール位置を先頭に戻す
        post(new Runnable() {
            public void run() {
        		contentsView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        contentsView.setEnableScrolle(false);
        ViewGroup.LayoutParams contentsLayoutParams = contentsView.getLayoutParams();
        int oneLineHeight = getResources().getDimensionPixelSize(R.dimen.candidate_height);
        // Returns to one candidate row, undoing the sum computed in showDecoEmojiWideList.
        contentsLayoutParams.height = oneLineHeight;
        contentsView.setLayoutParams(contentsLayoutParams);

        viewManager.showNormalKeyboard();
        if (!mIsWide) {
            viewManager.setCandWinState(0);
        }

        ImageButton mButDCloudWide = (ImageButton)findViewById(R.id.btn_dcloud_wide);
        mButDCloudWide.setVisibility(View.VISIBLE);
        ImageButton mButDCloudClose = (ImageButton)findViewById(R.id.btn_dcloud_close);
        mButDCloudClose.setVisibility(View.GONE);
    }
	
	// 拡張表示を閉じる処理
	@Override
	public void closeWideList() {
		// The emoji panel is checked first because closing it also closes the normal list. One
		// call therefore closes whatever is open, and nothing happens if neither is.
		if (mIsDecoEmojiWide) {
			closeDecoEmojiWideList();
		} else if (mIsWide) {
			closeNormalWideList();
		}
	}
	
	// 絵文字候補のテーマ設定
	@Override
	public void setDecoEmojiCandidateViewTheme(Drawable candidateLayoutBgDraw, Drawable candidateBgDraw){
	    PaletteContentsView contentsView = (PaletteContentsView)findViewById(R.id.dcloud_candidates);
	    // Does nothing when the layout has no palette view.
	    if ( contentsView != null ) {
    	    contentsView.setBackgroundDrawable(candidateLayoutBgDraw);
    	    contentsView.setContentsBackgroundDarwable(candidateBgDraw);
    	}
	}

	/**
	 * アニメーションの開始・停止
	 *
	 * @param bValue
	 *            true: 開始, false: 停止
	 */
	@Override
	public void setAnimation(boolean bValue) {
		// Does nothing unless EmojiAssist was fetched, which happens only when the display switch
		// read "3" during an initViews call.
		if (null != mEmojiAssist) {
			if (bValue) {
				mEmojiAssist.startAnimation();
			} else {
				mEmojiAssist.stopAnimation();
			}
		}
	}
}
