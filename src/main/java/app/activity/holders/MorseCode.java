/*
 * Converts text to and from a Morse-style string in which each character becomes a group of dots
 * and dashes ending in '/'. The class initializer fills two static maps through register, one for
 * each direction. encode reads charToMorse and decode reads morseToChar. A character with no table
 * entry falls back to its code point written in binary, which decode parses back. Text comes back
 * in its uppercased form.
 */
package app.activity.holders;

import java.util.HashMap;
import java.util.StringTokenizer;

import resources.StringDecoder;

public final class MorseCode {
	/**
	 * Keyed by int code point rather than char, so encode can look up characters outside the Basic
	 * Multilingual Plane. The codes are strings of 0 and 1; encode turns them into dots and dashes
	 * only when it writes output.
	 */
	public static final HashMap<Integer, String> charToMorse = new HashMap<>();
	/**
	 * Reverse of charToMorse, keyed by the 0/1 form, because decode converts each token to that
	 * form before looking it up.
	 */
	public static final HashMap<String, Integer> morseToChar = new HashMap<>();
	/**
	 * Fills both maps at once. A repeated character or a repeated code replaces the earlier entry
	 * in that map only, so the two maps can then disagree.
	 */
	public static void register(Character character, String morse) {
		MorseCode.charToMorse.put((int) character.charValue(), morse);
		MorseCode.morseToChar.put(morse, (int) character.charValue());
	}
	static {
		// Each call takes the current character and returns the next one of the table.
		Character current = 'A';
		// Each result becomes the input of the next call, so these lines must stay in this order;
		// moving or dropping one changes what every later call receives.
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'B');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'C');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'D');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'E');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'F');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'G');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'H');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'I');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'J');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'K');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'L');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'M');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'N');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'O');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'P');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'Q');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'R');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'S');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'T');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'U');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'V');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'W');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'X');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'Y');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, 'Z');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '0');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '1');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '2');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '3');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '4');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '5');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '6');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '7');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '8');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '9');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '.');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, ',');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '?');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '\'');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '!');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '/');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '(');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, ')');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '&');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, ':');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, ';');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '=');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '+');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '-');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '_');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '\"');
		current = MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '$');
		// The value returned by the last step is not kept in current. It is registered directly,
		// paired with a decoded string.
		MorseCode.register(MorseTableStep.registerAndNext(new byte[]{}, new byte[]{}, current, '@'),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	public final String encode(String data) {
		StringBuilder morseBuilder = new StringBuilder();
		// toUpperCase uses the default locale, and the loop walks the uppercased string. Lowercase
		// letters therefore share their uppercase codes, and decode never restores the original
		// case.
		String uppercaseData = data.toUpperCase();
		// Counting and indexing by code point keeps a surrogate pair together as one character,
		// giving one symbol group.
		for (int i = 0; i < uppercaseData.codePointCount(0, uppercaseData.length()); ++i) {
			int unicodeChar = uppercaseData.codePointAt(uppercaseData.offsetByCodePoints(0, i));
			String morse = MorseCode.charToMorse.get(unicodeChar);
			if (null == morse) {
				// Example of the fallback: '#' (code point 35) has no entry, so toBinaryString
				// gives 100011, written as -...-- unless 100011 is already a table code.
				morse = Integer.toBinaryString(unicodeChar);
				// leading zeros keep the value but part it from the table's codes
				while (MorseCode.morseToChar.containsKey(morse)) {
					// If 100011 were taken, 0100011 is tried next, and so on until the code is
					// free; decode still reads either form as 35.
					morse = '0' + morse;
				}
			}
			// Every group, the last included, ends with '/', so any non-empty input gives output
			// ending in '/', and empty input gives an empty string.
			morseBuilder.append(morse.replace('0', '.').replace('1', '-')).append('/');
		}
		return morseBuilder.toString();
	}
	public final String decode(String morse) {
		StringBuilder dataBuilder = new StringBuilder();
		// StringTokenizer skips empty tokens, so doubled or trailing slashes add no characters.
		StringTokenizer tokenizer = new StringTokenizer(morse, "/");
		while (tokenizer.hasMoreTokens()) {
			String bits = tokenizer.nextToken().replace('.', '0').replace('-', '1');
			Integer unicodeChar = MorseCode.morseToChar.get(bits);
			if (null == unicodeChar) {
				// A token missing from the table is read as base 2: .-...-- becomes 0100011, which
				// is 35, '#'. A token with any other symbol, or with more digits than an int
				// holds, makes Integer.valueOf throw NumberFormatException.
				unicodeChar = Integer.valueOf(bits, 2);
			}
			// appendCodePoint throws IllegalArgumentException for a value outside the Unicode
			// range.
			dataBuilder.appendCodePoint(unicodeChar);
		}
		return dataBuilder.toString();
	}
}
