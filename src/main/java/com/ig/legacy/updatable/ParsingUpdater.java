package com.ig.legacy.updatable;

import com.ig.legacy.android.model.parser.StringParser;

/**
 * Turns each value into text with the parser and passes the text on to the target.
 */
public class ParsingUpdater<T> implements Updatable<T> {

    private final Updatable<String> target;
    private final StringParser<T> parser;

    public ParsingUpdater(Updatable<String> target, StringParser<T> parser) {
        this.target = target;
        this.parser = parser;
    }

    @Override
    public void update(T value, DisplaySettings settings) {
        target.update(parser.parse(value), settings);
    }
}
