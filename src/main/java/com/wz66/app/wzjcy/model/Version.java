/*
 * Reply to the update check: the build's numeric code, its display name and a url, read from JSON.
 */
package com.wz66.app.wzjcy.model;

public class Version {
    private int versionCode;
    private String versionName;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }
}
