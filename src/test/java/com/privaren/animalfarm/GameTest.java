/*
 * Robolectric tests of GameActivity: each test starts the screen for the savana in a chosen mode,
 * touches tiles, and checks which sound resource the activity's player holds. The helpers map a
 * card to its tile and read the source that is playing.
 */
package com.privaren.animalfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    static GameActivity start(GameMode mode) {
        // Gives every data source a 500 ms media info so that MediaPlayer.create can prepare and
        // start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent intent = new Intent().putExtra("GameMode", mode).putExtra("Enviroment", Environment.SAVANA);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    static void touch(GameActivity game, Card card) {
        // Tiles are added to the grid in the order of the cards, so a card's list index is also
        // its tile's child index.
        MemoryTest.touch(game.gridLayout.getChildAt(game.cards.indexOf(card)));
    }

    static int playing(GameActivity game) {
        assertTrue(game.mediaPlayer.isPlaying());
        return shadowOf(game.mediaPlayer).getSourceResId();
    }

    @Test
    public void listenPlaysTheTouchedCard() {
        GameActivity game = start(GameMode.LISTEN);
        assertEquals("savana_background", HomeTest.shown(game.backgroundView));
        assertEquals(8, game.gridLayout.getChildCount());
        assertEquals(R.drawable.leone, MemoryTest.shown((ImageView) game.gridLayout.getChildAt(0)));
        touch(game, game.cards.get(5));
        assertEquals(game.cards.get(5).getSoundId(), playing(game));
    }

    @Test
    public void playMovesOnAtTheAskedCardAndRepeatsOtherwise() {
        GameActivity game = start(GameMode.PLAY);
        Card asked = game.askedCard;
        assertEquals(asked.getSoundId(), playing(game));
        // The next card around the list of 8, for example index 7 gives 0, so it always differs
        // from the asked card.
        Card other = game.cards.get((game.cards.indexOf(asked) + 1) % 8);
        touch(game, other);
        assertEquals(asked.getSoundId(), playing(game));
        touch(game, asked);
        // askNext keeps drawing until it gets a card other than the previous one.
        assertNotEquals(asked, game.askedCard);
        assertEquals(game.askedCard.getSoundId(), playing(game));
    }

    @Test
    public void backStopsTheSoundAndLeaves() {
        GameActivity game = start(GameMode.LISTEN);
        touch(game, game.cards.get(0));
        MediaPlayer player = game.mediaPlayer;
        game.backButton.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(game.isFinishing());
    }
}
