/*
 * Runs a game on a dedicated thread inside a SurfaceView: the thread creates its own EGL display,
 * context and window surface, then drives the abstract hooks that a subclass implements. Apart
 * from starting the thread on the first creation, and stopping it when appDestroy is set, the
 * surface callbacks only set flags. On each pass the loop reads those flags and does one of three
 * things: unloads the game and tears down OpenGL, rebuilds them, or renders one frame. A frame
 * runs input, gameMainProcs, drawing, audio, pacing and the buffer swap. Touches are scaled into
 * base coordinates and passed to the shared HpLib_GSystem, and keys are read as bit masks.
 */
package jp.co.cymevan.library;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Subclasses supply the game through the abstract hooks and must be created with a context that is
 * an HpLib_Activity, because initDatas and UiChangeListener cast it.
 */
public abstract class HpLib_OpenGLView extends SurfaceView implements SurfaceHolder.Callback, Runnable{


	/**
	 * When debugWidth is positive, surfaceChanged replaces the reported surface size with
	 * debugWidth and debugHeight.
	 */
	private int debugWidth = 0;
	private int debugHeight = 0;
	private boolean PICHINAUTOFLAG = false;
	
	protected HpLib_TouchSupport gTs = null;
	
	/**
	 * Read after the run loop ends to choose between killing the process and first starting
	 * nextActivityClass.
	 */
	private boolean activityFinish = false;
	private boolean activityChange = false;

	private boolean gameInited = false;
	public boolean doResume = false;
	/**
	 * Number of extra gameMath calls in the next frame, reset to zero after each frame; for
	 * example 2 gives three calls.
	 */
	public int skipFlame = 0;
	public int nowFlame = 0;
	public boolean isHardKeyMode = false;
	/**
	 * Set by surfaceDestroyed; the loop then unloads the game, destroys OpenGL and clears this
	 * flag.
	 */
	public boolean doSuspend = false;
	public boolean isResume = false;
	public static boolean powerSleep = false;
	private boolean isCreated = false;
	/**
	 * Together with openGLLoated, this decides which branch the run loop takes on each pass.
	 */
	public boolean gameLoated= false;
	private boolean openGLLoated= false;
	/**
	 * While either the web or the video flag is set, the loop sleeps 100 ms per pass and draws
	 * nothing; surfaceCreated clears a Super flag only when its plain flag is off.
	 */
	public boolean nowWebViewOn= false;
	public boolean nowWebViewOnSuper= false;
	public boolean nowDoSign= false;
	
	/**
	 * When set, a pending resize only calls g.initGL instead of rescaling to the new size.
	 */
	public boolean resizeCancel;
	public boolean gameEnd = false;
	public boolean appDestroy = false;
	public boolean nowVideoViewOn = false;
	public boolean nowVideoViewOnSuper = false;
	
	// サウンド処理
	protected HpLib_Audio gAp;
	// グラフィック処理
	protected HpLib_Graphics g;
	
	public Intent intent;
	
	/**
	 * Loop condition of run; cleared by stopThread, exit and changeActivity.
	 */
	private boolean nowRunning;
	
	/**
	 * Bit masks of held keys for this check and the previous one; the PUSH and PRESS methods
	 * compare them, for example 0x20000 for PUSH_UP.
	 */
	protected int keyState;
	protected int keyOldState;
	
	/**
	 * Hold counters read by the PUSH methods for auto-repeat; this class only reads them and never
	 * updates them.
	 */
	protected int pressStartCount;
	protected int pressUpCount;
	protected int pressDownCount;
	protected int pressLeftCount;
	protected int pressRightCount;
	/**
	 * With 12 and 5, a held key repeats at counts 12, 17, 22 and so on.
	 */
	protected static final int RENDA_COUNT = 12;
	protected static final int RENDA_KANKAKU = 5;
	
	private Class<?> nextActivityClass;

	protected HpLib_GSystem gSys;

	private Thread thread;
	
	/**
	 * Set before the thread starts and cleared by run after initialisation; stopThread polls it
	 * from another thread, hence volatile.
	 */
	private volatile boolean threadStarting = false;
	
	private SurfaceHolder holder;
	

	EGLDisplay edpy;

	EGL10 egl;

	EGLSurface surface;
	
	EGLContext context;
	
	/**
	 * Written by surfaceChanged on the UI thread and consumed by checkReSize on the render thread.
	 */
	private boolean resize;
	private int width, height;
	private int fps;

	long startTime;
	int delta;
	
	private Context c;

	protected int baseWidth;
	protected int baseHeight;
	
	public boolean isSuspend;

	/**
	 * The view itself uses the application context, but the original context is kept in c because
	 * it is later cast to Activity and HpLib_Activity.
	 */
	public HpLib_OpenGLView(Context context,int _fps, int _baseWidth, int _baseHeight){
		super(context.getApplicationContext());


		c = context;
		
		holder = getHolder();
		// Registering the callback is what lets surface creation start the render thread.
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);

		fps = _fps;
		
		baseWidth = _baseWidth;
		baseHeight = _baseHeight;
		isSuspend = false;
		UiChangeListener();
	}

	/**
	 * An fps of -1 makes startInterval fall back to a 50 ms frame.
	 */
	public HpLib_OpenGLView(Context context){
		this(context,-1,640, 960);

		c = context;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
			// Synchronized so that width, height and the resize flag are published together.
			synchronized (this) {
				
				if(debugWidth > 0)
				{
					width = debugWidth;
					height = debugHeight;
				}
				
				this.width = width;
				this.height = height;
				this.resize = true;
			}
	}
	
	
	/**
	 * Only the first creation starts the thread; later creations only flag doResume, because the
	 * loop rebuilds OpenGL itself when openGLLoated is false.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		if(!nowWebViewOn)
			nowWebViewOnSuper = false;
		if(!nowVideoViewOn)
			nowVideoViewOnSuper = false;
		
		if(isCreated)
			doResume = true;
		else 
		{
			this.isCreated = true;
			this.startThread();
		}
	}

	/**
	 * Only flags a suspend for the loop; the thread is stopped only when appDestroy is set.
	 */
	public void surfaceDestroyed(SurfaceHolder holder){

		this.doSuspend = true;
		if(appDestroy)
		{
			this.stopThread();
		}
	}

	protected void startThread(){
		// Does nothing if a thread already exists, so repeated calls start one thread.
		if(this.thread==null){
			threadStarting = true;
			thread = new Thread(this);
			thread.start();
		}
	}

	protected void stopThread(){
		if(this.thread!=null){
			// Waits until run() has finished its initialisation, which clears threadStarting. This
			// keeps gameRelease and join from running while initialisation is still in progress.
			while(threadStarting)
			{
				try { Thread.sleep(100);
				} catch (Exception e) {
				}
			}
			// Clearing nowRunning lets the loop end its current pass; gameRelease runs on the
			// caller's thread before join waits for run to finish.
			nowRunning = false;
			this.gameRelease();
			try { thread.join();
			} catch (InterruptedException e) {
			}
			thread = null;
		}
	}

	public HpLib_Graphics getGraphics() {
		return g;
	}

	public HpLib_GSystem getGSystem() {
		return gSys;
	}
	
	public HpLib_Audio getAudio() {
		return gAp;
	}
	
	/**
	 * Startup order matters: runInit makes the EGL context current and creates the shared objects,
	 * images are rebuilt, gameInit runs once, then the resume hooks run and pacing starts.
	 */
	public void run() {
		
		gameEnd  =false;
		
		isSuspend = false;
		isResume = false;
		doResume = false;
		
		nowRunning = true;
		isSuspend = false;
		gameLoated = false;
		
		runInit();
		openGLLoated = true;		
		
		gSys.remakeImage();

		if (!gameInited) {
			gameInit();
			gameInited = true;
			if(PICHINAUTOFLAG)
				gTs.init();
		}

		resume();
		gameResume();
		gameLoated = true;
		this.startInterval();

		// The keyguard manager is checked on every pass so that the game pauses while the lock
		// screen restricts input.
		PowerManager pm = (PowerManager)c.getSystemService(Context.POWER_SERVICE);
	    KeyguardManager km = (KeyguardManager)c.getSystemService(Context.KEYGUARD_SERVICE);


	    	
		// Tells stopThread that initialisation has finished, also when exit or changeActivity
		// during initialisation keeps the loop from being entered.
		threadStarting = false;

		while (nowRunning){
			// Pauses unload the game. Only doSuspend, which means the surface is gone, also
			// destroys OpenGL and restarts the pass; other pauses keep the context and fall
			// through to the 500 ms sleep.
			if(doSuspend || isSuspend || nowDoSign || km.inKeyguardRestrictedInputMode())
			{
				if(gameLoated)
				{
					gameUnload();
					gameLoated = false;
				}
				
				if(openGLLoated && doSuspend)
				{
					doSuspend = false;
					DestroyOpenGL();
					openGLLoated = false;
					try { Thread.sleep(100);
					} catch (Exception e) {  }
					continue;
				}
			}
			
			if(nowWebViewOn ||nowWebViewOnSuper)
			{
				//ビューが表示されている間は描画を行わない
				try { Thread.sleep(100);
				} catch (Exception e) { }
			}
			else if(nowVideoViewOn ||nowVideoViewOnSuper)
			{
				//ビューが表示されている間は描画を行わない
				try { Thread.sleep(100);
				} catch (Exception e) { }
			}
			else if(!isSuspend && !km.inKeyguardRestrictedInputMode() 
					&&  !nowDoSign && (!openGLLoated || !gameLoated))
			{
				// OpenGL is rebuilt before gameLoad because remakeImage needs a current context;
				// initDatas keeps the existing objects on this second call.
				if(!openGLLoated)
				{
					runInit();
					openGLLoated = true;
				}
				
				if(!gameLoated)
				{
					gameLoad();
					gameLoated = true;
					try { Thread.sleep(100);
					} catch (Exception e) { }
				}
			}
			else if(!isSuspend && gameLoated && openGLLoated && !nowDoSign
					&& !km.inKeyguardRestrictedInputMode())
			{
				// Applies any pending surface size before this frame's processing.
				checkReSize();

				if(PICHINAUTOFLAG)
				{
					if (g != null) {
						gTs.proc(g.screenWidth,g.screenHeight);
					}
				}
				gSys.setClicked();
				
				gSys.drReset();
				gameMainProcs();
				gSys.drDraw(g);
				
				
				gAp.frameProc();
				
				// interval sleeps out the rest of the frame before the swap, so swaps land about
				// delta ms apart.
				this.interval();
				egl.eglSwapBuffers(edpy, surface);
			}
			else
			{
				// Reached while paused with OpenGL still loaded, or while waiting for conditions
				// to clear.
				try { Thread.sleep(500);
				} catch (Exception e) { }
			}
		}

		// After the loop, the game and OpenGL are torn down only if they are still loaded.
		if(gameLoated)
		{
			gameSuspend();
			suspend();
			gSys.freeAllImage();
			this.DestroyOpenGL();
			gameLoated  =false;
		}
		
		// Both endings release the shared objects and kill the process; a change first starts the
		// next activity.
		if (activityFinish){						
			release();
			android.os.Process.killProcess(android.os.Process.myPid());
		}else if (activityChange){
			release();

			Intent it = new Intent(c, nextActivityClass);
			((Activity)c).startActivity(it);

			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	// 1フレーム分の処理（skipFlameの分だけ数値計算を追加で行う）
	protected void gameMainProcs(){

		// Per frame, gameBefore, gamePaint and gameAfter run once each and gameMath runs skipFlame
		// + 1 times; with skipFlame 1 that is two gameMath calls.
		gameBefore();

		nowFlame = 0;
		nowFlame = 0;

		while(nowFlame <= skipFlame)
		{
			gameMath();

			nowFlame++;
		}
		nowFlame = 0;
		skipFlame = 0;
		
		this.gamePaint();
		this.gameAfter();
	}

	// ゲーム処理の初期化
	public abstract void gameInit();

	// 毎フレーム毎のゲーム数値の計算
	public abstract void gameMath();

	public abstract void gamePaint();

	public abstract void gameBefore();

	public abstract void gameAfter();

	// Activity終了
	public abstract void gameRelease();

	// Activity再開
	public abstract void gameResume();

	/**
	 * Called by gameUnload and when the loop ends while the game is loaded.
	 */
	public abstract void gameSuspend();
	
	/**
	 * Called from release before the images and the image list are released.
	 */
	public abstract void gameDataDestroy();
	
	/**
	 * gameUnload and gameLoad mirror each other: hooks, audio, images.
	 */
	private void gameUnload()
	{
		gameSuspend();
		suspend();
		gSys.freeAllImage();
	}
	private void gameLoad()
	{

		gSys.remakeImage();
		this.resume();
		this.gameResume();
		gAp.resume();
	}
	
	/**
	 * Creates a fresh context each time, so the new GL is handed again to g and gSys even when
	 * initDatas creates nothing new.
	 */
	private void runInit()
	{
		EGLContext context = InitOpenGL();
		GL10 gl = (GL10) context.getGL();
		this.initDatas();
		g.setGL(gl,gSys);
		gSys.setGL(gl);
	}

	/**
	 * Nulls the shared objects, after which onTouchEvent ignores input.
	 */
	private void release() {

		gameDataDestroy();
		gSys.releaseAllImage();
		gSys.releaseImageList();

		gSys = null;
		g = null;
		gAp = null;
	}

	private void resume() {
	}

	private void suspend() {

		if (gAp != null) {
			gAp.suspend();
		}
	}

	/**
	 * Only flags the request; run releases and kills the process after the loop ends.
	 */
	public void exit() {
		nowRunning = false;
		activityFinish = true;
	}

	public void changeActivity(Class<?> cls){
		nowRunning = false;
		activityChange = true;
		nextActivityClass = cls;
	}

	/**
	 * Creates g, gSys and gAp only once, and registers gSys with the activity.
	 */
	private void initDatas(){
		if (!isInitDatas) {
			g = new HpLib_Graphics();
			gSys = new HpLib_GSystem(c,fps);
			gAp = new HpLib_Audio(c,gSys);
			gSys.initImageList(); 
			((HpLib_Activity)c).setGSystem(this,gSys);
			if(PICHINAUTOFLAG)
				gTs = new HpLib_TouchSupport();
			
			this.isInitDatas = true;
		}
	}

	private boolean isInitDatas = false;

	/**
	 * Runs on the render thread; the flag is cleared in both branches, so one resize is handled
	 * once.
	 */
	private void checkReSize(){
		if (this.resize) {
			if (resizeCancel) {
				this.resize = false;
				g.initGL();

			} else {
				g.init(this.width, this.height,baseWidth,baseHeight);
				this.resize = false;
			}
		}
	}

	private int fpsCounter = 0;
	private int fpsPoint = 0;
	public int lastFps = 0;

	/**
	 * delta is the frame length in ms, for example 1000 / 30 = 33; an fps of zero or less keeps
	 * 50.
	 */
	private void startInterval() {
		startTime = System.currentTimeMillis();

		delta = 50;
		if (fps > 0) {
			delta = 1000 / fps;
		}

	}

	private void interval() {
		final long nowTime = System.currentTimeMillis();
		long usedTime = nowTime - startTime;
		// A negative elapsed time is treated as a full frame, so no wait happens.
		if (usedTime < 0) {
			usedTime = delta;
		}

		if (usedTime >= delta) {
			usedTime = delta;
		}

		// Clamped usedTime keeps the wait at zero or more; for example, delta 33 with 20 ms used
		// sleeps 13 ms.
		int waitTime = (int) (delta - usedTime);
		if (waitTime > 0) {
			try {
				Thread.sleep(waitTime);
			} catch (Exception e) {

			}
		}

		// Over 10 frames, lastFps = 10000 / total ms; for example, 340 ms gives 29.
		fpsPoint += System.currentTimeMillis() - startTime;
		fpsCounter++;
		if (fpsCounter >= 10) {
			lastFps = fpsCounter * 1000 / fpsPoint;
			fpsCounter = 0;
			fpsPoint = 0;
		}

		// The next frame is measured from here, including the sleep just taken.
		startTime = System.currentTimeMillis();

	}
	
	
	 
	/**
	 * Takes the first config that eglChooseConfig returns, creates an unshared context and a
	 * window surface on the holder, and makes them current on the calling thread.
	 */
	private EGLContext InitOpenGL(){

		egl = (EGL10)EGLContext.getEGL();

		edpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

		int[] version = new int[2];
		egl.eglInitialize(edpy, version);

		int[] configSpec = {
			EGL10.EGL_RED_SIZE,     5,
			EGL10.EGL_RED_SIZE,     6,
			EGL10.EGL_RED_SIZE,     5,
			EGL10.EGL_DEPTH_SIZE,  16,
			EGL10.EGL_NONE
		};

		EGLConfig[] configs = new EGLConfig[1];
		int[] numconfig = new int[1];
		egl.eglChooseConfig(edpy, configSpec, configs, 1, numconfig);
		EGLConfig config = configs[0];

		this.context = egl.eglCreateContext(edpy, config, EGL10.EGL_NO_CONTEXT, null);

		try{
			this.surface = egl.eglCreateWindowSurface(edpy, config, this.holder, null);
		}catch (Exception e) {
			
		}
		egl.eglMakeCurrent(edpy, surface, surface, this.context);

		return context;

	}

	/**
	 * Unbinds before destroying the surface and context, then terminates the display; runInit
	 * later starts again from eglGetDisplay.
	 */
	private void DestroyOpenGL() {

		egl.eglMakeCurrent(edpy, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
		egl.eglDestroySurface(edpy, surface);
		egl.eglDestroyContext(edpy, context);
		egl.eglTerminate(edpy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		
		// Ignores touches before initDatas and after release, but still consumes the event.
		if(gSys==null || g==null)
			return true;

		if (android.os.Build.VERSION.SDK_INT >= 5) {
			touchEventMulti(e);
		} else {

			int action = e.getAction();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				for (int i = 0; i < 1; i++) {
					if (gSys.mTouch[i] < 0) {
						// Converts to base coordinates: x / screenScale - orgX; for example, 300 /
						// 2 - 10 = 140.
						gSys.touchesBegan(i, 0, (int) (e.getX() / g.screenScale - g.orgX),
								(int) (e.getY() / g.screenScale - g.orgY));
						break;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				for (int i = 0; i < 1; i++) {

					gSys.touchesEnded(i, 0, (int) (e.getX() / g.screenScale - g.orgX),
							(int) (e.getY() / g.screenScale - g.orgY));
				}
				break;
			case MotionEvent.ACTION_MOVE:
				for (int ii = 0; ii < 1; ii++) {
					for (int i = 0; i < 1; i++) {

						gSys
								.touchesMoved(i, (int) (e.getX() / g.screenScale - g.orgX),
										(int) (e.getY() / g.screenScale - g.orgY));
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				for (int i = 0; i < 1; i++) {
					gSys.touchesCancelled(i);
				}
				break;
			default: 
				break;
			}
		}
		
		return true;
	}

	/**
	 * gSys.mTouch holds up to five pointer ids, and a negative value marks a free slot. DOWN takes
	 * the first free slot and is dropped when all five are busy.
	 */
	private void touchEventMulti(MotionEvent e) {
		int action = e.getAction();
		action = action & MotionEvent.ACTION_MASK;
		int index = e.getActionIndex();
		int count = e.getPointerCount();
		
		// Each touch re-applies the immersive flags and leaves hard-key mode.
		this.UiChangeListener();
		this.isHardKeyMode = false;
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			for (int i = 0; i < 5; i++) {
				if (gSys.mTouch[i] < 0) {
					gSys.touchesBegan(i, e.getPointerId(index), 
							(int) (e.getX(index) / g.screenScale - g.orgX), 
							(int) (e.getY(index) / g.screenScale - g.orgY));
					break;
				}
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			for (int i = 0; i < 5; i++) {
				// With one pointer or fewer left, every slot is ended so no slot stays held.
				if (gSys.mTouch[i] == e.getPointerId(index)|| count <=1) {
					
					gSys.touchesEnded(i, e.getPointerId(index), 
							(int) (e.getX(index) / g.screenScale - g.orgX), 
							(int) (e.getY(index) / g.screenScale - g.orgY));
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Each pointer in the event updates the slot holding its id.
			for (int ii = 0; ii < count; ii++) {
				for (int i = 0; i < 5; i++) {
					if (gSys.mTouch[i] == e.getPointerId(ii)) {
						gSys.touchesMoved(i, 
								(int) (e.getX(ii) / g.screenScale - g.orgX), 
								(int) (e.getY(ii) / g.screenScale - g.orgY));
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			for (int ii = 0; ii < 5; ii++) {
				if (gSys.mTouch[ii] == e.getPointerId(index)|| count <=1) {
					gSys.touchesCancelled(ii);
				}
			}
			break;
		default:
			break;
		}

		if(PICHINAUTOFLAG)
		{
			gTs.onTouch(e, g);
		}
		
	}
	
	/**
	 * Opens the URL with an ACTION_VIEW intent through the stored context.
	 */
	public void startBrowser(String url)
	{
		Uri uri = Uri.parse(url);
		this.intent = new Intent(Intent.ACTION_VIEW,uri);
		c.startActivity(this.intent);
	}

	
	/**
	 * Needs gSys, so it is valid only after initDatas; pacing restarts with the new delta.
	 */
	public void setFps(int _fps)
	{
		fps = _fps;
		gSys.fps = fps;
		startInterval();
	}

	
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
 
        if (hasFocus) {
            this.setHideNavigation();
        }
    }

    
    
    /**
     * Applies only on API 19 and above.
     */
    public void setHideNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setSystemUiVisibility(
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    
	/**
	 * True on the press edge, or on auto-repeat counts while held.
	 */
	public boolean PUSH_START() {
		return (((keyState & 0x100000) != 0) && ((keyOldState & 0x100000) == 0))
				|| (((keyState & 0x100000) != 0)
				&&(pressStartCount >= RENDA_COUNT)&&((pressStartCount-RENDA_COUNT)%RENDA_KANKAKU==0));
	}
	
	public boolean PUSH_UP() {
		return (((keyState & 0x20000) != 0) && ((keyOldState & 0x20000) == 0))
				|| (((keyState & 0x20000) != 0)
				&& (pressUpCount >= RENDA_COUNT)&&((pressUpCount-RENDA_COUNT)%RENDA_KANKAKU==0));
	}

	public boolean PUSH_DOWN() {
		return (((keyState & 0x80000) != 0) && ((keyOldState & 0x80000) == 0))
				|| (((keyState & 0x80000) != 0)
				&& (pressDownCount >= RENDA_COUNT)&&((pressDownCount-RENDA_COUNT)%RENDA_KANKAKU==0));
	}

	public boolean PUSH_LEFT() {
		return (((keyState & 0x10000) != 0) && ((keyOldState & 0x10000) == 0))
				|| (((keyState & 0x10000) != 0)
				&& (pressLeftCount >= RENDA_COUNT)&&((pressLeftCount-RENDA_COUNT)%RENDA_KANKAKU==0));
	}
	
	public boolean PUSH_RIGHT() {
		return (((keyState & 0x40000) != 0) && ((keyOldState & 0x40000) == 0))
				|| (((keyState & 0x40000) != 0)
				&& (pressRightCount >= RENDA_COUNT)&&((pressRightCount-RENDA_COUNT)%RENDA_KANKAKU==0));
	}
	
	/**
	 * Press edge only, with no auto-repeat.
	 */
	public boolean PUSH_BACK() {
		return (((keyState & 0x1000000) != 0) && ((keyOldState & 0x1000000) == 0));
		
	}
	
	public boolean PUSH_MENU() {
		return (((keyState & 0x2000000) != 0) && ((keyOldState & 0x2000000) == 0));
	}
	
	

	/**
	 * True only when some tracked key is down now and none was down before; pressing a second key
	 * while one is held gives false.
	 */
	public boolean PUSH_ANY() {
		
		return ((((keyState & (0x100000 | 0x20000 | 0x80000 |
				0x10000 | 0x40000 | 0x1000000 | 0x2000000)) != 0)
				&&
				(((keyOldState & (0x100000 | 0x20000 | 0x80000 |
						0x10000 | 0x40000 | 0x1000000 | 0x2000000)) == 0))));

		
	}
	
	/**
	 * The _ONE variants report only the press edge.
	 */
	public boolean PUSH_START_ONE() {
		return (((keyState & 0x100000) != 0) && ((keyOldState & 0x100000) == 0));
	}

	public boolean PUSH_UP_ONE() {
		return (((keyState & 0x20000) != 0) && ((keyOldState & 0x20000) == 0));
	}
	
	public boolean PUSH_DOWN_ONE() {
		return (((keyState & 0x80000) != 0) && ((keyOldState & 0x80000) == 0));
	}

	public boolean PUSH_LEFT_ONE() {
		return (((keyState & 0x10000) != 0) && ((keyOldState & 0x10000) == 0));
	}

	public boolean PUSH_RIGHT_ONE() {
		return (((keyState & 0x40000) != 0) && ((keyOldState & 0x40000) == 0));
	}
	
	public boolean PUSH_SOFT1_ONE() {
		return (((keyState & 0x1000000) != 0) && ((keyOldState & 0x1000000) == 0));
	}
	
	public boolean PUSH_SOFT2_ONE() {
		return (((keyState & 0x2000000) != 0) && ((keyOldState & 0x2000000) == 0));
	}

	public boolean PRESS_START() {
		return (((keyState & 0x100000) != 0));
	}
	
	public boolean PRESS_UP() {
		return (((keyState & 0x20000) != 0));
	}
	
	public boolean PRESS_DOWN() {
		return (((keyState & 0x80000) != 0));
	}
	
	public boolean PRESS_LEFT() {
		return (((keyState & 0x10000) != 0));
	}
	
	public boolean PRESS_RIGHT() {
		return (((keyState & 0x40000) != 0) );
	}
	
	public boolean PRESS_BACK() {
		return (((keyState & 0x1000000) != 0));
	}
	
	// 押されたかどうかの状態
	public void SetTapKeyState(int key) {
		// Clearing the bits in the old state makes the _ONE checks report a fresh press for these
		// keys, even if they were already held.
		keyOldState &= ~key;
		keyState |= key;
	}
	
	/**
	 * True on any change, including releases.
	 */
	public boolean PUSH_NOT_AND() {
		return keyState!=keyOldState;
	}
	
	public boolean PUSH_GET_FLAG() {
		return keyState!=0;
	}

	public void UiChangeListener() 
	{
		 
		// Casts c to HpLib_Activity and hides the system bars. The listener restores the flags
		// whenever the fullscreen bit clears, for example after the user swipes the bars in.
		if((Build.VERSION.SDK_INT >= 19))
		{
	View decorView =	((HpLib_Activity)c).getWindow().getDecorView(); 
	         decorView.setSystemUiVisibility(			// Hide the nav bar and status bar
             View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
           | View.SYSTEM_UI_FLAG_FULLSCREEN	
           | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
           | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
           | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
           | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

	         

	 decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
	     @Override
	     public void onSystemUiVisibilityChange(int visibility) 
	     {
	         if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) 
	         {
	             decorView.setSystemUiVisibility(			// Hide the nav bar and status bar
	                     View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
	                   | View.SYSTEM_UI_FLAG_FULLSCREEN	
	                   | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
	                   | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	                   | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	                   | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
	             
	         }
	     }
	 });
 
		}
	}
}
