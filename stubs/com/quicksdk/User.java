// Stand-in for the QuickSDK channel SDK's User (sign-in): logs each call; nobody is ever signed in.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        Log.i(Sdk.TAG, "login " + activity + ": stand-in, nobody signed in");
    }

    public void logout(Activity activity) {
        Log.i(Sdk.TAG, "logout " + activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(Sdk.TAG, "setGameRoleInfo " + roleInfo + " " + isCreateRole);
    }
}
