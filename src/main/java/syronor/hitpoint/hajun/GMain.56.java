package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    private short levelGaugeLength;
    private short[] menuImageKind;
    private short[] menuImageSrcX;
    private boolean[] menuImageState;
    private short[] menuImageX;
    private short menuLevelRedoPrevLevel;
    private GString[] menuString;
    private short monsterIndex;
    private short[][] saveDataGrimoire;
    private short[] karmaGaugeLength;
    private short[] menuLevelRedoPrevLength;

    // Sets the digit images for level and status values before and after the redo, and their difference.
    private void setLevelRunGrimoireStatusRedo(int _startIndex) {
        int i;
        // This is the level after the redo: the saved level plus the gauge. For example, saved 10
        // and gauge 3 give 13, and with menuLevelRedoPrevLevel at 12 the difference is +1.
        int _len = saveDataGrimoire[monsterIndex][1] + levelGaugeLength;
        // After-values use the 14-pixel digit width (_sw1), while previous values and differences
        // use the 12-pixel one (_sw2). The source X is digit times width, so 7 maps to 98 for
        // after-values and to 84 for the others.
        int _sw1 = 14;
        int _sw2 = 12;
        int _valuePrev = menuLevelRedoPrevLevel;
        int _valueAfter = _len;
        int _value = _valueAfter - _valuePrev;
        // Slot map for this method: previous values start at 162, 165, 170, 174, 178 and 182.
        // After-values sit 24 slots higher. Difference groups run 210-215, 216-223, 224-230,
        // 231-237, 238-244 and 245-251. Changing any _digitMax shifts these.
        int _No = 162;
        int _digitMax = 3;
        int _strNumber = _valuePrev;
        int _strLen = String.valueOf(_strNumber).length();
        int _ImageKind;
        // Every group clears all _digitMax slots before writing, so a shorter number never keeps a
        // stale digit from an earlier call. Groups are packed back to back, so a number with more
        // digits than _digitMax writes into the next group's slots.
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            // Digits fill the lowest slot first, so _No holds the ones digit and higher slots hold
            // higher digits. The difference groups below use the reverse order. For example, 123
            // puts 3, 2 and 1 into slots 162, 163 and 164.
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _No = 186;
        _strNumber = _valueAfter;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw1);
            _strNumber /= 10;
        }
        _No = 210;
        int _tempNo;
        // Kind 67 marks a difference of zero or more and 65 a negative one. The sign is carried by
        // the kind, so the digits are written from the absolute value. The two lead slots and the
        // closing slot use kind + 1.
        if (_value >= 0) {
            _ImageKind = 67;
        } else {
            _value = Math.abs(_value);
            _ImageKind = 65;
        }
        _strNumber = _value;
        _strLen = String.valueOf(_strNumber).length();
        _tempNo = _No + 1;
        menuImageKind[_No] = (short) (_ImageKind + 1);
        menuImageKind[211] = (short) (_ImageKind + 1);
        menuImageKind[215] = (short) (_ImageKind + 1);
        for (i = 0; i < _digitMax; i++) {
            menuImageKind[i + 212] = (short) _ImageKind;
        }
        menuImageSrcX[_No] = (short) 0;
        menuImageSrcX[_tempNo] = (short) 24;
        menuImageSrcX[215] = (short) _sw2;
        // The closing image sits one 12-pixel cell past the last shown digit, so it has to follow
        // _strLen of the absolute difference. For example, a difference of 15 puts it at
        // menuImageX[212] + 24.
        menuImageX[215] = (short) (menuImageX[212] + (_sw2 * _strLen));
        for (i = 0; i < _digitMax; i++) {
            menuImageState[i + 212] = false;
        }
        // Walking i downward while taking the ones digit first puts the most significant digit in
        // slot 212, so the difference reads left to right from 212. For example, 15 sets slot 212
        // to srcX 12 and slot 213 to srcX 60.
        for (i = _strLen - 1; i >= 0; i--) {
            menuImageState[i + 212] = true;
            menuImageSrcX[i + 212] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _valuePrev = getGrimoireLevelUpHitPoint(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[0]);
        _valueAfter = getGrimoireLevelUpHitPoint(monsterIndex, _len, karmaGaugeLength[0]);
        _value = _valueAfter - _valuePrev;
        _No = 165;
        _digitMax = 5;
        _strNumber = _valuePrev;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _No = 189;
        _strNumber = _valueAfter;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw1);
            _strNumber /= 10;
        }
        _No = 216;
        if (_value >= 0) {
            _ImageKind = 67;
        } else {
            _value = Math.abs(_value);
            _ImageKind = 65;
        }
        _strNumber = _value;
        _strLen = String.valueOf(_strNumber).length();
        _tempNo = _No + 1;
        menuImageKind[_No] = (short) (_ImageKind + 1);
        menuImageKind[217] = (short) (_ImageKind + 1);
        menuImageKind[223] = (short) (_ImageKind + 1);
        for (i = 0; i < _digitMax; i++) {
            menuImageKind[i + 218] = (short) _ImageKind;
        }
        menuImageSrcX[_No] = (short) 0;
        menuImageSrcX[_tempNo] = (short) 24;
        menuImageSrcX[223] = (short) _sw2;
        menuImageX[223] = (short) (menuImageX[218] + (_sw2 * _strLen));
        for (i = 0; i < _digitMax; i++) {
            menuImageState[i + 218] = false;
        }
        for (i = _strLen - 1; i >= 0; i--) {
            menuImageState[i + 218] = true;
            menuImageSrcX[i + 218] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        // Physical reads gauge index 0, the same index hit points use. Stamina, attack and guard
        // read 1, 2 and 3.
        _valuePrev = getGrimoireLevelUpPhysical(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[0]);
        _valueAfter = getGrimoireLevelUpPhysical(monsterIndex, _len, karmaGaugeLength[0]);
        _value = _valueAfter - _valuePrev;
        _No = 170;
        _digitMax = 4;
        _strNumber = _valuePrev;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _No = 194;
        _strNumber = _valueAfter;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw1);
            _strNumber /= 10;
        }
        _No = 224;
        if (_value >= 0) {
            _ImageKind = 67;
        } else {
            _value = Math.abs(_value);
            _ImageKind = 65;
        }
        _strNumber = _value;
        _strLen = String.valueOf(_strNumber).length();
        _tempNo = _No + 1;
        menuImageKind[_No] = (short) (_ImageKind + 1);
        menuImageKind[225] = (short) (_ImageKind + 1);
        menuImageKind[230] = (short) (_ImageKind + 1);
        for (i = 0; i < _digitMax; i++) {
            menuImageKind[i + 226] = (short) _ImageKind;
        }
        menuImageSrcX[_No] = (short) 0;
        menuImageSrcX[_tempNo] = (short) 24;
        menuImageSrcX[230] = (short) _sw2;
        menuImageX[230] = (short) (menuImageX[226] + (_sw2 * _strLen));
        for (i = 0; i < _digitMax; i++) {
            menuImageState[i + 226] = false;
        }
        for (i = _strLen - 1; i >= 0; i--) {
            menuImageState[i + 226] = true;
            menuImageSrcX[i + 226] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _valuePrev = getGrimoireLevelUpStamina(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[1]);
        _valueAfter = getGrimoireLevelUpStamina(monsterIndex, _len, karmaGaugeLength[1]);
        _value = _valueAfter - _valuePrev;
        _No = 174;
        _digitMax = 4;
        _strNumber = _valuePrev;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _No = 198;
        _strNumber = _valueAfter;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw1);
            _strNumber /= 10;
        }
        _No = 231;
        if (_value >= 0) {
            _ImageKind = 67;
        } else {
            _value = Math.abs(_value);
            _ImageKind = 65;
        }
        _strNumber = _value;
        _strLen = String.valueOf(_strNumber).length();
        _tempNo = _No + 1;
        menuImageKind[_No] = (short) (_ImageKind + 1);
        menuImageKind[232] = (short) (_ImageKind + 1);
        menuImageKind[237] = (short) (_ImageKind + 1);
        for (i = 0; i < _digitMax; i++) {
            menuImageKind[i + 233] = (short) _ImageKind;
        }
        menuImageSrcX[_No] = (short) 0;
        menuImageSrcX[_tempNo] = (short) 24;
        menuImageSrcX[237] = (short) _sw2;
        menuImageX[237] = (short) (menuImageX[233] + (_sw2 * _strLen));
        for (i = 0; i < _digitMax; i++) {
            menuImageState[i + 233] = false;
        }
        for (i = _strLen - 1; i >= 0; i--) {
            menuImageState[i + 233] = true;
            menuImageSrcX[i + 233] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _valuePrev = getGrimoireLevelUpAttack(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[2]);
        _valueAfter = getGrimoireLevelUpAttack(monsterIndex, _len, karmaGaugeLength[2]);
        _value = _valueAfter - _valuePrev;
        _No = 178;
        _digitMax = 4;
        _strNumber = _valuePrev;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _No = 202;
        _strNumber = _valueAfter;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw1);
            _strNumber /= 10;
        }
        _No = 238;
        if (_value >= 0) {
            _ImageKind = 67;
        } else {
            _value = Math.abs(_value);
            _ImageKind = 65;
        }
        _strNumber = _value;
        _strLen = String.valueOf(_strNumber).length();
        _tempNo = _No + 1;
        menuImageKind[_No] = (short) (_ImageKind + 1);
        menuImageKind[239] = (short) (_ImageKind + 1);
        menuImageKind[244] = (short) (_ImageKind + 1);
        for (i = 0; i < _digitMax; i++) {
            menuImageKind[i + 240] = (short) _ImageKind;
        }
        menuImageSrcX[_No] = (short) 0;
        menuImageSrcX[_tempNo] = (short) 24;
        menuImageSrcX[244] = (short) _sw2;
        menuImageX[244] = (short) (menuImageX[240] + (_sw2 * _strLen));
        for (i = 0; i < _digitMax; i++) {
            menuImageState[i + 240] = false;
        }
        for (i = _strLen - 1; i >= 0; i--) {
            menuImageState[i + 240] = true;
            menuImageSrcX[i + 240] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _valuePrev = getGrimoireLevelUpGuard(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[3]);
        _valueAfter = getGrimoireLevelUpGuard(monsterIndex, _len, karmaGaugeLength[3]);
        _value = _valueAfter - _valuePrev;
        _No = 182;
        _digitMax = 4;
        _strNumber = _valuePrev;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
        _No = 206;
        _strNumber = _valueAfter;
        _strLen = String.valueOf(_strNumber).length();
        for (i = 0; i < _digitMax; i++) {
            menuImageState[_No + i] = false;
        }
        for (i = 0; i < _strLen; i++) {
            menuImageState[_No + i] = true;
            menuImageSrcX[_No + i] = (short) ((_strNumber % 10) * _sw1);
            _strNumber /= 10;
        }
        _No = 245;
        if (_value >= 0) {
            _ImageKind = 67;
        } else {
            _value = Math.abs(_value);
            _ImageKind = 65;
        }
        _strNumber = _value;
        _strLen = String.valueOf(_strNumber).length();
        _tempNo = _No + 1;
        menuImageKind[_No] = (short) (_ImageKind + 1);
        menuImageKind[246] = (short) (_ImageKind + 1);
        menuImageKind[251] = (short) (_ImageKind + 1);
        for (i = 0; i < _digitMax; i++) {
            menuImageKind[i + 247] = (short) _ImageKind;
        }
        menuImageSrcX[_No] = (short) 0;
        menuImageSrcX[_tempNo] = (short) 24;
        menuImageSrcX[251] = (short) _sw2;
        menuImageX[251] = (short) (menuImageX[247] + (_sw2 * _strLen));
        for (i = 0; i < _digitMax; i++) {
            menuImageState[i + 247] = false;
        }
        for (i = _strLen - 1; i >= 0; i--) {
            menuImageState[i + 247] = true;
            menuImageSrcX[i + 247] = (short) ((_strNumber % 10) * _sw2);
            _strNumber /= 10;
        }
    }

    // Text version: sets level and status strings before and after the redo, and the colored difference.
    private void setLevelRunGrimoireStatusRedo2(int _startIndex) {
        int _len = saveDataGrimoire[monsterIndex][1] + levelGaugeLength;
        int _valuePrev = menuLevelRedoPrevLevel;
        // Strings at _startIndex + 0..5 hold previous values, + 6..11 hold after-values and +
        // 12..17 hold the signed differences, each in the order level, hit points, physical,
        // stamina, attack, guard.
        menuString[_startIndex].changeString(this, String.valueOf(_valuePrev));
        int _valueAfter = _len;
        menuString[_startIndex + 6].changeString(this, String.valueOf(_valueAfter));
        int _value = _valueAfter - _valuePrev;
        // A zero difference counts as a gain and shows as "(+0)" in the gain color.
        if (_value >= 0) {
            menuString[_startIndex + 12].changeString(this, "(+" + String.valueOf(_value) + ")");
            menuString[_startIndex + 12].changeStringColor(5165646);
        } else {
            _value = Math.abs(_value);
            menuString[_startIndex + 12].changeString(this, "(-" + String.valueOf(_value) + ")");
            menuString[_startIndex + 12].changeStringColor(11482936);
        }
        _valuePrev = getGrimoireLevelUpHitPoint(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[0]);
        menuString[_startIndex + 1].changeString(this, String.valueOf(_valuePrev));
        _valueAfter = getGrimoireLevelUpHitPoint(monsterIndex, _len, karmaGaugeLength[0]);
        menuString[_startIndex + 7].changeString(this, String.valueOf(_valueAfter));
        _value = _valueAfter - _valuePrev;
        if (_value >= 0) {
            menuString[_startIndex + 13].changeString(this, "(+" + String.valueOf(_value) + ")");
            menuString[_startIndex + 13].changeStringColor(5165646);
        } else {
            _value = Math.abs(_value);
            menuString[_startIndex + 13].changeString(this, "(-" + String.valueOf(_value) + ")");
            menuString[_startIndex + 13].changeStringColor(11482936);
        }
        _valuePrev = getGrimoireLevelUpPhysical(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[0]);
        menuString[_startIndex + 2].changeString(this, String.valueOf(_valuePrev));
        _valueAfter = getGrimoireLevelUpPhysical(monsterIndex, _len, karmaGaugeLength[0]);
        menuString[_startIndex + 8].changeString(this, String.valueOf(_valueAfter));
        _value = _valueAfter - _valuePrev;
        if (_value >= 0) {
            menuString[_startIndex + 14].changeString(this, "(+" + String.valueOf(_value) + ")");
            menuString[_startIndex + 14].changeStringColor(5165646);
        } else {
            _value = Math.abs(_value);
            menuString[_startIndex + 14].changeString(this, "(-" + String.valueOf(_value) + ")");
            menuString[_startIndex + 14].changeStringColor(11482936);
        }
        _valuePrev = getGrimoireLevelUpStamina(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[1]);
        menuString[_startIndex + 3].changeString(this, String.valueOf(_valuePrev));
        _valueAfter = getGrimoireLevelUpStamina(monsterIndex, _len, karmaGaugeLength[1]);
        menuString[_startIndex + 9].changeString(this, String.valueOf(_valueAfter));
        _value = _valueAfter - _valuePrev;
        if (_value >= 0) {
            menuString[_startIndex + 15].changeString(this, "(+" + String.valueOf(_value) + ")");
            menuString[_startIndex + 15].changeStringColor(5165646);
        } else {
            _value = Math.abs(_value);
            menuString[_startIndex + 15].changeString(this, "(-" + String.valueOf(_value) + ")");
            menuString[_startIndex + 15].changeStringColor(11482936);
        }
        _valuePrev = getGrimoireLevelUpAttack(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[2]);
        menuString[_startIndex + 4].changeString(this, String.valueOf(_valuePrev));
        _valueAfter = getGrimoireLevelUpAttack(monsterIndex, _len, karmaGaugeLength[2]);
        menuString[_startIndex + 10].changeString(this, String.valueOf(_valueAfter));
        _value = _valueAfter - _valuePrev;
        if (_value >= 0) {
            menuString[_startIndex + 16].changeString(this, "(+" + String.valueOf(_value) + ")");
            menuString[_startIndex + 16].changeStringColor(5165646);
        } else {
            _value = Math.abs(_value);
            menuString[_startIndex + 16].changeString(this, "(-" + String.valueOf(_value) + ")");
            menuString[_startIndex + 16].changeStringColor(11482936);
        }
        _valuePrev = getGrimoireLevelUpGuard(monsterIndex, menuLevelRedoPrevLevel, menuLevelRedoPrevLength[3]);
        menuString[_startIndex + 5].changeString(this, String.valueOf(_valuePrev));
        _valueAfter = getGrimoireLevelUpGuard(monsterIndex, _len, karmaGaugeLength[3]);
        menuString[_startIndex + 11].changeString(this, String.valueOf(_valueAfter));
        _value = _valueAfter - _valuePrev;
        // Returning here skips the negative branch below, which gives the same result as the
        // if/else used for the other stats.
        if (_value >= 0) {
            menuString[_startIndex + 17].changeString(this, "(+" + String.valueOf(_value) + ")");
            menuString[_startIndex + 17].changeStringColor(5165646);
            return;
        }
        _value = Math.abs(_value);
        menuString[_startIndex + 17].changeString(this, "(-" + String.valueOf(_value) + ")");
        menuString[_startIndex + 17].changeStringColor(11482936);
    }

    /**
     * Sets the digit images for the plus number of entry _index. Each entry owns a 5-slot stride
     * starting at 253, but only the first 4 slots are cleared and written, so _plus should stay
     * within 4 digits.
     */
    private void setLevelGrimoirePlusNumber(int _index, int _plus) {
        int i;
        for (i = 0; i < 4; i++) {
            menuImageState[(_index * 5) + 253 + i] = false;
        }
        int _strNumber = _plus;
        int _strLen = String.valueOf(_strNumber).length();
        // Digits are written most significant first at the lowest slot, 12 pixels each. For
        // example, _index 1 and _plus 35 set slot 258 to srcX 36 and slot 259 to srcX 60.
        for (i = _strLen - 1; i >= 0; i--) {
            menuImageState[(_index * 5) + 253 + i] = true;
            menuImageSrcX[(_index * 5) + 253 + i] = (short) ((_strNumber % 10) * 12);
            _strNumber /= 10;
        }
    }
}
