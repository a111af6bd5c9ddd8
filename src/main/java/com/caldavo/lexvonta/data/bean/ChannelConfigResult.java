package com.caldavo.lexvonta.data.bean;

/** The tab configuration (tabs and their sub-tabs) under the name the channel page uses (same shape as TabTopicsBean). */
public class ChannelConfigResult extends TabTopicsBean {
}
