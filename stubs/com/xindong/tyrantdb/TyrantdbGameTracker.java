// Stand-in for the TyrantDB analytics tracker: logs what it is handed; nothing is sent.
package com.xindong.tyrantdb;

import android.util.Log;

public class TyrantdbGameTracker {
    private static final String TAG = "TyrantDB";

    public enum TGTUserType { TGTTypeRegistered }

    public enum TGTUserSex { TGTSexMale }

    public static void setUser(String userId, TGTUserType userType, TGTUserSex userSex, int userAge, String userName) {
        Log.i(TAG, "setUser " + userId + " " + userType + " " + userSex + " " + userAge + " " + userName);
    }

    public static void setLevel(int level) {
        Log.i(TAG, "setLevel " + level);
    }

    public static void setServer(String server) {
        Log.i(TAG, "setServer " + server);
    }
}
