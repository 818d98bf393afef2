package database;

/**
 * A verse of the sura as the Latin transliteration screen shows it; number 0 is the header row.
 */
public class LatinVerse {
    /**
     * Shown as the row's first line; 0 marks the header, not a verse.
     */
    public long number;
    public String text;
}
