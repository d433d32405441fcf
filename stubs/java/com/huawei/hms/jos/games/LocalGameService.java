// Stand-in for the vendor's game service (part of the mobile-services core, not rebuilt): answers each "game.*" request from the request and its own in-memory state (achievements, rankings, archives, players). Nothing leaves the process.
package com.huawei.hms.jos.games;

import android.content.Intent;

import com.huawei.hms.common.internal.LocalHmsCore;
import com.huawei.hms.common.internal.LocalHmsCore.Reply;
import com.huawei.hms.jos.games.archive.ArchiveRemoteAccessSupport;
import com.huawei.hms.utils.HEX;
import com.huawei.hms.utils.SHA256;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalGameService implements LocalHmsCore.Service {
    /** Error code of a request with missing or unknown input. */
    public static final int INVALID_INPUT = 7005;

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static final LocalGameService INSTANCE = new LocalGameService();

    /** Achievement definitions as the list call returns them, before any progress. */
    private final Map<String, JSONObject> achievements = new LinkedHashMap<>();

    /** Ranking id to its name and every submission {playerId, displayName, score, scoreTag, time}. */
    private final Map<String, List<JSONObject>> rankings = new LinkedHashMap<>();

    private final Map<String, PlayerData> players = new HashMap<>();

    private int nextArchiveId = 1;

    private static final class PlayerData {
        final String openId;
        String displayName;
        final Map<String, JSONObject> achievements = new LinkedHashMap<>();
        final Map<String, JSONObject> archives = new LinkedHashMap<>();
        int rankingSwitch = 1;
        String mobile;

        PlayerData(String openId) {
            this.openId = openId;
        }
    }

    private LocalGameService() {
    }

    public static LocalGameService get() {
        return INSTANCE;
    }

    /** Defines one of the game's achievements; totalSteps above 0 makes it a step achievement. */
    public synchronized void addAchievement(String id, String name, int totalSteps, boolean hidden) {
        try {
            achievements.put(id, new JSONObject().put("achievementId", id).put("name", name)
                .put("description", name).put("type", totalSteps > 0 ? 1 : 0).put("totalSteps", totalSteps)
                .put("currentSteps", 0).put("state", hidden ? 2 : 1));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Binds a mobile number to a player's account, as game.checkMobile checks it. */
    public synchronized void bindMobile(String openId, String mobile) {
        player(openId).mobile = mobile;
    }

    private PlayerData player(String openId) {
        PlayerData player = players.get(openId);
        if (player == null) {
            player = new PlayerData(openId);
            players.put(openId, player);
        }
        return player;
    }

    @Override
    public synchronized Reply answer(String uri, JSONObject req) throws JSONException {
        PlayerData player = player(req.optString("accountOpenId"));
        player.displayName = req.optString("accountName");
        switch (uri) {
            case "game.getCurrentPlayer":
                return Reply.ok(new JSONObject().put("playerId", player.openId).put("displayName", player.displayName));
            case "game.getAchievementsIntent":
            case "game.getRankingIntent":
            case "game.getRankingByTimeIntent":
            case "game.getAllRankingsIntent":
            case "game.getSelectArchiveIntent":
                // The Intent here carries only the request as an extra and names no screen to
                // start, unlike the real game service, whose Intent opens its own achievement,
                // ranking or archive screen.
                return new Reply(0, "success", "{}", new Intent(uri).putExtra("request", req.toString()));
            case "game.loadAchievementList":
                return Reply.ok(new JSONArray(progress(player).values()));
            case "game.unlockAchievement":
            case "game.unlockAchievementImmediate":
            case "game.revealAchievement":
            case "game.revealAchievementImmediate":
            case "game.incrementAchievement":
            case "game.incrementAchievementImmediate":
            case "game.setAchievementSteps":
            case "game.setAchievementStepsImmediate":
                return achievement(uri, progress(player).get(req.optString("achievementId")), req);
            case "game.submitScore":
            case "game.submitScoreTag":
            case "game.submitScoreImmediate":
            case "game.submitScoreImmediateTag":
                return submitScore(player, req);
            case "game.loadTopScore":
            case "game.loadTopScorePage":
            case "game.loadMoreScores":
            case "game.loadPlayerCenteredScores":
            case "game.loadPlayerCenteredPageScores":
                return scores(uri, player, req);
            case "game.loadCurrentPlayerRankingScore":
                return currentPlayerScores(player, req);
            case "game.loadRankingMetadata":
                return rankings.containsKey(req.optString("rankingId"))
                    ? Reply.ok(rankingJson(req.optString("rankingId"))) : unknown("ranking");
            case "game.loadRankingsMetadata": {
                JSONArray all = new JSONArray();
                for (String id : rankings.keySet()) {
                    all.put(rankingJson(id));
                }
                return Reply.ok(all);
            }
            case "game.setRankingsSwitchStatus":
                player.rankingSwitch = req.getInt("ranking_switch_status");
                return Reply.ok(new JSONObject().put("ranking_switch_status", player.rankingSwitch));
            case "game.getRankingsSwitchStatus":
                return Reply.ok(new JSONObject().put("ranking_switch_status", player.rankingSwitch));
            case "game.loadGameMetadata":
            case "game.getCurrentGameMetadata":
                // The save-game flag is fixed to true and the description is left empty, where the
                // real service reports the values set for the game when it was configured.
                return Reply.ok(new JSONObject().put("isSaveGameEnabled", true)
                    .put("achievementTotalCount", achievements.size()).put("applicationId", req.optString("appId"))
                    .put("displayName", req.optString("appName")).put("description", "")
                    .put("rankingCount", rankings.size()));
            case "game.checkMobile":
                return checkMobile(player, req);
            case "game.checkGameServiceLite":
            case "game.getPlayerRestTime":
                return Reply.ok("{}");
            case "game.getPlayerRealName":
                // The stand-in's accounts carry no verified real name.
                return Reply.ok(new JSONObject().put("isRealName", false));
            case "game.cancelGameService":
                players.remove(player.openId);
                return Reply.ok(new JSONObject().put("result", true));
            default:
                return archive(uri, player, req);
        }
    }

    private static Reply unknown(String what) {
        return Reply.fail(INVALID_INPUT, "unknown " + what);
    }

    private Map<String, JSONObject> progress(PlayerData player) throws JSONException {
        for (Map.Entry<String, JSONObject> definition : achievements.entrySet()) {
            if (!player.achievements.containsKey(definition.getKey())) {
                player.achievements.put(definition.getKey(), new JSONObject(definition.getValue().toString()));
            }
        }
        return player.achievements;
    }

    /** Unlock, reveal, grow by numSteps, or set the steps to numSteps; rspCode 0 tells it is reached. */
    private static Reply achievement(String uri, JSONObject achievement, JSONObject req) throws JSONException {
        if (achievement == null) {
            return unknown("achievement");
        }
        int total = achievement.getInt("totalSteps");
        int steps = achievement.getInt("currentSteps");
        int state = achievement.getInt("state");
        if (uri.startsWith("game.unlock")) {
            steps = total;
            state = 0;
        } else if (uri.startsWith("game.reveal")) {
            state = state == 2 ? 1 : state;
        } else {
            if (achievement.getInt("type") != 1 || !req.has("numSteps")) {
                return Reply.fail(INVALID_INPUT, "not a step achievement or no steps given");
            }
            int numSteps = req.getInt("numSteps");
            steps = Math.min(total, uri.startsWith("game.increment") ? steps + numSteps : Math.max(steps, numSteps));
            state = steps >= total ? 0 : state;
        }
        achievement.put("currentSteps", steps).put("state", state)
            .put("lastUpdatedTimestamp", System.currentTimeMillis());
        return Reply.ok(new JSONObject().put("rspCode", state == 0 ? 0 : 1));
    }

    private JSONObject rankingJson(String id) throws JSONException {
        // The ranking's name is simply its id in this stub, unlike the real service, where each
        // ranking carries the name it was configured with.
        return new JSONObject().put("rankingId", id).put("rankingName", id);
    }

    /** Each player's best score within the time span (0 a day, 1 a week, else all time), best first. */
    private List<JSONObject> board(String rankingId, int timeDimension) throws JSONException {
        long since = timeDimension == 0 ? System.currentTimeMillis() - DAY
            : timeDimension == 1 ? System.currentTimeMillis() - 7 * DAY : Long.MIN_VALUE;
        Map<String, JSONObject> best = new LinkedHashMap<>();
        for (JSONObject entry : rankings.get(rankingId)) {
            JSONObject old = best.get(entry.getString("playerId"));
            if (entry.getLong("time") >= since && (old == null || entry.getLong("score") > old.getLong("score"))) {
                best.put(entry.getString("playerId"), entry);
            }
        }
        List<JSONObject> sorted = new ArrayList<>(best.values());
        // Higher scores always rank first, and the display score is the raw number as text, unlike
        // the real service. There a ranking can be set to sort in ascending order, and its scores
        // are shown in the format the ranking was configured with.
        sorted.sort((a, b) -> Long.compare(b.optLong("score"), a.optLong("score")));
        List<JSONObject> board = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            JSONObject entry = sorted.get(i);
            board.add(new JSONObject().put("timeDimension", timeDimension).put("playerRank", i + 1)
                .put("playerRawScore", entry.getLong("score"))
                .put("rankingDisplayScore", String.valueOf(entry.getLong("score")))
                .put("scoreTips", entry.optString("scoreTag")).put("scoreTimestamp", entry.getLong("time"))
                .put("playerId", entry.getString("playerId")).put("displayName", entry.optString("displayName")));
        }
        return board;
    }

    private static int indexOf(List<JSONObject> board, String playerId) {
        for (int i = 0; i < board.size(); i++) {
            if (playerId.equals(board.get(i).optString("playerId"))) {
                return i;
            }
        }
        return -1;
    }

    /** A new ranking starts with its first score. */
    private Reply submitScore(PlayerData player, JSONObject req) throws JSONException {
        String rankingId = req.optString("rankingId");
        if (rankingId.isEmpty() || !req.has("score")) {
            return Reply.fail(INVALID_INPUT, "rankingId and score are needed");
        }
        long score = req.getLong("score");
        if (!rankings.containsKey(rankingId)) {
            rankings.put(rankingId, new ArrayList<>());
        }
        JSONArray results = new JSONArray();
        for (int span = 0; span < 3; span++) {
            List<JSONObject> board = board(rankingId, span);
            int index = indexOf(board, player.openId);
            boolean newBest = index < 0 || score > board.get(index).getLong("playerRawScore");
            JSONObject best = newBest ? null : board.get(index);
            results.put(new JSONObject().put("timeSpan", span)
                .put("score", newBest ? score : best.getLong("playerRawScore"))
                .put("displayScore", newBest ? String.valueOf(score) : best.getString("rankingDisplayScore"))
                .put("scoreTag", newBest ? req.optString("scoreTag") : best.optString("scoreTips"))
                .put("newBest", newBest ? 1 : 0));
        }
        rankings.get(rankingId).add(new JSONObject().put("playerId", player.openId)
            .put("displayName", player.displayName).put("score", score).put("scoreTag", req.optString("scoreTag"))
            .put("time", System.currentTimeMillis()));
        return Reply.ok(new JSONObject().put("rankingId", rankingId).put("playerId", player.openId)
            .put("scoreResults", results));
    }

    /**
     * Top scores; the player's neighbourhood; or a page: "offset"/"offsetPlayerRank" scores are
     * skipped going forward (direction 0), or the page ends just before them going back.
     */
    private Reply scores(String uri, PlayerData player, JSONObject req) throws JSONException {
        String rankingId = req.optString("rankingId");
        if (!rankings.containsKey(rankingId)) {
            return unknown("ranking");
        }
        int timeDimension = req.has("timeSpan") ? req.getInt("timeSpan") : req.optInt("timeDimension", 2);
        int count = req.has("count") ? req.getInt("count") : req.optInt("maxResults", 10);
        List<JSONObject> board = board(rankingId, timeDimension);
        long from;
        if ("game.loadTopScore".equals(uri)) {
            from = 0;
        } else if ("game.loadPlayerCenteredScores".equals(uri)) {
            from = Math.max(0, indexOf(board, player.openId) - count / 2);
        } else {
            long offset = req.has("offset") ? req.getLong("offset") : req.optLong("offsetPlayerRank");
            int direction = req.has("direct") ? req.getInt("direct") : req.optInt("pageDirection");
            from = direction == 0 ? offset : offset - count;
        }
        int start = (int) Math.max(0, Math.min(board.size(), from));
        return Reply.ok(new JSONObject().put("leaderboard", rankingJson(rankingId))
            .put("scores", new JSONArray(board.subList(start, Math.min(board.size(), start + count)))));
    }

    private Reply currentPlayerScores(PlayerData player, JSONObject req) throws JSONException {
        String rankingId = req.optString("rankingId");
        if (!rankings.containsKey(rankingId)) {
            return unknown("ranking");
        }
        JSONArray mine = new JSONArray();
        for (int span = 0; span < 3; span++) {
            List<JSONObject> board = board(rankingId, span);
            int index = indexOf(board, player.openId);
            if (index >= 0) {
                mine.put(board.get(index));
            }
        }
        return Reply.ok(new JSONObject().put("leaderboard", rankingJson(rankingId).put("myScores", mine)));
    }

    private static Reply checkMobile(PlayerData player, JSONObject req) throws JSONException {
        String mobile = req.optString("mobile");
        if (mobile.isEmpty()) {
            return Reply.fail(INVALID_INPUT, "no mobile given");
        }
        JSONObject result = new JSONObject().put("gameAppId", req.optString("gameAppId"))
            .put("playerId", req.optString("playerId")).put("openId", req.optString("openId"))
            .put("mobileCheckResult", mobile.equals(player.mobile) ? "1" : "0").put("ts", req.optString("ts"))
            .put("transactionId", req.optString("transactionId"));
        return Reply.ok(result.put("sign", HEX.encodeHexString(SHA256.digest(result.toString().getBytes()), true)));
    }

    /** An archive's summary as the list and add calls return it: no content, no cover image. */
    private static JSONObject summary(JSONObject archive) throws JSONException {
        JSONObject summary = new JSONObject(archive.toString());
        summary.remove("content");
        summary.remove("bitmap");
        return summary.put("hasThumbnail", archive.has("bitmap"));
    }

    private static void applyMetadata(JSONObject archive, JSONObject change) throws JSONException {
        for (String key : new String[] {"description", "progressValue", "playedTimeMillis", "coverImageMimeType",
            "bitmap"}) {
            if (change.has(key)) {
                archive.put(key, change.get(key));
            }
        }
    }

    /** Reads the content the client shared under readArchiveUri; null unless it matches sha256. */
    private static String sharedContent(JSONObject req) {
        byte[] content = ArchiveRemoteAccessSupport.get().read(req.optString("readArchiveUri"));
        if (content == null || !HEX.encodeHexString(SHA256.digest(content), false).equalsIgnoreCase(req.optString("sha256"))) {
            return null;
        }
        return android.util.Base64.encodeToString(content, android.util.Base64.NO_WRAP);
    }

    private Reply archive(String uri, PlayerData player, JSONObject req) throws JSONException {
        if ("game.getArchiveMaxSize".equals(uri)) {
            return Reply.ok(new JSONObject().put("maxUploadSize", 3 * 1024 * 1024).put("maxThumbnailSize", 512 * 1024));
        }
        if ("game.loadArchiveMetadataList".equals(uri)) {
            JSONArray list = new JSONArray();
            for (JSONObject archive : player.archives.values()) {
                list.put(summary(archive));
            }
            return Reply.ok(list);
        }
        if ("game.addArchive".equals(uri)) {
            String content = sharedContent(req);
            if (content == null) {
                return Reply.fail(INVALID_INPUT, "archive content missing or not matching its hash");
            }
            String uniqueName = req.optString("readArchiveUri");
            JSONObject archive = new JSONObject().put("archiveId", "archive" + nextArchiveId++)
                .put("uniqueName", uniqueName.substring(uniqueName.lastIndexOf('/') + 1)).put("content", content)
                .put("recentUpdateTime", System.currentTimeMillis());
            applyMetadata(archive, req.optJSONObject("metadataChange") == null ? new JSONObject()
                : req.getJSONObject("metadataChange"));
            player.archives.put(archive.getString("archiveId"), archive);
            return Reply.ok(summary(archive));
        }
        String archiveId = req.has("fileId") ? req.optString("fileId") : req.optString("archiveId");
        JSONObject archive = player.archives.get(archiveId);
        switch (uri) {
            case "game.getThumbnail":
            case "game.deleteArchive":
            case "game.resolveConflict":
            case "game.openArchive":
                if (archive == null) {
                    return unknown("archive");
                }
                break;
            default:
                return Reply.fail(LocalHmsCore.API_NOT_FOUND, "no such api: " + uri);
        }
        switch (uri) {
            case "game.getThumbnail":
                return Reply.ok(new JSONObject().put("bitmap", archive.opt("bitmap"))
                    .put("coverImageMimeType", archive.opt("coverImageMimeType")));
            case "game.deleteArchive":
                player.archives.remove(archiveId);
                return Reply.ok(new JSONObject().put("archiveId", archiveId));
            case "game.resolveConflict":
                if (req.has("archiveMetadataChange")) {
                    applyMetadata(archive, new JSONObject(req.getString("archiveMetadataChange")));
                }
                if (req.has("readArchiveUri")) {
                    String content = sharedContent(req);
                    if (content == null) {
                        return Reply.fail(INVALID_INPUT, "archive content missing or not matching its hash");
                    }
                    archive.put("content", content);
                }
                archive.put("recentUpdateTime", System.currentTimeMillis());
                // The reply is the archive as it now stands, as for game.openArchive.
            default:
                return Reply.ok(new JSONObject().put("archive", summary(archive))
                    .put("content", archive.getString("content")));
        }
    }
}
