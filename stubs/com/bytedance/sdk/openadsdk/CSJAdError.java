/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

/** A load error: code and message. */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
