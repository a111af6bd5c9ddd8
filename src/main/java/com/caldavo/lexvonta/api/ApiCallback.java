package com.caldavo.lexvonta.api;

// The callback that screens hand to RequestApi / HttpRequests.
public interface ApiCallback extends RequestCallback {
}
