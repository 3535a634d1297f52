/*
 * Stand-in for libkaren (jp.co.gartalin.fskaren.tjc.KarenIF): character forms.
 * Hiragana/katakana/half-width katakana, full/half-width ASCII, romaji input and its reverse,
 * the ten-key toggle cycles, the dakuten/small-kana modifier and the JIS kana key layout.
 * Everything here works on UTF-16 code units; MS932 is left to java.lang.String (jni.c).
 */
#include <stdlib.h>
#include <string.h>
#include "karen.h"

/* ---------- small string helpers ---------- */

ustr us_new(const uch *s, int n)
{
	ustr u;
	u.s = malloc(sizeof(uch) * (n + 1));
	if (n > 0)
		memcpy(u.s, s, sizeof(uch) * n);
	u.s[n] = 0;
	u.n = n;
	return u;
}

int u16len(const uch *s)
{
	int n = 0;
	while (s[n])
		n++;
	return n;
}

ustr us_lit(const uch *s)
{
	return us_new(s, u16len(s));
}

void us_free(ustr *u)
{
	free(u->s);
	u->s = NULL;
	u->n = 0;
}

int us_eq(const uch *a, int an, const uch *b, int bn)
{
	return an == bn && (an == 0 || memcmp(a, b, sizeof(uch) * an) == 0);
}

int us_starts(const uch *s, int n, const uch *prefix, int pn)
{
	return pn <= n && (pn == 0 || memcmp(s, prefix, sizeof(uch) * pn) == 0);
}

/* ---------- kana classes ---------- */

int is_hira(uch c)
{
	return (c >= 0x3041 && c <= 0x3096) || c == 0x309D || c == 0x309E;
}

int is_kata(uch c)
{
	return (c >= 0x30A1 && c <= 0x30F6) || c == 0x30FD || c == 0x30FE;
}

int is_halfkana(uch c)
{
	return c >= 0xFF61 && c <= 0xFF9F;
}

/* ヴ, ヵ and ヶ stay katakana: their hiragana forms have no MS932 code. */
uch kata_to_hira(uch c)
{
	if (c >= 0x30A1 && c <= 0x30F3)
		return c - 0x60;
	if (c == 0x30FD || c == 0x30FE)
		return c - 0x60;
	return c;
}

uch hira_to_kata(uch c)
{
	if (is_hira(c))
		return c + 0x60;
	return c;
}

uch ascii_to_full(uch c)
{
	if (c == 0x20)
		return 0x3000;
	if (c > 0x20 && c < 0x7F)
		return c - 0x20 + 0xFF00;
	return c;
}

uch full_to_ascii(uch c)
{
	if (c == 0x3000)
		return 0x20;
	if (c >= 0xFF01 && c <= 0xFF5E)
		return c - 0xFF00 + 0x20;
	return c;
}

int is_ascii_letter(uch c)
{
	return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
}

int is_letterish(uch c)
{
	uch a = full_to_ascii(c);
	return is_ascii_letter(a) || (a >= '0' && a <= '9');
}

/* ---------- half-width katakana ---------- */

/* U+FF61..U+FF9F in order */
static const uch HALF_TO_FULL[] = u"。「」、・ヲァィゥェォャュョッーアイウエオカキクケコサシスセソタチツテトナニヌネノハヒフヘホマミムメモヤユヨラリルレロワン゛゜";

static int full_to_half_one(uch c, uch *out)
{
	int i;
	if (c == 0x30F4) {	/* ヴ */
		out[0] = 0xFF73;
		out[1] = 0xFF9E;
		return 2;
	}
	if (c == 0x30EE)	/* ヮ */
		c = 0x30EF;
	else if (c == 0x30F5)	/* ヵ */
		c = 0x30AB;
	else if (c == 0x30F6)	/* ヶ */
		c = 0x30B1;
	for (i = 0; i < 63; i++) {
		if (HALF_TO_FULL[i] == c) {
			out[0] = 0xFF61 + i;
			return 1;
		}
	}
	/* voiced (base + 1) and semi-voiced (base + 2) katakana */
	for (i = 0; i < 63; i++) {
		uch b = HALF_TO_FULL[i];
		if ((b >= 0x30AB && b <= 0x30C8) || (b >= 0x30CF && b <= 0x30DB)) {
			if (c == b + 1) {
				out[0] = 0xFF61 + i;
				out[1] = 0xFF9E;
				return 2;
			}
			if (b >= 0x30CF && c == b + 2) {
				out[0] = 0xFF61 + i;
				out[1] = 0xFF9F;
				return 2;
			}
		}
	}
	out[0] = c;
	return 1;
}

/* One half-width kana (plus a following sound mark) as full katakana; *used = units read. */
static uch half_to_full_one(const uch *in, int n, int *used)
{
	uch base = HALF_TO_FULL[in[0] - 0xFF61];
	*used = 1;
	if (n > 1 && (in[1] == 0xFF9E || in[1] == 0xFF9F)) {
		int voiceable = (base >= 0x30AB && base <= 0x30C8 && (base - 0x30AB) % 2 == 0 && base != 0x30C3)
				|| (base == 0x30C4) || (base == 0x30C6) || (base == 0x30C8);
		int hrow = base >= 0x30CF && base <= 0x30DB && (base - 0x30CF) % 3 == 0;
		if (in[1] == 0xFF9E && base == 0x30A6) {
			*used = 2;
			return 0x30F4;
		}
		if (in[1] == 0xFF9E && (voiceable || hrow)) {
			*used = 2;
			return base + 1;
		}
		if (in[1] == 0xFF9F && hrow) {
			*used = 2;
			return base + 2;
		}
	}
	return base;
}

/* ---------- whole-string forms ---------- */

static int put(uch *out, int n, int cap, uch c)
{
	if (n < cap)
		out[n++] = c;
	return n;
}

int form_kata(const uch *in, int n, uch *out, int cap)
{
	int i = 0, o = 0, used;
	while (i < n) {
		if (is_halfkana(in[i])) {
			o = put(out, o, cap, half_to_full_one(in + i, n - i, &used));
			i += used;
		} else {
			o = put(out, o, cap, hira_to_kata(in[i]));
			i++;
		}
	}
	return o;
}

int form_hira(const uch *in, int n, uch *out, int cap)
{
	int i, o = form_kata(in, n, out, cap);
	for (i = 0; i < o; i++)
		out[i] = kata_to_hira(out[i]);
	return o;
}

int form_hankata(const uch *in, int n, uch *out, int cap)
{
	uch tmp[512], h[2];
	int i, k, o = 0, t = form_kata(in, n, tmp, 512);
	for (i = 0; i < t; i++) {
		uch c = full_to_ascii(tmp[i]);
		if (c != tmp[i]) {
			o = put(out, o, cap, c);
			continue;
		}
		k = full_to_half_one(tmp[i], h);
		o = put(out, o, cap, h[0]);
		if (k > 1)
			o = put(out, o, cap, h[1]);
	}
	return o;
}

int form_zenei(const uch *in, int n, uch *out, int cap)
{
	uch tmp[512];
	int i, t = kana_to_romaji(in, n, tmp, 512), o = 0;
	for (i = 0; i < t; i++)
		o = put(out, o, cap, ascii_to_full(tmp[i]));
	return o;
}

int form_hanei(const uch *in, int n, uch *out, int cap)
{
	uch tmp[512];
	int i, t = kana_to_romaji(in, n, tmp, 512), o = 0;
	for (i = 0; i < t; i++)
		o = put(out, o, cap, full_to_ascii(tmp[i]));
	return o;
}

/* The dictionary key of a reading: hiragana, ASCII for full-width ASCII, letters in lower case. */
int norm_key(const uch *in, int n, uch *out, int cap)
{
	int i, o = form_hira(in, n, out, cap);
	for (i = 0; i < o; i++) {
		uch c = full_to_ascii(out[i]);
		if (c >= 'A' && c <= 'Z')
			c += 'a' - 'A';
		out[i] = c;
	}
	return o;
}

/* ---------- one char in an input type's form ---------- */

static uch kana_mode_symbol(uch c)
{
	switch (c) {
	case '-': return 0x30FC;	/* ー */
	case ',': return 0x3001;	/* 、 */
	case '.': return 0x3002;	/* 。 */
	case '[': return 0x300C;	/* 「 */
	case ']': return 0x300D;	/* 」 */
	case '/': return 0x30FB;	/* ・ */
	default: return ascii_to_full(c);
	}
}

int char_for_mode(uch c, int mode, uch *out)
{
	int used;
	switch (mode) {
	case 0:
	case 1:
	case 3:
		if (is_halfkana(c))
			c = half_to_full_one(&c, 1, &used);
		if (c >= 0x20 && c < 0x7F)
			c = kana_mode_symbol(c);
		if (mode == 0) {
			out[0] = kata_to_hira(c);
			return 1;
		}
		c = hira_to_kata(c);
		if (mode == 1) {
			out[0] = c;
			return 1;
		}
		if (full_to_ascii(c) != c) {
			out[0] = full_to_ascii(c);
			return 1;
		}
		return full_to_half_one(c, out);
	case 2:
	case 6:
		out[0] = ascii_to_full(c);
		return 1;
	case 4:
	case 7:
		out[0] = full_to_ascii(c);
		return 1;
	default:
		out[0] = c;
		return 1;
	}
}

/* ---------- romaji ---------- */

/* For each kana the preferred spelling comes first; kana_to_romaji uses the first match. */
static const uch *const ROMAJI[][2] = {
	{u"a", u"あ"}, {u"i", u"い"}, {u"u", u"う"}, {u"e", u"え"}, {u"o", u"お"},
	{u"ka", u"か"}, {u"ki", u"き"}, {u"ku", u"く"}, {u"ke", u"け"}, {u"ko", u"こ"},
	{u"ca", u"か"}, {u"cu", u"く"}, {u"co", u"こ"}, {u"qu", u"く"},
	{u"sa", u"さ"}, {u"shi", u"し"}, {u"si", u"し"}, {u"su", u"す"}, {u"se", u"せ"}, {u"so", u"そ"},
	{u"ta", u"た"}, {u"chi", u"ち"}, {u"ti", u"ち"}, {u"tsu", u"つ"}, {u"tu", u"つ"}, {u"te", u"て"}, {u"to", u"と"},
	{u"na", u"な"}, {u"ni", u"に"}, {u"nu", u"ぬ"}, {u"ne", u"ね"}, {u"no", u"の"},
	{u"ha", u"は"}, {u"hi", u"ひ"}, {u"fu", u"ふ"}, {u"hu", u"ふ"}, {u"he", u"へ"}, {u"ho", u"ほ"},
	{u"ma", u"ま"}, {u"mi", u"み"}, {u"mu", u"む"}, {u"me", u"め"}, {u"mo", u"も"},
	{u"ya", u"や"}, {u"yu", u"ゆ"}, {u"yo", u"よ"}, {u"ye", u"いぇ"},
	{u"ra", u"ら"}, {u"ri", u"り"}, {u"ru", u"る"}, {u"re", u"れ"}, {u"ro", u"ろ"},
	{u"wa", u"わ"}, {u"wo", u"を"}, {u"wi", u"うぃ"}, {u"we", u"うぇ"},
	{u"ga", u"が"}, {u"gi", u"ぎ"}, {u"gu", u"ぐ"}, {u"ge", u"げ"}, {u"go", u"ご"},
	{u"za", u"ざ"}, {u"ji", u"じ"}, {u"zi", u"じ"}, {u"zu", u"ず"}, {u"ze", u"ぜ"}, {u"zo", u"ぞ"},
	{u"da", u"だ"}, {u"di", u"ぢ"}, {u"du", u"づ"}, {u"de", u"で"}, {u"do", u"ど"},
	{u"ba", u"ば"}, {u"bi", u"び"}, {u"bu", u"ぶ"}, {u"be", u"べ"}, {u"bo", u"ぼ"},
	{u"pa", u"ぱ"}, {u"pi", u"ぴ"}, {u"pu", u"ぷ"}, {u"pe", u"ぺ"}, {u"po", u"ぽ"},
	{u"nn", u"ん"}, {u"n'", u"ん"}, {u"xn", u"ん"},
	{u"kya", u"きゃ"}, {u"kyi", u"きぃ"}, {u"kyu", u"きゅ"}, {u"kye", u"きぇ"}, {u"kyo", u"きょ"},
	{u"sha", u"しゃ"}, {u"shu", u"しゅ"}, {u"she", u"しぇ"}, {u"sho", u"しょ"},
	{u"sya", u"しゃ"}, {u"syu", u"しゅ"}, {u"sye", u"しぇ"}, {u"syo", u"しょ"},
	{u"cha", u"ちゃ"}, {u"chu", u"ちゅ"}, {u"che", u"ちぇ"}, {u"cho", u"ちょ"},
	{u"tya", u"ちゃ"}, {u"tyu", u"ちゅ"}, {u"tye", u"ちぇ"}, {u"tyo", u"ちょ"},
	{u"cya", u"ちゃ"}, {u"cyu", u"ちゅ"}, {u"cyo", u"ちょ"},
	{u"nya", u"にゃ"}, {u"nyi", u"にぃ"}, {u"nyu", u"にゅ"}, {u"nye", u"にぇ"}, {u"nyo", u"にょ"},
	{u"hya", u"ひゃ"}, {u"hyi", u"ひぃ"}, {u"hyu", u"ひゅ"}, {u"hye", u"ひぇ"}, {u"hyo", u"ひょ"},
	{u"mya", u"みゃ"}, {u"myi", u"みぃ"}, {u"myu", u"みゅ"}, {u"mye", u"みぇ"}, {u"myo", u"みょ"},
	{u"rya", u"りゃ"}, {u"ryi", u"りぃ"}, {u"ryu", u"りゅ"}, {u"rye", u"りぇ"}, {u"ryo", u"りょ"},
	{u"gya", u"ぎゃ"}, {u"gyi", u"ぎぃ"}, {u"gyu", u"ぎゅ"}, {u"gye", u"ぎぇ"}, {u"gyo", u"ぎょ"},
	{u"ja", u"じゃ"}, {u"ju", u"じゅ"}, {u"je", u"じぇ"}, {u"jo", u"じょ"},
	{u"jya", u"じゃ"}, {u"jyu", u"じゅ"}, {u"jye", u"じぇ"}, {u"jyo", u"じょ"},
	{u"zya", u"じゃ"}, {u"zyu", u"じゅ"}, {u"zye", u"じぇ"}, {u"zyo", u"じょ"},
	{u"dya", u"ぢゃ"}, {u"dyu", u"ぢゅ"}, {u"dye", u"ぢぇ"}, {u"dyo", u"ぢょ"},
	{u"bya", u"びゃ"}, {u"byi", u"びぃ"}, {u"byu", u"びゅ"}, {u"bye", u"びぇ"}, {u"byo", u"びょ"},
	{u"pya", u"ぴゃ"}, {u"pyi", u"ぴぃ"}, {u"pyu", u"ぴゅ"}, {u"pye", u"ぴぇ"}, {u"pyo", u"ぴょ"},
	{u"fa", u"ふぁ"}, {u"fi", u"ふぃ"}, {u"fe", u"ふぇ"}, {u"fo", u"ふぉ"}, {u"fyu", u"ふゅ"},
	{u"va", u"ヴぁ"}, {u"vi", u"ヴぃ"}, {u"vu", u"ヴ"}, {u"ve", u"ヴぇ"}, {u"vo", u"ヴぉ"},
	{u"thi", u"てぃ"}, {u"thu", u"てゅ"}, {u"dhi", u"でぃ"}, {u"dhu", u"でゅ"},
	{u"twu", u"とぅ"}, {u"dwu", u"どぅ"}, {u"tsa", u"つぁ"}, {u"tsi", u"つぃ"}, {u"tse", u"つぇ"}, {u"tso", u"つぉ"},
	{u"xa", u"ぁ"}, {u"xi", u"ぃ"}, {u"xu", u"ぅ"}, {u"xe", u"ぇ"}, {u"xo", u"ぉ"},
	{u"la", u"ぁ"}, {u"li", u"ぃ"}, {u"lu", u"ぅ"}, {u"le", u"ぇ"}, {u"lo", u"ぉ"},
	{u"xya", u"ゃ"}, {u"xyu", u"ゅ"}, {u"xyo", u"ょ"}, {u"lya", u"ゃ"}, {u"lyu", u"ゅ"}, {u"lyo", u"ょ"},
	{u"xtu", u"っ"}, {u"xtsu", u"っ"}, {u"ltu", u"っ"}, {u"ltsu", u"っ"},
	{u"xwa", u"ゎ"}, {u"lwa", u"ゎ"}, {u"xka", u"ヵ"}, {u"xke", u"ヶ"},
};
#define ROMAJI_N ((int)(sizeof(ROMAJI) / sizeof(ROMAJI[0])))

static int is_roma(uch c)
{
	return (c >= 'a' && c <= 'z') || c == '\'';
}

static int is_vowel(uch c)
{
	return c == 'a' || c == 'i' || c == 'u' || c == 'e' || c == 'o';
}

/* Replace buf[at..at+del) with the kana of src in the mode's form. Returns units written. */
static int splice_kana(uch *buf, int *len, int cap, int at, int del, const uch *src, int sn, int mode)
{
	uch conv[16];
	int i, cn = 0;
	for (i = 0; i < sn && cn < 14; i++)
		cn += char_for_mode(src[i], mode, conv + cn);
	if (*len - del + cn > cap)
		return -1;
	memmove(buf + at + cn, buf + at + del, sizeof(uch) * (*len - at - del));
	memcpy(buf + at, conv, sizeof(uch) * cn);
	*len += cn - del;
	return cn;
}

int romaji_resolve(uch *buf, int *len, int cap, int pos, int mode)
{
	static const uch SOKUON[] = u"っ", HATSUON[] = u"ん";
	int start = pos, L, i, k;
	while (start > 0 && is_roma(buf[start - 1]) && pos - start < 4)
		start--;
	for (L = pos - start; L >= 1; L--) {
		const uch *s = buf + pos - L;
		for (i = 0; i < ROMAJI_N; i++) {
			const uch *r = ROMAJI[i][0];
			if (u16len(r) == L && memcmp(r, s, sizeof(uch) * L) == 0) {
				k = splice_kana(buf, len, cap, pos - L, L, ROMAJI[i][1], u16len(ROMAJI[i][1]), mode);
				return k < 0 ? pos : pos - L + k;
			}
		}
	}
	if (pos - start >= 2) {
		uch a = buf[pos - 2], b = buf[pos - 1];
		if ((a == b && !is_vowel(a) && a != 'n' && a != '\'') || (a == 't' && b == 'c')) {
			k = splice_kana(buf, len, cap, pos - 2, 1, SOKUON, 1, mode);
			return k < 0 ? pos : pos - 1 + k;
		}
		if (a == 'n' && !is_vowel(b) && b != 'y' && b != 'n' && b != '\'') {
			k = splice_kana(buf, len, cap, pos - 2, 1, HATSUON, 1, mode);
			return k < 0 ? pos : pos - 1 + k;
		}
	}
	return pos;
}

int romaji_final_n(uch *buf, int *len, int cap, int mode)
{
	static const uch HATSUON[] = u"ん";
	if (*len > 0 && buf[*len - 1] == 'n')
		return splice_kana(buf, len, cap, *len - 1, 1, HATSUON, 1, mode) > 0;
	return 0;
}

/* The first spelling in ROMAJI of the kana at s (two kana tried before one). */
static const uch *romaji_of(const uch *s, int n, int *used)
{
	int L, i;
	for (L = (n >= 2 ? 2 : 1); L >= 1; L--) {
		for (i = 0; i < ROMAJI_N; i++) {
			const uch *k = ROMAJI[i][1];
			if (u16len(k) == L && memcmp(k, s, sizeof(uch) * L) == 0) {
				*used = L;
				return ROMAJI[i][0];
			}
		}
	}
	return NULL;
}

int kana_to_romaji(const uch *in, int n, uch *out, int cap)
{
	uch h[512];
	int hn = form_hira(in, n, h, 512), i = 0, o = 0, used, j;
	while (i < hn) {
		const uch *r;
		uch c = h[i];
		if (c == 0x3063 && i + 1 < hn && (r = romaji_of(h + i + 1, hn - i - 1, &used)) != NULL
				&& !is_vowel(r[0]) && r[0] != 'n') {	/* っ doubles the next consonant */
			o = put(out, o, cap, r[0]);
			i++;
			continue;
		}
		if (c == 0x3093) {	/* ん */
			o = put(out, o, cap, 'n');
			if (i + 1 < hn && (r = romaji_of(h + i + 1, hn - i - 1, &used)) != NULL
					&& (is_vowel(r[0]) || r[0] == 'y' || r[0] == 'n'))
				o = put(out, o, cap, 'n');
			i++;
			continue;
		}
		if (c == 0x30FC) {
			o = put(out, o, cap, '-');
			i++;
			continue;
		}
		r = romaji_of(h + i, hn - i, &used);
		if (r != NULL) {
			for (j = 0; r[j]; j++)
				o = put(out, o, cap, r[j]);
			i += used;
		} else {
			o = put(out, o, cap, full_to_ascii(c));
			i++;
		}
	}
	return o;
}

/* ---------- ten-key cycles, modifier, JIS kana keys ---------- */

static const uch *const TOGGLE_KANA[12] = {
	u"あいうえおぁぃぅぇぉ", u"かきくけこ", u"さしすせそ", u"たちつてとっ", u"なにぬねの",
	u"はひふへほ", u"まみむめも", u"やゆよゃゅょ", u"らりるれろ", u"わをんゎー", NULL, u"、。？！",
};
static const uch *const TOGGLE_ALNUM[12] = {
	u"@-_/:~1", u"abcABC2", u"defDEF3", u"ghiGHI4", u"jklJKL5", u"mnoMNO6",
	u"pqrsPQRS7", u"tuvTUV8", u"wxyzWXYZ9", u"0", NULL, u".,?!",
};
static const uch *const TOGGLE_NUM[12] = {
	u"1", u"2", u"3", u"4", u"5", u"6", u"7", u"8", u"9", u"0", u"*", u"#",
};

/* key 206..217; returns the chars the key cycles through in this input type, or NULL */
const uch *toggle_cycle(int key, int mode)
{
	int i = key - 206;
	if (i < 0 || i > 11)
		return NULL;
	if (mode == 0 || mode == 1 || mode == 3)
		return TOGGLE_KANA[i];
	if (mode == 8 || mode == 5)
		return TOGGLE_NUM[i];
	return TOGGLE_ALNUM[i];
}

static const uch *const MODIFY_GROUPS[] = {
	u"かが", u"きぎ", u"くぐ", u"けげ", u"こご", u"さざ", u"しじ", u"すず", u"せぜ", u"そぞ",
	u"ただ", u"ちぢ", u"つっづ", u"てで", u"とど", u"はばぱ", u"ひびぴ", u"ふぶぷ", u"へべぺ", u"ほぼぽ",
	u"あぁ", u"いぃ", u"えぇ", u"おぉ", u"やゃ", u"ゆゅ", u"よょ", u"わゎ",
};

/*
 * The next form of a char under the ten-key modifier: plain -> voiced -> semi-voiced / small ->
 * plain, in the char's own script (half-width units may be a kana plus its sound mark); letters
 * switch case. Returns the units written to out, 0 when the char has no other form.
 */
int modify_char(const uch *unit, int un, uch *out)
{
	uch c = unit[0], a = full_to_ascii(unit[0]);
	int half = 0, kata, used, g, i;
	if (is_ascii_letter(a)) {
		out[0] = (a == c) ? (uch)(c ^ 0x20) : ascii_to_full(a ^ 0x20);
		return 1;
	}
	if (is_halfkana(c)) {
		half = 1;
		c = half_to_full_one(unit, un, &used);
	}
	kata = is_kata(c);
	if (c == 0x3046 || c == 0x3045) {	/* う <-> ぅ */
		c = c == 0x3046 ? 0x3045 : 0x3046;
	} else if (c == 0x30A6 || c == 0x30A5 || c == 0x30F4) {	/* ウ -> ゥ -> ヴ -> ウ */
		c = c == 0x30A6 ? 0x30A5 : c == 0x30A5 ? 0x30F4 : 0x30A6;
	} else {
		uch h = kata_to_hira(c);
		int found = 0;
		for (g = 0; g < (int)(sizeof(MODIFY_GROUPS) / sizeof(MODIFY_GROUPS[0])) && !found; g++) {
			const uch *grp = MODIFY_GROUPS[g];
			int gl = u16len(grp);
			for (i = 0; i < gl; i++) {
				if (grp[i] == h) {
					h = grp[(i + 1) % gl];
					found = 1;
					break;
				}
			}
		}
		if (!found)
			return 0;
		c = kata ? hira_to_kata(h) : h;
	}
	if (half)
		return full_to_half_one(c, out);
	out[0] = c;
	return 1;
}

/* A kana followed by a typed sound mark (゛ or ゜) as one kana, in the kana's script; 0 if none. */
uch combine_mark(uch prev, uch mark)
{
	uch unit[2], h[2];
	int used, hira = is_hira(prev);
	if (full_to_half_one(hira_to_kata(prev), h) != 1 || !is_halfkana(h[0]))
		return 0;
	unit[0] = h[0];
	unit[1] = (mark == 0x309B || mark == 0xFF9E) ? 0xFF9E : 0xFF9F;
	prev = half_to_full_one(unit, 2, &used);
	if (used != 2)
		return 0;
	return hira ? kata_to_hira(prev) : prev;
}

/* JIS kana layout of a hardware keyboard: ASCII of the key -> hiragana (0 if none) */
uch jis_kana_key(int code, int shift)
{
	static const char KEYS[] = "1234567890-^qwertyuiop@[asdfghjkl;:]zxcvbnm,./";
	static const uch KANA[] = u"ぬふあうえおやゆよわほへたていすかんなにらせ゛゜ちとしはきくまのりれけむつさそひこみもねるめ";
	static const char SKEYS[] = "#$%&'()3456789eEzZ{}[]<>,.?/`@0";
	static const uch SKANA[] = u"ぁぅぇぉゃゅょぁぅぇぉゃゅょぃぃっっ「」「」、。、。・・゛゛を";
	const char *p;
	if (code == 0xFF)
		return 0x30FC;
	if (code <= 0 || code > 0x7F)
		return 0;
	if (shift && (p = strchr(SKEYS, code)) != NULL)
		return SKANA[p - SKEYS];
	if (code >= 'A' && code <= 'Z')
		code += 'a' - 'A';
	if ((p = strchr(KEYS, code)) != NULL)
		return KANA[p - KEYS];
	return 0;
}

/* ---------- UTF-8 ---------- */

int utf16_to_utf8(const uch *s, int n, char *out, int cap)
{
	int i, o = 0;
	for (i = 0; i < n; i++) {
		unsigned int c = s[i];
		if (c >= 0xD800 && c <= 0xDBFF && i + 1 < n && s[i + 1] >= 0xDC00 && s[i + 1] <= 0xDFFF) {
			c = 0x10000 + ((c - 0xD800) << 10) + (s[i + 1] - 0xDC00);
			i++;
		}
		if (c < 0x80) {
			if (o + 1 >= cap) break;
			out[o++] = c;
		} else if (c < 0x800) {
			if (o + 2 >= cap) break;
			out[o++] = 0xC0 | (c >> 6);
			out[o++] = 0x80 | (c & 0x3F);
		} else if (c < 0x10000) {
			if (o + 3 >= cap) break;
			out[o++] = 0xE0 | (c >> 12);
			out[o++] = 0x80 | ((c >> 6) & 0x3F);
			out[o++] = 0x80 | (c & 0x3F);
		} else {
			if (o + 4 >= cap) break;
			out[o++] = 0xF0 | (c >> 18);
			out[o++] = 0x80 | ((c >> 12) & 0x3F);
			out[o++] = 0x80 | ((c >> 6) & 0x3F);
			out[o++] = 0x80 | (c & 0x3F);
		}
	}
	if (cap > 0)
		out[o] = 0;
	return o;
}

int utf8_to_utf16(const char *s, int n, uch *out, int cap)
{
	const unsigned char *u = (const unsigned char *)s;
	int i = 0, o = 0;
	while (i < n && o < cap) {
		unsigned int c = u[i];
		int extra = c < 0x80 ? 0 : c < 0xE0 ? 1 : c < 0xF0 ? 2 : 3;
		if (extra)
			c &= 0x3F >> extra;
		i++;
		while (extra-- > 0 && i < n)
			c = (c << 6) | (u[i++] & 0x3F);
		if (c >= 0x10000) {
			if (o + 1 >= cap)
				break;
			c -= 0x10000;
			out[o++] = 0xD800 + (c >> 10);
			out[o++] = 0xDC00 + (c & 0x3FF);
		} else {
			out[o++] = c;
		}
	}
	return o;
}
