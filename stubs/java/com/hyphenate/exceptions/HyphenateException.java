// Stand-in for Hyphenate IM's HyphenateException: the checked error of the in-memory IM stand-in.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
