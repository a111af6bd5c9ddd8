package com.caldavo.lexvonta.util;

// The context and resources under the name that other versions of the code use, plus the price-text helpers.
public class ResUtil extends UiUtils {

    // the characters in front of the first digit of a price text, e.g. "US$" of "US$4.99"
    public static String getCurrencySymbol(String price) {
        if (price == null) return "";
        int i = 0;
        while (i < price.length() && !Character.isDigit(price.charAt(i))) i++;
        return price.substring(0, i).trim();
    }

    // the number in a price text, e.g. 4.99 of "US$4.99" or of "4,99 €"
    public static double parsePrice(String price) {
        String digits = price.replaceAll("[^0-9.,]", "");
        if (digits.contains(",") && !digits.contains(".")) {
            digits = digits.replace(',', '.');
        } else {
            digits = digits.replace(",", "");
        }
        return Double.parseDouble(digits);
    }
}
