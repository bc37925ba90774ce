/*
 * Carries a cabin search result: a result code and message as text, and the list of canbinClass
 * entries, each with its own prices and rules.
 */
package com.drabevo.frtravel.model.newflight;

import java.util.List;

public class SearchCanbinOutput {
    private String Resultcode;

    private String Resultmessage;

    /**
     * Null until setCanbin runs; no empty list is created by default.
     */
    private List<canbinClass> canbin;

    public String getResultcode() {
        return Resultcode;
    }

    public void setResultcode(String resultcode) {
        Resultcode = resultcode;
    }

    public String getResultmessage() {
        return Resultmessage;
    }

    public void setResultmessage(String resultmessage) {
        Resultmessage = resultmessage;
    }

    public List<canbinClass> getCanbin() {
        return canbin;
    }

    public void setCanbin(List<canbinClass> canbin) {
        this.canbin = canbin;
    }
}
