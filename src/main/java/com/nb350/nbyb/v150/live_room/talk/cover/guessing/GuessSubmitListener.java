/*
 * Receives one submitted guess: question, option, coin amount, show time.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

public interface GuessSubmitListener {
    void onGuessSubmit(int quesId, int option, int coin, long showTime);
}
