/*
 * Builds a vertical column of image-button tabs, one per foreground drawable, each drawn over its
 * own copy of a shared background. setTab must run before drawLayout, because drawLayout sizes the
 * button array from the tab count and reads the stored drawables. A click first goes to the
 * registered listener, whose return value decides whether that tab becomes the selected one.
 * changeActiveTab keeps exactly one button selected.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.R;

/**
 * パレットの候補の種類選択のタブボタンのViewクラスです。
 */
public class PaletteTypeTabView extends LinearLayout{
	/**
	 * Null until drawLayout runs; entry i is the button built from foreground drawable i.
	 */
	private ImageButton[] mTypeTagButton;
	private ArrayList<Drawable> mForegroundList;
	private Drawable mBackgroundDrawable;
	/**
	 * Stays 0 unless setTab is called, in which case drawLayout creates no buttons.
	 */
	private int mTabNum = 0;
	private OnPaletteTypeTabViewActionListener mOnPaletteTypeTabViewActionListener;
	
	public PaletteTypeTabView(Context context){
		this(context, null);
	}
	
	public PaletteTypeTabView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	/**
	 * アクションリスナーをセットします。
	 * 
	 * @param listener アクションリスナー
	 */
	public void setOnPaletteTypeTabViewActionListener(OnPaletteTypeTabViewActionListener listener){
		mOnPaletteTypeTabViewActionListener = listener;
	}
	
	/**
	 * タブを設定します。
	 * 必ず、PaletteTypeTabView#drawLayout()より先に呼び出して下さい。
	 * 
	 * @param foregroundResIdList 各タブの前景画像のリスト
	 * @param backgroundDrawable タブの背景画像
	 */
	public void setTab(ArrayList<Drawable> foregroundResIdList, Drawable backgroundDrawable){
		mForegroundList = foregroundResIdList;
		mBackgroundDrawable = backgroundDrawable;
		// The tab count is fixed here, so a list changed later does not add or remove buttons.
		mTabNum = mForegroundList.size();
	}
	
	/**
	 * 選択中のタブを変更します。
	 * 
	 * @param index 選択中にするタブのインデックス
	 */
	public void changeActiveTab(int index){
		if(mTypeTagButton != null){
			// An index at or past the button count leaves the current selection untouched.
			if(index < mTypeTagButton.length){
				int size = mTypeTagButton.length;
				
				// Every button is cleared before one is selected, so a previously selected tab
				// never stays highlighted.
				for(int i = 0; i < size; i++){
					mTypeTagButton[i].setSelected(false);
				}
				
				mTypeTagButton[index].setSelected(true);
			}
		}
	}

	/**
	 * タブ用のボタンのレイアウトを作成します。
	 * 
	 * @param context 設定値等を取得するためのコンテキスト 
	 */
	public void drawLayout(Context context){
		
		this.setOrientation(VERTICAL);
		
		int width = context.getResources().getDimensionPixelSize(R.dimen.palette_type_tab_width);
		LayoutParams lp = new LayoutParams(width, LayoutParams.MATCH_PARENT);
		this.setLayoutParams(lp);
		
		mTypeTagButton = new ImageButton[mTabNum];
		// Weight 1.0 on every button makes the tabs share the column height equally.
		LayoutParams buttonLp = new LayoutParams(width, LayoutParams.WRAP_CONTENT, 1.0f);
		
		for(int i=0; i < mTabNum; i++){
			// Captured as a final copy so both anonymous listeners report this button's own index.
			final int index = i;
			
			ImageButton button = new ImageButton(context);
			// newDrawable gives each button a separate instance from the shared constant state, so
			// pressed or selected state on one tab is not drawn on the others.
			button.setBackgroundDrawable(mBackgroundDrawable.getConstantState().newDrawable());
			button.setImageDrawable(mForegroundList.get(i));
			button.setLayoutParams(buttonLp);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener a click always selects the tab; a listener returning false
					// leaves the selection where it was.
					boolean ret = true;
					if(mOnPaletteTypeTabViewActionListener != null){
						ret = mOnPaletteTypeTabViewActionListener.onTabClick(index);
					}
					
					if(ret){
						changeActiveTab(index);
					}
				}
			});
			
			button.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if(mOnPaletteTypeTabViewActionListener != null){
						return mOnPaletteTypeTabViewActionListener.onTabLongClick(index);
					}
					// Without a listener the long press is reported as not consumed.
					return false;
				}
			});
			
			this.addView(button);
			mTypeTagButton[i] = button;
		}
	}
	
	/**
	 * ボタンの有効/無効を設定します。
	 * 
	 * @param index 状態を設定するボタンのインデックス
	 * @param isEnable ボタンを有効にする場合はtrue
	 */
	public void setButtonEnable(int index, boolean isEnable){
		// Indexes at or beyond the tab count are ignored.
		if(index < mTabNum){
			mTypeTagButton[index].setEnabled(isEnable);
		}
	}
	
	/**
	 * ボタンの表示状態を設定します。
	 * 
	 * @param index 状態を設定するボタンのインデックス
	 * @param visibility ボタンの表示状態
	 */
	public void setButtonVisibility(int index, int visibility){
		if(index < mTabNum){
			mTypeTagButton[index].setVisibility(visibility);
		}
	}
	
	/**
	 * パレットの種類選択のタブの入力イベントを扱うリスナーです。
	 */
	public static interface OnPaletteTypeTabViewActionListener{
		/**
		 * タブをクリックした時に呼び出されます。
		 * 
		 * @param index タブのインデックス
		 * @return 何らかの入力処理を行った場合はtrue 
		 */
		boolean onTabClick(int index);
		/**
		 * タブを長押しした際に呼び出されます。
		 * 
		 * @param index タブのインデックス
		 * @return 何らかの入力処理を行った場合はtrue 
		 */
		boolean onTabLongClick(int index);
	}
}
