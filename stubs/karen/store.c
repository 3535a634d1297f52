/*
 * Stand-in for libkaren (jp.co.gartalin.fskaren.tjc.KarenIF): the process-global store.
 * User dictionary, learned words, user conversion dictionaries (snapshots of the user dictionary
 * in numbered slots), fixed words per category and the conversion settings, each kept as a plain
 * UTF-8 text file (one entry a line, tab-separated, with \t \n \\ escaped) in the folder given to
 * open()/openForSettings().
 *
 * Files: karen_userdic.txt (yomi, hyouki, hinshi), karen_learn.txt (yomi, hyouki; most recent
 * first), karen_convdicNN.txt (yomi, hyouki), karen_convdic_on.txt (enabled slot numbers),
 * karen_fixed.txt (category, word; without it each category starts from a few preset words),
 * karen_settings.txt (name=value).
 * An exported user dictionary is karen_userdic_<date>_<time>.txt in the given folder: the line
 * "#KAREN-USERDIC<tab>1", then one "yomi<tab>hyouki<tab>hinshi" line per word.
 */
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include "karen.h"

#define LEARN_MAX 500
#define YOMI_MAX 24
#define HYOUKI_MAX 32
#define EXPORT_HEADER "#KAREN-USERDIC\t1"

/* result codes shown by the settings screens (FSIMECommonDialog) */
#define R_OK 0
#define R_FILE_ERROR (-2)
#define R_FILE_WRITE_ERROR (-3)
#define R_USER_DIC_OVER (-5)
#define R_CONVDIC_OVER (-6)
#define R_FORMAT_ERROR (-7)
#define R_NO_DICTIONARY (-10)
#define R_HYOUKI_BAD (-20)
#define R_YOMI_BAD (-21)

udic_ent *g_udic;
int g_udic_n;
static int g_udic_cap;
pair_list g_learn;
pair_list g_cdic[CDIC_SLOTS];
int g_cdic_exists[CDIC_SLOTS];
int g_cdic_on[CDIC_SLOTS];
word_list g_fixed[FIXED_CATS];
settings_t g_set;

static char g_dir[1024];

/* A file of the store; before open() there is no folder, so nothing is read or written. */
static void path_of(char *out, size_t cap, const char *name)
{
	size_t n = strlen(g_dir);
	if (n == 0)
		snprintf(out, cap, "%s", "");
	else
		snprintf(out, cap, "%s%s%s", g_dir, g_dir[n - 1] != '/' ? "/" : "", name);
}

/* fopen of a file of the store (NULL before open()) */
static FILE *store_fopen(const char *name, const char *mode)
{
	char path[1200];
	path_of(path, sizeof(path), name);
	return fopen(path, mode);
}

/* ---------- escaped fields ---------- */

static void write_field(FILE *f, const uch *s, int n)
{
	char buf[4096];
	int i, k = utf16_to_utf8(s, n, buf, sizeof(buf));
	for (i = 0; i < k; i++) {
		if (buf[i] == '\\')
			fputs("\\\\", f);
		else if (buf[i] == '\t')
			fputs("\\t", f);
		else if (buf[i] == '\n')
			fputs("\\n", f);
		else if (buf[i] == '\r')
			fputs("\\r", f);
		else
			fputc(buf[i], f);
	}
}

/* Split a line into at most max unescaped UTF-16 fields; returns the field count. */
static int split_fields(char *line, ustr *fields, int max)
{
	uch tmp[1024];
	char *p = line, *q;
	int nf = 0;
	size_t len = strlen(line);
	while (len > 0 && (line[len - 1] == '\n' || line[len - 1] == '\r'))
		line[--len] = 0;
	while (nf < max) {
		char *end = strchr(p, '\t');
		int n;
		if (end)
			*end = 0;
		for (q = p, n = 0; *q; q++) {
			if (*q == '\\' && q[1]) {
				q++;
				p[n++] = *q == 't' ? '\t' : *q == 'n' ? '\n' : *q == 'r' ? '\r' : *q;
			} else {
				p[n++] = *q;
			}
		}
		fields[nf++] = us_new(tmp, utf8_to_utf16(p, n, tmp, 1024));
		if (!end)
			break;
		p = end + 1;
	}
	return nf;
}

static void free_fields(ustr *fields, int n)
{
	int i;
	for (i = 0; i < n; i++)
		us_free(&fields[i]);
}

static int to_int(const ustr *u)
{
	int i, v = 0, neg = 0;
	for (i = 0; i < u->n; i++) {
		if (i == 0 && u->s[i] == '-')
			neg = 1;
		else if (u->s[i] >= '0' && u->s[i] <= '9')
			v = v * 10 + (u->s[i] - '0');
		else
			return -1;
	}
	return neg ? -v : v;
}

/* ---------- pair lists ---------- */

static void pl_clear(pair_list *l)
{
	int i;
	for (i = 0; i < l->n; i++) {
		us_free(&l->e[i].yomi);
		us_free(&l->e[i].hyouki);
	}
	l->n = 0;
}

static void pl_insert(pair_list *l, int at, const uch *y, int yn, const uch *h, int hn)
{
	if (l->n == l->cap) {
		l->cap = l->cap ? l->cap * 2 : 32;
		l->e = realloc(l->e, sizeof(pair_ent) * l->cap);
	}
	memmove(l->e + at + 1, l->e + at, sizeof(pair_ent) * (l->n - at));
	l->e[at].yomi = us_new(y, yn);
	l->e[at].hyouki = us_new(h, hn);
	l->n++;
}

static void pl_remove(pair_list *l, int at)
{
	us_free(&l->e[at].yomi);
	us_free(&l->e[at].hyouki);
	memmove(l->e + at, l->e + at + 1, sizeof(pair_ent) * (l->n - at - 1));
	l->n--;
}

/* Reads the list from its file; 0 when the file does not open (there is none: the list is left empty). */
static int pl_load(pair_list *l, const char *name)
{
	char *line = NULL;
	size_t cap = 0;
	FILE *f;
	ustr fl[2];
	pl_clear(l);
	if ((f = store_fopen(name, "r")) == NULL)
		return 0;
	while (getline(&line, &cap, f) > 0) {
		int nf = split_fields(line, fl, 2);
		if (nf == 2 && fl[0].n > 0 && fl[1].n > 0)
			pl_insert(l, l->n, fl[0].s, fl[0].n, fl[1].s, fl[1].n);
		free_fields(fl, nf);
	}
	free(line);
	fclose(f);
	return 1;
}

static int pl_save(const pair_list *l, const char *name)
{
	FILE *f;
	int i;
	if ((f = store_fopen(name, "w")) == NULL)
		return R_FILE_ERROR;
	for (i = 0; i < l->n; i++) {
		write_field(f, l->e[i].yomi.s, l->e[i].yomi.n);
		fputc('\t', f);
		write_field(f, l->e[i].hyouki.s, l->e[i].hyouki.n);
		fputc('\n', f);
	}
	return fclose(f) == 0 ? R_OK : R_FILE_WRITE_ERROR;
}

/* ---------- user dictionary ---------- */

static int ucmp(const ustr *a, const ustr *b)
{
	int i;
	for (i = 0; i < a->n && i < b->n; i++)
		if (a->s[i] != b->s[i])
			return a->s[i] < b->s[i] ? -1 : 1;
	return a->n - b->n;
}

static void udic_clear(void)
{
	int i;
	for (i = 0; i < g_udic_n; i++) {
		us_free(&g_udic[i].yomi);
		us_free(&g_udic[i].hyouki);
	}
	g_udic_n = 0;
}

/* Writes the user dictionary to path, after the line header if one is given. */
static int udic_write(const char *path, const char *header)
{
	FILE *f;
	int i;
	if ((f = fopen(path, "w")) == NULL)
		return R_FILE_ERROR;
	if (header != NULL)
		fprintf(f, "%s\n", header);
	for (i = 0; i < g_udic_n; i++) {
		write_field(f, g_udic[i].yomi.s, g_udic[i].yomi.n);
		fputc('\t', f);
		write_field(f, g_udic[i].hyouki.s, g_udic[i].hyouki.n);
		fprintf(f, "\t%d\n", g_udic[i].hinshi);
	}
	return fclose(f) == 0 ? R_OK : R_FILE_WRITE_ERROR;
}

static int udic_save(void)
{
	char path[1200];
	path_of(path, sizeof(path), "karen_userdic.txt");
	return udic_write(path, NULL);
}

/* Checks a word and gives its reading key; 0 when it may be registered. */
static int udic_check(const uch *hyouki, int hn, const uch *yomi, int yn, uch *key, int *kn)
{
	int i;
	if (hn <= 0 || hn > HYOUKI_MAX)
		return R_HYOUKI_BAD;
	for (i = 0; i < hn; i++)
		if (hyouki[i] < 0x20)
			return R_HYOUKI_BAD;
	*kn = norm_key(yomi, yn, key, 64);
	if (*kn <= 0 || *kn > YOMI_MAX)
		return R_YOMI_BAD;
	for (i = 0; i < *kn; i++) {
		uch c = key[i];
		if (!(is_hira(c) || is_kata(c) || c == 0x30FC || c == 0x309B || c == 0x309C
				|| (c > 0x20 && c < 0x7F)))
			return R_YOMI_BAD;
	}
	return R_OK;
}

static int udic_insert(const uch *hyouki, int hn, const uch *key, int kn, int hinshi)
{
	udic_ent e;
	int i, at;
	e.yomi = us_new(key, kn);
	e.hyouki = us_new(hyouki, hn);
	e.hinshi = hinshi;
	for (i = 0; i < g_udic_n; i++) {
		if (ucmp(&g_udic[i].yomi, &e.yomi) == 0 && ucmp(&g_udic[i].hyouki, &e.hyouki) == 0) {
			g_udic[i].hinshi = hinshi;
			us_free(&e.yomi);
			us_free(&e.hyouki);
			return R_OK;
		}
	}
	if (g_udic_n >= UDIC_MAX) {
		us_free(&e.yomi);
		us_free(&e.hyouki);
		return R_USER_DIC_OVER;
	}
	for (at = 0; at < g_udic_n; at++) {
		int c = ucmp(&g_udic[at].yomi, &e.yomi);
		if (c > 0 || (c == 0 && ucmp(&g_udic[at].hyouki, &e.hyouki) > 0))
			break;
	}
	if (g_udic_n == g_udic_cap) {
		g_udic_cap = g_udic_cap ? g_udic_cap * 2 : 64;
		g_udic = realloc(g_udic, sizeof(udic_ent) * g_udic_cap);
	}
	memmove(g_udic + at + 1, g_udic + at, sizeof(udic_ent) * (g_udic_n - at));
	g_udic[at] = e;
	g_udic_n++;
	return R_OK;
}

int udic_add(const uch *hyouki, int hn, const uch *yomi, int yn, int hinshi)
{
	uch key[64];
	int kn, r = udic_check(hyouki, hn, yomi, yn, key, &kn);
	if (r != R_OK)
		return r;
	r = udic_insert(hyouki, hn, key, kn, hinshi);
	if (r != R_OK)
		return r;
	return udic_save();
}

void udic_delete(const uch *hyouki, int hn, const uch *yomi, int yn)
{
	uch key[64];
	int i, kn = norm_key(yomi, yn, key, 64);
	for (i = 0; i < g_udic_n; i++) {
		if (us_eq(g_udic[i].yomi.s, g_udic[i].yomi.n, key, kn)
				&& us_eq(g_udic[i].hyouki.s, g_udic[i].hyouki.n, hyouki, hn)) {
			us_free(&g_udic[i].yomi);
			us_free(&g_udic[i].hyouki);
			memmove(g_udic + i, g_udic + i + 1, sizeof(udic_ent) * (g_udic_n - i - 1));
			g_udic_n--;
			udic_save();
			return;
		}
	}
}

static void udic_load(void)
{
	char *line = NULL;
	size_t cap = 0;
	FILE *f;
	ustr fl[3];
	udic_clear();
	if ((f = store_fopen("karen_userdic.txt", "r")) == NULL)
		return;
	while (getline(&line, &cap, f) > 0) {
		int nf = split_fields(line, fl, 3);
		if (nf == 3 && fl[0].n > 0 && fl[1].n > 0)
			udic_insert(fl[1].s, fl[1].n, fl[0].s, fl[0].n, to_int(&fl[2]));
		free_fields(fl, nf);
	}
	free(line);
	fclose(f);
}

int udic_export(const char *dir)
{
	char path[1200], name[64];
	time_t now = time(NULL);
	struct tm tm;
	size_t n = strlen(dir);
	localtime_r(&now, &tm);
	strftime(name, sizeof(name), "karen_userdic_%Y%m%d_%H%M%S.txt", &tm);
	snprintf(path, sizeof(path), "%s%s%s", dir, (n > 0 && dir[n - 1] != '/') ? "/" : "", name);
	return udic_write(path, EXPORT_HEADER);
}

/* The whole file is checked before any word is added; words already registered are kept. */
int udic_import(const char *path)
{
	char *line = NULL;
	size_t cap = 0;
	FILE *f;
	ustr fl[3];
	uch key[64];
	int kn, pass, r = R_OK, first;
	if ((f = fopen(path, "r")) == NULL)
		return R_FILE_ERROR;
	for (pass = 0; pass < 2 && r == R_OK; pass++) {
		rewind(f);
		first = 1;
		while (getline(&line, &cap, f) > 0) {
			int nf;
			if (first) {
				first = 0;
				if (strncmp(line, EXPORT_HEADER, strlen(EXPORT_HEADER)) != 0) {
					r = R_FORMAT_ERROR;
					break;
				}
				continue;
			}
			if (line[0] == '\n' || line[0] == '\r')
				continue;
			nf = split_fields(line, fl, 3);
			if (nf != 3 || to_int(&fl[2]) < 0 || udic_check(fl[1].s, fl[1].n, fl[0].s, fl[0].n, key, &kn) != R_OK) {
				r = R_FORMAT_ERROR;
			} else if (pass == 1 && udic_insert(fl[1].s, fl[1].n, key, kn, to_int(&fl[2])) != R_OK) {
				r = R_USER_DIC_OVER;
			}
			free_fields(fl, nf);
			if (r != R_OK)
				break;
		}
		if (first && r == R_OK)
			r = R_FORMAT_ERROR;
	}
	free(line);
	fclose(f);
	if (pass == 2 || r == R_USER_DIC_OVER)
		udic_save();
	return r;
}

/* ---------- user conversion dictionaries ---------- */

static void cdic_name(char *out, size_t cap, int slot0)
{
	snprintf(out, cap, "karen_convdic%02d.txt", slot0 + 1);
}

int cdic_exists(int slot)
{
	return slot >= 1 && slot <= CDIC_SLOTS && g_cdic_exists[slot - 1];
}

static void cdic_save_enabled(void)
{
	FILE *f;
	int i;
	if ((f = store_fopen("karen_convdic_on.txt", "w")) == NULL)
		return;
	for (i = 0; i < CDIC_SLOTS; i++)
		if (g_cdic_on[i])
			fprintf(f, "%d\n", i + 1);
	fclose(f);
}

static void cdic_load(void)
{
	char name[64];
	FILE *f;
	int i, slot;
	for (i = 0; i < CDIC_SLOTS; i++) {
		cdic_name(name, sizeof(name), i);
		g_cdic_exists[i] = pl_load(&g_cdic[i], name);
		g_cdic_on[i] = 0;
	}
	if ((f = store_fopen("karen_convdic_on.txt", "r")) != NULL) {
		while (fscanf(f, "%d", &slot) == 1)
			if (cdic_exists(slot))
				g_cdic_on[slot - 1] = 1;
		fclose(f);
	}
}

int cdic_convert(int *slot)
{
	char name[64];
	int i, j, r;
	for (i = 0; i < CDIC_SLOTS && g_cdic_exists[i]; i++)
		;
	if (i == CDIC_SLOTS)
		return R_CONVDIC_OVER;
	pl_clear(&g_cdic[i]);
	for (j = 0; j < g_udic_n; j++)
		pl_insert(&g_cdic[i], g_cdic[i].n, g_udic[j].yomi.s, g_udic[j].yomi.n,
				g_udic[j].hyouki.s, g_udic[j].hyouki.n);
	cdic_name(name, sizeof(name), i);
	r = pl_save(&g_cdic[i], name);
	if (r != R_OK) {
		pl_clear(&g_cdic[i]);
		return r;
	}
	g_cdic_exists[i] = 1;
	*slot = i + 1;
	return R_OK;
}

int cdic_delete(int slot)
{
	char path[1200], name[64];
	if (!cdic_exists(slot))
		return R_NO_DICTIONARY;
	cdic_name(name, sizeof(name), slot - 1);
	path_of(path, sizeof(path), name);
	if (remove(path) != 0)
		return R_FILE_ERROR;
	pl_clear(&g_cdic[slot - 1]);
	g_cdic_exists[slot - 1] = 0;
	g_cdic_on[slot - 1] = 0;
	cdic_save_enabled();
	return R_OK;
}

void cdic_clear_enabled(void)
{
	memset(g_cdic_on, 0, sizeof(g_cdic_on));
	cdic_save_enabled();
}

void cdic_set_enabled(int slot0, int on)
{
	if (slot0 < 0 || slot0 >= CDIC_SLOTS)
		return;
	g_cdic_on[slot0] = on && g_cdic_exists[slot0];
	cdic_save_enabled();
}

/* ---------- learning ---------- */

void learn_add(const uch *yomi, int yn, const uch *hyouki, int hn)
{
	uch key[256];
	int i, kn = norm_key(yomi, yn, key, 256);
	if (kn <= 0 || hn <= 0)
		return;
	for (i = 0; i < g_learn.n; i++) {
		if (us_eq(g_learn.e[i].yomi.s, g_learn.e[i].yomi.n, key, kn)
				&& us_eq(g_learn.e[i].hyouki.s, g_learn.e[i].hyouki.n, hyouki, hn)) {
			pl_remove(&g_learn, i);
			break;
		}
	}
	pl_insert(&g_learn, 0, key, kn, hyouki, hn);
	while (g_learn.n > LEARN_MAX)
		pl_remove(&g_learn, g_learn.n - 1);
	pl_save(&g_learn, "karen_learn.txt");
}

/* The id of a learned word written hyouki, preferring one learned for the reading yomi; -1 if none. */
int learn_find(const uch *hyouki, int hn, const uch *yomi, int yn)
{
	uch key[256];
	int i, kn = norm_key(yomi, yn, key, 256), any = -1;
	for (i = 0; i < g_learn.n; i++) {
		if (us_eq(g_learn.e[i].hyouki.s, g_learn.e[i].hyouki.n, hyouki, hn)) {
			if (kn > 0 && us_eq(g_learn.e[i].yomi.s, g_learn.e[i].yomi.n, key, kn))
				return i;
			if (any < 0)
				any = i;
		}
	}
	return any;
}

void learn_delete(int id)
{
	if (id < 0 || id >= g_learn.n)
		return;
	pl_remove(&g_learn, id);
	pl_save(&g_learn, "karen_learn.txt");
}

void learn_reset(void)
{
	char path[1200];
	pl_clear(&g_learn);
	path_of(path, sizeof(path), "karen_learn.txt");
	remove(path);
}

/* ---------- fixed words ---------- */

static void wl_clear(word_list *l)
{
	int i;
	for (i = 0; i < l->n; i++)
		us_free(&l->w[i]);
	l->n = 0;
}

static void wl_insert(word_list *l, int at, const uch *w, int n)
{
	if (l->n == l->cap) {
		l->cap = l->cap ? l->cap * 2 : 16;
		l->w = realloc(l->w, sizeof(ustr) * l->cap);
	}
	memmove(l->w + at + 1, l->w + at, sizeof(ustr) * (l->n - at));
	l->w[at] = us_new(w, n);
	l->n++;
}

/* the few words each category starts with while no saved file exists (data, not conversion results) */
static const uch *const FIXED_PRESETS[FIXED_CATS][3] = {
	{u"おはようございます。", u"こんにちは。", NULL},
	{u"お世話になっております。", u"よろしくお願いいたします。", NULL},
	{u"また遊ぼうね。", u"今どこ？", NULL},
	{u"了解です。", u"ありがとう！", NULL},
	{u"お疲れさまです。", u"お元気ですか？", NULL},
	{u"(^_^)", u"(^o^)", NULL},
	{u"(T_T)", u"(;_;)", NULL},
	{u"(-_-#)", u"(>_<)", NULL},
	{u"(@_@)", u"(*_*)", NULL},
	{u"(^_^;)", u"m(_ _)m", NULL},
};

int fixed_load(void)
{
	char *line = NULL;
	size_t cap = 0;
	FILE *f;
	ustr fl[2];
	int i, cat;
	for (i = 0; i < FIXED_CATS; i++)
		wl_clear(&g_fixed[i]);
	if ((f = store_fopen("karen_fixed.txt", "r")) == NULL) {
		for (cat = 0; cat < FIXED_CATS; cat++)
			for (i = 0; FIXED_PRESETS[cat][i] != NULL; i++)
				wl_insert(&g_fixed[cat], g_fixed[cat].n, FIXED_PRESETS[cat][i], u16len(FIXED_PRESETS[cat][i]));
		return R_OK;
	}
	while (getline(&line, &cap, f) > 0) {
		int nf = split_fields(line, fl, 2);
		if (nf == 2 && (cat = to_int(&fl[0])) >= 1 && cat <= FIXED_CATS && fl[1].n > 0)
			wl_insert(&g_fixed[cat - 1], g_fixed[cat - 1].n, fl[1].s, fl[1].n);
		free_fields(fl, nf);
	}
	free(line);
	fclose(f);
	return R_OK;
}

int fixed_write(void)
{
	FILE *f;
	int c, i;
	if ((f = store_fopen("karen_fixed.txt", "w")) == NULL)
		return R_FILE_ERROR;
	for (c = 0; c < FIXED_CATS; c++) {
		for (i = 0; i < g_fixed[c].n; i++) {
			fprintf(f, "%d\t", c + 1);
			write_field(f, g_fixed[c].w[i].s, g_fixed[c].w[i].n);
			fputc('\n', f);
		}
	}
	return fclose(f) == 0 ? R_OK : R_FILE_WRITE_ERROR;
}

int fixed_delete_file(void)
{
	char path[1200];
	path_of(path, sizeof(path), "karen_fixed.txt");
	return (remove(path) == 0 || errno == ENOENT) ? R_OK : R_FILE_ERROR;
}

void fixed_add(int cat, const uch *w, int n)
{
	if (cat >= 1 && cat <= FIXED_CATS && n > 0)
		wl_insert(&g_fixed[cat - 1], g_fixed[cat - 1].n, w, n);
}

/* The words of category cat when idx is one of them; NULL otherwise. */
static word_list *fixed_at(int cat, int idx)
{
	if (cat < 1 || cat > FIXED_CATS || idx < 0 || idx >= g_fixed[cat - 1].n)
		return NULL;
	return &g_fixed[cat - 1];
}

void fixed_change(int cat, int idx, const uch *w, int n)
{
	word_list *l = fixed_at(cat, idx);
	if (l == NULL || n <= 0)
		return;
	us_free(&l->w[idx]);
	l->w[idx] = us_new(w, n);
}

void fixed_delete(int cat, int idx)
{
	word_list *l = fixed_at(cat, idx);
	if (l == NULL)
		return;
	us_free(&l->w[idx]);
	memmove(l->w + idx, l->w + idx + 1, sizeof(ustr) * (l->n - idx - 1));
	l->n--;
}

void fixed_move(int cat, int idx, int step)
{
	word_list *l = fixed_at(cat, idx);
	ustr t;
	if (l == NULL || idx + step < 0 || idx + step >= l->n)
		return;
	t = l->w[idx];
	l->w[idx] = l->w[idx + step];
	l->w[idx + step] = t;
}

/* ---------- settings ---------- */

static struct {
	const char *name;
	int *v;
} SETTINGS[] = {
	{"prediction", &g_set.pred_on}, {"priority", &g_set.priority}, {"cooperation", &g_set.coop_on},
	{"cooperation_emoticons", &g_set.coop_emo}, {"english_prediction", &g_set.eng_pred},
	{"english_cooperation", &g_set.eng_coop}, {"disp_one_char", &g_set.disp_one},
	{"emoji", &g_set.emoji}, {"psl_mode", &g_set.psl_mode}, {"force_eigo", &g_set.force_eigo},
};
#define SETTINGS_N ((int)(sizeof(SETTINGS) / sizeof(SETTINGS[0])))

void store_save_settings(void)
{
	FILE *f;
	int i;
	if ((f = store_fopen("karen_settings.txt", "w")) == NULL)
		return;
	for (i = 0; i < SETTINGS_N; i++)
		fprintf(f, "%s=%d\n", SETTINGS[i].name, *SETTINGS[i].v);
	fclose(f);
}

static void settings_load(void)
{
	char name[64];
	FILE *f;
	int i, v;
	memset(&g_set, 0, sizeof(g_set));
	g_set.pred_on = 1;
	g_set.eng_pred = 1;
	if ((f = store_fopen("karen_settings.txt", "r")) == NULL)
		return;
	while (fscanf(f, " %63[^=]=%d", name, &v) == 2)
		for (i = 0; i < SETTINGS_N; i++)
			if (strcmp(name, SETTINGS[i].name) == 0)
				*SETTINGS[i].v = v;
	fclose(f);
}

/* ---------- open / reload ---------- */

void store_reload(void)
{
	udic_load();
	pl_load(&g_learn, "karen_learn.txt");
	cdic_load();
}

void store_open(const char *dir)
{
	snprintf(g_dir, sizeof(g_dir), "%s", dir);
	store_reload();
	settings_load();
}
