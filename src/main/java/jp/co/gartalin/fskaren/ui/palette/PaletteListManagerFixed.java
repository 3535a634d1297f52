/*
 * Supplies the fixed-phrase palette. Category names come as text from the fixed_category string
 * array. Each category index reads a list from the engine's fixed-word store at BASE_POS plus the
 * index, decoded and sized per entry as in the emoticon palette.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.tjc.FSIMEDecoder;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

public class PaletteListManagerFixed extends PaletteListManager {
    /**
     * リソースIDを保持
     */
    private final static int CATEGORY_LIST_RESID = R.array.fixed_category;

    /**
     * 定型文リストの開始位置
     */
    private final static int BASE_POS = 1;

    /**
     * 定型文のカテゴリを論理値に変換する
     */
    private final static int INDEX_GREETINGS = 0;
    private final static int INDEX_BUSINESS = 1;
    private final static int INDEX_PLAY = 2;
    private final static int INDEX_REPLAY = 3;
    private final static int INDEX_OTHERS = 4;

    @Override
    public ArrayList<String> getCategoryTextList(FSIME service) {
        String[] categoryList = service.getResources().getStringArray(CATEGORY_LIST_RESID);
        // Returns a resizable copy, since the list from Arrays.asList alone is fixed-size.
        return new ArrayList<String>(Arrays.asList(categoryList));
    }

    @Override
    public int getList(Context context, int index, Paint paint, ArrayList<ListContentData> contentsList, ArrayList<Integer> typeList) {
        byte[][] fixedWords;
        int num;

        int getPos = BASE_POS;
        // Index 3 reads position 4; any index outside 0..4 falls back to position 1, the greetings
        // list.
        switch (index) {
        case INDEX_GREETINGS:
        case INDEX_BUSINESS:
        case INDEX_PLAY:
        case INDEX_REPLAY:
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
