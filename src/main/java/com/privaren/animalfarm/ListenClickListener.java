package com.privaren.animalfarm;

/**
 * Opens the game screen in listen mode.
 */
public class ListenClickListener extends PlayClickListener {

    public ListenClickListener(HomeActivity activity) {
        // Same screen as play; only the mode differs.
        super(activity, GameMode.LISTEN, GameActivity.class);
    }
}
