/*
 * Keeps a single step of undo for edits made through the service's input connection. saveUndoInfo
 * first clears the record. It then stores the command, a cursor position worked out from the given
 * positions and the command, and, depending on the command, the extracted text, the characters
 * around the cursor, or the clipboard length. It reads the text around the cursor as it is at the
 * time of the call, so those backups hold the text an edit removes only when it is called before
 * that edit. undo does nothing while mCommand is 0. Otherwise it moves the cursor to the stored
 * position, deletes or re-inserts text inside a batch edit on the service, and then clears the
 * record, so a second undo does nothing.
 */
package jp.co.gartalin.fskaren.tjc;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

/**
 * 文字入力のUNDO処理
 */
public class FSIMEUndo {
	
	private static final String TAG = "FSIMEUndo";
	
    /// <summary>直前のコマンドの保存:通常の入力文字</summary>
    public static final int UNDO_LAST_COMMAND_TEXT = 1;
	/// <summary>直前のコマンドの保存:候補選択</summary>
    public static final int UNDO_LAST_COMMAND_CAND_SELECT = 2;
    /// <summary>直前のコマンドの保存:クリア</summary>
    public static final int UNDO_LAST_COMMAND_CLEAR = 3;
    /// <summary>直前のコマンドの保存:１文字削除</summary>
    public static final int UNDO_LAST_COMMAND_DELETE = 4;
    /// <summary>直前のコマンドの保存:前後行削除</summary>
    public static final int UNDO_LAST_COMMAND_LINE_DELETE = 5;
    /// <summary> 直前のコマンドの保存: 改行</summary>
    public static final int UNDO_LAST_COMMAND_ENTER = 6;
    /// <summary> 直前のコマンドの保存: スペース </summary>
    public static final int UNDO_LAST_COMMAND_SPACE = 7;
    /// <summary> 直前のコマンドの保存: [(]や[]など特別な文字入力</summary>
    public static final int UNDO_LAST_COMMAND_SPECIAL_CHARACTER = 8;
    /// <summary> 直前のコマンドの保存: 直接入力</summary>
    public static final int UNDO_LAST_COMMAND_DIRECT_INPUT = 9;
    /// <summary> 直前のコマンドの保存: 切り取り </summary>
    public static final int UNDO_LAST_COMMAND_CUT = 10;
    /// <summary> 直前のコマンドの保存: 貼り付け </summary>
    public static final int UNDO_LAST_COMMAND_PASTE = 11;
    /// <summary> 直前のコマンドの保存: TAB </summary>
    public static final int UNDO_LAST_COMMAND_TAB = 12;

	
    /**
     * 0 means there is no saved record; otherwise this holds one of the UNDO_LAST_COMMAND_ values.
     */
    private int mCommand;
    /**
     * Number of characters that undo deletes before the cursor after moving it to mPosition.
     */
    private int mDeleteNum;
    
    /**
     * Where undo puts the cursor first; mOldPosition is where it goes after a stored text is
     * written back. Both are -1 after clear.
     */
    private int mPosition;
    private int mOldPosition;
    
    /**
     * mSelectClear marks a record whose text came from getExtractedText; mComposingClear marks one
     * whose undo is handed to the service as VK_UNDO.
     */
    private boolean mSelectClear;
    private boolean mComposingClear;
    
    /**
     * mBackUpText and mBackUpTextLeft hold the characters read after and before the cursor;
     * mSelectText holds the extracted text.
     */
    private CharSequence mBackUpText;
    private CharSequence mBackUpTextLeft;
    private CharSequence mSelectText;
    
    private FSIME mService;
    
    
    /**
     * コンストラクタ
     * @param service
     */
    public FSIMEUndo(FSIME service){
        // clear runs before mService is set, so a new instance holds no command and undo does
        // nothing until saveUndoInfo is called.
        clear();
        mService = service;
    }
    
    
    /**
     * UNDO情報の保存
     * 
     * @param command
     * @param startPos
     * @param endPos
     * @param oldPos
     */
    public void saveUndoInfo(int command,int startPos ,int endPos,int oldPos){
    	// Passes zero counts; only UNDO_LAST_COMMAND_LINE_DELETE reads SaveLeftNum and
    	// SaveRightNum.
    	saveUndoInfo(command,startPos,endPos,oldPos,0,0);
    }
    
    /**
     * UNDO情報の保存
     * 
     * @param command
     * @param startPos
     * @param endPos
     * @param oldPos
     * @param SaveLeftNum
     * @param SaveRightNum
     */
    public void saveUndoInfo(int command,int startPos ,int endPos, int oldPos, int SaveLeftNum,int SaveRightNum){
    	InputConnection ic = mService.getCurrentInputConnection();
    	// Clearing first drops the previous record, so only the latest command can be undone.
    	clear();
    	
        mCommand = command;

        // For a range with any command except UNDO_LAST_COMMAND_TEXT, the smaller end is kept;
        // otherwise endPos is kept. For example, (4, 10) gives 4 for UNDO_LAST_COMMAND_DELETE but
        // 10 for UNDO_LAST_COMMAND_TEXT.
        if((startPos != endPos) && (mCommand != UNDO_LAST_COMMAND_TEXT)){
            if(startPos < endPos){
                mPosition = startPos;
            }else if(startPos > endPos){
                mPosition = endPos;
            }
        }else{
            mPosition = endPos;
        }
        switch(mCommand){
        case UNDO_LAST_COMMAND_TEXT:
        	break;
        case UNDO_LAST_COMMAND_CAND_SELECT:
        	//候補の開始位置に戻す
        	if(mService.getCandidatesStart()!=-1){
        		// Only a candidates start other than -1 replaces the position; with -1, the value
        		// chosen above stays.
        		mPosition = mService.getCandidatesStart();
        	}
            break;
        case UNDO_LAST_COMMAND_CLEAR:
            ///選択の状態を復元する
            if(startPos != endPos){
                // With a range, the record keeps oldPos and the text returned by getExtractedText,
                // for undo to write back; a null result leaves mSelectText null, and undo then
                // skips that branch.
                mSelectClear = true;
                mOldPosition = oldPos;
                ExtractedTextRequest request = new ExtractedTextRequest();
                ExtractedText et = ic.getExtractedText(request, 0);
                if(et != null){
                    mSelectText = et.text.toString();
                }
            }else if(mService.isComposing()){
                // While composing, the position steps one to the left, and undo hands the work to
                // the service.
                mPosition -= 1;
                mComposingClear = true;
            }else{
                // With no composing text, the character before the cursor is backed up and the
                // position moves one left onto it, e.g. cursor 6 gives 5, and undo commits that
                // character at 5. At position 0 there is nothing before the cursor, so clear
                // leaves mCommand at 0 and undo does nothing.
                if(mPosition > 0){
                    mPosition -= 1;
                    mBackUpText = ic.getTextBeforeCursor( 1, 0 );
                }else{
                    ///1文字もなく、composing textもない時
                    clear();
                }
            }
            break;
        case UNDO_LAST_COMMAND_DELETE:
            ///選択の状態を復元する
            if(startPos != endPos){
                mSelectClear = true;
                mOldPosition = oldPos;
                ExtractedTextRequest request = new ExtractedTextRequest();
                ExtractedText et = ic.getExtractedText(request, 0);
                if(et != null){
                    mSelectText = et.text.toString();
                }
            }else if(mService.isComposing()){
                mComposingClear = true;
            }else{
                // The position stays at the cursor, and the one character after it is backed up.
                mBackUpText = ic.getTextAfterCursor( 1, 0 );
            }
            break;
        case UNDO_LAST_COMMAND_LINE_DELETE:
            ///選択の状態を復元する
            if(startPos != endPos){
                mSelectClear = true;
                mOldPosition = oldPos;
                ExtractedTextRequest request = new ExtractedTextRequest();
                ExtractedText et = ic.getExtractedText(request, 0);
                if(et != null){
                    mSelectText = et.text.toString();
                }
            }else if(mService.isComposing()){
                mComposingClear = true;
            }else{
                // Backs up SaveLeftNum characters before the cursor and SaveRightNum after it,
                // then moves the position left by the length read, e.g. cursor 20 with five
                // characters read gives 15.
                mBackUpTextLeft = ic.getTextBeforeCursor( SaveLeftNum, 0 );
                mBackUpText = ic.getTextAfterCursor( SaveRightNum, 0 );
                mPosition -= mBackUpTextLeft.length();
            }
            break;
            
        case UNDO_LAST_COMMAND_ENTER:
        case UNDO_LAST_COMMAND_SPACE:
        case UNDO_LAST_COMMAND_SPECIAL_CHARACTER:
            ///選択の状態を復元する
            if(startPos != endPos){
                mSelectClear = true;
                mOldPosition = oldPos;
                ExtractedTextRequest request = new ExtractedTextRequest();
                ExtractedText et = ic.getExtractedText(request, 0);
                if(et != null){
                    mSelectText = et.text.toString();
                }
            }
            // These commands record one inserted character: the position moves one right and undo
            // deletes one character before it, e.g. endPos 7 gives mPosition 8, and undo removes
            // the character at 7.
            mPosition += 1;
            mDeleteNum = 1;
            break;
            
        case UNDO_LAST_COMMAND_DIRECT_INPUT:
            {
                // Same as the case above, but no range is saved.
                mPosition += 1;
                mDeleteNum = 1;
                break;
            }
            
        case UNDO_LAST_COMMAND_CUT:
            {
                // A cut always takes the extracted-text path, and mDeleteNum 0 means undo only
                // writes that text back.
                mSelectClear = true;
                mOldPosition = oldPos;
                ExtractedTextRequest request = new ExtractedTextRequest();
                ExtractedText et = ic.getExtractedText(request, 0);
                if(et != null){
                    mSelectText = et.text.toString();
                }
                
                ///削除行数
                mDeleteNum = 0;
            }
            break;
            
        case UNDO_LAST_COMMAND_PASTE:
            {
                if(startPos != endPos){
                    mSelectClear = true;
                    mOldPosition = oldPos;
                    ExtractedTextRequest request = new ExtractedTextRequest();
                    ExtractedText et = ic.getExtractedText(request, 0);
                    if(et != null){
                        mSelectText = et.text.toString();
                    }
                }
                //クリップボードからPasteする文字列の長さが欲しい。
                ClipboardManager cm = (ClipboardManager)mService.getSystemService(Context.CLIPBOARD_SERVICE);
                if(cm.getText()!=null){
                    mDeleteNum = cm.getText().length();
                    mPosition += mDeleteNum;
                }
                break;
            }
        // A tab stores only the command and the position, so undo just moves the cursor there.
        case UNDO_LAST_COMMAND_TAB:
        default:
            break;
        }
    }
    
    
    /**
     * UNDO情報を使用しUNDO処理を実行する
     */
    public void undo(){
        // 0 は保存されたコマンドなし
        if(mCommand != 0){
            int len = 0;
            InputConnection ic = mService.getCurrentInputConnection();
            FSIME service = mService;
            // Every path through the switch below reaches endBatchEdit, so the begin and end calls
            // stay paired.
            service.beginBatchEdit();
            
            switch (mCommand){
            case UNDO_LAST_COMMAND_TEXT:
                //カレンを使用した変換・入力を１つ戻すUNDO
                len = KarenIF.getLastCommitLength();
                // The cursor goes to mPosition, the len characters before it, with len taken from
                // KarenIF.getLastCommitLength, are removed, and then VK_UNDO is passed to the
                // service.
                curselChange(ic);
                ic.deleteSurroundingText(len, 0);
                
                //カレンのUndo処理実行
                service.setExtKeyCode(FSIMEKeyCodeConvert.VK_UNDO,false,false);
                break;

            case UNDO_LAST_COMMAND_CAND_SELECT:
                //カレンを使用した変換・入力を１つ戻すUNDO
                len = KarenIF.getLastCommitLength();

                //Undo後の状態はPositonが想定よりlenだけ進んでいるため
                mPosition += len;

                // mPosition held the candidates start, so after adding len the cursor sits at the
                // end of the committed text, e.g. start 12 and len 4 put it at 16, and the text
                // from 12 to 16 is deleted.
                curselChange(ic);
                ic.deleteSurroundingText(len, 0);
                //カレンのUndo処理実行
                service.setExtKeyCode(FSIMEKeyCodeConvert.VK_UNDO,false,false);
                break;
                 
            case UNDO_LAST_COMMAND_CLEAR:
                curselChange(ic);
                if(mSelectClear && mSelectText != null){
                    //選択範囲を消去後選択されていた文字を追加し選択状態に
                    len = mSelectText.length();
                    // Deletes len characters on each side of the cursor, commits the stored text,
                    // then moves the cursor to mOldPosition.
                    ic.deleteSurroundingText(len,len );
                    ic.commitText( mSelectText.toString(), 1 );
                    mPosition = mOldPosition;
                    curselChange(ic);
                }else if(mComposingClear){
                    // Composing text was cleared, so the service undoes it through VK_UNDO instead
                    // of this class re-inserting text.
                    service.setExtKeyCode(FSIMEKeyCodeConvert.VK_UNDO,false,false);
                }else{
                    if(mBackUpText != null){
                        // commitText with 1 leaves the cursor after the inserted text, so the
                        // restored character ends just before the position the cursor had at save
                        // time, which is mPosition plus one.
                        ic.commitText( mBackUpText.toString(), 1 );
                    }
                }
                break;
                 
            case UNDO_LAST_COMMAND_DELETE:
                curselChange(ic);
                //選択範囲の消去後選択されていた文字を追加し選択状態に
                if(mSelectClear && mSelectText != null){
                    len = mSelectText.length();
                    ic.deleteSurroundingText(len,len );
                    ic.commitText( mSelectText.toString(), 1 );
                    mPosition = mOldPosition;
                    curselChange(ic);
                }else if( mComposingClear ){
                   service.setExtKeyCode(FSIMEKeyCodeConvert.VK_UNDO,false,false);
                }else{
                    //バックアップからの文字列を追加
                    if(mBackUpText != null){
                        // Here the cursor is at the saved position, so the restored character goes
                        // in before it, and the cursor ends just after that character.
                        ic.commitText(mBackUpText.toString(), 1 );
                    }
                }
                break;
            case UNDO_LAST_COMMAND_LINE_DELETE:
                curselChange(ic);
                //選択範囲の消去後選択されていた文字を追加し選択状態に
                if(mSelectClear){
                    // This break leaves the switch, so endBatchEdit and clear still run.
                    if(mSelectText == null) break;
                    len = mSelectText.length();
                    ic.deleteSurroundingText(len,len );
                    ic.commitText( mSelectText.toString(), 1 );
                    mPosition = mOldPosition;
                    curselChange(ic);
                }else if(mComposingClear){
                   service.setExtKeyCode(FSIMEKeyCodeConvert.VK_UNDO,false,false);
                }else{
                    //バックアップからの文字列を追加
                    if(mBackUpTextLeft != null){
                        // The left text and then the right text are committed at mPosition, one
                        // after the other; the cursor then goes to mPosition plus the left length,
                        // the position at save time, e.g. 15 + 5 = 20.
                        ic.commitText( mBackUpTextLeft.toString(), 1 );
                    }
                    if(mBackUpText != null){
                        ic.commitText(mBackUpText.toString(), 1 );
                    }
                    mPosition += mBackUpTextLeft.length();
                    curselChange(ic);
                }
                break;
                
            case UNDO_LAST_COMMAND_ENTER:
            case UNDO_LAST_COMMAND_SPACE:
            case UNDO_LAST_COMMAND_SPECIAL_CHARACTER:
            case UNDO_LAST_COMMAND_DIRECT_INPUT:
            case UNDO_LAST_COMMAND_CUT:
            case UNDO_LAST_COMMAND_PASTE:
            case UNDO_LAST_COMMAND_TAB:
                // The cursor goes to mPosition, the mDeleteNum characters before it are removed,
                // and then any stored extracted text is written back around it as in the cases
                // above.
                curselChange(ic);
                if(mDeleteNum > 0){
                    ic.deleteSurroundingText( mDeleteNum, 0 );
                }
                if( mSelectClear && mSelectText != null ){
                    len = mSelectText.length();
                    ic.deleteSurroundingText( len, len );
                    ic.commitText( mSelectText.toString(), 1);
                    mPosition = mOldPosition;
                    curselChange(ic);
                }
                break;
                
            default:
                break;
            }
            service.endBatchEdit();
            // Clearing here means each saved record can be undone only once.
            clear();
        }
    }
    
    
    /**
     * UNDO情報を初期化
     */
    public void clear(){
        // These are the values that mean empty: command 0, count 0, positions -1 and no backups.
        mCommand = 0;
        mDeleteNum = 0;
        mPosition = -1;
        mOldPosition = -1;
        mSelectClear = false;
        mComposingClear = false;
        mBackUpText = null;
        mBackUpTextLeft = null;
        mSelectText = null;
    }

    
    /**
     * カーソルを保存位置に移動する
     * @param ic
     */
    private void curselChange(InputConnection ic){
        // Equal start and end place a caret with no selection.
        ic.setSelection( mPosition, mPosition );
    }
}
