/*
 * Container used with a hardware keyboard. Its initViews stores the given candidate view and
 * registers this container with KarenIF only when that view is non-null.
 */
package jp.co.gartalin.fskaren.ui.candidateview;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

public class CandidateViewContainerHard extends CandidateViewContainer {

	public CandidateViewContainerHard(Context screen, AttributeSet attrs) {
		super(screen, attrs);
		
	}

	@Override
	public void initViews(FSIMEViewManager vm, CandidateView candView,
			int candidateWordCount, int candidateHeight) {
		super.initViews(vm, candView, candidateWordCount, candidateHeight);
		if (candView != null) {
			mCandidateView = candView;
			KarenIF.setCandidateViewContainer(this);
		}
	}
}
