/*
 * Lays out conversion candidates either as a horizontally paged bar (normal mode) or as a
 * vertically scrolling list (wide mode), reusing a fixed pool of KohoView text views.
 * calcCandidates measures every suggestion, rounds each width up to twentieths of the screen
 * width, breaks the suggestions into lines and records where each line ends; drawCandidatesNormal
 * and drawCandidatesWide then fill per-line LinearLayouts from that table. mReDrawFlg chooses
 * between a full rebuild and only moving the pressed highlight to mCandPos. Touches are turned
 * into mHandler messages: a swipe pages the bar with a stepped scroll, a tap confirms a candidate,
 * and a long press opens a detail popup. A second handler receives mush-up search results and
 * shows a button popup when any are found.
 */
package jp.co.gartalin.fskaren.ui.candidateview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.gartalin.fskaren.missionmanager.DictionaryManager;
import jp.co.gartalin.fskaren.missionmanager.MkWord;
import jp.co.gartalin.fskaren.tjc.FSConfiguration;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.FSIMEDecoder;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.dictionary.mash.MushLayoutContainer;

/**
 * このクラスは従来の候補ビュー通常表示を管理するクラスです。
 */
public class CandidateViewNormal extends CandidateView
{
	protected Context mContext;

	/**
	 * Five row containers. In normal mode, row j holds the j-th line of every built page side by
	 * side, so page p becomes visible at horizontal scroll p * mWidth.
	 */
	protected LinearLayout[] mCandidateTableRow = null;
	/**
	 * Pool of candidate views, indexed by candidate index; its size is fixed the first time init
	 * runs and caps how many candidates can be shown.
	 */
	protected KohoView[] mCandidateKohoViews = null;
	/**
	 * Spacer views indexed by line number; they fill the action-area width at the right end of a
	 * page's top line.
	 */
	protected KohoView[] mCandidateSpaceViews = null;
	/**
	 * One horizontal layout per line, indexed by line number, with mMaxLine entries allocated in
	 * init.
	 */
	private LinearLayout[] mCandidateViewOneLines = null;
	protected LinearLayout mCandidateViewEx;
	protected HorizontalScrollView mHScrollView;
	protected PopupWindow mKohoPopupWindow;
	private static final String TAG = "CandidateViewNormal";
	private static final String[] SENDER_ADDRESS = {"sender@mail.example"};
	/**
	 * Size of the view pool when the candidate type is not 18, and always the length of
	 * mCandidateViewMesure.
	 */
	protected static final int MAX_KOHO_COUNT_NORMAL = 300;
	protected static final int MAX_KOHO_COUNT_ONKUN = 300;


	/**
	 * Page shown in normal mode; the swipe listener and the handler scroll to mCandidatePage *
	 * mWidth.
	 */
	private int mCandidatePage;
	/**
	 * Pages whose line layouts have already been inserted into the table rows since the last full
	 * rebuild; drawCandidatesNormal resets it to just page 0.
	 */
	ArrayList<Integer> mHasPageList = null;
	private PopupWindow mMushupCandidatePopup;
	private PopupWindow mMushupPopup;
	private MushLayoutContainer mMushLayout;
	private ArrayList<MkWord> mWordList;
	private boolean mIsWide;
	private ImageButton mWideButton = null;
	/**
	 * The constructor and init both overwrite this with 80, which matches the 80-entry line arrays
	 * made in calcCandidates.
	 */
	protected int mMaxLine = 200;
	float mTextSize = getResources().getDimension(R.dimen.candidate_textSize);
	private static final int SPACE_VIEW_ID = 1;

	protected int[] mCandidateViewExCount = null;
	/**
	 * Width of each line, written when the line is closed; setScroll reads only the array's
	 * length.
	 */
	protected float[] mCandidateViewLineMesure = null;
	/**
	 * Drawn width of each candidate view; the last candidate of a line also absorbs the space left
	 * on that line, so every line fills the screen width.
	 */
	protected float[] mCandidateViewMesure = null;
	/**
	 * Number of lines produced by the last calcCandidates run.
	 */
	protected int mCandidateViewExCountMax = 0;
	/**
	 * True makes the next draw rebuild every line; false only moves the pressed highlight and the
	 * page scroll.
	 */
	protected boolean mReDrawFlg = true;
	/**
	 * Candidate index currently shown pressed, or -1 before the first one is drawn.
	 */
	protected int mDrawKohoNum = -1;

	private int mPopupWidth;
	private int mPopupHeight;
	/**
	 * Nonzero while a page scroll animation runs. The swipe listener ignores touches until
	 * MSG_SETKOHO finishes or a full redraw resets it to 0.
	 */
	int mDispLock;
	/**
	 * Message codes for mHandler; KohoView posts MSG_SHOWKOHOWINDOW and MSG_KOHOKAKUTEI, and the
	 * swipe listener posts MSG_SETPAGE.
	 */
	protected final int MSG_KOHOKAKUTEI = 0;
	protected final int MSG_WIDEWINDOW = 1;
	protected final int MSG_SHOWKOHOWINDOW = 2;
	protected final int MSG_MOVEEND = 3;
	protected final int MSG_MOVEENDCHK = 4;
	protected final int MSG_SETPAGE = 5;
	protected final int MSG_SETKOHO = 6;

	/**
	 * Milliseconds a finger must stay on a candidate before the detail window opens; read from a
	 * resource in the constructor.
	 */
	int mKohoDetailDispDelay = 0;

	/**
	 * State of the stepped page animation: the start x, the target x and the steps left.
	 */
	int startScrollX;
	int endScrollX;
	int scrollNum;
	/**
	 * Polling state used to detect when a fling has stopped: the last sampled x and how many polls
	 * remain.
	 */
	int prePosX;
	int endPosX;
	int scrollCheckCounter;
	/**
	 * Coordinates where the current swipe started; -1 means none is recorded yet.
	 */
	private float mScrollViewDownEventX = -1f;
	private float mScrollViewDownEventY = -1f;
	private float mScrollViewMoveEventX = -1f;
	private float mScrollViewMoveEventY = -1f;

	/**
	 * Pixel height of one candidate line. It is also used as the width of the square action area
	 * reserved on a page's top line.
	 */
	protected int mOneLineHeight;
	protected Handler mHandler = new Handler()
	{
		/**
		 * 候補ビュー表示のためのハンドラです。
		 * 候補選択やワイドモードの表示、表示のずれ補正、候補詳細の表示を行います。
		 * @param msg メッセージ
		 */
		@Override
		public void handleMessage(Message msg)
		{
			int what = msg.what;
			// Dropping any queued copy of the same message means at most one of each kind is
			// pending, so repeated posts collapse into one.
			mHandler.removeMessages(what);
			switch( what )
			{
//--------------------------------------------------------------------
				case MSG_SETPAGE:  //MSG_SETPAGE...分割された複数のページで構成される候補ビューで、スクロールさせる為の（なめらかなスクロール）のメッセージ
					{
						mHandler.removeMessages( MSG_SETPAGE );
						// The page change is played as ten scroll steps, each posted 3 ms apart.
						scrollNum = 10;
						startScrollX = mHScrollView.getScrollX();
						endScrollX = mCandidatePage * mWidth;

						Message reTryCheck = mHandler.obtainMessage( MSG_SETKOHO );
						mHandler.sendMessageDelayed( reTryCheck, 3 );
					}
				break;
//--------------------------------------------------------------------
				case MSG_KOHOKAKUTEI:  //MSG_KOHOKAKUTEI...候補が選択されたときに呼ばれる
					// Taps are ignored while the detail popup is open, so lifting the finger after
					// a long press does not also pick the candidate.
					if ( mKohoPopupWindow == null || !mKohoPopupWindow.isShowing() )
					{
						mViewManager.pickSuggestionManually( msg.arg1 );
					}
					break;
//--------------------------------------------------------------------
				case MSG_WIDEWINDOW: //MSG_WIDEWINDOW...ワイドモードボタンを押したときに呼ばれる
					mViewManager.showWideList();
					break;
//--------------------------------------------------------------------
				case MSG_SHOWKOHOWINDOW: //MSG_SHOWKOHOWINDOW...候補に触れたまま一定時間が経過した場合に呼ばれ、候補詳細ウィンドウを表示する
					int kohoId = msg.arg1;
					// 余白用ビュー（ID -1）など候補に対応しない場合は表示しない
					if( mSuggestions != null && kohoId >= 0 && kohoId < mSuggestions.length )
					{
						String koho =  mSuggestions[kohoId].toString();
						showKohoWindow( kohoId, koho );
					}
					break;
//--------------------------------------------------------------------
				case MSG_MOVEEND:
					{
						// Snaps to the nearest page boundary, then polls every 100 ms, up to 50
						// times, until the scroll position stops changing.
						setScroll();
						endPosX =  prePosX = mHScrollView.getScrollX();
						scrollCheckCounter = 50;
						Message reTryCheck_MOVEEND = mHandler.obtainMessage( MSG_MOVEENDCHK );
						mHandler.removeMessages( MSG_MOVEENDCHK );
						mHandler.sendMessageDelayed( reTryCheck_MOVEEND, 100 );
					}
					break;
//--------------------------------------------------------------------
				case MSG_MOVEENDCHK:
					scrollCheckCounter--;
					// Keeps polling while the position is still moving and polls remain; otherwise
					// it snaps once more and selects the first candidate on that page's first
					// line.
					if( scrollCheckCounter > 0  && prePosX != mHScrollView.getScrollX() )
					{
						prePosX = mHScrollView.getScrollX();
						Message reTryCheck_MOVEENDCHK = mHandler.obtainMessage( MSG_MOVEENDCHK );
						mHandler.removeMessages( MSG_MOVEENDCHK );
						mHandler.sendMessageDelayed( reTryCheck_MOVEENDCHK, 100 );
					}
					else
					{
						int Y = setScroll();
						// Child 0 is the first table row. Its children are the pages' first lines
						// in page order, so the page number returned by setScroll indexes it
						// directly.
						LinearLayout linear = ( LinearLayout )mCandidateViewEx.getChildAt( 0 );
						if( linear != null )
						{
							linear = ( LinearLayout )linear.getChildAt( Y );
							if( linear != null )
							{
								KohoView tv = ( KohoView )linear.getChildAt( 0 );
								int kohoNum = tv.getKohoId();
								mCandPos = kohoNum;
								// Cleared so that the redraw caused by moving the position only
								// shifts the highlight instead of rebuilding the layout.
								mReDrawFlg = false;
								KarenIF.moveCandPos( mCandPos + 1 );
								mHandler.removeMessages( MSG_MOVEENDCHK );
							}
						}
					}
					break;
//--------------------------------------------------------------------
				case MSG_SETKOHO:  //MSG_SETKOHO...一定時間おきに呼ばれ、目的のページまで少しずつスクロールさせる
					if( scrollNum > 0 )
					{
						// startScrollX is never advanced, so each step moves a growing share of
						// the total distance: 1/10, 1/9 and so on up to 1/1. From 0 to 1080 the
						// steps land at 108, 120, 135, 154, 180, 216, 270, 360, 540 and then 1080.
						int dx =( endScrollX - startScrollX ) / scrollNum;
						mHScrollView.scrollTo( startScrollX + dx , mHScrollView.getScrollY() );
						scrollNum--;
						Message reTryCheck = mHandler.obtainMessage( MSG_SETKOHO );
						mHandler.sendMessageDelayed( reTryCheck, 3 );
					}
					else
					{
						// The final step lands exactly on the page boundary, whatever rounding
						// happened in the integer steps.
						mHScrollView.scrollTo(mCandidatePage * mWidth, mHScrollView.getScrollY());
						int kohoNum = 0;
						LinearLayout linear = (LinearLayout)mCandidateViewEx.getChildAt( 0 );
						if( linear != null )
						{
							// The end index of the previous page's last line is the first
							// candidate of this page. With two lines per page, page 1 reads entry
							// 1 and page 0 keeps candidate 0.
							int idx = mCandidatePage * mCandidateLine - 1;
							if ( idx >= 0 )
							{
								kohoNum = mCandidateViewExCount[idx];
							}
							mCandPos = kohoNum;
							mReDrawFlg = false;
							KarenIF.moveCandPos( mCandPos + 1 );
							mHandler.removeMessages( MSG_SETKOHO );
							// Unlocks the swipe listener now that the animation is over.
							mDispLock = 0;
						}
					}
					break;
//--------------------------------------------------------------------
			}
		}
		/**
		 * ページ分割された候補リストで、スクロール位置を最も近いページの境界に補正します。
		 * @return int 補正後のページ番号
		 */
		private int setScroll()
		{
			// Finds the page span [i*mWidth, (i+1)*mWidth] that contains posX and snaps to the
			// nearer edge, with ties going right. With mWidth 1080, posX 500 snaps to 0 and
			// returns 0; posX 600 snaps to 1080 and returns 1.
			int posX = mHScrollView.getScrollX();
			int num = mCandidateViewLineMesure.length;
			if( num >= 2 )
			{
				float width_mae = 0;
				float width_ato;
				for( int i=0 ; i<num-1 ; i++ )
				{
					width_ato = mWidth * ( i + 1 );
					if( width_mae <= posX && posX <= width_ato)
					{
						if( posX - width_mae < width_ato - posX )
						{
							mHScrollView.scrollTo( (int)width_mae,mHScrollView.getScrollY() );
							return i;
						}
						else
						{
							mHScrollView.scrollTo( (int)width_ato,mHScrollView.getScrollY() );
							return i+1;
						}
					}
					width_mae = mWidth * ( i + 1 );
				}
				// Reached only when posX lies beyond every boundary checked; the scroll is left
				// where it is and page 0 is reported.
				return 0;
			}
			else
			{
				mHScrollView.scrollTo( 0, mHScrollView.getScrollY() );
				return 0;
			}

		}
	};

	/**
	 * コンストラクタで候補一行分のLayoutの高さと候補最大行数などの初期値を設定します。
	 * @param context コンテキスト
	 * @param attrs 属性
	 */
	public CandidateViewNormal(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Overrides the field initializer value of 200; init sets it again.
		mMaxLine=80;
		mContext = context;
		Resources res = getResources();
		mOneLineHeight = (int) res.getDimension(R.dimen.candidate_height);
		mXGap = (int) res.getDimension(R.dimen.candidate_x_gap);
		mKohoDetailDispDelay = context.getResources().getInteger( R.integer.koho_detail_disp_delay_millis );
	}

	/**
	 * ワイドモードの状態のセットとそれに合わせたポップアップウィンドウの非表示化を行います。
	 * @param wide <code>boolean</code>型ので、ワイドモードならtrue
	 */
	public void setWideState(boolean wide){
		mIsWide = wide;
		hidePopupWindows();
	}

	/**
	 * 候補ビューの初期化処理を行います。
	 * @param viewManager 各ビューマネージャ
	 * @param num 候補ビューの行数
	 * @param height 候補ビューの高さ
	 */
	@Override
	public void init(FSIMEViewManager viewManager, int num, int height)
	{
		super.init(viewManager, num, height);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		// The full display width is used as both the line width and the page width for paging.
		mWidth = manager.getDefaultDisplay().getWidth();


		mMaxLine=80;
		mHasPageList = new ArrayList<Integer>();
		mIsWide = false;
		Resources res = getResources();
		int  tmpOneLineHeight = (int) res.getDimension(R.dimen.candidate_height);
		int tmpXGap = (int) res.getDimension(R.dimen.candidate_x_gap);
		// Dimensions are re-read on every init, so a changed resource configuration takes effect
		// even though the constructor already read them.
		if(tmpOneLineHeight != mOneLineHeight)
		{
			mOneLineHeight = tmpOneLineHeight;
		}
		if(tmpXGap != mXGap)
		{
			mXGap = tmpXGap;
		}

		// The view pool and line layouts are created only once; later calls take the else branch
		// and reset the existing views instead.
		if(mCandidateKohoViews == null){
			int kohoMaxCount;
			// The pool size depends on the candidate type, but both constants are currently 300,
			// so the size is the same either way.
			if(viewManager.getCandType() != 18)
			{
				kohoMaxCount = MAX_KOHO_COUNT_NORMAL;
			}
			else
			{
				kohoMaxCount = MAX_KOHO_COUNT_ONKUN;
			}
			mCandidateKohoViews = new KohoView[kohoMaxCount];
			mCandidateSpaceViews = new KohoView[kohoMaxCount];
			mCandidateViewOneLines = new LinearLayout[mMaxLine];

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mOneLineHeight);
			final Drawable background = viewManager.getThemeCandidateBackground();
			for(int i = 0; i < kohoMaxCount; i++){
				KohoView kohoView = new KohoView(mContext, mHandler);
				kohoView.setClickable(true);
				kohoView.setFocusable(true);
				kohoView.setFocusableInTouchMode(true);
				// Each view gets its own drawable from the shared constant state, so the pressed
				// state of one view does not show on the others.
				kohoView.setBackgroundDrawable(background.getConstantState().newDrawable());
				kohoView.setLayoutParams(params);
				kohoView.setGravity(Gravity.CENTER);
				mCandidateKohoViews[i] = kohoView;

				mCandidateSpaceViews[i] = new KohoView(mContext, mHandler);
				mCandidateSpaceViews[i].setLayoutParams(params);
			}

			for( int i = 0; i < mMaxLine ; i++ )
			{
				mCandidateViewOneLines[i] = new LinearLayout(mContext);
			}

			// Only five table rows exist, so mCandidateLine must not exceed five in normal mode.
			mCandidateTableRow = new LinearLayout[5];
			for(int i = 0; i < 5; i++)
			{
				mCandidateTableRow[i] = new LinearLayout(mContext);
			}
		}
		else
		{
			int kohoMaxCount = mCandidateKohoViews.length;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mOneLineHeight);
			for(int i = 0; i < kohoMaxCount; i++)
			{
				mCandidateKohoViews[i].setText("");
				// The id -1 keeps stale views from opening a detail window, since
				// MSG_SHOWKOHOWINDOW ignores negative ids.
				mCandidateKohoViews[i].setKohoId(-1);
				mCandidateKohoViews[i].setLayoutParams(params);
				mCandidateSpaceViews[i].setLayoutParams(params);
			}

			for( int i = 0; i < mMaxLine ; i++ )
			{
				mCandidateViewOneLines[i].removeAllViews();
			}
			for(int i = 0; i < 5; i++)
			{
				mCandidateTableRow[i].removeAllViews();
			}
			// On this reuse path, setScrollView must already have been called, or this
			// dereferences null.
			mHScrollView.scrollTo(0, 0);

		}
	}

	/**
	 * 候補描画処理を呼び出します。
	 * @param canvas 描画を行う時に使用するCanvas
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		if (canvas != null)
		{
			super.onDraw(canvas);
		}
		// Every draw pass re-runs the layout logic. Whether it rebuilds or only moves the
		// highlight depends on mReDrawFlg.
		drawCandidates();
	}

	/**
	 * 拡張候補ビューのレイアウトウィジェットを設置します。
	 * @param candidateviewex 候補ビューの拡張を行う<code>LinearLayout</code>
	 */
	public void setCandidateViewEx(LinearLayout candidateviewex){
		mCandidateViewEx = candidateviewex;
	}

	/**
	 * 候補ビューの行数を設定します。
	 * @param num 候補ビューの行数
	 */
	public void setKohoLineNum(int num){
		mMaxLine = num;
	}

	/**
	 * 候補選択位置をセットします。
	 * @param pos 候補選択位置
	 */
	@Override
	public void setCandPos( int pos )
	{
		// Cleared before the superclass handles the new position, so the next drawCandidates only
		// moves the pressed highlight.
		mReDrawFlg = false;
		super.setCandPos( pos );
	}

	/**
	 * 候補表示を再描画します。
	 */
	@Override
	public void invalidate() {
		super.invalidate();
		drawCandidates();
	}

	/**
	 * 横スクロールビューを設定し、ページ切り替え用のタッチリスナを登録します。
	 * @param scrollWidget 横スクロールWidget
	 */
	public void setScrollView(HorizontalScrollView scrollWidget){
		mHScrollView = scrollWidget;
		mHScrollView.setOnTouchListener(new View.OnTouchListener()
		{
			//-----------------------------------------------------------------------------
			// mHScrollView にタッチリスナを登録
			//-----------------------------------------------------------------------------
			@Override
			public boolean onTouch( View v, MotionEvent event )
			{
				// Swipes are ignored while a page animation holds the lock.
				if( mDispLock == 0 )
				{
					switch (event.getAction())
					{
					//タッチ開始
					case MotionEvent.ACTION_DOWN:
						mScrollViewDownEventX = event.getX();
						mScrollViewDownEventY = event.getY();
						break;
					//タッチ終了
					case MotionEvent.ACTION_UP:
						mScrollViewDownEventX = -1;
						mScrollViewDownEventY = -1;
						break;
					//タッチ中
					case MotionEvent.ACTION_MOVE:
					{
						//ダウン座標が設定されていない時は設定しなおす
						if( mScrollViewDownEventX < 0 || mScrollViewDownEventY < 0)
						{
							mScrollViewDownEventX = event.getX();
							mScrollViewDownEventY = event.getY();
						}

						//移動座標設定
						mScrollViewMoveEventX = event.getX();
						mScrollViewMoveEventY = event.getY();

						// 2点間距離の2乗
						float	dx2 = (mScrollViewMoveEventX - mScrollViewDownEventX) * (mScrollViewMoveEventX - mScrollViewDownEventX);
						float	dy2 = (mScrollViewMoveEventY - mScrollViewDownEventY) * (mScrollViewMoveEventY - mScrollViewDownEventY);

						// 上下のスクロール操作を除外（dy:30ピクセル以上でかつ dx より大きい場合除外）
						if (dy2 > 900 && dy2 > dx2)
						{
							break;	// スクロール操作無効
						}

						//左へスクロールさせる場合
						if( mScrollViewMoveEventX - mScrollViewDownEventX < -50)
						{

							if( mDispLock == 0 )
							{
								mScrollViewMoveEventX = -1;
								mScrollViewMoveEventY = -1;
								int Column = 0;
								if( mCandidateViewExCountMax % mCandidateLine != 0)
								{
									Column = (mCandidateViewExCountMax / mCandidateLine )+ 1;
								}
								else
								{
									Column = mCandidateViewExCountMax / mCandidateLine ;
								}
								mCandidatePage++;
								if( mCandidatePage >= Column )
								{
									mCandidatePage =0;
								}
								// Locks out further swipes until MSG_SETKOHO ends the animation.
								mDispLock = 1;
								Message msg = mHandler.obtainMessage( MSG_SETPAGE );
								mHandler.sendMessage( msg );

								// Clearing the start point means the next move event records a new
								// one, so a continuing drag must travel another 50 px to turn a
								// second page.
								mScrollViewDownEventX = -1;
								mScrollViewDownEventY = -1;
							}
						}
						//右へスクロールさせる場合
						else if( mScrollViewMoveEventX - mScrollViewDownEventX > 50)
						{
							if( mDispLock == 0 )
							{
								mScrollViewMoveEventX = -1;
								mScrollViewMoveEventY = -1;
								int Column = 0;
								if( mCandidateViewExCountMax % mCandidateLine != 0)
								{
									Column = (mCandidateViewExCountMax / mCandidateLine )+ 1;
								}
								else
								{
									Column = mCandidateViewExCountMax / mCandidateLine ;
								}
								// A drag more than 50 px to the right moves back one page,
								// wrapping from page 0 to the last page.
								mCandidatePage--;
								if( mCandidatePage < 0 )
								{
									mCandidatePage =Column-1;
								}
								mDispLock = 1;
								Message msg = mHandler.obtainMessage( MSG_SETPAGE );
								mHandler.sendMessage( msg );

								mScrollViewDownEventX = -1;
								mScrollViewDownEventY = -1;
							}
						}
						break;
					}
				}
				}

				// Every event is consumed, so the HorizontalScrollView never scrolls by dragging
				// itself; pages change only through the handler.
				return true;
			}
		});
	}

	/**
	 * 候補描画処理を呼び出します。全体の状態管理・切り替え。
	 * @param redraw 再描画処理を実行する場合はtrue
	 */
	protected void drawCandidates(boolean redraw){
		mReDrawFlg = redraw;
		drawCandidates();
	}

	/**
	 * 候補描画処理を呼び出します。全体の状態管理・切り替え。
	 */
	protected void drawCandidates(){
		// Nothing is drawn until the container is attached. With null suggestions only the total
		// width is zeroed and the existing views stay.
		if(mCandidateViewEx != null){
			if(mSuggestions == null){
				mTotalWidth = 0;
			} else if(mIsWide){
				drawCandidatesWide();
			} else {
				drawCandidatesNormal();
			}
		}
	}

	/**
	 * 描画処理の条件分岐に使用する、表示上の行位置を求めます。
	 * @param candWin 候補バー１行時は0、候補バー縦展開時は1
	 * @param line 行番号
	 * @return int candWinが0ならページ内の行位置、それ以外は行番号
	 */
	protected int getCurrentTopLine(int candWin, int line) {
		int mIndex_currentWidth = 0;
		if( candWin == 0 )
		{
			mIndex_currentWidth = line % mCandidateLine;
		}
		else
		{
			mIndex_currentWidth = line;

		}
		return mIndex_currentWidth;
	}

	/**
	 * 候補ビューの描画サイズを計算します。
	 * @param candWin 候補バー１行時は0、候補バー縦展開時は1
	 */
	protected void calcCandidates( int candWin )
	{
		// Each line is as wide as the screen.
		int maxWordWidth = mWidth;
		//全候補の長さ算出
		final int candNum = mCandNum;
		if(mSuggestions == null)
		{
			mTotalWidth = 0;
		}
		else
		{
			// The tables are reused and zeroed; the line tables hold 80 lines, the same as
			// mMaxLine.
			if( mCandidateViewExCount != null )
			{
				Arrays.fill( mCandidateViewExCount, 0 );
			}
			else
			{
				mCandidateViewExCount = new int[ 80 ];
			}
			if( mCandidateViewLineMesure != null )
			{
				Arrays.fill( mCandidateViewLineMesure, 0 );
			}
			else
			{
				mCandidateViewLineMesure = new float[ 80 ];
			}
			if( mCandidateViewMesure != null )
			{
				Arrays.fill( mCandidateViewMesure, 0 );
			}
			else
			{
				mCandidateViewMesure = new float[ MAX_KOHO_COUNT_NORMAL ];
			}
			// 現在の行の幅
			float OneLineLength = 0;
			int OneLineExCount = 0;
			//長い時の専用アクションエリアの幅を確保
			float buttonWidth = mOneLineHeight;
			if( mViewManager.getHardKeyboardFlag() )
			{
				buttonWidth = 0;
			}
			float longWordSignLen = mPaint.measureText( mLongWordSign.toCharArray(), 0, mLongWordSign.length() );
			//最小文字幅は「あ」を基準にする
			float minTVLength = mPaint.measureText( "あ" ) * 1.1f;
			// For input types 4, 7 and 5, "@" is the basis for the minimum width instead.
			if( mViewManager.getInputType() == 4
				  || mViewManager.getInputType() == 7
				  || mViewManager.getInputType() == 5 )
			{
				minTVLength = mPaint.measureText( "@" ) * 1.0f;
			}

			// Adds the left and right padding of each view.
			float tvGap =( float )( mXGap * 2 );
			int separateCnt =20;
			// The screen width is cut into 20 blocks. The division is done on ints, so 1090 px
			// gives 54-px blocks.
			float oneBlockWidth = maxWordWidth / separateCnt;
			int i;
			for( i = 0 ; i < candNum ; ++i )
			{
				CharSequence suggestion = mSuggestions[i];
				float tvLength =  mPaint.measureText( suggestion.toString() );
				if( tvLength > 0 )
				{
					//最小単語長
					if( tvLength < ( float )(suggestion.length()) * minTVLength )
					{
						tvLength = ( float )(suggestion.length()) * minTVLength;
					}
				}
				if( tvLength > 0 )
				{
					int blockCnt = 0;
					int mIndex_currentWidth = getCurrentTopLine( candWin , OneLineExCount );

					//単語幅をブロック単位に切り上げる
					blockCnt = ( int )( ( tvLength + tvGap ) / oneBlockWidth );
					if( ( tvLength + tvGap ) % oneBlockWidth > 0 )
					{
						blockCnt++;
					}
					float tmpTvLength = blockCnt * oneBlockWidth;
					//現在の行に単語が入り切れる場合
					if( (mIndex_currentWidth == 0 && tmpTvLength + OneLineLength <= maxWordWidth - buttonWidth)||( mIndex_currentWidth != 0 && tmpTvLength + OneLineLength <= maxWordWidth))
					{
						OneLineLength += tmpTvLength;
						mCandidateViewMesure[ i ] = tmpTvLength;
					}
					else
					{
						// Closes the current line at candidate i. The space left over is added to
						// the previous candidate. For example, with width 1080, button 100 and 800
						// px used on a top line, that candidate grows by 180.
						if( OneLineLength != 0 )
						{
							mCandidateViewExCount[ OneLineExCount ] = i;
							mCandidateViewLineMesure[ OneLineExCount ] = OneLineLength;
							float spaceWidth = 0;
							if(mIndex_currentWidth == 0)
							{
								spaceWidth = maxWordWidth - buttonWidth - OneLineLength;
							}
							else
							{
								spaceWidth = maxWordWidth - OneLineLength;
							}
							mCandidateViewMesure[ i -1 ] += spaceWidth;
							OneLineExCount++;
							mIndex_currentWidth = getCurrentTopLine( candWin , OneLineExCount );
						}
						//現在の行が入り切らないなら次の行へ
						//一行に収まらない単語は省略記号付きで切り詰める
						float maxStrLen = 0;
						if(mIndex_currentWidth == 0)
						{
							maxStrLen = maxWordWidth - tvGap - longWordSignLen - buttonWidth;
						}
						else
						{
							maxStrLen = maxWordWidth - tvGap - longWordSignLen;
						}
						if( tvLength > maxStrLen )
						{
							int textLen = suggestion.length() - 1;
							float strLength = tvLength;
							while ( maxStrLen < strLength )
							{
								suggestion = suggestion.subSequence( 0, textLen );
								strLength = mPaint.measureText( ((String) suggestion).toCharArray(),0,  suggestion.length() );
								textLen--;
							}
							suggestion = suggestion.toString() + mLongWordSign;
							// The shortened word's width equals the line's full budget, so it
							// fills its line exactly.
							tmpTvLength = maxStrLen + longWordSignLen + tvGap;
						}
						// If no line was open, the oversized word takes a line to itself and that
						// line is closed at once. Otherwise it starts the new line; OneLineLength
						// was not reset when the previous line closed.
						if( OneLineLength == 0 )
						{
							mCandidateViewExCount[ OneLineExCount ] = i + 1;
							mCandidateViewLineMesure[ OneLineExCount ] = tmpTvLength;
							OneLineExCount++;
						}
						else
						{
							OneLineLength = tmpTvLength;
						}
						mCandidateViewMesure[ i ] = tmpTvLength;
					}
				}
				// Shortened text is written back into mSuggestions, so drawing and the report mail
				// both see the shortened form.
				mSuggestions[i] = suggestion;

			}

			// The last open line is closed unless the final line already ended at the candidate
			// count.
			if( OneLineExCount > 0 && mCandidateViewExCount[ OneLineExCount -1 ]==i )
			{
				mCandidateViewExCountMax = OneLineExCount;
			}
			else
			{
				mCandidateViewExCount[ OneLineExCount ] = i;
				mCandidateViewExCountMax = OneLineExCount +1;
			}
			// Pads the last candidate so the final line also fills the screen width.
			if( i-1 >= 0 && i-1 < mCandidateViewMesure.length )
			{
				float spaceWidth = 0;
				int mIndex_currentWidth = getCurrentTopLine( candWin , OneLineExCount );
				if(mIndex_currentWidth == 0)
				{
					spaceWidth = maxWordWidth - buttonWidth - OneLineLength;
				}
				else
				{
					spaceWidth = maxWordWidth - OneLineLength;
				}
				mCandidateViewMesure[ i -1 ] += spaceWidth;
			}
		}


	}

	/**
	 * ワイドモードの状態ではないときの候補ビューの描画を行います。
	 */
	private void drawCandidatesNormal(){
		int popPos = 0;
		LinearLayout candidateViewEx = mCandidateViewEx;
		// Full rebuild: re-measure everything, detach all lines, and attach only the first page.
		// Other pages are built lazily by makeOnePage.
		if( mReDrawFlg )
		{
			calcCandidates( 0 );
			for( int i = 0; i < mCandidateLine ; i++ )
			{
				mCandidateTableRow[i].removeAllViews();
			}
			for( int i = 0 ;i < mCandidateViewOneLines.length ; i++ )
			{
				mCandidateViewOneLines[i].removeAllViews();
			}

			candidateViewEx.removeAllViews();
			if( mWideButton != null )
			{
				// The wide button appears only when a line exists beyond the first page, meaning
				// its end index is nonzero, and no hardware keyboard is flagged.
				if(  !mViewManager.getHardKeyboardFlag() && mCandidateViewExCount[ mCandidateLine ] != 0 )
				{
					//LongListボタン表示
					mWideButton.setVisibility(View.VISIBLE);
				}
				else
				{
					//LongListボタン非表示
					mWideButton.setVisibility(View.INVISIBLE);
				}
			}
			// One-element arrays act as in/out parameters, so makeOneLineView can advance the
			// candidate index across calls.
			int [] index = new int[1];
			int [] line = new int[1];
			line[0] = 0;
			index[0] = 0;

			// Builds at most mCandidateLine lines, which is the first page only.
			while ( line[0]  < mMaxLine && line[0]  < mCandidateLine )
			{
				int linePos = makeOneLineView( index, line );
				if( linePos >= 0 )
				{
					popPos = linePos;
					}
				line[0]++;
			}
			int Column = 0;
			if( mCandidateViewExCountMax % mCandidateLine != 0 )
			{
				Column = mCandidateViewExCountMax / mCandidateLine + 1;
			}
			else
			{
				Column = mCandidateViewExCountMax / mCandidateLine ;
			}
			for( int i = 0 ; ( i < mCandidateLine ) ; i++ )
			{
				LinearLayout tableRow = mCandidateTableRow[i] ;;
				// Each row is as wide as all pages together, so page p can be reached at scroll p
				// * mWidth.
				tableRow.setLayoutParams( new LinearLayout.LayoutParams( mWidth * Column, LinearLayout.LayoutParams.WRAP_CONTENT ) );
				//候補のある行だけ追加する
				if( i < mCandidateViewExCountMax )
				{
					tableRow.addView(mCandidateViewOneLines[i]);
					View view = new View(mContext);
					// A hidden spacer whose width starts as the total of the pages not yet built;
					// makeOnePage subtracts mWidth from it for each page it adds.
					view.setId( SPACE_VIEW_ID );//サイズ調整用
					view.setLayoutParams(new LinearLayout.LayoutParams(( mWidth * (Column-1)  ), LinearLayout.LayoutParams.MATCH_PARENT));
					view.setVisibility(View.GONE);
					tableRow.addView(view);
					candidateViewEx.addView( tableRow );
				}
			}

			// popPos is always a line of the first page here, so this always gives page 0 and
			// scroll 0.
			mCandidatePage = ( popPos / mCandidateLine );
			mHScrollView.scrollTo( mCandidatePage * mWidth, mHScrollView.getScrollY() );
			mDispLock = 0;
			candidateViewEx.setVisibility(View.VISIBLE);
			mHasPageList.clear();
			mHasPageList.add( 0 );
		}
		else
		{
			// Highlight-only path: unpress the previously drawn candidate and press the current
			// one.
			if( mDrawKohoNum >= 0 && mDrawKohoNum < mCandidateKohoViews.length )
			{
				mCandidateKohoViews[ mDrawKohoNum ].setPressed( false );
			}
			if( mCandPos >= 0 && mCandPos < mCandidateKohoViews.length )
			{
				mCandidateKohoViews[ mCandPos ].setPressed( true );
			}
			mDrawKohoNum = mCandPos;

			int index = 0;
			boolean find = false;
			for( int line = 0; line < mMaxLine && line < mCandidateViewExCountMax; line++ )
			{
			   int num = mCandidateViewExCount[ line ];

				while ( index < num && index < mCandidateKohoViews.length )
				{
					if( index == mCandPos )
					{
						popPos = line - getCurrentTopLine( 0, line );
						find = true;
						break;
					}
					else
					{
						index++;
					}
				}
				if( find )
				{
					break;
				}
			}
			mCandidatePage = ( popPos / mCandidateLine );
			ArrayList<Integer> hasPageList = mHasPageList;
			// Builds the page only if it is not built yet. A single page is built when a neighbour
			// page is already built or it is past the last page; otherwise every page from it to
			// the last is built in order.
			if( hasPageList.indexOf( mCandidatePage ) < 0 )
			{
				int Column = 0;
				if( mCandidateViewExCountMax % mCandidateLine != 0 )
				{
					Column = mCandidateViewExCountMax / mCandidateLine + 1;
				}
				else
				{
					Column = mCandidateViewExCountMax / mCandidateLine ;
				}
				if( hasPageList.indexOf( mCandidatePage -1 ) >= 0 || mCandidatePage + 1 > Column || hasPageList.indexOf( mCandidatePage +1 ) >= 0 )
				{
					makeOnePage( mCandidatePage );
				}
				else
				{
					for( int page = mCandidatePage ; page < Column ; page++ )
					{
						makeOnePage( page );
					}
				}

			}
			mHScrollView.scrollTo( mCandidatePage * mWidth, mHScrollView.getScrollY() );
			mDispLock = 0;
		}
	}
	@Override
	protected int getDownPos()
	{
		int downPos = mDrawKohoNum;
		if( mIsWide )
		{
			// Wide mode only; in normal mode the current position is returned unchanged. The
			// candidate's parent line layout is used to detect where the next line starts.
			View nowView = (View)( mCandidateKohoViews[ mDrawKohoNum ] ).getParent();
			LinearLayout nextView = null;

			// The first candidate whose parent differs from the current one starts the next line.
			for( int pos = mDrawKohoNum + 1; pos < mSuggestions.length; pos++ )
			{
				nextView = ( LinearLayout )( mCandidateKohoViews[ pos ] ).getParent();

				if( !nextView.equals( nowView ) )
				{
					downPos = pos;
					break;
				}
			}
			if( nextView != null && !nextView.equals( nowView ) )
			{
				//同じような位置にあるものを選択
				int checkPos = ( ( mCandidateKohoViews[ mDrawKohoNum ].getLeft() + mCandidateKohoViews[ mDrawKohoNum ].getRight() ) / 2 );
				int childCount = nextView.getChildCount();
				int cpos;
				for( cpos = 0; cpos < childCount - 1; cpos++ )
				{
					View check1View = nextView.getChildAt( cpos );
					int center1Pos = ( check1View.getLeft() + check1View.getRight() ) / 2;
					View check2View = nextView.getChildAt( cpos + 1 );
					int center2Pos = ( check2View.getLeft() + check2View.getRight() ) / 2;
					int checkl = Math.abs( center1Pos - checkPos );
					int checkr = Math.abs( center2Pos - checkPos );
					if( checkl <= checkr )
					{
						break;
					}
				}
				if( cpos < childCount - 1 )
				{
					downPos += cpos;
				}
				else
				{
					//右からで一番近かったものもしくはアクションエリア
					downPos += childCount - 1;
				}
			}
			else if( mDrawKohoNum != mSuggestions.length - 1 )
			{
				downPos = mSuggestions.length - 1;
			}
			else
			{
				downPos = 0;
			}
		}
		return downPos;
	}
	@Override
	protected int getUpPos()
	{
		int upPos = mDrawKohoNum;
		if( mIsWide )
		{

			// Wide mode only. Finds the previous line and its first candidate, then picks the
			// child closest in horizontal position, as getDownPos does.
			LinearLayout firstView = (LinearLayout)( mCandidateKohoViews[ 0 ] ).getParent();
			LinearLayout nowView = (LinearLayout)( mCandidateKohoViews[ mDrawKohoNum ] ).getParent();

			LinearLayout beforeView = null;
			if( !firstView.equals( nowView ) )
			{

				for( int pos = mDrawKohoNum - 1; pos >= 0 ; pos-- )
				{
					beforeView = ( LinearLayout )( mCandidateKohoViews[ pos ] ).getParent();

					if( !beforeView.equals( nowView ) )
					{
						if( firstView.equals( beforeView ) )
						{
							upPos = 0;
						}
						else
						{
//beforeViewがアクションエリアの時childCountが合わない
							upPos = pos - beforeView.getChildCount() + 1;
						}
						break;
					}
				}

			}
			if( beforeView != null && !beforeView.equals( nowView ) )
			{
				//同じような位置にあるものを選択
				int checkPos = ( ( mCandidateKohoViews[ mDrawKohoNum ].getLeft() + mCandidateKohoViews[ mDrawKohoNum ].getRight() ) / 2 );
				int childCount = beforeView.getChildCount();
				int cpos;
				for( cpos = 0; cpos < childCount - 1; cpos++ )
				{
					View check1View = beforeView.getChildAt( cpos );
					int center1Pos = ( check1View.getLeft() + check1View.getRight() ) / 2;

					View check2View = beforeView.getChildAt( cpos + 1 );
					int center2Pos = ( check2View.getLeft() + check2View.getRight() ) / 2;
					int checkl = Math.abs( center1Pos - checkPos );
					int checkr = Math.abs( center2Pos - checkPos );
					if( checkl <= checkr )
					{
						break;
					}
					if( !( check2View instanceof KohoView ) )
					{
						break;
					}
				}
				if( cpos < childCount - 1 )
				{
					upPos += cpos;
				}
				else
				{
					//右からで一番近かったものもしくはアクションエリア
					upPos += childCount - 1;
				}
			}
			else if( mDrawKohoNum != 0 )
			{
				upPos = 0;
			}
			else
			{
				upPos = mSuggestions.length - 1;
			}
		}
		return upPos;
	}

	/**
	 * ワイドモードの状態で、上下にスクロールさせる形で候補ビューの描画を行います。
	 */
	private void drawCandidatesWide(){
		int maxLineWidth = mWidth;
		LinearLayout candidateViewEx = mCandidateViewEx;


		if( mReDrawFlg )
		{
			calcCandidates( 1 );
			for( int i = 0; i < mCandidateLine ; i++ )
			{
				mCandidateTableRow[ i ].removeAllViews();
			}

			for( int i = 0 ; i < mCandidateViewOneLines.length ; i++ )
			{
				mCandidateViewOneLines[ i ].removeAllViews();
			}
			candidateViewEx.removeAllViews();
			int start = 0;

			float buttonWidth = mOneLineHeight;
			if( mViewManager.getHardKeyboardFlag() )
			{
				buttonWidth = 0;
			}
			int drawPos = -1;
			// Every line goes into the vertical container at once; there is no lazy paging here.
			for( int line = 0; line < mMaxLine && line < mCandidateViewExCountMax ; line++ )
			{
				int lineWidth = maxLineWidth;
				int mIndex_currentWidth = getCurrentTopLine( 1 , line );
				if(mIndex_currentWidth == 0)
				{
					lineWidth  -= buttonWidth;
				}

				LinearLayout candidateViewOneLine = mCandidateViewOneLines[ line ];
				candidateViewOneLine.setOrientation( LinearLayout.HORIZONTAL );
				candidateViewOneLine.setLayoutParams( new TableRow.LayoutParams( maxLineWidth , LinearLayout.LayoutParams.WRAP_CONTENT ) );

				int num = mCandidateViewExCount[ line ];
				while ( start < num && start < mCandidateKohoViews.length )
				{
					KohoView tv = mCandidateKohoViews[ start ];
					tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, mTextSize );
					tv.setText( mSuggestions[ start ] );

					if( ( mSuggestions[ start ] ).length() == 0 )
					{
						tv.setVisibility( View.GONE );
					}
					else
					{
						tv.setVisibility( View.VISIBLE );
					}

					if( start == mCandPos )
					{
						mDrawKohoNum = mCandPos;
						drawPos = line;
					}

					tv.setWidth( ( int )( mCandidateViewMesure[ start ] ) );
					tv.setPadding( mXGap , 0 , mXGap , 0 );
					tv.setTextColor( Color.BLACK ) ;
					tv.setKohoId( start );
					start++;
					candidateViewOneLine.addView( tv );
				}
				if( lineWidth != maxLineWidth )
				{

					KohoView tv = mCandidateSpaceViews[ line ];
					tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, mTextSize );
					tv.setGravity( Gravity.CENTER );
					tv.setText( "" );
					tv.setWidth( ( int ) buttonWidth );
					tv.setKohoId( -1 );
					tv.setBackgroundDrawable( mViewManager.getThemeCandidateBackground().getConstantState().newDrawable() );
					candidateViewOneLine.addView( tv );

				}
				candidateViewEx.addView( candidateViewOneLine );
				candidateViewEx.setVisibility( View.VISIBLE );
			}
			if( drawPos > 0 )
			{
				ViewParent parent = candidateViewEx.getParent();
				if( parent instanceof ScrollView )
				{
					ScrollView scView = ( ScrollView )parent;
					int parentHeight = scView.getMeasuredHeight();
					int checkPos = ( drawPos + 1 ) * mOneLineHeight;
					if( checkPos > parentHeight )
					{
						scView.scrollTo( 0 , checkPos - parentHeight );
					}
				}


			}
		}
		else
		{

			// Highlight-only path: move the pressed state, then scroll just enough to keep the new
			// candidate's line visible.
			if( mDrawKohoNum >= 0 && mDrawKohoNum < mCandidateKohoViews.length )
			{
				mCandidateKohoViews[ mDrawKohoNum ].setPressed( false );
			}
			if( mCandPos >= 0 && mCandPos < mCandidateKohoViews.length )
			{
				mCandidateKohoViews[ mCandPos ].setPressed( true );

				if( mCandPos != mDrawKohoNum )
				{
					ViewParent parent = candidateViewEx.getParent();
					if( parent instanceof ScrollView )
					{
						ScrollView scView = ( ScrollView )parent;
						int scy = scView.getScrollY();
						// Selecting candidate 0 always returns the list to the top.
						if( mCandPos == 0 && scy != 0 )
						{
							scView.scrollTo( scView.getScrollX() , 0 );
						}
						//下移動
						else if( mCandPos > mDrawKohoNum )
						{
							View firstView = (View)( mCandidateKohoViews[ 0 ] ).getParent();
							View nextView = (View)( mCandidateKohoViews[ mCandPos ] ).getParent();
							int scHeight = scView.getHeight();
							int nowBottom = ( scy + scHeight );
							// The top of the first line is subtracted so that view positions
							// become offsets inside the scrolled content.
							int topPos = firstView.getBottom() - firstView.getMeasuredHeight();
							int nextBottom = ( nextView.getBottom() - topPos );
							// Moving down scrolls only if the target line's bottom is below the
							// visible area, and only by the overflow.
							if( nextBottom > nowBottom )
							{
								scView.scrollBy( 0 , nextBottom - nowBottom);
							}

						}
						//上移動
						else if( mCandPos >= 0 && mCandPos < mDrawKohoNum )
						{
							View firstView = (View)( mCandidateKohoViews[ 0 ] ).getParent();
							View nextView = (View)( mCandidateKohoViews[ mCandPos ] ).getParent();
							int nowTop = scy;
							int topPos = firstView.getBottom() - firstView.getMeasuredHeight();
							int nextTop = ( nextView.getBottom() - nextView.getMeasuredHeight() -topPos );
							// Moving up scrolls only if the target line's top is above the visible
							// area.
							if( nextTop < nowTop )
							{
								scView.scrollBy( 0 , nextTop - nowTop);
							}
						}
					}
				}

			}
			else
			{
				// An out-of-range position resets the list to the top.
				ViewParent parent = candidateViewEx.getParent();
				if( parent instanceof ScrollView )
				{
					ScrollView scView = ( ScrollView )parent;
					scView.scrollTo( scView.getScrollX() , 0 );
				}
			}
			if( mDrawKohoNum != mCandPos )
			{
				mDrawKohoNum =  mCandPos;
			}
		}
	}

	/**
	 * ページが存在する場合の候補ビューの処理です。
	 * ページ数が決まった候補リストで1ページの候補描画を行います。
	 * @param page 候補リストから判断してどのページを描画したいか選択してください。
	 */
	private void makeOnePage(int page){

		int []index;
		int []line;
		// The page's first line number. Its first candidate is where the previous line ended, or 0
		// for page 0.
		int lineNum = page * mCandidateLine;
		if(lineNum == 0){
			index = new int[1];
			line = new int[1];
		} else {
			index = new int[1];
			index[0] = mCandidateViewExCount[lineNum - 1];
			line = new int[1];
			line[0] = lineNum;
		}
		// Builds the page's lines, stopping at mMaxLine.
		while ( line[0]  < mMaxLine && line[0]  < mCandidateLine + lineNum)
		{
			makeOneLineView( index, line );
			line[0]++;
		}
		// Scans row 0 for an already built neighbour page. The new page is inserted after the
		// previous page or before the next page, so pages stay in order within each row. For page
		// 0 the loop does not run.
		int size = mCandidateTableRow[0].getChildCount();
		int beforePageIdx = (page - 1) * mCandidateLine;
		int afterPageIdx = (page + 1) * mCandidateLine;
		int idx;
		for(idx = 0; idx < size && idx < page; idx++){
			View view = mCandidateTableRow[0].getChildAt(idx);
			if(view.equals(mCandidateViewOneLines[beforePageIdx])){
				idx++;
				break;
			} else if(view.equals(mCandidateViewOneLines[afterPageIdx])){
				break;
			}
		}
		for(int j = 0; j < mCandidateLine; j++){
			LinearLayout tableRow = mCandidateTableRow[j];

			final View view = tableRow.findViewById(SPACE_VIEW_ID);
			if (view != null){
				// Each built page takes one page width away from the hidden spacer.
				view.getLayoutParams().width -= mWidth;
			}

			int index2 = mCandidateLine * page + j;

			// Rows past the last existing line receive nothing.
			if( index2 < mCandidateViewExCountMax )
			{
				int rowChildCnt = tableRow.getChildCount();
				if (idx < rowChildCnt)
				{
					tableRow.addView(mCandidateViewOneLines[index2],idx);
				}
				else
				{
					tableRow.addView(mCandidateViewOneLines[index2]);
				}
			}
		}
		mHasPageList.add( page );

	}

	/**
	 * 候補の一行分のリスト生成を行います。
	 * @param index 何番目の候補か
	 * @param line 何行目の候補か
	 * @return int カレント候補の行
	 */
	private int makeOneLineView(int []index,int []line ){

		int popPos = -1;
		int maxLineWidth = mWidth;

		//長い時の為にアクションエリアの幅を自前で取得
		float buttonWidth = mOneLineHeight;
		if( mViewManager.getHardKeyboardFlag() )
		{
			buttonWidth = 0;
		}

		int lineWidth = maxLineWidth;
		// A page's top line reserves the action area on its right.
		int mIndex_currentWidth = getCurrentTopLine( 0 , line[0] );

		if(mIndex_currentWidth == 0)
		{
			lineWidth  -= buttonWidth;
		}

		LinearLayout candidateViewOneLine = mCandidateViewOneLines[ line[0] ];
		candidateViewOneLine.setOrientation( LinearLayout.HORIZONTAL );
		candidateViewOneLine.setLayoutParams( new LinearLayout.LayoutParams( maxLineWidth , LinearLayout.LayoutParams.WRAP_CONTENT ) );

		int num = mCandidateViewExCount[ line[0] ];
		while ( index[0] < num && index[0] < mCandidateKohoViews.length)
		{
			KohoView tv = mCandidateKohoViews[ index[0] ];
			tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, mTextSize );
			tv.setText(mSuggestions[ index[0] ]);

			if( ( mSuggestions[ index[0] ] ).length() == 0 )
			{
				tv.setVisibility( View.GONE );
			}
			else
			{
				tv.setVisibility( View.VISIBLE );
			}

			// Records the line holding the current candidate, which drawCandidatesNormal uses to
			// choose the page.
			if( index[0] == mCandPos)
			{
				mDrawKohoNum = mCandPos;
				popPos = line[0];

			}
			// Pooled views may still be pressed from earlier use, so the state is reset.
			tv.setPressed( false );
			tv.setPadding( mXGap , 0 , mXGap , 0 );
			tv.setTextColor( Color.BLACK ) ;
			tv.setKohoId( index[0] );
			tv.setWidth(  ( int )( mCandidateViewMesure[ index[0] ] ) );
			index[0]++;
			candidateViewOneLine.addView( tv );

		}
		// When all candidates fit on the first page, the wide button is hidden, so the top line's
		// last candidate takes over the reserved width instead of a spacer.
		if( mIndex_currentWidth == 0 && mCandidateViewExCount[ mCandidateLine ] == 0 )
		{
			KohoView tv = mCandidateKohoViews[ index[0]-1 ];
			tv.setWidth(  ( int )( mCandidateViewMesure[ index[0]-1 ] + buttonWidth ) );
		}
		else if( lineWidth != maxLineWidth )
		{

			KohoView tv = mCandidateSpaceViews[ line[0] ];
			tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, mTextSize );
			tv.setGravity( Gravity.CENTER );
			tv.setText( "" );
			tv.setWidth( ( int ) buttonWidth );
			tv.setKohoId( -1 );
			tv.setBackgroundDrawable( mViewManager.getThemeCandidateBackground().getConstantState().newDrawable());
			candidateViewOneLine.addView( tv );
		}
		// Returns this line's number if it holds mCandPos, else -1.
		return popPos;
	}


	/**
	 * 選択されている候補について、選択や削除のメニューを持つ候補詳細のポップアップウィンドウを表示します。
	 * @param kohoId 候補のID
	 * @param koho 候補の文字列
	 */
	protected void showKohoWindow( final int kohoId , String koho )
	{
		PopupWindow pop = new PopupWindow( mContext );
		pop.setWindowLayoutMode( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT );
		LayoutInflater inflater = ( LayoutInflater )mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		LinearLayout layout = ( LinearLayout )inflater.inflate( R.layout.candidate_detail_view, null );

		TextView txtHyouki = ( TextView )layout.findViewById( R.id.text_hyouki );
		txtHyouki.setText( koho );
//候補選択ボタン
		Button btnSelect = ( Button )layout.findViewById( R.id.btn_select );
		btnSelect.setOnClickListener( new View.OnClickListener()
		{
			public void onClick( View v )
			{
				mViewManager.pickSuggestionManually( kohoId );
				hideKohoWindow();
			}
		} );
//削除ボタン
		Button btnDelete = ( Button )layout.findViewById( R.id.btn_delete );
		// The text is encoded to bytes to look up its learned-word entry; a negative id means
		// there is nothing to delete, so the button is hidden.
		byte[] sjisHyouki = FSIMEDecoder.encodeCharSequenceToByte( koho );
		final int candType = mViewManager.getCandType();
		final int learnId = KarenIF.getLearnWordNum( sjisHyouki, candType );
		if( learnId < 0 )
		{
			btnDelete.setVisibility( View.GONE );
		}
		else
		{
			btnDelete.setVisibility( View.VISIBLE );
			btnDelete.setOnClickListener( new View.OnClickListener()
			{
				public void onClick( View v )
				{
					// Deletes the entry, closes the popup, then asks for the candidates to be
					// rebuilt so the deleted word disappears.
					KarenIF.deleteLearnWord( learnId, candType );
					hideKohoWindow();
					KarenIF.updateCandidate();
				}

			} );
		}
//キャンセルボタン
		Button btnCancel = ( Button )layout.findViewById( R.id.btn_cancel );
		btnCancel.setOnClickListener( new View.OnClickListener()
		{
			public void onClick( View v )
			{
				hideKohoWindow();
			}
		} );
//メール報告ボタン
		Button btnSendMail = ( Button )layout.findViewById( R.id.btn_sendmail );
		// The report button appears only when the SW_REPORT_MAIL switch is on, defaulting to off.
		if( FSConfiguration.FunctionSwitch.getInstance().GetSwitch( "SW_REPORT_MAIL", false ) == true )
		{
			btnSendMail.setVisibility( View.VISIBLE );
			btnSendMail.setOnClickListener( new View.OnClickListener()
			{
				public void onClick( View v )
				{
					sendReportMail();
					hideKohoWindow();
				}
			} );
		}
		else
		{
			btnSendMail.setVisibility( View.GONE );
		}

		int width = mViewManager.getInputView().getWidth();
		// The popup covers the keyboard, the mojisyu view and all candidate lines, which is the
		// whole input area.
		int height = mViewManager.getMeasuredKeyboardHeight() + mViewManager.getMojisyuViewHeight() + mViewManager.getCandLine() * mContext.getResources().getDimensionPixelSize( R.dimen.candidate_height );

		pop.setWidth( width );
		pop.setHeight( height );
		pop.setContentView( layout );
		pop.setOutsideTouchable( true );

		// Any detail window already open is closed before the reference is replaced, so at most
		// one stays on screen.
		hideKohoWindow();
		mKohoPopupWindow = pop;

		// ポップアップの表示位置を決める
		if( mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
		{
			//横向き時は下部中央に表示
			pop.showAtLocation( mViewManager.getInputView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
		}
		else
		{
			//縦向き時は中央に表示
			pop.showAtLocation( mViewManager.getInputView(), Gravity.CENTER, 0, 0 );
		}
	}

	/**
	 * 候補詳細表示を非表示にします。
	 */
	protected void hideKohoWindow()
	{
		if( mKohoPopupWindow != null )
		{
			if( mKohoPopupWindow.isShowing() )
			{
				mKohoPopupWindow.dismiss();
			}
			// Clearing the reference lets MSG_KOHOKAKUTEI accept taps again.
			mKohoPopupWindow = null;
		}
	}

	/**
	 * 候補詳細が表示されているかチェックする。
	 * 候補詳細のポップアップが表示されている場合はtrueを返却する。
	 * @return true：候補詳細表示中、false：その他
	 */
	public boolean isKohoDetailShowing()
	{
		return ( ( mKohoPopupWindow != null ) && mKohoPopupWindow.isShowing() );
	}

	/**
	 * 報告メールを作成し、送信アプリの選択画面を表示します。
	 */
	protected void sendReportMail(){
		// The composing text comes from the FSIME instance, so any other context sends nothing.
		if(!( mContext instanceof FSIME ) )
		{
			return;
		}
		FSIME ime = ( FSIME )mContext;
		SpannableStringBuilder ComposingText = ime.getComposingText();
		String ls_MailText;
		// The body has three bracketed sections: the composing text, a blank line, and then every
		// current candidate, one per line.
		if( ComposingText == null || ComposingText.length() == 0 )
		{
			ls_MailText = "\u3010\u30e8\u30df\u3011" + "\n" + "\n";
		}
		else
		{
			ls_MailText = "\u3010\u30e8\u30df\u3011" + "\n" + ComposingText.toString() + "\n";
		}
		ls_MailText += "\u3010\u671f\u5f85\u3011" + "\n" + "\n";
		ls_MailText += "\u3010\u7d50\u679c\u3011" + "\n";
		// mSuggestions may hold text shortened by calcCandidates, so long candidates appear with
		// mLongWordSign.
		for( int i = 0; i < mCandNum; i++ )
		{
			ls_MailText += mSuggestions[ i ].toString() + "\n";
		}

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:members@mail.example"));
		intent.putExtra(Intent.EXTRA_TEXT, ls_MailText);
		intent.putExtra(Intent.EXTRA_SUBJECT, "FSKAREN\u8aa4\u5909\u63db\u60c5\u5831\uff08\u793e\u5185\u30e1\u30f3\u30d0\u901a\u77e5\uff09");


		Intent chooserIntent = Intent.createChooser(intent, "メール送信アプリを選択してください。");
		// The context is not an activity, so starting the chooser requires FLAG_ACTIVITY_NEW_TASK.
		chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(chooserIntent);
	}

	/**
	 * 候補詳細表示中に戻るボタンが押されたときの処理を行います。
	 */
	public void processBackToKohoDetail()
	{
		hideKohoWindow();
		return;
	}

	/**
	 * ミサオン検索結果が表示されているかチェックする。
	 * ミサオン検索結果のポップアップが表示されている場合はtrueを返却する。
	 * @return true：ミサオン検索結果表示中、false：その他
	 */
	public boolean isMushupShowing()
	{
		return ( ( mMushupCandidatePopup != null ) && mMushupCandidatePopup.isShowing() );
	}

	/**
	 * ミサオン検索結果表示中に戻るボタンが押されたときの処理を行います。
	 */
	public void processBackToMushup()
	{
		if( mMushLayout == null || !isMushupShowing())
		{
			return;
		}
		// In view type 0 the layout is closed with its second flag set; otherwise it is closed and
		// switched back to view type 0.
		if( mMushLayout.getCurrentViewType() == 0 )
		{
			mMushLayout.notifyCloseLayout( false, true );
		}
		else
		{
			mMushLayout.notifyCloseLayout( false, false );
			mMushLayout.changeLayout( null, 0 );
		}
		return;
	}

	/**
	 * ミサオンボタンの表示を行います。
	 */
	private void showMushupButton()
	{
		if( (  mMushupPopup != null ) && ( !mMushupPopup.isShowing() ) )
		{
			// Theme drawables are reapplied each time it is shown, so a theme change takes effect.
			// The button sits at the bottom right, raised by the keyboard height.
			ImageView iv = (ImageView)mMushupPopup.getContentView();
			iv.setImageDrawable( mViewManager.getThemeMashUpIcon() );
			iv.setBackgroundDrawable( mViewManager.getThemeMashUpBackground() );
			mMushupPopup.setContentView(iv);
			mMushupPopup.showAtLocation( mViewManager.getInputView(), Gravity.RIGHT | Gravity.BOTTOM, 0, mViewManager.getMeasuredKeyboardHeight() );
		}
	}
	/**
	 * ミサオン検索結果の非表示を行います。
	 */
	private void hideMushCandidate()
	{
		if(( mMushupCandidatePopup != null ) && ( mMushupCandidatePopup.isShowing() ) )
		{
			mMushupCandidatePopup.dismiss();
		}
	}

	/**
	 * ミサオンボタンと表示された検索結果の両方とも非表示にします。
	 */
	private void hideMushupButton()
	{
		if(( mMushupPopup != null ) && ( mMushupPopup.isShowing() ) )
		{
			mMushupPopup.dismiss();
		}
		// Hiding the button also hides its result popup.
		hideMushCandidate();
	}


	@Override
	public void setCandArray( CharSequence[] candlArray, int candNum, int candPos, CharSequence inputStr )
	{
		FSIMEViewManager manager = mViewManager;
		//候補が変わるので全体を再描画する
		mReDrawFlg = true;

		// The button popup is created once and reused for later candidate sets.
		if( manager.canMushup() )
		{
			Resources res = mContext.getResources();
			if(( mMushupPopup == null ) )
			{
				PopupWindow mushPopup = new PopupWindow( mContext );
				mushPopup.setWindowLayoutMode( 0, 0 );
				ImageView iv = new ImageView( mContext );
				iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
				iv.setImageDrawable( mViewManager.getThemeMashUpIcon() );
				iv.setBackgroundDrawable( mViewManager.getThemeMashUpBackground() );
				iv.setVisibility( View.VISIBLE );
				// Takes the finger down, so that the up of the tap reaches the listener below.
				iv.setClickable( true );
				iv.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// Each finger-up toggles the result popup: it closes if open; otherwise a
						// new container sized like the detail window is built and shown.
						if(event.getAction() == MotionEvent.ACTION_UP){
							if(( mMushupCandidatePopup != null ) && ( mMushupCandidatePopup.isShowing() ) ){
								mMushupCandidatePopup.dismiss();
							} else {
								LinearLayout layout = new LinearLayout( mContext );
								layout.setOrientation( LinearLayout.VERTICAL );
								int width = mViewManager.getInputView().getWidth();
								int height = mViewManager.getMeasuredKeyboardHeight() + mViewManager.getMojisyuViewHeight() + mViewManager.getCandLine() * res.getDimensionPixelSize( R.dimen.candidate_height );
								layout.setLayoutParams( new LinearLayout.LayoutParams( width, height ) );
								layout.setVisibility( View.VISIBLE );
								LayoutInflater inflater = ( LayoutInflater )mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
								MushLayoutContainer mushLayout = ( MushLayoutContainer )inflater.inflate( R.layout.mush_container, null );
								mushLayout.setFSIMEViewManager(manager);
								mushLayout.setOnCloseButtonListener( new MushLayoutContainer.OnCloseButtonListener()
								{
									public void onCloseClick( boolean isCommited )
									{
										// A committed result hides the button as well; otherwise
										// only the result popup closes.
										if( isCommited )
										{
											hideMushupButton();
										}
										else
										{
											hideMushCandidate();
										}
									}
								} );
								PopupWindow mushCandidatePopup = new PopupWindow( mContext );
								mushCandidatePopup.setWindowLayoutMode( 0, 0 );
								mushCandidatePopup.setWidth( width );
								mushCandidatePopup.setHeight( height );
								mushCandidatePopup.setContentView( layout );
								mushCandidatePopup.setAnimationStyle( R.style.ExtractCandidateViewAnimation );
								// The popup is shown first so its content has a parent whose
								// padding can be measured before drawLayout sizes the results.
								mushCandidatePopup.showAtLocation( mViewManager.getInputView(), Gravity.LEFT | Gravity.BOTTOM, 0, 0 );
								mMushupCandidatePopup = mushCandidatePopup;

								// パディング分を計算に入れる
								View contView = mushCandidatePopup.getContentView();
								int padding = 0;
								if( ( contView != null ) && ( contView.getParent() != null ) )
								{
									View contParent = ( View )contView.getParent();
									padding = contParent.getPaddingTop() + contParent.getPaddingBottom();
								}

								mushLayout.drawLayout( mWordList, width, height - padding );
								mMushLayout = mushLayout;
								layout.addView( mushLayout);
							}

						}

						// Returns false so the click handling set up above still gets the event.
						return false;
					}
				});
				mushPopup.setContentView( iv );
				mushPopup.setBackgroundDrawable( null );
				mushPopup.setAnimationStyle( R.style.ExtractCandidateButtonHorizontalAnimation );
				mMushupPopup = mushPopup;
			}

			// The button is as wide as one mojisyu view slot and as tall as that view.
			mPopupWidth = res.getDisplayMetrics().widthPixels / mViewManager.getMojisyuViewCount();
			mPopupHeight = mViewManager.getMojisyuViewHeight();
			mMushupPopup.setWidth( mPopupWidth) ;
			mMushupPopup.setHeight( mPopupHeight ) ;
			if( mWordList != null )
			{
				// Old results are cleared so the button cannot show a previous input's words.
				mWordList.clear();
			}
			// A search runs only when the conversion state is 1 and there is input. Results arrive
			// later through mMushHandler.
			if( manager.getConvState() == 1 && inputStr != null && inputStr.length() > 0 )
			{
				DictionaryManager.getInstance(mContext).searchWord( mMushHandler, inputStr.toString(),"all" );
			}
		}

		// The superclass runs last, after mReDrawFlg is set, so the new candidates are fully
		// rebuilt.
		super.setCandArray( candlArray, candNum, candPos, inputStr );
	}

	@Override
	public void setVisibility( int visibility )
	{
		super.setVisibility( visibility );
		// Hiding the view, clearing it, detaching it, hiding its window or losing window focus all
		// close every popup.
		if( visibility != View.VISIBLE )
		{
			hidePopupWindows();
		}
	}

	@Override
	public void clear()
	{
		super.clear();
		hidePopupWindows();
	}


	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged( visibility );
		if ( visibility != View.VISIBLE )
		{
			hidePopupWindows();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		hidePopupWindows();
	}

	@Override
	public void onWindowFocusChanged( boolean hasWindowFocus )
	{
		super.onWindowFocusChanged( hasWindowFocus );
		if ( !hasWindowFocus )
		{
			hidePopupWindows();
		}
	}

	/**
	 * 候補リストタッチ時の処理を行います。
	 */
	public class KohoView extends TextView
	{
		/**
		 * Candidate index this view shows, or -1 for spacers and reset views.
		 */
		int mKohoId;
		/**
		 * Touch-down position; -1 means a vertical drag cancelled tracking.
		 */
		float mX = -1;
		float mY = -1;
		/**
		 * Shadows the outer mHandler; the constructor receives the handler that receives this
		 * view's messages.
		 */
		Handler mHandler;

		public KohoView( Context context, Handler handler )
		{
			super( context );

			mHandler = handler;
		}

		public void setKohoId( int id )
		{
			mKohoId = id;
		}

		public int getKohoId()
		{
			return mKohoId;
		}

		@Override
		public boolean onTouchEvent( MotionEvent event )
		{
			boolean result =false;
			int action = event.getAction();
			//画面に触れたら押したときの表示と候補詳細の表示用のメッセージを送信する
			if( action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE )
			{
				// On touch down, shows the press and schedules the detail window for this
				// candidate after mKohoDetailDispDelay.
				if( action == MotionEvent.ACTION_DOWN )
				{
					mX = event.getX();
					mY = event.getY();

					result = true;
					_setPressed( true );
					mHandler.sendMessageDelayed( mHandler.obtainMessage( MSG_SHOWKOHOWINDOW, mKohoId, 0 ), mKohoDetailDispDelay );
				}
				else
				{
					float nowX = event.getX();
					float nowY = event.getY();

					//20ピクセル以上動いたら上下判定
					if( mX >= 0 && mY >= 0 )
					{
						// 2点間距離の2乗
						float	dx2 = (nowX - mX) * (nowX - mX);
						float	dy2 = (nowY - mY) * (nowY - mY);

						// 縦方向の移動の方が大きい場合はタッチ開始位置をリセットする
						if (dx2+ dy2 > 400 &&  dx2 < dy2)
						{
							mX = -1;
							mY = -1;
						}
					}

					// Leaving the view's bounds cancels the pending detail window and the press.
					if( nowX < 0 || getMeasuredWidth() < nowX || nowY < 0 || getMeasuredHeight() < nowY )
					{
						//画面枠の外に出てので表示指示をキャンセルする
						mHandler.removeMessages( MSG_SHOWKOHOWINDOW );
						_setPressed( false );
					}
				}
			}
			else if( action == MotionEvent.ACTION_UP )
			{
				//ボタンから指が離れたので表示指示をキャンセルする
				mHandler.removeMessages( MSG_SHOWKOHOWINDOW );
				_setPressed( false );
				//候補選択処理
				mX = -1;
				mY = -1;
				// A tap confirms only if the view has text and the finger lifts inside it; the
				// handler then ignores it while the detail popup is open.
				if( length() > 0 && 0 <= event.getX() && event.getX() <= getMeasuredWidth() && 0 <= event.getY() && event.getY() <= getMeasuredHeight()){
					Message msg = mHandler.obtainMessage( MSG_KOHOKAKUTEI );
					msg.arg1 = mKohoId;
					mHandler.sendMessage(msg);
				}
				result = true;
			}
			else
			{
				//ボタンから指が離れたので表示指示をキャンセルする
				mHandler.removeMessages( MSG_SHOWKOHOWINDOW );
				_setPressed( false );
			}
			return result;
		}

		private void _setPressed( boolean pressed )
		{
			// The current candidate keeps its pressed highlight; touch feedback changes only the
			// other views.
			if( mKohoId != mCandPos )
			{
				setPressed( pressed );
			}
		}
	}

	/**
	 * テーマ変更のため一旦候補バーをクリアしてテーマ変更を行います。
	 * @param layoutBack レイアウトのビューテーマ画像
	 * @param kohoBack 候補リストのビューテーマ画像
	 */
	@Override
	public void setCandidateViewTheme(Drawable layoutBack, Drawable kohoBack){
		// Candidates are cleared before backgrounds change. The spacer views are not re-themed
		// here because they get a fresh background each time they are added.
		setCandArray( null, 0, -1 );
		setBackgroundDrawable( layoutBack );

		// Each view gets its own copy of the new background so pressed states stay per view.
		final int size = mCandidateKohoViews.length;
		for(int i = 0; i < size; i++){
			mCandidateKohoViews[i].setBackgroundDrawable(kohoBack.getConstantState().newDrawable());
		}
	}

	/**
	 * 各ポップアップウィンドウを非表示にします。
	 */
	public void hidePopupWindows()
	{
		hideMushupButton();

		hideKohoWindow();
	}

	private final Handler mMushHandler = new Handler()
	{

		/**
		 * ミサオン検索結果を受け取り、結果があればミサオンボタンを表示します。
		 * @param msg メッセージ
		 */
		@Override
		public void handleMessage(Message msg) {
			switch( msg.what )
			{
				// Message 3 with arg1 1 carries a Bundle whose "data_word_list" holds the results.
				// The button shows only when that list is non-empty.
				case 3:
				{
					if(( msg.arg1 == 1 ) )
					{
						Bundle bundle = ( Bundle )msg.obj;
						mWordList = bundle.getParcelableArrayList( "data_word_list" );
						if(( mWordList != null  ) && ( mWordList.size() > 0 ) )
						{
							showMushupButton();
						}
					}
				}
					break;
			}
		}
	};

	/**
	 * ワイドモードボタンをセットします。
	 * @param wideButton ワイドモードボタン
	 */
	public void setWideButton(ImageButton wideButton) {
		mWideButton = wideButton;
	}
}
