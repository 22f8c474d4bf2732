// Stand-in for the Unity engine's callback interface: the engine calls it when the player unloads or quits.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents
{
	void onUnityPlayerUnloaded();

	void onUnityPlayerQuitted();
}
