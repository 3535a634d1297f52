/*
 * Builds the emoji palette by choosing a carrier emoji table (docomo, SoftBank, au) or the Unicode
 * table. The choice comes from the saved "emoji_mode" preference and the FSIME flags mAllowEmoji
 * and mVersionFlag. The class supplies category icons and per-category entry lists for that table,
 * and runs a selection dialog that rewrites the preference. The mode is cached in mEmojiMode.
 * getCategoryIconList and the dialog refresh that cache, while getList and preLoadEmojiList only
 * read it, so they follow whichever of those ran last. The same mode-and-flag switch appears in
 * three methods, and the three must stay in step so the icons, the loaded table and the listed
 * entries agree.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.carrier.EmojiTableAu;
import jp.co.gartalin.fskaren.carrier.EmojiTableDocomo;
import jp.co.gartalin.fskaren.carrier.EmojiTableSbm;
import jp.co.gartalin.fskaren.carrier.EmojiTableUnicode;
import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;

public class PaletteListManagerEmoji extends PaletteListManager {
    /**
     * Mode for a preference that was never chosen: the default stored string "0" minus one gives
     * -1, which isFirstOpen reports and which matches no case in the mode switches.
     */
    public static final int EMOJI_NOT_SET = -1;
    /**
     * Modes 0..3 are the stored preference string minus one and equal the item positions of the
     * selection dialog, which writes item+1; for example, stored "3" reads back as 2,
     * EMOJI_MODE_AU.
     */
    public static final int EMOJI_MODE_DOCOMO = 0;
    public static final int EMOJI_MODE_SOFTBANK = 1;
    public static final int EMOJI_MODE_AU = 2;
    public static final int EMOJI_MODE_NONE = 3;

    /**
     * Lazily created shared instance; only the context passed on the first call is used, and later
     * calls ignore their argument.
     */
    private static PaletteListManagerEmoji mInstance;
    public static PaletteListManagerEmoji getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaletteListManagerEmoji(context);
        }
        return mInstance;
    }

    /**
     * Cached mode in the range -1 to 3. It is set from the preference in the constructor and in
     * getCategoryIconList, and set directly by the dialog's item click.
     */
    private int mEmojiMode;

    public PaletteListManagerEmoji(Context context) {
        // EMOJI_MODEの初期化を行う
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored value is one more than the mode, so subtracting one maps "1".."4" to 0..3 and
        // the default "0" to EMOJI_NOT_SET.
        mEmojiMode = Integer.parseInt(pref.getString("emoji_mode", "0")) - 1;
    }

    @Override
    public ArrayList<Drawable> getCategoryIconList(FSIME service) {
        ArrayList<Drawable> categoryList = new ArrayList<Drawable>();
        FSThemeManager themeManager = FSThemeManager.getInstance(service);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(service);
        // Re-reads the preference on every call so a value saved elsewhere is picked up before the
        // icons are built; getList and preLoadEmojiList then use this refreshed cache.
        mEmojiMode = Integer.parseInt(pref.getString("emoji_mode", "0"))-1;
        // With emoji allowed, each carrier mode gives ten icons and EMOJI_MODE_NONE gives nine
        // only when mVersionFlag is set; EMOJI_NOT_SET matches no case, so the returned list is
        // empty.
        if (FSIME.mAllowEmoji == true) {
            // 絵文字が有効な場合
            switch (mEmojiMode) {
            case EMOJI_MODE_DOCOMO:
            case EMOJI_MODE_SOFTBANK:
                // The docomo/SoftBank set and the au set share their first icon; after it, docomo
                // and SoftBank reuse the same nine icons as the Unicode set.
                categoryList.add(themeManager.getImgDrawable(42));  categoryList.add(themeManager.getImgDrawable(52));
                categoryList.add(themeManager.getImgDrawable(53)); categoryList.add(themeManager.getImgDrawable(54));
                categoryList.add(themeManager.getImgDrawable(55)); categoryList.add(themeManager.getImgDrawable(56));
                categoryList.add(themeManager.getImgDrawable(57)); categoryList.add(themeManager.getImgDrawable(58));
                categoryList.add(themeManager.getImgDrawable(59)); categoryList.add(themeManager.getImgDrawable(60));
                break;
            case EMOJI_MODE_AU:
                categoryList.add(themeManager.getImgDrawable(42));  categoryList.add(themeManager.getImgDrawable(43));
                categoryList.add(themeManager.getImgDrawable(44));  categoryList.add(themeManager.getImgDrawable(45));
                categoryList.add(themeManager.getImgDrawable(46));  categoryList.add(themeManager.getImgDrawable(47));
                categoryList.add(themeManager.getImgDrawable(48));  categoryList.add(themeManager.getImgDrawable(49));
                categoryList.add(themeManager.getImgDrawable(50));  categoryList.add(themeManager.getImgDrawable(51));
                break;
            case EMOJI_MODE_NONE:
                // Unicode絵文字はmVersionFlagが有効な場合のみ表示する
                if (FSIME.mVersionFlag == true) {
                    categoryList.add(themeManager.getImgDrawable(52));
                    categoryList.add(themeManager.getImgDrawable(53)); categoryList.add(themeManager.getImgDrawable(54));
                    categoryList.add(themeManager.getImgDrawable(55)); categoryList.add(themeManager.getImgDrawable(56));
                    categoryList.add(themeManager.getImgDrawable(57)); categoryList.add(themeManager.getImgDrawable(58));
                    categoryList.add(themeManager.getImgDrawable(59)); categoryList.add(themeManager.getImgDrawable(60));
                }
                break;
            }
        } else {
            // 絵文字が無効な場合、Unicode絵文字を表示する
            if (FSIME.mVersionFlag == true) {
                categoryList.add(themeManager.getImgDrawable(52));  categoryList.add(themeManager.getImgDrawable(53));
                categoryList.add(themeManager.getImgDrawable(54));  categoryList.add(themeManager.getImgDrawable(55));
                categoryList.add(themeManager.getImgDrawable(56));  categoryList.add(themeManager.getImgDrawable(57));
                categoryList.add(themeManager.getImgDrawable(58));  categoryList.add(themeManager.getImgDrawable(59));
                categoryList.add(themeManager.getImgDrawable(60));
            }
        }
        return categoryList;
    }

    @Override
    public int getList(Context context, int index, Paint paint, ArrayList<ListContentData> contentsList, ArrayList<Integer> typeList) {
        int num = 0;
        ArrayList<String> list = null;

        // Chooses the table with the same mode and flag tests as getCategoryIconList, but on the
        // cached mode. An index at or past the table's size leaves list null, so nothing is
        // appended and 0 is returned.
        if (FSIME.mAllowEmoji == true) {
            // 絵文字が有効な場合
            switch (mEmojiMode) {
            case EMOJI_MODE_DOCOMO:
                if (index < EmojiTableDocomo.EMOJI_LIST.size()) {
                    list = EmojiTableDocomo.EMOJI_LIST.get(index);
                }
                break;
            case EMOJI_MODE_SOFTBANK:
                if (index < EmojiTableSbm.EMOJI_LIST.size()) {
                    list = EmojiTableSbm.EMOJI_LIST.get(index);
                }
                break;
            case EMOJI_MODE_AU:
                if (index < EmojiTableAu.EMOJI_LIST.size()) {
                    list = EmojiTableAu.EMOJI_LIST.get(index);
                }
                break;
            case EMOJI_MODE_NONE:
                // Unicode絵文字はmVersionFlagが有効な場合のみ表示する
                if (FSIME.mVersionFlag == true) {
                    if (index < EmojiTableUnicode.EMOJI_LIST.size()) {
                        list = EmojiTableUnicode.EMOJI_LIST.get(index);
                    }
                }
                break;
            }
        } else {
            // 絵文字が無効な場合、Unicode絵文字を表示する
            if (FSIME.mVersionFlag == true) {
                if (index < EmojiTableUnicode.EMOJI_LIST.size()) {
                    list = EmojiTableUnicode.EMOJI_LIST.get(index);
                }
            }
        }

        if (list != null) {
            // 取得した絵文字リストをContensListに変換する
            num = list.size();
            // 文字数分の幅を取得
            int width = (int)context.getResources().getDimension(jp.co.gartalin.fskaren.tjc.R.dimen.candidate_x_gap)*2;
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // フォントサイズ取得
            DisplayMetrics dispMetrics = context.getResources().getDisplayMetrics();
            // Height is the font's top-to-bottom span times density; for example, top -20 and
            // bottom 5 at density 2.0 give 50.
            int height = (int)(Math.abs(fontMetrics.bottom - fontMetrics.top)*dispMetrics.density);
            width += (int)(paint.measureText(list.get(0))*EMOJI_WIDTH_SCALE*dispMetrics.density);
            // 変換
            for (String text : list) {
                ListContentData contentsData = new ListContentData();
                contentsData.id = text;
                contentsData.width = width;
                contentsData.height = height;
                contentsList.add(contentsData);
                typeList.add(0);
            }
        }

        return num;
    }

    /**
     * 現在選択中の絵文字リストをロードする。
     */
    public void preLoadEmojiList() {
        // Calls start on only the table that getList would read for the cached mode, using the
        // same decisions; with EMOJI_NOT_SET and emoji allowed, nothing is started.
        if (FSIME.mAllowEmoji == true) {
            // 絵文字が有効な場合
            switch (mEmojiMode) {
            case EMOJI_MODE_DOCOMO:
                EmojiTableDocomo.start();
                break;
            case EMOJI_MODE_SOFTBANK:
                EmojiTableSbm.start();
                break;
            case EMOJI_MODE_AU:
                EmojiTableAu.start();
                break;
            case EMOJI_MODE_NONE:
                // Unicode絵文字はmVersionFlagが有効な場合のみ表示する
                if (FSIME.mVersionFlag == true) {
                    EmojiTableUnicode.start();
                }
                break;
            }
        } else {
            // 絵文字が無効な場合、Unicode絵文字を表示する
            if (FSIME.mVersionFlag == true) {
                EmojiTableUnicode.start();
            }
        }
    }

    /**
     * 初回起動時か否か判断する。
     * @return 初回起動時:true 通常起動時:false
     */
    public boolean isFirstOpen() {
        boolean ret = false;
        // True while the cached mode is EMOJI_NOT_SET, which holds while the preference still has
        // its default "0".
        if (mEmojiMode == EMOJI_NOT_SET) {
            ret = true;
        }
        return ret;
    }

    /**
     * The dialog currently built, or null. It is cleared on an item choice, on cancel and in
     * closeSelectListDialog, so a later call can build a new one.
     */
    private AlertDialog mDialog = null;
    /**
     * 使用する絵文字の選択ダイアログを表示する。
     * @param context コンテキスト
     * @param view 表示先のビュー
     * @param handler コールバックのHandler
     */
    public void showSelectListDialog(final Context context, View view, final Handler handler) {
        Resources res = context.getResources();

        // Builds a new dialog only when none is showing, so repeated calls do not stack dialogs.
        if (mDialog == null || mDialog.isShowing() == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(res.getString(R.string.emoji_mode_title));
            // The initially checked item is 0 whatever the current mode is.
            builder.setSingleChoiceItems(res.getTextArray(R.array.list_emoji_mode), 0, new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // 現在設定されているものとの比較なし
                    // 設定を保存 (設定の内容と動作の内容にずれ有り -1)
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = pref.edit();
                    // Saves item+1 to keep the stored offset that readers undo by subtracting one;
                    // commit writes synchronously, before the handler is notified.
                    editor.putString("emoji_mode", Integer.toString(item+1));
                    editor.commit();

                    // Updates the cache directly, so getList and preLoadEmojiList see the new mode
                    // without re-reading the preference.
                    mEmojiMode = item;
                    Message msg = new Message();
                    msg.arg1 = 4;
                    // The message always carries arg1 4. what is 1, with obj false, only when
                    // EMOJI_MODE_NONE is chosen without mVersionFlag, a choice whose palette stays
                    // empty; otherwise what is 0.
                    if(item == EMOJI_MODE_NONE){
                        if(FSIME.mVersionFlag == true){
                            msg.what = 0;
                        }else{
                            msg.what = 1;
                            msg.obj = new Boolean(false);
                        }
                    }else{
                        msg.what = 0;
                    }
                    handler.sendMessage(msg);
                    dialog.cancel();

                    mDialog = null;
                }
            });
            builder.setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    mDialog = null;
                }
            });

            // ダイアログ表示
            AlertDialog dialog = builder.create();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams dialogLayout = dialogWindow.getAttributes();
            // Attaches the dialog to the window holding the given view through its token and the
            // attached-dialog window type, so the view must already be attached to a window.
            dialogLayout.token = view.getWindowToken();
            dialogLayout.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            dialogWindow.setAttributes(dialogLayout);
            // On this focusable window, FLAG_ALT_FOCUSABLE_IM marks it as not needing to interact
            // with an input method.
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            dialog.show();
            mDialog = dialog;
        }

    }

    public void closeSelectListDialog() {
        // Does nothing when no dialog is showing.
        if(mDialog != null && mDialog.isShowing() == true){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Widens an emoji's measured text width by 40% when getList sizes its cell.
     */
    private static final float EMOJI_WIDTH_SCALE = 1.4F;
}
