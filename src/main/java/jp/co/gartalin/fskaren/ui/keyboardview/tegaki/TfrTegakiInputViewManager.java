/*
 * Connects the handwriting keyboard to a TFR recognition engine. Building the input view inflates
 * the writing areas from a layout, creates the engine over a direct memory buffer, loads a fixed
 * dictionary and sets the recognised character kinds from the current input type. After strokes,
 * recognizeInk sends the active area's ink to the engine, fills mTegakiDataList with candidates
 * and commits the first one as text. Picking a list entry deletes that committed text and commits
 * the choice, and changing input type reconfigures the kinds and re-recognises the ink. The
 * buffer, dictionary and kind settings are static, so they are shared by every instance until
 * closeInputView unloads the dictionary and ends the engine.
 */
package jp.co.gartalin.fskaren.ui.keyboardview.tegaki;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.selletor.lib.tfr.TfrCand;
import com.selletor.lib.tfr.TfrFixedDictionary;
import com.selletor.lib.tfr.TfrInkPoint;
import com.selletor.lib.tfr.TfrLib;
import com.selletor.lib.tfr.TfrRecParameter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardViewData;

/**
 * TFRライブラリを利用した手書き入力ビューマネージャークラス。
 */
public class TfrTegakiInputViewManager extends TegakiInputViewManager {

    /**
     * Returned as is by toggleInputTable, so callers receive this array itself rather than a copy.
     */
    private final static int[] INPUTVIEW_TEGAKI_TOGGLE_TABLE = {
            9,
            1,
            4,
            8
    };
    /**
     * Holds one id: createTegakiViewFromResource finds the writing-area container in the inflated
     * layout by element 0.
     */
    protected static final int[] TEGAKI_LAYOUT_RESOURCE_IDS = {
            R.id.Kasanegaki_layout,
    };
    /**
     * Each create-data row holds four ints: element 1 is a layout resource id, and elements 2 and
     * 3 are dimension resource ids that createTegakiView passes to createHwr.
     */
    protected static final int[] TEGAKI_VIEW_ONEAREA_CREATE_DATA = {
            0,
            R.layout.keyboard_tfrtegaki_one,
            R.dimen.tegaki_area_one_input_width,
            R.dimen.tegaki_area_one_input_height
    };
    protected static final int[] TEGAKI_VIEW_TWOLINE_CREATE_DATA = {
            1,
            R.layout.keyboard_tfrtegaki_two,
            R.dimen.tegaki_area_input_width,
            R.dimen.tegaki_area_input_height
    };
    protected static final int[] TEGAKI_VIEW_ONELINE_CREATE_DATA = {
            1,
            R.layout.keyboard_tfrtegaki_two,
            R.dimen.tegaki_area_input_width,
            R.dimen.tegaki_area_input_height
    };
    protected static final int[] TEGAKI_VIEW_HORIZONTAL_ASSISTVIEW_ON_CREATE_DATA = {
            0,
            R.layout.keyboard_tfrtegaki_one,
            R.dimen.tegaki_area_input_width,
            R.dimen.tegaki_area_input_height
    };
    private final static int[] TEGAKI_VIEW_HORIZONTAL_SIDE_CURSOR_ON_CREATE_DATA = {
            0,
            R.layout.keyboard_tfrtegaki_one,
            R.dimen.tegaki_area_one_input_width,
            R.dimen.tegaki_area_one_input_height
    };
    /**
     * Indexed by tegaki type or by CREATETYPE_HORIZONTAL_ASSISTVIEW_ON. Slot 0 starts as null, and
     * the constructor fills it with TEGAKI_VIEW_HORIZONTAL_CREATE_DATA.
     */
    protected static final int[][] TEGAKI_VIEW_CREATE_RESOURCE_IDS = {
            null,
            TEGAKI_VIEW_ONEAREA_CREATE_DATA,
            TEGAKI_VIEW_TWOLINE_CREATE_DATA,
            TEGAKI_VIEW_ONELINE_CREATE_DATA,
            TEGAKI_VIEW_HORIZONTAL_ASSISTVIEW_ON_CREATE_DATA,
            TEGAKI_VIEW_HORIZONTAL_SIDE_CURSOR_ON_CREATE_DATA
    };
    // 入力種別ごとの認識文字種フラグ
    private static final int[] TEGAKI_HWR_TYPE_TABLE = {
            1855,
            289,
            4108,
            4128,
            4108,
            16,
            4108,
            4108,
            4110,
            785,
            1809,
            65
    };
    /**
     * The constructor puts this row into slot 0 of TEGAKI_VIEW_CREATE_RESOURCE_IDS. It pairs the
     * two-area layout with the long single-area width, which TfrTegakiLongView also uses.
     */
    private static final int[] TEGAKI_VIEW_HORIZONTAL_CREATE_DATA = {
            0,
            R.layout.keyboard_tfrtegaki_two,
            R.dimen.tegaki_area_one_input_width_long,
            R.dimen.tegaki_area_one_input_height
    };
    /**
     * Stays null until createTegakiView succeeds, which is why closeInputView checks it before
     * unloading.
     */
    private TfrLib mHreIF;
    /**
     * Working memory for the engine, passed to every TfrLib call. Because it is static, each
     * createHwr call replaces it for all instances.
     */
    private static ByteBuffer mBuffer;
    /**
     * One candidate holder per manager. TfrOneCharRecog and TfrCandGet fill it, and it is read
     * through getUNIString right after each call.
     */
    private TfrCand mHreCand;
    private static TfrFixedDictionary mDictionary;
    private static int mHreType;
    /**
     * Sets the length of the start and end segment arrays handed to TfrCandGet.
     */
    private static short mHreMaxCandCnt = 16;
    /**
     * Passed to getUNIString for every candidate. changeDictionary sets it to 0 or -1 depending on
     * input type.
     */
    private static int mConvHalfFlag = 0;

    /**
     * Lets the superclass work with this subclass's creation table.
     */
    @Override
    protected int[][] getTEGAKI_VIEW_CREATE_RESOURCE_IDS() {
        return TEGAKI_VIEW_CREATE_RESOURCE_IDS;
    }

    /**
     * コンストラクタ
     *
     * @param service      FSIME
     * @param viewManager  FSIMEViewManager
     * @param keyboardData キーボードデータ
     */
    public TfrTegakiInputViewManager(FSIME service, FSIMEViewManager viewManager,
                                     KeyboardViewData keyboardData) {
        super(service, viewManager, keyboardData);
        mKeyboardView = new TegakiKeyboardView(service, keyboardData);
        mKeyboardViewSecond = new TegakiKeyboardView(service, keyboardData);

        mTegakiDataList = new ArrayList<>();
        mAssistArrangeType = service
                .getResources().getInteger(R.integer.assistarea_arrange_type);
        mBuckupInput = -1;

        // Created once and reused by every recognition pass.
        mHreCand = new TfrCand();

        // インデックス0を横長用データで上書き
        TEGAKI_VIEW_CREATE_RESOURCE_IDS[0] = TEGAKI_VIEW_HORIZONTAL_CREATE_DATA;
    }

    /**
     * 手書き入力ビューの作成
     */
    @Override
    public ViewGroup createInputView(int width, int height) {
        FSIME service = mService;

        mTegakiCandidateDraw = false;
        mInputViewWidth = width;
        mInputViewHeight = height;
        mBackupTegakiType = -1;
        mBackupKeyboardType = -1;

        checkImeSetting();
        adptTegakiType();
        String[][] tegakiChangeTable = mTegakiChangeTable;

        // Loads only the first five change tables, and only those still null, so later view
        // creations reuse arrays already loaded.
        for (int tableIdx = 0; tableIdx <= 4; tableIdx++) {
            if (tegakiChangeTable[tableIdx] == null) {
                // 変換テーブルの読み込み
                tegakiChangeTable[tableIdx] = service.getResources().getStringArray(TEGAKI_CHANGE_TABLES[tableIdx]);
            }
        }

        // 初期化
        initializeInputView();

        // 辞書の変更
        int inputType = mViewManager.getInputType();
        // changeDictionary dereferences mHreIF, so an engine must exist by this point.
        changeDictionary(inputType);

        return mInputView;
    }

    /**
     * 辞書の変更
     * @param inputType inputType
     */
    private void changeDictionary(int inputType) {
        // Maps the input type to a character-kind flag from TEGAKI_HWR_TYPE_TABLE plus a
        // half-width flag. For example, type 2 or 6 picks entry 2 (4108) with flag 0. A type not
        // listed sends kind 0 and keeps the previous mConvHalfFlag.
        TfrLib hreIf = mHreIF;
        int hreType = 0;
        switch (inputType) {
            case 0:
            case 5:
            case 9:
            case 10:
                hreType = TEGAKI_HWR_TYPE_TABLE[0];
                mConvHalfFlag = 0;
                break;

            case 1:
                hreType = TEGAKI_HWR_TYPE_TABLE[1];
                mConvHalfFlag = -1;
            case 3:
                hreType = TEGAKI_HWR_TYPE_TABLE[1];
                mConvHalfFlag = 0;
                break;

            case 2:
            case 6:
                hreType = TEGAKI_HWR_TYPE_TABLE[2];
                mConvHalfFlag = 0;
                break;

            case 4:
            case 7:
                hreType = TEGAKI_HWR_TYPE_TABLE[4];
                mConvHalfFlag = -1;
                break;

            case 8:
                hreType = TEGAKI_HWR_TYPE_TABLE[8];
                mConvHalfFlag = -1;
                break;
            case 11:
                hreType = TEGAKI_HWR_TYPE_TABLE[11];
                mConvHalfFlag = -1;
                break;
        }

        // Sends the chosen kind to the engine on the shared buffer.
        hreIf.TfrRecCharKindSet(mBuffer, hreType);
    }

    /**
     * 手書きビューの作成
     */
    @Override
    protected boolean createTegakiView() {
        // The engine is built only when the superclass reports that the view was created.
        boolean res = super.createTegakiView();

        FSIME service = mService;
        FSIMEViewManager viewManager = mViewManager;
        int tegakiType = mTegakiType;
        if (res) {
            int createDataType = tegakiType;
            // A horizontal view with the assist view on and an arrange type below 3 uses the
            // assist-view row instead of the plain horizontal row.
            if (tegakiType == INPUTTYPE_HORIZONTAL && mInputViewAllType == INPUT_VIEW_ALL_ASSISTVIEW_ON_H
                    && (mAssistArrangeType < 3)) {
                createDataType = CREATETYPE_HORIZONTAL_ASSISTVIEW_ON;
            }
            // HWRの生成
            int[] createData = TEGAKI_VIEW_CREATE_RESOURCE_IDS[createDataType];
            // Passes elements 2 and 3 of the selected row; for TEGAKI_VIEW_ONEAREA_CREATE_DATA
            // these are tegaki_area_one_input_width and tegaki_area_one_input_height.
            mHreIF = createHwr(service, viewManager.getInputType(), createData[2], createData[3]);
        }
        return res;

    }

    @Override
    protected void createTegakiViewFromResource(int resId) {
        // A resource id of 0 means no writing view: the else branch drops the container and both
        // area slots.
        if (resId != 0) {
            FSIME service = mService;
            FSThemeManager themeManager =
                    FSThemeManager.getInstance(mService);
            ViewGroup tegakiViews;
            TegakiView[] tegakiAreaView = mTegakiAreaView;

            // Both slots are cleared first, so a layout with one child leaves slot 1 null.
            tegakiAreaView[0] = null;
            tegakiAreaView[1] = null;

            ViewGroup parent;
            Context ctx = service.getApplicationContext();
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            // Used as both width and height, so two-area layouts get square areas; a display 1080
            // wide gives two 540×540 areas.
            int tegakiWidth = display.getWidth() / 2;
            Handler handler = mHandler;
            Bitmap bgBitmap;
            Bitmap imgBitmap;
            if (mTegakiType == INPUTTYPE_HORIZONTAL) {
                bgBitmap = themeManager.getThemeBitmap(3);
            } else {
                bgBitmap = themeManager.getThemeBitmap(2);
            }
            imgBitmap = null;

            LayoutInflater inflater = service.getLayoutInflater();
            View rootView = inflater.inflate(resId, null);
            tegakiViews = (ViewGroup) rootView.findViewById(TEGAKI_LAYOUT_RESOURCE_IDS[0]);
            int cldcnt = tegakiViews.getChildCount();

            for (int areaId = 0; areaId < cldcnt; areaId++) {
                // Every child of the container must be a TfrTegakiView, or this cast throws
                // ClassCastException.
                TfrTegakiView tempTegakiAreaView = (TfrTegakiView) tegakiViews.getChildAt(areaId);
                tempTegakiAreaView.setHandler(handler);
                tempTegakiAreaView.setInputViewNum(areaId);
                tempTegakiAreaView.setAutoStrokeSelect(mIsAntoStroke, mAutoStrokeSelect);
                tempTegakiAreaView.setBackGroundBitmap(bgBitmap, imgBitmap);
                tegakiAreaView[areaId] = tempTegakiAreaView;

                if (cldcnt == 2 && (mTegakiType == INPUTTYPE_TWOAREA_TWOLINE || mTegakiType == INPUTTYPE_TWOAREA_ONELINE)) {
                    tegakiAreaView[areaId].setLayoutParams(new LinearLayout.LayoutParams(
                            tegakiWidth, tegakiWidth));
                }
            }
            // Detaches the container from the inflated root so it can be attached under another
            // parent.
            parent = (ViewGroup) tegakiViews.getParent();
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

    /**
     * Static, so it replaces the shared buffer and dictionary for every instance. Memory is sized
     * by the engine for 32 strokes and 512 candidates. If TfrFreeStart returns nonzero, the engine
     * is returned without a dictionary and mHreType is left unchanged.
     */
    private static TfrLib createHwr(FSIME service, int inputType, int widthId, int heightId) {
        int width = (int) service.getResources().getDimension(widthId);
        int height = (int) service.getResources().getDimension(heightId);

        int strokeCnt = 32;
        int candCnt = 512;
        TfrLib hreIf = new TfrLib();

        int size = hreIf.TfrGetMemArraySize(strokeCnt, candCnt);
        mBuffer = ByteBuffer.allocateDirect(size);

        int hreResult = hreIf.TfrFreeStart(mBuffer);
        if (hreResult != 0) {
            return hreIf;
        }

        // inputType must lie in 0–11, the table's range, or this indexing throws.
        mHreType = TEGAKI_HWR_TYPE_TABLE[inputType];
        mDictionary = TfrFixedDictionary.CreateDictionary(1);
        hreIf.TfrRecDicLoad(mBuffer, mDictionary);

        return hreIf;
    }

    /**
     * 入力種別変更
     */
    @Override
    public void changedInput() {

        // Re-recognition happens only while a candidate is shown. In that case any committed
        // candidate is deleted first, and recognizeInk then commits a new top candidate under the
        // new character kind.
        int inputType = mViewManager.getInputType();

        changeDictionary(inputType);

        mHreType = TEGAKI_HWR_TYPE_TABLE[inputType];

        if (mTegakiCandidateDraw) {
            FSIME service = mService;
            if (service.getCandIndex() > 0) {
                service.onKey(-5, KEY_DELETE);
            }
            recognizeInk();
            visibleSetting(0);
        }
    }

    /**
     * 手書き入力ビュー、サブ入力ビューを閉じる。<br>
     * 手書きキーボードの時は、HRE停止処理を行う。
     */
    @Override
    public void closeInputView() {
        // The canvas is cleared before the areas and keyboards are closed.
        TegakiView[] tegakiAreaView = mTegakiAreaView;
        tegakiCanvasClear();
        if (tegakiAreaView[0] != null) {
            tegakiAreaView[0].closing();
        }
        if (tegakiAreaView[1] != null) {
            tegakiAreaView[1].closing();
        }

        // The dictionary is unloaded before the engine ends, both on the same shared buffer.
        if (mHreIF != null) {
            mHreIF.TfrRecDicUnload(mBuffer, mDictionary); // 辞書のアンロード
            mHreIF.TfrFreeEnd(mBuffer); // 認識エンジンの終了処理
        }
        if (mKeyboardView != null) {
            mKeyboardView.closing();
        }
        if (mKeyboardViewSecond != null) {
            mKeyboardViewSecond.closing();
        }


    }

    @Override
    public boolean onKeyCheck(int primaryCode) {
        boolean used = super.onKeyCheck(primaryCode);
        return used;
    }

    @Override
    protected boolean tegakiSelectItem(int selectIndex) {
        FSIME service = mService;
        boolean result = false;
        List<String> tegakiDataList = mTegakiDataList;
        int itemCount = tegakiDataList.size();
        // For an empty list or an index outside 0..size-1, returns false and leaves the text
        // untouched.
        if (itemCount == 0
                || selectIndex >= itemCount || selectIndex < 0) {
            return result;
        }

        String item = tegakiDataList.get(selectIndex);

        // The delete, wrapped in a batch edit, removes the candidate that recognizeInk committed,
        // so the selected item replaces it.
        service.beginBatchEdit();
        service.onKey(-5, KEY_DELETE);
        service.endBatchEdit();
        service.karenInputSymbol(item, true);

        // Emptying the list means the next recognizeInk sends no extra delete.
        tegakiDataList.clear();
        result = true;
        return result;
    }

    @Override
    protected void recognizeInk() {
        FSIME service = mService;
        boolean mushDelSend = false;
        List<String> tegakiDataList = mTegakiDataList;

        // A non-empty list together with more than one stroke means an earlier candidate for this
        // ink was committed and must be replaced. For example, a second stroke added after the
        // first was recognised triggers a delete before the new commit.
        if (tegakiDataList.size() > 0) {
            tegakiDataList.clear();
            if (mTegakiAreaView[mActiveArea].getStrokeCount() > 1) {
                mushDelSend = true;
            }
        }

        // Refills mTegakiDataList from the active area's ink; the return value is how many items
        // were added.
        int itemCount = setTegakiCandidateListItems(true);
        boolean bkTegakiCandidateDraw = mTegakiCandidateDraw;

        if (itemCount > 0) {
            if (mushDelSend) {
                service.beginBatchEdit();
                service.onKey(-5, KEY_DELETE);
                service.endBatchEdit();
            }
            String item = tegakiDataList.get(0);
            service.karenInputSymbol(item, true);

            mTegakiCandidateDraw = true;
        } else {
            // No candidates and no strokes clears the canvas. Strokes that give no candidate still
            // switch candidate drawing on.
            if (mTegakiAreaView[mActiveArea].getStrokeCount() == 0) {
                tegakiCanvasClear();
            } else {
                mTegakiCandidateDraw = true;
            }
        }
        // The view manager is told only when the candidate-draw state actually changes.
        if (bkTegakiCandidateDraw != mTegakiCandidateDraw) {
            mViewManager.changeInputViewCandidateDraw();
        }
    }

    @Override
    protected int setTegakiCandidateListItems(boolean onePage) {
        FSIME service = mService;
        int addCount = 0;
        int mTegakiType = this.mTegakiType;

        ArrayList<ArrayList<TfrInkPoint>> sendData =
                ((TfrTegakiView) mTegakiAreaView[mActiveArea]).getInkDatArray();

        // HWRに送信して認識結果を取り出すのに必要な情報
        TfrLib hreIf = mHreIF;
        // The recognition frame starts at 0,0 and takes the active area's own width and height.
        TfrRecParameter param = new TfrRecParameter();
        param.waku_xo = 0;
        param.waku_yo = 0;
        param.waku_tate = mTegakiAreaView[mActiveArea].InputAreaHeight();
        param.waku_yoko = mTegakiAreaView[mActiveArea].InputAreaWidth();

        // The number of candidates found. Zero or less skips every step below, so the method
        // returns 0.
        int kohoNum = hreIf.TfrOneCharRecog(mBuffer, sendData, param, mHreCand);

        if (kohoNum > 0) {
            List<String> tegakiDataList = mTegakiDataList;
            String[][] tegakiChangeTable = mTegakiChangeTable;
            int inputType = mViewManager.getInputType();

            String[] specialStringArray = service.getResources().getStringArray(R.array.tegaki_special_symbol);

            // The first candidate is already in mHreCand after TfrOneCharRecog, so no TfrCandGet
            // call is needed for it.
            String koho = String.valueOf(mHreCand.getUNIString(mConvHalfFlag));
            addCount += setTegakiListItem(inputType, koho,
                    tegakiDataList, tegakiChangeTable, specialStringArray);

            int[] start_segno = new int[mHreMaxCandCnt];
            int[] end_segno = new int[mHreMaxCandCnt];
            int segCount = 1;
            if (segCount >= 0) {
                // Fetches ranks 2 through kohoNum; with kohoNum 3, ranks 2 and 3 are fetched. Only
                // results with a positive length are added, and addCount sums what
                // setTegakiListItem reports.
                for (short i = (short) 2; i <= kohoNum; i++) {
                    int strLen = hreIf.TfrCandGet(mBuffer, (short) 1, (short) segCount, i, mHreCand, start_segno, end_segno);
                    if (strLen > 0) {
                        String koho1 = String.valueOf(mHreCand.getUNIString(mConvHalfFlag));

                        addCount += setTegakiListItem(inputType, koho1,
                                tegakiDataList, tegakiChangeTable, specialStringArray);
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
        // Ignores its argument and maps only the current input type. For example, 1 or 3 gives 4,
        // and types not listed, such as 2 or 6, give 6.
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
        }

        return type;
    }


    /**
     * 手書きキャンバスをクリアする。
     */
    @Override
    protected void tegakiCanvasClear() {
        super.tegakiCanvasClear();
    }

    /**
     * リスト選択時動作
     */
    @Override
    public void selectTegakiList(int position) {
        boolean result = tegakiSelectItem(position);

        if (result) {
            // The canvas is cleared only when the selection was actually committed.
            tegakiCanvasClear(false);
        }
    }

}
