package jp.co.gartalin.fskaren.tjc;

/**
 * コード変換機能でキー指定を変換するためのデータ.<br>
 */
public class ConvertCodeData {
    private int mCode;
    private boolean mShiftOn;
    private boolean mCtrlOn;

    /**
     * コンストラクタ.
     * @param inCode インプットされたキーのコード.
     */
    public ConvertCodeData(final int inCode) {
        this(inCode, false, false);
    }

    /**
     * コンストラクタ.
     * @param inCode インプットされたキーのコード.
     * @param isShiftOn インプットされたキーのシフト状態.
     * @param isCtrlOn インプットされたキーのコントロール状態.
     */
    public ConvertCodeData(final int inCode, final boolean isShiftOn, final boolean isCtrlOn) {
        mCode = inCode;
        mShiftOn = isShiftOn;
        mCtrlOn = isCtrlOn;
    }

    /**
     * コードを取得.
     * @return コード
     */
    public int getCode() {
        return mCode;
    }

    /**
     * シフト状態を取得.
     * @return 変換前のキーのシフト状態
     */
    public boolean isShiftOn() {
        return mShiftOn;
    }

    /**
     * コントロール状態を取得.
     * @return 変換前のキーのコントロール状態
     */
    public boolean isCtrlOn() {
        return mCtrlOn;
    }
}
