package jp.co.gartalin.fskaren.tjc;

/**
 * ビルド設定情報クラス.<br>
 */

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
