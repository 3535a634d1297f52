package jp.co.gartalin.fskaren.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * Voice input through the system speech recognizer. startListening starts recognition in the
 * field's language and shows the state in the view from getView(); the recognized strings go to
 * UiListener.onVoiceResults, after which the input method goes back to its keyboard. The view's
 * cancel button stops recognition and reports onCancelVoice. A recognition error is shown in the
 * view until the user cancels.
 */
public class VoiceInput implements RecognitionListener {

	/** Receives the outcome of voice input. */
	public interface UiListener {
		/**
		 * @param recognitionResults the recognized strings, most likely first (never empty)
		 * @param alternatives alternatives per recognized word (the system recognizer gives none)
		 */
		void onVoiceResults(List<String> recognitionResults, Map<String, List<CharSequence>> alternatives);

		void onCancelVoice();
	}

	private static final int STATE_IDLE = 0;
	private static final int STATE_LISTENING = 1;
	private static final int STATE_WORKING = 2;
	private static final int STATE_ERROR = 3;

	/** Number of candidates asked from the recognizer. */
	private static final int MAX_RESULTS = 5;

	private final Context mContext;
	private final UiListener mUiListener;
	private final RecognitionView mRecognitionView;
	private SpeechRecognizer mSpeechRecognizer;
	private int mState = STATE_IDLE;

	public VoiceInput(Context context, UiListener uiHandler) {
		mContext = context;
		mUiListener = uiHandler;
		mRecognitionView = new RecognitionView(context, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

	/**
	 * Starts listening for the given field. When no recognizer is installed, the view shows that
	 * instead.
	 *
	 * @param context the field, with the language to recognize
	 * @param swipe whether voice input was started by a swipe (no difference here)
	 */
	public void startListening(FieldContext context, boolean swipe) {
		if (!SpeechRecognizer.isRecognitionAvailable(mContext)) {
			showError(mContext.getString(R.string.voice_not_installed));
			return;
		}
		if (mSpeechRecognizer == null) {
			mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
			mSpeechRecognizer.setRecognitionListener(this);
		} else {
			mSpeechRecognizer.cancel();
		}

		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, context.getSelectedLanguage());
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, MAX_RESULTS);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, mContext.getPackageName());

		mState = STATE_LISTENING;
		mRecognitionView.showInitializing();
		mSpeechRecognizer.startListening(intent);
	}

	public View getView() {
		return mRecognitionView.getView();
	}

	/** Stops recognition and tells the listener that voice input was cancelled. */
	public void cancel() {
		if (mSpeechRecognizer != null) {
			mSpeechRecognizer.cancel();
		}
		mState = STATE_IDLE;
		mUiListener.onCancelVoice();
	}

	public void destroy() {
		if (mSpeechRecognizer != null) {
			mSpeechRecognizer.destroy();
			mSpeechRecognizer = null;
		}
		mState = STATE_IDLE;
	}

	private void showError(String message) {
		mState = STATE_ERROR;
		mRecognitionView.showError(message);
	}

	/** The message for a SpeechRecognizer error code. */
	private String getErrorMessage(int error) {
		int id;
		switch (error) {
		case SpeechRecognizer.ERROR_NETWORK:
		case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
			id = R.string.voice_network_error;
			break;
		case SpeechRecognizer.ERROR_AUDIO:
			id = R.string.voice_audio_error;
			break;
		case SpeechRecognizer.ERROR_SERVER:
			id = R.string.voice_server_error;
			break;
		case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
			id = R.string.voice_speech_timeout;
			break;
		case SpeechRecognizer.ERROR_NO_MATCH:
			id = R.string.voice_no_match;
			break;
		default:
			id = R.string.voice_error;
			break;
		}
		return mContext.getString(id);
	}

	// RecognitionListener, called by the recognizer on the main thread.

	@Override
	public void onReadyForSpeech(Bundle params) {
		if (mState == STATE_LISTENING) {
			mRecognitionView.showListening();
		}
	}

	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		if (mState == STATE_LISTENING) {
			mRecognitionView.updateVoiceMeter(rmsdB);
		}
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
	}

	@Override
	public void onEndOfSpeech() {
		if (mState == STATE_LISTENING) {
			mState = STATE_WORKING;
			mRecognitionView.showWorking();
		}
	}

	@Override
	public void onError(int error) {
		if (mState == STATE_LISTENING || mState == STATE_WORKING) {
			showError(getErrorMessage(error));
		}
	}

	@Override
	public void onResults(Bundle results) {
		if (mState != STATE_LISTENING && mState != STATE_WORKING) {
			return;
		}
		ArrayList<String> candidates = null;
		if (results != null) {
			candidates = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		}
		if (candidates == null || candidates.isEmpty()) {
			showError(getErrorMessage(SpeechRecognizer.ERROR_NO_MATCH));
			return;
		}
		mState = STATE_IDLE;
		mUiListener.onVoiceResults(candidates, new HashMap<String, List<CharSequence>>());
		// The listener only takes the text; the input method's keyboard comes back here.
		if (mUiListener instanceof FSIME) {
			((FSIME) mUiListener).finishVoiceInput();
		}
	}

	@Override
	public void onPartialResults(Bundle partialResults) {
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}
}
