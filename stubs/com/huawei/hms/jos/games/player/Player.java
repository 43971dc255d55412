package com.huawei.hms.jos.games.player;

/**
 * Stand-in for HMS's game player.
 */
public class Player {
}
