/*
 * Stand-in for the mash-up dictionary part of libMissionManager (MissionManager.native*, called
 * through DictionaryManager with the path, database name and database key it is given).
 *
 * Storage, all plain record files under <path>:
 *   <dbName> (MK.DB): one line per dictionary: package name, name, version, enabled (1/0),
 *     container file name, word count. Dictionaries are keyed by package name.
 *   <container> (MKxxxxxxxx.DAT, upper case, so DictionaryManager can delete it by that name):
 *     "W" yomi hyouki type pos content  - a word (type normal, content or list)
 *     "M" yomi hyouki itemName hyouki pos - a member of a list word
 *     "R" yomi hyouki name data          - a resource of a content word (base64 text)
 * The database key is not used: the records are kept as plain text.
 *
 * Dictionary files are the XML that MushRegisterInfo writes:
 *   <dictionary name='..' packagename='..' version='..'>
 *     <word yomi='..' hyouki='..' type='normal' pos='..'/> ...
 *   </dictionary>
 * A content or list word may carry, as child elements, <content>base64 HTML</content>,
 * <resource name='file.png'>base64 data</resource> and <member itemname='..' hyouki='..' pos='..'/>.
 * The decrypt key handed on by MashImportActivity is not used either: a file that does not read
 * as such XML is refused (RESULT_NG).
 *
 * Results follow DictionaryManager: 1 OK, 0 check (the package is registered and overwrite is
 * off), -1 NG.
 */
#include "mm.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define RESULT_CHECK 0
#define RESULT_OK    1
#define RESULT_NG   -1

enum { D_PKG, D_NAME, D_VERSION, D_ENABLED, D_CONTAINER, D_COUNT, D_FIELDS };
enum { C_KIND, C_YOMI, C_HYOUKI, C_A, C_B, C_C };   /* W: type pos content; M: item hyouki pos; R: name data */

static volatile int cancel_add;

static int find_dic(const mm_table *t, const char *pkg)
{
	int i;
	for (i = 0; i < t->n; i++)
		if (pkg != NULL && strcmp(fld(&t->r[i], D_PKG), pkg) == 0)
			return i;
	return -1;
}

static const char *nz(const char *s)
{
	return s != NULL ? s : "";
}

/* True when the container already holds a word with this reading, form and type. */
static int has_word(const mm_table *c, const char *yomi, const char *hyouki, const char *type)
{
	int i;
	for (i = 0; i < c->n; i++) {
		const mm_rec *r = &c->r[i];
		if (strcmp(fld(r, C_KIND), "W") == 0 && strcmp(fld(r, C_YOMI), yomi) == 0
				&& strcmp(fld(r, C_HYOUKI), hyouki) == 0 && strcmp(fld(r, C_A), type) == 0)
			return 1;
	}
	return 0;
}

/* Reads the children of a <word> element into the container; -1 on bad XML. */
static int read_word_children(xml_rd *rd, mm_table *c, const char *yomi, const char *hyouki, char **content)
{
	for (;;) {
		xml_tok t;
		int k = xml_next(rd, &t);
		if (k == X_END || k == X_ERR) {
			xml_tok_free(&t);
			return -1;
		}
		if (k == X_CLOSE) {
			int same = strcmp(t.name, "word") == 0;
			xml_tok_free(&t);
			return same ? 0 : -1;
		}
		if ((k == X_START || k == X_EMPTY) && strcmp(t.name, "member") == 0) {
			const char *f[] = { "M", yomi, hyouki, nz(xml_attr(&t, "itemname")),
				nz(xml_attr(&t, "hyouki")), nz(xml_attr(&t, "pos")) };
			tbl_add(c, 6, f);
			if (k == X_START && xml_skip_element(rd, "member") != 0) {
				xml_tok_free(&t);
				return -1;
			}
		} else if (k == X_START && (strcmp(t.name, "content") == 0 || strcmp(t.name, "resource") == 0)) {
			char *text = xml_text_until_close(rd, t.name);
			if (text == NULL) {
				xml_tok_free(&t);
				return -1;
			}
			mm_trim(text);
			if (t.name[0] == 'c') {
				free(*content);
				*content = text;
			} else {
				const char *f[] = { "R", yomi, hyouki, nz(xml_attr(&t, "name")), text };
				tbl_add(c, 5, f);
				free(text);
			}
		} else if (k == X_START) {
			if (xml_skip_element(rd, t.name) != 0) {
				xml_tok_free(&t);
				return -1;
			}
		}
		xml_tok_free(&t);
	}
}

/*
 * Reads the words of the dictionary (after its start tag) into c; returns the number of words
 * added, -1 on bad XML, -2 when cancelled.
 */
static int read_words(xml_rd *rd, mm_table *c)
{
	int added = 0;
	for (;;) {
		xml_tok t;
		int k;
		if (cancel_add)
			return -2;
		k = xml_next(rd, &t);
		if (k == X_END || k == X_ERR) {
			xml_tok_free(&t);
			return -1;
		}
		if (k == X_CLOSE) {
			int same = strcmp(t.name, "dictionary") == 0;
			xml_tok_free(&t);
			return same ? added : -1;
		}
		if ((k == X_START || k == X_EMPTY) && strcmp(t.name, "word") == 0) {
			const char *yomi = nz(xml_attr(&t, "yomi")), *hyouki = nz(xml_attr(&t, "hyouki"));
			const char *type = xml_attr(&t, "type"), *pos = nz(xml_attr(&t, "pos"));
			char *content = NULL;
			mm_table kids = {0};
			int i;
			if (type == NULL || type[0] == 0)
				type = "normal";
			if (k == X_START && read_word_children(rd, &kids, yomi, hyouki, &content) != 0) {
				tbl_free(&kids);
				xml_tok_free(&t);
				return -1;
			}
			/* A word needs a reading and a written form; a repeated word is added once. */
			if (yomi[0] != 0 && hyouki[0] != 0 && !has_word(c, yomi, hyouki, type)) {
				const char *f[] = { "W", yomi, hyouki, type, pos, nz(content) };
				tbl_add(c, 6, f);
				for (i = 0; i < kids.n; i++)
					tbl_add(c, kids.r[i].nf, (const char *const *)kids.r[i].f);
				added++;
			}
			free(content);
			tbl_free(&kids);
		} else if (k == X_START) {
			if (xml_skip_element(rd, t.name) != 0) {
				xml_tok_free(&t);
				return -1;
			}
		}
		xml_tok_free(&t);
	}
}

/* A container file name not yet used under path. */
static char *new_container(const char *path)
{
	static unsigned int seq;
	char name[32];
	for (;;) {
		char *file;
		FILE *f;
		snprintf(name, sizeof name, "MK%08lX%04X.DAT", (unsigned long)time(NULL) & 0xFFFFFFFFul, seq++ & 0xFFFF);
		file = mm_path(path, name);
		if (file == NULL)
			return NULL;
		f = fopen(file, "rb");
		free(file);
		if (f == NULL)
			return mm_strdup(name);
		fclose(f);
	}
}

static void set_out_int(JNIEnv *env, jintArray a, int v)
{
	jint x = v;
	if (a != NULL && (*env)->GetArrayLength(env, a) > 0)
		(*env)->SetIntArrayRegion(env, a, 0, 1, &x);
}

static void set_out_str(JNIEnv *env, jobjectArray a, const char *s)
{
	if (a != NULL && (*env)->GetArrayLength(env, a) > 0) {
		jstring js = mm_newstr(env, s);
		(*env)->SetObjectArrayElement(env, a, 0, js);
		(*env)->DeleteLocalRef(env, js);
	}
}

static int add_dictionary(JNIEnv *env, const char *path, const char *db, const char *dir, const char *xml,
		int overwrite, jintArray addCount, jintArray totalCount, jobject versions, jobjectArray containerName)
{
	sbuf b = {0};
	char *file, *text, *dbfile, *container = NULL, *cfile = NULL, *pkg = NULL, *name = NULL, *version = NULL;
	size_t len;
	xml_rd rd;
	mm_table dics = {0}, words = {0};
	int rc = RESULT_NG, idx, added, i, total = 0;

	sb_adds(&b, dir);
	if (b.n > 0 && b.p[b.n - 1] != '/')
		sb_addc(&b, '/');
	sb_adds(&b, xml);
	file = sb_take(&b);
	text = mm_read_file(file, &len);
	free(file);
	dbfile = mm_path(path, db);
	if (text == NULL || dbfile == NULL || tbl_load(dbfile, &dics) != 0)
		goto out;
	rd.p = text;
	rd.end = text + len;

	/* the root element */
	for (;;) {
		xml_tok t;
		int k = xml_next(&rd, &t);
		if (k == X_START && strcmp(t.name, "dictionary") == 0) {
			pkg = mm_strdup(xml_attr(&t, "packagename"));
			name = mm_strdup(nz(xml_attr(&t, "name")));
			version = mm_strdup(nz(xml_attr(&t, "version")));
			xml_tok_free(&t);
			break;
		}
		xml_tok_free(&t);
		if (k != X_TEXT)
			goto out;
	}
	if (pkg == NULL || pkg[0] == 0)
		goto out;

	idx = find_dic(&dics, pkg);
	if (idx >= 0) {
		mm_list_add_str(env, versions, fld(&dics.r[idx], D_VERSION));
		mm_list_add_str(env, versions, version);
		if (!overwrite) {
			rc = RESULT_CHECK;
			goto out;
		}
	}

	added = read_words(&rd, &words);
	if (added < 0)
		goto out;

	container = new_container(path);
	cfile = container != NULL ? mm_path(path, container) : NULL;
	if (cfile == NULL || tbl_save(cfile, &words) != 0)
		goto out;
	/* From here a failure leaves a container behind: report it so that it is removed. */
	set_out_str(env, containerName, container);
	{
		const char *f[] = { pkg, name, version, "1", container, "" };
		char *old = NULL;
		mm_rec *r;
		if (idx >= 0) {
			r = &dics.r[idx];
			old = mm_strdup(fld(r, D_CONTAINER));
			for (i = 0; i < D_FIELDS; i++)
				fld_set(r, i, f[i]);
		} else {
			r = tbl_add(&dics, D_FIELDS, f);
		}
		fld_set_int(r, D_COUNT, added);
		if (tbl_save(dbfile, &dics) != 0) {
			free(old);
			goto out;
		}
		if (old != NULL && old[0] != 0) {
			char *ofile = mm_path(path, old);
			if (ofile != NULL)
				remove(ofile);
			free(ofile);
		}
		free(old);
	}
	for (i = 0; i < dics.n; i++)
		total += fld_int(&dics.r[i], D_COUNT);
	set_out_int(env, addCount, added);
	set_out_int(env, totalCount, total);
	rc = RESULT_OK;
out:
	free(text);
	free(dbfile);
	free(container);
	free(cfile);
	free(pkg);
	free(name);
	free(version);
	tbl_free(&dics);
	tbl_free(&words);
	return rc;
}

JNIEXPORT jint JNICALL MM_JNI(nativeAddDictonary)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jbyteArray dbKey,
		jstring jdir, jstring jxml, jbyteArray key, jboolean isOverWrite, jintArray addCount, jintArray totalCount,
		jobject dicVersionList, jobjectArray containerName)
{
	char *path = mm_jstr(env, jpath), *db = mm_jstr(env, jdb), *dir = mm_jstr(env, jdir), *xml = mm_jstr(env, jxml);
	int rc = RESULT_NG;
	(void)cls; (void)dbKey; (void)key;
	if (path != NULL && db != NULL && dir != NULL && xml != NULL && dicVersionList != NULL)
		rc = add_dictionary(env, path, db, dir, xml, isOverWrite == JNI_TRUE, addCount, totalCount,
				dicVersionList, containerName);
	/* a cancel is spent by the add it stopped (or that ran while it came) */
	cancel_add = 0;
	free(path);
	free(db);
	free(dir);
	free(xml);
	return rc;
}

JNIEXPORT void JNICALL MM_JNI(nativeCancelAddDictionary)(JNIEnv *env, jclass cls)
{
	(void)env; (void)cls;
	cancel_add = 1;
}

/* Removes the dictionary from the list and reports its container, which the caller deletes. */
JNIEXPORT jint JNICALL MM_JNI(nativeRemoveDictonary)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jbyteArray dbKey,
		jstring jpkg, jobjectArray containerName)
{
	char *dbfile = mm_db_file(env, jpath, jdb), *pkg = mm_jstr(env, jpkg);
	mm_table dics;
	int rc = RESULT_NG, idx;
	(void)cls; (void)dbKey;
	if (dbfile != NULL && tbl_load(dbfile, &dics) == 0) {
		idx = find_dic(&dics, pkg);
		if (idx >= 0) {
			char *container = mm_strdup(fld(&dics.r[idx], D_CONTAINER));
			tbl_del(&dics, idx);
			if (tbl_save(dbfile, &dics) == 0) {
				set_out_str(env, containerName, container);
				rc = RESULT_OK;
			}
			free(container);
		}
		tbl_free(&dics);
	}
	free(pkg);
	free(dbfile);
	return rc;
}

JNIEXPORT jboolean JNICALL MM_JNI(nativeSetDictionaryEnabled)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb,
		jbyteArray dbKey, jstring jpkg, jboolean valid)
{
	char *dbfile = mm_db_file(env, jpath, jdb), *pkg = mm_jstr(env, jpkg);
	mm_table dics;
	jboolean ok = JNI_FALSE;
	int idx;
	(void)cls; (void)dbKey;
	if (dbfile != NULL && tbl_load(dbfile, &dics) == 0) {
		idx = find_dic(&dics, pkg);
		if (idx >= 0) {
			fld_set(&dics.r[idx], D_ENABLED, valid ? "1" : "0");
			if (tbl_save(dbfile, &dics) == 0)
				ok = JNI_TRUE;
		}
		tbl_free(&dics);
	}
	free(pkg);
	free(dbfile);
	return ok;
}

JNIEXPORT jint JNICALL MM_JNI(nativeGetDictionaryList)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jbyteArray dbKey,
		jobject pkgList, jobject nameList, jobject versionList, jobject enableList)
{
	char *dbfile = mm_db_file(env, jpath, jdb);
	mm_table dics;
	int rc = RESULT_NG, i;
	(void)cls; (void)dbKey;
	if (dbfile != NULL && pkgList != NULL && nameList != NULL && versionList != NULL && enableList != NULL
			&& tbl_load(dbfile, &dics) == 0) {
		for (i = 0; i < dics.n; i++) {
			mm_list_add_str(env, pkgList, fld(&dics.r[i], D_PKG));
			mm_list_add_str(env, nameList, fld(&dics.r[i], D_NAME));
			mm_list_add_str(env, versionList, fld(&dics.r[i], D_VERSION));
			mm_list_add_bool(env, enableList, strcmp(fld(&dics.r[i], D_ENABLED), "1") == 0);
		}
		tbl_free(&dics);
		rc = RESULT_OK;
	}
	free(dbfile);
	return rc;
}

/* Loads the container of the dictionary `pkg`; 0 when found and read. */
static int load_words(const char *path, const char *db, const char *pkg, mm_table *words)
{
	char *dbfile = mm_path(path, db), *cfile = NULL;
	mm_table dics;
	int rc = -1, idx;
	memset(words, 0, sizeof *words);
	if (dbfile != NULL && tbl_load(dbfile, &dics) == 0) {
		idx = find_dic(&dics, pkg);
		if (idx >= 0)
			cfile = mm_path(path, fld(&dics.r[idx], D_CONTAINER));
		if (cfile != NULL && tbl_load(cfile, words) == 0)
			rc = 0;
		tbl_free(&dics);
	}
	free(dbfile);
	free(cfile);
	return rc;
}

/* Words of the enabled dictionaries whose reading is `yomi` (and whose type is `type`, if given). */
JNIEXPORT jint JNICALL MM_JNI(nativeSearchWord)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jbyteArray dbKey,
		jstring jyomi, jstring jtype, jobject yomiList, jobject hyoukiList, jobject typeList, jobject posList,
		jobject dicNameList, jobject pkgList)
{
	char *path = mm_jstr(env, jpath), *db = mm_jstr(env, jdb), *yomi = mm_jstr(env, jyomi), *type = mm_jstr(env, jtype);
	char *dbfile = mm_path(path, db);
	mm_table dics;
	int rc = RESULT_NG, i, j;
	(void)cls; (void)dbKey;
	if (dbfile != NULL && yomi != NULL && yomiList != NULL && hyoukiList != NULL && typeList != NULL
			&& posList != NULL && dicNameList != NULL && pkgList != NULL && tbl_load(dbfile, &dics) == 0) {
		for (i = 0; i < dics.n; i++) {
			const mm_rec *d = &dics.r[i];
			mm_table words;
			char *cfile;
			if (strcmp(fld(d, D_ENABLED), "1") != 0)
				continue;
			cfile = mm_path(path, fld(d, D_CONTAINER));
			if (cfile == NULL || tbl_load(cfile, &words) != 0) {
				free(cfile);
				continue;
			}
			for (j = 0; j < words.n; j++) {
				const mm_rec *w = &words.r[j];
				if (strcmp(fld(w, C_KIND), "W") != 0 || strcmp(fld(w, C_YOMI), yomi) != 0)
					continue;
				if (type != NULL && strcmp(fld(w, C_A), type) != 0)
					continue;
				mm_list_add_str(env, yomiList, fld(w, C_YOMI));
				mm_list_add_str(env, hyoukiList, fld(w, C_HYOUKI));
				mm_list_add_str(env, typeList, fld(w, C_A));
				mm_list_add_str(env, posList, fld(w, C_B));
				mm_list_add_str(env, dicNameList, fld(d, D_NAME));
				mm_list_add_str(env, pkgList, fld(d, D_PKG));
			}
			tbl_free(&words);
			free(cfile);
		}
		tbl_free(&dics);
		rc = RESULT_OK;
	}
	free(path);
	free(db);
	free(yomi);
	free(type);
	free(dbfile);
	return rc;
}

static int same_word(const mm_rec *r, const char *kind, const char *yomi, const char *hyouki)
{
	return strcmp(fld(r, C_KIND), kind) == 0 && mm_streq(fld(r, C_YOMI), yomi) && mm_streq(fld(r, C_HYOUKI), hyouki);
}

/* The content (base64 HTML) of a content word; null when there is none. */
JNIEXPORT jstring JNICALL MM_JNI(nativeGetContentData)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jbyteArray dbKey,
		jstring jpkg, jstring jyomi, jstring jhyouki)
{
	char *path = mm_jstr(env, jpath), *db = mm_jstr(env, jdb), *pkg = mm_jstr(env, jpkg);
	char *yomi = mm_jstr(env, jyomi), *hyouki = mm_jstr(env, jhyouki);
	mm_table words;
	jstring res = NULL;
	int i;
	(void)cls; (void)dbKey;
	if (path != NULL && db != NULL && load_words(path, db, pkg, &words) == 0) {
		for (i = 0; i < words.n && res == NULL; i++)
			if (same_word(&words.r[i], "W", yomi, hyouki) && strcmp(fld(&words.r[i], C_A), "content") == 0)
				res = mm_newstr(env, fld(&words.r[i], C_C));
		tbl_free(&words);
	}
	free(path);
	free(db);
	free(pkg);
	free(yomi);
	free(hyouki);
	return res;
}

/* The data (base64) of the resource `name` of a content word; null when there is none. */
JNIEXPORT jstring JNICALL MM_JNI(nativeGetContentResource)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb,
		jbyteArray dbKey, jstring jpkg, jstring jyomi, jstring jhyouki, jstring jname)
{
	char *path = mm_jstr(env, jpath), *db = mm_jstr(env, jdb), *pkg = mm_jstr(env, jpkg);
	char *yomi = mm_jstr(env, jyomi), *hyouki = mm_jstr(env, jhyouki), *name = mm_jstr(env, jname);
	mm_table words;
	jstring res = NULL;
	int i;
	(void)cls; (void)dbKey;
	if (path != NULL && db != NULL && name != NULL && load_words(path, db, pkg, &words) == 0) {
		for (i = 0; i < words.n && res == NULL; i++)
			if (same_word(&words.r[i], "R", yomi, hyouki) && strcmp(fld(&words.r[i], C_A), name) == 0)
				res = mm_newstr(env, fld(&words.r[i], C_B));
		tbl_free(&words);
	}
	free(path);
	free(db);
	free(pkg);
	free(yomi);
	free(hyouki);
	free(name);
	return res;
}

/* The members of a list word: item name, written form and part of speech. */
JNIEXPORT jint JNICALL MM_JNI(nativeGetListData)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb, jbyteArray dbKey,
		jstring jpkg, jstring jyomi, jstring jhyouki, jobject itemList, jobject hyoukiList, jobject posList)
{
	char *path = mm_jstr(env, jpath), *db = mm_jstr(env, jdb), *pkg = mm_jstr(env, jpkg);
	char *yomi = mm_jstr(env, jyomi), *hyouki = mm_jstr(env, jhyouki);
	mm_table words;
	int rc = RESULT_NG, i;
	(void)cls; (void)dbKey;
	if (path != NULL && db != NULL && itemList != NULL && hyoukiList != NULL && posList != NULL
			&& load_words(path, db, pkg, &words) == 0) {
		for (i = 0; i < words.n; i++) {
			const mm_rec *r = &words.r[i];
			if (!same_word(r, "M", yomi, hyouki))
				continue;
			mm_list_add_str(env, itemList, fld(r, C_A));
			mm_list_add_str(env, hyoukiList, fld(r, C_B));
			mm_list_add_str(env, posList, fld(r, C_C));
		}
		tbl_free(&words);
		rc = RESULT_OK;
	}
	free(path);
	free(db);
	free(pkg);
	free(yomi);
	free(hyouki);
	return rc;
}
