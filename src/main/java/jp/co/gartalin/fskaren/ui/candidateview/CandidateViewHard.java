/*
 * Candidate view for the hardware keyboard that adds no behavior, passing both constructor
 * arguments straight to CandidateView.
 */
package jp.co.gartalin.fskaren.ui.candidateview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ハードキーボード用候補ビュー
 * @see CandidateView
 */
public class CandidateViewHard extends CandidateView {

	public CandidateViewHard(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
}
