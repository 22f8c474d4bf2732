// Stand-in for the Unity engine's player view: the engine can't run here, so each call logs and returns.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context)
	{
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/** Hands a message to a script on a game object: here it is logged. */
	public static void UnitySendMessage(String gameObject, String method, String arg)
	{
		Log.d(TAG, "UnitySendMessage " + gameObject + " " + method + " " + arg);
	}

	public void pause() { Log.d(TAG, "pause"); }
	public void resume() { Log.d(TAG, "resume"); }
	public void start() { Log.d(TAG, "start"); }
	public void stop() { Log.d(TAG, "stop"); }
	public void destroy() { Log.d(TAG, "destroy"); }
	public void lowMemory() { Log.d(TAG, "lowMemory"); }
	public void configurationChanged(Configuration newConfig) { Log.d(TAG, "configurationChanged " + newConfig.orientation); }
	public void windowFocusChanged(boolean hasFocus) { Log.d(TAG, "windowFocusChanged " + hasFocus); }
	public void newIntent(Intent intent) { Log.d(TAG, "newIntent " + intent); }

	/** The player takes every input event it is given. */
	public boolean injectEvent(KeyEvent event)
	{
		Log.d(TAG, "injectEvent key " + event.getAction() + " " + event.getKeyCode());
		return true;
	}

	public boolean injectEvent(MotionEvent event)
	{
		Log.d(TAG, "injectEvent motion " + event.getAction() + " " + event.getX() + " " + event.getY());
		return true;
	}
}
