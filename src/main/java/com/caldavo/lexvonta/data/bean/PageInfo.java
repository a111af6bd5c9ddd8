package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class PageInfo implements Serializable {
}
