/*
 * Serializable sentence entry with five public String fields: _id, category, meaning, sentence and
 * pronu. Only the five-argument constructor is declared, so there is no no-argument constructor.
 */
package com.ac.englishtoodiatranslator.model;

import java.io.Serializable;

public class SentenseItem  implements Serializable {
    public String _id;
    public String category;
    public String meaning;
    public String sentence;
    public String pronu;

    public String getCategory() {
        return category;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getPronu() {
        return pronu;
    }

    public String getSentence() {
        return sentence;
    }

    public String get_id() {
        return _id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setPronu(String pronu) {
        this.pronu = pronu;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Takes sentence before meaning, the reverse of their declaration order. Because every
     * argument is a String, passing them in field order would compile and store each text in the
     * other field.
     */
    public SentenseItem(String id, String category, String sentence, String meaning, String pronu) {
        this._id = id;
        this.category = category;
        this.meaning = meaning;
        this.sentence = sentence;
        this.pronu = pronu;

    }

}
