/*
 * Loads a theme from another installed package and serves its images and colors from that
 * package's resources. The constructor opens the package context, reads two tab-separated asset
 * lists that map lookup keys to resource names, and resolves each name to an ID. It then requires
 * a theme name, a text color, default normal and function key images and a thumbnail. A missing
 * asset file, an unresolved name or an absent package ends construction with
 * DownloadThemeException, and the overridden getters then read from the stored mResources and
 * ignore the context passed in.
 */
package jp.co.gartalin.fskaren.ui.theme;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.util.Log;

/**********************************************************************************************************************
 * Class		: ThemeImageDL
 * Description	: AbstractThemeImageを継承し、テーマパッケージのリソース(画像、色等)を操作するクラス
 *
 *********************************************************************************************************************/
public class ThemeImageDL extends AbstractThemeImage {
	private static final String TAG = "ThemeImageDL";

	// Exception
	public class DownloadThemeException extends Exception {
		/**
		 * Both constructors log the reason with Log.e when the exception is created; the message
		 * is not handed to the Exception superclass.
		 */
		public DownloadThemeException() {
			Log.e(TAG,"DownloadThemeException:");
		}

		public DownloadThemeException(String format, Object ... args) {
			Log.e(TAG,"DownloadThemeException:");
			Log.e(TAG,format, args);
		}
	}

	public ThemeImageDL(FSIME service, String packagename) throws DownloadThemeException {
		super(service, packagename);
		// ローカルとのリソースのやりとりを減らすためにこの場ですべて読み込んでおく
		try {
			// APKのリソースを読み込む
			Context themeResourceen = service.createPackageContext(packagename, Context.CONTEXT_RESTRICTED);
			final Resources res = themeResourceen.getResources();
			final AssetManager assetManager = themeResourceen.getAssets();

			// Replacing the base class's context and resources with the theme package's is what
			// makes later getters resolve IDs from the theme.
			mContext   = themeResourceen;
			mResources = res;
			mPackageName = packagename;

			// キーイメージを読み込む
			mKeyImage = new HashMap<String, Integer>(){};
			InputStream is = null;
			String line = null;
			try {
				is = assetManager.open("FSKAREN_INDIVISUAL_KEYIMAGE.txt");
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				while((line = br.readLine()) != null) {
	    			// Each line is a key, a tab and a resource name; lines without a tab are
	    			// skipped and extra columns are ignored. A name is looked up first as a
	    			// drawable, then as an XML resource, and one that resolves to neither aborts
	    			// the whole load.
	    			String []wk = line.split("\t");
	    			if( wk.length > 1 ) {
						int id = res.getIdentifier(wk[1], "drawable", packagename );
						if( id == 0 )  	id = res.getIdentifier(wk[1], "xml", packagename );
						// ないのはおかしい
						if( id == 0 ) {
							// This exception is not an IOException, so it passes the catch below
							// and leaves the constructor, while the finally block still closes the
							// stream.
							throw new DownloadThemeException("  Resource Not Found : %s", line);
						}else{ mKeyImage.put(wk[0], id); }
					}
				}
			}catch (IOException e) {
				// ファイルが取得できないのはおかしい
				throw new DownloadThemeException("  IOException in ThemeImageDL()" );
			}finally {
				if( is != null ) {
					try { is.close(); } catch (IOException e) { }
				}
			}

			// 共通画像リソース
			mCommonImage = new HashMap<String, Integer>(){};
			// Same format and resolution as the key list, but the keys are image IDs in decimal,
			// matching what getThemeImgDrawableID formats.
			try {
				is = assetManager.open("FSKAREN_COMMON_KEYIMAGE.txt");
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				while((line = br.readLine()) != null) {
	    			String []wk = line.split("\t");
	    			if( wk.length > 1 ) {
						int id = res.getIdentifier(wk[1], "drawable", packagename );
						if( id == 0 ) id = res.getIdentifier(wk[1], "xml", packagename );
						// ないのはおかしい
						if( id == 0 ) {
							throw new DownloadThemeException("  Resource Not Found : %s", line);
						}else{ mCommonImage.put(wk[0], id); }
					}
				}
			}catch (IOException e) {
				// ファイルが取得できないのはおかしい
				throw new DownloadThemeException("  IOException in ThemeImageDL()" );
			}finally {
				if( is != null ) {
					try { is.close(); } catch (IOException e) { }
				}
			}
			
			// テーマ名称
			mThemeName = "ダウンロード";	// デフォルト名称
			// The theme name, text color, both default key images and the thumbnail are all
			// required; each check throws before the next resource is read.
			int themeNameID = res.getIdentifier("themename", "string", packagename );
			// ないのはおかしい
			if( themeNameID == 0 ) {
				throw new DownloadThemeException("  Resource Not Found : themename" );
			}
			mThemeName = mResources.getString(themeNameID);

			// テーマのテキスト色
			int textColorID = res.getIdentifier("textcolor", "color", packagename );
			mTextColor = Color.WHITE;	// デフォルト色
			// ないのはおかしい
			if( textColorID == 0 ) {
				throw new DownloadThemeException("  Resource Not Found : textcolor" );
			}
			mTextColor = mResources.getColor(textColorID);

			// デフォルトキー画像(通常キー)
			mDefaltNomalKeyImageID = res.getIdentifier("keyboard_normalkey", "drawable", packagename );
			// ないのはおかしい
			if( mDefaltNomalKeyImageID == 0 ) {
				throw new DownloadThemeException("  Resource Not Found : keyboard_normalkey" );
			}

			// デフォルトキー画像(ファンクションキー)
			mDefaltFuncKeyImageID = res.getIdentifier("keyboard_functionkey", "drawable", packagename );
			// ないのはおかしい
			if( mDefaltFuncKeyImageID == 0 ) {
				throw new DownloadThemeException("  Resource Not Found : keyboard_functionkey" );
			}

			// サムネイル
			mThumbnail = res.getIdentifier("thumbnail", "drawable", packagename );
			// ないのはおかしい
			if( mThumbnail == 0 ) {
				throw new DownloadThemeException("  Resource Not Found : thumbnail" );
			}
		} catch (PackageManager.NameNotFoundException e) {
			// とれないのはおかしい
			throw new DownloadThemeException("  NameNotFoundException in ThemeImageDL()" );
		}
	}

	/*
	 *  テーマパッケージのリソースからキー画像を取得する。
	 */

	@Override
	public Drawable getThemeKeyDrawable( Context themeResource, int imagetype, int keycode, int keyboardmode, int inputtype, int keytype) {
		Drawable resDrawable = null;

		String hmKey = String.format("%d_%d_%d_%d", imagetype, keyboardmode, inputtype, keycode);
		// Same key format as the base class; a hit returns that drawable directly, and only a miss
		// tries the imagetype 1 defaults. Unlike the base, the resource comes from mResources, so
		// themeResource is never used.
		if( (mKeyImage != null) && (mKeyImage.containsKey(hmKey) == true) ) {
			int resID = (int)mKeyImage.get(hmKey);
			resDrawable = mResources.getDrawable(resID);
		}else {
			// 共通画像を利用するもの
			if(imagetype == 1) {
				//保持してない場合はデフォルトを取得する
				if( (mDefaltNomalKeyImageID != 0) && (keytype == 0) ) {
					resDrawable = mResources.getDrawable(mDefaltNomalKeyImageID);
				}else if( (mDefaltFuncKeyImageID != 0) && (keytype == 1) ) {
					resDrawable = mResources.getDrawable(mDefaltFuncKeyImageID);
				}
			}
			// 画像が取得できなかった場合
			if( resDrawable == null ) {
			    Log.e(TAG, "getThemeKeyDrawable(%s) : return null", hmKey);
			}
		}
		return resDrawable;

	}


	/*
	 *  テーマパッケージのリソースから共通画像を取得する。
	 */
	
	@Override
	public Drawable getThemeImgDrawable(Context themeResource, int imgID) {
		Drawable drawable = null;
		String hmKey = String.format("%d", imgID );

		// Common images have no default fallback; a missing key logs and returns null.
		if( ( mCommonImage != null ) && (mCommonImage.containsKey(hmKey) == true) ) {
			int resID = (int)mCommonImage.get(hmKey);
			drawable = mResources.getDrawable(resID);
		}
		// 共通画像に登録されていない場合
		else {
			Log.e(TAG, "getThemeKeyDrawable(%s) : return null", hmKey);
		}
		return drawable;

	}

}
