/*
 * Robolectric tests of the memory game on the forest board: tiles are found per card by their view
 * id, touched with ACTION_DOWN events, and read back through the drawable resource they show. The
 * tests drive timing through the main looper, which runs the one-second turn-back after a
 * mismatch.
 */
package com.privaren.animalfarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MemoryTest {

    MemoryActivity memory;

    @Before
    public void start() {
        // A 500 ms media info for every source, so that each pair's sound can be created and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Intent intent = new Intent().putExtra("GameMode", GameMode.MEMORY).putExtra("Enviroment", Environment.FOREST);
        memory = Robolectric.buildActivity(MemoryActivity.class, intent).setup().get();
    }

    static void touch(View view) {
        // Only ACTION_DOWN turns a tile, because DefaultTouchListener ignores every other action.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    static int shown(ImageView tile) {
        return shadowOf(tile.getDrawable()).getCreatedFromResId();
    }

    List<ImageView> tilesOf(Card card) {
        List<ImageView> found = new ArrayList<>();
        for (ImageView tile : memory.tiles) {
            // Each tile's view id is its card's nameId, so every card yields exactly its two
            // tiles.
            if (tile.getId() == card.nameId) found.add(tile);
        }
        return found;
    }

    @Test
    public void boardHoldsTwoFaceDownTilesOfEachCard() {
        assertEquals(R.drawable.tigre, memory.cards.get(0).getImageId());
        for (Card card : memory.cards) {
            assertEquals(2, tilesOf(card).size());
        }
        for (ImageView tile : memory.tiles) {
            assertEquals(R.drawable.question, shown(tile));
        }
    }

    @Test
    public void pairPlaysItsSoundAndStaysFaceUp() {
        Card card = memory.cards.get(2);
        List<ImageView> pair = tilesOf(card);
        touch(pair.get(0));
        touch(pair.get(1));
        assertTrue(memory.mediaPlayer.isPlaying());
        assertEquals(card.getSoundId(), shadowOf(memory.mediaPlayer).getSourceResId());

        // A mismatch of cards 0 and 1, turned back after one second, leaves the board taking
        // touches again.
        touch(tilesOf(memory.cards.get(0)).get(0));
        touch(tilesOf(memory.cards.get(1)).get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        touch(pair.get(0));
        // Touching a matched tile again starts no turn: the tile is still selected, so firstCardId
        // stays -1.
        assertEquals(-1, memory.firstCardId);
        for (ImageView tile : pair) {
            assertEquals(card.getImageId(), shown(tile));
        }
        MediaPlayer first = memory.mediaPlayer;
        for (ImageView tile : tilesOf(memory.cards.get(4))) {
            touch(tile);
        }
        // Matching card 4 plays a new sound, which is expected to stop and release the previous
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void mismatchTurnsBackAfterOneSecondAndBlocksTouchesMeanwhile() {
        ImageView a = tilesOf(memory.cards.get(0)).get(0);
        ImageView b = tilesOf(memory.cards.get(1)).get(0);
        ImageView c = tilesOf(memory.cards.get(3)).get(0);
        touch(a);
        touch(b);
        // One millisecond before the turn-back, touches are still blocked: b stays face up and c
        // stays face down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        touch(c);
        assertEquals(memory.cards.get(1).getImageId(), shown(b));
        assertEquals(R.drawable.question, shown(c));
        // The last millisecond runs the turn-back, after which a turns again as usual.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(R.drawable.question, shown(a));
        assertEquals(R.drawable.question, shown(b));
        touch(a);
        assertEquals(memory.cards.get(0).getImageId(), shown(a));
    }

    @Test
    public void sameTileTouchedTwiceIsNoPair() {
        ImageView tile = memory.tiles.get(0);
        touch(tile);
        // The second touch finds the tile already selected and is ignored, so a tile can't pair
        // with itself.
        touch(tile);
        assertEquals(0, memory.matchCount);
        assertEquals(-1, memory.secondCardId);
    }

    @Test
    public void eighthPairShowsTheWinDialogWhoseOkStartsANewGame() {
        for (Card card : memory.cards) {
            // No win dialog appears until the last card's pair is turned; the loop checks this
            // before each card.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            for (ImageView tile : tilesOf(card)) {
                touch(tile);
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK restarts with the same intent, so the new game keeps the forest.
        Intent next = shadowOf(memory).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Environment.FOREST, next.getSerializableExtra("Enviroment"));
        assertTrue(memory.isFinishing());
    }

    @Test
    public void backStopsTheSoundAndLeaves() {
        List<ImageView> pair = tilesOf(memory.cards.get(0));
        touch(pair.get(0));
        touch(pair.get(1));
        // Lets the pair's 500 ms sound run its full length before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        memory.backButton.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(memory.mediaPlayer).getState());
        assertTrue(memory.isFinishing());
    }
}
