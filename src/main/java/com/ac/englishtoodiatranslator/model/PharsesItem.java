/*
 * Serializable category entry holding three public String fields, _id, cat_id and cat_name,
 * exposed directly and through getters and setters.
 */
package com.ac.englishtoodiatranslator.model;

import java.io.Serializable;

public class PharsesItem  implements Serializable {
    public String _id;
    public String cat_id;
    public String cat_name;

    public PharsesItem() {
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String get_id() {
        return _id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * The id argument is stored in _id, separate from cat_id, so the two identifiers can differ.
     */
    public PharsesItem(String id, String cat_id, String cat_name) {
        this._id = id;
        this.cat_id = cat_id;
        this.cat_name = cat_name;

    }
}
