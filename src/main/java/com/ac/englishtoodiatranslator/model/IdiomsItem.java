/*
 * Serializable pair of public String fields, g_id and rg_name, reachable directly or through
 * matching getters and setters.
 */
package com.ac.englishtoodiatranslator.model;

import java.io.Serializable;

public class IdiomsItem  implements Serializable {
    public String g_id;
    public String rg_name;

    public IdiomsItem() {
    }

    public String getG_id() {
        return g_id;
    }

    public String getRg_name() {
        return rg_name;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setRg_name(String rg_name) {
        this.rg_name = rg_name;
    }

    /**
     * Takes g_id first and rg_name second, even though the body assigns them in the opposite
     * order.
     */
    public IdiomsItem(String g_id, String rg_name) {
        this.rg_name = rg_name;
        this.g_id = g_id;

    }

}
