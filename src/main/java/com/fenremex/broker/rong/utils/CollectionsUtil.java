/*
 * Wraps its varargs strings in a fixed-size list backed by that array.
 */
package com.fenremex.broker.rong.utils;

import java.util.Arrays;
import java.util.List;

public class CollectionsUtil {

    public static List<String> array2List(String...s) {
        return Arrays.asList(s);
    }
}
