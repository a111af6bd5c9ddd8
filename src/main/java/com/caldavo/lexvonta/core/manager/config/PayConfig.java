package com.caldavo.lexvonta.core.manager.config;

// The app state under the name that other versions of the code use.
public class PayConfig extends AppConfig {
}
