/*
 * Helpers of the libMissionManager stand-in: text buffers, Java string and ArrayList access,
 * record files and the XML reader used for dictionary files (declarations in mm.h).
 */
#include "mm.h"

#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/types.h>

/* ---- text buffer ---- */

void sb_addn(sbuf *b, const char *s, size_t n)
{
	if (b->n + n + 1 > b->cap) {
		size_t cap = b->cap ? b->cap : 64;
		char *p;
		while (cap < b->n + n + 1)
			cap *= 2;
		p = realloc(b->p, cap);
		if (p == NULL)
			abort();
		b->p = p;
		b->cap = cap;
	}
	memcpy(b->p + b->n, s, n);
	b->n += n;
	b->p[b->n] = 0;
}

void sb_adds(sbuf *b, const char *s)
{
	sb_addn(b, s, strlen(s));
}

void sb_addc(sbuf *b, char c)
{
	sb_addn(b, &c, 1);
}

char *sb_take(sbuf *b)
{
	char *p = b->p;
	if (p == NULL) {
		p = malloc(1);
		if (p == NULL)
			abort();
		p[0] = 0;
	}
	b->p = NULL;
	b->n = b->cap = 0;
	return p;
}

char *mm_strdup(const char *s)
{
	sbuf b = {0};
	if (s == NULL)
		return NULL;
	sb_adds(&b, s);
	return sb_take(&b);
}

int mm_streq(const char *a, const char *b)
{
	if (a == NULL || b == NULL)
		return a == b;
	return strcmp(a, b) == 0;
}

char *mm_trim(char *s)
{
	size_t n = strlen(s), i = 0;
	while (n > 0 && (s[n - 1] == ' ' || s[n - 1] == '\t' || s[n - 1] == '\r' || s[n - 1] == '\n'))
		s[--n] = 0;
	while (s[i] == ' ' || s[i] == '\t' || s[i] == '\r' || s[i] == '\n')
		i++;
	memmove(s, s + i, n - i + 1);
	return s;
}

/* ---- UTF-8 ---- */

static void put_utf8(sbuf *b, unsigned long cp)
{
	char c[4];
	if (cp == 0) {                      /* kept out of C strings as C0 80 */
		c[0] = (char)0xC0; c[1] = (char)0x80;
		sb_addn(b, c, 2);
	} else if (cp < 0x80) {
		sb_addc(b, (char)cp);
	} else if (cp < 0x800) {
		c[0] = (char)(0xC0 | (cp >> 6));
		c[1] = (char)(0x80 | (cp & 0x3F));
		sb_addn(b, c, 2);
	} else if (cp < 0x10000) {
		c[0] = (char)(0xE0 | (cp >> 12));
		c[1] = (char)(0x80 | ((cp >> 6) & 0x3F));
		c[2] = (char)(0x80 | (cp & 0x3F));
		sb_addn(b, c, 3);
	} else {
		c[0] = (char)(0xF0 | (cp >> 18));
		c[1] = (char)(0x80 | ((cp >> 12) & 0x3F));
		c[2] = (char)(0x80 | ((cp >> 6) & 0x3F));
		c[3] = (char)(0x80 | (cp & 0x3F));
		sb_addn(b, c, 4);
	}
}

/* Decodes one UTF-8 sequence at *s (advancing it); malformed bytes give U+FFFD. */
static unsigned long get_utf8(const unsigned char **s)
{
	const unsigned char *p = *s;
	unsigned long cp;
	int n, i;
	if (p[0] < 0x80) {
		*s = p + 1;
		return p[0];
	}
	if ((p[0] & 0xE0) == 0xC0) { cp = p[0] & 0x1F; n = 1; }
	else if ((p[0] & 0xF0) == 0xE0) { cp = p[0] & 0x0F; n = 2; }
	else if ((p[0] & 0xF8) == 0xF0) { cp = p[0] & 0x07; n = 3; }
	else { *s = p + 1; return 0xFFFD; }
	for (i = 1; i <= n; i++) {
		if ((p[i] & 0xC0) != 0x80) {
			*s = p + i;
			return 0xFFFD;
		}
		cp = (cp << 6) | (p[i] & 0x3F);
	}
	*s = p + n + 1;
	return cp > 0x10FFFF ? 0xFFFD : cp;
}

char *mm_jstr(JNIEnv *env, jstring s)
{
	sbuf b = {0};
	const jchar *c;
	jsize n, i;
	if (s == NULL)
		return NULL;
	n = (*env)->GetStringLength(env, s);
	c = (*env)->GetStringChars(env, s, NULL);
	if (c == NULL)
		return NULL;
	for (i = 0; i < n; i++) {
		unsigned long cp = c[i];
		if (cp >= 0xD800 && cp < 0xDC00 && i + 1 < n && c[i + 1] >= 0xDC00 && c[i + 1] < 0xE000) {
			cp = 0x10000 + ((cp - 0xD800) << 10) + (c[i + 1] - 0xDC00);
			i++;
		}
		put_utf8(&b, cp);
	}
	(*env)->ReleaseStringChars(env, s, c);
	return sb_take(&b);
}

jstring mm_newstr(JNIEnv *env, const char *utf8)
{
	const unsigned char *p = (const unsigned char *)utf8;
	size_t len, n = 0;
	jchar *u;
	jstring s;
	if (utf8 == NULL)
		return NULL;
	len = strlen(utf8);
	u = malloc((len + 1) * sizeof(jchar));
	if (u == NULL)
		return NULL;
	while (*p) {
		unsigned long cp = get_utf8(&p);
		if (cp >= 0x10000) {
			cp -= 0x10000;
			u[n++] = (jchar)(0xD800 + (cp >> 10));
			u[n++] = (jchar)(0xDC00 + (cp & 0x3FF));
		} else {
			u[n++] = (jchar)cp;
		}
	}
	s = (*env)->NewString(env, u, (jsize)n);
	free(u);
	return s;
}

/* ---- ArrayList ---- */

static void list_add(JNIEnv *env, jobject list, jobject o)
{
	jclass cls;
	/* nothing more is called once the making of o has thrown */
	if ((*env)->ExceptionCheck(env))
		return;
	cls = (*env)->GetObjectClass(env, list);
	(*env)->CallBooleanMethod(env, list, (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z"), o);
	(*env)->ExceptionCheck(env);
	(*env)->DeleteLocalRef(env, cls);
	if (o != NULL)
		(*env)->DeleteLocalRef(env, o);
}

void mm_list_add_str(JNIEnv *env, jobject list, const char *utf8)
{
	list_add(env, list, mm_newstr(env, utf8));
}

void mm_list_add_int(JNIEnv *env, jobject list, int v)
{
	jclass cls = (*env)->FindClass(env, "java/lang/Integer");
	jmethodID m = (*env)->GetStaticMethodID(env, cls, "valueOf", "(I)Ljava/lang/Integer;");
	jobject o = (*env)->CallStaticObjectMethod(env, cls, m, (jint)v);
	list_add(env, list, o);
	(*env)->DeleteLocalRef(env, cls);
}

void mm_list_add_bool(JNIEnv *env, jobject list, int v)
{
	jclass cls = (*env)->FindClass(env, "java/lang/Boolean");
	jmethodID m = (*env)->GetStaticMethodID(env, cls, "valueOf", "(Z)Ljava/lang/Boolean;");
	jobject o = (*env)->CallStaticObjectMethod(env, cls, m, (jboolean)(v ? JNI_TRUE : JNI_FALSE));
	list_add(env, list, o);
	(*env)->DeleteLocalRef(env, cls);
}

int mm_list_size(JNIEnv *env, jobject list)
{
	jclass cls;
	jint n;
	if (list == NULL)
		return 0;
	cls = (*env)->GetObjectClass(env, list);
	n = (*env)->CallIntMethod(env, list, (*env)->GetMethodID(env, cls, "size", "()I"));
	if ((*env)->ExceptionCheck(env))
		n = 0;
	(*env)->DeleteLocalRef(env, cls);
	return n;
}

static jobject list_get(JNIEnv *env, jobject list, int i)
{
	jclass cls = (*env)->GetObjectClass(env, list);
	jobject o = (*env)->CallObjectMethod(env, list, (*env)->GetMethodID(env, cls, "get", "(I)Ljava/lang/Object;"), (jint)i);
	if ((*env)->ExceptionCheck(env))
		o = NULL;
	(*env)->DeleteLocalRef(env, cls);
	return o;
}

char *mm_list_get_str(JNIEnv *env, jobject list, int i)
{
	jobject o = list_get(env, list, i);
	char *s = mm_jstr(env, (jstring)o);
	if (o != NULL)
		(*env)->DeleteLocalRef(env, o);
	return s;
}

int mm_list_get_int(JNIEnv *env, jobject list, int i, int *out)
{
	jobject o = list_get(env, list, i);
	jclass cls;
	int ok = 0;
	if (o == NULL)
		return 0;
	cls = (*env)->FindClass(env, "java/lang/Integer");
	if ((*env)->IsInstanceOf(env, o, cls)) {
		*out = (*env)->CallIntMethod(env, o, (*env)->GetMethodID(env, cls, "intValue", "()I"));
		ok = !(*env)->ExceptionCheck(env);
	}
	(*env)->DeleteLocalRef(env, cls);
	(*env)->DeleteLocalRef(env, o);
	return ok;
}

/* ---- files ---- */

static int mkdirs(const char *dir)
{
	char *p = mm_strdup(dir), *s;
	int rc = 0;
	for (s = p + 1; ; s++) {
		if (*s == '/' || *s == 0) {
			char c = *s;
			*s = 0;
			if (mkdir(p, 0700) != 0 && errno != EEXIST)
				rc = -1;
			*s = c;
			if (c == 0)
				break;
		}
	}
	free(p);
	return rc;
}

char *mm_path(const char *dir, const char *name)
{
	sbuf b = {0};
	size_t n;
	if (dir == NULL || name == NULL || dir[0] == 0 || name[0] == 0 || strchr(name, '/') != NULL)
		return NULL;
	if (mkdirs(dir) != 0)
		return NULL;
	n = strlen(dir);
	sb_adds(&b, dir);
	if (dir[n - 1] != '/')
		sb_addc(&b, '/');
	sb_adds(&b, name);
	return sb_take(&b);
}

char *mm_db_file(JNIEnv *env, jstring jpath, jstring jdb)
{
	char *path = mm_jstr(env, jpath), *db = mm_jstr(env, jdb);
	char *file = mm_path(path, db);
	free(path);
	free(db);
	return file;
}

char *mm_read_file(const char *path, size_t *len)
{
	FILE *f = fopen(path, "rb");
	sbuf b = {0};
	char buf[8192];
	size_t n;
	if (f == NULL)
		return NULL;
	while ((n = fread(buf, 1, sizeof buf, f)) > 0)
		sb_addn(&b, buf, n);
	if (ferror(f)) {
		fclose(f);
		free(b.p);
		return NULL;
	}
	fclose(f);
	if (len != NULL)
		*len = b.n;
	return sb_take(&b);
}

/* ---- record files ---- */

static char *unescape(const char *s, size_t n)
{
	sbuf b = {0};
	size_t i;
	for (i = 0; i < n; i++) {
		char c = s[i];
		if (c == '\\' && i + 1 < n) {
			c = s[++i];
			c = c == 't' ? '\t' : c == 'n' ? '\n' : c == 'r' ? '\r' : c;
		}
		sb_addc(&b, c);
	}
	return sb_take(&b);
}

static void escape(sbuf *b, const char *s)
{
	for (; *s; s++) {
		switch (*s) {
		case '\\': sb_adds(b, "\\\\"); break;
		case '\t': sb_adds(b, "\\t"); break;
		case '\n': sb_adds(b, "\\n"); break;
		case '\r': sb_adds(b, "\\r"); break;
		default: sb_addc(b, *s); break;
		}
	}
}

mm_rec *tbl_add(mm_table *t, int nf, const char *const *fields)
{
	mm_rec *r;
	int i;
	if (t->n == t->cap) {
		int cap = t->cap ? t->cap * 2 : 16;
		mm_rec *p = realloc(t->r, (size_t)cap * sizeof *p);
		if (p == NULL)
			abort();
		t->r = p;
		t->cap = cap;
	}
	r = &t->r[t->n++];
	r->nf = nf;
	r->f = calloc((size_t)(nf > 0 ? nf : 1), sizeof(char *));
	if (r->f == NULL)
		abort();
	for (i = 0; i < nf; i++)
		r->f[i] = mm_strdup(fields != NULL && fields[i] != NULL ? fields[i] : "");
	return r;
}

int tbl_load(const char *file, mm_table *t)
{
	size_t len;
	char *text, *line, *end;
	memset(t, 0, sizeof *t);
	text = mm_read_file(file, &len);
	if (text == NULL)
		return errno == ENOENT ? 0 : -1;
	for (line = text; line < text + len; line = end + 1) {
		mm_rec *r;
		char *f, *tab;
		int nf = 1, i = 0;
		end = memchr(line, '\n', (size_t)(text + len - line));
		if (end == NULL)
			end = text + len;
		if (end == line)
			continue;
		for (f = line; f < end; f++)
			if (*f == '\t')
				nf++;
		r = tbl_add(t, 0, NULL);
		free(r->f);
		r->f = calloc((size_t)nf, sizeof(char *));
		if (r->f == NULL)
			abort();
		r->nf = nf;
		for (f = line; i < nf; f = tab + 1) {
			tab = memchr(f, '\t', (size_t)(end - f));
			if (tab == NULL)
				tab = end;
			r->f[i++] = unescape(f, (size_t)(tab - f));
		}
	}
	free(text);
	return 0;
}

int tbl_save(const char *file, const mm_table *t)
{
	sbuf b = {0}, tmp = {0};
	FILE *f;
	int i, j, rc = 0;
	char *tmpname;
	for (i = 0; i < t->n; i++) {
		for (j = 0; j < t->r[i].nf; j++) {
			if (j > 0)
				sb_addc(&b, '\t');
			escape(&b, t->r[i].f[j]);
		}
		sb_addc(&b, '\n');
	}
	sb_adds(&tmp, file);
	sb_adds(&tmp, ".tmp");
	tmpname = sb_take(&tmp);
	f = fopen(tmpname, "wb");
	if (f == NULL) {
		rc = -1;
	} else {
		if (b.n > 0 && fwrite(b.p, 1, b.n, f) != b.n)
			rc = -1;
		if (fclose(f) != 0)
			rc = -1;
		if (rc == 0 && rename(tmpname, file) != 0)
			rc = -1;
		if (rc != 0)
			remove(tmpname);
	}
	free(tmpname);
	free(b.p);
	return rc;
}

static void rec_free(mm_rec *r)
{
	int i;
	for (i = 0; i < r->nf; i++)
		free(r->f[i]);
	free(r->f);
}

void tbl_del(mm_table *t, int i)
{
	rec_free(&t->r[i]);
	memmove(&t->r[i], &t->r[i + 1], (size_t)(t->n - i - 1) * sizeof *t->r);
	t->n--;
}

void tbl_free(mm_table *t)
{
	int i;
	for (i = 0; i < t->n; i++)
		rec_free(&t->r[i]);
	free(t->r);
	memset(t, 0, sizeof *t);
}

const char *fld(const mm_rec *r, int i)
{
	return i < r->nf ? r->f[i] : "";
}

int fld_int(const mm_rec *r, int i)
{
	return atoi(fld(r, i));
}

void fld_set(mm_rec *r, int i, const char *v)
{
	if (i >= r->nf) {
		char **f = realloc(r->f, (size_t)(i + 1) * sizeof(char *));
		if (f == NULL)
			abort();
		while (r->nf <= i)
			f[r->nf++] = mm_strdup("");
		r->f = f;
	}
	free(r->f[i]);
	r->f[i] = mm_strdup(v != NULL ? v : "");
}

void fld_set_int(mm_rec *r, int i, int v)
{
	char s[16];
	snprintf(s, sizeof s, "%d", v);
	fld_set(r, i, s);
}

/* ---- XML ---- */

static int is_space(char c)
{
	return c == ' ' || c == '\t' || c == '\r' || c == '\n';
}

static void skip_space(xml_rd *r)
{
	while (r->p < r->end && is_space(*r->p))
		r->p++;
}

static int starts(const xml_rd *r, const char *s)
{
	size_t n = strlen(s);
	return (size_t)(r->end - r->p) >= n && memcmp(r->p, s, n) == 0;
}

/* Moves past the next occurrence of s; 0 when it is missing. */
static int skip_past(xml_rd *r, const char *s)
{
	size_t n = strlen(s);
	const char *q;
	for (q = r->p; q + n <= r->end; q++) {
		if (memcmp(q, s, n) == 0) {
			r->p = q + n;
			return 1;
		}
	}
	return 0;
}

/* Text with the five predefined entities and character references decoded. */
static char *decode(const char *s, size_t n)
{
	static const char *const names[] = { "amp;", "lt;", "gt;", "apos;", "quot;" };
	static const char chars[] = { '&', '<', '>', '\'', '"' };
	sbuf b = {0};
	size_t i = 0;
	while (i < n) {
		if (s[i] == '&') {
			size_t k;
			int done = 0;
			for (k = 0; k < 5; k++) {
				size_t m = strlen(names[k]);
				if (i + 1 + m <= n && memcmp(s + i + 1, names[k], m) == 0) {
					sb_addc(&b, chars[k]);
					i += 1 + m;
					done = 1;
					break;
				}
			}
			if (!done && i + 2 < n && s[i + 1] == '#') {
				size_t j = i + 2;
				int hex = 0;
				unsigned long cp = 0;
				if (s[j] == 'x' || s[j] == 'X') {
					hex = 1;
					j++;
				}
				while (j < n && j - i < 12 && s[j] != ';') {
					char c = s[j];
					int d = c >= '0' && c <= '9' ? c - '0'
						: hex && c >= 'a' && c <= 'f' ? c - 'a' + 10
						: hex && c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1;
					if (d < 0)
						break;
					cp = cp * (hex ? 16 : 10) + (unsigned long)d;
					j++;
				}
				if (j < n && s[j] == ';' && cp > 0 && cp <= 0x10FFFF) {
					put_utf8(&b, cp);
					i = j + 1;
					done = 1;
				}
			}
			if (done)
				continue;
		}
		sb_addc(&b, s[i++]);
	}
	return sb_take(&b);
}

static char *read_name(xml_rd *r)
{
	const char *s = r->p;
	sbuf b = {0};
	while (r->p < r->end && !is_space(*r->p) && *r->p != '/' && *r->p != '>' && *r->p != '=' && *r->p != '<')
		r->p++;
	if (r->p == s)
		return NULL;
	sb_addn(&b, s, (size_t)(r->p - s));
	return sb_take(&b);
}

void xml_tok_free(xml_tok *t)
{
	int i;
	free(t->name);
	for (i = 0; i < t->na; i++) {
		free(t->an[i]);
		free(t->av[i]);
	}
	free(t->an);
	free(t->av);
	free(t->text);
	memset(t, 0, sizeof *t);
}

static int tok_err(xml_tok *t)
{
	xml_tok_free(t);
	return t->kind = X_ERR;
}

int xml_next(xml_rd *r, xml_tok *t)
{
	memset(t, 0, sizeof *t);
	for (;;) {
		if (r->p >= r->end)
			return t->kind = X_END;
		if (*r->p != '<') {
			const char *s = r->p;
			while (r->p < r->end && *r->p != '<')
				r->p++;
			t->text = decode(s, (size_t)(r->p - s));
			return t->kind = X_TEXT;
		}
		if (starts(r, "<!--")) {
			if (!skip_past(r, "-->"))
				return tok_err(t);
			continue;
		}
		if (starts(r, "<![CDATA[")) {
			const char *s = r->p + 9;
			sbuf b = {0};
			r->p = s;
			if (!skip_past(r, "]]>"))
				return tok_err(t);
			sb_addn(&b, s, (size_t)(r->p - 3 - s));
			t->text = sb_take(&b);
			return t->kind = X_TEXT;
		}
		if (starts(r, "<?")) {
			if (!skip_past(r, "?>"))
				return tok_err(t);
			continue;
		}
		if (starts(r, "<!")) {
			if (!skip_past(r, ">"))
				return tok_err(t);
			continue;
		}
		if (starts(r, "</")) {
			r->p += 2;
			t->name = read_name(r);
			skip_space(r);
			if (t->name == NULL || r->p >= r->end || *r->p != '>')
				return tok_err(t);
			r->p++;
			return t->kind = X_CLOSE;
		}
		r->p++;
		t->name = read_name(r);
		if (t->name == NULL)
			return tok_err(t);
		for (;;) {
			char q;
			const char *s;
			char *an;
			skip_space(r);
			if (r->p >= r->end)
				return tok_err(t);
			if (*r->p == '>') {
				r->p++;
				return t->kind = X_START;
			}
			if (*r->p == '/') {
				if (r->p + 1 >= r->end || r->p[1] != '>')
					return tok_err(t);
				r->p += 2;
				return t->kind = X_EMPTY;
			}
			an = read_name(r);
			if (an == NULL)
				return tok_err(t);
			skip_space(r);
			if (r->p >= r->end || *r->p != '=') {
				free(an);
				return tok_err(t);
			}
			r->p++;
			skip_space(r);
			if (r->p >= r->end || (*r->p != '\'' && *r->p != '"')) {
				free(an);
				return tok_err(t);
			}
			q = *r->p++;
			s = r->p;
			while (r->p < r->end && *r->p != q)
				r->p++;
			if (r->p >= r->end) {
				free(an);
				return tok_err(t);
			}
			t->an = realloc(t->an, (size_t)(t->na + 1) * sizeof(char *));
			t->av = realloc(t->av, (size_t)(t->na + 1) * sizeof(char *));
			if (t->an == NULL || t->av == NULL)
				abort();
			t->an[t->na] = an;
			t->av[t->na] = decode(s, (size_t)(r->p - s));
			t->na++;
			r->p++;
		}
	}
}

const char *xml_attr(const xml_tok *t, const char *name)
{
	int i;
	for (i = 0; i < t->na; i++)
		if (strcmp(t->an[i], name) == 0)
			return t->av[i];
	return NULL;
}

static char *until_close(xml_rd *r, const char *name, int keep)
{
	sbuf b = {0};
	int depth = 0;
	for (;;) {
		xml_tok t;
		int k = xml_next(r, &t);
		if (k == X_END || k == X_ERR) {
			xml_tok_free(&t);
			free(b.p);
			return NULL;
		}
		if (k == X_TEXT && keep)
			sb_adds(&b, t.text);
		else if (k == X_START)
			depth++;
		else if (k == X_CLOSE) {
			if (depth == 0) {
				int same = strcmp(t.name, name) == 0;
				xml_tok_free(&t);
				if (!same) {
					free(b.p);
					return NULL;
				}
				return sb_take(&b);
			}
			depth--;
		}
		xml_tok_free(&t);
	}
}

char *xml_text_until_close(xml_rd *r, const char *name)
{
	return until_close(r, name, 1);
}

int xml_skip_element(xml_rd *r, const char *name)
{
	char *s = until_close(r, name, 0);
	if (s == NULL)
		return -1;
	free(s);
	return 0;
}
