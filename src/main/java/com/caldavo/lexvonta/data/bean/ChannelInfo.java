package com.caldavo.lexvonta.data.bean;

/** The home page answer (tabs, pushes, guide card) under the name the other version of the tab host uses. */
public class ChannelInfo extends HomePageResult {
}
