// Stand-in for the Cocos2d-x engine's host activity: a plain Activity, the engine is not rebuilt here.
package com.cyverex.adapter.cocos2dx;

import android.app.Activity;

public class RCocos2dxActivity extends Activity {
}
