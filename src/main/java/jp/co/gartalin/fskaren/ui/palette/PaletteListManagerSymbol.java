/*
 * Supplies the fixed symbol palette, made of two tabs: a half-width symbol list and a full-width
 * list covering punctuation, Greek, Cyrillic, box-drawing, circled numbers and unit symbols.
 * getCategoryIconList returns two icons in tab order. getList picks a list by tab index and gives
 * every entry the same cell size, measured from the caller's Paint. No state changes between calls
 * apart from what is appended to the caller's lists.
 */
package jp.co.gartalin.fskaren.ui.palette;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.util.ArrayList;

import jp.co.gartalin.fskaren.tjc.FSIME;
import jp.co.gartalin.fskaren.ui.common.FSThemeManager;

//------------------------------------------------------------------------------
// class : PaletteListManagerSymbol
// note  : セット（記号）のデータ生成
//------------------------------------------------------------------------------
public class PaletteListManagerSymbol extends PaletteListManager {

	/**
	 * Its measured width is the base for the width of every symbol cell.
	 */
	private static final String BASE_WIDTH_CHAR =      "@"; // 横幅のベースとなる文字
	/**
	 * Widens the "@" width so that broader glyphs fit inside the cell.
	 */
	private static final float SYMBOL_WIDTH_SCALE =    1.5f; // 記号の横幅に対する補正値

	/**
	 * Tab positions, matching the order in which getCategoryIconList adds its two icons.
	 */
	private static final int INDEX_HALF_SYMBOL =               0;
	private static final int INDEX_FULL_SYMBOL =               1;

	// 半角記号
	private static final ArrayList<String> HALF_SYMBL_LIST = new ArrayList<String>() {
		// Anonymous ArrayList subclass filled by an instance initializer when the class loads.
		// Insertion order is the order shown in the palette.
		private static final long serialVersionUID = 8993418277317890322L;
		{
			// ASCII punctuation first; the entries from "｡" onward are half-width katakana
			// punctuation and sound marks.
			add("!");
			add("\"");
			add("#");
			add("$");
			add("%");
			add("&");
			add("'");
			add("(");
			add(")");
			add("*");
			add("+");
			add(",");
			add("-");
			add(".");
			add("/");
			add(":");
			add(";");
			add("<");
			add("=");
			add(">");
			add("?");
			add("@");
			add("[");
			add("\\");
			add("]");
			add("^");
			add("_");
			add("`");
			add("{");
			add("|");
			add("}");
			add("~");
			add("｡");
			add("｢");
			add("｣");
			add("､");
			add("･");
			add("ｰ");
			add("ﾞ");
			add("ﾟ");
		}
	};
	// 全角記号
	private static final ArrayList<String> FULL_SYMBL_LIST = new ArrayList<String>() {
		// Same construction as the half-width list. The grouping comments below mark its sections,
		// and entry order is display order.
		private static final long serialVersionUID = 6351518425882896725L;
		{
			// 句読点、濁点
			add("、");
			add("。");
			add("，");
			add("．");
			add("・");
			add("：");
			add("；");
			add("？");
			add("！");
			add("゛");
			add("゜");
			add("´");
			add("｀");
			add("¨");
			add("＾");
			add("￣");
			add("＿");
			add("ヽ");
			add("ヾ");
			add("ゝ");
			add("ゞ");
			add("〃");
			add("仝");
			add("々");
			add("〆");
			add("〇");
			add("ー");
			add("―");
			add("‐");
			add("／");
			add("＼");
			add("\uff5e");
			add("∥");
			add("｜");
			add("…");
			add("‥");
			add("‘");
			add("’");
			add("“");
			add("”");
			add("（");
			add("）");
			add("〔");
			add("〕");
			add("［");
			add("］");
			add("｛");
			add("｝");
			add("〈");
			add("〉");
			add("《");
			add("》");
			add("「");
			add("」");
			add("『");
			add("』");
			add("【");
			add("】");
			add("＋");
			add("\uff0d");
			add("±");
			add("×");
			add("÷");
			add("＝");
			add("≠");
			add("＜");
			add("＞");
			add("≦");
			add("≧");
			add("∞");
			add("∴");
			add("♂");
			add("♀");
			add("°");
			add("′");
			add("″");
			add("℃");
			add("￥");
			add("＄");
			add("￠");
			add("￡");
			add("％");
			add("＃");
			add("＆");
			add("＊");
			add("＠");
			add("§");
			add("☆");
			add("★");
			add("○");
			add("●");
			add("◎");
			add("◇");
			add("◆");
			add("□");
			add("■");
			add("△");
			add("▲");
			add("▽");
			add("▼");
			add("※");
			add("〒");
			add("→");
			add("←");
			add("↑");
			add("↓");
			add("〓");
			add("∈");
			add("∋");
			add("⊆");
			add("⊇");
			add("⊂");
			add("⊃");
			add("∪");
			add("∩");
			add("∧");
			add("∨");
			add("￢");
			add("⇒");
			add("⇔");
			add("∀");
			add("∃");
			add("∠");
			add("⊥");
			add("⌒");
			add("∂");
			add("∇");
			add("≡");
			add("≒");
			add("≪");
			add("≫");
			add("√");
			add("∽");
			add("∝");
			add("∵");
			add("∫");
			add("∬");
			add("\u212b");
			add("‰");
			add("♯");
			add("♭");
			add("♪");
			add("†");
			add("‡");
			add("¶");
			add("◯");
			add("ゎ");
			add("ゐ");
			add("ゑ");
			add("ヮ");
			add("ヰ");
			add("ヱ");
			add("ヴ");
			add("ヵ");
			add("ヶ");
			// ここから大文字
			add("Α");
			// Greek capitals, followed by the lowercase set in the same order.
			add("Β");
			add("Γ");
			add("Δ");
			add("Ε");
			add("Ζ");
			add("Η");
			add("Θ");
			add("Ι");
			add("Κ");
			add("Λ");
			add("Μ");
			add("Ν");
			add("Ξ");
			add("Ο");
			add("Π");
			add("Ρ");
			add("Σ");
			add("Τ");
			add("Υ");
			add("Φ");
			add("Χ");
			add("Ψ");
			add("Ω");
			// ここから小文字
			add("α");
			add("β");
			add("γ");
			add("δ");
			add("ε");
			add("ζ");
			add("η");
			add("θ");
			add("ι");
			add("κ");
			add("λ");
			add("μ");
			add("ν");
			add("ξ");
			add("ο");
			add("π");
			add("ρ");
			add("σ");
			add("τ");
			add("υ");
			add("φ");
			add("χ");
			add("ψ");
			add("ω");
			// ここからロシア語大文字
			add("А");
			// Cyrillic capitals including Ё, followed by the matching lowercase set.
			add("Б");
			add("В");
			add("Г");
			add("Д");
			add("Е");
			add("Ё");
			add("Ж");
			add("З");
			add("И");
			add("Й");
			add("К");
			add("Л");
			add("М");
			add("Н");
			add("О");
			add("П");
			add("Р");
			add("С");
			add("Т");
			add("У");
			add("Ф");
			add("Х");
			add("Ц");
			add("Ч");
			add("Ш");
			add("Щ");
			add("Ъ");
			add("Ы");
			add("Ь");
			add("Э");
			add("Ю");
			add("Я");
			// ロシア語小文字
			add("а");
			add("б");
			add("в");
			add("г");
			add("д");
			add("е");
			add("ё");
			add("ж");
			add("з");
			add("и");
			add("й");
			add("к");
			add("л");
			add("м");
			add("н");
			add("о");
			add("п");
			add("р");
			add("с");
			add("т");
			add("у");
			add("ф");
			add("х");
			add("ц");
			add("ч");
			add("ш");
			add("щ");
			add("ъ");
			add("ы");
			add("ь");
			add("э");
			add("ю");
			add("я");
			// ここから罫線
			add("─");
			// Light box-drawing pieces come first, then heavy ones, then mixed-weight joints.
			add("│");
			add("┌");
			add("┐");
			add("┘");
			add("└");
			add("├");
			add("┬");
			add("┤");
			add("┴");
			add("┼");
			add("━");
			add("┃");
			add("┏");
			add("┓");
			add("┛");
			add("┗");
			add("┣");
			add("┳");
			add("┫");
			add("┻");
			add("╋");
			add("┠");
			add("┯");
			add("┨");
			add("┷");
			add("┿");
			add("┝");
			add("┰");
			add("┥");
			add("┸");
			add("╂");
			// ここから数字
			add("①");
			// Circled numbers one through twenty, then Roman numerals and unit or abbreviation
			// symbols.
			add("②");
			add("③");
			add("④");
			add("⑤");
			add("⑥");
			add("⑦");
			add("⑧");
			add("⑨");
			add("⑩");
			add("⑪");
			add("⑫");
			add("⑬");
			add("⑭");
			add("⑮");
			add("⑯");
			add("⑰");
			add("⑱");
			add("⑲");
			add("⑳");
			// ローマ数字、単位記号など
			add("Ⅰ");
			add("Ⅱ");
			add("Ⅲ");
			add("Ⅳ");
			add("Ⅴ");
			add("Ⅵ");
			add("Ⅶ");
			add("Ⅷ");
			add("Ⅸ");
			add("Ⅹ");
			add("㍉");
			add("㌔");
			add("\u3322");
			add("㍍");
			add("㌘");
			add("㌧");
			add("㌃");
			add("㌶");
			add("㍑");
			add("㍗");
			add("㌍");
			add("㌦");
			add("㌣");
			add("㌫");
			add("㍊");
			add("㌻");
			add("㎜");
			add("㎝");
			add("㎞");
			add("㎎");
			add("㎏");
			add("㏄");
			add("㎡");
			add("㍻");
			add("〝");
			add("〟");
			add("№");
			add("㏍");
			add("℡");
			add("㊤");
			add("㊥");
			add("㊦");
			add("㊧");
			add("㊨");
			add("㈱");
			add("㈲");
			add("㈹");
			add("㍾");
			add("㍽");
			add("㍼");
			add("∮");
			add("∑");
			add("∟");
			add("⊿");
		}
	};

	//------------------------------------------------------------------
	// function   : getCategoryIconList
	// description: カテゴリアイコンリスト作成処理
	// parameter  : FSIME service
	// return     : ArrayList<Drawable> categoryList
	//------------------------------------------------------------------
	@Override
	public ArrayList<Drawable> getCategoryIconList(FSIME service) {
		ArrayList<Drawable> categoryList = new ArrayList<Drawable>();

		FSThemeManager themeManager = FSThemeManager.getInstance(service);

		// Icon 71 is added first and icon 72 second, so they line up with INDEX_HALF_SYMBOL and
		// INDEX_FULL_SYMBOL.
		categoryList.add(themeManager.getImgDrawable(71));
		categoryList.add(themeManager.getImgDrawable(72));

		return categoryList;
	}

	//------------------------------------------------------------------
	// function   : getList
	// description: リスト要素取得処理
	// parameter  : Context context, int tabIndex, Paint paint, ArrayList<ListContentData> contentsList, ArrayList<Integer> typeList
	// return     : int ret
	//------------------------------------------------------------------
	@Override
	public int getList(Context context, int tabIndex, Paint paint, ArrayList<ListContentData> contentsList, ArrayList<Integer> typeList) {
		ArrayList<String> listName = null;

		// Only tab 1 selects the full-width list, and any other value, including out-of-range
		// ones, falls back to the half-width list.
		if (tabIndex == INDEX_FULL_SYMBOL) {
			listName = FULL_SYMBL_LIST;
		} else {
			listName = HALF_SYMBL_LIST;
		}

		Paint.FontMetrics fm = paint.getFontMetrics();
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// Height is the font's top-to-bottom extent scaled by density, the same measure the
		// history palette uses.
		int height = (int) (java.lang.Math.abs(fm.bottom - fm.top) * metrics.density);
		// Example: if "@" measures 20 px at density 2, the width is 20*2*1.5 = 60.
		int width = (int) (paint.measureText(BASE_WIDTH_CHAR)*metrics.density*SYMBOL_WIDTH_SCALE);

		// Entries are appended to the caller's lists without clearing them first. Every entry gets
		// type 0 and the same size.
		for(String text : listName) {
			ListContentData contentData = new ListContentData();
			contentData.id = text;
			contentData.width = width;
			contentData.height = height;
			contentsList.add(contentData);
			typeList.add(0);
		}
		// Equals the number of entries appended on this call.
		return listName.size();
	}
}
