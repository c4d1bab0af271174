/*
 * Word entry with public WordId, EnglishWord, HindiWord and Fav fields plus getters and setters.
 * Unlike ListItem, it is not Serializable and has only the implicit no-argument constructor.
 */
package com.ac.englishtoodiatranslator.model;

public class WordModel {

    public String WordId;
    public String EnglishWord;
    public String HindiWord;
    public String Fav;

    public String getEnglishWord() {
        return EnglishWord;
    }

    public void setEnglishWord(String englishWord) {
        EnglishWord = englishWord;
    }

    public String getFav() {
        return Fav;
    }

    public void setFav(String fav) {
        Fav = fav;
    }

    public String getHindiWord() {
        return HindiWord;
    }

    public void setHindiWord(String hindiWord) {
        HindiWord = hindiWord;
    }

    public String getWordId() {
        return WordId;
    }

    public void setWordId(String wordId) {
        WordId = wordId;
    }
}
