/*
 * Resolves overlaps between the game's moving objects and tracks which of their sides are blocked.
 * Each run first gathers position, movement, body rect, map rect, weight, type and owner index
 * from four owners into parallel arrays that every method shares. It then moves objects in steps
 * of at most 20 units and pushes overlapping bodies apart according to their weights and blocked
 * sides. Finally it copies the positions back to the owners and passes the results to gSkill. Side
 * bits in collisionBit and collisionAllBit link these steps: map checks set bits that limit later
 * pushes, and a push can mark a side of the other object as blocked. The static helpers test
 * rectangle, circle, rotated-rectangle and line overlaps and need no instance.
 */
package syronor.hitpoint.hajun;

public class GCollisionControl implements HpLib_Header
{
    /**
     * Capacity of every per-object array; the four calls in entryObject share these 200 slots, and
     * count marks how many of them hold data for the current run.
     */
    public final int MAX_LENGTH  = 200;

    /**
     * Working position of each object: restored from posPrevX/posPrevY when a push cannot be
     * placed, and written back to the owner at the end of runCollisionDebug.
     */
    private Vector2[]  pos;

    /**
     * Position at the start of the current movement pass, kept as two plain floats so that later
     * changes to the pos object during the pass do not alter it.
     */
    private float[]  posPrevX;

    private float[]  posPrevY;

    /**
     * Direction of travel, normalized before each step and bent toward each push the object
     * receives while it is still moving.
     */
    private Vector2[]  moveVector;

    /**
     * Body rect used for object-to-object overlap tests; rectMap is the rect passed to the map
     * checks instead.
     */
    private GRect []rectBody;

    private GRect []rectMap;

    /**
     * Push share, applied after the weight-10 and blocked-side rules: 10 holds the object still
     * unless both objects are 10, 0 takes the whole push unless both are 0, and other values split
     * the push by their difference (see collisionCorrectRate).
     */
    private byte []  weight;

    /**
     * Owner code set by entryObject (0 gHajun, 3 gOffer, 1 gEnemy, 4 gServa); it decides which
     * pairs collide and where the position is written back.
     */
    private byte []  type;

    /**
     * Slot of the object in its owner's pos array, used at write-back for types 1, 3 and 4.
     */
    private short [] index;

    /**
     * True while the object still has distance to travel; cleared when moveSpeed runs out or when
     * a stop-on-contact object meets another body.
     */
    private boolean [] moveFlag;

    /**
     * When set, movement steps go through checkHitMapStop, and the first body contact with this
     * object in the i role zeroes its speed and clears both flags.
     */
    private boolean [] moveStopFlag;

    /**
     * Distance left to travel; each pass takes up to 20 from it, so it ends at zero or below after
     * the last step.
     */
    private float [] moveSpeed;

    /**
     * Blocked sides as bit flags, cleared at the start of each runCollisionDebug call and built
     * from map check results and from pushes passed between bodies. The push filters read 0x1 as
     * blocked toward -y, 0x2 toward +x, 0x4 toward +y and 0x8 toward -x.
     */
    private byte []  collisionBit;

    /**
     * The same side bits, set only by body-to-body contacts; they never stop a push, and they are
     * merged into collisionBit only for escaping enemies at write-back.
     */
    private byte []  collisionAllBit;

    private int      count;

    /**
     * Four diagonal directions built in init from (-1,-1), (1,-1), (-1,1) and (1,1), each passed
     * through normalized().
     */
    private Vector2  checkNearMap_0, checkNearMap_1, checkNearMap_2, checkNearMap_3;


    /**
     * Allocates everything at once, so a new instance can be passed to run without a separate init
     * call.
     */
    public GCollisionControl()
    {
        init();
    }


    /**
     * Replaces every array with a fresh one and resets count, so it also prepares the instance for
     * use again after release().
     */
    public void init()
    {


        count   = 0;
        pos = new Vector2[MAX_LENGTH];
        posPrevX   = new float[MAX_LENGTH];
        posPrevY   = new float[MAX_LENGTH];
        moveVector  = new Vector2[MAX_LENGTH];
        rectBody    = new GRect[MAX_LENGTH];
        rectMap     = new GRect[MAX_LENGTH];
        weight      = new byte[MAX_LENGTH];
        type        = new byte[MAX_LENGTH];
        index       = new short[MAX_LENGTH];
        moveFlag    = new boolean[MAX_LENGTH];
        moveStopFlag    = new boolean[MAX_LENGTH];
        moveSpeed   = new float[MAX_LENGTH];
        collisionBit    = new byte[MAX_LENGTH];
        collisionAllBit = new byte[MAX_LENGTH];

        checkNearMap_0 = new Vector2(-1, -1);
        checkNearMap_0.normalized();

        checkNearMap_1 = new Vector2(1, -1);
        checkNearMap_1.normalized();

        checkNearMap_2 = new Vector2(-1, 1);
        checkNearMap_2.normalized();

        checkNearMap_3 = new Vector2(1, 1);
        checkNearMap_3.normalized();


        // Each slot gets its own Vector2 and GRect, so no element is null and no two slots share
        // an object.
        for (int i = 0; i < MAX_LENGTH; i++)
        {
            pos[i] = new Vector2();
            posPrevX[i] = 0;
            posPrevY[i] = 0;
            moveVector[i] = new Vector2();
            rectBody[i] = new GRect();
            rectMap[i] = new GRect();
            weight[i] = 0;
            type[i] = 0;
            index[i] = 0;
            moveFlag[i] = false;
            moveStopFlag[i] = false;
            moveSpeed[i] = 0;
            collisionBit[i] = 0;
            collisionAllBit[i] = 0;
        }
    }

    /**
     * With a capital F this is an ordinary method, not an override of Object.finalize, so it runs
     * only when called explicitly.
     */
    public void Finalize()
    {
        release();
    }

    /**
     * After this every array is null, so run, entryObject or runCollisionDebug throw
     * NullPointerException until init is called again.
     */
    public void release()
    {
        pos = null;
        posPrevX = null;
        posPrevY = null;
        moveVector = null;
        rectBody = null;
        rectMap = null;
        weight = null;
        type = null;
        index = null;
        moveFlag = null;
        moveStopFlag = null;
        moveSpeed = null;
        collisionBit = null;
        collisionAllBit = null;

        checkNearMap_0 = null;
        checkNearMap_1 = null;
        checkNearMap_2 = null;
        checkNearMap_3 = null;
    }


    /**
     * Gathering must come first, because runCollisionDebug works only on the first count slots
     * that entryObject has just filled.
     */
    public void run(GMain _gMain)
    {
        entryObject(_gMain);
        runCollisionDebug(_gMain);
    }


    public void entryObject(GMain _gMain)
    {
        // Resetting count makes each run overwrite the previous run's slots instead of appending
        // after them.
        count  = 0;
        // Each owner is given the next free slot in count and returns the count after its own
        // entries, so the four groups sit back to back in call order with type codes 0, 3, 1 and
        // 4.
        count = _gMain.gHajun.getCollisionDataMove(count, pos, moveVector, rectBody, rectMap, weight, type, (byte) 0, index, moveFlag,moveStopFlag, moveSpeed);
        count =_gMain.gOffer.getCollisionDataMove(count, pos, moveVector, rectBody, rectMap, weight, type, (byte) 3, index, moveFlag,moveStopFlag,moveSpeed);
        count =_gMain.gEnemy.getCollisionDataMove(count, pos, moveVector, rectBody, rectMap, weight, type, (byte) 1, index, moveFlag,moveStopFlag,moveSpeed);
        count =_gMain.gServa.getCollisionDataMove(count, pos, moveVector, rectBody, rectMap, weight, type, (byte) 4, index, moveFlag,moveStopFlag,moveSpeed);
    }


    /**
     * Works in three stages in order: move-then-separate passes until nothing moves, one more
     * separation pass with no movement, then write-back to the owners and the skill check.
     */
    public void runCollisionDebug(GMain _gMain)
    {
        Vector2 m_moveVector = new Vector2();
        Vector2 m_corVector = new Vector2();
        boolean m_moveFlag;

        boolean m_hajunHitDisable = false;


        // Side bits start empty on each call, so only contacts found during this call limit
        // pushes.
        for (int i = 0; i < count; i++)
        {
            collisionBit[i] = 0;
            collisionAllBit[i] = 0;
        }


        // Movement is applied in steps of at most 20 until no object is still moving
        do
        {
            // Set when any object is still flagged at the start of this pass; the loop therefore
            // runs once more after the last step, giving separation one pass with no movement.
            m_moveFlag = false;

            for (int i = 0; i < count; i++)
            {
                // Saved before this pass moves anything, so that a true result from
                // collisionCorrectRate can put the object back where the pass began.
                posPrevX[i] = pos[i].x;
                posPrevY[i] = pos[i].y;

                if (moveFlag[i]==true)
                {
                    m_moveFlag = true;

                    if (m_hajunHitDisable == true && i == 0)
                    {
                        moveVector[i].normalized();
                        pos[i].add(moveVector[i].mulResult(moveSpeed[i]));
                        moveFlag[i] = false;
                    }
                    else
                    {
                        float m_moveSpeed;

                        // Example: a moveSpeed of 45 is spent as 20, 20 and 5 over three passes;
                        // after the third pass the value is -15 and moveFlag is cleared.
                        if (moveSpeed[i] > 20.0f)
                        {
                            m_moveSpeed = 20.0f;
                        }
                        else
                        {
                            m_moveSpeed = moveSpeed[i];
                        }

                        // Only the sign of the remainder is read afterward, so subtracting a full
                        // 20 on a shorter final step still ends the movement on that step.
                        moveSpeed[i] -= 20.0f;

                        if (moveSpeed[i] <= 0)
                        {
                            moveFlag[i] = false;
                        }

                        // Normalized before scaling, so the step length equals m_moveSpeed
                        // whatever length earlier pushes left in moveVector.
                        moveVector[i].normalized();

                        // Either check receives the current bits and its result is OR'd in, so
                        // bits from earlier passes are kept.
                        collisionBit[i] |= (!moveStopFlag[i] ? _gMain.gMap.checkHitMap(pos[i], rectMap[i], moveVector[i].mulResult(m_moveSpeed), collisionBit[i]) : _gMain.gMap.checkHitMapStop(pos[i], rectMap[i], moveVector[i].mulResult(m_moveSpeed), collisionBit[i]));
                    }
                }
            }


            // Every ordered pair is visited, so a pair that still overlaps after (i, j) is handled
            // again as (j, i) with the roles swapped.
            for (int i = 0; i < count; i++)
            {
                for (int j = 0; j < count; j++)
                {
                    // The player (type 0) and servants (type 4) do not collide with each other
                    if (i != j && ((type[i]==0 ? (type[j]!=4) : (type[i]!=4 || type[j]!=0))))
                    {
                        // m_corVector receives the push that moves i away from j along the axis of
                        // smaller overlap.
                        if (collisionGRectGRect(pos[i], pos[j], rectBody[i], rectBody[j], m_corVector) == true)
                        {

                            // The bits record where j lies relative to i: a positive y push means
                            // j is on i's -y side, so i gets 0x1 and j the opposite 0x4; x pushes
                            // set 0x2 and 0x8 in the same way.
                            if (m_corVector.y > 0)
                            {
                                collisionAllBit[i] |= 0x1;
                                collisionAllBit[j] |= 0x4;
                            }
                            else if (m_corVector.y < 0)
                            {
                                collisionAllBit[i] |= 0x4;
                                collisionAllBit[j] |= 0x1;
                            }
                            else if (m_corVector.x < 0)
                            {
                                collisionAllBit[i] |= 0x2;
                                collisionAllBit[j] |= 0x8;
                            }
                            else if (m_corVector.x > 0)
                            {
                                collisionAllBit[i] |= 0x8;
                                collisionAllBit[j] |= 0x2;
                            }


                            // Only the object in the i role is stopped here; j is stopped on its
                            // own turn as i if it still overlaps by then.
                            if (moveStopFlag[i] == true)
                            {
                                moveSpeed[i] = 0;
                                moveFlag[i] = false;
                                moveStopFlag[i] = false;
                            }


                            // m_moveVector carries j's share; the reset matters because the branch
                            // that rebuilds i's push from its own movement leaves this vector
                            // untouched.
                            m_moveVector.initZero();

                            // True means the push could not be placed, so both shares are
                            // discarded and i returns to where this pass began.
                            if (collisionCorrectRate(m_corVector, m_moveVector, i, j) == true)
                            {
                                m_corVector.initZero();
                                m_moveVector.initZero();
                                pos[i].setValue(posPrevX[i], posPrevY[i]);
                            }


                            // A push toward a side of i that is already blocked is dropped; the
                            // same rule is applied to j once its share has been turned around.
                            if (collisionBit[i] > 0)
                            {
                                if ((collisionBit[i] & 0x1) > 0 && m_corVector.y < 0)
                                {
                                    m_corVector.initZero();
                                }
                                else if ((collisionBit[i] & 0x2) > 0 && m_corVector.x > 0)
                                {
                                    m_corVector.initZero();
                                }
                                else if ((collisionBit[i] & 0x4) > 0 && m_corVector.y > 0)
                                {
                                    m_corVector.initZero();

                                }
                                else if ((collisionBit[i] & 0x8) > 0 && m_corVector.x < 0)
                                {
                                    m_corVector.initZero();
                                }
                            }

                            // collisionCorrectRate returns j's share pointing the same way as i's
                            // push; inverting it makes it point away from i.
                            m_moveVector.inverse();

                            if (collisionBit[j] > 0)
                            {
                                if ((collisionBit[j] & 0x1) > 0 && m_moveVector.y < 0)
                                {
                                    m_moveVector.initZero();

                                }
                                else if ((collisionBit[j] & 0x2) > 0 && m_moveVector.x > 0)
                                {
                                    m_moveVector.initZero();
                                }
                                else if ((collisionBit[j] & 0x4) > 0 && m_moveVector.y > 0)
                                {
                                    m_moveVector.initZero();
                                }
                                else if ((collisionBit[j] & 0x8) > 0 && m_moveVector.x < 0)
                                {
                                    m_moveVector.initZero();
                                	
                                }
                            }

                            // Pushes go through the same map check as movement steps, and the bits
                            // that check returns are added to the object's blocked sides.
                            if (m_corVector.x != 0 || m_corVector.y != 0)
                            {
                                collisionBit[i] |= _gMain.gMap.checkHitMap(pos[i], rectMap[i], m_corVector, collisionBit[i]);
                            }

                            if (m_moveVector.x != 0 || m_moveVector.y != 0)
                            {
                                collisionBit[j] |= _gMain.gMap.checkHitMap(pos[j], rectMap[j], m_moveVector, collisionBit[j]);
                            }


                            // A moving object's direction is bent by the push and renormalized, so
                            // its remaining steps lean away from the body it met.
                            if (moveFlag[i] == true)
                            {
                                moveVector[i].add(m_corVector);
                                moveVector[i].normalized();
                            }

                            if (moveFlag[j] == true)
                            {
                                moveVector[j].add(m_moveVector);
                                moveVector[j].normalized();
                            }
                        }
                    }
                }
            }
        } while (m_moveFlag == true);


        // Final separation with no movement over every ordered pair; when getEnemyAllDeleteFlag is
        // true the type filter is skipped, so the player and servants also push each other.
        for (int i = 0; i < count; i++)
        {
            for (int j = 0; j < count; j++)
            {
                if (i != j && ((_gMain.getEnemyAllDeleteFlag() || (type[i]==0 ? (type[j]!=4) : (type[i]!=4 || type[j]!=0)))))
                {
                    if (collisionGRectGRect(pos[i], pos[j], rectBody[i], rectBody[j], m_corVector) == true)
                    {
                        if (m_corVector.y > 0)
                        {
                            collisionAllBit[i] |= 0x1;
                            collisionAllBit[j] |= 0x4;
                        }
                        else if (m_corVector.y < 0)
                        {
                            collisionAllBit[i] |= 0x4;
                            collisionAllBit[j] |= 0x1;
                        }
                        else if (m_corVector.x < 0)
                        {
                            collisionAllBit[i] |= 0x2;
                            collisionAllBit[j] |= 0x8;
                        }
                        else if (m_corVector.x > 0)
                        {
                            collisionAllBit[i] |= 0x8;
                            collisionAllBit[j] |= 0x2;
                        }


                        if (moveStopFlag[i] == true)
                        {
                            moveSpeed[i] = 0;
                            moveFlag[i] = false;
                            moveStopFlag[i] = false;
                        }


                        m_moveVector.initZero();

                        // The return value is ignored here, so no position is restored; in the
                        // branches that rebuild i's push from its own movement direction, that
                        // reversed push is applied instead.
                        collisionCorrectRate(m_corVector, m_moveVector, i, j);


                        if (collisionBit[i] > 0)
                        {
                            if ((collisionBit[i] & 0x1) > 0 && m_corVector.y < 0)
                            {
                                m_corVector.initZero();

                            }
                            else if ((collisionBit[i] & 0x2) > 0 && m_corVector.x > 0)
                            {
                                m_corVector.initZero();
                            }
                            else if ((collisionBit[i] & 0x4) > 0 && m_corVector.y > 0)
                            {
                                m_corVector.initZero();

                            }
                            else if ((collisionBit[i] & 0x8) > 0 && m_corVector.x < 0)
                            {
                                m_corVector.initZero();
                            }
                        }

                        m_moveVector.inverse();

                        if (collisionBit[j] > 0)
                        {
                            if ((collisionBit[j] & 0x1) > 0 && m_moveVector.y < 0)
                            {
                                m_moveVector.initZero();
                            }
                            else if ((collisionBit[j] & 0x2) > 0 && m_moveVector.x > 0)
                            {
                                m_moveVector.initZero();
                            }
                            else if ((collisionBit[j] & 0x4) > 0 && m_moveVector.y > 0)
                            {
                                m_moveVector.initZero();
                            }
                            else if ((collisionBit[j] & 0x8) > 0 && m_moveVector.x < 0)
                            {
                                m_moveVector.initZero();
                            }
                        }

                        if (m_corVector.x != 0 || m_corVector.y != 0)
                        {
                            collisionBit[i] |= _gMain.gMap.checkHitMap(pos[i], rectMap[i], m_corVector, collisionBit[i]);
                        }

                        if (m_moveVector.x != 0 || m_moveVector.y != 0)
                        {

                            collisionBit[j] |= _gMain.gMap.checkHitMap(pos[j], rectMap[j], m_moveVector, collisionBit[j]);
                        }


                        if (moveFlag[i] == true)
                        {
                            moveVector[i].add(m_corVector);
                            moveVector[i].normalized();
                        }

                        if (moveFlag[j] == true)
                        {

                            moveVector[j].add(m_moveVector);
                            moveVector[j].normalized();
                        }
                    }
                }
            }
        }

        // Objects still at exactly (0, 0) are skipped, so nothing is written back for them.
        for (int i = 0; i < count; i++)
        {
            if (pos[i].x != 0 || pos[i].y != 0)
            {
                switch (type[i])
                {
                    case 0:
                        // Type 0 always writes slot 0 of gHajun, whatever index holds.
                        _gMain.gHajun.pos[0].setValue(pos[i]);
                        break;

                    case 3:
                        _gMain.gOffer.pos[index[i]].setValue(pos[i]);
                        break;

                    case 4:
                        _gMain.gServa.pos[index[i]].setValue(pos[i]);
                        break;

                    case 1:
                        _gMain.gEnemy.pos[index[i]].setValue(pos[i]);
                        // Escaping enemies have their body contacts merged into their blocked
                        // sides, so correctEscapePos receives every side that was touched and not
                        // only those from map checks and passed-on pushes.
                        if(_gMain.gEnemy.moveEscapeFlag[index[i]]){
	                        collisionBit[i] |= collisionAllBit[i];
	
	                        if (collisionBit[i] > 0)
	                        {
	                            _gMain.gEnemy.correctEscapePos(index[i], collisionBit[i]);
	                        }
                        }
                        break;

                }
            }
        }

        // gSkill receives the resolved positions through the same arrays and count, after the
        // owners already hold those positions.
        _gMain.gSkill.runCollision(count, pos, rectBody, type, index);
    }

    /**
     * Splits the push _cor1 of object _index1 away from _index2 into two shares: _cor1 keeps i's
     * share and _cor2 receives j's share pointing the same way, for the caller to invert. The
     * rules apply in order: weight 10, blocked sides of i, blocked sides of j, then weight 0 and
     * the graded split. It returns true only when a blocked side leaves no room to place the push,
     * and in blocked cases it marks a side of the other object, so blocking spreads along a chain
     * of touching bodies.
     */
    private boolean collisionCorrectRate(Vector2 _cor1, Vector2 _cor2, int _index1, int _index2)
    {
        if (weight[_index1] == 10 && weight[_index2] == 10)
        {
            _cor1.mul(0.5f);
            _cor2.setValue(_cor1);
            return false;
        }
        else if (weight[_index1] == 10)
        {
            _cor2.setValue(_cor1);
            _cor1.initZero();
            return false;
        }
        else if (weight[_index2] == 10)
        {
            _cor2.initZero();
            return false;
        }


        // Example: i is blocked toward -y (0x1) and the push is (0, -3). If j is not blocked
        // toward +y, j takes all of it (inverted later to (0, 3)) and inherits 0x1. If j is also
        // blocked, i's push becomes its movement direction reversed with length 3, and true is
        // returned.
        if (collisionBit[_index1] > 0)
        {
            if (_cor1.y <0&&(collisionBit[_index1] & 0x1) > 0)
            {
                if ((collisionBit[_index2] & 0x4) == 0)
                {
                    _cor2.setValue(_cor1);
                    _cor1.initZero();
                    collisionBit[_index2] |= 0x1;
                    return false;
                }
                
                _cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                _cor1.inverse();
                return true;
            }
            else if (_cor1.x > 0 && (collisionBit[_index1] & 0x2) > 0)
            {
                if ((collisionBit[_index2] & 0x8) == 0)
                {
                    _cor2.setValue(_cor1);
                    _cor1.initZero();
                    collisionBit[_index2] |= 0x2;
                    return false;
                }
                
                _cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                _cor1.inverse();
                return true;
            }
            else if (_cor1.y > 0 && (collisionBit[_index1] & 0x4) > 0)
            {
                if ((collisionBit[_index2] & 0x1) == 0)
                {
                    _cor2.setValue(_cor1);
                    _cor1.initZero();
                    collisionBit[_index2] |= 0x4;
                    return false;
                }
                
                _cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                _cor1.inverse();
                return true;
            }
            else if (_cor1.x <0 && (collisionBit[_index1] & 0x8) > 0)
            {
                if ((collisionBit[_index2] & 0x2) == 0)
                {
                    _cor2.setValue(_cor1);
                    _cor1.initZero();
                    collisionBit[_index2] |= 0x8;
                    return false;
                }
                
                _cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                _cor1.inverse();
                return true;
            }
        }

        // Here j's share would push it into its own blocked side, so j gets nothing. i keeps its
        // full push and inherits that blocked side, or, if i is blocked the same way, it is pushed
        // back along its own movement; both cases return true.
        if (collisionBit[_index2] > 0)
        {
            if (_cor1.y > 0&&(collisionBit[_index2] & 0x1) > 0)
            {
                _cor2.initZero();
                
                if((collisionBit[_index1] & 0x4) > 0){
                	_cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                	_cor1.inverse();
                }else{
                	collisionBit[_index1] |= 0x1;
                }
                return true;
            }
            else if (_cor1.x < 0 && (collisionBit[_index2] & 0x2) > 0)
            {
                _cor2.initZero();
                
                if((collisionBit[_index1] & 0x8) > 0){
                	_cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                	_cor1.inverse();
                }else{
                	collisionBit[_index1] |= 0x2;
                }
                return true;
            }
            else if (_cor1.y < 0 && (collisionBit[_index2] & 0x4) > 0)
            {
                _cor2.initZero();
                
                if((collisionBit[_index1] & 0x1) > 0){
                	_cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                	_cor1.inverse();
                }else{
                	collisionBit[_index1] |= 0x4;
                }

                return true;
            }
            else if (_cor1.x >0 && (collisionBit[_index2] & 0x8) > 0)
            {
                _cor2.initZero();
                
                if((collisionBit[_index1] & 0x2) > 0){
                	_cor1.setValue(moveVector[_index1].mulResult(_cor1.len()));
                	_cor1.inverse();
                }else{
                	collisionBit[_index1] |= 0x8;
                }


                return true;
            }
        }

        // When only one object has weight 0, that object takes the whole push; when both do, the
        // push is split evenly.
        if (weight[_index1] == 0 && weight[_index2] == 0)
        {
            _cor1.mul(0.5f);
            _cor2.setValue(_cor1);
        }
        else if (weight[_index1] == 0)
        {
            _cor2.initZero();
        }
        else if (weight[_index2] == 0)
        {
            _cor2.setValue(_cor1);
            _cor1.initZero();
        }
        else
        {
            // Example: weights 7 and 3 give a diff of 4 and rates 0.3 and 0.7, so the heavier i
            // moves 30% of the push and j moves 70%. The two rates always sum to 1, and both stay
            // between 0 and 1 while the weights differ by at most 10.
            int m_diff = weight[_index1] - weight[_index2];


            float m_rate1 = 0.5f - (m_diff * 0.05f);
            float m_rate2 = 0.5f + (m_diff * 0.05f);


            _cor2.setValue(_cor1);
            _cor1.mul(m_rate1);
            _cor2.mul(m_rate2);
        }

        return false;
    }


    /**
     * Overlap test for two boxes with reference point pos + (rect.x + rect.w, rect.y + rect.h),
     * treating w and h as half-extents: the boxes hit unless their reference points are farther
     * apart than the summed half-extents on either axis. Edges that exactly touch count as a hit.
     */
    public static boolean collisionGRectGRect(Vector2 _pos1, Vector2 _pos2, GRect _rect1, GRect _rect2)
    {
        float   m_xx = _rect2.w + _rect1.w;
        float   m_lx = _pos2.x + _rect2.x + _rect2.w - (_pos1.x + _rect1.x + _rect1.w);

        if (m_lx < 0)
        {
            m_lx = -m_lx;
        }

        if ( m_lx > m_xx)
        {
            return false;
        }

        float   m_yy = _rect2.h + _rect1.h;
        float   m_ly = _pos2.y + _rect2.y + _rect2.h - (_pos1.y + _rect1.y + _rect1.h);

        if (m_ly < 0)
        {
            m_ly = -m_ly;
        }

        if (m_ly > m_yy)
        {
            return false;
        }

        return true;
    }

    /**
     * Same test, but it also writes into _cor the push that moves box 1 out of box 2 along the
     * axis of smaller overlap, signed away from box 2; when both overlaps are equal the x axis is
     * used. It returns false and leaves _cor unchanged when that overlap is exactly zero, so
     * touching boxes are not a hit here. Example: reference x values 100 and 110 with w 8 each
     * give an overlap of 16 - 10 = 6; if the y overlap is larger, _cor becomes (-6, 0).
     */
    public static boolean collisionGRectGRect(Vector2 _pos1, Vector2 _pos2, GRect _rect1, GRect _rect2, Vector2 _cor)
    {
        float   m_xx = _rect2.w + _rect1.w;
        float   m_lx = _pos2.x + _rect2.x + _rect2.w - (_pos1.x + _rect1.x + _rect1.w);
        float   m_dx = -1f;

        if (m_lx < 0)
        {
            m_lx = -m_lx;
            m_dx = 1f;
        }

        if (m_lx > m_xx)
        {
            return false;
        }

        // m_w and m_h are the overlap depths; the smaller one chooses the push axis, and m_dx or
        // m_dy points the push away from box 2.
        float   m_w = m_xx - m_lx;

        float   m_yy = _rect2.h + _rect1.h;
        float   m_ly = _pos2.y + _rect2.y + _rect2.h - (_pos1.y + _rect1.y + _rect1.h);
        float   m_dy = -1f;

        if (m_ly < 0)
        {
            m_ly = -m_ly;
            m_dy = 1f;
        }

        if (m_ly > m_yy)
        {
            return false;
        }

        float   m_h = m_yy - m_ly;

        if (m_w > m_h)
        {
            m_h *= m_dy;

            if (m_h == 0)
            {
                return false;
            }

            _cor.setValue(0f, m_h);
        }
        else
        {
            m_w *= m_dx;

            if (m_w == 0)
            {
                return false;
            }

            _cor.setValue(m_w, 0f);
        }

        return true;
    }

    /**
     * Tests a circle of radius _range.range against a box centered on _pos with half-extents
     * _rect.w and _rect.h; rect.x and rect.y are not read. The circle center is _range.pos plus
     * the offset (_range.x, _range.y), rotated through rotRadian by the angle angleRadian returns
     * for (0, 1) and _dir; a zero offset skips the rotation. A distance exactly equal to the
     * radius still counts as a hit.
     */
    public static boolean collisionGRectCircle(Vector2 _pos, GRect _rect, GSearchRange _range, Vector2 _dir)
    {
        Vector2 m_rangePos = new Vector2(0,0);

        if (_range.x != 0 || _range.y != 0)
        {
            // m_rangePos briefly serves as (0, 1) for the angle, then returns to zero before the
            // offset is added.
            m_rangePos.y += 1;

            float   _rad = Vector2.angleRadian(m_rangePos, _dir);

            m_rangePos.y -= 1;
            m_rangePos.add(_range.x, _range.y);
            m_rangePos.setValue(m_rangePos.rotRadian(_rad));
        }

        m_rangePos.add(_range.pos);

        Vector2 m_pp = m_rangePos.subResult(_pos);
        Vector2 m_axisY = new Vector2(0, 1);
        Vector2 m_axisX = new Vector2(1, 0);
        float   m_w = Vector2.dot(m_pp, m_axisX);
        float   m_h = Vector2.dot(m_pp, m_axisY);

        // Clamping the center's offset to ±w and ±h gives the box point nearest the circle center;
        // a center inside the box is left unclamped.
        if (-_rect.w > m_w)
        {
            m_w = -_rect.w;
        }

        if (-_rect.h > m_h)
        {
            m_h = -_rect.h;
        }

        if (_rect.w < m_w)
        {
            m_w = _rect.w;
        }

        if (_rect.h < m_h)
        {
            m_h = _rect.h;
        }

        m_axisX.mul(m_w);
        m_axisY.mul(m_h);
        m_pp.setValue(m_axisX.addResult(m_axisY));

        // Squared distance from the circle center to that nearest point, compared with the squared
        // radius so no square root is needed; it is 0 when the center lies inside the box.
        float   m_len = m_rangePos.subResult(_pos.addResult(m_pp)).len2();

        if (m_len > _range.range * _range.range)
        {
            return false;
        }

        return true;
    }

    /**
     * Finds where the line through _start1 and _end1 meets the line through _start2 and _end2 by
     * solving for the closest point on each; t1 and t2 are distances along the unit directions
     * from each start. It returns false for a zero-length direction or for parallel lines (1 -
     * dot² equal to 0). Otherwise, when the two closest points lie within squared distance
     * 0.00001, it stores the point in _cor and returns true. Nothing bounds t1 or t2, so the point
     * can lie beyond either end.
     */
    public static boolean collisionVetor2Vector2(Vector2 _start1, Vector2 _start2, Vector2 _end1, Vector2 _end2, Vector2 _cor)
    {
        Vector2 m_vec1 = new Vector2();
        Vector2 m_vec2 = new Vector2();

        m_vec1.setValue(_end1.subResult(_start1));
        m_vec2.setValue(_end2.subResult(_start2));

        if (m_vec1.len2() == 0 || m_vec2.len2() == 0)
        {
            return false;
        }

        Vector2 m_unit1 = new Vector2();
        Vector2 m_unit2 = new Vector2();

        m_unit1.setValue(m_vec1.normalizedResult());
        m_unit2.setValue(m_vec2.normalizedResult());

        float   m_dot1 = Vector2.dot(m_unit1, m_unit2);
        float   m_dot2 = 1 - m_dot1 * m_dot1;

        if (m_dot2 == 0)
        {
            return false;
        }

        Vector2 m_ss = new Vector2();

        m_ss.setValue(_start2.subResult(_start1));

        // These are the solution of the two conditions that the gap between the closest points is
        // perpendicular to both directions: t1 - t2·c = ss·u1 and t1·c - t2 = ss·u2, where c is
        // m_dot1.
        float   m_t1 = (Vector2.dot(m_ss, m_unit1) - Vector2.dot(m_ss, m_unit2) * m_dot1) / m_dot2;
        float   m_t2 = (Vector2.dot(m_ss, m_unit1) * m_dot1 - Vector2.dot(m_ss, m_unit2)) / m_dot2;
        Vector2 m_result1 = new Vector2();
        Vector2 m_result2 = new Vector2();

        m_result1.setValue(m_unit1.mulResult(m_t1));
        m_result1.add(_start1);

        m_result2.setValue(m_unit2.mulResult(m_t2));
        m_result2.add(_start2);

        if (m_result2.subResult(m_result1).len2() < 0.00001f)
        {
            _cor.setValue(m_result1);
            return true;
        }

        return false;
    }

    /**
     * Separating-axis test between axis-aligned box 1 and box 2, whose local y axis is _dir and
     * whose local x axis is _dir passed through rotate90Result and inverseResult. m_cc is the gap
     * between the two reference points. On each of the four axes (world x, world y, box 2's x and
     * y) the gap's projection is compared with the two boxes' projected half-extents, and any axis
     * where the gap is larger separates them. The projections are true lengths only when _dir has
     * length 1, and equality counts as a hit.
     */
    public static boolean collisionRotRectRect(Vector2 _pos1, Vector2 _pos2, GRect _rect1, GRect _rect2, Vector2 _dir)
    {
        Vector2 m_cc = new Vector2(_pos2.x + _rect2.x + _rect2.w - (_pos1.x + _rect1.x + _rect1.w), _pos2.y + _rect2.y + _rect2.h - (_pos1.y + _rect1.y + _rect1.h));


        Vector2 m_axisY1 = new Vector2(0, 1);
        Vector2 m_axisX1 = new Vector2(1, 0);
        Vector2 m_axisY2 = new Vector2(_dir);
        Vector2 m_axisX2 = new Vector2(_dir.rotate90Result().inverseResult());

        // Absolute cosines keep each projected half-extent non-negative whichever way box 2 faces.
        float   m_xy = Vector2.dot(m_axisX1, m_axisY2);

        if (m_xy < 0)
        {
            m_xy = -m_xy;
        }

        float   m_xx = Vector2.dot(m_axisX1, m_axisX2);

        if (m_xx < 0)
        {
            m_xx = -m_xx;
        }

        float   m_len = Vector2.dot(m_axisX1, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
        }

        if (_rect1.w + _rect2.w * m_xx + _rect2.h * m_xy < m_len)
        {
            return false;
        }

        float   m_yy = Vector2.dot(m_axisY1, m_axisY2);

        if (m_yy < 0)
        {
            m_yy = -m_yy;
        }

        float   m_yx = Vector2.dot(m_axisY1, m_axisX2);

        if (m_yx < 0)
        {
            m_yx = -m_yx;
        }

        m_len = Vector2.dot(m_axisY1, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
        }

        if (_rect1.h + _rect2.w * m_yx + _rect2.h * m_yy < m_len)
        {
            return false;
        }

        m_len = Vector2.dot(m_axisX2, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
        }

        if (_rect2.w + _rect1.w * m_xx + _rect1.h * m_yx < m_len)
        {
            return false;
        }

        m_len = Vector2.dot(m_axisY2, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
        }

        if (_rect2.h + _rect1.w * m_xy + _rect1.h * m_yy < m_len)
        {
            return false;
        }

        return true;
    }


    /**
     * Same separating-axis test, but it also tracks the axis with the least penetration (reach
     * minus gap); on ties the earlier axis is kept. When _ret is not null it is set to box 2's
     * reference point moved along that axis by the penetration depth, toward box 1's reference
     * point.
     */
    public static boolean collisionRotRectRect(Vector2 _pos1, Vector2 _pos2, GRect _rect1, GRect _rect2, Vector2 _dir, Vector2 _ret)
    {
        Vector2 m_cc = new Vector2(_pos2.x + _rect2.x + _rect2.w - (_pos1.x + _rect1.x + _rect1.w), _pos2.y + _rect2.y + _rect2.h - (_pos1.y + _rect1.y + _rect1.h));


        Vector2 m_axisY1 = new Vector2(0, 1);
        Vector2 m_axisX1 = new Vector2(1, 0);
        Vector2 m_axisY2 = new Vector2(_dir);
        Vector2 m_axisX2 = new Vector2(_dir.rotate90Result().inverseResult());

        Vector2 m_axis = new Vector2(m_axisX1);


        float   m_xy = Vector2.dot(m_axisX1, m_axisY2);
        float   m_dw = -1, m_dh = -1, m_l, m_w, m_h, m_dir;

        if (m_xy < 0)
        {
            m_xy = -m_xy;
        }

        float   m_xx = Vector2.dot(m_axisX1, m_axisX2);

        if (m_xx < 0)
        {
            m_xx = -m_xx;
        }

        float   m_len = Vector2.dot(m_axisX1, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
            m_dw = 1;
        }

        m_w = _rect1.w + _rect2.w * m_xx + _rect2.h * m_xy;

        if (m_w < m_len)
        {
            return false;
        }

        m_dir = m_dw;
        m_l = m_w - m_len;

        float   m_yy = Vector2.dot(m_axisY1, m_axisY2);

        if (m_yy < 0)
        {
            m_yy = -m_yy;
        }

        float   m_yx = Vector2.dot(m_axisY1, m_axisX2);

        if (m_yx < 0)
        {
            m_yx = -m_yx;
        }

        m_len = Vector2.dot(m_axisY1, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
            m_dh = 1;
        }

        m_h = _rect1.h + _rect2.w * m_yx + _rect2.h * m_yy;

        if (m_h < m_len)
        {
            return false;
        }

        if (m_l > m_h - m_len)
        {
            m_l = m_h - m_len;
            m_axis.setValue(m_axisY1);
            m_dir = m_dh;
        }

        // The sign flags are reset before the box 2 axes because each axis needs its own sign,
        // while m_dir already holds the sign of the axis chosen so far.
        m_dw = -1;
        m_len = Vector2.dot(m_axisX2, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
            m_dw = 1;
        }

        m_w = _rect2.w + _rect1.w * m_xx + _rect1.h * m_yx;

        if (m_w < m_len)
        {
            return false;
        }

        if (m_l > m_w - m_len)
        {
            m_l = m_w - m_len;
            m_axis.setValue(m_axisX2);
            m_dir = m_dw;
        }

        m_dh = -1;
        m_len = Vector2.dot(m_axisY2, m_cc);

        if (m_len < 0)
        {
            m_len = -m_len;
            m_dh = 1;
        }

        m_h = _rect2.h + _rect1.w * m_xy + _rect1.h * m_yy;

        if (m_h < m_len)
        {
            return false;
        }

        if (m_l > m_h - m_len)
        {
            m_l = m_h - m_len;
            m_axis.setValue(m_axisY2);
            m_dir = m_dh;
        }

        // A null _ret asks only for the hit result.
        if (_ret != null)
        {
            // Example: a least depth of 2 along world x, with box 2 at larger x, gives m_dir = -1,
            // so _ret is box 2's reference point shifted by (-2, 0).
            m_axis.mul(m_l);
            m_axis.mul(m_dir);
            _ret.setValue(m_axis);
            _ret.add(_pos2.x + _rect2.x + _rect2.w, _pos2.y + _rect2.y + _rect2.h);
        }

        return true;
    }
}
