/*
 * A singleton front for the misarel SDK: start calls b() on the object that a.a() returns, and
 * setGuid passes the id to Everisk.
 */
package com.zalvidor.shentu.sdk.misarel;

import com.misarel.everisk.Everisk;
import com.misarel.everisk.core.a.a;

public class MisarelDelegate {
    private static final MisarelDelegate instance = new MisarelDelegate();

    public static MisarelDelegate getInstance() {
        return instance;
    }

    public void start() {
        a.a().b();
    }

    public void setGuid(long guid) {
        Everisk.setGuid(guid);
    }
}
