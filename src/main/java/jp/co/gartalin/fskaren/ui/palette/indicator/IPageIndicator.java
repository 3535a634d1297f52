package jp.co.gartalin.fskaren.ui.palette.indicator;

import android.support.v4.view.ViewPager;

/**
 * <p>page indicator interface.</p>
 */
public interface IPageIndicator extends ViewPager.OnPageChangeListener {

    /**
    *ViewPager に bind します
    *@param viewPager bind するviewPagerを指定します．
    */
    public void setViewPager(ViewPager viewPager);

    /**
    *ViewPager に bind します
    *@param viewPager bindするviewPagerを指定します．
    *@param initialPosition pageのインデックス値を指定します．
    */
    public void setViewPager(ViewPager viewPager, int initialPosition);

    /**
     * <p>OnPageChangeListener をセットします．</p>
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    /***
     *表示位置を変更します．
     @param item ページのインデックス値
    */
    public void setCurrentItem(int item);
    /***
     *表示データ数を変更した際に呼びます．
    */
    public void notifyDataSetChanged();
}
