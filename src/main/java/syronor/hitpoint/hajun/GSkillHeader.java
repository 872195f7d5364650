package syronor.hitpoint.hajun;

/**
 * Shared skill constants, all byte values except SKILL_MAX_LENGTH. NONE is -1 for both position
 * and damage type, and CENTER is 3 even though it is declared after NONE. SKILL_EFFECT_MAX_LENGTH
 * equals the four effect types 0 to 3, so adding a type means raising it. In the collision types,
 * RECT is 0 and SELF is 1, not the order they are declared in.
 */
public interface GSkillHeader {

	/** スキルのタイプ、攻撃 */
	public static final byte SKILL_TYPE_ATTACK = 0;
	/** スキルのタイプ、回復 */
	public static final byte SKILL_TYPE_RECOVERY = 1;
	/** スキルのタイプ、その他 */
	public static final byte SKILL_TYPE_OTHER = 2;
	/** スキル打ち出し位置パターン 自分 */
	public static final byte EFFECT_POSITION_TYPE_SELF 		= 0;
	/** スキル打ち出し位置パターン 対象 */
	public static final byte EFFECT_POSITION_TYPE_TARGET 		= 1;
	/** スキル打ち出し位置パターン ランダム */
	public static final byte EFFECT_POSITION_TYPE_RANDOM 		= 2;
	/** スキル打ち出し位置パターン なし */
	public static final byte EFFECT_POSITION_TYPE_NONE 		= -1;
	/** スキル打ち出し位置パターン 中心 */
	public static final byte EFFECT_POSITION_TYPE_CENTER 		= 3;
	/** スキル軌道パターン 直線 */
	public static final byte EFFECT_ORIBITAL_TYPE_LINE = 0;
	/** スキル軌道パターン 追尾 */
	public static final byte EFFECT_ORIBITAL_TYPE_HOMING = 1;
	/** スキル軌道パターン 円 */
	public static final byte EFFECT_ORIBITAL_TYPE_CIRCLE = 2;
	/** スキル軌道パターン sinカーブ */
	public static final byte EFFECT_ORIBITAL_TYPE_SIN = 3;
	/** スキルエフェクトタイプ 0通常 */
	public static final byte SKILL_EFFECT_MAIN 		= 0;
	/** スキルエフェクトタイプ 1射撃 */
	public static final byte SKILL_EFFECT_SHOT 		= 1;
	/** スキルエフェクトタイプ 2着弾 */
	public static final byte SKILL_EFFECT_HIT 		= 2;
	/** スキルエフェクトタイプ 3画面 */
	public static final byte SKILL_EFFECT_SCREEN 	= 3;
	/** スキルエフェクトタイプの数 */
	public static final byte SKILL_EFFECT_MAX_LENGTH 	= 4;
	/** スキルダメージ計算 　攻撃力 */
	public static final byte SKILL_DAMAGE_ADD_TYPE_ATTACK = 0;
	/** スキルダメージ計算 　防御力 */
	public static final byte SKILL_DAMAGE_ADD_TYPE_GUARD = 1;
	/** スキルダメージ計算 　MaxHP */
	public static final byte SKILL_DAMAGE_ADD_TYPE_MAX_HP = 2;
	/** スキルダメージ計算 　HP割合 */
	public static final byte SKILL_DAMAGE_ADD_TYPE_HP_RATE = 3;
	
	/** スキルダメージ計算 　設定なし */
	public static final byte SKILL_DAMAGE_ADD_TYPE_NONE = -1;
	/** スキル長さ */
	public static final short SKILL_MAX_LENGTH = 100;
	/** スキルの　ノックバック 0 */
	public static final byte SKILL_KICK_BACK_0 = 0;
	/** スキルの　ノックバック 1 */
	public static final byte SKILL_KICK_BACK_1 = 1;
	/** スキルの　ノックバック 2 */
	public static final byte SKILL_KICK_BACK_2 = 2;
	/** スキルの　ノックバック 3 */
	public static final byte SKILL_KICK_BACK_3 = 3;
	/** スキルの　ノックバック 4 */
	public static final byte SKILL_KICK_BACK_4 = 4;
	/** スキルの　ノックバック 5 */
	public static final byte SKILL_KICK_BACK_5 = 5;
	/** スキルの　効果範囲 自分のみ*/
	public static final byte SKILL_COLLISION_TYPE_SELF = 1;
	/** スキルの　効果範囲 矩形 */
	public static final byte SKILL_COLLISION_TYPE_RECT = 0;
	/** スキルの　効果範囲 全体*/
	public static final byte SKILL_COLLISION_TYPE_ALL = 2;
	/** スキルの対象 敵 */
	public static final byte SKILL_TARGET_TYPE_ENEMY	= 0;
	/** スキルの対象 フレンド */
	public static final byte SKILL_TARGET_TYPE_FRIEND	= 1;
	/** スキルの対象 自分 */
	public static final byte SKILL_TARGET_TYPE_SELF	= 2;
	/** スキルの対象 Hajun */
	public static final byte SKILL_TARGET_TYPE_HAJUN	= 3;
}
