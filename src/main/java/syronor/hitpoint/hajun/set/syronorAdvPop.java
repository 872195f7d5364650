/*
 * Makes one TextView bar, adds it hidden above the activity's content, and then only moves, shows,
 * hides or removes it. After freeAdvView has run, bar is null and adv_view and adv_view_off must
 * not be called.
 */
package syronor.hitpoint.hajun.set;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title-screen ad bar. The publisher's ad feed is not had here: the bar is a plain stand-in that
 * shows a label where the game places it and delivers no ad.
 */
public class syronorAdvPop
{
	private final Activity act;
	private TextView bar;

	public syronorAdvPop(Activity _act, String lang)
	{
		act = _act;
		bar = new TextView(act);
		// "ja" gets the Japanese label; any other value, including null, gets "News".
		bar.setText("ja".equals(lang) ? "お知らせ" : "News");
		bar.setTextColor(Color.WHITE);
		bar.setBackgroundColor(Color.rgb(40, 60, 120));
		bar.setVisibility(View.GONE);
		// addContentView puts the bar above the content already set.
		act.addContentView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Shows the bar with its top-left corner at screen pixel (x, y); called on the UI thread. */
	public void adv_view(int x, int y)
	{
		// setX and setY are pixel offsets within the parent, so the bar's corner lands at (x, y)
		// of the content area.
		bar.setX(x);
		bar.setY(y);
		bar.setVisibility(View.VISIBLE);
	}

	public void adv_view_off()
	{
		bar.setVisibility(View.GONE);
	}

	public void freeAdvView()
	{
		act.runOnUiThread(new Runnable() {
			public void run() {
				// The null check makes a second freeAdvView do nothing.
				if (bar != null) ((ViewGroup) bar.getParent()).removeView(bar);
				bar = null;
			}
		});
	}
}
