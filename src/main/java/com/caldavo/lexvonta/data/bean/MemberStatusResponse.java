package com.caldavo.lexvonta.data.bean;

// The account state answer under the name that other versions of the code use.
public class MemberStatusResponse extends SubscriptionResult {
}
