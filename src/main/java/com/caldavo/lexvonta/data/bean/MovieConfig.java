package com.caldavo.lexvonta.data.bean;

/** The tab configuration (tabs and their sub-tabs) under the name the movie tab page uses (same shape as TabTopicsBean). */
public class MovieConfig extends TabTopicsBean {
}
