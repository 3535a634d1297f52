/*
 * Groups integer codes for the input method into nested classes that act only as namespaces, with
 * no behavior of their own. Most groups number their members one after another from 0. CANDTYPE
 * also marks a sub-range with start and end aliases, and KK_PMODE builds its public values by
 * OR-ing a high main part with a low sub number.
 */
package jp.co.gartalin.fskaren.tjc;

public class FSIMEDefine {
	
	/**
	 * Codes 0 to 11. YOSOKU is 1 here but 15 in CANDTYPE, so codes from different groups are not
	 * interchangeable even when the names match.
	 */
	public class GUIDE_FLAG {
		public static final int	NONE				= 0;
		public static final int	YOSOKU				= 1;
		public static final int	KANAEISUU			= 2;
		public static final int	BUNSETU				= 3;
		public static final int	BUNSETU_MAX			= 4;
		public static final int	BUNSETU_MIN			= 5;
		public static final int	BUNSETU_ONECHAR	    = 6;
		public static final int	CATEGORY			= 7;
		public static final int	YOSOKU_OFF			= 8;
		public static final int	KANAEISUU_YOSOKU_OFF = 9;
		public static final int	ONKUN				= 10;
		public static final int	TEGAKILIST_DRAW			  = 11;
	}
	
	public class CANDWIN{
		/**
		 * Window kinds numbered 0 to 5 with no gaps.
		 */
		public static final int	NORMAL				= 0;
		public static final int	WIDE				= 1;
		public static final int	SYMBOL				= 2;
		public static final int	EMOTICON			= 3;
		public static final int	FIXED				= 4;
		public static final int EMOJI = 5;
	};
	
	public class CONVSTATE{
		public static final int	NONE				= 0;
		public static final int	YOSOKU				= 1;
		public static final int	KIGOU				= 2;
		public static final int	RENBUN				= 3;
		public static final int	RENKEI				= 4;
		public static final int	KUTEN				= 5;
		public static final int FUNCMENU			= 6;
		/**
		 * One past the last state (FUNCMENU is 6), so it equals the number of states and can size
		 * a per-state array.
		 */
		public static final int	MAX					= 7;
	}

	public class CANDTYPE {
		public static final int	NONE				= 0;
		public static final int	TEIKEIBUNAISATU		= 1;
		public static final int	TEIKEIBUNBUSINESS	= 2;
		public static final int	TEIKEIBUNASOBI		= 3;
		public static final int	TEIKEIBUNOUTOU		= 4;
		public static final int	TEIKEIBUNSONOTA		= 5;
		public static final int	KAOMOJITANOSII		= 6;
		public static final int	KAOMOJIKANASII		= 7;
		public static final int	KAOMOJIODOROKI		= 8;
		public static final int	KAOMOJIAISATU		= 9;
		public static final int	KAOMOJISONOTA		= 10;
		public static final int	HANKIGOU			= 11;
		public static final int	ZENKIGOU			= 12;
		public static final int	EMOJI				= 13;
		public static final int	EMOJI2				= 14;
		/**
		 * Alias that shares 15 with YOSOKU. Together with HENKAN_WINDOW_END (25, shared with
		 * EIGORENKEI) it bounds an inclusive range of eleven types, 15 through 25.
		 */
		public static final int HENKAN_WINDOW_START	= 15;
		public static final int	YOSOKU				= 15;
		public static final int	RENBUN				= 16;
		public static final int	RENKEI				= 17;
		public static final int	ONKUN				= 18;
		public static final int	EISUU				= 19;
		public static final int	YOSOKUFORCE			= 20;
		public static final int	ONETOUCH			= 21;
		public static final int	KUTEN				= 22;
		public static final int	DOMAIN				= 23;
		public static final int	EIGOYOSOKUE			= 24;
		public static final int HENKAN_WINDOW_END	= 25;
		public static final int	EIGORENKEI			= 25;
		/**
		 * One past EIGORENKEI, so it equals the count of codes 0 to 25.
		 */
		public static final int MAX	= 26;
	};
	
	public class KK_PMODE {
		/**
		 * Private building blocks: the main part sits at bit 16 and above, and the sub number sits
		 * in the low bits.
		 */
		private static final int	MAIN_STANDARD		= 0x00000;
		private static final int	MAIN_CUSTOM			= 0x10000;
		private static final int	MAIN_PRIVATE		= 0x20000;
		private static final int	SUB_0				= 0;
		private static final int	SUB_1				= 1;
		private static final int	SUB_2				= 2;
		/**
		 * STANDARD is 0. CUSTOM_BUSINESS is 0x10000 | 1 = 0x10001 (65537) and PRIVATE_FEMALE is
		 * 0x20000 | 2 = 0x20002, so masking with 0xFFFF recovers the sub number.
		 */
		public static final int		STANDARD			= MAIN_STANDARD | SUB_0;
		public static final int		CUSTOM_BUSINESS		= MAIN_CUSTOM | SUB_1;
		public static final int		PRIVATE_MALE		= MAIN_PRIVATE | SUB_1;
		public static final int		PRIVATE_FEMALE		= MAIN_PRIVATE | SUB_2;
	};
	public class KK_STS_ID {

		/**
		 * Thirteen IDs numbered 0x0 to 0xC with no gaps.
		 */
		public static final int		JINMEI_SEI			= 0x0;
		public static final int		JINMEI_MEI			= 0x1;
		public static final int		JINMEI_SEIMEI		= 0x2;
		public static final int		CHIMEI				= 0x3;
		public static final int		HENKAN_STATION		= 0x4;
		public static final int		HENKAN_SPOT			= 0x5;
		public static final int		HENKAN_BRAND		= 0x6;
		public static final int		HENKAN_ARTIST		= 0x7;
		public static final int		HENKAN_KAOMOJI		= 0x8;
		public static final int		RENKEI_KAOMOJI		= 0x9;
		public static final int		R_1CHARLEARN		= 0xA;
		public static final int		BUNTAI				= 0xB;
		public static final int		AUTOSET_BUNTAI			= 0xC;
	};
}
