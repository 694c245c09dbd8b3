package com.privaren.animalfarm;

/**
 * The mode of the play, listen and memory buttons, passed as the "GameMode" extra.
 */
public enum GameMode {
    /**
     * Play and listen open GameActivity; memory opens MemoryActivity.
     */
    PLAY, LISTEN, MEMORY
}
