/*
 * Drives a seek bar with a text label and decrease and increase buttons inside a view passed to
 * onBindDialogView. The current value mValue is an index into items, and the string at that index
 * is shown as the label. mValue changes through onProgressChanged or setProgress, so each button
 * step goes through the seek bar. Callers must call setList, plus setMax and setProgress as
 * needed, before binding, and items needs at least mMax + 1 entries. Holding a button repeats
 * steps through mHandler until the finger lifts.
 */
package jp.co.gartalin.fskaren.tjc;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarDialog implements SeekBar.OnSeekBarChangeListener{
	protected static final String ANDROIDNS = "http://schemas.android.com/apk/res/android";
	protected static final int BUTTON_PRESS_PROGRESS = 10;
	protected static final int MIN_VALUE = 0;
	protected static final int MESSAGE_BUTTON_LONG_PRESS_TIME = 100;
	
	private static final int MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID = 0;
	private static final int MESSAGE_LEFT_BUTTON_LONG_PRESS_ID = 1;


	/**
	 * Set to the value at bind time and used as the bar's starting position.
	 */
	protected int mDefault = 0;
	/**
	 * The highest seek bar position; the range runs from MIN_VALUE, which is 0, up to this value
	 * inclusive.
	 */
	protected int mMax = 0;
	private int mValue = 0;
    private TextView mText;
    private SeekBar mSeekBar;
    private String[] items;
    private int[] entrys;
    private ImageButton mDecreseButton;
    private ImageButton mIncreseButton;
    
    /**
     * Long-press repeat: each message moves one step and posts the next one after 100 ms, about
     * ten steps per second. The loop runs until ACTION_UP or ACTION_CANCEL removes the pending message.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID:
                    rightButtonPress(true);
                    break;
                case MESSAGE_LEFT_BUTTON_LONG_PRESS_ID:
                    leftButtonPress(true);
                    break;
            }
        }
    };
    
	public SeekBarDialog(Context context) {
	}

    public void onBindDialogView(View v) {
    	mText = (TextView)v.findViewById(R.id.text);
    	mText.setGravity(Gravity.CENTER_HORIZONTAL);

        // items must already be set and must contain index mValue, or this line throws.
        String t = items[mValue];
        mText.setText(t);
        mDefault = mValue;

        mSeekBar = (SeekBar)v.findViewById(R.id.seekbar);
        mSeekBar.setOnSeekBarChangeListener(this);
        // Setting the maximum before the progress keeps the starting position from being clamped
        // to the bar's previous maximum.
        mSeekBar.setMax(mMax);
        mSeekBar.setProgress(mDefault);
        mDecreseButton = (ImageButton)v.findViewById(R.id.button_decrease);
        mDecreseButton.setEnabled(true);
        mDecreseButton.setVisibility(View.VISIBLE);
        // 指を離したら長押しの繰り返しを止める
        mDecreseButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				int action = arg1.getAction();
				switch(action) {
				// Removing the pending message on release or cancel ends the repeat loop. Returning false
				// lets click and long-click handling still run.
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mHandler.removeMessages(MESSAGE_LEFT_BUTTON_LONG_PRESS_ID);
					break;
				default:
					break;
				}
				return false;
			}
        });
        // Returning true consumes the long click, so the click listener does not also fire when
        // the finger lifts; the single step taken here also starts the repeat.
        mDecreseButton.setOnLongClickListener(new View.OnLongClickListener(){
	        public boolean onLongClick(View v) {
	        	leftButtonPress(true);
	            return true;
	        }
        });
        mDecreseButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		leftButtonPress();
        	}
        });

        mIncreseButton = (ImageButton)v.findViewById(R.id.button_increase);
        mIncreseButton.setEnabled(true);
        mIncreseButton.setVisibility(View.VISIBLE);
        // 指を離したら長押しの繰り返しを止める
        mIncreseButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				int action = arg1.getAction();
				switch(action) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					mHandler.removeMessages(MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID);
					break;
				default:
					break;
				}
				return false;
			}
        });
        mIncreseButton.setOnLongClickListener(new View.OnLongClickListener(){
	        public boolean onLongClick(View v) {
	        	rightButtonPress(true);
	            return true;
	        }
        });
        mIncreseButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		rightButtonPress();
        	}
        });
	}

    private void leftButtonPress() {
    	leftButtonPress(false);
    }

    /**
     * Lowers the value by one unless it is already at MIN_VALUE; the seek bar's change callback
     * then updates mValue and the label, so 3 becomes 2 and items[2] is shown. In long-press mode
     * the next step is queued even at the bottom, so the loop idles there until release.
     */
    private void leftButtonPress(boolean longPress) {
        if (mValue > MIN_VALUE) {
            mSeekBar.setProgress(mValue - 1);
        }
        if (longPress) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_LEFT_BUTTON_LONG_PRESS_ID), MESSAGE_BUTTON_LONG_PRESS_TIME);
        }
    }

    private void rightButtonPress() {
    	rightButtonPress(false);
    }

    /**
     * Works like leftButtonPress in the upward direction and stops at mMax.
     */
    private void rightButtonPress(boolean longPress) {
        if (mValue < mMax) {
            mSeekBar.setProgress(mValue + 1);
        }
        if (longPress) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_RIGHT_BUTTON_LONG_PRESS_ID), MESSAGE_BUTTON_LONG_PRESS_TIME);
        }
    }
	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {

        // value is at most mMax, so items must cover every position up to that value.
        String t = items[value];
        mText.setText(t);
        mValue = value;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seek) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {

	}
	
	public void setMax(int max) {
		mMax = max;
	}
	
	public int getMax() {
		return mMax;
	}
	
	/**
	 * Before binding, only the stored value changes, and onBindDialogView later uses it as the
	 * starting position. After binding, the bar also moves, and when the value differs, its change
	 * callback updates the label.
	 */
	public void setProgress(int progress) {
		mValue = progress;
		if(mSeekBar != null) {
			mSeekBar.setProgress(progress);
		}
	}
	
	public int getProgress() {
		return mValue;
	}
	
	public void setList(String[] _items, int[] _entrys) {
		items = _items;
		entrys = _entrys;
	}
}
