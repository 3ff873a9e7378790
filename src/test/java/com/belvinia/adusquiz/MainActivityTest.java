/*
 * Drives MainActivity under Robolectric by clicking views, sending back-key presses and running
 * the main looper. It moves through the screens the activity switches between: main menu, level
 * select, game and results. Each test starts from a freshly set-up activity, and the helpers share
 * it: startLevel goes through the menu, answer taps the right or a wrong button for a QuestionBank
 * entry, and advance moves the clock whole seconds so the timer, delayed steps and the ad dialog
 * can run. The checks read back labels, visibility, colours, timer progress, vibration length and
 * the tones recorded by ShadowToneGenerator.
 */
package com.belvinia.adusquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Buttons in option order, so an option index from a Question maps straight to its button;
     * answer and the colour checks depend on this order.
     */
    private static final int[] ANSWERS = {R.id.answer_a, R.id.answer_b, R.id.answer_c, R.id.answer_d};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the menu is laid out
        // before any step runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the tasks posted during start-up now, so they do not run in the middle of a test.
        advance(0);
    }

    @Test
    public void startShowsTheMainMenu() {
        assertTrue(visible(R.id.main_menu_layout));
        assertFalse(visible(R.id.level_select_layout));
        assertFalse(visible(R.id.game_layout));
        assertFalse(visible(R.id.results_layout));
        assertEquals("🔊 Sound: ON", text(R.id.sound_toggle_button));
    }

    @Test
    public void soundToggleSilencesTheGame() {
        click(R.id.sound_toggle_button);
        assertEquals("🔇 Sound: OFF", text(R.id.sound_toggle_button));
        startLevel(R.id.easy_button);
        answer(QuestionBank.getEasyQuestions().get(0), true);
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());

        // Leaving the level through the back-key dialog's positive button returns to the main
        // menu, where the toggle is.
        pressBack();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        click(R.id.sound_toggle_button);
        assertEquals("🔊 Sound: ON", text(R.id.sound_toggle_button));
        startLevel(R.id.easy_button);
        answer(QuestionBank.getEasyQuestions().get(0), true);
        // The played-tone list covers the whole test; the muted round added nothing, so the single
        // tone comes from this correct answer.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void levelSelectReturnsToTheMenu() {
        click(R.id.start_button);
        assertTrue(visible(R.id.level_select_layout));
        assertFalse(visible(R.id.main_menu_layout));
        click(R.id.back_button);
        assertTrue(visible(R.id.main_menu_layout));

        click(R.id.start_button);
        // On level select, the back key returns to the menu without asking.
        pressBack();
        assertTrue(visible(R.id.main_menu_layout));
        assertFalse(visible(R.id.level_select_layout));
    }

    @Test
    public void aLevelShowsItsFirstQuestion() {
        startLevel(R.id.hard_button);
        Question first = QuestionBank.getHardQuestions().get(0);
        assertTrue(visible(R.id.game_layout));
        assertEquals(first.getText(), text(R.id.question_text));
        assertEquals("1/" + QuestionBank.getHardQuestions().size(), text(R.id.question_count));
        assertEquals(first.getCategory(), text(R.id.category_text));
        assertEquals("HARD", text(R.id.level_text));
        // Each button shows its letter and option; for the first hard question, button A reads "A.
        // Ag".
        for (int i = 0; i < 4; i++) {
            assertEquals("ABCD".charAt(i) + ". " + first.getOptions()[i], text(ANSWERS[i]));
        }
        assertEquals("Score: 0", text(R.id.score_text));
        assertEquals("Lives: 3", text(R.id.lives_text));
        // A new question starts at 10 seconds with a full bar of 100.
        assertEquals("10s", text(R.id.timer_text));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.timer_bar)).getProgress());
    }

    @Test
    public void answersScoreByLevelAndStreakAndCostLives() {
        List<Question> questions = QuestionBank.getMediumQuestions();
        startLevel(R.id.medium_button);
        Button right = answer(questions.get(0), true);
        assertEquals("Score: 20", text(R.id.score_text));
        assertEquals("Streak: 1", text(R.id.streak_text));
        assertEquals(Color.GREEN, right.getCurrentTextColor());
        // getCreatedFromResId tells which drawable the background was built from, here the
        // correct-answer one.
        assertEquals(R.drawable.answer_correct, shadowOf(right.getBackground()).getCreatedFromResId());
        // After one tap, every answer button stays disabled until the next question.
        for (int id : ANSWERS) {
            assertFalse(activity.findViewById(id).isEnabled());
        }

        // Two seconds bring the next question, with the buttons enabled again.
        advance(2);
        assertEquals("2/5", text(R.id.question_count));
        assertTrue(activity.findViewById(R.id.answer_a).isEnabled());
        answer(questions.get(1), true);
        // 45 = 20 + 25: the second right answer in a row earns 5 more than the first.
        assertEquals("Score: 45", text(R.id.score_text));

        advance(2);
        Button wrong = answer(questions.get(2), false);
        assertEquals("Lives: 2", text(R.id.lives_text));
        assertEquals("Score: 45", text(R.id.score_text));
        // A wrong answer leaves the score as it was and hides the streak label.
        assertFalse(visible(R.id.streak_text));
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        // The right option turns green as well, so the player sees the answer after a miss.
        Button correct = activity.findViewById(ANSWERS[questions.get(2).getCorrectAnswer()]);
        assertEquals(Color.GREEN, correct.getCurrentTextColor());
    }

    @Test
    public void theTimerTicksDownAndCostsALifeAtZero() {
        startLevel(R.id.easy_button);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // After 6 seconds, 4 remain and nothing has vibrated yet; the seventh second brings 3s and
        // a 100 ms vibration.
        advance(6);
        assertEquals("4s", text(R.id.timer_text));
        assertFalse(shadowOf(vibrator).isVibrating());
        advance(1);
        assertEquals("3s", text(R.id.timer_text));
        // The bar shows the time left as a percentage: 3 of 10 seconds gives 30.
        assertEquals(30, ((ProgressBar) activity.findViewById(R.id.timer_bar)).getProgress());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        // While paused, the countdown stands still: five seconds pass and the label stays at 3s.
        controller.pause();
        advance(5);
        assertEquals("3s", text(R.id.timer_text));
        controller.resume();
        // The last 3 seconds reach 0s, which costs a life and shows the right answer with the
        // buttons disabled, as after a wrong tap.
        advance(3);
        assertEquals("0s", text(R.id.timer_text));
        assertEquals("Lives: 2", text(R.id.lives_text));
        int correct = QuestionBank.getEasyQuestions().get(0).getCorrectAnswer();
        assertEquals(Color.GREEN, ((Button) activity.findViewById(ANSWERS[correct])).getCurrentTextColor());
        assertFalse(activity.findViewById(ANSWERS[correct]).isEnabled());

        // The move to the next question still happens during the pause, but its timer only starts
        // counting after resume: 10s, then 9s a second later.
        controller.pause();
        advance(2);
        assertEquals("2/5", text(R.id.question_count));
        assertEquals("10s", text(R.id.timer_text));
        controller.resume();
        advance(1);
        assertEquals("9s", text(R.id.timer_text));
    }

    @Test
    public void aFinishedGameShowsItsResults() {
        List<Question> questions = QuestionBank.getEasyQuestions();
        startLevel(R.id.easy_button);
        for (Question question : questions) {
            answer(question, true);
            advance(2);
        }
        assertTrue(visible(R.id.results_layout));
        assertEquals("Final Score: 100", text(R.id.final_score_text));
        // Five right answers in a row at easy total 100, with a best streak of 5 and all 3 lives
        // kept.
        assertEquals("Questions Answered: 5/5\nBest Streak: 5\nLives Remaining: 3", text(R.id.game_stats_text));

        click(R.id.try_again_button);
        assertTrue(visible(R.id.game_layout));
        assertEquals("EASY", text(R.id.level_text));
        assertEquals("1/5", text(R.id.question_count));
        assertEquals("Score: 0", text(R.id.score_text));
        // Three wrong answers use up all 3 lives on questions 1 to 3, with no streak.
        loseGame(questions);
        assertEquals("Questions Answered: 3/5\nBest Streak: 0\nLives Remaining: 0", text(R.id.game_stats_text));

        click(R.id.new_level_button);
        assertTrue(visible(R.id.level_select_layout));
        // Two right answers and then three wrong give 5 answered; the best streak of 2 is kept
        // after the streak breaks.
        startLevel(R.id.easy_button);
        answer(questions.get(0), true);
        advance(2);
        answer(questions.get(1), true);
        advance(2);
        loseGame(questions.subList(2, 5));
        assertEquals("Questions Answered: 5/5\nBest Streak: 2\nLives Remaining: 0", text(R.id.game_stats_text));
        click(R.id.main_menu_button);
        assertTrue(visible(R.id.main_menu_layout));
    }

    @Test
    public void theBackKeyAsksBeforeLeaving() {
        startLevel(R.id.easy_button);
        pressBack();
        assertEquals("Exit Level", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The negative button keeps the game open.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(visible(R.id.game_layout));

        pressBack();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(visible(R.id.main_menu_layout));
        // Ten more seconds after leaving cost no life, so the countdown does not keep running
        // after the player exits.
        advance(10);
        assertEquals("Lives: 3", text(R.id.lives_text));

        startLevel(R.id.easy_button);
        answer(QuestionBank.getEasyQuestions().get(0), false);
        pressBack();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After a wrong answer, the player leaves before the next question comes; 12 seconds later
        // the menu is still shown and the count still reads 1/5.
        advance(12);
        assertTrue(visible(R.id.main_menu_layout));
        assertEquals("1/5", text(R.id.question_count));

        startLevel(R.id.easy_button);
        loseGame(QuestionBank.getEasyQuestions());
        // On the results screen, the back key goes to the menu without a dialog.
        pressBack();
        assertTrue(visible(R.id.main_menu_layout));

        // On the menu, the back key asks before exiting, and the positive button finishes the
        // activity.
        pressBack();
        assertEquals("Exit Application", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInterstitialShowsAtAGamesEndAndIsReloaded() {
        startLevel(R.id.easy_button);
        loseGame(QuestionBank.getEasyQuestions());
        // The interstitial shows as an AlertDialog whose message is the ad unit id, which tells it
        // apart from the game's own dialogs.
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertTrue(visible(R.id.results_layout));
        assertEquals(activity.getString(R.string.interstitial_ad_unit_id),
                shadowOf(ad).getMessage().toString());

        // Closing the ad, then idling, lets any load posted after dismissal finish before the next
        // game ends.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        advance(0);
        click(R.id.try_again_button);
        loseGame(QuestionBank.getEasyQuestions());
        AlertDialog next = ShadowAlertDialog.getLatestAlertDialog();
        // A second, different dialog shows, not the first one left open.
        assertNotSame(ad, next);
        assertTrue(next.isShowing());
    }

    @Test
    public void eachEventHasItsOwnSoundAndVibration() {
        List<Question> questions = QuestionBank.getEasyQuestions();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        startLevel(R.id.easy_button);
        answer(questions.get(0), true);
        // Vibration lengths tell events apart: 200 ms for a right answer and 500 ms for a wrong
        // one, against 100 ms for the low-time warning.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        advance(2);
        answer(questions.get(1), false);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
        // Nine seconds carry the game onto the next question and deep into its countdown, so the
        // tick tone is heard before the later events.
        advance(9);
        for (int i = 2; i < questions.size(); i++) {
            answer(questions.get(i), true);
            advance(2);
        }
        // The first game ends in results, giving the victory tone; this second game is lost,
        // giving the game-over tone.
        startLevel(R.id.easy_button);
        loseGame(questions);

        // distinct keeps the first occurrence of each tone in order, so the list checks the order
        // in which each tone was first heard.
        List<Integer> tones = ShadowToneGenerator.getPlayedTones().stream()
                .map(ShadowToneGenerator.Tone::type).distinct().collect(Collectors.toList());
        assertEquals(List.of(ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_PROP_NACK,
                ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD,
                ToneGenerator.TONE_SUP_ERROR), tones);
    }

    private void startLevel(int levelButton) {
        // Goes through the start button only when level select is not already showing, as it is
        // after New Level on the results screen.
        if (!visible(R.id.level_select_layout)) {
            click(R.id.start_button);
        }
        click(levelButton);
    }

    /** Taps the right or a wrong option of the question on screen, and returns the tapped button. */
    private Button answer(Question question, boolean right) {
        // A wrong option is the next one, wrapping round: right index 3 gives 0.
        int index = right ? question.getCorrectAnswer() : (question.getCorrectAnswer() + 1) % 4;
        Button button = activity.findViewById(ANSWERS[index]);
        button.performClick();
        return button;
    }

    /** Answers wrong until the lives run out, and waits for the results. */
    private void loseGame(List<Question> questions) {
        // Three misses, one for each of the 3 lives a game starts with.
        for (int i = 0; i < 3; i++) {
            answer(questions.get(i), false);
            advance(2);
        }
        assertTrue(visible(R.id.results_layout));
    }

    private void pressBack() {
        // Sends a full press, down then up, as a real key would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void clickDialogButton(int which) {
        // Acts on the newest dialog only, so no other dialog may open between showing one and
        // clicking it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        advance(0);
    }

    /** Lets the clock run a second at a time, since each idle step moves it on a frame too. */
    private void advance(int seconds) {
        // With 0 seconds, this only runs tasks that are already due; each further second then
        // moves the clock once.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
