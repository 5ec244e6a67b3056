/*
 * Starts the game activity: the static block loads the native cocos2dlua library when the class
 * loads. onCreate sets up GameAPI with an empty listener, waits one second, then registers this
 * activity and runs custom initialization. Resume, pause and destroy are forwarded to GameAPI
 * before the superclass handlers run.
 */
package com.cyverex.android.tank;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.cyverex.adapter.cocos2dx.RCocos2dxActivity;
import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.util.ActionListener;

import org.json.JSONObject;

public class Tank extends RCocos2dxActivity {

    static {
        System.loadLibrary("cocos2dlua");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            GameAPI.setup(this, new ActionListener() {
                @Override
                public void callback(int type, JSONObject object) {

                }
            });
            SystemClock.sleep(1000);
            GameAPI.setCurrentActivity(Tank.this);
            GameAPI.initCustomFunctions( savedInstanceState, this );

        } catch (Error error) {
            // An Error thrown during setup is only logged at debug level, so onCreate still
            // returns normally and the remaining steps in the try block are skipped.
            Log.d("111", error.getMessage());
        }
    }


    @Override
    protected void onResume() {
        GameAPI.onGameResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        GameAPI.onGamePause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        GameAPI.onGameDestroy();
        super.onDestroy();
    }

}
