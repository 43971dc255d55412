package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

/**
 * Stand-in for HMS's players client: getGamePlayer succeeds with a Player.
 */
public class PlayersClient {
    // 只供测试：下一次 getGamePlayer 以此失败，用后清除
    public static Exception gamePlayerFailure;

    public Task<Player> getGamePlayer() {
        if (gamePlayerFailure != null) {
            Exception e = gamePlayerFailure;
            gamePlayerFailure = null;
            return Task.forException(e);
        }
        return Task.forResult(new Player());
    }
}
