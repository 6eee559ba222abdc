package com.miritix.baucuaonline;

import android.app.Activity;

/**
 * Stand-in for the game's activity: the game itself runs in its engine, which is not part of
 * this project. The notification and the launcher open it.
 */
public class AppActivity extends Activity {
}
