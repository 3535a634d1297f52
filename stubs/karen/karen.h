/*
 * Stand-in for libkaren, the kana-kanji conversion engine behind jp.co.gartalin.fskaren.tjc.KarenIF.
 * Shared declarations of the stand-in's parts: text.c (kana/width forms, romaji), store.c (the
 * dictionaries, learning and fixed words kept as plain files), engine.c (composition and
 * conversion), jni.c (the natives, MS932 through java.lang.String, and the KarenIF callbacks).
 * Text is held as UTF-16 code units.
 */
#ifndef KAREN_H
#define KAREN_H

#include <stddef.h>

typedef unsigned short uch;

typedef struct {
	uch *s;
	int n;
} ustr;

/* ---- text.c ---- */
ustr us_new(const uch *s, int n);
ustr us_lit(const uch *s);
void us_free(ustr *u);
int us_eq(const uch *a, int an, const uch *b, int bn);
int us_starts(const uch *s, int n, const uch *prefix, int pn);
int u16len(const uch *s);

int is_hira(uch c);
int is_kata(uch c);
int is_halfkana(uch c);
uch kata_to_hira(uch c);
uch hira_to_kata(uch c);
uch ascii_to_full(uch c);
uch full_to_ascii(uch c);
int is_ascii_letter(uch c);
int is_letterish(uch c);

/* whole-string forms; each writes at most cap units into out and returns the count */
int form_hira(const uch *in, int n, uch *out, int cap);
int form_kata(const uch *in, int n, uch *out, int cap);
int form_hankata(const uch *in, int n, uch *out, int cap);
int form_zenei(const uch *in, int n, uch *out, int cap);
int form_hanei(const uch *in, int n, uch *out, int cap);
int norm_key(const uch *in, int n, uch *out, int cap);

/* one char in the form of an input type (0 hira, 1 kata, 2/6 full alnum, 3 half kata, 4/7 half) */
int char_for_mode(uch c, int mode, uch *out);

/* romaji: resolve the letters just before pos; returns the new pos (buffer edited in place) */
int romaji_resolve(uch *buf, int *len, int cap, int pos, int mode);
int romaji_final_n(uch *buf, int *len, int cap, int mode);
int kana_to_romaji(const uch *in, int n, uch *out, int cap);

/* ten-key and modifier tables */
const uch *toggle_cycle(int key, int mode);
int modify_char(const uch *unit, int un, uch *out);
uch jis_kana_key(int code, int shift);
uch combine_mark(uch prev, uch mark);

/* UTF-8 <-> UTF-16 for files and paths */
int utf16_to_utf8(const uch *s, int n, char *out, int cap);
int utf8_to_utf16(const char *s, int n, uch *out, int cap);

/* ---- store.c ---- */
#define UDIC_MAX 250
#define CDIC_SLOTS 10
#define FIXED_CATS 10

typedef struct {
	ustr yomi, hyouki;
	int hinshi;
} udic_ent;

typedef struct {
	ustr yomi, hyouki;
} pair_ent;

typedef struct {
	pair_ent *e;
	int n, cap;
} pair_list;

typedef struct {
	ustr *w;
	int n, cap;
} word_list;

extern udic_ent *g_udic;
extern int g_udic_n;
extern pair_list g_learn;                 /* most recent first */
extern pair_list g_cdic[CDIC_SLOTS];      /* slot i = dictionary i+1 */
extern int g_cdic_exists[CDIC_SLOTS];
extern int g_cdic_on[CDIC_SLOTS];
extern word_list g_fixed[FIXED_CATS];     /* category i+1 */

typedef struct {
	int pred_on, priority, coop_on, coop_emo, eng_pred, eng_coop, disp_one, emoji;
	int psl_mode, force_eigo, appli_dic;
} settings_t;
extern settings_t g_set;

void store_open(const char *dir);
void store_reload(void);
void store_save_settings(void);
int udic_add(const uch *hyouki, int hn, const uch *yomi, int yn, int hinshi);
void udic_delete(const uch *hyouki, int hn, const uch *yomi, int yn);
int udic_export(const char *dir);
int udic_import(const char *path);
int cdic_exists(int slot);   /* slot numbered from 1 */
int cdic_convert(int *slot);
int cdic_delete(int slot);
void cdic_set_enabled(int slot0, int on);
void cdic_clear_enabled(void);
void learn_add(const uch *yomi, int yn, const uch *hyouki, int hn);
int learn_find(const uch *hyouki, int hn, const uch *yomi, int yn);
void learn_delete(int id);
void learn_reset(void);
int fixed_load(void);
int fixed_delete_file(void);
int fixed_write(void);
void fixed_add(int cat, const uch *w, int n);
void fixed_change(int cat, int idx, const uch *w, int n);
void fixed_delete(int cat, int idx);
void fixed_move(int cat, int idx, int step);

/* ---- engine.c ---- */
void eng_init(void);
void eng_set_input(int mode, int full);
void eng_process_key(int code, int shift, int fkey);
void eng_process_kana_key(int code, int shift);
void eng_input_symbol(const uch *s, int n);
void eng_kakutei(void);
void eng_conv_end(void);
void eng_close_sip(void);
void eng_interrupt(void);
void eng_toggle_reset(void);
void eng_move_cand(int pos);
void eng_select_cand(int idx);
void eng_update_candidate(void);
void eng_hyouki_kakutei(const uch *yomi, int yn, const uch *hyouki, int hn);
int eng_last_commit_length(void);
int eng_learn_word_num(const uch *hyouki, int hn);

/* ---- jni.c: MS932 bytes -> UTF-16 through java.lang.String (units written) ---- */
int ms932_decode(const unsigned char *b, int n, uch *out, int cap);

/* ---- jni.c: callbacks into KarenIF; each returns 0, or -1 once a Java exception is pending ---- */
int cb_composing(const uch *s, int n, int a, int b, int c, int d, int e);
int cb_commit(const uch *s, int n);
int cb_finish(void);
int cb_del_one(void);
int cb_move_cursor(int off);
int cb_cand_reset(void);
int cb_cand_set(const uch *input, int in_n, const ustr *cands, int n);
int cb_state(int state, int type);

#endif
