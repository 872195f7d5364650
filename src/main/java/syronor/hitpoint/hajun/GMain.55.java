package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * @ゲームのメインクラス
 * 
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
    // 画像情報
    private short[]         menuImageSrcX;
    private short[]         menuImageX;

    // Stringテーブル
    private GString[]       menuString;

    // 画像の表示フラグ
    private boolean[]       menuImageState;

    // グリモアと悪魔情報
    private short           saveDataGrimoire[][];
    /**
     * The level-up stat calculations here read entries 0 to 3.
     */
    private short[]         karmaGaugeLength;
    /**
     * This is the row of saveDataGrimoire read here, and column 1 of that row is used as the
     * level.
     */
    private short           monsterIndex;

    // レベルの上昇量
    private short           levelGaugeLength;


    /**
     * @レベルラン画面でグリモアのステータスを設定する。
     */
    private void setLevelRunGrimoireStatus(int _NumStartDigit)
    {
            // Draws the level and the five stats after the pending level gain as digit sprites,
            // each followed by a gain field. Value digits step 14 through the sprite sheet and
            // gain digits step 12.
            int value, statusValue, level, offsetX, width, lengthNumber;

            // 利用するデータをセットします。
            level   = saveDataGrimoire[monsterIndex][1] + levelGaugeLength;
            // The level shown is the stored level from column 1 plus the pending gain, so a stored
            // 12 with a gain of 3 shows 15.
            value   = level;
            offsetX = 14;
            width   = 12;

            // 表示位置は引数に関係なく固定のインデックスから始まる
            _NumStartDigit = 186;

            // データをセットします。
            lengthNumber = String.valueOf(value).length();

            // まず前提条件としてすべてをオフにする
            for (int index=0; index<3; ++index)
            {
                    menuImageState[_NumStartDigit+index] = false;
            }

            // 表示する分だけ有効にします。
            for (int index=0; index<lengthNumber; ++index)
            {
                    menuImageState[_NumStartDigit+index]    = true;
                    menuImageSrcX[_NumStartDigit+index]     = (short)((value%10)*offsetX);
                    value = value / 10;
            }

            _NumStartDigit = 210;
            value   = levelGaugeLength;
            lengthNumber = String.valueOf(value).length();

            // A gain block is two fixed sprites, then up to three digits from slot 212, then a
            // trailing sprite at 215 whose source x is 12.
            menuImageSrcX[_NumStartDigit]       = 0;
            menuImageSrcX[_NumStartDigit+1]     = 24;
            menuImageSrcX[_NumStartDigit+5]     = (short)width;
            // Places the trailing sprite right after the last digit, at the first digit's x plus
            // 12 per digit. For example, a gain of 23 puts it at menuImageX[212]+24.
            menuImageX[_NumStartDigit+5]        = (short)(menuImageX[_NumStartDigit+2]+width*lengthNumber);

            // データをセットします。
            for (int index=0; index<3; ++index)
            {
                    menuImageState[_NumStartDigit+2+index] = false;
            }

            // 表示する分だけ有効にします。
            for (int index=lengthNumber-1; index >= 0; --index)
            {
                    menuImageState[_NumStartDigit+2+index]  = true;
                    menuImageSrcX[_NumStartDigit+2+index]   = (short)((value%10)*width);
                    value = value / 10;
            }

        // 利用するデータをセットします。
            statusValue = getGrimoireLevelUpHitPoint(monsterIndex , level, karmaGaugeLength[0]);
        // HP gets five digit slots and the other stats four, so a longer number would run into the
        // next block.
        _NumStartDigit = 189;
            value   = statusValue;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<5; ++index)
                    menuImageState[_NumStartDigit+index] = false;

        // 表示する分だけ有効にします。
            for (int index=0; index<lengthNumber; ++index)
            {
                    menuImageState[_NumStartDigit+index]    = true;
                    menuImageSrcX[_NumStartDigit+index]     = (short)((value%10)*offsetX);
                    value = value / 10;
            }
        // 利用するデータをセットします。
            value   = (statusValue-getGrimoireHitPoint(monsterIndex));
        _NumStartDigit = 216;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        // This uses the same layout as the level gain but with five digit slots, so the trailing
        // sprite sits at 223.
        menuImageSrcX[_NumStartDigit]       = 0;
        menuImageSrcX[_NumStartDigit+1]     = 24;
        menuImageSrcX[_NumStartDigit+7]     = (short)width;
        menuImageX[_NumStartDigit+7]        = (short)(menuImageX[_NumStartDigit+2]+width*lengthNumber);

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<5; ++index)
                    menuImageState[_NumStartDigit+2+index] = false;

        // 表示する分だけ有効にします。
            for (int index=lengthNumber-1; index >= 0; --index)
            {
                    menuImageState[_NumStartDigit+2+index]  = true;
                    menuImageSrcX[_NumStartDigit+2+index]   = (short)((value%10)*width);
                    value = value / 10;
            }

        // 利用するデータをセットします。
            statusValue = getGrimoireLevelUpPhysical(monsterIndex , level, karmaGaugeLength[0]);
        _NumStartDigit = 194;
            value   = statusValue;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+index] = false;

        // 表示する分だけ有効にします。
            for (int index=0; index<lengthNumber; ++index)
            {
                    menuImageState[_NumStartDigit+index]    = true;
                    menuImageSrcX[_NumStartDigit+index]     = (short)((value%10)*offsetX);
                    value = value / 10;
            }
        // 利用するデータをセットします。
            value   = (statusValue-getGrimoirePhysical(monsterIndex));
        _NumStartDigit = 224;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        menuImageSrcX[_NumStartDigit]       = 0;
        menuImageSrcX[_NumStartDigit+1]     = 24;
        menuImageSrcX[_NumStartDigit+6]     = (short)width;
        menuImageX[_NumStartDigit+6]        = (short)(menuImageX[_NumStartDigit+2]+width*lengthNumber);

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+2+index] = false;

        // 表示する分だけ有効にします。
            for (int index=lengthNumber-1; index >= 0; --index)
            {
                    menuImageState[_NumStartDigit+2+index]  = true;
                    menuImageSrcX[_NumStartDigit+2+index]   = (short)((value%10)*width);
                    value = value / 10;
            }

        // 利用するデータをセットします。
            statusValue = getGrimoireLevelUpStamina(monsterIndex , level, karmaGaugeLength[1]);
        _NumStartDigit = 198;
            value   = statusValue;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+index] = false;

        // 表示する分だけ有効にします。
            for (int index=0; index<lengthNumber; ++index)
            {
                    menuImageState[_NumStartDigit+index]    = true;
                    menuImageSrcX[_NumStartDigit+index]     = (short)((value%10)*offsetX);
                    value = value / 10;
            }
        // 利用するデータをセットします。
            value   = (statusValue-getGrimoireStamina(monsterIndex));
        _NumStartDigit = 231;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        menuImageSrcX[_NumStartDigit]       = 0;
        menuImageSrcX[_NumStartDigit+1]     = 24;
        menuImageSrcX[_NumStartDigit+6]     = (short)width;
        menuImageX[_NumStartDigit+6]        = (short)(menuImageX[_NumStartDigit+2]+width*lengthNumber);

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+2+index] = false;

        // 表示する分だけ有効にします。
            for (int index=lengthNumber-1; index >= 0; --index)
            {
                    menuImageState[_NumStartDigit+2+index]  = true;
                    menuImageSrcX[_NumStartDigit+2+index]   = (short)((value%10)*width);
                    value = value / 10;
            }

        // 利用するデータをセットします。
            statusValue = getGrimoireLevelUpAttack(monsterIndex , level, karmaGaugeLength[2]);
        _NumStartDigit = 202;
            value   = statusValue;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+index] = false;

        // 表示する分だけ有効にします。
            for (int index=0; index<lengthNumber; ++index)
            {
                    menuImageState[_NumStartDigit+index]    = true;
                    menuImageSrcX[_NumStartDigit+index]     = (short)((value%10)*offsetX);
                    value = value / 10;
            }
        // 利用するデータをセットします。
            value   = (statusValue-getGrimoireAttack(monsterIndex));
        _NumStartDigit = 238;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        menuImageSrcX[_NumStartDigit]       = 0;
        menuImageSrcX[_NumStartDigit+1]     = 24;
        menuImageSrcX[_NumStartDigit+6]     = (short)width;
        menuImageX[_NumStartDigit+6]        = (short)(menuImageX[_NumStartDigit+2]+width*lengthNumber);

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+2+index] = false;

        // 表示する分だけ有効にします。
            for (int index=lengthNumber-1; index >= 0; --index)
            {
                    menuImageState[_NumStartDigit+2+index]  = true;
                    menuImageSrcX[_NumStartDigit+2+index]   = (short)((value%10)*width);
                    value = value / 10;
            }
        // 利用するデータをセットします。
            statusValue = getGrimoireLevelUpGuard(monsterIndex , level, karmaGaugeLength[3]);
        _NumStartDigit = 206;
            value   = statusValue;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+index] = false;

        // 表示する分だけ有効にします。
            for (int index=0; index<lengthNumber; ++index)
            {
                    menuImageState[_NumStartDigit+index]    = true;
                    menuImageSrcX[_NumStartDigit+index]     = (short)((value%10)*offsetX);
                    value = value / 10;
            }
        // 利用するデータをセットします。
            value   = (statusValue-getGrimoireGuard(monsterIndex));
        _NumStartDigit = 245;

        // データをセットします。
            lengthNumber = String.valueOf(value).length();

        menuImageSrcX[_NumStartDigit]       = 0;
        menuImageSrcX[_NumStartDigit+1]     = 24;
        menuImageSrcX[_NumStartDigit+6]     = (short)width;
        menuImageX[_NumStartDigit+6]        = (short)(menuImageX[_NumStartDigit+2]+width*lengthNumber);

        // まず前提条件としてすべてをオフにする
            for (int index=0; index<4; ++index)
                    menuImageState[_NumStartDigit+2+index] = false;

        // 表示する分だけ有効にします。
            for (int index=lengthNumber-1; index >= 0; --index)
            {
                    menuImageState[_NumStartDigit+2+index]  = true;
                    menuImageSrcX[_NumStartDigit+2+index]   = (short)((value%10)*width);
                    value = value / 10;
            }
    }

	/**
	 * @レベルラン画面でグリモアのステータスを設定する。
	 */
    private void setLevelRunGrimoireStatus2(int _NumStartDigit)
    {
            // This is a text version of the same screen. Slots +0 to +5 take the level, HP,
            // physical, stamina, attack and guard, and slots +6 to +11 take the matching "(+gain)"
            // labels. Strings have no digit-slot limit.
            int value;
            int level = (saveDataGrimoire[monsterIndex][1]+levelGaugeLength);

            // レベル
            menuString[_NumStartDigit].changeString(this, String.valueOf(level));
            // This label shows only the pending gain, not the new level.
            menuString[_NumStartDigit+6].changeString(this, "(+"+levelGaugeLength+")");

            value   = getGrimoireLevelUpHitPoint(monsterIndex , level, karmaGaugeLength[0]);

            // HP
            menuString[_NumStartDigit+1].changeString(this, String.valueOf(value));
            menuString[_NumStartDigit+7].changeString(this, "(+"+String.valueOf(value-getGrimoireHitPoint(monsterIndex))+")");

            value   = getGrimoireLevelUpPhysical(monsterIndex , level, karmaGaugeLength[0]);

            // 体力
            menuString[_NumStartDigit+2].changeString(this, String.valueOf(value));
            menuString[_NumStartDigit+8].changeString(this, "(+"+String.valueOf(value-getGrimoirePhysical(monsterIndex))+")");

            value   = getGrimoireLevelUpStamina(monsterIndex , level, karmaGaugeLength[1]);

            // 持久
            menuString[_NumStartDigit+3].changeString(this, String.valueOf(value));
            menuString[_NumStartDigit+9].changeString(this, "(+"+(String.valueOf(value-getGrimoireStamina(monsterIndex)))+")");

            value   = getGrimoireLevelUpAttack(monsterIndex , level, karmaGaugeLength[2]);

            // 攻撃力
            menuString[_NumStartDigit+4].changeString(this, String.valueOf(value));
            menuString[_NumStartDigit+10].changeString(this, "(+"+(String.valueOf(value-getGrimoireAttack(monsterIndex)))+")");

            value   = getGrimoireLevelUpGuard(monsterIndex , level, karmaGaugeLength[3]);

            // 防御力
            menuString[_NumStartDigit+5].changeString(this, String.valueOf(value));
            menuString[_NumStartDigit+11].changeString(this, "(+"+(String.valueOf(value-getGrimoireGuard(monsterIndex)))+")");
    }
}
