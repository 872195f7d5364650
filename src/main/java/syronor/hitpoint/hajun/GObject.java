/*
 * Holds the map's placed objects as parallel per-slot arrays, with one slot per row of object
 * data. runCreatePrev clears the slots and runCreate fills them from the data rows, looking each
 * object number up in GObjectList. getRectBody then turns the animation body rectangle of each
 * wall object into a cell box, and setMapCollision pushes those boxes into GMap, so the order is
 * runCreate, getRectBody, setMapCollision. run advances the animations, and the draw methods
 * render the slots in three groups: the hit-rect slots, the top-layer slots and the rest. The rest
 * are handed to the caller's sorted drawing through getDrawData.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;

public class GObject extends GBaseObject
{
	/**
	 * Number of playAnimetion calls, 300, between sign flips of rotDegree for type 1 slots.
	 */
	public static final short COUNT_ROT_CHANGE_LENGTH = (5*60);	
	
	/**
	 * Kind copied from GObjectList: 0 becomes a wall with weight 10, 1 keeps a hit rect and
	 * rotDegree, 2 keeps a hit rect and warp target, and other values only draw.
	 */
	public byte[]			type;
	
	/**
	 * Taken from column 3 of the object data and cast to byte; -1 marks a cleared slot.
	 */
	private byte[]			id;
	/**
	 * 2.0 is the baseline at which the culling code leaves the image rectangle unscaled; runCreate
	 * stores column 4 as a percentage, so 200 gives 2.0.
	 */
	private float[]			scale;
	private short[]			alpha;
	private byte[]			blendType;
	private boolean[]		topDrawFlag;
	
	/**
	 * Frames since the last rotDegree flip, advanced only for type 1.
	 */
	private short[]			count;
	public short[]			rotDegree;
	
	/**
	 * Decoded warp destination in pixels, set only for type 2 and read through getWarpX and
	 * getWarpY.
	 */
	private short[]			warpX;
	private short[]			warpY;
	
	/**
	 * Collision box in map cells: colX and colY start as the grid position from runCreate, and
	 * getRectBody adds the body offset and sets the size.
	 */
	private short[]			colX;
	private short[]			colY;
	private short[]			colW;
	private short[]			colH;
	
	/**
	 * Hit rectangle copied raw from columns 8 to 11, set only for types 1 and 2.
	 */
	public short[]			rectX;
	public short[]			rectY;
	public short[]			rectW;
	public short[]			rectH;
	
	/**
	 * Slot numbers of the type 1 and 2 objects; only the first rectIndexCount entries are valid,
	 * and drawDown walks only these.
	 */
	public short[]			rectIndex;
	public short			rectIndexCount;
	
	/**
	 * Event text copied from _objEventData, set only for type 2 slots.
	 */
	public String[]			eventString;
	

	public GObject(
				   HpLib_GSystem _gSys,
				   HpLib_Graphics _g,
				   GMap _gMap,
				   GCamera _gCam
				   )
	{
		super(_gSys, _g, _gMap, _gCam, (short)50, (short)50, (short)55, (short)55);
		
		// init sizes every array by the inherited maxLength.
		init();
	}
	
	/**
	 * Allocates fresh arrays, so calling it again drops all slot data and resets rectIndexCount to
	 * 0.
	 */
	public void init()
	{
		type = new byte[maxLength];
		id = new byte[maxLength];
		scale = new float[maxLength];
		alpha = new short[maxLength];
		blendType = new byte[maxLength];
		topDrawFlag = new boolean[maxLength];
		
		count = new short[maxLength];
		rotDegree = new short[maxLength];
		
		warpX = new short[maxLength];
		warpY = new short[maxLength];
		
		colX = new short[maxLength];
		colY = new short[maxLength];
		colW = new short[maxLength];
		colH = new short[maxLength];
		
		rectX = new short[maxLength];
		rectY = new short[maxLength];
		rectW = new short[maxLength];
		rectH = new short[maxLength];
		
		rectIndex = new short[maxLength];
		rectIndexCount = 0;
		
		eventString = new String[maxLength];
		
		// 初期化
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			type[i]	=	0;
			id[i] =	-1;
			scale[i] = 2.0f;
			alpha[i] = 255;
			blendType[i] = 0;
			topDrawFlag[i] = false;
			
			count[i] = 0;
			rotDegree[i] = 0;
			
			warpX[i] = 0;
			warpY[i] = 0;
			
			colX[i] = 0;
			colY[i] = 0;
			colW[i] = 0;
			colH[i] = 0;
			
			rectX[i] = 0;
			rectY[i] = 0;
			rectW[i] = 0;
			rectH[i] = 0;
			
			rectIndex[i] = -1;
			
			eventString[i] = "";
		}
	}
	
	/**
	 * release nulls this class's arrays before the base cleanup; no method here may run after
	 * this.
	 */
	public void Finalize()
	{
		release();
		baseFinalize();
	}
	
	public void release()
	{
		type = null;
		id = null;
		scale = null;
		alpha = null;
		blendType = null;
		topDrawFlag = null;
		
		count = null;
		rotDegree = null;
		
		warpX = null;
		warpY = null;
		
		colX = null;
		colY = null;
		colW = null;
		colH = null;
		
		rectX = null;
		rectY = null;
		rectW = null;
		rectH = null;
		
		rectIndex = null;
		eventString = null;
	}
	
	//------------------------------------------------------------------------------------------------------
	//
	//　描画関係
	//
	//------------------------------------------------------------------------------------------------------
	@Override
	public void draw(int _index)
	{
		// 透過描画ノーマルモードをオン
		g.setAlpha(alpha[_index]);
		// Draws one slot with no off-screen test, at its position minus the camera start, using
		// that slot's alpha and blend mode.
		g.setBlendMode(blendType[_index]);
		
		// imageは極力メモリの無駄遣いを避けるため共有しているので、描画は常にanimePlayDataの
		// [0]（imageの添え字）から取得すること。
		HpLib_AnimeData.DrawAnimeImage(g, image[ (int)animePlayData[_index][0] ],
									  pos[_index].x - gCam.startX, 
									  pos[_index].y - gCam.startY, 0, 0, null,
									  anime[ (int)animePlayData[_index][0] ], 
									  scale[_index], animePlayData[_index][1], animePlayData[_index][2]);
		
		// 透過描画ノーマルモードをオン
		g.setBlendMode(0);
		// The shared Graphics is restored to blend 0 and alpha 255 so later drawing is not
		// affected.
		g.setAlpha(255);
	}
	
	/**
	 * Fade variant: _awakeStopCount picks the brightness filter and alpha, and 0 or 1 leaves both
	 * at normal.
	 */
	public void draw(int _index, int _awakeStopCount)
	{
		// 初期αを保存
		int m_alpha = alpha[_index];
		
		// 画面フェードイン
		if ( _awakeStopCount > 16 )
		{
			// Counts above 16 brighten: 17 gives 0.2 and 21 or more reach 1.0; because the added
			// alpha is positive and then clamped, alpha ends at its stored value.
			float m_filter = (_awakeStopCount - 16)*0.2f;
			if ( m_filter > 1.0f ) m_filter = 1.0f;
			g.colorFilter(m_filter, m_filter, m_filter);
			m_alpha += ((_awakeStopCount - 16)*45);
			if ( m_alpha > alpha[_index] ) m_alpha = alpha[_index];
		}
		else if ( _awakeStopCount > 1 )
		{
			// Counts 2 to 16 darken: 3 gives a filter of 0.6 and alpha minus 90, while 6 or more
			// reach a filter of 0, and alpha stops at 0.
			float m_filter = 1.0f - (_awakeStopCount - 1)*0.2f;
			if ( m_filter < 0 ) m_filter = 0;
			g.colorFilter(m_filter, m_filter, m_filter);
			m_alpha -= ((_awakeStopCount - 1)*45);
			if ( m_alpha < 0 ) m_alpha = 0;
		}
		
		// 透過描画ノーマルモードをオン
		g.setAlpha(m_alpha);
		g.setBlendMode(blendType[_index]);
		
		// imageは極力メモリの無駄遣いを避けるため共有しているので、描画は常にanimePlayDataの
		// [0]（imageの添え字）から取得すること。
		HpLib_AnimeData.DrawAnimeImage(g, image[ (int)animePlayData[_index][0] ],
									  pos[_index].x - gCam.startX, 
									  pos[_index].y - gCam.startY, 0, 0, null,
									  anime[ (int)animePlayData[_index][0] ], 
									  scale[_index], animePlayData[_index][1], animePlayData[_index][2]);
		
		// 透過描画ノーマルモードをオン
		g.setBlendMode(0);
		// The filter is reset along with the blend and alpha, or every later draw would stay
		// dimmed.
		g.colorFilter(1.0f, 1.0f, 1.0f);
		g.setAlpha(255);
	}

	/**
	 * Draws only the slots listed in rectIndex (types 1 and 2), culling each against the camera
	 * window.
	 */
	public void drawDown()
	{
		for ( int i = 0 ; i < rectIndexCount ; ++i )
		{
			int m_index = rectIndex[i];
			if ( state[m_index] )
			{
				switch ( type[m_index] )
				{
					case 0:
						break;
					
					default:
					{
						// 画像取得
						int m_rectL = rectDraw[ (int)animePlayData[m_index][0] ].left;
						int m_rectR = rectDraw[ (int)animePlayData[m_index][0] ].right;
						int m_rectT = rectDraw[ (int)animePlayData[m_index][0] ].top;
						int m_rectB = rectDraw[ (int)animePlayData[m_index][0] ].bottom;
						// m_scale is the amount above the 2.0 baseline, so 3.0 gives 1.0.
						float m_scale = scale[m_index] - 2.0f;
						
						if ( scale[m_index] != 2.0f )
						{
							int m_w = m_rectR;
							int m_h = m_rectB;
							// Compound assignment truncates back to int: with a right edge of 40
							// and scale 3.0, m_w becomes 20 and the right edge grows to 60.
							m_w *= m_scale*0.5f;
							m_h *= m_scale*0.5f;
							
							m_rectR += m_w;
							m_rectB += m_h;
						}
						
						// 画面外なら描かない
						if ( pos[m_index].x + m_rectR < gCam.startX )
						{
							// 左寄りだった
						}
						else if ( pos[m_index].x + m_rectL > gCam.startX + gCam.centerX )
						{
							// 右寄りだった
						}
						else if ( pos[m_index].y + m_rectB < gCam.startY )
						{
							// 上寄りだった
						}
						else if ( pos[m_index].y + m_rectT > gCam.startY + gCam.centerY )
						{
							// 下寄りだった
						}
						else
						{
							// 透過描画ノーマルモードをオン
							g.setAlpha(alpha[m_index]);
							// Reached only when the box overlaps startX to startX+centerX and
							// startY to startY+centerY; the four empty branches above skip slots
							// outside it.
							g.setBlendMode(blendType[m_index]);
							HpLib_AnimeData.DrawAnimeImage(g, image[ (int)animePlayData[m_index][0] ],
														  pos[m_index].x - gCam.startX, 
														  pos[m_index].y - gCam.startY, 0, 0, null,
														  anime[ (int)animePlayData[m_index][0] ], 
														  scale[m_index], animePlayData[m_index][1], animePlayData[m_index][2]);
						}
					}
					break;
				}
			}
		}
		
		// 透過描画ノーマルモードをオン
		g.setBlendMode(0);
		// The blend and alpha are reset once after the loop, not per slot.
		g.setAlpha(255);
	}
	
	/**
	 * The filter is set once for the whole pass, while the alpha fade is worked out per visible
	 * slot from its own stored alpha.
	 */
	public void drawDown(int _awakeStopCount)
	{
		// 画面フェードイン
		if ( _awakeStopCount > 16 )
		{
			float m_filter = (_awakeStopCount - 16)*0.2f;
			if ( m_filter > 1.0f ) m_filter = 1.0f;
			g.colorFilter(m_filter, m_filter, m_filter);
		}
		else if ( _awakeStopCount > 1 )
		{
			float m_filter = 1.0f - (_awakeStopCount - 1)*0.2f;
			if ( m_filter < 0 ) m_filter = 0;
			g.colorFilter(m_filter, m_filter, m_filter);
		}
		
		for ( int i = 0 ; i < rectIndexCount ; ++i )
		{
			int m_index = rectIndex[i];
			if ( state[m_index] )
			{
				switch ( type[m_index] )
				{
					case 0:
						break;
					
					default:
					{
						// 画像取得
						int m_rectL = rectDraw[ (int)animePlayData[m_index][0] ].left;
						int m_rectR = rectDraw[ (int)animePlayData[m_index][0] ].right;
						int m_rectT = rectDraw[ (int)animePlayData[m_index][0] ].top;
						int m_rectB = rectDraw[ (int)animePlayData[m_index][0] ].bottom;
						float m_scale = scale[m_index] - 2.0f;
						
						if ( scale[m_index] != 2.0f )
						{
							int m_w = m_rectR;
							int m_h = m_rectB;
							m_w *= m_scale*0.5f;
							m_h *= m_scale*0.5f;
							
							m_rectR += m_w;
							m_rectB += m_h;
						}
						
						// 画面外なら描かない
						if ( pos[m_index].x + m_rectR < gCam.startX )
						{
							// 左寄りだった
						}
						else if ( pos[m_index].x + m_rectL > gCam.startX + gCam.centerX )
						{
							// 右寄りだった
						}
						else if ( pos[m_index].y + m_rectB < gCam.startY )
						{
							// 上寄りだった
						}
						else if ( pos[m_index].y + m_rectT > gCam.startY + gCam.centerY )
						{
							// 下寄りだった
						}
						else
						{
							// 初期αを保存
							int m_alpha = alpha[m_index];
							
							// 画面フェードイン
							if ( _awakeStopCount > 16 )
							{
								// As in draw, the positive step is clamped, so alpha ends at its
								// stored value.
								m_alpha += ((_awakeStopCount - 16)*45);
								if ( m_alpha > alpha[m_index] ) m_alpha = alpha[m_index];
							}
							else if ( _awakeStopCount > 1 )
							{
								m_alpha -= ((_awakeStopCount - 1)*45);
								if ( m_alpha < 0 ) m_alpha = 0;
							}
							
							// 透過描画ノーマルモードをオン
							g.setAlpha(m_alpha);
							g.setBlendMode(blendType[m_index]);
							
							// imageは極力メモリの無駄遣いを避けるため共有しているので、描画は常にanimePlayDataの
							// [0]（imageの添え字）から取得すること。
							HpLib_AnimeData.DrawAnimeImage(g, image[ (int)animePlayData[m_index][0] ],
														  pos[m_index].x - gCam.startX, 
														  pos[m_index].y - gCam.startY, 0, 0, null,
														  anime[ (int)animePlayData[m_index][0] ], 
														  scale[m_index], animePlayData[m_index][1], animePlayData[m_index][2]);
						}
					}
					break;
				}
			}
		}
		
		// 透過描画ノーマルモードをオン
		g.setBlendMode(0);
		// Restore the filter, blend and alpha for later drawing.
		g.colorFilter(1.0f, 1.0f, 1.0f);
		g.setAlpha(255);
	}
	
	/**
	 * Draws every active slot whose topDrawFlag is set, whatever its type, using the same camera
	 * culling.
	 */
	public void drawTopLayer()
	{
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			if ( state[i] && topDrawFlag[i] )
			{
				// 画像取得
				int m_rectL = rectDraw[ (int)animePlayData[i][0] ].left;
				int m_rectR = rectDraw[ (int)animePlayData[i][0] ].right;
				int m_rectT = rectDraw[ (int)animePlayData[i][0] ].top;
				int m_rectB = rectDraw[ (int)animePlayData[i][0] ].bottom;
				
				if ( scale[i] != 2.0f )
				{
					float m_scale = scale[i] - 2.0f;
					int m_w = m_rectR;
					// m_w and m_h start from the right and left edges, are halved and then scaled,
					// after which the left and top edges move by half of these and the right and
					// bottom edges by the whole.
					int m_h = m_rectL;
					m_w >>= 1;
					m_h >>= 1;
					
					m_w *= m_scale;
					m_h *= m_scale;
					m_rectL -= m_w >> 1;
					m_rectT -= m_h >> 1;
					m_rectR += m_w;
					m_rectB += m_h;
				}
				
				// 画面外なら描かない
				if ( pos[i].x + m_rectR < gCam.startX )
				{
					// 左寄りだった
				}
				else if ( pos[i].x + m_rectL > gCam.startX + gCam.centerX )
				{
					// 右寄りだった
				}
				else if ( pos[i].y + m_rectB < gCam.startY )
				{
					// 上寄りだった
				}
				else if ( pos[i].y + m_rectT > gCam.startY + gCam.centerY )
				{
					// 下寄りだった
				}
				else
				{
					// 透過描画ノーマルモードをオン
					g.setAlpha(alpha[i]);
					g.setBlendMode(blendType[i]);
					
					// imageは極力メモリの無駄遣いを避けるため共有しているので、描画は常にanimePlayDataの
					// [0]（imageの添え字）から取得すること。
					HpLib_AnimeData.DrawAnimeImage(g, image[ (int)animePlayData[i][0] ],
												  pos[i].x - gCam.startX, 
												  pos[i].y - gCam.startY, 0, 0, null,
												  anime[ (int)animePlayData[i][0] ], 
												  scale[i], animePlayData[i][1], animePlayData[i][2]);
				}
			}
		}
		
		// 透過描画ノーマルモードをオン
		g.setBlendMode(0);
		g.setAlpha(255);
	}
	
	/**
	 * The filter is set once before the loop, and the alpha fade is then computed for each slot
	 * that passes culling.
	 */
	public void drawTopLayer(int _awakeStopCount)
	{
		// 画面フェードイン
		if ( _awakeStopCount > 16 )
		{
			float m_filter = (_awakeStopCount - 16)*0.2f;
			if ( m_filter > 1.0f ) m_filter = 1.0f;
			g.colorFilter(m_filter, m_filter, m_filter);
		}
		else if ( _awakeStopCount > 1 )
		{
			float m_filter = 1.0f - (_awakeStopCount - 1)*0.2f;
			if ( m_filter < 0 ) m_filter = 0;
			g.colorFilter(m_filter, m_filter, m_filter);
		}
		
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			if ( state[i] && topDrawFlag[i] )
			{
				// 画像取得
				int m_rectL = rectDraw[ (int)animePlayData[i][0] ].left;
				int m_rectR = rectDraw[ (int)animePlayData[i][0] ].right;
				int m_rectT = rectDraw[ (int)animePlayData[i][0] ].top;
				int m_rectB = rectDraw[ (int)animePlayData[i][0] ].bottom;
				
				if ( scale[i] != 2.0f )
				{
					float m_scale = scale[i] - 2.0f;
					int m_w = m_rectR;
					int m_h = m_rectL;
					m_w >>= 1;
					m_h >>= 1;
					
					m_w *= m_scale;
					m_h *= m_scale;
					m_rectL -= m_w >> 1;
					m_rectT -= m_h >> 1;
					m_rectR += m_w;
					m_rectB += m_h;
				}
				
				// 画面外なら描かない
				if ( pos[i].x + m_rectR < gCam.startX )
				{
					// 左寄りだった
				}
				else if ( pos[i].x + m_rectL > gCam.startX + gCam.centerX )
				{
					// 右寄りだった
				}
				else if ( pos[i].y + m_rectB < gCam.startY )
				{
					// 上寄りだった
				}
				else if ( pos[i].y + m_rectT > gCam.startY + gCam.centerY )
				{
					// 下寄りだった
				}
				else
				{
					// 初期αを保存
					int m_alpha = alpha[i];
					
					// 画面フェードイン
					if ( _awakeStopCount > 16 )
					{
						m_alpha += ((_awakeStopCount - 16)*45);
						if ( m_alpha > alpha[i] ) m_alpha = alpha[i];
					}
					else if ( _awakeStopCount > 1 )
					{
						m_alpha -= ((_awakeStopCount - 1)*45);
						if ( m_alpha < 0 ) m_alpha = 0;
					}
					
					// 透過描画ノーマルモードをオン
					g.setAlpha(m_alpha);
					g.setBlendMode(blendType[i]);
					
					// imageは極力メモリの無駄遣いを避けるため共有しているので、描画は常にanimePlayDataの
					// [0]（imageの添え字）から取得すること。
					HpLib_AnimeData.DrawAnimeImage(g, image[ (int)animePlayData[i][0] ],
												  pos[i].x - gCam.startX, 
												  pos[i].y - gCam.startY, 0, 0, null,
												  anime[ (int)animePlayData[i][0] ], 
												  scale[i], animePlayData[i][1], animePlayData[i][2]);
				}
			}
		}
		
		// 透過描画ノーマルモードをオン
		g.setBlendMode(0);
		g.colorFilter(1.0f, 1.0f, 1.0f);
		g.setAlpha(255);
	}
	
	/**
	 * Appends each visible slot that is active, not top-layer and not type 1 or 2, starting at
	 * _count, and returns the new count; the caller's arrays must have room past _count for every
	 * such slot.
	 */
	@Override
	public int getDrawData(int _count, short[] _x, short[] _y, byte[] _type, byte _setType, short[] _index)
	{
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			if ( state[i] && !topDrawFlag[i])
			{
				switch ( type[i] )
				{
					case 1:
					case 2:
						break;
											
					default:
					{
						// 画像取得
						int m_rectL = rectDraw[ (int)animePlayData[i][0] ].left;
						int m_rectR = rectDraw[ (int)animePlayData[i][0] ].right;
						int m_rectT = rectDraw[ (int)animePlayData[i][0] ].top;
						int m_rectB = rectDraw[ (int)animePlayData[i][0] ].bottom;
						float m_scale = scale[i] - 2.0f;
						
						if ( scale[i] != 2.0f )
						{
							int m_w = m_rectR;
							int m_h = m_rectB;
							// Scale 3.0 with right 40 and bottom 30 gives a box from -20,-15 to
							// 80,60 around the stored edges.
							m_w *= m_scale;
							m_h *= m_scale;
							m_rectL -= m_w >> 1;
							m_rectT -= m_h >> 1;
							m_rectR += m_w;
							m_rectB += m_h;
						}
						
						// 画面外なら描かない
						if ( pos[i].x + m_rectR < gCam.startX )
						{
							// 左寄りだった
						}
						else if ( pos[i].x + m_rectL > gCam.startX + gCam.centerX )
						{
							// 右寄りだった
						}
						else if ( pos[i].y + m_rectB < gCam.startY )
						{
							// 上寄りだった
						}
						else if ( pos[i].y + m_rectT > gCam.startY + gCam.centerY )
						{
							// 下寄りだった
						}
						else
						{
							// 座標を記録
							_x[_count] = (short)(pos[i].x + 10.0f + 10.0f*m_scale);
							_y[_count] = (short)(pos[i].y + 10.0f + 10.0f*m_scale);
							_type[_count] = _setType;
							_index[_count] = (short)i;
							
							// 数を増やす
							++_count;
						}
					}
					break;
				}
			}
		}
		
		// Returns _count unchanged when no slot qualifies.
		return _count;
	}
	
	//------------------------------------------------------------------------------------------------------
	//
	//　生成・処理・破棄　
	//
	//------------------------------------------------------------------------------------------------------
	public void runCreatePrev()
	{
		// Marks every slot inactive, so slots that runCreate does not refill stay hidden.
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			state[i] = false;
			type[i] = 0;
			id[i] = -1;
			animePlayData[i][0] = -1;
			colX[i] = 0;
			colY[i] = 0;
			colW[i] = 0;
			colH[i] = 0;
		}
	}
	
	/**
	 * Fills slots in order from the rows of _objData.
	 */
	public void runCreate(short[][] _objData, String[] _objEventData, GObjectList _objList, boolean _areaReleaseFlag)
	{
		// 描画配列数を初期化
		rectIndexCount = 0;
		
		// Stops at the first row whose column 2 is 0 or less; the slots after it keep whatever
		// state they had before.
		for ( int i = 0 ; i < maxLength && _objData[i][2] > 0 ; ++i)
		{
			// 座標
			pos[i].setValue(_objData[i][0], _objData[i][1]);
			// Grid position times 20 gives pixels, so column 0 = 3 gives x = 60.
			pos[i].mul(20.0f);
			
			// フラグ立てる
			state[i] = true;
			
			// イベントカウント初期化
			count[i] = 0;
			
			// id（objNo）が格納されているのでタイプを取り出し
			int m_index = _objList.getIndex(_objData[i][2]);
			// エリア開放シーンなら暗転用に差し替え
			if ( _areaReleaseFlag )
			{
				// In area-release scenes the replacement image ID from the list is looked up again
				// and used in place of the object.
				m_index = _objList.getIndex((short)_objList.getAreaReleaseImageID(m_index));
			}
			animePlayData[i][0] = _objList.xml[m_index];
			animePlayData[i][1] = (short)_objList.action[m_index];
			animePlayData[i][2] = 0;
			type[i] = _objList.type[m_index];
			id[i] = (byte)_objData[i][3];
			
			// 壁チェック
			switch ( type[i] )
			{
				case 0:
					// Only type 0 gets weight 10, which marks a wall for getRectBody and sets its
					// collision origin below.
					weight[i] = 10;
					break;
				
				default:
					weight[i] = 0;
					break;
			}
			
			// _objData[i] の内容
			//	[0]X座標
			//	[1]Y座標
			//	[2]番号
			//	[3]ID
			//	[4]大きさ
			//	[5]透明度
			//	[6]ブレンドモード
			//	[7]フラグ
			//	[8]あたり判定X座標
			//	[9]あたり判定Y座標
			//	[10]あたり判定横幅
			//	[11]あたり判定縦幅
			//	[12]パラメータ

			// 当たり判定作成（"加算"ではなく"代入"とする）
			if ( weight[i] == 10 )
			{
				// Assigned rather than added, so running runCreate again does not pile up;
				// getRectBody adds the body offset later.
				colX[i] = _objData[i][0];
				colY[i] = _objData[i][1];
			}
			
			switch ( type[i] )
			{
				// ギミック用当たり判定
				case 1:
				{
					rectX[i] = _objData[i][8];
					rectY[i] = _objData[i][9];
					rectW[i] = _objData[i][10];
					rectH[i] = _objData[i][11];
					rotDegree[i] = _objData[i][12];
					// Type 1 rotDegree starts from column 12 and is sign-flipped by playAnimetion.
					rectIndex[rectIndexCount] = (short)i;
					++rectIndexCount;
				}
				break;
				
				// ワープ処理用当たり判定
				case 2:
				{
					rectX[i] = _objData[i][8];
					rectY[i] = _objData[i][9];
					rectW[i] = _objData[i][10];
					rectH[i] = _objData[i][11];
					
					// イベント処理文字列を保存
					eventString[i] = _objEventData[i];
					
					// ワープ処理パラメータを解析
					boolean m_minusFlag = false;
					// Column 12 packs the warp: for 10512, warpY is 12 and warpX is 5, and since
					// the value is in 10000 to 19999, warpY becomes 112.
					int m_absData = _objData[i][12];
					if ( m_absData < 0 )
					{
						m_minusFlag = true;
						m_absData = Math.abs(m_absData);
					}
					warpY[i] = (short)(m_absData % 100);
					warpX[i] = (short)((m_absData % 10000) / 100);
					
					// マイナスの値を持っていたらX軸・Y軸の両方に100を足す
					if ( m_minusFlag )
					{
						// A negative value such as -305 gives warpX 3 and warpY 5, and then both
						// get 100, giving 103 and 105.
						warpX[i] += 100;
						warpY[i] += 100;
					}
					// プラス値の場合はX軸かY軸のどちらを変えるか決める
					else if ( (m_absData >= 10000) && (m_absData <= 19999) )
					{
						warpY[i] += 100;
					}
					else if ( (m_absData >= 20000) && (m_absData <= 29999) )
					{
						warpX[i] += 100;
					}
					
					// 20ピッチに変換し10足して描画原点座標へ
					warpX[i] *= 20;
					warpY[i] *= 20;
					warpX[i] += 10;
					warpY[i] += 10;
					
					// 描画リストに追加
					rectIndex[rectIndexCount] = (short)i;
					++rectIndexCount;
				}
				break;
			}
			
			// 大きさ
			scale[i] = _objData[i][4];
			// Column 4 is a percentage: 250 gives 2.5.
			scale[i] *= 0.01f;
			
			// 透明度
			alpha[i] = (short)(_objData[i][5]);

			// ブレンドタイプ
			blendType[i] = (byte)(_objData[i][6]);
			
			// フラグ
			if ( 0 == _objData[i][7] )
			{
				// Column 7 nonzero moves the slot to drawTopLayer and out of getDrawData.
				topDrawFlag[i] = false;
			}
			else
			{
				topDrawFlag[i] = true;
			}
		}
	}
	
	@Override
	public void getRectBody()
	{
		// Adds the body offset to colX and colY, so it must run once per runCreate; running it
		// again shifts the boxes further.
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			if ( state[i] )
			{
				if( weight[i] == 10)
				{
					rectBody[i].set(anime[ (int)animePlayData[i][0] ].getFlameGRect(1, animePlayData[i][1], animePlayData[i][2]));
					// Body x of 40 adds 2 cells to colX; width 60 then sets colW to 6, since the
					// size is divided by 10, not 20.
					colW[i] = (byte)(rectBody[i].x / 20);
					colH[i] = (byte)(rectBody[i].y / 20);
					colX[i] += colW[i];
					colY[i] += colH[i];
					colW[i] = (byte)(rectBody[i].w / 10);
					colH[i] = (byte)(rectBody[i].h / 10);
				}
			}	
		}
	}

	/**
	 * Passes the box of every active slot to GMap; non-wall slots carry only the values from init
	 * or runCreatePrev.
	 */
	public void setMapCollision()
	{
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			if ( state[i] )
			{
				gMap.setWeight10(colX[i], colY[i], colW[i], colH[i]);
			}
		}
	}
	
	@Override
	public void run()
	{
		//アニメーション更新
		playAnimetion();
	}
	
	/**
	 * Called through run once per frame.
	 */
	@Override
	protected void playAnimetion()
	{
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			if ( state[i] )
			{
				// 向き反転
				switch ( type[i] )
				{
					case 1:
						++count[i];
						// After 300 frames the gimmick's rotDegree changes sign, so for example 45
						// becomes -45.
						if ( count[i] >= COUNT_ROT_CHANGE_LENGTH )
						{
							 count[i] = 0;
							 rotDegree[i] *= -1;
						}
						break;
				}
				
				// Slots whose animation entry is null keep their frame.
				if( anime[ (int)animePlayData[i][0] ] != null )
				{
					++animePlayData[i][2];
					// When animeMath returns false, the frame returns to 0, so each animation
					// loops.
					if ( anime[ (int)animePlayData[i][0] ].animeMath( animePlayData[i][1], animePlayData[i][2] ) == false)
					{
						animePlayData[i][2] = 0;
					}
				}
			}
		}	
	}
	
	/**
	 * Meaningful only for type 2 slots; other slots return 0 or stale data.
	 */
	public int getWarpX(int _index)
	{
		return warpX[_index];
	}

	public int getWarpY(int _index)
	{
		return warpY[_index];
	}
}
