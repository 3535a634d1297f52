/*
 * Read-only screen that lists the reading and notation pairs of one user conversion dictionary.
 * The one-based dictionary number comes from the "select" extra and the title from the "title"
 * extra. getListData asks KarenIF for the entry count, has it fill byte arrays with both fields of
 * each entry, and decodes them with FSIMEDecoder. The list is rebuilt on create and on restart.
 */
package jp.co.gartalin.fskaren.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.gartalin.fskaren.tjc.FSIMEDecoder;
import jp.co.gartalin.fskaren.tjc.KarenIF;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * ユーザ変換辞書参照画面
 * 1つの辞書を参照する
 *
 *
 */
public class UserConversionDictionaryRef extends UserSettingCommonActivity {

	private static final String TAG = "UserConversionDictionaryRef";

/*******************************************************************************
 * Activityからオーバーライドされたメゾット
 ******************************************************************************/
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// XMLで定義したlayoutを画面にセットする
		setContentView(R.xml.user_dictionary_ref);

		// ユーザ変換辞書名称を設定する
		String userDictionaryName = getIntent().getStringExtra("title");
		// The title is the display name that the calling screen passes.
		setTitle(userDictionaryName);

		Button close = (Button)findViewById(R.id.dictionary_close);
		close.setOnClickListener(new View.OnClickListener(){
		    public void onClick(View v){
		    	UserConversionDictionaryRef.this.finish();
		    }
		});

		// Builds the list once the layout is set.
		updateTableLayout();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		updateTableLayout();
	}

/*******************************************************************************
 * EDIT画面コントロール
 ******************************************************************************/
	private void updateTableLayout() {

		List<UserConvDicRefData> itemList = getListData();
		// A new adapter is set each time, so the list reflects the dictionary contents at that
		// moment.
		ListView lv = (ListView)findViewById(R.id.user_convdic_ref_list);
		UserConvDicRefListAdapter adapter =
			new UserConvDicRefListAdapter(this, itemList);
		lv.setAdapter(adapter);
	}

/*******************************************************************************
 * 内部コントロール
 ******************************************************************************/
	// 辞書リストデータのコンテナを取得する
	public List<UserConvDicRefData> getListData(){
		List<UserConvDicRefData> values = new ArrayList<UserConvDicRefData>();

		//選択された変換辞書の番号と登録語数を取得する
		Intent intent = getIntent();
		// Defaults to dictionary number 1 when the extra is missing.
		int selectDic = intent.getIntExtra("select", 1);
		int num = KarenIF.getUserConvertDictionaryWordCount(selectDic);

		// A count of zero or less leaves the list empty without fetching entries.
		if(num > 0){
			// Only the outer arrays are sized here; KarenIF is given them to fill one entry per
			// index.
			byte[][] strYomi = new byte[num][];
			byte[][] strHyouki = new byte[num][];
			int result = KarenIF.getUserConvertDictionaryEntry(selectDic, strYomi, strHyouki);
			// A non-zero result is only logged, and decoding still goes ahead for all num entries.
			if(result != 0){
				Log.e(TAG, "getUserConvertDictionaryEntry Error");
			}

			// 取込データを整理する
			int idx;
			for(idx = 0; idx < num; idx++){
				UserConvDicRefData idata = new UserConvDicRefData();
				// Each entry's bytes are decoded separately into displayable text.
				idata.yomi = FSIMEDecoder.decodeByteToCharSequence(strYomi[idx]);
				idata.hyouki = FSIMEDecoder.decodeByteToCharSequence(strHyouki[idx]);

				// リストに項目追加
				values.add(idata);
			}
		}
		return values;
	}

	// リストデータ構造体
	private static class UserConvDicRefData {
		public CharSequence yomi;
		public CharSequence hyouki;
	}

	// リストコントロール
	private class UserConvDicRefListAdapter extends ArrayAdapter<UserConvDicRefData> {
		public UserConvDicRefListAdapter(Context context, List<UserConvDicRefData> data){
			super(context, 0, data);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			TextView yomi;
			TextView hyouki;

			// Recycled rows are reused; both text fields are always reset below.
			if(convertView == null){
				view = getLayoutInflater().inflate(R.layout.user_convdic_ref_listitem, null);
			}else{
				view = convertView;
			}
			UserConvDicRefData data = getItem(position);
			yomi = (TextView) view.findViewById(R.id.user_convdic_ref_listitem_yomi);
			hyouki = (TextView) view.findViewById(R.id.user_convdic_ref_listitem_hyouki);
			yomi.setText(data.yomi);
			hyouki.setText(data.hyouki);

			return view;
		}
	}
}
