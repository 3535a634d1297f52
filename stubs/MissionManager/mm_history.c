/*
 * Stand-in for the palette history part of libMissionManager (MissionManager.naitive*History,
 * called through PaletteHistoryManager with the path and database name it is given).
 *
 * The history is a record file <path>/<dbName>, one line per picked item:
 *   category, use count, last use (a rising number), height, width, text.
 * An item is the pair (category, text). Results: 0 = OK, -1 = error.
 */
#include "mm.h"

#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { H_CAT, H_COUNT, H_LAST, H_HEIGHT, H_WIDTH, H_TEXT, H_FIELDS };

JNIEXPORT jint JNICALL MM_JNI(naitiveIncrementHistory)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb,
		jint category, jstring jtext, jint height, jint width)
{
	char *file = mm_db_file(env, jpath, jdb), *text = mm_jstr(env, jtext);
	mm_table t;
	mm_rec *hit = NULL;
	int i, last = 0, rc = -1;
	(void)cls;
	if (file != NULL && text != NULL && tbl_load(file, &t) == 0) {
		for (i = 0; i < t.n; i++) {
			mm_rec *r = &t.r[i];
			if (fld_int(r, H_LAST) > last)
				last = fld_int(r, H_LAST);
			if (fld_int(r, H_CAT) == category && strcmp(fld(r, H_TEXT), text) == 0)
				hit = r;
		}
		if (hit == NULL) {
			hit = tbl_add(&t, H_FIELDS, NULL);
			fld_set(hit, H_TEXT, text);
			fld_set_int(hit, H_CAT, category);
		}
		fld_set_int(hit, H_COUNT, fld_int(hit, H_COUNT) + 1);
		fld_set_int(hit, H_LAST, last + 1);
		fld_set_int(hit, H_HEIGHT, height);
		fld_set_int(hit, H_WIDTH, width);
		rc = tbl_save(file, &t);
		tbl_free(&t);
	}
	free(text);
	free(file);
	return rc;
}

/* Most used first; among equal counts, the most recently used first. */
static int by_use(const void *a, const void *b)
{
	const mm_rec *x = *(const mm_rec *const *)a, *y = *(const mm_rec *const *)b;
	int d = fld_int(y, H_COUNT) - fld_int(x, H_COUNT);
	return d != 0 ? d : fld_int(y, H_LAST) - fld_int(x, H_LAST);
}

/*
 * Fills the four lists with the items whose category is in the bit mask `category`:
 * text, its category, height and width.
 */
JNIEXPORT jint JNICALL MM_JNI(naitiveGetHistoryList)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb,
		jint category, jobject textList, jobject typeList, jobject heightList, jobject widthList)
{
	char *file = mm_db_file(env, jpath, jdb);
	mm_table t;
	mm_rec **sel;
	int i, n = 0, rc = -1;
	(void)cls;
	if (file != NULL && textList != NULL && typeList != NULL && heightList != NULL && widthList != NULL
			&& tbl_load(file, &t) == 0) {
		sel = malloc(sizeof(mm_rec *) * (size_t)(t.n + 1));
		for (i = 0; i < t.n; i++)
			if ((fld_int(&t.r[i], H_CAT) & category) != 0)
				sel[n++] = &t.r[i];
		qsort(sel, (size_t)n, sizeof *sel, by_use);
		for (i = 0; i < n; i++) {
			mm_list_add_str(env, textList, fld(sel[i], H_TEXT));
			mm_list_add_int(env, typeList, fld_int(sel[i], H_CAT));
			mm_list_add_int(env, heightList, fld_int(sel[i], H_HEIGHT));
			mm_list_add_int(env, widthList, fld_int(sel[i], H_WIDTH));
		}
		free(sel);
		tbl_free(&t);
		rc = 0;
	}
	free(file);
	return rc;
}

/* Forgets the whole history (learning reset). */
JNIEXPORT jint JNICALL MM_JNI(naitiveDeleteHistory)(JNIEnv *env, jclass cls, jstring jpath, jstring jdb)
{
	char *file = mm_db_file(env, jpath, jdb);
	int rc = -1;
	(void)cls;
	if (file != NULL)
		rc = (remove(file) == 0 || errno == ENOENT) ? 0 : -1;
	free(file);
	return rc;
}
