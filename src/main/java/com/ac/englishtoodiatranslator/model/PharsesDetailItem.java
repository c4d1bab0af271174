/*
 * Serializable phrase entry with five public String fields: _id, id_cat, cat_name, en and cat_txt.
 * Each field also has a getter and a setter.
 */
package com.ac.englishtoodiatranslator.model;

import java.io.Serializable;

public class PharsesDetailItem  implements Serializable {
    public String _id;
    public String id_cat;
    public String cat_name;
    public String en;
    public String cat_txt;

    /**
     * Leaves all fields null for later filling.
     */
    public PharsesDetailItem() {
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_txt() {
        return cat_txt;
    }

    public String getEn() {
        return en;
    }

    public String getId_cat() {
        return id_cat;
    }

    public String get_id() {
        return _id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCat_txt(String cat_txt) {
        this.cat_txt = cat_txt;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setId_cat(String id_cat) {
        this.id_cat = id_cat;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Arguments go in the order id, id_cat, cat_name, en, cat_txt, and id lands in _id. Since all
     * five are Strings, a misordered call compiles and silently swaps the values.
     */
    public PharsesDetailItem(String id, String id_cat, String cat_name, String en, String cat_txt) {
        this._id = id;
        this.id_cat = id_cat;
        this.cat_name = cat_name;
        this.en = en;
        this.cat_txt = cat_txt;

    }
}
