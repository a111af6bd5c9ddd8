package com.caldavo.lexvonta.util;

// The event reporter under the name that another version of the code uses.
public class DataTrackerUtils extends EventLogger {
}
