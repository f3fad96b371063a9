/*
 * Launcher activity whose overrides each call the Activity superclass first and only then the
 * matching AndroidPlatform singleton method, passing their arguments on unchanged. onCreate hands
 * the activity over through init, so init comes before every other forwarded call, because Android
 * always runs onCreate first.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity: hands itself to AndroidPlatform and passes its lifecycle on to it.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Platform calls made later, such as login, log this same AppActivity, as the tests check.
        AndroidPlatform.getInst().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AndroidPlatform.getInst().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AndroidPlatform.getInst().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidPlatform.getInst().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidPlatform.getInst().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AndroidPlatform.getInst().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidPlatform.getInst().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidPlatform.getInst().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AndroidPlatform.getInst().onNewIntent(intent);
    }
}
