package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    private GGrowList gGrowList;
    public GHajun gHajun;
    private short levelGaugeLength;
    private short[] menuImageKind;
    private short[] menuImageSrcX;
    private boolean[] menuImageState;
    private short[] menuImageX;
    private short menuLevelRedoPrevLevel;
    private GString[] menuString;
    private short[] saveDataHajun;
    private short[] karmaGaugeLength;
    private short[] menuLevelRedoPrevLength;

    // Fills the digit images for the previous value, the new value and their difference of each status.
    private void setLevelRunStatusRedo(int _startIndex) {
        // The new level is the saved level plus the gauge amount. The level row and every status
        // lookup below use this sum as the after value.
        int m_level = this.saveDataHajun[0] + this.levelGaugeLength;
        int m_sw1 = 14;
        int m_sw2 = 12;
        int image_index;
        int m_valuePrev = this.menuLevelRedoPrevLevel;
        int m_valueAfter = m_level;
        int m_value = m_valueAfter - m_valuePrev;
        // Each group owns a fixed run of slots with no gaps between groups. Previous values use
        // 154 to 177, new values 178 to 201, and differences 202 to 243. A value with more digits
        // than its group's count writes into the first slots of the next group. So each value must
        // fit its count: 3 digits for level, 5 for the hit point row and 4 for the rest.
        int _imgIndex = 154;
        int m_count = 3;
        int m_disp = m_valuePrev;
        // The count comes from the decimal string, so a value of zero still shows one digit, a 0.
        int m_dispCount = String.valueOf(m_disp).length();
        // Every slot of the group is hidden first so digits left from a longer earlier value
        // disappear. Without this, showing 99 after 100 would keep the old third digit.
        for (int i = 0; i < m_count; i++) {
            this.menuImageState[_imgIndex + i] = false;
        }
        // Digits are written ones digit first, so slot 154 holds the ones digit. For a previous
        // level of 123, slots 154, 155 and 156 get 3, 2 and 1, with source X 36, 24 and 12.
        for (int i = 0; i < m_dispCount; i++) {
            this.menuImageState[_imgIndex + i] = true;
            this.menuImageSrcX[_imgIndex + i] = (short) ((m_disp % 10) * m_sw2);
            m_disp /= 10;
        }
        int _imgIndex2 = 178;
        int m_count2 = 3;
        int m_disp2 = m_valueAfter;
        int m_dispCount2 = String.valueOf(m_disp2).length();
        for (int i = 0; i < m_count2; i++) {
            this.menuImageState[_imgIndex2 + i] = false;
        }
        for (int i = 0; i < m_dispCount2; i++) {
            this.menuImageState[_imgIndex2 + i] = true;
            // New values use the 14-wide digit step, while previous values and differences use the
            // 12-wide one. So digit 7 maps to source X 98 here and 84 elsewhere.
            this.menuImageSrcX[_imgIndex2 + i] = (short) ((m_disp2 % 10) * m_sw1);
            m_disp2 /= 10;
        }
        int _imgIndex3 = 202;
        int m_count3 = 3;
        // Zero counts as a gain and takes the 67 images. Only a negative difference switches to
        // 65, and it is then drawn by its magnitude.
        if (m_value >= 0) {
            image_index = 67;
        } else {
            image_index = 65;
            m_value = Math.abs(m_value);
        }
        int m_disp3 = m_value;
        int m_dispCount3 = String.valueOf(m_disp3).length();
        // The two leading slots and the trailing slot of each difference group use the image one
        // above the digit image. The trailing slot is at +5 here because the level difference has
        // 3 digit slots. It is at +7 in the 5-slot group and at +6 in the 4-slot groups.
        this.menuImageKind[_imgIndex3] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex3 + 1] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex3 + 5] = (short) (image_index + 1);
        for (int i = 0; i < m_count3; i++) {
            this.menuImageKind[_imgIndex3 + 2 + i] = (short) image_index;
        }
        this.menuImageSrcX[_imgIndex3] = 0;
        this.menuImageSrcX[_imgIndex3 + 1] = 24;
        this.menuImageSrcX[_imgIndex3 + 5] = (short) m_sw2;
        // The trailing piece is moved to sit just after the last shown digit, 12 per digit from
        // the X of slot +2. A 2-digit difference places it 24 to the right of slot +2. This reads
        // the X of slot +2, which this method never sets, so that position must be in place before
        // it runs.
        this.menuImageX[_imgIndex3 + 5] = (short) (this.menuImageX[_imgIndex3 + 2] + (m_sw2 * m_dispCount3));
        for (int i = 0; i < m_count3; i++) {
            this.menuImageState[_imgIndex3 + 2 + i] = false;
        }
        // This loop walks from the highest slot down but takes the ones digit first. So a
        // difference is stored most significant digit first, starting at slot +2, which is the
        // reverse of the previous and new values above. For a difference of 45, slot 204 gets 4
        // and slot 205 gets 5.
        for (int i = m_dispCount3 - 1; i >= 0; i--) {
            this.menuImageState[_imgIndex3 + 2 + i] = true;
            this.menuImageSrcX[_imgIndex3 + 2 + i] = (short) ((m_disp3 % 10) * m_sw2);
            m_disp3 /= 10;
        }
        // Previous stats are computed from the previous level with menuLevelRedoPrevLength, and
        // new stats from the new level with karmaGaugeLength. Both sides use the same index, so
        // each difference compares like with like. Hit points and physical both read index 0.
        int m_valuePrev2 = this.gHajun.getHajunLevelUpHitPoint(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[0], this.gGrowList);
        int m_valueAfter2 = this.gHajun.getHajunLevelUpHitPoint(m_level, this.karmaGaugeLength[0], this.gGrowList);
        int m_value2 = m_valueAfter2 - m_valuePrev2;
        int _imgIndex4 = 157;
        int m_count4 = 5;
        int m_disp4 = m_valuePrev2;
        int m_dispCount4 = String.valueOf(m_disp4).length();
        for (int i = 0; i < m_count4; i++) {
            this.menuImageState[_imgIndex4 + i] = false;
        }
        for (int i = 0; i < m_dispCount4; i++) {
            this.menuImageState[_imgIndex4 + i] = true;
            this.menuImageSrcX[_imgIndex4 + i] = (short) ((m_disp4 % 10) * m_sw2);
            m_disp4 /= 10;
        }
        int _imgIndex5 = 181;
        int m_count5 = 5;
        int m_disp5 = m_valueAfter2;
        int m_dispCount5 = String.valueOf(m_disp5).length();
        for (int i = 0; i < m_count5; i++) {
            this.menuImageState[_imgIndex5 + i] = false;
        }
        for (int i = 0; i < m_dispCount5; i++) {
            this.menuImageState[_imgIndex5 + i] = true;
            this.menuImageSrcX[_imgIndex5 + i] = (short) ((m_disp5 % 10) * m_sw1);
            m_disp5 /= 10;
        }
        int _imgIndex6 = 208;
        int m_count6 = 5;
        if (m_value2 >= 0) {
            image_index = 67;
        } else {
            image_index = 65;
            m_value2 = Math.abs(m_value2);
        }
        int m_disp6 = m_value2;
        int m_dispCount6 = String.valueOf(m_disp6).length();
        this.menuImageKind[_imgIndex6] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex6 + 1] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex6 + 7] = (short) (image_index + 1);
        for (int i = 0; i < m_count6; i++) {
            this.menuImageKind[_imgIndex6 + 2 + i] = (short) image_index;
        }
        this.menuImageSrcX[_imgIndex6] = 0;
        this.menuImageSrcX[_imgIndex6 + 1] = 24;
        this.menuImageSrcX[_imgIndex6 + 7] = (short) m_sw2;
        this.menuImageX[_imgIndex6 + 7] = (short) (this.menuImageX[_imgIndex6 + 2] + (m_sw2 * m_dispCount6));
        for (int i = 0; i < m_count6; i++) {
            this.menuImageState[_imgIndex6 + 2 + i] = false;
        }
        for (int i = m_dispCount6 - 1; i >= 0; i--) {
            this.menuImageState[_imgIndex6 + 2 + i] = true;
            this.menuImageSrcX[_imgIndex6 + 2 + i] = (short) ((m_disp6 % 10) * m_sw2);
            m_disp6 /= 10;
        }
        int m_valuePrev3 = this.gHajun.getHajunLevelUpPhysical(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[0], this.gGrowList);
        int m_valueAfter3 = this.gHajun.getHajunLevelUpPhysical(m_level, this.karmaGaugeLength[0], this.gGrowList);
        int m_value3 = m_valueAfter3 - m_valuePrev3;
        int _imgIndex7 = 162;
        int m_count7 = 4;
        int m_disp7 = m_valuePrev3;
        int m_dispCount7 = String.valueOf(m_disp7).length();
        for (int i = 0; i < m_count7; i++) {
            this.menuImageState[_imgIndex7 + i] = false;
        }
        for (int i = 0; i < m_dispCount7; i++) {
            this.menuImageState[_imgIndex7 + i] = true;
            this.menuImageSrcX[_imgIndex7 + i] = (short) ((m_disp7 % 10) * m_sw2);
            m_disp7 /= 10;
        }
        int _imgIndex8 = 186;
        int m_count8 = 4;
        int m_disp8 = m_valueAfter3;
        int m_dispCount8 = String.valueOf(m_disp8).length();
        for (int i = 0; i < m_count8; i++) {
            this.menuImageState[_imgIndex8 + i] = false;
        }
        for (int i = 0; i < m_dispCount8; i++) {
            this.menuImageState[_imgIndex8 + i] = true;
            this.menuImageSrcX[_imgIndex8 + i] = (short) ((m_disp8 % 10) * m_sw1);
            m_disp8 /= 10;
        }
        int _imgIndex9 = 216;
        int m_count9 = 4;
        if (m_value3 >= 0) {
            image_index = 67;
        } else {
            image_index = 65;
            m_value3 = Math.abs(m_value3);
        }
        int m_disp9 = m_value3;
        int m_dispCount9 = String.valueOf(m_disp9).length();
        this.menuImageKind[_imgIndex9] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex9 + 1] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex9 + 6] = (short) (image_index + 1);
        for (int i = 0; i < m_count9; i++) {
            this.menuImageKind[_imgIndex9 + 2 + i] = (short) image_index;
        }
        this.menuImageSrcX[_imgIndex9] = 0;
        this.menuImageSrcX[_imgIndex9 + 1] = 24;
        this.menuImageSrcX[_imgIndex9 + 6] = (short) m_sw2;
        this.menuImageX[_imgIndex9 + 6] = (short) (this.menuImageX[_imgIndex9 + 2] + (m_sw2 * m_dispCount9));
        for (int i = 0; i < m_count9; i++) {
            this.menuImageState[_imgIndex9 + 2 + i] = false;
        }
        for (int i = m_dispCount9 - 1; i >= 0; i--) {
            this.menuImageState[_imgIndex9 + 2 + i] = true;
            this.menuImageSrcX[_imgIndex9 + 2 + i] = (short) ((m_disp9 % 10) * m_sw2);
            m_disp9 /= 10;
        }
        // Magic points read index 1 of both length arrays; attack and guard below read 2 and 3.
        int m_valuePrev4 = this.gHajun.getHajunLevelUpMagicPoint(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[1], this.gGrowList);
        int m_valueAfter4 = this.gHajun.getHajunLevelUpMagicPoint(m_level, this.karmaGaugeLength[1], this.gGrowList);
        int m_value4 = m_valueAfter4 - m_valuePrev4;
        int _imgIndex10 = 166;
        int m_count10 = 4;
        int m_disp10 = m_valuePrev4;
        int m_dispCount10 = String.valueOf(m_disp10).length();
        for (int i = 0; i < m_count10; i++) {
            this.menuImageState[_imgIndex10 + i] = false;
        }
        for (int i = 0; i < m_dispCount10; i++) {
            this.menuImageState[_imgIndex10 + i] = true;
            this.menuImageSrcX[_imgIndex10 + i] = (short) ((m_disp10 % 10) * m_sw2);
            m_disp10 /= 10;
        }
        int _imgIndex11 = 190;
        int m_count11 = 4;
        int m_disp11 = m_valueAfter4;
        int m_dispCount11 = String.valueOf(m_disp11).length();
        for (int i = 0; i < m_count11; i++) {
            this.menuImageState[_imgIndex11 + i] = false;
        }
        for (int i = 0; i < m_dispCount11; i++) {
            this.menuImageState[_imgIndex11 + i] = true;
            this.menuImageSrcX[_imgIndex11 + i] = (short) ((m_disp11 % 10) * m_sw1);
            m_disp11 /= 10;
        }
        int _imgIndex12 = 223;
        int m_count12 = 4;
        if (m_value4 >= 0) {
            image_index = 67;
        } else {
            image_index = 65;
            m_value4 = Math.abs(m_value4);
        }
        int m_disp12 = m_value4;
        int m_dispCount12 = String.valueOf(m_disp12).length();
        this.menuImageKind[_imgIndex12] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex12 + 1] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex12 + 6] = (short) (image_index + 1);
        for (int i = 0; i < m_count12; i++) {
            this.menuImageKind[_imgIndex12 + 2 + i] = (short) image_index;
        }
        this.menuImageSrcX[_imgIndex12] = 0;
        this.menuImageSrcX[_imgIndex12 + 1] = 24;
        this.menuImageSrcX[_imgIndex12 + 6] = (short) m_sw2;
        this.menuImageX[_imgIndex12 + 6] = (short) (this.menuImageX[_imgIndex12 + 2] + (m_sw2 * m_dispCount12));
        for (int i = 0; i < m_count12; i++) {
            this.menuImageState[_imgIndex12 + 2 + i] = false;
        }
        for (int i = m_dispCount12 - 1; i >= 0; i--) {
            this.menuImageState[_imgIndex12 + 2 + i] = true;
            this.menuImageSrcX[_imgIndex12 + 2 + i] = (short) ((m_disp12 % 10) * m_sw2);
            m_disp12 /= 10;
        }
        int m_valuePrev5 = this.gHajun.getHajunLevelUpAttack(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[2], this.gGrowList);
        int m_valueAfter5 = this.gHajun.getHajunLevelUpAttack(m_level, this.karmaGaugeLength[2], this.gGrowList);
        int m_value5 = m_valueAfter5 - m_valuePrev5;
        int _imgIndex13 = 170;
        int m_count13 = 4;
        int m_disp13 = m_valuePrev5;
        int m_dispCount13 = String.valueOf(m_disp13).length();
        for (int i = 0; i < m_count13; i++) {
            this.menuImageState[_imgIndex13 + i] = false;
        }
        for (int i = 0; i < m_dispCount13; i++) {
            this.menuImageState[_imgIndex13 + i] = true;
            this.menuImageSrcX[_imgIndex13 + i] = (short) ((m_disp13 % 10) * m_sw2);
            m_disp13 /= 10;
        }
        int _imgIndex14 = 194;
        int m_count14 = 4;
        int m_disp14 = m_valueAfter5;
        int m_dispCount14 = String.valueOf(m_disp14).length();
        for (int i = 0; i < m_count14; i++) {
            this.menuImageState[_imgIndex14 + i] = false;
        }
        for (int i = 0; i < m_dispCount14; i++) {
            this.menuImageState[_imgIndex14 + i] = true;
            this.menuImageSrcX[_imgIndex14 + i] = (short) ((m_disp14 % 10) * m_sw1);
            m_disp14 /= 10;
        }
        int _imgIndex15 = 230;
        int m_count15 = 4;
        if (m_value5 >= 0) {
            image_index = 67;
        } else {
            image_index = 65;
            m_value5 = Math.abs(m_value5);
        }
        int m_disp15 = m_value5;
        int m_dispCount15 = String.valueOf(m_disp15).length();
        this.menuImageKind[_imgIndex15] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex15 + 1] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex15 + 6] = (short) (image_index + 1);
        for (int i = 0; i < m_count15; i++) {
            this.menuImageKind[_imgIndex15 + 2 + i] = (short) image_index;
        }
        this.menuImageSrcX[_imgIndex15] = 0;
        this.menuImageSrcX[_imgIndex15 + 1] = 24;
        this.menuImageSrcX[_imgIndex15 + 6] = (short) m_sw2;
        this.menuImageX[_imgIndex15 + 6] = (short) (this.menuImageX[_imgIndex15 + 2] + (m_sw2 * m_dispCount15));
        for (int i = 0; i < m_count15; i++) {
            this.menuImageState[_imgIndex15 + 2 + i] = false;
        }
        for (int i = m_dispCount15 - 1; i >= 0; i--) {
            this.menuImageState[_imgIndex15 + 2 + i] = true;
            this.menuImageSrcX[_imgIndex15 + 2 + i] = (short) ((m_disp15 % 10) * m_sw2);
            m_disp15 /= 10;
        }
        int m_valuePrev6 = this.gHajun.getHajunLevelUpGuard(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[3], this.gGrowList);
        int m_valueAfter6 = this.gHajun.getHajunLevelUpGuard(m_level, this.karmaGaugeLength[3], this.gGrowList);
        int m_value6 = m_valueAfter6 - m_valuePrev6;
        int _imgIndex16 = 174;
        int m_count16 = 4;
        int m_disp16 = m_valuePrev6;
        int m_dispCount16 = String.valueOf(m_disp16).length();
        for (int i = 0; i < m_count16; i++) {
            this.menuImageState[_imgIndex16 + i] = false;
        }
        for (int i = 0; i < m_dispCount16; i++) {
            this.menuImageState[_imgIndex16 + i] = true;
            this.menuImageSrcX[_imgIndex16 + i] = (short) ((m_disp16 % 10) * m_sw2);
            m_disp16 /= 10;
        }
        int _imgIndex17 = 198;
        int m_count17 = 4;
        int m_disp17 = m_valueAfter6;
        int m_dispCount17 = String.valueOf(m_disp17).length();
        for (int i = 0; i < m_count17; i++) {
            this.menuImageState[_imgIndex17 + i] = false;
        }
        for (int i = 0; i < m_dispCount17; i++) {
            this.menuImageState[_imgIndex17 + i] = true;
            this.menuImageSrcX[_imgIndex17 + i] = (short) ((m_disp17 % 10) * m_sw1);
            m_disp17 /= 10;
        }
        int _imgIndex18 = 237;
        int m_count18 = 4;
        if (m_value6 >= 0) {
            image_index = 67;
        } else {
            image_index = 65;
            m_value6 = Math.abs(m_value6);
        }
        int m_disp18 = m_value6;
        int m_dispCount18 = String.valueOf(m_disp18).length();
        this.menuImageKind[_imgIndex18] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex18 + 1] = (short) (image_index + 1);
        this.menuImageKind[_imgIndex18 + 6] = (short) (image_index + 1);
        for (int i = 0; i < m_count18; i++) {
            this.menuImageKind[_imgIndex18 + 2 + i] = (short) image_index;
        }
        this.menuImageSrcX[_imgIndex18] = 0;
        this.menuImageSrcX[_imgIndex18 + 1] = 24;
        this.menuImageSrcX[_imgIndex18 + 6] = (short) m_sw2;
        this.menuImageX[_imgIndex18 + 6] = (short) (this.menuImageX[_imgIndex18 + 2] + (m_sw2 * m_dispCount18));
        for (int i = 0; i < m_count18; i++) {
            this.menuImageState[_imgIndex18 + 2 + i] = false;
        }
        for (int i = m_dispCount18 - 1; i >= 0; i--) {
            this.menuImageState[_imgIndex18 + 2 + i] = true;
            this.menuImageSrcX[_imgIndex18 + 2 + i] = (short) ((m_disp18 % 10) * m_sw2);
            m_disp18 /= 10;
        }
    }

    /**
     * This is the text counterpart of the image method above. From _startIndex, entries +0 to +5
     * take previous values, +6 to +11 new values and +12 to +17 differences. Each block is in the
     * order level, hit points, physical, magic points, attack, guard. menuString must hold at
     * least 18 entries from _startIndex.
     */
    private void setLevelRunStatusRedo2(int _startIndex) {
        int m_level = this.saveDataHajun[0] + this.levelGaugeLength;
        int m_valuePrev = this.menuLevelRedoPrevLevel;
        this.menuString[_startIndex].changeString(this, String.valueOf(m_valuePrev));
        int m_valueAfter = m_level;
        this.menuString[_startIndex + 6].changeString(this, String.valueOf(m_valueAfter));
        int m_value = m_valueAfter - m_valuePrev;
        // A zero or positive change is shown as "(+n)" in one color, and a negative one as "(-n)"
        // in the other. Previous 12 and new 15 give "(+3)", previous 15 and new 12 give "(-3)",
        // and no change gives "(+0)".
        if (m_value >= 0) {
            this.menuString[_startIndex + 12].changeString(this, "(+" + String.valueOf(m_value) + ")");
            this.menuString[_startIndex + 12].changeStringColor(5165646);
        } else {
            int m_value2 = Math.abs(m_value);
            this.menuString[_startIndex + 12].changeString(this, "(-" + String.valueOf(m_value2) + ")");
            this.menuString[_startIndex + 12].changeStringColor(11482936);
        }
        int m_valuePrev2 = this.gHajun.getHajunLevelUpHitPoint(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[0], this.gGrowList);
        this.menuString[_startIndex + 1].changeString(this, String.valueOf(m_valuePrev2));
        int m_valueAfter2 = this.gHajun.getHajunLevelUpHitPoint(m_level, this.karmaGaugeLength[0], this.gGrowList);
        this.menuString[_startIndex + 7].changeString(this, String.valueOf(m_valueAfter2));
        int m_value3 = m_valueAfter2 - m_valuePrev2;
        if (m_value3 >= 0) {
            this.menuString[_startIndex + 13].changeString(this, "(+" + String.valueOf(m_value3) + ")");
            this.menuString[_startIndex + 13].changeStringColor(5165646);
        } else {
            int m_value4 = Math.abs(m_value3);
            this.menuString[_startIndex + 13].changeString(this, "(-" + String.valueOf(m_value4) + ")");
            this.menuString[_startIndex + 13].changeStringColor(11482936);
        }
        // Physical reads length index 0, the same as hit points, here and in the image method.
        int m_valuePrev3 = this.gHajun.getHajunLevelUpPhysical(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[0], this.gGrowList);
        this.menuString[_startIndex + 2].changeString(this, String.valueOf(m_valuePrev3));
        int m_valueAfter3 = this.gHajun.getHajunLevelUpPhysical(m_level, this.karmaGaugeLength[0], this.gGrowList);
        this.menuString[_startIndex + 8].changeString(this, String.valueOf(m_valueAfter3));
        int m_value5 = m_valueAfter3 - m_valuePrev3;
        if (m_value5 >= 0) {
            this.menuString[_startIndex + 14].changeString(this, "(+" + String.valueOf(m_value5) + ")");
            this.menuString[_startIndex + 14].changeStringColor(5165646);
        } else {
            int m_value6 = Math.abs(m_value5);
            this.menuString[_startIndex + 14].changeString(this, "(-" + String.valueOf(m_value6) + ")");
            this.menuString[_startIndex + 14].changeStringColor(11482936);
        }
        int m_valuePrev4 = this.gHajun.getHajunLevelUpMagicPoint(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[1], this.gGrowList);
        this.menuString[_startIndex + 3].changeString(this, String.valueOf(m_valuePrev4));
        int m_valueAfter4 = this.gHajun.getHajunLevelUpMagicPoint(m_level, this.karmaGaugeLength[1], this.gGrowList);
        this.menuString[_startIndex + 9].changeString(this, String.valueOf(m_valueAfter4));
        int m_value7 = m_valueAfter4 - m_valuePrev4;
        if (m_value7 >= 0) {
            this.menuString[_startIndex + 15].changeString(this, "(+" + String.valueOf(m_value7) + ")");
            this.menuString[_startIndex + 15].changeStringColor(5165646);
        } else {
            int m_value8 = Math.abs(m_value7);
            this.menuString[_startIndex + 15].changeString(this, "(-" + String.valueOf(m_value8) + ")");
            this.menuString[_startIndex + 15].changeStringColor(11482936);
        }
        int m_valuePrev5 = this.gHajun.getHajunLevelUpAttack(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[2], this.gGrowList);
        this.menuString[_startIndex + 4].changeString(this, String.valueOf(m_valuePrev5));
        int m_valueAfter5 = this.gHajun.getHajunLevelUpAttack(m_level, this.karmaGaugeLength[2], this.gGrowList);
        this.menuString[_startIndex + 10].changeString(this, String.valueOf(m_valueAfter5));
        int m_value9 = m_valueAfter5 - m_valuePrev5;
        if (m_value9 >= 0) {
            this.menuString[_startIndex + 16].changeString(this, "(+" + String.valueOf(m_value9) + ")");
            this.menuString[_startIndex + 16].changeStringColor(5165646);
        } else {
            int m_value10 = Math.abs(m_value9);
            this.menuString[_startIndex + 16].changeString(this, "(-" + String.valueOf(m_value10) + ")");
            this.menuString[_startIndex + 16].changeStringColor(11482936);
        }
        int m_valuePrev6 = this.gHajun.getHajunLevelUpGuard(this.menuLevelRedoPrevLevel, this.menuLevelRedoPrevLength[3], this.gGrowList);
        this.menuString[_startIndex + 5].changeString(this, String.valueOf(m_valuePrev6));
        int m_valueAfter6 = this.gHajun.getHajunLevelUpGuard(m_level, this.karmaGaugeLength[3], this.gGrowList);
        this.menuString[_startIndex + 11].changeString(this, String.valueOf(m_valueAfter6));
        int m_value11 = m_valueAfter6 - m_valuePrev6;
        if (m_value11 >= 0) {
            this.menuString[_startIndex + 17].changeString(this, "(+" + String.valueOf(m_value11) + ")");
            this.menuString[_startIndex + 17].changeStringColor(5165646);
            // This is the last row, so returning here only skips the negative branch below.
            return;
        }
        int m_value12 = Math.abs(m_value11);
        this.menuString[_startIndex + 17].changeString(this, "(-" + String.valueOf(m_value12) + ")");
        this.menuString[_startIndex + 17].changeStringColor(11482936);
    }
}
