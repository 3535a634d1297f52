/*
 * Stand-in for the deco-emoji helper library of another app (not available here). Only the
 * members the input method calls. getDecoEmojiText turns a deco-emoji description
 * ("uri" or "uri<TAB>width<TAB>height<TAB>kind<TAB>pop flag") into one object character carrying
 * the description as a "decoEmoji" Annotation, which is what the callers read back; with a context
 * and a readable file:// picture it also shows the picture as an ImageSpan. startAnimation redraws
 * the registered views.
 */
package jp.co.omronsoft.android.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Annotation;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.ArrayList;

public class EmojiAssist {
	private static final String ANNOTATION_KEY = "decoEmoji";
	private static final String OBJECT_CHAR = "\uFFFC";
	private static final String FILE_SCHEME = "file://";

	private static EmojiAssist sInstance;

	private final ArrayList<TextView> mViews = new ArrayList<TextView>();

	public static synchronized EmojiAssist getInstance() {
		if (sInstance == null) {
			sInstance = new EmojiAssist();
		}
		return sInstance;
	}

	public CharSequence getDecoEmojiText(String text) {
		return getDecoEmojiText(text, null);
	}

	public CharSequence getDecoEmojiText(String text, Context context) {
		if (text == null || text.length() == 0) {
			return null;
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(OBJECT_CHAR);
		ssb.setSpan(new Annotation(ANNOTATION_KEY, text), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		String uri = text.split("\t", 0)[0];
		if (context != null && uri.startsWith(FILE_SCHEME)) {
			Bitmap bitmap = BitmapFactory.decodeFile(uri.substring(FILE_SCHEME.length()));
			if (bitmap != null) {
				ssb.setSpan(new ImageSpan(context, bitmap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ssb;
	}

	public void clearView() {
		mViews.clear();
	}

	public void addView(TextView view) {
		if (view != null && !mViews.contains(view)) {
			mViews.add(view);
		}
	}

	public void startAnimation() {
		for (TextView view : mViews) {
			view.invalidate();
		}
	}

	// The stand-in's pictures do not move, pop or scale, so these change nothing.

	public void stopAnimation() {
	}

	public void setDisplayPop(boolean displayPop) {
	}

	public void setPictureScale(boolean pictureScale) {
	}
}
