/*
 * Holds the ad configuration sent back by the ads endpoint, one object per reply. Gson fills each
 * field from the JSON key named in its @SerializedName, and @Expose keeps the field when Gson is
 * set to skip unmarked fields. The class has no no-argument constructor, so Gson does not run the
 * constructor below. A key missing from the reply therefore leaves its field at the Java default:
 * null for each String and for success, 0 for counter. The getters and setters only read and write
 * the fields, with no checks or conversions.
 */
package com.example.sonylivguide.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

    /**
     * Every field below is a String except counter and success, so values the server sends as text
     * stay text until a caller parses them.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("banner_key")
    @Expose
    private String bannerKey;
    /**
     * AdMob ad unit ID; the interstitial loader passes it to setAdUnitId.
     */
    @SerializedName("interstitial_key")
    @Expose
    private String interstitialKey;

    @SerializedName("rewarded")
    @Expose
    private String rewarded;

    @SerializedName("fb_native")
    @Expose
    private String fbNative;

    @SerializedName("fb_native_banner")
    @Expose
    private String fbNativeBanner;

      /**
       * Audience Network placement ID, given to the Facebook interstitial constructor when that
       * network is chosen.
       */
      @SerializedName("fb_interstitial")
    @Expose
    private String fbInterstitial;

      @SerializedName("fb_banner")
    @Expose
    private String fbBanner;

      @SerializedName("fb_medium_rectangle")
    @Expose
    private String fbMediumRectangle;


    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A primitive int, so an absent or null key reads as 0 rather than null.
     */
    @SerializedName("counter")
    @Expose
    private int counter;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;
    @SerializedName("native_key")
    @Expose
    private String nativeKey;

    /**
     * Picks the network in the interstitial loader: "facebook" or an empty string picks Audience
     * Network, "admob" picks AdMob, and any other value turns ads off. The match is
     * case-sensitive.
     */
    @SerializedName("adtype")
    @Expose
    private String adtype;

    @SerializedName("tc")
    @Expose
    private String tc;

    /**
     * Boxed Integer, so it stays null when the key is absent, and unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Integer success;

    /**
     * Takes the values in the order the fields are declared and stores each one as given, with no
     * checks, so nulls are kept.
     */
    public AdsModel(String id, String appId, String bannerKey, String interstitialKey, String rewarded, String fbNative, String fbNativeBanner, String fbInterstitial, String fbBanner, String fbMediumRectangle, String packageName, String createdAt, String updatedAt, String status, int counter, String image, String redirectUrl, String nativeKey, String adtype, String tc, Integer success) {
        this.id = id;
        this.appId = appId;
        this.bannerKey = bannerKey;
        this.interstitialKey = interstitialKey;
        this.rewarded = rewarded;
        this.fbNative = fbNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbInterstitial = fbInterstitial;
        this.fbBanner = fbBanner;
        this.fbMediumRectangle = fbMediumRectangle;
        this.packageName = packageName;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.counter = counter;
        this.image = image;
        this.redirectUrl = redirectUrl;
        this.nativeKey = nativeKey;
        this.adtype = adtype;
        this.tc = tc;
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public void setNativeKey(String nativeKey) {
        this.nativeKey = nativeKey;
    }

    /**
     * The loader calls equals on the result, so it needs a non-null value whenever ads are
     * enabled.
     */
    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * May return null (see the field), so check for null before unboxing.
     */
    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }
}
