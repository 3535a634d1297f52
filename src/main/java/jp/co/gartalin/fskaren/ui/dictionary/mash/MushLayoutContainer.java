/*
 * Hosts the dictionary panel: a themed title bar with a close button, and an inner area that shows
 * either the headword list or a detail view. drawLayout groups incoming words by hyouki into a
 * sorted TreeMap, then makeLayout builds a new MushWordListLayout over that map and puts it in the
 * inner area. changeLayout swaps the inner content between the saved word list and a given detail
 * view, and getCurrentViewType reports which one is shown from the first child. notifyCloseLayout
 * forwards a close to the listener and destroys a shown detail view.
 */
package jp.co.gartalin.fskaren.ui.dictionary.mash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeMap;

import jp.co.gartalin.fskaren.missionmanager.MkWord;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;

public class MushLayoutContainer extends LinearLayout {
  public static final int MK_TYPE_WORD_LIST = 0;
  public static final int MK_TYPE_DETAIL = 1;

  private Context mContext;
  private LinearLayout mInnerLayout;
  private MushWordListLayout mWordListLayout;
  private OnCloseButtonListener mOnCloseListener;
  /**
   * Keys are hyouki strings in ascending string order; each value keeps every word with that
   * hyouki in input order. This same map instance is handed to the word list.
   */
  private TreeMap<String, ArrayList<MkWord>> mWordHashMap;
  private FSIMEViewManager mViewManager;

  public interface OnCloseButtonListener {
    public void onCloseClick(boolean isKakutei);
  }

  public MushLayoutContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    mWordHashMap = new TreeMap<String, ArrayList<MkWord>>();
  }

  public void setOnCloseButtonListener(OnCloseButtonListener listener) {
    mOnCloseListener = listener;
  }

  public void setFSIMEViewManager(FSIMEViewManager fsimeview) {
    mViewManager = fsimeview;
  }

  public void drawLayout(ArrayList<MkWord> wordList, int width, int height) {
    // Example: words A("x"), B("y"), C("x") give {"x": [A, C], "y": [B]}. A null list leaves the
    // map empty, so the word list comes out empty.
    mWordHashMap.clear();
    if(null != wordList) {
      int size = wordList.size();
      for(int i = 0; i < size; i++) {
        MkWord word = wordList.get(i);
        ArrayList<MkWord> list = mWordHashMap.get(word.hyouki);
        if(null == list) {
          list = new ArrayList<MkWord>();
          list.add(word);
          mWordHashMap.put(word.hyouki, list);
        } else {
          list.add(word);
        }
      }
    }

    makeLayout(width, height);
  }

  public void changeLayout(View newView, int type) {
    // mInnerLayout is only assigned in makeLayout, so drawLayout must have run before this is
    // called.
    mInnerLayout.removeAllViews();
    if(type == MK_TYPE_WORD_LIST){
      if(null != mWordListLayout){
        mInnerLayout.addView(mWordListLayout);
      }
    } else {
      if(null != newView){
        mInnerLayout.addView(newView);
      }
    }
  }

  public int getCurrentViewType() {
    // With no inner area yet, or an empty one, this reports the word list.
    int type = MK_TYPE_WORD_LIST;

    if(null != mInnerLayout){
      if(mInnerLayout.getChildCount() > 0){
        View view = mInnerLayout.getChildAt(0);
        if(view instanceof MushDetailLayout){
          type = MK_TYPE_DETAIL;
        }
      }
    }
    return type;
  }

  public void notifyCloseLayout(boolean isSelect, boolean isKakutei) {
    // The listener is called only when isKakutei is true and gets isSelect; the close button
    // passes (false, true) and a word-list row tap passes (true, true).
    if (mOnCloseListener != null && isKakutei) {
      mOnCloseListener.onCloseClick(isSelect);
    }
    // The detail view is destroyed but stays attached; the inner area is not cleared here.
    if(mInnerLayout.getChildCount() > 0){
      View view = mInnerLayout.getChildAt(0);
      if(view instanceof MushDetailLayout){
        ((MushDetailLayout)view).destroy();
      }
    }
  }

  private void makeLayout(int width, int height) {
    FSThemeManager mgr = FSThemeManager.mInstance;

    // Runs once: the inner area gets the full height minus the title bar, e.g. height 600 and
    // titleH 48 give 552 pixels.
    if(null == mInnerLayout){
      int titleH = mContext.getResources().getDimensionPixelSize(R.dimen.mush_container_title_height);

      mInnerLayout = (LinearLayout)findViewById(R.id.inner_layout);
      mInnerLayout.setBackgroundDrawable(mgr.getImgDrawable(14));
      mInnerLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height - titleH));

      //タイトルバーの設定
      LinearLayout titleLayout = (LinearLayout)findViewById(R.id.container_title);
      titleLayout.setBackgroundDrawable(mgr.getImgDrawable(18));

      TextView titleText = (TextView)findViewById(R.id.container_title_text);
      titleText.setTextColor(mgr.getTextColor());

    }

    //閉じるボタン
    ImageButton btnClose = (ImageButton)findViewById(R.id.btn_close);
    btnClose.setImageDrawable(mgr.getImgDrawable(79));
    btnClose.setBackgroundDrawable(mgr.getImgDrawable(1));
    btnClose.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        notifyCloseLayout(false, true);
      }
    });

    // Any earlier word list or detail view is dropped before the rebuilt list is added.
    mInnerLayout.removeAllViews();

    LayoutInflater infrater = (LayoutInflater)mContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
    mWordListLayout = (MushWordListLayout)infrater.inflate(R.layout.mush_wordlist, null);
    // The container is passed in so the list can swap in a detail view and ask for the panel to
    // close.
    mWordListLayout.setLayoutContainer(this);
    mWordListLayout.setFSIMEViewManager(mViewManager);
    mWordListLayout.setWordList(mWordHashMap);
    mWordListLayout.makeWordList();
    mInnerLayout.addView(mWordListLayout);
  }

}
