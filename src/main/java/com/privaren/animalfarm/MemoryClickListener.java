/*
 * Reuses PlayClickListener's click, sending MEMORY mode and the environment to MemoryActivity.
 */
package com.privaren.animalfarm;

/**
 * Opens the memory game.
 */
public class MemoryClickListener extends PlayClickListener {

    public MemoryClickListener(HomeActivity activity) {
        super(activity, GameMode.MEMORY, MemoryActivity.class);
    }
}
