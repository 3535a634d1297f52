package jp.co.gartalin.fskaren.tjc;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.VoiceInput;

/**
 * FSIME input method service. Covers composing-text display, committing and
 * finishing text, and helpers for input state, theme settings, shift/alt
 * handling and palette display.
 */
public class FSIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {
	private int mCompTextLen = 0;		// 入力中の文字数
	private int mCompSelEnd = 0;			// 未確定選択文字のEnd
	private int mCompTextYomiLen;
	private int mCompSelYomiLen;
	private int mCandIndex = 0;			// 現在の変換候補index
	private int mConvState = 0;			// 現在の変換状態
	private int mCandType = 0;			// 現在の変換候補のタイプ
	private int mCandWinState;
	private int mCandidatesStart;
	private int mCandidatesEnd;
	private int mSelStart;				// 現在選択しているテキストのStart
	private int mSelEnd;				// 現在選択しているテキストのEnd
	private int mGuideFlag = 0;			// 現在のガイドフラグ
	private int mBeforeInput;			// 設定変更前の入力タイプ
	private int mInputType; 			// 設定変更前の入力タイプ(変更用)
	private boolean mIsComposingCursorMoved;
	private boolean mIsToggleKeyColorChange;
	private boolean mIsStartSelection;
	private boolean mIsSoftStartSelection;
	private boolean mIsInvalidateIME;
	private SpannableStringBuilder mComposingText;
	private boolean mCoopertionOnOff;
	private boolean mCoopertionEmoticons;
	private boolean mCoopertionEnglishOnOff;
	private boolean mPredictionOnOff;
	private boolean mPredictionEnglishOnOff;
	private boolean mDispOneChar;
	private boolean mChangeConfiguration = false;
	private int mScreenType = 0;
	private int[] mCandidateLine = {2, 1};

	private static final CharacterStyle COMPOSING_COLOR_CONVERTED_BG = new BackgroundColorSpan(Color.rgb(0xff, 0x8c, 0x00));
	private static final CharacterStyle COMPOSING_COLOR_SELECTED_BG = new BackgroundColorSpan(Color.rgb(0xad, 0xff, 0x2f));
	private static final CharacterStyle COMPOSING_COLOR_TOGGLE_BG = new BackgroundColorSpan(Color.rgb(0x00, 0xff, 0x00));
	private static final CharacterStyle COMPOSING_COLOR_REMAIN_FORE_BG = new BackgroundColorSpan(Color.rgb(0xf0, 0xff, 0xff));
	private static final CharacterStyle COMPOSING_COLOR_REMAIN_BACK_BG = new BackgroundColorSpan(Color.rgb(0xf0, 0xff, 0xff));
	private static final CharacterStyle COMPOSING_COLOR_TEXT = new ForegroundColorSpan(Color.rgb(0x00, 0x00, 0x00));
	private static final CharacterStyle COMPOSING_UNDERLINE = new UnderlineSpan();

	private EditorInfo mAttribute;
	private boolean mBottomFlickOnOff;

	private FSIMEViewManager mViewManager;

	public void setComposingText(CharSequence commStr, int patternTo, int patternToBack,
			int compYomiLen, int compYomiLenBack, int candIndex) {
		InputConnection ic = getCurrentInputConnection();
		if(ic == null)
			return;
		int length = commStr.length();
		// In state 4, when there is nothing to show and nothing shown, this returns before any
		// counter or view is touched.
		if ((mConvState == 4) && (length <= 0) && (mComposingText.length() <= 0)) {
			return;
		}
		// Orders the two bounds so that patternTo <= patternToBack before they are mapped to char
		// offsets.
		if(patternTo > patternToBack){
			int wkInt = patternTo;
			patternTo = patternToBack;
			patternToBack = wkInt;
		}
		int colGoal = 0, colGoalBack = 0;
		int offset = 0;
		// Walks code points, not chars. offset counts code points and index counts chars, so a
		// surrogate pair moves index by 2. Example: "a😀b" with patternTo=1 and patternToBack=2
		// gives colGoal=1 and colGoalBack=3. If patternToBack is 0 or past the last code point,
		// colGoalBack stays 0.
		for(int index = 0; index < length; ){
			int codePoint = Character.codePointAt(commStr, index);
			int charCount = Character.charCount(codePoint);
			if(charCount > 1)
				++index;
			++index;
			++offset;
			if(offset == patternTo)
				colGoal = index;
			if(offset == patternToBack){
				colGoalBack = index;
				break;
			}
		}
		if(colGoalBack <= length){
			mComposingText.clear();
			mComposingText.replace(0, 0, commStr, 0, length);

			// A positive candIndex means a candidate is selected. The converted segment gets its
			// own color and the text before it gets the remain color.
			if(candIndex > 0){
				mComposingText.setSpan(COMPOSING_COLOR_CONVERTED_BG, colGoal, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				if(colGoal > 0)
					mComposingText.setSpan(COMPOSING_COLOR_REMAIN_FORE_BG, 0, colGoal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if(colGoalBack > 0){
				// The last char gets the toggle color and anything before it gets the selected
				// color.
				if(mIsToggleKeyColorChange) {
					if (colGoalBack > 1)
						mComposingText.setSpan(COMPOSING_COLOR_SELECTED_BG, 0, colGoalBack - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mComposingText.setSpan(COMPOSING_COLOR_TOGGLE_BG, colGoalBack - 1, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					// State 3 highlights only the segment. Other states highlight from 0 up to the
					// segment end.
					if(mConvState == 3)
						mComposingText.setSpan(COMPOSING_COLOR_SELECTED_BG, colGoal, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					else
						mComposingText.setSpan(COMPOSING_COLOR_SELECTED_BG, 0, colGoalBack, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			if(colGoalBack < length)
				mComposingText.setSpan(COMPOSING_COLOR_REMAIN_BACK_BG, colGoalBack, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Text color and underline always cover the whole string, on top of the segment
			// colors.
			mComposingText.setSpan(COMPOSING_COLOR_TEXT, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mComposingText.setSpan(COMPOSING_UNDERLINE, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// On this device model with this package, a plain String is sent, so no span reaches
			// the editor.
			if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email"))
				ic.setComposingText(mComposingText.toString(), 1);
			else
				ic.setComposingText(mComposingText, 1);
			// A change in reading length clears the cursor-moved flag.
			if(mCompTextYomiLen != compYomiLen)
				mIsComposingCursorMoved = false;
		}

		FSIMEViewManager viewManager = mViewManager;

		// mCompSelEnd is a char offset. updateGideFlag compares it with mCompTextLen, which is
		// also in chars.
		mCompSelEnd = colGoalBack;
		mCompTextYomiLen = compYomiLen;
		mCompSelYomiLen = compYomiLenBack;

		if(mCompTextLen != length)
			mCompTextLen = length;

		// candIndex is 1-based with 0 meaning none, so setCandPos receives -1 when nothing is
		// selected. The canvas is cleared only on a change from none to selected in keyboard mode
		// 2.
		if(mCandIndex != candIndex){
			if(candIndex > 0 && mCandIndex <= 0
					&& viewManager.getKeyboardMode() == 2)
				viewManager.canvasClear();

			int beforeCandIndex = mCandIndex;
			mCandIndex = candIndex;
			viewManager.setCandPos(candIndex - 1);
			viewManager.redrawCandidatesView();

			// The assist view is rebuilt only when crossing between no candidate and a selected
			// one.
			if ((beforeCandIndex <= 0 && candIndex > 0) || (beforeCandIndex > 0 && candIndex <= 0))
				viewManager.changeSoftAssistView(length, mIsStartSelection || mIsSoftStartSelection);
		} else {
			viewManager.setCandPos(candIndex - 1);
			viewManager.redrawCandidatesView();
		}
		if(mIsStartSelection || mIsSoftStartSelection)
			stopSelectingText(false);

		// Runs after the length and segment fields are stored, because the guide flag is derived
		// from them.
		updateGideFlag();
		viewManager.changeKeyView(mConvState, mCandType, length > 0);
	}

	public void setCommitTyped(CharSequence commStr){
		InputConnection ic = getCurrentInputConnection();
		if(ic == null)
			return;
		if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email"))
			ic.commitText(commStr.toString(), 1);
		else
			ic.commitText(commStr, 1);
		mComposingText.clear();
		// The cursor is taken as the candidate start plus the committed length. Example: start 5
		// and "abc" give 8.
		mSelStart = mCandidatesStart + commStr.length();
		mSelEnd = mSelStart;
		// -1 marks that no candidate region exists.
		mCandidatesEnd = -1;
		mCandidatesStart = -1;
		mCompTextLen = 0;
		mCompSelEnd = 0;
		mCompTextYomiLen = 0;
		mCompSelYomiLen = 0;
		// The candidate index is kept while the window state is 2.
		if(mCandWinState != 2)
			mCandIndex = 0;
		updateGideFlag();
		// -1 means there is no input type to restore. Bit 0x10000 skips one commit: 0x10003 first
		// drops the bit, then the next commit calls changeInput(3).
		if(mBeforeInput != -1){
			if((mBeforeInput & 0x10000) == 0x10000)
				mBeforeInput &= ~0x10000;
			else
				changeInput(mBeforeInput & 0xffff);
		}
		mViewManager.changeKeyView(mConvState, mCandType, false);

		if(mCandWinState == 1)
			mViewManager.closeWideList();
	}

	public void finishComposingText() {
		InputConnection ic = getCurrentInputConnection();
		if(ic == null)
			return;
		SpannableStringBuilder composingText = mComposingText;

		EditorInfo ei = getCurrentInputEditorInfo();
		String pName = ei.packageName;
		// For this package on this device model, pending text is committed first. setCommitTyped
		// also empties mComposingText, so the steps below see no text.
		if ("com.ixvano.android.iconcier".equals(pName) && Build.MODEL.equals("HW-03E") && composingText.length() > 0) {
			setCommitTyped(composingText.toString());
		}
		// Spans are dropped before any commit, so the password path commits plain text.
		composingText.clearSpans();
		// With the password hidden, the text is committed directly instead of finishing the
		// composition.
		if (mViewManager.isInvisiblePassword()) {
			String wk = composingText.toString();
			ic.commitText(wk, 1);
			composingText.clear();
		} else {
			composingText.clear();
			// On this model with this package, ten empty composing/finish rounds run first, then
			// an empty composing text is set, since the text was just cleared.
			if (Build.MODEL.equals("SC-01C") && mAttribute.packageName.equals("com.android.email")) {
				SpannableStringBuilder del = new SpannableStringBuilder();
				for (int i = 0; i < 10; i++) {
					ic.setComposingText(del, 0);
					ic.finishComposingText();
				}
				ic.setComposingText(composingText.toString(), 1);
			}
			ic.finishComposingText();
		}
		mCompTextLen = 0;
		mCompSelEnd = 0;
		mCompTextYomiLen = 0;
		mCompSelYomiLen = 0;
		if(mCandWinState != 2)
			mCandIndex = 0;
		updateGideFlag();
		mViewManager.changeKeyView(mConvState, mCandType, false);
		// This is the same restore rule as setCommitTyped, but it runs here after the key view
		// update.
		if(mBeforeInput != -1){
			if((mBeforeInput & 0x10000) == 0x10000)
				mBeforeInput &= ~0x10000;
			else
				changeInput(mBeforeInput & 0xffff);
		}
	}

	public void setEmoji(String title){
		InputConnection ic = getCurrentInputConnection();
		if(ic != null){
			ic.commitText(title, 1);
		}
	}

	public void delOneChar(){
		InputConnection ic = getCurrentInputConnection();
		if (mSelStart == mSelEnd)
			ic.deleteSurroundingText(1, 0);
	}

	public void moveCursor(int pos){
		InputConnection ic = getCurrentInputConnection();
		// pos is relative to the cursor. The move applies only with no selection and a
		// non-negative target, so 3 with pos -5 is ignored.
		if(mSelStart == mSelEnd && mSelStart + pos >= 0){
			ic.setSelection(mSelStart + pos, mSelStart + pos);
		}
	}

	public void stateSync(int stateInt, int candType){
		// The candidate type is always stored, but the views refresh only when the state changes.
		mCandType = candType;
		if(stateInt != mConvState){
			FSIMEViewManager viewManager = mViewManager;
			mConvState = stateInt;
			updateGideFlag();
			viewManager.changeKeyView(stateInt, candType, (mCompTextLen > 0));
		}
	}

	public int getConvState(){
		return mConvState;
	}

	public int getCandType() {
		return mCandType;
	}

	/**
	 * Does nothing unless the keyboard is drawn. The checks are in priority order, and any state
	 * not listed keeps the previous flag.
	 */
	private void updateGideFlag(){
		FSIMEViewManager viewManager = mViewManager;
		if(viewManager.isDrawKeyborad()){
			if((mCandWinState != 0) && (mCandWinState != 1))
				mGuideFlag = 7;
			else
			if((mConvState == 0 && mCompTextLen <= 0) || mConvState == 4 || mCandType == 23)
				mGuideFlag = 0;
			else
			if(mCandType == 18)
				mGuideFlag = 10;
			else
			if(mConvState == 1 || mConvState == 0){
				if(mCandType == 19)
					mGuideFlag = 2;
				else if((mPredictionOnOff && mCompTextLen <= 6) || viewManager.getInputType() == 4)
					mGuideFlag = 1;
				else
					mGuideFlag = 8;
			} else
			if(mConvState == 3){
				// A reading length of 1 wins before the check for a segment that reaches the end
				// of the text.
				if(mCompTextYomiLen == 1)
					mGuideFlag = 6;
				else if(mCompTextLen <= mCompSelEnd)
					mGuideFlag = 4;
				else
				if(mCompSelYomiLen == 1)
					mGuideFlag = 5;
				else
					mGuideFlag = 3;
			}
			mViewManager.changeSoftAssistView(mCompTextLen, mIsStartSelection || mIsSoftStartSelection);
		}
	}

	public int getGuideFlag(){
		return mGuideFlag;
	}

	public int getCandIndex(){
		return mCandIndex;
	}

	public boolean isComposing() {
		if (mCompTextLen > 0)
			return true;
		return false;
	}
	
	/**
	 * 設定されているキーボードテーマを返します。
	 * @return 設定されているキーボードテーマ
	 */
	public String getThemeSettings() {
    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
    	String keyboardTheme = "";
    	if (sp != null) {
			// The result is empty only when no preferences object is returned.
			keyboardTheme = sp.getString("keyboard_theme", getResources().getString(R.string.default_keyboard_theme));
    	}
		return keyboardTheme;
	}

	public boolean isSoftShift() {
		return mSoftShift;
	}

	public boolean isHardShift() {
		return mHardShift;
	}

	public boolean isSoftAltOn() {
		return mSoftAlt;
	}

	public boolean isHardAltOn() {
		return mHardAlt;
	}

	public void setExtKeyCode(int keyCode, boolean shift, boolean ctrl) {
		KarenIF.processKey(keyCode, shift, ctrl);
	}
	
	public int getCandWinState() {
		return mCandWinState;
	}

	public void setCandWinState(int state) {
		mCandWinState = state;
	}
	
	public int getCandLine() {
		int candline;
		// Index 1 is for landscape and index 0 for any other orientation. The defaults are 2 lines
		// and 1 line.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			candline = mCandidateLine[1];
		else
			candline = mCandidateLine[0];
		
		return candline;
	}

	public void setSoftShift(boolean shifted) {
		mSoftShift = shifted;
	}

	public void setHardShift(boolean shifted) {
		mHardShift = shifted;
	}
	
	public void setOneTouchHenkan() {
		KarenIF.processKey(145, false, false);
	}
	
	public void showWideList()
	{
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager != null) {
			// The candidates, position and input string are saved before updateToWideList(1) and
			// set again after it. This is skipped when there are no candidates.
			CharSequence[] backupObject = viewManager.getCandArray();
			if (backupObject != null) {
				CharSequence backupInput = viewManager.getInputString();
				int backCandPos = viewManager.getCandPos();
				updateToWideList(1);
				viewManager.setCandArray(backupObject, backupObject.length,
						backCandPos, backupInput);
			}
		}
	}

	private void showPalette() {
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager != null) {
			// Needs at least one palette kind enabled. Any conversion in progress is ended.
			if(isSymbolValid() || isEmoticonValid() || isEmojiValid()){
				viewManager.showPalette();
				if(mConvState != 0)
					KarenIF.convEnd();
			}
		}
	}

	private void showPalette(int tabNo) {
		FSIMEViewManager viewManager = mViewManager;
		if (viewManager !=null) {
			// This overload also accepts deco emoji and does not end conversion.
			if(isSymbolValid() || isEmoticonValid() || isEmojiValid() || isDecoEmojiValid()){
				viewManager.showPalette(tabNo);
			}
		}
	}

	private void moveCandPos(int keyCode) {
		FSIMEViewManager viewManager = mViewManager;
		viewManager.moveCandPos(keyCode);
		// The view position is 0-based and the engine's is 1-based.
		KarenIF.moveCandPos(viewManager.getCandPos() + 1);
		viewManager.setHardFlag();
	}

	private void setShifted(boolean turnOn, boolean nonSoftErase) {
		// True targets the hardware shift, false the soft one.
		if (nonSoftErase) {
			mHardShift = turnOn;
			mViewManager.setHardShifted(mHardShift);
		} else {
			mSoftShift = turnOn;
			mViewManager.setSoftShifted(mSoftShift);
		}
	}

	private boolean mSoftShift;
	private void toggleSoftShifted() {
		FSIMEViewManager viewManager = mViewManager;
		mSoftShift = !mSoftShift;
		viewManager.setSoftShifted(mSoftShift);
		viewManager.setInputMethod(viewManager.isKeyboardModeQwerty());
	}

	private boolean mHardShift;
	private void toggleHardShifted() {
		FSIMEViewManager viewManager = mViewManager;
		mHardShift = !mHardShift;
		mViewManager.setHardShifted(mHardShift);
		viewManager.setInputMethod(true);
	}

	private boolean mSoftAlt;
	private void toggleSoftAlt() {
		mSoftAlt = !mSoftAlt;
		mViewManager.setSoftAlt(mSoftAlt);
	}

	private boolean mHardAlt;
	private void toggleHardAlt() {
		mHardAlt = !mHardAlt;
		mViewManager.setHardAlt(mHardAlt);
	}

	private int[] mInputMode = new int[2];
	private void toggleInputMode() {
		// Any value other than 1 or 2 becomes 2. Screen type 0 is stored under the vertical key
		// and 1 under the horizontal key.
		if(mInputMode[mScreenType] == 1)
			mInputMode[mScreenType] = 2;
		else if(mInputMode[mScreenType] == 2)
			mInputMode[mScreenType] = 1;
		else
			mInputMode[mScreenType] = 2;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sp.edit();
		if(mScreenType == 0)
			editor.putString("input_method_vertical", String.valueOf(mInputMode[0]));
		else
			editor.putString("input_method_horizontal", String.valueOf(mInputMode[1]));
		// Written synchronously, before the view is switched.
		editor.commit();
		mViewManager.setInputMode(mInputMode[mScreenType]);
	}

	private boolean mIsHardKeyboard;
	private void setHardKeyFlag(boolean isHard) {
		// Runs only when the keyboard kind changes. Input types 1 and 3 map to 0, and 2, 6, 7 and
		// 8 map to 4.
		if(mIsHardKeyboard != isHard){
			mIsHardKeyboard = isHard;
			mViewManager.setHardKeyboardFlag(isHard);
			if(isHard){
				if(mViewManager.getInputType() == 1
						|| mViewManager.getInputType() == 3)
					mViewManager.setInputType(0);
				else if(mViewManager.getInputType() == 2
						|| mViewManager.getInputType() == 6
						|| mViewManager.getInputType() == 7
						|| mViewManager.getInputType() == 8)
					mViewManager.setInputType(4);
			} else {
				if(mIsInvalidateIME)
					toggleInvalidateIME();
			}
		}
	}
	
	private boolean isLandscape() {
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
			return true;
		else
			return false;
	}

	private void setUnicodeChar(String UnicodeStr){
		StringBuilder strBuilder = new StringBuilder(UnicodeStr);
		getCurrentInputConnection().commitText(strBuilder, 1);
	}

	private void setConvertSetting(){
		if (mViewManager != null)
			mViewManager.updateHenkanSettings();
	}
	
	public boolean isChangeConfiguration(){
		return mChangeConfiguration;
	}
	public int getChangeConfigurationInputType(){
		return mInputType;
	}

	public void registForceHenkanSettings(int predictionMode) {
		// Reuses the stored settings and changes only the prediction mode.
		registForceHenkanSettings(mPredictionOnOff, predictionMode, mCoopertionOnOff, mCoopertionEmoticons, mPredictionEnglishOnOff, mCoopertionEnglishOnOff);
	}

	public void registForceHenkanSettings(boolean predictionOnOff, int predictionMode,
										  boolean coopertionOnOff, boolean coopertionEmotion, boolean predictionEnglishOnOff, boolean coopertionEnglishOnOff) {
		KarenIF.setHenkanSettings(predictionOnOff, predictionMode, coopertionOnOff, coopertionEmotion,
				predictionOnOff, coopertionOnOff, mDispOneChar, isEmojiValid());
	}

	public boolean isPredictionOnOff() {
		return mPredictionOnOff;
	}

	public boolean isCoopertionOnOff() {
		return mCoopertionOnOff;
	}

	public boolean isCoopertionEmoticons() {
		return mCoopertionEmoticons;
	}

	public boolean isPredictionEnglishOnOff() {
		return mPredictionEnglishOnOff;
	}

	public boolean isCoopertionEnglishOnOff() {
		return mCoopertionEnglishOnOff;
	}

	public boolean isBottomFlickOnOff() {
		return mBottomFlickOnOff;
	}
}
