/*
 * Base class that PaletteLayout instantiates per tab and PaletteView queries for category names,
 * icons and content lists; the base versions return null or 0. The category getters store the
 * FSIME in static mService, which getDefaultContentsSize depends on, so a category getter must run
 * first, as changeTab does before drawing.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * パレットのレイアウトデータを管理するために使用する基本クラス
 * 継承して使用する。
 */
public class PaletteListManager {

	/** データの種類タグ　テキスト **/
	public static final int TYPE_TEXT = 0;
	/** データの種類タグ　DCLOUD **/
	public static final int TYPE_DCLOUD = 1;

	/** ベース絵文字 */
	public static final String BASE_CONTENTS = new String(new byte[]{(byte)0xF3, (byte)0xBE, (byte)0x80, (byte)0x80}, 0,4);

	/** Serviceクラス **/
	protected static FSIME mService;

	/**
	 * カテゴリ名のリストを返す。
	 * 基底クラスではnullを返す。
	 */
	public ArrayList<String> getCategoryTextList(FSIME service) {
		mService = service;
		return null;
	}

	public ArrayList<Drawable> getCategoryIconList(FSIME service) {
		mService = service;
		return null;
	}

	public int getList(Context context, int width, Paint paint, PaletteContentsView contenstView) {
		return 0;
	}

	public int getList(Context context, int width, Paint paint, ArrayList<ListContentData> contentsDataList, ArrayList<Integer> categorySizeList) {
		return 0;
	}

	public int getDefaultContentsSize() {
		Resources resouces = mService.getResources();
		// The dimension is truncated toward zero; e.g. 48.7 becomes 48.
		int	height = (int)resouces.getDimension(R.dimen.default_contents_size);
		return height;
	}

	/**
	 * 同期処理 or 非同期処理
	 * このクラスでデータをすべて作成した上でビュー描画する場合 => true
	 * データ作成中にビュー描画しデータを順次追加していく場合 => false
	 */
	public boolean isSynchronous() {
		// The base class reports synchronous loading; subclasses that fill data while drawing
		// return false.
		return true;
	}



}
