/*
 * Builds an order string for Alipay app payment from a PayBean. The parameters go into a
 * key-sorted map, with biz_content built as a JSON string by bizContent. The map is then joined
 * twice: once with raw values, which is the text that gets signed, and once with URL-encoded
 * values, which is what the caller receives. The RSA2 signature, URL-encoded, is appended last.
 */
package com.sollevo.en.grammar.server.ali;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Builds the signed order string that Alipay's app payment (alipay.trade.app.pay) takes, with the
 * app id and RSA2 private key of PayConstants.
 */
public class AliPayUtil {

    /** The order string for the bean: its parameters, sorted and URL-encoded, then "&sign=" and the RSA2 signature. */
    public static String getKidoOrderInfo(PayBean bean, String version) {
        // Both the timestamp and the merchant order number come from this one Date, so they always
        // agree; the bean's time is taken as epoch milliseconds.
        Date time = new Date(bean.getTime());
        // A TreeMap iterates keys in ascending order, giving the sorted order the signed text
        // needs: app_id, biz_content, charset, method, notify_url, sign_type, timestamp, version.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", PayConstants.ALI_APP_ID);
        params.put("biz_content", bizContent(bean, time));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // SimpleDateFormat uses the device's default time zone; the locale only fixes the digits
        // used.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time));
        params.put("version", version);
        // An absent or empty notify URL leaves the key out of both the signed text and the order
        // string.
        if (bean.getNotify_url() != null && !bean.getNotify_url().isEmpty()) {
            params.put("notify_url", bean.getNotify_url());
        }

        // content holds raw values and is what gets signed; order holds the same pairs with
        // encoded values and is what is returned.
        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An '&' goes only between pairs, never before the first pair.
            if (content.length() > 0) {
                content.append('&');
                order.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
            order.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        // The Base64 signature is encoded too, because '+', '/' and '=' would otherwise change
        // meaning in the query string.
        return order + "&sign=" + encode(sign(content.toString(), PayConstants.RSA2_PRIVATE));
    }

    private static String bizContent(PayBean bean, Date time) {
        try {
            JSONObject biz = new JSONObject();
            biz.put("timeout_express", "30m");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            // The US locale forces a dot as the decimal separator, so 9.9f becomes "9.90".
            biz.put("total_amount", String.format(Locale.US, "%.2f", bean.getAmount()));
            biz.put("subject", bean.getDescribe());
            biz.put("body", bean.getDescribe());
            // A fresh number is made on every call, so two calls for the same bean can give
            // different order numbers.
            biz.put("out_trade_no", outTradeNo(time));
            return biz.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A merchant order number: the order's time and four random digits. */
    private static String outTradeNo(Date time) {
        // The result is 14 time digits followed by four random digits padded with zeros; a random
        // value of 42 becomes "0042", giving 18 characters in all.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(time)
                + String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }

    /** SHA256withRSA over the content, Base64; the key is PKCS#8 in Base64. */
    private static String sign(String content, String privateKey) {
        try {
            // Base64.DEFAULT decoding accepts a key that contains line breaks.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            // The bytes are UTF-8, matching the charset parameter sent with the order.
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line, with no newline inside the query string.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a key that cannot be decoded or parsed, becomes one unchecked
            // exception that keeps the cause.
            throw new IllegalStateException("cannot sign the Alipay order: " + e.getMessage(), e);
        }
    }

    private static String encode(String value) {
        try {
            // Form encoding turns a space into '+', so "a b" becomes "a+b".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
