package com.caldavo.lexvonta.util;

// The event names under the name that EventReporter uses.
public class EventNames extends ReportKeys {
}
