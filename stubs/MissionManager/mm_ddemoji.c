/*
 * Stand-in for the deco-emoji part of libMissionManager: the deco-emoji dictionary
 * (MissionManager.naitiveDDEmoji_*, through DDEmojiManager) and the deco-emoji list table
 * (naitiveDDEmojiList_*, through DDEmojiListManager). Input is the <decoemoji> XML those classes
 * write from the deco-emoji provider; records are kept in plain record files <path>/<dbName>:
 *   dictionary: "D" id yomi hyouki pos timestamp uri study
 *   list table: "L" id cate_id cate_presetid dir_id timestamp filesize width height kind
 *               last_use_cnt history_cnt decome_pop_flag uri catename_ja catename_en dir_name tags
 * Results: 1 OK, -1 NG.
 */
#include "mm.h"

#include <stdlib.h>
#include <string.h>

#define RESULT_OK  1
#define RESULT_NG -1

enum { D_KIND, D_ID, D_YOMI, D_HYOUKI, D_POS, D_TIME, D_URI, D_STUDY, D_FIELDS };
enum { L_KIND, L_ID, L_CATE, L_PRESET, L_DIR, L_TIME, L_SIZE, L_WIDTH, L_HEIGHT, L_EKIND, L_LASTUSE,
	L_HISTORY, L_POP, L_URI, L_CATE_JA, L_CATE_EN, L_DIRNAME, L_TAGS, L_FIELDS };

/* XML attribute or child element name of each field (NULL: not read from XML) */
static const char *const D_XML[D_FIELDS] = { NULL, "id", "yomi", "hyouki", "pos", "timestamp", "uri", NULL };
static const char *const L_XML[L_FIELDS] = { NULL, "id", "cate_id", "cate_presetid", "dir_id", "timestamp",
	"filesize", "width", "height", "kind", "last_use_cnt", "history_cnt", "decome_pop_flag", "uri",
	"catename_ja", "catename_en", "dir_name", "tags" };

static volatile int cancel_create;   /* naitiveDDEmoji_CancelCreateDictionary */
static volatile int cancel_table;    /* naitiveDDEmojiList_CancelCreateTable */

static int same_d(const mm_rec *a, const mm_rec *b)
{
	return strcmp(fld(a, D_ID), fld(b, D_ID)) == 0 && strcmp(fld(a, D_YOMI), fld(b, D_YOMI)) == 0;
}

static int same_l(const mm_rec *a, const mm_rec *b)
{
	return strcmp(fld(a, L_URI), fld(b, L_URI)) == 0 && strcmp(fld(a, L_TIME), fld(b, L_TIME)) == 0;
}

/*
 * One of the two tables: record kind, XML name of each field, field count, the match of two records
 * of one entry, and the field (learning) an old record keeps when it is replaced (-1: none).
 */
typedef struct {
	const char *kind;
	const char *const *xml;
	int nf;
	int (*same)(const mm_rec *, const mm_rec *);
	int keep_field;
} table_kind;

static const table_kind DIC = { "D", D_XML, D_FIELDS, same_d, D_STUDY };
static const table_kind LIST = { "L", L_XML, L_FIELDS, same_l, -1 };

/*
 * Reads one <decoemoji> element (its start tag is t) into a new record of out: attributes and
 * child element texts by the XML names of tk. -1 on bad XML.
 */
static int read_entry(xml_rd *rd, const xml_tok *t, const table_kind *tk, mm_table *out)
{
	mm_rec *r = tbl_add(out, tk->nf, NULL);
	int i;
	fld_set(r, 0, tk->kind);
	for (i = 1; i < tk->nf; i++)
		if (tk->xml[i] != NULL && xml_attr(t, tk->xml[i]) != NULL)
			fld_set(r, i, xml_attr(t, tk->xml[i]));
	if (t->kind == X_EMPTY)
		return 0;
	for (;;) {
		xml_tok c;
		int k = xml_next(rd, &c);
		if (k == X_END || k == X_ERR) {
			xml_tok_free(&c);
			return -1;
		}
		if (k == X_CLOSE) {
			xml_tok_free(&c);
			return 0;
		}
		if (k == X_START) {
			char *text = xml_text_until_close(rd, c.name);
			if (text == NULL) {
				xml_tok_free(&c);
				return -1;
			}
			for (i = 1; i < tk->nf; i++)
				if (tk->xml[i] != NULL && strcmp(tk->xml[i], c.name) == 0)
					fld_set(r, i, mm_trim(text));
			free(text);
		}
		xml_tok_free(&c);
	}
}

/*
 * Reads every <decoemoji> element of text into out. -1 on bad XML or no entry, -2 when *cancel
 * is raised (cancel may be NULL).
 */
static int read_entries(const char *text, size_t len, const table_kind *tk, mm_table *out, volatile int *cancel)
{
	xml_rd rd;
	int found = 0;
	rd.p = text;
	rd.end = text + len;
	for (;;) {
		xml_tok t;
		int k;
		if (cancel != NULL && *cancel)
			return -2;
		k = xml_next(&rd, &t);
		if (k == X_END) {
			xml_tok_free(&t);
			return found ? 0 : -1;
		}
		if (k == X_ERR) {
			xml_tok_free(&t);
			return -1;
		}
		if ((k == X_START || k == X_EMPTY) && strcmp(t.name, "decoemoji") == 0) {
			if (read_entry(&rd, &t, tk, out) != 0) {
				xml_tok_free(&t);
				return -1;
			}
			found = 1;
		}
		xml_tok_free(&t);
	}
}

/* Reads the XML strings of an ArrayList<String> into out; -1 on a bad entry. */
static int read_list_entries(JNIEnv *env, jobject list, const table_kind *tk, mm_table *out)
{
	int i, n = mm_list_size(env, list);
	for (i = 0; i < n; i++) {
		char *s = mm_list_get_str(env, list, i);
		int rc = s != NULL ? read_entries(s, strlen(s), tk, out, NULL) : -1;
		free(s);
		if (rc != 0)
			return -1;
	}
	return n > 0 ? 0 : -1;
}

/* Puts the records of add into t, each replacing a record of t that tk->same matches. */
static void merge(mm_table *t, const mm_table *add, const table_kind *tk)
{
	int i, j;
	for (i = 0; i < add->n; i++) {
		const mm_rec *a = &add->r[i];
		mm_rec *r = NULL;
		for (j = 0; j < t->n && r == NULL; j++)
			if (tk->same(&t->r[j], a))
				r = &t->r[j];
		if (r == NULL) {
			tbl_add(t, a->nf, (const char *const *)a->f);
		} else {
			char *keep = tk->keep_field >= 0 ? mm_strdup(fld(r, tk->keep_field)) : NULL;
			for (j = 0; j < a->nf; j++)
				fld_set(r, j, a->f[j]);
			if (keep != NULL)
				fld_set(r, tk->keep_field, keep);
			free(keep);
		}
	}
}

/*
 * Create_Dictionary / Create_Table: builds the table <path>/<db> from the XML file jxml: the new
 * records replace the old ones; tk->keep_field (if >= 0) of a record that was already there is
 * kept (learning).
 */
static jint create_from_file(JNIEnv *env, jstring jpath, jstring jdb, jstring jxml, const table_kind *tk,
		volatile int *cancel)
{
	char *file = mm_db_file(env, jpath, jdb), *xml = mm_jstr(env, jxml);
	size_t len;
	char *text = xml != NULL ? mm_read_file(xml, &len) : NULL;
	mm_table old = {0}, fresh = {0};
	int rc = RESULT_NG, i, j;
	if (file != NULL && text != NULL && read_entries(text, len, tk, &fresh, cancel) == 0
			&& tbl_load(file, &old) == 0) {
		if (tk->keep_field >= 0)
			for (i = 0; i < fresh.n; i++)
				for (j = 0; j < old.n; j++)
					if (tk->same(&old.r[j], &fresh.r[i]))
						fld_set(&fresh.r[i], tk->keep_field, fld(&old.r[j], tk->keep_field));
		if (!(cancel != NULL && *cancel) && tbl_save(file, &fresh) == 0)
			rc = RESULT_OK;
	}
	if (cancel != NULL)
		*cancel = 0;
	free(text);
	tbl_free(&old);
	tbl_free(&fresh);
	free(file);
	free(xml);
	return rc;
}

/* Add_Dictionary / Add_Data: the entries of the XML strings in list put into the table <path>/<db>. */
static jint add_entries(JNIEnv *env, jstring jpath, jstring jdb, jobject list, const table_kind *tk)
{
	char *file = mm_db_file(env, jpath, jdb);
	mm_table t = {0}, add = {0};
	int rc = RESULT_NG;
	if (file != NULL && read_list_entries(env, list, tk, &add) == 0 && tbl_load(file, &t) == 0) {
		merge(&t, &add, tk);
		if (tbl_save(file, &t) == 0)
			rc = RESULT_OK;
	}
	tbl_free(&t);
	tbl_free(&add);
	free(file);
	return rc;
}

/* ---- deco-emoji dictionary ---- */

JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmoji_1Create_1Dictionary)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jstring jxml)
{
	(void)cls;
	return create_from_file(env, jpath, jdb, jxml, &DIC, &cancel_create);
}

JNIEXPORT void JNICALL MM_JNI(naitiveDDEmoji_1CancelCreateDictionary)(JNIEnv *env, jclass cls)
{
	(void)env; (void)cls;
	cancel_create = 1;
}

JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmoji_1Add_1Dictionary)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jobject dataList)
{
	(void)cls;
	return add_entries(env, jpath, jdb, dataList, &DIC);
}

/* Deletes the entries (no[i], yomi[i]). */
JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmoji_1Delete_1Dictionary)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb,
		jobject noList, jobject yomiList)
{
	char *file = mm_db_file(env, jpath, jdb);
	mm_table t;
	int rc = RESULT_NG, i, j, n;
	(void)cls;
	if (file != NULL && noList != NULL && yomiList != NULL && tbl_load(file, &t) == 0) {
		n = mm_list_size(env, noList);
		if (mm_list_size(env, yomiList) < n)
			n = mm_list_size(env, yomiList);
		for (i = 0; i < n; i++) {
			int no;
			char *yomi = mm_list_get_str(env, yomiList, i);
			if (mm_list_get_int(env, noList, i, &no))
				for (j = t.n - 1; j >= 0; j--)
					if (fld_int(&t.r[j], D_ID) == no && mm_streq(fld(&t.r[j], D_YOMI), yomi))
						tbl_del(&t, j);
			free(yomi);
		}
		if (tbl_save(file, &t) == 0)
			rc = RESULT_OK;
		tbl_free(&t);
	}
	free(file);
	return rc;
}

static int by_study(const void *a, const void *b)
{
	const mm_rec *x = *(const mm_rec *const *)a, *y = *(const mm_rec *const *)b;
	int d = fld_int(y, D_STUDY) - fld_int(x, D_STUDY);
	return d != 0 ? d : (x < y ? -1 : x > y);
}

/* Entries whose reading is yomi, most learned first: id, reading, form, pos, uri. */
JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmoji_1searchWord)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jstring jyomi,
		jobject idList, jobject yomiList, jobject hyoukiList, jobject posList, jobject uriList)
{
	char *file = mm_db_file(env, jpath, jdb), *yomi = mm_jstr(env, jyomi);
	mm_table t;
	int rc = RESULT_NG, i, n = 0;
	(void)cls;
	if (file != NULL && yomi != NULL && idList != NULL && yomiList != NULL && hyoukiList != NULL && posList != NULL
			&& uriList != NULL && tbl_load(file, &t) == 0) {
		mm_rec **sel = malloc(sizeof(mm_rec *) * (size_t)(t.n + 1));
		for (i = 0; i < t.n; i++)
			if (strcmp(fld(&t.r[i], D_KIND), "D") == 0 && strcmp(fld(&t.r[i], D_YOMI), yomi) == 0)
				sel[n++] = &t.r[i];
		qsort(sel, (size_t)n, sizeof *sel, by_study);
		for (i = 0; i < n; i++) {
			mm_list_add_int(env, idList, fld_int(sel[i], D_ID));
			mm_list_add_str(env, yomiList, fld(sel[i], D_YOMI));
			mm_list_add_str(env, hyoukiList, fld(sel[i], D_HYOUKI));
			mm_list_add_int(env, posList, fld_int(sel[i], D_POS));
			mm_list_add_str(env, uriList, fld(sel[i], D_URI));
		}
		free(sel);
		tbl_free(&t);
		rc = RESULT_OK;
	}
	free(file);
	free(yomi);
	return rc;
}

/*
 * Learning: one more use of entry `id` with reading `yomi` in the dictionary, or of entry `id`
 * in the list table (whose entries have no reading).
 */
JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmoji_1UpdateSstudyDdictionary)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb,
		jint id, jstring jyomi)
{
	char *file = mm_db_file(env, jpath, jdb), *yomi = mm_jstr(env, jyomi);
	mm_table t;
	int rc = RESULT_NG, i, hit = 0;
	(void)cls;
	if (file != NULL && tbl_load(file, &t) == 0) {
		for (i = 0; i < t.n; i++) {
			mm_rec *r = &t.r[i];
			if (strcmp(fld(r, 0), "D") == 0 && fld_int(r, D_ID) == id && mm_streq(fld(r, D_YOMI), yomi)) {
				fld_set_int(r, D_STUDY, fld_int(r, D_STUDY) + 1);
				hit = 1;
			} else if (strcmp(fld(r, 0), "L") == 0 && fld_int(r, L_ID) == id) {
				fld_set_int(r, L_HISTORY, fld_int(r, L_HISTORY) + 1);
				hit = 1;
			}
		}
		if (hit && tbl_save(file, &t) == 0)
			rc = RESULT_OK;
		tbl_free(&t);
	}
	free(file);
	free(yomi);
	return rc;
}

/* ---- deco-emoji list table ---- */

JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmojiList_1Create_1Table)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jstring jxml)
{
	(void)cls;
	return create_from_file(env, jpath, jdb, jxml, &LIST, &cancel_table);
}

JNIEXPORT void JNICALL MM_JNI(naitiveDDEmojiList_1CancelCreateTable)(JNIEnv *env, jclass cls)
{
	(void)env; (void)cls;
	cancel_table = 1;
}

JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmojiList_1Add_1Data)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jobject rows)
{
	(void)cls;
	return add_entries(env, jpath, jdb, rows, &LIST);
}

/* Deletes the entries with the uri and timestamp of each row. */
JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmojiList_1Delete_1Data)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jobject rows)
{
	char *file = mm_db_file(env, jpath, jdb);
	mm_table t = {0}, del = {0};
	int rc = RESULT_NG, i, j;
	(void)cls;
	if (file != NULL && read_list_entries(env, rows, &LIST, &del) == 0 && tbl_load(file, &t) == 0) {
		for (i = 0; i < del.n; i++)
			for (j = t.n - 1; j >= 0; j--)
				if (same_l(&t.r[j], &del.r[i]))
					tbl_del(&t, j);
		if (tbl_save(file, &t) == 0)
			rc = RESULT_OK;
	}
	tbl_free(&t);
	tbl_free(&del);
	free(file);
	return rc;
}

static int *int_list(JNIEnv *env, jobject list, int *n)
{
	int i, size = mm_list_size(env, list);
	int *v = malloc(sizeof(int) * (size_t)(size + 1));
	*n = 0;
	for (i = 0; i < size; i++)
		if (mm_list_get_int(env, list, i, &v[*n]))
			(*n)++;
	return v;
}

static int in_list(const int *v, int n, int x)
{
	int i;
	for (i = 0; i < n; i++)
		if (v[i] == x)
			return 1;
	return 0;
}

static int by_preset(const void *a, const void *b)
{
	const mm_rec *x = *(const mm_rec *const *)a, *y = *(const mm_rec *const *)b;
	int d = fld_int(x, L_PRESET) - fld_int(y, L_PRESET);
	return d != 0 ? d : (x < y ? -1 : x > y);
}

/* The categories (preset id, Japanese name) holding entries of the kinds given, by preset id. */
JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmojiList_1GetEmojiByKind_1orderCateID)(JNIEnv *env, jclass cls, jstring jpath,
		jstring jdb, jobject kindList, jobject cateIdList, jobject nameList)
{
	char *file = mm_db_file(env, jpath, jdb);
	mm_table t;
	int rc = RESULT_NG, i, n = 0, nk;
	(void)cls;
	if (file != NULL && kindList != NULL && cateIdList != NULL && nameList != NULL && tbl_load(file, &t) == 0) {
		int *kinds = int_list(env, kindList, &nk);
		mm_rec **sel = malloc(sizeof(mm_rec *) * (size_t)(t.n + 1));
		for (i = 0; i < t.n; i++)
			if (strcmp(fld(&t.r[i], 0), "L") == 0 && in_list(kinds, nk, fld_int(&t.r[i], L_EKIND)))
				sel[n++] = &t.r[i];
		qsort(sel, (size_t)n, sizeof *sel, by_preset);
		for (i = 0; i < n; i++) {
			if (i > 0 && fld_int(sel[i], L_PRESET) == fld_int(sel[i - 1], L_PRESET))
				continue;
			mm_list_add_int(env, cateIdList, fld_int(sel[i], L_PRESET));
			mm_list_add_str(env, nameList, fld(sel[i], L_CATE_JA));
		}
		free(sel);
		free(kinds);
		tbl_free(&t);
		rc = RESULT_OK;
	}
	free(file);
	return rc;
}

static int by_history(const void *a, const void *b)
{
	const mm_rec *x = *(const mm_rec *const *)a, *y = *(const mm_rec *const *)b;
	int d = fld_int(y, L_HISTORY) - fld_int(x, L_HISTORY);
	return d != 0 ? d : (x < y ? -1 : x > y);
}

/* Entries of the kinds given in category mainId, most used first: use count and uri. */
JNIEXPORT jint JNICALL MM_JNI(naitiveDDEmojiList_1GetEmojiByCatePriIDandKIND_1orderHistory)(JNIEnv *env, jclass cls,
		jstring jpath, jstring jdb, jobject kindList, jint mainId, jobject countList, jobject uriList)
{
	char *file = mm_db_file(env, jpath, jdb);
	mm_table t;
	int rc = RESULT_NG, i, n = 0, nk;
	(void)cls;
	if (file != NULL && kindList != NULL && countList != NULL && uriList != NULL && tbl_load(file, &t) == 0) {
		int *kinds = int_list(env, kindList, &nk);
		mm_rec **sel = malloc(sizeof(mm_rec *) * (size_t)(t.n + 1));
		for (i = 0; i < t.n; i++)
			if (strcmp(fld(&t.r[i], 0), "L") == 0 && fld_int(&t.r[i], L_PRESET) == mainId
					&& in_list(kinds, nk, fld_int(&t.r[i], L_EKIND)))
				sel[n++] = &t.r[i];
		qsort(sel, (size_t)n, sizeof *sel, by_history);
		for (i = 0; i < n; i++) {
			mm_list_add_int(env, countList, fld_int(sel[i], L_HISTORY));
			mm_list_add_str(env, uriList, fld(sel[i], L_URI));
		}
		free(sel);
		free(kinds);
		tbl_free(&t);
		rc = RESULT_OK;
	}
	free(file);
	return rc;
}
