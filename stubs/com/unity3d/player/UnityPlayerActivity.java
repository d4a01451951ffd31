// Stand-in for the Unity engine's player activity, which is not here: a plain Activity, so that the
// app's activities run without the engine.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
