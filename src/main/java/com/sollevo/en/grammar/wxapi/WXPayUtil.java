/*
 * Prepares a WeChat app payment. getWXOrderInfo collects the order fields in a sorted map and
 * signs them with createSign2. It posts them as XML to the unified order service and flattens the
 * XML reply into a map. Only when both return_code and result_code are SUCCESS does it build the
 * pay request's parameters around the returned prepay_id. The HTTP call blocks the calling thread
 * for up to the connect and read timeouts.
 */
package com.sollevo.en.grammar.wxapi;

import android.app.Activity;
import android.util.Xml;

import com.sollevo.en.grammar.server.ali.PayBean;
import com.sollevo.en.grammar.server.ali.PayConstants;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

/**
 * WeChat app payment: places the order with WeChat's unified order service (PayConstants.UNIFIED_ORDER_URL)
 * and gives the parameters that the app's pay request carries; MD5 signatures with the merchant key
 * PayConstants.WX_KEY.
 */
public class WXPayUtil {

    /**
     * Places the order and answers the pay request's parameters: appid, partnerid, prepayid,
     * noncestr, timestamp and package. Throws when the service refuses the order.
     */
    public static Map<String, Object> getWXOrderInfo(PayBean bean, Activity activity) throws Exception {
        // A TreeMap keeps keys in ascending order, which the signature string depends on and which
        // toXml also follows.
        SortedMap<String, Object> order = new TreeMap<>();
        order.put("appid", PayConstants.WX_APP_ID);
        order.put("mch_id", PayConstants.WX_CHD_ID);
        order.put("nonce_str", nonce());
        order.put("body", bean.getDescribe());
        // The trade number is the bean's time value followed by the first six hex characters of a
        // fresh nonce.
        order.put("out_trade_no", bean.getTime() + nonce().substring(0, 6));
        // getAmount times 100, rounded to a whole number and sent as text: 9.9 gives "990".
        order.put("total_fee", String.valueOf(Math.round(bean.getAmount() * 100)));
        order.put("spbill_create_ip", "127.0.0.1");
        order.put("notify_url", bean.getNotify_url());
        order.put("trade_type", "APP");
        // Signed last, once every other field is in the map; createSign2 skips the sign entry
        // itself.
        order.put("sign", createSign2(StandardCharsets.UTF_8.name(), order));

        // The order becomes XML, is posted, and the reply is flattened into a name-to-text map.
        Map<String, String> answer = parseXml(post(PayConstants.UNIFIED_ORDER_URL, toXml(order)));
        // Anything but SUCCESS in either code, including a missing field, throws with the
        // service's messages appended.
        if (!"SUCCESS".equals(answer.get("return_code")) || !"SUCCESS".equals(answer.get("result_code"))) {
            throw new IllegalStateException("WeChat unified order refused: " + answer.get("return_msg") + " " + answer.get("err_code_des"));
        }
        Map<String, Object> pay = new HashMap<>();
        pay.put("appid", PayConstants.WX_APP_ID);
        pay.put("partnerid", PayConstants.WX_CHD_ID);
        pay.put("prepayid", answer.get("prepay_id"));
        // A new nonce and a timestamp in whole seconds, separate from the nonce used for the
        // order.
        pay.put("noncestr", nonce());
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        return pay;
    }

    public static SortedMap<String, Object> sortMap(Map<String, Object> map) {
        return new TreeMap<>(map);
    }

    /** MD5 (upper-case hex) of "k1=v1&k2=v2...&key=<merchant key>" over the non-empty parameters other than sign. */
    public static String createSign2(String characterEncoding, SortedMap<String, Object> parameters) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            Object value = entry.getValue();
            // Null or empty values and the sign and key entries are left out, so a field affects
            // the signature only when it has a value.
            if (value == null || "".equals(value) || "sign".equals(entry.getKey()) || "key".equals(entry.getKey())) {
                continue;
            }
            text.append(entry.getKey()).append('=').append(value).append('&');
        }
        // The merchant key comes last, after the trailing '&': a=1&b=2&key=K.
        text.append("key=").append(PayConstants.WX_KEY);
        try {
            // An unknown characterEncoding or a missing MD5 algorithm surfaces as
            // IllegalStateException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(characterEncoding));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two upper-case hex digits; the mask keeps negative bytes from
                // sign-extending.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nonce() {
        // 32 hex characters from a random UUID with the dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Values are wrapped in CDATA, so characters such as < and & in the description need no
     * escaping; keys are written as they are.
     */
    private static String toXml(Map<String, Object> parameters) {
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            xml.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and reading each give up after ten seconds, and the exception propagates
            // out of getWXOrderInfo.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, so only a successful reply reaches
            // the parser.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    answer.write(buffer, 0, n);
                }
                return answer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The child elements of the answer's <xml> root, by name. */
    private static Map<String, String> parseXml(String xml) throws Exception {
        Map<String, String> values = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String name = null;
        // Text is stored under the element that is currently open. Resetting the name on END_TAG
        // stops whitespace between elements from overwriting a value, and text directly inside the
        // xml root is ignored.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                name = parser.getName();
            } else if (event == XmlPullParser.TEXT && name != null && !"xml".equals(name)) {
                values.put(name, parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                name = null;
            }
        }
        return values;
    }
}
