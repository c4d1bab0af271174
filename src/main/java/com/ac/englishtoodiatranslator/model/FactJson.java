/*
 * Gson fills the private lists and strings from JSON; the getters only return them, null when a
 * key is absent.
 */
package com.ac.englishtoodiatranslator.model;

import java.util.List;

/**
 * Gson model of assets/facts.json: {"facts":[{"data":"..."}, ...]}.
 */
public class FactJson {
    private List<Fact> facts;

    public List<Fact> getFacts() {
        return facts;
    }

    public static class Fact {
        private String data;

        public String getData() {
            return data;
        }
    }
}
