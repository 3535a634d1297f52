/*
 * A palette cell that shows text or an image inside a centred inner layout and links to its
 * neighbour cells and to the rows above and below for D-pad moves. A touch release or Enter builds
 * a ListContentData from the text and base size and hands it to one of two listeners. Category 2,
 * set when a reading is given, goes to the deco-emoji listener; other categories go to the action
 * listener, and incrementHistoryCount runs when that listener returns false or is absent. Child
 * views take their size from setSize when they are created or refreshed, so setSize should come
 * before setText or setImageDrawable.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
* コンテンツを表示するためのViewのベース
*/
public class ContentsView extends FrameLayout{
	//複数のコンテンツViewから構成されているViewのベース

	private Context mContext;
	/**
	 * Created lazily by makeTextView; null until the first setText.
	 */
	private TextView mTextView;
	private ImageView mContentsImage;

	private LinearLayout mContentsBackgroundLayout;
	private int mEmojiID = 0;			//絵文字のID

	private int mWidth = 0;

	private int mHeight = 0;

	private int mBaseWidth = 0;

	private int mBaseHeight = 0;

	/**
	 * Lets the inner layout fill this frame.
	 */
	private final LinearLayout.LayoutParams LAYOUT_PARAMS_MATCH_PARENT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

	private String mYomi;  	//読み

	private CharSequence mText;

	/**
	 * Starts at 0 and becomes 2 when setText gets a non-null reading; a later call with a null
	 * reading leaves it at 2.
	 */
	private int mCategory = 0;

	private int mContentsColor = Color.BLACK;

	private float mTextSize = 0.0f;

	private OnContentsViewActionListener mOnContentsViewActionListener;

	/**
	 * Neighbour links and row layouts are set from outside and read only by onKeyDown.
	 */
	private ContentsView mBefore = null;

	private ContentsView mNext = null;

	private LinearLayout mUpLayout = null;

	private LinearLayout mDownLayout = null;

	private OnContentsViewDecoEmojiActionListener mOnContentsViewDecoEmojiActionListener;


	public ContentsView(Context context) {
		super(context);
		initialize(context);
	}


	/**
	 * When onContentsClick returns false, this view calls incrementHistoryCount with the same
	 * data.
	 */
	public interface OnContentsViewActionListener{
		 /**
		  * ContentsViewのクリック処理
		  * @param content ListContentDATA
		  * @param category カテゴリー
		  * @return エモーションを入力したらtrue
		  */
		public boolean onContentsClick(ListContentData content, int category);

		 /**
		  * ContentsViewのロングクリック処理
		  * @param content ListContentDATA
		  * @param category カテゴリー
		  * @return エモーションを入力したらtrue
		  */
		public boolean onContentsLongClick(ListContentData content, int category);
	}


	/**
	 * The return values are ignored by this class.
	 */
	public interface OnContentsViewDecoEmojiActionListener{
		/**
		 * ContentsViewのクリック処理
		 * @param characters 文字
		 * @param emojiID 絵文字ID
		 * @param yomi 読み
		 * @return エモーションを入力したらtrue
		 */
		public boolean onContentsClick(CharSequence characters, int emojiID, String yomi);

		/**
		 * ContentsViewのロングクリック処理
		 * @return エモーションを入力したらtrue
		 */
		public boolean onContentsLongClick(ListContentData content, int emojiId, String yomi);
	}

	/**
	 * ContentsViewの横と縦のレイアウトを設定を設定します。
	 *
	 * @param width 横のレイアウト
	 * @param height 縦のレイアウト
	 * @param baseWidth ベース画像の横
	 * @param baseHeight ベース画像の縦
	 */
	public void setSize( int width, int height, int baseWidth, int baseHeight ){
		// Values are only stored; they reach the child views on the next makeTextView or
		// makeContentsImage call.
		mWidth = width;
		mHeight = height;

		mBaseWidth = baseWidth;
		mBaseHeight = baseHeight;
	}

	/**
	 * コンテンツの色を設定します。
	 *
	 * @param color コンテンツの色
	 */
	public void setContentsColor( int color ){
		mContentsColor = color;
	}

	/**
	 * 前のコンテンツ情報を設定します。
	 * @param ConentsView 前のコンテンツ情報
	 */
	public void setBeforeContentsView(ContentsView ConentsView){
		mBefore = ConentsView;
	}

	/**
	 * 次のコンテンツ情報を設定します。
	 * @param ConentsView 次のコンテンツ情報
	 */
	public void setNextContentsView(ContentsView ConentsView){
		mNext = ConentsView;
	}

	/**
	 * 上位のレイアウト情報を設定します。
	 * @param layout LinearLayout
	 */
	public void setUpLayout(LinearLayout layout){
		mUpLayout = layout;
	}

	/**
	 * 下位のレイアウト情報を設定します。
	 * @param layout LinearLayout
	 */
	public void setDownLayout(LinearLayout layout){
		mDownLayout = layout;
	}

	/**
	 * 前のコンテンツ情報を取得します。
	 * @return ContentsView
	 */
	public ContentsView getBeforeContentsView(){
		return mBefore;
	}

	/**
	 * 次のコンテンツ情報を取得します。
	 * @return ContentsView
	 */
	public ContentsView getNextContentsView(){
		return mNext;
	}

	/**
	 * 上位のレイアウト情報を取得します。
	 * @return LinearLayout
	 */
	public LinearLayout getUpLayout(){
		return mUpLayout;
	}

	/**
	 * 下位のレイアウト情報を取得します。
	 * @return LinearLayout
	 */
	public LinearLayout getDownLayout(){
		return mDownLayout;
	}

	/**
	 * キーを押されたときの処理
	 *
	 */
	public ContentsView onKeyDown(int keyCode){
		// Returns the cell that is selected afterwards, which is this view when no move is
		// possible or the key is not a D-pad direction.
		int response = keyCode;
		ContentsView contentsView = this;

		switch (response){

			case KeyEvent.KEYCODE_DPAD_LEFT:

				// A previous cell is used only when it is visible and not this view; otherwise
				// LEFT falls through to the row above.
				if((mBefore != null) && !mBefore.equals(this) && mBefore.getVisibility() == View.VISIBLE){
					contentsView = mBefore;
					setSelected(false);
					contentsView.setSelected(true);
					break;
				}

				// A row that is this view's own parent is skipped, as is a hidden row.
				if((mUpLayout != null) && !mUpLayout.equals(getParent()) && mUpLayout.getVisibility() == View.VISIBLE){
					// Scanning from the end picks the last visible cell of the row above; with
					// children [A visible, B gone], A is chosen.
					for (int cIdx = mUpLayout.getChildCount() - 1;cIdx >= 0; cIdx--){
						View cv = mUpLayout.getChildAt(cIdx);

						if((cv instanceof ContentsView) && (cv.getVisibility() == View.VISIBLE)){
							contentsView = (ContentsView)cv;
							setSelected(false);
							contentsView.setSelected(true);
							break;
						}
					}
				}
			break;

			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if((mNext != null) && !mNext.equals(this) && mNext.getVisibility() == View.VISIBLE){
					contentsView = mNext;
					setSelected(false);
					contentsView.setSelected(true);
					break;
				}

				// RIGHT goes to the first visible ContentsView of the lower layout.
				if((mDownLayout != null) && !mDownLayout.equals(getParent()) && mDownLayout.getVisibility() == View.VISIBLE){
					// Scanning from the start picks the first visible cell of the row below.
					for (int cIdx = 0;cIdx < mDownLayout.getChildCount(); cIdx++){
						View cv = mDownLayout.getChildAt(cIdx);

						if((cv instanceof ContentsView) && (cv.getVisibility() == View.VISIBLE)){
							contentsView = (ContentsView)cv;
							setSelected(false);
							contentsView.setSelected(true);
							break;
						}
					}
				}
			break;

			case KeyEvent.KEYCODE_DPAD_UP:
					if((mUpLayout != null) && !mUpLayout.equals(getParent()) && mUpLayout.getVisibility() == View.VISIBLE){
						// Null only when the row holds no ContentsView, and then the selection
						// stays on this view.
						contentsView = getNextContet(mUpLayout);
						if(contentsView != null){
							setSelected(false);
							contentsView.setSelected(true);
							break;
						}
						contentsView = this;
					}
			break;

			case KeyEvent.KEYCODE_DPAD_DOWN:
					if((mDownLayout != null) && !mDownLayout.equals(getParent()) && mDownLayout.getVisibility() == View.VISIBLE){
						contentsView = getNextContet(mDownLayout);
						if(contentsView != null){
							setSelected(false);
							contentsView.setSelected(true);
							break;
						}
						contentsView = this;
					}
			break;
		}
		return contentsView;
	}

	/**
	 * 現在のレイアウトから指定したレイアウトの対象のコンテンツを返します。
	 *
	 * @param cLayout 対象となるレイアウト
	 * @return 対象となるレイアウトのコンテンツ
	 */
	public ContentsView getNextContet(LinearLayout cLayout){
		// Picks the cell whose horizontal span contains this view's centre, or else the nearest
		// one left of it, or else the first one right of it. With this view at 100 to 200, the
		// centre is 150; for children at 0–80, 90–140 and 160–220 the loop ends at the third child
		// and returns 90–140. Child visibility is not checked, and positions are each relative to
		// their own parent.
		ContentsView contentsView = null;


		int count = cLayout.getChildCount();
		int center = (getRight() + getLeft()) / 2;

		for(int idx =0; idx < count; idx++ ){
			View v = cLayout.getChildAt(idx);

			if(v instanceof ContentsView){

				//中心位置を含むコンテンツの場合
				if(v.getLeft() <= center && v.getRight() >= center){
					contentsView = (ContentsView)v;
					break;
				}
				// 次のコンテンツとなる
				else if (v.getRight() >= center){
					if(contentsView == null){
						contentsView = (ContentsView)v;
					}
					break;
				}
				else{
					contentsView = (ContentsView)v;
				}
			}
		}

		return contentsView;
	}

	/**
	 * Selectedの状態でEnterを押されたときの処理

	 */
	public void onKeyEnter(){
		// Does nothing when no text is set, just as the touch release does.
		if(mText != null){
			//DataContentsの作成
			ListContentData dcont = new ListContentData(mText.toString(),mBaseWidth,mBaseHeight);

			//DecoEmojiの処理
			if(mCategory == 2){
				if(mOnContentsViewDecoEmojiActionListener != null){
					mOnContentsViewDecoEmojiActionListener.onContentsClick(mText,mEmojiID, mYomi);
				}
			}else{
				if(mOnContentsViewActionListener != null) {

					if (!mOnContentsViewActionListener.onContentsClick(dcont, mCategory)) {
						incrementHistoryCount(dcont);
					}

				}else{
					incrementHistoryCount(dcont);
				}
			}
		}
	}


	/**
	 * 初期化
	 */
	private void initialize(Context context){
		mContext = context;
		LinearLayout layout = new LinearLayout(mContext);
		layout.setLayoutParams(LAYOUT_PARAMS_MATCH_PARENT);
		layout.setGravity(Gravity.CENTER);
		layout.setClickable(true);
		// The listener consumes every event; pressed state is set on this view on DOWN, kept on
		// MOVE, and cleared on UP and on any other action.
		layout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				switch (action) {
					case (MotionEvent.ACTION_DOWN):
						setPressed(true);
						break;

					case (MotionEvent.ACTION_MOVE):
						break;

					case (MotionEvent.ACTION_UP):
						setPressed(false);
						// UP does no bounds check, so lifting after sliding off the cell still
						// sends the content.
						if (mText == null) {
							break;
						}
						ListContentData dcont = new ListContentData(mText.toString(),mBaseWidth,mBaseHeight);

						//DecoEmojiの処理
						if(mCategory == 2){
							if(mOnContentsViewDecoEmojiActionListener != null){
								mOnContentsViewDecoEmojiActionListener.onContentsClick(mText,mEmojiID, mYomi);
							}
						}else{
							if(mOnContentsViewActionListener != null) {

								if (!mOnContentsViewActionListener.onContentsClick(dcont, mCategory)) {
									incrementHistoryCount(dcont);
								}

							}else{
								incrementHistoryCount(dcont);
							}
						}
						break;

					default:
						setPressed(false);
						break;
				}
				return true;
			}
		});

		addView(layout);
		mContentsBackgroundLayout = layout;

	}

	public void destroy(){
		// Clears the image's tag and drawable, then removes the inner layout; the child view
		// fields remain set.
		if(mContentsImage != null) {
			mContentsImage.setTag(null);

			Drawable drawable = mContentsImage.getDrawable();

			mContentsImage.setImageDrawable(null);
		}

		removeAllViews();
	}

	/**
	 * テキストで登録されているテキストを取得します。
	 * @return textのID
	 */
	public CharSequence getTextId(){
		return mText;
	}

	/**
	 * テキストを設定します。
	 * @param text 文字列
	 * @param emojiID 絵文字の識別子
	 * @param yomi 読み
	 */
	public void setText(CharSequence text, int emojiID, String yomi){
		mEmojiID = emojiID;
		mYomi = yomi;
		// A non-null reading sends later clicks to the deco-emoji listener.
		if(mYomi != null){
			mCategory = 2;
		}
		setText(text);
	}

	public void setText(CharSequence text) {
		mText = text;
		makeTextView();
		mTextView.setText(text);
		// Showing text hides any image; setImageDrawable does not hide the text in turn.
		if (mContentsImage != null){
			mContentsImage.setTag(null);
			Drawable drawable = mContentsImage.getDrawable();
			mContentsImage.setImageDrawable(null);
			mContentsImage.setVisibility(View.GONE);
		}
	}

	/**
	 * テキストで登録されているテキストのサイズを設定します。
	 * @param size テキストサイズ
	 */
	public void setTextSize(float size){
		// Size is taken in dip.
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
	}

	/**
	 * テキストで登録されているテキストのサイズを設定します。
	 * 実際のサイズは指定サイズの0.8倍になります。
	 * @param unit サイズの単位
	 * @param size テキストサイズ
	 */
	public void setTextSize(int unit, float size){
		// The size is stored and applied at 0.8 times, so 20 becomes 16; if the text view does not
		// exist yet, makeTextView later applies it in dip whatever unit was given.
		mTextSize = size;
		if( mTextView != null ){
			mTextView.setTextSize(unit, (float)(size*0.8));
		}
	}

	/**
	 * ContentsClick処理のリスナーを設定します。
	 *
	 * @param onContentsViewActionListener ContentsViewActionListener
	 */
	public void setOnContentsViewActionListener(OnContentsViewActionListener onContentsViewActionListener){
		mOnContentsViewActionListener = onContentsViewActionListener;
	}

	/**
	 * 絵文字ContentsClick処理のリスナーを設定します。
	 *
	 * @param onContentsViewDecoEmojiActionListener ContentsViewDecoEmojiActionListener
	 */
	public void setOnContentsViewDecoEmojiActionListener(OnContentsViewDecoEmojiActionListener onContentsViewDecoEmojiActionListener){
		mOnContentsViewDecoEmojiActionListener = onContentsViewDecoEmojiActionListener;
	}

	public void setImageDrawable(Drawable drawable){
		makeContentsImage();
		mContentsImage.setImageDrawable(drawable);
	}

	public TextView getTextView(){
		return mTextView;
	}

	public ImageView getImageView(){
		return mContentsImage;
	}

	/**
	 *
	 * @return 高さ
	 */
	public int findHeight(){
		return mHeight;
	}
	/**
	 *
	 * @return 横幅
	 */
	public int findWidth(){
		return mWidth;
	}
	/**
	 * Does nothing in this class; it is package-private, so a subclass in this package can
	 * override it.
	 */
	void incrementHistoryCount(ListContentData content){

	}
	private void makeContentsImage(){
		//ImageViewを作成します
		if (mContentsImage == null){
			ImageView contentsImage = new ImageView(mContext);

			// FIT_XY stretches the drawable to the mWidth by mHeight set by setSize.
			contentsImage.setScaleType(ImageView.ScaleType.FIT_XY);

			contentsImage.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));

			mContentsImage = contentsImage;
			mContentsBackgroundLayout.addView(contentsImage);
		}else{
			// Reuse refreshes the size and shows the image again, since setText may have hidden
			// it.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mContentsImage.getLayoutParams();
			lp.width = mWidth;
			lp.height = mHeight;
			mContentsImage.setLayoutParams(lp);
			mContentsImage.setVisibility(View.VISIBLE);
		}
	}

	private void makeTextView(){
		//Textviewを作成します
		if(mTextView == null){
			TextView textView = new TextView(mContext);
			// The same input extras are written on every call, whether the view is new or reused.
			Bundle b = textView.getInputExtras(true);
			b.putBoolean("allowEmoji", true);
			b.putBoolean("allowDecoEmoji", true);
			b.putInt("emojiType", 15);

			textView.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(mContentsColor);

			// The stored size is applied only at creation and only when positive; later changes go
			// through setTextSize.
			if (mTextSize > 0){
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float)(mTextSize*0.8));
			}

			mContentsBackgroundLayout.addView(textView);
			mTextView = textView;
		}else{
			TextView textView = mTextView;
			Bundle b = textView.getInputExtras(true);
			b.putBoolean("allowEmoji", true);
			b.putBoolean("allowDecoEmoji", true);
			b.putInt("emojiType", 15);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mTextView.getLayoutParams();
			lp.width = mWidth;
			lp.height = mHeight;
			mTextView.setLayoutParams(lp);
			mTextView.setTextColor(mContentsColor);
			mTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * カテゴリーを取得します。
	 * @return カテゴリー
	 */
	public int getCategory(){ return mCategory;}
}
