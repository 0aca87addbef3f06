package com.tencent.bugly.beta;

/**
 * Stand-in: the newer version that an upgrade check found (upgradeType 2 = forced).
 */
public final class UpgradeInfo {
    public int versionCode;
    public String versionName;
    public long fileSize;
    public String newFeature;
    public int upgradeType;
    public String apkUrl;
}
