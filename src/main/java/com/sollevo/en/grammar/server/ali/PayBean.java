package com.sollevo.en.grammar.server.ali;

/** One order to pay: the amount in yuan, what is bought, where the payment service reports it, and when it was made. */
public class PayBean {
    private float amount;
    private String describe;
    private String notify_url;
    private long time;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
