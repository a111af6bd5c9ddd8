package com.caldavo.lexvonta.data.event;

public class PurchaseStateEvent {
}
