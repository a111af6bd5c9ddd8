package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
}
