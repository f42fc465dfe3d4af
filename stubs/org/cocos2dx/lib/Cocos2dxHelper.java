// Stand-in for the cocos2d-x engine's helper, which is not served by any registry: only what Natives calls.
package org.cocos2dx.lib;

import android.os.Process;

public class Cocos2dxHelper {
    public static void terminateProcess() {
        Process.killProcess(Process.myPid());
    }
}
