/*
 * Forwards its public methods to JniLib1597390665 calls, passing a fixed integer per method and
 * casting the singleton call's result to a, while two static accessors return an instance's fields
 * d and c.
 */
package com.misarel.everisk.core.a;

import com.misarel.andJni.JniLib1597390665;

/**
 * 捕获安卓异常
 * 
 * 方法体由 JniLib 在 native 中实现，类名与字段名由 native 代码按名访问。
 */
public final class a
{
  private static String b = "Controller -UncaughtException";

  private static a g;

  public int a = 60000;

  Thread.UncaughtExceptionHandler c = null;
  private e d = null;
  private boolean f = false;
  /**
   * Built with this during field initialisation, so it holds the instance before the private
   * constructor body runs.
   */
  c e = new c(this);

  private a()
  {
  }

  public static final synchronized a a()
  {
	return (a) JniLib1597390665.cL(15) ;
  }

  public static void a(Throwable throwable)
  {
	  JniLib1597390665.cV(throwable, 16) ;
  }

  static e access$3300(a controller)
  {
    return controller.d;
  }

  static Thread.UncaughtExceptionHandler previousHandler(a controller)
  {
    return controller.c;
  }

  public final synchronized void b()
  {
		JniLib1597390665.cV(this, 14) ;
  }
}
