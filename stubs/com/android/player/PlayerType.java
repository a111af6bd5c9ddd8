package com.android.player;

/** Stand-in for the player SDK's player kind (not served); only ExoPlayer is here. */
public enum PlayerType {
    EXO_PLAYER
}
