package com.caldavo.lexvonta.util;

// The event reporter under the name that other versions of the code use.
public class StatsReporter extends EventLogger {
}
