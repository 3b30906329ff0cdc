/* Stand-in for the com.byazt marker annotation left on the ad SDK's shrunk classes (not served): carries ids only. */
package com.byazt.od;

public @interface st {
    int[] st();
}
