/*
 * An Android Handler subclass that holds a synchronized, initially empty map of untyped entries.
 */
package com.zendero.consumer.app.core;

import android.os.Handler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CacheHandler extends Handler {

    private final Map entries;

    public CacheHandler() {

        entries = Collections.synchronizedMap(new HashMap());
    }

}
