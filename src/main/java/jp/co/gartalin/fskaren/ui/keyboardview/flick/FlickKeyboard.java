/*
 * Keyboard data for the flick layouts. While keys are parsed from XML, it captures the * key (code
 * 216) and the ten-key keys (codes 206–215, plus # as 217) into fixed slots, saving each key's
 * original icon and preview icon. showTwoTouchKey replaces every captured key's icon with a text
 * label read from a string-array resource chosen by input mode. showDefaultKey, reached through
 * init, puts the saved icons back, and mTwoTouchState records which of the two states is shown.
 * Every constructor casts the Context to FSIME, so the keyboard must be created with the IME
 * service.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.flick;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.common.Keyboard;

/**
 * フリックセットのキーボードデータクラス
 *
 */
public class FlickKeyboard extends Keyboard {

    //２タッチ用のキーの種類
    public final static int TWOTOUCH_1KEY = 0x00;
    public final static int TWOTOUCH_2KEY = TWOTOUCH_1KEY + 1;
    public final static int TWOTOUCH_3KEY = TWOTOUCH_1KEY + 2;
    public final static int TWOTOUCH_4KEY = TWOTOUCH_1KEY + 3;
    public final static int TWOTOUCH_5KEY = TWOTOUCH_1KEY + 4;
    public final static int TWOTOUCH_6KEY = TWOTOUCH_1KEY + 5;
    public final static int TWOTOUCH_7KEY = TWOTOUCH_1KEY + 6;
    public final static int TWOTOUCH_8KEY = TWOTOUCH_1KEY + 7;
    public final static int TWOTOUCH_9KEY = TWOTOUCH_1KEY + 8;
    public final static int TWOTOUCH_0KEY = TWOTOUCH_1KEY + 9;
    public final static int TWOTOUCH_SHARPKEY = TWOTOUCH_1KEY + 10;
    /**
     * There are eleven slots: 0–9 for codes 206–215 and 10 for #. This count sizes the three
     * per-key arrays and matches the length of each label-ID table.
     */
    public final static int TWOTOUCH_KEY_NUM  = TWOTOUCH_1KEY + 11;

    public final static int TWOTOUCH_MODE_FIRST  = 0; //キーラベル初期状態
    public final static int TWOTOUCH_MODE_SECOND = 1; //キーラベル２タッチ状態
    
    private FSIME mService;                    //フリックキーボードが動くIMEクラス
    private Drawable[] mDefaultTenKeyIcon;          //キーアイコンの保持
    private Drawable[] mDefaultTenKeyIconPreview;   //プレビューアイコンの保持
    private Key mASTEKey;                           //*キーの保持
    private Key mTenKey[];                          //テンキーの保持
    /**
     * Set to FIRST by the constructors and showDefaultKey, and to SECOND by showTwoTouchKey.
     */
    private int mTwoTouchState;	                    // 2タッチのラベル表示中はTWOTOUCH_MODE_SECONDになる

    public FlickKeyboard(Context context, int layoutTemplateResId) {
        this(context, layoutTemplateResId, 0);
    }

    public FlickKeyboard(Context context, int layoutTemplateResId, int columns) {
        // The columns value is passed in the modeId position of the four-argument constructor,
        // with width 0.
        this(context, layoutTemplateResId, columns, 0);
    }

    public FlickKeyboard(Context context, int xmlLayoutResId, int modeId, int width) {
        super(context, xmlLayoutResId, modeId, width);
        mService = (FSIME) context;
        mTwoTouchState = TWOTOUCH_MODE_FIRST;
    }

    public FlickKeyboard(Context context, int xmlLayoutResId, int modeId, int width, int height){
        super(context, xmlLayoutResId, modeId, width, height);
        mService = (FSIME) context;
        mTwoTouchState = TWOTOUCH_MODE_FIRST;
    }

    public FlickKeyboard(Context context, int layoutTemplateResId,
            CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
        mService = (FSIME) context;
        mTwoTouchState = TWOTOUCH_MODE_FIRST;
    }

    /**
     * 親クラスのcreateKeyFromXmlのオーバーライド
     */
    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
            XmlResourceParser parser, int resID) {
        // 現在のキーを生成する
        Key key = super.createKeyFromXml(res, parent, x, y, parser, resID);
        // *キーの場合
        if(key.codes[0] == 216) {
            // Keeps the * key so that getAsteKey can return it.
            mASTEKey = key;
        // テンキーの場合（コード206-215をTWOTOUCH_1KEY～TWOTOUCH_0KEYに対応させる）
        } else if(206 <= key.codes[0] && key.codes[0] <= 215) {
            // Code 206 maps to slot 0 (TWOTOUCH_1KEY) and code 215 to slot 9 (TWOTOUCH_0KEY).
            int keyNo = key.codes[0] - 206;
            saveDefaultTenKey(key, keyNo);
        //#キーの場合
        } else if (key.codes[0] == 217) {
            // The # key takes the last slot, 10.
            int keyNo = TWOTOUCH_SHARPKEY;
            saveDefaultTenKey(key, keyNo);
        }
        return key;
    }

    //デフォルトキーの情報を保持する
    private void saveDefaultTenKey(Key key, int keyNo) {
        // The arrays are created on the first ten-key, so they stay null if a layout contains none
        // of codes 206–217.
        if (mDefaultTenKeyIcon == null) {
            mDefaultTenKeyIcon = new Drawable[TWOTOUCH_KEY_NUM];
        }
        // Saves the Drawable reference, so later replacing key.icon leaves the saved default
        // intact.
        mDefaultTenKeyIcon[keyNo] = key.icon;
        if (mDefaultTenKeyIconPreview == null) {
            mDefaultTenKeyIconPreview = new Drawable[TWOTOUCH_KEY_NUM];
        }
        mDefaultTenKeyIconPreview[keyNo] = key.iconPreview;
        if (mTenKey == null) {
            mTenKey = new Key[TWOTOUCH_KEY_NUM];
        }
        mTenKey[keyNo] = key;
    }

    public Key getAsteKey() {
        return mASTEKey;
    }

    //----------------デフォルトキーの表示---------------------------
    public void showDefaultKey() {
        // Stops at the first empty slot. With a layout that lacks, for example, the # key, the
        // earlier slots are restored but mTwoTouchState is not reset.
        for (int i = 0; i < mTenKey.length; i++) {
            if(mTenKey[i] == null) {
                return;
            }
            // The references are compared, so only keys whose icon was replaced are restored.
            if(mTenKey[i].icon != mDefaultTenKeyIcon[i]) {
                mTenKey[i].icon = mDefaultTenKeyIcon[i];
                mTenKey[i].iconPreview = mDefaultTenKeyIconPreview[i];
                // The restored preview drawable gets bounds equal to its intrinsic size.
                mTenKey[i].iconPreview.setBounds(0, 0, mTenKey[i].iconPreview.getIntrinsicWidth(), mTenKey[i].iconPreview.getIntrinsicHeight());
                // The label set by showTwoTouchKey is dropped so that the icon is shown again.
                mTenKey[i].label = null;
            }
        }
        mTwoTouchState = TWOTOUCH_MODE_FIRST;
    }

    //----------------２タッチキーの表示---------------------------
    private static final int[] TWOTOUCH_LABEL_ID_HIRAGANA = new int[] {
        R.array.twotouch_1key_hiragana,
        R.array.twotouch_2key_hiragana,
        R.array.twotouch_3key_hiragana,
        R.array.twotouch_4key_hiragana,
        R.array.twotouch_5key_hiragana,
        R.array.twotouch_6key_hiragana,
        R.array.twotouch_7key_hiragana,
        R.array.twotouch_8key_hiragana,
        R.array.twotouch_9key_hiragana,
        R.array.twotouch_0key_hiragana,
        R.array.twotouch_sharpkey_hiragana
    };

    private static final int[] TWOTOUCH_LABEL_ID_ZENKATA = new int[] {
        R.array.twotouch_1key_zenkata,
        R.array.twotouch_2key_zenkata,
        R.array.twotouch_3key_zenkata,
        R.array.twotouch_4key_zenkata,
        R.array.twotouch_5key_zenkata,
        R.array.twotouch_6key_zenkata,
        R.array.twotouch_7key_zenkata,
        R.array.twotouch_8key_zenkata,
        R.array.twotouch_9key_zenkata,
        R.array.twotouch_0key_zenkata,
        R.array.twotouch_sharpkey_zenkata
    };

    private static final int[] TWOTOUCH_LABEL_ID_HANKATA = new int[] {
        R.array.twotouch_1key_hankata,
        R.array.twotouch_2key_hankata,
        R.array.twotouch_3key_hankata,
        R.array.twotouch_4key_hankata,
        R.array.twotouch_5key_hankata,
        R.array.twotouch_6key_hankata,
        R.array.twotouch_7key_hankata,
        R.array.twotouch_8key_hankata,
        R.array.twotouch_9key_hankata,
        R.array.twotouch_0key_hankata,
        R.array.twotouch_sharpkey_hankata
    };

    private static final int[] TWOTOUCH_LABEL_ID_ZENEI_S = new int[] {
        R.array.twotouch_1key_zenei_s,
        R.array.twotouch_2key_zenei_s,
        R.array.twotouch_3key_zenei_s,
        R.array.twotouch_4key_zenei_s,
        R.array.twotouch_5key_zenei_s,
        R.array.twotouch_6key_zenei_s,
        R.array.twotouch_7key_zenei_s,
        R.array.twotouch_8key_zenei_s,
        R.array.twotouch_9key_zenei_s,
        R.array.twotouch_0key_zenei_s,
        R.array.twotouch_sharpkey_zenei_s
    };

    private static final int[] TWOTOUCH_LABEL_ID_ZENEI_L = new int[] {
        R.array.twotouch_1key_zenei_l,
        R.array.twotouch_2key_zenei_l,
        R.array.twotouch_3key_zenei_l,
        R.array.twotouch_4key_zenei_l,
        R.array.twotouch_5key_zenei_l,
        R.array.twotouch_6key_zenei_l,
        R.array.twotouch_7key_zenei_l,
        R.array.twotouch_8key_zenei_l,
        R.array.twotouch_9key_zenei_l,
        R.array.twotouch_0key_zenei_l,
        R.array.twotouch_sharpkey_zenei_l
    };

    private static final int[] TWOTOUCH_LABEL_ID_HANEI_S = new int[] {
        R.array.twotouch_1key_hanei_s,
        R.array.twotouch_2key_hanei_s,
        R.array.twotouch_3key_hanei_s,
        R.array.twotouch_4key_hanei_s,
        R.array.twotouch_5key_hanei_s,
        R.array.twotouch_6key_hanei_s,
        R.array.twotouch_7key_hanei_s,
        R.array.twotouch_8key_hanei_s,
        R.array.twotouch_9key_hanei_s,
        R.array.twotouch_0key_hanei_s,
        R.array.twotouch_sharpkey_hanei_s
    };

    private static final int[] TWOTOUCH_LABEL_ID_HANEI_L = new int[] {
        R.array.twotouch_1key_hanei_l,
        R.array.twotouch_2key_hanei_l,
        R.array.twotouch_3key_hanei_l,
        R.array.twotouch_4key_hanei_l,
        R.array.twotouch_5key_hanei_l,
        R.array.twotouch_6key_hanei_l,
        R.array.twotouch_7key_hanei_l,
        R.array.twotouch_8key_hanei_l,
        R.array.twotouch_9key_hanei_l,
        R.array.twotouch_0key_hanei_l,
        R.array.twotouch_sharpkey_hanei_l
    };

    /**
     * keyMode follows the input type numbers in FlickKeyInputViewManager's table: 0 is hiragana, 1
     * full-width katakana, and so on. Types 5 and 8 and unknown values fall back to the hiragana
     * labels. keyType selects one of the eleven label arrays, so it must be between 0 and 10.
     */
    public void showTwoTouchKey(int keyMode, int keyType) {
        String[] keyLabel;
        //入力種別に合わせてキーのラベルを取り出す
        switch(keyMode) {
            //ひらがな入力の場合
            case 0:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_HIRAGANA[keyType]);
                break;
            //全角カタカナ入力の場合
            case 1:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_ZENKATA[keyType]);
                break;
            //全角英字小文字の場合
            case 2:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_ZENEI_S[keyType]);
                break;
            //半角カタカナ入力の場合
            case 3:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_HANKATA[keyType]);
                break;
            //半角英字小文字の場合
            case 4:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_HANEI_S[keyType]);
                break;
            //全角英字大文字の場合
            case 6:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_ZENEI_L[keyType]);
                break;
            //半角英字大文字の場合
            case 7:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_HANEI_L[keyType]);
                break;
            //それ以外はひらがなのラベルを使う
            default:
                keyLabel = mService.getResources().getStringArray(TWOTOUCH_LABEL_ID_HIRAGANA[keyType]);
                break;
        }
        //キーラベルの表示
        for (int i = 0; i < mTenKey.length; i++) {
            // Label i goes to slot i; for example, keyLabel[10] becomes the # key's text. This
            // loop needs every slot filled and at least eleven labels. The icons are cleared so
            // the label is drawn instead.
            mTenKey[i].icon = null;
            mTenKey[i].iconPreview = null;
            mTenKey[i].label = keyLabel[i];
        }
        mTwoTouchState = TWOTOUCH_MODE_SECOND;
    }

    //----------------テンキーのキーラベル取得---------------------------
    public String getKeyLabel(int keyType) {
        String keyLabel = null;
        // Returns null for an out-of-range keyType and for a key showing its default icon, because
        // showDefaultKey nulls the label.
        if (keyType >= 0 && keyType < mTenKey.length && mTenKey[keyType].label != null) {
            keyLabel =  mTenKey[keyType].label.toString();
        }
        return keyLabel;
    }

    public int getTwoTouchState() {
        return mTwoTouchState;
    }

    /**
     * Called by FlickKeyInputViewManager when it reuses a cached keyboard, returning it to the
     * default icon state.
     */
    public void init() {
        showDefaultKey();
        return;
    }

}
