package jp.co.gartalin.fskaren.voice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import jp.co.gartalin.fskaren.tjc.R;

/**
 * The view shown in place of the keyboard during voice input (layout recognition_status): a
 * message for the state, the microphone level while listening, the working picture and a spinner
 * while the speech is recognized, the crossed-out microphone on an error, and a cancel button.
 */
class RecognitionView {
	/** Microphone level pictures, quiet to loud. */
	private static final int[] SPEAK_NOW_LEVELS = {
		R.drawable.speak_now_level0,
		R.drawable.speak_now_level1,
		R.drawable.speak_now_level2,
		R.drawable.speak_now_level3,
		R.drawable.speak_now_level4,
		R.drawable.speak_now_level5,
		R.drawable.speak_now_level6,
	};
	/** RMS range (dB) that onRmsChanged reports, mapped onto the level pictures. */
	private static final float RMS_MIN = -2.0f;
	private static final float RMS_MAX = 10.0f;

	private final View mView;
	private final TextView mText;
	private final ImageView mImage;
	private final ProgressBar mProgress;
	private final Drawable[] mSpeakNow = new Drawable[SPEAK_NOW_LEVELS.length];
	private final Drawable mMicSlash;
	private final Drawable mWorking;
	private int mLevel = -1;

	RecognitionView(Context context, View.OnClickListener clickListener) {
		mView = LayoutInflater.from(context).inflate(R.layout.recognition_status, null);
		mText = (TextView) mView.findViewById(R.id.text);
		mImage = (ImageView) mView.findViewById(R.id.image);
		mProgress = (ProgressBar) mView.findViewById(R.id.progress);
		mView.findViewById(R.id.button).setOnClickListener(clickListener);

		for (int i = 0; i < SPEAK_NOW_LEVELS.length; i++) {
			mSpeakNow[i] = context.getResources().getDrawable(SPEAK_NOW_LEVELS[i]);
		}
		mMicSlash = context.getResources().getDrawable(R.drawable.mic_slash);
		mWorking = context.getResources().getDrawable(R.drawable.working);
	}

	View getView() {
		return mView;
	}

	void showInitializing() {
		mLevel = -1;
		show(R.string.voice_initializing, mSpeakNow[0], false);
	}

	void showListening() {
		mLevel = 0;
		show(R.string.voice_listening, mSpeakNow[0], false);
	}

	/** Shows the microphone level for the given RMS (dB); only while listening. */
	void updateVoiceMeter(float rmsdB) {
		if (mLevel < 0) {
			return;
		}
		float ratio = (rmsdB - RMS_MIN) / (RMS_MAX - RMS_MIN);
		int level = Math.round(ratio * (SPEAK_NOW_LEVELS.length - 1));
		level = Math.max(0, Math.min(SPEAK_NOW_LEVELS.length - 1, level));
		if (level != mLevel) {
			mLevel = level;
			mImage.setImageDrawable(mSpeakNow[level]);
		}
	}

	void showWorking() {
		mLevel = -1;
		show(R.string.voice_working, mWorking, true);
	}

	void showError(String message) {
		mLevel = -1;
		mText.setText(message);
		mImage.setImageDrawable(mMicSlash);
		mProgress.setVisibility(View.GONE);
	}

	private void show(int textId, Drawable image, boolean progress) {
		mText.setText(textId);
		mImage.setImageDrawable(image);
		mProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
	}
}
