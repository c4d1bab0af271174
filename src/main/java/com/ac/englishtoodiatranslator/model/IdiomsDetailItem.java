/*
 * Holds one idiom entry as five public String fields: _id, group_id, fav, ar_dua and
 * en_translation. The getters and setters mirror these fields. The class is Serializable so that
 * instances can pass through Java serialization.
 */
package com.ac.englishtoodiatranslator.model;

import java.io.Serializable;

public class IdiomsDetailItem  implements Serializable {
    public String _id;
    public String group_id;
    public String fav;
    public String ar_dua;

    public String en_translation;

    /**
     * Leaves every field null until the setters or direct field writes fill it.
     */
    public IdiomsDetailItem() {
    }

    public String getAr_dua() {
        return ar_dua;
    }

    public String getEn_translation() {
        return en_translation;
    }

    public String getFav() {
        return fav;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String get_id() {
        return _id;
    }

    public void setAr_dua(String ar_dua) {
        this.ar_dua = ar_dua;
    }

    public void setEn_translation(String en_translation) {
        this.en_translation = en_translation;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Arguments go in the order id, group_id, fav, ar_dua, en_translation, and the id argument is
     * stored in _id. All are Strings, so swapping two of them still compiles.
     */
    public IdiomsDetailItem(String id, String group_id, String fav, String ar_dua, String en_translation) {
        this._id = id;
        this.group_id = group_id;
        this.fav = fav;
        this.ar_dua = ar_dua;
        this.en_translation = en_translation;

    }

}
