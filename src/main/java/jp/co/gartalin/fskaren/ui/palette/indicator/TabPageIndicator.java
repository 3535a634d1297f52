package jp.co.gartalin.fskaren.ui.palette.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page of a ViewPager, that follows the pager. Tab titles, icons and the tab
 * background come from the adapter when it implements ITitleProvider. A tap on a tab is reported
 * to OnTabPageIndicatorActionListener first; unless the listener returns true, the pager then
 * moves to that page. The row scrolls sideways when its tabs are wider than the view.
 */
public class TabPageIndicator extends HorizontalScrollView implements IPageIndicator {

	/**
	 * Receives tab taps. Returning true means the tap was handled and the page stays; false lets
	 * the indicator move the pager to the tapped page.
	 */
	public interface OnTabPageIndicatorActionListener {
		boolean onIndicatorClick(int index);
	}

	private final LinearLayout mTabLayout;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private OnTabPageIndicatorActionListener mActionListener;
	private int mTextColor;
	private boolean mHasTextColor = false;
	private Runnable mTabSelector;

	private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int index = ((TabView) view).getIndex();
			boolean handled = false;
			if (mActionListener != null) {
				handled = mActionListener.onIndicatorClick(index);
			}
			if (!handled) {
				setCurrentItem(index);
			}
		}
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Tabs narrower than the view together are stretched to fill it.
		setFillViewport(true);
		mTabLayout = new LinearLayout(context);
		mTabLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setOnTabPageIndicatorActionListener(OnTabPageIndicatorActionListener listener) {
		mActionListener = listener;
	}

	public void setTextColor(int color) {
		mTextColor = color;
		mHasTextColor = true;
		for (int i = 0; i < mTabLayout.getChildCount(); i++) {
			((TabView) mTabLayout.getChildAt(i)).setTitleColor(color);
		}
	}

	@Override
	public void setViewPager(ViewPager viewPager) {
		if (mViewPager == viewPager) {
			return;
		}
		if (mViewPager != null) {
			mViewPager.setOnPageChangeListener(null);
		}
		mViewPager = viewPager;
		viewPager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager viewPager, int initialPosition) {
		setViewPager(viewPager);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void setCurrentItem(int item) {
		if (mViewPager != null) {
			mViewPager.setCurrentItem(item);
		}
		selectTab(item);
	}

	/** Marks the tab of the given page as selected and scrolls it into view. */
	private void selectTab(int item) {
		int count = mTabLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = mTabLayout.getChildAt(i);
			boolean selected = (i == item);
			child.setSelected(selected);
			if (selected) {
				animateToTab(i);
			}
		}
	}

	/**
	 * Rebuilds the tabs from the pager's current adapter. The tab count is the provider's
	 * getTotalCount() when it gives any tabs, otherwise the adapter's page count.
	 */
	@Override
	public void notifyDataSetChanged() {
		mTabLayout.removeAllViews();
		if (mViewPager == null || mViewPager.getAdapter() == null) {
			return;
		}
		PagerAdapter adapter = mViewPager.getAdapter();
		ITitleProvider provider = null;
		if (adapter instanceof ITitleProvider) {
			provider = (ITitleProvider) adapter;
		}
		int count = adapter.getCount();
		if (provider != null && provider.getTotalCount() > 0) {
			count = provider.getTotalCount();
		}
		for (int i = 0; i < count; i++) {
			String title = null;
			Drawable icon = null;
			Drawable background = null;
			if (provider != null) {
				title = provider.getTitle(i);
				icon = provider.getIcon(i);
				background = provider.getBackGroundDrawable();
			}
			addTab(i, title, icon, background);
		}
		selectTab(mViewPager.getCurrentItem());
		requestLayout();
	}

	@SuppressWarnings("deprecation")
	private void addTab(int index, String title, Drawable icon, Drawable background) {
		TabView tab = new TabView(getContext(), index);
		tab.setFocusable(true);
		tab.setOnClickListener(mTabClickListener);
		if (background != null) {
			// One drawable is shared by every tab, but each tab needs its own copy for its state.
			Drawable.ConstantState state = background.getConstantState();
			tab.setBackgroundDrawable(state != null ? state.newDrawable(getResources()).mutate() : background);
		}
		tab.setContent(title, icon);
		if (mHasTextColor) {
			tab.setTitleColor(mTextColor);
		}
		mTabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
	}

	private void animateToTab(final int position) {
		final View tabView = mTabLayout.getChildAt(position);
		if (mTabSelector != null) {
			removeCallbacks(mTabSelector);
		}
		mTabSelector = new Runnable() {
			public void run() {
				int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
				smoothScrollTo(scrollPos, 0);
				mTabSelector = null;
			}
		};
		post(mTabSelector);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mTabSelector != null) {
			removeCallbacks(mTabSelector);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	/** One tab: its icon and/or title, centred. */
	private static class TabView extends LinearLayout {
		private final int mIndex;
		private TextView mTitleView;

		TabView(Context context, int index) {
			super(context);
			mIndex = index;
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER);
		}

		int getIndex() {
			return mIndex;
		}

		void setContent(String title, Drawable icon) {
			if (icon != null) {
				ImageView iconView = new ImageView(getContext());
				iconView.setImageDrawable(icon);
				iconView.setDuplicateParentStateEnabled(true);
				addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
			if (title != null && title.length() > 0) {
				mTitleView = new TextView(getContext());
				mTitleView.setText(title);
				mTitleView.setSingleLine();
				mTitleView.setGravity(Gravity.CENTER);
				mTitleView.setDuplicateParentStateEnabled(true);
				addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			}
		}

		void setTitleColor(int color) {
			if (mTitleView != null) {
				mTitleView.setTextColor(color);
			}
		}
	}
}
