/*
 * Holds shared result codes and shows a one-button dialog for them: negative codes pick an error
 * icon, title and message, zero or positive codes an info icon, title and message. Text is looked
 * up through a stored activity's resources, so setSettingsActivity must be called before
 * showAlertDialog.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import jp.co.gartalin.fskaren.tjc.R;

public final class FSIMECommonDialog {

	// ログ関連の変数
	@SuppressWarnings("unused") 
	private static final String TAG = "FSIMEConvertValue";	

	// 共通返却値
	public static final int SUCCESS = 0;			// 正常
	/**
	 * Error codes run from -1 down to -21 without gaps; showAlertDialog maps each to a position in
	 * the error-message array, so that array's order must follow them.
	 */
	public static final int MEM_ERROR = -1;		// メモリ取得エラー
	public static final int FILE_ERROR = -2;		// ファイルオープンエラー
	public static final int FILE_WRITE_ERROR = -3;		// ファイル書き込みエラー
	public static final int SD_ERROR = -4;			// SDカードアクセス不許可
	public static final int USER_DIC_REGIST_OVER = -5;	// ユーザ辞書登録上限オーバ
	public static final int USER_CONVDIC_REGIST_OVER = -6;	// ユーザ変換辞書登録上限オーバ
	public static final int DIC_FORMAT_ERROR = -7;		// 辞書フォーマットエラー(辞書データが壊されている?)
	public static final int NON_FORCUS_DIC_ERROR = -8;	// 辞書未選択(メモ帳フォーカス無し)
	public static final int NON_FORCUS_WORD_ERROR = -9;	// 単語未選択(エントリフォーカス無し)
	public static final int NON_DICTIONARY_ERROR = -10;	// 選択された辞書が消えている？
	public static final int FIXED_FORMAT_ERROR = -11;	// 短縮フォーマットエラー(短縮データが壊されている?)
	public static final int FIXED_READ_ERROR = -12;		// 短縮読み込みエラー
	public static final int FIXED_EXISTS = -13;			// 既に存在
	public static final int FIXED_BLANK = -14;			// 未登録エリア無し
	public static final int FIXED_MAX_NUM = -15;			// 登録数上限
	public static final int FIXED_MAX_LENGTH = -16;		// 読み字長さオーバ
	public static final int FIXED_MOVE  = -17;			// プリセット指定の表記は移動できない
	public static final int FIXED_DEL   = -18;			// プリセット指定の表記は編集できない
	public static final int FIXED_CHANGE= -19;			// 同一プリセットに移動できない
	public static final int HYOUKI_LEN_OVER = -20;		// 表記文字種類 or 表記文字列長さオーバ
	public static final int YOMI_LEN_OVER = -21;		// 読み字種類 or 読み字列長さオーバ


	/**
	 * Positive codes index the ordinary message array directly, so this one selects its entry at
	 * position 1.
	 */
	public static final int FIXED_RESET_COMP= 1;			// 継続判定

	// リソース取得に使う設定アクティビティ
	private static Activity mSettings= null;

	// コンストラクタ
	private FSIMECommonDialog(){};

	// アクティビティ保持設定
	public static void setSettingsActivity( Activity settings ){

		// Kept in a static field and used for every resource lookup; it stays referenced until
		// replaced.
		mSettings = settings;
	}

	// ダイアログ表示
	public static void showAlertDialog(AlertDialog.Builder dialogBuilder, int resourceIndex){

		int iconIndex;
		int titleIndex;
		int msgIndex;
		int index;

		// エラーダイアログの場合
		if( resourceIndex < 0){
			iconIndex	= android.R.drawable.ic_dialog_alert;
			titleIndex	= R.string.alert_dialog_onebtn_error_title;
			msgIndex	= R.array.dialog_error_message;
			// Maps -1 to 0 and -21 to 20, so error codes index the array from its start.
			index		= (Math.abs(resourceIndex) - 1);
		}
		// メッセ－ジダイアログの場合
		else{
			iconIndex	= android.R.drawable.ic_dialog_info;
			titleIndex	= R.string.alert_dialog_one_button_title;
			msgIndex	= R.array.dialog_message;
			index		= resourceIndex;
		}
		
		// アイコン生成
		Drawable dialog_image = mSettings.getResources().getDrawable(iconIndex);
		
		// ダイアログタイトル生成
		String dialog_title = mSettings.getResources().getString(titleIndex);
		
		// ダイアログのメッセージ生成
		String[] strBuf = mSettings.getResources().getStringArray(msgIndex);
		// The index must lie inside the chosen array, otherwise this throws
		// ArrayIndexOutOfBoundsException before any dialog is built.
		String dialog_msg = strBuf[index];
		
		// ダイアログ構築	
		dialogBuilder.setIcon(dialog_image);
		dialogBuilder.setTitle(dialog_title);
		dialogBuilder.setMessage(dialog_msg);
		dialogBuilder.setPositiveButton(R.string.alert_dialog_ok, 
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int whichButton) {
										// The OK button only closes the dialog; no other action is
										// taken.
										dialog.dismiss();
									}
								}
		);
		// ダイアログ表示
		dialogBuilder.show();
	}
}
