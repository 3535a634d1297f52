/*
 * Shows the detail view for one headword as a ViewPager with one tab page per MkWord in the given
 * list, each tab titled by that word's dicName. makeDetail looks up the pager and tab indicator
 * once, applies theme colours and drawables, installs a fresh adapter and returns to the first
 * page. Each page is inflated by the word's type: "list" words get a MushMemberListLayout that
 * loads members, and "content" words get a MushContentLayout. The view manager and container
 * should be set before makeDetail so that pages and closing can reach them.
 */
package jp.co.gartalin.fskaren.ui.dictionary.mash;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.missionmanager.MkWord;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.palette.indicator.ITitleProvider;
import jp.co.gartalin.fskaren.ui.palette.indicator.TabPageIndicator;

/**
 * 単語詳細画面を表すクラス
 */
public class MushDetailLayout extends LinearLayout {
  private Context mContext;
  private TabPageIndicator mPageIndicator;
  private ViewPager mViewPager;
  private FSIMEViewManager mViewManager;
  private ArrayList<MkWord> mWordList;
  private MushLayoutContainer mLayoutContainer = null;

  public MushDetailLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
  }

  public void makeDetail(ArrayList<MkWord> wordList) {
    mWordList = wordList;

    // The views are looked up only on the first call, so a later call reuses the cached pager and
    // indicator and just swaps in new pages.
    if(null == mViewPager){
      mPageIndicator = (TabPageIndicator)findViewById(R.id.indicator);
      mViewPager = (ViewPager)findViewById(R.id.viewpager);
    }

    FSThemeManager mgr = FSThemeManager.mInstance;
    mViewPager.setBackgroundDrawable(mgr.getImgDrawable(14));
    // A new adapter on each call replaces the old pages, and the adapter copies the list, so later
    // edits to the caller's list do not change the page count.
    mViewPager.setAdapter(new WordPagerAdapter(wordList));
    mViewPager.setCurrentItem(0);
    mPageIndicator.setTextColor(mgr.getTextColor());
    // The adapter is set before the indicator is bound and notified, so the indicator sees the new
    // pages.
    mPageIndicator.setViewPager(mViewPager);
    mPageIndicator.notifyDataSetChanged();
  }

  public void setFSIMEViewManager(FSIMEViewManager fsimeView) {
    mViewManager = fsimeView;
  }

  public void setLayoutContainer(MushLayoutContainer container) {
    mLayoutContainer = container;
  }

  /**
   * Only pages the pager currently holds as children are visited, and only content pages get
   * destroy; member list pages are left alone.
   */
  public void destroy() {
    if(null != mViewPager){
      int count = mViewPager.getChildCount();
      for(int i = 0; i < count; i++){
        View childView = mViewPager.getChildAt(i);
        if(childView instanceof MushContentLayout){
          ((MushContentLayout)childView).destroy();
        }
      }
    }
  }

  public void closeDetailLayout() {
    destroy();
    if(null != mLayoutContainer){
      // Null is fine here because the word-list type makes changeLayout re-add the container's
      // saved word list and ignore the view argument.
      mLayoutContainer.changeLayout(null, MushLayoutContainer.MK_TYPE_WORD_LIST);
    }
  }

  /**
   * Supplies both the pages and, through ITitleProvider, the tab titles and tab background from
   * one copied word list.
   */
  private class WordPagerAdapter extends PagerAdapter implements ITitleProvider{
    private ArrayList<MkWord> mWordList;
    private Drawable mTabBack;

    public WordPagerAdapter(ArrayList<MkWord> wordList){
      mWordList = new ArrayList<MkWord>(wordList);
      mTabBack = FSThemeManager.mInstance.getImgDrawable(5);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
      // A word whose type is neither "list" nor "content" leaves childLayout null.
      MkWord word = mWordList.get(position);

      View childLayout = null;
      LayoutInflater infrater = (LayoutInflater)mContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
      if(word.type.equals("list")){
        MushMemberListLayout memberList = (MushMemberListLayout)infrater.inflate(R.layout.mush_tab_member, null);
        memberList.setFSIMEViewManager(mViewManager);
        memberList.showMemberList(word);
        childLayout = memberList;
      } else if(word.type.equals("content")){
        MushContentLayout contentLayout = (MushContentLayout)infrater.inflate(R.layout.mush_tab_content, null);
        contentLayout.setFSIMEViewManager(mViewManager);
        contentLayout.showContent(word);
        childLayout = contentLayout;
      }

      ViewPager pager = (ViewPager)container;
      // The page view itself is returned as the key object, which isViewFromObject relies on.
      pager.addView(childLayout, 0);
      return childLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){
      ViewPager pager = (ViewPager)container;
      // A content page that leaves the pager is destroyed here, so destroy on the outer layout
      // only has to handle pages still attached.
      pager.removeView((View)object);

      if(object instanceof MushContentLayout){
        ((MushContentLayout)object).destroy();
      }
    }

    @Override
    public int getCount() {
      return mWordList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view.equals(object);
    }

    @Override
    public String getTitle(int position) {
      // Tab title for position i is the dicName of the i-th word, so two words from the same
      // dictionary give identical tab titles.
      return mWordList.get(position).dicName;
    }

    @Override
    public int getTotalCount() {
      return mWordList.size();
    }

    @Override
    public Drawable getIcon(int position){
      return null;
    }

    @Override
    public Drawable getBackGroundDrawable(){
      return mTabBack;
    }
  }
}
