package jp.co.gartalin.fskaren.tjc;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import jp.co.gartalin.fskaren.ui.FSIMEViewManager;
import jp.co.gartalin.fskaren.ui.common.KeyboardView;
import jp.co.gartalin.fskaren.voice.FieldContext;
import jp.co.gartalin.fskaren.voice.VoiceInput;

public class FSIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, VoiceInput.UiListener {

    /** 画面状態 */
    private int mScreenType = 0;

    /** 手書き文字認識の自動切替え */
    private boolean mTegakiAutoStroke = false;

    /** 十キーの入力方法 */
    private int mTenKeyInputType = 2;

    /** 手書き文字認識の種類 */
    private int mTegakiAutoStrokeSelect = 0;

    /** カーソルキーボードの表示 */
    private boolean[] mCursorKeyboardDisplay = new boolean[2];
    /** テロップ表示 */
    private boolean[]  mTelopDisplay = new boolean[2];
    /** プレビュー状態を格納 */
    private boolean mPreviewOn;
    /** ジェスチャー・フリック状態を格納 */
    private boolean mGestureFlg;
    /** キーボード表示画面 */
    private int mKeyboardScreenType;
	/** KeyTypeListで複数文字キー(大文字 < 小文字など)の色変更表示するかの制御 */
    private boolean mIsToggleKeyColorChange;
    /** キー入力を無効にするか */
    private boolean mIsKeyInputDisable;
    /** 候補ウィンドウ(ワイドリスト)の状態 */
    private int mCandWinState;

    /** FSIMEのView生成用クラス */
    private FSIMEViewManager mViewManager;
    /** VoiceInput クラス */
    private VoiceInput mVoiceInput;
    /** EditorInfo (属性)の退避用変数 */
    private EditorInfo mBeforeAttribute;

    /**
     * Sends the first one or two MS932 bytes of item to KarenIF as one int code, and sends nothing
     * while key input is disabled.
     */
    public void karenInputSymbol(String item, boolean isMojisyuChange){
        mIsToggleKeyColorChange = false;
        if(!mIsKeyInputDisable) {
            // Stays 0 if encoding fails or item is empty (reading itemByte[0] throws and the catch
            // swallows it), so 0 is sent in those cases.
            int tmp = 0;
            try {

                byte[] itemByte;
                // On KITKAT the bytes come from an explicit encoder set to replace malformed and
                // unmappable input; other versions use String.getBytes.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    itemByte = getBytes(item, Charset.forName("MS932"));
                } else {
                    itemByte = item.getBytes("MS932");
                }
                int itemLen = itemByte.length;
                int tmp0, tmp1;
                // A one-byte character takes the high byte and leaves the low byte 0, so 0x41
                // becomes 0x4100. Bytes past the second are ignored.
                if (itemLen == 1) {
                    tmp0 = itemByte[0];
                    tmp1 = 0;
                } else {
                    tmp0 = itemByte[0];
                    tmp1 = itemByte[1];
                }

                // Java bytes are signed, so the mask is needed: byte 0x82 is -126 and becomes 130
                // here. Bytes 0x82, 0xA0 give 0x82A0.
                tmp0 = tmp0 & 0x00ff;
                tmp1 = tmp1 & 0x00ff;
                tmp = (tmp0 << 8) + tmp1;
            } catch (Exception ue) {
            }
            KarenIF.inputSymbol(tmp, isMojisyuChange);
        }
    }
    public static byte[] getBytes(String input, Charset charset) {
        CharBuffer chars = CharBuffer.wrap(input.toCharArray());
        CharsetEncoder encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        // The returned buffer is flipped, so position is 0 and limit is the encoded length.
        ByteBuffer buffer = encode(chars.asReadOnlyBuffer(), encoder);
        // byteBufferのpositionからlimitまでの内容をbyte列に変換
        byte[] bytes = new byte[buffer.limit()];
        buffer.get(bytes);
        return bytes;
    }

    // CharBufferからByteBufferのエンコード
    private static ByteBuffer encode(CharBuffer in, CharsetEncoder enc) {
        // The size is truncated toward zero, and empty input gives capacity 0. allocateMore then
        // grows it to 1 byte.
        final int scale = (int) ((double) in.remaining() * enc.averageBytesPerChar());
        ByteBuffer out = ByteBuffer.allocate(scale);
        enc.reset();
        CoderResult res = null;
        // Encoding runs until all input is consumed, then flushes. Any overflow grows the buffer
        // and the loop goes round again.
        while (res != CoderResult.UNDERFLOW) {
            res = enc.encode(in, out, true);
            if (res == CoderResult.OVERFLOW) {
                // 必要なバッファサイズを超えた場合、
                // encoded charactersをコピーした新しいByteBufferを作成
                out = allocateMore(out);
                continue;
            }
            res = enc.flush(out);
            if (res == CoderResult.OVERFLOW) {
                out = allocateMore(out);
            }
        }
        ((Buffer) out).flip();
        return out;
    }

    // バッファ増加
    private static ByteBuffer allocateMore(ByteBuffer out) {
        System.out.println("allocateMore()");
        // 容量が0の場合は1バイト確保
        if (out.capacity() == 0) {
            // Doubling 0 would stay 0, so an empty buffer gets 1 byte instead.
            return ByteBuffer.allocate(1);
        } else {
            // そうでなければ2倍のサイズで拡張し、書き込み済みの内容をコピー
            ByteBuffer newBuffer = ByteBuffer
                    .allocate(out.capacity() * 2);
            ((Buffer) out).flip();
            // The new buffer keeps its position after the copied bytes, so encoding appends to
            // them. For example, 3 written bytes go into capacity 6.
            newBuffer.put(out);
            return newBuffer;
        }
    }

    /** 手書きメニューの種類を取得 */
    public int getTegakiMenuType() {
        return mKeyboardScreenType;
    }

    /** 手書き文字認識の種類を取得 */
    public int getTegakiAutoStrokeSelect() {
        return mTegakiAutoStrokeSelect;
    }

    /** 手書き文字認識の自動切替え */
    public boolean IsTegakeAutoStrake() {
        return mTegakiAutoStroke;
    }

    /** カーソルを表示させるか取得 */
    public boolean getCursorKeyboardDisplay() {
        // mScreenType indexes arrays of length 2, so it must be 0 or 1.
        return mCursorKeyboardDisplay[mScreenType];
    }

    /** テロップを表示させるか取得 */
    public boolean getTelopDisplay() {
        return mTelopDisplay[mScreenType];
    }

    /** プレビュー状態を取得 */
    public boolean getPreviewOn(){
        return mPreviewOn;
    }

    /** フリック状態を取得 */
    public boolean getGestureOn(){
        return mGestureFlg;
    }

    /** ハードキーボード非表示時にキーボードを切り替える */
    private void toggleKeyboard() {
        // Only switches while the hardware keyboard is hidden, then restarts the input view with
        // the saved EditorInfo.
        if (getResources().getConfiguration().hardKeyboardHidden
                == Configuration.HARDKEYBOARDHIDDEN_YES) {
            // ワイドリストが表示されていたら閉じる
            if(mCandWinState != 0){
                mViewManager.closeWideList();
            }
            int keyboardType = mViewManager.toggleKeyboard();
            setKeyboardType(keyboardType);
            onStartInputView(mBeforeAttribute, true);
        }
    }

    /** タイプの保存 */
    private void setKeyboardType(int keyboardType) {
        mViewManager.saveKeyboard(keyboardType);
    }

    /**
     * 音声認識を開始する
     */
    private void runSpeechInput() {
        String[] list = {
                "ja",
                "en"
        };
        FieldContext fc = new FieldContext(
                getCurrentInputConnection(),
                getCurrentInputEditorInfo(),
                "ja",
                list);
        mVoiceInput.startListening(fc, false);

        // The view swap is posted to the handler. Current input is confirmed with kakutei before
        // the voice view replaces the keyboard.
        mHandler.post(new Runnable() {
            public void run() {
                KarenIF.kakutei(true);

                View v = mVoiceInput.getView();
                // If it's already in a View container, remove it.
                ViewParent p = v.getParent();
                // A View can have only one parent, so it is detached before it is set as the input
                // view.
                if (p != null && p instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                setInputView(v);
                updateInputViewShown();
            }
        });
    }

    // VoiceInput.UiListener interface methods.
    @Override
    public void onCancelVoice() {
        switchToKeyboardView();
    }

    @Override
    public void onVoiceResults(
            List<String> candidates, Map<String, List<CharSequence>> alternatives) {
        String regex = "(!a-zA-Z)( )";
        Pattern p = Pattern.compile(regex);
        // Only the first candidate is committed. An empty list throws here.
        String result = candidates.get(0);
        result = p.matcher(result).replaceAll("$0");
        setCommitTyped(result);
    }

    public void finishVoiceInput() {
        switchToKeyboardView();
    }

    private void switchToKeyboardView() {
        mHandler.post(new Runnable() {
            public void run() {
                // Reset the view to the keyboard.
                View view = mViewManager.getInputView();
                if (view != null) setInputView(view);
                updateInputViewShown();
            }
        });
    }

    @Override
    public void inputSymbol(String item, boolean isMojisyuChange) {
        this.karenInputSymbol(item, isMojisyuChange);
    }

    /** 十キーの入力方法を取得 */
    public int getTenKeyInputType() {
        return mTenKeyInputType;
    }

}
