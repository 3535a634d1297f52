/*
 * Shared helpers of the libMissionManager stand-in (see mm_history.c, mm_mashup.c, mm_ddemoji.c):
 * UTF-8 text buffers, Java string and ArrayList access, record files and a small XML reader.
 */
#ifndef MM_H
#define MM_H

#include <jni.h>
#include <stddef.h>

#define MM_JNI(name) Java_jp_co_gartalin_fskaren_missionmanager_MissionManager_##name

/* growing text buffer */
typedef struct { char *p; size_t n, cap; } sbuf;
void sb_addn(sbuf *b, const char *s, size_t n);
void sb_adds(sbuf *b, const char *s);
void sb_addc(sbuf *b, char c);
char *sb_take(sbuf *b);          /* NUL-terminated, never NULL; b is emptied */

char *mm_strdup(const char *s);
int mm_streq(const char *a, const char *b);   /* NULL equals only NULL */

/* Java strings <-> UTF-8 */
char *mm_jstr(JNIEnv *env, jstring s);       /* malloc'd UTF-8, NULL for a null string */
jstring mm_newstr(JNIEnv *env, const char *utf8);

/* java.util.ArrayList */
void mm_list_add_str(JNIEnv *env, jobject list, const char *utf8);
void mm_list_add_int(JNIEnv *env, jobject list, int v);
void mm_list_add_bool(JNIEnv *env, jobject list, int v);
int mm_list_size(JNIEnv *env, jobject list);
char *mm_list_get_str(JNIEnv *env, jobject list, int i);   /* malloc'd, NULL for null */
int mm_list_get_int(JNIEnv *env, jobject list, int i, int *out);   /* 0 when not an Integer */

/* files */
char *mm_path(const char *dir, const char *name);   /* dir + "/" + name; creates dir; NULL on error */
char *mm_db_file(JNIEnv *env, jstring jpath, jstring jdb);   /* mm_path of the two Java strings */
char *mm_read_file(const char *path, size_t *len); /* NUL-terminated; NULL if unreadable */

/* Record files: one record a line, fields separated by tabs; \ t n r are escaped. */
typedef struct { int nf; char **f; } mm_rec;
typedef struct { int n, cap; mm_rec *r; } mm_table;
int tbl_load(const char *file, mm_table *t);        /* missing file = empty table; -1 on error */
int tbl_save(const char *file, const mm_table *t);  /* written whole, then renamed; -1 on error */
mm_rec *tbl_add(mm_table *t, int nf, const char *const *fields);
void tbl_del(mm_table *t, int i);
void tbl_free(mm_table *t);
const char *fld(const mm_rec *r, int i);            /* "" when absent */
int fld_int(const mm_rec *r, int i);
void fld_set(mm_rec *r, int i, const char *v);
void fld_set_int(mm_rec *r, int i, int v);

/* XML reader: elements, attributes, text, entities, comments, CDATA, declarations */
enum { X_END = 0, X_START, X_EMPTY, X_CLOSE, X_TEXT, X_ERR };
typedef struct { const char *p, *end; } xml_rd;
typedef struct {
	int kind;
	char *name;           /* element name (X_START, X_EMPTY, X_CLOSE) */
	int na;
	char **an, **av;      /* attribute names and decoded values */
	char *text;           /* decoded text (X_TEXT) */
} xml_tok;
int xml_next(xml_rd *r, xml_tok *t);   /* fills t (free with xml_tok_free); returns t->kind */
void xml_tok_free(xml_tok *t);
const char *xml_attr(const xml_tok *t, const char *name);   /* NULL when absent */
/* Reads the text up to the end tag of the element just started; NULL on bad XML. */
char *xml_text_until_close(xml_rd *r, const char *name);
/* Skips to the end tag of the element just started; -1 on bad XML. */
int xml_skip_element(xml_rd *r, const char *name);
char *mm_trim(char *s);   /* strips leading and trailing white space in place */

#endif
