/*
 * Mutable holder of an app's descriptive data: name, author, version, package size, registration,
 * privacy, permission and function-description links, a permission map and extra values. It is
 * filled through setters and read through getters. No field is checked or given a default, so each
 * reference getter returns null and getPackageSizeBytes returns 0 until the matching setter has
 * run.
 */
package ads;

import com.byazt.od.st;

import java.util.Map;

@st(st = {0, 86, 87, 88, 89, 730, 1881})
public class AppInfo {
    private String privacyAgreement;
    private String functionDescUrl;
    private String versionName;
    private String authorName;
    // Both maps are kept as the exact reference passed to the setter and returned as that same
    // reference, so a change made through either side is seen by every holder of it.
    private Map<String, String> permissionsMap;
    private String appName;
    private String regUrl;
    private Map<String, Object> appInfoExtra;
    private String permissionsUrl;
    // Kept as a long, so sizes above the int limit of 2,147,483,647 bytes (about 2.1 GB) still
    // fit.
    private long packageSizeBytes;

    public Map<String, Object> getAppInfoExtra() {
        return this.appInfoExtra;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public String getFunctionDescUrl() {
        return this.functionDescUrl;
    }

    public long getPackageSizeBytes() {
        return this.packageSizeBytes;
    }

    public Map<String, String> getPermissionsMap() {
        return this.permissionsMap;
    }

    public String getPermissionsUrl() {
        return this.permissionsUrl;
    }

    public String getPrivacyAgreement() {
        return this.privacyAgreement;
    }

    public String getRegUrl() {
        return this.regUrl;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setAppInfoExtra(Map<String, Object> appInfoExtra) {
        this.appInfoExtra = appInfoExtra;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setFunctionDescUrl(String functionDescUrl) {
        this.functionDescUrl = functionDescUrl;
    }

    public void setPackageSizeBytes(long packageSizeBytes) {
        this.packageSizeBytes = packageSizeBytes;
    }

    public void setPermissionsMap(Map<String, String> permissionsMap) {
        this.permissionsMap = permissionsMap;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setRegUrl(String regUrl) {
        this.regUrl = regUrl;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
