/*
 * Abstract LinearLayout base for the layouts that host a CandidateView. It wires the close and
 * wide buttons, if the layout has them, to the FSIMEViewManager, and passes candidate arrays on to
 * the hosted CandidateView. Subclasses fill mCandidateView and mViewManager in initViews. The
 * button helpers and setCandArray dereference those fields, so initViews must run first.
 */
package jp.co.gartalin.fskaren.ui.candidateview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/*
 * common candidate ui container
 */
public abstract class CandidateViewContainer extends LinearLayout {
	protected static final int CANDIDATE_ONELINE_HEGHT_ID = R.dimen.candidate_height;

	protected static final int CANDIDATE_HORIZONTAL_SCROLL_VIEW_ID = R.id.candidate_horizontal_scroll;

	protected static final int CANDIDATE_VERTICAL_SCROLL_VIEW_ID = R.id.candidate_vertical_scroll;

	protected static final int CANDIDATE_CLOSE_ID = R.id.btn_close;

	protected static final int CANDIDATE_WIDE_ID = R.id.btn_wide;

	protected FSIMEViewManager mViewManager;

	protected CandidateView mCandidateView;

	/**
	 * Does nothing in this class. Subclasses override it to store the view manager and the
	 * candidate view.
	 */
	public void initViews(FSIMEViewManager vm, CandidateView candView,
			int candidateWordCount, int candidateHeight) {
	}

	public CandidateViewContainer(Context screen, AttributeSet attrs) {
		super(screen, attrs);
	}

	protected void makeCloseButton() {
		// Returns null when the layout has no close button, and then nothing is wired.
		ImageButton btn_close = (ImageButton) findViewById(CANDIDATE_CLOSE_ID);
		if (btn_close != null) {
			btn_close.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					FSIMEViewManager viewmanager = mViewManager;
					// Clicks are ignored while the menu window is showing.
					if (!viewmanager.isMenuWindowShowing()) {
						viewmanager.closeWideList();
					}
				}
			});

			// Hidden when a hardware keyboard is in use, presumably because the arrow keys handle
			// the list then.
			if (mViewManager.getHardKeyboardFlag()) {
				btn_close.setVisibility(View.GONE);
			}
		}
	}

	protected void makeWideButton() {
		ImageButton btn_wide = (ImageButton) findViewById(CANDIDATE_WIDE_ID);

		if (btn_wide != null) {
			btn_wide.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					FSIMEViewManager viewmanager = mViewManager;
					if (!viewmanager.isMenuWindowShowing()) {
						// Opens the wide candidate list unless the menu window is showing.
						viewmanager.showWideList();
					}
				}
			});

			if (mViewManager.getHardKeyboardFlag()) {
				btn_wide.setVisibility(View.GONE);
			}
		}
	}

	public CandidateView getCandidateView() {
		return null;
	}

	public void setCandArray(CharSequence[] candlArray, int candNum, int c_pos) {
		// Needs mCandidateView, which only a subclass's initViews sets.
		mCandidateView.setCandArray(candlArray, candNum, c_pos);
	}

	public void setCandArray(CharSequence[] candlArray, int candNum,
			int c_pos, CharSequence inputStr) {
		mCandidateView.setCandArray(candlArray, candNum, c_pos, inputStr);
	}

	public void closeWideList() {
	}

	public void showWideList() {
		return;
	}

	public void setDecoEmojiCandidateViewTheme(Drawable candidatesBack,
			Drawable emojiCandidatesBack) {
	}

	public void setAnimation(boolean bValue){		
	}
}
