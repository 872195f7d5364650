/*
 * Constants for enemy strength at the second and third levels: a threshold for each level and, for
 * attack, hit points and guard, an added amount and a rate.
 */
package syronor.hitpoint.hajun;

interface GEnemyBuildHeader{
    // レベルが上がった時の強さ
    public static final short ENEMY_LEVEL_SECOND            = 60;
    public static final short ENEMY_LEVEL_THIRD             = 120;

    // 攻撃ステータスの加算数
    public static final float ENEMY_ATTACK_ADD_SECOND       = 2.0f;
    public static final float ENEMY_ATTACK_ADD_THIRD        = 4.0f;

    // 攻撃ステータスの加算率
    public static final float ENEMY_ATTACK_RATE_SECOND      = 2.0f;
    public static final float ENEMY_ATTACK_RATE_THIRD       = 4.0f;

    // HPステータスの加算数
    public static final float ENEMY_HIT_POINT_ADD_SECOND    = 0.0f;
    /**
     * Hit points and guard hold adds of 0 and rates of 1.0, while attack uses 2.0 and 4.0 for
     * both.
     */
    public static final float ENEMY_HIT_POINT_ADD_THIRD     = 0.0f;

    // HPステータスの加算率
    public static final float ENEMY_HIT_POINT_RATE_SECOND   = 1.0f;
    public static final float ENEMY_HIT_POINT_RATE_THIRD    = 1.0f;

    // 防御ステータスの加算数
    public static final float ENEMY_GUARD_ADD_SECOND        = 0.0f;
    public static final float ENEMY_GUARD_ADD_THIRD         = 0.0f;

    // 防御ステータスの加算率
    public static final float ENEMY_GUARD_RATE_SECOND       = 1.0f;
    public static final float ENEMY_GUARD_RATE_THIRD        = 1.0f;
}
