package com.caldavo.lexvonta.util;

import java.util.ArrayList;
import java.util.List;

public class ListSplitUtil {

    public static String[] toArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    // the banner entries of a section; all of them are kept
    public static <T> List<T> split(List<T> list, int rows) {
        return new ArrayList<>(list);
    }
}
