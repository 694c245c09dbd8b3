package com.privaren.animalfarm;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touched card plays its sound when listening. When playing, the asked card moves on to the
 * next animal and any other card repeats the asked sound.
 */
public class GameTouchListener implements View.OnTouchListener {

    public GameActivity activity;

    public GameTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the press acts, so the later events of the same touch don't act again.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        Card card = (Card) view.getTag();
        if (activity.gameMode == GameMode.LISTEN) {
            activity.play(card);
        } else if (card == activity.askedCard) {
            activity.askNext();
        } else {
            activity.play(activity.askedCard);
        }
        return true;
    }
}
