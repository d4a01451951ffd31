// Stand-in for Firebase Cloud Messaging's Unity player activity, which is not here: a plain subclass
// of the engine's activity stand-in, so that the app runs without push messaging.
package com.google.firebase;

import com.unity3d.player.UnityPlayerActivity;

public class MessagingUnityPlayerActivity extends UnityPlayerActivity {
}
