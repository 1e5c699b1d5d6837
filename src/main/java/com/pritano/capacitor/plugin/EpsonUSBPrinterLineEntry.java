/*
 * Mutable holder for one printer line: its text plus lists of command strings and style strings.
 * Callers fill it through setters and read it through getters, and any field never set reads as
 * null.
 */
package com.pritano.capacitor.plugin;

import java.util.List;

public class EpsonUSBPrinterLineEntry {
    private List<String> lineCommandList;
    private String lineText;
    private List<String> lineStyleList;

    public List<String> getLineCommandList() {
        return lineCommandList;
    }

    public List<String> getLineStyleList() {
        return lineStyleList;
    }

    public String getLineText() {
        return lineText;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setLineCommandList(List<String> lineCommandList) { this.lineCommandList = lineCommandList; }

    public void setLineStyleList(List<String> lineStyleList) { this.lineStyleList = lineStyleList; }

    public void setLineText(String lineText) { this.lineText = lineText; }
}
