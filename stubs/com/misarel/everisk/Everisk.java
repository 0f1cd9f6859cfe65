// Stand-in for the misarel security SDK and its server: keeps the guid and logs it.
package com.misarel.everisk;

import android.util.Log;

public class Everisk {
    public static long guid;

    public static void setGuid(long id) {
        guid = id;
        Log.i("Everisk", "guid = " + id);
    }
}
