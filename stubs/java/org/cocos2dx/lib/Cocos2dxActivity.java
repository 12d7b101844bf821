// Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project):
// a plain Activity, so that feishen0415 runs under Robolectric.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
