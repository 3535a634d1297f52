/*
 * Converts a three-column CSV of reading, notation and part of speech into a user dictionary. The
 * start button disables itself and runs AddDictionaryTask, which writes the rows as an XML file
 * named tmpfile.xml in the CSV's folder and passes that file and the overwrite flag to
 * DictionaryManager.addDictionary, keeping the returned process ID. Completion comes back through
 * mHandler as message 0: it deletes the temporary file, clears the ID, re-enables the button and
 * shows a result dialog. If a dictionary with the same name exists, confirming that dialog reruns
 * the whole conversion with overwrite set to true, and cancelling the progress dialog sends the
 * stored ID to DictionaryManager.cancelAddDictionary.
 */
package jp.co.gartalin.fskaren.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.bytecode.opencsv.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import jp.co.gartalin.fskaren.missionmanager.DictionaryManager;
import jp.co.gartalin.fskaren.tjc.R;

/**
 * The caller supplies the CSV path and dictionary name as intent extras, and gets RESULT_OK only
 * when the user confirms a success dialog.
 */
public class MushRegisterInfo extends Activity {

    /** アクティビティ引数：フルパス付きファイル名 */
    public static final String ARG_FILE_ABSOLUTE_PATH = "arg_file_absolute_path";

    /** アクティビティ引数：辞書名 */
    public static final String ARG_DICTIONARY_NAME = "arg_dictionary_name";

    /**
     * Holds the ID returned by addDictionary, which is written on the background thread. It stays
     * 0 until that call returns and is reset to 0 when a result message arrives, so a cancel sent
     * during the CSV conversion carries 0.
     */
    private long mAddProcessId = 0;

    private String mFilePath;
    private String mDictionaryName;
    private ProgressDialog mProgressDialog;

    /**
     * Set by the task and read later by the handler to find the temporary XML file it must delete.
     */
    private String mDirPath;

    private String mXmlFileName;

    /**
     * Kept so the handler can re-enable the start button, which stays disabled while a
     * registration runs.
     */
    private Button mBtnStart;

    /** 辞書登録ルーチンに渡すパッケージ名 */
    private static final String PACKAGE_NAME = "import.user.dictionary";
    /** Xmlファイルの先頭以降の文字列定義 */
    private static final String XML_HEADER1 = "<?xml version='1.0' encoding='utf-8'?><dictionary name='";
    /**
     * The dictionary name goes between XML_HEADER1 and XML_HEADER2. For example, "A&B" is written
     * as name='A&amp;B'.
     */
    private static final String XML_HEADER2 = "' packagename='" + PACKAGE_NAME
            + "' version='1.0'>";
    /** Xmlファイルの各一覧以降の文字列定義 */
    private static final String XML_WORD_START_YOMI = "<word yomi='";
    /**
     * Each CSV row becomes one element made from these pieces, with every value escaped and placed
     * in single quotes.
     */
    private static final String XML_WORD_HYOUKI = "' hyouki='";
    private static final String XML_WORD_POS = "' type='normal' pos='";
    private static final String XML_WORD_END = "'/>";
    /** Xmlファイルの末尾の文字列定義 */
    private static final String XML_FOTTER = "</dictionary>";

    /** CSVの読み(0)、表記(1)、品詞(2)のインデックス */
    private static final int CSV_IDX_YOMI = 0;
    private static final int CSV_IDX_HYOUKI = 1;
    private static final int CSV_IDX_POS = 2;
    /** CSVの最大カラム値 */
    private static final int CSV_IDX_MAX = 3;

    /**
     * This flag is cleared as soon as startAddDictionary returns, because the work runs
     * asynchronously; the disabled button is what actually blocks a second start until the handler
     * enables it again.
     */
    private boolean mPressed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mush_register_info);

        Intent intent = getIntent();
        mFilePath = intent.getStringExtra(ARG_FILE_ABSOLUTE_PATH);
        mDictionaryName = intent.getStringExtra(ARG_DICTIONARY_NAME);
        TextView txtFileName = (TextView)findViewById(R.id.text_filename);
        txtFileName.setText(mFilePath);
        TextView txtDicName = (TextView)findViewById(R.id.text_dic_name);
        txtDicName.setText(mDictionaryName);

        // 戻るボタン
        Button btnBack = (Button)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 取込開始ボタン
        Button btnStart = (Button)findViewById(R.id.btn_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPressed == false) {
                    mPressed = true;
                    v.setEnabled(false);

                    // 辞書登録開始！
                    startAddDictionary(false);

                    mPressed = false;
                }
            }
        });

        mBtnStart = btnStart;
    }

    /**
     * Created in a field initializer of the activity, so it is bound to the main thread and may
     * touch dialogs and views. Only message 0 is handled: arg1 is the result code and obj is a
     * Bundle with the counts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // 登録終了
                case 0:

                    // 一時ファイルを削除
                    File file = new File(mDirPath + mXmlFileName);
                    // Deleted in every outcome, including the read-error path, so a later run
                    // starts from a fresh file.
                    if ((file != null) && (file.exists())) {
                        file.delete();
                    }

                    // 戻ったら熟語登録処理の実行IDを初期化
                    mAddProcessId = 0;

                    // The error message from the task carries an empty Bundle, so both counts read
                    // as 0 there.
                    Bundle bundle = (Bundle) msg.obj;
                    int addCount = bundle.getInt("data_add_dictionary_addcount");
                    int totalCount = bundle.getInt("data_add_dictionary_totalcount");

                    // 結果メッセージ表示
                    showResultMsg(msg.arg1, addCount, totalCount);

                    // Re-enabled for every result, including the same-name prompt, so the user can
                    // start again after pressing Cancel.
                    mBtnStart.setEnabled(true);

                    break;
            }
        }
    };

    /**
     *
     * 登録結果メッセージダイアログ表示.
     *
     * <p></p>
     * <p>登録結果/確認メッセージを表示する。</p>
     *
     */
    private void showResultMsg(int result, int addCount, int totalCount) {
        // The spinner is dismissed before the result dialog appears, so the two are never shown
        // together.
        if ((mProgressDialog != null) && (mProgressDialog.isShowing() == true)) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        Resources res = getResources();
        // Result codes 1 and 2 mean success and -1 means failure. Every other code, 0 included, is
        // treated as a same-name conflict and asks for confirmation.
        if ((result == 1) ||
            (result == 2)   ) {
            // 登録完了
            String title = String.format(
                    res.getString(R.string.mush_import_process_complete_msg), addCount);
            alertDialogBuilder.setTitle(title);
            alertDialogBuilder.setPositiveButton(
                    res.getString(R.string.mush_import_button_ok),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                        int which) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

        } else if (result == -1) {
            // エラー
            alertDialogBuilder.setTitle(
                    res.getString(R.string.mush_import_process_fail_msg));

            alertDialogBuilder.setPositiveButton(
                    res.getString(R.string.mush_import_button_ok),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                        int which) {
                }
            });

        } else {
            // 同名辞書あり
            alertDialogBuilder.setTitle(
                    res.getString(R.string.mushup_dictionary_check_title));

            alertDialogBuilder.setMessage(
                    res.getString(R.string.mush_import_process_check_msg));

            // 確認後は上書き実行！
            alertDialogBuilder.setPositiveButton(
                    res.getString(R.string.mush_import_button_ok),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                        int which) {
                    // 辞書登録開始！
                    startAddDictionary(true);
                }
            });

            alertDialogBuilder.setNegativeButton(
                    res.getString(R.string.mush_import_button_cancel),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,
                        int which) {
                }
            });
        }

        // ダイアログボックスを表示
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.create().show();
    }

    /**
     *
     * 辞書登録・更新 非同期タスクの開始.
     *
     * <p></p>
     * <p>実際の登録・更新タスクを実行する。</p>
     * <p>ここではプログレスダイアログの表示を行う。</p>
     */
    private void startAddDictionary(boolean isOverWrite) {

        Resources res = getResources();

        // プログレスダイアログの生成と表示
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(res.getString(R.string.mush_import_processing));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The back key cancels the dialog and fires the cancel request, while a touch outside does
        // nothing.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            // 戻るキーが押された時のリスナー
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelAddDictionary();
            }
        });
        // キャンセルボタンを表示
        mProgressDialog.setButton(res.getString(R.string.mush_import_button_cancel),
                                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            cancelAddDictionary();
                        }
                    });
        mProgressDialog.show();

        // 非同期タスクの実行
        AddDictionaryTask task = new AddDictionaryTask();
        // The flag arrives as params[0] in doInBackground.
        task.execute(isOverWrite);
    }

    /**
     *
     * 登録処理キャンセル要求.
     *
     * <p></p>
     * <p>登録処理キャンセル要求を実施する。</p>
     */
    private void cancelAddDictionary() {
        // Passes the handler and the ID recorded by the task.
        DictionaryManager dicManager = DictionaryManager.getInstance(MushRegisterInfo.this);
        dicManager.cancelAddDictionary(mHandler, mAddProcessId);
    }

    /** XML属性値として書き出すための文字のエスケープ */
    private static String escapeXml(String value) {
        // A null value stays null and then appears as the text null when it is joined into the XML
        // strings.
        if (value == null) {
            return null;
        }
        // The ampersand must be replaced first, or the entities added by the later replacements
        // would be escaped twice. For example, "a<b" becomes "a&lt;b", not "a&amp;lt;b".
        // Apostrophes are escaped because every attribute value is written inside single quotes.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }


    /**
     *
     * 登録・更新非同期タスク.
     * @see DictionaryManager
     *
     */
    private class AddDictionaryTask extends AsyncTask<Boolean, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Boolean... params) {
            // Set by any read, write, close or column-count failure; when set, the task skips
            // registration and reports -1 instead.
            boolean bErrFlg = false;
            InputStream istreamInput = null;
            InputStreamReader inptstrReader = null;
            CSVReader csvReader = null;
            FileOutputStream fstreamWriter = null;
            OutputStreamWriter outptstrWriter = null;
            String[] strResult;
            String strRecord;

            try {
                istreamInput = new FileInputStream(mFilePath);
                inptstrReader = new InputStreamReader(istreamInput,  "UTF-8");
                // Fields are separated by commas and quoted with double quotes, and no lines are
                // skipped, so a header row is treated as data and must also have three columns.
                csvReader = new CSVReader(inptstrReader, ',', '"', 0);

                // Keeps the folder part with its trailing slash. For example,
                // "/sdcard/a/words.csv" has its last slash at index 9, so nPoint is 10 and the
                // temporary file becomes "/sdcard/a/tmpfile.xml".
                int nPoint = mFilePath.lastIndexOf('/') + 1;
                mDirPath = mFilePath.substring(0, nPoint);
                mXmlFileName = "tmpfile.xml";
                fstreamWriter = new FileOutputStream(mDirPath + mXmlFileName);
                // Uses the platform default charset, which is UTF-8 on Android and matches the
                // encoding declared in the header.
                outptstrWriter = new OutputStreamWriter(fstreamWriter);

                strRecord = XML_HEADER1 + escapeXml(mDictionaryName) + XML_HEADER2;
                outptstrWriter.append(strRecord);

                // CSVを行ごとにリードする処理
                while ((strResult = csvReader.readNext()) != null) {

                    // Each row needs exactly three fields. For example, "かな,仮名" has only two,
                    // which ends the loop and marks the run as failed.
                    if (strResult.length != CSV_IDX_MAX) {
                        // エラー
                        bErrFlg = true;
                        break;
                    }

                    // For example, the row あ,A&B,名詞 is written as <word yomi='あ' hyouki='A&amp;B'
                    // type='normal' pos='名詞'/>.
                    strRecord = XML_WORD_START_YOMI + escapeXml(strResult[CSV_IDX_YOMI]) +
                                XML_WORD_HYOUKI + escapeXml(strResult[CSV_IDX_HYOUKI]) +
                                XML_WORD_POS + escapeXml(strResult[CSV_IDX_POS]) +
                                XML_WORD_END;
                    outptstrWriter.append(strRecord);
                }

                // Also reached after a column error breaks the loop, but the error flag still
                // keeps that file from being registered.
                outptstrWriter.append(XML_FOTTER);
                outptstrWriter.flush();

            } catch (FileNotFoundException e) {

                e.printStackTrace();
                bErrFlg = true;

            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
                bErrFlg = true;

            } catch (IOException e) {

                e.printStackTrace();
                bErrFlg = true;

            } finally {
                // Writer and reader are closed in separate try blocks, so a failure closing the
                // output still lets the input be closed. A close failure also counts as an error,
                // since the XML may not be fully written.
                try {
                    if (outptstrWriter != null) {
                        outptstrWriter.close();
                    }
                    if (fstreamWriter != null) {
                        fstreamWriter.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    bErrFlg = true;
                }
                try {
                    if (csvReader != null) {
                        csvReader.close();
                    }
                    if (inptstrReader != null) {
                        inptstrReader.close();
                    }
                    if (istreamInput != null) {
                        istreamInput.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    bErrFlg = true;
                }
            }

            if (!bErrFlg) {
                // 辞書追加処理を開始して、追加処理IDを取得
                DictionaryManager dicManager = DictionaryManager.getInstance(MushRegisterInfo.this);
                // Runs on the background thread, and the result arrives later as message 0 on
                // mHandler.
                mAddProcessId = dicManager.addDictionary(mHandler, mDirPath, mXmlFileName, null, params[0]);
            } else {
                // ファイル読み込みエラー
                mHandler.sendMessage(mHandler.obtainMessage(0, -1, 0, new Bundle()));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
