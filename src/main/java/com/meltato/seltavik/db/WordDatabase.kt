/*
 * Defines the Room database for one word list and its access object. There is a single words table
 * keyed by the word, and two suspend queries. One tests whether a word is in the list and the
 * other draws a random word. The same classes serve both bundled lists.
 */
package com.meltato.seltavik.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase

/**
 * A word list, bundled as an asset: GuessWords.db (every word a guess may be) or GameWords.db
 * (the answers).
 */
@Database(entities = [Word::class], version = 1, exportSchema = false)
abstract class WordDatabase : RoomDatabase() {
    abstract fun wordDao(): WordDao
}

/** One word, stored upper-case. */
@Entity(tableName = "words")
data class Word(@PrimaryKey val word: String)

/**
 * Because word is the primary key, countWord gives only 0 or 1. SQLite's = compares
 * case-sensitively by default, so callers must pass the word upper-case, as it is stored.
 */
@Dao
interface WordDao {
    /** How many rows hold this word: 0 when it is not in the list. */
    @Query("SELECT COUNT(*) FROM words WHERE word = :word")
    suspend fun countWord(word: String): Int

    /** One word of the list, at random. */
    @Query("SELECT word FROM words ORDER BY RANDOM() LIMIT 1")
    suspend fun randomWord(): String
}
