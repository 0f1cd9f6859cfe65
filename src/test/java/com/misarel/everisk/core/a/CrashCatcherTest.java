/*
 * Checks that after a.a() the default uncaught handler is controller.e. It also checks that an
 * uncaught thread exception reaches the handler placed in controller.c, and that both that
 * exception and one passed straight to a.a are logged under one tag.
 */
package com.misarel.everisk.core.a;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashCatcherTest {
    @Test
    public void exceptionsAreLoggedAndUncaughtOnesHandedOn() throws Exception {
        a controller = a.a();
        assertSame(controller.e, Thread.getDefaultUncaughtExceptionHandler());
        Throwable[] handedOn = new Throwable[1];
        controller.c = (thread, throwable) -> handedOn[0] = throwable;
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("uncaught");
        });
        thread.start();
        // join makes the uncaught exception's log come before the caught one, which the log
        // indexes below depend on.
        thread.join();
        a.a(new Exception("caught"));
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Controller -UncaughtException");
        assertEquals("uncaught", handedOn[0].getMessage());
        assertSame(handedOn[0], logs.get(0).throwable);
        assertEquals("caught", logs.get(1).throwable.getMessage());
    }
}
