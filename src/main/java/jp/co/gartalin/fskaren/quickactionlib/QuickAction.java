package jp.co.gartalin.fskaren.quickactionlib;

import java.util.ArrayList;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Quick-action menu shown in a popup at an anchor view. Items are kept in up to 7 titled groups
 * (index 0..6); each group is one horizontally scrolling row, and the groups are stacked in a
 * vertical scroll. The optional version header (icon, product name, summary) and community
 * button are shown only once they are set or asked for. The close button dismisses the menu.
 * Hardware keys move a highlight over the items (onKey).
 */
public class QuickAction extends PopupWindowForQuickAction implements PopupWindow.OnDismissListener {
	private static final int GROUP_COUNT = 7;
	private static final int[] TITLE_IDS = { R.id.title1, R.id.title2, R.id.title3, R.id.title4,
			R.id.title5, R.id.title6, R.id.title7 };
	private static final int[] SCROLL_IDS = { R.id.scroll1, R.id.scroll2, R.id.scroll3, R.id.scroll4,
			R.id.scroll5, R.id.scroll6, R.id.scroll7 };
	private static final int[] TRACKS_IDS = { R.id.tracks1, R.id.tracks2, R.id.tracks3, R.id.tracks4,
			R.id.tracks5, R.id.tracks6, R.id.tracks7 };

	private final View mAnchor;
	private final LayoutInflater mInflater;
	private final TextView[] mTitles = new TextView[GROUP_COUNT];
	private final View[] mScrolls = new View[GROUP_COUNT];
	private final ViewGroup[] mTracks = new ViewGroup[GROUP_COUNT];
	private final ArrayList<ArrayList<ActionItem>> mItems = new ArrayList<ArrayList<ActionItem>>();
	private final ArrayList<ArrayList<View>> mItemViews = new ArrayList<ArrayList<View>>();
	private final ImageView mArrowUp;
	private final ImageView mArrowDown;
	private final View mLayoutVersion;
	private final ImageView mVersionIcon;
	private final TextView mVersionProductname;
	private final TextView mVersionSummary;
	private final View mLayoutCommunity;
	private final Button mCommunityButton;
	private OnQuickActionDismissListener mDismissListener;
	// Key highlight: group and index of the highlighted item, -1 while none is highlighted.
	private int mSelGroup = -1;
	private int mSelIndex = -1;

	public QuickAction(View anchor) {
		super(anchor.getContext());
		mAnchor = anchor;
		mInflater = LayoutInflater.from(mContext);

		ViewGroup root = (ViewGroup) mInflater.inflate(R.layout.quickaction, null);
		for (int i = 0; i < GROUP_COUNT; i++) {
			mTitles[i] = (TextView) root.findViewById(TITLE_IDS[i]);
			mScrolls[i] = root.findViewById(SCROLL_IDS[i]);
			mTracks[i] = (ViewGroup) root.findViewById(TRACKS_IDS[i]);
			mItems.add(new ArrayList<ActionItem>());
			mItemViews.add(new ArrayList<View>());
		}
		mArrowUp = (ImageView) root.findViewById(R.id.arrow_up);
		mArrowDown = (ImageView) root.findViewById(R.id.arrow_down);
		mLayoutVersion = root.findViewById(R.id.layoutversion);
		mVersionIcon = (ImageView) mLayoutVersion.findViewById(R.id.icon);
		mVersionProductname = (TextView) root.findViewById(R.id.textversion_productname);
		mVersionSummary = (TextView) root.findViewById(R.id.textversion_summary);
		mLayoutCommunity = root.findViewById(R.id.layoutcommunity);
		mCommunityButton = (Button) root.findViewById(R.id.btn_community);
		root.findViewById(R.id.btn_menuclose).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});

		setContentView(root);
		setOnDismissListener(this);
	}

	public void setOnQuickActionDismissListener(OnQuickActionDismissListener listener) {
		mDismissListener = listener;
	}

	/** Sets the title of a group and shows that group. */
	public void addActionItemTitle(int group, String title) {
		mTitles[group].setText(title);
		mTitles[group].setVisibility(View.VISIBLE);
		mScrolls[group].setVisibility(View.VISIBLE);
	}

	/** Appends an item to the end of a group's row. */
	public void addActionItem(int group, ActionItem item) {
		View view = mInflater.inflate(R.layout.action_item_btn, mTracks[group], false);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView title = (TextView) view.findViewById(R.id.title);
		icon.setImageDrawable(item.getIcon());
		title.setText(item.getTitle());
		view.setOnClickListener(item.getListener());

		mTracks[group].addView(view);
		mScrolls[group].setVisibility(View.VISIBLE);
		mItems.get(group).add(item);
		mItemViews.get(group).add(view);
	}

	/** Replaces the icon of every item with this title, also while the menu is showing. */
	public void updateIcon(String title, Drawable icon) {
		for (int g = 0; g < GROUP_COUNT; g++) {
			ArrayList<ActionItem> items = mItems.get(g);
			for (int i = 0; i < items.size(); i++) {
				ActionItem item = items.get(i);
				if (title.equals(item.getTitle())) {
					item.setIcon(icon);
					((ImageView) mItemViews.get(g).get(i).findViewById(R.id.icon)).setImageDrawable(icon);
				}
			}
		}
	}

	/** Shows the community row; the caller sets the button's click listener. */
	public Button getCommunityButton() {
		mLayoutCommunity.setVisibility(View.VISIBLE);
		return mCommunityButton;
	}

	/** Icon of the version header; shows the header. */
	public void setIcon(Drawable icon) {
		mVersionIcon.setImageDrawable(icon);
		mLayoutVersion.setVisibility(View.VISIBLE);
	}

	public void setVersionProductname(String name) {
		mVersionProductname.setText(name);
		mLayoutVersion.setVisibility(View.VISIBLE);
	}

	public void setVersionSummary(String summary) {
		mVersionSummary.setText(summary);
		mLayoutVersion.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the menu as wide as the anchor: above the anchor when it fits there (arrow down),
	 * else below it (arrow up), else over the anchor, bottom-aligned with it, as high as the room
	 * above the anchor's bottom allows (the groups then scroll).
	 */
	public void show() {
		preShow();

		int[] location = new int[2];
		mAnchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0] + mAnchor.getWidth(),
				location[1] + mAnchor.getHeight());
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		int width = anchorRect.width() > 0 ? anchorRect.width() : dm.widthPixels;
		int xPos = anchorRect.width() > 0 ? anchorRect.left : 0;

		mArrowUp.setVisibility(View.GONE);
		mArrowDown.setVisibility(View.GONE);
		mRootView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		mRootView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int contentHeight = mRootView.getMeasuredHeight();
		mArrowUp.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int arrowHeight = mArrowUp.getMeasuredHeight();

		int spaceAbove = anchorRect.top;
		int spaceBelow = dm.heightPixels - anchorRect.bottom;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		int yPos;
		if (contentHeight + arrowHeight <= spaceAbove) {
			yPos = anchorRect.top - contentHeight - arrowHeight;
			showArrow(mArrowDown, anchorRect.centerX() - xPos);
			mWindow.setAnimationStyle(R.style.Animations_PopUpMenu_Center);
		} else if (contentHeight + arrowHeight <= spaceBelow) {
			yPos = anchorRect.bottom;
			showArrow(mArrowUp, anchorRect.centerX() - xPos);
			mWindow.setAnimationStyle(R.style.Animations_PopDownMenu_Center);
		} else {
			height = Math.min(contentHeight, anchorRect.bottom);
			yPos = anchorRect.bottom - height;
			mWindow.setAnimationStyle(R.style.Animations_PopUpMenu_Center);
		}

		mWindow.setWidth(width);
		mWindow.setHeight(height);
		mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	private void showArrow(ImageView arrow, int centerX) {
		arrow.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrow.getLayoutParams();
		lp.leftMargin = Math.max(0, centerX - arrow.getMeasuredWidth() / 2);
		arrow.setLayoutParams(lp);
	}

	/**
	 * Hardware key while the menu is showing. Arrows move the highlight (left/right inside a
	 * group, up/down between groups; the first arrow highlights the first item), centre/enter
	 * picks the highlighted item and back closes the menu. Returns false for any other key.
	 */
	public boolean onKey(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dismiss();
			return true;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			moveSelection(0, -1);
			return true;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			moveSelection(0, 1);
			return true;
		case KeyEvent.KEYCODE_DPAD_UP:
			moveSelection(-1, 0);
			return true;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			moveSelection(1, 0);
			return true;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
		case KeyEvent.KEYCODE_NUMPAD_ENTER:
			if (mSelGroup >= 0) {
				mItemViews.get(mSelGroup).get(mSelIndex).performClick();
			}
			return true;
		default:
			return false;
		}
	}

	private void moveSelection(int groupStep, int indexStep) {
		int group = mSelGroup;
		int index = mSelIndex;
		if (group < 0) {
			group = nextGroup(-1, 1);
			index = 0;
		} else if (indexStep != 0) {
			index = Math.max(0, Math.min(mItemViews.get(group).size() - 1, index + indexStep));
		} else {
			int next = nextGroup(group, groupStep);
			if (next >= 0) {
				group = next;
				index = Math.min(index, mItemViews.get(group).size() - 1);
			}
		}
		if (group < 0) {
			return;
		}
		if (mSelGroup >= 0) {
			mItemViews.get(mSelGroup).get(mSelIndex).setBackgroundResource(R.drawable.action_item_btn);
		}
		mSelGroup = group;
		mSelIndex = index;
		View view = mItemViews.get(group).get(index);
		view.setBackgroundResource(R.drawable.action_item_selected);
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
	}

	// The nearest group after (step 1) or before (step -1) the given one that has items, or -1.
	private int nextGroup(int group, int step) {
		for (int g = group + step; g >= 0 && g < GROUP_COUNT; g += step) {
			if (!mItemViews.get(g).isEmpty()) {
				return g;
			}
		}
		return -1;
	}

	public void onDismiss() {
		mSelGroup = -1;
		mSelIndex = -1;
		if (mDismissListener != null) {
			mDismissListener.onDismiss();
		}
	}
}
