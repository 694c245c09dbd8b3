package com.privaren.animalfarm;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Turns a face-down tile and records it as the first or the second card; the second one has the
 * pair checked. A turned tile is marked selected, so it can't be turned again until it is face
 * down.
 */
public class DefaultTouchListener implements View.OnTouchListener {

    public MemoryActivity activity;

    public DefaultTouchListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the press acts. A face-up tile takes no touch, so one tile can't be both cards of a
        // pair.
        if (event.getAction() != MotionEvent.ACTION_DOWN || view.isSelected()) {
            return true;
        }
        ImageView tile = (ImageView) view;
        tile.setImageDrawable(activity.getDrawable(activity.getCardValue(tile.getId())));
        tile.setSelected(true);
        // -1 means no first card yet. The second touch triggers the pair check.
        if (activity.firstCardId == -1) {
            activity.firstCardId = tile.getId();
            activity.firstView = tile;
        } else {
            activity.secondCardId = tile.getId();
            activity.secondView = tile;
            activity.checkMatch();
        }
        return true;
    }
}
