package com.caldavo.lexvonta.data.bean;

/** The tab configuration (tabs and their sub-tabs) under the name the chart page uses (same shape as TabTopicsBean). */
public class ChartConfigBean extends TabTopicsBean {
}
