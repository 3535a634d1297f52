/*
 * Shows the themes from FSThemeManager's image list in a horizontal gallery, starting at the theme
 * whose packagename matches the stored "keyboard_theme" preference. Tapping an item or pressing OK
 * calls selected, which saves that theme's package name, calls unLoadDLTheme on the manager and
 * finishes the activity; Cancel just finishes. D-pad left and right move the selection one item
 * and stop at the ends. ImageAdapter reads the same lstGallery as the activity, and onDestroy
 * recycles that list's bitmaps.
 */
package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager.GalleryData;

public class ThemeSelectActivity extends UserSettingCommonActivity {

	private ThemeSelectGallery gallery = null;
	/**
	 * Shared by the adapter, the key handler and selected; its bitmaps are recycled in onDestroy.
	 */
	private ArrayList<GalleryData> lstGallery;
	private TextView textName;
	private TextView textCounter;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
        setContentView(R.xml.theme_select);

        Resources res = getResources();

        FSThemeManager themeManager = FSThemeManager.getInstance();

    	textName = (TextView)findViewById(R.id.theme_select_text_name);
    	textCounter = (TextView)findViewById(R.id.theme_select_text_counter);

        gallery = (ThemeSelectGallery) findViewById(R.id.theme_select_gallery);

        // The cast needs getThemeImageList to return an ArrayList at runtime.
        lstGallery = (ArrayList<GalleryData>)themeManager.getThemeImageList();
        ImageAdapter adapter = new ImageAdapter(this);
        gallery.setAdapter(adapter);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String now = sp.getString("keyboard_theme", res.getString(R.string.default_keyboard_theme));

        int i;
        // Start position when no package name matches: ten items before the end, so 12 themes give
        // index 2.
        int selected = lstGallery.size() - 10;
		for (i = 0; i < lstGallery.size(); i++) {
			GalleryData data = lstGallery.get(i);
			// The first match wins if several entries share a package name.
			if (data.packagename.equals(now)) {
				selected = i;
				break;
			}
		}
        gallery.setSelection(selected);
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	selected(position);
            }
        });
        // D-pad down moves focus from the gallery to OK, and the buttons' up links lead back.
        gallery.setNextFocusDownId(R.id.theme_select_btn_ok);
        // Left and right return true even at the ends, so focus cannot leave the gallery sideways.
        // Other keys return false and keep their default handling.
        gallery.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				boolean used = false;
	            int pos = gallery.getSelectedItemPosition();
				int keycode = event.getKeyCode();
		        switch (keycode) {
		        case KeyEvent.KEYCODE_DPAD_LEFT:
		        	if (pos > 0)
		                gallery.setSelection(pos - 1);
		        	used = true;
		            break;
		        case KeyEvent.KEYCODE_DPAD_RIGHT:
		        	if (pos < lstGallery.size() - 1)
		                gallery.setSelection(pos + 1);
		        	used = true;
		            break;
		        }
				return used;
			}
		});
        // OKボタン
        Button btnOk = (Button)findViewById(R.id.theme_select_btn_ok);
        btnOk.setNextFocusUpId(R.id.theme_select_gallery);
        btnOk.setNextFocusRightId(R.id.theme_select_btn_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// Saves whichever item the gallery currently has selected.
        		selected(gallery.getSelectedItemPosition());
        	}
        });

        // cancelボタン
        Button btnClose = (Button)findViewById(R.id.theme_select_btn_cancel);
        btnClose.setNextFocusUpId(R.id.theme_select_gallery);
        btnClose.setNextFocusLeftId(R.id.theme_select_btn_ok);
        btnClose.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		close();
        	}
        });
	}

	@Override
	public void onDestroy() {
		// メモリ解放
		for (int i = 0; i < lstGallery.size(); i++) {
			GalleryData data = lstGallery.get(i);
			if (data.image != null)
				data.image.recycle();
		}
		super.onDestroy();
	}

	private void selected(int pos) {
		// An out-of-range position, such as -1 when nothing is selected, skips the save but still
		// closes.
		if (pos >= 0 && pos < lstGallery.size()) {
	        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
	        SharedPreferences.Editor prefEditor = sp.edit();
	        prefEditor.putString("keyboard_theme", lstGallery.get(pos).packagename);
	        // commit writes synchronously, so the new name is stored before unLoadDLTheme runs and
	        // the activity finishes.
	        prefEditor.commit();
    		// テーマ情報の更新
	        FSThemeManager.getInstance().unLoadDLTheme();
		}
		close();
	}

	private void close() {
		finish();
	}

	/**
	 * Items are indices into lstGallery; getItem returns null, so callers work with positions.
	 */
	private class ImageAdapter extends BaseAdapter {
		private Context mContext;
		int mGalleryItemBackground;

		public ImageAdapter(Context context) {
			mContext = context;
			TypedArray typedArray = obtainStyledAttributes(R.styleable.theme_gallery);
			// Background from the first attribute of theme_gallery, or 0 when it is not set.
			mGalleryItemBackground = typedArray.getResourceId(0, 0);
			typedArray.recycle();
		}
		public int getCount() {
			int ret = lstGallery.size();
			return ret;
		}
		public Object getItem(int position) {
			return null;
		}
		/**
		 * Also updates the labels as a side effect: position 2 of 5 shows the name inside 【】 and
		 * the count "3/5". The labels therefore follow whichever position the gallery last asked
		 * an id for.
		 */
		public long getItemId(int position) {
			StringBuilder strName = new StringBuilder();
			strName.append("【");
			strName.append(lstGallery.get(position).name);
			strName.append("】");
			textName.setText(strName);

			StringBuilder strCount = new StringBuilder();
			strCount.append(Integer.toString(position + 1));
			strCount.append("/");
			strCount.append(Integer.toString(lstGallery.size()));
			textCounter.setText(strCount);

			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is built on every call; convertView is not reused.
			ImageView imageView = new ImageView(mContext);
			try {
				final float scale = mContext.getResources().getDisplayMetrics().density;
				// 300×200 dp converted to pixels and rounded: at density 1.5 this gives 450×300.
				int width = (int) (300 * scale + 0.5f);
				int height = (int) (200 * scale + 0.5f);
				imageView.setLayoutParams(new Gallery.LayoutParams(width, height));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setBackgroundResource(mGalleryItemBackground);
				imageView.setImageBitmap(lstGallery.get(position).image);
			} catch (Exception e) {
				// Any failure while building the view falls back to the app icon.
				imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon));
			}
			return imageView;
		}
	}

}
