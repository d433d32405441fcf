/*
 * Implements the session agent and OMID session manager contracts. A class-wide flag is set once
 * at class load by checking whether the OMID AdSession class can be found, and isOmidAvailable
 * reports it. The void session operations have empty bodies, while getSessionId and getPublisher
 * return null.
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.view.View;

import com.huawei.openalliance.ad.beans.metadata.AdMetaData;
import com.huawei.openalliance.ad.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class AdSessionAgent implements SessionAgent, OmidSessionManager {

    private static final String TAG = "AdsessionAgent";

    private static final String LOG_NAME = "HwAds";

    private Context context;


    /**
     * Assigned only in the static block below, so it keeps the same value for as long as the class
     * stays loaded.
     */
    private static boolean omidAvailable = false;

    static {
        // OMID is only usable when its SDK classes are present
        omidAvailable = ClassChecker.isClassAvailable("com.iab.omid.library.huawei.adsession.AdSession");
    }

    /**
     * Yields null both for null input and for text the URL constructor rejects; a string with no
     * scheme, such as "example", throws MalformedURLException, which is logged here rather than
     * rethrown.
     */
    private URL parseUrl(String original) {
        if (original != null) {
            try {
                return new URL(original);
            } catch (MalformedURLException e) {
                AppLogger.info(TAG, "parseURL: " + StringUtils.formatForLog(e.getMessage()));
            }
        }
        return null;
    }

    public static boolean isOmidAvailable() {
        return omidAvailable;
    }

    Context getContext() {
        return context;
    }

    /**
     * Returns true for any context, including null; the argument is never read.
     */
    private static boolean isSupported(Context context) {
        return true;
    }

    @Override
    public void startSession(Context mContext, List<AdMetaData> contents, OmidAdSessionConfig config) {
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void registerAdView(View adView) {
    }

    @Override
    public void addFriendlyObstruction(View view, OmidObstructionPurpose purpose, String reason) {
    }

    @Override
    public void removeAdView(View adView) {
    }

    @Override
    public void unregisterAdView(View adView) {
    }

    @Override
    public void stopSession() {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public OmidAdSessionPublisher getPublisher() {
        return null;
    }

    @Override
    public void impressionOccurred() {
    }

    @Override
    public void reportError(OmidErrorType errorType, String massage) {
    }
}
