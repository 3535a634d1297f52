/*
 * Handwriting view for the long single-area layout, which reports the long width dimension and the
 * single-area height as its input area.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.gartalin.fskaren.tjc.R;

/**
 * カレンキーボードの手書きViewクラス
 * (ロング幅の入力エリア用)
 *
 */
class KasanegakiLongView extends KasanegakiView {

    /**
     * 手書き表示エリアコンストラクタ
     */
    public KasanegakiLongView(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * 入力エリア幅の取得
     *
     * @return 手書き入力エリア幅
     */
    @Override
    protected int InputAreaWidth() {
        // Uses the same dimension ids as the long layout entry in KasanegakiInputViewManager.
        return (int) getResources().getDimension(R.dimen.tegaki_area_one_input_width_long);
    }

    /**
     * 入力エリア高さの取得
     *
     * @return 手書き入力エリアの高さ
     */
    @Override
    protected int InputAreaHeight() {
        return (int) getResources().getDimension(R.dimen.tegaki_area_one_input_height);
    }
}
