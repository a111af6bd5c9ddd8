package com.caldavo.lexvonta.core.user;

// The signed-in account under the name that other versions of the code use.
public class AccountManager extends UserManager {
}
