/* Stand-in for the CSJ/Pangle ad SDK (not served): plain, it initialises and reports no ad. */
package com.bytedance.sdk.openadsdk;

/** Ad request settings, filled in field by field by the caller. */
public class b_2 {
    public String a;
    public int b;
    public int c;
    public float d;
    public float e;
    public int f;
    public boolean g;
    public boolean h;
    public Object i;
    public String j;
    public int k;
    public int l;
    public boolean m;
    public Object n;
    public int o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public TTAdLoadType u;
    public Object v;
    public int w;
    public Object x;
}
