// Stand-in for the Facebook SDK's com.facebook.CallbackManager. Only the members the app calls.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes activity results to the Facebook callbacks registered for their request codes. The
 * screen that started a Facebook login forwards its onActivityResult here.
 */
public class CallbackManager {

    /**
     * What a registered component does with the activity result of its request code.
     */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /**
     * In the SDK, CallbackManager is an interface whose Factory returns an implementation; here it
     * is a concrete class.
     */
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * Returns false when nothing is registered for the request code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
