package com.caldavo.lexvonta.data.bean;

// The price list under the name that other versions of the screens use.
public class PriceBean extends PriceInfo {
}
