// Stand-in for the Yunva voice SDK's YvLoginInit: logs the release.
package com.yunva.im.sdk.lib;

import android.util.Log;

public class YvLoginInit {
    public static void release() {
        Log.i("Yunva", "release");
    }
}
