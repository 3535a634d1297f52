/*
 * Drives overlapped handwriting input. It inflates handwriting areas from layout resources and
 * creates a KsnLib recognizer with a direct buffer and a frame scaled from the area dimensions. It
 * then loads a fixed dictionary chosen by the current input type. Strokes from the active area are
 * recognized, backspace characters in the result become delete keys, the result is typed into the
 * editor, and look-alike characters are offered as extra candidates. The buffer, frame, dictionary
 * and frame-set count are static and shared by all instances. createHwr must run before
 * changeDictionary, which dereferences mFramePos and mHreIF.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;

import com.selletor.lib.ksn.KsnCand;
import com.selletor.lib.ksn.KsnFixedDictionary;
import com.selletor.lib.ksn.KsnFramePos;
import com.selletor.lib.ksn.KsnLib;
import com.selletor.lib.ksn.KsnPoint;
import com.selletor.lib.ksn.KsnRcvByte;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

public class KasanegakiInputViewManager extends TegakiInputViewManager {

    // トグル入力テーブル
    private static final int[] INPUTVIEW_TEGAKI_TOGGLE_TABLE = new int[]{
            9,
            1,
            4,
            8
    };

    // レイアウトリソースID
    protected static final int[] TEGAKI_LAYOUT_RESOURCE_IDS = new int[]{
            R.id.Kasanegaki_layout
    };

    // 入力ビューの生成郡
    // 1エリア
    private static final int[] TEGAKI_VIEW_ONEAREA_CREATE_DATA = new int[]{
            0
            , R.layout.keyboard_kasanegakitegaki_one
            , R.dimen.tegaki_area_one_input_width
            , R.dimen.tegaki_area_one_input_height
    };
    // ２行 手書き設定のエリア
    private static final int[] TEGAKI_VIEW_TWOLINE_CREATE_DATA = new int[]{
            1
            , R.layout.keyboard_kasanegakitegaki_two
            , R.dimen.tegaki_area_input_width
            , R.dimen.tegaki_area_input_height
    };
    // ２行 手書きのみで表示するエリア
    private static final int[] TEGAKI_VIEW_ONELINE_CREATE_DATA = new int[]{
            1
            , R.layout.keyboard_kasanegakitegaki_two
            , R.dimen.tegaki_area_input_width
            , R.dimen.tegaki_area_input_height
    };
    // 1エリア アシストエリア
    private static final int[] TEGAKI_VIEW_HORIZONTAL_ASSISTVIEW_ON_CREATE_DATA = new int[]{
            0
            , R.layout.keyboard_kasanegakitegaki_one
            , R.dimen.tegaki_area_input_width
            , R.dimen.tegaki_area_input_height
    };
    // 片方に寄せて表示する場合 1エリア
    private static final int[] TEGAKI_VIEW_HORIZONTAL_SIDE_CURSOR_ON_CREATE_DATA = new int[]{
            0
            , R.layout.keyboard_kasanegakitegaki_one
            , R.dimen.tegaki_area_one_input_width
            , R.dimen.tegaki_area_one_input_height
    };
    /**
     * Indexed by create type; each non-null entry holds a leading value, a layout id, then the
     * width and height dimension ids that createTegakiView passes to createHwr as entries 2 and 3.
     * Slot 0 is null, and slots 2 and 3 carry identical data.
     */
    private static final int[][] KASANEGAKI_TEGAKI_VIEW_CREATE_RESOURCE_IDS = new int[][]{
            null // どれにも当てはまらない場合
            , TEGAKI_VIEW_ONEAREA_CREATE_DATA // 1エリア設定のとき
            , TEGAKI_VIEW_TWOLINE_CREATE_DATA // 2行 手書き設定のエリア
            , TEGAKI_VIEW_ONELINE_CREATE_DATA // 2行 手書きのみで表示するエリア
            , TEGAKI_VIEW_HORIZONTAL_ASSISTVIEW_ON_CREATE_DATA // アシストバーの横のエリア
            , TEGAKI_VIEW_HORIZONTAL_SIDE_CURSOR_ON_CREATE_DATA // 片方に寄せて表示する場合 1エリア
    };


    // 入力タイプに対する手書き認識タイプテーブル
    private static final int[] TEGAKI_HWR_TYPE_TABLE = {
            2
            , 3
            , 1
            , 1
            , 1
            , 2
            , 1
            , 1
            , 4
            , 2
            , 2
            , 5
    };


    // 類似手書きテーブル
    private static final String[][] LIKENESS_TABLE;

    private static final int DICTIONARY_HIRA = 0;
    private static final int DICTIONARY_KATA = 1;
    private static final int DICTIONARY_ALPHA = 2;
    private static final int DICTIONARY_NUM = 3;
    private static final int DICTIONARY_SYM = 4;

    private static final short OUTPUT_MODE_HANKAKU = 1;
    private static final short OUTPUT_MODE_ZENKAKU = 2;

    static {
        // Each row groups characters that recognition may confuse; when the last recognized
        // character is in a row, every other member of that row is added as a candidate, so a
        // recognized "ク" also offers "ワ" and "ケ".
        LIKENESS_TABLE = new String[][]{
                {new String("あ"), new String("ぁ")},
                {new String("い"), new String("ぃ")},
                {new String("う"), new String("ぅ")},
                {new String("え"), new String("ぇ")},
                {new String("お"), new String("ぉ")},
                {new String("つ"), new String("っ")},
                {new String("や"), new String("ゃ")},
                {new String("ゆ"), new String("ゅ")},
                {new String("よ"), new String("ょ")},
                {new String("ア"), new String("ァ")},
                {new String("イ"), new String("ィ")},
                {new String("ウ"), new String("ゥ")},
                {new String("エ"), new String("ェ")},
                {new String("オ"), new String("ォ")},
                {new String("ツ"), new String("ッ")},
                {new String("ヤ"), new String("ャ")},
                {new String("ユ"), new String("ュ"), new String("コ")},
                {new String("ヨ"), new String("ョ")},
                {new String("ク"), new String("ワ"), new String("ケ")},
                {new String("ヌ"), new String("ス")},
                {new String("a"), new String("A")},
                {new String("b"), new String("B")},
                {new String("c"), new String("C")},
                {new String("d"), new String("D")},
                {new String("e"), new String("E")},
                {new String("f"), new String("F")},
                {new String("g"), new String("G")},
                {new String("h"), new String("H")},
                {new String("i"), new String("I")},
                {new String("j"), new String("J")},
                {new String("k"), new String("K")},
                {new String("l"), new String("L")},
                {new String("m"), new String("M")},
                {new String("n"), new String("N")},
                {new String("o"), new String("O")},
                {new String("p"), new String("P")},
                {new String("q"), new String("Q")},
                {new String("r"), new String("R")},
                {new String("s"), new String("S")},
                {new String("t"), new String("T")},
                {new String("u"), new String("U")},
                {new String("v"), new String("V")},
                {new String("w"), new String("W")},
                {new String("x"), new String("X")},
                {new String("y"), new String("Y")},
                {new String("z"), new String("Z")}
        };
    }

    // 1エリア ロングレイアウト
    private static final int[] TEGAKI_VIEW_HORIZONTAL_CREATE_DATA = new int[]{
            0
            , R.layout.keyboard_kasanegakitegaki_one_long
            , R.dimen.tegaki_area_one_input_width_long
            , R.dimen.tegaki_area_one_input_height
    };

    @Override
    protected int[][] getTEGAKI_VIEW_CREATE_RESOURCE_IDS() {
        // Returns this class's own table, while createTegakiView reads the inherited
        // TEGAKI_VIEW_CREATE_RESOURCE_IDS.
        return KASANEGAKI_TEGAKI_VIEW_CREATE_RESOURCE_IDS;
    }

    private KsnLib mHreIF;
    /**
     * Static, so it is shared across instances; closeInputView sets it to null so that
     * changeDictionary does not unload it a second time.
     */
    private static KsnFixedDictionary mDictionary;
    private static KsnFramePos mFramePos;
    /**
     * Zero means no frame is set; changeDictionary only resets the frame when this is positive.
     */
    private static short mFrameSetNum = 0;
    private static ByteBuffer mBuffer;
    /**
     * Engine units per pixel, chosen so that the area width maps to about 255 frame units.
     */
    private static float mClipRate;
    private static int mHreType;

    /**
     * Size of the preallocated candidate array; recognition only ever fills index 0.
     */
    private static short mHreMaxCandCnt = 10;
    private KsnCand[] mHreCand;

    public KasanegakiInputViewManager(FSIME service, FSIMEViewManager viewManager, KeyboardViewData keyboardViewData) {
        super(service, viewManager, keyboardViewData);

        // Both keyboard views get the same view data and have renbun support switched on.
        mKeyboardView = new TegakiKeyboardView(service, keyboardViewData);
        mKeyboardView.setRenbunSupported(true);
        mKeyboardViewSecond = new TegakiKeyboardView(service, keyboardViewData);
        mKeyboardViewSecond.setRenbunSupported(true);

        mTegakiDataList = new ArrayList<String>();

        mAssistArrangeType = service.getResources().getInteger(R.integer.assistarea_arrange_type);
        mBuckupInput = -1;

        // Candidate objects are allocated once here and reused by every recognition call.
        mHreCand = new KsnCand[mHreMaxCandCnt];
        for(short idx = 0; idx < mHreMaxCandCnt; idx++) {
            mHreCand[idx] = new KsnCand();
        }

        // Puts the long single-area layout into slot 0 of the inherited create table;
        // createTegakiView reads from that table.
        TEGAKI_VIEW_CREATE_RESOURCE_IDS[0] = TEGAKI_VIEW_HORIZONTAL_CREATE_DATA;
    }

    /**
     * 入力ビューの生成
     *
     * @param areaWidth  入力エリアの幅
     * @param areaHeight 入力エリアの高さ
     * @return 入力エリアペアレントView
     */
    @Override
    public ViewGroup createInputView(int areaWidth, int areaHeight) {

        FSIME service = mService;

        // Resetting both backup types to -1 ensures that no earlier type matches on the next
        // comparison.
        mTegakiCandidateDraw = false;
        mInputViewWidth = areaWidth;
        mInputViewHeight = areaHeight;
        mBackupTegakiType = -1;
        mBackupKeyboardType = -1;

        checkImeSetting();

        adptTegakiType();

        String[][] tegakiChangeTable = mTegakiChangeTable;
        // Loads change tables 0 to 4 from resources only where they are still null, so they are
        // read once and kept across later creations.
        for (int ii = 0; ii <= 4; ii++) {
            if (tegakiChangeTable[ii] == null) {
                tegakiChangeTable[ii] = service.getResources().getStringArray(
                        TEGAKI_CHANGE_TABLES[ii]);
            }
        }

        initializeInputView();
        int inputType = mViewManager.getInputType();
        // Loads the dictionary after the view is built, because changeDictionary reads mFramePos
        // and mHreIF, which createHwr sets.
        changeDictionary(inputType);

        return mInputView;
    }

    private void changeDictionary(int inputType) {
        KsnLib hreIf = mHreIF;
        // Integer division happens first: for y2 = 127, 127/5 = 25, which gives 50 and 100.
        short ascender_y = (short) ((mFramePos.y2 / 5) * 2);
        short descender_y = (short) ((mFramePos.y2 / 5) * 4);

        // 現在の辞書とフレーム情報が存在する場合は、開放する
        if (mFrameSetNum > 0) {
            hreIf.KsnFrameReset(mFrameSetNum, mBuffer);
            mFrameSetNum = 0;
        }
        
        if (mDictionary != null) {
            hreIf.KsnDicUnload(mDictionary, mBuffer);
        }
        // Input types 0, 5, 9 and 10 share one setup, and so do 1 and 3; 2 and 6 differ from 4 and
        // 7 only in output mode. Only the DICTIONARY_KATA cases keep the ascender and descender
        // lines. Any type outside these cases keeps the previous mDictionary reference and loads
        // it again.
        switch (inputType) {
        case 0:
        case 5:
        case 9:
        case 10:

            mDictionary = KsnFixedDictionary.CreateDictionary( DICTIONARY_ALPHA );

            mFramePos.ascender_y = 0;
            mFramePos.descender_y = 0;
            hreIf.KsnOutputMode(  OUTPUT_MODE_ZENKAKU, mBuffer );
            break;
        case 1:
        case 3:

            mDictionary = KsnFixedDictionary.CreateDictionary( DICTIONARY_NUM );

            mFramePos.ascender_y = 0;
            mFramePos.descender_y = 0;
            hreIf.KsnOutputMode(  OUTPUT_MODE_ZENKAKU, mBuffer );
            break;
        case 2:
        case 6:

            mDictionary = KsnFixedDictionary.CreateDictionary( DICTIONARY_KATA );

            mFramePos.ascender_y = ascender_y;
            mFramePos.descender_y = descender_y;
            hreIf.KsnOutputMode(  OUTPUT_MODE_ZENKAKU, mBuffer );
            break;
        case 4:
        case 7:

            mDictionary = KsnFixedDictionary.CreateDictionary( DICTIONARY_KATA );

            mFramePos.ascender_y = ascender_y;
            mFramePos.descender_y = descender_y;
            hreIf.KsnOutputMode(  OUTPUT_MODE_HANKAKU, mBuffer );
            break;
        case 8:

            mDictionary = KsnFixedDictionary.CreateDictionary( DICTIONARY_SYM );

            mFramePos.ascender_y = 0;
            mFramePos.descender_y = 0;
            hreIf.KsnOutputMode(  OUTPUT_MODE_HANKAKU, mBuffer );
            break;
        case 11:

            mDictionary = KsnFixedDictionary.CreateDictionary( 5 );

            mFramePos.ascender_y = 0;
            mFramePos.descender_y = 0;
            hreIf.KsnOutputMode(  OUTPUT_MODE_HANKAKU, mBuffer );
            break;
        }

        // The frame is set with the newly loaded dictionary, and the returned count is kept for
        // the next reset.
        hreIf.KsnDicLoad(mDictionary, mBuffer);
        mFrameSetNum = hreIf.KsnFrameSet(mDictionary, mFramePos, (char)0, (byte)1, mBuffer );

    }

    /**
     * 手書き入力ビューの生成
     *
     * @return 生成が完了したかどうか
     */
    @Override
    protected boolean createTegakiView() {
        boolean res = super.createTegakiView();
        FSIME service = mService;
        FSIMEViewManager viewManager = mViewManager;
        int tegakiType = mTegakiType;

        if (res == true) {

            int createDataType = tegakiType;
            // For horizontal input with the assist view on, arrange types below 3 switch to the
            // assist-view entry, which uses the non-long width and height dimensions.
            if ( (tegakiType == INPUTTYPE_HORIZONTAL)
                    &&(mInputViewAllType == INPUT_VIEW_ALL_ASSISTVIEW_ON_H) ) {
                if (mAssistArrangeType < 3 ) {
                    createDataType = CREATETYPE_HORIZONTAL_ASSISTVIEW_ON;
                }
            }
            final int[] createData =  TEGAKI_VIEW_CREATE_RESOURCE_IDS[createDataType];
            // A new engine is created on every successful view creation, sized from the chosen
            // entry's dimension ids.
            mHreIF = createHwr(service, viewManager.getInputType(), createData[2], createData[3]);
        }
        return res;
    }

    @Override
    protected void createTegakiViewFromResource(int resId) {

        // A zero resource id clears the views and both area slots without inflating anything.
        if (resId != 0) {
            FSIME service = mService;
            FSThemeManager themeManager = FSThemeManager.getInstance(mService);
            TegakiView[] tegakiAreaView = mTegakiAreaView;

            tegakiAreaView[0] = null;
            tegakiAreaView[1] = null;

            KasanegakiView tempTegakiAreaView;
            Bitmap bgBitmap;
            Bitmap imgBitmap = null;

            Handler handler = mHandler;

            // Horizontal input takes theme bitmap 3, and every other type takes bitmap 2; no image
            // bitmap is ever passed.
            if (mTegakiType == INPUTTYPE_HORIZONTAL) {
                bgBitmap = themeManager.getThemeBitmap(3);
            }
            else {
                bgBitmap = themeManager.getThemeBitmap(2);
            }
            ViewGroup tegakiViews = (ViewGroup) service
                    .getLayoutInflater().inflate(resId,
                    null).findViewById(TEGAKI_LAYOUT_RESOURCE_IDS[0]);
            int cldcnt = tegakiViews.getChildCount();
            // Each child of the layout container must be a KasanegakiView; its index becomes its
            // area number and its slot in mTegakiAreaView.
            for (int areaId = 0; areaId < cldcnt; areaId++) {
                tempTegakiAreaView = (KasanegakiView) tegakiViews.getChildAt(areaId);
                tempTegakiAreaView.setHandler(handler);
                tempTegakiAreaView.setInputViewNum(areaId);
                tempTegakiAreaView.setAutoStrokeSelect(mIsAntoStroke, mAutoStrokeSelect);
                tempTegakiAreaView.setBackGroundBitmap(bgBitmap, imgBitmap);
                tegakiAreaView[areaId] = tempTegakiAreaView;
            }

            // 親Viewから取り外し
            ViewGroup parent = (ViewGroup) tegakiViews.getParent();
            // Detaching is required because Android refuses to add a view that already has a
            // parent when the container is attached elsewhere later.
            if (parent != null) {
                parent.removeView(tegakiViews);
            }
            mTegakiViews = tegakiViews;
        } else {
            mTegakiViews = null;
            mTegakiAreaView[0] = null;
            mTegakiAreaView[1] = null;
        }
    }

    private static KsnLib createHwr(FSIME service, int inputType, int widthId, int heightId) {
        int width = (int) service.getResources().getDimension(widthId);
        int height = (int) service.getResources().getDimension(heightId);

        KsnLib hreIf = new KsnLib();

        // Example: a width of 510 px gives a rate of 0.5, so x2 = 255, and a height of 300 px
        // gives y2 = 150.
        mClipRate = 255 / (float) width;

        mBuffer = ByteBuffer.allocateDirect(hreIf.KsnGetKsnDefaultMemorySize());
        short initRes = hreIf.KsnRecogInit((short) 2, mBuffer);

        mFramePos = new KsnFramePos();
        mFramePos.x1 = 0;
        mFramePos.y1 = 0;
        mFramePos.x2 = (short)(width * mClipRate);
        mFramePos.y2 = (short)(height * mClipRate);
        mFramePos.ascender_y = 0;
        mFramePos.descender_y = 0;

        // mHreType is only updated when initialization returns 0; otherwise it keeps its earlier
        // value.
        if (initRes == 0) {
            mHreType = TEGAKI_HWR_TYPE_TABLE[inputType];
        }

        // Gesture ids 1 to 5 each receive the same call, with false and the character 0xff.
        hreIf.KsnGestureEnabled((byte)1, '\u00ff', false, mBuffer);
        hreIf.KsnGestureEnabled((byte)2, '\u00ff', false, mBuffer);
        hreIf.KsnGestureEnabled((byte)3, '\u00ff', false, mBuffer);
        hreIf.KsnGestureEnabled((byte)4, '\u00ff', false, mBuffer);
        hreIf.KsnGestureEnabled((byte)5, '\u00ff', false, mBuffer);

        return hreIf;
    }

    /**
     * 入力タイプ変更時
     */
    @Override
    public void changedInput() {
        int inputType = mViewManager.getInputType();
        // Swaps the dictionary and recognition type before anything else, so that the
        // re-recognition below uses the new input type.
        changeDictionary(inputType);
        mHreType = TEGAKI_HWR_TYPE_TABLE[inputType];

        if (mTegakiCandidateDraw) {
            FSIME service = mService;
            // Deletes one already-typed character when the candidate index is positive, then
            // recognizes the current ink again and types the new result.
            if (service.getCandIndex() > 0) {
                service.onKey(-5, KEY_DELETE);
            }
            recognizeInk();
            visibleSetting(0);
        }
    }

    /**
     * 入力ビューが閉じられる時に呼ばれる
     */
    @Override
    public void closeInputView() {
        TegakiView[] tegakiAreaView = mTegakiAreaView;
        tegakiCanvasClear();
        if (tegakiAreaView[0] != null) {
            tegakiAreaView[0].closing();
        }
        if (tegakiAreaView[1] != null) {
            tegakiAreaView[1].closing();
        }
        // Resets the frame, unloads the dictionary and ends recognition in that order, then clears
        // the shared count and dictionary so that a later changeDictionary skips releasing them.
        if (mHreIF != null) {
            mHreIF.KsnFrameReset(mFrameSetNum, mBuffer);
            mHreIF.KsnDicUnload(mDictionary, mBuffer);
            mHreIF.KsnRecogEnd(mBuffer);
            mFrameSetNum = 0;
            mDictionary = null;
        }
        if (mKeyboardView != null) {
            mKeyboardView.closing();
        }
        if (mKeyboardViewSecond != null) {
            mKeyboardViewSecond.closing();
        }
    }

    /**
     * キー入力の振り分け
     */
    @Override
    public boolean onKeyCheck(final int primaryCode) {


        // The base class handles the key first; codes -145 and -4 additionally call KsnRecogFix on
        // the engine.
        boolean used = super.onKeyCheck( primaryCode );

        switch (primaryCode){
        case -145:
            mHreIF.KsnRecogFix(mBuffer);
            break;
        case -4:
            mHreIF.KsnRecogFix(mBuffer);
            break;
        default:
            break;
        }
        return used;
    }

    @Override
    protected boolean tegakiSelectItem(int whichword) {
        FSIME service = mService;
        boolean result = false;
        List<String> tegakiDataList = mTegakiDataList;
        int itemCount = tegakiDataList.size();
        // Rejects an empty list or an index out of range, and returns false without touching the
        // editor.
        if ((itemCount != 0)
                && (whichword < itemCount) && (whichword >= 0)) {
            // Sends a delete key before typing the chosen item, then clears the list so that it
            // cannot be chosen again.
            service.onKey(-5, KEY_DELETE);
            String item = tegakiDataList.get(whichword);

            service.karenInputSymbol(item, true);

            tegakiDataList.clear();
            result = true;
        }
        return result;
    }

    @Override
    protected void recognizeInk() {

        FSIME service = mService;
        List<String> tegakiDataList = mTegakiDataList;

        if (tegakiDataList.size() > 0) {
            tegakiDataList.clear();
        }
        // 描画中の手書き画像を認識に送信
        int itemCount = setTegakiCandidateListItems(true);

        boolean bkTegakiCandidateDraw = mTegakiCandidateDraw;

        if (itemCount > 0) {
            String input = tegakiDataList.get(0);
            // Types the first candidate one character at a time.
            for (int ii = 0 ; ii < input.length() ; ii++ ) {
                String item = String.valueOf(input.charAt(ii)) ;

                service.karenInputSymbol(item, false);
            }
            mTegakiCandidateDraw = true;
        } else {
            // With no candidate, an area without strokes is cleared; an area with strokes keeps
            // candidate drawing on.
            if (mTegakiAreaView[mActiveArea].getStrokeCount() == 0) {
                tegakiCanvasClear();
            } else {
                mTegakiCandidateDraw = true;
            }

        }

        // The view manager is only told when candidate drawing actually changes state.
        if (bkTegakiCandidateDraw != mTegakiCandidateDraw) {
            mViewManager.changeInputViewCandidateDraw();
        }
    }

    /**
     * 手書き候補の検索と、候補リスト作成
     *
     * @param sendFlg 認識エンジンに手書きのデータを送信するかの判断
     * @return 設定候補数
     */
    @Override
    protected int setTegakiCandidateListItems(boolean sendFlg) {
        FSIME service = mService;
        int addCount = 0;
        int mTegakiType = this.mTegakiType;
        // Only the ink of the active area is read, and only its first element is sent to the
        // recognizer.
        ArrayList<ArrayList<KsnPoint>> sendData = ((KasanegakiView) mTegakiAreaView[mActiveArea]).getInkDatArray();
        KsnLib hreIf = mHreIF;
        StringBuilder strBldr;



        KsnRcvByte fixed_string_length = new KsnRcvByte();
        KsnRcvByte stroke_disp_mode = new KsnRcvByte();
        // 認識処理
        ArrayList<KsnPoint> point = sendData.get(0);
        // A positive return means a candidate was written into mHreCand[0].
        short wakuNum = hreIf.KsnRecog(point, mHreCand[0], fixed_string_length, stroke_disp_mode, mBuffer);
        if (wakuNum > 0) {
            strBldr = new StringBuilder(String.valueOf(mHreCand[0].getUNIString()));

            // A result that is a single backspace sends one delete key, clears the canvas and adds
            // no candidates.
            if ( (strBldr.length() == 1) && (strBldr.charAt(0)=='\b') ) {
                service.onKey(-5, KEY_DELETE);
                strBldr.deleteCharAt(0);
                tegakiCanvasClear();
            } else {
                int i = 0;
                char ch;
                service.beginBatchEdit();

                // Each embedded backspace sends a delete and is removed in place without advancing
                // the index; for "\bあ" one delete is sent and "あ" remains. The batch edit groups
                // these deletes.
                while (i < strBldr.length()) {

                    ch = strBldr.charAt(i);
                    if (ch == '\b') {
                        service.onKey(-5, KEY_DELETE);
                        strBldr.deleteCharAt(i);
                    } else {
                        i++;
                    }
                }
                service.endBatchEdit();

                String tmp = strBldr.toString();

                if (tmp.length() > 1) {
                }
                List<String> tegakiDataList = mTegakiDataList;
                String[][] tegakiChangeTable = mTegakiChangeTable;
                String wk;
                boolean isInclude;
                int inputType = mViewManager.getInputType();
                String[] specialStringArray = service.getResources().getStringArray(
                            R.array.tegaki_special_symbol);
                // The whole cleaned string is added before the empty check below.
                addCount += setTegakiListItem(inputType,
                            tmp, tegakiDataList,
                            tegakiChangeTable,
                            specialStringArray);
                if (tmp.length() < 1) {
                    return addCount;
                }
                // Only the last character is looked up in LIKENESS_TABLE; every row containing it
                // contributes its other members, so "ユ" adds "ュ" and "コ".
                wk = tmp.substring(tmp.length() - 1);

                for (String[] table : LIKENESS_TABLE) {
                    isInclude = false;
                    for (String str : table) {
                        if (str.equals(wk)) {
                            isInclude = true;
                            break;
                        }
                    }
                    if (isInclude) {
                        for (String str : table) {
                            if (!str.equals(wk)) {
                                addCount += setTegakiListItem(inputType,
                                        str, tegakiDataList,
                                        tegakiChangeTable,
                                        specialStringArray);
                            }
                        }
                    }
                }
            }
        }
        return addCount;
    }

    @Override
    public int[] toggleInputTable() {
        return INPUTVIEW_TEGAKI_TOGGLE_TABLE;
    }

    @Override
    protected int getStringType(int hashCode) {
        // The result depends only on the input type. The groups match changeDictionary, but types
        // 2 and 6, like any type that is not listed, fall through to 6.
        int inputType = mViewManager.getInputType();
        int type;
        switch (inputType) {
            case 0:
            case 5:
            case 9:
            case 10:
                type = 3;
                break;
            case 1:
            case 3:
                type = 4;
                break;
            case 4:
                type = 1;
                break;
            case 7:
                type = 2;
                break;
            case 8:
                type = 0;
                break;
            case 11:
                type = 5;
                break;
            default:
                type = 6;
                break;
        }

        return type;
    }

    @Override
    protected void tegakiCanvasClear() {
        super.tegakiCanvasClear();

        // Calls KsnRecogFix after each clear; this needs mHreIF to be non-null.
        mHreIF.KsnRecogFix(mBuffer);
    }

}
