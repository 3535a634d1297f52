/*
 * Stand-in for libkaren, the kana-kanji conversion engine behind
 * jp.co.gartalin.fskaren.tjc.KarenIF: the natives the Java code calls, and the KarenIF
 * karenif* callbacks they answer through. Strings cross as MS932 bytes; they are converted with
 * java.lang.String (new String(bytes, "MS932") / getBytes("MS932")), which keeps the 0xF0..0xF9
 * user-defined ("gaiji") codes intact through the private-use area. Trailing NUL bytes that some
 * callers append are dropped. All calls come on one thread.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include "karen.h"

#define TXT_MAX 1024

static JNIEnv *g_env;
static jclass g_karen;
static jclass g_string;
static jclass g_bytes_class;
static jstring g_ms932;
static jmethodID g_string_init, g_string_get_bytes;

static int enter(JNIEnv *env, jclass clazz)
{
	g_env = env;
	if (g_karen == NULL)
		g_karen = (*env)->NewGlobalRef(env, clazz);
	if (g_string == NULL) {
		jclass s = (*env)->FindClass(env, "java/lang/String");
		jclass b = (*env)->FindClass(env, "[B");
		jstring cs;
		if (s == NULL || b == NULL)
			return -1;
		g_string_init = (*env)->GetMethodID(env, s, "<init>", "([BIILjava/lang/String;)V");
		g_string_get_bytes = (*env)->GetMethodID(env, s, "getBytes", "(Ljava/lang/String;)[B");
		cs = (*env)->NewStringUTF(env, "MS932");
		g_ms932 = (*env)->NewGlobalRef(env, cs);
		g_bytes_class = (*env)->NewGlobalRef(env, b);
		g_string = (*env)->NewGlobalRef(env, s);
	}
	return 0;
}

#define ENTER() enter(env, clazz)

/* ---------- MS932 ---------- */

int ms932_decode(const unsigned char *b, int n, uch *out, int cap)
{
	JNIEnv *env = g_env;
	jbyteArray arr;
	jstring s;
	int len;
	while (n > 0 && b[n - 1] == 0)
		n--;
	if (n <= 0 || (*env)->ExceptionCheck(env))
		return 0;
	arr = (*env)->NewByteArray(env, n);
	(*env)->SetByteArrayRegion(env, arr, 0, n, (const jbyte *)b);
	s = (*env)->NewObject(env, g_string, g_string_init, arr, 0, n, g_ms932);
	(*env)->DeleteLocalRef(env, arr);
	if (s == NULL || (*env)->ExceptionCheck(env))
		return 0;
	len = (*env)->GetStringLength(env, s);
	if (len > cap)
		len = cap;
	(*env)->GetStringRegion(env, s, 0, len, out);
	(*env)->DeleteLocalRef(env, s);
	return len;
}

/* bytes of a Java byte[] (NUL-trimmed) as UTF-16 */
static int from_bytes(JNIEnv *env, jbyteArray arr, uch *out, int cap)
{
	unsigned char buf[TXT_MAX * 2];
	int n;
	if (arr == NULL)
		return 0;
	n = (*env)->GetArrayLength(env, arr);
	if (n > (int)sizeof(buf))
		n = sizeof(buf);
	(*env)->GetByteArrayRegion(env, arr, 0, n, (jbyte *)buf);
	return ms932_decode(buf, n, out, cap);
}

static jbyteArray to_bytes(JNIEnv *env, const uch *s, int n)
{
	jstring str;
	jbyteArray b;
	if ((*env)->ExceptionCheck(env))
		return NULL;
	str = (*env)->NewString(env, s, n);
	if (str == NULL)
		return NULL;
	b = (*env)->CallObjectMethod(env, str, g_string_get_bytes, g_ms932);
	(*env)->DeleteLocalRef(env, str);
	return b;
}

/* an MS932 path as a UTF-8 C string */
static void path_from_ms932(JNIEnv *env, jbyteArray arr, char *out, int cap)
{
	uch u[TXT_MAX];
	int n = from_bytes(env, arr, u, TXT_MAX);
	utf16_to_utf8(u, n, out, cap);
}

/* fills arr[i] with the MS932 bytes of words[i] for i < n and the array's length */
static void fill_words(JNIEnv *env, jobjectArray arr, const ustr *w, int stride, int n)
{
	int i, len;
	if (arr == NULL)
		return;
	len = (*env)->GetArrayLength(env, arr);
	for (i = 0; i < n && i < len; i++) {
		const ustr *u = (const ustr *)((const char *)w + (size_t)stride * i);
		jbyteArray b = to_bytes(env, u->s, u->n);
		if (b == NULL)
			return;
		(*env)->SetObjectArrayElement(env, arr, i, b);
		(*env)->DeleteLocalRef(env, b);
	}
}

/* ---------- callbacks into KarenIF ---------- */

static jmethodID cb_method(const char *name, const char *sig)
{
	JNIEnv *env = g_env;
	if (g_karen == NULL || (*env)->ExceptionCheck(env))
		return NULL;
	return (*env)->GetStaticMethodID(env, g_karen, name, sig);
}

static int cb_done(void)
{
	return (*g_env)->ExceptionCheck(g_env) ? -1 : 0;
}

int cb_composing(const uch *s, int n, int a, int b, int c, int d, int e)
{
	JNIEnv *env = g_env;
	jmethodID m = cb_method("karenifInputViewSetComposingText", "([BIIIII)V");
	jbyteArray arr;
	if (m == NULL)
		return -1;
	arr = n > 0 ? to_bytes(env, s, n) : (*env)->NewByteArray(env, 0);
	if (arr == NULL)
		return -1;
	(*env)->CallStaticVoidMethod(env, g_karen, m, arr, a, b, c, d, e);
	(*env)->DeleteLocalRef(env, arr);
	return cb_done();
}

int cb_commit(const uch *s, int n)
{
	JNIEnv *env = g_env;
	jmethodID m = cb_method("karenifInputViewSetCommitTyped", "([B)V");
	jbyteArray arr;
	if (m == NULL)
		return -1;
	arr = to_bytes(env, s, n);
	if (arr == NULL)
		return -1;
	(*env)->CallStaticVoidMethod(env, g_karen, m, arr);
	(*env)->DeleteLocalRef(env, arr);
	return cb_done();
}

/* a callback without arguments */
static int cb_call(const char *name)
{
	jmethodID m = cb_method(name, "()V");
	if (m == NULL)
		return -1;
	(*g_env)->CallStaticVoidMethod(g_env, g_karen, m);
	return cb_done();
}

int cb_finish(void)
{
	return cb_call("karenifInputViewFinishComposingText");
}

int cb_del_one(void)
{
	return cb_call("karenifInputViewDelOneChar");
}

int cb_move_cursor(int off)
{
	jmethodID m = cb_method("karenifMoveCursor", "(I)V");
	if (m == NULL)
		return -1;
	(*g_env)->CallStaticVoidMethod(g_env, g_karen, m, off);
	return cb_done();
}

int cb_cand_reset(void)
{
	return cb_call("karenifCandReset");
}

int cb_cand_set(const uch *input, int in_n, const ustr *cands, int n)
{
	JNIEnv *env = g_env;
	jmethodID m = cb_method("karenifCandSetStrings", "([B[[BI)V");
	jbyteArray in;
	jobjectArray arr;
	if (m == NULL)
		return -1;
	in = in_n > 0 ? to_bytes(env, input, in_n) : (*env)->NewByteArray(env, 0);
	arr = (*env)->NewObjectArray(env, n, g_bytes_class, NULL);
	if (in == NULL || arr == NULL)
		return -1;
	fill_words(env, arr, cands, sizeof(ustr), n);
	if ((*env)->ExceptionCheck(env))
		return -1;
	(*env)->CallStaticVoidMethod(env, g_karen, m, in, arr, n);
	(*env)->DeleteLocalRef(env, in);
	(*env)->DeleteLocalRef(env, arr);
	return cb_done();
}

int cb_state(int state, int type)
{
	jmethodID m = cb_method("karenifStateSync", "(II)V");
	if (m == NULL)
		return -1;
	(*g_env)->CallStaticVoidMethod(g_env, g_karen, m, state, type);
	return cb_done();
}

/* ---------- natives ---------- */

#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_jp_co_gartalin_fskaren_tjc_KarenIF_##name

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	(void)vm;
	(void)reserved;
	return JNI_VERSION_1_6;
}

NATIVE(void, init)(JNIEnv *env, jclass clazz)
{
	ENTER();
	eng_init();
}

NATIVE(void, close)(JNIEnv *env, jclass clazz)
{
	ENTER();
	eng_init();
}

static void open_dir(JNIEnv *env, jbyteArray path)
{
	char dir[1024];
	int n = path ? (*env)->GetArrayLength(env, path) : 0;
	if (n > (int)sizeof(dir) - 1)
		n = sizeof(dir) - 1;
	if (n > 0)
		(*env)->GetByteArrayRegion(env, path, 0, n, (jbyte *)dir);
	dir[n] = 0;
	store_open(dir);
}

NATIVE(void, open)(JNIEnv *env, jclass clazz, jbyteArray path)
{
	ENTER();
	open_dir(env, path);
	eng_init();
}

NATIVE(void, openForSettings)(JNIEnv *env, jclass clazz, jbyteArray path)
{
	ENTER();
	open_dir(env, path);
}

NATIVE(void, updateDictionry)(JNIEnv *env, jclass clazz)
{
	ENTER();
	store_reload();
}

/* user dictionary */

NATIVE(jint, setUserDicWord)(JNIEnv *env, jclass clazz, jbyteArray hyouki, jbyteArray yomi, jint hinshi)
{
	uch h[TXT_MAX], y[TXT_MAX];
	int hn, yn;
	ENTER();
	hn = from_bytes(env, hyouki, h, TXT_MAX);
	yn = from_bytes(env, yomi, y, TXT_MAX);
	return udic_add(h, hn, y, yn, hinshi);
}

NATIVE(void, deleteUserDicWord)(JNIEnv *env, jclass clazz, jbyteArray hyouki, jbyteArray yomi)
{
	uch h[TXT_MAX], y[TXT_MAX];
	int hn, yn;
	ENTER();
	hn = from_bytes(env, hyouki, h, TXT_MAX);
	yn = from_bytes(env, yomi, y, TXT_MAX);
	udic_delete(h, hn, y, yn);
}

NATIVE(jint, getUserDicGetEntryNum)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return g_udic_n;
}

NATIVE(jint, getUserDictionaryRegisMax)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return UDIC_MAX;
}

NATIVE(void, getUserDicListWithVArray)(JNIEnv *env, jclass clazz, jobjectArray yomi, jobjectArray hyouki,
		jintArray hinshi, jint num)
{
	int i, n = num < g_udic_n ? num : g_udic_n;
	ENTER();
	if (n <= 0)
		return;
	fill_words(env, yomi, &g_udic[0].yomi, sizeof(udic_ent), n);
	fill_words(env, hyouki, &g_udic[0].hyouki, sizeof(udic_ent), n);
	if (hinshi != NULL) {
		int hl = (*env)->GetArrayLength(env, hinshi);
		for (i = 0; i < n && i < hl; i++) {
			jint v = g_udic[i].hinshi;
			(*env)->SetIntArrayRegion(env, hinshi, i, 1, &v);
		}
	}
}

NATIVE(jint, exportUserDictionary)(JNIEnv *env, jclass clazz, jbyteArray path)
{
	char p[2048];
	ENTER();
	path_from_ms932(env, path, p, sizeof(p));
	return udic_export(p);
}

NATIVE(jint, importUserDictionary)(JNIEnv *env, jclass clazz, jbyteArray path)
{
	char p[2048];
	ENTER();
	path_from_ms932(env, path, p, sizeof(p));
	return udic_import(p);
}

NATIVE(jint, deleteUserDictionary)(JNIEnv *env, jclass clazz, jbyteArray path)
{
	char p[2048];
	ENTER();
	path_from_ms932(env, path, p, sizeof(p));
	return remove(p) == 0 ? 0 : -2;
}

/* user conversion dictionaries (slots numbered from 1, except setUserConvertDictionaryEntry) */

NATIVE(jint, convertUserDictionary)(JNIEnv *env, jclass clazz, jintArray canddat)
{
	int slot = 0, r;
	ENTER();
	r = cdic_convert(&slot);
	if (r == 0 && canddat != NULL && (*env)->GetArrayLength(env, canddat) > 0) {
		jint v = slot;
		(*env)->SetIntArrayRegion(env, canddat, 0, 1, &v);
	}
	return r;
}

NATIVE(jint, getUserConvertDictionaryMaxListCount)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return CDIC_SLOTS;
}

NATIVE(jboolean, getUserConvertDictionaryFileExist)(JNIEnv *env, jclass clazz, jint slot)
{
	ENTER();
	return cdic_exists(slot);
}

NATIVE(jint, getUserConvertDictionaryWordCount)(JNIEnv *env, jclass clazz, jint slot)
{
	ENTER();
	if (!cdic_exists(slot))
		return 0;
	return g_cdic[slot - 1].n;
}

NATIVE(jint, getUserConvertDictionaryEntry)(JNIEnv *env, jclass clazz, jint slot, jobjectArray yomi,
		jobjectArray hyouki)
{
	pair_list *l;
	ENTER();
	if (!cdic_exists(slot))
		return -10;
	l = &g_cdic[slot - 1];
	if (l->n > 0) {
		fill_words(env, yomi, &l->e[0].yomi, sizeof(pair_ent), l->n);
		fill_words(env, hyouki, &l->e[0].hyouki, sizeof(pair_ent), l->n);
	}
	return 0;
}

NATIVE(jint, deleteUserConvertDictionary)(JNIEnv *env, jclass clazz, jint slot)
{
	ENTER();
	return cdic_delete(slot);
}

NATIVE(void, initUserConvertDictionaryEntry)(JNIEnv *env, jclass clazz)
{
	ENTER();
	cdic_clear_enabled();
}

NATIVE(void, setUserConvertDictionaryEntry)(JNIEnv *env, jclass clazz, jint index)
{
	ENTER();
	cdic_set_enabled(index, 1);
}

/* application dictionaries: no data ships with the stand-in, so the choice is only kept */

NATIVE(void, initAppliDictionary)(JNIEnv *env, jclass clazz)
{
	ENTER();
	g_set.appli_dic = 0;
}

NATIVE(void, setAppliDictionaryEntry)(JNIEnv *env, jclass clazz, jint entry)
{
	ENTER();
	if (entry >= 0 && entry < 31)
		g_set.appli_dic |= 1 << entry;
}

/* fixed words, categories 1..10 */

NATIVE(jint, loadFixedFile)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return fixed_load();
}

NATIVE(jint, deleteFixedFile)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return fixed_delete_file();
}

NATIVE(void, writeFixedWordsDataToFile)(JNIEnv *env, jclass clazz)
{
	ENTER();
	fixed_write();
}

NATIVE(jint, getFixedWordNum)(JNIEnv *env, jclass clazz, jint category)
{
	ENTER();
	if (category < 1 || category > FIXED_CATS)
		return 0;
	return g_fixed[category - 1].n;
}

NATIVE(void, getFixedWord)(JNIEnv *env, jclass clazz, jobjectArray word, jint category)
{
	ENTER();
	if (category < 1 || category > FIXED_CATS || g_fixed[category - 1].n == 0)
		return;
	fill_words(env, word, g_fixed[category - 1].w, sizeof(ustr), g_fixed[category - 1].n);
}

NATIVE(void, addFixedWord)(JNIEnv *env, jclass clazz, jbyteArray word, jint category)
{
	uch w[TXT_MAX];
	int n;
	ENTER();
	n = from_bytes(env, word, w, TXT_MAX);
	fixed_add(category, w, n);
}

NATIVE(void, changeFixedWord)(JNIEnv *env, jclass clazz, jbyteArray word, jint index, jint category)
{
	uch w[TXT_MAX];
	int n;
	ENTER();
	n = from_bytes(env, word, w, TXT_MAX);
	fixed_change(category, index, w, n);
}

NATIVE(void, deleteFixedWord)(JNIEnv *env, jclass clazz, jint index, jint category)
{
	ENTER();
	fixed_delete(category, index);
}

NATIVE(void, moveFixedWord)(JNIEnv *env, jclass clazz, jint index, jint step, jint category)
{
	ENTER();
	fixed_move(category, index, step);
}

/* learning */

NATIVE(jint, getLastCommitLength)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return eng_last_commit_length();
}

NATIVE(jint, getLearnWordNum)(JNIEnv *env, jclass clazz, jbyteArray hyouki, jint category)
{
	uch h[TXT_MAX];
	int n;
	(void)category;
	ENTER();
	n = from_bytes(env, hyouki, h, TXT_MAX);
	return n > 0 ? eng_learn_word_num(h, n) : -1;
}

NATIVE(void, deleteLearnWord)(JNIEnv *env, jclass clazz, jint id, jint category)
{
	(void)category;
	ENTER();
	learn_delete(id);
}

NATIVE(void, resetLearn)(JNIEnv *env, jclass clazz)
{
	ENTER();
	learn_reset();
}

NATIVE(void, hyoukiKakutei)(JNIEnv *env, jclass clazz, jbyteArray yomi, jbyteArray hyouki, jint hinshi)
{
	uch y[TXT_MAX], h[TXT_MAX];
	int yn, hn;
	(void)hinshi;
	ENTER();
	yn = from_bytes(env, yomi, y, TXT_MAX);
	hn = from_bytes(env, hyouki, h, TXT_MAX);
	eng_hyouki_kakutei(y, yn, h, hn);
}

/* settings */

NATIVE(void, setInputMethod)(JNIEnv *env, jclass clazz, jint input, jboolean full)
{
	ENTER();
	eng_set_input(input, full);
}

NATIVE(void, setHenkanSettings)(JNIEnv *env, jclass clazz, jboolean prediction, jint priority,
		jboolean cooperation, jboolean cooperationEmoticons, jboolean englishPrediction,
		jboolean englishCooperation, jboolean dispOneChar, jboolean emoji)
{
	ENTER();
	g_set.pred_on = prediction;
	g_set.priority = priority;
	g_set.coop_on = cooperation;
	g_set.coop_emo = cooperationEmoticons;
	g_set.eng_pred = englishPrediction;
	g_set.eng_coop = englishCooperation;
	g_set.disp_one = dispOneChar;
	g_set.emoji = emoji;
	store_save_settings();
}

NATIVE(jint, getPriorityModeValue)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return g_set.priority;
}

/* The candidates of this stand-in carry no categories (names, stations, ...), so a priority
 * mode has nothing to move up: the one-shot mode leaves the list as it is. */
NATIVE(void, changeCandPriorityModeOneShot)(JNIEnv *env, jclass clazz, jint oneshot)
{
	ENTER();
}

NATIVE(void, setPslMode)(JNIEnv *env, jclass clazz, jint psl)
{
	ENTER();
	g_set.psl_mode = psl;
	store_save_settings();
}

NATIVE(void, setForceEigoKakutei)(JNIEnv *env, jclass clazz, jboolean force)
{
	ENTER();
	g_set.force_eigo = force;
	store_save_settings();
}

NATIVE(jbyteArray, getOnKunyomi)(JNIEnv *env, jclass clazz)
{
	ENTER();
	return (*env)->NewByteArray(env, 0);
}

/* input */

NATIVE(void, processKey)(JNIEnv *env, jclass clazz, jint code, jboolean shift, jboolean fkey)
{
	ENTER();
	eng_process_key(code, shift, fkey);
}

NATIVE(void, processKanaKey)(JNIEnv *env, jclass clazz, jint code, jboolean shift, jboolean fkey)
{
	(void)fkey;
	ENTER();
	eng_process_kana_key(code, shift);
}

NATIVE(void, inputSymbol)(JNIEnv *env, jclass clazz, jint id, jboolean pressflag)
{
	unsigned char b[2];
	uch u[4];
	int n;
	(void)pressflag;
	ENTER();
	if (id == 0)
		return;
	b[0] = (id >> 8) & 0xFF;
	b[1] = id & 0xFF;
	n = ms932_decode(b, b[1] ? 2 : 1, u, 4);
	if (n > 0)
		eng_input_symbol(u, n);
}

NATIVE(void, toggleCountReset)(JNIEnv *env, jclass clazz)
{
	ENTER();
	eng_toggle_reset();
}

NATIVE(void, kakutei)(JNIEnv *env, jclass clazz, jboolean autoclassify)
{
	(void)autoclassify;
	ENTER();
	eng_kakutei();
}

NATIVE(void, convEnd)(JNIEnv *env, jclass clazz)
{
	ENTER();
	eng_conv_end();
}

NATIVE(void, closeSip)(JNIEnv *env, jclass clazz)
{
	ENTER();
	eng_close_sip();
}

NATIVE(void, interrupt)(JNIEnv *env, jclass clazz)
{
	ENTER();
	eng_interrupt();
}

NATIVE(void, moveCandPos)(JNIEnv *env, jclass clazz, jint pos)
{
	ENTER();
	eng_move_cand(pos);
}

NATIVE(void, selectCand)(JNIEnv *env, jclass clazz, jint index)
{
	ENTER();
	eng_select_cand(index);
}

NATIVE(void, updateCandidate)(JNIEnv *env, jclass clazz)
{
	ENTER();
	eng_update_candidate();
}
