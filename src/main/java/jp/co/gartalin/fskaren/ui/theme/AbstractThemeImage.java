/*
 * Base for theme image sources: it maps key and common-image identifiers to Android resource IDs
 * and turns those IDs into Drawable or Bitmap objects. Lookups build a string key, check mKeyImage
 * or mCommonImage, and for key images fall back to the default normal or function key image; a
 * result of 0 means nothing was found and yields null. The maps and default IDs stay null or 0
 * here, so a subclass must fill them before lookups return anything, as ThemeImageDL does in its
 * constructor.
 */
package jp.co.gartalin.fskaren.ui.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import jp.co.gartalin.fskaren.tjc.FSIME;

/**********************************************************************************************************************
 * Class		: AbstractThemeImage
 * Description	: テーマ・イメージ等を管理するクラスの基底クラス
 *
 *********************************************************************************************************************/

public abstract class AbstractThemeImage {

	// テーマ名称
	protected String mThemeName;

	// テーマの基本色
	protected int mTextColor;

	// 毎回リソースを取得しなくてもいいようにキー画像を保持する
	// key = ( 画像の種類の番号
	//		   + keyboard 番号
	//		   + 入力タイプ番号
	//		   + キーコード ) を "_" でつないだもの
	protected HashMap<String, Integer> mKeyImage; 		// キー画像格納
	/**
	 * Keyed by the image ID formatted as a decimal string, e.g. 7 becomes "7"; values are resource
	 * IDs.
	 */
	protected HashMap<String, Integer> mCommonImage; 		// 共通画像格納

	// キー画像
	protected int mDefaltNomalKeyImageID; // 共通キー画像を(通常キー)を取得する
	protected int mDefaltFuncKeyImageID; // 共通キー画像を(ファンクションキー)を取得する
	
	// サムネイル画像
	protected int mThumbnail;

	// resource container
	protected Context mContext = null;
	protected Resources mResources;

	// Packege名
	protected String mPackageName = null;

	/**
	 * Takes both context and resources from the service; a subclass may later replace them with
	 * those of a theme package.
	 */
	public AbstractThemeImage(FSIME service) {
		// テーマリソースコンテキストを初期化
		mContext = service;
		mResources = service.getResources();
	}

	public AbstractThemeImage(FSIME service, String packagename) {
		this(service);
	}


	/**
	 * 指定したタイプ、コードによってキーのドローブル画像を取得する
	 * @param themeResource テーマが設定されているコンテキスト
	 * @param imagetype
	 * @param keycode
	 * @param keyboardmode
	 * @param inputtype
	 * @param keytype
	 * @return
	 */
	public Drawable getThemeKeyDrawable(Context themeResource, int imagetype, int keycode, int keyboardmode, int inputtype, int keytype) {
		Drawable resDraeable = null;

		if( themeResource == null ) resDraeable = null;
		else {
	    	// Resources come from the passed context, so the resource IDs must belong to that
	    	// context's package; a null context or an ID of 0 gives null.
	    	Resources res = themeResource.getResources();
	    	int resid = getThemeKeyDrawableID(imagetype, keycode, keyboardmode, inputtype, keytype );
		    if(resid != 0) { resDraeable = res.getDrawable(resid); }
	    }

	    return resDraeable;
	}
	/**
	 * The map key joins imagetype, keyboardmode, inputtype and keycode with underscores, e.g. 1,
	 * 2, 0, 32 gives "1_2_0_32"; a map hit returns at once, otherwise only imagetype 1 falls back
	 * to the default image for keytype 0 (normal) or 1 (function), and anything else returns 0.
	 */
	protected int getThemeKeyDrawableID(int imagetype, int keycode, int keyboardmode, int inputtype, int keytype) {
		int retID = 0;
		String hmKey = String.format("%d_%d_%d_%d", imagetype, keyboardmode, inputtype, keycode);

		if( mKeyImage != null ) {
			Integer iRes = mKeyImage.get(hmKey);
			if( iRes != null ) {
				retID = (int)iRes;
				return retID;
			}
		}
		if(imagetype == 1) {

			//保持してない場合はデフォルトを取得する
			if( (mDefaltNomalKeyImageID != 0) && (keytype == 0) ) {
				retID = mDefaltNomalKeyImageID;
			}else if( (mDefaltFuncKeyImageID != 0) && (keytype == 1) ) {
				retID = mDefaltFuncKeyImageID;
			}
		}
		return retID;
	}

	/**
	 * 指定した画像IDより、Drawableを取得する
	 * @param themeResource テーマが設定されているコンテキスト
	 * @param imgID
	 * @return
	 */
	public Drawable getThemeImgDrawable(Context themeResource, int imgID) {
		Drawable retDrawable = null;

		if( themeResource == null ) retDrawable = null;
		else {
	    	Resources res = themeResource.getResources();
	    	int resid = getThemeImgDrawableID( imgID );
		    if(resid != 0) {
		    	retDrawable = res.getDrawable(resid);
		   	}
	    }

	    return retDrawable;
	}
	
	/**
	 * Returns 0 when mCommonImage is null or has no entry for the decimal form of imgID.
	 */
	protected int getThemeImgDrawableID(int imgID) {
		int resID = 0;
		String hmKey = String.format("%d", imgID );

		if( mCommonImage != null ) {
			Integer iRes = mCommonImage.get(hmKey);
			if( iRes != null ) {
				resID = (int)iRes;
			}
		}
		return resID;
	}

	public Bitmap getThemeImgDrawableBitMap(Context themeResource, int imgID) {
		Bitmap bitmap = null;
		if( themeResource != null ){
	    	Resources res = themeResource.getResources();
	    	if( res != null ){
	    		// Unlike the Drawable methods, this also returns null when the context yields no
	    		// Resources.
	    		int resID = getThemeImgDrawableID( imgID );
			    if( resID != 0 ) {
			    	Bitmap bitMapRes = null;
					if (resID != 0) { bitMapRes = BitmapFactory.decodeResource(res,resID); }
					bitmap = bitMapRes;
			    }
		    }
	    }

	    return bitmap;
	}

	/**
	 * 現在テーマの文字色を取得する
	 * @return
	 */
	public int getThemeTextColor() {
		return ( mTextColor );
	}


	/**
	 * テーマのタイトルを取得する
	 * @return
	 */
	public String getThemeName() {
		return( mThemeName );
	}


	/**
	 * テーマのpakcage名を取得する
	 * @return
	 */
	public String getPackagename() {
		return( mPackageName );
	}


	/**
	 * テーマのサムネイルを取得する
	 * @return
	 */
	public Bitmap getThumbnai() {
		Bitmap retBitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// Decodes from mResources rather than a passed context, using 16-bit RGB_565 and purgeable
		// pixels to reduce memory use.
		retBitmap = BitmapFactory.decodeResource(mResources, mThumbnail, options);
		return( retBitmap );
	}

}
