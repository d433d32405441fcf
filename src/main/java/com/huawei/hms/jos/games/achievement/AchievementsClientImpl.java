/*
 * Builds JSON requests for achievement operations and passes each one to doGameServiceBusiness,
 * wrapped in the TaskApiCall subclass that will read the reply. Every public method first calls
 * HiAnalyticsClient.reportEntry. The transaction ID it returns travels inside the call object, so
 * the reportExit in that object's doExecute is tied to the same operation. checkAccess then gates
 * the request: methods that return a Task hand back an already-failed task carrying its
 * ApiException, while grow, makeSteps, reach and visualize simply send nothing. Requests that name
 * one achievement mostly come from the two buildRequest overloads, which share the step-count rule
 * described there.
 */
package com.huawei.hms.jos.games.achievement;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.GameSdkUtil;
import com.huawei.hms.jos.games.AchievementsClient;
import com.huawei.hms.jos.games.GamesBaseClientImpl;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.Checker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides methods to operate achievements.
 */
public class AchievementsClientImpl extends GamesBaseClientImpl implements AchievementsClient {
    /**
     * Passed on to GetAchievementListTaskApiCall, which uses it to ask for the current player when
     * the list reply arrives.
     */
    private AuthHuaweiId authHuaweiId;

    public AchievementsClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
        this.authHuaweiId = authHuaweiId;
    }

    /**
     * Used by operations that carry no step count. The -1 fails the steps >= 0 test in the
     * overload below, so numSteps is left out of the JSON.
     */
    private JSONObject buildRequest(String id) {
        return buildRequest(id, -1);
    }

    /**
     * Adds achievementId, then adds numSteps only when steps is 0 or more. For example, ("a", 5)
     * yields achievementId "a" with numSteps 5, and ("a", 0) still includes numSteps 0. ("a", -3)
     * drops the field, so a negative count from a caller is sent as if no count were given. A
     * JSONException is only logged, and the object as built so far is returned.
     */
    private JSONObject buildRequest(String achievementId, int steps) {
        JSONObject jsonReq = new JSONObject();
        try {
            // The return value replaces jsonReq, so the fields below go onto whatever object
            // attachBaseRequest returns.
            jsonReq = attachBaseRequest(jsonReq);
            jsonReq.put("achievementId", achievementId);
            if (steps >= 0) {
                jsonReq.put("numSteps", steps);
            }
        } catch (JSONException e) {
            HMSLog.e("AchievementsClientImpl", "assembleReq jsonReq failed");
        }
        return jsonReq;
    }

    /** {@inheritDoc} */
    @Override
    public Task<List<Achievement>> getAchievementList(boolean pageFlip) {
        // The transaction ID is handed to the call object. On the checkAccess failure path it is
        // not used again, so no exit event follows this entry.
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadAchievementList",
                GameSdkUtil.getSdkVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            JSONObject jsonReq = new JSONObject();
            try {
                // forceReload carries the caller's pageFlip flag. If the put fails, the error is
                // only logged and the request is still sent without that field.
                jsonReq.put("forceReload", pageFlip);
            } catch (JSONException e) {
                HMSLog.e("AchievementsClientImpl", "load create jsonReq failed, forceReload:" + pageFlip);
            }
            // Unlike the other calls here, the list call also receives the context and
            // authHuaweiId, because it looks up the current player before completing its task.
            return doGameServiceBusiness(new GetAchievementListTaskApiCall("game.loadAchievementList",
                    attachBaseRequest(jsonReq).toString(), getContext(), authHuaweiId, transactionId));
        } else {
            // Access was refused: the caller gets a task that has already failed with
            // checkAccess's exception, and no request is sent.
            TaskCompletionSource<List<Achievement>> failedTask = new TaskCompletionSource<List<Achievement>>();
            failedTask.setException(exception);
            return failedTask.getTask();
        }
    }

    /** {@inheritDoc} */
    @Override
    public Task<Intent> getShowAchievementListIntent() {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.getAchievementsIntent",
                GameSdkUtil.getSdkVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            // The intent request carries only what attachBaseRequest returns for an empty object.
            String jsonReq = attachBaseRequest(new JSONObject()).toString();
            return doGameServiceBusiness(new AchievementsIntentTaskApiCall("game.getAchievementsIntent",
                    jsonReq, transactionId));
        } else {
            TaskCompletionSource<Intent> failedTask = new TaskCompletionSource<Intent>();
            failedTask.setException(exception);
            return failedTask.getTask();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void grow(String achievementId, int numSteps) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.incrementAchievement",
                GameSdkUtil.getSdkVersion(getContext()));
        // When checkAccess returns an exception, this method returns without building or sending
        // anything.
        if (checkAccess() == null) {
            JSONObject jsonObject = buildRequest(achievementId, numSteps);
            // The Task from doGameServiceBusiness is dropped, so neither an error nor the server's
            // answer reaches the caller of grow.
            doGameServiceBusiness(new GrowTaskApiCall("game.incrementAchievement", jsonObject.toString(),
                    transactionId));
        }
    }

    /** {@inheritDoc} */
    @Override
    public Task<Boolean> growWithResult(String achievementId, int numSteps) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.incrementAchievementImmediate",
                GameSdkUtil.getSdkVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            // achievementId is checked for null only after access passes, so a refused call
            // returns the failed task even for a null ID.
            Checker.checkNonNull(achievementId);
            JSONObject jsonReq = buildRequest(achievementId, numSteps);
            return doGameServiceBusiness(new GrowWithResultTaskApiCall("game.incrementAchievementImmediate",
                    jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Boolean> failedTask = new TaskCompletionSource<Boolean>();
            failedTask.setException(exception);
            return failedTask.getTask();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void makeSteps(String achievementId, int numSteps) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.setAchievementSteps",
                GameSdkUtil.getSdkVersion(getContext()));
        // Same request shape and silent return as grow; only the URI and the call class that reads
        // the reply differ.
        if (checkAccess() == null) {
            JSONObject jsonObject = buildRequest(achievementId, numSteps);
            doGameServiceBusiness(
                    new MakeStepsTaskApiCall("game.setAchievementSteps", jsonObject.toString(),
                    transactionId));
        }
    }

    /** {@inheritDoc} */
    @Override
    public Task<Boolean> makeStepsWithResult(String achievementId, int numSteps) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.setAchievementStepsImmediate",
                GameSdkUtil.getSdkVersion(getContext()));
        // Here the null check on achievementId runs before checkAccess, the reverse of the order
        // in growWithResult.
        Checker.checkNonNull(achievementId);
        ApiException exception = checkAccess();
        if (exception == null) {
            JSONObject jsonReq = buildRequest(achievementId, numSteps);
            return doGameServiceBusiness(
                    new MakeStepsWithResultTaskApiCall("game.setAchievementStepsImmediate",
                    jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Boolean> failedTask = new TaskCompletionSource<Boolean>();
            failedTask.setException(exception);
            return failedTask.getTask();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void reach(String achievementId) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.unlockAchievement",
                GameSdkUtil.getSdkVersion(getContext()));
        if (checkAccess() == null) {
            // Builds the same fields that buildRequest(achievementId) would, but inline. A failed
            // put is logged and the request is sent anyway.
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq = attachBaseRequest(jsonReq);
                jsonReq.put("achievementId", achievementId);
            } catch (JSONException e) {
                HMSLog.e("AchievementsClientImpl", "unlock create jsonReq failed, id，params parse failed");
            }
            doGameServiceBusiness(
                    new ReachTaskApiCall("game.unlockAchievement", jsonReq.toString(), transactionId));
        }
    }

    /** {@inheritDoc} */
    @Override
    public Task<Void> reachWithResult(String achievementId) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.unlockAchievementImmediate",
                GameSdkUtil.getSdkVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            JSONObject jsonReq = buildRequest(achievementId);
            return doGameServiceBusiness(new ReachWithResultTaskApiCall("game.unlockAchievementImmediate",
                    jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Void> failedTask = new TaskCompletionSource<Void>();
            failedTask.setException(exception);
            return failedTask.getTask();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void visualize(String achievementId) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.revealAchievement",
                GameSdkUtil.getSdkVersion(getContext()));
        if (checkAccess() == null) {
            JSONObject jsonObject = buildRequest(achievementId);
            doGameServiceBusiness(new VisualizeTaskApiCall("game.revealAchievement", jsonObject.toString(),
                    transactionId));
        }
    }

    /** {@inheritDoc} */
    @Override
    public Task<Void> visualizeWithResult(String achievementId) {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.revealAchievementImmediate",
                GameSdkUtil.getSdkVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            // Differs from visualize only in URI, in the call class, and in returning the Task to
            // the caller.
            JSONObject jsonReq = buildRequest(achievementId);
            return doGameServiceBusiness(
                    new VisualizeWithResultTaskApiCall("game.revealAchievementImmediate",
                    jsonReq.toString(), transactionId));
        } else {
            TaskCompletionSource<Void> failedTask = new TaskCompletionSource<Void>();
            failedTask.setException(exception);
            return failedTask.getTask();
        }
    }
}
