package com.caldavo.lexvonta.util;

// The event bus under the name that other versions of the code use.
public class Tracker extends RxBus {
}
