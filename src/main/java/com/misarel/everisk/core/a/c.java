package com.misarel.everisk.core.a;

// a's handler: reports the exception, then hands it on to the handler from before a started.
final class c implements Thread.UncaughtExceptionHandler
{
  private final a controller;

  c(a controller)
  {
    this.controller = controller;
  }

  public final void uncaughtException(Thread thread, Throwable throwable)
  {
    a.a(throwable);
    Thread.UncaughtExceptionHandler previous = a.previousHandler(controller);
    if (previous != null)
    {
      previous.uncaughtException(thread, throwable);
    }
  }
}
