package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header , GPremiumAppHeader{

	private int drawCount;
	private short[] drawOrder;
	private short[] drawIndex;
	private short[] drawX;
	private short[] drawY;
	private byte[] drawType;

	private GCamera gCam;
	public HpLib_Graphics g;
	public HpLib_Image[] sysImage;
	public HpLib_Image[] sysBattleImage;
	public HpLib_AnimeData[] sysBattleAnime;
	public GServant gServa;
	public GEnemy gEnemy;
	public GEvent gEvt;
	public GHajun gHajun;
	public GMap gMap;
	public GMessage gMes;
	private GObject gObj;
	public GEffectLIst gEffList;
	public GOffer gOffer;
	public GSummon gSummon;

	public int gameTimer;

	private short eventSkipY;

	private boolean eventLogRunFlag;
	private float eventLogScrollBarH;
	private boolean eventMenuTouchFlag;
	private boolean eventLogFlag;
	private short eventLogY;
	private GButton logBackButton;
	public boolean autoBattleFlag;

	private boolean eventSkipFlag;
	private short eventMessageTouchWaitFlashCount; // 0:OFF 1-8:ON 9-14:BLANK
	private short eventLogScrollMaxY;
	private short eventLogScrollY;
	private boolean eventMenuFlag;
	private boolean awakeStopFlag; //覚醒時停止フラグ
	private byte awakeStopCount;
	private GButton autoBattleCancelButton;

	// フラグ
	public boolean[] f;
	private boolean gameOverHajunDeleteFlag;

	private boolean systemMessageState;
	private int systemMessageRow;
	private String[] systemMessageString;
	private short systemMessageDrawY;
	private boolean messageWindowFlag;
	private GVariableImage textWindowImage;
	private GVariableImage systemMessageWindowImage;
	private boolean bossEffectStopFlag;

	public int[] sysSaveData;

	private void DrawMapChip(final int _no) {
		if(!gEvt.getisBlackOut()){
			if(!awakeStopFlag){
				gMap.draw2(g, _no, gCam, gameTimer);
			}else{
				gMap.draw2(g, _no, gCam, gameTimer, awakeStopCount);
			}
		}
	}

	private void drawObject() {
		short childNo;
		// 座標を取得し、元から表示を予定しているもの以外もまとめてソートにかける体制を整える
		drawCount = 0;
		// Each getDrawData call appends from drawCount and returns the new count. The type byte
		// tags the source so the switch below can send each entry back to it.
		drawCount = gHajun.getDrawData(drawCount, drawX, drawY, drawType, (byte) 0, drawIndex, sysBattleImage[3] );
		drawCount = gSummon.getDrawData(drawCount, drawX, drawY, drawType, (byte) 2, drawIndex);
		// While bossEffectStopFlag is set, enemies are left out of both sorting and drawing.
		if(!bossEffectStopFlag){
			drawCount = gEnemy.getDrawData(drawCount, drawX, drawY, drawType, (byte) 1, drawIndex, sysBattleImage[3]);
		}
		drawCount = gOffer.getDrawData(drawCount, drawX, drawY, drawType, (byte) 3, drawIndex);
		drawCount = gServa.getDrawData(drawCount, drawX, drawY, drawType, (byte) 4, drawIndex, sysBattleImage[3]);
		drawCount = gObj.getDrawData(drawCount, drawX, drawY, drawType, (byte) 8, drawIndex);
		drawCount = gEffList.getDrawData(drawCount, drawX, drawY, drawType, (byte) 6, drawIndex);

		// The probe below depends on every slot up to drawCount starting at -1.
		for(short i = 0; i < drawCount; i++) {
			drawOrder[i] = -1;
		}

		// Placement by rank: n counts entries that come earlier by Y, then by X on equal Y, so
		// lower Y draws first and nearer rows end up on top. Entries with equal X and Y get the
		// same rank.
		for(short i = 0; i < drawCount; i++) {
			short n = 0;
			for(short j = 0; j < drawCount; j++) {
				if(i == j) {
					continue;
				}
				if( drawY[i] > drawY[j]) {
					n++;
				}else if(drawY[i] == drawY[j]) {
					if(drawX[i] > drawX[j]) {
						n++;
					}else if(drawX[i] == drawX[j]){
					}
				}
			}

			// Resolves equal ranks by moving to the next free slot, so tied entries keep their
			// index order. Example: Y = 5,3,5 with equal X gives ranks 1,0,1; entry 2 moves to
			// slot 2 and the order is 1,0,2.
			for(short j = 0; j < drawCount; j++) {
				if(drawOrder[n] == -1) {
					break;
				}
				n++;
			}
			drawOrder[n] = i;
		}

		for(short i = 0; i < drawCount; i++) {
			childNo = drawOrder[i];
			switch(drawType[childNo]) {
			case 0:
				// Only the first gHajun is drawn and it takes no index. Its slot still counts in
				// the sort order.
				if(!gameOverHajunDeleteFlag){
					gHajun.draw(sysBattleImage,sysBattleAnime);
				}
				break;
			case 4:
				gServa.draw(drawIndex[childNo],sysBattleImage, sysBattleAnime);
				break;
			case 1:
				gEnemy.draw(drawIndex[childNo],sysBattleImage, sysBattleAnime);
				break;
			case 8:
				if(!awakeStopFlag){
					gObj.draw(drawIndex[childNo]);
				}else{
					gObj.draw(drawIndex[childNo], awakeStopCount);
				}
				break;
			case 6:
				gEffList.draw(drawIndex[childNo]);
				break;
			case 2:
				gSummon.draw(drawIndex[childNo]);
				break;
			case 3:
				gOffer.draw(drawIndex[childNo]);
				break;
			}
		}
	}

	private void drawEnemyMarker(){
		drawCount = 0;
		drawCount = gEnemy.getDrawOverData(drawCount, drawX, drawY, drawType, (byte) 1, drawIndex );

		// 画面外の敵がいたらマーカー位置を求める
		if( drawCount != 0 ){

			//TODO : マーカーの大きさによっては、カメラの縁を調整する必要あり
			final float m_winPoint1 = 0 + 10.0f;
			final float m_winPoint2 = 0 + 10.0f;
			// The inset is 10 at the left and top edges. The right and bottom edges sit at center
			// - 20.
			final float m_winPoint3 = gCam.centerX + 0 + m_winPoint1  - 20.0f - 10.0f;
			final float m_winPoint4 = gCam.centerY + 0 + m_winPoint2  - 20.0f - 10.0f;
			final Vector2 m_winCenter = new Vector2( gHajun.pos[0].x - gCam.startX , gHajun.pos[0].y - gCam.startY );
			final Vector2 m_winLeftTop = new Vector2( m_winPoint1 , m_winPoint2 );
			final Vector2 m_winRightTop = new Vector2( m_winPoint3 , m_winPoint2 );
			final Vector2 m_winLeftBottom = new Vector2( m_winPoint1 , m_winPoint4 );
			final Vector2 m_winRightBottom = new Vector2( m_winPoint3 , m_winPoint4 );

			final Vector2 m_dir = new Vector2();
			final Vector2 m_enemyPos = new Vector2();
			final Vector2 m_vec = new Vector2();
			final Vector2 m_pos = new Vector2();
			final Vector2 m_pos1 = new Vector2();
			final Vector2 m_pos2 = new Vector2();
			float m_degree;
			float reflectedDegree;

			for( short i = 0 ; i < drawCount ; i++ ){

				m_dir.setValue( 0.0f , -1.0f );
				m_enemyPos.setValue( drawX[i] , drawY[i] );
				m_vec.setValue( m_enemyPos.subResult( m_winCenter ) );
				m_degree = Vector2.angleDegree( m_dir , m_vec );
				// When the cross product is positive this is 360 - angle, so the direction covers
				// the full 0-360 range instead of 0-180.
				reflectedDegree = ( Vector2.cross( m_dir , m_vec ) > 0.0f ) ? 0 + 180.0f + (180.0f - m_degree) : m_degree;

				final boolean m_hit1;
				final boolean m_hit2;
				// The quadrant of the vector from the player to the enemy decides which corner of
				// the inset window is tested and which two edges meet there.
				if( m_vec.x < 0.0f ){
					if( m_vec.y < 0.0f ){
						// 左上
						m_hit1 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winLeftTop , m_enemyPos , m_winRightTop , m_pos1 );
						m_hit2 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winLeftTop , m_enemyPos , m_winLeftBottom , m_pos2 );
					}else{
						// 左下
						m_hit1 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winLeftBottom , m_enemyPos , m_winRightBottom , m_pos1 );
						m_hit2 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winLeftBottom , m_enemyPos , m_winLeftTop , m_pos2 );
					}
				}else{
					if( m_vec.y < 0.0f ){
						// 右上
						m_hit1 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winRightTop , m_enemyPos , m_winLeftTop , m_pos1 );
						m_hit2 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winRightTop , m_enemyPos , m_winRightBottom , m_pos2 );
					}else{
						// 右下
						m_hit1 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winRightBottom , m_enemyPos , m_winLeftBottom , m_pos1 );
						m_hit2 = GCollisionControl.collisionVetor2Vector2( m_winCenter , m_winRightBottom , m_enemyPos , m_winRightTop , m_pos2 );
					}
				}

				if( m_hit1 && !m_hit2 ){
					m_pos.setValue( m_pos1 );
				}else if( !m_hit1 && m_hit2 ){
					m_pos.setValue( m_pos2 );
				}else if( m_hit1 && m_hit2 ){
					// 交点が２つ出た場合、どちらの交点を使うかを選ぶ
					if( m_vec.x < 0.0f ){
						if( m_vec.y < 0.0f ){
							// 左上
							if( m_pos1.x < m_winLeftTop.x ){
								m_pos.setValue( m_pos2 );
							}else{
								m_pos.setValue( m_pos1 );
							}
						}else{
							// 左下
							if( m_pos1.x < m_winLeftBottom.x ){
								m_pos.setValue( m_pos2 );
							}else{
								m_pos.setValue( m_pos1 );
							}
						}
					}else{
						if( m_vec.y < 0.0f ){
							// 右上
							if( m_pos1.x > m_winRightTop.x ){
								m_pos.setValue( m_pos2 );
							}else{
								m_pos.setValue( m_pos1 );
							}
						}else{
							// 右下
							if( m_pos1.x > m_winRightBottom.x ){
								m_pos.setValue( m_pos2 );
							}else{
								m_pos.setValue( m_pos1 );
							}
						}
					}
				}else{
					continue;
				}

				switch( drawType[i] ){
				default:
					break;
				}


			}

		}

	}

	private boolean drawMessage(){
		if(messageWindowFlag){
			textWindowImage.draw(this, sysImage[33]);
			g.drawImage(sysImage[31], textWindowImage.drawX, textWindowImage.drawY,
					0);
		}

		gMes.drawMessage();

		if(gMes.isDraw){
			boolean m_result = true;

			// 画面下押しタッチ促し表示制御
			if(gMes.isWaiting){
				// 1-8 shows the touch prompt, 9-14 leaves it blank, and 15 wraps back to 0, giving
				// a 15-frame blink.
				eventMessageTouchWaitFlashCount++;
				if(eventMessageTouchWaitFlashCount < 9){
					g.drawImage(sysImage[32],
							g.screenWidth - 21, g.screenHeight - 8,
							12);
				}else if(eventMessageTouchWaitFlashCount >= 15){
					eventMessageTouchWaitFlashCount = 0;
				}
			}else{
				eventMessageTouchWaitFlashCount = 0;
			}

			// メニュー描画
			if(eventMenuFlag){
				if(!eventLogRunFlag){
					drawWindowAll(180);
				}
				// An open menu makes the result false even though the message is drawn. With no
				// message the result is always false.
				m_result = false;
			}
			if(eventLogFlag){
				g.drawImage(sysImage[sysSaveData[4]+23],
						35, eventLogY, 0);
			}else{
				// A 0.5 filter dims the button. It must go back to 1 afterwards, or every later
				// draw stays darkened.
				g.colorFilter((float)0.5, (float)0.5, (float)0.5);
				g.drawImage(sysImage[sysSaveData[4]+23],
						35, eventLogY, 0);
				g.colorFilter((float)1, (float)1, (float)1);
			}
			if(eventSkipFlag){
				g.drawImage(sysImage[sysSaveData[4]+27],
						35, eventSkipY, 0);
			}else{
				g.colorFilter((float)0.5, (float)0.5, (float)0.5);
				g.drawImage(sysImage[sysSaveData[4]+27],
						35, eventSkipY, 0);
				g.colorFilter((float)1, (float)1, (float)1);
			}
			if (!eventMenuTouchFlag) {
				g.drawImage(sysImage[sysSaveData[4]+25], 35, 40,
						0);
			} else {
				g.colorFilter((float) 0.5, (float) 0.5, (float) 0.5);
				g.drawImage(sysImage[sysSaveData[4]+25], 35, 40,
						0);
				g.colorFilter((float) 1, (float) 1, (float) 1);
			}
			if (eventLogRunFlag) {
				drawWindowAll(220);
				int m_logCount = gMes.drawBackLog(eventLogScrollY);
				if (m_logCount > 0) {
					g.setColor(50, 50, 255);
					g.setAlpha(0x96);
					float m_barRate = eventLogScrollBarH;
					// The bar is never shorter than 535 * 0.1 = 53.5.
					if (m_barRate < 0.1f) {
						m_barRate = 0.1f;
					}
					final float m_h = 535 * m_barRate;
					final float m_rateY = (float) eventLogScrollY / eventLogScrollMaxY;
					// At scroll 0 the bar sits at the bottom (screenHeight - h). At maximum scroll
					// it reaches y = 0.
					g.fillRect(g.screenWidth - 25, g.screenHeight - g.screenHeight * m_rateY
							- (m_h - m_h * m_rateY), 20, m_h);
				}
				g.setAlpha(0xff);
				g.setColor(255, 255, 255);
				if (logBackButton != null) {
					logBackButton.draw(this);
				}
			}

			return m_result;
		}
		return false;
	}

	private void drawSystemMessage(){
		if(systemMessageState){
			systemMessageWindowImage.draw(this, sysImage[47]);

			// テキスト描画
			setSystemMessageFont();
			g.setColor(255, 255, 255);
			g.setAlpha(0xff);

			for(int i=0;i<systemMessageRow;++i){
				// Lines are 33 pixels apart, centred on the screen and offset by
				// systemMessageDrawY.
				g.drawString(systemMessageString[i],
						g.screenWidth>>1,
						(g.screenHeight>>1)+systemMessageDrawY+33*i,
						3);
			}
			g.setColor(255, 255, 255);
			setNormalFont();
		}
	}

	// 座標、状態フレーム表示
	private void drawUILeftTop(){
		g.drawImage(sysBattleImage[83],
				15,
				40,
				0);

		// ヒットポイント描画
		float m_rate = (float) gHajun.hitPoint[0] / gHajun.hitPointMax[0];
		int m_w = (int)(sysBattleImage[84].width * m_rate);
		if(gHajun.hitPoint[0] <= 0) {
			m_w = 0;
		}else if(m_w == 0) {
			m_w = 1;
		}
		g.drawRegion(sysBattleImage[84], 0, 0, m_w, sysBattleImage[84].height, 84, 43, 0);

		// 怯みヒットポイント描画
		if(gHajun.hitPointDamage[0] != 0){
			g.colorFilter((float)0.5, (float)0.5, (float)0.5);
			m_rate = (float) gHajun.hitPointDamage[0] / gHajun.hitPointMax[0];
			// The dimmed damage portion starts right where the current HP bar ends.
			g.drawRegion(sysBattleImage[84], 0, 0, (int)(sysBattleImage[84].width * m_rate), sysBattleImage[84].height, 84+m_w, 43, 0);
			g.colorFilter((float)1, (float)1, (float)1);
		}

		// マジックポイント描画
		m_rate = (float) gHajun.magicPoint[0] / gHajun.magicPointMax[0];
		m_w = (int)(sysBattleImage[85].width * m_rate);
		if(gHajun.magicPoint[0] <= 0) {
			m_w = 0;
		}else if(m_w == 0) {
			m_w = 1;
		}
		g.drawRegion(sysBattleImage[85], 0, 0, m_w, sysBattleImage[85].height, 84, 58, 0);

		// ポーズボタン
		gHajun.pauseButton.draw(this);
		// アクションモードボタン
		if(autoBattleFlag){
			autoBattleCancelButton.draw(this);
		}else{
			if(gHajun.autoFlag){
				gHajun.autoButton.draw(this);
			}else{
				// Half alpha marks a mode that is off. Alpha goes back to 0xff so later draws are
				// not faded.
				g.setAlpha(128);
				gHajun.autoButton.draw(this);
				g.setAlpha(0xff);
			}
			if(gHajun.autoFullFlag){
				gHajun.autoFullButton.draw(this);
			}else{
				g.setAlpha(128);
				gHajun.autoFullButton.draw(this);
				g.setAlpha(0xff);
			}
		}
	}
}
