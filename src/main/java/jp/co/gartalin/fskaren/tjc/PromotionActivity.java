/*
 * Shows a purchase prompt built entirely in code: a vertical layout that holds a message and a buy
 * button, both with 20 sp text. Pressing the button opens the address stored in the FSKAREN_URL
 * string resource with an ACTION_VIEW intent and closes this screen.
 */
package jp.co.gartalin.fskaren.tjc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromotionActivity extends Activity {
	private TextView messageTextView;
	private Button buttonBuy;
	private LinearLayout linearlayout_main;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//タイトルバーの左アイコンを有効にします
		getWindow().requestFeature(Window.FEATURE_LEFT_ICON);
		//レイアウトのインスタンスを生成
		linearlayout_main = new LinearLayout(this);
		//方向、あるいは要素の方向を修正します
		linearlayout_main.setOrientation(LinearLayout.VERTICAL);
		//画面のコンテンツで表示するレイアウトを設定
		setContentView(linearlayout_main);

		//ローカライズすることでテキストを表示させる
		messageTextView = new TextView(getApplicationContext());
		messageTextView.setTextSize(20);
		messageTextView.setText(R.string.promotion_purchase_message);

		buttonBuy = new Button(getApplicationContext());
		buttonBuy.setText(R.string.promotion_purchase);
		buttonBuy.setTextSize(20);

		buttonBuy.setOnClickListener(new View.OnClickListener() {
			//ボタンが押されたときに起動するメソッド
			@Override
			public void onClick(View v) {
				String wk = getResources().getString(R.string.FSKAREN_URL);
				Uri uri = Uri.parse(wk);
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(i);
				// Calling finish after startActivity removes the prompt, so returning from the
				// viewer does not show it again.
				finish();
			}
		});
		linearlayout_main.addView(messageTextView);
		linearlayout_main.addView(buttonBuy);
	}
	//Android表示準備中に呼び出されます
	@Override
	public void onResume(){
		super.onResume();
	}
}
