/*
 * Supplies the emoticon palette: five category icons, plus an entry list for each category index.
 * Each list is read from the engine's fixed-word store at BASE_POS plus the index, and each entry
 * is decoded to text and sized to its own measured width.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.FSIMEDecoder;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;

public class PaletteListManagerEmoticon extends PaletteListManager {
    /**
     * 定型文リストの開始位置
     */
    private final static int BASE_POS = 6;

    /**
     * 定型文のカテゴリを論理値に変換する
     */
    private final static int INDEX_HAPPY = 0;
    private final static int INDEX_SAD = 1;
    private final static int INDEX_SURPRISE = 2;
    private final static int INDEX_GREETINGS = 3;
    private final static int INDEX_OTHERS = 4;

    @Override
    public ArrayList<Drawable> getCategoryIconList(FSIME service) {
        ArrayList<Drawable> categoryList = new ArrayList<Drawable>();
        FSThemeManager themeManager = FSThemeManager.getInstance(service);

        categoryList.add(themeManager.getImgDrawable(66));
        categoryList.add(themeManager.getImgDrawable(67));
        categoryList.add(themeManager.getImgDrawable(68));
        categoryList.add(themeManager.getImgDrawable(69));
        categoryList.add(themeManager.getImgDrawable(70));
        return categoryList;
    }

    @Override
    public int getList(Context context, int index, Paint paint, ArrayList<ListContentData> contentsList, ArrayList<Integer> typeList) {
        byte[][] fixedWords;
        int num;

        int getPos = BASE_POS;
        // Indexes 0 to 4 are added to BASE_POS, so index 2 reads position 8; any other index reads
        // position 6, the same list as INDEX_HAPPY.
        switch (index) {
        case INDEX_HAPPY:
        case INDEX_SAD:
        case INDEX_SURPRISE:
        case INDEX_GREETINGS:
        case INDEX_OTHERS:
            getPos += index;
            break;
        default:
            break;
        }

        // 単語リストを取得
        num = KarenIF.getFixedWordNum(getPos);
        fixedWords = new byte[num][];
        KarenIF.getFixedWord(fixedWords, getPos);

        // 定型文リストの作成
        // 文字数分の幅を取得
        int xGap = (int)context.getResources().getDimension(jp.co.gartalin.fskaren.tjc.R.dimen.candidate_x_gap)*2;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // フォントサイズ取得
        DisplayMetrics dispMetrics = context.getResources().getDisplayMetrics();
        int height = (int)(Math.abs(fontMetrics.bottom - fontMetrics.top)*dispMetrics.density);
        // 単語リスト作成
        for (int i = 0; i < num; i++) {
            ListContentData contentsData = new ListContentData();
            contentsData.id = FSIMEDecoder.decodeByteToCharSequence(fixedWords[i]).toString();
            // 文字列の幅を取得
            contentsData.width = (int)(paint.measureText(contentsData.id)*dispMetrics.density) + xGap;
            contentsData.height = height;

            contentsList.add(contentsData);
            typeList.add(0);
        }
        return num;
    }
}
