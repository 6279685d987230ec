package com.daltenix.lyricalstatus.createquote.model;

/**
 * One row of the recent_quotes table: its row id, the quote text and its author ("" when none).
 */
public class Model_Recent_Quotes {
    private final int id;
    private final String quote;
    private final String quoteBy;

    public Model_Recent_Quotes(int id, String quote, String quoteBy) {
        this.id = id;
        this.quote = quote;
        this.quoteBy = quoteBy;
    }

    public int getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    public String getQuoteBy() {
        return quoteBy;
    }
}
