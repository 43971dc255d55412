package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's script bridge. sendToScript hands a message to the script side,
 * played here by whoever set setScriptCallback; sendToNative is the script calling native code.
 */
public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback callback;
    private static ICallback scriptCallback;

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void sendToScript(String arg0, String arg1) {
        if (scriptCallback != null) {
            scriptCallback.onScript(arg0, arg1);
        }
    }

    // 脚本一侧
    public static void setScriptCallback(ICallback cb) {
        scriptCallback = cb;
    }

    /**
     * Calls back at once on the caller's thread, while Cocos calls from its engine thread.
     */
    public static void sendToNative(String arg0, String arg1) {
        if (callback != null) {
            callback.onScript(arg0, arg1);
        }
    }
}
