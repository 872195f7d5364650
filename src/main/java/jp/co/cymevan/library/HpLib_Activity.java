/*
 * Routes the hardware volume keys to the music stream. Once a subclass has called setGSystem, it
 * hands presses and releases of the menu, back, delete, D-pad and enter keys to the game system.
 * Other keys, and every key before setGSystem is called, go to the default Activity handling.
 */
package jp.co.cymevan.library;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;

public class HpLib_Activity extends Activity {
	private HpLib_GSystem gSys;
	private HpLib_OpenGLView view;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
		// Volume keys adjust the music stream, the same stream the SoundPool in HpLib_Audio is
		// created on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);


	}

	 public void onDestroy(){
	    	super.onDestroy();

	    }

	    public void onPause(){
	    	super.onPause();

	    }


	    public void onStop(){
	    	super.onStop();


	    }


	    public void onRestart(){
	    	super.onRestart();

	    }

	    public void onResume(){
	    	super.onResume();

	    }



	    /**
	     * Key forwarding only starts after a subclass calls this; view is stored but not read
	     * anywhere in this class.
	     */
	    protected void setGSystem( HpLib_OpenGLView v, HpLib_GSystem sys ){
	    	gSys = sys;
	    	view = v;
	    }

	/**
	 * Returning true consumes the listed keys, so back and menu skip the platform's default
	 * handling, such as finishing the activity.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event ){
		if( gSys == null ){
			return super.onKeyDown(keyCode, event);
		}else{
			switch( keyCode ){
				case KeyEvent.KEYCODE_MENU:
				case KeyEvent.KEYCODE_BACK:
				case KeyEvent.KEYCODE_DEL:
				case KeyEvent.KEYCODE_DPAD_LEFT:
				case KeyEvent.KEYCODE_DPAD_RIGHT:
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_DPAD_DOWN:
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
				gSys.keyPressed( keyCode);
				return true;

				default:
					return  super.onKeyDown(keyCode, event);
			}

		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event ){
		if( gSys == null ){
			return super.onKeyUp(keyCode, event);
		}else{
			switch( keyCode ){
				case KeyEvent.KEYCODE_MENU:
				case KeyEvent.KEYCODE_BACK:
				case KeyEvent.KEYCODE_DEL:
				case KeyEvent.KEYCODE_DPAD_LEFT:
				case KeyEvent.KEYCODE_DPAD_RIGHT:
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_DPAD_DOWN:
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
				gSys.keyReleased( keyCode);
				return true;

				default:
					return  super.onKeyUp(keyCode, event);
			}
		}
	}


}
