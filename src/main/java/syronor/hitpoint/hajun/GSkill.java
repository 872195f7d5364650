/*
 * Runs a pool of 100 skill slots, where each slot is one position across many parallel arrays
 * rather than an object. runCreate claims the first free slot, copies one gSkillList row into it,
 * resolves a user position and a target among the gHajun, gEnemy and gServa objects, and spawns
 * effects through gEffList. Each frame, run handles repeat shots and movement, and runCollision
 * tests live slots against a caller-supplied body list. Hits go through getSkillDamage,
 * getSkillRecovery and setState. setLibrary must be called before these, and init again after
 * release.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;

/**
 * Every per-slot array holds 100 entries, and a slot's values matter only while state for that
 * slot is true. The movement, collision and status passes all read and write the same arrays in
 * place, so a change to one array's meaning touches several methods at once.
 */
public class GSkill implements GSkillHeader, HpLib_Header
{
    /**
     * Source of the random generator gSys.rnd, battle-number popups, hit effects, quake data and
     * game-stop frames. It is assigned only in setLibrary, so it is null until that call.
     */
    private GMain           gMain;
    /**
     * Single-entry object that this code addresses at index 0. userType 0 and side code 0 select
     * it, and its hits are counted in the last column of hitCount.
     */
    private GHajun          gHajun;
    /**
     * Indexed object selected by userType and side code 4. Its liveness is checked with
     * getServaStateEnable rather than a state array.
     */
    private GServant        gServa;
    /**
     * Indexed object selected by userType and side code 1. Its liveness is read from its state
     * array, and the collision code treats getEnemyType values 2, 3 and 6 specially.
     */
    private GEnemy          gEnemy;
    /**
     * Slots keep the handles returned by its runCreate in effectIndex, then move, measure and
     * delete their effects through it by handle.
     */
    private GEffectLIst     gEffList;           //エフェクトリスト
    /**
     * Table of skill definitions indexed by row. runCreate turns a skill id into a row with
     * getIndex and copies that row into the slot arrays; this class never writes to it.
     */
    private GSkillList      gSkillList;
    
    /**
     * Slot-in-use flags. runCreate reuses the first slot whose flag is false, and every per-frame
     * loop skips false slots.
     */
    private boolean[] state;
    /**
     * Skill id the slot was created from. runDerive keeps it so it can spawn further shots of the
     * same skill.
     */
    private short[] id;
    
    /**
     * Holds the absolute start point only while runCreate places the effects, then is overwritten
     * with the caller's offset. runDerive passes that offset back into runCreate for child shots.
     */
    private Vector2[] pos;
    /**
     * Direction of travel, normalised in runCreate and after steering. Movement scales it by
     * speed, and collision orientation and knockback calls read it.
     */
    private Vector2[] dir;
    
    /**
     * Frames since the slot first moved; runMove increments it after steering. Orbital type 3
     * captures its base angle on the frame where this is still 0.
     */
    private short[] moveCount;      //[移 動 カ ウ ン ト ]
    /**
     * Base angle used only by orbital type 3. It is captured once and then combined with the
     * moveCount wobble each frame.
     */
    private float[] moveRadian;     //[移 動 ラ ジ ア ン ]
    /**
     * Passed unchanged to every runDamage call made for this slot. init resets it to -1, and
     * runCreate stores the caller's value.
     */
    private byte [] scytheType;     //[斬 撃 お 払 い 種 類 ]
    
    /**
     * Selects the hit branch in the collision methods. 0 calls getSkillDamage and runDamage, 1
     * calls getSkillRecovery and runRecovery, and 2 applies only armor, knockback and status.
     */
    private byte[] type;                //[術 タ イ プ 物 理 魔 法 回 復 ]
    /**
     * Percentage with two uses: getSkillDamage applies it to the user's attack, and
     * getSkillRecovery applies it to the target's maximum HP. For example, 150 with attack 200
     * gives a base of 300.
     */
    private short[] damage;             //[ダ メ ー ジ 率 ]
    /**
     * Per-target hit cap, compared against that target's hitCount column. Once the count reaches
     * it, the target is skipped for the rest of the slot's life.
     */
    private byte[] hitMax;              //[一度に当たる回数 一度に当たれる最大数 ]
    /**
     * Rows are slots and columns are target indices. Column 54 counts hits on the gHajun entry,
     * and runCollisionSelf uses column 0.
     */
    private short[][] hitCount;         //[何回当たったか ]
    /**
     * Length of the gap between repeated hits on one target. It is compared with the
     * hitIntervalCount column, which starts counting after the first hit.
     */
    private short[] hitIntervalMaxCount;//[最大 当たり判定 間 隔 ]
    /**
     * Per-target interval clock. 0 means the next contact is tested immediately, and a hit sets it
     * to 1. Each later pass that reaches this target counts it up until it reaches
     * hitIntervalMaxCount, when it resets to 0 and the target is tested again.
     */
    private short[][] hitIntervalCount; //[何カウントごとに当たり判定を出すか ]
    
    /**
     * Read by runCreate for target choice, by runMove for homing, and by runCollision for the side
     * filter. Combined with userType, it decides which side a shot aims at and can hit.
     */
    private byte[] targetType;          //[タ ー ゲ ッ ト 敵 味 方 自分伸縮吸 ]
    /**
     * Cap on distinct targets. 0 means no cap, because every limit check tests for a non-zero
     * value before comparing.
     */
    private byte[] targetHitMax;        //[敵 に当たる回数 ( ターゲット数 ]
    /**
     * Raised on a target's first hit only. For a gEnemy entry whose getEnemyType is 2, it is
     * raised and immediately lowered again, so such hits do not use up the cap.
     */
    private byte[] targetHitCount;      //[敵 に何回当たったか ] 
    /**
     * Chooses the collision method in runCollision: 0 is runCollisionRect, 1 is runCollisionSelf
     * and 2 is runCollisionAll. Other values get no collision at all.
     */
    private byte[] collisionType;       //[攻 撃 範 囲 表示デ四点領域 範型酉 進 行方向に撃 つ 自分攻 ]
////////////////////////////////////////////////////////////////////////////////
    
    private byte[] damageAddType;       ///[ダ メ ー ジ 数 値 加 算 タ イ プ 攻 撃 力 守 備 力 最大 HP 現在HP ]
    /**
     * Percentage of the selected stat added on top of the base term. In getSkillDamage it is also
     * scaled by the damage percent.
     */
    private short[] damageAddRate;      ///[ダ メ ー ジ 数 値 加 算 率 専用値クリット率 ]
    /**
     * Added to the user's criticalRate before the critical roll in getSkillDamage. A sum of 100 or
     * more makes every hit critical.
     */
    private byte[] criticalAdd;         ///[ク リ テ ィ カ ル 加 算 数 値 専用値クリット率 ]
////////////////////////////////////////////////////////////////////////////////
    
    private byte[] kickBackType;        ///[ノ ッ ク バ ッ ク タ イ プ 吹 き 飛 ば し 無 し ]
    
    /**
     * Remaining shot count for runDerive. 1 or less means no more repeats, and child shots are
     * created with 0.
     */
    private byte[] createLength;        ///[生 成 す る 弾 の 数 ( 連 射 数 ]
    /**
     * Gap between repeat shots. A shot fires when createCount exceeds this value, so 10 gives one
     * shot every 11 frames.
     */
    private short[] createIntervalCount;///[弾 が 次 の 弾 を 出すカウント数 ]
    /**
     * Frame counter toward the next repeat shot. It is reset to 0 at creation and after each
     * spawn.
     */
    private short[] createCount;        ///[弾 が 次 の 弾 を 出すカウント ]
    /**
     * Column index into the target's elementResist row and the user's elementDamageAdd row in
     * getSkillDamage.
     */
    private byte[] elementType;         ///[適 正 属 性 ]
    
    /**
     * Side that owns the slot: 0 reads gHajun, 1 reads gEnemy and 4 reads gServa. The damage and
     * recovery helpers also handle 7, resolved through their friend-type argument.
     */
    private byte[] userType;            ///[使 用 者 ( 通 常 主 人 公 神様 ]
    /**
     * Owner's index within its side. Code paths for userType 0 read index 0 instead of this value.
     */
    private short[] userIndex;          ///[使 用 者 指 定 番 号 ]
    /**
     * -1 means no target. When a gEnemy owner aims at gHajun, the value is 0 with bit 8 set (256),
     * and runMove recovers the side with targetIndex >> 8.
     */
    private short[] targetIndex;        /////[対 象 者 番 号   ]
    /**
     * Passed to setArmorPointDamage on the same hits that receive kickBackType.
     */
    private short[] armorBreak;         ///[ 鎧 貫 通 値 ]
////////////////////////////////////////////////////////////////////////////////
    
    private byte[] stateType;           ///[状 態 異 常 ]
    /**
     * Chance out of 100 used by setState. The roll passes when nextInt(100) is not above this
     * value, so 30 passes on 31 of the 100 outcomes.
     */
    private byte[] stateRate;           ///[状 態 異 常 付 加 率 ]
    /**
     * Duration handed unchanged to the target side's setState.
     */
    private short[] stateHoldCount;     ///[状 態 異 常 持 続 時 間 ]
    /**
     * Percentage setState uses to derive a status value from maximum HP, attack or dealt damage.
     * Codes 6 and 10 pass it through as the raw value.
     */
    private short[] stateDamageRate;    ///[状 態 異 常 ダ メ ー ジ 値 ]
    
    /**
     * Four gEffList handles per slot, matching the last argument of runCreate: 0 main, 1 shot, 2
     * hit, 3 screen. -1 means empty, and the slot is released only after all four are -1.
     */
    private short[][] effectIndex;      ///[エ フ ェ ク ト 管 理 番 号 ]
    /**
     * Effect numbers from the table for the same four roles. A number of 0 or less means that
     * role's effect is never created.
     */
    private short[][] effectNumber;     ///[エ フ ェ ク ト 番 号 ]
    
    /**
     * Placement rule in runCreate. 0 is the user's centre plus the offset, 1 is at the target, 2
     * leaves pos as it was, and 3 is a point derived from screen size and camera.
     */
    private byte[] startType;           ///[エ フ ェ ク ト 始 点 指 定 タ イ プ ]
    /**
     * Direction rule in runCreate. 0 and 1 aim at the target when there is one, 2 scatters child
     * shots randomly, and -1 keeps the caller's direction.
     */
    private byte[] endType;             //[エ フ ェ ク ト 終 点 指 定 タ イ プ ]
    
    /**
     * Passed to gEffList.runCreate for the main effect only. Shot, hit and screen effects are
     * created unrotated.
     */
    private boolean[] rotateFlag;       ///[表 示 向 き フ ラ グ 座 標 向 き ]
    /**
     * Steering mode in runMove: 1 homes, 2 spins, 3 wobbles, and other values fly straight. Homing
     * is downgraded to 0 when there is no target at creation or the target is later lost.
     */
    private byte[] orbitalType;         //[軌 道 タ イ プ ターゲット ]
    /**
     * Fraction of the remaining angle turned per homing frame: 1 gives 3%, 2 gives 13.5%, 3 gives
     * 30%, and any other value gives 5%.
     */
    private byte[] homingType;          //[ホ ー ミ ン グ 力具合 ]
    /**
     * Current speed. On each moved frame it changes by seedAdd, then is clamped by speedMax and
     * speedMini unless those are -1.
     */
    private short[] speed;              ///[弾 の 移 動 速 度 ]
    /**
     * Copy of the table's starting speed, kept per slot. runMove works on speed instead.
     */
    private short[] speedInit;          //[弾 の 初期 移 動 速 度 ]
    /**
     * Per-frame speed change, added before clamping. A negative value slows the shot down until it
     * reaches speedMini.
     */
    private short[] seedAdd;            //[速 度 加 算 ]
    /**
     * Upper clamp for speed; -1 turns it off.
     */
    private short[] speedMax;           //[速 度 加 算 上 限 ]
    /**
     * Lower clamp for speed; -1 turns it off.
     */
    private short[] speedMini;          //[速 度 減 算 下 限 ]
    /**
     * Travel limit. 0 or less disables the check; otherwise the main effect is deleted once
     * distance reaches this value.
     */
    private short[] distanceMax;        //[距 離 制 限 ]
    /**
     * Sum of speed over the moved frames. It is only updated while distanceMax is positive.
     */
    private short[] distance;           //[距 ]
    
    /**
     * When false, a collision pass that hits anything other than a getEnemyType 2 gEnemy deletes
     * the main effect after the pass.
     */
    private boolean[] transfixFlag;        //[貫 通 フ ラ グ ]
    /**
     * Positive values are sent to gMain.gEvt.setQuakeData on a hit that returned neither -1 nor
     * -2.
     */
    private byte[] shakeType;           //[揺 れ タ イ プ ]
    
    /**
     * Positive values are sent to gMain.setGameStopFrame on the same hits that trigger shake.
     */
    private short[] stopFrame;          //[ヒ ッ ク ス ト ッ プ カ ウ ン ト ]
////////////////////////////////////////////////////////////////////////////////
    
    private short[] allHitIndex; //[全 対 象 物 参 照 番 号 ]
    /**
     * Squared distances from the owner to those bodies. They are sorted together with allHitIndex
     * so the pairs stay matched.
     */
    private int[] allHitLength; //[全 対 象 物 距 離 ]
    /**
     * One rectangle reused by runCollisionRect, overwritten for each effect chip, so no GRect is
     * allocated per test.
     */
    private GRect rectBody;                                     //[判定四点篇計算用]
    
    /**
     * Row width of hitCount and hitIntervalCount, and size of the runCollisionAll scratch lists.
     * The last column, index 54, counts hits on gHajun.
     */
    public final short HIT_COUNT_MAX_LENGTH = 55;               //何回当たったかの配列サイズ（最後の要素は主人公用）
    
    /**
     * Allocates and resets the arrays but does not set the collaborators. setLibrary must follow
     * before runCreate, run or runCollision dereference them.
     */
    public GSkill()
    {
        init();
    }
    
    /**
     * Stores the six references as given. Calling it again makes every later call use the new
     * objects, including for slots that are already live.
     */
    public void setLibrary(GMain _gMain, GHajun _gHajun, GServant _gServa, GEnemy _gEnemy, GEffectLIst _gEffList, GSkillList _gSKillList)
    {
        gMain    = _gMain;
        gHajun   = _gHajun;
        gServa  = _gServa;
        gEnemy   = _gEnemy;
        gEffList = _gEffList;
        gSkillList = _gSKillList;
    }
    
    /**
     * Allocates fresh arrays for all 100 slots and resets each slot to inactive, with empty effect
     * handles and scytheType -1. Earlier slot data is discarded, and no effect is deleted through
     * gEffList, so effects created before the call keep their handles only inside gEffList.
     */
    public void init()
    {
        // The single rectangle that runCollisionRect rewrites for each chip it tests.
        rectBody = new GRect();
        
        state = new boolean[100];
        id    = new short[100];
        
        pos = new Vector2[100];
        dir = new Vector2[100];
        
        moveCount = new short[100];      //[移 動 カ ウ ン ト ]
        moveRadian = new float[100];     //[移 動 ラ ジ ア ン ]
        scytheType = new byte [100];
        
        type = new byte[100];     //[術 タ イ プ 物 理 魔 法 回 復 ]
        damage = new short[100];         //[ダ メ ー ジ 率 ]
        hitMax = new byte[100];   //[一度に当たる回数 一度に当たれる最大数 ]
        // 55 columns per slot, so a target's index selects its column directly.
        hitCount = new short[100][HIT_COUNT_MAX_LENGTH];     //[何回当たったか ]
        hitIntervalMaxCount = new short[100];//[最大 当たり判定 間 隔 ]
        hitIntervalCount = new short[100][HIT_COUNT_MAX_LENGTH]; //[何カウントごとに当たり判定を出すか ]
        
        targetType = new byte[100];      //[タ ー ゲ ッ ト 敵 味 方 自分伸縮吸 ]
        targetHitMax = new byte[100];    //[敵 に当たる回数 ( ターゲット数 ]
        targetHitCount = new byte[100];  //[敵 に何回当たったか ] 
        collisionType = new byte[100];   //[攻 撃 範 囲 表示デ四点領域 範型酉 進 行方向に撃 つ 自分攻 ]
        
////////////////////////////////////////////////////////////////////////////////
        damageAddType = new byte[100];   ///[ダ メ ー ジ 数 値 加 算 タ イ プ 攻 撃 力 守 備 力 最大 HP 現在HP ]
        damageAddRate = new short[100];  ///[ダ メ ー ジ 数 値 加 算 率 専用値クリット率 ]
        criticalAdd = new byte[100];     ///[ク リ テ ィ カ ル 加 算 数 値 専用値クリット率 ]
////////////////////////////////////////////////////////////////////////////////
        
        kickBackType = new byte[100];    ///[ノ ッ ク バ ッ ク タ イ プ 吹 き 飛 ば し 無 し ]
        
        createLength = new byte[100];    ///[生 成 す る 弾 の 数 ( 連 射 数 ]
        createIntervalCount = new short[100];    ///[弾 が 次 の 弾 を 出すカウント数 ]
        createCount = new short[100];    ///[弾 が 次 の 弾 を 出すカウント ]
        elementType = new byte[100];     ///[適 正 属 性 ]
        
        userType = new byte[100];        ///[使 用 者 ( 通 常 主 人 公 神様 ]
        userIndex = new short[100];      ///[使 用 者 指 定 番 号 ]
        targetIndex = new short[100];    /////[対 象 者 番 号   ]
        armorBreak = new short[100];     ///[ 鎧 貫 通 値 ]
////////////////////////////////////////////////////////////////////////////////
        
        stateType = new byte[100];       ///[状 態 異 常 ]
        stateRate = new byte[100];       ///[状 態 異 常 付 加 率 ]
        stateHoldCount = new short[100]; ///[状 態 異 常 持 続 時 間 ]
        stateDamageRate = new short[100];    ///[状 態 異 常 ダ メ ー ジ 値 ]
        
        // Four effect roles per slot, indexed 0 to 3 in the same order as the last runCreate
        // argument.
        effectIndex = new short[100][4];      ///[エ フ ェ ク ト 管 理 番 号 ]
        effectNumber = new short[100][4];     ///[エ フ ェ ク ト 番 号 ]
        
        startType = new byte[100];           ///[エ フ ェ ク ト 始 点 指 定 タ イ プ ]
        endType = new byte[100];             //[エ フ ェ ク ト 終 点 指 定 タ イ プ ]
        
        rotateFlag = new boolean[100];       ///[表 示 向 き フ ラ グ 座 標 向 き ]
        orbitalType = new byte[100];         //[軌 道 タ イ プ ターゲット ]
        homingType = new byte[100];          //[ホ ー ミ ン グ 力具合 ]
        speed = new short[100];              ///[弾 の 移 動 速 度 ]
        speedInit = new short[100];          //[弾 の 初期 移 動 速 度 ]
        seedAdd = new short[100];            //[速 度 加 算 ]
        speedMax = new short[100];           //[速 度 加 算 上 限 ]
        speedMini = new short[100];          //[速 度 減 算 下 限 ]
        distanceMax = new short[100];        //[距 離 制 限 ]
        distance = new short[100];           //[距 ]
        
        transfixFlag = new boolean[100];        //[貫 通 フ ラ グ ]
        shakeType = new byte[100];           //[揺 れ タ イ プ ]
        
        stopFrame = new short[100];          //[ヒ ッ ク ス ト ッ プ カ ウ ン ト ]
////////////////////////////////////////////////////////////////////////////////
        
        allHitIndex    = new short[HIT_COUNT_MAX_LENGTH]; //[全 対 象 物 参 照 番 号 ]
        allHitLength    = new int[HIT_COUNT_MAX_LENGTH]; //[全 対 象 物 距 離 ]
        
        // Java already zero-fills new arrays. The loop is still needed to create the Vector2
        // objects and to set the non-zero defaults -1 for scytheType and effectIndex.
        for(int i=0; i<100; i++)
        {
            state[i] = false;
            id[i] = 0;
            
            // Each slot gets its own Vector2 pair, which runCreate later overwrites in place
            // through setValue rather than replacing.
            pos[i] = new Vector2();
            dir[i] = new Vector2();
            
            moveCount[i] = 0;      //[移 動 カ ウ ン ト ]
            moveRadian[i] = 0.0f;     //[移 動 ラ ジ ア ン ]
            // Reset value only; runCreate overwrites it with the caller's scytheType.
            scytheType[i] = -1;      //[斬 撃 お 払 い 種 類 ]
            
            type[i] = 0;    //[術 タ イ プ 物 理 魔 法 回 復 ]
            damage[i] = 0;         //[ダ メ ー ジ 率 ]
            hitMax[i] = 0;    //[一度に当たる回数 一度に当たれる最大数 ]
            hitIntervalMaxCount[i] = 0;//[最大 当たり判定 間 隔 ]
            
            targetType[i] = 0;      //[タ ー ゲ ッ ト 敵 味 方 自分伸縮吸 ]
            targetHitMax[i] = 0;    //[敵 に当たる回数 ( ターゲット数 ]
            targetHitCount[i] = 0;  //[敵 に何回当たったか ] 
            collisionType[i] = 0;   //[攻 撃 範 囲 表示デ四点領域 範型酉 進 行方向に撃 つ 自分攻 ]
            
            damageAddType[i] = 0;   ///[ダ メ ー ジ 数 値 加 算 タ イ プ 攻 撃 力 守 備 力 最大 HP 現在HP ]
            damageAddRate[i] = 0;  ///[ダ メ ー ジ 数 値 加 算 率 専用値クリット率 ]
            criticalAdd[i] = 0;     ///[ク リ テ ィ カ ル 加 算 数 値 専用値クリット率 ]
            
            kickBackType[i] = 0;    ///[ノ ッ ク バ ッ ク タ イ プ 吹 き 飛 ば し 無 し ]
            
            createLength[i] = 0;    ///[生 成 す る 弾 の 数 ( 連 射 数 ]
            createIntervalCount[i] = 0;    ///[弾 が 次 の 弾 を 出すカウント数 ]
            createCount[i] = 0;    ///[弾 が 次 の 弾 を 出すカウント ]
            elementType[i] = 0;     ///[適 正 属 性 ]
            
            userType[i] = 0;        ///[使 用 者 ( 通 常 主 人 公 神様 ]
            userIndex[i] = 0;      ///[使 用 者 指 定 番 号 ]
            targetIndex[i] = 0;    /////[対 象 者 番 号   ]
            armorBreak[i] = 0;     ///[ 鎧 貫 通 値 ]
            
            // Clears both per-target counters for every column of the slot.
            for(int j=0; j<HIT_COUNT_MAX_LENGTH; j++)
            {
                hitCount[i][j] = 0;     //[何回当たったか ]
                hitIntervalCount[i][j] = 0; //[何カウントごとに当たり判定を出すか ]
            }
            
            stateType[i] = 0;       ///[状 態 異 常 ]
            stateRate[i] = 0;       ///[状 態 異 常 付 加 率 ]
            stateHoldCount[i] = 0; ///[状 態 異 常 持 続 時 間 ]
            stateDamageRate[i] = 0;    ///[状 態 異 常 ダ メ ー ジ 値 ]
            
            for(int j=0; j<4; j++)
            {
                // -1 marks an empty handle. runDelete and checkDelete free a slot only when all
                // four entries hold it.
                effectIndex[i][j] = -1;      ///[エ フ ェ ク ト 管 理 番 号 ]
                effectNumber[i][j] = 0;     ///[エ フ ェ ク ト 番 号 ]
            }
            
            startType[i] = 0;           ///[エ フ ェ ク ト 始 点 指 定 タ イ プ ]
            endType[i] = 0;             //[エ フ ェ ク ト 終 点 指 定 タ イ プ ]
            
            rotateFlag[i] = false;       ///[表 示 向 き フ ラ グ 座 標 向 き ]
            orbitalType[i] = 0;         //[軌 道 タ イ プ ターゲット ]
            homingType[i] = 0;          //[ホ ー ミ ン グ 力具合 ]
            speed[i] = 0;              ///[弾 の 移 動 速 度 ]
            speedInit[i] = 0;          //[弾 の 初期 移 動 速 度 ]
            seedAdd[i] = 0;            //[速 度 加 算 ]
            speedMax[i] = 0;           //[速 度 加 算 上 限 ]
            speedMini[i] = 0;         //[速 度 減 算 下 限 ]
            distanceMax[i] = 0;        //[距 離 制 限 ]
            distance[i] = 0;           //[距 ]
            
            transfixFlag[i] = false;        //[貫 通 フ ラ グ ]
            shakeType[i] = 0;           //[揺 れ タ イ プ ]
            
            stopFrame[i] = 0;          //[ヒ ッ ク ス ト ッ プ カ ウ ン ト ]
        }
    }
    
    /**
     * Differs in case from Object.finalize, so it is an ordinary method that the garbage collector
     * does not call. It only forwards to release.
     */
    public void Finalize()
    {
        release();
    }
    
    /**
     * Drops every array reference but keeps the collaborators from setLibrary. The other public
     * methods then dereference null arrays and throw until init runs again.
     */
    public void release()
    {
        rectBody = null;
        state = null;
        id = null;
        
        pos = null;
        dir = null;
        
        moveCount = null;
        moveRadian = null;
        scytheType = null;
        
        type = null;
        damage = null;
        hitMax = null;
        hitCount = null;
        hitIntervalMaxCount = null;
        hitIntervalCount = null;
        
        targetType = null;
        targetHitMax = null;
        targetHitCount = null;
        collisionType = null;

////////////////////////////////////////////////////////////////////////////////
        damageAddType = null;
        damageAddRate = null;
        criticalAdd = null;
////////////////////////////////////////////////////////////////////////////////
        
        kickBackType = null;
        
        createLength = null;
        createIntervalCount = null;
        createCount = null;
        elementType = null;
        
        userType = null;
        userIndex = null;
        targetIndex = null;
        armorBreak = null;
////////////////////////////////////////////////////////////////////////////////
        
        stateType = null;
        stateRate = null;
        stateHoldCount = null;
        stateDamageRate = null;
        
        effectIndex = null;
        effectNumber = null;
        
        startType = null;
        endType = null;
        rotateFlag = null;
        orbitalType = null;
        homingType = null;
        speed = null;
        speedInit = null;
        seedAdd = null;
        speedMax = null;
        speedMini = null;
        distanceMax = null;
        distance = null;

        transfixFlag = null;        //[貫 通 フ ラ グ ]
        shakeType = null;           //[揺 れ タ イ プ ]

        stopFrame = null;

////////////////////////////////////////////////////////////////////////////////
        allHitIndex = null;
        allHitLength = null;
    }
    
    /**
     * Marks all 100 slots free without deleting their effects or clearing their counters.
     * runCreate rewrites most of a slot's data on reuse, and runDelete ignores slots that are
     * already free.
     */
    public void runVoid()
    {
        for(int i=0; i<100; i++)
        {
            state[i] = false;
        }
    }
    
    /**
     * Debug overlay. It sets blue at alpha 120 on _g, asks gEffList.drawDebugRect for the main
     * effect of each active slot, and then resets _g to alpha 255 and white. Slots whose main
     * handle is -1 are skipped.
     */
    public void debugDrawRectSkill(HpLib_Graphics _g)
    {
        _g.setColor(0, 0, 255);
        _g.setAlpha(120);
        for(int i=0; i<100; i++)
        {
            if(state[i])
            {
                int m_effIndex = effectIndex[i][0];
                //エフェクトがNULLではない場合
                if(m_effIndex != -1)
                {
                    gEffList.drawDebugRect(m_effIndex);
                }
            }
        }
        _g.setAlpha(255);
        _g.setColor(255, 255, 255);
    }

    /**
     * Claims the first inactive slot and fills it from gSkillList row getIndex(_id). It resolves
     * user and target positions, sets pos and dir, then spawns the main and optional shot effects;
     * if all 100 slots are busy, nothing happens. _pos is an offset, _dir the fallback direction,
     * and _childFlag marks a repeat shot that fires no repeats of its own.
     */
    public void runCreate(short _id, Vector2 _pos, Vector2 _dir, byte _userType, short _userIndex, byte _elementType, boolean _childFlag, byte _scytheType)
    {
        for(int i=0; i<100; i++)
        {
            // Busy slots are passed over. The break at the bottom of the loop ends the search
            // after one slot has been filled or abandoned.
            if(state[i])
            {
                continue;
            }
            
            // Row index into gSkillList's parallel arrays, used for every table copy that follows.
            int m_id = gSkillList.getIndex(_id);
            
            // The slot is marked busy first. The startType 1 check and the effect-number check
            // below clear it again when the shot cannot be placed.
            state[i] = true;
            id[i] = _id;
            
            userType[i] = _userType;
            userIndex[i] = _userIndex;
            targetType[i] = gSkillList.targetType[m_id];
            // Default of no target. The search below overwrites it only when it finds one.
            targetIndex[i] = -1;
            
            startType[i] = gSkillList.startType[m_id];

            endType[i] = gSkillList.endType[m_id];
            
            //子供として生成された場合は連射しない

            if(_childFlag)
            {
                // Child shots get no repeats, so runDerive skips them and a chain of spawns cannot
                // grow from a child.
                createLength[i] = 0;
                createIntervalCount[i] = 0;
            }
            else
            {
                // Repeat count and spacing come from the table only for first-generation shots.
                createLength[i] = gSkillList.createLength[m_id];
                createIntervalCount[i] = gSkillList.createInterval[m_id];
            }
            // Reset so the first repeat waits a full interval.
            createCount[i] = 0;
            
            //位置と向きの設定

            Vector2 m_selfPos = new Vector2();              //このインデックスがあるキャラクターの座標

            // Stays at (0,0) when no target is found. startType 1 with no target leaves before
            // this value is used.
            Vector2 m_targetPos = new Vector2();            //[設定]ターゲットがいる場合
            
            // User centre from the owner's body position. For userType values other than 0, 1 and
            // 4, m_selfPos stays at (0,0).
            switch(userType[i])
            {
                case 0:
                    m_selfPos.setValue(gHajun.getBodyCenterPosition(0));
                    break;
                case 1:
                    m_selfPos.setValue(gEnemy.getBodyCenterPosition(userIndex[i]));
                    break;
                case 4:
                    m_selfPos.setValue(gServa.getBodyCenterPosition(userIndex[i]));
                    break;
            }

            // Target choice depends on both targetType and userType. Each branch fills m_targetPos
            // and targetIndex, or leaves targetIndex at -1.
            switch(targetType[i])
            {
                case 0:             //敵
                    switch(userType[i])
                    {
                        case 0:
                        {
                            // Index from gEnemy.serachMiniDistanceIndex around the user's centre.
                            // A return of -1 is handled as no target.
                            int m_index = gEnemy.serachMiniDistanceIndex(m_selfPos);
                            if(m_index == -1)
                            {
                                targetIndex[i] = -1;
                                // This break leaves the case 0 block early, with targetIndex still
                                // -1.
                                break;
                            }
                            m_targetPos.setValue(gEnemy.getBodyCenterPosition(m_index));
                            targetIndex[i] = (short)m_index;
                        }
                            break;
                            
                        case 1:
                        {
                            // A gEnemy owner aims at whatever its own targetType and targetIndex
                            // name. Types other than 0 and 4 leave the shot with no target.
                            int m_type = gEnemy.targetType[userIndex[i]];
                            int m_index = gEnemy.targetIndex[userIndex[i]];
                            switch(m_type)
                            {
                                case 0:         //敵のターゲットが主人公の場合
                                {
                                    m_targetPos.setValue(gHajun.getBodyCenterPosition(0));
                                    targetIndex[i] = 0;
                                    // Bit 8 marks a gHajun target: 0 | 256 gives 256, which
                                    // runMove decodes because 256 >> 8 is 1.
                                    targetIndex[i] |= (1<<8);
                                }
                                    break;
                                    
                                case 4:         //敵のターゲットが家臣の場合

                                    //ターゲットが生きている場合
                                    if(gServa.getServaStateEnable(m_index))
                                    {
                                        // The gEnemy's chosen gServa still passes
                                        // getServaStateEnable, so the shot keeps it. The high byte
                                        // stays 0, which runMove reads as a gServa index.
                                        m_targetPos.setValue(gServa.getBodyCenterPosition(m_index));
                                        targetIndex[i] = (short)m_index;
                                    }
                                    else
                                    {
                                        // The chosen gServa no longer passes getServaStateEnable,
                                        // so another is looked up from the user's centre. With
                                        // none found, the shot falls back to gHajun encoded as
                                        // 256.
                                        m_index = gServa.serachMiniDistanceIndex(m_selfPos);
                                        if(m_index != -1)
                                        {
                                            m_targetPos.setValue(gServa.getBodyCenterPosition(m_index));
                                            targetIndex[i] = (short)m_index;
                                            // Leaves switch(m_type) as soon as a replacement
                                            // target is set.
                                            break;
                                        }
                                        else
                                        {
                                            m_targetPos.setValue(gHajun.getBodyCenterPosition(0));
                                            targetIndex[i] = 0;
                                            targetIndex[i] |= (1<<8);
                                        }
                                    }
                                    break;
                            }
                        }
                            break;
                        case 4:
                        {
                            // A gServa owner reuses its own current gEnemy target while that
                            // gEnemy's state is true; otherwise it looks one up from its centre.
                            int m_index = gServa.targetIndex[userIndex[i]];
                            
                            //家臣のターゲットがもう死んでいた場合

                            if(gEnemy.state[m_index] == false)
                            {
                                m_index = gEnemy.serachMiniDistanceIndex(m_selfPos);
                            }
                            // With no gEnemy found, the shot has no target.
                            if(m_index == -1)
                            {
                                targetIndex[i] = -1;
                                break;
                            }
                            m_targetPos.setValue(gEnemy.getBodyCenterPosition(m_index));
                            targetIndex[i] = (short)m_index;
                        }
                            break;
                    }
                    break;
                    
                case 1:             //自分
                    // Self mode aims at the user itself, and targetIndex holds the user's own
                    // index, not a side-encoded value.
                    m_targetPos.setValue(m_selfPos);
                    targetIndex[i] = (short)userIndex[i];
                    break;
                    
                case 2:             //進行方向に撃つ
                    // Forward mode stores the same values as self mode. Its difference appears
                    // later, in the side filter and in homing.
                    m_targetPos.setValue(m_selfPos);
                    targetIndex[i] = (short)userIndex[i];
                    break;
                case 3:             //味方
                    // Friend mode considers only the gHajun entry. When its state is false, the
                    // shot has no target.
                    if(gHajun.state[0])
                    {
                        m_targetPos.setValue(gHajun.getBodyCenterPosition(0));
                        targetIndex[i] = 0;
                    }
                    else
                    {
                        targetIndex[i] = -1;
                    }
                    break;
            }
            
            switch(startType[i])
            {
                case 0:             //物理
                    // Start at the user's centre plus the caller's offset. For example, centre
                    // (100,200) with offset (0,-30) starts at (100,170).
                    pos[i].setValue(m_selfPos.addResult(_pos));
                    break;
                    
                case 1:             //魔
                    // A shot that must appear on its target is abandoned when there is none. The
                    // return also ends the slot search.
                    if(targetIndex[i] == -1)
                    {
                        state[i] = false;
                        return;
                    }
                    pos[i].setValue(m_targetPos);
                    break;
                    
                case 2:             //自分用
                    // pos keeps whatever the slot held from its previous use.
                    break;

                case 3:             //中央(付加エフェクト用)
                    // A quarter of the screen width and height, shifted by the camera start, read
                    // from gEffList's graphics and camera objects. A width of 480 gives 120 plus
                    // startX.
                    pos[i].setValue((gEffList.g.screenWidth >> 2) + gEffList.gCam.startX,(gEffList.g.screenHeight >> 2) + gEffList.gCam.startY);
                    break;
            }
            
            switch(endType[i])
            {
                case 0:             //物理
                {
                    switch(startType[i])
                    {
                        case 0:             //自分と同じ
                            // Aims along the caller's direction, normalised.
                            dir[i].setValue(_dir.normalizedResult());
                            break;
                            
                        case 1:             //ターゲット
                            if(targetIndex[i] == -1)
                            {
                                // With no target, fall back to the caller's direction.
                                dir[i].setValue(_dir.normalizedResult());
                                break;
                            }
                            // Aims from the user's centre toward the target's centre.
                            dir[i].setValue(m_targetPos.subResult(m_selfPos).normalizedResult());
                            break;
                    }
                }
                    //下の魔の処理へ続く
                    
                case 1:             //魔
                {
                    //ターゲットがいない場合
                    if(targetIndex[i] == -1)
                    {
                        // Reached directly for endType 1, and for endType 0 because case 0 has no
                        // break. Both therefore end with this block's direction: the caller's when
                        // there is no target, otherwise toward the target.
                        dir[i].setValue(_dir.normalizedResult());
                        break;
                    }
                    dir[i].setValue(m_targetPos.subResult(m_selfPos).normalizedResult());
                }
                    break;
                    
                case 2:             //全方向
                {
                    //生まれてきた中で
                    if(_childFlag)
                    {
                        // Child shots of an endType 2 skill scatter. Each axis is drawn from -1000
                        // to 999 and the pair is normalised, so repeats fan out in random
                        // directions.
                        int m_x = gMain.gSys.rnd.nextInt(2000) - 1000;
                        int m_y = gMain.gSys.rnd.nextInt(2000) - 1000;
                        //両方0の場合
                        if(m_x == 0 &&
                           m_y == 0)
                        {
                            // The zero vector has no direction to normalise, so (0,0) is replaced
                            // with (0,1).
                            m_y = 1;
                        }
                        dir[i].setValue(m_x, m_y);
                        dir[i].normalized();
                    }
                    //第一世代の場合
                    else
                    {
                        // The first shot keeps the caller's direction; only children scatter.
                        dir[i].setValue(_dir.normalizedResult());
                    }
                }
                    break;
                    
                case -1:        ///自分の向きそのまま
                    // Keeps the caller's direction as it is, only normalised.
                    dir[i].setValue(_dir.normalizedResult());
                    break;
            }
            
            moveCount[i] = 0;      //[移 動 カ ウ ン ト ]
            moveRadian[i] = 0.0f;     //[移 動 ラ ジ ア ン ]
            // Stored so every runDamage call for this slot receives it.
            scytheType[i] = _scytheType;      //[斬 撃 お 払 い 種 類 ]
            
            // Table values are copied into the slot so that later passes read per-slot data. That
            // lets runCreate adjust a copy for one shot, as it does for orbitalType below.
            type[i] = gSkillList.type[m_id];    //[術 タ イ プ 物 理 魔 法 回 復 ]
            damage[i] = gSkillList.damage[m_id];         //[ダ メ ー ジ 率 ]
            hitMax[i] = gSkillList.hitMax[m_id];    //[一度に当たる回数 一度に当たれる最大数 ]
            hitIntervalMaxCount[i] = gSkillList.hitInterval[m_id];//[最大 当たり判定 間 隔 ]
            
            // Distinct-target cap for this shot, with its counter restarted at 0.
            targetHitMax[i] = gSkillList.targetHitMax[m_id];    //[敵 に当たる回数 ( ターゲット数 ]
            targetHitCount[i] = 0;  //[敵 に何回当たったか ] 
            collisionType[i] = gSkillList.collisionType[m_id];   //[攻 撃 範 囲 表示デ四点領域 範型酉 進 行方向に撃 つ 自分攻 ]
            
            damageAddType[i] = gSkillList.damageAddType[m_id];   ///[ダ メ ー ジ 数 値 加 算 タ イ プ 攻 撃 力 守 備 力 ]
            damageAddRate[i] = gSkillList.damageAddRate[m_id];  ///[ダ メ ー ジ 数 値 加 算 率 / HPの場合値]
            criticalAdd[i] = gSkillList.criticalAdd[m_id];     ///[ク リ テ ィ カ ル 加 算 数 値 専用値クリット率 ]
            
            kickBackType[i] = gSkillList.kickBackType[m_id];    ///[ノ ッ ク バ ッ ク タ イ プ 吹 き 飛 ば し 無 し ]

            elementType[i] = _elementType;     ///[適 正 属 性 ]
            armorBreak[i] = gSkillList.armorBreak[m_id];     ///[ 鎧 貫 通 値 ]
            
            // A reused slot needs clean per-target counters. Otherwise hits recorded by the slot's
            // previous skill would block or delay the new one.
            for(int j=0; j<HIT_COUNT_MAX_LENGTH; j++)
            {
                hitCount[i][j] = 0;     //[何回当たったか ]
                hitIntervalCount[i][j] = 0; //[何カウントごとに当たり判定を出すか ]
            }
            
            //状態異常(発射時に決まる)
            stateType[i] = gSkillList.stateType[m_id];       ///[状 態 異 常 ]
            // Status settings are fixed when the shot fires; setState reads them on every hit.
            stateRate[i] = gSkillList.stateRate[m_id];       ///[状 態 異 常 付 加 率 ]
            stateHoldCount[i] = gSkillList.stateHoldCount[m_id]; ///[状 態 異 常 持 続 時 間 ]
            stateDamageRate[i] = gSkillList.stateDamageRate[m_id];    ///[状 態 異 常 ダ メ ー ジ 値 ]
            
            // All four handles start empty. Roles 0 and 1 may be filled below, and roles 2 and 3
            // are filled by hits.
            for(int j=0; j<4; j++)
            {
                effectIndex[i][j] = -1;      ///[エ フ ェ ク ト 管 理 番 号 ]
            }
            // These four numbers decide which roles get effects at all. A number of 0 or less
            // leaves that role empty for the slot's life.
            effectNumber[i][0] = gSkillList.mainNumber[m_id];      ///[エ フ ェ ク ト 番 号 本体 ]
            effectNumber[i][1] = gSkillList.shotNumber[m_id];      ///[エ フ ェ ク ト 番 号 発射 ]
            effectNumber[i][2] = gSkillList.hitNumber[m_id];      ///[エ フ ェ ク ト 番 号 ヒット ]
            effectNumber[i][3] = gSkillList.screenNumber[m_id];      ///[エ フ ェ ク ト 番 号 画面 ]
            
            rotateFlag[i] = gSkillList.rotateFlag[m_id];       ///[表 示 向 き フ ラ グ 座 標 向 き ]
            orbitalType[i] = gSkillList.orbitalType[m_id];         //[軌 道 タ イ プ ターゲット ]
            // Homing without a target is downgraded to straight flight, so runMove does not look
            // up index -1.
            if(targetIndex[i] == -1)
            {
                if(orbitalType[i] == 1)
                {
                    orbitalType[i] = 0;
                }
            }
            homingType[i] = gSkillList.homingType[m_id];          //[ホ ー ミ ン グ 力具合 ]
            // speed starts at the table's initial speed and is then changed by runMove.
            speed[i] = gSkillList.speedInit[m_id];              ///[弾 の 移 動 速 度 ]
            speedInit[i] = gSkillList.speedInit[m_id];          //[弾 の 初期 移 動 速 度 ]
            seedAdd[i] = gSkillList.speedAdd[m_id];            //[速 度 加 算 ]
            speedMax[i] = gSkillList.speedMax[m_id];           //[速 度 加 算 上 限 ]
            speedMini[i] = gSkillList.speedMini[m_id];          //[速 度 減 算 下 限 ]
            // Travel limit copied from the table, with distance restarted at 0 below.
            distanceMax[i] = gSkillList.distanceMax[m_id];        //[距 離 制 限 ]
            distance[i] = 0;           //[距 ]
            
            transfixFlag[i] = gSkillList.transfixFlag[m_id];        //[貫 通 フ ラ グ ]
            shakeType[i] = gSkillList.shakeType[m_id];           //[揺 れ タ イ プ ]
            
            stopFrame[i] = gSkillList.stopFrame[m_id];          //[ヒ ッ ク ス ト ッ プ カ ウ ン ト ]
            
            // Drawing angle of the main effect, measured from straight up, (0,-1).
            Vector2 m_up = new Vector2(0.0f,-1.0f);
            float m_degree = Vector2.angleDegree(m_up, dir[i]);
            
            // The sign of the cross product picks a side, and that side is mapped to 360 minus the
            // angle. 90 becomes 270 and 30 becomes 330, so the two sides get distinct angles.
            if(Vector2.cross(m_up, dir[i]) > 0.0f)
            {
                m_degree = 180.0f + (180.0f-m_degree);
            }
            
            // A skill with no main effect number frees its slot immediately. Nothing is spawned,
            // and runDerive never sees the slot.
            if(effectNumber[i][0] <= 0)
            {
                
                state[i] = false;
            }
            else
            {
                // Main effect at the start point, with the computed angle. runMove and
                // runCollisionRect follow this handle, and the slot index passed in ties the
                // effect back to this slot.
                effectIndex[i][0] = gEffList.runCreate((short)i, effectNumber[i][0], (short)pos[i].x, (short)pos[i].y,gSkillList.fullDrawFlag[m_id], m_degree, rotateFlag[i], (byte)0);
                
                if(effectNumber[i][1] > 0)
                {
                    // Optional shot effect at the same point, unrotated, created as role 1.
                    effectIndex[i][1] = gEffList.runCreate((short)i, effectNumber[i][1], (short)pos[i].x,(short)pos[i].y,false, 0.0f, false, (byte)1);
                }
                
                // Once the effects are placed, pos is replaced by the raw offset argument.
                // runDerive hands that offset to child shots, which are then placed relative to
                // the user's centre at their own spawn time.
                pos[i].setValue(_pos);
            }
            
            // Stops after one slot, whether it was filled or abandoned by the effect-number check.
            break;
        }        
    }
    
    /**
     * Per-frame update. Repeat spawning runs first, so child shots created this frame are moved in
     * the same frame.
     */
    public void run()
    {
        runDerive();
        runMove();
    }
    
    //発生カウントの更新など
    public void runDerive()
    {        
        // Counts frames for slots with more than one shot left and spawns a child when the count
        // passes createIntervalCount. With createLength 3 and interval 10, children appear on
        // frames 11 and 22, leaving 1. After that, checkDelete frees the slot once none of its
        // effects remain.
        for(int i=0; i<100; i++)
        {
            // Child shots and single-shot skills are skipped, since their createLength is 1 or
            // less.
            if(state[i] == false ||
               createLength[i] <= 1)
            {
                continue;
            }
            
            createCount[i]++;
            if(createCount[i] > createIntervalCount[i])
            {
                // Decremented before spawning. The child is created with _childFlag true and gets
                // no repeats of its own.
                createLength[i]--;
                createCount[i] = 0;
                // The child reuses the stored offset in pos and the parent's current direction,
                // owner, element and scytheType. It may land in a lower slot than the parent.
                runCreate(id[i], pos[i], dir[i], userType[i], userIndex[i], elementType[i], true, scytheType[i]);
                if(createLength[i] <= 1)
                {
                    // The last repeat has fired. runDelete left the slot active while repeats were
                    // pending, so it is checked for release here.
                    checkDelete(i);
                }
            }
        }
    }
    
    //軌道タイプ別の移動処理
    private void runMove()
    {        
        // Two vectors reused across slots and frames to avoid allocating them per slot.
        Vector2 m_targetPos = new Vector2();
        Vector2 m_selfPos = new Vector2();     
        // Only active slots with a main effect move. The movement is applied to the effect through
        // gEffList; pos and the target arrays are not changed.
        for(int i=0; i<100; i++)
        {
            if(state[i] == false ||
               effectIndex[i][0] == -1)
            {
                continue;
            }
            
            // Speed update, then clamping. With speed 4, seedAdd 2 and speedMax 10, the sequence
            // is 6, 8, 10, 10.
            speed[i] += seedAdd[i];
            if(speedMax[i] != -1)
            {
                if(speed[i] > speedMax[i])
                {
                    speed[i] = speedMax[i];
                }
            }
            // The lower clamp runs after the upper one, so if speedMini is above speedMax the
            // lower bound wins.
            if(speedMini[i] != -1)
            {
                if(speed[i] < speedMini[i])
                {
                    speed[i] = speedMini[i];
                }
            }
            //エフェクト(グラフィク)のステータス変更
            switch(orbitalType[i])
            {
                // Homing reads the target's pos each frame, while runCreate aimed at body centres.
                case 1:       //ホーミング
                {
                    // Set when the homed object no longer qualifies. Homing is then switched off
                    // for the rest of the slot's life.
                    boolean m_targetLostFlag = false;
                    switch(targetType[i])
                    {
                        case 0:        ///敵
                        {
                            switch(userType[i])
                            {
                                case 0:         ///主人公
                                {
                                    // A gHajun-owned shot in enemy mode homes on a gEnemy index,
                                    // as long as that gEnemy's state stays true.
                                    if(gEnemy.state[targetIndex[i]])
                                    {
                                        m_targetPos.setValue(gEnemy.pos[targetIndex[i]]);
                                    }
                                    else
                                    {
                                        m_targetLostFlag = true;
                                    }
                                }
                                    break;
                                    
                                case 1:        ///敵
                                {
                                    // High byte of targetIndex, as encoded by runCreate: 0 means
                                    // the low byte is a gServa index, and 1 means gHajun.
                                    switch(targetIndex[i] >> 8)
                                    {
                                        case 0:
                                        {
                                            if(gServa.getServaStateEnable(targetIndex[i]))
                                            {
                                                m_targetPos.setValue(gServa.pos[targetIndex[i]]);
                                            }
                                            else
                                            {
                                                m_targetLostFlag = true;
                                            }
                                        }
                                            break;
                                        case 1:
                                            // A gHajun target is followed without checking its
                                            // state.
                                            m_targetPos.setValue(gHajun.pos[0]);
                                            break;
                                    }
                                }
                                    break;
                                    
                                case 4:        ///家臣
                                    if(gEnemy.state[targetIndex[i]])
                                    {
                                        m_targetPos.setValue(gEnemy.pos[targetIndex[i]]);
                                    }
                                    else
                                    {
                                        m_targetLostFlag = true;
                                    }
                                    break;
                            }
                        }
                            break;
                            
                        case 1:        //自分
                        {
                            switch(userType[i])
                            {
                                case 0:         ///主人公
                                    // Self mode homes back toward the owner's own position.
                                    m_targetPos.setValue(gHajun.pos[0]);
                                    break;
                                    
                                case 1:        ///敵
                                    // A gEnemy owner whose state has become false loses its homing
                                    // target.
                                    if(gEnemy.state[userIndex[i]])
                                    {
                                        m_targetPos.setValue(gEnemy.pos[userIndex[i]]);
                                    }
                                    else
                                    {
                                        m_targetLostFlag = true;
                                    }
                                    break;
                                    
                                case 4:        ///家臣
                                    if(gServa.getServaStateEnable(userIndex[i]))
                                    {
                                        m_targetPos.setValue(gServa.pos[userIndex[i]]);
                                    }
                                    else
                                    {
                                        m_targetLostFlag = true;
                                    }
                                    break;
                            }
                        }
                            break;
                            
                        case 2:        //進行方向
                        {
                            switch(userType[i])
                            {
                                case 0:         ///主人公
                                    // Forward mode uses the same positions as self mode.
                                    m_targetPos.setValue(gHajun.pos[0]);
                                    break;
                                    
                                case 1:        ///敵
                                    if(gEnemy.state[userIndex[i]])
                                    {
                                        m_targetPos.setValue(gEnemy.pos[userIndex[i]]);
                                    }
                                    else
                                    {
                                        m_targetLostFlag = true;
                                    }
                                    break;
                                    
                                case 4: ///家臣
                                    if(gServa.getServaStateEnable(userIndex[i]))
                                    {
                                        m_targetPos.setValue(gServa.pos[userIndex[i]]);
                                    }
                                    else
                                    {
                                        m_targetLostFlag = true;
                                    }
                                    break;
                            }
                        }
                            break;
                            
                        case 3:        //味方
                            // Friend mode homes on gHajun without checking its state.
                            m_targetPos.setValue(gHajun.pos[0]);
                            break;
                    }
                    // A lost target turns homing into straight flight. The break skips the turn
                    // for this frame.
                    if(m_targetLostFlag)
                    {
                        orbitalType[i] = 0;
                        break;
                    }
                    
                    // The main effect's centre is the shot's real position. After the subtraction,
                    // m_targetPos is the vector from the shot to the target.
                    gEffList.getCenterPosition(effectIndex[i][0], m_selfPos);
                    m_targetPos.sub(m_selfPos);
                    
                    // Full angle to the target. It is scaled down below and given the cross
                    // product's sign so the turn goes toward the target's side.
                    float m_rad = Vector2.angleRadian(dir[i], m_targetPos);
                    float m_cross = Vector2.cross(dir[i], m_targetPos);
                    
                    int m_sign = 1;
                    if(m_cross < 0)
                    {
                        m_sign = -1;
                    }
                    // Fraction of that angle turned this frame. For example, 1.0 rad with
                    // homingType 2 turns 0.135 rad.
                    switch(homingType[i])
                    {
                        case 1:
                            m_rad *= 0.03f;
                            break;
                        case 2:
                            m_rad *= 0.135f;
                            break;
                        case 3:
                            m_rad *= 0.3f;
                            break;
                        default:
                            m_rad *= 0.05f;
                            break;
                    }
                    m_rad *= m_sign;
                    // Renormalised after rotating so dir stays a unit vector for the speed
                    // multiplication.
                    dir[i].setValue(dir[i].rotRadian(m_rad));
                    dir[i].normalized();
                }
                    break;
                case 2:       //やんわり
                {                    
                    // Turns 0.5 rad every frame, so at constant speed the path curls round in a
                    // circle.
                    dir[i].setValue(dir[i].rotRadian(0.5f));
                    dir[i].normalized();
                }
                    break;
                    
                case 3:       //サインカーブ
                {
                    
                    
                    // Base angle captured on the first moved frame, from +x to dir. It is negated
                    // on one side of the cross product so that it carries a sign.
                    if(moveCount[i] == 0)
                    {
                        moveRadian[i] = Vector2.angleRadian(dir[i],new Vector2(1.0f, 0.0f));
                        //右方向に曲がる場合
                        if(Vector2.cross(dir[i],new Vector2(1.0f, 0.0f)) > 0)
                        {
                            moveRadian[i] *= -1.0f;
                        }
                    }
                    // moveCount/2 is integer division, so the wobble term changes every second
                    // frame. Counts 0 and 1 both add (0,1) before normalising.
                    dir[i].x = (float)(Math.cos(moveRadian[i]) + Math.sin(moveCount[i]/2));
                    dir[i].y = (float)(Math.sin(moveRadian[i]) + Math.cos(moveCount[i]/2));
                    dir[i].normalized();
                }
                    break;
            }
            // Incremented after steering so orbital type 3 sees 0 on its first frame.
            moveCount[i]++;
            
            // Moves the main effect by dir times speed. For example, dir (0.6,0.8) at speed 10
            // moves it by (6,8).
            gEffList.movePosition(effectIndex[i][0], dir[i].mulResult(speed[i]));
            
            // Range limit. At speed 8 and distanceMax 100, the effect is deleted on the 13th
            // frame, when distance reaches 104.
            if(distanceMax[i] > 0)
            {
                distance[i] += speed[i];
                if(distance[i] >= distanceMax[i])
                {
                    // Deletion goes through gEffList with this object passed along. The slot stays
                    // active until its effect handles are cleared.
                    gEffList.deleteEffectData(effectIndex[i][0], this);
                }
            }
        }
    }
    
    /**
     * Clears one effect role of a slot, then frees the slot when all four roles are empty and no
     * repeat shots are pending. An inactive slot is left untouched, so notices for a freed slot
     * change nothing. _type must be 0 to 3.
     */
    public void runDelete(short _index, byte _type)
    {
        if(state[_index] == false)
        {
            return;
        }
        effectIndex[_index][_type] = -1;
        for(int i=0; i<4; i++)
        {
            if(effectIndex[_index][i] != -1)
            {
                return;
            }
        }
        // A slot still due to fire repeats stays active. runDerive frees it later through
        // checkDelete.
        if(createLength[_index] <= 1)
        {
            state[_index] = false;
        }
    }
    
    //エフェクトが全て消えていれば術を終了する
    public void checkDelete(int _index)
    {
        // Frees the slot when all four effect handles are -1, without checking for pending
        // repeats. runDerive calls it after the last repeat.
        for(int i=0; i<4; i++)
        {
            if(effectIndex[_index][i] != -1)
            {
                return;
            }
        }
        state[_index] = false;
    }
    
    //術ごとに判定対象の種類を決めて当たり判定を行う
    public void runCollision(int _count, Vector2[] _pos, GRect[] _rect, byte[] _type, short[] _index)
    {
        // The caller describes _count bodies with parallel arrays: _pos for position, _rect for
        // box, _type for side code (0, 1, 4, or 3 to skip) and _index for the index within that
        // side. Each active slot maps its mode to a side filter and then hands off by
        // collisionType.
        for(int i=0; i<100; i++)
        {
            if(state[i] == false)
            {
                continue;
            }
            
            // Side filter passed on: 0 is gHajun, 1 is gEnemy, 4 is gServa, and 7 is gHajun or
            // gServa. Combinations not listed leave 0.
            byte m_targetType = 0;
            switch(targetType[i])
            {
                // Enemy mode: gHajun and gServa owners hit gEnemy (1), and a gEnemy owner hits
                // filter 7.
                case 0:
                    switch(userType[i])
                    {
                        case 0:
                        case 4:
                            m_targetType = 1;
                            break;
                        case 1:
                            m_targetType = 7;
                            break;
                    }
                    break;
                    
                // Self mode uses the owner's own side as the filter: gHajun and gServa owners get
                // 7, and a gEnemy owner gets 1.
                case 1:
                    switch(userType[i])
                    {
                        case 0:
                        case 4:
                            m_targetType = 7;
                            break;
                        case 1:
                            m_targetType = 1;
                            break;
                    }
                    break;
                    
                // Forward mode filters on the owner's exact side code.
                case 2:
                    switch(userType[i])
                    {
                        case 0:
                            m_targetType = 0;
                            break;
                        case 1:
                            m_targetType = 1;
                            break;
                        case 4:
                            m_targetType = 4;
                            break;
                    }
                    break;
                    
                // Friend mode hits gHajun only.
                case 3:
                    m_targetType = 0;
                    break;
            }
            
            switch(collisionType[i])
            {
                case 0:
                    runCollisionRect(i, m_targetType, _count, _pos, _rect, _type, _index);
                    break;
                case 1:
                    runCollisionSelf(i);
                    break;
                case 2:
                    runCollisionAll(i, m_targetType, _count, _pos, _type, _index);
                    break;
            }
        }
    }
    
    /**
     * Tests each live chip of the slot's main effect as a rotated box against every body that
     * passes the side filter, with hit caps and intervals applied per target. A non-transfixing
     * shot that hits is deleted after the pass, or at once if the distinct-target cap is reached
     * mid-pass.
     */
    private void runCollisionRect(int _selfIndex, byte _targetType, int _count, Vector2[] _pos, GRect[] _rect, byte[] _type, short[] _index)
    {
        //当たり判定回数の上限数に達した場合
        if(targetHitMax[_selfIndex] != 0 &&
           targetHitCount[_selfIndex] >= targetHitMax[_selfIndex])
        {
            // The slot has already hit as many distinct targets as allowed; targetHitMax 0 means
            // unlimited.
            return;
        }

        int m_effIndex = effectIndex[_selfIndex][0];
        //エフェクトがNULLの場合
        if(m_effIndex == -1)
        {
            // Without a main effect, there is no shape to test.
            return;
        }
        
        // Number of chip entries for this effect's kind, taken from gEffList's table and used as
        // the loop bound.
        int m_effLength = gEffList.createLength[gEffList.kind[m_effIndex]];
        
        // Offset of the slot's box from the body origin. It is rotated together with the shot when
        // the chip is rotated.
        Vector2 m_rectCorrect = new Vector2();        //判定四点篇の補正値
        // Set by a hit from a non-transfixing shot. The main effect is then deleted once, either
        // after the loops or when the cap is hit.
        boolean m_transfixFlag = false;
        // Reused hit point for damage numbers and hit effects.
        Vector2 m_hitPosition = new Vector2();
        
        for(int i=0; i<m_effLength; i++)
        {
            // An empty or inactive chip has no box to test.
            int m_chipIndex = gEffList.chipIndex[m_effIndex][i];
            if(m_chipIndex == -1 ||
               gEffList.chipState[m_chipIndex] == false)
            {
                continue;
            }

            
            // Copies the chip's box into the reusable rectangle, so the scaling below works on
            // rectBody.
            rectBody.set(gEffList.getRectBody(m_chipIndex));
            //大きさが無意味な場合には計算しない
            if(rectBody.x == 0 &&
               rectBody.y == 0 &&
               rectBody.w == 0 &&
               rectBody.h == 0)
            {
                // A box of all zeros marks a chip with no collision.
                continue;
            }
            
            // Half the chip scale is applied to offset and size alike: chipScale 2.0 leaves them
            // unchanged, and 1.0 halves them.
            float m_scale = gEffList.chipScale[m_chipIndex] * 0.5f;
            rectBody.x *= m_scale;
            rectBody.y *= m_scale;
            rectBody.w *= m_scale;
            rectBody.h *= m_scale;
            
            // The box is rotated only when the chip both allows rotation and is turned away from
            // 0.
            if(gEffList.chipRotateFlag[m_chipIndex] &&
               gEffList.chipRotate[m_chipIndex] != 0.0f)
            {
                // The code treats (x+w, y+h) as the box centre relative to the chip, the same
                // convention the hit point uses for bodies.
                Vector2 m_rectCenter = new Vector2(rectBody.x + rectBody.w, rectBody.y + rectBody.h);
                Vector2 m_vec = new Vector2(0.0f,-1.0f);
                // Angle from straight up to the shot's direction, signed by the cross product.
                float m_rad = Vector2.angleRadian(m_vec, dir[_selfIndex]);
                if(Vector2.cross(m_vec, dir[_selfIndex]) < 0.0f)
                {
                    m_rad = -m_rad;
                }
                
                // The correction is the rotated centre minus the unrotated centre, plus the chip's
                // run offset. This makes the box turn about the chip origin with the shot.
                m_rectCorrect.setValue(m_rectCenter.rotRadian(m_rad));
                m_rectCorrect.sub(m_rectCenter);
                m_rectCorrect.add(gEffList.runX[m_chipIndex], gEffList.runY[m_chipIndex]);
            }
            else
            {
                // Unrotated chips use only the chip's run offset.
                m_rectCorrect.setValue(gEffList.runX[m_chipIndex],gEffList.runY[m_chipIndex]);
            }
            // Bodies are tested once per chip, so one pass can meet the same body several times.
            // hitCount, hitMax and the interval gate decide whether the repeats count.
            for(int j=0; j<_count; j++)
            {
                //当たり判定回数の上限数に達した場合
                if(targetHitMax[_selfIndex] != 0 &&
                   targetHitCount[_selfIndex] >= targetHitMax[_selfIndex])
                {
                    //今回で貫通フラグがなしの場合にはエフェクト削除
                    if(m_transfixFlag)
                    {
                        gEffList.deleteEffectData(effectIndex[_selfIndex][0], this);
                    }
                    return;
                }
                            
                // Index within the body's own side, used for the side checks and as the hitCount
                // column.
                int m_targetIndex = _index[j];
                //対象が死んでる場合
                if(_type[j] == 3)
                {
                    // Side code 3 entries are skipped without any check.
                    continue;
                }

                switch(_targetType)
                {
                    case 1:        //敵
                    {
                        //対象が敵以外か、死んでいるか、判定対象外の敵の場合
                        if(_type[j] != 1 ||
                           gEnemy.state[m_targetIndex] == false ||
                           gEnemy.getEnemyType(m_targetIndex) == 3 ||
                           gEnemy.getEnemyType(m_targetIndex) == 6)
                        {
                            // gEnemy entries whose getEnemyType is 3 or 6 cannot be hit by this
                            // method.
                            continue;
                        }
                    }
                        break;
                        
                    case 0:        //主人公
                    {
                        //対象が主人公以外か、死んでいる場合
                        if(_type[j] != 0 ||
                           gHajun.state[0] == false)
                        {
                            continue;
                        }
                    }
                        break;
                        
                    case 4:        //家臣
                    {
                        //対象が家臣以外またはステータスが死んでいる場合
                        if(_type[j] != 4 ||
                           gServa.getServaStateEnable(m_targetIndex) == false)
                        {
                            continue;
                        }
                    }
                        break;
                        
                    case 7:        //味方
                    {
                        //対象が味方以外か、死んでいる場合
                        if((_type[j] == 0 ||_type[j] == 4) == false ||
                           ((_type[j] == 0 && gHajun.state[0] == false) ||
                            (_type[j] == 4 && gServa.getServaStateEnable(m_targetIndex) == false)))
                        {
                            // Filter 7 accepts only gHajun or gServa entries that still pass their
                            // liveness checks.
                            continue;
                        }
                    }
                        break;
                }
                 
                // Column in hitCount: the body's index, or column 54 for gHajun. gEnemy and gServa
                // bodies with the same index share a column.
                int m_hitCount = m_targetIndex;
                if(_type[j] == 0)
                {
                    m_hitCount = HIT_COUNT_MAX_LENGTH-1;
                }
                //ヒットの最大数に達していない場合
                if(hitMax[_selfIndex] > hitCount[_selfIndex][m_hitCount])
                {
                    // Interval gate. With hitIntervalMaxCount 5 and the counter at 1 after a hit,
                    // later tests move it to 2, 3 and 4 and skip, then to 5, where it resets to 0
                    // and tests again. A counter of 0 tests at once.
                    if(hitIntervalCount[_selfIndex][m_hitCount] > 0)
                    {
                        hitIntervalCount[_selfIndex][m_hitCount]++;
                        if(hitIntervalCount[_selfIndex][m_hitCount] < hitIntervalMaxCount[_selfIndex])
                        {
                            continue;
                        }
                        hitIntervalCount[_selfIndex][m_hitCount] = 0;
                    }
                    // Hit test via GCollisionControl.collisionRotRectRect: the body box at _pos[j]
                    // against the slot's box at the corrected offset, oriented by the reversed
                    // shot direction. A true result counts as a hit.
                    if(GCollisionControl.collisionRotRectRect(_pos[j], m_rectCorrect, _rect[j], rectBody, dir[_selfIndex].inverseResult(), null))
                    {
                        // Hit point is the body position plus its box's x+w and y+h.
                        m_hitPosition.setValue(_pos[j]);
                        m_hitPosition.add(_rect[j].x + _rect[j].w, _rect[j].y + _rect[j].h);
                        
                        // m_treasureFlag marks a gEnemy whose getEnemyType is 2. Such hits deal 1
                        // damage, apply no status or knockback, and do not count toward
                        // targetHitMax.
                        boolean m_treasureFlag = (_targetType == 1 && gEnemy.getEnemyType(m_targetIndex) == 2);
                        //当たった回数のデータがない場合
                        if(hitCount[_selfIndex][m_hitCount] == 0)
                        {
                            // Counted on this target's first hit; for the gEnemy type 2 case, the
                            // count is taken back at once.
                            targetHitCount[_selfIndex]++;
                            if(_targetType == 1)
                            {
                                if(gEnemy.getEnemyType(m_targetIndex) == 2)
                                {
                                    targetHitCount[_selfIndex]--;
                                    m_treasureFlag = true;
                                }
                            }
                        }
                        
                        // Starts the interval clock for this target if it was not already running.
                        if(hitIntervalCount[_selfIndex][m_hitCount] == 0)
                        {
                            hitIntervalCount[_selfIndex][m_hitCount] = 1;
                        }
                        
                        // Counted after the limit checks, so hitMax compares against the hits
                        // already landed.
                        hitCount[_selfIndex][m_hitCount]++;
                        
                        // Set when runDamage returns true. It triggers the hit-count reset after
                        // the switch.
                        boolean m_deleteFlag = false;
                        
                        int m_damage = 0;
                        switch(type[_selfIndex])
                        {
                            case 0:        //攻撃
                            {                            
                                if(m_treasureFlag)
                                {
                                    m_damage = 1;
                                }
                                else
                                {
                                    // Computes the damage and shows its number. A return of -1
                                    // (random miss) or -2 (invincible target) skips all damage
                                    // handling but keeps the counters already raised.
                                    m_damage = getSkillDamage(_selfIndex, userType[_selfIndex], _targetType, userIndex[_selfIndex], m_targetIndex, _type[j], m_hitPosition);
                                }

                                //無敵の場合
                                if(m_damage == -2)
                                {
                                    break;
                                }
                                
                                //回避された場合
                                if(m_damage == -1)
                                {
                                    break;
                                }
                                switch(_targetType)
                                {
                                    case 0:
                                    {
                                        // Selects the entry for the following runDamage and
                                        // setArmorPointDamage calls, which take no index argument.
                                        gHajun.setIndex((short)0);
                                        m_deleteFlag = gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                        if(m_deleteFlag == false)
                                        {
                                            // Armor, knockback and status apply only when
                                            // runDamage returns false. With true, a stateType 20
                                            // skill still runs setState so its drain applies.
                                            gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                            // A hit that goes through clears slot 1 of the
                                            // target's stateType from 4 to -1.
                                            if(gHajun.stateType[0][1] == 4)
                                            {
                                                gHajun.stateType[0][1] = -1;
                                            }
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                                        }
                                        else
                                        {
                                            if(stateType[_selfIndex] == 20)
                                            {
                                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                                            }
                                        }
                                        
                                        // When the target's stateType slot 2 is 10, that
                                        // percentage of stateValue slot 2 is dealt back to the
                                        // skill's owner. 400 damage at 25 returns 100.
                                        if(gHajun.stateType[0][2] == 10)
                                        {
                                            m_damage *= gHajun.stateValue[0][2];
                                            m_damage = (int)(m_damage * 0.01f);
                                            // The returned damage goes to the owner's side chosen
                                            // by userType, with its own number popup. m_damage
                                            // keeps this reduced value for the checks below.
                                            switch(userType[_selfIndex])
                                            {
                                                case 0:
                                                    gHajun.setIndex((short)0);
                                                    gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                    gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                    break;
                                                    
                                                case 1:
                                                    
                                                    gEnemy.setIndex(userIndex[_selfIndex]);
                                                    gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                    gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                    break;
                                                    
                                                case 4:
                                                    
                                                    gServa.setIndex(userIndex[_selfIndex]);
                                                    gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                    gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                    break;
                                            }
                                        }
                                    }
                                        break;
                                        
                                    case 1:
                                    {
                                        gEnemy.setIndex((short)m_targetIndex);
                                        m_deleteFlag = gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                        // For a gEnemy type 2 target, runDamage still runs with
                                        // the fixed damage of 1, but nothing else in this branch
                                        // follows.
                                        if(m_treasureFlag == false)
                                        {
                                            if(m_deleteFlag == false)
                                            {
                                                gEnemy.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                                if(gEnemy.stateType[m_targetIndex][1] == 4)
                                                {
                                                    gEnemy.stateType[m_targetIndex][1] = -1;
                                                }
                                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                            }
                                            else
                                            {
                                                if(stateType[_selfIndex] == 20)
                                                {
                                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                                }
                                            }

                                            // The same damage return as for gHajun, read from this
                                            // gEnemy's stateType and stateValue slot 2.
                                            if(gEnemy.stateType[m_targetIndex][2] == 10)
                                            {
                                                m_damage *= gEnemy.stateValue[m_targetIndex][2];
                                                m_damage = (int)(m_damage * 0.01f);
                                                switch(userType[_selfIndex])
                                                {
                                                    case 0:
                                                        gHajun.setIndex((short)0);
                                                        gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                        gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                        break;
                                                        
                                                    case 1:
                                                        gEnemy.setIndex(userIndex[_selfIndex]);
                                                        gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                        gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                        break;
                                                        
                                                    case 4:
                                                        gServa.setIndex(userIndex[_selfIndex]);
                                                        gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                        gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                        break;
                                        
                                    case 4:
                                    {
                                        // gServa target: the same order of damage, armor, status
                                        // and damage return as for the other sides.
                                        gServa.setIndex((short)m_targetIndex);
                                        m_deleteFlag = gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                        if(m_deleteFlag == false)
                                        {
                                            gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                            if(gServa.stateType[m_targetIndex][1] == 4)
                                            {
                                                gServa.stateType[m_targetIndex][1] = -1;
                                            }
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                        }
                                        else
                                        {
                                            if(stateType[_selfIndex] == 20)
                                            {
                                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                            }
                                        }

                                        if(gServa.stateType[m_targetIndex][2] == 10)
                                        {
                                            m_damage *= gServa.stateValue[m_targetIndex][2];
                                            m_damage = (int)(m_damage * 0.01f);
                                            switch(userType[_selfIndex])
                                            {
                                                case 0:
                                                    gHajun.setIndex((short)0);
                                                    gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                    gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                    break;
                                                    
                                                case 1:
                                                    gEnemy.setIndex(userIndex[_selfIndex]);
                                                    gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                    gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                    break;
                                                    
                                                case 4:
                                                    gServa.setIndex(userIndex[_selfIndex]);
                                                    gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                    gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                    break;
                                            }
                                        }
                                    }
                                        break;
                                        
                                    case 7:
                                    {
                                        // Filter 7 resolves per body: _type 0 goes to gHajun and 4
                                        // to gServa. setState is given that concrete side code
                                        // rather than 7.
                                        switch(_type[j])
                                        {
                                            case 0:
                                            {
                                                gHajun.setIndex((short)0);
                                                m_deleteFlag = gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                if(m_deleteFlag == false)
                                                {
                                                    gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                                    if(gHajun.stateType[0][1] == 4)
                                                    {
                                                        gHajun.stateType[0][1] = -1;
                                                    }
                                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                                }
                                                else
                                                {
                                                    if(stateType[_selfIndex] == 20)
                                                    {
                                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                                    }
                                                }

                                                if(gHajun.stateType[0][2] == 10)
                                                {
                                                    m_damage *= gHajun.stateValue[0][2];
                                                    m_damage = (int)(m_damage * 0.01f);
                                                    switch(userType[_selfIndex])
                                                    {
                                                        case 0:
                                                            gHajun.setIndex((short)0);
                                                            gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                            gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                            break;
                                                            
                                                        case 1:
                                                            gEnemy.setIndex(userIndex[_selfIndex]);
                                                            gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                            gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                            break;
                                                            
                                                        case 4:
                                                            gServa.setIndex(userIndex[_selfIndex]);
                                                            gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                            gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                            break;
                                                    }
                                                }
                                            }
                                                break;
                                                
                                            case 4:
                                            {
                                                gServa.setIndex((short)m_targetIndex);
                                                m_deleteFlag = gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                if(m_deleteFlag == false)
                                                {
                                                    gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                                    if(gServa.stateType[m_targetIndex][1] == 4)
                                                    {
                                                        gServa.stateType[m_targetIndex][1] = -1;
                                                    }
                                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                                }
                                                else
                                                {
                                                    if(stateType[_selfIndex] == 20)
                                                    {
                                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                                    }
                                                }

                                                if(gServa.stateType[m_targetIndex][2] == 10)
                                                {
                                                    m_damage *= gServa.stateValue[m_targetIndex][2];
                                                    m_damage = (int)(m_damage * 0.01f);
                                                    switch(userType[_selfIndex])
                                                    {
                                                        case 0:
                                                            gHajun.setIndex((short)0);
                                                            gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                            gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                            break;
                                                            
                                                        case 1:
                                                            gEnemy.setIndex(userIndex[_selfIndex]);
                                                            gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                            gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                            break;
                                                            
                                                        case 4:
                                                            gServa.setIndex(userIndex[_selfIndex]);
                                                            gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                            gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                            break;
                                                    }
                                                }
                                            }
                                                break;
                                        }
                                    }
                                        break;
                                }
                            }
                                break;
                                
                            case 1:        //回復
                            {
                                // Recovery amount. getSkillRecovery also shows the number over the
                                // target.
                                m_damage = getSkillRecovery(_selfIndex, userType[_selfIndex], _targetType, userIndex[_selfIndex], m_targetIndex, _type[j], m_hitPosition);
                                
                                switch(_targetType)
                                {
                                    case 0:
                                    {
                                        gHajun.setIndex((short)0);
                                        // runRecovery acts on the entry chosen by setIndex just
                                        // before it.
                                        gHajun.runRecovery(m_damage);
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                                    }
                                        break;
                                        
                                    case 1:
                                    {
                                        // A gEnemy type 2 target is not healed and gets no status.
                                        if(m_treasureFlag == false)
                                        {
                                            gEnemy.setIndex((short)m_targetIndex);
                                            gEnemy.runRecovery(m_damage);
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                        }
                                    }
                                        break;
                                        
                                    case 4:
                                    {
                                        gServa.setIndex((short)m_targetIndex);
                                        gServa.runRecovery(m_damage);
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                        
                                    }
                                        break;
                                        
                                    case 7:
                                    {
                                        switch(_type[j])
                                        {
                                            case 0:
                                                gHajun.setIndex((short)0);
                                                gHajun.runRecovery(m_damage);
                                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                                break;
                                                
                                            case 4:
                                            {
                                                gServa.setIndex((short)m_targetIndex);
                                                gServa.runRecovery(m_damage);
                                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                                
                                            }
                                                break;
                                        }
                                    }
                                        break;
                                }
                            }
                                break;
                                
                            case 2:        //補助
                            {
                                // Support hits change no HP: m_damage stays 0, and only armor,
                                // knockback and status are applied.
                                switch(_targetType)
                                {
                                    case 0:
                                    {
                                        gHajun.setIndex((short)0);
                                        gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                                    }
                                        break;
                                        
                                    case 1:
                                    {
                                        if(m_treasureFlag == false)
                                        {
                                            gEnemy.setIndex((short)m_targetIndex);
                                            gEnemy.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                        }
                                    }
                                        break;
                                        
                                    case 4:
                                    {
                                        gServa.setIndex((short)m_targetIndex);
                                        gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                    }
                                        break;
                                        
                                    case 7:
                                    {
                                        switch(_type[j])
                                        {
                                            case 0:
                                            {
                                                gHajun.setIndex((short)0);
                                                gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                            }
                                                break;
                                                
                                            case 4:
                                            {
                                                gServa.setIndex((short)m_targetIndex);
                                                gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                            }
                                                break;
                                        }
                                    }
                                        break;
                                }
                            }
                                break;
                        }
                        
                        //対象が倒れた場合、未使用の術のヒットカウントを0に戻す
                        if(m_deleteFlag)
                        {
                            // After a hit for which runDamage returned true, inactive slots with
                            // the same targetType get this target's column cleared. Active slots
                            // keep theirs.
                            for(int k=0; k<100; k++)
                            {
                                if(state[k] == false)
                                {
                                    if(targetType[_selfIndex] == targetType[k])
                                    {
                                        hitCount[k][m_hitCount] = 0;
                                        hitIntervalCount[k][m_hitCount] = 0;
                                    }
                                }
                            }
                        }
                        // A non-transfixing shot is marked for deletion by any hit except one on
                        // gEnemy type 2, including hits that returned -1 or -2.
                        if(transfixFlag[_selfIndex] == false && m_treasureFlag == false)
                        {
                            m_transfixFlag = true;
                        }

                        //戻り値が設定されている場合
                        if(m_damage != -1 &&
                           m_damage != -2)
                        {
                            // Effects, shake and stop frames follow only hits that returned
                            // neither -1 nor -2. A gEnemy type 2 hit shows effect number 14
                            // instead of the skill's hit and screen effects.
                            if(m_treasureFlag)
                            {
                                effectIndex[_selfIndex][2] = gEffList.runCreate((short)_selfIndex, (short)14, (short)_pos[j].x, (short)_pos[j].y,false, 0.0f, false, (byte)2);
                            }
                            else
                            {
                                //ヒットの際のエフェクト番号が設定されている場合
                                if(effectNumber[_selfIndex][2] > 0)
                                {
                                    // gMain creates the hit effect at the computed hit point, and
                                    // its handle is stored as role 2.
                                    effectIndex[_selfIndex][2] = gMain.createHitEffect(_selfIndex, effectNumber[_selfIndex][2], m_hitPosition);
                                }
                                
                                //画面エフェクト番号が設定されている場合
                                if(effectNumber[_selfIndex][3] > 0)
                                {
                                    // Screen effect at a quarter of the screen size, stored as
                                    // role 3. While this handle is not -1, the slot is not freed.
                                    effectIndex[_selfIndex][3] = gEffList.runCreate((short)_selfIndex, effectNumber[_selfIndex][3], (short)(GMain.screenWidthSize >> 2), (short)(GMain.screenHeightSize >> 2), true, 0.0f, false, (byte)3);
                                }
                            }
                            
                            //揺れが設定されている場合
                            if(shakeType[_selfIndex] > 0)
                            {
                                gMain.gEvt.setQuakeData(shakeType[_selfIndex]);
                            }
                            //停止カウントを設定する
                            if(stopFrame[_selfIndex] > 0)
                            {
                                // Asks gMain to hold the game for the skill's stop count.
                                gMain.setGameStopFrame(stopFrame[_selfIndex]);
                            }
                        }
                    }
                }
            }
        }
        //貫通フラグがない場合には当たってる時点で消す
        if(m_transfixFlag)
        {
            // After all chips and bodies are done, a shot that hit something and does not transfix
            // is deleted.
            gEffList.deleteEffectData(effectIndex[_selfIndex][0], this);
        }
    }
    
    /**
     * Hits eligible bodies in order of distance from the owner, with no shape test. Candidates
     * that pass the side filter, hitMax and the interval gate are collected with their squared
     * distance and sorted. They are then processed until the distinct-target cap stops the loop.
     * With targetHitMax 2 and squared distances 900, 100 and 400, the bodies at 100 and 400 are
     * hit.
     */
    private void runCollisionAll(int _selfIndex, byte _targetType, int _count, Vector2[] _pos, byte[] _type, short[] _index)
    {
        //当たり判定回数の上限数に達した場合
        if(targetHitMax[_selfIndex] != 0 &&
           targetHitCount[_selfIndex] >= targetHitMax[_selfIndex])
        {
            // Already at the distinct-target cap; 0 means unlimited.
            return;
        }

        boolean m_transfixFlag = false;
        // Number of candidates collected into allHitIndex and allHitLength.
        int m_count = 0;
        
        // Distance is measured from the owner's pos, not from the effect. For userType values not
        // listed here, it is measured from (0,0).
        Vector2 m_selfPos = new Vector2();
        switch(userType[_selfIndex])
        {
            case 0:
                m_selfPos.setValue(gHajun.pos[0]);
                break;
            case 1:
                m_selfPos.setValue(gEnemy.pos[userIndex[_selfIndex]]);
                break;
            case 4:
                m_selfPos.setValue(gServa.pos[userIndex[_selfIndex]]);
                break;
        }
        
        for(int j=0; j<_count; j++)
        {
            int m_targetIndex = _index[j];
            //対象が死んでる場合
            if(_type[j] == 3)
            {
                continue;
            }
            
            switch(_targetType)
            {
                case 1:        //敵
                {
                    //対象が敵以外か、死んでいるか、判定対象外の敵の場合
                    if(_type[j] != 1 ||
                       gEnemy.state[m_targetIndex] == false ||
                       gEnemy.getEnemyType(m_targetIndex) == 3 ||
                       gEnemy.getEnemyType(m_targetIndex) == 6)
                    {
                        // The same exclusion of gEnemy types 3 and 6 as in runCollisionRect.
                        continue;
                    }
                }
                    break;
                    
                case 0:        //主人公
                {
                    //対象が主人公以外か、死んでいる場合
                    if(_type[j] != 0 ||
                       gHajun.state[0] == false)
                    {
                        continue;
                    }
                }
                    break;
                    
                case 4:        //家臣
                {
                    //対象が家臣以外またはステータスが死んでいる場合
                    if(_type[j] != 4 ||
                       gServa.getServaStateEnable(m_targetIndex) == false)
                    {
                        continue;
                    }
                }
                    break;
                    
                case 7:        //味方
                {
                    //対象が味方以外か、死んでいる場合
                    if((_type[j] == 0 ||_type[j] == 4) == false ||
                       ((_type[j] == 0 && gHajun.state[0] == false) ||
                        (_type[j] == 4 && gServa.getServaStateEnable(m_targetIndex) == false)))
                    {
                        continue;
                    }
                }
                    break;
            }
                
            // Column 54 for gHajun, otherwise the body's index.
            int m_hitCount = m_targetIndex;
            if(_type[j] == 0)
            {
                m_hitCount = HIT_COUNT_MAX_LENGTH-1;
            }
            //ヒットの最大数に達していない場合
            if(hitMax[_selfIndex] > hitCount[_selfIndex][m_hitCount])
            {
                // The interval gate also runs at collection time, so a body that is waiting is not
                // collected.
                if(hitIntervalCount[_selfIndex][m_hitCount] > 0)
                {
                    hitIntervalCount[_selfIndex][m_hitCount]++;
                    if(hitIntervalCount[_selfIndex][m_hitCount] < hitIntervalMaxCount[_selfIndex])
                    {
                        continue;
                    }
                    hitIntervalCount[_selfIndex][m_hitCount] = 0;
                }
                // Stores the array position j, not the side index, so _type, _pos and _index can
                // be read again after sorting.
                allHitIndex[m_count] = (short)j;
                // Squared length, truncated to int; only the ordering is used.
                allHitLength[m_count] = (int)_pos[j].subResult(m_selfPos).len2();
                m_count++;
            }
        }
        
        if(m_count == 0)
        {
            // No candidate this frame.
            return;
        }
        if(m_count > 1)
        {
            // sort takes the last index, not the count; a single candidate needs no sorting.
            sort(allHitIndex, allHitLength, m_count-1);
        }
        // Nearest first, so when targetHitMax stops the loop, the farther bodies are the ones left
        // out.
        for(int i=0; i<m_count; i++)
        {
            //当たり判定回数の上限数に達した場合
            if(targetHitMax[_selfIndex] != 0 &&
               targetHitCount[_selfIndex] >= targetHitMax[_selfIndex])
            {
                //今回で貫通フラグがなしの場合にはエフェクト削除
                if(m_transfixFlag)
                {
                    // Reaching the cap ends the pass; a shot already marked for deletion is
                    // deleted here instead of at the end.
                    gEffList.deleteEffectData(effectIndex[_selfIndex][0], this);
                }
                return;
            }

            boolean m_treasureFlag = false;
            // Position in the caller's arrays, taken from the sorted list.
            int m_arrayIndex = allHitIndex[i];
            int m_targetIndex = _index[m_arrayIndex];
            // Computed before the first-hit check, which may set it again for the same case.
            m_treasureFlag = (_targetType == 1 && gEnemy.getEnemyType(m_targetIndex) == 2);
            int m_hitCount = m_targetIndex;
            if(_type[m_arrayIndex] == 0)
            {
                m_hitCount = HIT_COUNT_MAX_LENGTH-1;
            }
            
            //当たった回数のデータがない場合
            if(hitCount[_selfIndex][m_hitCount] == 0)
            {
                // Distinct-target count on the first hit; gEnemy type 2 takes it back.
                targetHitCount[_selfIndex]++;
                if(_targetType == 1)
                {
                    if(gEnemy.getEnemyType(m_targetIndex) == 2)
                    {
                        targetHitCount[_selfIndex]--;
                        m_treasureFlag = true;
                    }
                }
            }

            if(hitIntervalCount[_selfIndex][m_hitCount] == 0)
            {
                hitIntervalCount[_selfIndex][m_hitCount] = 1;
            }
            
            hitCount[_selfIndex][m_hitCount]++;
            
            boolean m_deleteFlag = false;
            
            int m_damage = 0;
            switch(type[_selfIndex])
            {
                case 0:        //攻撃
                {                    
                    if(m_treasureFlag)
                    {
                        m_damage = 1;
                    }
                    else
                    {
                        // The damage number appears at the body's position from the caller's
                        // array.
                        m_damage = getSkillDamage(_selfIndex, userType[_selfIndex], _targetType, userIndex[_selfIndex], m_targetIndex, _type[m_arrayIndex], _pos[m_arrayIndex]);
                    }

                    //無敵の場合
                    if(m_damage == -2)
                    {
                        break;
                    }
                    
                    //回避された場合
                    if(m_damage == -1)
                    {
                        break;
                    }
                    switch(_targetType)
                    {
                        case 0:
                        {
                            gHajun.setIndex((short)0);
                            m_deleteFlag = gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                            if(m_deleteFlag == false)
                            {
                                gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                if(gHajun.stateType[0][1] == 4)
                                {
                                    gHajun.stateType[0][1] = -1;
                                }
                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                            }
                            else
                            {
                                if(stateType[_selfIndex] == 20)
                                {
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                                }
                            }
                            
                            if(gHajun.stateType[0][2] == 10)
                            {
                                // Damage return in a single float step, for example 400 * 25 *
                                // 0.01 = 100.
                                m_damage = (int)(m_damage * gHajun.stateValue[0][2] * 0.01f);
                                switch(userType[_selfIndex])
                                {
                                    case 0:
                                        gHajun.setIndex((short)0);
                                        gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                        break;
                                        
                                    case 1:
                                        
                                        gEnemy.setIndex(userIndex[_selfIndex]);
                                        gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                        break;
                                        
                                    case 4:
                                        
                                        gServa.setIndex(userIndex[_selfIndex]);
                                        gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                        break;
                                }
                            }
                        }
                            break;
                            
                        case 1:
                        {
                            gEnemy.setIndex((short)m_targetIndex);
                            m_deleteFlag = gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                            // A gEnemy type 2 target gets no armor, knockback, status or damage
                            // return.
                            if(m_treasureFlag == false)
                            {
                                if(m_deleteFlag == false)
                                {
                                    gEnemy.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                    if(gEnemy.stateType[m_targetIndex][1] == 4)
                                    {
                                        gEnemy.stateType[m_targetIndex][1] = -1;
                                    }
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                }
                                else
                                {
                                    if(stateType[_selfIndex] == 20)
                                    {
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                    }
                                }

                                if(gEnemy.stateType[m_targetIndex][2] == 10)
                                {
                                    m_damage = (int)(m_damage * gEnemy.stateValue[m_targetIndex][2] * 0.01f);
                                    switch(userType[_selfIndex])
                                    {
                                        case 0:
                                            gHajun.setIndex((short)0);
                                            gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                            gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                            break;
                                            
                                        case 1:
                                            gEnemy.setIndex(userIndex[_selfIndex]);
                                            gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                            gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                            break;
                                            
                                        case 4:
                                            gServa.setIndex(userIndex[_selfIndex]);
                                            gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                            gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                            break;
                                    }
                                }
                            }
                        }
                            break;
                            
                        case 4:
                        {
                            gServa.setIndex((short)m_targetIndex);
                            m_deleteFlag = gServa.runDamage(m_damage, scytheType[_selfIndex]);
                            if(m_deleteFlag == false)
                            {
                                gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                if(gServa.stateType[m_targetIndex][1] == 4)
                                {
                                    gServa.stateType[m_targetIndex][1] = -1;
                                }
                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                            }
                            else
                            {
                                if(stateType[_selfIndex] == 20)
                                {
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                                }
                            }

                            if(gServa.stateType[m_targetIndex][2] == 10)
                            {
                                m_damage = (int)(m_damage * gServa.stateValue[m_targetIndex][2] * 0.01f);
                                switch(userType[_selfIndex])
                                {
                                    case 0:
                                        gHajun.setIndex((short)0);
                                        gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                        break;
                                        
                                    case 1:
                                        gEnemy.setIndex(userIndex[_selfIndex]);
                                        gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                        break;
                                        
                                    case 4:
                                        gServa.setIndex(userIndex[_selfIndex]);
                                        gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                        break;
                                }
                            }
                        }
                            break;
                            
                        case 7:
                        {
                            // Filter 7 resolves to the concrete side per body.
                            switch(_type[m_arrayIndex])
                            {
                                case 0:
                                {
                                    gHajun.setIndex((short)0);
                                    m_deleteFlag = gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                    if(m_deleteFlag == false)
                                    {
                                        gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                        if(gHajun.stateType[0][1] == 4)
                                        {
                                            gHajun.stateType[0][1] = -1;
                                        }
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                    }
                                    else
                                    {
                                        if(stateType[_selfIndex] == 20)
                                        {
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                        }
                                    }

                                    if(gHajun.stateType[0][2] == 10)
                                    {
                                        m_damage = (int)(m_damage * gHajun.stateValue[0][2] * 0.01f);
                                        switch(userType[_selfIndex])
                                        {
                                            case 0:
                                                gHajun.setIndex((short)0);
                                                gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                break;
                                                
                                            case 1:
                                                gEnemy.setIndex(userIndex[_selfIndex]);
                                                gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                break;
                                                
                                            case 4:
                                                gServa.setIndex(userIndex[_selfIndex]);
                                                gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                break;
                                        }
                                    }
                                }
                                    break;
                                    
                                case 4:
                                {
                                    gServa.setIndex((short)m_targetIndex);
                                    m_deleteFlag = gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                    if(m_deleteFlag == false)
                                    {
                                        gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                        if(gServa.stateType[m_targetIndex][1] == 4)
                                        {
                                            gServa.stateType[m_targetIndex][1] = -1;
                                        }
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                    }
                                    else
                                    {
                                        if(stateType[_selfIndex] == 20)
                                        {
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                        }
                                    }

                                    if(gServa.stateType[m_targetIndex][2] == 10)
                                    {
                                        m_damage = (int)(m_damage * gServa.stateValue[m_targetIndex][2] * 0.01f);
                                        switch(userType[_selfIndex])
                                        {
                                            case 0:
                                                gHajun.setIndex((short)0);
                                                gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                break;
                                                
                                            case 1:
                                                gEnemy.setIndex(userIndex[_selfIndex]);
                                                gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                break;
                                                
                                            case 4:
                                                gServa.setIndex(userIndex[_selfIndex]);
                                                gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                break;
                                        }
                                    }
                                }
                                    break;
                            }
                        }
                            break;
                    }
                }
                    break;
                    
                case 1:        //回復
                {
                    // Recovery sized from the body's maximum HP and shown at its position.
                    m_damage = getSkillRecovery(_selfIndex, userType[_selfIndex], _targetType, userIndex[_selfIndex], m_targetIndex, _type[m_arrayIndex], _pos[m_arrayIndex]);
                    
                    switch(_targetType)
                    {
                        case 0:
                        {
                            gHajun.setIndex((short)0);
                            gHajun.runRecovery(m_damage);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                        }
                            break;
                            
                        case 1:
                        {
                            if(m_treasureFlag == false)
                            {
                                gEnemy.setIndex((short)m_targetIndex);
                                gEnemy.runRecovery(m_damage);
                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                            }
                        }
                            break;
                            
                        case 4:
                        {
                            gServa.setIndex((short)m_targetIndex);
                            gServa.runRecovery(m_damage);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                            
                        }
                            break;
                            
                        case 7:
                        {
                            switch(_type[m_arrayIndex])
                            {
                                case 0:
                                    gHajun.setIndex((short)0);
                                    gHajun.runRecovery(m_damage);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                    break;
                                    
                                case 4:
                                {
                                    gServa.setIndex((short)m_targetIndex);
                                    gServa.runRecovery(m_damage);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                    
                                }
                                    break;
                            }
                        }
                            break;
                    }
                }
                    break;
                    
                case 2:        //補助
                {
                    // Support hits apply no HP change; m_damage stays 0.
                    switch(_targetType)
                    {
                        case 0:
                        {
                            gHajun.setIndex((short)0);
                            gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, 0, m_damage);
                        }
                            break;
                            
                        case 1:
                        {
                            if(m_treasureFlag == false)
                            {
                                gEnemy.setIndex((short)m_targetIndex);
                                gEnemy.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                            }
                        }
                            break;
                            
                        case 4:
                        {
                            gServa.setIndex((short)m_targetIndex);
                            gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], _targetType, m_targetIndex, m_damage);
                        }
                            break;
                            
                        case 7:
                        {
                            switch(_type[m_arrayIndex])
                            {
                                case 0:
                                {
                                    gHajun.setIndex((short)0);
                                    gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                }
                                    break;
                                    
                                case 4:
                                {
                                    gServa.setIndex((short)m_targetIndex);
                                    gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, m_targetIndex, m_damage);
                                }
                                    break;
                            }
                        }
                            break;
                    }
                }
                    break;
            }
            
            //対象が倒れた場合、未使用の術のヒットカウントを0に戻す
            if(m_deleteFlag)
            {
                // After a hit for which runDamage returned true, matching inactive slots get this
                // target's column cleared.
                for(int k=0; k<100; k++)
                {
                    if(state[k] == false)
                    {
                        if(targetType[_selfIndex] == targetType[k])
                        {
                            hitCount[k][m_hitCount] = 0;
                            hitIntervalCount[k][m_hitCount] = 0;
                        }
                    }
                }
            }
            // Marks a non-transfixing shot for deletion after a hit on anything but gEnemy type 2.
            if(transfixFlag[_selfIndex] == false && m_treasureFlag == false)
            {
                m_transfixFlag = true;
            }

            //戻り値が設定されている場合
            if(m_damage != -1 &&
               m_damage != -2)
            {
                if(m_treasureFlag)
                {
                    // gEnemy type 2 hits show effect number 14 as role 2.
                    effectIndex[_selfIndex][2] = gEffList.runCreate((short)_selfIndex, (short)14, (short)_pos[m_arrayIndex].x, (short)_pos[m_arrayIndex].y,false, 0.0f, false, (byte)2);
                }
                else
                {
                    //ヒットの際のエフェクト番号が設定されている場合
                    if(effectNumber[_selfIndex][2] > 0)
                    {
                        // Unlike runCollisionRect, the hit effect here is made through gEffList at
                        // the body position.
                        effectIndex[_selfIndex][2] = gEffList.runCreate((short)_selfIndex, effectNumber[_selfIndex][2], (short)_pos[m_arrayIndex].x, (short)_pos[m_arrayIndex].y,false, 0.0f, false, (byte)2);
                    }
                    
                    //画面エフェクト番号が設定されている場合
                    if(effectNumber[_selfIndex][3] > 0)
                    {
                        effectIndex[_selfIndex][3] = gEffList.runCreate((short)_selfIndex, effectNumber[_selfIndex][3], (short)(GMain.screenWidthSize >> 2), (short)(GMain.screenHeightSize >> 2), true, 0.0f, false, (byte)3);
                    }
                }

                //揺れが設定されている場合
                if(shakeType[_selfIndex] > 0)
                {
                    // Quake request for a hit that returned neither -1 nor -2.
                    gMain.gEvt.setQuakeData(shakeType[_selfIndex]);
                }
                //停止カウントを設定する
                if(stopFrame[_selfIndex] > 0)
                {
                    gMain.setGameStopFrame(stopFrame[_selfIndex]);
                }
            }
        }

        //貫通フラグがない場合には当たってる時点で消す
        if(m_transfixFlag)
        {
            // Deletes the main effect once, after all candidates are processed.
            gEffList.deleteEffectData(effectIndex[_selfIndex][0], this);
        }
    }
    
    /**
     * Applies the skill to its own owner, with no shape test, while the owner qualifies. Counting
     * uses column 0 of hitCount, and targetHitCount rises on the first hit only. The damage and
     * recovery helpers are called with the owner as both user and target.
     */
    private void runCollisionSelf(int _selfIndex)
    {
        //当たり判定回数の上限数に達した場合
        if(targetHitMax[_selfIndex] != 0 &&
           targetHitCount[_selfIndex] >= targetHitMax[_selfIndex])
        {
            // Already at the distinct-target cap.
            return;
        }

        // Set for a non-transfixing shot. Unlike in the other methods, it is acted on only for
        // hits that returned neither -1 nor -2.
        boolean m_transfixFlag = false;
        
        Vector2 m_selfPos = new Vector2();
        switch(userType[_selfIndex])
        {
            case 0:
                if(gHajun.state[0] == false)
                {
                    // A gHajun owner whose state is false gets nothing this frame; the same
                    // applies below to gEnemy and gServa owners that no longer qualify.
                    return;
                }
                m_selfPos.setValue(gHajun.pos[0]);
                break;
            case 1:
                if(gEnemy.state[userIndex[_selfIndex]] == false)
                {
                    return;
                }
                m_selfPos.setValue(gEnemy.pos[userIndex[_selfIndex]]);
                break;
            case 4:
                if(gServa.getServaStateEnable(userIndex[_selfIndex]) == false)
                {
                    return;
                }
                m_selfPos.setValue(gServa.pos[userIndex[_selfIndex]]);
                break;
        }
        
        //ヒットの最大数に達していない場合
        if(hitMax[_selfIndex] > hitCount[_selfIndex][0])
        {
            // The same interval gate, but a skip returns, because there is only one target.
            if(hitIntervalCount[_selfIndex][0] > 0)
            {
                hitIntervalCount[_selfIndex][0]++;
                if(hitIntervalCount[_selfIndex][0] < hitIntervalMaxCount[_selfIndex])
                {
                    return;
                }
                hitIntervalCount[_selfIndex][0] = 0;
            }
            
            //当たった回数のデータがない場合
            if(hitCount[_selfIndex][0] == 0)
            {
                // The first hit on the owner counts as one distinct target.
                targetHitCount[_selfIndex]++;
            }
            
            if(hitIntervalCount[_selfIndex][0] == 0)
            {
                hitIntervalCount[_selfIndex][0] = 1;
            }
            
            hitCount[_selfIndex][0]++;
            
            int m_damage = 0;
            switch(type[_selfIndex])
            {
                case 0:        //攻撃
                {
                    // The owner is passed as user, target and friend type, with its pos as the
                    // number position.
                    m_damage = getSkillDamage(_selfIndex, userType[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], m_selfPos);

                    //無敵の場合
                    if(m_damage == -2)
                    {
                        break;
                    }
                    
                    //回避された場合
                    if(m_damage == -1)
                    {
                        break;
                    }
                    // The target side follows userType, so the owner damages itself. The case 7
                    // branch is reached only when userType holds 7.
                    switch(userType[_selfIndex])
                    {
                        case 0:
                        {
                            gHajun.setIndex((short)0);
                            // runDamage's result is used directly here; no hit-count reset follows
                            // it in this method.
                            if(gHajun.runDamage(m_damage, scytheType[_selfIndex]) == false)
                            {
                                gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                if(gHajun.stateType[0][1] == 4)
                                {
                                    gHajun.stateType[0][1] = -1;
                                }
                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], 0, m_damage);
                            }
                            else
                            {
                                if(stateType[_selfIndex] == 20)
                                {
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], 0, m_damage);
                                }
                            }
                            
                            if(gHajun.stateType[0][2] == 10)
                            {
                                // The damage return reads the owner's own slot 2 and is applied
                                // back to the owner.
                                m_damage = (int)(m_damage * gHajun.stateValue[0][2] * 0.01f);
                                switch(userType[_selfIndex])
                                {
                                    case 0:
                                        gHajun.setIndex((short)0);
                                        gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                        break;
                                        
                                    case 1:
                                        
                                        gEnemy.setIndex(userIndex[_selfIndex]);
                                        gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                        break;
                                        
                                    case 4:
                                        
                                        gServa.setIndex(userIndex[_selfIndex]);
                                        gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                        break;
                                }
                            }
                        }
                            break;
                            
                        case 1:
                        {                            
                            gEnemy.setIndex(userIndex[_selfIndex]);
                            if(gEnemy.runDamage(m_damage, scytheType[_selfIndex]) == false)
                            {
                                gEnemy.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                if(gEnemy.stateType[userIndex[_selfIndex]][1] == 4)
                                {
                                    gEnemy.stateType[userIndex[_selfIndex]][1] = -1;
                                }
                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                            }
                            else
                            {
                                if(stateType[_selfIndex] == 20)
                                {
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                                }
                            }

                            if(gEnemy.stateType[userIndex[_selfIndex]][2] == 10)
                            {
                                m_damage = (int)(m_damage * gEnemy.stateValue[userIndex[_selfIndex]][2] * 0.01f);
                                switch(userType[_selfIndex])
                                {
                                    case 0:
                                        gHajun.setIndex((short)0);
                                        gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                        break;
                                        
                                    case 1:
                                        gEnemy.setIndex(userIndex[_selfIndex]);
                                        gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                        break;
                                        
                                    case 4:
                                        gServa.setIndex(userIndex[_selfIndex]);
                                        gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                        break;
                                }
                            }
                        }
                            break;
                            
                        case 4:
                        {
                            gServa.setIndex(userIndex[_selfIndex]);
                            if(gServa.runDamage(m_damage, scytheType[_selfIndex]) == false)
                            {
                                gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                if(gServa.stateType[userIndex[_selfIndex]][1] == 4)
                                {
                                    gServa.stateType[userIndex[_selfIndex]][1] = -1;
                                }
                                setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                            }
                            else
                            {
                                if(stateType[_selfIndex] == 20)
                                {
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                                }
                            }

                            if(gServa.stateType[userIndex[_selfIndex]][2] == 10)
                            {
                                m_damage = (int)(m_damage * gServa.stateValue[userIndex[_selfIndex]][2] * 0.01f);
                                switch(userType[_selfIndex])
                                {
                                    case 0:
                                        gHajun.setIndex((short)0);
                                        gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                        break;
                                        
                                    case 1:
                                        gEnemy.setIndex(userIndex[_selfIndex]);
                                        gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                        break;
                                        
                                    case 4:
                                        gServa.setIndex(userIndex[_selfIndex]);
                                        gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                        gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                        break;
                                }
                            }
                        }
                            break;
                            
                        case 7:
                        {
                            switch(userType[_selfIndex])
                            {
                                case 0:
                                {
                                    gHajun.setIndex((short)0);
                                    if(gHajun.runDamage(m_damage, scytheType[_selfIndex]) == false)
                                    {
                                        gHajun.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                        if(gHajun.stateType[0][1] == 4)
                                        {
                                            gHajun.stateType[0][1] = -1;
                                        }
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                    }
                                    else
                                    {
                                        if(stateType[_selfIndex] == 20)
                                        {
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                        }
                                    }
                                    
                                    if(gHajun.stateType[0][2] == 10)
                                    {
                                        m_damage = (int)(m_damage * gHajun.stateValue[0][2] * 0.01f);
                                        switch(userType[_selfIndex])
                                        {
                                            case 0:
                                                gHajun.setIndex((short)0);
                                                gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                break;
                                                
                                            case 1:
                                                gEnemy.setIndex(userIndex[_selfIndex]);
                                                gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                break;
                                                
                                            case 4:
                                                gServa.setIndex(userIndex[_selfIndex]);
                                                gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                break;
                                        }
                                    }
                                }
                                    break;
                                    
                                case 4:
                                {
                                    gServa.setIndex(userIndex[_selfIndex]);
                                    if(gServa.runDamage(m_damage, scytheType[_selfIndex]) == false)
                                    {
                                        gServa.setArmorPointDamage(armorBreak[_selfIndex], kickBackType[_selfIndex], dir[_selfIndex]);
                                        if(gServa.stateType[userIndex[_selfIndex]][1] == 4)
                                        {
                                            gServa.stateType[userIndex[_selfIndex]][1] = -1;
                                        }
                                        setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, userIndex[_selfIndex], m_damage);
                                    }
                                    else
                                    {
                                        if(stateType[_selfIndex] == 20)
                                        {
                                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, userIndex[_selfIndex], m_damage);
                                        }
                                    }
                                    
                                    if(gServa.stateType[userIndex[_selfIndex]][2] == 10)
                                    {
                                        m_damage = (int)(m_damage * gServa.stateValue[userIndex[_selfIndex]][2] * 0.01f);
                                        switch(userType[_selfIndex])
                                        {
                                            case 0:
                                                gHajun.setIndex((short)0);
                                                gHajun.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gHajun.pos[0]);
                                                break;
                                                
                                            case 1:
                                                gEnemy.setIndex(userIndex[_selfIndex]);
                                                gEnemy.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)0, gEnemy.pos[userIndex[_selfIndex]]);
                                                break;
                                                
                                            case 4:
                                                gServa.setIndex(userIndex[_selfIndex]);
                                                gServa.runDamage(m_damage, scytheType[_selfIndex]);
                                                gMain.entryBattleNumber(m_damage, (byte)1, gServa.pos[userIndex[_selfIndex]]);
                                                break;
                                        }
                                    }
                                }
                                    break;
                            }
                        }
                            break;
                    }
                }
                    break;
                    
                case 1:        //回復
                {
                    // Recovery sized from the owner's maximum HP.
                    m_damage = getSkillRecovery(_selfIndex, userType[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], m_selfPos);
                    
                    switch(userType[_selfIndex])
                    {
                        case 0:
                        {
                            gHajun.setIndex((short)0);
                            gHajun.runRecovery(m_damage);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], 0, m_damage);
                        }
                            break;
                            
                        case 1:
                        {
                            gEnemy.setIndex(userIndex[_selfIndex]);
                            gEnemy.runRecovery(m_damage);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                        }
                            break;
                            
                        case 4:
                        {
                            gServa.setIndex(userIndex[_selfIndex]);
                            gServa.runRecovery(m_damage);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                        }
                            break;
                            
                        case 7:
                        {
                            switch(userType[_selfIndex])
                            {
                                case 0:
                                    gHajun.setIndex((short)0);
                                    gHajun.runRecovery(m_damage);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                    break;
                                    
                                case 4:
                                    gServa.setIndex(userIndex[_selfIndex]);
                                    gServa.runRecovery(m_damage);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, userIndex[_selfIndex], m_damage);
                                    break;
                            }
                        }
                            break;
                    }
                }
                    break;
                    
                case 2:        //補助
                {
                    // Support on self applies status only. setIndex is still called, but
                    // setArmorPointDamage is not.
                    switch(userType[_selfIndex])
                    {
                        case 0:
                        {
                            gHajun.setIndex((short)0);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], 0, m_damage);
                        }
                            break;
                            
                        case 1:
                        {
                            gEnemy.setIndex(userIndex[_selfIndex]);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                        }
                            break;
                            
                        case 4:
                        {
                            gServa.setIndex(userIndex[_selfIndex]);
                            setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], userType[_selfIndex], userIndex[_selfIndex], m_damage);
                        }
                            break;
                            
                        case 7:
                        {
                            switch(userType[_selfIndex])
                            {
                                case 0:
                                    gHajun.setIndex((short)0);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)0, 0, m_damage);
                                    break;
                                    
                                case 4:
                                    gServa.setIndex(userIndex[_selfIndex]);
                                    setState(_selfIndex, userType[_selfIndex], userIndex[_selfIndex], (byte)4, userIndex[_selfIndex], m_damage);
                                    break;
                            }
                        }
                            break;
                    }
                }
                    break;
            }
        
            // Marks the effect for deletion. The delete itself sits inside the landed-hit block,
            // so a -1 or -2 self hit keeps the effect.
            if(transfixFlag[_selfIndex] == false)
            {
                m_transfixFlag = true;
            }

            //戻り値が設定されている場合
            if(m_damage != -1 &&
               m_damage != -2)
            {
                //ヒットの際のエフェクト番号が設定されている場合
                if(effectNumber[_selfIndex][2] > 0)
                {
                    // Hit effect at the owner's position, stored as role 2.
                    effectIndex[_selfIndex][2] = gEffList.runCreate((short)_selfIndex, effectNumber[_selfIndex][2], (short)m_selfPos.x, (short)m_selfPos.y, false, 0.0f, false, (byte)2);
                }

                //画面エフェクト番号が設定されている場合
                if(effectNumber[_selfIndex][3] > 0)
                {
                    // Screen effect at a quarter of the screen size, stored as role 3.
                    effectIndex[_selfIndex][3] = gEffList.runCreate((short)_selfIndex, effectNumber[_selfIndex][3], (short)(GMain.screenWidthSize >> 2), (short)(GMain.screenHeightSize >> 2), true, 0.0f, false, (byte)3);
                }

                //揺れが設定されている場合
                if(shakeType[_selfIndex] > 0)
                {
                    gMain.gEvt.setQuakeData(shakeType[_selfIndex]);
                }
                //停止カウントを設定する
                if(stopFrame[_selfIndex] > 0)
                {
                    gMain.setGameStopFrame(stopFrame[_selfIndex]);
                }
                
                //貫通フラグがない場合には当たってる時点で消す
                if(m_transfixFlag)
                {
                    // Deleted right after a landed hit, since there is only one target.
                    gEffList.deleteEffectData(effectIndex[_selfIndex][0], this);
                }
            }
        }        
    }
    
    /**
     * Rolls stateRate, derives a value and a slot index from stateType, then asks the target side
     * to store them. Codes 20 and 21 act at once and return. Nothing is stored unless _targetType
     * is 0, 1 or 4; callers resolve filter 7 to 0 or 4 first.
     */
    private void setState(int _selfIndex, byte _userType, int _userIndex, byte _targetType, int _targetIndex, int _damage)
    {
        // -1 means the skill carries no status.
        if(stateType[_selfIndex] == -1)
        {
            return;
        }
        // Passes when the roll from 0 to 99 is at most stateRate. 30 passes on 31 outcomes, and 99
        // or more passes on all of them.
        if(stateRate[_selfIndex] < gMain.gSys.rnd.nextInt(100))
        {
            return;
        }
        
        int m_value = 0;
        // Slot in the target's status arrays. The codes are grouped into slots below.
        byte m_arrayIndex = 0;
        switch(stateType[_selfIndex])
        {
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            {
                switch(stateType[_selfIndex])
                {
                    // Code 0: the value is stateDamageRate percent of the target's maximum HP. 500
                    // at 10 gives 50.
                    case 0:
                        switch(_targetType)
                        {
                            case 0:
                                m_value = gHajun.hitPointMax[0];                //HPの最大値を取得（HPじゃないことに注意）
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                                                        
                            case 1:
                                m_value = gEnemy.hitPointMax[_targetIndex];     //HPの最大値を取得（HPじゃないことに注意）
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                                                        
                            case 4:
                                m_value = gServa.hitPointMax[_targetIndex];     //HPの最大値を取得（HPじゃないことに注意）
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                        }
                        break;
                        
                    // Code 1: the value is stateDamageRate percent of the user's attack.
                    case 1:
                        switch(_userType)
                        {
                            case 0:
                                m_value = gHajun.attackPoint[0];
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                                                        
                            case 1:
                                m_value = gEnemy.attackPoint[_userIndex];
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                                                        
                            case 4:
                                m_value = gServa.attackPoint[_userIndex];
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                        }
                        break;
                        
                    // Code 6 stores the rate itself, while codes 7, 8 and 9 store 0. All six codes
                    // share slot 0.
                    case 6:
                        m_value = stateDamageRate[_selfIndex];
                        break;
                }
                m_arrayIndex = 0;
            }
                break;
                
            case 2:
            case 3:
            case 4:
            case 5:
            {
                switch(stateType[_selfIndex])
                {
                    // Code 3 derives its value from the user's attack, while codes 2, 4 and 5
                    // store 0. All four codes share slot 1.
                    case 3:        //火傷
                        switch(_userType)
                        {
                            case 0:
                                m_value = gHajun.attackPoint[0];
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                                                        
                            case 1:
                                m_value = gEnemy.attackPoint[_userIndex];
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                                                        
                            case 4:
                                m_value = gServa.attackPoint[_userIndex];
                                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                                break;
                        }
                        break;
                }
                m_arrayIndex = 1;
            }
                break;
                
            // Code 10 stores the rate itself in slot 2. The collision methods read that slot for
            // the damage return.
            case 10:
                m_value = stateDamageRate[_selfIndex];
                m_arrayIndex = 2;
                break;
                
            // Codes 11 to 19 carry value 0. Pairs such as 12 and 16 are given the same slot.
            case 11:
                m_arrayIndex = 3;
                break;
                
            case 12:
            case 16:
                m_arrayIndex = 4;
                break;
                
            case 13:
            case 17:
                m_arrayIndex = 5;
                break;
                
            case 14:
            case 18:
                m_arrayIndex = 6;
                break;
                
            case 15:
            case 19:
                m_arrayIndex = 7;
                break;
                
            // Code 20 drains: stateDamageRate percent of the damage dealt heals the user, with a
            // type 3 number. 400 at 50 heals 200. Nothing is stored on the target.
            case 20:                //吸血
                m_value = _damage;
                m_value = (int)(m_value * stateDamageRate[_selfIndex] * 0.01f);
                
                switch(_userType)
                {
                    case 0:
                        gHajun.runRecovery(m_value);
                        gMain.entryBattleNumber(m_value, (byte)3, gHajun.pos[0]);
                        break;
                        
                    case 1:
                        gEnemy.setIndex((short)_userIndex);
                        gEnemy.runRecovery(m_value);
                        gMain.entryBattleNumber(m_value, (byte)3, gEnemy.pos[_userIndex]);
                        break;
                        
                    case 4:
                        gServa.setIndex((short)_userIndex);
                        gServa.runRecovery(m_value);
                        gMain.entryBattleNumber(m_value, (byte)3, gServa.pos[_userIndex]);
                        break;
                }
                // Returns before the side's setState, so code 20 never reaches it.
                return;
                
            case 21:
            {
                // Code 21 calls runRefresh on the target's side, with no index argument, and
                // stores nothing.
                switch(_targetType)
                {
                    case 0:
                        gHajun.runRefresh();
                        break;
                        
                    case 1:
                        gEnemy.runRefresh();
                        break;
                        
                    case 4:
                        gServa.runRefresh();
                        break;
                }
                return;
            }
        }
        
        // Codes above 21 arrive here with slot 0 and value 0.
        boolean m_stateFlag = false;
        switch(_targetType)
        {
            case 0:
                // The side's setState receives code, slot, duration and value, and returns whether
                // it applied.
                m_stateFlag = gHajun.setState(stateType[_selfIndex], m_arrayIndex, stateHoldCount[_selfIndex], m_value);
                break;
                
            case 1:
                m_stateFlag = gEnemy.setState(stateType[_selfIndex], m_arrayIndex, stateHoldCount[_selfIndex], m_value);
                break;
                
            case 4:
                m_stateFlag = gServa.setState(stateType[_selfIndex], m_arrayIndex, stateHoldCount[_selfIndex], m_value);
                break;
        }
        if(m_stateFlag)
        {            
            switch(_targetType)
            {
                case 0:
                    // Only a gHajun target shows a status popup. Its popup type is the code plus
                    // 6, placed at pos plus the body box's x+w and y+h.
                    gMain.entryBattleNumber(1, (byte)(stateType[_selfIndex] + 6), (short)(gHajun.pos[0].x + gHajun.rectBody[0].x + gHajun.rectBody[0].w), (short)(gHajun.pos[0].y + gHajun.rectBody[0].y + gHajun.rectBody[0].h));
                    break;
                    
                case 1:
                    break;
                    
                case 4:
                    break;
            }
        }
    }
    
    /**
     * Recovery is the target's maximum HP times the damage percent, plus damageAddRate percent of
     * a user stat. The total is then raised by the user's recoveryAdd percent and capped at 99999.
     * For example, HP 500 at 20 gives 100, attack 200 at rate 50 adds 100, and recoveryAdd 10
     * gives 220.
     */
    private int getSkillRecovery(int _selfIndex, byte _userType, byte _targetType, int _userIndex, int _targetIndex, byte _friendType, Vector2 _pos)
    {
        int m_attack = 0;

        switch(_targetType)
        {
            case 0:
                m_attack = gHajun.hitPointMax[0];
                break;
                
            case 1:
                m_attack = gEnemy.hitPointMax[_targetIndex];
                break;
                
            case 4:
                m_attack = gServa.hitPointMax[_targetIndex];
                break;
                
            case 7:
            {
                // Filter 7 reads maximum HP from the side named by _friendType.
                switch(_friendType)
                {
                    case 0:
                        m_attack = gHajun.hitPointMax[0];
                        break;
                                            
                    case 4:
                        m_attack = gServa.hitPointMax[_targetIndex];
                        break;
                }
            }
                break;
        }
        
        // Integer product first, then scaled by 0.01 and truncated: 500 * 20 = 10000, which
        // becomes 100.
        int m_damageA = (m_attack * damage[_selfIndex]);
        m_damageA = (int)(m_damageA * 0.01f);
        
        m_attack = 0;
        
        // Source stat for the extra term. For -1 or unlisted values, the term is 0.
        switch(damageAddType[_selfIndex])
        {
            case -1:        ///なし
                m_attack = 0;
                break;
                
            case 0:        ///攻撃力
                switch(_userType)
                {
                    case 0:
                        m_attack = gHajun.attackPoint[0];
                        break;
                        
                    case 1:
                        m_attack = gEnemy.attackPoint[_userIndex];
                        break;
                        
                    case 4:
                        m_attack = gServa.attackPoint[_userIndex];
                        break;
                        
                    case 7:
                        switch(_friendType)
                        {
                            case 0:
                                m_attack = gHajun.attackPoint[0];
                                break;
                                            
                            case 4:
                                m_attack = gServa.attackPoint[_userIndex];
                                break;
                        }
                        break;
                }
                break;
                
            case 1:        ///守備力
                switch(_userType)
                {
                    case 0:
                        m_attack = gHajun.guardPoint[0];
                        break;
                        
                    case 1:
                        m_attack = gEnemy.guardPoint[_userIndex];
                        break;
                        
                    case 4:
                        m_attack = gServa.guardPoint[_userIndex];
                        break;
                        
                    case 7:
                        switch(_friendType)
                        {
                            case 0:
                                m_attack = gHajun.guardPoint[0];
                                break;
                                            
                            case 4:
                                m_attack = gServa.guardPoint[_userIndex];
                                break;
                        }
                        break;
                }
                break;
                
            case 2:        ///最大HP
                switch(_userType)
                {
                    case 0:
                        m_attack = gHajun.hitPointMax[0];
                        break;
                        
                    case 1:
                        m_attack = gEnemy.hitPointMax[_userIndex];
                        break;
                        
                    case 4:
                        m_attack = gServa.hitPointMax[_userIndex];
                        break;
                        
                    case 7:
                        switch(_friendType)
                        {
                            case 0:
                                m_attack = gHajun.hitPointMax[0];
                                break;
                                            
                            case 4:
                                m_attack = gServa.hitPointMax[_userIndex];
                                break;
                        }
                        break;
                }
                break;
                
            case 3:        ///現在HP
                switch(_userType)
                {
                    case 0:
                        // Current HP as a whole percentage of maximum HP: 30 of 120 gives 25.
                        m_attack = gHajun.hitPoint[0] * 100 / gHajun.hitPointMax[0];
                        break;
                        
                    case 1:
                        m_attack = gEnemy.hitPoint[_userIndex] * 100 / gEnemy.hitPointMax[_userIndex];
                        break;
                        
                    case 4:
                        m_attack = gServa.hitPoint[_userIndex] * 100 / gServa.hitPointMax[_userIndex];
                        break;
                        
                    case 7:
                        switch(_friendType)
                        {
                            case 0:
                                m_attack = gHajun.hitPoint[0] * 100 / gHajun.hitPointMax[0];
                                break;
                                            
                            case 4:
                                m_attack = gServa.hitPoint[_userIndex] * 100 / gServa.hitPointMax[_userIndex];
                                break;
                        }
                        break;
                }
                break;
        }
        // Extra term is the stat times the rate, divided by 100: 200 * 50 gives 100.
        int m_damageB = (int)(m_attack * damageAddRate[_selfIndex]);
        m_damageB = (int)(m_damageB * 0.01f);
        m_damageA += m_damageB;
        
        m_attack = 0;
        
        //回復力にかかるステータス
        switch(_userType)
        {
            // gHajun's recoveryAdd is a single value and gServa's is per index; gEnemy users get
            // no bonus.
            case 0:
                m_attack = gHajun.recoveryAdd;
                break;
                    
            case 4:
                m_attack = gServa.recoveryAdd[_userIndex];
                break;
                    
            case 7:
                switch(_friendType)
                {
                    case 0:
                        m_attack = gHajun.recoveryAdd;
                        break;
                                    
                    case 4:
                        m_attack = gServa.recoveryAdd[_userIndex];
                        break;
                }
                break;
        }
        // Bonus applied as a percentage of the running total.
        m_damageA = (int)(m_damageA + m_damageA * (m_attack * 0.01f));
        
        //上限設定
        if(m_damageA > 99999)
        {
            // 99999 is the largest recovery returned.
            m_damageA = 99999;
        }
        
        switch(_targetType)
        {
            case 0:
            {
                // Recovery popups use type 3 at the body position, pos plus box x+w and y+h.
                gMain.entryBattleNumber(m_damageA, (byte)3, (short)(gHajun.pos[0].x + gHajun.rectBody[0].x + gHajun.rectBody[0].w), (short)(gHajun.pos[0].y + gHajun.rectBody[0].y + gHajun.rectBody[0].h));
            }
                break;
                
            case 1:
            {
                gMain.entryBattleNumber(m_damageA, (byte)3, (short)(gEnemy.pos[_targetIndex].x + gEnemy.rectBody[_targetIndex].x + gEnemy.rectBody[_targetIndex].w), (short)(gEnemy.pos[_targetIndex].y + gEnemy.rectBody[_targetIndex].y + gEnemy.rectBody[_targetIndex].h));
            }
                break;
                
            case 4:
            {
                gMain.entryBattleNumber(m_damageA, (byte)3, (short)(gServa.pos[_targetIndex].x + gServa.rectBody[_targetIndex].x + gServa.rectBody[_targetIndex].w), (short)(gServa.pos[_targetIndex].y + gServa.rectBody[_targetIndex].y + gServa.rectBody[_targetIndex].h));
            }
                break;
                
            case 7:
            {
                switch(_friendType)
                {
                    case 0:
                    {
                        gMain.entryBattleNumber(m_damageA, (byte)3, (short)(gHajun.pos[0].x + gHajun.rectBody[0].x + gHajun.rectBody[0].w), (short)(gHajun.pos[0].y + gHajun.rectBody[0].y + gHajun.rectBody[0].h));
                    }
                        break;
                        
                    case 4:
                    {
                        gMain.entryBattleNumber(m_damageA, (byte)3, (short)(gServa.pos[_targetIndex].x + gServa.rectBody[_targetIndex].x + gServa.rectBody[_targetIndex].w), (short)(gServa.pos[_targetIndex].y + gServa.rectBody[_targetIndex].y + gServa.rectBody[_targetIndex].h));
                    }
                        break;
                }
            }
                break;
        }
        // The caller passes this value to runRecovery and setState.
        return m_damageA;
    }
    
    /**
     * Shows the damage number and returns the damage. It returns -1 for a random miss when the
     * user's stateType slot 0 is 8, -2 for an invincible target, and otherwise a value capped at
     * 99999. It also sets hit flags on the user and target and adds to gMain's total when a
     * non-gEnemy user hits a gEnemy.
     */
    private int getSkillDamage(int _selfIndex, byte _userType, byte _targetType, int _userIndex, int _targetIndex, byte _friendType, Vector2 _pos)
    {
        int m_attack = 0;
        // Set for gHajun, gServa and filter-7 targets; it picks popup type 1.
        boolean m_hajunTargetFlag = false;
        
        // Set when the user's stateType slot 0 holds 8.
        boolean m_phantomFlag = false;

        switch(_userType)
        {
            case 0:
                m_attack = gHajun.attackPoint[0];
                if(gHajun.stateType[0][0] == 8)
                {
                    m_phantomFlag = true;
                }
                break;
                
            case 1:
                m_attack = gEnemy.attackPoint[_userIndex];
                if(gEnemy.stateType[_userIndex][0] == 8)
                {
                    m_phantomFlag = true;
                }
                break;
                
            case 4:
                m_attack = gServa.attackPoint[_userIndex];
                if(gServa.stateType[_userIndex][0] == 8)
                {
                    m_phantomFlag = true;
                }
                break;
                
            case 7:
            {
                switch(_friendType)
                {
                    case 0:
                        m_attack = gHajun.attackPoint[0];
                        if(gHajun.stateType[0][0] == 8)
                        {
                            m_phantomFlag = true;
                        }
                        break;
                                            
                    case 4:
                        m_attack = gServa.attackPoint[_userIndex];
                        if(gServa.stateType[_userIndex][0] == 8)
                        {
                            m_phantomFlag = true;
                        }
                        break;
                }
            }
                break;
        }
        
        int m_damageA = 0;
        
        // The condition 30 > nextInt(100) holds for 30 of the 100 outcomes.
        if(m_phantomFlag && (30 > (gMain.gSys.rnd.nextInt(100))))
        {
            // The miss popup uses type 5 with the value 1, and nothing else in this method runs.
            gMain.entryBattleNumber(1, (byte)5, _pos);
            m_damageA = -1;
        }
        else
        {
            // Base damage is the damage percent of attack: 150 and 200 give 300.
            m_damageA = (int)(damage[_selfIndex] * m_attack * 0.01f);
            int m_rate = 0;

            // Source of the bonus rate. Values not listed leave it at 0, so there is no bonus.
            switch(damageAddType[_selfIndex])
            {
                case 0:        ///攻撃力
                    m_rate = m_attack;
                    break;
                    
                case 1:        ///守備力
                    switch(_userType)
                    {
                        case 0:
                            m_rate = gHajun.guardPoint[0];
                            break;
                            
                        case 1:
                            m_rate = gEnemy.guardPoint[_userIndex];
                            break;
                            
                        case 4:
                            m_rate = gServa.guardPoint[_userIndex];
                            break;
                            
                        case 7:
                            switch(_friendType)
                            {
                                case 0:
                                    m_rate = gHajun.guardPoint[0];
                                    break;
                                                
                                case 4:
                                    m_rate = gServa.guardPoint[_userIndex];
                                    break;
                            }
                            break;
                    }
                    break;
                    
                case 2:        ///最大HP
                    switch(_userType)
                    {
                        case 0:
                            m_rate = gHajun.hitPointMax[0];
                            break;
                            
                        case 1:
                            m_rate = gEnemy.hitPointMax[_userIndex];
                            break;
                            
                        case 4:
                            m_rate = gServa.hitPointMax[_userIndex];
                            break;
                            
                        case 7:
                            switch(_friendType)
                            {
                                case 0:
                                    m_rate = gHajun.hitPointMax[0];
                                    break;
                                                
                                case 4:
                                    m_rate = gServa.hitPointMax[_userIndex];
                                    break;
                            }
                            break;
                    }
                    break;
                    
                case 3:        ///現在HP
                    switch(_userType)
                    {
                        case 0:
                            // For code 3, the bonus grows as HP falls.
                            m_rate = gHajun.hitPoint[0] * 100 / gHajun.hitPointMax[0];
                            break;
                            
                        case 1:
                            m_rate = gEnemy.hitPoint[_userIndex] * 100 / gEnemy.hitPointMax[_userIndex];
                            break;
                            
                        case 4:
                            m_rate = gServa.hitPoint[_userIndex] * 100 / gServa.hitPointMax[_userIndex];
                            break;
                            
                        case 7:
                            switch(_friendType)
                            {
                                case 0:
                                    m_rate = gHajun.hitPoint[0] * 100 / gHajun.hitPointMax[0];
                                    break;
                                                
                                case 4:
                                    m_rate = gServa.hitPoint[_userIndex] * 100 / gServa.hitPointMax[_userIndex];
                                    break;
                            }
                            break;
                    }

                    // 25% HP gives 100 - 25 = 75; the clamp stops negative values when HP exceeds
                    // its maximum.
                    m_rate = 100 - m_rate;
                    if(m_rate < 0)
                    {
                        m_rate = 0;
                    }
                    // 75 at attack 200 gives 150.
                    m_rate = (int)(m_rate * m_attack * 0.01f);
                    break;
            }
            
            // The bonus is damage * (damageAddRate * rate / 100) / 100. Damage 150, damageAddRate
            // 50 and rate 200 give 150, making a running total of 450.
            int m_damageB = (int)(damage[_selfIndex] * (damageAddRate[_selfIndex] * m_rate * 0.01f) * 0.01f);
            
            m_damageA += m_damageB;
            
            m_attack = 0;
            
            // Target defence is read here. An invincible target returns -2 before any number is
            // shown.
            switch(_targetType)
            {
                case 0:
                    m_attack = gHajun.guardPoint[0];
                    m_hajunTargetFlag = true;
                    //無敵の場合
                    if(gHajun.getInvincibliFlag(0))
                    {
                        return -2;
                    }
                    break;
                    
                case 1:
                    m_attack = gEnemy.guardPoint[_targetIndex];
                    //無敵の場合
                    if(gEnemy.getInvincibliFlag(_targetIndex))
                    {
                        return -2;
                    }
                    break;
                    
                case 4:
                    m_attack = gServa.guardPoint[_targetIndex];
                    m_hajunTargetFlag = true;
                    //無敵の場合
                    if(gServa.getInvincibliFlag(_targetIndex))
                    {
                        return -2;
                    }
                    break;
                    
                case 7:
                {
                    m_hajunTargetFlag = true;
                    switch(_friendType)
                    {
                        case 0:
                            m_attack = gHajun.guardPoint[0];
                            //無敵の場合
                            if(gHajun.getInvincibliFlag(0))
                            {
                                return -2;
                            }
                            break;
                                            
                        case 4:
                            m_attack = gServa.guardPoint[_targetIndex];
                            //無敵の場合
                            if(gServa.getInvincibliFlag(_targetIndex))
                            {
                                return -2;
                            }
                            break;
                    }
                }
                    break;
            }
            
            // Defence multiplier in percent, 200/(guard+100)*100: guard 0 gives 200, 100 gives
            // 100, and 300 gives 50.
            m_damageB = (int)((float)(200.0f / (m_attack + 100.0f)) * 100);
            
            // 450 at guard 100 stays 450.
            m_damageA = (int)(m_damageA * m_damageB * 0.01f);
            
            // Random spread of 90 to 99 percent: 300 becomes a value from 270 to 297.
            m_damageA = (int)(m_damageA * (gMain.gSys.rnd.nextInt(10) + 90) * 0.01f);
            
            boolean m_criticalFlag = false;
            
            m_attack = 0;
            
            switch(_userType)
            {
                case 0:
                    m_attack = gHajun.criticalRate[0];
                    break;
                    
                case 1:
                    m_attack = gEnemy.criticalRate[_userIndex];
                    break;
                    
                case 4:
                    m_attack = gServa.criticalRate[_userIndex];
                    break;
                    
                case 7:
                    switch(_friendType)
                    {
                        case 0:
                            m_attack = gHajun.criticalRate[0];
                            break;
                                            
                        case 4:
                            m_attack = gServa.criticalRate[_userIndex];
                            break;
                    }
                    break;
            }
            
            m_attack += criticalAdd[_selfIndex];
            
            // A rate of 100 or more makes every hit critical, and 0 or less makes none critical.
            // In between, the rate passes on that many of the 100 outcomes.
            if(m_attack >= 100)
            {
                m_criticalFlag = true;
            }
            else if(m_attack > 0)
            {
                if(m_attack > gMain.gSys.rnd.nextInt(100))
                {
                    m_criticalFlag = true;
                }
            }
            
            if(m_criticalFlag)
            {
                // A critical hit adds 80%: 270 becomes 486.
                m_damageA = (int)(m_damageA + m_damageA * 0.8f);
            }
            
            m_attack = 0;
            
            switch(_targetType)
            {
                case 0:
                    m_attack = gHajun.elementResist[0][elementType[_selfIndex]];
                    break;
                    
                case 1:
                    m_attack = gEnemy.elementResist[_targetIndex][elementType[_selfIndex]];
                    break;
                    
                case 4:
                    m_attack = gServa.elementResist[_targetIndex][elementType[_selfIndex]];
                    break;
                    
                case 7:
                    switch(_friendType)
                    {
                        case 0:
                            m_attack = gHajun.elementResist[0][elementType[_selfIndex]];
                            break;
                                            
                        case 4:
                            m_attack = gServa.elementResist[_targetIndex][elementType[_selfIndex]];
                            break;
                    }
                    break;
            }
            
            // Resistance removes its percentage: 486 at 20 becomes 388.
            m_damageA = (int)(m_damageA - m_damageA * (m_attack * 0.01f));
            
            m_attack = 0;

            // gHajun's elementDamageAdd is a single row and gServa's is per index; gEnemy users
            // get no element bonus.
            switch(_userType)
            {
                case 0:
                    m_attack = gHajun.elementDamageAdd[elementType[_selfIndex]];
                    break;
                    
                case 4:
                    m_attack = gServa.elementDamageAdd[_userIndex][elementType[_selfIndex]];
                    break;
                    
                case 7:
                    switch(_friendType)
                    {
                        case 0:
                            m_attack = gHajun.elementDamageAdd[elementType[_selfIndex]];
                            break;
                                            
                        case 4:
                            m_attack = gServa.elementDamageAdd[_userIndex][elementType[_selfIndex]];
                            break;
                    }
                    break;
            }
            
            // The element bonus adds its percentage.
            m_damageA = (int)(m_damageA + m_damageA * (m_attack * 0.01f));
            
            //上限設定
            if(m_damageA > 99999)
            {
                m_damageA = 99999;
            }
            // Popup type is 2 for a critical, else 1 for the gHajun or gServa side, else 0.
            if(m_criticalFlag)
            {
                gMain.entryBattleNumber(m_damageA, (byte)2, _pos);
            }
            else if(m_hajunTargetFlag)
            {
                gMain.entryBattleNumber(m_damageA, (byte)1, _pos);
            }
            else
            {
                gMain.entryBattleNumber(m_damageA, (byte)0, _pos);
            }
            
            // Only damage dealt to gEnemy by the other side is added to the total.
            if(_userType != 1 &&
               _targetType == 1)
            {
                gMain.setTotalDamage(m_damageA);
            }

            // Marks the user as having landed a hit; gHajun users have no such flag here.
            switch(_userType)
            {
                case 1:
                    gEnemy.attackHitFlag[_userIndex] = true;
                    break;
                    
                case 4:
                    gServa.attackHitFlag[_userIndex] = true;
                    break;
                    
                case 7:
                {
                    switch(_friendType)
                    {
                        case 4:
                            gServa.attackHitFlag[_userIndex] = true;
                            break;
                    }
                }
                    break;
            }

            // Marks gEnemy and gServa targets as damaged.
            switch(_targetType)
            {
                case 1:
                    gEnemy.damageFlag[_targetIndex] = true;
                    break;
                    
                case 4:
                    gServa.damageFlag[_targetIndex] = true;
                    break;
                    
                case 7:
                {
                    switch(_friendType)
                    {
                        case 4:
                            gServa.damageFlag[_targetIndex] = true;
                            break;
                    }
                }
                    break;
            }
        }
        
        // On the miss path the value is -1; otherwise it is the final damage.
        return m_damageA;
    }
    
    /**
     * Sorts the first _arraySize+1 entries of _length in ascending order and moves _index the same
     * way, so each index stays paired with its distance.
     */
    private void sort(short[] _index, int[] _length, int _arraySize)
    {
        quickSort(_index, _length, 0, _arraySize);
    }
    
    /**
     * Sorts positions _i to _j inclusive. A range with no differing value stops when pivot returns
     * -1. For [9,4,9], the pivot value is 9, partition gives [4,9,9] with boundary 1, and then [4]
     * and [9,9] need no more work.
     */
    private void quickSort(short[] _index, int[] _length, int _i, int _j)
    {
        // A single element is already sorted.
        if(_i == _j)
        {
            return;
        }
        
        int m_p = pivot(_length, _i, _j);
        
        // A range whose values are all equal needs no work.
        if(m_p != -1)
        {
            int k = partition(_index, _length, _i, _j, _length[m_p]);
            // The left part holds values below the pivot and the right part the rest. The pivot is
            // the larger of two distinct values, so both parts are non-empty and each call works
            // on a smaller range.
            quickSort(_index, _length, _i, k - 1);
            quickSort(_index, _length, k, _j);
        }
    }
    
    /**
     * Scans from _i+1 for the first value that differs from _length[_i]. It returns the index of
     * the larger of the two, or -1 when the range has no differing value.
     */
    private int pivot(int[] _length, int _i, int _j)
    {
        int k = _i + 1;
        while(k <= _j &&
              _length[_i] == _length[k])
        {
            k++;
        }
        if(k > _j)
        {
            // Every value in the range equals the first one.
            _i = -1;
        }
        else if(_length[_i] < _length[k])
        {
            // The later value is larger, so it becomes the pivot.
            _i = k;
        }
        
        return _i;
    }
    
    /**
     * Two-pointer pass: values below _x gather on the left and values at or above it on the right,
     * with _length and _index swapped together. It returns the first index of the right part.
     */
    private int partition(short[] _index, int[] _length, int _i, int _j, int _x)
    {
        int m_l = _i;
        int m_r = _j;
        
        while(m_l <= m_r)
        {
            // The bounds checks keep both scans inside _i to _j.
            while(m_l <= _j &&
                  _length[m_l] < _x)
            {
                m_l++;
            }
            while(m_r >= _i &&
                  _length[m_r] >= _x)
            {
                m_r--;
            }
            
            // The pointers have crossed, so the split is found.
            if(m_l > m_r)
            {
                break;
            }
            // Distances and their paired indices are swapped together so the pairs stay matched.
            int m_t = _length[m_l];
            _length[m_l] = _length[m_r];
            _length[m_r] = m_t;
            
            m_t = _index[m_l];
            _index[m_l] = _index[m_r];
            _index[m_r] = (short)m_t;
            m_l++;
            m_r--;
        }
        
        // m_l is the first position holding a value at or above _x.
        return m_l;
    }
}
