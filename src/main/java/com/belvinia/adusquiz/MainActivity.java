/*
 * Runs a single-activity quiz game whose four screen layouts share one view tree. showScreen makes
 * one layout visible and records it in currentScreen, which back handling and resume read.
 * startGame resets the counters and loads a level's question list, then loadQuestion and
 * startTimer run each round. A round ends in handleAnswerClick or handleTimeUp, and after a
 * two-second reveal the game moves to nextQuestion or endGame. One gameHandler carries both the
 * one-second countdown ticks and the reveal delays. Alongside the game, consent is gathered, the
 * ads SDK is started once, and one interstitial is kept loaded for when a game ends or is left.
 */
package com.belvinia.adusquiz;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.FormError;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {
    // Views
    private ScrollView mainMenuLayout;
    private LinearLayout levelSelectLayout;
    private LinearLayout gameLayout;
    private ScrollView resultsLayout;
    private Button startButton, soundToggleButton;
    private Button easyButton, mediumButton, hardButton;
    private TextView questionText, questionCount, scoreText, timerText, livesText, streakText, categoryText, levelText;
    private ProgressBar timerBar;
    /**
     * Slots 0 to 3 line up with a Question's options and with the index that getCorrectAnswer is
     * compared against; a slot stays null if its view is not found.
     */
    private Button[] answerButtons = new Button[4];
    private TextView finalScoreText, gameStatsText;
    private Button tryAgainButton, newLevelButton, mainMenuButton;
    
    // Game state
    private String currentScreen = "menu";
    private String currentLevel = "easy";
    /**
     * Zero-based index into currentQuestions of the question now shown.
     */
    private int currentQuestion = 0;
    private int score = 0;
    private int lives = 3;
    private int streak = 0;
    private int bestStreak = 0;
    /**
     * Seconds left on the current question, counted down from 10 to 0.
     */
    private int timeLeft = 10;
    private int selectedAnswer = -1;
    /**
     * True from the moment a question is resolved until the next one loads; while it is set, timer
     * ticks and answer taps do nothing.
     */
    private boolean showResult = false;
    /**
     * Must be true for a timer tick to count down or an answer tap to register.
     */
    private boolean gameRunning = false;
    
    // Questions
    private List<Question> currentQuestions;
    private Question currentQuestionObj;
    
    // Utils
    private SoundPlayer soundPlayer;
    private Vibrator vibrator;
    private Handler gameHandler;
    /**
     * The one pending countdown tick, kept so it can be removed before rescheduling, on pause and
     * at game end.
     */
    private Runnable timerRunnable;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private InterstitialAd interstitialAd;
    /**
     * Together with a non-null interstitialAd, this blocks a second load request while one is in
     * flight or an ad is already held.
     */
    private boolean adIsLoading;
    /**
     * The consent callback and the check at the end of setupConsentAndAds can both reach
     * initializeMobileAdsSdk, and this flag lets only the first call through.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be looked up before listeners are attached and before the first showScreen,
        // because both skip any view that is still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        // Initialize utilities
        soundPlayer = new SoundPlayer(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        gameHandler = new Handler();
        
        // Initialize views
        initializeViews();
        
        // Setup button listeners
        setupClickListeners();
        
        // Show main menu initially
        showScreen("menu");

        setupConsentAndAds();
    }

    /**
     * Starts the consent flow; its callback starts the ads SDK and refreshes the options menu as
     * consent allows. The check after it also starts the SDK right away when consent from an
     * earlier session already allows ad requests.
     */
    public void setupConsentAndAds() {
        // Query the Mobile Ads SDK version.
        Objects.toString(MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(
                this,
                (FormError formError) -> {
                    if (formError != null) {
                        String.format("%s: %s", formError.getErrorCode(), formError.getMessage());
                    }

                    // Initialize ads once they may be requested.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    // Regenerate the options menu.
                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        invalidateOptionsMenu();
                    }
                });

        // Try loading ads with consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Loading waits until SDK initialization has completed.
                loadAd();
            }
        });
    }

    /**
     * Requests one interstitial and keeps it in interstitialAd. A failed load clears both flags,
     * so a later showInterstitial can try again; a successful load attaches the callbacks that
     * manage the ad's single use.
     */
    public void loadAd() {
        if (adIsLoading || interstitialAd != null) {
            return;
        }
        adIsLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loadAdError.getMessage();
                        // With both fields cleared, the guard at the top no longer blocks the next
                        // loadAd call.
                        interstitialAd = null;
                        adIsLoading = false;
                        String.format(
                                Locale.US,
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        adIsLoading = false;
                        // Each interstitial is shown only once: on dismissal the used ad is
                        // dropped and the next one is requested right away.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Load a fresh ad
                                interstitialAd = null;
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // No reload starts here; the next showInterstitial call asks for
                                // one if consent allows.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {}
                        });
                    }
                });
    }

    private void initializeViews() {
        mainMenuLayout = findViewById(R.id.main_menu_layout);
        levelSelectLayout = findViewById(R.id.level_select_layout);
        gameLayout = findViewById(R.id.game_layout);
        resultsLayout = findViewById(R.id.results_layout);
        // Without the main menu layout the remaining lookups are skipped, and setupClickListeners
        // then attaches nothing, since it checks each view for null.
        if (mainMenuLayout == null) {
            return;
        }

        startButton = findViewById(R.id.start_button);
        soundToggleButton = findViewById(R.id.sound_toggle_button);
        easyButton = findViewById(R.id.easy_button);
        mediumButton = findViewById(R.id.medium_button);
        hardButton = findViewById(R.id.hard_button);
        
        questionText = findViewById(R.id.question_text);
        questionCount = findViewById(R.id.question_count);
        scoreText = findViewById(R.id.score_text);
        timerText = findViewById(R.id.timer_text);
        livesText = findViewById(R.id.lives_text);
        streakText = findViewById(R.id.streak_text);
        categoryText = findViewById(R.id.category_text);
        levelText = findViewById(R.id.level_text);
        timerBar = findViewById(R.id.timer_bar);
        
        answerButtons[0] = findViewById(R.id.answer_a);
        answerButtons[1] = findViewById(R.id.answer_b);
        answerButtons[2] = findViewById(R.id.answer_c);
        answerButtons[3] = findViewById(R.id.answer_d);
        
        finalScoreText = findViewById(R.id.final_score_text);
        gameStatsText = findViewById(R.id.game_stats_text);
        tryAgainButton = findViewById(R.id.try_again_button);
        newLevelButton = findViewById(R.id.new_level_button);
        mainMenuButton = findViewById(R.id.main_menu_button);
    }

    private void setupClickListeners() {
        if (startButton != null) {
            startButton.setOnClickListener(v -> showScreen("levelSelect"));
        }

        if (soundToggleButton != null) {
            soundToggleButton.setOnClickListener(v -> toggleSound());
        }

        if (easyButton != null) {
            easyButton.setOnClickListener(v -> startGame("easy"));
        }

        if (mediumButton != null) {
            mediumButton.setOnClickListener(v -> startGame("medium"));
        }

        if (hardButton != null) {
            hardButton.setOnClickListener(v -> startGame("hard"));
        }

        for (int i = 0; i < 4; i++) {
            if (answerButtons[i] != null) {
                // Copying the loop index into a fresh local gives each lambda its own fixed value
                // from 0 to 3.
                int answerIndex = i;
                answerButtons[i].setOnClickListener(v -> handleAnswerClick(answerIndex));
            }
        }

        if (tryAgainButton != null) {
            // Replays the level that startGame last stored in currentLevel.
            tryAgainButton.setOnClickListener(v -> startGame(currentLevel));
        }

        if (newLevelButton != null) {
            newLevelButton.setOnClickListener(v -> showScreen("levelSelect"));
        }

        if (mainMenuButton != null) {
            mainMenuButton.setOnClickListener(v -> showScreen("menu"));
        }
    }

    /**
     * Flips the sound setting and rewrites the toggle label to match.
     */
    private void toggleSound() {
        if (soundPlayer != null) {
            soundPlayer.setSoundEnabled(!soundPlayer.isSoundEnabled());
            updateSoundButton();
        }
    }

    private void updateSoundButton() {
        if (soundToggleButton != null && soundPlayer != null) {
            if (soundPlayer.isSoundEnabled()) {
                soundToggleButton.setText("🔊 Sound: ON");
            } else {
                soundToggleButton.setText("🔇 Sound: OFF");
            }
        }
    }

    public void goBackToMenu(View view) {
        showScreen("menu");
    }

    /**
     * Hides all four layouts and then shows the requested one. Entering the menu refreshes the
     * sound label, and entering results fills in the final stats, so score, lives and
     * currentQuestion must be final before this runs with "results".
     */
    private void showScreen(String screen) {
        currentScreen = screen;

        // Hide all screens
        if (mainMenuLayout != null) mainMenuLayout.setVisibility(View.GONE);
        if (levelSelectLayout != null) levelSelectLayout.setVisibility(View.GONE);
        if (gameLayout != null) gameLayout.setVisibility(View.GONE);
        if (resultsLayout != null) resultsLayout.setVisibility(View.GONE);

        // Show selected screen
        switch (screen) {
            case "menu":
                if (mainMenuLayout != null) {
                    mainMenuLayout.setVisibility(View.VISIBLE);
                    updateSoundButton();
                }
                break;
            case "levelSelect":
                if (levelSelectLayout != null) levelSelectLayout.setVisibility(View.VISIBLE);
                break;
            case "game":
                if (gameLayout != null) gameLayout.setVisibility(View.VISIBLE);
                break;
            case "results":
                if (resultsLayout != null) {
                    resultsLayout.setVisibility(View.VISIBLE);
                    updateResultsScreen();
                }
                break;
        }
    }

    private void startGame(String level) {
        // Clears every per-game counter, so a retry starts with 3 lives, score 0 and no streak.
        currentLevel = level;
        currentQuestion = 0;
        score = 0;
        lives = 3;
        streak = 0;
        bestStreak = 0;
        timeLeft = 10;
        selectedAnswer = -1;
        showResult = false;
        gameRunning = true;

        // Load questions based on level
        switch (level) {
            case "easy":
                currentQuestions = QuestionBank.getEasyQuestions();
                break;
            case "medium":
                currentQuestions = QuestionBank.getMediumQuestions();
                break;
            case "hard":
                currentQuestions = QuestionBank.getHardQuestions();
                break;
        }

        // The order matters: the screen is shown, loadQuestion fills in the first question and
        // sets timeLeft to 10, and the first tick is then scheduled one second later.
        showScreen("game");
        loadQuestion();
        startTimer();
    }

    private void loadQuestion() {
        // An empty or exhausted list goes straight to the results screen without showing a
        // question.
        if (currentQuestion >= currentQuestions.size()) {
            endGame();
            return;
        }

        currentQuestionObj = currentQuestions.get(currentQuestion);
        
        if (questionText != null) {
            questionText.setText(currentQuestionObj.getText());
        }
        
        if (questionCount != null) {
            // Shows a one-based position; for example, index 0 of a 10-question list reads "1/10".
            questionCount.setText((currentQuestion + 1) + "/" + currentQuestions.size());
        }
        
        if (categoryText != null) {
            categoryText.setText(currentQuestionObj.getCategory());
        }
        
        if (levelText != null) {
            levelText.setText(currentLevel.toUpperCase());
        }

        // Set answer options
        String[] options = currentQuestionObj.getOptions();
        char[] letters = {'A', 'B', 'C', 'D'};
        
        for (int i = 0; i < 4; i++) {
            if (answerButtons[i] != null) {
                answerButtons[i].setText(letters[i] + ". " + options[i]);
                resetButtonStyle(answerButtons[i]);
                answerButtons[i].setEnabled(true);
            }
        }

        // timeLeft is reset before updateGameUI so the timer bar starts full at 100. showResult is
        // then cleared, which lets the new tick chain count down.
        timeLeft = 10;
        updateGameUI();
        selectedAnswer = -1;
        showResult = false;
    }

    /**
     * Each call replaces any pending runnable with a fresh one, and the first tick comes after one
     * second. The tick sound and vibration fire at 3, 2 and 1 seconds left. Reaching 0 calls
     * handleTimeUp instead of rescheduling.
     */
    private void startTimer() {
        // Removing the old runnable first keeps a single tick chain alive; two chains would count
        // down twice per second.
        if (timerRunnable != null) {
            gameHandler.removeCallbacks(timerRunnable);
        }
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Once an answer is shown or the game has stopped, a tick does nothing and does
                // not repost itself, which ends the chain.
                if (gameRunning && !showResult && timeLeft > 0) {
                    timeLeft--;
                    updateGameUI();
                    
                    if (timeLeft <= 3 && timeLeft > 0) {
                        soundPlayer.playTick();
                        vibrate(100);
                    }
                    
                    if (timeLeft > 0) {
                        // Starting from 10, the first nine ticks repost; the tenth leaves 0 and
                        // calls handleTimeUp about ten seconds after startTimer.
                        gameHandler.postDelayed(this, 1000);
                    } else {
                        handleTimeUp();
                    }
                }
            }
        };
        gameHandler.postDelayed(timerRunnable, 1000);
    }

    private void handleAnswerClick(int answerIndex) {
        // Ignores taps during the reveal or after the game stops, so a double tap cannot score
        // twice.
        if (showResult || !gameRunning) return;

        selectedAnswer = answerIndex;
        showResult = true;
        // Clearing gameRunning and removing the pending tick together stop the countdown for this
        // question.
        gameRunning = false;

        if (timerRunnable != null) {
            gameHandler.removeCallbacks(timerRunnable);
        }

        // Disable all buttons
        for (Button button : answerButtons) {
            if (button != null) {
                button.setEnabled(false);
            }
        }

        // Check answer
        boolean correct = answerIndex == currentQuestionObj.getCorrectAnswer();

        if (correct) {
            // Calculate score
            int points = getPointsForLevel();
            // The streak bonus uses the streak from before this answer. For example, on medium
            // with a streak of 2 the answer adds 20 + 2*5 = 30, and the streak becomes 3.
            score += points + (streak * 5);
            streak++;
            bestStreak = Math.max(bestStreak, streak);
            soundPlayer.playCorrect();
            vibrate(200);
            setButtonStyle(answerButtons[answerIndex], "correct");
        } else {
            // A wrong answer costs a life and resets the streak; the correct option is also shown
            // in green.
            lives--;
            streak = 0;
            soundPlayer.playWrong();
            vibrate(500);
            setButtonStyle(answerButtons[answerIndex], "wrong");
            highlightCorrectAnswer();
        }

        updateGameUI();

        // After two seconds showing the result, the game ends if no lives remain; otherwise
        // nextQuestion advances, and it also ends the game when the list runs out.
        gameHandler.postDelayed(() -> {
            if (lives <= 0) {
                endGame();
            } else {
                nextQuestion();
            }
        }, 2000);
    }

    /**
     * Reached from the timer tick when timeLeft hits 0. It costs a life like a wrong answer, but
     * no button is marked wrong. Setting showResult blocks further ticks and taps.
     */
    private void handleTimeUp() {
        lives--;
        streak = 0;
        showResult = true;
        soundPlayer.playWrong();
        vibrate(500);

        // Disable all buttons
        for (Button button : answerButtons) {
            if (button != null) {
                button.setEnabled(false);
            }
        }

        highlightCorrectAnswer();
        updateGameUI();

        gameHandler.postDelayed(() -> {
            if (lives <= 0) {
                endGame();
            } else {
                nextQuestion();
            }
        }, 2000);
    }

    private void highlightCorrectAnswer() {
        int correctIndex = currentQuestionObj.getCorrectAnswer();
        // The highlight is skipped when the stored index falls outside 0 to 3 or that button is
        // missing.
        if (correctIndex >= 0 && correctIndex < answerButtons.length && answerButtons[correctIndex] != null) {
            setButtonStyle(answerButtons[correctIndex], "correct");
        }
    }

    /**
     * Sets the background and text colour for a result state; an unrecognised type leaves the
     * button unchanged.
     */
    private void setButtonStyle(Button button, String type) {
        if (button == null) return;
        
        switch (type) {
            case "selected":
                button.setBackgroundResource(R.drawable.answer_selected);
                button.setTextColor(Color.BLUE);
                break;
            case "correct":
                button.setBackgroundResource(R.drawable.answer_correct);
                button.setTextColor(Color.GREEN);
                break;
            case "wrong":
                button.setBackgroundResource(R.drawable.answer_wrong);
                button.setTextColor(Color.RED);
                break;
        }
    }

    private void resetButtonStyle(Button button) {
        if (button != null) {
            button.setBackgroundResource(R.drawable.answer_default);
            button.setTextColor(Color.WHITE);
        }
    }

    /**
     * Base points for one correct answer, before the streak bonus: 10, 20 or 30 by level, with 10
     * for any other value.
     */
    private int getPointsForLevel() {
        switch (currentLevel) {
            case "easy":
                return 10;
            case "medium":
                return 20;
            case "hard":
                return 30;
            default:
                return 10;
        }
    }

    private void nextQuestion() {
        // gameRunning is set back to true before loadQuestion and startTimer, so the new tick
        // chain is allowed to count down.
        currentQuestion++;
        if (currentQuestion >= currentQuestions.size()) {
            endGame();
        } else {
            gameRunning = true;
            loadQuestion();
            startTimer();
        }
    }

    /**
     * Stops the countdown, then plays the victory sound when lives remain (the list was finished)
     * or the game-over sound when they ran out. The results screen is shown before the
     * interstitial.
     */
    private void endGame() {
        gameRunning = false;
        if (timerRunnable != null) {
            gameHandler.removeCallbacks(timerRunnable);
        }
        
        if (lives > 0) {
            soundPlayer.playVictory();
        } else {
            soundPlayer.playGameOver();
        }
        
        showScreen("results");
        showInterstitial();
    }

    /**
     * Shows the held ad if there is one. Otherwise it only starts a load for a later call when
     * consent allows, and nothing is shown this time.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else if (googleMobileAdsConsentManager.canRequestAds()) {
            loadAd();
        }
    }

    private void updateGameUI() {
        if (scoreText != null) {
            scoreText.setText("Score: " + score);
        }
        
        if (livesText != null) {
            livesText.setText("Lives: " + lives);
        }
        
        if (streakText != null) {
            if (streak > 0) {
                streakText.setText("Streak: " + streak);
                streakText.setVisibility(View.VISIBLE);
            } else {
                streakText.setVisibility(View.GONE);
            }
        }
        
        if (timerText != null) {
            timerText.setText(timeLeft + "s");
        }
        
        if (timerBar != null) {
            // Scales 0 to 10 seconds onto 0 to 100; for example, 7 seconds left gives progress 70.
            int progress = (timeLeft * 100) / 10;
            timerBar.setProgress(progress);
        }
    }

    private void updateResultsScreen() {
        if (finalScoreText != null) {
            finalScoreText.setText("Final Score: " + score);
        }
        
        if (gameStatsText != null) {
            String stats = "";
            // When the last life is lost, currentQuestion still points at the question that cost
            // it, so one is added; losing it at index 4 gives 5. After finishing a 10-question
            // list, nextQuestion has raised the index to 10, giving "10/10".
            stats += "Questions Answered: " + (currentQuestion + (lives > 0 ? 0 : 1)) + "/" + currentQuestions.size() + "\n";
            stats += "Best Streak: " + bestStreak + "\n";
            stats += "Lives Remaining: " + lives;
            gameStatsText.setText(stats);
        }
    }

    private void vibrate(long milliseconds) {
        // Does nothing when the vibrator service is missing or the device has no vibration
        // hardware.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    @Override
    public void onBackPressed() {
        switch (currentScreen) {
            case "game":
                new AlertDialog.Builder(this)
                    .setTitle("Exit Level")
                    .setMessage("Are you sure ?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // Leaving a level stops the countdown and any pending answer reveal before
                        // returning to the menu.
                        gameRunning = false;
                        // A null token removes every callback and message posted to this handler,
                        // including the two-second reveal runnable.
                        gameHandler.removeCallbacksAndMessages(null);
                        showScreen("menu");
                        showInterstitial();
                    })
                    .setNegativeButton("No", null)
                    .show();
                break;
            case "levelSelect":
                showScreen("menu");
                break;
            case "results":
                showScreen("menu");
                break;
            case "menu":
                new AlertDialog.Builder(this)
                    .setTitle("Exit Application")
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton("Yes", (dialog, which) -> super.onBackPressed())
                    .setNegativeButton("No", null)
                    .show();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the sound resources and drops any pending tick or reveal runnable, so none of them
        // runs after the activity is gone.
        super.onDestroy();
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        gameHandler.removeCallbacksAndMessages(null);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Only the tick is removed and gameRunning stays true, so onResume can tell that a
        // countdown was interrupted.
        if (gameRunning) {
            // Pause the game if it's running
            if (timerRunnable != null) {
                gameHandler.removeCallbacks(timerRunnable);
            }
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only in the middle of an open question. The countdown continues from the saved
        // timeLeft, and the next tick comes one full second after resuming.
        if (gameRunning && currentScreen.equals("game") && !showResult && timeLeft > 0) {
            // Resume game timer if game was running and we're on game screen
            startTimer();
        }
    }
}
