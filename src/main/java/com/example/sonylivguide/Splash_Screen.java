/*
 * Fetches the ad settings for this app's package name at start-up and shares them through static
 * fields, along with the tap counter and other flags that later screens read and change. On
 * success, the response body is stored in adsModel and interstitial loading begins. A missing body
 * or a failed call sets res_ads to false and moves on to MainActivity without ads. Push
 * notifications are set up before the request is made.
 */
package com.example.sonylivguide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sonylivguide.Utils.AdsModel;
import com.example.sonylivguide.Utils.ApiClient;
import com.example.sonylivguide.Utils.ApiInterface;
import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.example.sonylivguide.Utils.Widget.NoInternetDialog;
import com.onesignal.OneSignal;

import java.io.UnsupportedEncodingException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash_Screen extends AppCompatActivity {
    public static AdsModel adsModel;
    /**
     * increment counts taps toward the next interstitial and starts at 1; load_web_data is raised
     * when an ad is shown in place of opening the web page.
     */
    public static int splashAds = 0, increment = 1 , exit_int=0,load_web_data = 0;
    /**
     * Starts true, so readers assume settings exist until a response says otherwise.
     */
    public static boolean res_ads = true;
    ApiInterface apiInterface;
    /**
     * web_url is the page that the Custom Tab in the next screens opens.
     */
    public static String web_url = "https://552.win.qureka.com",addtype = "";
    NoInternetDialog noInternetDialog;
    CustomInterstitialAds customInterstitialAds;
    LottieAnimationView loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        loadingDialog = new LottieAnimationView(this);
        customInterstitialAds = new CustomInterstitialAds(this);
        noInternetDialog =new NoInternetDialog(this);
        try {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Without a connection no request is made, and this screen starts nothing further itself.
        if (noInternetDialog.checkConnection()) {
            callAds();
        }
    }
    private void callAds() {

    // The server looks up the settings by the package name, which is sent as a form field.
    MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("package_name",getApplicationContext().getPackageName()).build();
    Call<AdsModel> call = apiInterface.getAds(requestBody);
        call.enqueue(new Callback<AdsModel>() {
        @Override
        public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
            res_ads = true;
            adsModel = response.body();
            // A null body is treated like a failure, so that adsModel is never read while res_ads
            // is false.
            if (adsModel == null) {
                res_ads = false;
                startActivity(new Intent(Splash_Screen.this, MainActivity.class));
            } else {
                // On success this class starts no activity itself; it only begins loading the
                // interstitial.
                customInterstitialAds.loadInterstitialAds();
            }
        }

        @Override
        public void onFailure(Call<AdsModel> call, Throwable t) {
            res_ads = false;
            startActivity(new Intent(Splash_Screen.this, MainActivity.class));
            Toast.makeText(Splash_Screen.this, "Something went wrong..!", Toast.LENGTH_SHORT).show();
        }
    });

}
}
