package com.miritix.baucuaonline;

import android.app.Activity;

// Stand-in for the game engine's activity.
public class AppActivity extends Activity {
}
