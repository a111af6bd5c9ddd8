package com.caldavo.lexvonta.data.bean;

/** A home feed page under the name the other version of the tab host uses (same shape as SearchResult). */
public class PageInfo extends SearchResult {
}
