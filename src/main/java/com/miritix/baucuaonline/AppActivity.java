package com.miritix.baucuaonline;

import android.app.Activity;

// Stand-in for the activity of the game's engine.
public class AppActivity extends Activity {
}
