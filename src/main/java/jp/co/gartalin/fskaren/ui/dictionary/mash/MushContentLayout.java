/*
 * Shows a dictionary word's content in a WebView. showContent sets up the WebView on first use and
 * starts LoadTask. In the background, LoadTask fetches the word's content from DictionaryManager,
 * Base64-decodes it as UTF-8 HTML and replaces each resource reference with an inline image data
 * URI built from another DictionaryManager lookup. The finished HTML is loaded on the UI thread
 * unless destroy has already released the WebView.
 */
package jp.co.gartalin.fskaren.ui.dictionary.mash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.io.UnsupportedEncodingException;

import jp.co.gartalin.fskaren.missionmanager.DictionaryManager;
import jp.co.gartalin.fskaren.missionmanager.MkWord;
import jp.co.gartalin.fskaren.tjc.R;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;

/**
 * WebViewに辞書のコンテンツを表示する
 *
 */
public class MushContentLayout extends LinearLayout {

	private static final String[] EXT_STRINGS = { "png", "gif", "jpg", "jpeg" };
	/**
	 * Parallel to EXT_STRINGS by index, so a jpeg extension is emitted with the jpg image type.
	 */
	private static final String[] IMAGE_TYPES = { "png", "gif", "jpg", "jpg" };
	private static final String RESOURCE_STR = "fskaren_dic_resource:";
	private static final String BASE64_HEADER_STR1 = "data:image/";
	private static final String BASE64_HEADER_STR2 = ";base64,";

	private static final int RESOURCE_STR_LEN = RESOURCE_STR.length();
	// view
	private WebView mWebView;
	// 単語情報
	private MkWord mWord;
	private Context mContext;

	// ビューマネージャー
	private FSIMEViewManager mViewManager;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param attrs AttributeSet
	 */
	public MushContentLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	/**
	 * ビューマネージャーを設定
	 * @param viewManager ビューマネージャー
	 */
	public void setFSIMEViewManager(final FSIMEViewManager viewManager) {
		mViewManager = viewManager;
	}

	/**
	 * 単語の詳細情報を表示
	 * @param word 単語情報
	 */
	public void showContent(final MkWord word) {
		mWord = word;

		if (mWebView == null) {
			mWebView = (WebView) findViewById(R.id.content_webview);

			WebSettings wSetting = mWebView.getSettings();
			wSetting.setLoadWithOverviewMode(true);
			wSetting.setUseWideViewPort(true);
			wSetting.setBuiltInZoomControls(false);
			wSetting.setSupportZoom(false);

			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
					if (url.startsWith("http")) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(i);
					}
					return true;
				}
			});
		}

		LoadTask task = new LoadTask();
		task.execute(word);
	}

	/**
	 * 終了
	 */
	public void destroy() {
		// Clears the cache, history and matches, then destroys the WebView and nulls the field, so
		// a pending LoadTask skips loading.
		if (mWebView != null) {
			mWebView.clearCache(true);
			mWebView.clearHistory();
			mWebView.clearMatches();
			mWebView.destroy();
			mWebView = null;
		}
	}

	/**
	 * コンテンツのBase64デコード・リソース置き換えタスク
	 *
	 */
	private class LoadTask extends AsyncTask<MkWord, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(final MkWord... params) {
			MkWord word = params[0];

			DictionaryManager dicManager = DictionaryManager
					.getInstance(mContext);

			String content = dicManager.getContentData(word.packageName,
					word.yomi, word.hyouki);

			String html = null;

			// Null or empty content, invalid Base64 or a failed UTF-8 decode all leave html null,
			// and then nothing is loaded.
			if (content != null && content.length() > 0) {
				byte[] decodeBytes=null;
				try {
					decodeBytes = Base64.decode(content, Base64.DEFAULT);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
				if (decodeBytes != null) {
					try {
						StringBuffer strBuff = new StringBuffer(new String(decodeBytes, "utf-8"));

						for (int i = 0; i < strBuff.length();) {
							// Each pass finds the next marker and takes the text up to the
							// following double quote as the path. It replaces the marker and path
							// when the extension is known and a resource was found. For example,
							// fskaren_dic_resource:img/a.PNG becomes data:image/png;base64,
							// followed by the stored data.
							int pos = strBuff.indexOf(RESOURCE_STR, i);
							if (pos < 0) {
								break;
							}
							// ファイル名の読み込み
							int pos2 = strBuff.indexOf("\"", pos + RESOURCE_STR_LEN);
							// A marker with no closing quote ends the scan and leaves the rest
							// unchanged.
							if (pos2 < 0) {
								break;
							}
							String resPath = strBuff.subSequence(pos + RESOURCE_STR_LEN, pos2).toString();

							// リソース置き換え
							int extIdx = -1;
							int lastPos = resPath.lastIndexOf(".");
							if (lastPos >= 0) {
								String ext = resPath.substring(lastPos + 1).toLowerCase();
								for (int j = 0; j < EXT_STRINGS.length; j++) {
									if (ext.equals(EXT_STRINGS[j])) {
										extIdx = j;
										break;
									}
								}
							}

							// End offset of the marker and path in the text as it was before any
							// replacement on this pass.
							int resLen = pos + RESOURCE_STR_LEN + resPath.length();

							if (extIdx >= 0) {
								if (extIdx < IMAGE_TYPES.length) {
									String resData = null;
									resData = dicManager.getContentResource(word.packageName,
											word.yomi, word.hyouki, resPath);
									if (resData != null && resData.length() > 0) {
										// base64に置き換え
										StringBuilder builder = new StringBuilder(BASE64_HEADER_STR1);
										builder.append(IMAGE_TYPES[extIdx]);
										builder.append(BASE64_HEADER_STR2);
										builder.append(resData);
										strBuff.replace(pos, resLen, builder.toString());
									}
								}
							}
							// The search continues from that old end offset, so an unknown
							// extension or missing resource leaves the reference as it was and
							// moves past it.
							i = resLen;
						}

						html = strBuff.toString();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						html = null;
					}
				}
			}

			return html;
		}

		@Override
		protected void onPostExecute(String html) {
			// mWebView is null when destroy ran before the task finished.
			if (html != null && mWebView != null) {
				mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			}
		}
	}

}
