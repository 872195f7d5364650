/*
 * Represents one on-screen text label: its string, font size, packed RGB color, anchored position
 * and optional outline, plus an optional mode that wraps the text into lines drawn downward.
 * setString fills every setting and measures the text with the graphics font, and the change
 * methods update single settings afterwards. Each draw method returns at once while the label is
 * disabled. Otherwise it draws the outline copies before the main text, restores the previous font
 * and leaves the color white.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;

public class GString implements GStringHeader, Cloneable
{
	
	/**
	 * The draw variants do nothing while this is false; setString and enable turn it on, and init
	 * and disable turn it off.
	 */
	private boolean state;
	
	public String str;
	
	public short fontSize;
	
	public short strWidth;
	
	public short strHeight;
	
	/**
	 * Packed 0xRRGGBB, which draw splits into three 0 to 255 channels for setColor, so 0xFF8000
	 * gives 255, 128, 0.
	 */
	private int strColor;
	
	public short drawX;
	
	public short drawY;
	
	/**
	 * Bits 1, 2, 4 and 8 choose the anchor in setString, and the whole value is also passed to
	 * drawString.
	 */
	public int drawFlag;
	
	private boolean edgeFlag;
	
	private int edegColor;
	
	private byte edegSize;
	
	private boolean downDrawFlag;
	
	private byte downDrawLength;
	
	private byte downDrawMarginY;
	
	
	public GString()
	{
		
		init();
	}
	
	public void init()
	{
		state = false;
		
		str = new String();
		
		fontSize = 0;
		
		strWidth = 0;
		
		strColor = 0xFFFFFF;
		
		drawX = 0;
		
		drawY = 0;
		
		drawFlag = 0;
		
		edgeFlag = false;
		
		edegColor = 0;
		
		edegSize = 0;
		
		downDrawFlag = false;
		
		downDrawLength = 0;
		
		downDrawMarginY = 0;
	}
	
	public void Finalize()
	{
		
		release();
	}
	
	public void release()
	{
		str = null;
	}
	
	public void setString(GMain _gMain, String _str, int _fontSize, int _strColor, int _drawX, int _drawY, int _drawFlag, boolean _edgeFlag, int _edgeColor, int _edgeSize)
	{
		state = true;
		
		str = _str;
		
		// A size of zero or less falls back to FONT_SIZE_INIT (28).
		fontSize = (_fontSize <= 0)?(FONT_SIZE_INIT):((short)_fontSize);
		// The font is set before measuring so that strWidth and strHeight match fontSize; unlike
		// changeFontSize, this does not restore the previous font.
		_gMain.g.setFont(fontSize);
		strWidth = (short)_gMain.g.stringWidth(_str);
		strHeight = (short)_gMain.g.stringHeight();
		strColor = _strColor;
		drawFlag = _drawFlag;
		drawX = (short)_drawX;
		drawY = (short)_drawY;
		// Bits 4 and 8 measure from the right and bottom edges, and bits 1 and 2 from the centre;
		// the centre checks run last and win. With screenWidth 640 and _drawX -20, flag 4 gives
		// 620, flag 1 gives 300, and flag 5 also gives 300.
		if( (this.drawFlag & 4) > 0 ) drawX = (short)(_gMain.g.screenWidth + _drawX);
		if( (this.drawFlag & 8) > 0 ) drawY = (short)(_gMain.g.screenHeight + _drawY);
		if( (this.drawFlag & 1) > 0 ) drawX =  (short)((_gMain.g.screenWidth >> 1) + _drawX);
		if( (this.drawFlag & 2) > 0 ) drawY =  (short)((_gMain.g.screenHeight >> 1) + _drawY);
		edgeFlag = _edgeFlag;
		edegColor = _edgeColor;
		edegSize = (byte)_edgeSize;
		// Wrapping is cleared here, so setDownDraw must be called after setString.
		downDrawFlag = false;
		downDrawLength = 0;
		downDrawMarginY = 0;
	}
	
	public void changeString(GMain _gMain, String _str)
	{
		str = _str;
		_gMain.g.setFont(fontSize);
		strWidth = (short)_gMain.g.stringWidth(_str);
		strHeight = (short)_gMain.g.stringHeight();
	}
	
	public void changeStringColor(int _color)
	{
		strColor = _color;
		
	}
	
	public void changeFontSize(GMain _gMain, int _fontSize)
	{
		fontSize = (short)_fontSize;
		// The caller's font is saved and put back after measuring.
		int m_fontPrev = _gMain.g.fontSize;
		_gMain.g.setFont(fontSize);
		strWidth = (short)_gMain.g.stringWidth(str);
		strHeight = (short)_gMain.g.stringHeight();
		_gMain.g.setFont(m_fontPrev);
	}
	
	public void setDownDraw(int _length, int _marginY)
	{
		// _length is the number of characters per line and _marginY is the pixel step between
		// lines; both are cast to byte, so values above 127 wrap to negative.
		downDrawFlag = true;
		downDrawLength = (byte)_length;
		downDrawMarginY = (byte)_marginY;
	}
	
	public void resetDonwDrw()
	{
		downDrawFlag = false;
		downDrawLength = 0;
		downDrawMarginY = 0;
	}
	
	public void enable()
	{
		state = true;
		
	}
	
	public void disable()
	{
		state = false;
		
	}
	
	public void draw(HpLib_Graphics _g)
	{
		if( state == false ) return;
		
		if( downDrawFlag )
		{
			drawDown(_g);
		}
		else
		{
			int m_fontSizePrev = _g.fontSize;
			_g.setFont(fontSize);
			
			if( edgeFlag )
			{
				// The outline is eight copies: four are offset by edegSize along the axes and four
				// along the diagonals, scaled by 0.7071 (1/sqrt 2) so they sit at the same
				// distance. With edegSize 2 the diagonal offsets are about 1.41.
				_g.setColor((edegColor>>16)&0xFF, (edegColor>>8)&0xFF, edegColor&0xFF);
				
				_g.drawString(str, drawX, drawY-edegSize, drawFlag);
				_g.drawString(str, drawX, drawY+edegSize, drawFlag);
				_g.drawString(str, drawX-edegSize, drawY, drawFlag);
				_g.drawString(str, drawX+edegSize, drawY, drawFlag);
				float m_edgeSize = edegSize*0.7071067811865475f;
				_g.drawString(str, drawX-m_edgeSize, drawY-m_edgeSize, drawFlag);
				_g.drawString(str, drawX+m_edgeSize, drawY-m_edgeSize, drawFlag);
				_g.drawString(str, drawX-m_edgeSize, drawY+m_edgeSize, drawFlag);
				_g.drawString(str, drawX+m_edgeSize, drawY+m_edgeSize, drawFlag);
			}
			
			_g.setColor((strColor>>16)&0xFF, (strColor>>8)&0xFF, strColor&0xFF);
			_g.drawString(str, drawX, drawY, drawFlag);
			
			_g.setFont(m_fontSizePrev);
			
			// The color is left white rather than restored, so later drawing that sets no color
			// draws in white.
			_g.setColor(255, 255, 255);
		}
		
	}
	
	public void drawDown(HpLib_Graphics _g)
	{
		int m_fontSizePrev = _g.fontSize;
		_g.setFont(fontSize);
		
		int m_loopCount = 1;
		int m_margin = 0;
		int m_subCount = 0;
		int m_len = str.length();
		int j;
		String m_str;
		
		int m_language = _g.selectLanguage;
		int m_donwLength = downDrawLength;
		if(m_language == 1)
		{
			// Only language 1 doubles the characters per line and moves breaks back to spaces; a
			// length of 10 becomes 20.
			m_donwLength <<= 1;
		}
		
		m_loopCount += (int)(m_len / m_donwLength);
		for(int i=0; i<=m_loopCount; i++)
		{
			int m_start = (int)((i*m_donwLength)+0) - m_subCount;
			int m_end = (int)((i*m_donwLength)+m_donwLength) - m_subCount;
			if(m_start >= m_len-1) break;
			if(m_end >= m_len)
			{
				m_end = m_len;
			}
			else if(m_language == 1)
			{
				// move the line break back to the nearest space
				for(j=0;; j++)
				{
					m_str = str.substring(m_end-1-j, m_end-1-j+1);
					if(m_str.equals(" ") == true)
					{
						// The line is cut just after the space found j characters back, and
						// m_subCount moves every later line start back by the same j. With 20 per
						// line and a space at index 17, j is 2, so this line ends at 18 and the
						// next starts at 18. If no space is found down to m_start, the break stays
						// where it was.
						m_end -= j;
						m_subCount += j;
						break;
					}
					if(m_end-1-j <= m_start) break;
				}
			}
			
			m_str = str.substring(m_start,m_end);
			
			if( edgeFlag )
			{
				_g.setColor((edegColor>>16)&0xFF, (edegColor>>8)&0xFF, edegColor&0xFF);
				_g.drawString(m_str, drawX, drawY+m_margin-edegSize, drawFlag);
				_g.drawString(m_str, drawX, drawY+m_margin+edegSize, drawFlag);
				_g.drawString(m_str, drawX-edegSize, drawY+m_margin, drawFlag);
				_g.drawString(m_str, drawX+edegSize, drawY+m_margin, drawFlag);
				float m_edgeSize = edegSize*0.7071067811865475f;
				_g.drawString(m_str, drawX-m_edgeSize, drawY-m_edgeSize+m_margin, drawFlag);
				_g.drawString(m_str, drawX+m_edgeSize, drawY-m_edgeSize+m_margin, drawFlag);
				_g.drawString(m_str, drawX-m_edgeSize, drawY+m_edgeSize+m_margin, drawFlag);
				_g.drawString(m_str, drawX+m_edgeSize, drawY+m_edgeSize+m_margin, drawFlag);
			}
			
			_g.setColor((strColor>>16)&0xFF, (strColor>>8)&0xFF, strColor&0xFF);
			_g.drawString(m_str, drawX, drawY+m_margin, drawFlag);
			
			m_margin += downDrawMarginY;
		}
		
		_g.setFont(m_fontSizePrev);
		
		_g.setColor(255, 255, 255);
	}
	
	/**
	 * Draws at the caller's position and size through drawScaleString, ignoring drawX, drawY and
	 * the wrap mode.
	 */
	public void draw(HpLib_Graphics _g, float _x, float _y, float _w, float _h)
	{
		
		if( state == false ) return;
		
		int m_fontSizePrev = _g.fontSize;
		_g.setFont(fontSize);
		
		if( edgeFlag )
		{
			_g.setColor((edegColor>>16)&0xFF, (edegColor>>8)&0xFF, edegColor&0xFF);
			_g.drawScaleString(str, _x, _y-edegSize, _w, _h, drawFlag);
			_g.drawScaleString(str, _x, _y+edegSize, _w, _h, drawFlag);
			_g.drawScaleString(str, _x-edegSize, _y, _w, _h, drawFlag);
			_g.drawScaleString(str, _x+edegSize, _y, _w, _h, drawFlag);
			float m_edgeSize = edegSize*0.7071067811865475f;
			_g.drawScaleString(str, _x-m_edgeSize, _y-m_edgeSize, _w, _h, drawFlag);
			_g.drawScaleString(str, _x+m_edgeSize, _y-m_edgeSize, _w, _h, drawFlag);
			_g.drawScaleString(str, _x-m_edgeSize, _y+m_edgeSize, _w, _h, drawFlag);
			_g.drawScaleString(str, _x+m_edgeSize, _y+m_edgeSize, _w, _h, drawFlag);
		}
		
		_g.setColor((strColor>>16)&0xFF, (strColor>>8)&0xFF, strColor&0xFF);
		
		_g.drawScaleString(str, _x, _y, _w, _h, drawFlag);
		
		_g.setFont(m_fontSizePrev);
		
		_g.setColor(255, 255, 255);
		
		return;
	}
	
	public void draw(HpLib_Graphics _g, float _x, float _y, float _w, float _h, int _sx, int _sy, int _sw, int _sh)
	{
		if( state == false ) return;
		
		int m_fontSizePrev = _g.fontSize;
		_g.setFont(fontSize);
		
		if( edgeFlag )
		{
			_g.setColor((edegColor>>16)&0xFF, (edegColor>>8)&0xFF, edegColor&0xFF);
			// This variant passes a fixed 0 as the last argument instead of drawFlag.
			_g.drawRegionString(str, _x, _y-edegSize, _w, _h, _sx, _sy, _sw, _sh, 0);
			_g.drawRegionString(str, _x-edegSize, _y, _w, _h, _sx, _sy, _sw, _sh, 0);
			_g.drawRegionString(str, _x+edegSize, _y, _w, _h, _sx, _sy, _sw, _sh, 0);
			_g.drawRegionString(str, _x, _y+edegSize, _w, _h, _sx, _sy, _sw, _sh, 0);
			float m_edgeSize = edegSize*0.7071067811865475f;
			_g.drawRegionString(str, _x-m_edgeSize, _y-m_edgeSize, _w, _h, _sx, _sy, _sw, _sh, 0);
			_g.drawRegionString(str, _x+m_edgeSize, _y+m_edgeSize, _w, _h, _sx, _sy, _sw, _sh, 0);
			_g.drawRegionString(str, _x+m_edgeSize, _y-m_edgeSize, _w, _h, _sx, _sy, _sw, _sh, 0);
			_g.drawRegionString(str, _x-m_edgeSize, _y+m_edgeSize, _w, _h, _sx, _sy, _sw, _sh, 0);
		}
		
		_g.setColor((strColor>>16)&0xFF, (strColor>>8)&0xFF, strColor&0xFF);
		
		_g.drawRegionString(str, _x, _y, _w, _h, _sx, _sy, _sw, _sh, 0);
		
		_g.setFont(m_fontSizePrev);
		_g.setColor(255, 255, 255);
		
		
		return;
	}
	
	@Override
	public GString clone()
	{
		// Object.clone makes a shallow copy, so str is shared with the original; null is returned
		// only if super.clone throws.
		GString m_data = null;
		try
		{
			m_data = (GString) super.clone();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return m_data;
	}
}
