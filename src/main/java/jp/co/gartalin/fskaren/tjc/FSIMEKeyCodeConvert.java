/*
 * Translates incoming integer codes into the VK_ and CB_ codes defined here, using four lookup
 * tables that each construction builds. The constructor fills the tables for either a Japanese or
 * an English keyboard: a general table, a menu table, and an unshifted table and a shifted table
 * keyed by the same codes. Callers test a code with a contains method and then fetch its value
 * with the matching convert method, in that order, because each convert method unboxes the map's
 * result. The tables are static, so every instance reads the set that the latest constructor
 * built.
 */
package jp.co.gartalin.fskaren.tjc;

import java.util.HashMap;

/**
 * キーコードクラス
 *
 */
public class FSIMEKeyCodeConvert {
    
    /**
     * No other constant here has the value 255.
     */
    public final static int VK_DUMMY =          255; 
    
    /************************************************/
    /*  カレン用キーコード*/
    /************************************************/
    public final static int VK_NONE = 0;

    /**
     * VK_BACKSPACE, VK_TAB, VK_RETURN, VK_ESC and VK_SPACE equal the ASCII codes of backspace,
     * tab, carriage return, escape and space.
     */
    public final static int VK_DELETE =         7; 
    public final static int VK_BACKSPACE =      8; 
    public final static int VK_TAB =            9; 
    public final static int VK_RETURN =         13; 
    public final static int VK_ESC =            27; 
    public final static int VK_CONVERT =        28; 
    public final static int VK_SPACE =          32; 
    /**************数字関係(0-9)*******************/
    public final static int VK_0 =              48; 
    /**
     * VK_0 to VK_9 are the ASCII codes of '0' to '9', so VK_0 + n gives digit n, e.g. VK_0 + 7 =
     * 55 = VK_7.
     */
    public final static int VK_1 =              49; 
    public final static int VK_2 =              50; 
    public final static int VK_3 =              51; 
    public final static int VK_4 =              52; 
    public final static int VK_5 =              53; 
    public final static int VK_6 =              54; 
    public final static int VK_7 =              55; 
    public final static int VK_8 =              56; 
    public final static int VK_9 =              57; 
    /*****記号 /A-Zタイプ 一般キーボードと同様****/
    public final static int VK_EXCLAMATION =    33; 
    /**
     * These run without a gap from 33 to 47 and equal the ASCII codes of '!' through '/', so they
     * sit between VK_SPACE and VK_0.
     */
    public final static int VK_QUATATION =      34; 
    public final static int VK_POUNDSIGN =      35; 
    public final static int VK_DOLLAR =         36; 
    public final static int VK_PERCENT =        37; 
    public final static int VK_AMPERSAND =      38; 
    public final static int VK_APOSTROPHE =     39; 
    public final static int VK_LEFTPARENTHESIS= 40; 
    public final static int VK_RIGHTPARENTHESIS=41; 
    public final static int VK_ASTERISK =       42; 
    public final static int VK_PLUS =           43; 
    public final static int VK_COMMA =          44; 
    public final static int VK_HYPHEN =         45; 
    public final static int VK_PERIOD =         46; 
    public final static int VK_SLASH =          47; 
    /**************数字関係(0-9)*******************/
    public final static int VK_NUM0 =              224;
    /**
     * VK_NUM0 to VK_NUM9 run from 224 to 233, so VK_NUMn = 224 + n, e.g. VK_NUM4 = 228; they do
     * not overlap VK_0 to VK_9.
     */
    public final static int VK_NUM1 =              225;
    public final static int VK_NUM2 =              226;
    public final static int VK_NUM3 =              227;
    public final static int VK_NUM4 =              228;
    public final static int VK_NUM5 =              229;
    public final static int VK_NUM6 =              230;
    public final static int VK_NUM7 =              231;
    public final static int VK_NUM8 =              232;
    public final static int VK_NUM9 =              233;
    /*****キーパッドトグルキー*****/
    public final static int VK_TOGGLE_0 =       215; 
    /**
     * VK_TOGGLE_1 to VK_TOGGLE_9 run from 206 to 214, and VK_TOGGLE_0 comes after them at 215, so
     * VK_TOGGLE_1 + (n - 1) holds only for n from 1 to 9; 215 is also the value of UNI_TIMES and a
     * key in mHashMap.
     */
    public final static int VK_TOGGLE_1 =       206; 
    public final static int VK_TOGGLE_2 =       207; 
    public final static int VK_TOGGLE_3 =       208; 
    public final static int VK_TOGGLE_4 =       209; 
    public final static int VK_TOGGLE_5 =       210; 
    public final static int VK_TOGGLE_6 =       211; 
    public final static int VK_TOGGLE_7 =       212; 
    public final static int VK_TOGGLE_8 =       213; 
    public final static int VK_TOGGLE_9 =       214; 
    public final static int VK_TOGGLE_AST =     216; 
    public final static int VK_TOGGLE_SHARP =   217;
    public final static int VK_TOGGLE_REVERSE =   218;

    /***************記号  S/Jタイプ ********************/
    public final static int VK_COLON =          58; //58:3A ：(S) 
    /**
     * These are also ASCII codes: 58 to 64, 91 to 96 and 123 to 126 fill the gaps between the
     * digits, the capitals and the small letters.
     */
    public final static int VK_SEMICOLON =      59; //59:3B ；(S) 
    public final static int VK_LESSTHANSIGN =   60; //3C <
    public final static int VK_EQUALS =         61; //3D =
    public final static int VK_GREATERTHANSIGN =62; //3E >
    public final static int VK_QUESTION =       63; //3F ?
    public final static int VK_AT =             64; //40 @
    public final static int VK_LEFTSQUARE =     91; //5B [
    public final static int VK_BAKSLASH =       92; //5C バックスラッシュ\
    public final static int VK_RIGHTSQUARE =    93; //5D ]
    public final static int VK_HAT =            94; //5E ^
    public final static int VK_UNDERSCORE =     95; //5F _
    public final static int VK_BACKQUOTE =      96; //60 ｀
    public final static int VK_LEFTBRACE =      123; //7B {
    public final static int VK_PIPE =           124; //7C |
    public final static int VK_RIGHTBRACE =     125;//7D }
    public final static int VK_TILDA =          126;//7E  チルダ　~
    /**************数字関係に依存しない*******************/
     /*****a-zタイプ シフトなし***********/
    public final static int VK_SMALL_A =        97; 
    /**
     * Each VK_SMALL_ letter is its VK_ capital plus 32, e.g. VK_SMALL_A 97 = VK_A 65 + 32.
     */
    public final static int VK_SMALL_B =        98; 
    public final static int VK_SMALL_C =        99; 
    public final static int VK_SMALL_D =        100; 
    public final static int VK_SMALL_E =        101; 
    public final static int VK_SMALL_F =        102; 
    public final static int VK_SMALL_G =        103; 
    public final static int VK_SMALL_H =        104; 
    public final static int VK_SMALL_I =        105; 
    public final static int VK_SMALL_J =        106; 
    public final static int VK_SMALL_K =        107; 
    public final static int VK_SMALL_L =        108; 
    public final static int VK_SMALL_M =        109; 
    public final static int VK_SMALL_N =        110; 
    public final static int VK_SMALL_O =        111; 
    public final static int VK_SMALL_P =        112; 
    public final static int VK_SMALL_Q =        113; 
    public final static int VK_SMALL_R =        114; 
    public final static int VK_SMALL_S =        115; 
    public final static int VK_SMALL_T =        116; 
    public final static int VK_SMALL_U =        117; 
    public final static int VK_SMALL_V =        118; 
    public final static int VK_SMALL_W =        119; 
    public final static int VK_SMALL_X =        120; 
    public final static int VK_SMALL_Y =        121; 
    public final static int VK_SMALL_Z =        122; 
    /*****A-Zタイプ　シフトあり*********************/
    public final static int VK_A =              65; 
    /**
     * VK_A to VK_Z are 65 to 90; mHashMap maps the small-letter codes 97 to 122 onto these.
     */
    public final static int VK_B =              66; 
    public final static int VK_C =              67; 
    public final static int VK_D =              68; 
    public final static int VK_E =              69; 
    public final static int VK_F =              70; 
    public final static int VK_G =              71; 
    public final static int VK_H =              72; 
    public final static int VK_I =              73; 
    public final static int VK_J =              74; 
    public final static int VK_K =              75; 
    public final static int VK_L =              76; 
    public final static int VK_M =              77; 
    public final static int VK_N =              78; 
    public final static int VK_O =              79; 
    public final static int VK_P =              80; 
    public final static int VK_Q =              81; 
    public final static int VK_R =              82; 
    public final static int VK_S =              83; 
    public final static int VK_T =              84; 
    public final static int VK_U =              85; 
    public final static int VK_V =              86; 
    public final static int VK_W =              87; 
    public final static int VK_X =              88; 
    public final static int VK_Y =              89; 
    public final static int VK_Z =              90; 
    /*****その他 **************************************/
    public final static int VK_FUNCMENU =       187; //BB
    /**
     * The arrows run 144 LEFT, 145 UP, 146 RIGHT, 147 DOWN.
     */
    public final static int VK_DOWN =           147;
    public final static int VK_UP =             145;
    public final static int VK_LEFT =           144;
    public final static int VK_RIGHT =          146;
    public final static int VK_UNDO =           201;        // Undo　キー

    public final static int VK_EISUUHENKAN =    188;        // 英数変換　キー

    /**
     * VK_SYMBOL at 177 through VK_EISUUHENKAN at 188 fill every value from 177 to 188 with no gap,
     * with VK_KUTEN at 186 and VK_FUNCMENU at 187.
     */
    public final static int VK_KUTEN =          186;
    public final static int VK_ONKUN =          180;         // 音訓
    public final static int VK_HIRACONV =       181;         // ひらカナ変換
    public final static int VK_ZENKATACONV =    182;         // 全カナ変換
    public final static int VK_HANKATACONV =    183;         // 半カナ変換
    public final static int VK_ZENEICONV =      184;         // 全英変換
    public final static int VK_HANEICONV =      185;         // 半英変換
    public final static int VK_EMOTICON =       178;         // 顔文字変換
    public final static int VK_FIXED =          179;         // 定型文
    
    public final static int VK_SYMBOL =         177;         // 記号変換

    public final static int VK_SPACECHAR =      149;
    public final static int VK_HIDARIKAKKO =    150;   //左カッコ「
    public final static int VK_MIGIKAKKO =      151;   //右カッコ」

    /**
     * VK_TIMES, VK_OBELUS and VK_POUND are the values mHashMap gives for the ×, ÷ and £ code
     * points; the euro code point maps to CB_EURO, not to VK_EURO.
     */
    public final static int VK_TIMES =          161;
    public final static int VK_OBELUS =         160;
    public final static int VK_POUND =          153;
    public final static int VK_EURO =           920;
    
    
    /*************ショートカット*******************/
    public final static int UNI_TIMES =          0xD7; //×
    /**
     * Each UNI_ value is a Unicode code point written in hex: 0xD7 = 215, 0xF7 = 247, 0xA3 = 163,
     * 0x20AC = 8364 and 0xA5 = 165, which are the numbers used as keys in mHashMap.
     */
    public final static int UNI_OBELUS =         0xF7; //÷
    public final static int UNI_POUND =          0xA3; //£
    public final static int UNI_EURO =           0x20AC;
    public final static int UNI_YEN =            0xA5;
    
    /**
     * The CB_ codes run without a gap from CB_FLAG at 0x10000 up to CB_EMOJI at 0x10011. All of
     * them are above 0xFFFF and above every VK_ and UNI_ value here, so a converted value of at
     * least CB_FLAG can be told apart from any key or character code.
     */
    public final static int CB_FLAG =            0x10000;
    public final static int CB_SHOWOPTION =      0x10001;
    public final static int CB_SYMBOL =          0x10002;
    
    public final static int CB_EMOTICON =      0x10003; //ショートカット　emoticon tab
    public final static int CB_FIXED =         0x10004; //ショートカット　　定型文タブ
    public final static int CB_KUTEN =         0x10005; //ショートカット
    public final static int CB_TAB =           0x10006;
    public final static int CB_EURO =          0x10007; //ユーロキー
    public final static int CB_COPY =          0x10008; //コピー
    public final static int CB_PASTE =         0x10009; //ペースト    
    public final static int CB_CUT =           0x1000A; //カット
    public final static int CB_UNDO =          0x1000B; //Undo

    public final static int CB_ALLSELECT =     0x1000C; //すべて選択

    public final static int CB_TOGGLE_INPUT_METHOD = 0x1000D; //入力モード切替
    
    public final static int CB_YEN =           0x1000E;        // ¥
    
    public final static int CB_LEFTSQUARE =    0x1000F;        // ［
    public final static int CB_RIGHTSQUARE =   0x10010;        // ］
    
    public final static int CB_EMOJI =         0x10011;

    /**************** UNDO情報用の定義 *************/
    /* undo情報用のフラグ　*/
    public final static int UNDO_SAVE_INFO_FLAG = 0x00000100;
    /**
     * The four tables are static but are filled by the constructor, so they stay null until the
     * first instance is built and are then shared by every instance; mHashMapMenu, declared next,
     * follows the same rule.
     */
    private static HashMap<Integer, Integer> mHashMap = null;

    
    ///<summary>HashMapメニュー画面入力用</summary>
    private static HashMap<Integer, Integer> mHashMapMenu = null;
    
    /**
     * In the Japanese set, mHashNormalMap and mHashShiftMap hold the same keys, giving the
     * unshifted and the shifted character for one incoming code; in the English set both are
     * empty.
     */
    private static HashMap<Integer, Integer> mHashNormalMap = null;
    
    private static HashMap<Integer, Integer> mHashShiftMap = null;
    
    /**
     * Each call replaces all four static tables. After new FSIMEKeyCodeConvert(false), an instance
     * built earlier with true also answers from the English tables, e.g. its normalCode(29) turns
     * from true to false.
     */
    public FSIMEKeyCodeConvert(boolean isJapaneseKeyboard){
        if(isJapaneseKeyboard){
            createJapaneseTables();
        }else{
            createEnglishTables();
        }
    }
    
    
    /**
     * Builds the Japanese tables: the general table matches the English one, the menu table has
     * nine entries, and the normal and shift tables cover the same 46 codes.
     */
    private void createJapaneseTables(){
        // Each table is an anonymous HashMap subclass whose instance initializer runs the put
        // calls, so the map is full as soon as it is assigned.
        mHashMap = new HashMap<Integer, Integer>(){
            { 
            /*** TABキーのコード変換 **********************/
            put(9, CB_TAB);//TabKey
            
            // Small-letter codes 97 to 122 map to the capital VK_ codes, which is a subtraction of
            // 32, e.g. 113 ('q') gives VK_Q 81; capital codes 65 to 90 are not keys, so
            // containsCode returns false for them.
            put(97, VK_A);
            put(98, VK_B);
            put(99, VK_C);
            put(100, VK_D);
            put(101, VK_E);
            put(102, VK_F);
            put(103, VK_G);
            put(104, VK_H);
            put(105, VK_I);
            put(106, VK_J);
            put(107, VK_K);
            put(108, VK_L);
            put(109, VK_M);
            put(110, VK_N);
            put(111, VK_O);
            put(112, VK_P);
            put(113, VK_Q);
            put(114, VK_R);
            put(115, VK_S);
            put(116, VK_T);
            put(117, VK_U);
            put(118, VK_V);
            put(119, VK_W);
            put(120, VK_X);
            put(121, VK_Y);
            put(122, VK_Z);/*　ユーロ　マッピング***********/
            // 8364 is the value of UNI_EURO, and it becomes CB_EURO, a CB_ code, rather than
            // VK_EURO.
            put(8364, CB_EURO);
            
            /*¥　と［　の割り当て*/
            put(165, CB_YEN);
            
            // 91 and 93 equal VK_LEFTSQUARE and VK_RIGHTSQUARE, but here they become CB_LEFTSQUARE
            // and CB_RIGHTSQUARE; 165, the value of UNI_YEN, becomes CB_YEN just above.
            put(91, CB_LEFTSQUARE);//［
            put(93,CB_RIGHTSQUARE);//］
            
            // The keys 163, 247 and 215 are the values of UNI_POUND, UNI_OBELUS and UNI_TIMES.
            // Keys are looked up as plain numbers, so any 215 that reaches containsCode gets
            // VK_TIMES, whatever it stood for.
            put(163, VK_POUND);        
            put(247, VK_OBELUS);
            put(215, VK_TIMES);
            
            }
        };
        
        // Several keys here are also keys of the normal and shift tables with other results, e.g.
        // 31 is CB_COPY here but VK_SMALL_C in mHashNormalMap, so the result depends on which
        // table the caller asks.
        mHashMapMenu = new HashMap<Integer, Integer>(){
            { 
            put(29, CB_ALLSELECT);
            put(31, CB_COPY);
            put(37, VK_ZENKATACONV);
            put(43, VK_HANKATACONV);
            put(44, VK_ZENEICONV);
            put(48, VK_HANEICONV);
            put(49, VK_HIRACONV);
            put(50, CB_PASTE);
            put(52, CB_CUT);
            }
        };
        
        ///<summary>通常入力SHIFT無</summary>
        mHashNormalMap = new HashMap<Integer, Integer>(){
            { 
            /***1行目******/
                put(8,VK_1);
                put(9,VK_2);
                put(10,VK_3);
                put(11,VK_4);
                put(12,VK_5);
                put(13,VK_6);
                put(14,VK_7);
                put(15,VK_8);
                put(16,VK_9);
                // Code 7 gives '0' while codes 8 to 16 give '1' to '9', so codes 7 to 16 cover 0
                // to 9 in order: code n gives VK_0 + (n - 7), e.g. 12 gives 53, VK_5.
                put(7,VK_0);
                // 69 gives '-' here and '=' in the shift table.
                put(69,VK_HYPHEN);
                /***2行目*****/
                put(45, VK_SMALL_Q);
                // The letter keys are not in code order. Each code maps to the small letter here
                // and to its capital under the same key in mHashShiftMap, e.g. 51 gives 'w' here
                // and 'W' when shifted.
                put(51, VK_SMALL_W);
                put(33, VK_SMALL_E);
                put(46, VK_SMALL_R);
                put(48, VK_SMALL_T);
                put(53, VK_SMALL_Y);
                put(49, VK_SMALL_U);
                put(37, VK_SMALL_I);
                put(43, VK_SMALL_O);
                put(44, VK_SMALL_P);
                // 71 to 73 give '@', '[' and ']' unshifted and '`', '{' and '}' shifted.
                put(71, VK_AT);
                put(72, VK_LEFTSQUARE);
                put(73, VK_RIGHTSQUARE);
                /***3行目*****/
                put(29, VK_SMALL_A);
                put(47, VK_SMALL_S);
                put(32, VK_SMALL_D);
                put(34, VK_SMALL_F);
                put(35, VK_SMALL_G);
                put(36, VK_SMALL_H);
                put(38, VK_SMALL_J);
                put(39, VK_SMALL_K); 
                put(40, VK_SMALL_L); 
                // 74 and 75 give ';' and ':' unshifted and '+' and '*' shifted.
                put(74, VK_SEMICOLON); 
                put(75, VK_COLON); 
               
                /***4行目*****/
                put(54,VK_SMALL_Z);
                put(52,VK_SMALL_X);
                put(31,VK_SMALL_C);
                put(50,VK_SMALL_V);
                put(30,VK_SMALL_B);
                put(42,VK_SMALL_N);
                put(41,VK_SMALL_M);
                // 55, 56 and 76 give ',', '.' and '/' unshifted and '<', '>' and '?' shifted; 70
                // below gives '^' unshifted and '~' shifted.
                put(55, VK_COMMA);
                put(56, VK_PERIOD);
                put(76, VK_SLASH);
                /*****その他***************************/ 
                put(70, VK_HAT);

            }
        };
        
        // Uses exactly the same 46 keys as mHashNormalMap, so normalCode and shiftCode agree on
        // every code in the Japanese set.
        mHashShiftMap = new HashMap<Integer, Integer>(){
            { 
            /***1行目******/
                put(8,VK_EXCLAMATION);
                // The shifted digit codes give the symbols 33 to 41, e.g. code 9, which is '2'
                // when unshifted, gives VK_QUATATION 34, and code 16 gives ')'.
                put(9,VK_QUATATION);
                put(10,VK_POUNDSIGN);
                put(11,VK_DOLLAR);
                put(12,VK_PERCENT);
                put(13,VK_AMPERSAND);
                put(14,VK_APOSTROPHE);
                put(15,VK_LEFTPARENTHESIS);
                put(16,VK_RIGHTPARENTHESIS);
                // Code 7 is a key, so shiftCode(7) is true, yet its value is VK_NONE, which is 0;
                // callers get 0 rather than an exception and must treat it as no character.
                put(7,VK_NONE);
                put(69,VK_EQUALS);
                /***2行目*****/
                put(45, VK_Q);
                // Each shifted letter is the unshifted VK_SMALL_ value minus 32, e.g. code 33
                // gives VK_SMALL_E 101 unshifted and VK_E 69 here.
                put(51, VK_W);
                put(33, VK_E);
                put(46, VK_R);
                put(48, VK_T);
                put(53, VK_Y);
                put(49, VK_U);
                put(37, VK_I);
                put(43, VK_O);
                put(44, VK_P);
                put(71, VK_BACKQUOTE);
                put(72, VK_LEFTBRACE);
                put(73, VK_RIGHTBRACE);
                /***3行目*****/
                put(29, VK_A);
                put(47, VK_S);
                put(32, VK_D);
                put(34, VK_F);
                put(35, VK_G);
                put(36, VK_H);
                put(38, VK_J);
                put(39, VK_K); 
                put(40, VK_L); 
                put(74, VK_PLUS); 
                put(75, VK_ASTERISK); 
               
                /***4行目*****/
                put(54,VK_Z);
                put(52,VK_X);
                put(31,VK_C);
                put(50,VK_V);
                put(30,VK_B);
                put(42,VK_N);
                put(41,VK_M);
                put(55, VK_LESSTHANSIGN);
                put(56, VK_GREATERTHANSIGN);
                put(76, VK_QUESTION);
                /*****その他***************************/ 
                put(70, VK_TILDA);

            }
        };
    }
    
    /**
     * Builds the English tables: the general table is the same as the Japanese one entry for
     * entry, the menu table grows to 24 entries, and the normal and shift tables are left empty.
     */
    private void createEnglishTables(){
        // Same 34 entries as the Japanese mHashMap.
        mHashMap = new HashMap<Integer, Integer>(){
            { 
            /*** TABキーのコード変換 **********************/
            put(9, CB_TAB);//TabKey
            
            put(97, VK_A);
            put(98, VK_B);
            put(99, VK_C);
            put(100, VK_D);
            put(101, VK_E);
            put(102, VK_F);
            put(103, VK_G); 
            put(104, VK_H);
            put(105, VK_I);
            put(106, VK_J);
            put(107, VK_K);
            put(108, VK_L);
            put(109, VK_M);
            put(110, VK_N);
            put(111, VK_O);
            put(112, VK_P);
            put(113, VK_Q);
            put(114, VK_R);
            put(115, VK_S);
            put(116, VK_T);
            put(117, VK_U);
            put(118, VK_V);
            put(119, VK_W);
            put(120, VK_X);
            put(121, VK_Y);
            put(122, VK_Z);/*　ユーロ　マッピング***********/
            put(8364, CB_EURO);
            
            /*¥　と［　の割り当て*/
            put(165, CB_YEN);
            
            put(91, CB_LEFTSQUARE);//［
            put(93,CB_RIGHTSQUARE);//］
            
            put(163, VK_POUND);        
            put(247, VK_OBELUS);
            put(215, VK_TIMES);
            
            }
        };
        
        // Holds all nine Japanese menu entries with the same values plus 15 more. Some results
        // come from two keys, e.g. VK_HIRACONV from 13 and 49 and CB_SYMBOL from 9 and 38; code 8
        // is not a key, so containsCodeMenu(8) is false.
        mHashMapMenu = new HashMap<Integer, Integer>(){
            { 
            put(7, VK_HANEICONV);
            put(9, CB_SYMBOL);
            put(10, CB_EMOTICON);
            put(11, CB_FIXED);
            put(12, VK_ONKUN);
            put(13, VK_HIRACONV);
            put(14, VK_ZENKATACONV);
            put(15, VK_HANKATACONV);
            put(16, VK_ZENEICONV);
            put(29, CB_ALLSELECT);
            put(30, CB_KUTEN);
            put(31, CB_COPY);
            put(35, VK_ONKUN);
            put(37, VK_ZENKATACONV);
            put(38, CB_SYMBOL);
            put(39, CB_EMOTICON);
            put(40, CB_FIXED);
            put(41, CB_SHOWOPTION);
            put(43, VK_HANKATACONV);
            put(44, VK_ZENEICONV);
            put(48, VK_HANEICONV);
            put(49, VK_HIRACONV);
            put(50, CB_PASTE);
            put(52, CB_CUT);
            }
        };
        
        ///<summary>通常入力SHIFT無</summary>
        mHashNormalMap = new HashMap<Integer, Integer>(){};
        
        // Both English maps are empty anonymous subclasses, so normalCode and shiftCode return
        // false for every code.
        mHashShiftMap = new HashMap<Integer, Integer>(){};
    }
    
    /**
     * True when the general table has the code; check this before calling convertToSoftkeyCode.
     */
    public boolean containsCode(int inCode)
    {
        return mHashMap.containsKey(inCode);
    }
    
    public boolean containsCodeMenu(int inCode)
    {
        return mHashMapMenu.containsKey(inCode);
    }
    
    /**
     * get returns an Integer that is auto-unboxed to int, so a code with no entry yields null and
     * throws NullPointerException; e.g. 113 returns 81, while 65 throws.
     */
    public int convertToSoftkeyCode(int inCode)
    {
        return mHashMap.get(inCode);
    }
    
    /**
     * Unboxes like convertToSoftkeyCode, so containsCodeMenu must be true first; in the English
     * set, 12 returns VK_ONKUN, which is 180.
     */
    public int convertMenuToSoftkeyCode(int inCode)
    {
        return mHashMapMenu.get(inCode);
    }
    
    /**
     * Always false in the English set, where mHashNormalMap has no entries.
     */
    public boolean normalCode(int keyCode){
        return mHashNormalMap.containsKey(keyCode);
    }
    
    /**
     * Call only after normalCode returns true, since an absent code unboxes null and throws; in
     * the Japanese set, 29 gives 97, VK_SMALL_A.
     */
    public int convertToNormalCode(int keyCode)
    {
        return mHashNormalMap.get(keyCode);
    }
    
    /**
     * In the Japanese set this is true for exactly the codes that normalCode accepts.
     */
    public boolean shiftCode(int keyCode){
        return mHashShiftMap.containsKey(keyCode);
    }
    
    /**
     * Unboxes like the other converters; in the Japanese set, 29 gives 65, VK_A, and 7 gives 0.
     */
    public int convertToShiftCode(int keyCode)
    {
        return mHashShiftMap.get(keyCode);
    }

}
