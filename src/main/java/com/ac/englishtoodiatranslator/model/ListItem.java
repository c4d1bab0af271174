/*
 * Serializable word entry with four public String fields: an English word, a Hindi word, a word id
 * and a Fav value.
 */
package com.ac.englishtoodiatranslator.model;

import java.io.Serializable;

public class ListItem implements Serializable {
    public String Fav;
    public String EnglishWord;
    public String HindiWord;
    public String WordId;

    public ListItem() {
    }

    /**
     * The three-argument form leaves Fav null. Arguments go English, Hindi, id, which is not the
     * order the fields are declared in.
     */
    public ListItem(String EnglishWord, String HindiWord, String WordId) {
        this.HindiWord = HindiWord;
        this.EnglishWord = EnglishWord;
        this.WordId = WordId;

    }

    public ListItem(String EnglishWord, String HindiWord, String WordId, String Fav) {
        this.HindiWord = HindiWord;
        this.EnglishWord = EnglishWord;
        this.WordId = WordId;
        this.Fav = Fav;

    }
}
