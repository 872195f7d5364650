/*
 * Start-up activity that initialises the SyronorContainer singleton with a market chosen from a
 * fixed service name. One second later it either asks the container to authorize or, if the
 * container already reports it is authorized, starts GActivity. The timer task is scheduled once
 * with a delay, so this check runs a single time per onStart. The back key, onPause and onDestroy
 * each cancel the timer, and the back key and onPause also finish the activity.
 */
package syronor.hitpoint.hajun;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import java.util.Timer;
import java.util.TimerTask;

import jp.syronor.activation.SyronorContainer;

/**
 * Start-up screen that waits for SyronorContainer authorization and then opens GActivity.
 */
public class SyronorAuthActivity extends Activity
{
	/** 此activity的实例*/
	private final SyronorAuthActivity myInstance = this;
	/** KEMCO公共types*/
	private SyronorContainer kContainer;
	/** 等待验证结果timer*/
	private Timer			timer;

//***********************************************************************
//
//			@brief	onStart
//
//
//
//*********************************************************************** 	
	@Override
	public void onStart()
	{
		super.onStart();
		kContainer = SyronorContainer.getInstance();

		//创建KemcoContainer并且初始化，请将第二个参数名设定为应用所配信的供应商名。
		String servicename	= "googleFree";

		// servicename is fixed to googleFree just above, so this switch always takes that case and
		// initialises with Market.Disabled, the same market the default branch uses.
		switch(servicename)
		{
		// 销售 付费版	
		case "googlePremium":
			kContainer.init( myInstance , SyronorContainer.Market.Android );
			break;
		// 销售 限定版	
		case "teikoku":
			kContainer.init( myInstance , SyronorContainer.Market.Syronor );
			break;
			//----------------------------------

		// 销售 免费版
		case "googleFree":
			kContainer.init( myInstance , SyronorContainer.Market.Disabled );               // disabled
			break;
		//----------------------------------
		default:
			kContainer.init( myInstance , SyronorContainer.Market.Disabled );               // disabled
		}
		


		timer = new Timer();
		// The task runs once, on the Timer's own background thread rather than the UI thread,
		// after a 1000 ms delay.
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				//判断是否已验证成功
				if (!kContainer.isAuthorized())
				{
					Log.d("SyronorAuthActivity","开始验证");
					//开始验证
					kContainer.authorize();
				}
				else
				{
					//启动下一个Activity（主Activity）
					Intent it = new Intent(myInstance, GActivity.class);
					startActivity(it);
				}
			}
		}, 1000);

	}

	
//***********************************************************************
//
//			@brief	dispatchKeyEvent
//
//
//
//*********************************************************************** 
	@Override
	public boolean dispatchKeyEvent(KeyEvent e)
	{
		//通过返回按键的情况
		if (e.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// 当按返回键时关闭验证引擎
			if (e.getAction() == KeyEvent.ACTION_DOWN)
			{
				if (timer != null) timer.cancel();
				finish();
				// On key down the timer is cancelled before finish(), so a check that has not yet
				// run cannot start GActivity after the screen closes. The matching key up returns
				// true, which consumes it.
				return false;
			}
			return true;
		}
		return super.dispatchKeyEvent(e);
	}
	
//***********************************************************************
//
//			@brief	onPause
//
//
//
//*********************************************************************** 	
	@Override
	protected void onPause()
	{
		// Cancelling here and then calling finish() means that leaving the foreground ends this
		// screen instead of pausing it.
		if (timer != null) timer.cancel();
		//close
		finish();
		super.onPause();
	}
	
//***********************************************************************
//
//			@brief	onDestroy
//
//
//
//*********************************************************************** 	
	@Override
	protected void onDestroy()
	{
		if (timer != null) timer.cancel();
		super.onDestroy();
	}
}
