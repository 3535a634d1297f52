/*
 * A dialog preference that edits an integer between MIN_VALUE and mMax, using a seek bar and two
 * step buttons, and shows the value with an optional suffix taken from the android:text attribute.
 * onSetInitialValue loads mValue, and onBindDialogView reads the persisted value, keeps it in
 * mDefault for a cancel and wires up the widgets. Changes made in the dialog go through the seek
 * bar to onProgressChanged, which updates the label, persists the value, notifies the change
 * listener and stores mValue. A long press on either button starts a chain of delayed Handler
 * messages that steps once every MESSAGE_BUTTON_LONG_PRESS_TIME ms until the touch ends.
 */
package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.co.gartalin.fskaren.tjc.R;

public class SeekBarPreference extends DialogPreference implements
		SeekBar.OnSeekBarChangeListener {
	/**
	 * Namespace used to read the android:text attribute as the value suffix.
	 */
	protected static final String ANDROIDNS = "http://schemas.android.com/apk/res/android";
	protected static final int MIN_VALUE = 0;
	/**
	 * Value written back when the dialog is cancelled, and the fallback for getPersistedInt; it is
	 * reset to the persisted value on every bind.
	 */
	protected int mDefault = 0;
	/**
	 * Upper bound for both the seek bar and the increase button; it stays 0 until setMax is
	 * called, so call setMax before the dialog opens.
	 */
	protected int mMax = 0;
	/**
	 * Updated by onProgressChanged, so it follows the seek bar while the dialog is open.
	 */
	private int mValue = 0;
	private TextView mText;
	private SeekBar mSeekBar;
	private String mSuffix;
	private ImageButton mDecreseButton;
	private ImageButton mIncreseButton;

	/**
	 * Each button has its own message code, so ending one button's repeat leaves any repeat queued
	 * for the other button alone.
	 */
	private static final int MESSAGE_LEFT_BUTTON_LONG_PRESS_ID = 1;
	private static final int MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID = 0;
	/**
	 * Delay in milliseconds between repeated steps while a button is held.
	 */
	protected static final int MESSAGE_BUTTON_LONG_PRESS_TIME = 100;
	protected static final int BUTTON_PRESS_PROGRESS = 10;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Null when the attribute is absent; the label then shows the bare number.
		mSuffix = attrs.getAttributeValue(ANDROIDNS, "text");
		mDefault = 0;
		mMax = 0;
		setDialogLayoutResource(R.layout.seekbarpreference);
	}

	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);

		mText = (TextView) v.findViewById(R.id.text);
		mText.setGravity(Gravity.CENTER_HORIZONTAL);
		// When not persisting, mValue keeps whatever onSetInitialValue or setProgress last set.
		if (shouldPersist())
			mValue = getPersistedInt(mDefault);

		String t = String.valueOf(mValue);
		mText.setText(mSuffix == null ? t : t.concat(mSuffix));
		// Snapshot of the value at open, restored by onDialogClosed on a negative close.
		mDefault = mValue;

		mSeekBar = (SeekBar) v.findViewById(R.id.seekbar);
		mSeekBar.setOnSeekBarChangeListener(this);
		// The max is set before the progress, so a progress above the bar's previous max is not
		// clamped.
		mSeekBar.setMax(mMax);
		mSeekBar.setProgress(mDefault);

		mDecreseButton = (ImageButton) v.findViewById(R.id.button_decrease);
		mDecreseButton.setEnabled(true);
		mDecreseButton.setVisibility(View.VISIBLE);
		mDecreseButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch(action) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// Releasing the button, or a cancelled touch, removes the pending repeat
					// message, which ends a long-press run. Returning false lets the click and
					// long-click listeners still fire.
					mHandler.removeMessages(MESSAGE_LEFT_BUTTON_LONG_PRESS_ID);
					break;
				}
				return false;
			}

		});

		// A long click takes one step now and queues the next. Returning true keeps the click
		// listener from adding one more step on release.
		mDecreseButton.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				leftButtonPress(true);
				return true;
			}

		});

		mDecreseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				leftButtonPress();
			}

		});

		mIncreseButton = (ImageButton) v.findViewById(R.id.button_increase);
		mIncreseButton.setEnabled(true);
		mIncreseButton.setVisibility(View.VISIBLE);
		mIncreseButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch(action) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// Same as the decrease button: the pending increase message is removed, ending
					// that button's repeat chain.
					mHandler.removeMessages(MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID);
					break;
				}
				return false;
			}

		});

		mIncreseButton.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				rightButtonPress(true);
				return true;
			}

		});

		mIncreseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rightButtonPress();
			}

		});
	}

	/**
	 * Each message takes one step and, because isLongPress is true, queues the next, so the chain
	 * runs until a touch listener calls removeMessages.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID:
				rightButtonPress(true);
				break;
			case MESSAGE_LEFT_BUTTON_LONG_PRESS_ID:
				leftButtonPress(true);
				break;
			}
		}
	};

	private void leftButtonPress() {
		leftButtonPress(false);
	}

	/**
	 * The step goes through the seek bar, so onProgressChanged persists it and updates mValue. At
	 * MIN_VALUE nothing changes, but a long press still queues the next message.
	 */
	private void leftButtonPress(boolean isLongPress) {
		if (mValue > MIN_VALUE) {
			mSeekBar.setProgress(mValue - 1);
		}

		if(isLongPress) {
			mHandler.sendMessageDelayed(mHandler.obtainMessage(
					MESSAGE_LEFT_BUTTON_LONG_PRESS_ID),
					MESSAGE_BUTTON_LONG_PRESS_TIME);
		}
	}

	private void rightButtonPress() {
		rightButtonPress(false);
	}

	/**
	 * At mMax the value stays the same: with mMax 10 and mValue 10, nothing moves while the repeat
	 * continues.
	 */
	private void rightButtonPress(boolean isLongPress) {
		if (mValue < mMax) {
			mSeekBar.setProgress(mValue + 1);
		}

		if(isLongPress) {
			mHandler.sendMessageDelayed(mHandler.obtainMessage(
					MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID),
					MESSAGE_BUTTON_LONG_PRESS_TIME);

		}
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		if (restore)
			mValue = shouldPersist() ? getPersistedInt(mDefault) : MIN_VALUE;
		else
			mValue = (Integer) defaultValue;
	}

	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		String t = String.valueOf(value);
		mText.setText(mSuffix == null ? t : t.concat(mSuffix));
		if (shouldPersist())
			persistInt(value);
		callChangeListener(new Integer(value));
		// mValue is set last, so during callChangeListener getProgress still returns the previous
		// value.
		mValue = value;
	}

	public void onStartTrackingTouch(SeekBar seek) {
	}

	public void onStopTrackingTouch(SeekBar seek) {
	}

	/**
	 * Takes effect at the next dialog bind; a seek bar that is already shown keeps its old max.
	 */
	public void setMax(int max) {
		mMax = max;
	}

	public int getMax() {
		return mMax;
	}

	/**
	 * Before the dialog is bound, only mValue changes. Once the seek bar exists, the change also
	 * persists and notifies through onProgressChanged.
	 */
	public void setProgress(int progress) {
		mValue = progress;
		if (mSeekBar != null)
			mSeekBar.setProgress(progress);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// ダイアログを閉じるときに呼ばれる
		// positiveResult:閉じられた際に押されたボタンがPositiveButtonならTrue
		//				  NegativeButtonならFalse
		if (!positiveResult) {
			// A cancel writes the snapshot back through the seek bar, which persists it again. A
			// positive close keeps the values already persisted while the user was adjusting.
			mSeekBar.setProgress(mDefault);
		}
	}

	public int getProgress() {
		return mValue;
	}
}
