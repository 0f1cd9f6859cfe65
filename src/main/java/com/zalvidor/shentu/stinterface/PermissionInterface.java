/*
 * Told whether a requested permission was granted; AppActivity ignores the returned value.
 */
package com.zalvidor.shentu.stinterface;

public interface PermissionInterface {
    boolean requestPermissionResult(boolean isOpen);
}
