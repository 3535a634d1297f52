/*
 * Stand-in for libkaren (jp.co.gartalin.fskaren.tjc.KarenIF): composition and conversion.
 *
 * Keys build a reading (ten-key toggles, romaji, kana/alphabet chars, symbols); every change is
 * reported through the KarenIF callbacks as candidates, state (FSIMEDefine.CONVSTATE/CANDTYPE)
 * and composing text. Conversion makes one segment (the whole reading, which the segment keys
 * shrink or grow) whose candidates are: learned words for the reading (most recent first), the
 * user dictionary's words, the enabled user conversion dictionaries' words, fixed words that
 * start with the reading, then the reading as hiragana, katakana, half-width katakana and, when
 * it holds letters or digits, as half- and full-width letters. Prediction lists the words whose
 * reading starts with what was typed, from the same sources. Picking a word commits and learns it.
 *
 * States: 0 nothing, 1 reading (candType 15 prediction, 19 alphabet forms), 3 conversion
 * (candType 16), 5 kuten code entry (candType 22).
 */
#include <stdlib.h>
#include <string.h>
#include "karen.h"

#define RMAX 128
#define CMAX 256

static uch rd[RMAX];
static int rdn, cur;
static int state, ctype = 15, sel, seg;
static ustr ct[CMAX], cy[CMAX];
static int cn;
static int mode, full;
static int tog_key = -1, tog_idx, tog_len, tog_pos;
static int kt[4], ktn;
static ustr last_text, last_rd;
static int shown;

/* ---------- helpers ---------- */

static int cps(const uch *s, int n)
{
	int i, c = 0;
	for (i = 0; i < n; i++, c++)
		if (s[i] >= 0xD800 && s[i] <= 0xDBFF && i + 1 < n)
			i++;
	return c;
}

static int kana_mode(void)
{
	return mode == 0 || mode == 1 || mode == 3;
}

static int direct_mode(void)
{
	return mode == 5 || mode == 8 || ((mode == 4 || mode == 7) && !g_set.eng_pred);
}

static int pred_on(void)
{
	return kana_mode() ? g_set.pred_on : g_set.eng_pred;
}

static void cands_clear(void)
{
	int i;
	for (i = 0; i < cn; i++) {
		us_free(&ct[i]);
		us_free(&cy[i]);
	}
	cn = 0;
}

static int cand_add(const uch *t, int tn, const uch *y, int yn)
{
	int i;
	if (tn <= 0 || tn > RMAX * 4 || cn >= CMAX)
		return -1;
	for (i = 0; i < cn; i++)
		if (us_eq(ct[i].s, ct[i].n, t, tn))
			return i;
	ct[cn] = us_new(t, tn);
	cy[cn] = us_new(y, yn);
	return cn++;
}

/* words of every source whose reading key equals (prefix = 0) or starts with (prefix = 1) key */
static void add_words(const uch *key, int kn, int prefix)
{
	uch fk[256];
	int i, c, fn;
#define MATCH(y) (prefix ? us_starts((y).s, (y).n, key, kn) : us_eq((y).s, (y).n, key, kn))
	for (i = 0; i < g_learn.n; i++)
		if (MATCH(g_learn.e[i].yomi))
			cand_add(g_learn.e[i].hyouki.s, g_learn.e[i].hyouki.n, g_learn.e[i].yomi.s, g_learn.e[i].yomi.n);
	for (i = 0; i < g_udic_n; i++)
		if (MATCH(g_udic[i].yomi))
			cand_add(g_udic[i].hyouki.s, g_udic[i].hyouki.n, g_udic[i].yomi.s, g_udic[i].yomi.n);
	for (c = 0; c < CDIC_SLOTS; c++)
		if (g_cdic_on[c])
			for (i = 0; i < g_cdic[c].n; i++)
				if (MATCH(g_cdic[c].e[i].yomi))
					cand_add(g_cdic[c].e[i].hyouki.s, g_cdic[c].e[i].hyouki.n, g_cdic[c].e[i].yomi.s, g_cdic[c].e[i].yomi.n);
#undef MATCH
	for (c = 0; c < FIXED_CATS; c++) {
		for (i = 0; i < g_fixed[c].n; i++) {
			fn = norm_key(g_fixed[c].w[i].s, g_fixed[c].w[i].n, fk, 256);
			if (us_starts(fk, fn, key, kn))
				cand_add(g_fixed[c].w[i].s, g_fixed[c].w[i].n, fk, fn);
		}
	}
}

static void build_prediction(void)
{
	uch key[RMAX];
	int kn = norm_key(rd, rdn, key, RMAX), i, has_kana = 0;
	cands_clear();
	for (i = 0; i < kn; i++)
		if (key[i] >= 0x80)
			has_kana = 1;
	/* romaji letters still waiting for their vowel are left out of the key */
	if (kana_mode() && has_kana)
		while (kn > 0 && key[kn - 1] < 0x80 && is_ascii_letter(key[kn - 1]))
			kn--;
	if (kn > 0)
		add_words(key, kn, 1);
}

static void build_conversion(void)
{
	uch key[RMAX], f[RMAX * 4];
	int kn = norm_key(rd, seg, key, RMAX), fn, i, letters = 0;
	cands_clear();
	add_words(key, kn, 0);
	fn = form_hira(rd, seg, f, RMAX * 4);
	cand_add(f, fn, key, kn);
	fn = form_kata(rd, seg, f, RMAX * 4);
	cand_add(f, fn, key, kn);
	fn = form_hankata(rd, seg, f, RMAX * 4);
	cand_add(f, fn, key, kn);
	for (i = 0; i < seg; i++)
		if (is_letterish(rd[i]))
			letters = 1;
	if (letters) {
		for (i = 0; i < seg; i++)
			f[i] = full_to_ascii(rd[i]);
		cand_add(f, seg, key, kn);
		for (i = 0; i < seg; i++)
			f[i] = ascii_to_full(full_to_ascii(rd[i]));
		cand_add(f, seg, key, kn);
	}
}

/* the whole reading as letters: as typed, upper case, capitalised; half then full width */
static void build_alnum(void)
{
	uch key[RMAX], h[RMAX * 4], f[RMAX * 4];
	int kn = norm_key(rd, rdn, key, RMAX), hn = form_hanei(rd, rdn, h, RMAX * 4), v, i;
	cands_clear();
	for (v = 0; v < 3; v++) {
		for (i = 0; i < hn; i++) {
			uch c = h[i];
			if ((v == 1 || (v == 2 && i == 0)) && c >= 'a' && c <= 'z')
				c -= 0x20;
			f[i] = c;
		}
		cand_add(f, hn, key, kn);
		for (i = 0; i < hn; i++)
			f[i] = ascii_to_full(f[i]);
		cand_add(f, hn, key, kn);
	}
}

/* ---------- reporting ---------- */

static void show(int with_cands)
{
	uch t[RMAX * 5];
	int tn;
	switch (state) {
	case 0:
		if (with_cands)
			cb_cand_reset();
		cb_state(0, 0);
		if (shown)
			cb_composing(NULL, 0, 0, 0, 0, 0, 0);
		shown = 0;
		break;
	case 1:
		if (ctype == 15 && with_cands) {
			if (pred_on() && sel == 0)
				build_prediction();
			if (pred_on())
				cb_cand_set(rd, rdn, ct, cn);
			else {
				cands_clear();
				cb_cand_reset();
			}
		} else if (with_cands) {
			cb_cand_set(rd, rdn, ct, cn);
		}
		cb_state(1, ctype);
		if (sel > 0)
			cb_composing(ct[sel - 1].s, ct[sel - 1].n, 0, cps(ct[sel - 1].s, ct[sel - 1].n),
					cps(rd, rdn), cps(rd, rdn), sel);
		else
			cb_composing(rd, rdn, 0, cps(rd, cur), cps(rd, rdn), cps(rd, rdn), 0);
		shown = 1;
		break;
	case 3:
		if (with_cands)
			cb_cand_set(rd, seg, ct, cn);
		cb_state(3, 16);
		tn = ct[sel - 1].n;
		memcpy(t, ct[sel - 1].s, sizeof(uch) * tn);
		memcpy(t + tn, rd + seg, sizeof(uch) * (rdn - seg));
		cb_composing(t, tn + rdn - seg, 0, cps(ct[sel - 1].s, ct[sel - 1].n), cps(rd, rdn), cps(rd, seg), sel);
		shown = 1;
		break;
	case 5:
		cb_state(5, 22);
		break;
	}
}

static void set_last(const uch *t, int tn, const uch *r, int rn)
{
	us_free(&last_text);
	us_free(&last_rd);
	last_text = us_new(t, tn);
	last_rd = us_new(r, rn);
}

/* Commits text; learn_yomi (may be NULL) learns it for that reading; r is what undo restores. */
static void commit(const uch *t, int tn, const uch *r, int rn, const uch *learn_yomi, int lyn)
{
	cb_commit(t, tn);
	shown = 0;
	set_last(t, tn, r, rn);
	if (learn_yomi != NULL)
		learn_add(learn_yomi, lyn, t, tn);
}

static void clear_reading(void)
{
	rdn = cur = 0;
	sel = 0;
	ctype = 15;
	state = 0;
	cands_clear();
}

static void finish_romaji(void)
{
	int at_end = cur == rdn;
	if (kana_mode() && romaji_final_n(rd, &rdn, RMAX, mode) && at_end)
		cur = rdn;
	if (cur > rdn)
		cur = rdn;
}

/* Commits everything shown; leaves state 0 without reporting it. */
static void commit_all(void)
{
	uch t[RMAX * 5];
	int tn;
	if (state == 1 && rdn > 0) {
		if (sel > 0) {
			commit(ct[sel - 1].s, ct[sel - 1].n, rd, rdn, cy[sel - 1].s, cy[sel - 1].n);
		} else {
			finish_romaji();
			commit(rd, rdn, rd, rdn, rd, rdn);
		}
	} else if (state == 3) {
		tn = ct[sel - 1].n;
		memcpy(t, ct[sel - 1].s, sizeof(uch) * tn);
		memcpy(t + tn, rd + seg, sizeof(uch) * (rdn - seg));
		cb_commit(t, tn + rdn - seg);
		shown = 0;
		set_last(t, tn + rdn - seg, rd, rdn);
		learn_add(rd, seg, ct[sel - 1].s, ct[sel - 1].n);
	}
	clear_reading();
}

static void start_conversion(void)
{
	state = 3;
	ctype = 15;
	build_conversion();
	sel = 1;
	show(1);
}

/* state 3: commit the selected word for the segment, then convert what is left */
static void commit_segment(void)
{
	commit(ct[sel - 1].s, ct[sel - 1].n, rd, seg, rd, seg);
	memmove(rd, rd + seg, sizeof(uch) * (rdn - seg));
	rdn -= seg;
	cur = rdn;
	cands_clear();
	sel = 0;
	if (rdn > 0) {
		seg = rdn;
		start_conversion();
	} else {
		clear_reading();
		show(1);
	}
}

/* A conversion, a picked candidate or an alphabet form stands in place of the typed reading. */
static int reading_covered(void)
{
	return state == 3 || (state == 1 && (sel > 0 || ctype == 19));
}

static void back_to_reading(void)
{
	state = 1;
	ctype = 15;
	sel = 0;
	cur = rdn;
	show(1);
}

/* ---------- typing ---------- */

/* Makes room for new input: commits a shown conversion or candidate. */
static void ready_for_input(void)
{
	if (reading_covered()) {
		commit_all();
		cb_cand_reset();
	}
	if (state == 4)
		state = 0;
}

static void insert_units(const uch *u, int n)
{
	int was = state;
	if (state == 5 || n <= 0)
		return;
	ready_for_input();
	if (direct_mode()) {
		if (rdn > 0)
			commit_all();
		commit(u, n, u, n, NULL, 0);
		state = 0;
		if (was != 0)
			show(1);
		return;
	}
	if (rdn + n > RMAX)
		return;
	memmove(rd + cur + n, rd + cur, sizeof(uch) * (rdn - cur));
	memcpy(rd + cur, u, sizeof(uch) * n);
	rdn += n;
	cur += n;
	state = 1;
	ctype = 15;
	sel = 0;
}

static void type_char(uch c)
{
	uch u[2];
	int n = char_for_mode(c, mode, u);
	insert_units(u, n);
	show(1);
}

static void type_ascii(int code, int shift)
{
	uch c = code;
	if (is_ascii_letter(c)) {
		int upper = shift ^ (mode == 6 || mode == 7);
		c = upper ? (c & ~0x20) : (c | 0x20);
		if (kana_mode() && !upper && !direct_mode()) {
			insert_units(&c, 1);
			if (state == 1)
				cur = romaji_resolve(rd, &rdn, RMAX, cur, mode);
			show(1);
			return;
		}
	} else if (c == '\'' && kana_mode() && state == 1 && cur > 0 && rd[cur - 1] == 'n') {
		insert_units(&c, 1);
		cur = romaji_resolve(rd, &rdn, RMAX, cur, mode);
		show(1);
		return;
	}
	if (direct_mode()) {
		insert_units(&c, 1);
		return;
	}
	type_char(c);
}

static void replace_before_cursor(int old, const uch *u, int n)
{
	if (old > cur || rdn - old + n > RMAX)
		return;
	memmove(rd + cur - old + n, rd + cur, sizeof(uch) * (rdn - cur));
	memcpy(rd + cur - old, u, sizeof(uch) * n);
	rdn += n - old;
	cur += n - old;
}

static int cycle_char(const uch *cyc, int i, uch *u)
{
	uch c = cyc[i];
	if ((mode == 6 || mode == 7) && is_ascii_letter(c))
		c ^= 0x20;
	return char_for_mode(c, mode, u);
}

static void toggle_key(int key)
{
	const uch *cyc = toggle_cycle(key == 218 ? (tog_key < 0 ? 206 : tog_key) : key, mode);
	uch u[2];
	int len, n, i, cycling;
	if (cyc == NULL)
		return;
	len = u16len(cyc);
	cycling = tog_key >= 0 && tog_pos == cur && len > 1
			&& ((state == 1 && sel == 0 && ctype == 15) || (state == 0 && direct_mode()));
	if (key == 218 && !cycling)
		return;
	if (key == 218 || (key == tog_key && cycling)) {
		i = key == 218 ? (tog_idx + len - 1) % len : (tog_idx + 1) % len;
		n = cycle_char(cyc, i, u);
		if (state == 0) {
			for (i = 0; i < tog_len; i++)
				cb_del_one();
			commit(u, n, u, n, NULL, 0);
		} else {
			replace_before_cursor(tog_len, u, n);
			show(1);
		}
		tog_idx = key == 218 ? (tog_idx + len - 1) % len : (tog_idx + 1) % len;
		tog_len = n;
		tog_pos = cur;
		return;
	}
	n = cycle_char(cyc, 0, u);
	insert_units(u, n);
	if (state == 1)
		show(1);
	tog_key = key;
	tog_idx = 0;
	tog_len = n;
	tog_pos = cur;
}

/* ten-key ＊: the char before the cursor takes its next voiced/small/case form */
static void modify_key(void)
{
	uch out[2];
	int un = 1, n;
	if (state != 1 || sel > 0 || ctype != 15 || cur <= 0)
		return;
	if ((rd[cur - 1] == 0xFF9E || rd[cur - 1] == 0xFF9F) && cur >= 2 && is_halfkana(rd[cur - 2]))
		un = 2;
	n = modify_char(rd + cur - un, un, out);
	if (n <= 0)
		return;
	replace_before_cursor(un, out, n);
	show(1);
}

/* ---------- editing keys ---------- */

static void backspace(int code)
{
	if (state == 5) {
		if (ktn > 0)
			ktn--;
		return;
	}
	if (reading_covered()) {
		back_to_reading();
		return;
	}
	if (state == 1) {
		int n = 1;
		if (cur <= 0)
			return;
		if (cur >= 2 && rd[cur - 1] >= 0xDC00 && rd[cur - 1] <= 0xDFFF && rd[cur - 2] >= 0xD800 && rd[cur - 2] <= 0xDBFF)
			n = 2;
		memmove(rd + cur - n, rd + cur, sizeof(uch) * (rdn - cur));
		rdn -= n;
		cur -= n;
		if (rdn == 0)
			clear_reading();
		show(1);
		return;
	}
	if (state == 4) {
		state = 0;
		show(1);
		return;
	}
	if (code == 8)
		cb_del_one();
}

static void forward_delete(void)
{
	int n = 1;
	if (reading_covered()) {
		back_to_reading();
		return;
	}
	if (state != 1 || cur >= rdn)
		return;
	if (cur + 1 < rdn && rd[cur] >= 0xD800 && rd[cur] <= 0xDBFF)
		n = 2;
	memmove(rd + cur, rd + cur + n, sizeof(uch) * (rdn - cur - n));
	rdn -= n;
	if (rdn == 0)
		clear_reading();
	show(1);
}

static void cursor_key(int dir, int shift, int fkey)
{
	if (state == 3) {
		if (fkey || shift) {
			int s = seg + dir;
			if (s < 1 || s > rdn)
				return;
			seg = s;
			start_conversion();
		} else {
			sel = (sel - 1 + dir + cn) % cn + 1;
			show(0);
		}
		return;
	}
	if (state == 1) {
		if (sel > 0 || ctype == 19) {
			sel = 0;
			ctype = 15;
		}
		if (cur + dir < 0 || cur + dir > rdn)
			return;
		cur += dir;
		if (cur > 0 && cur < rdn && rd[cur] >= 0xDC00 && rd[cur] <= 0xDFFF)
			cur += dir;
		show(0);
		return;
	}
	if (state == 4) {
		state = 0;
		show(1);
		return;
	}
	if (state == 0)
		cb_move_cursor(dir);
}

static void convert_key(void)
{
	if (state == 3) {
		sel = sel % cn + 1;
		show(0);
		return;
	}
	if (state != 1)
		return;
	sel = 0;
	ctype = 15;
	finish_romaji();
	if (rdn <= 0)
		return;
	seg = rdn;
	start_conversion();
}

static void enter_key(void)
{
	if (state == 3) {
		commit_segment();
		return;
	}
	if (state == 1) {
		commit_all();
		show(1);
		return;
	}
	if (state == 4 || state == 5) {
		state = 0;
		show(1);
	}
}

static void space_key(void)
{
	static const uch SP[] = {0x20}, ZSP[] = {0x3000};
	if (state == 1 && kana_mode()) {
		convert_key();
		return;
	}
	if (state == 3) {
		convert_key();
		return;
	}
	if (state == 1) {
		commit_all();
		cb_cand_reset();
	}
	if (state == 5)
		return;
	state = 0;
	if (mode == 2 || mode == 6)
		commit(ZSP, 1, ZSP, 1, NULL, 0);
	else
		commit(SP, 1, SP, 1, NULL, 0);
	show(1);
}

/* 181..185: the reading (or the segment) as hiragana, katakana, half katakana, full/half letters */
static void forced_form(int code)
{
	uch f[RMAX * 4];
	int fn = 0, i;
	if (state == 1) {
		sel = 0;
		ctype = 15;
		finish_romaji();
		seg = rdn;
	} else if (state != 3) {
		return;
	}
	if (seg <= 0)
		return;
	switch (code) {
	case 181: fn = form_hira(rd, seg, f, RMAX * 4); break;
	case 182: fn = form_kata(rd, seg, f, RMAX * 4); break;
	case 183: fn = form_hankata(rd, seg, f, RMAX * 4); break;
	case 184: fn = form_zenei(rd, seg, f, RMAX * 4); break;
	case 185: fn = form_hanei(rd, seg, f, RMAX * 4); break;
	}
	state = 3;
	build_conversion();
	{
		uch key[RMAX];
		int kn = norm_key(rd, seg, key, RMAX);
		i = cand_add(f, fn, key, kn);
	}
	sel = i >= 0 ? i + 1 : 1;
	show(1);
}

static void alnum_key(void)
{
	if (state == 1 && ctype == 19) {
		sel = sel % cn + 1;
		show(0);
		return;
	}
	if (state == 3)
		seg = rdn;
	else if (state != 1)
		return;
	finish_romaji();
	if (rdn <= 0)
		return;
	state = 1;
	ctype = 19;
	build_alnum();
	sel = cn > 0 ? 1 : 0;
	show(1);
}

static void kuten_digit(int d)
{
	uch u[4];
	unsigned char b[2];
	int row, cell, j1, j2, n;
	kt[ktn++] = d;
	if (ktn < 4)
		return;
	row = kt[0] * 10 + kt[1];
	cell = kt[2] * 10 + kt[3];
	ktn = 0;
	state = 0;
	if (row >= 1 && row <= 94 && cell >= 1 && cell <= 94) {
		/* JIS X 0208 row/cell -> Shift_JIS */
		j1 = row + 0x20;
		j2 = cell + 0x20;
		b[0] = ((j1 + 1) >> 1) + (j1 <= 0x5E ? 0x70 : 0xB0);
		b[1] = j2 + ((j1 & 1) ? (j2 >= 0x60 ? 0x20 : 0x1F) : 0x7E);
		n = ms932_decode(b, 2, u, 4);
		if (n == 1 && u[0] != 0xFFFD)
			commit(u, n, u, n, NULL, 0);
	}
	show(1);
}

static void undo_key(void)
{
	if (last_rd.n <= 0 || last_rd.n > RMAX)
		return;
	clear_reading();
	memcpy(rd, last_rd.s, sizeof(uch) * last_rd.n);
	rdn = cur = last_rd.n;
	us_free(&last_rd);
	us_free(&last_text);
	state = 1;
	show(1);
}

/* ---------- entry points ---------- */

void eng_init(void)
{
	clear_reading();
	ktn = 0;
	tog_key = -1;
	shown = 0;
}

void eng_set_input(int m, int f)
{
	mode = m;
	full = f;
}

void eng_toggle_reset(void)
{
	tog_key = -1;
}

void eng_process_key(int code, int shift, int fkey)
{
	if (!((code >= 206 && code <= 215) || code == 217 || code == 218))
		tog_key = -1;
	if (state == 5 && !(code >= 224 && code <= 233) && code != 8 && code != 13 && code != 264)
		return;
	if (code >= 206 && code <= 218) {
		if (code == 216 && mode != 8 && mode != 5)
			modify_key();
		else
			toggle_key(code);
		return;
	}
	if (code >= 224 && code <= 233) {
		if (state == 5)
			kuten_digit(code - 224);
		else if (direct_mode())
			type_ascii('0' + code - 224, 0);
		else
			type_char('0' + code - 224);
		return;
	}
	if (code > 0x20 && code < 0x7F) {
		type_ascii(code, shift);
		return;
	}
	if ((code >= 0x3000 && code <= 0x30FF) || (code >= 0xFF01 && code <= 0xFF9F)) {
		type_char(code);
		return;
	}
	switch (code) {
	case 7:
	case 263:
		forward_delete();
		break;
	case 8:
	case 264:
		backspace(code);
		break;
	case 9:
	case 28:
		convert_key();
		break;
	case 13:
		if (state == 5) {
			ktn = 0;
			state = 0;
			show(1);
		} else {
			enter_key();
		}
		break;
	case 269:
		enter_key();
		break;
	case 27:
		if (reading_covered())
			back_to_reading();
		else if (state == 1) {
			clear_reading();
			show(1);
		}
		break;
	case 32:
		space_key();
		break;
	case 144:
		cursor_key(-1, shift, fkey);
		break;
	case 146:
		cursor_key(1, shift, fkey);
		break;
	case 145:
	case 147:
		if (state == 3) {
			sel = (sel - 1 + (code == 145 ? -1 : 1) + cn) % cn + 1;
			show(0);
		} else if (state == 1) {
			convert_key();
		}
		break;
	case 149:
		if (state == 0 || state == 4)
			space_key();
		else
			type_char(0x3000);
		break;
	case 150:
		type_char(0x300C);
		break;
	case 151:
		type_char(0x300D);
		break;
	case 153:
		type_char(0xFFE1);
		break;
	case 160:
		type_char(0x00F7);
		break;
	case 161:
		type_char(0x00D7);
		break;
	case 920:
		type_char(0x20AC);
		break;
	case 181:
	case 182:
	case 183:
	case 184:
	case 185:
		forced_form(code);
		break;
	case 186:
		if (state == 1 || state == 3)
			commit_all();
		state = 5;
		ktn = 0;
		cb_cand_reset();
		show(1);
		break;
	case 188:
		alnum_key();
		break;
	case 201:
		undo_key();
		break;
	default:
		break;
	}
}

/* A sound mark (゛ ゜, or their half-width forms) typed after a kana that takes it voices that
 * kana instead of standing beside it; 1 if it did. */
static int mark_previous(uch k)
{
	uch m, u[2];
	if ((k != 0x309B && k != 0x309C && k != 0xFF9E && k != 0xFF9F) || state != 1 || sel != 0
			|| ctype != 15 || cur == 0 || (m = combine_mark(rd[cur - 1], k)) == 0)
		return 0;
	replace_before_cursor(1, u, char_for_mode(m, mode, u));
	show(1);
	return 1;
}

void eng_process_kana_key(int code, int shift)
{
	uch k = jis_kana_key(code, shift);
	tog_key = -1;
	if (k == 0) {
		eng_process_key(code, shift, 0);
		return;
	}
	if (!mark_previous(k))
		type_char(k);
}

void eng_input_symbol(const uch *s, int n)
{
	uch u[RMAX];
	int i, k = 0;
	tog_key = -1;
	if (state == 5 || (n == 1 && mark_previous(s[0])))
		return;
	for (i = 0; i < n && k < RMAX - 2; i++)
		k += char_for_mode(s[i], mode, u + k);
	insert_units(u, k);
	if (state == 1)
		show(1);
}

void eng_kakutei(void)
{
	if (state == 1 || state == 3) {
		commit_all();
		show(1);
	} else if (state == 4 || state == 5) {
		state = 0;
		ktn = 0;
		show(1);
	}
}

void eng_conv_end(void)
{
	if (reading_covered()) {
		back_to_reading();
	} else if (state == 1) {
		cands_clear();
		cb_cand_reset();
	} else if (state == 4 || state == 5) {
		state = 0;
		ktn = 0;
		show(1);
	}
}

/* Keyboard closing: a reading shown as typed stays in the editor as it is; anything else is committed. */
void eng_close_sip(void)
{
	tog_key = -1;
	if (state == 1 && sel == 0 && ctype == 15 && !(kana_mode() && rd[rdn - 1] == 'n')) {
		cb_finish();
		shown = 0;
		set_last(rd, rdn, rd, rdn);
		learn_add(rd, rdn, rd, rdn);
		clear_reading();
		show(1);
		return;
	}
	eng_kakutei();
}

void eng_interrupt(void)
{
	tog_key = -1;
	if (state == 4) {
		state = 0;
		show(1);
	}
}

void eng_move_cand(int pos)
{
	if (state != 1 && state != 3)
		return;
	if (pos <= 0) {
		if (state == 3 || sel > 0 || ctype == 19)
			back_to_reading();
		return;
	}
	if (pos > cn)
		return;
	sel = pos;
	show(0);
}

void eng_select_cand(int idx)
{
	if (idx < 0 || idx >= cn || (state != 1 && state != 3))
		return;
	sel = idx + 1;
	if (state == 3) {
		commit_segment();
	} else {
		commit(ct[idx].s, ct[idx].n, rd, rdn, cy[idx].s, cy[idx].n);
		clear_reading();
		show(1);
	}
}

void eng_update_candidate(void)
{
	if (state == 3) {
		build_conversion();
		if (sel > cn)
			sel = cn;
		if (sel < 1)
			sel = 1;
		show(1);
	} else if (state == 1) {
		if (ctype == 19)
			build_alnum();
		else
			sel = 0;
		show(1);
	}
}

/* The caller has committed the notation: the composition ends here, with nothing committed again. */
void eng_hyouki_kakutei(const uch *yomi, int yn, const uch *hyouki, int hn)
{
	if (yn > 0 && hn > 0) {
		learn_add(yomi, yn, hyouki, hn);
		set_last(hyouki, hn, yomi, yn);
	}
	tog_key = -1;
	shown = 0;
	clear_reading();
	show(1);
}

int eng_last_commit_length(void)
{
	return last_text.n;
}

int eng_learn_word_num(const uch *hyouki, int hn)
{
	return learn_find(hyouki, hn, rd, state == 3 ? seg : rdn);
}
