/*
 * Tracks a scrolling view origin. setValue stores the map extent and view size, and run places
 * startX/startY a quarter of the view size before the followed point, clamped so that the origin
 * plus half the view stays within the map.
 */
package syronor.hitpoint.hajun;

public class GCamera {

	public int startX;
	public int startY;
	
	private int mapWidth;
	private int mapHeight;
	
	public int centerX;
	public int centerY;
	
	public int width;
	public int height;
	
	public GCamera() {
		
		this.init();
	}
	
	public void init() {
		
		this.startX = 0;
		this.startY = 0;
		
		this.mapWidth = 0;
		this.mapHeight = 0;
		
		this.centerX = 0;
		this.centerY = 0;
		
		this.width = 0;
		this.height = 0;
	}
	
	public void setValue(int _maxWidth, int _maxHeight, int _width, int _height) {
		
		this.mapWidth = _maxWidth;
		this.mapHeight = _maxHeight;
		
		this.width = _width;
		this.height = _height;
		
		this.centerX = this.width>>1;
		this.centerY = this.height>>1;
	}
	
	public void run(float _hajunX, float _hajunY) {
		
		this.startX = (int)(_hajunX - (this.width>>2));
		this.startY = (int)(_hajunY - (this.height>>2));
		
		// Example: width 800 and _hajunX 100 give startX -100, which is clamped to 0. If the map
		// is narrower than half the view, the first branch wins and the origin can go negative.
		if(this.startX + (this.width>>1) > this.mapWidth) {
			this.startX = this.mapWidth - (this.width>>1);
			
		} else if(this.startX < 0) {
			this.startX = 0;
		}
		
		if(this.startY + (this.height>>1) > this.mapHeight) {
			this.startY = this.mapHeight - (this.height>>1);
			
		} else if(this.startY < 0) {
			this.startY = 0;
		}
		
	}
}
