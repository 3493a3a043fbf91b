/*
 * A five-letter word-guessing game screen: the player types into one of six letter rows, submits,
 * and the guess is looked up in a bundled guess-word database, then scored letter by letter
 * against a randomly drawn answer on both the row and the on-screen keyboard. The inputEnabled
 * flag gates every input handler and is cleared while a submission or a new game is in progress.
 * currentRowIndex decides which row receives typing and scoring. startNewGame fades the board out,
 * resets the rows and keys, draws the answer from a second database and slides the rows back in.
 * Counters read through getStoredCount feed getStatsText.
 */
package com.meltato.seltavik

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.meltato.seltavik.LetterView.LetterState
import com.meltato.seltavik.databinding.ActivityMainBinding
import com.meltato.seltavik.db.WordDatabase
import java.util.Locale
import kotlinx.coroutines.launch
import seltavik.ui.events.EnableInputRunnable
import seltavik.ui.events.GameEndRunnable
import seltavik.ui.events.NoOpCallback

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * In milliseconds; used for the fade-out, for each row's slide-in, and for the delay before
     * EnableInputRunnable is posted.
     */
    @JvmField val animationDuration: Long = 1000
    @JvmField var inputEnabled = true
    /**
     * Both databases are built on first use, one on the first submit and one on the first new
     * game, and are closed in onDestroy.
     */
    var guessDatabase: WordDatabase? = null
    var gameDatabase: WordDatabase? = null
    /**
     * Null from the reset until the random word arrives; scoreLetter treats null as five spaces.
     */
    @JvmField var answerWord: String? = null
    lateinit var analytics: FirebaseAnalytics
    /**
     * One-based; only 1 to 6 map to the six row bindings.
     */
    @JvmField var currentRowIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics = Firebase.analytics
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        MobileAds.initialize(this, NoOpCallback.INSTANCE)
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        // startNewGame disables input itself, so keys do nothing until the rows have animated in.
        startNewGame()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A database stays null if it was never needed, so only built and still-open ones are
        // closed.
        listOf(gameDatabase, guessDatabase).forEach {
            if (it != null && it.isOpen) {
                it.close()
            }
        }
    }

    fun onKeyboardClick(view: View) {
        if (!inputEnabled) {
            return
        }

        // A view that is not a LetterView adds an empty string, which leaves the guess unchanged.
        val text = (view as? LetterView)?.letter ?: ""
        val rowView = getCurrentRow()
        val guess = rowView.currentGuess
        // Caps the guess at five letters: "CRAN" plus "E" gives "CRANE", and later taps are
        // ignored until a backspace.
        if (guess.length != 5) {
            rowView.currentGuess = guess + text
        }
    }

    fun backspace(view: View) {
        if (!inputEnabled) {
            return
        }
        val rowView = getCurrentRow()
        // dropLast on an empty guess returns an empty string, so extra backspaces are harmless.
        rowView.currentGuess = rowView.currentGuess.dropLast(1)
    }

    fun submitAnswer(view: View) {
        if (!inputEnabled) {
            return
        }

        val currentRow = getCurrentRow()
        // An incomplete row is ignored without disabling input.
        if (!currentRow.complete) {
            return
        }
        // Cleared before the coroutine starts, so repeated taps cannot submit again while the
        // database query is pending.
        inputEnabled = false

        lifecycleScope.launch {
            // Locale.ROOT keeps the lookup key the same on every device locale.
            val currentGuessWord = getCurrentRow().currentGuess.uppercase(Locale.ROOT)
            // The guess database is copied from the packaged asset on first use.
            if (guessDatabase == null) {
                guessDatabase = Room.databaseBuilder(
                    this@MainActivity,
                    WordDatabase::class.java,
                    "GuessWords.db"
                ).createFromAsset("GuessWords.db").build()
            }

            // A guess is only accepted when it is a known word
            val wordMatchCount = guessDatabase!!.wordDao().countWord(currentGuessWord)
            if (wordMatchCount > 0) {
                analytics.logEvent("EVENT_VALID_GUESS") {
                    param("PARAM_WORD", currentGuessWord)
                    param("PARAM_GUESS", currentRowIndex.toLong())
                }

                // Each index from 0 to 4 is compared with the same index of the answer.
                val currentGuessLetters = currentGuessWord.uppercase(Locale.ROOT).toCharArray()

                // The delays step by 50 ms, so the five tiles reveal in turn. All five scoreLetter
                // calls run before the && chain, so every tile and key is updated even after a
                // mismatch.
                val letterOneIsCorrect =
                    scoreLetter(0, currentGuessLetters, getCurrentRow().letterOne, 0)
                val letterTwoIsCorrect =
                    scoreLetter(1, currentGuessLetters, getCurrentRow().letterTwo, 50)
                val letterThreeIsCorrect =
                    scoreLetter(2, currentGuessLetters, getCurrentRow().letterThree, 100)
                val letterFourIsCorrect =
                    scoreLetter(3, currentGuessLetters, getCurrentRow().letterFour, 150)
                val letterFiveIsCorrect =
                    scoreLetter(4, currentGuessLetters, getCurrentRow().letterFive, 200)
                val won = letterOneIsCorrect &&
                        letterTwoIsCorrect &&
                        letterThreeIsCorrect &&
                        letterFourIsCorrect &&
                        letterFiveIsCorrect
                val handler = Handler(Looper.getMainLooper())
                val runnable = GameEndRunnable(won, this@MainActivity)
                // 200 ms matches the start delay of the last tile; GameEndRunnable receives
                // whether every letter matched.
                handler.postDelayed(runnable, 200)
            } else {
                analytics.logEvent("EVENT_INVALID_GUESS") {
                    param("PARAM_WORD", currentGuessWord)
                    param("PARAM_GUESS", currentRowIndex.toLong())
                }

                val shakeAnimation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.shake)
                getCurrentRow().startAnimation(shakeAnimation)
                // Only this branch re-enables input directly; the row keeps its letters so the
                // player can edit them.
                inputEnabled = true
            }
        }
    }

    fun scoreLetter(
        index: Int,
        guessedCharArray: CharArray,
        guessedLetter: LetterView,
        delay: Long
    ): Boolean {
        // A null answer becomes five spaces, so indices 0 to 4 stay in range.
        val charArray = answerWord?.uppercase(Locale.ROOT)?.toCharArray() ?: "     ".toCharArray()
        val guess = guessedCharArray[index]
        val answer = charArray[index]
        if (guess == answer) {
            val state = LetterState.CORRECT
            guessedLetter.setStateDelayed(state, delay)
            // The keyboard key receives the same state as the tile.
            getKeyboardLetterView(guess).updateState(state)
            return true
        } else {
            val state = if (charArray.contains(guess)) {
                LetterState.PARTIAL
            } else {
                LetterState.INCORRECT
            }
            guessedLetter.setStateDelayed(state, delay)
            getKeyboardLetterView(guess).updateState(state)
            return false
        }
    }

    /**
     * Only uppercase A to Z map to layout keys. Any other character gets a new view that is not in
     * the layout, so updating it changes nothing on screen.
     */
    fun getKeyboardLetterView(c: Char): KeyboardLetterView {
        return when (c) {
            'A' -> findViewById(R.id.keyboardA)
            'B' -> findViewById(R.id.keyboardB)
            'C' -> findViewById(R.id.keyboardC)
            'D' -> findViewById(R.id.keyboardD)
            'E' -> findViewById(R.id.keyboardE)
            'F' -> findViewById(R.id.keyboardF)
            'G' -> findViewById(R.id.keyboardG)
            'H' -> findViewById(R.id.keyboardH)
            'I' -> findViewById(R.id.keyboardI)
            'J' -> findViewById(R.id.keyboardJ)
            'K' -> findViewById(R.id.keyboardK)
            'L' -> findViewById(R.id.keyboardL)
            'M' -> findViewById(R.id.keyboardM)
            'N' -> findViewById(R.id.keyboardN)
            'O' -> findViewById(R.id.keyboardO)
            'P' -> findViewById(R.id.keyboardP)
            'Q' -> findViewById(R.id.keyboardQ)
            'R' -> findViewById(R.id.keyboardR)
            'S' -> findViewById(R.id.keyboardS)
            'T' -> findViewById(R.id.keyboardT)
            'U' -> findViewById(R.id.keyboardU)
            'V' -> findViewById(R.id.keyboardV)
            'W' -> findViewById(R.id.keyboardW)
            'X' -> findViewById(R.id.keyboardX)
            'Y' -> findViewById(R.id.keyboardY)
            'Z' -> findViewById(R.id.keyboardZ)
            else -> KeyboardLetterView(this, null, 0)
        }
    }

    /**
     * Reads the value, adds one and writes it back; apply saves asynchronously.
     */
    fun incrementStoredCount(key: String) {
        val currentValue = getStoredCount(key)
        val incrementedValue = currentValue + 1
        getPreferences(Context.MODE_PRIVATE)?.edit()?.also { editor ->
            editor.putInt(key, incrementedValue)
            editor.apply()
        }
    }

    /**
     * An index outside 1 to 6 yields a new row that is not attached to the layout.
     */
    fun getCurrentRow(): LetterRowView {
        return when (currentRowIndex) {
            1 -> binding.row1
            2 -> binding.row2
            3 -> binding.row3
            4 -> binding.row4
            5 -> binding.row5
            6 -> binding.row6
            else -> LetterRowView(this, null)
        }
    }

    /**
     * Each line adds k times the wins in k guesses to the running total, so the sixth total is the
     * number of guesses across all wins. For example, one win in two and two wins in four give 2 +
     * 8 = 10, and 10 / 3 shows "3.3".
     */
    fun getStatsText(): String {
        val storedWins: Int = getStoredCount("PREFERENCE_WINS")
        val storedLosses: Int = getStoredCount("PREFERENCE_LOSSES")
        val storedGuessesInOne = getStoredCount("PREFERENCE_WIN_GUESS1")
        val storedGuessesInTwo = getStoredCount("PREFERENCE_WIN_GUESS2") * 2 + storedGuessesInOne
        val storedGuessesInThree = getStoredCount("PREFERENCE_WIN_GUESS3") * 3 + storedGuessesInTwo
        val storedGuessesInFour = getStoredCount("PREFERENCE_WIN_GUESS4") * 4 + storedGuessesInThree
        val storedGuessesInFive = getStoredCount("PREFERENCE_WIN_GUESS5") * 5 + storedGuessesInFour
        val storedGuessesInSix = getStoredCount("PREFERENCE_WIN_GUESS6") * 6 + storedGuessesInFive

        // With zero wins the average is 0 rather than a division by zero.
        val averageGuessCount = if (storedWins == 0) 0f else storedGuessesInSix.toFloat() / storedWins
        // String.format uses the default locale, so the decimal separator follows the device.
        return "Won: $storedWins | Lost: $storedLosses | Average Guesses to Win: ${String.format("%.1f", averageGuessCount)}"
    }

    fun getStoredCount(key: String): Int {
        // Keys that were never stored read as 0.
        return getPreferences(Context.MODE_PRIVATE)?.getInt(key, 0) ?: 0
    }

    fun animateRowIn(row: View?, delay: Long) {
        // Animates back to 0 from the negative offset set in startNewGame; OvershootInterpolator
        // runs slightly past 0 before settling.
        val translationX = ObjectAnimator.ofFloat(row, "translationX", 0f).apply {
            duration = animationDuration
            startDelay = delay
            interpolator = OvershootInterpolator()
        }
        translationX.start()
    }

    fun startNewGame() {
        inputEnabled = false

        // The whole reset runs in this listener, after the fade finishes.
        val alpha = ObjectAnimator.ofFloat(binding.rows, "alpha", 0f).apply {
            duration = animationDuration
        }

        alpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.rows.visibility = View.INVISIBLE
                // Alpha is restored while the rows are invisible, so they reappear fully opaque.
                binding.rows.alpha = 1f
                // A negative full width moves each row off-screen to the left, ready for
                // animateRowIn.
                val width = binding.rows.width * -1f
                binding.row1.translationX = width
                binding.row2.translationX = width
                binding.row3.translationX = width
                binding.row4.translationX = width
                binding.row5.translationX = width
                binding.row6.translationX = width

                answerWord = null
                // Typing goes back to the first row.
                currentRowIndex = 1
                binding.row1.reset()
                binding.row1.clear()
                binding.row2.reset()
                binding.row3.reset()
                binding.row4.reset()
                binding.row5.reset()
                binding.row6.reset()
                binding.rows.visibility = View.VISIBLE
                binding.rows.alpha = 1f

                "ABCDEFGHIJKJLMNOPQRSTUVWXYZ".forEach {
                    val key = getKeyboardLetterView(it)
                    key.currentState = LetterState.UNGUESSED
                    key.setInactiveStyle()
                }

                // The database work runs in a coroutine tied to the activity's lifecycle.
                lifecycleScope.launch {
                    if (gameDatabase == null) {
                        gameDatabase = Room.databaseBuilder(
                            this@MainActivity,
                            WordDatabase::class.java,
                            "GameWords.db"
                        ).createFromAsset("GameWords.db").build()
                    }

                    // The answer comes from the game database, which is separate from the set of
                    // accepted guesses.
                    val randomWord = gameDatabase!!.wordDao().randomWord()
                    analytics.logEvent("EVENT_NEW_GAME") {
                        param("PARAM_WORD", randomWord)
                    }

                    answerWord = randomWord
                    // The slides start 50 ms apart, from 0 to 250 ms.
                    animateRowIn(binding.row1, 0)
                    animateRowIn(binding.row2, 50)
                    animateRowIn(binding.row3, 100)
                    animateRowIn(binding.row4, 150)
                    animateRowIn(binding.row5, 200)
                    animateRowIn(binding.row6, 250)

                    val handler = Handler(Looper.getMainLooper())
                    val runnable = EnableInputRunnable(this@MainActivity)
                    // 250 + 1000 = 1250 ms, which is when the last row's slide-in ends.
                    handler.postDelayed(runnable, 250 + animationDuration)
                }
            }
        })
        alpha.start()
    }
}
