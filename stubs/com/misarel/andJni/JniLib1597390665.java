// Stand-in for the native library with the bodies of com.misarel.everisk.core.a.a: the last
// argument picks the body, which reaches a's fields by name.
package com.misarel.andJni;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class JniLib1597390665 {
    public static Object cL(Object... args) {
        return cV(args);
    }

    public static Object cV(Object... args) {
        try {
            Class<?> type = Class.forName("com.misarel.everisk.core.a.a");
            int index = (Integer) args[args.length - 1];
            if (index == 15 && field(type, "g").get(null) == null) {
                Constructor<?> create = type.getDeclaredConstructor();
                create.setAccessible(true);
                field(type, "g").set(null, create.newInstance());
            } else if (index == 14 && !field(type, "f").getBoolean(args[0])) {
                field(type, "c").set(args[0], Thread.getDefaultUncaughtExceptionHandler());
                Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) field(type, "e").get(args[0]));
                field(type, "f").setBoolean(args[0], true);
            } else if (index == 16) {
                Log.e((String) field(type, "b").get(null), String.valueOf(args[0]), (Throwable) args[0]);
            }
            return field(type, "g").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
