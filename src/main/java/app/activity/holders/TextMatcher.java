/*
 * Groups unrelated helpers. It holds shared Symbol and BooleanResult constants and is a factory
 * for empty TreeMaps with a no-op reset. It also offers a case-insensitive first-match search and
 * a routine that appends any value to an Appendable.
 */
package app.activity.holders;

import java.io.IOException;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resources.StringDecoder;

import symbols.Symbol;

import state.BooleanResult;

import functions.ValueTransform;

import factory.Factory;

import lifecycle.Resettable;

public class TextMatcher implements Factory, Resettable {
    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final Symbol SEALED = new Symbol("SEALED");
    public static final BooleanResult FALSE_RESULT = new BooleanResult(false);
    public static final BooleanResult TRUE_RESULT = new BooleanResult(true);
    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");

    @Override
    public void reset() {
    }

    @Override
    public Object create() {
        // Each call returns a new, empty map sorted by its keys' natural ordering.
        return new TreeMap<>();
    }

    public static String findFirstMatch(String input) {
        // The pattern is recompiled on every call.
        Matcher matcher = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}), Pattern.CASE_INSENSITIVE).matcher(input);
        if (matcher.find()) {
            return matcher.group();
        }
        // Returning an empty string means a missing match can't be told apart from a match of zero
        // length.
        return "";
    }

    public static final void appendValue(Appendable appendable, Object obj, ValueTransform transform) throws IOException {
        CharSequence sequence;
        // A supplied transform takes precedence, and its result is cast to CharSequence, so it
        // must return one or null.
        if (transform != null) {
            sequence = (CharSequence) transform.invoke(obj);
        } else if (obj == null || obj instanceof CharSequence) {
            sequence = (CharSequence) obj;
        } else if (obj instanceof Character) {
            // Characters use the char overload of append, so no string is built.
            appendable.append(((Character) obj).charValue());
            return;
        } else {
            // Any other value goes through String.valueOf; for example, Integer 42 appends "42".
            sequence = String.valueOf(obj);
        }
        appendable.append(sequence);
    }
}
